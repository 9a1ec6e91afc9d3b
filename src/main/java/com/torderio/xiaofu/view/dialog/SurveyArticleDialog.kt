/*
 * Shows a dialog with a single WebView that loads the given URL, a progress view that shows while
 * pages load, and a close icon that dismisses it. Touching outside does not close it, but the back
 * key does. The constructor inflates the binding and calls setHintH5. The inner WebViewClient then
 * toggles that same binding's progress view.
 */
package com.torderio.xiaofu.view.dialog

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.torderio.xiaofu.databinding.WebViewBinding2

class SurveyArticleDialog(
    context: Context,
    var url: String?
) : BaseDialog(context) {
    private lateinit var binding: WebViewBinding2


    init {
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        binding = WebViewBinding2.inflate(this.layoutInflater)
        setContentView(binding.root)
        // Remote WebView debugging is turned on only when the app carries FLAG_DEBUGGABLE. The
        // setting is static, so it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        setDialogWidth()
        setHintH5(url)
        binding.cancelIv.setOnClickListener {
            dismiss()
        }
    }


    /**
     * Applies the WebView settings, shows the progress view, and loads urlUri only when it is not
     * null. It returns the dialog so calls can be chained.
     */
    fun setHintH5(urlUri: String?): SurveyArticleDialog {
        binding.webView?.isVerticalScrollBarEnabled = false
        binding.webView?.visibility = View.VISIBLE

        val webSettings = binding.webView?.settings
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.allowFileAccess = false // 不允许访问文件数据
        webSettings?.javaScriptEnabled = true
        webSettings?.setBuiltInZoomControls(true)
        webSettings?.setSupportZoom(true)
        webSettings?.loadWithOverviewMode = true
        webSettings?.setSupportMultipleWindows(false)
        webSettings?.domStorageEnabled = true
        // Wide viewport is on here, unlike the paged dialog, so the pages' viewport meta tags are
        // honored.
        webSettings?.useWideViewPort = true
        webSettings?.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        webSettings?.databaseEnabled = true
        //是否启动 地址定位
        webSettings?.setGeolocationEnabled(true)
        webSettings?.setPluginState(WebSettings.PluginState.ON_DEMAND)
        webSettings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings?.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings?.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        // Shown before the load starts, so the spinner appears even before onPageStarted fires.
        binding.loadingProgress?.visibility = View.VISIBLE
        binding.webView.webViewClient = MyWebViewClient()

        if (urlUri != null) {
            binding.webView?.loadUrl(urlUri)
        }
        return this
    }


    /**
     * An inner class, so it can reach the dialog's binding. onPageStarted shows loadingProgress
     * and onPageFinished hides it.
     */
    private inner class MyWebViewClient() : WebViewClient() {
        /**
         * Returning false keeps link navigation inside this WebView.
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
