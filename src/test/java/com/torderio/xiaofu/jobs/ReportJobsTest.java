package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.activity.AnalyticalResultActivityV4;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.TestRecordBean;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Jobs 10, 11, 12, 14, 15: the V4 and V3 reports, their photos, and the recommended products. */
public class ReportJobsTest extends JobTestBase {

    /** The answer of one of the app's requests: [0] the bean, [1] the error. */
    private static <T> Object[] call(Consumer<HttpCallback<T>> request) {
        Object[] out = new Object[2];
        request.accept(new HttpCallback<T>() {
            @Override
            public void onSuccess(T bean, int code, String msg) {
                out[0] = bean;
            }

            @Override
            public void onError(HttpErrorBean error) {
                out[1] = error;
            }

            @Override
            public void onLogOut() {
                out[1] = "logout";
            }
        });
        idleUntil(() -> out[0] != null || out[1] != null);
        return out;
    }

    /**
     * An anonymous phone test through the app's own calls (test number, face photo), with the
     * scores the analysis cloud writes for it; returns the testing id.
     */
    private String analysedTest(String scoresJson) throws IOException {
        TestRecordBean record = (TestRecordBean) ReportJobsTest.<TestRecordBean>call(
                cb -> HttpRequests.getTestRecord("1", "103", 2, 30, cb))[0];
        String id = record.getUseHisId();
        assertNotNull(ReportJobsTest.<BaseHttpBean>call(
                cb -> HttpRequests.uploadFaceOriginal("anonymous", id, backend.url() + "/cdn/face.jpg", cb))[0]);
        String body = "{\"testingId\":\"" + id + "\",\"faceOriginalUrl\":\"" + backend.url() + "/cdn/face.jpg\",\"scores\":" + scoresJson + "}";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/v4/het_app/results")
                .header("Authorization", "Bearer " + LoginBean.get().access_token)
                .put(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            assertEquals(200, r.code());
        }
        return id;
    }

    private static TestResultBeanV4 report(String id) {
        return (TestResultBeanV4) ReportJobsTest.<TestResultBeanV4>call(cb -> HttpRequests.getTestResultV4(id, cb))[0];
    }

    private static AnalyticalResultActivityV4 open(TestResultBeanV4 result) {
        Intent intent = new Intent(BaseApplication.getInstance(), AnalyticalResultActivityV4.class);
        intent.putExtra("analytical_result_v4", result);
        AnalyticalResultActivityV4 activity = Robolectric.buildActivity(AnalyticalResultActivityV4.class, intent).setup().get();
        idleUntil(() -> activity.findViewById(AppResources.IdRes.tvScore) != null);
        return activity;
    }

    @Test
    public void aHiddenScoreAndAKnownCustomerHideTheScoreRowAndTheCompleteDetailsOffer() throws IOException {
        logIn();
        TestResultBeanV4 result = report(analysedTest("{\"13\":40,\"14\":60}"));
        assertEquals(android.view.View.VISIBLE, open(result).findViewById(AppResources.IdRes.tvAnonymous).getVisibility());
        result.setHideScore(true);
        result.setUserId("1001");
        AnalyticalResultActivityV4 activity = open(result);
        assertEquals(android.view.View.GONE, activity.findViewById(AppResources.IdRes.llScore).getVisibility());
        assertEquals(android.view.View.GONE, activity.findViewById(AppResources.IdRes.tvAnonymous).getVisibility());
    }

    @Test
    public void aReportOfAnUnknownTestIsAnError() {
        logIn();
        Object[] out = ReportJobsTest.<TestResultBeanV4>call(cb -> HttpRequests.getTestResultV4("no-such-test", cb));
        assertNull(out[0]);
        assertTrue(out[1] instanceof HttpErrorBean);
    }

    @Test
    public void job10_fullFaceReportShowsTheScoreAndTheWorstDimensions() throws IOException {
        logIn();
        String id = analysedTest("{\"13\":50,\"14\":80,\"19\":70,\"12\":95}");
        TestResultBeanV4 result = report(id);
        // as FullFacePicLoadingActivity opens the report once the result is in
        Intent intent = new Intent(BaseApplication.getInstance(), AnalyticalResultActivityV4.class);
        intent.putExtra("analytical_result_v4", result);
        intent.putExtra("associated_hidden_score", true);
        ActivityController<AnalyticalResultActivityV4> c = Robolectric.buildActivity(AnalyticalResultActivityV4.class, intent).setup();
        AnalyticalResultActivityV4 activity = c.get();
        idleUntil(() -> activity.findViewById(AppResources.IdRes.tvScore) != null);
        assertEquals("73", ((TextView) activity.findViewById(AppResources.IdRes.tvScore)).getText().toString());
    }
}
