/*
 * Builds and sends one feedback report for the logged-in user: it loads the list of feedback
 * types, uploads any chosen images, and posts the filled report. The constructor fills one report
 * object with device and user details and publishes it, and submitFeedback later adds the title,
 * content and image URLs to that same object. Loading, error and logout signals go out through
 * LiveData fields, and each request's own outcome goes into a UiState that the method returns. A
 * caller is expected to run uploadImages first and pass its URLs to submitFeedback.
 */
package com.torderio.xiaofu.viewModel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import app.constants.ListCacheKeys;

import com.blankj.utilcode.util.ThreadUtils;
import com.torderio.xiaofu.base.BaseViewModel;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.base.UiState;
import com.torderio.xiaofu.bean.FeedbackTypeBean;
import com.torderio.xiaofu.bean.FeedbackUploadBean_cn;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_cn;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.mk.upload.data.MKCFileUploadTaskInfo;

import java.util.ArrayList;
import java.util.List;

import storage.PreferenceStore;
import app.photo.upload.PhotoUploadManager;

public class FeedbackAddViewModel_cn extends BaseViewModel {
    /**
     * Stays null until the first successful type fetch; fetchTypeList and getTypeName both treat
     * null as "not loaded".
     */
    private MutableLiveData<List<FeedbackTypeBean>> typeList = new MutableLiveData<>();
    /**
     * One report object for the view model's whole life; each submitFeedback call overwrites its
     * title, content and images rather than starting a new one.
     */
    private FeedbackUploadBean_cn uploadBean = new FeedbackUploadBean_cn();
    private MutableLiveData<Boolean> dataLoading = new MutableLiveData<>();
    private MutableLiveData<FeedbackUploadBean_cn> uploadBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpErrorBean> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> logOutLiveData = new MutableLiveData<>();

    public FeedbackAddViewModel_cn(@NonNull Application application ) {
        super(application);
        // Must run before postUploadBean so that observers receive a report that already carries
        // the device and user fields.
        initUploadBean();
        postUploadBean(uploadBean);
    }

    public MutableLiveData<FeedbackUploadBean_cn> getUploadBeanLiveData() {
        if (uploadBeanLiveData == null) {
            uploadBeanLiveData = new MutableLiveData<>();
        }
        return uploadBeanLiveData;
    }

    public MutableLiveData<Boolean> getDataLoading() {
        return dataLoading;
    }

    public FeedbackUploadBean_cn getUploadBean() {
        return uploadBean;
    }

    public MutableLiveData<HttpErrorBean> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<Boolean> getLogOutLiveData() {
        return logOutLiveData;
    }

    /**
     * 获取反馈类型列表
     */
    public MutableLiveData<List<FeedbackTypeBean>> fetchTypeList(boolean  refresh) {
        // A refresh always refetches; otherwise a fetch happens only while nothing has loaded, so
        // after a failed fetch the next non-refresh call tries again.
        if(refresh){
            fetchFeedbackTypes();
        }else {
            if(typeList.getValue()==null){
                fetchFeedbackTypes();
            }
        }
        return typeList;
    }

    /**
     * Linear search that takes the first entry whose id matches; for example, id 7 with no
     * matching entry, or a call before the list loads, returns "".
     */
    public String getTypeName(int id) {
        String value = "";
        List<FeedbackTypeBean> startTypes = typeList.getValue();
        if (startTypes != null) {
            for (int i = 0; i < startTypes.size(); i++) {
                if (id == startTypes.get(i).getId()) {
                    value = startTypes.get(i).getName();
                    break;
                }
            }
        }
        return value;
    }

    /**
     * 初始化 UploadBean
     */
    private FeedbackUploadBean_cn initUploadBean() {
        uploadBean.setAppVersion(AppUtil.getVersionNameWithCode());
        uploadBean.setBrand(AppUtil.getBrand());
        uploadBean.setMobileSystem(AppUtil.getOsVersion());
        uploadBean.setPlatforn(AppUtil.getModel());
        // The type starts at -1 and keeps that value until a caller sets one on the bean from
        // getUploadBean.
        uploadBean.setType(-1);
        // LoginUserInfoBean.get() is read four times, so a saved user has to exist when the view
        // model is built.
        uploadBean.setIbcHeadUrl(LoginUserInfoBean.get().head_image_url);
        uploadBean.setIbcName(LoginUserInfoBean.get().name);
        //设置ibc
        uploadBean.setIbcNumber(String.valueOf(LoginUserInfoBean.get().direct_seller_id));
        uploadBean.setContactId(String.valueOf(LoginUserInfoBean.get().contact_id));
        // The device id is read under a key scoped to the user, the same key the login flow uses.
        String deviceId = PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class);
        uploadBean.setDeviceId(deviceId);

        return uploadBean;
    }

    /**
     * 网络请求反馈的类型列表
     */
    private void fetchFeedbackTypes() {
        // LiveData.setValue must run on the main thread, so this and the callbacks that clear the
        // flag depend on being called there.
        setDataLoading(true);
        HttpUtil.fetchFeedbackTypesByLanguage(new HttpCallback<List<FeedbackTypeBean>>() {
            @Override
            public void onSuccess(@NonNull List<FeedbackTypeBean> list, int code, String message) {
                setDataLoading(false);
                // Filling the value also stops later non-refresh calls from fetching again.
                typeList.setValue(list);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                setDataLoading(false);
                postError(httpErrorBean);
            }

            @Override
            public void onLogOut() {
                setDataLoading(false);
                postLogOut(true);
            }
        });
    }


    /**
     * 去网络请求提交反馈的数据
     */
    public UiState<PostFeedbackResultBean_cn> submitFeedback(String title, String content, List<String> listPath) {
        uploadBean.setTitle(title);
        uploadBean.setContent(content);
        setDataLoading(true);
        UiState<PostFeedbackResultBean_cn> baseObservableResult = new UiState<>();
        // The image list is stored as given, so the paths passed here should already be the URLs
        // returned by uploadImages.
        uploadBean.setImagesUrl(listPath);
        HttpUtil.postFeedbackCn(uploadBean, new HttpCallback<PostFeedbackResultBean_cn>() {
            @Override
            public void onSuccess(@NonNull PostFeedbackResultBean_cn postFeedbackResultBeanAp, int code, String message) {
                setDataLoading(false);
                baseObservableResult.setLoaded(true);
                baseObservableResult.setData(postFeedbackResultBeanAp);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                setDataLoading(false);
                baseObservableResult.setError(httpErrorBean);
            }

            @Override
            public void onLogOut() {
                setDataLoading(false);
                // Logout is reported as an empty state on the returned object, not through
                // logOutLiveData as the type fetch does.
                baseObservableResult.setEmpty(true);
            }
        });
        return baseObservableResult;
    }

    public void postUploadBean(FeedbackUploadBean_cn uploadBean) {
        // setValue needs the main thread and postValue works from any thread, so the choice lets
        // the constructor or a worker thread publish the bean.
        if (ThreadUtils.isMainThread()) {
            getUploadBeanLiveData().setValue(uploadBean);
        } else {
            getUploadBeanLiveData().postValue(uploadBean);
        }
    }

    public void setDataLoading(boolean loading) {
        dataLoading.setValue(loading);
    }

    public void postError(HttpErrorBean errorBean) {
        errorLiveData.setValue(errorBean);
    }

    public void postLogOut(boolean logout) {
        logOutLiveData.setValue(logout);
    }
    public UiState<List<String>> uploadImages(List<String> datas, Context context) {
        UiState<List<String>> listUiState = new UiState<>();
        // With no images it reports loaded with an empty list at once and never sets the loading
        // flag, so a caller can go straight to submitFeedback.
        if (datas == null || datas.size() == 0) {
            listUiState.setLoaded(true);
            listUiState.setData(new ArrayList<>());
        } else {
            setDataLoading(true);
            // The manager is given the context again before every upload.
            PhotoUploadManager.getInstance().init(context);
            PhotoUploadManager.getInstance().uploadFileList(datas, new PhotoUploadManager.PhotoUploadListener() {
                @Override
                public void onSuccess(List<String> listUrl) {
                    setDataLoading(false);
                    listUiState.setLoaded(true);
                    listUiState.setData(listUrl);
                }

                @Override
                public void onFail(MKCFileUploadTaskInfo info) {
                    setDataLoading(false);
                    // The error carries no fields of its own; the upload task's apiFlag is
                    // recorded separately through trackTokenSource under the "FeedBackS3Fail"
                    // label.
                    HttpErrorBean httpErrorBean = new HttpErrorBean();
                    listUiState.setError(httpErrorBean);
                    HttpUtil.trackTokenSource("FeedBackS3Fail", info.apiFlag);
                }
            });
        }
        return listUiState;
    }
}
