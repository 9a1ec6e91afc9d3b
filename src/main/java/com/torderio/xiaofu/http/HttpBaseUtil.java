/*
 * Wraps the app's HTTP endpoints in static helpers that each enqueue one Retrofit request and turn
 * its outcome into calls on an HttpCallback. Requests go through TestingService, XiaofuApiClient,
 * ContentService or, for commitPrivacy, a Retrofit instance built for that one call; request
 * bodies are JSON strings, often built from a map with Gson, wrapped by the inherited
 * createJsonBody. Non-200 responses mostly go to the inherited handleErrorResponse, and each
 * onFailure reports code -100 through notifyError. A 200 is judged per method: by a null body, by
 * a body Code of -1, by a Code equal to 0, or not at all. Methods that return their Call let the
 * caller cancel it; the class keeps no fields, and the access token is read from LoginBean only
 * when a request starts.
 */
package com.torderio.xiaofu.http;

import androidx.annotation.NonNull;
import com.google.gson.Gson;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.DeviceResultBean;
import com.torderio.xiaofu.bean.DimesionIdList;
import com.torderio.xiaofu.bean.EncryptBCCode;
import com.torderio.xiaofu.bean.FaceHetTestResultBean;
import com.torderio.xiaofu.bean.ForWordDetialBean;
import com.torderio.xiaofu.bean.FunctionConfigBean;
import com.torderio.xiaofu.bean.HostesList;
import com.torderio.xiaofu.bean.InvitationCountBean;
import com.torderio.xiaofu.bean.InviteFlow;
import com.torderio.xiaofu.bean.InvitionCountBean;
import com.torderio.xiaofu.bean.LevelRangesBean;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.ManualUpdateBean;
import com.torderio.xiaofu.bean.OfflineSaleDetailBean;
import com.torderio.xiaofu.bean.OfflineSaleUploadBean;
import com.torderio.xiaofu.bean.PrivacyCheckRequest;
import com.torderio.xiaofu.bean.PrivacyCommitRequest;
import com.torderio.xiaofu.bean.PrivacyCommitResponse;
import com.torderio.xiaofu.bean.ProductInfoBean;
import com.torderio.xiaofu.bean.RecordInitialBean;
import com.torderio.xiaofu.bean.RecordsTotals;
import com.torderio.xiaofu.bean.SearchProductBean;
import com.torderio.xiaofu.bean.SplashTips;
import com.torderio.xiaofu.bean.SurveyTestBean;
import com.torderio.xiaofu.bean.TestRecordBean;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.bean.TestingIdBean;
import com.torderio.xiaofu.bean.TestingTypeBean;
import com.torderio.xiaofu.bean.WomanMasterBean;
import com.torderio.xiaofu.bean.allapp.TorderioApp;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import app.account.HttpConfig;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static-only helper: every method enqueues a request and returns at once, so results reach the
 * HttpCallback later on Retrofit's callback thread, never before the method returns. Error
 * reporting is shared through notifyError and handleErrorResponse from HttpUtil, so a change to
 * how errors reach callers belongs there rather than in the many copies of the handling below.
 */
@NBSInstrumented
public class HttpBaseUtil extends HttpUtil {

    /**
     * 获取女主信息
     */
    public static void getWomanMaster(String userId, String phone,
                                      final HttpCallback<WomanMasterBean> callback) {
        // Passes userId and phone to getMasterAtlasData and hands the caller only the Data part of
        // the envelope. The callback may be null: a 200 with a body then does nothing, while the
        // error paths still go through notifyError or handleErrorResponse with that null callback.
        TestingService.getInstance().getMasterAtlasData(userId, phone).enqueue(new Callback<BaseHttpBean<WomanMasterBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<WomanMasterBean>> call, Response<BaseHttpBean<WomanMasterBean>> response) {
                // A 200 with no body is reported as -100 with a null message, the same code
                // onFailure uses, so a failure whose exception has no message looks identical to
                // an empty body. On success the code is always 0 and the message null, whatever
                // the server put in Code and Message.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, callback);
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(response.body().Data, 0, null);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            // Retrofit calls onFailure when no usable response arrives: network errors, a
            // cancelled call, or a body its converter cannot turn into the expected type. All of
            // these reach the caller as code -100 with the exception's message.
            @Override
            public void onFailure(Call<BaseHttpBean<WomanMasterBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * @description:保存invitationCount信息
     */
    public static void submitInvitationCount(HashMap<String, String> map1) {

        // The map's keys and values are both strings, so every entry becomes a JSON string field,
        // e.g. a count of 5 must already be "5" here.
        String dataJson = new Gson().toJson(map1);
        RequestBody body = createJsonBody(dataJson);
        // Takes no callback, so the caller learns nothing about the outcome; the response is
        // ignored whatever its status, and a transport failure is still passed to notifyError, but
        // with a null callback.
        XiaofuApiClient.getService().submitInvitationCount(body).enqueue(new Callback<BaseHttpBean<InvitationCountBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<InvitationCountBean>> call, Response<BaseHttpBean<InvitationCountBean>> response) {

            }

            @Override
            public void onFailure(Call<BaseHttpBean<InvitationCountBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), null);
            }
        });
    }

    /**
     * Posts the caller's JSON string as-is, with useHisId, to saveProductList on XiaofuApiClient.
     * The whole envelope goes to onSuccess with code 0 rather than just Data, so the caller must
     * read Code itself: a body with Code -1 still arrives as a success.
     */
    public static void submitJsonRecord(String json, String useHisId, final HttpCallback<BaseHttpBean> baseHttpCallback) {
        RequestBody body = createJsonBody(json);
        XiaofuApiClient.getInstance().saveProductList(body, useHisId).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, baseHttpCallback);
                        return;
                    }
                    if (baseHttpCallback != null) {
                        baseHttpCallback.onSuccess(response.body(), 0, null);
                    }
                } else {
                    handleErrorResponse(response, baseHttpCallback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), baseHttpCallback);
            }
        });
    }

    /**
     * 创建检测
     */
    public static Call<BaseHttpBean<TestingIdBean>> createTesting(RequestBody body, final HttpCallback<TestingIdBean> callback) {
        // Posts the prepared body to putDistinguishV4. The returned Call can be cancelled by the
        // caller; Retrofit then calls onFailure, so a cancelled request still reaches the callback
        // as error -100 unless the caller stops listening.
        Call<BaseHttpBean<TestingIdBean>> call = TestingService.getInstance().putDistinguishV4(body);
        call.enqueue(new Callback<BaseHttpBean<TestingIdBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<TestingIdBean>> call, Response<BaseHttpBean<TestingIdBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Only a body Code of exactly -1 counts as failure: Code 0 and Code 3 both
                    // reach onSuccess with the Data, code 0 and the server's Message. On -1 the
                    // response goes to handleErrorResponse just like a non-200. Neither the body
                    // nor the callback is null-checked here, so both must be non-null for this
                    // path.
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<TestingIdBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
        return call;
    }

    /**
     * 上传原图
     */
    public static Call<BaseHttpBean> uploadFaceOriginal(String customerId, String testingId, String faceOriginalUrl, final HttpCallback<BaseHttpBean> callback) {
        // The customerId parameter is sent under the JSON key userId, so the body looks like
        // {"userId":customerId,"testingId":testingId,"faceOriginalUrl":faceOriginalUrl}; renaming
        // the parameter must not change that key.
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", customerId);
        param.put("testingId", testingId);
        param.put("faceOriginalUrl", faceOriginalUrl);
        // Posts to putHetResults and reports the whole envelope, not its Data, using the same Code
        // -1 rule as createTesting.
        Call<BaseHttpBean> call = TestingService.getInstance().putHetResults(createJsonBody(new Gson().toJson(param)));
        call.enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body(), 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
        return call;
    }

    /**
     * 上传线下销售数据
     */
    public static void uploadOfflineSale(OfflineSaleUploadBean offlineSaleRequest, final HttpCallback<String> callback) {
        // The request bean is passed straight to the service method rather than turned into a JSON
        // string with createJsonBody, so its wire form depends on the converter the service uses.
        XiaofuApiClient.getService().uploadOfflineSale(offlineSaleRequest).enqueue(new Callback<BaseHttpBean<String>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<String>> call, Response<BaseHttpBean<String>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        // Unlike createTesting, a Code of -1 goes to notifyError with the server's
                        // own Code and Message, so the caller sees -1 and the server's text
                        // instead of whatever handleErrorResponse derives.
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<String>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * 更新检测记录的结果
     */
    public static Call<BaseHttpBean<RecordInitialBean>> updateRecordResult(String recordId, String result, String picUrl,
                                                                           String customerId, final HttpCallback<RecordInitialBean> callback) {
        // Passes the four strings positionally to updateRecordResult and applies the same Code -1
        // rule as createTesting. The result type RecordInitialBean is the same one
        // getRecordInitial returns, so both can feed the same screen state.
        Call<BaseHttpBean<RecordInitialBean>> call = XiaofuApiClient.getService().updateRecordResult(recordId, result, picUrl, customerId);
        call.enqueue(new Callback<BaseHttpBean<RecordInitialBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<RecordInitialBean>> call, Response<BaseHttpBean<RecordInitialBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<RecordInitialBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
        return call;
    }

    public static Call<BaseHttpBean<FaceHetTestResultBean>> updateFaceHetResult(String recordId, String result, String picUrl,
                                                                                String customerId,
                                                                                final HttpCallback<FaceHetTestResultBean> callback) {
        // Same flow as updateRecordResult, but the service's updateFaceHetResult returns a
        // FaceHetTestResultBean, the type getFaceHetTestResult also yields.
        Call<BaseHttpBean<FaceHetTestResultBean>> call = XiaofuApiClient.getService().updateFaceHetResult(recordId, result, picUrl, customerId);
        call.enqueue(new Callback<BaseHttpBean<FaceHetTestResultBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<FaceHetTestResultBean>> call, Response<BaseHttpBean<FaceHetTestResultBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<FaceHetTestResultBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
        return call;
    }

    /**
     * Posts the caller's JSON with useHisId to saveProductRecommend on TestingService. The whole
     * envelope is reported with code 0 and a null message, and a null callback is tolerated on the
     * success path.
     */
    public static void submitUseHisJson(String json, String useHisId, final HttpCallback<BaseHttpBean> baseHttpCallback) {
        RequestBody body = createJsonBody(json);
        TestingService.getInstance().saveProductRecommend(body, useHisId).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, baseHttpCallback);
                        return;
                    }
                    if (baseHttpCallback != null) {
                        baseHttpCallback.onSuccess(response.body(), 0, null);
                    }
                } else {
                    handleErrorResponse(response, baseHttpCallback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), baseHttpCallback);
            }
        });
    }

    /**
     * Goes through TestingService.saveProductList, unlike its neighbour submitJsonForUseHis, which
     * uses XiaofuApiClient.
     */
    public static void submitJsonWithUseHis(String json, String useHisId, final HttpCallback<BaseHttpBean> baseHttpCallback) {
        // Takes the same JSON and useHisId as submitJsonRecord; which of the two a caller picks
        // decides which service receives the list, since the response handling is identical.
        RequestBody body = createJsonBody(json);
        TestingService.getInstance().saveProductList(body, useHisId).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, baseHttpCallback);
                        return;
                    }
                    if (baseHttpCallback != null) {
                        baseHttpCallback.onSuccess(response.body(), 0, null);
                    }
                } else {
                    handleErrorResponse(response, baseHttpCallback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), baseHttpCallback);
            }
        });
    }

    public static void submitJsonForUseHis(String json, String useHisId, final HttpCallback<BaseHttpBean> baseHttpCallback) {
        RequestBody body = createJsonBody(json);
        // Posts the JSON and useHisId to submitShowConfig; handling matches submitJsonRecord, so
        // Code -1 in the body is not treated as an error here.
        XiaofuApiClient.getInstance().submitShowConfig(body, useHisId).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, baseHttpCallback);
                        return;
                    }
                    if (baseHttpCallback != null) {
                        baseHttpCallback.onSuccess(response.body(), 0, null);
                    }
                } else {
                    handleErrorResponse(response, baseHttpCallback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), baseHttpCallback);
            }
        });
    }

    /**
     * Wraps the search text as {"searchVal":content} before posting it to searchProduct.
     */
    public static void searchProducts(String content, final HttpCallback<List<SearchProductBean>> callback) {
        HashMap<String, String> param = new HashMap<>();
        param.put("searchVal", content);
        XiaofuApiClient.getInstance().searchProduct(createJsonBody(new Gson().toJson(param))).enqueue(new Callback<BaseHttpBean<List<SearchProductBean>>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<List<SearchProductBean>>> call, Response<BaseHttpBean<List<SearchProductBean>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Code -1 goes to notifyError with the server's Code and Message; any other
                    // Code hands the product list to onSuccess with code 0. The body and callback
                    // must be non-null on this path.
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<List<SearchProductBean>>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * The map holds Object values so that isSurvey is written by Gson as a JSON boolean, e.g.
     * {"survey":true}, not the string "true"; the other three fields stay strings.
     */
    public static void postPoster(String content, String posterId, String platform,
                                  boolean isSurvey, final HttpCallback<String> callback) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("content", content);
        param.put("posterId", posterId);
        param.put("platform", platform);
        param.put("survey", isSurvey);
        XiaofuApiClient.getInstance().sendInvitation(createJsonBody(new Gson().toJson(param))).enqueue(new Callback<BaseHttpBean<String>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<String>> call, Response<BaseHttpBean<String>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // This method checks for a null body and a null callback but not for Code -1,
                    // so a server-side failure with a body still reaches onSuccess, carrying the
                    // server's Message.
                    if (response.body() == null) {
                        notifyError(-100, null, callback);
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<String>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * Same request bean as uploadOfflineSale but sent to uploadOfflineSaleResult.
     */
    public static void uploadOfflineSaleResult(OfflineSaleUploadBean offlineSaleRequest, final HttpCallback<String> callback) {
        XiaofuApiClient.getService().uploadOfflineSaleResult(offlineSaleRequest).enqueue(new Callback<BaseHttpBean<String>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<String>> call, Response<BaseHttpBean<String>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        // When StringUtil.isEmpty judges Data empty, an empty string is passed
                        // instead, so the callback receives "" rather than the raw Data value.
                        callback.onSuccess(StringUtil.isEmpty(response.body().Data) ? "" : response.body().Data, 0, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<String>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void getUseHisCount(String useHisId, String customerId, final HttpCallback<Integer> baseHttpCallback) {
        // Passes useHisId and customerId to bindCustomer and reports the Integer in Data with code
        // 0 and a null message; the Integer itself may be null if the server omits it.
        XiaofuApiClient.getInstance().bindCustomer(useHisId, customerId).enqueue(new Callback<BaseHttpBean<Integer>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<Integer>> call, Response<BaseHttpBean<Integer>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, baseHttpCallback);
                        return;
                    }
                    if (baseHttpCallback != null) {
                        baseHttpCallback.onSuccess(response.body().Data, 0, null);
                    }
                } else {
                    handleErrorResponse(response, baseHttpCallback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<Integer>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), baseHttpCallback);
            }
        });
    }

    public static void getItemById(String id, final HttpCallback<BaseHttpBean> baseHttpCallback) {
        // Reports the whole envelope and forwards the server's Code and Message instead of 0 and
        // null, so the caller decides what a Code means.
        XiaofuApiClient.getService().getItemById(id).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(@NonNull Call<BaseHttpBean> call, @NonNull Response<BaseHttpBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Unlike most methods here, a 200 with no body goes to handleErrorResponse
                    // rather than to notifyError with -100.
                    if (response.body() == null) {
                        handleErrorResponse(response, baseHttpCallback);
                        return;
                    }
                    if (baseHttpCallback != null) {
                        baseHttpCallback.onSuccess(response.body(), response.body().Code, response.body().Message);
                    }
                } else {
                    handleErrorResponse(response, baseHttpCallback);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseHttpBean> call, @NonNull Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), baseHttpCallback);
            }
        });
    }

    public static void getUserStatus(String userId, final HttpCallback<BaseHttpBean> baseHttpCallback) {
        // Passes userId to checkHostes and reports the whole envelope with code 0; the result must
        // be read from the envelope's fields.
        TestingService.getInstance().checkHostes(userId).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, baseHttpCallback);
                        return;
                    }
                    if (baseHttpCallback != null) {
                        baseHttpCallback.onSuccess(response.body(), 0, null);
                    }
                } else {
                    handleErrorResponse(response, baseHttpCallback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), baseHttpCallback);
            }
        });
    }

    /**
     * Builds a new Retrofit instance on every call, pointed at the current environment's privacyUrl,
     * instead of using TestingService or XiaofuApiClient. The access token is read from LoginBean
     * at call time and passed explicitly to commitPrivacy.
     */
    public static void commitPrivacy(final HttpCallback<PrivacyCommitResponse> callback) {

        // The request carries the logged-in user's contact id, this device's id and fixed app
        // values, then is serialised with Gson and wrapped as a JSON body.
        PrivacyCommitRequest request = new PrivacyCommitRequest();
        // The empty-string prefix turns the contact id into text, e.g. 1024 becomes "1024".
        request.setUser_id("" + LoginUserInfoBean.get().contact_id);
        request.setDevice_id(AppUtil.getDeviceId(BaseApplication.getInstance()));
        // App id, channel, user type and version are taken from PrivacyCheckRequest's constants,
        // so the commit and the privacy check describe the same app; changing one side alone would
        // make them disagree.
        request.setApp_id(PrivacyCheckRequest.APP_ID);
        request.setChannel(PrivacyCheckRequest.CHANNEL);
        request.setUser_type(PrivacyCheckRequest.USER_TYPE);
        request.setVersion(PrivacyCheckRequest.VERSION);
        String data = new Gson().toJson(request);

        RequestBody requestBody = createJsonBody(data);
        // The base URL is read from HttpConfig each time, so a switch of network environment
        // applies to the next commit without any rebuilt singleton.
        String baseUrl = HttpConfig.Companion.getNetworkConfig().getPrivacyUrl();
        OkHttpClient.Builder okHttpBuilder = HttpClientFactory.createOkHttpClient();
        // client is built through the network monitoring agent
        Retrofit retrofit = HttpClientFactory.createRetrofitBuilder(!(okHttpBuilder instanceof OkHttpClient.Builder) ? okHttpBuilder.build()
                : NBSOkHttp3Instrumentation.builderInit(okHttpBuilder)).baseUrl(baseUrl).build();
        // The interface is XiaofuApiService, the same one the shared clients use, only bound to
        // the privacy base URL.
        XiaofuApiService privacyApi = retrofit.create(XiaofuApiService.class);
        privacyApi.commitPrivacy(LoginBean.get().access_token, requestBody).enqueue(new Callback<PrivacyCommitResponse>() {
            @Override
            public void onResponse(Call<PrivacyCommitResponse> call, Response<PrivacyCommitResponse> response) {
                new StringBuilder().append("HttpUtil -> onResponse -> postNotificationReadCallback : ").append(response.toString());
                // A null callback returns before the status is checked, so with no callback even a
                // non-200 does not reach handleErrorResponse; onFailure, however, still calls
                // notifyError.
                if (callback == null) {
                    return;
                }
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // The body is passed as it came, possibly null, with code 0 and an empty
                    // message; the response is not wrapped in BaseHttpBean, so there is no Code to
                    // check.
                    callback.onSuccess(response.body(), 0, "");
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<PrivacyCommitResponse> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });

    }

    public static void getInvitationCount(final HttpCallback<InvitionCountBean> baseHttpCallback) {
        // Reads the same getInvitationCount endpoint as getInvitionCount; the difference is that
        // this one passes the server's Message on success while getInvitionCount passes null.
        TestingService.getInstance().getInvitationCount().enqueue(new Callback<BaseHttpBean<InvitionCountBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<InvitionCountBean>> call, Response<BaseHttpBean<InvitionCountBean>> response) {

                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, baseHttpCallback);
                        return;
                    }

                    if (baseHttpCallback != null) {
                        baseHttpCallback.onSuccess(response.body().Data, 0, response.body().Message);
                    }
                } else {
                    handleErrorResponse(response, baseHttpCallback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<InvitionCountBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), baseHttpCallback);
            }
        });
    }

    public static Call<BaseHttpBean<TestRecordBean>> getTestRecord(String type, String customerId, String testType,
                                                                   final HttpCallback<TestRecordBean> callback) {
        // Passes type, customerId and testType to createPregeNo and returns the Call for
        // cancelling; Code -1 goes to handleErrorResponse, any other Code to onSuccess with code
        // 0.
        Call<BaseHttpBean<TestRecordBean>> call = TestingService.getInstance().createPregeNo(type, customerId, testType);
        call.enqueue(new Callback<BaseHttpBean<TestRecordBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<TestRecordBean>> call, Response<BaseHttpBean<TestRecordBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<TestRecordBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
        return call;
    }

    public static void addTestRecord(String memo, String type, String customerId,
                                     final HttpCallback<TestRecordBean> callback) {
        // Passes memo, type and customerId to addTestRecord. A null body goes to
        // handleErrorResponse, and on success the server's Code and Message are forwarded with
        // Data, so a Code of -1 arrives in onSuccess.
        XiaofuApiClient.getService().addTestRecord(memo, type, customerId).enqueue(new Callback<BaseHttpBean<TestRecordBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseHttpBean<TestRecordBean>> call, @NonNull Response<BaseHttpBean<TestRecordBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        handleErrorResponse(response, callback);
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseHttpBean<TestRecordBean>> call, @NonNull Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void getEncryptBarcode(String consultantNo, final HttpCallback<EncryptBCCode> baseHttpCallback) {
        // The response type EncryptBCCode is not wrapped in BaseHttpBean, so the whole decoded
        // object is handed over with code 0 and there is no server Code to test.
        XiaofuApiClient.getInstance().encryptBcNo(consultantNo).enqueue(new Callback<EncryptBCCode>() {
            @Override
            public void onResponse(Call<EncryptBCCode> call, Response<EncryptBCCode> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, baseHttpCallback);
                        return;
                    }
                    if (baseHttpCallback != null) {
                        baseHttpCallback.onSuccess(response.body(), 0, null);
                    }
                } else {
                    handleErrorResponse(response, baseHttpCallback);
                }
            }

            @Override
            public void onFailure(Call<EncryptBCCode> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), baseHttpCallback);
            }
        });
    }


    public static Call<BaseHttpBean<DeviceResultBean>> getDeviceResult(String id, final HttpCallback<DeviceResultBean> callback) {

        // The second argument is always the same fixed comma-separated string; only the id varies
        // between calls.
        Call<BaseHttpBean<DeviceResultBean>> call = XiaofuApiClient.getInstance().getAnalyticalResultDetailV2(id, "21,22,23");
        call.enqueue(new Callback<BaseHttpBean<DeviceResultBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<DeviceResultBean>> call, Response<BaseHttpBean<DeviceResultBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Code -1 becomes notifyError with the server's values; the body and callback
                    // must be non-null here.
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<DeviceResultBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
        return call;
    }

    public static void getDimensionIds(String useHisId, final HttpCallback<DimesionIdList> baseHttpCallback) {
        // Looks the dimension list up by useHisId through XiaofuApiClient; getDimensionIdsByType
        // gets the same unwrapped DimesionIdList by an int type through TestingService.
        XiaofuApiClient.getInstance().getDimensionList(useHisId).enqueue(new Callback<DimesionIdList>() {
            @Override
            public void onResponse(Call<DimesionIdList> call, Response<DimesionIdList> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, baseHttpCallback);
                        return;
                    }
                    if (baseHttpCallback != null) {
                        baseHttpCallback.onSuccess(response.body(), 0, null);
                    }
                } else {
                    handleErrorResponse(response, baseHttpCallback);
                }
            }

            @Override
            public void onFailure(Call<DimesionIdList> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), baseHttpCallback);
            }
        });
    }

    public static void getDimensionIdsByType(int type, final HttpCallback<DimesionIdList> baseHttpCallback) {
        // Same handling as getDimensionIds, a null body giving -100 and a null callback being
        // skipped, but the lookup key is an int type.
        TestingService.getInstance().getDimensionList(type).enqueue(new Callback<DimesionIdList>() {
            @Override
            public void onResponse(Call<DimesionIdList> call, Response<DimesionIdList> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, baseHttpCallback);
                        return;
                    }
                    if (baseHttpCallback != null) {
                        baseHttpCallback.onSuccess(response.body(), 0, null);
                    }
                } else {
                    handleErrorResponse(response, baseHttpCallback);
                }
            }

            @Override
            public void onFailure(Call<DimesionIdList> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), baseHttpCallback);
            }
        });
    }

    /**
     * 获取检测初始数据
     */
    public static Call<BaseHttpBean<RecordInitialBean>> getRecordInitial(String id, final HttpCallback<RecordInitialBean> callback) {

        // Returns the Call for cancelling; Code -1 goes to notifyError with the server's Code and
        // Message, every other Code to onSuccess with code 0.
        Call<BaseHttpBean<RecordInitialBean>> call = XiaofuApiClient.getService().getRecordInitial(id);
        call.enqueue(new Callback<BaseHttpBean<RecordInitialBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<RecordInitialBean>> call, Response<BaseHttpBean<RecordInitialBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<RecordInitialBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
        return call;
    }

    public static Call<BaseHttpBean<FaceHetTestResultBean>> getFaceHetTestResult(String id, final HttpCallback<FaceHetTestResultBean> callback) {
        // Fetches the FaceHetTestResultBean through getFullFaceDetail with the same Code -1 rule
        // as getRecordInitial.
        Call<BaseHttpBean<FaceHetTestResultBean>> call = XiaofuApiClient.getInstance().getFullFaceDetail(id);
        call.enqueue(new Callback<BaseHttpBean<FaceHetTestResultBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<FaceHetTestResultBean>> call, Response<BaseHttpBean<FaceHetTestResultBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<FaceHetTestResultBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
        return call;
    }

    /**
     * 获取功能配置
     */
    public static void getFunctionConfig(final HttpCallback<FunctionConfigBean> callback) {
        Call<BaseHttpBean<FunctionConfigBean>> call = XiaofuApiClient.getInstance().getFunctionConfig();
        call.enqueue(new Callback<BaseHttpBean<FunctionConfigBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<FunctionConfigBean>> call, Response<BaseHttpBean<FunctionConfigBean>> response) {
                // Checks body, Code and callback in turn, the only method here that guards all
                // three: null body gives -100, Code -1 gives the server's Code and Message, and a
                // null callback only skips onSuccess.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        if (response.body().Code != -1) {
                            if (callback != null) {
                                callback.onSuccess(response.body().Data, 0, response.body().Message);
                            }
                        } else {
                            notifyError(response.body().Code, response.body().Message, callback);
                        }
                    } else {
                        notifyError(-100, null, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<FunctionConfigBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * 获取邀约信息
     */
    public static void getInvitationStats(final HttpCallback<InvitationCountBean> callback) {
        // Gets InvitationCountBean through XiaofuApiClient, a different type and service from
        // getInvitationCount's InvitionCountBean; Code -1 becomes notifyError with the server's
        // values.
        Call<BaseHttpBean<InvitationCountBean>> call = XiaofuApiClient.getService().getInvitationStats();
        call.enqueue(new Callback<BaseHttpBean<InvitationCountBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<InvitationCountBean>> call, Response<BaseHttpBean<InvitationCountBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<InvitationCountBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * 获取等级范围
     */
    public static void getLevelRanges(final HttpCallback<List<LevelRangesBean>> callback) {
        // Reports the list in Data with code 0 and a null message; Code is not checked, so a
        // failing server Code with a body still arrives as a success.
        TestingService.getInstance().getLevelRanges().enqueue(new Callback<BaseHttpBean<List<LevelRangesBean>>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<List<LevelRangesBean>>> call, Response<BaseHttpBean<List<LevelRangesBean>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, callback);
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(response.body().Data, 0, null);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<List<LevelRangesBean>>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * 获取app列表
     */
    public static void getTorderioApps(final HttpCallback<List<TorderioApp>> callback) {
        // Any 200 is treated as success with no null or Code check, so the body and the callback
        // must be non-null; this is why getProductByBarcode passes an empty callback rather than
        // null.
        Call<BaseHttpBean<List<TorderioApp>>> call = XiaofuApiClient.getService().getTorderioApps();
        call.enqueue(new Callback<BaseHttpBean<List<TorderioApp>>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<List<TorderioApp>>> call, Response<BaseHttpBean<List<TorderioApp>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, 0, response.body().Message);
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<List<TorderioApp>>> call, Throwable t) {
                // Unlike the other handlers, this one prints no stack trace and substitutes an
                // empty message when the throwable is null.
                notifyError(-100, t != null ? t.getMessage() : "", callback);
            }
        });
    }

    /**
     * 获取启动页面弹框信息
     */
    public static void getSplashTips(final HttpCallback<SplashTips> callback) {
        // SplashTips is not wrapped in BaseHttpBean, so the decoded object goes to onSuccess as-is
        // with code 0 and an empty message rather than null.
        Call<SplashTips> call = XiaofuApiClient.getInstance().fetchSplashTips();
        call.enqueue(new Callback<SplashTips>() {
            @Override
            public void onResponse(Call<SplashTips> call, Response<SplashTips> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, callback);
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(response.body(), 0, "");
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<SplashTips> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void getOfflineSaleDetail(String id, final HttpCallback<OfflineSaleDetailBean> baseHttpCallback) {
        // Code -1 goes to notifyError with the server's Code and Message; any other Code hands
        // over Data with code 0. Body and callback must be non-null.
        XiaofuApiClient.getService().getOfflineSaleDetail(id).enqueue(new Callback<BaseHttpBean<OfflineSaleDetailBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<OfflineSaleDetailBean>> call, Response<BaseHttpBean<OfflineSaleDetailBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        baseHttpCallback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, baseHttpCallback);
                    }
                } else {
                    handleErrorResponse(response, baseHttpCallback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<OfflineSaleDetailBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), baseHttpCallback);
            }
        });
    }

    public static void getProductByBarcode(String barcode, final HttpCallback<ProductInfoBean> baseHttpCallback) {
        // Starts two independent requests: the barcode lookup and a getTorderioApps call. Neither
        // waits for the other, and the product result reaches the callback whenever its own
        // response arrives.
        XiaofuApiClient.getService().getProductByBarcode(barcode).enqueue(new Callback<BaseHttpBean<ProductInfoBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<ProductInfoBean>> call, Response<BaseHttpBean<ProductInfoBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Any 200 is a success: Data, possibly null when no product matches, goes to
                    // onSuccess with code 0 and no Code check.
                    baseHttpCallback.onSuccess(response.body().Data, 0, response.body().Message);
                } else {
                    handleErrorResponse(response, baseHttpCallback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<ProductInfoBean>> call, Throwable t) {
                notifyError(-100, t != null ? t.getMessage() : "", baseHttpCallback);
            }
        });
        // also requests the app list, ignoring its result
        getTorderioApps(new HttpCallback<List<TorderioApp>>() {
            // All three handlers are empty, so success, error and log-out from the app-list
            // request have no effect; the object is needed because getTorderioApps calls its
            // callback without a null check.
            @Override
            public void onSuccess(@NonNull List<TorderioApp> baseHttpBean, int code, String message) {

            }

            @Override
            public void onError(@NonNull HttpErrorBean baseHttpBean) {

            }

            @Override
            public void onLogOut() {

            }
        });
    }

    /**
     * 获取记录统计
     */
    public static void getRecordsTotals(String period, String memo, final HttpCallback<RecordsTotals> callback) {
        // Passes period and memo to getRecords. On a 200 the server's Code goes to onSuccess
        // unchanged, so a Code of -1 still arrives there and callers must check the code argument
        // themselves.
        TestingService.getInstance().getRecords(period, memo).enqueue(new Callback<BaseHttpBean<RecordsTotals>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<RecordsTotals>> call, Response<BaseHttpBean<RecordsTotals>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<RecordsTotals>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void getSearchKeywords(final HttpCallback<ArrayList<String>> callback) {
        // Goes through ContentService, not TestingService or XiaofuApiClient. On any 200 the
        // server's Data, Code and Message are forwarded unchanged.
        ContentService.getInstance().getRemoteTags().enqueue(new Callback<BaseHttpBean<ArrayList<String>>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<ArrayList<String>>> call, Response<BaseHttpBean<ArrayList<String>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<ArrayList<String>>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * 获取检测结果v4
     */
    public static Call<BaseHttpBean<TestResultBeanV4>> getTestResultV4(String testingId, final HttpCallback<TestResultBeanV4> callback) {
        // Fetches through getResultFullFace; getTestResultByTesting has identical handling but
        // calls getResultXiaoFu, so the two differ only in the endpoint. Code -1 goes to
        // handleErrorResponse.
        Call<BaseHttpBean<TestResultBeanV4>> call = TestingService.getInstance().getResultFullFace(testingId);
        call.enqueue(new Callback<BaseHttpBean<TestResultBeanV4>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<TestResultBeanV4>> call, Response<BaseHttpBean<TestResultBeanV4>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<TestResultBeanV4>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
        return call;
    }

    public static Call<BaseHttpBean<TestResultBeanV4>> getTestResultByTesting(String testingId, final HttpCallback<TestResultBeanV4> callback) {
        // Same as getTestResultV4 apart from the endpoint: returns the Call for cancelling and
        // sends Code -1 to handleErrorResponse, other codes to onSuccess with code 0.
        Call<BaseHttpBean<TestResultBeanV4>> call = TestingService.getInstance().getResultXiaoFu(testingId);
        call.enqueue(new Callback<BaseHttpBean<TestResultBeanV4>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<TestResultBeanV4>> call, Response<BaseHttpBean<TestResultBeanV4>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<TestResultBeanV4>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
        return call;
    }

    /**
     * 获取问卷检测结果
     */
    public static void getSurveyTest(String testingId, final HttpCallback<SurveyTestBean> callback) {
        // On a 200 the server's Data, Code and Message are forwarded unchanged, so a Code of -1 is
        // delivered through onSuccess and must be handled by the caller.
        TestingService.getInstance().getSurveyBean(testingId).enqueue(new Callback<BaseHttpBean<SurveyTestBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<SurveyTestBean>> call, Response<BaseHttpBean<SurveyTestBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<SurveyTestBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * 获取检测记录
     */
    public static void getTestRecordsPage(String customerId, int pageNo, int pageSize, final HttpCallback<List<TestRecordsBeanV3>> callback) {
        // Takes pageNo before pageSize and passes them in that order with customerId;
        // queryTestRecords takes pageSize first, so mixing the two orders at a call site would
        // swap page number and size.
        TestingService.getInstance().getTestRecordsByCustomer(customerId, pageNo, pageSize).enqueue(new Callback<BaseHttpBean<List<TestRecordsBeanV3>>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<List<TestRecordsBeanV3>>> call, Response<BaseHttpBean<List<TestRecordsBeanV3>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<List<TestRecordsBeanV3>>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });

    }

    /**
     * 获取检测记录
     */
    public static Call<BaseHttpBean<List<TestRecordsBeanV3>>> queryTestRecords(int pageSize, int pageNo, String typeName,
                                                                               String period, String memo, boolean isCreateTimeDesc,
                                                                               final HttpCallback<List<TestRecordsBeanV3>> callback) {
        // Note the argument order pageSize, pageNo, unlike getTestRecordsPage; isCreateTimeDesc is
        // passed through as a boolean with typeName, period and memo.
        Call<BaseHttpBean<List<TestRecordsBeanV3>>> call = TestingService.getInstance()
                .getTestRecords(pageSize, pageNo, typeName, period, memo, isCreateTimeDesc);
        call.enqueue(new Callback<BaseHttpBean<List<TestRecordsBeanV3>>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<List<TestRecordsBeanV3>>> call, Response<BaseHttpBean<List<TestRecordsBeanV3>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Code -1 goes to notifyError with the server's values; the list reaches
                    // onSuccess with code 0 otherwise. Body and callback must be non-null.
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<List<TestRecordsBeanV3>>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
        return call;
    }

    /**
     * 获取检测的类型
     */
    public static Call<BaseHttpBean<TestingTypeBean>> getTestingType(String testingId,
                                                                     final HttpCallback<TestingTypeBean> callback) {
        Call<BaseHttpBean<TestingTypeBean>> call = TestingService.getInstance().getTestType(testingId);
        call.enqueue(new Callback<BaseHttpBean<TestingTypeBean>>() {

            @Override
            public void onResponse(Call<BaseHttpBean<TestingTypeBean>> call, Response<BaseHttpBean<TestingTypeBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Stricter than the other methods: only a Code of exactly 0 is a success, so
                    // Code 2 goes to handleErrorResponse here, whereas createTesting would report
                    // it as success.
                    if (response.body().Code == 0) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<TestingTypeBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
        return call;
    }

    /**
     * 获取女主列表，每页10条
     */
    public static void getHostessList(String pageIndex, String useHisId,
                                      final HttpCallback<List<HostesList>> callback) {
        // The page size is fixed at the string "10"; pageIndex is passed through as given, with
        // useHisId, to getHostesInvitation.
        TestingService.getInstance().getHostesInvitation(pageIndex, "10", useHisId).enqueue(new Callback<BaseHttpBean<List<HostesList>>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<List<HostesList>>> call, Response<BaseHttpBean<List<HostesList>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, callback);
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(response.body().Data, 0, null);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<List<HostesList>>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void submitJsonBody(String json, final HttpCallback<BaseHttpBean> callback) {
        RequestBody body = createJsonBody(json);
        // Posts the caller's raw JSON to shareHostesContent; the whole envelope is reported with
        // code 0 and a null message, and a null callback is skipped on success.
        TestingService.getInstance().shareHostesContent(body).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, callback);
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(response.body(), 0, null);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * 获取邀约信息
     */
    public static void getInvitionCount(final HttpCallback<InvitionCountBean> callback) {
        // Same endpoint and handling as getInvitationCount except that onSuccess gets a null
        // message instead of the server's Message.
        TestingService.getInstance().getInvitationCount().enqueue(new Callback<BaseHttpBean<InvitionCountBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<InvitionCountBean>> call, Response<BaseHttpBean<InvitionCountBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, callback);
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(response.body().Data, 0, null);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<InvitionCountBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void getForwordDetail(final HttpCallback<ForWordDetialBean> callback) {
        // The access token is read from LoginBean when the request starts and passed explicitly;
        // the result type is not wrapped, so the whole object goes to onSuccess.
        XiaofuApiClient.getService().getForwordDetail(LoginBean.get().access_token).enqueue(new Callback<ForWordDetialBean>() {
            @Override
            public void onResponse(Call<ForWordDetialBean> call, Response<ForWordDetialBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, callback);
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(response.body(), 0, null);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<ForWordDetialBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void getInviteFlows(String userId, String inviteLogId, String id, final HttpCallback<List<InviteFlow>> callback) {
        // Passes userId, inviteLogId and id to getInviteFlow and reports the list in Data; a null
        // body gives -100 and a null callback is tolerated on success.
        TestingService.getInstance().getInviteFlow(userId, inviteLogId, id).enqueue(new Callback<BaseHttpBean<List<InviteFlow>>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<List<InviteFlow>>> call, Response<BaseHttpBean<List<InviteFlow>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, callback);
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(response.body().Data, 0, null);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<List<InviteFlow>>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void checkManualUpdate(int oldVersion, final HttpCallback<ManualUpdateBean> callback) {
        // Passes the current version number as an int to getManualUpdate; the Data it returns goes
        // to the callback with code 0 and no Code check, so the caller decides whether an update
        // applies.
        TestingService.getInstance().getManualUpdate(oldVersion).enqueue(new Callback<BaseHttpBean<ManualUpdateBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<ManualUpdateBean>> call, Response<BaseHttpBean<ManualUpdateBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() == null) {
                        notifyError(-100, null, callback);
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(response.body().Data, 0, null);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<ManualUpdateBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

}
