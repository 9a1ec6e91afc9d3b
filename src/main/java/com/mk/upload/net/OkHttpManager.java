package com.mk.upload.net;

import java.io.IOException;
import java.net.URL;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The upload module's HTTP client: asks the upload service for presigned URLs. */
public final class OkHttpManager {
    private static OkHttpManager instance;
    final OkHttpClient client = new OkHttpClient();

    public static synchronized OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    /** Posts json to url with headers; the caller reads and closes the response. */
    public Response requstPost(URL url, Headers headers, String json) throws IOException {
        Request request = new Request.Builder().url(url).headers(headers)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        return client.newCall(request).execute();
    }
}
