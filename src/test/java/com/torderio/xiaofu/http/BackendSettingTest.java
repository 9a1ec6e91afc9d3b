/*
 * Checks the start-up network config that ConfigFactory builds for China. With the backend setting
 * present, every URL in it must lead to the test backend's server. Without the setting, the hosts
 * stay as written. The first test also logs in through the built API root, using the token it
 * returns for a signed-in route, and checks the status codes for a missing token and an unknown
 * path. The second test checks the path that a root-relative tracking request reaches.
 */
package com.torderio.xiaofu.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.config.networkConfig.BackendHost;
import com.torderio.xiaofu.config.networkConfig.NetworkConfigBean;
import com.torderio.xiaofu.jobs.JobTestBase;

import org.junit.Test;

import java.lang.reflect.Field;

import app.account.ConfigFactory;
import app.account.HttpConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The start-up network config: every host NetworkConfigProvider builds for CN answers from the one setting's server, whatever its path. */
public class BackendSettingTest extends JobTestBase {
    /**
     * Sends a bare GET and attaches a Bearer header only when a token is given, so the same helper
     * covers both signed-in and anonymous calls.
     */
    private static Response call(String url, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(url);
        if (token != null) {
            b.header("Authorization", "Bearer " + token);
        }
        return new OkHttpClient().newCall(b.build()).execute();
    }

    @Test
    public void everyCnHostAnswersFromTheServerAndLogsIn() throws Exception {
        NetworkConfigBean config = ConfigFactory.Factory.createNetworkConfig(EnvironmentEnum.DEV, CountryEnum.CN);
        // Reads every declared field reflectively, so a host added to the bean later is checked
        // without changing this loop; only String values starting with http count as hosts.
        for (Field f : NetworkConfigBean.class.getDeclaredFields()) {
            f.setAccessible(true);
            Object url = f.get(config);
            if (url instanceof String && ((String) url).startsWith("http")) {
                assertTrue(f.getName() + " = " + url, ((String) url).contains(backend.url().substring(7) + "/"));
            }
        }
        // The original host is kept twice: before an @ in front of the server, and again as the
        // first path segment, so the server can still tell which host a request was meant for.
        assertEquals("http://skinanalyzer-api-cn-dev.sa-cn.example@" + backend.url().substring(7)
                + "/skinanalyzer-api-cn-dev.sa-cn.example/", config.getApiRootUrl());

        String json = "{\"login_name\":\"demo\",\"password\":\"demo1234\",\"password_type\":\"PASSWORD\"}";
        Request login = new Request.Builder().url(config.getApiRootUrl() + "v1/public/clients/sa/tokens")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response r = new OkHttpClient().newCall(login).execute()) {
            JsonObject body = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // This code is the one in the JSON body, not the HTTP status.
            assertEquals(200, body.get("code").getAsInt());
            String token = body.getAsJsonObject("data").get("access_token").getAsString();
            try (Response r2 = call(config.getApiRootUrl() + "v1/consultant", token)) {
                JsonObject consultant = JsonParser.parseString(r2.body().string()).getAsJsonObject();
                assertEquals("100001", consultant.get("consultantId").getAsString());
            }
            // a signed-in route wants a token; a path the server doesn't have is not found, token or not
            try (Response r3 = call(config.getApiRootUrl() + "v1/consultant", null);
                 Response r4 = call(config.getApiRootUrl() + "v1/no-such-route", null);
                 Response r5 = call(config.getApiRootUrl() + "v1/no-such-route", token)) {
                assertEquals(401, r3.code());
                assertEquals(404, r4.code());
                assertEquals(404, r5.code());
            }
        }
    }

    @Test
    public void aPathWrittenFromTheRootKeepsItsHost() throws Exception {
        // the token beacon is @GET("/") on the tracking host
        assertEquals(200, TrackingClient.getInstance().trackToken("test").execute().code());
        JsonObject beacon = backend.beacons().get(backend.beacons().size() - 1);
        // The tracking URL's path, minus a trailing slash, must match the beacon's recorded path,
        // so a route written as "/" stays under the host's path segment instead of falling back to
        // the server root.
        assertEquals(new java.net.URI(HttpConfig.Companion.getNetworkConfig().getTrackingUrl()).getPath().replaceAll("/$", ""),
                beacon.get("path").getAsString());
    }

    @Test
    public void withoutTheSettingTheHostsStayAsWritten() {
        // The setting is a system property; clearing it makes createNetworkConfig return the https
        // hosts exactly as written.
        System.clearProperty(BackendHost.SETTING);
        NetworkConfigBean prod = ConfigFactory.Factory.createNetworkConfig(EnvironmentEnum.PROD, CountryEnum.CN);
        assertEquals("https://skinanalyzer-api-cn-prod.sa-cn.example/", prod.getApiRootUrl());
        assertEquals("https://behavior.shop-cn.example", prod.getTrackingUrl());
        NetworkConfigBean uat = ConfigFactory.Factory.createNetworkConfig(EnvironmentEnum.UAT, CountryEnum.CN);
        assertEquals("https://uat-behavior.shop-cn.example", uat.getTrackingUrl());
    }
}
