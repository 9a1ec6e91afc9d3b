/*
 * Runs the share flow for a test result dialog hosted by a BaseActivity. shareV2 may first report
 * the share choices to the server, then closes the dialog and asks for a short link.
 * transformShortUrl reuses the cached shortUrl or fetches one, and GenerateShareUrlImpl then picks
 * a WeChat share in China or the system share sheet elsewhere. The WeChat call is chosen from
 * version, testType and the distinguish_id stored by shareV2, so the setters must run before the
 * link arrives. A loading dialog shown before a request is closed on each callback path.
 */
package com.torderio.xiaofu.view.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AnalyticalResultBeanV3;
import com.torderio.xiaofu.bean.ShortUrlBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ShareUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.StringUtil;

import app.account.CountryConfig;

import okhttp3.ResponseBody;

import app.callbacks.ShortUrlListener;

/**
 * 测试解析结果的分享弹窗
 */
public class analyticalResultParentShareDialog extends Dialog {


    protected AnalyticalResultBeanV3 resultBean;

    private final String TAG = getClass().getSimpleName();
    /**
     * Cast from the constructor's context, so the dialog can only be built with a BaseActivity;
     * any other context throws ClassCastException.
     */
    final BaseActivity activity;

    /**
     * Cached after the first successful fetch; later calls to transformShortUrl reuse it and
     * ignore the long URL they are given.
     */
    private String shortUrl;//转换成短链接

    /**
     * 3 shares a poster and 4 shares a survey or scored result page depending on testType; any
     * other value takes the default result share.
     */
    private int version = 0; //版本，决定微信分享方式

    /**
     * Compared with equals, so it must not be set to null; "H5_SURVEY" switches both share paths
     * to survey content.
     */
    private String testType = "";

    /**
     * Read only by the version 4 non-survey WeChat share.
     */
    private Boolean hideScore = true; //分享时是否隐藏分数

    private Context mContext;

    private String surveyType = "";
    /**
     * Set by shareV2 and passed to every WeChat share call.
     */
    private String distinguish_id;

    private AnalyticalResultCNShareDialog cnShareDialog;

    public analyticalResultParentShareDialog(@NonNull Context context) {
        this(context, -1);
        mContext = context;
    }

    public analyticalResultParentShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        activity = (BaseActivity) context;
    }

    /**
     * Each callback closes the loading dialog: success caches and forwards the short link, error
     * passes the original long URL to the failure callback, and logout hands off to ActivityUtil.
     */
    private void sendTransformShortUrl(final String longUrl, final ShortUrlListener listener) {
        activity.showLoadingDialog(activity.getHttpLoadingDialog(AppResources.string.loading));
        HttpUtil.fetchShortUrl(longUrl, new HttpCallback<ShortUrlBean>() {
            @Override
            public void onSuccess(@NonNull ShortUrlBean shortUrlBean, int httpCode,
                                  String message) {
                activity.dismissLoadingDialog();
                shortUrl = shortUrlBean.getShortUrl();
                listener.onGenerateShortUrlSuccess(shortUrlBean.getShortUrl());
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                activity.dismissLoadingDialog();
                listener.onGenerateShortUrlFailure(longUrl);
            }

            @Override
            public void onLogOut() {
                activity.dismissLoadingDialog();
                ActivityUtil.handleLogOut((Activity) mContext);
            }
        });
    }

    private void showCnShareDialog(String shortUrl) {
        // Example: version 4 with testType "H5_SURVEY" takes the survey share, while version 4
        // with any other type shares the scored page and applies hideScore.
        if (version == 3) {
            WeChatShareUtil.shareResultPosterV4(activity, distinguish_id);
        } else if (version == 4 && testType.equals("H5_SURVEY")) {//H5 测试
            WeChatShareUtil.shareSurveyResult(activity, distinguish_id, testType, surveyType);
        } else if(version == 4) {  //版本 4
            WeChatShareUtil.shareResultPageWithScore(this.activity, distinguish_id, testType, hideScore);
        } else { //默认的分享
            WeChatShareUtil.shareDistinguishResult(activity, distinguish_id);
        }
    }

    private void showSysShareDialog(String shortUrl) {
        // Picks the survey text when testType is "H5_SURVEY", otherwise the general text, and
        // appends the short link on its own line.
        String desc = testType.equals("H5_SURVEY") ? mContext.getString(AppResources.string.survey_share_text) + "\n" + shortUrl
                : mContext.getString(AppResources.string.share_text) + "\n" + shortUrl;
        String shareContent = desc;
        ShareUtil.share(getContext(), getContext().getString(AppResources.string.share_title), shareContent, null);
    }

    /**
     * Dismisses only while the hosting activity is alive; otherwise the call does nothing.
     */
    @Override
    public final void dismiss() {
        if (ActivityUtil.isActivityAlive(mContext)) {
            super.dismiss();
        }
    }

    public void setHideScore(Boolean hideScore) {
        this.hideScore = hideScore;
    }

    protected void setPwds(String pwds) {

        TextView tv1 = (TextView) findViewById(AppResources.id.pwd_1);
        TextView tv2 = (TextView) findViewById(AppResources.id.pwd_2);
        TextView tv3 = (TextView) findViewById(AppResources.id.pwd_3);
        TextView tv4 = (TextView) findViewById(AppResources.id.pwd_4);

        // Fills the four boxes with one character each, but only for exactly four characters:
        // "1234" shows 1, 2, 3, 4. Null, empty or other lengths leave the boxes unchanged.
        if (!StringUtil.isEmpty(pwds) && pwds.length() == 4) {

            char[] pool = pwds.toCharArray();
            tv1.setText(pool[0] + "");
            tv2.setText(pool[1] + "");
            tv3.setText(pool[2] + "");
            tv4.setText(pool[3] + "");
        }
    }



    public void setSurveyType(String type) {
        this.surveyType = type;
    }

    public void setTestType(String type) {
        this.testType = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Skips the status report and goes straight to the short link and the share.
     */
    void share(final String shareUrl) {
        transformShortUrl(shareUrl, new GenerateShareUrlImpl());
    }

    public void shareV2(final String id, final String shareUrl, int share_comment, int share_product, int share_report) {
        // Stored for the WeChat share calls; the loading dialog shown next is closed by the
        // short-link step or by an error.
        this.distinguish_id = id;
        activity.showLoadingDialog(activity.getHttpLoadingDialog(AppResources.string.loading));
        // A share_comment of -100 skips the status report: the dialog closes and sharing proceeds
        // at once.
        if (share_comment == -100) {
            dismiss();
            transformShortUrl(shareUrl, new GenerateShareUrlImpl());
            return;
        }
        HttpUtil.postShareStatusWithReport(id,share_comment, share_product, share_report, new HttpCallback<ResponseBody>() {

            @Override
            public void onSuccess(@NonNull ResponseBody responseBody, int httpCode,
                                  String message) {
                // Sharing starts only after the server accepts the status; on error the loading
                // dialog closes with a failure toast and nothing is shared.
                dismiss();
                transformShortUrl(shareUrl, new GenerateShareUrlImpl());
            }

            @Override public void onError(@NonNull HttpErrorBean httpErrorBean) {
                activity.dismissLoadingDialog();
                ShortToast.showLongRes(AppResources.string.share_failed);
            }

            @Override
            public void onLogOut() {
                activity.dismissLoadingDialog();
                ActivityUtil.handleLogOut((Activity) mContext);
            }
        });
    }

    /**
     * Shown only while the hosting activity is alive; otherwise the call is skipped.
     */
    @Override
    public final void show() {
        if (ActivityUtil.isActivityAlive(mContext)) {
            super.show();
        }
    }

    public void transformShortUrl(String longUrl, final ShortUrlListener listener) {
        if (!StringUtil.isEmpty(shortUrl)) {
            // With a cached link no request will close the loading dialog shown by shareV2, so it
            // is closed here.
            activity.dismissLoadingDialog();
            listener.onGenerateShortUrlSuccess(shortUrl);
        } else {
            sendTransformShortUrl(longUrl, listener);
        }
    }

    /**
     * Routes a ready short link by region; a failed fetch only shows a failure toast.
     */
    public class GenerateShareUrlImpl implements ShortUrlListener {


        @Override
        public void onGenerateShortUrlSuccess(String shortUrl) {
            if (CountryConfig.Config.isChina()) {
                showCnShareDialog(shortUrl);
            } else {
                showSysShareDialog(shortUrl);
            }
        }

        @Override
        public void onGenerateShortUrlFailure(String longUrl) {
            ShortToast.showLongRes(AppResources.string.share_failed);
        }
    }
}
