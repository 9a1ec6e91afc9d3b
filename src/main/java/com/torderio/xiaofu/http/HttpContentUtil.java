/*
 * Wraps the app's content endpoints as static fetch methods. Each method takes a Retrofit call
 * from ContentService, PagerClient or SurveyApi, enqueues it, and turns the outcome into one
 * HttpCallback result. Every method uses the same three-way rule. A transport failure is reported
 * as -100. An HTTP 200 whose body Code is -1 is reported through notifyError. Any other status
 * goes to the inherited handleErrorResponse. Otherwise the body's Data goes to onSuccess with code
 * 0. The unboxing, test-preparation-tips, analytical-result and cannot-connect loaders also read
 * and write PreferenceStore under fixed keys. A call with isForce false can be answered from the
 * last stored success. loadHomeResources fires a batch of these fetches, including
 * list-then-detail chains, and discards their results through the shared no-op emptyCallback.
 */
package com.torderio.xiaofu.http;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.bean.resources.TrainingGuidanceBean;
import com.torderio.xiaofu.util.ListUtil;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import storage.PreferenceStore;

/**
 * The type Http content util.
 */
public class HttpContentUtil extends HttpUtil {
    /**
     * The Empty callback.
     */
    static HttpCallback<PagerResource> emptyCallback = new HttpCallback<PagerResource>() {
        // emptyCallback ignores success, error and logout alike. It holds no state, so
        // loadHomeResources can hand this single static instance to many requests in flight at
        // once. Nothing in this class reads what it receives.
        @Override
        public void onSuccess(@NonNull PagerResource pagerResource, int code, String msg) {

        }

        @Override
        public void onError(@NonNull HttpErrorBean httpErrorBean) {

        }

        @Override
        public void onLogOut() {

        }
    };

    /**
     * Fetch pager by test type.
     *
     * @param callback the callback
     */
    public static void fetchPagerByTestType(String testType,final HttpCallback<PagerResource> callback) {
        // The ContentService call is only built here; enqueue starts it asynchronously. The method
        // therefore returns before the callback runs, and the callback is invoked once from
        // onFailure or onResponse.
        ContentService.getInstance().getScoreDesc(testType)
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    // Retrofit routes transport-level problems here, such as no network, a timeout
                    // or a body that cannot be converted. HTTP error statuses do not come here;
                    // they arrive in onResponse.
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // -100 marks a failure with no server answer, so callers can tell it apart
                        // from a body Code or an HTTP status. The null check turns a missing
                        // throwable into an empty message instead of a NullPointerException.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    // Called for any HTTP response, including 4xx and 5xx, which is why the status
                    // is checked before the body is read.
                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        // Only exactly 200 takes the body path. A 201 or 204, for example, fails
                        // this equality test and goes to handleErrorResponse like a 401 or a 500
                        // would.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Inside a 200 the server signals its own failure with body Code -1;
                            // every other Code value, including 0 or 200, counts as success. For
                            // example, Code 5 with Data present still reaches onSuccess.
                            if (response.body().Code != -1) {
                                // The body's own Code is not forwarded: onSuccess always receives
                                // 0 here, and the server Message goes through as the msg argument.
                                // Data is passed as-is to a parameter marked NonNull.
                                callback.onSuccess(response.body().Data, 0, response.body().Message);
                            } else {
                                // On this path the forwarded code is always -1, since that is the
                                // only value that reaches this branch, together with the server's
                                // Message text.
                                notifyError(response.body().Code, response.body().Message, callback);
                            }
                        } else {
                            // Non-200 responses are handed whole to the inherited handler, so any
                            // status-specific handling lives there and not in this class.
                            handleErrorResponse(response, callback);
                        }
                    }
                });
    }
    /**
     * Same request and dispatch pattern as above, with the result typed as ModuleResource.
     * moduleId is passed straight to getShareModuleResource without any checks here.
     */
    public static void fetchModuleResource(String moduleId,final HttpCallback<ModuleResource> callback) {
        // A ModuleResource body follows the same 200, Code -1 and other-status branches, so
        // callers get ModuleResource Data with code 0 on success.
        ContentService.getInstance().getShareModuleResource(moduleId)
                .enqueue(new Callback<BaseHttpBean<ModuleResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<ModuleResource>> call, Throwable t) {
                        // Transport failure maps to -100, and a null throwable yields an empty
                        // message.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<ModuleResource>> call, Response<BaseHttpBean<ModuleResource>> response) {
                        // As in every method here, only status 200 reads the body; any other
                        // status is delegated.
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
    }

    /**
     * Fetch aIFlow cover resource
     */
    public static void fetchPagerByTypeCode(String typeCode,final HttpCallback<PagerResource> callback) {
        // typeCode is forwarded to getAIFlowDetail. The PagerResource result is not cached, so
        // each call is a fresh request.
        ContentService.getInstance().getAIFlowDetail(typeCode)
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // A request with no HTTP answer reports -100 through notifyError.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Body Code -1 is the only value treated as a server-side failure
                            // inside a 200 response.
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
     * 获取默认模板
     *
     * @param callback
     */
    public static void fetchDefaultPager(final HttpCallback<PagerResource> callback) {
        // Takes no argument and requests getQuestionnaireShareDetail. The result reaches the
        // caller as a PagerResource with code 0 on success.
        ContentService.getInstance().getQuestionnaireShareDetail()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // Failure before any response yields -100 with the throwable's message, or
                        // an empty message when none is supplied.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        // Non-200 statuses skip the body entirely and go to handleErrorResponse.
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
    }

    /**
     * 获取训练指导内容
     * @param callback
     */
    public static void fetchTrainingGuidance(final HttpCallback<TrainingGuidanceBean> callback){
        // Same flow, with TrainingGuidanceBean as the Data type; the generic Callback type must
        // match what getTrainingGuidance returns for this to compile.
        ContentService.getInstance().getTrainingGuidance()
                .enqueue(new Callback<BaseHttpBean<TrainingGuidanceBean>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<TrainingGuidanceBean>> call, Throwable t) {
                        // No response at all is reported with the fixed code -100.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<TrainingGuidanceBean>> call, Response<BaseHttpBean<TrainingGuidanceBean>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body().Code != -1) {
                                // Successful guidance Data reaches the callback with code 0 and
                                // the server Message.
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
     * fetch unboxing resource
     *
     * @param callback the callback
     */
    public static void getUnboxingPager(final HttpCallback<PagerResource> callback) {
        // Always passes isForce true, so the cached copy is never consulted on this path. The
        // request still refreshes the stored copy when it succeeds.
        loadUnboxingPager(true,callback);
    }

    /**
     * 开箱指导业务
     * @param isForce skip the cached copy and always request
     * @param callback
     */
    public static void loadUnboxingPager(boolean isForce,final HttpCallback<PagerResource> callback) {
        // With isForce false the stored copy is tried first. It is read as a PagerResource from
        // PreferenceStore under "app_index_unboxing", the same key the success branch below
        // writes.
        if(!isForce){
            PagerResource pagerResource = PreferenceStore.getInstance().get("app_index_unboxing", PagerResource.class);
            // A cache hit answers synchronously, before this method returns, with code 0 and an
            // empty message, and no request is sent. A miss falls through to the network exactly
            // as a forced load does.
            if(null != pagerResource){
                callback.onSuccess(pagerResource,0,"");
                return;
            }
        }
        // Reached on a forced load or a cache miss. The stored value is replaced only by a later
        // successful response, so an error leaves the previous copy in place.
        ContentService.getInstance().getUnboxingVideos()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // Unlike the guarded variants, this path prints the throwable's stack
                        // trace and reads its message directly before reporting -100.
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        // Only a 200 can refresh the cache; other statuses are delegated without
                        // touching PreferenceStore.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body().Code != -1) {
                                // The store is written before the callback runs. A caller that
                                // reloads with isForce false from inside onSuccess will therefore
                                // already find the new value.
                                PreferenceStore.getInstance().put("app_index_unboxing",response.body().Data);
                                callback.onSuccess(response.body().Data, 0, response.body().Message);
                            } else {
                                // Body Code -1 reports an error and leaves the stored copy as it
                                // was.
                                notifyError(response.body().Code, response.body().Message, callback);
                            }
                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });
    }

    /**
     * Starts a batch of independent content requests and returns at once. The requests finish in
     * any order, and every error callback in the chain is a no-op, so one failure does not stop
     * the others.
     */
    public static void loadHomeResources() {
        // Goes through the forcing wrapper, so the tips are always requested. A success lands in
        // PreferenceStore under "test_preparation_tips" even though emptyCallback discards the
        // value.
        HttpContentUtil.getTestPreparationTips(emptyCallback);
        // A two-stage chain: the module list arrives first, then one detail request is enqueued
        // per entry. For example, a list of 3 modules triggers 3 fetchPagerByCategory calls, each
        // keyed by that entry's tag.
        HttpContentUtil.fetchPagerList(new HttpCallback<List<PagerResource>>() {
            @Override
            public void onSuccess(@NonNull List<PagerResource> pagerResource, int code, String msg) {
                // An empty list starts no detail requests. A list error never reaches this method,
                // because onError below does nothing.
                if (ListUtil.isNotEmpty(pagerResource)) {
                    for(PagerResource resource:pagerResource){
                        // Detail results are passed to emptyCallback, and fetchPagerByCategory
                        // writes nothing to PreferenceStore. Nothing in this class keeps them.
                        HttpContentUtil.fetchPagerByCategory(resource.getTag(),emptyCallback);
                    }
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {

            }

            @Override
            public void onLogOut() {

            }
        });
        // Same list-then-detail chain for the offline product modules. Each entry's tag is passed
        // as the type argument of fetchOfflineProductDetail.
        HttpContentUtil.fetchOfflineProductModules(new HttpCallback<List<PagerResource>>() {
            @Override
            public void onSuccess(@NonNull List<PagerResource> pagerResource, int code, String msg) {
                // The detail loop runs only when the list holds at least one element.
                if (ListUtil.isNotEmpty(pagerResource)) {
                    for(PagerResource resource:pagerResource){
                        // One offline detail request per module, with its result ignored. These
                        // requests run in parallel rather than one after another.
                        HttpContentUtil.fetchOfflineProductDetail(resource.getTag(),emptyCallback);
                    }
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {

            }

            @Override
            public void onLogOut() {

            }
        });
        // Third chain, pairing fetchPagerListAlt with fetchPagerByCategoryAlt on each entry's tag.
        HttpContentUtil.fetchPagerListAlt(new HttpCallback<List<PagerResource>>() {
            @Override
            public void onSuccess(@NonNull List<PagerResource> pagerResource, int code, String msg) {
                // As in the two chains above, an empty list means no follow-up requests.
                if (ListUtil.isNotEmpty(pagerResource)) {
                    for(PagerResource resource:pagerResource){
                        // Each tag starts a getARProductDetail request whose result is dropped by
                        // emptyCallback.
                        HttpContentUtil.fetchPagerByCategoryAlt(resource.getTag(),emptyCallback);
                    }
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {

            }

            @Override
            public void onLogOut() {

            }
        });
        // Three single fetches, each ignoring its outcome. They are enqueued one after another but
        // do not wait for each other or for the chains above.
        HttpContentUtil.fetchARHot(emptyCallback);
        HttpContentUtil.fetchARLooks(emptyCallback);
        HttpContentUtil.fetchPagerKey(emptyCallback);
    }

    /**
     * Fetch AI guide resource
     *
     * @param callback the callback
     */
    public static void fetchRootPager(final HttpCallback<PagerResource> callback) {
        // Requests getAIGuide with no parameters and reports a PagerResource, without any caching.
        ContentService.getInstance().getAIGuide()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // The null check keeps the failure message from throwing when no throwable
                        // is supplied.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Any body Code other than -1 counts as success and is reported with
                            // code 0.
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
     * Fetch test preparation tips
     *
     * @param callback the callback
     */
    public static void getTestPreparationTips(final HttpCallback<PagerResource> callback) {
        // Forces the network request. This is the variant loadHomeResources uses, so warming the
        // home screen also refreshes the stored tips.
        loadTestPreparationTips(true,callback);
    }

    /**
     * @param isForce skip the cached copy and always request
     * @param callback the callback
     */
    public static void loadTestPreparationTips(boolean isForce,final HttpCallback<PagerResource> callback) {
        // isForce false tries the PreferenceStore copy under "test_preparation_tips" before going
        // to the network.
        if(!isForce){
            PagerResource pagerResource = PreferenceStore.getInstance().get("test_preparation_tips", PagerResource.class);
            // A non-null stored value is delivered at once with code 0 and an empty message, and
            // the method returns without making a request.
            if(null != pagerResource){
                callback.onSuccess(pagerResource,0,"");
                return;
            }
        }
        // getTips runs on a forced call or when nothing is stored yet.
        ContentService.getInstance().getTips()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // Unlike some of the other cached loaders, this one guards against a null
                        // throwable before reading its message.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body().Code != -1) {
                                // Overwrites the stored tips with the fresh Data, ahead of the
                                // callback, so a later non-forced call returns this copy.
                                PreferenceStore.getInstance().put("test_preparation_tips",response.body().Data);
                                callback.onSuccess(response.body().Data, 0, response.body().Message);
                            } else {
                                // A body Code of -1 leaves the previously stored tips untouched.
                                notifyError(response.body().Code, response.body().Message, callback);
                            }
                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });
    }

    /**
     * Fetch AI product module list
     *
     * @param callback the callback
     */
    public static void fetchPagerList(final HttpCallback<List<PagerResource>> callback) {
        // Returns the module list as List of PagerResource. loadHomeResources depends on each
        // entry's tag to request its detail.
        ContentService.getInstance().getAIProductModules()
                .enqueue(new Callback<BaseHttpBean<List<PagerResource>>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<List<PagerResource>>> call, Throwable t) {
                        // A transport failure reports -100, and the list callback receives no
                        // data.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<List<PagerResource>>> call, Response<BaseHttpBean<List<PagerResource>>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The list is forwarded unchanged. An empty list is still a success,
                            // reported with code 0.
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
     * fetch pager list.model resource detail
     * @param callback the callback
     */
    public static void fetchPagerByCategory(String category,final HttpCallback<PagerResource> callback) {
        // category is sent to getAIProductDetail. In loadHomeResources it is the tag of an entry
        // from fetchPagerList.
        ContentService.getInstance().getAIProductDetail(category)
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // A failure without a response maps to -100.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Success hands the detail PagerResource to the callback with code 0.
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
     * fetch AR index resource
     * @param callback the callback
     */
    public static void fetchPagerKey(final HttpCallback<PagerResource> callback) {
        // Fetches getARIndexAll with no parameters. loadHomeResources calls it with emptyCallback,
        // so from there the result is unused.
        ContentService.getInstance().getARIndexAll()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // A missing throwable gives an empty error message instead of an
                        // exception.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The same Code -1 test separates a server-declared failure from
                            // success.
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
     * fetch AR product module list
     * @param callback the callback
     */
    public static void fetchPagerListAlt(final HttpCallback<List<PagerResource>> callback) {
        // Module list for the AR chain. Each entry's tag feeds fetchPagerByCategoryAlt in
        // loadHomeResources.
        ContentService.getInstance().getARProductModules()
                .enqueue(new Callback<BaseHttpBean<List<PagerResource>>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<List<PagerResource>>> call, Throwable t) {
                        // Failure before any response is reported as -100 to the list callback.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<List<PagerResource>>> call, Response<BaseHttpBean<List<PagerResource>>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The list arrives with code 0; an empty list still takes this path.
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
     * Fetch AR product detail
     *
     * @param callback the callback
     */
    public static void fetchPagerByCategoryAlt(String type,final HttpCallback<PagerResource> callback) {
        // type is forwarded to getARProductDetail; this class does not check or transform it.
        ContentService.getInstance().getARProductDetail(type)
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // A network-level failure reports -100, guarded against a null throwable.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Success passes the AR product detail with code 0 and the server
                            // Message.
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
     * Fetch AR looks
     *
     * @param callback the callback
     */
    public static void fetchARLooks(final HttpCallback<PagerResource> callback) {
        // Requests getARLooks. Called from loadHomeResources with a callback that ignores the
        // outcome.
        ContentService.getInstance().getARLooks()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // A transport error yields -100.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Only body Code -1 takes the error branch inside a 200 response.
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
     * Fetch AR hot trends
     *
     * @param callback the callback
     */
    public static void fetchARHot(final HttpCallback<PagerResource> callback) {
        // Requests getARHot, again one of the fire-and-forget calls in loadHomeResources.
        ContentService.getInstance().getARHot()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // A failure with no response reports -100 with a guarded message.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Non-(-1) Codes are success, with the callback code fixed at 0.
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
     * fetch add image template
     *
     * @param callback the callback
     */
    public static void fetchAddImageTemplate(final HttpCallback<PagerResource> callback) {
        // Fetches getAddImageTemplate with the standard dispatch and no caching.
        ContentService.getInstance().getAddImageTemplate()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // -100 stands for a request that never produced an HTTP response.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Success returns the template Data with code 0.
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
     * fetch AI poster resource
     *
     * @param callback the callback
     */
    public static void fetchAIPoster(final HttpCallback<PagerResource> callback) {
        // Requests getAIPoster. Its failure path logs the stack trace before reporting.
        ContentService.getInstance().getAIPoster()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // The throwable is dereferenced directly here for both printing and its
                        // message, unlike the guarded methods.
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Body Code -1 goes to notifyError; any other Code goes to onSuccess
                            // with 0.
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
     * fetch test result video resource
     *
     * @param callback the callback
     */
    public static void fetchTestResultVideo(final HttpCallback<PagerResource> callback) {
        // Fetches getTestResultVideo with no parameters and no stored copy.
        ContentService.getInstance().getTestResultVideo()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // A missing throwable gives an empty message in the -100 report.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The video resource arrives as PagerResource Data with code 0.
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
     * fetch arPoster resource detail page
     *
     * @param callback the callback
     */
    public static void fetchARPoster(final HttpCallback<PagerResource> callback) {
        // Requests getARPoster, using the stack-trace-printing failure path.
        ContentService.getInstance().getARPoster()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // Prints the trace, then reports -100 with the throwable's message.
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The same -1 check decides between success and notifyError.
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
     * fetch order tips resource
     *
     * @param callback the callback
     */
    public static void fetchOfflineOrderTips(final HttpCallback<PagerResource> callback) {
        // Fetches getOfflineOrderTips. No PreferenceStore copy is kept for this resource.
        ContentService.getInstance().getOfflineOrderTips()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // A transport failure reports -100.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Success passes the order tips Data with code 0.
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
     * fetch analytical result page
     *
     * @param callback the callback
     */
    public static void getAnalyticalResult(final HttpCallback<PagerResource> callback) {
        // Forces a fresh getBenchmarkTips request; the stored copy is bypassed but refreshed on
        // success.
        loadAnalyticalResult(true,callback);
    }


    /**
     * fetch analytical result page
     *
     * @param isForce skip the cached copy and always request
     * @param callback the callback
     */
    public static void loadAnalyticalResult(boolean isForce,final HttpCallback<PagerResource> callback) {
        // With isForce false, first looks for a PagerResource stored under "h5_nanlytical_result",
        // the key the success branch writes.
        if(!isForce){
            PagerResource pagerResource = PreferenceStore.getInstance().get("h5_nanlytical_result", PagerResource.class);
            // A hit completes synchronously with code 0 and an empty message, and no request is
            // made.
            if(null != pagerResource){
                callback.onSuccess(pagerResource,0,"");
                return;
            }
        }
        // A forced call or an empty store sends getBenchmarkTips.
        ContentService.getInstance().getBenchmarkTips()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // Prints the stack trace and then reports -100 with the throwable's
                        // message.
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body().Code != -1) {
                                // Saves Data under the same key before notifying, so it is served
                                // to the next non-forced call.
                                PreferenceStore.getInstance().put("h5_nanlytical_result",response.body().Data);
                                callback.onSuccess(response.body().Data, 0, response.body().Message);
                            } else {
                                // A server-side error leaves the stored copy unchanged.
                                notifyError(response.body().Code, response.body().Message, callback);
                            }
                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });
    }


    /**
     * fetch cannot-connect page
     *
     * @param callback the callback
     */
    public static void getCannotConnectPage(final HttpCallback<PagerResource> callback) {
        // Always requests the network; a success also refreshes the cached copy under
        // "h5_cannot_connect".
        loadCannotConnectPage(true,callback);
    }
    /**
     * fetch cannot-connect page
     *
     * @param isForce skip the cached copy and always request
     * @param callback the callback
     */
    public static void loadCannotConnectPage(boolean isForce,final HttpCallback<PagerResource> callback) {
        // The non-forced path reads "h5_cannot_connect" from PreferenceStore before deciding
        // whether to go to the network.
        if(!isForce){
            PagerResource pagerResource = PreferenceStore.getInstance().get("h5_cannot_connect", PagerResource.class);
            // A stored value short-circuits the request and answers at once with code 0 and an
            // empty message.
            if(null != pagerResource){
                callback.onSuccess(pagerResource,0,"");
                return;
            }
        }
        // getUnableToConnect runs on a forced call or when nothing is stored yet.
        ContentService.getInstance().getUnableToConnect()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // Logs the trace, then reports -100.
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body().Code != -1) {
                                // Writes the new page data to the store before calling onSuccess.
                                PreferenceStore.getInstance().put("h5_cannot_connect",response.body().Data);
                                callback.onSuccess(response.body().Data, 0, response.body().Message);
                            } else {
                                // Body Code -1 keeps the old stored page and reports the error.
                                notifyError(response.body().Code, response.body().Message, callback);
                            }
                        } else {
                            handleErrorResponse(response, callback);
                        }
                    }
                });
    }

    /**
     * fetch legal detail resource
     *
     * @param callback the callback
     */
    public static void fetchLegalDetail(final HttpCallback<PagerResource> callback) {
        // Fetches getLegalDetail with no caching. Its failure path prints the stack trace.
        ContentService.getInstance().getLegalDetail()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // The throwable is printed and its message read without a null check.
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Success delivers the legal detail PagerResource with code 0.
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
     * AI flow share detail page
     *
     * @param callback the callback
     */
    public static void fetchAIFlowShareDetail(final HttpCallback<PagerResource> callback) {
        // Same pattern written as a single chained expression; getAIFlowShareDetail takes no
        // parameters.
        ContentService.getInstance().getAIFlowShareDetail().enqueue(new Callback<BaseHttpBean<PagerResource>>() {

            @Override
            public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable throwable) {
                // A null throwable maps to an empty message in the -100 report.
                notifyError(-100, throwable != null ? throwable.getMessage() : "", callback);
            }

            @Override
            public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Code -1 is the server-declared failure; anything else is success.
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
     * Requests getMottoTemplate and reports through the standard three-way dispatch.
     */
    public static void fetchMottoTemplate(final HttpCallback<PagerResource> callback) {
        ContentService.getInstance().getMottoTemplate()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // -100 for a request that never got an HTTP response.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The template Data arrives with code 0 and the server Message.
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
     * fetch my message template
     *
     * @param callback the callback
     */
    public static void fetchMyMessageTemplate(final HttpCallback<PagerResource> callback) {
        // Fetches getMyMessageTemplate with the same status and Code rules.
        ContentService.getInstance().getMyMessageTemplate().enqueue(new Callback<BaseHttpBean<PagerResource>>() {

            @Override
            public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable throwable) {
                // The failure message falls back to empty when the throwable is null.
                notifyError(-100, throwable != null ? throwable.getMessage() : "", callback);
            }

            @Override
            public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Success returns the message template with code 0.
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
     * Offline product module list
     *
     * @param callback the callback
     */
    public static void fetchOfflineProductModules(final HttpCallback<List<PagerResource>> callback) {
        // List of offline product modules. loadHomeResources requests one offline detail per
        // entry's tag.
        ContentService.getInstance().getOfflineProductModules()
                .enqueue(new Callback<BaseHttpBean<List<PagerResource>>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<List<PagerResource>>> call, Throwable t) {
                        // A transport failure reports -100 to the list callback.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<List<PagerResource>>> call, Response<BaseHttpBean<List<PagerResource>>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The list, possibly empty, is delivered with code 0.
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
     * Offline product detail
     *
     * @param callback the callback
     */
    public static void fetchOfflineProductDetail(String type,final HttpCallback<PagerResource> callback) {
        // type is passed to getOfflineProductDetail. In loadHomeResources it comes from a module
        // entry's tag.
        ContentService.getInstance().getOfflineProductDetail(type)
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // Prints the stack trace and reads the message without a null check, then
                        // reports -100.
                        t.printStackTrace();
                        notifyError(-100, t.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Success returns the detail with code 0; nothing is stored.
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
     * Hotess poster detail
     *
     * @param callback the callback
     */
    public static void fetchPagerByModuleId(String moduleId,final HttpCallback<PagerResource> callback) {
        // moduleId is forwarded to getHotessPosterDetail as it stands.
        ContentService.getInstance().getHotessPosterDetail(moduleId)
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // A network-level failure maps to -100 with a guarded message.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The poster detail is returned on any body Code other than -1.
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
     * questionnaire preview
     * @param callback the callback
     */
    public static void fetchQuestionnairePreview(final HttpCallback<PagerResource> callback) {
        // Fetches getQuestionnairePreview with no parameters.
        ContentService.getInstance().getQuestionnairePreview()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // -100 marks a failure with no response.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Success delivers the preview with code 0.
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
     * product banner
     * @param callback the callback
     */
    public static void fetchProductBanner(final HttpCallback<PagerResource> callback) {
        // Requests getProductBanner using the standard dispatch.
        ContentService.getInstance().getProductBanner()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // A transport error reports -100.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The banner Data is returned with code 0 and the server Message.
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
     * The only method here that builds its call from PagerClient rather than ContentService; the
     * response handling is unchanged.
     */
    public static void fetchRemotePager(final HttpCallback<PagerResource> callback) {
        // fetchRemoteData must return a Call of BaseHttpBean of PagerResource to match the
        // Callback type given to enqueue.
        PagerClient.getInstance().fetchRemoteData()
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // A failure before any response maps to -100.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Any Code other than -1 is success, delivered with code 0.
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
     * fetch phone analyzer module list
     * @param callback the callback
     */
    public static void fetchPhoneAnalyzerModules(final HttpCallback<List<PagerResource>> callback) {
        // Returns the phone analyzer modules as a list, under the same three-way rule as the other
        // list fetches.
        ContentService.getInstance().getPhoneAnalyzerModules()
                .enqueue(new Callback<BaseHttpBean<List<PagerResource>>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<List<PagerResource>>> call, Throwable t) {
                        // A transport failure reports -100 to the list callback.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<List<PagerResource>>> call, Response<BaseHttpBean<List<PagerResource>>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // An empty or non-empty list alike is delivered with code 0.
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
     * fetch remote analyzer detail by category

     * @param callback the callback
     */
    public static void fetchRemoteAnalyzerDetail(String category,final HttpCallback<PagerResource> callback) {
        // category is forwarded to getRemoteAnalyzerDetail; there is no list-then-detail chain for
        // it in this class.
        ContentService.getInstance().getRemoteAnalyzerDetail(category)
                .enqueue(new Callback<BaseHttpBean<PagerResource>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<PagerResource>> call, Throwable t) {
                        // -100 with a guarded message when the request fails outright.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<PagerResource>> call, Response<BaseHttpBean<PagerResource>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Success delivers the analyzer detail PagerResource with code 0.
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
     * fetch full face test result

     * @param callback the callback
     */
    public static void fetchTestResult(final HttpCallback<TestResultBeanV4> callback) {
        // Uses SurveyApi instead of ContentService, and TestResultBeanV4 as the Data type. The
        // status and Code dispatch stays the same.
        SurveyApi.getInstance().getResultFullFace()
                .enqueue(new Callback<BaseHttpBean<TestResultBeanV4>>() {
                    @Override
                    public void onFailure(Call<BaseHttpBean<TestResultBeanV4>> call, Throwable t) {
                        // A failure with no HTTP response reports -100.
                        notifyError(-100, t != null ? t.getMessage() : "", callback);
                    }

                    @Override
                    public void onResponse(Call<BaseHttpBean<TestResultBeanV4>> call, Response<BaseHttpBean<TestResultBeanV4>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // A body Code other than -1 passes the full-face result to onSuccess
                            // with code 0.
                            if (response.body().Code != -1) {
                                callback.onSuccess(response.body().Data, 0, response.body().Message);
                            } else {
                                notifyError(response.body().Code, response.body().Message, callback);
                            }
                        } else {
                            // Non-200 test-result responses go to the shared handler, as for every
                            // content fetch.
                            handleErrorResponse(response, callback);
                        }
                    }
                });

    }

}
