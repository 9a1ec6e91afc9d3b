/*
 * Handles a toggle of the plan switch for the aging child fragment. It shows the add-product row
 * when the switch is on and hides it when off, then passes the new state and childView to the
 * fragment's showRecommendProduct.
 */
package com.torderio.xiaofu.fragment.analyticailDetailV4

import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import com.torderio.xiaofu.util.AnalyticalFullFaceResultAuxiliaryV4

class AgingChildFragmentV4PlanSwitchListener internal constructor(
    private val swBtnPlan: Switch,
    private val rlAddProduct: View,
    private val antiAgingChildFragmentV4: AgingChildFragmentV4,
    private val childView: View
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (swBtnPlan.isChecked) {
            rlAddProduct.setVisibility(View.VISIBLE)
        } else {
            rlAddProduct.setVisibility(View.GONE)
        }
        // Skips the forward while the shared singleton reports updatingSwitches or the fragment's
        // dialogFlag is set, so a toggle at those times only changes visibility.
        if (!AnalyticalFullFaceResultAuxiliaryV4
                .getInstance().updatingSwitches && !antiAgingChildFragmentV4.dialogFlag
        ) {
            antiAgingChildFragmentV4.showRecommendProduct(swBtnPlan.isChecked, childView)
        }
    }
}
