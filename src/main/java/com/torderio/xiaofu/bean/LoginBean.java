/*
 * Keeps the login token set in the default SpUtils preferences and rebuilds it from there on
 * demand. save writes a login response, refreshToken overwrites the token part after a refresh,
 * and clear removes the keys that save and refreshToken write. get first runs forwardRefreshToken,
 * which may start HttpUtil.refreshTokenSilently when the stored expiry is near. The static isRun
 * flag shares state between these calls: it turns false when a refresh starts and true again in
 * refreshToken, so further reads do not start another refresh meanwhile.
 */
package com.torderio.xiaofu.bean;

import android.text.TextUtils;

import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.util.StringUtil;

import java.io.Serializable;

/**
 * 登录返回的数据
 */
public class LoginBean implements Serializable {

    /**
     * Fixed value for Java serialization, so serialized instances stay compatible while this
     * number is kept.
     */
    public static final long serialVersionUID = 1000001L;

    public String access_token;        //访问令牌
    /**
     * Filled only by get; save stores the current clock time under this key instead of this field.
     */
    public long access_token_save_time; //本地保存token的时间
    public String token_type;           //令牌类型
    public long expires_in;         //有效时长（秒）
    /**
     * Absolute expiry in epoch milliseconds, derived in save or refreshToken from expires_in, and
     * 0 when not yet set.
     */
    public long expireAt = 0;         //有效时间
    public String refresh_token;         //刷新令牌
    public String scope;                //范围
    public String authorized_consultant_key;
    public String authorized_consultant_subsidiary;
    public String authorized_consultant_suffix;
    public String authorized_contact_id;
    public String mac_key;  //  mac key value
    public String mac_algorithm; // mac 签名加密算法
    /**
     * Shared by all callers in the process. False means a silent refresh has been started and not
     * yet completed through refreshToken.
     */
    public static boolean isRun = true;   //是否允许提前刷新token
    public String consultantId;
    public String firstname;
    public String lastname;

    //存储数据
    public static boolean save(LoginBean mLoginBean) {
        // A null bean writes nothing and reports false; otherwise the method always returns true.
        if (mLoginBean == null) return false;
        // With expires_in 0 the expiry falls back to 30 minutes, that is now + 1,800,000 ms. With
        // expires_in 7200 it becomes now + 7,200,000 ms, and the multiplication is done in long
        // arithmetic because expires_in is a long.
        if (mLoginBean.expires_in == 0) {
            SpUtils.getDefaultSp().putLong("expire_at", System.currentTimeMillis() + 30 * 60 * 1000);
        } else {
            SpUtils.getDefaultSp().putLong("expire_at", mLoginBean.expires_in * 1000 + System.currentTimeMillis());
        }
        // consultantId, firstname and lastname are not written here, and get does not restore
        // them.
        SpUtils.getDefaultSp().putString("access_token", mLoginBean.access_token);
        SpUtils.getDefaultSp().putLong("access_token_save_time", System.currentTimeMillis());
        SpUtils.getDefaultSp().putString("token_type", mLoginBean.token_type);
        SpUtils.getDefaultSp().putLong("expires_in", mLoginBean.expires_in);

        SpUtils.getDefaultSp().putString("refresh_token", mLoginBean.refresh_token);
        SpUtils.getDefaultSp().putString("scope", mLoginBean.scope);
        SpUtils.getDefaultSp().putString("mac_key", mLoginBean.mac_key);
        SpUtils.getDefaultSp().putString("mac_algorithm", mLoginBean.mac_algorithm);
        SpUtils.getDefaultSp().putString("authorized_contact_id", mLoginBean.authorized_contact_id);
        SpUtils.getDefaultSp().putString("authorized_consultant_key", mLoginBean.authorized_consultant_key);
        SpUtils.getDefaultSp().putString("authorized_consultant_suffix", mLoginBean.authorized_consultant_suffix);
        SpUtils.getDefaultSp().putString("authorized_consultant_subsidiary", mLoginBean.authorized_consultant_subsidiary);

        return true;
    }

    /**
     * Builds a fresh bean from preferences on every call. Because it may trigger a refresh first,
     * isLogin and any other caller of get can also start one.
     */
    public static LoginBean get() {
        if (isRun) {
            // Runs before the reads, so the values returned are whatever is stored at that moment.
            forwardRefreshToken();
        }

        LoginBean mLoginBean = new LoginBean();
        mLoginBean.access_token = SpUtils.getDefaultSp().getString("access_token");
        mLoginBean.access_token_save_time = SpUtils.getDefaultSp().getLong("access_token_save_time");
        mLoginBean.token_type = SpUtils.getDefaultSp().getString("token_type");
        mLoginBean.expires_in = SpUtils.getDefaultSp().getLong("expires_in");
        mLoginBean.refresh_token = SpUtils.getDefaultSp().getString("refresh_token");
        mLoginBean.expireAt = SpUtils.getDefaultSp().getLong("expire_at");
        mLoginBean.scope = SpUtils.getDefaultSp().getString("scope");
        mLoginBean.authorized_consultant_key = SpUtils.getDefaultSp().getString("authorized_consultant_key");
        mLoginBean.authorized_consultant_subsidiary = SpUtils.getDefaultSp().getString("authorized_consultant_subsidiary");
        mLoginBean.authorized_consultant_suffix = SpUtils.getDefaultSp().getString("authorized_consultant_suffix");
        mLoginBean.mac_key = SpUtils.getDefaultSp().getString("mac_key");
        mLoginBean.mac_algorithm = SpUtils.getDefaultSp().getString("mac_algorithm");
        mLoginBean.authorized_contact_id = SpUtils.getDefaultSp().getString("authorized_contact_id");

        return mLoginBean;
    }

    //删除存储的数据
    public static void clear() {
        SpUtils.getDefaultSp().remove("access_token");
        SpUtils.getDefaultSp().remove("access_token_save_time");
        SpUtils.getDefaultSp().remove("token_type");
        SpUtils.getDefaultSp().remove("expires_in");
        SpUtils.getDefaultSp().remove("refresh_token");
        SpUtils.getDefaultSp().remove("scope");
        SpUtils.getDefaultSp().remove("authorized_consultant_key");
        SpUtils.getDefaultSp().remove("authorized_consultant_subsidiary");
        SpUtils.getDefaultSp().remove("authorized_consultant_suffix");
        SpUtils.getDefaultSp().remove("authorized_contact_id");
        SpUtils.getDefaultSp().remove("mac_key");
        SpUtils.getDefaultSp().remove("mac_algorithm");
        SpUtils.getDefaultSp().remove("expire_at");
    }

    //判断当前是否登录
    public static boolean isLogin() {
        // Treats the user as logged in only when the stored access token is not blank.
        return !StringUtil.isBlank(get().access_token);
    }

    //刷新token 存取数据并返回
    public static boolean refreshToken(RefreshTokenBean refreshTokenBean) {
        SpUtils.getDefaultSp().putString("access_token", refreshTokenBean.access_token);
        SpUtils.getDefaultSp().putLong("access_token_save_time", System.currentTimeMillis());
        SpUtils.getDefaultSp().putString("token_type", refreshTokenBean.token_type);
        SpUtils.getDefaultSp().putLong("expires_in", refreshTokenBean.expires_in);
        SpUtils.getDefaultSp().putString("scope", refreshTokenBean.scope);
        if (refreshTokenBean.expires_in == 0) {
            SpUtils.getDefaultSp().putLong("expire_at", System.currentTimeMillis() + 30 * 60 * 1000);
        } else {
            SpUtils.getDefaultSp().putLong("expire_at", refreshTokenBean.expires_in * 1000 + System.currentTimeMillis());
        }
        // Re-arms the early-refresh check that forwardRefreshToken disarmed.
        isRun = true;
        return true;
    }

    //刷新token (请求接口代码)
    public static void forwardRefreshToken() {
        try {
            // Fires only with a non-empty refresh token, a positive expiry, and a current time
            // within 110,000 ms of that expiry or past it. For example, with expire_at = 5,000,000
            // the refresh starts once the clock passes 4,890,000.
            if (!TextUtils.isEmpty(SpUtils.getDefaultSp().getString("refresh_token")) && SpUtils.getDefaultSp().getLong("expire_at") > 0
                    && System.currentTimeMillis() > (SpUtils.getDefaultSp().getLong("expire_at") - 110000)
            ) {
                // Set before the request so concurrent or later get calls skip the refresh. It
                // stays false until refreshToken runs.
                isRun = false;
                HttpUtil.refreshTokenSilently();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
