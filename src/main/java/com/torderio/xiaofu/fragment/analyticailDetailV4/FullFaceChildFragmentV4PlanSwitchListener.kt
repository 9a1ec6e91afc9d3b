/*
 * Handles the plan switch for the full-face child fragment. The add-product row follows the
 * switch, and unless an update or dialog is in progress, the fragment's showRecommendProduct
 * receives the switch state and the given DimensionView.
 */
package com.torderio.xiaofu.fragment.analyticailDetailV4

import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import com.torderio.xiaofu.util.AnalyticalFullFaceResultAuxiliaryV4
import com.torderio.xiaofu.view.DimensionView

class FullFaceChildFragmentV4PlanSwitchListener internal constructor(
    private val swBtnPlan: Switch,
    private val rlAddProduct: View,
    private val fullFaceChildFragmentV4: FullFaceChildFragmentV4,
    private val childView: DimensionView
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The switch's own state is read instead of the callback's isChecked argument, so
        // buttonView and isChecked go unused.
        if (swBtnPlan.isChecked) {
            rlAddProduct.setVisibility(View.VISIBLE)
        } else {
            rlAddProduct.setVisibility(View.GONE)
        }
        if (!AnalyticalFullFaceResultAuxiliaryV4
                .getInstance().updatingSwitches && !fullFaceChildFragmentV4.dialogFlag
        ) {
            fullFaceChildFragmentV4.showRecommendProduct(swBtnPlan.isChecked, childView)
        }
    }
}
