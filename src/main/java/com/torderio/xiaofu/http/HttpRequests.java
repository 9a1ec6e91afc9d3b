/*
 * Wraps each backend request in a static method that sends it through a shared service from
 * getInstance() (XiaofuApiClient, TestingService or ContentService) and reports the result to an
 * HttpCallback; the privacy commit instead builds its own Retrofit client for a separate base URL.
 * Each method builds its arguments, often a JSON body made with Gson and createJsonBody, enqueues
 * the call and returns before any reply, and some also return the enqueued Call. A transport
 * failure prints its trace and goes to notifyError with code -100, and any HTTP status other than
 * 200 goes to handleErrorResponse. For 200 replies the methods differ: some unwrap Data and treat
 * envelope Code -1 as an error, some only check for a null body, and some pass the body or its
 * Code straight through. So the code and message a caller receives depend on which method it used,
 * and the class keeps no fields of its own.
 */
package com.torderio.xiaofu.http;

import app.account.HttpConfig;
import com.google.gson.Gson;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.DeviceOfflineData;
import com.torderio.xiaofu.bean.DeviceResultBean;
import com.torderio.xiaofu.bean.DimesionIdList;
import com.torderio.xiaofu.bean.EncryptBCCode;
import com.torderio.xiaofu.bean.FaceHetTestResultBean;
import com.torderio.xiaofu.bean.FunctionConfigBean;
import com.torderio.xiaofu.bean.HostesList;
import com.torderio.xiaofu.bean.InviteFlow;
import com.torderio.xiaofu.bean.InvitionCountBean;
import com.torderio.xiaofu.bean.LevelRangesBean;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.ManualUpdateBean;
import com.torderio.xiaofu.bean.PrivacyCheckRequest;
import com.torderio.xiaofu.bean.PrivacyCommitRequest;
import com.torderio.xiaofu.bean.PrivacyCommitResponse;
import com.torderio.xiaofu.bean.RecordsTotals;
import com.torderio.xiaofu.bean.ScoreHiddenBean;
import com.torderio.xiaofu.bean.SearchProductBean;
import com.torderio.xiaofu.bean.SetScoreHiddenResBean;
import com.torderio.xiaofu.bean.SplashTips;
import com.torderio.xiaofu.bean.SurveyTestBean;
import com.torderio.xiaofu.bean.TestRecordBean;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.bean.TestingIdBean;
import com.torderio.xiaofu.bean.TestingTypeBean;
import com.torderio.xiaofu.bean.WomanMasterBean;
import com.torderio.xiaofu.util.AppUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Http Requests
 */

public class HttpRequests extends HttpUtil {

    /**
     * 搜索产品
     *
     * @param content  搜索内容
     * @param callback 回调
     */
    public static void searchProducts(String content, HttpCallback<List<SearchProductBean>> callback) {

        // Builds a one-field JSON object by hand. For content "lip", Gson yields
        // {"searchVal":"lip"}, and createJsonBody turns that text into the request body. Nothing
        // is sent until enqueue runs below.
        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("searchVal", content);
        String params = new Gson().toJson(searchMap);

        RequestBody requestBody = createJsonBody(params);
        // enqueue is asynchronous, so this method returns at once and the outcome arrives only
        // through callback. Searching twice quickly sends two independent requests, and their
        // callbacks may arrive in either order.
        XiaofuApiClient.getInstance()
                .searchProduct(requestBody)
                .enqueue(new Callback<BaseHttpBean<List<SearchProductBean>>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<List<SearchProductBean>>> call, Throwable t) {
                        // onFailure covers calls that never produced a usable HTTP response, such
                        // as a lost connection, a timeout, a cancelled call or a body the
                        // converter could not parse. The trace is printed and the caller gets the
                        // fixed code -100 with the exception's message, which may be null.
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<List<SearchProductBean>>> call, Response<BaseHttpBean<List<SearchProductBean>>> response) {
                        // Only exactly 200 counts as a reply to unwrap. Other 2xx statuses such as
                        // 201 or 204 take the same handleErrorResponse path as 4xx and 5xx
                        // replies, and the error body is not read in this method.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The body is read here without a null check, so this branch relies on
                            // every 200 reply carrying a BaseHttpBean. Code -1 is the only value
                            // treated as a business error. Any other Code, for example 0 or 1, is
                            // reported as success.
                            if (response.body().Code != -1) {
                                // The caller gets the unwrapped Data list rather than the
                                // envelope, always with code 0. Data may still be null or empty if
                                // the server found nothing.
                                callback.onSuccess(response.body().Data, 0, response.body().Message);
                            } else {
                                // On a business error the server's own Code (-1) and Message are
                                // passed on, so the caller can tell this case from the -100 used
                                // for transport failures.
                                notifyError(response.body().Code, response.body().Message, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });
    }

    public static void postPosterContent(String content, String posterId, String platform,
                                         boolean isSurvey, HttpCallback<String> callback) {
        // Four-field JSON body, with isSurvey written as a JSON boolean, for example
        // "survey":true. Gson iterates the HashMap, so key order in the text is not fixed. With
        // Gson's default settings, a map entry whose value is null is left out rather than sent as
        // null.
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("content", content);
        postMap.put("posterId", posterId);
        postMap.put("platform", platform);
        postMap.put("survey", isSurvey);

        String params = new Gson().toJson(postMap);

        RequestBody requestBody = createJsonBody(params);
        XiaofuApiClient.getInstance()
                .sendInvitation(requestBody)
                .enqueue(new Callback<BaseHttpBean<String>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<String>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<String>> call, Response<BaseHttpBean<String>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // This method checks for a missing body instead of checking the
                            // envelope Code. A null body reaches the caller as -100 with a null
                            // message, while a body whose Code is -1 still goes to onSuccess with
                            // its Data and Message.
                            if (response.body() != null) {
                                // The null check on callback guards only this success branch. The
                                // other branches pass callback to notifyError and
                                // handleErrorResponse unchanged.
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body().Data, 0, response.body().Message);
                                }
                            } else {
                                notifyError(-100, null, callback);

                            }
                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    /**
     * 设置测试结果分数隐藏
     *
     * @param callback
     */
    public static void setScoreHidden(final HttpCallback<SetScoreHiddenResBean> callback, String hidden) {
        // The callback parameter comes before the hidden value here, the reverse of most methods
        // in this class. hidden is forwarded to the service as the string given.
        TestingService.getInstance()
                .setScoreHidden(hidden)
                .enqueue(new Callback<SetScoreHiddenResBean>() {
                    @Override
                    public void onFailure(Call<SetScoreHiddenResBean> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<SetScoreHiddenResBean> call, Response<SetScoreHiddenResBean> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // On success the caller gets the whole bean with the HTTP status,
                            // which is 200 on this branch, and response.message(). That is the
                            // HTTP reason phrase, not a server-supplied Message. The body is not
                            // null-checked before it is passed on.
                            callback.onSuccess(response.body(), response.code(), response.message());
                        } else {
                            handleErrorResponse(response, callback);

                        }
                    }
                });
    }

    /**
     * 匿名用户绑定
     */
    public static Call<BaseHttpBean> queryUseHis(String customerId, String useHisId, final HttpCallback<BaseHttpBean> callback) {
        // Both ids go into one JSON object, for example {"userId":"c1","useHisId":"h9"}. If an id
        // is null, Gson's defaults leave its key out.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", customerId);
        map.put("useHisId", useHisId);
        String params = new Gson().toJson(map);

        RequestBody body = HttpUtil.createJsonBody(params);
        // The Call is held in a local so that it can be both enqueued and returned. Retrofit runs
        // a Call only once, so a caller may cancel the returned object but must clone() it to send
        // the same request again.
        final Call<BaseHttpBean> bean = TestingService.getInstance().anonymousBinding(body);
        bean.enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }

            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Here envelope Code -1 is sent to handleErrorResponse with the 200 response,
                    // not to notifyError with the body's Code and Message as in searchProducts.
                    // The caller therefore sees whatever handleErrorResponse derives from a 200
                    // reply.
                    if (response.body().Code != -1) {
                        // Success hands over the whole raw-typed BaseHttpBean with code 0. Callers
                        // must cast Data themselves.
                        callback.onSuccess(response.body(), 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }

                } else {
                    handleErrorResponse(response, callback);
                }
            }
        });
        return bean;
    }

    public static void getCustomerCount(String useHisId, String customerId, final HttpCallback<Integer> callback) {
        // useHisId and customerId are passed as plain call arguments, in the same order as this
        // method's parameters, and no JSON body is built.
        XiaofuApiClient.getInstance().bindCustomer(useHisId, customerId)
                .enqueue(new Callback<BaseHttpBean<Integer>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<Integer>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<Integer>> call, Response<BaseHttpBean<Integer>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    // The Integer in Data goes out with code 0 and a null message.
                                    // Data may be null even though the body exists, so an unboxing
                                    // caller must check for null first.
                                    callback.onSuccess(

                                            response.body().Data, 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    public static Call<BaseHttpBean> uploadFaceOriginal(String customerId, String testingId,
                                                        String faceOriginalUrl, final HttpCallback<BaseHttpBean> callback) {
        // customerId must not be null, because equals is called on it.
        Map<String, Object> map = new HashMap<>();
        // The literal "anonymous" stands for a caller without an account. In that case userId is
        // left out, so the body holds only testingId and faceOriginalUrl. Any other value,
        // including an empty string, is sent as userId.
        if (!customerId.equals("anonymous")) {
            map.put("userId", customerId);
        }
        map.put("testingId", testingId);
        map.put("faceOriginalUrl", faceOriginalUrl);
        String params = new Gson().toJson(map);

        RequestBody body = HttpUtil.createJsonBody(params);
        // The JSON is posted through putHetResults. As with queryUseHis, the Call is enqueued
        // first and then returned, so the returned object can only be cancelled or cloned.
        Call<BaseHttpBean> bean = TestingService.getInstance().putHetResults(body);
        bean.enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }

            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Same envelope rule as queryUseHis: Code -1 goes to handleErrorResponse, and
                    // every other Code succeeds with the whole envelope and its Message.
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body(), 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }

            }
        });
        return bean;
    }

    /**
     * 获取文案列表
     *
     * @param callback
     */
    public static void getStringList(final HttpCallback<ArrayList<String>> callback) {
        // This is the one request in this class that uses ContentService. It takes no arguments
        // from the caller.
        ContentService.getInstance()
                .getRemoteTags()
                .enqueue(new Callback<BaseHttpBean<ArrayList<String>>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<ArrayList<String>>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<ArrayList<String>>> call, Response<BaseHttpBean<ArrayList<String>>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The envelope's own Code is passed as the code argument instead of 0,
                            // and Code -1 is not filtered out. A caller must inspect that argument
                            // to tell a business error from success. The body is read without a
                            // null check.
                            callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                        } else {
                            handleErrorResponse(response, callback);

                        }
                    }
                });
    }

    public static void postTestRecord(String json, String useHisId, final HttpCallback<BaseHttpBean> callback) {
        // json is sent unchanged, so the caller must supply a complete JSON document; nothing here
        // checks or wraps it. useHisId travels as a separate call argument, outside the body.
        XiaofuApiClient.getInstance().saveProductList(HttpUtil.createJsonBody(json), useHisId)
                .enqueue(new Callback<BaseHttpBean>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The envelope Code is not checked. Any present body counts as success
                            // with code 0 and a null message, so the caller reads Code and Message
                            // from the returned BaseHttpBean.
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body(), 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    /**
     * 上传用户测试信息
     *
     * @param json
     * @param useHisId
     * @param callback
     */
    public static void postTestRecordV2(String json, String useHisId, final HttpCallback<BaseHttpBean> callback) {
        // Same request shape and reply handling as postTestRecord, but sent through
        // TestingService.saveProductList instead of XiaofuApiClient.
        TestingService.getInstance().saveProductList(HttpUtil.createJsonBody(json), useHisId)
                .enqueue(new Callback<BaseHttpBean>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body(), 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    public static void postTestRecordV3(String json, String useHisId, final HttpCallback<BaseHttpBean> callback) {
        // Differs from postTestRecordV2 only in calling saveProductRecommend. The reply is treated
        // the same way: a present body succeeds with code 0 and its Code unchecked.
        TestingService.getInstance().saveProductRecommend(HttpUtil.createJsonBody(json), useHisId)
                .enqueue(new Callback<BaseHttpBean>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body(), 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    public static void queryUserStatus(String userId, final HttpCallback<BaseHttpBean> callback) {
        // userId is passed straight to checkHostes. A present body comes back whole with code 0,
        // so any status the server encodes must be read from the returned bean.
        TestingService.getInstance().checkHostes(userId)
                .enqueue(new Callback<BaseHttpBean>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body(), 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    public static void commitPrivacyAgreement(final HttpCallback<PrivacyCommitResponse> callback) {
        // The request is filled from session state. user_id is the logged-in contact id turned
        // into text by concatenation, device_id comes from AppUtil.getOrCreateUuid with the
        // application instance, and four constants are copied from PrivacyCheckRequest, so the
        // commit shares them with the privacy check request. The fields of LoginUserInfoBean.get()
        // and LoginBean.get() are read directly, so both must hold a logged-in session.
        PrivacyCommitRequest privacyCommitRequest = new PrivacyCommitRequest();
        privacyCommitRequest.setUser_id(LoginUserInfoBean.get().contact_id + "");
        privacyCommitRequest.setDevice_id(AppUtil.getOrCreateUuid(BaseApplication.getInstance()));
        privacyCommitRequest.setApp_id(PrivacyCheckRequest.APP_ID);
        privacyCommitRequest.setChannel(PrivacyCheckRequest.CHANNEL);
        privacyCommitRequest.setUser_type(PrivacyCheckRequest.USER_TYPE);
        privacyCommitRequest.setVersion(PrivacyCheckRequest.VERSION);

        String params = new Gson().toJson(privacyCommitRequest);
        RequestBody requestBody = HttpUtil.createJsonBody(params);

        // The privacy endpoint has its own base URL from HttpConfig's network config, which is why
        // this method builds a client instead of using the shared service instances.
        String url = HttpConfig.Companion.getNetworkConfig().getPrivacyUrl();

        // A new OkHttpClient and Retrofit are built for this call only, from the same
        // HttpClientFactory helpers. Retrofit rejects a base URL whose path does not end in '/',
        // so a privacy URL without one makes build() throw IllegalArgumentException before
        // anything is sent.
        OkHttpClient okHttpClient = HttpClientFactory.createOkHttpClient().build();
        Retrofit retrofit = HttpClientFactory.createRetrofitBuilder(okHttpClient)
                .baseUrl(url)
                .build();
        XiaofuApiService xiaofuApiService = retrofit.create(XiaofuApiService.class);
        // The access token is passed as its own argument to commitPrivacy, separately from the
        // JSON body. The reply is a bare PrivacyCommitResponse with no envelope.
        xiaofuApiService.commitPrivacy(LoginBean.get().access_token, requestBody).enqueue(new Callback<PrivacyCommitResponse>() {
            @Override
            public void onResponse(Call<PrivacyCommitResponse> call, Response<PrivacyCommitResponse> response) {
                new StringBuilder().append("HttpUtil -> onResponse -> postNotificationReadCallback : ")
                        .append(response.toString());
                // With a null callback the HTTP reply is dropped here. The onFailure path below
                // has no such check and hands callback to notifyError as is.
                if (callback == null) {
                    return;
                }
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Success passes the PrivacyCommitResponse unchanged, with code 0 and an empty
                    // message. The body is not null-checked.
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

    public static Call<BaseHttpBean<TestRecordBean>> getTestRecord(String type, String testType,
                                                                   int gender, int age,
                                                                   final HttpCallback<TestRecordBean> callback) {
        // type, testType, gender and age are passed as separate call arguments, with gender and
        // age as ints, and no JSON body is built. The Call is returned after enqueue, as in
        // queryUseHis.
        Call<BaseHttpBean<TestRecordBean>> bean = TestingService.getInstance().createAnonymousPregeNo(type, testType, gender, age);
        bean.enqueue(new Callback<BaseHttpBean<TestRecordBean>>() {
            @Override
            public void onFailure(Call<BaseHttpBean<TestRecordBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }

            @Override
            public void onResponse(Call<BaseHttpBean<TestRecordBean>> call, Response<BaseHttpBean<TestRecordBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Code -1 is sent to handleErrorResponse with the 200 response. Any other Code
                    // delivers Data with code 0 and the server Message.
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);

                }

            }
        });
        return bean;
    }

    public static Call<BaseHttpBean<TestRecordBean>> getTestRecordByCustomer(String type, String customerId,
                                                                             String testType, final HttpCallback<TestRecordBean> callback) {

        // Customer-bound counterpart of getTestRecord: createPregeNo takes a customerId instead of
        // gender and age. The envelope handling and the returned Call work the same way.
        Call<BaseHttpBean<TestRecordBean>> bean = TestingService.getInstance().createPregeNo(type, customerId, testType);
        bean.enqueue(new Callback<BaseHttpBean<TestRecordBean>>() {
            @Override
            public void onFailure(Call<BaseHttpBean<TestRecordBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }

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
        });
        return bean;
    }

    public static void getEncryptBCCode(String consultantNo, final HttpCallback<EncryptBCCode> callback) {
        // encryptBcNo returns an EncryptBCCode with no BaseHttpBean wrapper, so the whole body is
        // what the caller receives.
        XiaofuApiClient.getInstance()
                .encryptBcNo(consultantNo)
                .enqueue(new Callback<EncryptBCCode>() {
                    @Override
                    public void onFailure(Call<EncryptBCCode> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<EncryptBCCode> call, Response<EncryptBCCode> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // A null body is reported as -100 with a null message. Otherwise the
                            // bean is delivered with code 0, and its contents are not checked.
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body(), 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });
    }

    public static Call<BaseHttpBean<DeviceResultBean>> getDeviceResult(String id, final HttpCallback<DeviceResultBean> callback) {
        // The fixed string "21,22,23" is sent with every request; only id changes from call to
        // call. The Call is returned after enqueue.
        Call<BaseHttpBean<DeviceResultBean>> bean = XiaofuApiClient.getInstance().getAnalyticalResultDetailV2(id, "21,22,23");
        bean.enqueue(new Callback<BaseHttpBean<DeviceResultBean>>() {
            @Override
            public void onFailure(Call<BaseHttpBean<DeviceResultBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }

            @Override
            public void onResponse(Call<BaseHttpBean<DeviceResultBean>> call, Response<BaseHttpBean<DeviceResultBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Same split as searchProducts: Code -1 goes to notifyError with the server's
                    // Code and Message, and any other Code delivers Data with code 0.
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }

                } else {
                    handleErrorResponse(response, callback);

                }

            }
        });
        return bean;
    }

    public static void getDeviceOfflineData(final HttpCallback<DeviceOfflineData> callback) {
        // No arguments: the request carries nothing from the caller.
        XiaofuApiClient.getInstance()
                .getDeviceOfflineInfo()
                .enqueue(new Callback<BaseHttpBean<DeviceOfflineData>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<DeviceOfflineData>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<DeviceOfflineData>> call, Response<BaseHttpBean<DeviceOfflineData>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    // Success delivers Data with an empty string as the message
                                    // rather than null. A caller that tests the message for null
                                    // sees a difference from most other methods here.
                                    callback.onSuccess(

                                            response.body().Data, 0, "");
                                }
                            } else {
                                notifyError(-100, null, callback);

                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    /**
     * 获取测试项目IDS
     * @param useHisId
     * @param callback
     */
    public static void getDimensionIdList(String useHisId, final HttpCallback<DimesionIdList> callback) {
        // Goes through XiaofuApiClient keyed by useHisId. getDimensionIdListByType below asks
        // TestingService by an int type instead, and both deliver a DimesionIdList.
        XiaofuApiClient.getInstance()
                .getDimensionList(useHisId)
                .enqueue(new Callback<DimesionIdList>() {
                    @Override
                    public void onFailure(Call<DimesionIdList> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<DimesionIdList> call, Response<DimesionIdList> response) {
                        // DimesionIdList is the raw body rather than a BaseHttpBean, so there is
                        // no Code to check. Only a null body is turned into -100.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body(), 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });
    }

    public static void getDimensionIdListByType(int type, final HttpCallback<DimesionIdList> callback) {
        // Same reply handling as getDimensionIdList; only the service and the key passed to
        // getDimensionList differ.
        TestingService.getInstance().getDimensionList(type)
                .enqueue(new Callback<DimesionIdList>() {
                    @Override
                    public void onFailure(Call<DimesionIdList> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<DimesionIdList> call, Response<DimesionIdList> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body(), 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });
    }

    public static Call<BaseHttpBean<FaceHetTestResultBean>> getFaceHetTestResult(String id,
                                                                                 final HttpCallback<FaceHetTestResultBean> callback) {
        // Returns the enqueued Call. As in getDeviceResult, Code -1 is reported through
        // notifyError with the server's Code and Message, not through handleErrorResponse.
        Call<BaseHttpBean<FaceHetTestResultBean>> bean = XiaofuApiClient.getInstance().getFullFaceDetail(id);
        bean.enqueue(new Callback<BaseHttpBean<FaceHetTestResultBean>>() {
            @Override
            public void onFailure(Call<BaseHttpBean<FaceHetTestResultBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }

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
        });
        return bean;
    }

    public static void getFunctionConfig(final HttpCallback<FunctionConfigBean> callback) {
        XiaofuApiClient.getInstance()
                .getFunctionConfig()
                .enqueue(new Callback<BaseHttpBean<FunctionConfigBean>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<FunctionConfigBean>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<FunctionConfigBean>> call, Response<BaseHttpBean<FunctionConfigBean>> response) {
                        // This method checks the most. It requires HTTP 200, then a non-null body,
                        // then a Code other than -1, then a non-null callback. For example, a 200
                        // reply with Code -1 and Message "x" reaches notifyError(-1, "x",
                        // callback), and a 200 reply without a body reaches notifyError(-100,
                        // null, callback).
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (response.body().Code != -1) {
                                    if (callback != null) {
                                        callback.onSuccess(
                                                response.body().Data, 0, response.body().Message);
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
                });

    }

    public static void getLevelRanges(final HttpCallback<List<LevelRangesBean>> callback) {
        // The Data list is delivered with code 0 and a null message. Code is not examined, so a -1
        // envelope still reaches onSuccess with whatever Data holds.
        TestingService.getInstance()
                .getLevelRanges()
                .enqueue(new Callback<BaseHttpBean<List<LevelRangesBean>>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<List<LevelRangesBean>>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<List<LevelRangesBean>>> call, Response<BaseHttpBean<List<LevelRangesBean>>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body().Data, 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    public static void getSplashTips(final HttpCallback<SplashTips> callback) {
        // SplashTips is the raw body, not a BaseHttpBean. Success uses an empty message, as
        // getDeviceOfflineData does.
        XiaofuApiClient.getInstance()
                .fetchSplashTips()
                .enqueue(new Callback<SplashTips>() {
                    @Override
                    public void onFailure(Call<SplashTips> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<SplashTips> call, Response<SplashTips> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body(), 0, "");
                                }
                            } else {
                                notifyError(-100, null, callback);

                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    /**
     * 获取检测记录总数
     *
     * @param period
     * @param memo
     * @param callback
     */
    public static void getRecordsTotals(String period, String memo, final HttpCallback<RecordsTotals> callback) {
        // period and memo are forwarded to getRecords as given, and no JSON body is built.
        TestingService.getInstance()
                .getRecords(period, memo)
                .enqueue(new Callback<BaseHttpBean<RecordsTotals>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<RecordsTotals>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<RecordsTotals>> call, Response<BaseHttpBean<RecordsTotals>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // As in getStringList, the envelope Code goes through as the code
                            // argument and -1 is not filtered. The caller decides success from
                            // that code, and the body is read without a null check.
                            callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    public static Call<BaseHttpBean<TestResultBeanV4>> getTestResultV4(String testingId, final HttpCallback<TestResultBeanV4> callback) {
        // Asks for the result of testingId through getResultFullFace. getTestResultV4Detail below
        // uses getResultXiaoFu and treats the reply the same way. Both return the enqueued Call.
        Call<BaseHttpBean<TestResultBeanV4>> bean = TestingService.getInstance().getResultFullFace(testingId);
        bean.enqueue(new Callback<BaseHttpBean<TestResultBeanV4>>() {
            @Override
            public void onFailure(Call<BaseHttpBean<TestResultBeanV4>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }

            @Override
            public void onResponse(Call<BaseHttpBean<TestResultBeanV4>> call, Response<BaseHttpBean<TestResultBeanV4>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Code -1 goes to handleErrorResponse with the 200 response, as in
                    // queryUseHis. Any other Code yields Data with code 0.
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }
        });
        return bean;
    }

    public static Call<BaseHttpBean<TestResultBeanV4>> getTestResultV4Detail(String testingId, final HttpCallback<TestResultBeanV4> callback) {
        // Only the service method differs from getTestResultV4. The same TestResultBeanV4 type
        // comes back and is unwrapped the same way.
        Call<BaseHttpBean<TestResultBeanV4>> bean = TestingService.getInstance().getResultXiaoFu(testingId);
        bean.enqueue(new Callback<BaseHttpBean<TestResultBeanV4>>() {
            @Override
            public void onFailure(Call<BaseHttpBean<TestResultBeanV4>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }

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
        });
        return bean;
    }

    /**
     * 获取测试结果分数隐藏设置
     *
     * @param callback
     */
    public static void getScoreHidden(final HttpCallback<ScoreHiddenBean> callback) {
        // Read-side counterpart of setScoreHidden. The raw ScoreHiddenBean is delivered with HTTP
        // status 200 and the HTTP reason phrase, and the body is not null-checked.
        TestingService.getInstance()
                .getScoreHidden()
                .enqueue(new Callback<ScoreHiddenBean>() {
                    @Override
                    public void onFailure(Call<ScoreHiddenBean> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<ScoreHiddenBean> call, Response<ScoreHiddenBean> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            callback.onSuccess(response.body(), response.code(), response.message());
                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });
    }

    /**
     * 获取调查问卷内容
     *
     * @param testingId
     */
    public static void getSurveyTest(String testingId, final HttpCallback<SurveyTestBean> callback) {
        // testingId is the only input. The reply is passed on the same way as in getRecordsTotals:
        // Data, the envelope Code and Message, with no -1 filter.
        TestingService.getInstance()
                .getSurveyBean(testingId)
                .enqueue(new Callback<BaseHttpBean<SurveyTestBean>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<SurveyTestBean>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<SurveyTestBean>> call, Response<BaseHttpBean<SurveyTestBean>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });
    }

    public static void getTestRecordsPage(String customerId, int pageNo, int pageSize, final HttpCallback<List<TestRecordsBeanV3>> callback) {
        // pageNo and pageSize are forwarded unchanged without bounds checks, so 0 or negative
        // values reach the server as given.
        TestingService.getInstance()
                .getTestRecordsByCustomer(customerId, pageNo, pageSize)
                .enqueue(new Callback<BaseHttpBean<List<TestRecordsBeanV3>>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<List<TestRecordsBeanV3>>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<List<TestRecordsBeanV3>>> call, Response<BaseHttpBean<List<TestRecordsBeanV3>>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Code -1 goes to notifyError with the server's Code and Message.
                            // Otherwise Data is delivered as received, so an empty page may arrive
                            // as an empty list or as null.
                            if (response.body().Code != -1) {
                                callback.onSuccess(response.body().Data, 0, response.body().Message);
                            } else {
                                notifyError(response.body().Code, response.body().Message, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });
    }

    /**
     * 查询测试记录
     *
     * @param pageSize
     * @param pageNo
     * @param typeName
     * @param period
     * @param memo
     * @param isCreateTimeDesc
     */
    public static Call<BaseHttpBean<List<TestRecordsBeanV3>>> queryTestRecords(int pageSize, int pageNo, String typeName, String period, String memo, boolean isCreateTimeDesc, final HttpCallback<List<TestRecordsBeanV3>> callback) {
        // pageSize comes before pageNo in this signature, the reverse of getTestRecordsPage, so
        // swapping them at a call site compiles silently. typeName, period, memo and
        // isCreateTimeDesc are forwarded unchanged, and the Call is returned after enqueue.
        Call<BaseHttpBean<List<TestRecordsBeanV3>>> bean = TestingService.getInstance()
                .getTestRecords(pageSize, pageNo, typeName, period, memo, isCreateTimeDesc);
        bean.enqueue(new Callback<BaseHttpBean<List<TestRecordsBeanV3>>>() {
            @Override
            public void onFailure(Call<BaseHttpBean<List<TestRecordsBeanV3>>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }

            @Override
            public void onResponse(Call<BaseHttpBean<List<TestRecordsBeanV3>>> call, Response<BaseHttpBean<List<TestRecordsBeanV3>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Same rule as getTestRecordsPage: Code -1 goes to notifyError, and any other
                    // Code delivers Data with code 0.
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }

                } else {
                    handleErrorResponse(response, callback);
                }
            }
        });
        return bean;
    }

    public static Call<BaseHttpBean<TestingTypeBean>> getTestingType(String testingId, final HttpCallback<TestingTypeBean> callback) {
        // Returns the enqueued Call for this testingId. The envelope rule below is stricter than
        // in the other methods.
        Call<BaseHttpBean<TestingTypeBean>> bean = TestingService.getInstance().getTestType(testingId);
        bean.enqueue(new Callback<BaseHttpBean<TestingTypeBean>>() {
            @Override
            public void onFailure(Call<BaseHttpBean<TestingTypeBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }

            @Override
            public void onResponse(Call<BaseHttpBean<TestingTypeBean>> call, Response<BaseHttpBean<TestingTypeBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Only Code 0 counts as success here. A reply with Code 1 would succeed in
                    // getTestResultV4, but in this method it goes to handleErrorResponse, just as
                    // -1 does.
                    if (response.body().Code == 0) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);

                }
            }
        });
        return bean;
    }

    /**
     * 获取女神列表
     *
     * @param pageIndex
     */
    public static void getHostesList(String pageIndex, String useHisId, final HttpCallback<List<HostesList>> callback) {
        // pageIndex is forwarded as text together with the fixed string "10" as the second
        // argument. Every request sends that same value, and callers cannot change it.
        TestingService.getInstance().getHostesInvitation(pageIndex, "10", useHisId)
                .enqueue(new Callback<BaseHttpBean<List<HostesList>>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<List<HostesList>>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<List<HostesList>>> call, Response<BaseHttpBean<List<HostesList>>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Only a null body is treated as an error. The Data list is delivered
                            // with code 0 and the envelope Code unchecked.
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body().Data, 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    public static void submitJson(String json, final HttpCallback<BaseHttpBean> callback) {
        // json is posted unchanged to shareHostesContent. A present reply envelope is returned
        // whole with code 0, so the caller reads its Code and Message.
        TestingService.getInstance().shareHostesContent(HttpUtil.createJsonBody(json))
                .enqueue(new Callback<BaseHttpBean>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body(), 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    /**
     * 获取邀请总数
     *
     * @param callback
     */
    public static void getInvitationCount(final HttpCallback<InvitionCountBean> callback) {
        // No arguments. Data is delivered with code 0 and a null message, and a null body becomes
        // -100.
        TestingService.getInstance().getInvitationCount()
                .enqueue(new Callback<BaseHttpBean<InvitionCountBean>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<InvitionCountBean>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<InvitionCountBean>> call, Response<BaseHttpBean<InvitionCountBean>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body().Data, 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    /**
     * 获取邀请流程
     *
     * @param userId
     * @param inviteLogId
     * @param id
     * @param callback
     */
    public static void getInviteFlow(String userId, String inviteLogId, String id, final HttpCallback<List<InviteFlow>> callback) {
        // userId, inviteLogId and id are forwarded in this order. The Data list is delivered with
        // code 0 and a null message.
        TestingService.getInstance().getInviteFlow(userId, inviteLogId, id)
                .enqueue(new Callback<BaseHttpBean<List<InviteFlow>>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<List<InviteFlow>>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<List<InviteFlow>>> call, Response<BaseHttpBean<List<InviteFlow>>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body().Data, 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    public static void checkManualUpdate(int oldVersion, final HttpCallback<ManualUpdateBean> callback) {
        // oldVersion is sent as an int. Data comes back unchanged with code 0 and may be null, so
        // the caller must handle a missing ManualUpdateBean.
        TestingService.getInstance().getManualUpdate(oldVersion)
                .enqueue(new Callback<BaseHttpBean<ManualUpdateBean>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<ManualUpdateBean>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<ManualUpdateBean>> call, Response<BaseHttpBean<ManualUpdateBean>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body().Data, 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

    public static void getWomanMaster(String userId, String phone, final HttpCallback<WomanMasterBean> callback) {
        // userId and phone are both forwarded to getMasterAtlasData. A present body succeeds with
        // its Data, and its Code is not checked.
        TestingService.getInstance().getMasterAtlasData(userId, phone)
                .enqueue(new Callback<BaseHttpBean<WomanMasterBean>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<WomanMasterBean>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<WomanMasterBean>> call, Response<BaseHttpBean<WomanMasterBean>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body().Data, 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);

                        }
                    }
                });

    }

    public static void updateUseHis(String json, String useHisId, final HttpCallback<BaseHttpBean> callback) {
        // Posts the caller's JSON for useHisId through submitShowConfig. A present body succeeds
        // whole with code 0 and its Code unchecked, as in postTestRecord.
        XiaofuApiClient.getInstance().submitShowConfig(HttpUtil.createJsonBody(json), useHisId)
                .enqueue(new Callback<BaseHttpBean>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if (callback != null) {
                                    callback.onSuccess(

                                            response.body(), 0, null);
                                }
                            } else {
                                notifyError(-100, null, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);

                        }
                    }
                });
    }

    /**
     * 创建测试ID
     *
     * @param body
     * @param callback
     */
    public static Call<BaseHttpBean<TestingIdBean>> createTestingId(RequestBody body, final HttpCallback<TestingIdBean> callback) {
        // Takes a prepared RequestBody instead of building JSON, so the caller chooses its content
        // and media type. The Call is returned after enqueue.
        Call<BaseHttpBean<TestingIdBean>> bean = TestingService.getInstance().putDistinguishV4(body);
        bean.enqueue(new Callback<BaseHttpBean<TestingIdBean>>() {
            @Override
            public void onFailure(Call<BaseHttpBean<TestingIdBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }

            @Override
            public void onResponse(Call<BaseHttpBean<TestingIdBean>> call, Response<BaseHttpBean<TestingIdBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Code -1 goes to handleErrorResponse with the 200 response. Any other Code
                    // delivers the TestingIdBean from Data with code 0.
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);

                }

            }
        });
        return bean;
    }

}
