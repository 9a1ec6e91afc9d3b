package com.mk.push;

/**
 * Entry point of the push module: holds the configuration in use and the hooks through which the
 * host app hands in its access token and hears about push tokens.
 */
public class MKPushManager {
    private static final MKPushManager INSTANCE = new MKPushManager();

    public PushConfig pushConfig;
    public AccessTokenHandler accessTokenHandler;
    private TokenListener tokenListener;
    private AuthTokenListener authTokenListener;

    public static MKPushManager getInstance() {
        return INSTANCE;
    }

    public TokenListener getTokenListener() {
        return tokenListener;
    }

    public AuthTokenListener getAuthTokenListener() {
        return authTokenListener;
    }

    public interface AccessTokenHandler {
        String getAccessToken();
    }

    public interface TokenListener {
        void onToken(String token, String type);
    }

    public interface AuthTokenListener {
        void onRefreshToken(String type, String token);
    }
}
