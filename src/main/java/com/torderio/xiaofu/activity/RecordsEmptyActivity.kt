/*
 * Shows a fixed layout with a blank title; initView is overridden so the base setup runs first,
 * then the title is cleared and back calls onBackPressed.
 */
package com.torderio.xiaofu.activity

import android.os.Bundle
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseActivity

class RecordsEmptyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutRes.activityRecordsEmpty)
        initView(true)
    }

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        setBaseTitleBarLayoutTitle("")
        setBaseTitleBarLayoutBack { onBackPressed() }
    }

}
