/*
 * Routes JavaScript handler calls to the web view of the most recently attached JsBridgeHost.
 * attach prunes stale hosts before appending, so the newest entry is the receiver, and dispatch
 * posts each call to the main thread.
 */
package com.torderio.xiaofu.jsbridge

import com.torderio.xiaofu.base.BaseApplication

class JsCallDispatcher : JsHostLifecycle {
    private var targets: MutableList<JsBridgeHost> = ArrayList()
    /**
     * js调用分别传递消息
     * @param function java调用js方法名
     * @param data 数据
     */
    override fun dispatch(function: String, data: Any) {
        // The call is posted to the main thread, so dispatch may be called from any thread while
        // the web view is touched only there.
        BaseApplication.getInstance().postToMainThread {
            dispatchToWebView(
                function, data, this
            )
        }
    }

    companion object {
        private fun dispatchToWebView(function: String, data: Any, dispatcher: JsCallDispatcher) {
            if(dispatcher.targets.size < 1)
                return
            // Only the last target gets the call; with no targets, or a null web view, the message
            // is dropped.
            val currentWebView = dispatcher.targets[dispatcher.targets.size - 1].webView ?: return
            if(currentWebView is WVJBWebView) {
                try {
                    currentWebView.callHandler(function, arrayOf(data))
                }catch (e: Exception) {
                    // A failed call drops that target, so the next dispatch goes to the host
                    // attached before it.
                    dispatcher.targets.removeAt(dispatcher.targets.size - 1)
                }

            }

        }
    }

    override fun attach(valueChangeBean: JsBridgeHost) {
        detach()
        this.targets.add(valueChangeBean)
    }

    override fun detach() {
        if(targets.size <= 0) {
            return
        }
        // Walking from the end keeps removeAt from shifting entries not yet checked.
        for (i in targets.size - 1 downTo 0) {
            val target = targets[i]
            val webView = target.webView
            val fragment = target.fragment
            val activity = target.activity
            if(fragment != null && !fragment.isAdded) {
                targets.removeAt(i)
                continue
            }

            if(activity != null && activity.isDestroyed) {
                targets.removeAt(i)
                continue
            }

            if(webView == null) {
                targets.removeAt(i)
                continue
            }

        }
    }

}
