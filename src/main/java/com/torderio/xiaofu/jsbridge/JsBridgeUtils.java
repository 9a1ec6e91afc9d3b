package com.torderio.xiaofu.jsbridge;

/**
 * @des JsBridge 全局工具类
 */

public final class JsBridgeUtils {
}
