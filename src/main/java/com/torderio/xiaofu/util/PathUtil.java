package com.torderio.xiaofu.util;

import java.io.File;

/**
 * Folders under the app's data root (StorageUtils' root + "AppData"); each is made when missing
 * and ends with a separator. Upload object keys are file paths relative to the root path.
 */
public class PathUtil {

    public static String getRootPath() {
        return StorageUtils.ensureDir(StorageUtils.getStorageRoot() + "AppData" + File.separator);
    }

    public static String getBasePath() {
        return getRootPath();
    }

    public static String getTempDir() {
        return dir("temp");
    }

    public static String getCacheDir() {
        return dir("cache");
    }

    public static String getSaveDir() {
        return dir("save");
    }

    public static String getRecordDir() {
        return dir("record");
    }

    public static String getAudioDir() {
        return dir("audio");
    }

    private static String dir(String name) {
        return StorageUtils.ensureDir(getRootPath() + name + File.separator);
    }
}
