/*
 * Shows a dialog that pages through a list of module resources. Each resource gets one page with a
 * cover image loaded by Glide and a WebView loading its article URL. The previous/next labels move
 * the pager through the shared position field. The pager's page-selected callback writes that
 * field back and recolors the arrows and labels, so button taps and swipes stay in step. The skip
 * label saves the toggle button's selected state under "skin_tips" and then dismisses the dialog.
 */
package com.torderio.xiaofu.view.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.databinding.SkinLedgeBinding2
import com.torderio.xiaofu.databinding.SkinLedgeWebBinding
import com.torderio.xiaofu.util.ConfigPrefs
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.ViewPagerAdapter

/**
 * 警告弹窗页面
 */
class ResultSkinTipsDialogV4(context: Context, moduleResourceList: List<ModuleResource>?, hideNoShowDialog: Boolean) :
    BaseDialog(context) {
    /**
     * Root layout holding the pager, the page-turn labels, the toggle and the skip label. It is
     * assigned first in init because every later step reads it.
     */
    private lateinit var binding: SkinLedgeBinding2
    /**
     * Index of the page shown. It is written by the previous/next handlers and by onPageSelected,
     * and initData reads it to set the starting item, so the dialog opens on page 0.
     */
    var position = 0
    var moduleResourceList: List<ModuleResource>? = moduleResourceList
    init {
        setCanceledOnTouchOutside(true)
        binding = SkinLedgeBinding2.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        val params = binding.vpSkinLedge.layoutParams
        // Pager height follows screen width. For a 1080 px wide screen, 1080 * 1.165 = 1258.2,
        // truncated to 1258 px.
        params.height = (ScreenSizeUtils.getScreenWidth() * 1.165).toInt()
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.vpSkinLedge.layoutParams = params
        // Does nothing on the first page. Otherwise it steps back and moves the pager, which then
        // reaches onPageSelected to update the arrows.
        binding.tvPreviousPage.setOnClickListener { v: View? ->
            if (position <= 0) {
                return@setOnClickListener
            } else {
                position--
                binding.vpSkinLedge.currentItem = position
            }
        }

        // Stops at the last index when a list is present. With 3 resources it will not go past
        // position 2.
        binding.tvNextPage.setOnClickListener { v: View? ->
            val list = this.moduleResourceList
            if (list != null) {
                if (position == list.size - 1) {
                    return@setOnClickListener
                }
            }
            position++
            binding.vpSkinLedge.currentItem = position
        }
        // Flips the selected state that the skip handler later saves.
        binding.btnAgreeAgreement.setOnClickListener {
            binding.btnAgreeAgreement.isSelected = !binding.btnAgreeAgreement.isSelected
        }
        if (hideNoShowDialog) {
            binding.llNoShowDialog.isVisible = false
        } else {
            binding.llNoShowDialog.isVisible = true
        }
        // The page-turn row is hidden only for exactly one resource. A null list gives a null
        // size, which is not 1, so the row stays visible.
        if (this.moduleResourceList?.size == 1){
            binding.llTurnPage.isVisible = false
        }else{
            binding.llTurnPage.isVisible = true
        }
        // Both swipes and programmatic currentItem changes reach onPageSelected, which syncs
        // position and picks the drawables and label colors. Page 0 dims the left side, the last
        // page dims the right side, and any other page makes both sides active.
        binding.vpSkinLedge.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(page: Int) {
                position = page
                val size = this@ResultSkinTipsDialogV4.moduleResourceList?.size
                if (page == 0) {
                    setArrowPicLeft(AppResources.DrawableRes.arrowLeftInactive, context)
                    binding.tvPreviousPage.setTextColor(context.resources.getColor(AppResources.ColorRes.pageInactive))
                    setArrowPicRight(AppResources.DrawableRes.arrowRightActive, context)
                    binding.tvNextPage.setTextColor(context.resources.getColor(AppResources.ColorRes.pageActive))
                } else if (size != null && page == size - 1) {
                    setArrowPicLeft(AppResources.DrawableRes.arrowLeftActive, context)
                    binding.tvPreviousPage.setTextColor(context.resources.getColor(AppResources.ColorRes.pageActive))
                    setArrowPicRight(AppResources.DrawableRes.arrowRightInactive, context)
                    binding.tvNextPage.setTextColor(context.resources.getColor(AppResources.ColorRes.pageInactive))
                } else {
                    setArrowPicLeft(AppResources.DrawableRes.arrowLeftActive, context)
                    binding.tvPreviousPage.setTextColor(context.resources.getColor(AppResources.ColorRes.pageActive))
                    setArrowPicRight(AppResources.DrawableRes.arrowRightActive, context)
                    binding.tvNextPage.setTextColor(context.resources.getColor(AppResources.ColorRes.pageActive))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The toggle is persisted only here. Closing the dialog by touching outside dismisses it
        // without saving.
        binding.tvSkipThis.setOnClickListener {
            ConfigPrefs.putBoolean("skin_tips", binding.btnAgreeAgreement.isSelected)
            dismiss()
        }
        // initData needs both binding and moduleResourceList, which are set above.
        initData(context)
        setDialogWidth()
    }



    /**
     * Builds one page view per resource in list order, installs a ViewPagerAdapter over them, then
     * restores position as the current item. Each page's WebView starts loading in setHintH5, so
     * every article loads when the dialog is built, not when its page is shown.
     */
    fun initData(context: Context) {
        val lay = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewAll: MutableList<View> = ArrayList()
        val mdBinding = moduleResourceList ?: emptyList()
        for (resource in mdBinding) {
            // This local binding shadows the dialog's field. Inside the loop it refers to the page
            // layout.
            val binding = SkinLedgeWebBinding.inflate(lay)
            val viewPager = binding.root
            setHintH5(resource.articleJson.articleUrl, viewPager, binding)
            val params = binding.ivSkinLedge.layoutParams
            // Cover height is 0.667 of screen width. A 1080 px wide screen gives 720 px.
            params.height = (ScreenSizeUtils.getScreenWidth() * 0.667).toInt()
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.ivSkinLedge.layoutParams = params

            // Disk caching is off for the cover, so only Glide's memory cache can reuse it.
            Glide.with(context).load(resource.articleJson?.rectangleCoverImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivSkinLedge)
            viewAll.add(viewPager)
        }
        val mViewPagerAdapter = ViewPagerAdapter(viewAll)
        binding.vpSkinLedge.adapter = mViewPagerAdapter
        binding.vpSkinLedge?.currentItem = position
    }

    /**
     * Bounds are set first because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
     * uses the drawable's bounds as given. The drawable goes to the left of tvPreviousPage.
     */
    fun setArrowPicLeft(drawableRes: Int, context: Context) {
        val drawable = context.resources.getDrawable(drawableRes)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvPreviousPage.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Same as setArrowPicLeft, but it places the drawable at the right of tvNextPage.
     */
    fun setArrowPicRight(drawableRes: Int, context: Context) {
        val drawable = context.resources.getDrawable(drawableRes)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvNextPage.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Configures one page's WebView and starts loading urlUri into it. It returns the dialog so
     * calls can be chained.
     */
    fun setHintH5(
        urlUri: String?,
        viewAll: View,
        binding: SkinLedgeWebBinding
    ): ResultSkinTipsDialogV4 {
        binding.webView?.isVerticalScrollBarEnabled = false
        binding.webView?.visibility = View.VISIBLE

        val webSettings = binding.webView?.settings
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.allowFileAccess = false // 不允许访问文件数据
        webSettings?.javaScriptEnabled = true
        webSettings?.setBuiltInZoomControls(true)
        webSettings?.setSupportZoom(true)
        webSettings?.loadWithOverviewMode = true
        webSettings?.domStorageEnabled = true
        webSettings?.useWideViewPort = false
        webSettings?.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        webSettings?.databaseEnabled = true
        //是否启动 地址定位
        webSettings?.setGeolocationEnabled(true)
        webSettings?.setPluginState(WebSettings.PluginState.ON_DEMAND)
        webSettings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // LOAD_NO_CACHE makes every load fetch from the network.
        webSettings?.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings?.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        // The client is set before loadUrl so that onPageStarted sees the first load and shows
        // this page's progress view.
        binding.webView.webViewClient = MyWebViewClient(viewAll, binding)
        binding.webView?.loadUrl(urlUri.toString())
        return this
    }

    /**
     * Holds the binding of one page, so each page shows and hides its own loadingProgress around
     * its loads.
     */
    private class MyWebViewClient(var viewAll: View, var binding: SkinLedgeWebBinding) :
        WebViewClient() {
        /**
         * Returning false lets this WebView load links itself rather than handing them to another
         * app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            super.shouldOverrideUrlLoading(view, request)
            return false
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding?.loadingProgress?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding?.loadingProgress?.visibility = View.GONE
        }
    }








}
