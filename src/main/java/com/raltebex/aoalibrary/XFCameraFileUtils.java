package com.raltebex.aoalibrary;

import java.io.File;

/**
 * 拍照文件目录：init 时保存的目录名，位于应用的外部文件目录（没有时为内部文件目录）下。
 */
class XFCameraFileUtils {

    /**
     * @return 目录路径，以分隔符结尾，可直接拼接文件名
     */
    static String getCameraFile() {
        File root = XFAppUtil.getContext().getExternalFilesDir(null);
        if (root == null) {
            root = XFAppUtil.getContext().getFilesDir();
        }
        File dir = new File(root, XFSPUtil.getString("cameraFile", ""));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
