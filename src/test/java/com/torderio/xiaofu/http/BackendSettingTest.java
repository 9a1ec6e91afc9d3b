package com.torderio.xiaofu.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.config.networkConfig.BackendHost;
import com.torderio.xiaofu.config.networkConfig.NetworkConfigBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.file.Paths;

import app.account.ConfigFactory;
import app.account.CountryConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.backend.Backend;

/** The start-up network config: every host NetworkConfigProvider builds for CN answers from the one setting's server. */
@RunWith(RobolectricTestRunner.class)
public class BackendSettingTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(Paths.get("stubs/backend/data")).start(0);
        System.setProperty(BackendHost.SETTING, backend.url());
        CountryConfig.Config.applyCountry(CountryEnum.CN);
    }

    @After
    public void stopBackend() {
        System.clearProperty(BackendHost.SETTING);
        backend.stop();
    }

    @Test
    public void everyCnHostPointsAtTheServerAndLogsIn() throws Exception {
        NetworkConfigBean config = ConfigFactory.Factory.createNetworkConfig(EnvironmentEnum.DEV, CountryEnum.CN);
        for (Field f : NetworkConfigBean.class.getDeclaredFields()) {
            f.setAccessible(true);
            Object url = f.get(config);
            if (url instanceof String && ((String) url).startsWith("http")) {
                assertTrue(f.getName() + " = " + url, ((String) url).startsWith(backend.url() + "/"));
            }
        }
        assertEquals(backend.url() + "/skinanalyzer-api-cn-dev.sa-cn.example/", config.getApiRootUrl());
        assertEquals(backend.url() + "/one-gateway-api-v2-dev.sa-cn.example/", config.getDevicesApiUrl());

        String json = "{\"login_name\":\"demo\",\"password\":\"demo1234\",\"password_type\":\"PASSWORD\"}";
        Request login = new Request.Builder().url(config.getApiRootUrl() + "v1/public/clients/sa/tokens")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response r = new OkHttpClient().newCall(login).execute()) {
            JsonObject body = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals(200, body.get("code").getAsInt());
            String token = body.getAsJsonObject("data").get("access_token").getAsString();
            Request me = new Request.Builder().url(config.getApiRootUrl() + "v1/consultant")
                    .header("Authorization", "Bearer " + token).build();
            try (Response r2 = new OkHttpClient().newCall(me).execute()) {
                JsonObject consultant = JsonParser.parseString(r2.body().string()).getAsJsonObject();
                assertEquals("100001", consultant.get("consultantId").getAsString());
            }
        }
    }

    @Test
    public void withoutTheSettingTheHostsStayAsWritten() {
        System.clearProperty(BackendHost.SETTING);
        NetworkConfigBean prod = ConfigFactory.Factory.createNetworkConfig(EnvironmentEnum.PROD, CountryEnum.CN);
        assertEquals("https://skinanalyzer-api-cn-prod.sa-cn.example/", prod.getApiRootUrl());
        assertEquals("https://behavior.shop-cn.example", prod.getTrackingUrl());
        NetworkConfigBean uat = ConfigFactory.Factory.createNetworkConfig(EnvironmentEnum.UAT, CountryEnum.CN);
        assertEquals("https://uat-behavior.shop-cn.example", uat.getTrackingUrl());
    }
}
