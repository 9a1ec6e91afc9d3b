/*
 * Shows a paged dialog with one page per module resource. Each page holds a web view that loads
 * the article URL and a cover image with only its bottom corners rounded. The constructor inflates
 * the layout, sizes the pager from the screen width and wires the previous and next buttons and
 * the "don't show again" toggle, then calls initData to build the pages and hand them to the pager
 * adapter. The shared position field is changed by the button handlers before the pager moves and
 * written again by the page-change listener, which also recolors the arrows and labels at the
 * first and last page. Pressing skip stores the toggle state and closes the dialog.
 */
package com.torderio.xiaofu.view.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torderio.xiaofu.R
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.databinding.SkinLedgeBinding
import com.torderio.xiaofu.databinding.SkinLedgeWebBinding
import com.torderio.xiaofu.util.ConfigPrefs
import com.torderio.xiaofu.util.ScreenUtils
import com.torderio.xiaofu.util.ViewPagerAdapter
import com.torderio.xiaofu.util.glidetransfor.RoundedCornersTransformation

/**
 * hideNoShowDialog is read only here, to decide whether the "don't show again" row is visible;
 * moduleResourceList may be null, which leaves the pager with no pages.
 */
class ResultSkinTipsDialog(context: Context, var moduleResourceList: List<ModuleResource>?,hideNoShowDialog : Boolean) : BaseDialog(context) {
    private lateinit var binding: SkinLedgeBinding
    /**
     * Index of the current pager page; starts at 0, and initData shows this page right after
     * setting the adapter.
     */
    var position:Int = 0

    init {
        setCanceledOnTouchOutside(true)
        binding = SkinLedgeBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        //按屏幕宽度设置ViewPager的高度
        val swipeRefreshLayoutParams: ViewGroup.LayoutParams =
            binding.vpSkinLedge.getLayoutParams()
        // The pager height is 1.165 times the screen width, so a 1080 px wide screen gives 1258
        // px.
        swipeRefreshLayoutParams.height =
            (ScreenUtils.getScreenWidth() * 1.165).toInt()
        swipeRefreshLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        binding.vpSkinLedge.setLayoutParams(swipeRefreshLayoutParams)

        binding.tvPreviousPage.setOnClickListener {
            // On the first page the click is ignored, so the index never goes to -1.
            if (position <= 0){
                return@setOnClickListener
            }
            // The pre-decrement updates position before the pager moves; onPageSelected then
            // writes the same value back.
            binding.vpSkinLedge.setCurrentItem(--position)
        }

        binding.tvNextPage.setOnClickListener {
            if (moduleResourceList != null){
                // On the last index, for example 2 with three resources, the click does nothing.
                if (position == moduleResourceList!!.size -1){
                    return@setOnClickListener
                }
            }
            binding.vpSkinLedge.setCurrentItem(++position)
        }

        binding.btnAgreeAgreement.setOnClickListener {
            // The selected state is read as the "don't show again" choice when skip is pressed.
            it.isSelected = !it.isSelected
        }

        if (hideNoShowDialog){
            binding.llNoShowDialog.visibility = View.GONE
        }else{
            binding.llNoShowDialog.visibility = View.VISIBLE
        }

        // The page-turn row is hidden only for exactly one resource; for a null list null?.size is
        // null, not 1, so the row stays visible.
        if (moduleResourceList?.size == 1){
            binding.llTurnPage.visibility = View.GONE
        }else{
            binding.llTurnPage.visibility = View.VISIBLE
        }

        binding.vpSkinLedge.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Writes the dialog's field rather than the parameter, so swipes and button clicks
                // share one index.
                this@ResultSkinTipsDialog.position = position
                val resourceSize = moduleResourceList?.size
                // This case is checked before the last-page case, so a single page is styled as
                // the first page.
                if (position == 0){
                    setArrowPicLeft(R.drawable.ic_left_arrow_gray,context)
                    binding.tvPreviousPage.setTextColor(context.resources.getColor(R.color.setting_gray))
                    setArrowPicRight(R.drawable.ic_right_arrow_black,context)
                    binding.tvNextPage.setTextColor(context.resources.getColor(R.color.status_text_color))
                }else if (resourceSize != null && position == resourceSize - 1){
                    setArrowPicLeft(R.drawable.ic_left_arrow,context)
                    binding.tvPreviousPage.setTextColor(context.resources.getColor(R.color.status_text_color))
                    setArrowPicRight(R.drawable.ic_right_arrow_gray,context)
                    binding.tvNextPage.setTextColor(context.resources.getColor(R.color.setting_gray))
                }else{
                    setArrowPicLeft(R.drawable.ic_left_arrow,context)
                    binding.tvPreviousPage.setTextColor(context.resources.getColor(R.color.status_text_color))
                    setArrowPicRight(R.drawable.ic_right_arrow_black,context)
                    binding.tvNextPage.setTextColor(context.resources.getColor(R.color.status_text_color))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.tvSkipThis.setOnClickListener {
            // The toggle state is saved under the "skin_tips" key before the dialog closes.
            ConfigPrefs.putBoolean("skin_tips",binding.btnAgreeAgreement.isSelected)
            dismiss()
        }
        initData(context)
        setDialogWidth()
    }

    fun initData(context: Context)  {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val list: MutableList<View> = ArrayList()
        moduleResourceList?.forEach { it ->
            val binding = SkinLedgeWebBinding.inflate(inflater, null, false)
            val view = binding.root
            val url = it.articleJson.articleUrl
            // The string template turns a null url into the text "null" before loading.
            setHintH5("$url", view, binding)

            val swipeRefreshLayoutParams: ViewGroup.LayoutParams =
                binding.ivSkinLedge.getLayoutParams()
            swipeRefreshLayoutParams.height =
                (ScreenUtils.getScreenWidth() * 0.667).toInt()
            swipeRefreshLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            binding.ivSkinLedge.setLayoutParams(swipeRefreshLayoutParams)

            //只有下方两个角为圆角
            val multiTransformation = RoundedCornersTransformation(context, 15)
            multiTransformation.setCorners(false, false, true, true)
            // With the disk cache off, the cover is fetched again each time the dialog builds its
            // pages.
            Glide.with(context)
                .load(it.articleJson?.rectangleCoverImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(multiTransformation)
                .into(binding.ivSkinLedge)

            list.add(view)
        }

        //给ViewPager设置适配器
        val pagerAdapter = ViewPagerAdapter(list)
        binding.vpSkinLedge.adapter = pagerAdapter
        // Shows the page stored in position, which is 0 unless it was changed before this call.
        binding.vpSkinLedge?.currentItem = position
    }

    fun setArrowPicLeft(pic_id: Int, context: Context){
        var drawable: Drawable = context.resources.getDrawable(pic_id)
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable!!.minimumWidth,drawable.minimumHeight)
        binding.tvPreviousPage.setCompoundDrawables(drawable, null, null, null) //只放左边
    }

    fun setArrowPicRight(pic_id: Int, context: Context){
        var drawable: Drawable = context.resources.getDrawable(pic_id)
        drawable.setBounds(0, 0, drawable!!.minimumWidth,drawable.minimumHeight)
        binding.tvNextPage.setCompoundDrawables(null, null, drawable, null) //只放右边
    }

    /**
     * Turns on JavaScript, DOM storage and zoom for the page's web view, turns off caching, then
     * loads the URL; returns the dialog so calls can be chained.
     */
    fun setHintH5(url: String?, view: View, itemBind: SkinLedgeWebBinding): ResultSkinTipsDialog {
        itemBind.webView?.isVerticalScrollBarEnabled = false
        itemBind.webView?.visibility = View.VISIBLE
        val webSetting = itemBind.webView?.settings
        webSetting?.javaScriptCanOpenWindowsAutomatically = true
        webSetting?.allowFileAccess = true
        webSetting?.javaScriptEnabled = true
        webSetting?.builtInZoomControls = true
        webSetting?.setSupportZoom(true)
        webSetting?.loadWithOverviewMode = true
        webSetting?.domStorageEnabled = true
        webSetting?.useWideViewPort = false
        webSetting?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting?.databaseEnabled = true
        webSetting?.setGeolocationEnabled(true)
        webSetting?.pluginState = WebSettings.PluginState.ON_DEMAND
        webSetting?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // LOAD_NO_CACHE makes every load fetch the page from the network.
        webSetting?.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Each page gets its own client, bound to that page's binding, so only that page's spinner
        // changes.
        itemBind.webView.webViewClient = MyWebViewClient(itemBind)
        itemBind.webView?.loadUrl("$url")
        return this
    }


    /**
     * Shows the page's loading spinner while a page loads and hides it when loading finishes.
     */
    private class MyWebViewClient(private val itemBind: SkinLedgeWebBinding) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            itemBind.loadingProgress.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            itemBind.loadingProgress.visibility = View.VISIBLE
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            super.shouldOverrideUrlLoading(view, request)
            // Returning false lets the WebView load the new URL itself, inside the same page.
            return false
        }
    }
}
