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

    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');//用\t缩进
        }
    }

    public static String md5Hex(final String data) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data);
    }

    public static String md5Hex(final byte[] data) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data);
    }

    public static String formatJson(String json) {
        if (json == null || "".equals(json)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        int lastA = '\u0000';//上一个字符
        int inA = 0; //是否在双引号中
        int indent = 0; //缩进程度
        for (int i = 0; i < json.length(); i++) {
            char a = json.charAt(i);
            switch (a) {
                case '"':
                    if (lastA != '\\') { //如果转义符为 \" 只能表示引号而不能表示边界
                        inA = inA ^ 1; //这里进行抑或运算1为 00000001，一个数先和 00000001异或，再和 00000001 异或值不变
                    }
                    result.append(a);
                    break;
                case '{':
                case '[':
                    result.append(a);
                    if (inA == 0) { //双引号中无动作
                        indent++;
                        result.append('\n');
                        appendIndent(result, indent);
                    }
                    break;
                case '}':
                case ']':
                    if (inA == 0) { //双引号中无动作
                        result.append('\n');
                        indent--;
                        appendIndent(result, indent);
                    }
                    result.append(a);
                    break;
                case ',':
                    result.append(a);
                    if (lastA != '\\' && inA == 0) { //打印完逗号换行
                        result.append('\n');
                        appendIndent(result, indent);
                    }
                    break;
                default:
                    result.append(a);
            }
            lastA = a;
        }
        return result.toString();
    }

    /**
     * Return whether the string is empty or not.
     *
     * @param s The string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isEmpty(final CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Return whether the string is null or white space.
     *
     * @param s The string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isBlank(final String s) {
        return (s == null || s.trim().length() == 0);
    }
}
