/*
 * Shows a screen that holds only the shared title bar layout, inflated through view binding, whose
 * back action calls onBackPressed to leave.
 */
package com.torderio.xiaofu.activity

import android.os.Bundle
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.databinding.TitleBarBinding

class PageNotFoundActivity : BaseActivity() {

    private lateinit var binding: TitleBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView(true)
        setBaseTitleBarLayoutBack { onBackPressed() }
    }
}
