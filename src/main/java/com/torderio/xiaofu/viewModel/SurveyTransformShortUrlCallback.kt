/*
 * Turns the outcome of one short-link request into shared text. Each of the three callbacks first
 * dismisses the loading dialog. onSuccess and onError then pick one of four templates by
 * requestCode, and any other code, including null, shares nothing. onSuccess links bean.shortUrl
 * when present and the constructor's url otherwise, while onError always links url. The forward
 * template reads the current value of model.pagerResult and uses its first module resource.
 */
package com.torderio.xiaofu.viewModel

import android.app.Activity
import android.text.TextUtils
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.ShortUrlBean
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.ShareUtil
import com.torderio.xiaofu.view.LoadingDialog

/**
 * Shares the result of a short url request; on error the original long url is shared instead.
 */
class SurveyTransformShortUrlCallback(val httpDialog: LoadingDialog, val requestCode: String?, val activity: Activity, val model: SurveyResultModel, val url: String) : HttpCallback<ShortUrlBean> {
    override fun onError(httpErrorBean: HttpErrorBean) {
        httpDialog.dismiss()
        if("share_test_result" == requestCode) {
            // The fixed result text and the link are joined on a new line.
            ShareUtil.shareText(activity, activity.getString(AppResources.StringRes.share_test_result_text) + "\n" + url)
        }else if("share_nursing_program" == requestCode){
            // The resource string is a format pattern, and the link fills its placeholder.
            ShareUtil.shareText(activity, String.format(activity.getString(AppResources.StringRes.share_nursing_program_format), url))
        }else if("invition_custom_comment" == requestCode){
            // Both placeholders are filled by plain text replacement, with the customer name taken
            // from the logged-in user.
            val invitionComment: String = activity.getString(AppResources.StringRes.invite_customer_comment_template).replace("{customer_name}", LoginUserInfoBean.get().name).replace("{link}", url)
            ShareUtil.shareText(activity, invitionComment)
        }else if("invition_custom_forward" == requestCode) {
            // Share text is built from the first module's name, banner description and note
            var strinfo = ""
            // If the pager value, the list or the name is null, the safe calls yield null.
            // TextUtils.isEmpty treats that as empty, so the name is left out.
            if (!TextUtils.isEmpty(model.pagerResult.getValue()?.moduleResources?.get(0)?.resourceName)) {
                // For a name like Spa, trimIndent drops the blank first and last lines and the
                // shared indent, leaving Spa plus one newline, the same as the success branch.
                strinfo = "\n                        ${model.pagerResult.getValue()?.moduleResources?.get(0)?.resourceName}\n                        \n                        ".trimIndent()
            }
            if (model.pagerResult.getValue()?.moduleResources?.get(0)?.bannerJson != null) {
                // The null check just above is what lets the non-null assertion on bannerJson hold
                // here.
                if (!TextUtils.isEmpty(model.pagerResult.getValue()?.moduleResources?.get(0)?.bannerJson!!.desc)) {
                    strinfo += model.pagerResult.getValue()?.moduleResources?.get(0)?.bannerJson?.desc + "\n"
                }
            }
            if (!TextUtils.isEmpty(model.pagerResult.getValue()?.moduleResources?.get(0)?.note)) {
                strinfo += model.pagerResult.getValue()?.moduleResources?.get(0)?.note + "\n"
            }
            strinfo += url
            ShareUtil.shareText(activity, strinfo)
        }
    }

    override fun onLogOut() {
        httpDialog.dismiss()
        // Session expiry shares nothing, and ActivityUtil.logOut takes over with the current
        // activity.
        ActivityUtil.logOut(activity)
    }

    override fun onSuccess(bean: ShortUrlBean?, code: Int, message: String?) {
        httpDialog.dismiss()

        if("share_test_result" == requestCode) {
            // If bean is null or has no shortUrl, the long url is used instead, so sharing still
            // happens.
            ShareUtil.shareText(activity, activity.getString(AppResources.StringRes.share_test_result_text) + "\n" + (bean?.shortUrl ?: url))
        }else if("share_nursing_program" == requestCode){
            ShareUtil.shareText(activity, String.format(activity.getString(AppResources.StringRes.share_nursing_program_format), bean?.shortUrl ?: url))
        }else if("invition_custom_comment" == requestCode){
            // Passing false keeps the default case-sensitive match, so this fills the template
            // exactly as onError does.
            val invitionComment: String = activity.getString(AppResources.StringRes.invite_customer_comment_template).replace("{customer_name}", LoginUserInfoBean.get().name).replace("{link}", bean?.shortUrl ?: url, false)
            ShareUtil.shareText(activity, invitionComment)
        }else if("invition_custom_forward" == requestCode){
            // Share text is built from the first module's name, banner description and note
            var strinfo = ""
            if (!TextUtils.isEmpty(model.pagerResult.getValue()?.moduleResources?.get(0)?.resourceName)) {
                strinfo += model.pagerResult.getValue()?.moduleResources?.get(0)?.resourceName + "\n"
            }
            if (model.pagerResult.getValue()?.moduleResources?.get(0)?.bannerJson != null) {
                if (!TextUtils.isEmpty(model.pagerResult.getValue()?.moduleResources?.get(0)?.bannerJson?.desc)) {
                    strinfo += model.pagerResult.getValue()?.moduleResources?.get(0)?.bannerJson?.desc + "\n"
                }
            }
            if (!TextUtils.isEmpty(model.pagerResult.getValue()?.moduleResources?.get(0)?.note)) {
                strinfo += model.pagerResult.getValue()?.moduleResources?.get(0)?.note + "\n"
            }
            // When the bean's shortUrl is null, the text ends with url, as in onError.
            strinfo += bean?.shortUrl ?: url
            ShareUtil.shareText(activity,strinfo)
        }
    }
}
