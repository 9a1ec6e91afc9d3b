/*
 * Handles the plan switch for the device analysis fragment. Turning the switch on shows the
 * add-product layout, and turning it off removes that layout with GONE. The new state is then
 * passed with childView to showRecommendProduct.
 */
package com.torderio.xiaofu.fragment.analyticailDetailV4.device

import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.Switch
import com.torderio.xiaofu.util.AnalyticalFullFaceResultAuxiliaryV4

class AnalyticalDeviceFragmentV4PlanSwitchListener internal constructor(
    private val swBtnPlan: Switch,
    private val rlAddProduct: RelativeLayout,
    private val analyticalDeviceFragment: AnalyticalDeviceFragmentV4,
    private val childView: View
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (swBtnPlan.isChecked) {
            rlAddProduct.setVisibility(View.VISIBLE)
        } else {
            rlAddProduct.setVisibility(View.GONE)
        }
        // Nothing is forwarded while the shared updatingSwitches flag or the fragment's dialogFlag
        // is true, but the visibility change above still happens.
        if (!AnalyticalFullFaceResultAuxiliaryV4
                .getInstance().updatingSwitches && !analyticalDeviceFragment.dialogFlag
        ) {
            analyticalDeviceFragment.showRecommendProduct(swBtnPlan.isChecked, childView)
        }
    }
}
