/*
 * Runs the login screen's two sign-in flows and finishes both the same way. In the WeChat flow the
 * code is sent to the WeChat login endpoint, and the refresh token in the reply is traded for
 * OAuth tokens through loginOauth. In the one-key flow, a token taken from the phone carrier is
 * sent and the OAuth tokens come back directly. Both flows then save the tokens, fetch and save
 * the user profile, report the login event and open MainActivity. The entry methods set
 * loginEventType, which decides what is reported. init must run first, because the callbacks use
 * the context and activity it stores. A single loading dialog, tied to that context, is shared by
 * all steps.
 */
package com.torderio.xiaofu.viewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import app.constants.ListCacheKeys;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.activity.CnOneKeyLoginActivity;
import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseViewModel;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.login.AuthTokenBean;
import com.torderio.xiaofu.bean.login.LoginRequestBean;
import com.torderio.xiaofu.bean.login.LoginResult;
import com.torderio.xiaofu.bean.login.OneKeyLoginRequest;
import com.torderio.xiaofu.bean.login.OneKeyLoginResponse;
import com.torderio.xiaofu.bean.login.WeChatLoginResponse;
import com.torderio.xiaofu.bean.user.ProfileBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.http.deviceLogEvent.MKAppLoginEventType;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.view.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import storage.PreferenceStore;

public class LoginOneKeyViewModel extends BaseViewModel {
    private static final String TAG = "LoginViewModel";
    public MutableLiveData<LoginResult> loginResult = new MutableLiveData<>();
    public LoadingDialog loadingDialog;
    /**
     * Starts empty and is replaced by the list init decodes from the "profileBeanJson" preference,
     * if one is stored.
     */
    List<ProfileBean> profileBeans = new ArrayList<>();
    private CnOneKeyLoginActivity activity;
    private Context context;
    ArrayList<ProfileBean> profileBeanHistory = new ArrayList<ProfileBean>();
    private Set<String> seenKeys = new HashSet<>();
    public String loginEventType = "";
    public String wechatCode = "";

    public LoginOneKeyViewModel(@NonNull Application application) {
        super(application);

    }

    public void setContext(Context context) {
        this.context = context;
    }

    LiveData<LoginResult> getLoginResult() {
        return loginResult;
    }

    public void init(Context context, CnOneKeyLoginActivity activity) {
        // The dialog is bound to the context that created it, so a new context drops the old
        // dialog and showLoading builds a fresh one.
        if (this.context != context) {
            loadingDialog = null;
        }
        this.context = context;
        this.activity = activity;

        SharedPreferences sharedPreferences = context.getSharedPreferences("profileBeanList", Context.MODE_PRIVATE);
        String profileBeanJson = sharedPreferences.getString("profileBeanJson", null);
        // Gson needs the TypeToken to keep the element type of the generic list; with nothing
        // stored, the empty list stays.
        if (!TextUtils.isEmpty(profileBeanJson)) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<ProfileBean>>() {}.getType();
            profileBeans = gson.fromJson(profileBeanJson, listType);
        }
    }

    /**
     * The dialog is created once per context passed to init and cannot be closed by touching
     * outside. show() already runs on the chained call; the second check repeats it only if the
     * dialog is still not showing.
     */
    public void showLoading(int loadRes) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setLoadingText(loadRes).show();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void loginWithLoginName(String loginName, LifecycleOwner oneKeyLoginActivity) {
        String deviceId = PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class);
        LoginRequestBean requestBean = new LoginRequestBean();
        requestBean.setDevice_id(deviceId);
        requestBean.setLogin_name(loginName);
        // The login name is used as the WeChat code; keeping it in wechatCode lets fetchUserInfo
        // report it after the asynchronous steps.
        wechatCode = loginName;
        loginWithWeChat(loginName, deviceId);
    }

    public void dismissLoading() {
        // Dismisses only a dialog that is showing; cancelLoading below calls cancel without that
        // check, which also fires any cancel listener set on the dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void cancelLoading(){
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * The last step of both flows: on success it stores the user, stores the tokens again together
     * with the contact id and names, reports the login and opens MainActivity; on failure it only
     * hides the dialog and, for an error, shows its message.
     */
    private void fetchUserInfo(AuthTokenBean tokenBean) {
        HttpUtil.fetchLoginUserInfo(new HttpCallback<LoginUserInfoBean>() {
            @Override
            public void onSuccess(@NonNull LoginUserInfoBean baseBean, int code, String message) {
                dismissLoading();
                // The user is saved before the LoginBean is built, so the contact id and names
                // come from the same reply.
                LoginUserInfoBean.save(baseBean);
                if (tokenBean != null) {
                    LoginBean loginBean = new LoginBean();
                    loginBean.access_token = tokenBean.access_token;
                    loginBean.refresh_token = tokenBean.refresh_token;
                    loginBean.consultantId = String.valueOf(baseBean.contact_id);
                    loginBean.firstname = baseBean.first_name;
                    loginBean.lastname = baseBean.last_name;
                    loginBean.access_token_save_time = System.currentTimeMillis();
                    loginBean.expires_in = tokenBean.expires_in;
                    loginBean.scope = tokenBean.scope;
                    // This bean replaces the one saved by exchangeWeChatToken or loginWithOneKey,
                    // adding consultantId, first name and last name.
                    LoginBean.save(loginBean);
                }

        // loginEventType selects this value: extraInfo for one-key login, the WeChat code for
        // WeChat, otherwise "". It is also the type passed to reportLogin.
        String outIdLoginTime = "";

        if(loginEventType.equals(MKAppLoginEventType.MOBILE_QUICK_SIGN.toString())){
            outIdLoginTime = BaseApplication.getInstance().extraInfo;
        }

        if(loginEventType.equals(MKAppLoginEventType.WECHAT_APP.toString())){
            outIdLoginTime = wechatCode;
        }

                // The access token is read back from the saved LoginBean, so when tokenBean is
                // null the report uses the token saved in an earlier step.
                DeviceEventViewModel.reportLogin(BaseApplication.getInstance().currentActivity,
                        AppUtils.getAppPackageName(),
                        loginEventType,
                        String.valueOf(baseBean.contact_id),
                        "CONTACT",
                        outIdLoginTime,
                        LoginBean.get().access_token);
                // The extras of the login activity's intent are passed on to MainActivity, so any
                // data the screen was opened with carries through.
                ActivityUtil.startActivity(activity, MainActivity.class, activity.getIntent().getExtras());
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoading();
                ShortToast.showLong(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoading();
            }
        });
    }

    //--------------------------------wechat login start------------------------------------
    public void loginWithWeChat(String loginName, String deviceId) {
        // Set before the request so that fetchUserInfo, several callbacks later, reports the
        // WeChat type and the code stored in wechatCode.
        loginEventType = MKAppLoginEventType.WECHAT_APP.toString();
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("device_id", deviceId);
        postParams.put("wechat_app_id", WeChatShareUtil.appId);
        postParams.put("wechat_code", loginName);

        HttpUtil.loginWithWeChat(activity, postParams, new HttpCallback<WeChatLoginResponse>() {

            @Override
            public void onSuccess(@NonNull WeChatLoginResponse response, int code, String message) {
                // The dialog is hidden here and is not shown again during the token exchange or
                // user fetch of this flow.
                dismissLoading();
                exchangeWeChatToken(response, deviceId);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoading();
                Toast toast = Toast.makeText(context, AppResources.StringRes.wechatLoginFailedMessage,
                        Toast.LENGTH_SHORT);
                toast.show();
            }

            @Override
            public void onLogOut() {
                dismissLoading();
                ShortToast.showLongRes(AppResources.StringRes.loginExpiredMessage);
            }
        });
    }

    public void exchangeWeChatToken(WeChatLoginResponse response, String deviceId) {
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("device_id", deviceId);
        // Only the refresh token from the WeChat login reply is sent; response.getData() has to be
        // present for this step.
        postParams.put("refresh_token", response.getData().getRefresh_token());
        HttpUtil.loginOauth(activity, postParams, new HttpCallback<AuthTokenBean>() {
            @Override
            public void onSuccess(@NonNull AuthTokenBean token, int code, String message) {
                dismissLoading();
                if (token != null) {
                    LoginBean loginBean = new LoginBean();
                    loginBean.access_token = token.access_token;
                    loginBean.refresh_token = token.refresh_token;
                    loginBean.access_token_save_time = System.currentTimeMillis();
                    loginBean.expires_in = token.expires_in;
                    loginBean.scope = token.scope;
                    LoginBean.save(loginBean);
                }
                // Runs even when token is null; fetchUserInfo then skips its own token save and
                // relies on whatever LoginBean is already stored.
                fetchUserInfo(token);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoading();
                // An empty server message falls back to the generic login-failed string resource.
                if (TextUtils.isEmpty(httpErrorBean.ErrorMessage)) {
                    ShortToast.showLongRes(AppResources.StringRes.loginFailedMessage);
                } else {
                    ShortToast.showLong(httpErrorBean.ErrorMessage);
                }

            }

            @Override
            public void onLogOut() {
                dismissLoading();
                ShortToast.showLongRes(AppResources.StringRes.loginExpiredMessage);
            }
        });
    }
//--------------------------------wechat login end------------------------------------

    //--------------------------------chuanglan onekey login start------------------------------------
    public void loginWithOneKey(String token) {
        loginEventType = MKAppLoginEventType.MOBILE_QUICK_SIGN.toString();
        // The dialog stays up across both requests on the success path and is hidden only inside
        // fetchUserInfo or on a failure.
        showLoading(AppResources.StringRes.loggingInMessage);
        OneKeyLoginRequest request = new OneKeyLoginRequest();
        String deviceId = PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class);
        request.setDevice_id(deviceId);
        request.setChuanglan_token(token);
        HttpUtil.oneKeyLogin(request, new HttpCallback<OneKeyLoginResponse>() {
            @Override
            public void onSuccess(OneKeyLoginResponse response, int code, String message) {
                // Success needs both HTTP code 200 and a non-null body; any other code goes to the
                // toast branch with the server's message.
                if (code == 200 && response != null) {
                    AuthTokenBean authTokenBean = new AuthTokenBean();
                    authTokenBean.access_token = response.getAccess_token();
                    authTokenBean.refresh_token = response.getRefresh_token();
                    authTokenBean.expires_in = response.getExpires_in();
                    authTokenBean.scope = response.getScope();

                    // The tokens are saved at once and also copied into an AuthTokenBean so that
                    // fetchUserInfo can save them again with the profile fields.
                    LoginBean loginBean = new LoginBean();
                    loginBean.access_token = response.getAccess_token();
                    loginBean.refresh_token = response.getRefresh_token();
                    loginBean.access_token_save_time = System.currentTimeMillis();
                    loginBean.expires_in = response.getExpires_in();
                    loginBean.scope = response.getScope();
                    LoginBean.save(loginBean);

                    fetchUserInfo(authTokenBean);
                } else {
                    dismissLoading();
                    Toast.makeText(context, getLoginErrorMessage(Integer.parseInt(String.valueOf(code)), message), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                // Unlike the WeChat errors, the text is chosen through getLoginErrorMessage so
                // that the two special codes get their fixed message.
                Toast.makeText(context, getLoginErrorMessage(httpErrorBean.ErrorCode, httpErrorBean.ErrorMessage),
                        Toast.LENGTH_SHORT).show();
                dismissLoading();
            }

            @Override
            public void onLogOut() {
                dismissLoading();
            }
        });
    }

    private static String getLoginErrorMessage(int errorCode, String errorMessage) {
        // The code is checked first, so either of these two codes gives the fixed Chinese message
        // even when the server sent its own text; for example code 100036 with any message returns
        // that fixed message.
        if (errorCode == 100057 || errorCode == 100036) {
            return "对不起，请先绑定您的手机号和美容顾问编号后再登录";
        }
        // For any other code, an empty message gives the fixed fallback text and a non-empty one
        // is shown as it came.
        if (TextUtils.isEmpty(errorMessage)) {
            return "登录失败,请稍后再试(A007)";
        }
        return errorMessage;
    }

//------------------chuanglan one key login end------------------
}
