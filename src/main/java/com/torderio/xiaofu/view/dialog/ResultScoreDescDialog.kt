/*
 * Shows a web page in a dialog that Back can dismiss but outside taps cannot, with a cancel icon
 * that also closes it. The constructor inflates the layout and passes the URL to setHintH5, which
 * configures the WebView, installs MyWebViewClient and starts loading. The client then shows the
 * progress view when a page starts and hides it when the page finishes.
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
import com.torderio.xiaofu.databinding.WebViewDialogBinding

class ResultScoreDescDialog(context: Context, var url: String?): BaseDialog(context) {
    private lateinit var binding: WebViewDialogBinding

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        binding = WebViewDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Remote debugging of WebView content is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        setHintH5(url)
        binding.ivCancel.setOnClickListener { dismiss() }
    }

    /**
     * Can be called again to load another URL, and returns this for chaining. A null URL still
     * applies the settings but loads nothing.
     */
    fun setHintH5(url: String?): ResultScoreDescDialog{
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.visibility = View.VISIBLE
        //设置webview的属性
        val settings = binding.webView.settings
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.allowFileAccess = true
        settings?.javaScriptEnabled = true
        settings?.builtInZoomControls = true
        settings?.setSupportZoom(true)
        settings?.loadWithOverviewMode = true
        settings?.setSupportMultipleWindows(true)
        settings?.domStorageEnabled = true
        settings?.useWideViewPort = true
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings?.databaseEnabled = true
        settings?.setGeolocationEnabled(true)
        settings?.pluginState = WebSettings.PluginState.ON_DEMAND
        settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Every load goes to the network rather than the cache, and an HTTPS page will not load
        // HTTP resources.
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.loadingProgress.visibility = View.VISIBLE
        binding.webView.webViewClient = MyWebViewClient()
        url?.let { binding.webView.loadUrl(it) }
        return this
    }

    private inner class MyWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.loadingProgress?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.loadingProgress?.visibility = View.GONE
        }

        /**
         * Returning false lets the WebView load links itself, so navigation stays inside the
         * dialog.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            super.shouldOverrideUrlLoading(view, request)
            return false
        }
    }
}
