/*
 * Waits for the app bar to collapse fully, then selects the item at originalPosition in the
 * full-face child fragment. It then unregisters itself, so the selection happens once per
 * registration.
 */
package com.torderio.xiaofu.fragment.analyticailDetailV4

import com.google.android.material.appbar.AppBarLayout

class FullFaceFragmentV4InitLoadDataListener internal constructor(
    private val fullFaceFragmentV4: FullFaceFragmentV4,
    private val originalPosition: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Offsets run from 0 down to minus the total scroll range; with a range of 300, this fires
        // at -300.
        if (appBarLayout != null && verticalOffset <= -appBarLayout.getTotalScrollRange()) {
            val view = fullFaceFragmentV4.binding.skinReportHead
            // The selection is posted 10 ms later on the header view instead of running inside the
            // offset callback.
            view.postDelayed({
                fullFaceFragmentV4.fullFaceChildFragmentV4
                    .setSelectView(
                        originalPosition,
                        false
                    )
            }, 10)
            fullFaceFragmentV4.binding.appBar.removeOnOffsetChangedListener(this)
        }
    }
}
