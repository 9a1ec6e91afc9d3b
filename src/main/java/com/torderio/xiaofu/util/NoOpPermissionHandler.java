package com.torderio.xiaofu.util;

public final class NoOpPermissionHandler {

    /**
     * Takes a callback and never calls any of its methods.
     */
    public static void handle(PermissionManager.PermissionCallback callback) {
        // No operation - does nothing
    }
}
