/*
 * Wraps the app's Retrofit endpoints in static helpers that enqueue requests and turn the outcome
 * into HttpCallback calls: onSuccess with data, code and message, onError with an HttpErrorBean,
 * or onLogOut. The usual path runs like this. An HTTP 200 is checked for an in-band Code of -1.
 * Other statuses go to handleErrorResponse, which maps 401 to onLogOut and otherwise reads a code
 * and message from the body or error body. Transport failures go to notifyError with -100, which
 * swaps in a localized network-error text. Service singletons supply the Calls, and the file keeps
 * one lazily built OkHttpClient that resetClient drops.
 */
package com.torderio.xiaofu.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.hp.torderio.trace.BehaviorTypes;
import com.torderio.cn.xiaofu.wxapi.MKCAppUpdateProcessEventType;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.BaseHttpBeanOauth;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AddProductRecommendBean;
import com.torderio.xiaofu.bean.AnalyticalResultBean;
import com.torderio.xiaofu.bean.AnalyticalResultBeanV3;
import com.torderio.xiaofu.bean.AppBean;
import com.torderio.xiaofu.bean.AppUpdateHistoryBean;
import com.torderio.xiaofu.bean.AuthorzationBean;
import com.torderio.xiaofu.bean.AuthorzationFileKeyBean;
import com.torderio.xiaofu.bean.AuthorzationLocalBean;
import com.torderio.xiaofu.bean.BannerBean;
import com.torderio.xiaofu.bean.BatchCreateCustomerRequest;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.CustomerDetailRecordsBean;
import com.torderio.xiaofu.bean.DeviceInfo;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.bean.FeedbackBeanWrapper;
import com.torderio.xiaofu.bean.FeedbackResponseUploadBean;
import com.torderio.xiaofu.bean.FeedbackTypeBean;
import com.torderio.xiaofu.bean.FeedbackTypeBeanWrapper;
import com.torderio.xiaofu.bean.FeedbackUploadBean_ap;
import com.torderio.xiaofu.bean.FeedbackUploadBean_cn;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginBeanLa;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.MyContactBean;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_ap;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_cn;
import com.torderio.xiaofu.bean.ProductListBean;
import com.torderio.xiaofu.bean.ProductRecommendBean;
import com.torderio.xiaofu.bean.PromotionsBean;
import com.torderio.xiaofu.bean.ProductTypeBean;
import com.torderio.xiaofu.bean.QuickOrderResultBean;
import com.torderio.xiaofu.bean.RefreshTokenBean;
import com.torderio.xiaofu.bean.RegisterPushDevice_1_ResultBean;
import com.torderio.xiaofu.bean.RegisterPushDevice_2_ResultBean;
import com.torderio.xiaofu.bean.SendInvitationBean;
import com.torderio.xiaofu.bean.ShortUrlBean;
import com.torderio.xiaofu.bean.SkincareSuggestBean;
import com.torderio.xiaofu.bean.TestRecordsBean;
import com.torderio.xiaofu.bean.TestTrackerBean;
import com.torderio.xiaofu.bean.UploadProductBean;
import com.torderio.xiaofu.bean.login.AuthTokenBean;
import com.torderio.xiaofu.bean.login.DeviceResponseBean;
import com.torderio.xiaofu.bean.login.OneKeyLoginRequest;
import com.torderio.xiaofu.bean.login.OneKeyLoginResponse;
import com.torderio.xiaofu.bean.login.WeChatLoginResponse;
import com.torderio.xiaofu.bean.login.smsResponse;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.LanguageUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.umeng.umcrash.customlog.UAPMCustomLog;

import androidx.annotation.NonNull;
import app.account.CountryConfig;
import app.account.EnvironmentConfig;
import app.account.HttpConfig;
import app.constants.ListCacheKeys;
import storage.PreferenceStore;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HttpUtil {


    public static final String LOG_TAG = "API_LOG";
    /**
     * Lazily created by getSharedClient from the HttpClientFactory builder and reused by
     * fetchFeedbackTypesCn and getApiService. resetClient sets it back to null so the next
     * getSharedClient call builds a fresh client, while Retrofit instances already made on the old
     * one keep using it.
     */
    private static OkHttpClient sharedClient;

    //Add MyCustomer
    public static void fetchCustomer(@NonNull Map<String, Object> paramMap, final HttpCallback<CustomerBean> callback) {
        // Posts paramMap through the client's createCustomer call. On HTTP 200 the in-band Code
        // decides: anything other than -1 hands Data, Code and Message to onSuccess, and -1 goes
        // to notifyError, which keeps the server Message because only -100 is replaced. Any other
        // HTTP status goes to handleErrorResponse. For example, a 200 with Code 0 ends in
        // onSuccess(Data, 0, Message), while a 200 with Code -1 and a Message ends in onError with
        // ErrorCode -1 and that Message.
        XiaofuApiClient.getInstance().createCustomer(paramMap).enqueue(
                new Callback<BaseHttpBean<CustomerBean>>() {
                    @Override
                    public void onResponse(Call<BaseHttpBean<CustomerBean>> call, Response<BaseHttpBean<CustomerBean>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The in-band Code is compared only with -1, so 0, 200 and any other
                            // value all count as success, and the caller gets the code to inspect.
                            if (response.body().Code != -1) {
                                callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                            } else {
                                notifyError(response.body().Code, response.body().Message, callback);
                            }
                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseHttpBean<CustomerBean>> call, Throwable t) {
                        // Failure here means no HTTP reply at all, such as a timeout, a refused
                        // connection or a cancelled Call; the trace goes to standard error before
                        // the callback is told.
                        t.printStackTrace();
                        // -100 is the local marker for a transport failure: notifyError discards
                        // t.getMessage() for that code and shows the localized network_error
                        // string instead.
                        notifyError(-100, t.getMessage(), callback);
                    }
                });
    }

    public static Call<BaseHttpBean<String>> uploadRequestBody(RequestBody requestBody,final HttpCallback<String> callback) {
        // Calls the client's updateDistinguishV3 with a caller-built RequestBody, so the content
        // type and encoding are whatever the caller chose when creating it.
        Call<BaseHttpBean<String>> activeCall = XiaofuApiClient.getInstance().updateDistinguishV3(requestBody);
        activeCall.enqueue(
                new Callback<BaseHttpBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseHttpBean<String>> call, Response<BaseHttpBean<String>> response) {
                        // A 200 goes to onSuccess whatever its in-band Code, unlike fetchCustomer,
                        // so a Code of -1 arrives as a success and the caller has to look at the
                        // code argument.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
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

        // The Call is returned after enqueue so the caller can cancel it, for example when a
        // screen closes; cancelling makes Retrofit call onFailure, which reports -100 through
        // notifyError. A Retrofit Call runs once and this one is already enqueued, so the caller
        // must not enqueue or execute it again.
        return activeCall;
    }

    public static void postFeedbackAp(FeedbackUploadBean_ap customerFeedbackUploadBean_ap, final HttpCallback<PostFeedbackResultBean_ap> httpCallback) {

        // The reply type is the bare PostFeedbackResultBean_ap rather than a BaseHttpBean, so the
        // whole body goes to onSuccess with the HTTP status code and reason phrase, and there is
        // no in-band code to check.
        XiaofuApiClient.getInstance().submitFeedback(customerFeedbackUploadBean_ap).enqueue(new Callback<PostFeedbackResultBean_ap>() {
            @Override
            public void onResponse(Call<PostFeedbackResultBean_ap> call, Response<PostFeedbackResultBean_ap> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    httpCallback.onSuccess(response.body(), response.code(), response.message());
                } else {
                    handleErrorResponse(response, httpCallback);
                }
            }

            @Override
            public void onFailure(Call<PostFeedbackResultBean_ap> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), httpCallback);
            }
        });
    }

    public static void fetchFeedback(final HttpCallback<FeedbackBean> httpCallback) {

        // No arguments are sent; the reply uses the same 200, Code -1 and handleErrorResponse
        // split as fetchCustomer.
        XiaofuApiClient.getInstance().getFeedback().enqueue(new Callback<BaseHttpBean<FeedbackBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<FeedbackBean>> call, Response<BaseHttpBean<FeedbackBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        httpCallback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, httpCallback);
                    }
                } else {
                    handleErrorResponse(response, httpCallback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<FeedbackBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), httpCallback);
            }
        });
    }

    public static void fetchFeedbackTypes(final HttpCallback<List<FeedbackTypeBean>> callback) {
        // The list is read from Data.getFeedbackTypes() of the wrapper, and onSuccess gets the
        // HTTP status and reason phrase rather than the in-band Code and Message; no Code -1 check
        // is made.
        XiaofuApiClient.getInstance().getFeedbackTypeList().enqueue(new Callback<BaseHttpBean<FeedbackTypeBeanWrapper>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<FeedbackTypeBeanWrapper>> call, Response<BaseHttpBean<FeedbackTypeBeanWrapper>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data.getFeedbackTypes(), response.code(), response.message());
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<FeedbackTypeBeanWrapper>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void updateFeedbackRemark(String feedback_id, String remark, final HttpCallback<String> callback) {
        // Sends the feedback id and the remark text to updateFeedback and delivers the String Data
        // with the in-band Code and Message, using the Code -1 split.
        XiaofuApiClient.getInstance().updateFeedback(feedback_id, remark).enqueue(new Callback<BaseHttpBean<String>>() {
            @Override

            public void onResponse(Call<BaseHttpBean<String>> call, Response<BaseHttpBean<String>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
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

    public static void fetchUserFlag(String userId, final HttpCallback<Boolean> callback) {
        // Sends the access token read from LoginBean at call time, together with userId, through
        // the client's deleteCustomer call. The Boolean Data of any 200 reply goes to onSuccess
        // without a Code -1 check.
        XiaofuApiClient.getInstance().deleteCustomer(LoginBean.get().access_token, userId).enqueue(new Callback<BaseHttpBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<Boolean>> call, Response<BaseHttpBean<Boolean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<Boolean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void fetchCustomersSince(long since, final HttpCallback<List<CustomerBean>> callback) {
        // The since value goes to getCustomers unchanged, and the customer list in Data is
        // delivered under the Code -1 split with the in-band Code and Message.
        XiaofuApiClient.getInstance().getCustomers(since).enqueue(new Callback<BaseHttpBean<List<CustomerBean>>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<List<CustomerBean>>> call, Response<BaseHttpBean<List<CustomerBean>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<List<CustomerBean>>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void fetchCustomerDetail(String userid, final HttpCallback<CustomerBean> callback) {
        // Looks a customer up by userid through getCustomerInfo, the same endpoint
        // fetchCustomerById uses. Here a Code of -1 goes through notifyError, while
        // fetchCustomerById sends it to handleErrorResponse, and both yield the in-band Code and
        // Message in the error bean.
        XiaofuApiClient.getInstance().getCustomerInfo(userid).enqueue(new Callback<BaseHttpBean<CustomerBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<CustomerBean>> call, Response<BaseHttpBean<CustomerBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<CustomerBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void fetchCustomerDetailRecords(String userid, final HttpCallback<CustomerDetailRecordsBean[]> callback) {
        // Test records for one customer arrive as an array in Data and are delivered under the
        // Code -1 split.
        XiaofuApiClient.getInstance().getCustomerTestRecords(userid).enqueue(new Callback<BaseHttpBean<CustomerDetailRecordsBean[]>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<CustomerDetailRecordsBean[]>> call, Response<BaseHttpBean<CustomerDetailRecordsBean[]>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<CustomerDetailRecordsBean[]>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void updateCustomer(@NonNull Map<String, Object> paramMap, final HttpCallback<CustomerBean> callback) {
        // Sends the fields in paramMap to updateCustomer and returns the CustomerBean from Data
        // under the Code -1 split, like fetchCustomer.
        XiaofuApiClient.getInstance().updateCustomer(paramMap).enqueue(new Callback<BaseHttpBean<CustomerBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<CustomerBean>> call, Response<BaseHttpBean<CustomerBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<CustomerBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static Call<BaseHttpBean<TestRecordsBean[]>> fetchTestRecords(int record_type, int page, int size, int type,final HttpCallback<TestRecordsBean[]> callback) {
        // The four ints go to fetchTestRecords in the order record_type, page, size, type, so
        // swapping page and size at a call site compiles but asks the server for a different
        // slice. The returned Call lets a paging list cancel a request it no longer needs.
        Call<BaseHttpBean<TestRecordsBean[]>> activeCall = XiaofuApiClient.getInstance().fetchTestRecords(record_type,page, size, type);
        activeCall.enqueue(
                new Callback<BaseHttpBean<TestRecordsBean[]>>() {
                    @Override
                    public void onResponse(Call<BaseHttpBean<TestRecordsBean[]>> call, Response<BaseHttpBean<TestRecordsBean[]>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body().Code != -1) {
                                callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                            } else {
                                notifyError(response.body().Code, response.body().Message, callback);
                            }
                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseHttpBean<TestRecordsBean[]>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }
                });
        return activeCall;
    }

    public static void fetchProductRecommend(String distinguish_id, final HttpCallback<ProductRecommendBean[]> callback) {
        // Sends the token and distinguish_id to updateProductRecommendList; the array in Data goes
        // to onSuccess for any 200 reply, with no Code -1 check.
        XiaofuApiClient.getInstance().updateProductRecommendList(LoginBean.get().access_token, distinguish_id).enqueue(new Callback<BaseHttpBean<ProductRecommendBean[]>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<ProductRecommendBean[]>> call, Response<BaseHttpBean<ProductRecommendBean[]>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<ProductRecommendBean[]>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void fetchAddProductRecommend(final HttpCallback<AddProductRecommendBean[]> callback) {
        // Calls fetchProductList with only the access token; the AddProductRecommendBean array in
        // Data is delivered for any 200 reply.
        XiaofuApiClient.getInstance().fetchProductList(LoginBean.get().access_token).enqueue(new Callback<BaseHttpBean<AddProductRecommendBean[]>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<AddProductRecommendBean[]>> call, Response<BaseHttpBean<AddProductRecommendBean[]>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<AddProductRecommendBean[]>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * Loads the promotions shown with the recommended products, using the standard 200 / in-band
     * -1 / error split.
     */
    public static void getPromotions(final HttpCallback<PromotionsBean> callback) {
        XiaofuApiClient.getInstance().fetchPromotions(LoginBean.get().access_token).enqueue(new Callback<BaseHttpBean<PromotionsBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<PromotionsBean>> call, Response<BaseHttpBean<PromotionsBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<PromotionsBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void deleteRecordById(long share_id, final HttpCallback<ResponseBody> callback) {
        // Sends the token and share_id through the client's updateShare call and gets an unparsed
        // ResponseBody, so only the HTTP status decides success.
        XiaofuApiClient.getInstance().updateShare(LoginBean.get().access_token, share_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // The success code is fixed at 200 because a raw body has no in-band code. The
                    // body is handed over unread, and OkHttp expects whoever reads a ResponseBody
                    // to close it.
                    callback.onSuccess(response.body(), 200, response.message());
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static Call<BaseHttpBean<AnalyticalResultBean>> fetchAnalyticalResult(String distinguishid, final HttpCallback<AnalyticalResultBean> callback) {

        // Fetches the analysis for distinguishid through getAnalyticalResultV2 with the token and
        // a fixed true argument, and keeps the Call so it can be returned for cancelling.
        Call<BaseHttpBean<AnalyticalResultBean>> activeCall = XiaofuApiClient.getInstance().getAnalyticalResultV2(LoginBean.get().access_token, distinguishid, true);
        activeCall.enqueue(new Callback<BaseHttpBean<AnalyticalResultBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<AnalyticalResultBean>> call, Response<BaseHttpBean<AnalyticalResultBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        AnalyticalResultBean future_Flag = response.body().Data;
                        // The flag_product_recommend preference is written before the callback.
                        // Under the China configuration it is always TRUE; otherwise it copies
                        // recommendFlag from the reply. For example, outside China a reply with
                        // recommendFlag false stores false, while the same reply under the China
                        // configuration stores TRUE.
                        if (CountryConfig.Config.isChina()) {
                            PreferenceStore.getInstance().put("flag_product_recommend", Boolean.TRUE);
                        } else {
                            PreferenceStore.getInstance().put("flag_product_recommend", future_Flag.recommendFlag);
                        }
                        // onSuccess runs after the preference write, so code inside the callback
                        // that reads flag_product_recommend already sees the value from this
                        // reply.
                        callback.onSuccess(future_Flag, response.body().Code, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }

                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<AnalyticalResultBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
        return activeCall;
    }

    public static Call<BaseHttpBean<AnalyticalResultBeanV3>> fetchAnalyticalResultV3(final String distinguishid, final HttpCallback<AnalyticalResultBeanV3> callback) {
        // Same flow as fetchAnalyticalResult against getAnalyticalResultV3, returning an
        // AnalyticalResultBeanV3; outside the China configuration the stored flag comes from
        // isRecommendFlag().
        Call<BaseHttpBean<AnalyticalResultBeanV3>> activeCall = XiaofuApiClient.getInstance().getAnalyticalResultV3(LoginBean.get().access_token, distinguishid,true);
        activeCall.enqueue(
                new Callback<BaseHttpBean<AnalyticalResultBeanV3>>() {
                    @Override
                    public void onResponse(Call<BaseHttpBean<AnalyticalResultBeanV3>> call, Response<BaseHttpBean<AnalyticalResultBeanV3>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body().Code != -1) {
                                AnalyticalResultBeanV3 future_Flag = response.body().Data;
                                // Both analysis helpers write the same preference key, so
                                // whichever reply is handled last decides the stored flag.
                                if (CountryConfig.Config.isChina()) {
                                    PreferenceStore.getInstance().put("flag_product_recommend", Boolean.TRUE);
                                } else {
                                    PreferenceStore.getInstance().put("flag_product_recommend", future_Flag.isRecommendFlag());
                                }
                                callback.onSuccess(future_Flag, response.body().Code, response.body().Message);
                            } else {
                                notifyError(response.body().Code, response.body().Message, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseHttpBean<AnalyticalResultBeanV3>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }
                });
        return activeCall;
    }

    public static void postShareStatus(String distinguish_id, int share_comment, int share_produt, final HttpCallback<ResponseBody> callback) {

        // Sends the two sharing switches for one result to updateResultShareConfig as plain ints,
        // exactly as passed. The raw body is returned with a fixed 200, and non-200 statuses go to
        // handleErrorResponse.
        XiaofuApiClient.getInstance().updateResultShareConfig(LoginBean.get().access_token, distinguish_id, share_comment, share_produt).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), 200, response.message());
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void postShareStatusWithReport(String distinguish_id, int share_comment, int share_produt, int share_report, final HttpCallback<ResponseBody> callback) {

        // Like postShareStatus with a third switch, share_report, sent through
        // updateResultShareConfigV2 after the other two.
        XiaofuApiClient.getInstance().updateResultShareConfigV2(LoginBean.get().access_token, distinguish_id, share_comment, share_produt,share_report).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), 200, response.message());
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * 获取产品列表
     */
    public static void getProductListByType(String product_type_id, String search, int size, int page, final HttpCallback<ProductListBean> callback) {
        // Fetches the product list by type and search text, paged by size and then page, which is
        // the reverse of the page-then-size order in fetchTestRecords. The reply is a bare
        // ProductListBean, so onSuccess receives code 0 and the literal message "success" rather
        // than server values. On failure no stack trace is printed before notifyError.
        ProductApi.getInstance().getProductListByType(LoginBean.get().access_token, product_type_id, search, size, page).enqueue(new Callback<ProductListBean>() {
            @Override
            public void onResponse(Call<ProductListBean> call, Response<ProductListBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), 0, "success");
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<ProductListBean> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> getProductListByTypeV1 -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * 获取产品类型的列表
     */
    public static void getProductType(final HttpCallback<ProductTypeBean> callback) {
        // Requests the product types with two fixed arguments, true and "skin", and reports
        // success as code 0 with "success", like getProductListByType.
        ProductApi.getInstance().getProductTypes(LoginBean.get().access_token, true, "skin").enqueue(new Callback<ProductTypeBean>() {
            @Override
            public void onResponse(Call<ProductTypeBean> call, Response<ProductTypeBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), 0, "success");
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<ProductTypeBean> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> getProductTypeV1 -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void fetchLaLogin(final HttpCallback<LoginBeanLa> callback) {
        // Refreshes the session through refreshTokenLa. HTTP 400 goes straight to onLogOut, 401
        // reaches onLogOut too through handleErrorResponse, and other statuses become onError.
        LoginApi.getInstance().refreshTokenLa().enqueue(new Callback<LoginBeanLa>() {
            @Override
            public void onResponse(Call<LoginBeanLa> call, Response<LoginBeanLa> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), 200, response.message());
                } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    callback.onLogOut();
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<LoginBeanLa> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void fetchContactStatus(String contact_id, final HttpCallback<BaseHttpBean<Boolean>> callback) {
        // Unlike most helpers, the whole BaseHttpBean goes to onSuccess, so the caller reads Code,
        // Message and the Boolean Data itself and gets the HTTP status as the code argument.
        XiaofuApiClient.getInstance().getConsultantStoreState(contact_id).enqueue(new Callback<BaseHttpBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<Boolean>> call, Response<BaseHttpBean<Boolean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), response.code(), response.message());
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<Boolean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /*--------------------------我的联系人-----------------*/
    public static void getMyContacts(final HttpCallback<MyContactBean> response) {


        new StringBuilder().append("HttpUtil -> getMyContacts -> getMy_contacts_url : ").append(HttpConfig.Companion.getNetworkConfig().getMyContactsUrl());

        // The callback parameter is named response here, so the Retrofit reply inside is r. A 200
        // delivers the bare MyContactBean with r's HTTP code and reason phrase, and other statuses
        // go to handleErrorResponse.
        ContactApiClient.getInstance().fetchMyContacts().enqueue(new Callback<MyContactBean>() {
            @Override
            public void onResponse(Call<MyContactBean> call, Response<MyContactBean> r) {

                if (r.code() == HttpURLConnection.HTTP_OK) {
                    response.onSuccess(r.body(), r.code(), r.message());

                } else
                    handleErrorResponse(r, response);
            }

            @Override
            public void onFailure(Call<MyContactBean> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> getMyContacts -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), response);
            }
        });
    }

    public static void fetchSkincareSuggestions(String distinguish_id, final HttpCallback<List<SkincareSuggestBean>> callback) {
        // Suggestions for one analysis come back as a list in Data and are delivered for any 200
        // reply, without a Code -1 check.
        XiaofuApiClient.getInstance().fetchSkincareSuggestList(LoginBean.get().access_token, distinguish_id).enqueue(new Callback<BaseHttpBean<List<SkincareSuggestBean>>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<List<SkincareSuggestBean>>> call, Response<BaseHttpBean<List<SkincareSuggestBean>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<List<SkincareSuggestBean>>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void updateCustomerTags(String distinguish_id, String[] tagIds, final HttpCallback callback) {
        // Builds the JSON body by hand: Gson serializes a map whose only key, tagIds, holds the
        // array, so tagIds {"3","7"} becomes {"tagIds":["3","7"]}. The callback is a raw
        // HttpCallback because the reply is a raw BaseHttpBean, so Data reaches onSuccess untyped.
        Gson gson = new Gson();
        Map<String, String[]> mMap = new HashMap();
        mMap.put("tagIds", tagIds);
        RequestBody body = createJsonBody(gson.toJson(mMap));

        XiaofuApiClient.getInstance().updateSkincareSuggest(LoginBean.get().access_token, distinguish_id, body).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {

                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);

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

    public static void getCompareImagesByTag(final HttpCallback<CompareImageBean[]> callback, String tag) {
        // The parameter order puts the callback first and the tag second, unlike most helpers
        // here; the tag and the token go to fetchSampleImageList.
        XiaofuApiClient.getInstance().fetchSampleImageList(LoginBean.get().access_token, tag).enqueue(new Callback<BaseHttpBean<CompareImageBean[]>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<CompareImageBean[]>> call, Response<BaseHttpBean<CompareImageBean[]>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<CompareImageBean[]>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void fetchCompareImages(final HttpCallback<CompareImageBean[]> callback) {
        // No tag is sent: fetchSampleImageListBlue takes only the token and returns the same
        // CompareImageBean array shape as getCompareImagesByTag.
        XiaofuApiClient.getInstance().fetchSampleImageListBlue(LoginBean.get().access_token).enqueue(new Callback<BaseHttpBean<CompareImageBean[]>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<CompareImageBean[]>> call, Response<BaseHttpBean<CompareImageBean[]>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<CompareImageBean[]>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void getCompareImagesByDimension(final HttpCallback<CompareImageBean[]> callback, String dimension, String complexion) {
        // dimension and complexion go to getColorLevelImageList without the access token, unlike
        // the two other image-list helpers.
        XiaofuApiClient.getInstance().getColorLevelImageList(dimension, complexion).enqueue(new Callback<BaseHttpBean<CompareImageBean[]>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<CompareImageBean[]>> call, Response<BaseHttpBean<CompareImageBean[]>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<CompareImageBean[]>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * app更新
     */
    public static void checkAppUpdate(final HttpCallback<AppBean> callback) {
        // Version check. A non-200 status goes straight to handleErrorResponse, and every outcome
        // except a normal reply or an HTTP error is also logged to UAPMCustomLog.
        StringBuilder data = new StringBuilder();
        // data starts as "OSName=Android, OSVersion=<release>" and, once a 200 arrives, gains ",
        // api_response=<reply JSON>". The catch and onFailure paths build their own attribute
        // strings instead.
        data.append("OSName").append("=").append("Android").append(", ").append("OSVersion").append("=").append(android.os.Build.VERSION.RELEASE);
        // The installed app's version code from AppUtils is the only argument sent.
        XiaofuApiClient.getInstance().fetchVersionInfo(AppUtils.getAppVersionCode()).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                try {
                    // A non-200 status is settled here and returns before any body is read,
                    // because Retrofit leaves body() null for non-2xx replies and the lines below
                    // read it.
                    if (response.code() != HttpURLConnection.HTTP_OK) {
                        handleErrorResponse(response, callback);
                        return;
                    }
                    BaseHttpBean latest_Version = response.body();
                    // The reply is a raw BaseHttpBean, so Data has no declared type. It is
                    // serialized back to JSON with Gson so that Jackson can read that text into an
                    // AppBean below.
                    String json_str = new Gson().toJson(latest_Version);
                    Object responseData = response.body().Data;
                    String response_str = new Gson().toJson(responseData);
                    new StringBuilder().append("response == ").append(responseData);
                    new StringBuilder().append("response str == ").append(response_str);
                    data.append(", ").append("api_response").append("=").append(json_str);
                    // With no Data the method returns without calling any callback method, so a
                    // caller waiting for a result or an error gets neither.
                    if (response.body().Data == null) {
                        return;
                    }
                    ObjectMapper objectMapper = new ObjectMapper();
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body().Code != -1) {
                            // Any exception from readValue, such as a field AppBean cannot map,
                            // lands in the catch below, which logs it and does not call the
                            // callback.
                            AppBean future_Version = objectMapper.readValue(response_str, AppBean.class);
                            int code = response.body().Code;
                            String message = response.body().Message;
                            // Any in-band code other than 406 stores a rebuilt BaseHttpBean
                            // carrying the parsed AppBean through AppUtil.saveAppUpdateInfo. With
                            // 406 nothing is stored, but onSuccess still runs with that code and
                            // message.
                            if (code != 406) {
                                BaseHttpBean java_Version = new BaseHttpBean<AppBean>();
                                java_Version.Code = code;
                                java_Version.Message = message;
                                java_Version.Data = future_Version;
                                AppUtil.saveAppUpdateInfo(java_Version);
                            }
                            // onSuccess receives the in-band Code and Message, so a caller can
                            // tell the 406 case apart by the code argument.
                            callback.onSuccess(future_Version, code, message);
                        } else {
                            notifyError(response.body().Code, response.body().Message, callback);
                        }
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Collects context for the crash-reporting log: the push device id stored
                    // under the user-scoped key string_push_device_id, the logged-in user's
                    // direct_seller_id, the OS release, the app version name and the environment
                    // code. It logs them under the AppUpdateApiError event with the exception
                    // message.
                    String exceptionStr = e.getMessage();
                    String deveiceId = PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class);
                    String hrId = LoginUserInfoBean.get().direct_seller_id;
                    String osVersion = android.os.Build.VERSION.RELEASE;
                    String appVersion = AppUtils.getAppVersionName() + "";
                    String env = EnvironmentConfig.Config.currentEnvironmentCode();
                    String error = MKCAppUpdateProcessEventType.AppUpdateApiError.toString();
                    // The parts join as "OSName=Android, OSVersion=<release>, DeviceId=<id>,
                    // AppVersion=<name>, UserId=<id>, UserType=Consultant,
                    // ENV=<env>api_response=<message>", with no separator between the environment
                    // code and api_response.
                    String atr = "OSName=Android, OSVersion=" + osVersion + ", DeviceId=" + deveiceId + ", AppVersion=" + appVersion + ", UserId=" + hrId + ", UserType=Consultant, ENV=" + env + "api_response=" + exceptionStr;
                    UAPMCustomLog.e(error, atr);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                t.printStackTrace();
                // A transport failure logs the same attribute string with t.toString() as
                // api_response, then reports -100 through notifyError, so the callback gets the
                // network-error text.
                String deveiceId = PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class);
                String hrId = LoginUserInfoBean.get().direct_seller_id;
                String osVersion = android.os.Build.VERSION.RELEASE;
                String appVersion = AppUtils.getAppVersionName() + "";
                String env = EnvironmentConfig.Config.currentEnvironmentCode();
                String error = t.toString();
                String atr = "OSName=Android, OSVersion=" + osVersion + ", DeviceId=" + deveiceId + ", AppVersion=" + appVersion + ", UserId=" + hrId + ", UserType=Consultant, ENV=" + env + "api_response=" + error;
                UAPMCustomLog.e(MKCAppUpdateProcessEventType.AppUpdateApiError.toString(), atr);
                notifyError(-100, t.getMessage(), callback);

            }
        });
    }

    public static void fetchBanners(final HttpCallback<BannerBean[]> callback) {
        // The banner array comes from getBanner with no token argument and is delivered under the
        // Code -1 split.
        XiaofuApiClient.getInstance().getBanner().enqueue(new Callback<BaseHttpBean<BannerBean[]>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<BannerBean[]>> call, Response<BaseHttpBean<BannerBean[]>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<BannerBean[]>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void fetchAppUpdateHistory(final HttpCallback<List<AppUpdateHistoryBean>> callback) {
        // The update log list in Data is delivered for any 200 reply; on failure no stack trace is
        // printed.
        XiaofuApiClient.getInstance().getAppUpdateLog().enqueue(new Callback<BaseHttpBean<List<AppUpdateHistoryBean>>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<List<AppUpdateHistoryBean>>> call, Response<BaseHttpBean<List<AppUpdateHistoryBean>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<List<AppUpdateHistoryBean>>> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> getAppUpdateLog -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void fetchFeedbackDetail(String feedback_case_id, final HttpCallback<FeedbackBean> callback) {
        // Goes through ContentService, whose reply is a bare FeedbackBean, so onSuccess gets the
        // body itself with the HTTP status and reason phrase.
        ContentService.getInstance().getFeedbackDetail(feedback_case_id).enqueue(new Callback<FeedbackBean>() {
            @Override
            public void onResponse(Call<FeedbackBean> call, Response<FeedbackBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), response.code(), response.message());
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<FeedbackBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void deleteFeedback(String feedback_case_id, final HttpCallback<Object> callback) {
        // The deletion reply is parsed as a plain Object; for a 200 the callback gets that object,
        // in whatever shape the converter produced, with the HTTP status.
        ContentService.getInstance().deleteFeedback(feedback_case_id).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), response.code(), response.message());
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);

            }
        });
    }

    public static void fetchFeedbackCases(String feedbackType, String status, final HttpCallback<List<FeedbackBean>> callback) {
        // The list comes from getFeedbackCases() of the wrapper, filtered by the feedbackType and
        // status strings sent to ContentService.getFeedbackList.
        ContentService.getInstance().getFeedbackList(feedbackType, status).enqueue(new Callback<FeedbackBeanWrapper>() {
            @Override
            public void onResponse(Call<FeedbackBeanWrapper> call, Response<FeedbackBeanWrapper> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().getFeedbackCases(), response.code(), response.message());
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<FeedbackBeanWrapper> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);

            }
        });
    }

    public static void postFeedbackResponse(FeedbackResponseUploadBean postFeedbackResponseBean, final HttpCallback<Object> callback) {
        // There is no status check: every reply, including error statuses, reaches onSuccess with
        // its HTTP code and reason phrase. For a non-2xx status Retrofit leaves body() null, so
        // the caller must test the code argument.
        ContentService.getInstance().postFeedbackResponse(postFeedbackResponseBean).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                callback.onSuccess(response.body(), response.code(), response.message());

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });

    }

    public static void sendInvitation(int is_the, final HttpCallback<SendInvitationBean> callback) {
        // is_the goes to fetchInvitation as given, and the SendInvitationBean in Data is delivered
        // under the Code -1 split.
        XiaofuApiClient.getInstance().fetchInvitation(is_the).enqueue(new Callback<BaseHttpBean<SendInvitationBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<SendInvitationBean>> call, Response<BaseHttpBean<SendInvitationBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<SendInvitationBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }


    public static void fetchFeedbackTypesByLanguage(final HttpCallback<List<FeedbackTypeBean>> baseHttpCallBack) {
        // Chooses the endpoint by CountryConfig.isChina(), not by device language. The China
        // configuration uses fetchFeedbackTypesCn on the content API URL, others use
        // fetchFeedbackTypes on the default client, and both deliver a List<FeedbackTypeBean> to
        // the same callback.
        if (CountryConfig.Config.isChina()) {
            fetchFeedbackTypesCn(baseHttpCallBack);
        } else {
            fetchFeedbackTypes(baseHttpCallBack);
        }
    }

    public static void fetchFeedbackTypesCn(final HttpCallback<List<FeedbackTypeBean>> baseHttpCallBack) {
        // Builds a new Retrofit on the shared client for each call, because this service lives on
        // the content API URL, with the CN feedback cases (ContentService), and not on the default
        // base URL.
        createRetrofitBuilder(getSharedClient()).baseUrl(HttpConfig.Companion.getNetworkConfig().getContentApiUrl()).build().create(XiaofuApiService.class).getFeedbackTypeList_cn().enqueue(new Callback<FeedbackTypeBeanWrapper>() {
            @Override
            public void onResponse(Call<FeedbackTypeBeanWrapper> call, Response<FeedbackTypeBeanWrapper> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // A bare FeedbackTypeBeanWrapper reply has no in-band code, so the list from
                    // getFeedbackTypes() goes to onSuccess with the HTTP status and reason phrase.
                    baseHttpCallBack.onSuccess(response.body().getFeedbackTypes(), response.code(), response.message());
                } else {
                    handleErrorResponse(response, baseHttpCallBack);
                }
            }

            @Override
            public void onFailure(Call<FeedbackTypeBeanWrapper> call, Throwable t) {
                // t is null-checked before use, with an empty message as the fallback. Because the
                // code is -100, notifyError replaces the message with the network-error text
                // either way.
                notifyError(-100, t != null ? t.getMessage() : "", baseHttpCallBack);
            }
        });
    }

    /*-----------------------上传产品----------------*/
    public static void uploadProducts(ArrayList<UploadProductBean> list, String distinguish_id, final HttpCallback<ResponseBody> callback) {


        // Sends the product list and distinguish_id to submitProductsV2. Data is typed
        // ResponseBody inside the wrapper and is delivered under the Code -1 split.
        XiaofuApiClient.getInstance().submitProductsV2(list, distinguish_id).enqueue(new Callback<BaseHttpBean<ResponseBody>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<ResponseBody>> call, Response<BaseHttpBean<ResponseBody>> response) {

                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }

                } else {
                    handleErrorResponse(response, callback);
                }

            }

            @Override
            public void onFailure(Call<BaseHttpBean<ResponseBody>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);

            }
        });
    }

    public static void submitQuickOrder(ArrayList<UploadProductBean> list, String distinguish_id, final HttpCallback<QuickOrderResultBean> callback) {


        // Same request shape as uploadProducts, through submitQuickOrder, but Data is parsed into
        // a QuickOrderResultBean.
        XiaofuApiClient.getInstance().submitQuickOrder(list, distinguish_id).enqueue(new Callback<BaseHttpBean<QuickOrderResultBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<QuickOrderResultBean>> call, Response<BaseHttpBean<QuickOrderResultBean>> response) {

                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<QuickOrderResultBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }


    /**
     * S3
     */
    public static Call<BaseHttpBean<AuthorzationBean>> uploadAuthorization(ArrayList<AuthorzationLocalBean> list, String distinguish_id, final HttpCallback<AuthorzationBean> callback) {
        // Asks requestDistinguishS3Auth for upload authorizations, sending the token, the local
        // file list and distinguish_id. The returned Call lets the caller cancel the request.
        Call<BaseHttpBean<AuthorzationBean>> activeCall = XiaofuApiClient.getInstance().requestDistinguishS3Auth(LoginBean.get().access_token, list, distinguish_id);
        activeCall.enqueue(
                new Callback<BaseHttpBean<AuthorzationBean>>() {
                    @Override
                    public void onResponse(Call<BaseHttpBean<AuthorzationBean>> call, Response<BaseHttpBean<AuthorzationBean>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body().Code != -1) {
                                callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                            } else {
                                notifyError(response.body().Code, response.body().Message, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseHttpBean<AuthorzationBean>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }
                });

        return activeCall;
    }

    public static Call<BaseHttpBean<AuthorzationBean>> fetchAuthorization(String customerId, final HttpCallback<AuthorzationBean> callback) {
        // Same flow through requestDistinguishS3AuthV2, which takes the token and a customerId
        // instead of a file list.
        Call<BaseHttpBean<AuthorzationBean>> activeCall = XiaofuApiClient.getInstance().requestDistinguishS3AuthV2(LoginBean.get().access_token, customerId);
        activeCall.enqueue(
                new Callback<BaseHttpBean<AuthorzationBean>>() {
                    @Override
                    public void onResponse(Call<BaseHttpBean<AuthorzationBean>> call, Response<BaseHttpBean<AuthorzationBean>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body().Code != -1) {
                                callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                            } else {
                                notifyError(response.body().Code, response.body().Message, callback);
                            }

                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseHttpBean<AuthorzationBean>> call, Throwable t) {
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }
                });
        return activeCall;
    }


    public static void registerPushDevice(String device_id, final HttpCallback<RegisterPushDevice_1_ResultBean> callback) {
        // Registers device_id through PushDeviceApi and delivers the bare result bean with the
        // HTTP status. On a transport failure notifyError gets a null callback, so it builds the
        // error but the caller is not told.
        PushDeviceApi.getInstance().registerPushDevice(device_id).enqueue(new Callback<RegisterPushDevice_1_ResultBean>() {
            @Override
            public void onResponse(Call<RegisterPushDevice_1_ResultBean> call, Response<RegisterPushDevice_1_ResultBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), response.code(), response.message());
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<RegisterPushDevice_1_ResultBean> call, Throwable throwable) {
                throwable.printStackTrace();
                notifyError(-100, throwable.getMessage(), null);
            }
        });
    }

    public static void deleteRecord(String record_id, final HttpCallback<String> callback) {
        // Deletes through deleteTestRecordV2 without a token argument. The String Data of any 200
        // reply goes to onSuccess, with no Code -1 check.
        XiaofuApiClient.getInstance().deleteTestRecordV2(record_id).enqueue(new Callback<BaseHttpBean<String>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<String>> call, Response<BaseHttpBean<String>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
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

    public static void requestSmsCode(final Context context, @NonNull Map<String, Object> paramMap, final HttpCallback<smsResponse> callback) {
        // Asks LoginApi.sendSms to send a code using paramMap. The reply uses BaseHttpBeanOauth,
        // whose lowercase code, message and data fields carry the in-band result.
        LoginApi.getInstance().sendSms(paramMap).enqueue(new Callback<BaseHttpBeanOauth<smsResponse>>() {
            @Override
            public void onResponse(Call<BaseHttpBeanOauth<smsResponse>> call, Response<BaseHttpBeanOauth<smsResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseHttpBeanOauth data = response.body();
                    int code = data.code;

                    // An in-band code of 429 goes to onLogOut, the same as an HTTP 429 further
                    // down, so callers get one signal for both.
                    if (code == 429) {
                        HttpErrorBean mErrorBean = new HttpErrorBean();
                        mErrorBean.ErrorCode = data.code;
                        mErrorBean.ErrorMessage = data.message;
                        callback.onLogOut();
                    } else if (code != 200) {
                        // Any other in-band code except 200 becomes onError with that code and
                        // message; for example, an in-band 500 with message m yields ErrorCode 500
                        // and ErrorMessage m.
                        HttpErrorBean mErrorBean = new HttpErrorBean();
                        mErrorBean.ErrorCode = data.code;
                        mErrorBean.ErrorMessage = data.message;
                        callback.onError(mErrorBean);
                    } else {
                        // data is cast to smsResponse because the body is held through the raw
                        // BaseHttpBeanOauth type, which erases the generic.
                        callback.onSuccess((smsResponse) data.data, 200, response.message());
                    }
                }else if(response.code() == 429){
                    callback.onLogOut();
                }
                 else {
                    // Other statuses skip handleErrorResponse and report the raw HTTP code and
                    // reason phrase, so here even a 401 reaches onError rather than onLogOut.
                    HttpErrorBean mErrorBean = new HttpErrorBean();
                    mErrorBean.ErrorCode = response.code();
                    mErrorBean.ErrorMessage = response.message();
                    callback.onError(mErrorBean);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBeanOauth<smsResponse>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void loginWithMap(final Context context, @NonNull Map<String, Object> paramMap, final HttpCallback<LoginBean> callback) {
        // Logs in with paramMap through LoginApi.login and delivers the bare LoginBean with a
        // fixed 200. A 401 goes to onLogOut. Other statuses build the error from the HTTP status,
        // then try to refine it from the JSON error body read into the inner Error class.
        LoginApi.getInstance().login(paramMap).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), 200, response.message());
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    callback.onLogOut();
                } else {
                    HttpErrorBean mErrorBean = new HttpErrorBean();
                    mErrorBean.ErrorCode = response.code();
                    mErrorBean.ErrorMessage = response.message();
                    try {
                        // string() reads the error body once. A missing error body, unreadable
                        // text or malformed JSON throws and is caught below, which leaves the HTTP
                        // code and reason phrase in the bean.
                        String error = response.errorBody().string();
                        Gson gson = new Gson();
                        Error errMsg = gson.fromJson(error, Error.class);

                        if (errMsg != null) {
                            // An ErrorCode of 0, which is also what Gson leaves when the field is
                            // absent, keeps the HTTP values.
                            if (errMsg.ErrorCode != 0) {
                                mErrorBean.ErrorCode = errMsg.ErrorCode;
                                // The codes 100038 and 100037 get their texts from the app's
                                // string resources through context, and any other non-zero code
                                // uses the server's Message. For example, {"ErrorCode":100037}
                                // ends as ErrorCode 100037 with the login_error_100037 text.
                                if (mErrorBean.ErrorCode == 100038) {
                                    mErrorBean.ErrorMessage = context.getString(AppResources.StringRes.login_error_100038);
                                } else if (mErrorBean.ErrorCode == 100037) {
                                    mErrorBean.ErrorMessage = context.getString(AppResources.StringRes.login_error_100037);
                                } else {
                                    mErrorBean.ErrorMessage = errMsg.Message;
                                    new StringBuilder().append("HttpUtil -> onResponse ->  : 其他错误  ").append(errMsg.ErrorCode);
                                }
                            }
                        }
                    } catch (Exception e) {

                        new StringBuilder().append("HttpUtil -> onResponse ->  : ").append(e.getCause()).append(" : \n").append(e.getMessage());
                    }
                    // onError runs whether or not parsing succeeded, so the caller gets exactly
                    // one error for a non-200, non-401 reply.
                    callback.onError(mErrorBean);
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });

    }

    public static void loginOauth(final Context context, @NonNull Map<String, Object> paramMap, final HttpCallback<AuthTokenBean> callback) {
        // Re-logs in through reLogin. A 200 delivers data cast to AuthTokenBean without checking
        // the in-band code, and every other status, including 401, becomes onError with the HTTP
        // code and reason phrase.
        LoginApi.getInstance().reLogin(paramMap).enqueue(new Callback<BaseHttpBeanOauth<AuthTokenBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBeanOauth<AuthTokenBean>> call, Response<BaseHttpBeanOauth<AuthTokenBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseHttpBeanOauth data = response.body();
                    callback.onSuccess((AuthTokenBean) data.data, 200, response.message());
                } else {
                    HttpErrorBean mErrorBean = new HttpErrorBean();
                    mErrorBean.ErrorCode = response.code();
                    mErrorBean.ErrorMessage = response.message();
                    callback.onError(mErrorBean);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBeanOauth<AuthTokenBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void loginWithOauth(final Context context, @NonNull Map<String, Object> paramMap, final HttpCallback<LoginBean> callback) {
        // Logs in through loginCN. An in-band failure maps 100038 and 100037 to string resources
        // and keeps data.message otherwise. HTTP 401 goes to onLogOut, and other statuses go
        // through the same error-body parsing as loginWithMap.
        LoginApi.getInstance().loginCN(paramMap).enqueue(new Callback<BaseHttpBeanOauth<LoginBean>>() {

            @Override
            public void onResponse(Call<BaseHttpBeanOauth<LoginBean>> call, Response<BaseHttpBeanOauth<LoginBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseHttpBeanOauth data = response.body();
                    // Success needs an in-band code of 200 on top of the HTTP 200; any other
                    // in-band code falls to the error branch below.
                    if (data.code == 200) {
                        callback.onSuccess((LoginBean) data.data, 200, response.message());
                    } else {
                        HttpErrorBean mErrorBean = new HttpErrorBean();
                        // The code and message come from the in-band fields here, since the HTTP
                        // status is 200 on this branch.
                        mErrorBean.ErrorCode = data.code;
                        mErrorBean.ErrorMessage = data.message;
                        if (mErrorBean.ErrorCode == 100038) {
                            mErrorBean.ErrorMessage = context.getString(AppResources.StringRes.login_error_100038);
                        } else if (mErrorBean.ErrorCode == 100037) {
                            mErrorBean.ErrorMessage = context.getString(AppResources.StringRes.login_error_100037);
                        } else {
                            mErrorBean.ErrorMessage = data.message;
                            new StringBuilder().append("HttpUtil -> onResponse ->  : 其他错误  ").append(data.code);
                        }
                        callback.onError(mErrorBean);
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    callback.onLogOut();
                } else {
                    HttpErrorBean mErrorBean = new HttpErrorBean();
                    mErrorBean.ErrorCode = response.code();
                    mErrorBean.ErrorMessage = response.message();
                    try {
                        String error = response.errorBody().string();
                        Gson gson = new Gson();
                        Error errMsg = gson.fromJson(error, Error.class);

                        if (errMsg != null) {
                            if (errMsg.ErrorCode != 0) {
                                mErrorBean.ErrorCode = errMsg.ErrorCode;
                                if (mErrorBean.ErrorCode == 100038) {
                                    mErrorBean.ErrorMessage = context.getString(AppResources.StringRes.login_error_100038);
                                } else if (mErrorBean.ErrorCode == 100037) {
                                    mErrorBean.ErrorMessage = context.getString(AppResources.StringRes.login_error_100037);
                                } else {
                                    mErrorBean.ErrorMessage = errMsg.Message;
                                    new StringBuilder().append("HttpUtil -> onResponse ->  : 其他错误  ").append(errMsg.ErrorCode);
                                }
                            }
                        }
                    } catch (Exception e) {

                        new StringBuilder().append("HttpUtil -> onResponse ->  : ").append(e.getCause()).append(" : \n").append(e.getMessage());
                    }
                    callback.onError(mErrorBean);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBeanOauth<LoginBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * Sends the request bean as JSON through LoginApi.oneKeyLogin. A 200 delivers the data field
     * of BaseHttpBeanOauth with the HTTP status, and the in-band code is not checked.
     */
    public static void oneKeyLogin(OneKeyLoginRequest request, final HttpCallback<OneKeyLoginResponse> callback) {
        // The request bean is sent as a JSON body. A transport failure reaches the callback's
        // onError.
        LoginApi.getInstance().oneKeyLogin(toJsonBody(request)).enqueue(new Callback<BaseHttpBeanOauth<OneKeyLoginResponse>>() {
            @Override
            public void onResponse(Call<BaseHttpBeanOauth<OneKeyLoginResponse>> call, Response<BaseHttpBeanOauth<OneKeyLoginResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().data, response.code(), response.message());
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBeanOauth<OneKeyLoginResponse>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * 刷新重登录
     */
    public static void refreshToken(final HttpCallback<RefreshTokenBean> callback) {
        // Refreshes tokens through LoginApi.refreshToken. A 200 delivers the bare RefreshTokenBean
        // with a fixed 200, HTTP 400 goes to onLogOut, and handleErrorResponse also maps 401 to
        // onLogOut.
        LoginApi.getInstance().refreshToken().enqueue(new Callback<RefreshTokenBean>() {
            @Override
            public void onResponse(Call<RefreshTokenBean> call, Response<RefreshTokenBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), 200, response.message());
                } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    callback.onLogOut();
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<RefreshTokenBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void refreshTokenSilently() {
        // Runs a refresh with no caller callback; an HTTP 200 with in-band code 200 passes the new
        // tokens to LoginBean.refreshToken. Any other reply is ignored, and a transport failure
        // goes to notifyError with a null callback, so nothing is reported.
        LoginApi.getInstance().refreshTokenCN().enqueue(new Callback<BaseHttpBeanOauth<RefreshTokenBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBeanOauth<RefreshTokenBean>> call, Response<BaseHttpBeanOauth<RefreshTokenBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // The in-band code must be 200 as well; an HTTP 200 carrying another in-band
                    // code leaves the stored tokens as they were.
                    if (response.body().code == 200) {
                        RefreshTokenBean data = response.body().data;
                        LoginBean.refreshToken(data);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBeanOauth<RefreshTokenBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), null);
            }
        });
    }

    public static void loginWithCode(final Context context, String code, String state, final HttpCallback<LoginBeanLa> callback) {
        // Logs in with code and state through loginLa. The handling mirrors loginWithMap: 401 goes
        // to onLogOut, and other statuses get the same error-body parsing and string resources for
        // 100038 and 100037.
        LoginApi.getInstance().loginLa(code, state).enqueue(new Callback<LoginBeanLa>() {
            @Override
            public void onResponse(Call<LoginBeanLa> call, Response<LoginBeanLa> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), 200, response.message());
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    callback.onLogOut();
                } else {
                    HttpErrorBean mErrorBean = new HttpErrorBean();
                    mErrorBean.ErrorCode = response.code();
                    mErrorBean.ErrorMessage = response.message();
                    try {
                        String error = response.errorBody().string();
                        Gson gson = new Gson();
                        Error errMsg = gson.fromJson(error, Error.class);

                        if (errMsg != null) {
                            if (errMsg.ErrorCode != 0) {
                                mErrorBean.ErrorCode = errMsg.ErrorCode;
                                if (mErrorBean.ErrorCode == 100038) {
                                    mErrorBean.ErrorMessage = context.getString(AppResources.StringRes.login_error_100038);
                                } else if (mErrorBean.ErrorCode == 100037) {
                                    mErrorBean.ErrorMessage = context.getString(AppResources.StringRes.login_error_100037);
                                } else {
                                    mErrorBean.ErrorMessage = errMsg.Message;
                                    new StringBuilder().append("HttpUtil -> onResponse ->  : 其他错误  ").append(errMsg.ErrorCode);
                                }
                            }
                        }
                    } catch (Exception e) {

                        new StringBuilder().append("HttpUtil -> onResponse ->  : ").append(e.getCause()).append(" : \n").append(e.getMessage());
                    }
                    callback.onError(mErrorBean);
                }
            }

            @Override
            public void onFailure(Call<LoginBeanLa> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    /**
     * 上传图片
     */
    public static Call<ResponseBody> uploadFileToAmazon(final AuthorzationFileKeyBean authorzationFileKeyBean) {
        // Builds a separate OkHttpClient for each call, adding an interceptor that stamps every
        // request through it with the server-side encryption header. The Call is returned without
        // being enqueued, so the caller runs it with enqueue or execute and handles the reply
        // itself.
        final OkHttpClient mBuilder = createClientBuilder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {

                Request original = chain.request();
                Request.Builder builder1 = original.newBuilder();
                // addHeader appends a value rather than replacing one, and the signed headers
                // already on the request are sent unchanged alongside it.
                Request request1 = builder1.addHeader("x-amz-server-side-encryption", "AES256").build();
                okhttp3.Response response1 = chain.proceed(request1);


                return response1;
            }


        }).build();

        // fileLocalPath must point to a readable file. RequestBody.create with a File streams the
        // file when the request is written, so the file must still exist when the Call runs, not
        // only when this method returns.
        File file = new File(authorzationFileKeyBean.fileLocalPath);
        // The body is the raw file content labelled with the multipart/form-data type; no
        // multipart boundary or parts are built here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        DownloadService client = createApiService(mBuilder);
        // The signed values from the authorization bean go as separate arguments in this order:
        // uri, authorization, contentLength, contentType, contentHash, xamzDate, then the file
        // body.
        Call<ResponseBody> requestFlag = client.putUploadAmazon(authorzationFileKeyBean.uri, authorzationFileKeyBean.authorization, authorzationFileKeyBean.contentLength, authorzationFileKeyBean.contentType, authorzationFileKeyBean.contentHash, authorzationFileKeyBean.xamzDate, requestFile);

        return requestFlag;
    }

    public static void uploadFileToAmazonDirect(final AuthorzationFileKeyBean authorzationFileKeyBean, final HttpCallback<ResponseBody> callback) {
        // Same upload as uploadFileToAmazon without the encryption interceptor, but enqueued here.
        // A 200 delivers the raw body with a fixed 200, and other statuses go to
        // handleErrorResponse.
        final OkHttpClient mBuilder = createClientBuilder().build();

        File file = new File(authorzationFileKeyBean.fileLocalPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        DownloadService client = createApiService(mBuilder);
        Call<ResponseBody> requestFlag = client.putUploadAmazon(authorzationFileKeyBean.uri, authorzationFileKeyBean.authorization, authorzationFileKeyBean.contentLength, authorzationFileKeyBean.contentType, authorzationFileKeyBean.contentHash, authorzationFileKeyBean.xamzDate, requestFile);
        requestFlag.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), 200, response.message());
                } else {
                    handleErrorResponse(response, callback);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }


    public static void fetchAuthorizationFileKey(AuthorzationLocalBean bean, final HttpCallback<AuthorzationFileKeyBean> callback) {

        // Sends one AuthorzationLocalBean to requestS3Auth and delivers the
        // AuthorzationFileKeyBean from Data under the Code -1 split; that bean type is what the
        // two upload helpers take.
        XiaofuApiClient.getInstance().requestS3Auth(bean).enqueue(new Callback<BaseHttpBean<AuthorzationFileKeyBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<AuthorzationFileKeyBean>> call, Response<BaseHttpBean<AuthorzationFileKeyBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1)
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<AuthorzationFileKeyBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void submitAuthorization(ArrayList<AuthorzationLocalBean> userAuthoritys, final HttpCallback<AuthorzationBean> callback) {
        // Sends the list of local files to requestFeedbackS3Auth, with no token argument, and
        // delivers the AuthorzationBean from Data under the Code -1 split.
        XiaofuApiClient.getInstance().requestFeedbackS3Auth(userAuthoritys).enqueue(new Callback<BaseHttpBean<AuthorzationBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<AuthorzationBean>> call, Response<BaseHttpBean<AuthorzationBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<AuthorzationBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void postFeedbackCn(FeedbackUploadBean_cn postFeedbackCnBean, final HttpCallback<PostFeedbackResultBean_cn> callback) {
        // Posts the feedback through ContentService, whose reply is a bare
        // PostFeedbackResultBean_cn. A null Throwable is tolerated in onFailure, as in
        // fetchFeedbackTypesCn.
        ContentService.getInstance().postFeedback(postFeedbackCnBean).enqueue(new Callback<PostFeedbackResultBean_cn>() {
            @Override
            public void onResponse(Call<PostFeedbackResultBean_cn> call, Response<PostFeedbackResultBean_cn> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), response.code(), response.message());
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<PostFeedbackResultBean_cn> call, Throwable t) {
                notifyError(-100, t != null ? t.getMessage() : "", callback);
            }
        });

    }

    public static void checkCustomerFlag(String distinguish_id, final HttpCallback<Boolean> callback) {
        // Sends the token and distinguish_id through the client's deleteTestRecord call and
        // delivers the Boolean Data of any 200 reply, without a Code -1 check.
        XiaofuApiClient.getInstance().deleteTestRecord(LoginBean.get().access_token, distinguish_id).enqueue(new Callback<BaseHttpBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<Boolean>> call, Response<BaseHttpBean<Boolean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<Boolean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void fetchLoginUserInfo(final HttpCallback<LoginUserInfoBean> callback) {
        // The user profile arrives as a bare LoginUserInfoBean and is passed on with a fixed 200.
        XiaofuApiClient.getInstance().fetchLoginUserInfo().enqueue(new Callback<LoginUserInfoBean>() {
            @Override
            public void onResponse(Call<LoginUserInfoBean> call, Response<LoginUserInfoBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), 200, response.message());
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<LoginUserInfoBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void updateDeviceInfo(String deviceId, final HttpCallback<DeviceResponseBean> callback) {
        // Sends deviceId through DeviceService.updateDevice, and a 200 delivers the data field of
        // the BaseHttpBeanOauth reply with the HTTP status. Transport failures reach notifyError
        // with a null callback, so the caller hears nothing.
        DeviceService.getInstance().updateDevice(deviceId)
                .enqueue(new Callback<BaseHttpBeanOauth<DeviceResponseBean>>() {
                    @Override
                    public void onResponse(Call<BaseHttpBeanOauth<DeviceResponseBean>> call, Response<BaseHttpBeanOauth<DeviceResponseBean>> response) {

                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            callback.onSuccess(response.body().data, response.code(), response.message());
                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseHttpBeanOauth<DeviceResponseBean>> call, Throwable throwable) {
                        throwable.printStackTrace();
                        notifyError(-100, throwable.getMessage(), null);
                    }
                });

    }

    public static void syncDeviceInfo(String deviceId, final HttpCallback<DeviceResponseBean> callback) {
        // Same reply handling as updateDeviceInfo, against the devices endpoint's POST (the sync)
        // rather than its PUT. Transport failures are not delivered to the callback.
        DeviceService.getInstance().registerPushDevice(deviceId)
                .enqueue(new Callback<BaseHttpBeanOauth<DeviceResponseBean>>() {
                    @Override
                    public void onResponse(Call<BaseHttpBeanOauth<DeviceResponseBean>> call, Response<BaseHttpBeanOauth<DeviceResponseBean>> response) {

                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            callback.onSuccess(response.body().data, response.code(), response.message());
                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseHttpBeanOauth<DeviceResponseBean>> call, Throwable throwable) {
                        throwable.printStackTrace();
                        notifyError(-100, throwable.getMessage(), null);
                    }
                });

    }

    public static void uploadVoiceComment(String report_id, int share_report, String comment_type, String comment_group, String comment_sound, String report_url, long time, final HttpCallback<String> callback) {

        XiaofuApiClient.getInstance().updateAnalyticalResultComment(report_id, share_report, comment_type, comment_group, comment_sound, report_url, time).enqueue(new Callback<BaseHttpBean<String>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<String>> call, Response<BaseHttpBean<String>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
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

    /**
     * Shared handler for replies that did not pass as success. Apart from 401, the code and
     * message come from the first source that applies: an in-band BaseHttpBean body; an error body
     * matching ErrorBody with a non-empty b; an error body whose error field, read through the
     * Error class, is non-empty; or else the HTTP status and reason phrase. The non-401 paths
     * check the callback for null before delivery.
     */
    public static void handleErrorResponse(Response<?> response, HttpCallback<?> baseHttpCallBack) {
        // The 401 check comes first, so even a reply with a parseable error body ends in onLogOut
        // and not in an error.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            baseHttpCallBack.onLogOut();
            return;
        }
        HttpErrorBean mHttpErrorBean = new HttpErrorBean();
        // Retrofit sets body() to null for non-2xx statuses, so this branch is taken when a caller
        // forwards a 200 reply, as fetchCustomerById does. For example, a 200 whose body has Code
        // -1 and Message m ends as ErrorCode -1, ErrorMessage m.
        if (response.body() instanceof BaseHttpBean) {
            mHttpErrorBean.ErrorCode = ((BaseHttpBean) response.body()).Code;
            mHttpErrorBean.ErrorMessage = ((BaseHttpBean) response.body()).Message;
            if (baseHttpCallBack != null) {
                baseHttpCallBack.onError(mHttpErrorBean);
            }
        } else {
            // The HTTP values are the fallback; for example, a 403 whose error body cannot be
            // parsed reaches onError as ErrorCode 403 with the reason phrase.
            mHttpErrorBean.ErrorCode = response.code();
            mHttpErrorBean.ErrorMessage = response.message();
            try {
                if (response.errorBody() != null) {
                    // string() consumes the error stream, so the text is read once into error, and
                    // both parse attempts below reuse it.
                    String error = response.errorBody().string();
                    Gson gson = new Gson();
                    ErrorBody errMsgV2 = gson.fromJson(error, ErrorBody.class);
                    // The ErrorBody values are used only when b is non-empty, and then a becomes
                    // the code even if it is 0.
                    if (errMsgV2 != null && !StringUtil.isEmpty(errMsgV2.b)) {
                        mHttpErrorBean.ErrorCode = errMsgV2.a;
                        mHttpErrorBean.ErrorMessage = errMsgV2.b;
                    } else {
                        // The second attempt reads the same text into the Error class and uses its
                        // status and error fields through the getters, again only when error is
                        // non-empty.
                        Error errMsg = gson.fromJson(error, Error.class);
                        if (errMsg != null && !StringUtil.isEmpty(errMsg.getError())) {
                            mHttpErrorBean.ErrorCode = errMsg.getStatus();
                            mHttpErrorBean.ErrorMessage = errMsg.getError();
                        }
                    }
                }
            } catch (Exception e) {
                // Read or parse exceptions are swallowed here, leaving the values set before the
                // failure, which are the HTTP status and reason phrase.
                e.printStackTrace();
            }
            if (baseHttpCallBack != null) {

                baseHttpCallBack.onError(mHttpErrorBean);
            }
        }
    }

    /**
     * Error-body shape used by the login helpers, which read the public Message and ErrorCode
     * fields, and by handleErrorResponse, which reads status and error through the getters. Gson
     * fills the other fields when the JSON has them. Inside HttpUtil the simple name Error refers
     * to this class, not java.lang.Error.
     */
    class Error {
        public String Message;
        public int ErrorCode;
        public int error_code;
        public String error_data;
        public String error_message;
        private String path;
        private String error;
        private int status;
        private String message;
        private String timestamp;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

    }

    /**
     * First parse target in handleErrorResponse; its values are used only when b is a non-empty
     * string, with a copied to ErrorCode and b to ErrorMessage.
     */
    public class ErrorBody {
        // Gson maps the JSON keys onto these field names
        public int a;
        public String b;
    }

    public static void registerPushDeviceV2(String deviceId, final HttpCallback<String> callback) {
        // Registers deviceId through the client's registerPushDevice. Success needs HTTP 200 and
        // an in-band getCode() of 0, and a non-zero code goes to handleErrorResponse with the 200
        // reply. A transport failure only prints the trace, so the callback gets no call.
        XiaofuApiClient.getInstance().registerPushDevice(deviceId).enqueue(new Callback<RegisterPushDevice_2_ResultBean>() {
            @Override
            public void onResponse(Call<RegisterPushDevice_2_ResultBean> call, Response<RegisterPushDevice_2_ResultBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().getCode() == 0) {
                        callback.onSuccess(response.body().getData(), response.body().getCode(), response.body().getMessage());
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<RegisterPushDevice_2_ResultBean> call, Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    public static void unregisterPushDevice(String deviceId, final HttpCallback<String> callback) {
        // Same handling as registerPushDeviceV2 through updatePushDeviceInfo. Success needs an
        // in-band code of 0, and transport failures only print the trace.
        XiaofuApiClient.getInstance().updatePushDeviceInfo(deviceId).enqueue(new Callback<RegisterPushDevice_2_ResultBean>() {
            @Override
            public void onResponse(Call<RegisterPushDevice_2_ResultBean> call, Response<RegisterPushDevice_2_ResultBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().getCode() == 0) {
                        callback.onSuccess(response.body().getData(), response.body().getCode(), response.body().getMessage());
                    } else {
                        handleErrorResponse(response, callback);
                    }
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<RegisterPushDevice_2_ResultBean> call, Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    public static void fetchPagerResources(final HttpCallback<PagerResource> httpCallback) {
        // getSamplingDetail returns a PagerResource in Data. On success the callback receives 0 as
        // its code rather than the in-band Code, together with the server Message.
        ContentService.getInstance().getSamplingDetail().enqueue(new Callback<BaseHttpBean<PagerResource>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        httpCallback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, httpCallback);
                    }

                } else {
                    handleErrorResponse(response, httpCallback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), httpCallback);
            }
        });
    }

    public static void fetchPagerResource(final HttpCallback<PagerResource> httpCallback) {
        // Same shape as fetchPagerResources, through getAIFlowShareDetail, with 0 as the success
        // code.
        ContentService.getInstance().getAIFlowShareDetail().enqueue(new Callback<BaseHttpBean<PagerResource>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        httpCallback.onSuccess(response.body().Data, 0, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, httpCallback);
                    }
                } else {
                    handleErrorResponse(response, httpCallback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), httpCallback);
            }
        });
    }

    public static void loginWithWeChat(final Context context, @NonNull Map<String, Object> paramMap, final HttpCallback<WeChatLoginResponse> callback) {
        // Logs in with the WeChat parameters through LoginApi.weChatLogin. With HTTP 200, a body
        // and an in-band code of 200, a non-empty binding code leads to onLogOut. Otherwise both
        // the access and refresh tokens must be non-empty for onSuccess with the whole response,
        // and if neither case holds no callback runs.
        LoginApi.getInstance().weChatLogin(paramMap).enqueue(new Callback<WeChatLoginResponse>() {
            @Override
            public void onResponse(Call<WeChatLoginResponse> call, Response<WeChatLoginResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    WeChatLoginResponse resultData = response.body();
                    if (resultData.getCode() == 200) { // success
                        if (!TextUtils.isEmpty(resultData.getData().getBinding_code())) { // not binding
                            callback.onLogOut();
                        } else if (!TextUtils.isEmpty(resultData.getData().getAccess_token()) && !TextUtils.isEmpty(resultData.getData().getRefresh_token())) { // logined
                            callback.onSuccess(resultData, 200, response.message());
                        }
                    } else {
                        // The in-band failure reports the HTTP status, which is 200 on this
                        // branch, and the HTTP reason phrase rather than the in-band code; for
                        // example, an in-band code of 500 arrives as ErrorCode 200.
                        HttpErrorBean mErrorBean = new HttpErrorBean();
                        mErrorBean.ErrorCode = response.code();
                        mErrorBean.ErrorMessage = response.message();
                        callback.onError(mErrorBean);
                    }
                } else if (response.body() != null){
                    HttpErrorBean mErrorBean = new HttpErrorBean();
                    mErrorBean.ErrorCode = response.code();
                    mErrorBean.ErrorMessage = response.message();
                    callback.onError(mErrorBean);
                }
            }

            @Override
            public void onFailure(Call<WeChatLoginResponse> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });

    }

    public static void anonymousShareTrack(String type) {
        // Sends an event carrying only type. onResponse and onFailure only build a log string, and
        // a failure here is not passed to notifyError.
        TrackingClient.getInstance().trackEvent(type).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("anonymousShareTrack HttpUtil -> shareStatistics -> onResponse ->  : ").append(response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                new StringBuilder().append("anonymousShareTrack HttpUtil -> shareStatistics -> onFailure ->  : ").append(t.getMessage());
            }
        });
    }

    public static void appUpdateTrack(String key, String dt, BehaviorTypes action, String attr) {
        // Sends key, dt, the BehaviorTypes action and attr to trackAppUpdate. There is no
        // callback, so the caller cannot see the result; a failure goes to notifyError with null,
        // which only refreshes the locale and builds an unused error bean.
        TrackingClient.getInstance().trackAppUpdate(key, dt, action, attr).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("appUpdateTrack HttpUtil -> shareStatistics -> onResponse ->  : ").append(response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                new StringBuilder().append("appUpdateTrack HttpUtil -> shareStatistics -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), null);
            }
        });
    }

    public static void customShareTrack(String key, String dt, BehaviorTypes action, String attr) {
        // Same pattern as appUpdateTrack, sending the same four arguments to trackCustomShare.
        TrackingClient.getInstance().trackCustomShare(key, dt, action, attr).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("customShareTrack HttpUtil -> shareStatistics -> onResponse ->  : ").append(response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                new StringBuilder().append("customShareTrack HttpUtil -> shareStatistics -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), null);
            }
        });
    }

    public static void trackPageBehavior(String name, String path) {
        // Sends the page name and path to trackResultPage; the reply goes no further than a log
        // string.
        TrackingClient.getInstance().trackResultPage(name, path).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("HttpUtil -> tokenStatistics -> onResponse ->  : ").append(response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> tokenStatistics -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), null);
            }
        });
    }

    public static void trackEksStatistics(String eksId, String action, String failed_reason, String sharing_id, String type, String product_ids, String type_id, String send_type) {
        // The eight strings go to trackEksShareStatistics in the order given. A misplaced argument
        // still compiles because all eight share one type, so call sites must keep this order.
        TrackingClient.getInstance().trackEksShareStatistics(eksId, action, failed_reason, sharing_id, type, product_ids, type_id, send_type).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("HttpUtil -> shareStatistics -> onResponse ->  : ").append(response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> shareStatistics -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), null);
            }
        });
    }

    public static void trackSurveyEvent(String action_label, String failed_reason, String sharing_id, String send_type, String customer_id, String product_info, String send_sharing_id) {

        // Goes through ApTrackingClient rather than TrackingClient, sending seven strings to
        // trackApStatistics in the order given.
        ApTrackingClient.getInstance().trackApStatistics(action_label, failed_reason, sharing_id, send_type, customer_id, product_info, send_sharing_id).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("HttpUtil -> shareStatistics -> onResponse ->  : ").append(response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> shareStatistics -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), null);
            }
        });
    }

    public static void trackShareEvent(String failed_reason, String sharing_id, String send_type) {
        // Sends a poster-share event through trackPosterShare with failed_reason, sharing_id and
        // send_type, in that order.
        TrackingClient.getInstance().trackPosterShare(failed_reason, sharing_id, send_type).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("HttpUtil -> shareStatistics -> onResponse ->  : ").append(response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> shareStatistics -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), null);
            }
        });
    }

    public static void trackShareStatistics(String sharing_id) {
        // Sends only sharing_id to trackShare; failures reach notifyError with no callback.
        TrackingClient.getInstance().trackShare(sharing_id).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("HttpUtil -> shareStatistics -> onResponse ->  : ").append(response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> shareStatistics -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), null);
            }
        });
    }

    public static void trackTokenSource(String source, int numberOfPhotos) {
        // Sends the source string and the photo count to trackUpload. numberOfPhotos goes as an
        // int with no range check, so 0 or a negative value reaches the server as it is.
        TrackingClient.getInstance().trackUpload(source, numberOfPhotos).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("HttpUtil -> tokenStatistics -> onResponse ->  : ").append(response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> tokenStatistics -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), null);
            }
        });
    }

    public static void trackTokenTrigger(String triggerType) {
        // Sends triggerType to trackToken; the reply only feeds a log string.
        TrackingClient.getInstance().trackToken(triggerType).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("HttpUtil -> tokenStatistics -> onResponse ->  : ").append(response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> tokenStatistics -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), null);
            }
        });
    }

    public static void trackRcOrderShare(String type, String orderEksLink) {
        // The second argument is fixed at "RCShare", so callers supply only type and the order
        // link. A failure here is only logged and not passed to notifyError.
        TrackingClient.getInstance().trackRcOrderShare(type, "RCShare", orderEksLink).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("HttpUtil -> trackRcOrderShare -> onResponse ->  : ").append(response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> trackRcOrderShare -> onFailure ->  : ").append(t.getMessage());
            }
        });
    }

    public static void updateLavaDirectReportError(String rcEksLink, String imageType, String errorType, String errorMessage) {
        // Sends the link, image type, error type and message to TrackingClient.reportError in that
        // order, with no result returned to the caller.
        TrackingClient.getInstance().reportError(rcEksLink, imageType, errorType, errorMessage).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("HttpUtil -> shareStatistics -> onResponse ->  : ").append(response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> shareStatistics -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), null);
            }
        });
    }

    public static void postTestTracker(final Context mContext) {
        // Uploads every TestTrackerBean row stored on the device in one request and deletes those
        // rows after an in-band Code of 0. A null or empty query result returns before any request
        // is made.
        final List<TestTrackerBean> testTrackers = TestTrackerBean.queryAll(mContext);
        if (testTrackers == null || testTrackers.size() == 0) {
            return;
        }
        new StringBuilder().append("HttpUtil -> postTestTracker -> test tracker 数量为 : ").append(testTrackers.size());

        XiaofuApiClient.getInstance().submitTestTracker(testTrackers).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Only Code 0 counts as accepted here, stricter than the Code -1 rule
                    // elsewhere; with any other code or status the rows stay stored for a later
                    // call.
                    if (response.body().Code == 0) {
                        // Retrofit on Android delivers callbacks on the main thread by default, so
                        // the deletes run on a new thread. Only the rows returned by this call's
                        // query are deleted, so rows saved after the query survive.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < testTrackers.size(); i++) {
                                    testTrackers.get(i).delete(mContext);
                                }
                            }
                        }).start();
                    } else {
                        new StringBuilder().append("HttpUtil -> postTestTracker -> onResponse ->  : ").append(response.body().Message);
                    }
                } else {
                    new StringBuilder().append("HttpUtil -> postTestTracker -> onResponse ->  : ").append(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> postTestTracker -> onFailure -> postTestTracker : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), null);
            }
        });
    }

    public static void postFrameworkUpgradeLog(int type, DeviceInfo deviceInfo) {
        // A null Call from reportFrameworkUpgradeLog means nothing is sent; otherwise the reply
        // only feeds a log string.
        Call<Object> activeCall = XiaofuApiClient.getInstance().reportFrameworkUpgradeLog(type, deviceInfo);
        if (activeCall == null)
            return;
        activeCall.enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("HttpUtil -> onResponse ->  code: ").append(response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                new StringBuilder().append("HttpUtil -> postFrameworkUpgradeLog -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), null);

            }
        });
    }

    public static void fetchCustomerById(String customerId, final HttpCallback<CustomerBean> callback) {
        // Same endpoint as fetchCustomerDetail, but an in-band -1 goes to handleErrorResponse with
        // the 200 reply, and its BaseHttpBean body supplies the error code and message.
        XiaofuApiClient.getInstance().getCustomerInfo(customerId).enqueue(new Callback<BaseHttpBean<CustomerBean>>() {
            @Override
            public void onResponse(Call<BaseHttpBean<CustomerBean>> call, Response<BaseHttpBean<CustomerBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    } else {
                        handleErrorResponse(response, callback);

                    }

                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean<CustomerBean>> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void batchCreateCustomers(BatchCreateCustomerRequest request, final HttpCallback callback) {
        // Creates customers in a batch from the request bean. The reply is a raw BaseHttpBean, so
        // Data reaches onSuccess untyped, under the Code -1 split.
        XiaofuApiClient.getInstance().createCustomerList(request).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().Code != -1) {
                        callback.onSuccess(response.body().Data, response.body().Code, response.body().Message);
                    } else {
                        notifyError(response.body().Code, response.body().Message, callback);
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

    public static void fetchShortUrl(String longUrl, final HttpCallback<ShortUrlBean> callback) {
        // Shortens longUrl through ShortUrlClient and passes the bare ShortUrlBean on with the
        // HTTP status and reason phrase.
        ShortUrlClient.getInstance().shortenUrl(longUrl).enqueue(new Callback<ShortUrlBean>() {
            @Override
            public void onResponse(Call<ShortUrlBean> call, Response<ShortUrlBean> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response.body(), response.code(), response.message());
                } else {
                    handleErrorResponse(response, callback);
                }
            }

            @Override
            public void onFailure(Call<ShortUrlBean> call, Throwable t) {
                t.printStackTrace();
                notifyError(-100, t.getMessage(), callback);
            }
        });
    }

    public static void postNotificationReadCallback(String msgType, String taskLogId) {
        // Reports a notification as read by msgType and taskLogId. The response only becomes a log
        // string, and failures go to notifyError without a callback.
        NotificationApi.getInstance().postNotificationRead(msgType, taskLogId).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new StringBuilder().append("HttpUtil -> onResponse -> postNotificationReadCallback : ").append(response.toString());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                throwable.printStackTrace();
                notifyError(-100, throwable.getMessage(), null);
            }
        });
    }

    /**
     * Both the shared client and the per-upload clients start from the builder HttpClientFactory
     * returns here.
     */
    private static OkHttpClient.Builder createClientBuilder() {
        return HttpClientFactory.createOkHttpClient();
    }

    /**
     * Retrofit builders come from HttpClientFactory around the given client; fetchFeedbackTypesCn
     * sets its own base URL on the builder it gets here.
     */
    private static Retrofit.Builder createRetrofitBuilder(final OkHttpClient okHttpClient) {
        return HttpClientFactory.createRetrofitBuilder(okHttpClient);
    }

    /**
     * Builds an HttpErrorBean and passes it to onError. For -100 the app locale is refreshed first
     * and the message becomes the localized network_error string, whatever error_message held;
     * other codes keep error_message. A null callback skips delivery, but the locale refresh for
     * -100 still runs. For example, notifyError(-1, m, cb) gives cb.onError with ErrorCode -1 and
     * ErrorMessage m.
     */
    public static void notifyError(int error_code, String error_message, HttpCallback<?> response) {
        HttpErrorBean errorBean = new HttpErrorBean();
        errorBean.ErrorCode = error_code;
        if (error_code == -100) {
            LanguageUtil.updateLocale(Utils.getApp());
            errorBean.ErrorMessage = Utils.getApp().getString(AppResources.StringRes.network_error);
        } else {
            errorBean.ErrorMessage = error_message;
        }
        if (response != null) {
            response.onError(errorBean);
        }
    }



    /**
     * Created on first use and reused until resetClient clears the field.
     */
    private static OkHttpClient getSharedClient() {
        if (sharedClient == null) {
            sharedClient = createClientBuilder().build();
        }
        return sharedClient;
    }

    private static Retrofit createRetrofit(final OkHttpClient okHttpClient) {
        return createRetrofitBuilder(okHttpClient).build();
    }

    /**
     * Each call builds a new Retrofit and DownloadService on the given client; the upload helpers
     * pass their own per-call clients.
     */
    private static DownloadService createApiService(final OkHttpClient okHttpClient) {
        return createRetrofit(okHttpClient).create(DownloadService.class);
    }

    /**
     * getSharedClient is called for its side effect of filling the field, which is then read
     * directly, so the service sits on the current shared client.
     */
    private static DownloadService getApiService() {
        HttpUtil.getSharedClient();
        return HttpUtil.createApiService(HttpUtil.sharedClient);
    }

    /**
     * Serializes the bean with a default Gson, which leaves out null fields, and wraps the text
     * with createJsonBody; oneKeyLogin sends its request this way.
     */
    public static RequestBody toJsonBody(Object bean) {
        String json = new Gson().toJson(bean);
        RequestBody body = createJsonBody(json);
        return body;
    }

    public static RequestBody createJsonBody(String json) {
        // The media type carries charset=utf-8, and the string is encoded as UTF-8 in the body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return body;
    }

    /**
     * Only clears the field: clients already built, and Calls running on them, keep working, and
     * the next getSharedClient call builds a new client.
     */
    public static void resetClient() {
        sharedClient = null;
    }

    public static void trackSurveyStatistics(String sourceType, String event, String eventType, String surveyType, String rcStoreCodeUrl, String testId, String sendInviteLogId) {

        // Seven strings go to TrackingClient.trackEksStatistics in order. The callback is declared
        // with raw Call and Response types, and failures go to notifyError with no callback.
        TrackingClient.getInstance().trackEksStatistics(sourceType, event, eventType, surveyType, rcStoreCodeUrl, testId, sendInviteLogId).enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call call, Response response) {
                new StringBuilder().append("HttpUtil -> shareStatistics -> onResponse ->  : ").append(response.code());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                new StringBuilder().append("HttpUtil -> shareStatistics -> onFailure ->  : ").append(t.getMessage());
                notifyError(-100, t.getMessage(), null);
            }
        });
    }
}
