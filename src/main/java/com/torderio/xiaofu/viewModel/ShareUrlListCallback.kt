/*
 * Publishes firstUrl and then url to the model's _tags, skipping nulls; if both are null, the list
 * is empty.
 */
package com.torderio.xiaofu.viewModel

/**
 * 网址列表回调
 */
class ShareUrlListCallback(
    private val firstUrl: String?,
    private val model: CustomShareFragmentModel
) : RemoteAnalyzerViewModel.ShareUrlCallback {
    
    override fun onSuccess(url: String?) {
        val tags = ArrayList<String>()
        firstUrl?.let { tags.add(it) }
        url?.let { tags.add(it) }
        model._tags.setValue(tags)
    }
}
