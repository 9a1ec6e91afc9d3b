/*
 * Turns the outcome of a short-url request into share text picked by requestCode and opens it
 * through ShareUtil. On success it uses the returned shortUrl, falling back to the long url when
 * the body or its shortUrl is null; on error it always uses the long url, so the share still
 * happens. A request code matching no branch shares nothing. The dialog is dismissed after sharing
 * on success and before sharing on error, and logout also ends the session.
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

class TransformShortUrlCallback(
    private val requestCode: String,
    private val activity: Activity,
    private val viewModel: AnalyticalResultV4DeviceViewModel,
    private val httpDialog: LoadingDialog,
    private val url: String
) :
    HttpCallback<ShortUrlBean> {
    override fun onSuccess(indicateBean: ShortUrlBean?, statusCode: Int, msg: String?) {
        when {
            // Fixed share text and the link are placed on separate lines.
            requestCode == "share_test_result" -> {
                ShareUtil.shareText(
                    activity,
                    "${activity.getString(AppResources.StringRes.share_test_result_text)}\n${indicateBean?.shortUrl ?: url}"
                )
            }

            requestCode == "share_nursing_program" -> {
                ShareUtil.shareText(
                    activity,
                    String.format(activity.getString(AppResources.StringRes.share_nursing_program_format), indicateBean?.shortUrl ?: url)
                )
            }

            requestCode == "invition_custom_comment" -> {
                ShareUtil.shareText(
                    activity,
                    activity.getString(AppResources.StringRes.invite_comment_template)
                        .replace("{customer_name}", LoginUserInfoBean.get().name)
                        .replace("{link}", indicateBean?.shortUrl ?: url)
                )
            }

            // Forward text is the first module resource's resourceName, banner desc and note, each
            // followed by a newline and skipped when null or empty, then the link; a name "Spring"
            // and note "Join" without a banner give "Spring\nJoin\n" plus the link.
            requestCode == "invition_custom_forward" -> {
                var transfer = ""
                val moduleResources =
                    viewModel.pagerResourceLiveData.value?.moduleResources
                // TextUtils.isEmpty treats null as empty, so a missing resource list adds no line.
                if (!TextUtils.isEmpty(moduleResources?.get(0)?.resourceName)) {
                    transfer = moduleResources?.get(0)?.resourceName + "\n"
                }
                if ((moduleResources?.get(0)?.bannerJson != null
                            && !TextUtils.isEmpty(moduleResources?.get(0)?.bannerJson!!.desc))
                ) {
                    transfer = transfer + moduleResources?.get(0)?.bannerJson!!.desc + "\n"
                }
                if (!TextUtils.isEmpty(moduleResources?.get(0)?.note)) {
                    transfer = transfer + moduleResources?.get(0)?.note + "\n"
                }
                ShareUtil.shareText(
                    activity,
                    transfer + (indicateBean?.shortUrl ?: url)
                )
            }
        }
        // Dismissal runs after whichever branch ran, including when none matched.
        httpDialog.dismiss()
    }

    override fun onError(httpErrorBean: HttpErrorBean) {
        // Here the dialog closes before the share sheet opens.
        httpDialog.dismiss()
        when {
            requestCode == "share_test_result" -> {
                ShareUtil.shareText(
                    activity,
                    "${activity.getString(AppResources.StringRes.share_test_result_text)}\n$url"
                )
            }

            requestCode == "share_nursing_program" -> {
                ShareUtil.shareText(
                    activity,
                    String.format(activity.getString(AppResources.StringRes.share_nursing_program_format), url)
                )
            }

            requestCode == "invition_custom_comment" -> {
                ShareUtil.shareText(
                    activity,
                    activity.getString(AppResources.StringRes.invite_comment_template)
                        .replace("{customer_name}", LoginUserInfoBean.get().name)
                        .replace("{link}", url)
                )
            }

            // Same composition as on success, but always ending with the long url.
            requestCode == "invition_custom_forward" -> {
                var transfer = ""
                val moduleResources =
                    viewModel.pagerResourceLiveData.value?.moduleResources
                if (!TextUtils.isEmpty(moduleResources?.get(0)?.resourceName)) {
                    transfer = moduleResources?.get(0)?.resourceName + "\n"
                }
                if ((moduleResources?.get(0)?.bannerJson != null
                            && !TextUtils.isEmpty(moduleResources?.get(0)?.bannerJson!!.desc))
                ) {
                    transfer = transfer + moduleResources?.get(0)?.bannerJson!!.desc + "\n"
                }
                if (!TextUtils.isEmpty(moduleResources?.get(0)?.note)) {
                    transfer = transfer + moduleResources?.get(0)?.note + "\n"
                }
                ShareUtil.shareText(
                    activity,
                    transfer + url
                )
            }
        }
    }

    override fun onLogOut() {
        httpDialog.dismiss()
        // ActivityUtil.logout receives the activity this callback was built with.
        ActivityUtil.logout(activity)
    }
}
