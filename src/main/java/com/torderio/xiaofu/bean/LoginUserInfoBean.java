/*
 * Stores the logged-in user's profile fields in the default SpUtils preferences under keys
 * prefixed "loginuserinfo_". save writes all nine fields, get rebuilds a new bean from them, and
 * clear removes them after reporting through HttpUtil.trackTokenTrigger. get also deletes the
 * is_show key once it has read it, so the order of save and get calls matters for that field.
 */
package com.torderio.xiaofu.bean;

import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.SpUtils;

import java.io.Serializable;

public class LoginUserInfoBean implements Serializable{

    public static final long serialVersionUID = 1000004L;

    public long contact_id;
    public String consultant_level;
    public String direct_seller_id;
    public boolean is_show;
    public String name;
    public String nick_name;
    public String first_name;
    public String last_name;
    public String head_image_url;

    /**
     * Each call returns a new instance; nothing is cached between calls.
     */
    public static LoginUserInfoBean get() {
        LoginUserInfoBean mLoginUserInfoBean = new LoginUserInfoBean();
        mLoginUserInfoBean.contact_id = SpUtils.getDefaultSp().getLong("loginuserinfo_contact_id");
        mLoginUserInfoBean.first_name = SpUtils.getDefaultSp().getString("loginuserinfo_first_name");
        mLoginUserInfoBean.last_name = SpUtils.getDefaultSp().getString("loginuserinfo_last_name");
        mLoginUserInfoBean.head_image_url = SpUtils.getDefaultSp().getString("loginuserinfo_head_image_url");
        mLoginUserInfoBean.consultant_level = SpUtils.getDefaultSp().getString("loginuserinfo_consultant_level");
        mLoginUserInfoBean.direct_seller_id = SpUtils.getDefaultSp().getString("loginuserinfo_direct_seller_id");
        mLoginUserInfoBean.name = SpUtils.getDefaultSp().getString("loginuserinfo_name");
        mLoginUserInfoBean.is_show = SpUtils.getDefaultSp().getBoolean("loginuserinfo_is_show");
        mLoginUserInfoBean.nick_name = SpUtils.getDefaultSp().getString("loginuserinfo_nick_name");
        // is_show is consumed on read. After the first get following a save, later calls read an
        // absent key and get whatever SpUtils returns for that, until save runs again.
        SpUtils.getDefaultSp().remove("loginuserinfo_is_show");
        return mLoginUserInfoBean;
    }

    /**
     * A null bean writes nothing and returns false; otherwise the method always returns true.
     */
    public static boolean save(LoginUserInfoBean mLoginUserInfoBean) {
        if (mLoginUserInfoBean == null) return false;
        SpUtils.getDefaultSp().putLong("loginuserinfo_contact_id", mLoginUserInfoBean.contact_id);
        SpUtils.getDefaultSp().putString("loginuserinfo_first_name", mLoginUserInfoBean.first_name);
        SpUtils.getDefaultSp().putString("loginuserinfo_last_name", mLoginUserInfoBean.last_name);
        SpUtils.getDefaultSp().putString("loginuserinfo_head_image_url", mLoginUserInfoBean.head_image_url);
        SpUtils.getDefaultSp().putString("loginuserinfo_consultant_level", mLoginUserInfoBean.consultant_level);
        SpUtils.getDefaultSp().putString("loginuserinfo_direct_seller_id", mLoginUserInfoBean.direct_seller_id);
        SpUtils.getDefaultSp().putString("loginuserinfo_name", mLoginUserInfoBean.name);
        SpUtils.getDefaultSp().putBoolean("loginuserinfo_is_show", mLoginUserInfoBean.is_show);
        SpUtils.getDefaultSp().putString("loginuserinfo_nick_name", mLoginUserInfoBean.nick_name);
        return true;

    }

    /**
     * Reports the clear to HttpUtil.trackTokenTrigger first, then removes all nine keys that save
     * writes, leaving LoginBean's keys untouched.
     */
    public static void clear() {
        HttpUtil.trackTokenTrigger("清空个人数据");
        SpUtils.getDefaultSp().remove("loginuserinfo_contact_id");
        SpUtils.getDefaultSp().remove("loginuserinfo_first_name");
        SpUtils.getDefaultSp().remove("loginuserinfo_last_name");
        SpUtils.getDefaultSp().remove("loginuserinfo_head_image_url");
        SpUtils.getDefaultSp().remove("loginuserinfo_consultant_level");
        SpUtils.getDefaultSp().remove("loginuserinfo_direct_seller_id");
        SpUtils.getDefaultSp().remove("loginuserinfo_name");
        SpUtils.getDefaultSp().remove("loginuserinfo_is_show");
        SpUtils.getDefaultSp().remove("loginuserinfo_nick_name");
    }

    /**
     * Lists all nine fields in declaration order, and null strings print as "null".
     */
    @Override
    public String toString() {
        return "LoginUserInfoBean{" +
                "contact_id=" + contact_id +
                ", first_name='" + first_name + '\'' +
                ", last_name='" + last_name + '\'' +
                ", head_image_url='" + head_image_url + '\'' +
                ", consultant_level='" + consultant_level + '\'' +
                ", direct_seller_id='" + direct_seller_id + '\'' +
                ", name='" + name + '\'' +
                ", is_show=" + is_show + "'"  +
                ", nick_name=" + nick_name +
                '}';
    }
}
