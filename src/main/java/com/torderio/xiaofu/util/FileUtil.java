package com.torderio.xiaofu.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

/**
 * Local file checks, sizes and byte reads and writes by path.
 */
public class FileUtil {

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    /** A path on this device (not a url) whose file exists. */
    public static boolean isLocalFile(String path) {
        return exists(path) && new File(path).isFile();
    }

    /** The file at the path, or null when there is none. */
    public static File getFile(String path) {
        return exists(path) ? new File(path) : null;
    }

    /** Length in bytes; 0 when the file is missing. */
    public static long getFileLength(String path) {
        return exists(path) ? new File(path).length() : 0;
    }

    public static long getFileSize(String path) {
        return getFileLength(path);
    }

    public static long getLength(String path) {
        return getFileLength(path);
    }

    public static byte[] readBytes(String path) {
        return FileIOUtils.readFile2BytesByStream(path);
    }

    /** Writes the bytes over the file, making its folder first; true on success. */
    public static boolean saveBytes(String path, byte[] bytes) {
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return FileIOUtils.writeFileFromBytesByStream(path, bytes);
    }

    public static boolean writeBytes(String path, byte[] bytes) {
        return saveBytes(path, bytes);
    }

    /** True when the file decodes as an image with a size. */
    public static boolean isValidImage(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
