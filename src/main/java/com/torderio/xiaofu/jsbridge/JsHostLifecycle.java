package com.torderio.xiaofu.jsbridge;

import org.jetbrains.annotations.NotNull;

/**
 * @des JsBridge 宿主生命周期
 * <p>
 * JsBridgeHost 描述这次调用发生在什么容器里，里面装 activity/fragment/webView。
 */

public interface JsHostLifecycle {


    /**
     * 确定坑位
     */
    void attach(@NotNull JsBridgeHost host);

    /**
     * 离开坑位
     */
    void detach();


    /**
     * Unlike attach and detach, carries a named event and a flag object, with no meaning fixed
     * here.
     */
    void dispatch(@NotNull String name, @NotNull Object flag);
}
