/*
 * Compresses a single image with the Luban library into a folder under the app's cache and reports
 * the result through the caller's OnCompressListener. compressImage and compressImageNoFlag share
 * one pipeline. They make sure the LuBanImage cache folder exists, read the image's bounds, skip
 * empty, GIF and MP4 paths, and name the output after the source file. The two differ only in the
 * focus-alpha setting. compressToNoMediaCache is a shorter variant with a fixed 100 threshold that
 * writes under a .nomedia folder in the external cache.
 */
package com.torderio.xiaofu.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torderio.xiaofu.base.BaseApplication;

import java.io.File;

public class ImageCompressUtil {

    /**
     * A null context is reported through listener.onError instead of being thrown, so listener
     * must not be null.
     */
    public static void compressImage(Context context, @Nullable String path, int minSize, boolean aiFace, top.zibin.luban.OnCompressListener listener) {
        if (context == null) {
            listener.onError(new Throwable());
            return;
        }
        String pathCache = context.getCacheDir().getPath() + File.separator + "LuBanImage";
        File targetFile = new File(pathCache);
        // The folder must exist before Luban writes its output into it.
        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decode reads only the width and height into options and
        // loads no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        new StringBuilder().append(path).append("\n压缩前磁盘大小:").append(targetFile.length())
                .append("kb\n").append("压缩前内存:")
                .append(options.outWidth * options.outHeight
                        * BaseApplication.getInstance().getResources().getDisplayMetrics().density / 1024f)
                .append("kb\n宽:").append(options.outWidth).append("\n高:").append(options.outHeight);

        // launch() starts the job, and results arrive through listener. ignoreBy(minSize) leaves
        // files under minSize kilobytes uncompressed, and setFocusAlpha(true) keeps transparency.
        top.zibin.luban.Luban.with(context)
                .load(path)   // path:图片路径
                .setAiFace(aiFace)
                .ignoreBy(minSize)
                .setFocusAlpha(true)
                .setTargetDir(targetFile.getAbsolutePath())
                .filter(s -> {
                    // Returning false excludes a path from compression. Empty paths, GIFs and
                    // videos are skipped, and the extension is matched case-insensitively.
                    if (TextUtils.isEmpty(s)) {
                        return false;
                    }
                    return !s.toLowerCase().endsWith(".gif") && !s.toLowerCase().endsWith(".mp4");

                })
                .setRenameListener(filePath -> {
                    // Keeps the source file's name, so /sdcard/DCIM/photo.jpg becomes photo.jpg. A
                    // blank last segment falls back to the current time in milliseconds.
                    String[] list = filePath.split("/");
                    String fileName = list[list.length - 1];
                    if (com.blankj.utilcode.util.StringUtils.isSpace(fileName)) {
                        fileName = System.currentTimeMillis() + "";
                    }
                    return fileName;
                })
                .setCompressListener(listener)
                .launch();
    }

    public static void compressToNoMediaCache(Context context, String path, top.zibin.luban.OnCompressListener listener) {
        // Output goes to .nomedia/image under the external cache, and files under 100 KB are left
        // uncompressed.
        String noMediaCache = context.getExternalCacheDir().getPath() + java.io.File.separator + ".nomedia" + java.io.File.separator + "image";
        java.io.File targetFile = new java.io.File(noMediaCache);
        top.zibin.luban.Luban.with(context)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(targetFile.getAbsolutePath())
                .setCompressListener(listener)
                .launch();
    }

    /**
     * Same pipeline as compressImage except for setFocusAlpha(false), so transparency is not kept
     * in the output.
     */
    public static void compressImageNoFlag(final Context context, @Nullable String path, int minSize, boolean aiFace, top.zibin.luban.OnCompressListener listener) {
        if (context == null) {
            listener.onError(new Throwable());
            return;
        }
        String pathCache = context.getCacheDir().getPath() + File.separator + "LuBanImage";
        File targetFile = new File(pathCache);
        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        new StringBuilder().append(path).append("\n压缩前磁盘大小:").append(targetFile.length())
                .append("kb\n").append("压缩前内存:")
                .append(options.outWidth * options.outHeight
                        * BaseApplication.getInstance().getResources().getDisplayMetrics().density / 1024f)
                .append("kb\n宽:").append(options.outWidth).append("\n高:").append(options.outHeight);

        top.zibin.luban.Luban.with(context)
                .load(path)   // path:图片路径
                .setAiFace(aiFace)
                .ignoreBy(minSize)
                .setFocusAlpha(false)
                .setTargetDir(targetFile.getAbsolutePath())
                .filter(s -> {
                    if (TextUtils.isEmpty(s)) {
                        return false;
                    }
                    return !s.toLowerCase().endsWith(".gif") && !s.toLowerCase().endsWith(".mp4");

                })
                .setRenameListener(filePath -> {
                    String[] list = filePath.split("/");
                    String fileName = list[list.length - 1];
                    if (com.blankj.utilcode.util.StringUtils.isSpace(fileName)) {
                        fileName = System.currentTimeMillis() + "";
                    }
                    return fileName;
                })
                .setCompressListener(listener)
                .launch();
    }

}
