/*
 * Runs the login screen's sign-in flows: requesting an SMS code, exchanging a WeChat authorization
 * code for tokens, and logging in with an account and password. Each successful login converges on
 * requestUserInfo, which stores the user profile, reports a login event and opens MainActivity.
 * The fields loginType, loginCode and mobileAccount are written by the entry methods and read
 * later in requestUserInfo to choose the reported account. attach must run before any request,
 * because the callbacks use loginActivity and context, and a single loading dialog bound to the
 * current context is shared by every flow.
 */
package com.torderio.xiaofu.viewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.activity.CnLoginActivity;
import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseViewModel;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.login.AuthTokenBean;
import com.torderio.xiaofu.bean.login.LoginRequestBean;
import com.torderio.xiaofu.bean.login.LoginResult;
import com.torderio.xiaofu.bean.login.WeChatLoginResponse;
import com.torderio.xiaofu.bean.login.smsResponse;
import com.torderio.xiaofu.bean.user.ProfileBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.http.deviceLogEvent.MKAppLoginEventType;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.view.LoadingDialog;

import app.account.HttpConfig;
import app.constants.ListCacheKeys;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class LoginViewModel extends BaseViewModel {

    private static final String TAG = "LoginViewModel";
    /**
     * Set by loginWithSms or loginWithWeChatCode and compared in requestUserInfo;
     * loginWithCredentials leaves it unchanged, so it keeps whatever an earlier call stored.
     */
    public  String loginType = "";
    /**
     * The WeChat authorization code from loginWithAuthCode, reported as the account when loginType
     * is WECHAT_APP.
     */
    public  String loginCode = "";
    /**
     * The phone number from loginWithSms, reported as the account when loginType is MOBILE_SMS.
     */
    public  String mobileAccount = "";

    /**
     * Created lazily by showLoading and set back to null whenever a different context is attached,
     * so a dialog is never reused across contexts.
     */
    public LoadingDialog loadingDialog;
    private CnLoginActivity loginActivity;
    private Context context;
    public MutableLiveData<LoginResult> loginResult = new MutableLiveData<>();
    /**
     * Starts empty and is replaced by the JSON-cached list in attach when the cache is non-empty.
     */
    List<ProfileBean> profileBeans = new ArrayList<>();

    ArrayList<ProfileBean> cachedProfiles = new ArrayList<>();
    private Set<String> seenKeys = new HashSet<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void attach(Context context, CnLoginActivity loginActivity) {
        // Reference comparison: the dialog is dropped only when a different Context object
        // arrives, and the next showLoading rebuilds it for the new context.
        if (this.context != context) {
            loadingDialog = null;
        }
        this.context = context;
        this.loginActivity = loginActivity;

        //读取缓存的ProfileBean列表
        SharedPreferences sharedPreferences= context.getSharedPreferences("profileBeanList",Context.MODE_PRIVATE);
        String profileBeanJson = sharedPreferences.getString("profileBeanJson",null);
        // A missing key yields null and TextUtils.isEmpty treats null as empty, so with no cache
        // the previous list is kept rather than cleared.
        if(!TextUtils.isEmpty(profileBeanJson)){
            profileBeans = new Gson().fromJson(profileBeanJson, new TypeToken<List<ProfileBean>>() {}.getType());
        }
    }

    public void loadCaptcha() {
        String deviceId = PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"),  String.class);
        String captchaUrl = HttpConfig.Companion.getNetworkConfig().getApiRootUrl() + "v1/public/clients/sa/captcha";
        // The uuid is a random integer from 0 to 999, so repeated calls usually produce a
        // different URL for the captcha image.
        String url = captchaUrl + "?device_id=" + deviceId + "&uuid=" + new Random().nextInt(1000);
        System.out.println("url =- " + url);
        loginActivity.showPic(url);

    }

    /**
     * TextUtils.isEmpty covers both null and "", so either one falls back to the fixed failure
     * text; any other server message is shown unchanged.
     */
    private static String withDefaultMessage(String message) {
        return TextUtils.isEmpty(message) ? "登录失败,请稍后再试(B011)" : message;
    }

    /**
     * Package-private, and returns the same MutableLiveData instance typed as read-only LiveData.
     */
    LiveData<LoginResult> getLoginResult() {
        return loginResult;
    }

    /**
     * Calls before attach or setContext pass a null context to the dialog constructor.
     */
    public void showLoading(int resId) {
        // The dialog is built on the first call after the context is set, with the context
        // current at that time.
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setLoadingText(resId).show();
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Unlike dismissLoading, Dialog.cancel also fires any cancel listener the dialog has before
     * dismissing it.
     */
    public void cancelLoading(){
            if (loadingDialog != null)
                loadingDialog.cancel();
    }

    /**
     * Same context-change handling as attach, without updating the activity or reloading the
     * cached profiles.
     */
    public void setContext(Context context) {
        if (this.context != context) {
            loadingDialog = null;
        }
        this.context = context;
    }

    /**
     * Second step of the WeChat flow: trades the refresh token from the WeChat login response for
     * a fresh access token bound to the same device id.
     */
    public void loginWithRefreshToken(WeChatLoginResponse response,String deviceId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("refresh_token", response.getData().getRefresh_token());
            HttpUtil.loginOauth(loginActivity, map, new HttpCallback<AuthTokenBean>() {
                @Override
                public void onError(@NonNull HttpErrorBean errorBean) {
                    dismissLoading();
                    if (TextUtils.isEmpty(errorBean.ErrorMessage)) {
                        ShortToast.showLongRes(AppResources.StringRes.loginFailed);
                    } else {
                        ShortToast.showLong(errorBean.ErrorMessage);
                    }
                }

                @Override
                public void onSuccess(@NonNull AuthTokenBean authTokenBean, int code, String msg) {
                    dismissLoading();
                    // The token is saved before requestUserInfo runs, so the user-info request and
                    // the later LoginBean.get() in requestUserInfo see the new token.
                    if(null != authTokenBean) {
                        // 缓存token数据
                        LoginBean loginBean = new LoginBean();
                        loginBean.access_token = authTokenBean.access_token;
                        loginBean.refresh_token = authTokenBean.refresh_token;
                        loginBean.access_token_save_time = System.currentTimeMillis();
                        loginBean.expires_in = authTokenBean.expires_in;
                        loginBean.scope = authTokenBean.scope;
                        LoginBean.save(loginBean);
                    }
                    // Runs even when the bean is null; requestUserInfo then skips its second token
                    // save.
                    requestUserInfo(authTokenBean);
                }

                @Override
                public void onLogOut() {
                    dismissLoading();
                    ShortToast.showLongRes(AppResources.StringRes.sessionExpired);
                }
            });
    }

    /**
     * Only requests the SMS code: the account and code go to requestSmsCode, and on success the
     * activity switches to the code-entry view instead of finishing a login.
     */
    public void loginWithSms(String account, String code) {

        loginType = MKAppLoginEventType.MOBILE_SMS.toString();
        mobileAccount = account;

        showLoading(AppResources.StringRes.sendingCode);
        String deviceId = PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class);
                HashMap<String, Object> map = new HashMap<>();
                map.put("device_id", deviceId);
                map.put("code", code);
                map.put("account", account);
                HttpUtil.requestSmsCode(loginActivity, map, new HttpCallback<smsResponse>() {
                    @Override
                    public void onError(@NonNull HttpErrorBean errorBean) {
                        dismissLoading();
                        ShortToast.showLongRes(AppResources.StringRes.sendCodeFailed);
                    }

                    @Override
                    public void onSuccess(@NonNull smsResponse loginBean, int code,String msg) {
                        dismissLoading();
                        loginActivity.showCodeView();
                    }

                    // A logged-out answer here reloads the captcha image, so the user can enter a
                    // new one and retry.
                    @Override
                    public void onLogOut() {
                        dismissLoading();
                        loadCaptcha();
                    }
                });
    }

     /**
      * First step of the WeChat flow; on success the response is chained into
      * loginWithRefreshToken with the same deviceId, so one device id is sent to both endpoints.
      */
     public void loginWithWeChatCode(String code,String deviceId) {

         loginType = MKAppLoginEventType.WECHAT_APP.toString();

            HashMap<String, Object> map = new HashMap<>();
            map.put("device_id", deviceId);
            map.put("wechat_app_id", WeChatShareUtil.appId);
            map.put("wechat_code", code);
            HttpUtil.loginWithWeChat(loginActivity, map, new HttpCallback<WeChatLoginResponse>() {
                @Override
                public void onError(@NonNull HttpErrorBean errorBean) {
                    dismissLoading();
                    // Uses the attached context directly rather than ShortToast like the other
                    // error paths.
                    Toast.makeText(context,AppResources.StringRes.wechatLoginFailed,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(@NonNull WeChatLoginResponse loginBean, int code,String msg) {
                    dismissLoading();
                    loginWithRefreshToken(loginBean,deviceId);
                }

                @Override
                public void onLogOut() {
                    dismissLoading();
                    ShortToast.showLongRes(AppResources.StringRes.sessionExpired);
                }
            });
    }

    /**
     * Records authCode as loginCode for the login report, then hands it to loginWithWeChatCode as
     * the WeChat code.
     */
    public void loginWithAuthCode(String authCode,LifecycleOwner owner) {
        this.loginCode = authCode;

        String deviceId = PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class);

        LoginRequestBean bean = new LoginRequestBean();
        bean.setDevice_id(deviceId);
        bean.setLogin_name(authCode);

           loginWithWeChatCode(authCode,deviceId);
    }

    public void loginWithCredentials(String account, String password,
                                     LifecycleOwner owner,
                                     boolean isPhoneUI, boolean checkState) {

        showLoading(AppResources.StringRes.loggingIn);

        String deviceId = PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class);
        // The same password map field carries either a password or a verification code; isPhoneUI
        // selects which one the server is told to expect.
        String passwordType = "PASSWORD";
        if (isPhoneUI) {
            passwordType = "VERIFICATION_CODE";
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("login_name", account);
        map.put("password", password);
        map.put("password_type", passwordType);
        HttpUtil.loginWithOauth(loginActivity, map, new HttpCallback<LoginBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                dismissLoading();
                ShortToast.showLong(withDefaultMessage(errorBean.ErrorMessage));
            }

            @Override
            public void onSuccess(@NonNull LoginBean loginBean, int code, String msg) {
                dismissLoading();
                LoginBean.save(loginBean);
                // Passing null means requestUserInfo does not rebuild LoginBean, so the bean saved
                // just above is kept without the contact id and names.
                requestUserInfo(null);
            }

            @Override
            public void onLogOut() {
                dismissLoading();
            }
        });
    }

    /**
     * Shared final step: tokenBean is non-null only on the WeChat path, where the saved LoginBean
     * is rebuilt so that it also carries the contact id and names.
     */
    private void requestUserInfo(final AuthTokenBean tokenBean) {
        HttpUtil.fetchLoginUserInfo(new HttpCallback<LoginUserInfoBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                dismissLoading();
                ShortToast.showLong(errorBean.ErrorMessage);
            }

            @Override
            public void onSuccess(@NonNull LoginUserInfoBean loginUserInfoBean, int code, String msg) {
                dismissLoading();
                // 缓存用户信息
                LoginUserInfoBean.save(loginUserInfoBean);
                if(null != tokenBean) {
                    // 缓存token数据
                    LoginBean loginBean = new LoginBean();
                    loginBean.access_token = tokenBean.access_token;
                    loginBean.refresh_token = tokenBean.refresh_token;
                    loginBean.consultantId = String.valueOf(loginUserInfoBean.contact_id);
                    loginBean.firstname = loginUserInfoBean.first_name;
                    loginBean.lastname = loginUserInfoBean.last_name;
                    loginBean.access_token_save_time = System.currentTimeMillis();
                    loginBean.expires_in = tokenBean.expires_in;
                    loginBean.scope = tokenBean.scope;
                    LoginBean.save(loginBean);
                }

                // 按登录方式选取上报的账号
                String accountInCode = "";
                if (loginType.equals(MKAppLoginEventType.MOBILE_SMS.toString()))
                    accountInCode = mobileAccount;
                else if (loginType.equals(MKAppLoginEventType.WECHAT_APP.toString()))
                    accountInCode = loginCode;
                else if (loginType.equals(MKAppLoginEventType.ACCOUNT_PASSWORD.toString()))
                    accountInCode = String.valueOf(loginUserInfoBean.direct_seller_id);

                BaseApplication application =BaseApplication.getInstance();

                DeviceEventViewModel.reportLogin(application.currentActivity, com.blankj.utilcode.util.AppUtils.getAppVersionName(),
                        loginType,
                        String.valueOf(loginUserInfoBean.contact_id),"CONTACT",
                        accountInCode, LoginBean.get().access_token);

                // Forwards the login activity's intent extras to MainActivity.
                ActivityUtil.startActivity(loginActivity, MainActivity.class, loginActivity.getIntent().getExtras());
            }

            @Override
            public void onLogOut() {
                dismissLoading();
            }
        });
    }

}
