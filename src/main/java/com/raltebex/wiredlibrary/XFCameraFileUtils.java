/*
 * File helpers for the wired camera: they find the storage folder, create it if it is missing, and
 * test or remove a file by its path.
 */
package com.raltebex.wiredlibrary;

import android.content.Context;

import java.io.File;

/**
 * 有线测肤仪的拍照与录像目录：应用外部文件目录（没有时为内部文件目录）下的 wired_camera。
 */
class XFCameraFileUtils {

    /**
     * @return 目录路径，以分隔符结尾，可直接拼接文件名
     */
    static String getCameraFile(Context context) {
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead.
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, "wired_camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    static boolean exist(String path) {
        return path != null && new File(path).exists();
    }

    static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // Returns false for a null path, a missing file or a delete that fails.
        return file.exists() && file.delete();
    }
}
