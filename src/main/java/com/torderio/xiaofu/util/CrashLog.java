/*
 * Uploads crash logs, then files a feedback report that carries the resulting file URLs.
 * uploadCrashFiles asks CrashHandler to upload the logs. On success it picks the CN or AP feedback
 * endpoint from CountryConfig and hands the URL list, rendered as one string, to the matching
 * builder. Each builder fills a region-specific bean with app and device details, plus logged-in
 * user details for CN, and posts it through HttpUtil. The upload failure callback and all post
 * callbacks are empty, so no result is acted on.
 */
package com.torderio.xiaofu.util;

import app.account.CountryConfig;
import androidx.annotation.NonNull;
import app.constants.ListCacheKeys;
import storage.PreferenceStore;
import app.photo.upload.PhotoUploadManager;

import com.torderio.xiaofu.bean.FeedbackUploadBean_ap;
import com.torderio.xiaofu.bean.FeedbackUploadBean_cn;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_ap;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_cn;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.mk.upload.data.MKCFileUploadTaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: AP\CN crash log 上报
 */
public class CrashLog {

    private static CrashLog instance;

    /**
     * Maps the ConnectModeHelper mode to a two-digit code: MODE_0 gives "01", MODE_1 gives "02"
     * and MODE_2 gives "03". Any other mode leaves the empty string.
     */
    private String getConnectionTypeCode() {
        String connectionTypeCode = "";
        switch (ConnectModeHelper.getMode()) {
            case ConnectModeHelper.MODE_0:
                connectionTypeCode = "01";
                break;
            case ConnectModeHelper.MODE_1:
                connectionTypeCode = "02";
                break;
            case ConnectModeHelper.MODE_2:
                connectionTypeCode = "03";
                break;
            default:
                break;
        }
        return connectionTypeCode;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CrashLog getInstance() {
        if (instance == null) {
            instance = new CrashLog();
        }
        return instance;
    }

    /**
     * uploader AP crash log
     */
    private void uploadApFeedback(String urls) {
        FeedbackUploadBean_ap bean = new FeedbackUploadBean_ap();
        bean.setPlatform("torderio_android");
        bean.setVersionCode(AppUtil.getVersionCode());
        bean.setBrandName(AppUtil.getBrand());
        bean.setMobileName(AppUtil.getModelWithoutSpaces());
        bean.setMobileVersions(AppUtil.getOsVersion());
        bean.setDefaultConnectionType(getConnectionTypeCode());
        // The remark is the crash-log URL list as text, e.g. "[u1, u2]", so the report carries
        // links to the uploaded logs rather than their contents.
        bean.setRemark(urls);
        bean.setConnectionType("");
        // The images list always holds one fixed URL, whatever the crash logs are.
        List<String> plainImages = new ArrayList<>();
        plainImages.add("https://images.example/PROD/feedback/placeholder.jpeg");
        bean.setImagesUrl(plainImages);

        // The response is not used: the success, error and logout callbacks are all empty.
        HttpUtil.postFeedbackAp(bean, new HttpCallback<PostFeedbackResultBean_ap>() {
            @Override
            public void onSuccess(@NonNull PostFeedbackResultBean_ap postFeedbackResultBeanAp, int code, String message) {

            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {

            }

            @Override
            public void onLogOut() {

            }
        });

    }

    /**
     * upload CN crash logs
     */
    private void uploadCnFeedback(String urls) {
        FeedbackUploadBean_cn bean = new FeedbackUploadBean_cn();
        bean.setAppVersion(AppUtil.getVersionNameWithCode());
        bean.setBrand(AppUtil.getBrand());
        bean.setMobileSystem(AppUtil.getOsVersion());
        bean.setPlatforn(AppUtil.getModel());
        bean.setType(-1);
        // Each of these four setters calls LoginUserInfoBean.get() again. Numeric ids become
        // strings through String.valueOf, e.g. 1024 becomes "1024".
        bean.setIbcHeadUrl(LoginUserInfoBean.get().head_image_url);
        bean.setIbcName(LoginUserInfoBean.get().name);
        bean.setIbcNumber(String.valueOf(LoginUserInfoBean.get().direct_seller_id));
        bean.setContactId(String.valueOf(LoginUserInfoBean.get().contact_id));
        // The push device id is read from the preference entry whose key
        // ListCacheKeys.keyWithUserId makes specific to the current user.
        bean.setDeviceId(
                PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class));
        bean.setTitle("Crash Log");
        // The content field carries the same URL-list text that the AP report puts in its remark.
        bean.setContent(urls);
        List<String> plainImages = new ArrayList<>();
        plainImages.add("https://images.example/PROD/feedback/placeholder.jpeg");
        bean.setImagesUrl(plainImages);
        HttpUtil.postFeedbackCn(bean, new HttpCallback<PostFeedbackResultBean_cn>() {
            @Override
            public void onSuccess(@NonNull PostFeedbackResultBean_cn postFeedbackResultBeanAp, int code, String message) {

            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {

            }

            @Override
            public void onLogOut() {

            }
        });
    }


    /**
     * Entry point. listUrl.toString() on a list of two URLs gives "[u1, u2]", and that single
     * string is what gets sent. When the upload fails, onFail does nothing, so no feedback is
     * posted at all.
     */
    public void uploadCrashFiles() {
        CrashHandler.getInstance().uploadCrashLogs(new PhotoUploadManager.PhotoUploadListener() {
            @Override
            public void onSuccess(@NonNull List<String> listUrl) {
                super.onSuccess(listUrl);
                if (CountryConfig.Config.isChina()) {
                    uploadCnFeedback(listUrl.toString());
                } else {
                    uploadApFeedback(listUrl.toString());
                }

            }

            @Override
            public void onFail(MKCFileUploadTaskInfo mkcFileUploadTaskInfo) {

            }
        });
    }
}
