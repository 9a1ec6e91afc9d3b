/*
 * Collects the earlier URL and then the poster URL into the model's tagList, leaving out any that
 * are null, so two nulls give an empty list.
 */
package com.torderio.xiaofu.viewModel

class TransformUrlListCallback(
    private val url: String?,
    private val model: SurveyShareFragmentModel
) : RemoteAnalyzerViewModel.ShareUrlCallback {
    override fun onSuccess(posterUrl: String?) {
        val urls = mutableListOf<String>()
        url?.let {
            urls.add(it)
        }
        posterUrl?.let {
            urls.add(it)
        }
        model.tagList.setValue(urls)
    }
}
