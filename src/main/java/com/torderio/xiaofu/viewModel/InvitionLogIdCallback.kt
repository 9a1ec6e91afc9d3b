/*
 * Handles the reply to a request that yields an invite log id. On success it builds an invitation
 * link from the first module resource's path, a language_COUNTRY tag, the scrambled seller id, the
 * log id and the app version code, then passes it to the view model's transformShortUrl and
 * records a share statistic. The loading dialog is dismissed on every outcome.
 */
package com.torderio.xiaofu.viewModel

import app.account.CountryConfig
import app.account.LocaleProvider
import android.app.Activity
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringScrambler
import com.torderio.xiaofu.view.LoadingDialog

class InvitionLogIdCallback(
    private val httpDialog: LoadingDialog,
    private val viewModel: AnalyticalResultV4DeviceViewModel,
    private val activity: Activity?,
) :
    HttpCallback<String> {

    override fun onSuccess(
        indicateBean: String?,
        statusCode: Int,
        msg: String
    ) {
        httpDialog.dismiss()
        val language = LocaleProvider.getLanguage().languageCode()
        val country = CountryConfig.Config.currentCountryCode().uppercase()
        // Language and upper-cased country are joined by an underscore, so "en" and "us" give
        // "en_US".
        val local = "${language}_$country"
        val moduleResources =
            viewModel.pagerResourceLiveData.value?.moduleResources
        // Invitation page link carrying language, seller and invite log id
        val url =
            "${moduleResources?.get(0)?.path}&lang=$local&directSellerId=${
                StringScrambler.scramble(
                    LoginUserInfoBean.get().direct_seller_id
                )
            }&inviteLogId=$indicateBean&version_code=${com.blankj.utilcode.util.AppUtils.getAppVersionCode()}"
        // "invition_custom_forward" is the request code that TransformShortUrlCallback matches to
        // build forward text from the same first module resource.
        viewModel.transformShortUrl(url, "invition_custom_forward", httpDialog, activity!!)
        val manager = viewModel.testResult
        // The statistic pairs the current test result's testingId, which may be null, with the
        // invite log id.
        HttpUtil.trackSurveyStatistics(
            "device",
            "ResultPageInviteShare",
            "",
            "",
            "",
            manager?.testingId,
            indicateBean
        )
    }

    override fun onError(httpErrorBean: HttpErrorBean) {
        httpDialog.dismiss()
        ShortToast.showLong(httpErrorBean.ErrorMessage)
    }

    /**
     * On logout only the dialog is closed, with no further navigation.
     */
    override fun onLogOut() {
        httpDialog.dismiss()
    }
}
