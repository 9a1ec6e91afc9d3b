/*
 * Receives the link produced for a module resource and copies a text block to the clipboard, built
 * from the resource's name, banner description, path, note and that link. It then shows a success
 * toast and raises the model's finishedFlag.
 */
package com.torderio.xiaofu.viewModel

import com.blankj.utilcode.util.StringUtils
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringUtil
import java.util.ArrayList

class CopyContentCallback internal constructor(
    private val path: String?,
    private val resource: ModuleResource,
    private val model: SurveyShareFragmentModel
) : RemoteAnalyzerViewModel.ShareUrlCallback {

    override fun onSuccess(shareUrl: String?) {

        val sb: ArrayList<String> = ArrayList<String>()
        path?.let { sb.add(it) }
        shareUrl?.let { sb.add(it) }

        var title = resource.resourceName
        val banner = resource.bannerJson
        if (!StringUtils.isEmpty(banner?.desc)) {
            title += "\n${banner?.desc}"
        }

        // The link is added only when the note is non-blank. For example, name "Quiz", desc "Try
        // it", path "p", note "n" and link "s" give "Quiz\nTry it\np\n\nn\ns".
        var content = "${title}\n" + (path?.let { "$it\n" } ?: "")
        if (!StringUtil.isBlank(resource.note)) {
            content += "\n${resource.note}\n$shareUrl"
        }
        AppUtil.copyToClipboard(content)
        ShortToast.showLongRes(AppResources.StringRes.copySuccess)
        model.finishedFlag.value = true
    }
}
