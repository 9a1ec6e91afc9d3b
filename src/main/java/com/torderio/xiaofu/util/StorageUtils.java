package com.torderio.xiaofu.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * The app's storage root: its external files folder, or its internal one where there is no
 * external storage. Paths end with a separator so names can be appended.
 */
public class StorageUtils {

    public static String getStorageRoot() {
        Context context = Utils.getApp();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return root.getAbsolutePath() + File.separator;
    }

    /** Folder for downloaded files (app and firmware packages); made when missing. */
    public static String getFilePath() {
        return ensureDir(getStorageRoot() + "TordeRio" + File.separator + "file" + File.separator);
    }

    static String ensureDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
