/*
 * Endpoint URLs and form field names for the cloud API. Every URL in Urls is built from BASE_URL.
 * Params holds the keys AnalysisTask puts into the signed form, plus keys for the secret,
 * dimensions, bucket URL and access token.
 */
package com.calsalio.skinanalysis.sdk.util;

public class ApiConstants {

    public static class Urls {

        public static final String BASE_URL = "https://openapi.vendor.example";

        public static final String TOKEN_URL = BASE_URL + "/v1/app/open/cloud/token";

        public static final String ANALYSIS_URL = BASE_URL + "/app/it/photo/chairdressing/skintest/sdk/analysis";
    }

    /**
     * AnalysisTask's TreeMap sorts these keys alphabetically, which fixes their order in the
     * signature string.
     */
    public static class Params {

        public static final String APP_ID = "appId";

        public static final String APP_SECRET = "appSecret";

        public static final String IMAGE_URL = "imageUrl";

        public static final String TIMESTAMP = "timestamp";

        public static final String APP_TYPE = "appType";

        public static final String DEVICE_MAC = "deviceMac";

        public static final String AUTH_MSG = "authMsg";

        public static final String SIGN = "sign";

        public static final String DIMENSIONS = "dimensions";

        public static final String BUCKET_URL = "bucketUrl";

        public static final String ACCESS_TOKEN = "accessToken";
    }
}
