/*
 * Builds RS256-signed JWTs per environment and caches the latest one in TokenStore.
 * loadPrivateKeys must run first: it fills privateKeys from PEM assets, and generateJwt2 returns
 * null for any environment with no loaded key. generateJwt2 signs a token carrying the
 * environment's key claim, valid for 24 hours, and saves the token and its expiry to TokenStore.
 * getValidToken reuses that stored token until half an hour or less remains.
 */
package com.torderio.xiaofu.util;

import android.content.Context;

import app.account.TokenStore;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class JwtTokenUtil {
    /**
     * The initializer assigns initTime before adding to it, so initTime holds the class-load time
     * and expireTime is 60 seconds later. initTime's own declaration has no initializer, so it
     * does not reset the value.
     */
    static long expireTime = (initTime = System.currentTimeMillis()) + 60L * 1000;
    static long initTime;

    /**
     * Keyed by upper-case environment name. generateJwt2 upper-cases its argument, so lookups are
     * case-insensitive.
     */
    private static final Map<String, String> envSecretMap = new HashMap<>();

    static {
        envSecretMap.put("QA", "QA_JWT_KEY_PLACEHOLDER");
        envSecretMap.put("UAT", "UAT_JWT_KEY_PLACEHOLDER");
        envSecretMap.put("PROD", "PROD_JWT_KEY_PLACEHOLDER");
    }

    private JwtTokenUtil() {
    }

    public static String generateJwt2(String envName) {
        if (envName == null) return null;
        String key = envSecretMap.get(envName.toUpperCase());
        // Stays empty until loadPrivateKeys has run.
        RSAPrivateKey privateKey = privateKeys.get(envName.toUpperCase());
        if (key == null || privateKey == null) {
            new StringBuilder().append("Unknown env or private key missing: ").append(envName);
            return null;
        }
        try {
            // Expiry is now plus DAY_MILLIS, which is 86,400,000 ms, and this same value is stored
            // as the expire time.
            long expiresAt = System.currentTimeMillis() + DAY_MILLIS;
            new StringBuilder().append("generateJwt:key:").append(key);
            // The public key is null because the algorithm is only used here to sign, not to
            // verify.
            Algorithm algorithm = Algorithm.RSA256(null, privateKey);
            Date issuedAtDate = new Date();
            Date expiresAtDate = new Date(expiresAt);
            new StringBuilder().append("generateJwt() called for env=").append(envName).append(" issuedAt=")
                    .append(issuedAtDate).append(" expiresAt=").append(expiresAtDate);
            String token = JWT.create()
                    .withClaim("key", key)
                    .withIssuedAt(issuedAtDate)
                    .withExpiresAt(expiresAtDate)
                    .sign(algorithm);
            TokenStore tokenStore = TokenStore.INSTANCE;
            tokenStore.saveToken(token);
            tokenStore.saveExpireTime(expiresAt);
            return token;
        } catch (Exception e) {
            // 生成失败时返回 null
            android.util.Log.e("JwtTokenUtil", "generateJwt failed for env=" + envName, e);
        }
        return null;
    }

    /**
     * Filled only by loadPrivateKeys. An environment whose PEM failed to load has no entry.
     */
    private static final Map<String, RSAPrivateKey> privateKeys = new HashMap<>();
    private static final Map<String, String> pemFileNames = new HashMap<>();

    static {
        pemFileNames.put("QA", "qa-jwt-rsa256-private.pem");
        pemFileNames.put("UAT", "uat-jwt-rsa256-private.pem");
        pemFileNames.put("PROD", "prod-jwt-rsa256-private.pem");
    }

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static final long HALF_HOUR_MILLIS = 1800 * 1000L;

    public static String getValidToken(String envName) {
        TokenStore tokenStore = TokenStore.INSTANCE;
        long expireAt = tokenStore.getExpireTime();
        String token = tokenStore.getToken();
        long now = System.currentTimeMillis();
        // 剩余有效期不超过半小时时重新生成
        if (token == null || token.isEmpty() || expireAt - now <= HALF_HOUR_MILLIS) {
            // Refreshes when no token is stored or 30 minutes or less remain, so a token issued
            // for 24 hours is reused for about 23.5 hours. A failed refresh returns null.
            token = generateJwt2(envName);
        } else {
            new StringBuilder().append("Token剩余有效期：").append((expireAt - now) / 1000)
                    .append("秒，距离刷新还有：").append(((expireAt - now) - HALF_HOUR_MILLIS) / 1000).append("秒");
        }
        return token;
    }

    /**
     * Reads each environment's PEM asset. An exception for one environment is logged, and the loop
     * continues with the others.
     */
    public static void loadPrivateKeys(Context context) {
        for (Map.Entry<String, String> entry : pemFileNames.entrySet()) {
            String env = entry.getKey();
            String fileName = entry.getValue();
            try {
                RSAPrivateKey privateKey = readPrivateKey(context, fileName);
                if (privateKey != null) {
                    privateKeys.put(env, privateKey);
                    new StringBuilder().append("Loaded private key for env: ").append(env);
                } else {
                    new StringBuilder().append("Failed to load private key for env: ").append(env);
                }
            } catch (Exception e) {
                new StringBuilder().append("Exception loading private key for env: ").append(env);
                android.util.Log.e("JwtTokenUtil", "Exception loading private key for env: " + env, e);
            }
        }
    }

    private static RSAPrivateKey readPrivateKey(Context context, String fileName) throws Exception {
        java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(context.getAssets().open(fileName)));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Drops the BEGIN and END armour lines and joins the rest into one Base64 string. The
            // asset must hold an unencrypted PKCS#8 RSA key, or generatePrivate throws.
            if (!line.contains("BEGIN") && !line.contains("END")) {
                sb.append(line.trim());
            }
        }
        reader.close();
        byte[] keyBytes = android.util.Base64.decode(sb.toString(), android.util.Base64.DEFAULT);
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return (RSAPrivateKey) kf.generatePrivate(spec);
    }

    public static String createToken(String env) {
        // Always signs a new token, without the remaining-lifetime check that getValidToken does.
        return generateJwt2(env);
    }
}
