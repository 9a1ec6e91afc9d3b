/*
 * Supplies TLS helpers that rely on the platform's default certificate and hostname checks.
 */
package com.torderio.xiaofu.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class TrustAllSsl {

    /**
     * 创建使用系统默认证书校验的 SSLSocketFactory，失败时返回 null
     */
    public static SSLSocketFactory createTrustAllSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults. Any
            // exception yields null, so callers must handle a missing factory.
            sslContext.init(null, null, new java.security.SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 返回系统默认的 HostnameVerifier
     */
    public static HostnameVerifier createTrustAllHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
