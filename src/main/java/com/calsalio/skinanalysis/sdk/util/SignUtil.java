/*
 * Builds request signatures and normalizes URLs. generateSign concatenates the method, the URL,
 * the sorted parameters and the app secret, then hashes the result with the native MD5.
 * normalizeScheme forces a URL onto http or https.
 */
package com.calsalio.skinanalysis.sdk.util;

import android.net.Uri;

import com.calsalio.skinanalysis.sdk.HetSkinAnalysis;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class SignUtil {

    public static String generateSign(String url, String appSecret, TreeMap<String, String> paramMap) {
        StringBuilder sb = new StringBuilder();
        sb.append("POST").append(url);
        // Entries come out in the TreeMap's key order. For example, url U, map {b=2, a=1} and
        // secret S give POSTUa=1&b=2&S, with the trailing & kept before the secret.
        Iterator<Map.Entry<String, String>> iterator = paramMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            sb.append(next.getKey()).append("=").append(next.getValue()).append("&");
        }

        sb.append(appSecret);

        String content = sb.toString();
        try {
            // The string is URL-decoded before hashing, so percent escapes and plus signs in
            // values are signed in decoded form; if decoding throws, the undecoded string is
            // hashed instead.
            content = URLDecoder.decode(sb.toString(), Charset.forName("UTF-8").name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return HetSkinAnalysis.nativeMD5(content);
    }

    public static String normalizeScheme(boolean useHttps, String str) {

        if (!str.contains("://")) {
            if (useHttps) {
                str = "https://" + str;
            } else {
                str = "http://" + str;
            }
        }

        // An existing scheme is swapped to match the flag; replace changes every occurrence,
        // including any inside the path or query.
        if (!useHttps) {
            if (str.contains("://")) {
                str = str.replace("https://", "http://");
            }
        } else {
            if (str.contains("://")) {
                str = str.replace("http://", "https://");
            }
        }

        // Parsing and rebuilding through Uri returns the string in Uri's own formatting.
        Uri uri = Uri.parse(str);

        Uri build = uri.buildUpon().build();

        return build.toString();
    }
}
