/*
 * Handles the reply to an invite-log request. Every outcome first closes the loading dialog. On
 * success it builds a share URL from the first module resource of the view model's pager data and
 * asks the view model to shorten it, which hands control to the short-URL callback. It also
 * records an invite-share statistics event. Errors show the server message in a long toast, and
 * logout only closes the dialog.
 */
package com.torderio.xiaofu.viewModel

import android.app.Activity
import app.account.CountryConfig
import app.account.LocaleProvider
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringScrambler
import com.torderio.xiaofu.view.LoadingDialog
import com.blankj.utilcode.util.AppUtils

class FullFaceInvitionLogIdCallback(private val httpDialog: LoadingDialog,
                            private val viewModel: AnalyticalResultV4ViewModel,
                            private val activity: Activity?) : HttpCallback<String> {

    override fun onSuccess(inviteLogId: String?, code: Int, message: String) {
        httpDialog.dismiss()
        val langCode = LocaleProvider.getLanguage().languageCode()
        val countryCode = CountryConfig.Config.currentCountryCode().uppercase()
        // For example, language "zh" with country "cn" gives "zh_CN", because only the country
        // code is uppercased.
        val lang = "${langCode}_$countryCode"
        val requestUrl = viewModel.pagerResourceData.value?.moduleResources?.get(0)?.path
        // Parameters are appended with "&", so the resource path must already carry a query
        // string.
        val path = requestUrl +
                "&lang=" + lang +
                "&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) +
                "&inviteLogId=" + inviteLogId +
                "&version_code=" + AppUtils.getAppVersionCode()
        // This needs a non-null activity. The "invition_custom_forward" code selects the matching
        // branch in FullFaceTransformShortUrlCallback.
        viewModel.transformShortUrl(path, "invition_custom_forward", httpDialog, activity!!)

        // 邀请分享
        HttpUtil.trackSurveyStatistics("photo", "ResultPageInviteShare", "", "", "", viewModel.getTestResult()?.testingId, inviteLogId)
    }

    /**
     * Closes the dialog so the message is not hidden behind it.
     */
    override fun onError(httpErrorBean: HttpErrorBean) {
        httpDialog.dismiss()
        ShortToast.showLong(httpErrorBean.ErrorMessage)
    }

    override fun onLogOut() {
        httpDialog.dismiss()
    }

}
