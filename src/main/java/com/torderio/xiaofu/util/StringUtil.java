package com.torderio.xiaofu.util;

import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

/**
 * Text checks, and the MD5 names and content hashes used for file names and upload requests.
 * A content hash is the Base64 of the content's MD5 digest.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** True unless the text is an http or https url. */
    public static boolean isUrlInvalid(String url) {
        return TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url.trim());
    }

    /** Lower-case hex MD5 of the text. */
    public static String md5(String s) {
        return EncryptUtils.encryptMD5ToString(s == null ? "" : s).toLowerCase();
    }

    public static String toFileName(String s) {
        return md5(s);
    }

    public static String base64(byte[] bytes) {
        return toHash(bytes);
    }

    public static String toHash(byte[] bytes) {
        byte[] digest = EncryptUtils.encryptMD5(bytes == null ? new byte[0] : bytes);
        return Base64.encodeToString(digest, Base64.NO_WRAP);
    }

    /** The content hash of the file; null when it can't be read. */
    public static String getFileHash(File file) {
        byte[] bytes = file == null ? null : FileIOUtils.readFile2BytesByStream(file);
        return bytes == null ? null : toHash(bytes);
    }

    public static String getContentHash(File file) {
        return getFileHash(file);
    }

    public static String contentHash(File file) {
        return getFileHash(file);
    }
}
