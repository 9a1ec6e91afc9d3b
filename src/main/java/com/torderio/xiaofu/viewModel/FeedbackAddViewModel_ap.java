/*
 * Backs the add-feedback screen. It fetches the feedback type list, maps type ids to names,
 * uploads images and posts the feedback form, publishing loading, error and log-out states through
 * LiveData. initData must run first: it creates the types and loading LiveData and the upload
 * bean, which most other methods dereference. uploadImages and submitFeedback return an
 * ObservableResult at once, and their callbacks fill it in later. The loading flag is set true
 * when a request starts and false in each of its callbacks.
 */
package com.torderio.xiaofu.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;
import com.torderio.xiaofu.base.BaseViewModel;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.base.ObservableResult;
import com.torderio.xiaofu.bean.FeedbackTypeBean;
import com.torderio.xiaofu.bean.FeedbackUploadBean_ap;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_ap;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.NetworkUtil;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.mk.upload.data.MKCFileUploadTaskInfo;
import app.photo.upload.PhotoUploadManager;

public class FeedbackAddViewModel_ap extends BaseViewModel {

    /**
     * Not read anywhere in this class.
     */
    private final String className = getClass().getSimpleName();

    private MutableLiveData<List<FeedbackTypeBean>>
            feedbackTypesLiveData;
    private MutableLiveData<Boolean> dataLoadingLiveData;

    /**
     * Created lazily, so postFeedbackUploadBean can publish even though the field starts out null.
     */
    public MutableLiveData<FeedbackUploadBean_ap> getFeedbackUploadBeanLiveData() {
        if (feedbackUploadBeanLiveData == null){
            feedbackUploadBeanLiveData = new MutableLiveData<>();
        }

        return feedbackUploadBeanLiveData;
    }

    private MutableLiveData<FeedbackUploadBean_ap> feedbackUploadBeanLiveData;

    /**
     * Created eagerly, so setError and setLogOut work even before initData.
     */
    private MutableLiveData<HttpErrorBean> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> logOutLiveData = new MutableLiveData<>();

    private FeedbackUploadBean_ap feedbackUploadBean;

    /**
     * Returns null until initData has created the LiveData.
     */
    public MutableLiveData<Boolean> getDataLoadingLiveData() {
        return dataLoadingLiveData;
    }

    public FeedbackAddViewModel_ap(@NonNull Application application) {
        super(application);
    }

    /**
     * Throws a NullPointerException if called before initData, because toString is called on the
     * bean.
     */
    public FeedbackUploadBean_ap getFeedbackUploadBean(){
    	new StringBuilder().append("FeedbackAddViewModel -> getFeedbackUploadBean ->  : "+feedbackUploadBean.toString()).toString();
    	return feedbackUploadBean;
    }

    public MutableLiveData<HttpErrorBean> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<Boolean> getLogOutLiveData() {
        return logOutLiveData;
    }

    /**
     * Passing true always refetches. Passing false fetches only when no list has arrived yet. The
     * LiveData is returned at once, and its value is set later by fetchFeedbackTypes.
     */
    public MutableLiveData<List<FeedbackTypeBean>> getFeedbackTypesLiveData(boolean loadFromServer) {

        if (loadFromServer){
            fetchFeedbackTypes();
        }else if (feedbackTypesLiveData.getValue() == null){
            fetchFeedbackTypes();
        }
        return feedbackTypesLiveData;
    }
    
    /**
     * Returns the name of the first type whose id matches, or "" when there is no match or the
     * list has not loaded.
     */
    public String getFeedbackTypeName(int id) {
        String typeName = "";
        List<FeedbackTypeBean> list = feedbackTypesLiveData.getValue();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (id == list.get(i).getId()) {
                    typeName = list.get(i).getName();
                    break;
                }
            }
        }
        return typeName;
    }

    /**
     * Turns a comma-separated id list into names each followed by ".", and marks each matched type
     * as selected. For example, "3,5" with types 3=A and 5=B gives "A.B.". A token that is not an
     * integer makes Integer.valueOf throw NumberFormatException. Unknown ids add nothing.
     */
    public String getTypesString(String types){
    	StringBuilder typeStr = new StringBuilder();
    	List<FeedbackTypeBean> feedbackLs = feedbackTypesLiveData.getValue();
    	if (!TextUtils.isEmpty(types)) {
            String[] typeArray = types.split(",");
            for (int i = 0; i < typeArray.length; i++) {
                String type = typeArray[i];
                int id = Integer.valueOf(type);
                for (int j = 0; j < feedbackLs.size(); j++) {
                	FeedbackTypeBean feedbackTypeBean = feedbackLs.get(j);
                    if (id == feedbackTypeBean.getId()) {
                        typeStr.append(feedbackTypeBean.getName());
                        typeStr.append(".");
                        feedbackTypeBean.setSelected(true);
                    }
                }
            }
    	}
    	new StringBuilder().append("FeedbackAddViewModel -> getTypesStr ->  : "+typeStr).toString();
    	return typeStr.toString();
    }

    /**
     * Resets the LiveData objects, so observers attached to the old instances stop receiving
     * updates. Fills the upload bean with platform and device details, then publishes it.
     */
    public void initData(){
        feedbackTypesLiveData = new MutableLiveData<>();
        dataLoadingLiveData = new MutableLiveData<>();
        feedbackUploadBean = new FeedbackUploadBean_ap();
        feedbackUploadBean.setPlatform("examplebrand_android");
        feedbackUploadBean.setVersionCode(AppUtil.getVersionCode());
        feedbackUploadBean.setBrandName(AppUtil.getBrandName());
        feedbackUploadBean.setMobileName(AppUtil.getMobileName());
        feedbackUploadBean.setMobileVersions(AppUtil.getMobileVersion());
        feedbackUploadBean.setDefaultConnectionType(getDefaultConnectionType());
        postFeedbackUploadBean(feedbackUploadBean);
    }

    
    /**
     * Maps the result of NetworkUtil.getNetworkType to a code: 0→"01", 1→"02", 2→"03". Any other
     * value gives "".
     */
    private String getDefaultConnectionType(){
    	int state = NetworkUtil.getNetworkType();
    	String defaultConnectionType = "";
    	switch (state) {
		case 1:
			defaultConnectionType = "02";
			break;
		case 2:
			defaultConnectionType = "03";
			break;
		case 0:
			defaultConnectionType = "01";
			break;
		}
		return defaultConnectionType;
    }
    
    /**
     * Sets the loading flag first; each of the three callbacks clears it, so it does not stay on
     * after an error or a log-out.
     */
    private void fetchFeedbackTypes() {
        setDataLoading(true);
        HttpUtil.fetchFeedbackTypes(new HttpCallback<List<FeedbackTypeBean>>() {
            @Override
            public void onSuccess(@NonNull List<FeedbackTypeBean> result, int code, String message) {
                setDataLoading(false);
                feedbackTypesLiveData.setValue(result);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                setDataLoading(false);
                setError(error);
            }

            @Override
            public void onLogOut() {
                setDataLoading(false);
                setLogOut(true);
            }
        });
    }

    /**
     * LiveData allows setValue only on the main thread, so calls from other threads go through
     * postValue, which delivers the value later on the main thread.
     */
    public void postFeedbackUploadBean(FeedbackUploadBean_ap feedbackUploadBean){
        if (ThreadUtils.isMainThread()){
            getFeedbackUploadBeanLiveData().setValue(feedbackUploadBean);
        }else {
            getFeedbackUploadBeanLiveData().postValue(feedbackUploadBean);
        }
    }

    /**
     * Uses setValue, so both callers and HTTP callbacks must run on the main thread.
     */
    public void setDataLoading(boolean dataLoading) {
        this.dataLoadingLiveData.setValue(dataLoading);
    }

    /**
     * Does nothing before initData has created the LiveData.
     */
    public void setFeedbackTypes(List<FeedbackTypeBean> feedbackTypes){
        if (feedbackTypesLiveData != null){
            feedbackTypesLiveData.setValue(feedbackTypes);
        }
    }

    /**
     * Writes the remark, connection type and image list into the shared upload bean before
     * posting, so these values stay in the bean for later calls. The returned result starts empty;
     * exactly one of success data, an HTTP error or a log-out flag is set when the request ends.
     */
    public ObservableResult<PostFeedbackResultBean_ap> submitFeedback(String content, String connection_type,
                                                                  List<String> listPath) {
    	feedbackUploadBean.setRemark(content);
    	feedbackUploadBean.setConnectionType(connection_type);
        setDataLoading(true);
        ObservableResult<PostFeedbackResultBean_ap> baseObservableResult = new ObservableResult<>();
        feedbackUploadBean.setImagesUrl(listPath);
        HttpUtil.postFeedbackAp(feedbackUploadBean,
                new HttpCallback<PostFeedbackResultBean_ap>() {
                    @Override
                    public void onSuccess(
                    		@NonNull PostFeedbackResultBean_ap postFeedbackResultBean, int code,
                            String message) {
                        setDataLoading(false);
                        baseObservableResult.setSuccess(true);
                        baseObservableResult.setData(postFeedbackResultBean);
                    }

                    @Override
                    public void onError(@NonNull HttpErrorBean error) {
                        setDataLoading(false);
                        baseObservableResult.setHttpError(error);
                    }

                    @Override
                    public void onLogOut() {
                        setDataLoading(false);
                        baseObservableResult.setLogOut(true);
                    }
                });
        return baseObservableResult;

    }

    public void setError(HttpErrorBean error) {
        errorLiveData.setValue(error);
    }

    public void setLogOut(boolean logOut) {
        logOutLiveData.setValue(logOut);
    }
    /**
     * An empty or null list succeeds at once with an empty URL list, and no loading state or
     * upload is started. Otherwise the URLs from PhotoUploadManager are delivered through the
     * returned result.
     */
    public ObservableResult<List<String>> uploadImages(List<String> listPath) {
        final ObservableResult<List<String>> observableResult =
                new ObservableResult<>();
        if (listPath == null || listPath.size() == 0) {
            observableResult.setSuccess(true);
            observableResult.setData(new ArrayList<String>());
        } else {
            setDataLoading(true);
            PhotoUploadManager.getInstance()
                    .uploadFileList(listPath,
                            new PhotoUploadManager.PhotoUploadListener() {

                                @Override
                                public void onSuccess(List<String> listUrl) {
                                    setDataLoading(false);
                                    observableResult.setSuccess(true);
                                    observableResult.setData(listUrl);
                                }

                                @Override
                                public void onFail(MKCFileUploadTaskInfo mkcFileUploadTaskInfo) {
                                    setDataLoading(false);
                                    HttpErrorBean error = new HttpErrorBean();
                                    observableResult.setHttpError(error);
                                }
                            });
        }
        return observableResult;
    }

}
