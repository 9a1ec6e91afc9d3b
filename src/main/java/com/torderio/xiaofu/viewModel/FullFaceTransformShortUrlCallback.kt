/*
 * Handles the reply to a short-URL request and opens a plain-text share whose wording is chosen by
 * requestCode. onSuccess uses the shortened link when the bean has one and falls back to the long
 * url otherwise. onError builds the same four messages, always from the long url, so a failed
 * shortening still shares. A null or unknown request code closes the dialog and shares nothing.
 * Logout closes the dialog and sends the user to the login screen.
 */
package com.torderio.xiaofu.viewModel

import android.app.Activity
import android.text.TextUtils
import com.torderio.xiaofu.R
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.ShortUrlBean
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.ShareUtil
import com.torderio.xiaofu.view.LoadingDialog

/**
 * The url is the unshortened link used as the fallback. The activity supplies the string resources
 * and hosts the share.
 */
class FullFaceTransformShortUrlCallback(private val httpDialog: LoadingDialog,
                                private val requestCode: String?,
                                private val activity: Activity,
                                private val viewModel: AnalyticalResultV4ViewModel,
                                private val url: String) : HttpCallback<ShortUrlBean> {

    override fun onSuccess(bean: ShortUrlBean?, code: Int, message: String?) {
        // The dialog is closed before branching so that it also closes when no branch matches.
        httpDialog.dismiss()
        // These codes must match the strings callers pass in, such as "invition_custom_forward"
        // from FullFaceInvitionLogIdCallback.
        if (requestCode == "share_test_result") {
            // The result is the fixed share text, a newline, then the link.
            ShareUtil.shareText(activity, activity.getString(R.string.share_test_result_text) + "\n" + (bean?.shortUrl ?: url))
        } else if (requestCode == "share_nursing_program") {
            // share_nursing_program_text is a format string, and String.format puts the link into
            // its placeholder.
            val content = String.format(activity.getString(R.string.share_nursing_program_text), bean?.shortUrl ?: url)
            ShareUtil.shareText(activity, content)
        } else if (requestCode == "invition_custom_comment") {
            // invite_comment_text uses the literal tokens {customer_name} and {link}. They are
            // replaced as text, not formatted.
            val content = activity.getString(R.string.invite_comment_text).replace("{customer_name}",
                    LoginUserInfoBean.get().name).replace("{link}", bean?.shortUrl ?: url)
            ShareUtil.shareText(activity, content)
        } else if (requestCode == "invition_custom_forward") {
            // Each part of the forward message comes from the first module resource and is kept
            // only when non-empty, followed by a newline. For example, name "A", no banner and
            // note "B" give "A\nB\n" followed by the link.
            val resourceName = if (!TextUtils.isEmpty(viewModel.pagerResourceData.value?.moduleResources?.get(0)?.resourceName)) (viewModel.pagerResourceData.value?.moduleResources?.get(0)?.resourceName + "\n") else ""
            // bannerJson is checked for null before its desc is read.
            val desc = if ((viewModel.pagerResourceData.value?.moduleResources?.get(0)?.bannerJson != null) &&
                    !TextUtils.isEmpty(viewModel.pagerResourceData.value?.moduleResources?.get(0)?.bannerJson?.desc)) (
                    viewModel.pagerResourceData.value?.moduleResources?.get(0)?.bannerJson?.desc + "\n") else ""
            val note = if (!TextUtils.isEmpty(viewModel.pagerResourceData.value?.moduleResources?.get(0)?.note)) (viewModel.pagerResourceData.value?.moduleResources?.get(0)?.note + "\n") else ""
            ShareUtil.shareText(activity, resourceName + desc + note + (bean?.shortUrl ?: url))
        }
    }

    /**
     * No short link exists here, so every branch uses the long url.
     */
    override fun onError(httpErrorBean: HttpErrorBean) {
        httpDialog.dismiss()
        if (requestCode == "share_test_result") {
            ShareUtil.shareText(activity, activity.getString(R.string.share_test_result_text) + "\n" + url)
        } else if (requestCode == "share_nursing_program") {
            val content = String.format(activity.getString(R.string.share_nursing_program_text), url)
            ShareUtil.shareText(activity, content)
        } else if (requestCode == "invition_custom_comment") {
            val content = activity.getString(R.string.invite_comment_text).replace("{customer_name}",
                    LoginUserInfoBean.get().name).replace("{link}", url)
            ShareUtil.shareText(activity, content)
        } else if (requestCode == "invition_custom_forward") {
            // each present part is added on its own line, as in onSuccess
            var content = if (!TextUtils.isEmpty(viewModel.pagerResourceData.value?.moduleResources?.get(0)?.resourceName)) ("\n                        " + viewModel.pagerResourceData.value?.moduleResources?.get(0)?.resourceName + "\n                        \n                        ").trimIndent() else ""
            // The !! follows a null check of the same expression in this condition.
            if ((viewModel.pagerResourceData.value?.moduleResources?.get(0)?.bannerJson != null) &&
                    !TextUtils.isEmpty(viewModel.pagerResourceData.value?.moduleResources?.get(0)?.bannerJson!!.desc)) {
                content = content + viewModel.pagerResourceData.value?.moduleResources?.get(0)?.bannerJson?.desc + "\n"
            }
            if (!TextUtils.isEmpty(viewModel.pagerResourceData.value?.moduleResources?.get(0)?.note)) {
                content = content + viewModel.pagerResourceData.value?.moduleResources?.get(0)?.note + "\n"
            }
            // The link always comes last and has no trailing newline.
            ShareUtil.shareText(activity, content + url)
        }
    }

    /**
     * The activity is needed to start the login screen.
     */
    override fun onLogOut() {
        httpDialog.dismiss()
        ActivityUtil.toLogin(activity)
    }

}
