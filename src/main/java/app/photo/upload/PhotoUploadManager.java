/*
 * Keeps one shared FileUploadServiceImpl behind a singleton. init or initWithUrl configures it
 * with the upload URL, base URL, access token and country code, and the other methods forward to
 * it. Each upload returns a task id, and that id is the key for registering listeners and for
 * querying, starting, cancelling and removing the task. The nested PhotoUploadListener turns the
 * SDK's task status changes into success or failure callbacks that run on the main thread.
 */
package app.photo.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.account.CountryConfig;
import app.account.EnvironmentConfig;
import app.account.HttpConfig;

import com.blankj.utilcode.util.AppUtils;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.http.HttpClientFactory;
import com.mk.upload.FileUploadServiceImpl;
import com.mk.upload.callback.FileUploadListener;
import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadStatus;
import com.mk.upload.data.MKCFileUploadTaskInfo;
import com.mk.upload.utils.CLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

// manage upload file
public class PhotoUploadManager {
    /**
     * Created eagerly when the class loads; both init methods return this same instance, so calls
     * can be chained after getInstance().
     */
    private static PhotoUploadManager INSTANCE = new PhotoUploadManager();

    /**
     * Stays null until init or initWithUrl runs; the forwarding methods dereference it, so calling
     * them earlier throws NullPointerException.
     */
    private FileUploadServiceImpl uploadService;
    private final static String TAG = "EquipmentPhoto";

    private PhotoUploadManager(){

    }

    public static PhotoUploadManager getInstance(){
        return INSTANCE;
    }

    /**
     * Passes the listener through as given, without the null check that startTask and
     * uploadFileList apply.
     */
    public void registerListener(String tid, FileUploadListener fileUploadListener){
        uploadService.registerListener(tid,fileUploadListener);
    }

    /**
     * 之前必须 init
     */
    public void uploadFiles(String fromTag, List<String> filePathArray) {
        try {
            // Any exception from the SDK is printed and rethrown as an unchecked RuntimeException
            // whose message text includes the original cause and message.
            uploadService.upload(fromTag,filePathArray);
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException("sdk 读取文件失败! \n cause : " + e.getCause() + "\n message : " + e.getMessage());
        }

    }

    public void cancelUpload(List<String> filePathArray, String taskId){
        uploadService.cancle(filePathArray,taskId);

    }

    public FileUploadServiceImpl getUploadService() {
        return uploadService;
    }

    public PhotoUploadManager init(Context context) {
        URL url =null;
        try {
            EnvironmentEnum ee = EnvironmentConfig.Config.currentEnvironment();
            if (ee == null) {
                // With no current environment configured, the URL is built for QA.
                ee = EnvironmentEnum.QA; //Environment Default QA
            }
            // The configured upload URL with the access token appended is the format pattern and
            // the environment code is its argument, so any format specifier in the configured URL
            // receives the code; the token is read once, at this point.
            String fieldUrl = String.format(HttpConfig.Companion.getNetworkConfig().getUploadPicUrl()+"?access_token="+ LoginBean.get().access_token,ee.environmentCode());
            url = new URL(fieldUrl);
        } catch (MalformedURLException e) {
            // A malformed URL is only printed; url stays null and the service setup below still
            // runs with it.
            e.printStackTrace();
        }

        // This setup matches initWithUrl: the app name is tagged with the environment code, then
        // the access token and the upper-cased country code are set, and SDK debug logging follows
        // the app's debug flag.
        uploadService = (FileUploadServiceImpl) FileUploadServiceImpl.init(BaseApplication.getInstance());
        uploadService.setAppName("SkinAnalyzerNative-Android-"+EnvironmentConfig.Config.currentEnvironmentCode(),url, HttpClientFactory.getBaseUrl());
        uploadService.setBaseInfo(LoginBean.get().access_token, CountryConfig.Config.currentCountryCode().toUpperCase());
        CLog.isDebug = AppUtils.isAppDebug();

        return INSTANCE;
    }

    /**
     * Does the same setup as init, but the caller supplies the upload URL instead of having it
     * built from config and token.
     */
    public PhotoUploadManager initWithUrl(Context context, URL url) {
        uploadService = (FileUploadServiceImpl) FileUploadServiceImpl.init(BaseApplication.getInstance());
        uploadService.setAppName("SkinAnalyzerNative-Android-"+EnvironmentConfig.Config.currentEnvironmentCode(),url, HttpClientFactory.getBaseUrl());
        uploadService.setBaseInfo(LoginBean.get().access_token, CountryConfig.Config.currentCountryCode().toUpperCase());
        CLog.isDebug = AppUtils.isAppDebug();

        return INSTANCE;
    }

    public MKCFileUploadTaskInfo getTaskInfo(String tid){
        return uploadService.query(tid);
    }

    /**
     * Starts the task first and registers the listener afterwards, and only when one is given.
     */
    public void startTask(String tid, final FileUploadListener listener) {
        uploadService.start(tid);
        if (listener != null) {
            uploadService.registerListener(tid, listener);
        }
    }

    public void removeTask(String tid){
        uploadService.remove(tid);
    }

    /**
     * @param filePath
     * @param listener
     * @return 任务 ID
     */
    public String uploadFile(String filePath, FileUploadListener listener) {
        // Wraps the single path in a one-element list so it goes through the same upload and
        // registration steps as uploadFileList.
        List<String> list = new ArrayList<>();
        list.add(filePath);
        String id = uploadFileList(list, listener);
        return id;
    }

    /**
     * @param filePathList
     * @param listener
     * @return 任务 ID
     */
    public String uploadFileList(List<String> filePathList, FileUploadListener listener) {
        String id;
        try {
            // The id returned here is the key for the listener registration below and is returned
            // for later query, start, cancel or remove calls.
            id = uploadService.upload(filePathList);
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException("sdk 读取文件失败! \n cause : " + e.getCause() + "\n message : " + e.getMessage());
        }

        if (listener != null) {
            uploadService.registerListener(id, listener);
        }

        return id;
    }

    /**
     * 任务完成(成功或者失败)时, 在主线程调用
     * onSuccess(...)/onFail(MKCFileUploadTaskInfo fileUploadTaskInfo)
     */
    public static abstract class PhotoUploadListener extends FileUploadListener {

        @Override
        public void onJobStatusChanged(MKCFileUploadJob mkcFileUploadJob, int i) {
            String msg = "PhotoUploadListener -> onJobStatusChanged -> "+" : "+ i;
        }

        @Override
        public void onJobProgressChanged(MKCFileUploadJob mkcFileUploadJob, long l, long step, float v) {
            String msg = "PhotoUploadListener -> onJobProgressChanged -> "+" : "+ l + "  "+ step + "  "+ v;
        }

        /**
         * Uses the task's own getStatus() rather than the status argument; only Completed, Failed
         * and Stopped lead to a callback, and other statuses are ignored.
         */
        @Override
        public void onTaskStatusChanged(final MKCFileUploadTaskInfo fileUploadTaskInfo, int status) {
            if (fileUploadTaskInfo.getStatus() == MKCFileUploadStatus.MKCFileUploadCompleted) {
                String msg = "ImgUploadListener -> onTaskStatusChanged -> "+ " name : "+Thread.currentThread().getName()+ " id : "+Thread.currentThread().getId();

                // Paths and upload URIs are added in job order, so index i in both lists describes
                // the same job; two jobs give two entries in each list.
                List<String> filePathList = new ArrayList<>();
                List<String> urlList = new ArrayList<>();
                List<MKCFileUploadJob> jobList = fileUploadTaskInfo.getTasks();
                for (int i = 0; i < jobList.size(); i++) {
                    MKCFileUploadJob job = jobList.get(i);
                    filePathList.add(job.getPath());
                    urlList.add(job.getUri());
                }

                // The lists are built on the reporting thread, then the callbacks are posted to
                // the main looper so subclass code runs on the main thread.
                new Handler(Looper.getMainLooper()).post(()->{
                    notifySuccess(fileUploadTaskInfo, filePathList, urlList);
                });
            }

            else if (fileUploadTaskInfo.getStatus() == MKCFileUploadStatus.MKCFileUploadFailed || fileUploadTaskInfo.getStatus() == MKCFileUploadStatus.MKCFileUploadStopped) {
                String msg = "ImgUploadListener -> onTaskStatusChanged -> "+ " name : "+Thread.currentThread().getName()+ " id : "+Thread.currentThread().getId();

                // Failed and Stopped both end in onFail with the real task info.
                new Handler(Looper.getMainLooper()).post(()-> {
                    notifyFail(fileUploadTaskInfo);
                });
            }
        }

        /**
         *  授权认证失败
         */
        @Override
        public void authError(String s) {
            super.authError(s);
            String msg = "PhotoUploadListener -> authError -> "+" : "+s;

            // An auth error reaches onFail with a newly built task info whose status is -1,
            // percentage -1.0 and job list empty, which lets subclasses tell it apart from a task
            // failure.
            final MKCFileUploadTaskInfo info = new MKCFileUploadTaskInfo();
            info.percentage = -1.0;
            info.status = -1;
            info.taskId = "";
            info.tasks = new ArrayList<>();

            new Handler(Looper.getMainLooper()).post(()-> {   // 回调发在主线程
                notifyFail(info);
            });
        }

        /**
         * Calls all three onSuccess overloads in this order, so a subclass overrides whichever
         * form of result it needs; the default bodies do nothing.
         */
        private void notifySuccess(MKCFileUploadTaskInfo fileUploadTaskInfo, List<String> filePathList, List<String> urlList) {
            onSuccess(fileUploadTaskInfo);
            onSuccess(filePathList, urlList);
            onSuccess(urlList);
        }

        private void notifyFail(MKCFileUploadTaskInfo fileUploadTaskInfo) {
            onFail(fileUploadTaskInfo);
        }

        /**
         *
         * @param listPath  图片本地路径
         * @param listUrl  图片上传完成后的路径
         */
        public void onSuccess(@NonNull List<String> listPath, @NonNull List<String> listUrl) {

        }

        /**
         *
         * @param listUrl  图片上传完成后的路径
         */
        public void onSuccess(@NonNull List<String> listUrl) {

        };

        public void onSuccess(MKCFileUploadTaskInfo fileUploadTaskInfo) {

        }

        /**
         * The only abstract member, so every subclass must handle failures, auth errors included.
         */
        public abstract void onFail(MKCFileUploadTaskInfo fileUploadTaskInfo);

    }
}
