package com.torderio.xiaofu.jsbridge;

import y3.d_2;

/**
 * @des JsBridge 宿主生命周期
 * <p>
 * JsBridgeHost 描述这次调用发生在什么容器里，里面装 activity/fragment/webView。
 */

public interface JsHostLifecycle {


    /**
     * 确定坑位
     */
    void attach(@d_2 JsBridgeHost host);

    /**
     * 离开坑位
     */
    void detach();


    /**
     * Unlike attach and detach, carries a named event and a flag object, with no meaning fixed
     * here.
     */
    void dispatch(@d_2 String name, @d_2 Object flag);
}
