/*
 * Sends content to WeChat through its OpenSDK: mini-program cards, local images, webpages and
 * in-memory bitmaps, to a chat session, the timeline or favorites. Most public share methods
 * render a poster bitmap from the calling activity's decor view with GeneratePictureManager. Its
 * asynchronous callback lands in a private send method that drops the request on error, shrinks
 * the bitmap into thumbnail bytes, builds a mini-program page path with a query string, and hands
 * everything to sendMiniProgram. Image, webpage and bitmap shares build their message directly. No
 * state is kept between calls beyond the static constants, and each call creates its own IWXAPI
 * instance.
 */
package com.torderio.cn.xiaofu.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.SendInvitationPosterBeanV2;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.jsbridge.JsApiHandler;
import com.torderio.xiaofu.util.FileUtilsExt;
import com.torderio.xiaofu.util.ImageUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.StringScrambler;
import com.torderio.xiaofu.view.imagetransfor.GeneratePictureManager;
import com.torderio.xiaofu.view.imagetransfor.SharePicModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.account.EnvironmentConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class WeChatShareUtil {
    private static final String shareLogTag = "WeChatShare";

    //appId
    public static String appId = "YOUR_WECHAT_APP_ID";
    //小程序原始id
    private final static String saAppletUserName = "YOUR_SA_APPLET_USER_NAME";
    /**
     * Only sendMiniProgram reads this, so every poster-based share targets this mini-program.
     */
    private final static String appletUserName = "YOUR_APPLET_USER_NAME";
    /**
     * Set as the webpageUrl fallback of every mini-program card built in sendMiniProgram and
     * sendArticleToSaApplet.
     */
    private final static String siteUrl = "https://www.shop.example/";


    /*
     * ==========================原生调用微信========================================================================================
     */

    /**
     * 分享小程序
     *
     * @param viewModel
     * @param title
     * @param description
     * @param userName    小程序的原始ID
     * @param path        小程序指定的页面路径
     * @param webpageurl  兼容低版本的跳转路劲
     * @param scene       分享类型
     * @param thumbnail   图标
     */
    public static void shareMiniProgram(Context context, String title, String description, String userName, String path, String webpageurl, String scene, String thumbnail, Object function, JsApiHandler viewModel) {

        // Unlike the other entry points, the API here is created with appId directly and then also
        // registered before the install check.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);

        // Each early exit answers the JS caller exactly once through viewModel.respond with a text
        // message, and no request is sent.
        if (!api.isWXAppInstalled()) {
            viewModel.respond(function, "未安装微信");
            return;
        }
        // The thumbnail may be raw Base64 or a data URI; decodeBase64Bitmap returns null for null,
        // malformed or non-image input, which leads to the failure response below.
        Bitmap thumbBmp = decodeBase64Bitmap(thumbnail);
        if (thumbBmp == null) {
            viewModel.respond(function, "缩略图解析失败");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageurl; //低版本的网页链接
        // Must run on every card, since the type chosen by environment decides which build of the
        // mini-program opens.
        setMiniProgramType(miniProgramObj);

        miniProgramObj.userName = userName;        // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc
        // Uses the 128 KiB budget instead of the 32 KiB one used elsewhere; the true flag recycles
        // thumbBmp, so it must not be touched after this line.
        msg.thumbData = compressThumbLarge(thumbBmp, true);                      // 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;

        // Only "session", "timeline" and "favorite" are mapped; any other value, including null,
        // leaves req.scene at the SDK's default field value.
        if ("session".equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if ("timeline".equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if ("favorite".equals(scene)) {
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        }

        // sendReq only reports whether the request was handed to WeChat, so a success response
        // here does not mean the user finished sharing.
        boolean sendSuccess = api.sendReq(req);
        if (!sendSuccess) {
            viewModel.respond(function, "发送失败");
        } else {
            viewModel.respond(function, JsApiHandler.successResult);
        }
    }

    // 正式环境使用正式版小程序，其余环境使用测试版
    private static void setMiniProgramType(WXMiniProgramObject miniProgramObj) {
        // DEV, QA and UAT get type 1 and PROD gets 0; any environment value added later falls into
        // default and also gets 0.
        switch (EnvironmentConfig.Config.currentEnvironment()) {
            case DEV:
                miniProgramObj.miniprogramType = 1;
                break;
            case QA:
                miniProgramObj.miniprogramType = 1;
                break;
            case PROD:
                miniProgramObj.miniprogramType = 0;
                break;
            case UAT:
                miniProgramObj.miniprogramType = 1;
                break;
            default:
                miniProgramObj.miniprogramType = 0;
                break;
        }
    }

    /**
     * 发送小程序商品类海报
     *
     * @param title
     * @param useHisId
     */
    public static void shareProductsPoster(final Context context, String title, String useHisId) {
        // The poster share methods share one pattern: the context is cast to Activity, so a
        // non-Activity context throws ClassCastException. Generation is asynchronous, and the
        // lambda carries the id and strings into the matching private send method.
        final String descr = context.getResources().getString(AppResources.StringRes.share_description);

        ViewGroup vg = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        SharePicModel sharePicModel = new SharePicModel(vg);
        // Passes no file and the default poster drawable, so the poster is rendered from a
        // resource image; the same arguments are used by shareProductsPosterWithTest and
        // shareArticleToSaApplet.
        sharePicModel.setShareInfo(null, AppResources.DrawableRes.poster_default, "", "为您提供服务");
        GeneratePictureManager.getInstance().generate(sharePicModel, (throwable, bitmap) -> sendProductsPoster(useHisId, context, title, descr, throwable, bitmap));
    }

    /**
     * 微信分享 携带该用户
     * 是否需要测试
     *
     * @param context
     * @param useHisId
     * @param testType
     */
    public static void shareProductsPosterWithTest(final Context context, String title, String useHisId, String testType) {
        // Same flow as shareProductsPoster; the only difference is that testType is carried
        // through so sendProductsPosterWithTest can append it to the page path.
        final String descr = context.getResources().getString(AppResources.StringRes.share_description);

        ViewGroup vg = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        SharePicModel sharePicModel = new SharePicModel(vg);
        sharePicModel.setShareInfo(null, AppResources.DrawableRes.poster_default, "", "为您提供服务");
        GeneratePictureManager.getInstance().generate(sharePicModel, (throwable, bitmap) -> sendProductsPosterWithTest(useHisId, testType, context, title, descr, throwable, bitmap));
    }

    /**
     * 微信分享 评论
     *
     * @param context
     * @param useHisId
     */
    public static void shareCommentPoster(final Context context, String title, String useHisId) {
        // Uses the comment poster drawable and routes to sendCommentPoster, whose path carries
        // source=comment_v4.
        final String descr = context.getResources().getString(AppResources.StringRes.share_description);

        ViewGroup vg = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        SharePicModel sharePicModel = new SharePicModel(vg);
        sharePicModel.setShareInfo(null, AppResources.DrawableRes.poster_comment, "", "向您发出邀请");
        GeneratePictureManager.getInstance().generate(sharePicModel, (throwable, bitmap) -> sendCommentPoster(useHisId, context, title, descr, throwable, bitmap));
    }


    /**
     * 微信分享 Q&A
     *
     * @param context
     * @param useHisId
     */
    public static void shareQaPoster(final Context context, String title, String useHisId) {
        // Shares the comment poster drawable but routes to sendQaPoster, which tags the path with
        // source=qapage.
        final String descr = context.getResources().getString(AppResources.StringRes.share_description);

        ViewGroup vg = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        SharePicModel sharePicModel = new SharePicModel(vg);
        sharePicModel.setShareInfo(null, AppResources.DrawableRes.poster_comment, "", "为您提供服务");
        GeneratePictureManager.getInstance().generate(sharePicModel, (throwable, bitmap) -> sendQaPoster(useHisId, context, title, descr, throwable, bitmap));
    }


    /**
     * 分享智能识肤结果
     *
     * @param context
     * @param distinguishId
     */
    public static void shareDistinguishResult(final Context context, String distinguishId) {
        // Title and description both come from string resources, and the id travels as
        // distinguish_id in the page path.
        final String title = context.getResources().getString(AppResources.StringRes.share_result_title);
        final String descr = context.getResources().getString(AppResources.StringRes.share_description);

        ViewGroup vg = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        SharePicModel sharePicModel = new SharePicModel(vg);
        sharePicModel.setShareInfo(null, AppResources.DrawableRes.poster_distinguish, "", "为您提供服务");
        GeneratePictureManager.getInstance().generate(sharePicModel, (throwable, bitmap) -> sendDistinguishResult(distinguishId, context, title, descr, throwable, bitmap));
    }


    /**
     * 发送小程序测试结果页
     *
     * @param context
     * @param useHisId
     */
    public static void shareResultPosterV4(final Context context, String useHisId) {
        // Routes to sendResultPosterV4, which tags the path with source=result_v4 and adds no test
        // type or score flag.
        final String title = context.getResources().getString(AppResources.StringRes.share_result_title);
        final String descr = context.getResources().getString(AppResources.StringRes.share_description);

        ViewGroup vg = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        SharePicModel sharePicModel = new SharePicModel(vg);
        sharePicModel.setShareInfo(null, AppResources.DrawableRes.poster_result, "", "为您提供服务");
        GeneratePictureManager.getInstance().generate(sharePicModel, (throwable, bitmap) -> sendResultPosterV4(useHisId, context, title, descr, throwable, bitmap));
    }


    /**
     * 分享测试结果页
     *
     * @param hideScore 是否隐藏分数
     */
    public static void shareResultPageWithScore(final Context context, String useHisId, String testType, Boolean hideScore) {
        // hideScore is a boxed Boolean passed through unchanged; sendResultPage concatenates it
        // into the path, so null becomes the text "null".
        final String title = context.getResources().getString(AppResources.StringRes.share_result_title);
        final String descr = context.getResources().getString(AppResources.StringRes.share_description);

        ViewGroup vg = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        SharePicModel sharePicModel = new SharePicModel(vg);
        sharePicModel.setShareInfo(null, AppResources.DrawableRes.poster_result, "", "为您提供服务");
        GeneratePictureManager.getInstance().generate(sharePicModel, (throwable, bitmap) -> sendResultPage(useHisId, testType, hideScore, context, title, descr, throwable, bitmap));
    }


    /**
     * 微信文件分享
     *
     * @param file
     */
    public static void shareInvitePosterFile(Context context, String title, File file, String logId, String articleId, String specialStr) {
        // A null file returns silently: no toast, no poster and no request.
        if (file == null) {
            return;
        }
        final String descr = context.getResources().getString(AppResources.StringRes.share_description);
        ViewGroup vg = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        SharePicModel sharePicModel = new SharePicModel(vg);
        // Here the poster comes from the given file with drawable id 0, and specialStr is passed
        // in the slot that the resource-based shares fill with an empty string.
        sharePicModel.setShareInfo(file, 0, specialStr, "向您推荐");
        GeneratePictureManager.getInstance().generate(sharePicModel, (throwable, bitmap) ->
              sendInvitePoster(logId, articleId, context, title, descr, throwable, bitmap)
        );
    }


    /**
     * 微信文件分享
     *
     * @param file 海报文件
     */
    public static void shareInvitePosterFileWithScore(Context context, String title, File file, String logId, String articleId, String specialStr, Boolean hideScore) {
        if (file == null) {
            return;
        }
        // Identical to shareInvitePosterFile except that hideScore is carried into
        // sendInvitePosterWithScore.
        final String descr = context.getResources().getString(AppResources.StringRes.share_description);

        ViewGroup vg = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        SharePicModel sharePicModel = new SharePicModel(vg);
        sharePicModel.setShareInfo(file, 0, specialStr, "向您推荐");
        GeneratePictureManager.getInstance().generate(sharePicModel, (throwable, bitmap) ->
                sendInvitePosterWithScore(logId, articleId, hideScore, context, title, descr, throwable, bitmap)
        );
    }

    /**
     * 微信文章分享
     * 生成海报图片
     *
     * @param sendInvitationPosterBeanV2
     */
    public static void shareInvitationPoster(final Context context, SendInvitationPosterBeanV2 sendInvitationPosterBeanV2, File imagePath) {
        // Title and description come from the bean rather than resources, and descr is also handed
        // to the poster as its text.
        final String title = sendInvitationPosterBeanV2.share_content_title;
        final String descr = sendInvitationPosterBeanV2.share_content;

        ViewGroup vg = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        SharePicModel sharePicModel = new SharePicModel(vg);
        sharePicModel.setShareInfo(imagePath, 0, descr, "为您提供服务");
        GeneratePictureManager.getInstance().generate(sharePicModel, (throwable, bitmap) -> sendArticlePoster(sendInvitationPosterBeanV2, context, title, descr, throwable, bitmap));
    }


    /**
     * 分享问卷结果页
     *
     * @param useHisId
     * @param surveyType
     */
    public static void shareSurveyResult(final Context context, String useHisId, String testType, String surveyType) {
        // surveyType never reaches the page path; sendSurveyResult only passes it to the tracking
        // event.
        final String title = context.getResources().getString(AppResources.StringRes.share_survey_title);
        final String descr = context.getResources().getString(AppResources.StringRes.share_description);

        ViewGroup vg = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        SharePicModel sharePicModel = new SharePicModel(vg);
        sharePicModel.setShareInfo(null, AppResources.DrawableRes.poster_survey, "", "为您提供服务");
        GeneratePictureManager.getInstance().generate(sharePicModel, (throwable, bitmap) ->
                sendSurveyResult(useHisId, testType, surveyType, context, title, descr, throwable, bitmap));
    }


    /**
     * The common sink for all poster shares. The API is created with appId but not registered
     * here. If WeChat is missing, a long toast is shown and nothing is sent. The card always goes
     * to the chat-session scene, and thumbData is forwarded without any size check.
     */
    public static void sendMiniProgram(@NonNull Context context, @NonNull String title, @NonNull String descr, @NonNull byte[] thumbData, @NonNull String webPath) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // 分享小程序
        boolean installed = api.isWXAppInstalled();
        if (!installed) {
            ShortToast.showLongRes(AppResources.StringRes.wechat_not_installed);
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // Every card from this method gets the same fallback URL, no matter which page path is
        // requested.
        miniProgramObj.webpageUrl = siteUrl;
        setMiniProgramType(miniProgramObj);
        miniProgramObj.userName = appletUserName;        // 小程序原始id
        miniProgramObj.path = webPath;            //小程序页面路径;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = descr;               // 小程序消息desc
        msg.thumbData = thumbData;                      // 小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }


    /**
     * Builds an article path with the bean's share_url as a single query value; title and descr
     * were taken from the bean in shareInvitationPoster.
     */
    private static void sendArticlePoster(SendInvitationPosterBeanV2 sendInvitationPosterBeanV2, Context context, String title, String descr, Throwable throwable, Bitmap bitmap) {
        // Each poster callback starts with this guard: a generation error or null bitmap ends the
        // share with no request and no user feedback.
        if (throwable != null || bitmap == null) {
            return;
        }
        byte[] thumbData = compressThumbSmall(bitmap, true);
        // Uri.encode escapes the URL's own reserved characters, so it stays one articleUrl value;
        // for example "a?b=1&c=2" becomes "a%3Fb%3D1%26c%3D2" instead of adding a parameter c.
        String path = "/pages/index/index?scene=article&articleUrl=".concat(Uri.encode(sendInvitationPosterBeanV2.share_url));
        new StringBuilder().append("WeChatUtil -> sharePosterToSaApplet ->  : ").append(path);
        WeChatShareUtil.sendMiniProgram(context, title, descr, thumbData, path);
    }

    /**
     * Builds the survey result path, records a share tracking event and then sends the card.
     */
    private static void sendSurveyResult(String useHisId, String testType, String surveyType, Context context, String title, String descr, Throwable throwable, Bitmap bitmap) {
        if (throwable != null || bitmap == null) {
            String errorMessage = throwable != null ? throwable.getMessage() : null;
            return;
        }
        byte[] thumbData = compressThumbSmall(bitmap, true);
        // Values are joined without encoding, so each must be free of '&' and '='. For useHisId 42
        // and testType T the path reads
        // "/pages/index/index?useHisId=42&source=result_v5&directSellerId=<scrambled
        // id>&version_code=<app version>&testType=T". LoginUserInfoBean.get() is dereferenced
        // directly, so a login bean must exist.
        String path = "/pages/index/index?useHisId=" + useHisId + "&source=result_v5&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&version_code=" + AppUtils.getAppVersionCode() + "&testType=" + testType;
        // The tracked path is scrambled as a whole, while the path sent to WeChat carries only the
        // seller id scrambled.
        HttpUtil.trackSurveyEvent("survey", "ResultPageShare", "ResultPage", surveyType, StringScrambler.scramble(path), useHisId, "");
        WeChatShareUtil.sendMiniProgram(context, title, descr, thumbData, path);
    }


    /**
     * Same as sendInvitePoster plus a trailing hideScore flag written as "true", "false" or
     * "null".
     */
    private static void sendInvitePosterWithScore(String logId, String articleId, Boolean hideScore, Context context, String title, String descr, Throwable throwable, Bitmap bitmap) {
        if (throwable != null || bitmap == null) {
            return;
        }
        byte[] thumbData = compressThumbSmall(bitmap, true);
        // articleId is inserted as a bare query segment with no key of its own; an articleId of
        // "a=1" yields "...&source=invite_v4&a=1&version_code=...", and an empty one leaves "&&".
        String path = "/pages/index/index?inviteLogId=" + logId + "&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&source=invite_v4&" + articleId + "&version_code=" + AppUtils.getAppVersionCode() + "&hideScore=" + hideScore;
        WeChatShareUtil.sendMiniProgram(context, title, descr, thumbData, path);
    }

    /**
     * Invite path without the score flag; logId is keyed as inviteLogId and the same bare
     * articleId segment rule applies.
     */
    private static void sendInvitePoster(String logId, String articleId, Context context, String title, String descr, Throwable throwable, Bitmap bitmap) {
        if (throwable != null || bitmap == null) {
            return;
        }
        byte[] thumbData = compressThumbSmall(bitmap, true);
        String path = "/pages/index/index?inviteLogId=" + logId + "&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&source=invite_v4&" + articleId + "&version_code=" + AppUtils.getAppVersionCode();
        WeChatShareUtil.sendMiniProgram(context, title, descr, thumbData, path);
    }

    /**
     * Result-page share that also tracks the event before sending.
     */
    private static void sendResultPage(String useHisId, String testType, Boolean hideScore, Context context, String title, String descr, Throwable throwable, Bitmap bitmap) {
        if (throwable != null || bitmap == null) {
            String errorMessage = throwable != null ? throwable.getMessage() : null;
            return;
        }
        byte[] thumbData = compressThumbSmall(bitmap, true);
        String path = "/pages/index/index?useHisId=" + useHisId + "&source=result_v5&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&version_code=" + AppUtils.getAppVersionCode() + "&testType=" + testType + "&hideScore=" + hideScore;
        // testType must be non-null, because equals is called on it. "APP_DEVICE" maps to the
        // "device" channel and every other value to "photo"; the survey-type slot is left empty.
        HttpUtil.trackSurveyEvent(testType.equals("APP_DEVICE") ? "device" : "photo", "ResultPageShare", "ResultPage", "", StringScrambler.scramble(path), useHisId, "");
        WeChatShareUtil.sendMiniProgram(context, title, descr, thumbData, path);
    }

    /**
     * Older result share: source=result_v4 with no testType or hideScore and no tracking call.
     */
    private static void sendResultPosterV4(String useHisId, Context context, String title, String descr, Throwable throwable, Bitmap bitmap) {
        if (throwable != null || bitmap == null) {
            String errorMessage = throwable != null ? throwable.getMessage() : null;
            return;
        }
        byte[] thumbData = compressThumbSmall(bitmap, true);
        String path = "/pages/index/index?useHisId=" + useHisId + "&source=result_v4&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&version_code=" + AppUtils.getAppVersionCode();
        WeChatShareUtil.sendMiniProgram(context, title, descr, thumbData, path);
    }

    /**
     * The only path built without the seller id, so this share does not read the login bean.
     */
    private static void sendDistinguishResult(String distinguishId, Context context, String title, String descr, Throwable throwable, Bitmap bitmap) {
        if (throwable != null || bitmap == null) {
            return;
        }
        byte[] thumbData = compressThumbSmall(bitmap, true);
        String path = "/pages/index/index?distinguish_id=" + distinguishId + "&source=result&version_code=" + AppUtils.getAppVersionCode();
        WeChatShareUtil.sendMiniProgram(context, title, descr, thumbData, path);
    }

    /**
     * Differs from the other user-history shares by its source tag and by keying the scrambled
     * seller id as encryptDirectSellerId instead of directSellerId.
     */
    private static void sendQaPoster(String useHisId, Context context, String title, String descr, Throwable throwable, Bitmap bitmap) {
        if (throwable != null || bitmap == null) {
            return;
        }
        byte[] thumbData = compressThumbSmall(bitmap, true);
        String path = "/pages/index/index?useHisId=" + useHisId + "&source=qapage&encryptDirectSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&version_code=" + AppUtils.getAppVersionCode();
        new StringBuilder().append("WeChatUtil -> sharePosterToSaApplet ->  : ").append(path);
        WeChatShareUtil.sendMiniProgram(context, title, descr, thumbData, path);
    }

    /**
     * Same query layout as sendProductsPoster, but tagged source=comment_v4.
     */
    private static void sendCommentPoster(String useHisId, Context context, String title, String descr, Throwable throwable, Bitmap bitmap) {
        if (throwable != null || bitmap == null) {
            return;
        }
        byte[] thumbData = compressThumbSmall(bitmap, true);
        String path = "/pages/index/index?useHisId=" + useHisId + "&source=comment_v4&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&version_code=" + AppUtils.getAppVersionCode();
        WeChatShareUtil.sendMiniProgram(context, title, descr, thumbData, path);
    }

    /**
     * products_v4 path plus testType; otherwise identical to sendProductsPoster, so the
     * mini-program can tell them apart only by the extra parameter.
     */
    private static void sendProductsPosterWithTest(String useHisId, String testType, Context context, String title, String descr, Throwable throwable, Bitmap bitmap) {
        if (throwable != null || bitmap == null) {
            String errorMessage = throwable != null ? throwable.getMessage() : null;
            return;
        }
        byte[] thumbData = compressThumbSmall(bitmap, true);
        String path = "/pages/index/index?useHisId=" + useHisId + "&source=products_v4&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&version_code=" + AppUtils.getAppVersionCode() + "&testType=" + testType;
        WeChatShareUtil.sendMiniProgram(context, title, descr, thumbData, path);
    }

    /**
     * Base products path with useHisId, source tag, scrambled seller id and app version, in that
     * order.
     */
    private static void sendProductsPoster(String useHisId, Context context, String title, String descr, Throwable throwable, Bitmap bitmap) {
        if (throwable != null || bitmap == null) {
            String errorMessage = throwable != null ? throwable.getMessage() : null;
            return;
        }
        byte[] thumbData = compressThumbSmall(bitmap, true);
        String path = "/pages/index/index?useHisId=" + useHisId + "&source=products_v4&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&version_code=" + AppUtils.getAppVersionCode();
        WeChatShareUtil.sendMiniProgram(context, title, descr, thumbData, path);
    }

    /*
     * ==========================原生sdk调用微信========================================================================================
     */


    /**
     * 微信分享商城小程序
     *
     * @param context
     */
    private static void sendArticleToSaApplet(String articleShortId, Context context, IWXAPI api, Throwable throwable, Bitmap bitmap) {
        // Builds its own card instead of calling sendMiniProgram, because it targets
        // saAppletUserName with a /pages/welcome path and its own title and description. It reuses
        // the IWXAPI that shareArticleToSaApplet already registered and checked.
        if (throwable != null || bitmap == null) {
            return;
        }
        IWXAPI wxApi = api;
        byte[] thumbData = compressThumbSmall(bitmap, true);
        // contact_id is inserted unscrambled, unlike the seller id in the other paths, and
        // articleShortId is not encoded.
        String path = "/pages/welcome?platform=20&target=saconfirm&channel=sa&article_short_id=" + articleShortId + "&contactId=" + LoginUserInfoBean.get().contact_id + "&version_code=" + AppUtils.getAppVersionCode();
        new StringBuilder().append("WeChatUtil -> sharePosterToSaApplet ->  : ").append(path);

        String title = context.getResources().getString(AppResources.StringRes.share_sa_applet_title);
        String descr = context.getResources().getString(AppResources.StringRes.share_sa_applet_description);
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = siteUrl;
        setMiniProgramType(miniProgram);
        miniProgram.userName = saAppletUserName;
        miniProgram.path = path;
        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgram);
        mediaMessage.title = title;
        mediaMessage.description = descr;
        mediaMessage.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = mediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * 微信分享商城小程序
     *
     * @param context
     */
    public static void shareArticleToSaApplet(final Context context, String articleShortId) {
        // The API is created without an app id and registered afterwards. Installation is checked
        // before any poster is rendered, so no rendering work happens when WeChat is absent.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        //将该app注册到微信
        wxApi.registerApp(appId);

        //先校验本地是否已安装微信
        if (!wxApi.isWXAppInstalled()) {
            ShortToast.showLongRes(AppResources.StringRes.wechat_not_installed);
            return;
        }

        ViewGroup vg = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        SharePicModel sharePicModel = new SharePicModel(vg);
        sharePicModel.setShareInfo(null, AppResources.DrawableRes.poster_default, "", "为您提供服务");
        // wxApi is captured by the lambda, so the instance checked above is the one that sends
        // once the poster is ready.
        GeneratePictureManager.getInstance().generate(sharePicModel, (throwable, bitmap) ->
                sendArticleToSaApplet(articleShortId, context, wxApi, throwable, bitmap));
    }

    /**
     * 微信分享图片
     *
     * @param context
     * @param path
     */
    public static void shareImage(final Context context, final String path) {
        // "img" becomes the transaction prefix, so the resulting id looks like "img" followed by
        // the current milliseconds.
        shareImageToSession(context, path, "img");
    }

    /**
     * 微信分享图片，通过type区分不同的事件
     *
     * @param context
     * @param path
     * @param type    区分事件类型
     */
    public static void shareImageToSession(final Context context, final String path, final String type) {
        // Checks run in order: register, installed, file exists; each failure shows its own long
        // toast and stops before any message is built.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        //将该app注册到微信
        wxApi.registerApp(appId);

        //先校验本地是否已安装微信
        if (!wxApi.isWXAppInstalled()) {
            ShortToast.showLongRes(AppResources.StringRes.wechat_not_installed);
            return;
        }

        if (!FileUtilsExt.isFileExists(path)) {
            ShortToast.showLongRes(AppResources.StringRes.image_not_found);
            return;
        }

        WXImageObject imgObj = new WXImageObject();
        // The image is referenced by its path, so the file must still exist when WeChat reads it;
        // only the thumbnail is built in memory.
        imgObj.setImagePath(path);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The 300x300 preview is compressed toward 32 KiB and then recycled; if loading fails,
        // compressThumbSmall returns null and thumbData stays null.
        Bitmap bmp = ImageUtil.loadScaledBitmap(path, 300, 300); //缩放Bitmap所需要展示的大小
        msg.thumbData = compressThumbSmall(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(type);
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * 微信分享网页
     *
     * @param context
     * @param url
     * @param title
     * @param description
     */
    public static void shareWebpageToSession(final Context context, final String title, final String description, final String url) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        //将该app注册到微信
        wxApi.registerApp(appId);

        //先校验本地是否已安装微信
        if (!wxApi.isWXAppInstalled()) {
            ShortToast.showLongRes(AppResources.StringRes.wechat_not_installed);
            return;
        }

        // The URL is sent as given; the thumbnail is always the launcher icon, decoded fresh on
        // each call and recycled after compression.
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), AppResources.ImageRes.ic_launcher);
        msg.thumbData = compressThumbSmall(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }


    /**
     * 分享图片到朋友圈
     *
     * @param context
     * @param path
     */
    public static void shareImageToTimeline(final Context context, final String path) {
        // Timeline counterpart of shareImage, with the same "img" transaction prefix.
        shareImageToTimelineWithType(context, path, "img");
    }

    /**
     * 微信分享图片到朋友圈，通过type区分不同的事件
     *
     * @param context
     * @param path
     * @param type    事件类型
     */
    public static void shareImageToTimelineWithType(final Context context, final String path, final String type) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        //将该app注册到微信
        wxApi.registerApp(appId);

        //先校验本地是否已安装微信
        if (!wxApi.isWXAppInstalled()) {
            ShortToast.showLongRes(AppResources.StringRes.wechat_not_installed);
            return;
        }

        if (!FileUtilsExt.isFileExists(path)) {
            ShortToast.showLongRes(AppResources.StringRes.image_not_found);
            return;
        }

        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(path);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap bmp = ImageUtil.loadScaledBitmap(path, 300, 300); //缩放Bitmap所需要展示的大小
        msg.thumbData = compressThumbSmall(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(type);
        req.message = msg;
        // Same checks and message as shareImageToSession; only the scene differs.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     * 分享网页到朋友圈
     *
     * @param context
     * @param url
     * @param title
     * @param description
     */
    public static void shareWebpageToTimeline(final Context context, final String title, final String description, final String url) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        //将该app注册到微信
        wxApi.registerApp(appId);

        //先校验本地是否已安装微信
        if (!wxApi.isWXAppInstalled()) {
            ShortToast.showLongRes(AppResources.StringRes.wechat_not_installed);
            return;
        }

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), AppResources.ImageRes.ic_launcher);
        msg.thumbData = compressThumbSmall(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Same construction as shareWebpageToSession except for the timeline scene.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     * 分享Bitmap
     *
     * @param context
     * @param filePath
     * @param type
     * @param bmp
     */
    public static void shareBitmapToTimeline(Context context, String filePath, String type, Bitmap bmp) {
        new StringBuilder().append("图片原始路径    ").append(filePath);
        // filePath is not used to load the image; the share is built entirely from bmp.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        //将该app注册到微信
        api.registerApp(appId);
        //先校验本地是否已安装微信
        if (!api.isWXAppInstalled()) {
            ShortToast.showLongRes(AppResources.StringRes.wechat_not_installed);
            return;
        }
        try {
            //分享到微信朋友圈
            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            msg.thumbData = compressThumbSmall(bmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction(type);
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null on any failure: a null input makes startsWith throw, bad Base64 throws
     * IllegalArgumentException, and both are caught; non-image bytes make decodeByteArray return
     * null.
     */
    private static Bitmap decodeBase64Bitmap(String imgContent) {
        String b64 = imgContent;
        Bitmap bitmap = null;
        try {
            byte[] bitmapData;
            // A data URI is cut after its first comma, so "data:image/png;base64,<payload>" leaves
            // only "<payload>" for the decoder.
            if (b64.startsWith("data:image")) {
                int index = b64.indexOf(",");
                b64 = b64.substring(index + 1);
            }
            bitmapData = Base64.decode(b64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //压缩缩略图到32K以下
    private static byte[] compressThumbSmall(final Bitmap bmp, final boolean needRecycle) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        // toByteArray copies the whole buffer on each check, so every loop pass measures the
        // latest attempt only after reset.
        while (output.toByteArray().length > 32 * 1024 && options != 10) {
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;
        }

        // Every caller in this file passes true, so the source bitmap is always recycled once its
        // bytes are produced.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, and the result array was already
            // copied out.
            output.close();
        } catch (Exception e) {
        }
        return result;
    }

    //压缩缩略图到128K以下
    private static byte[] compressThumbLarge(final Bitmap bmp, final boolean needRecycle) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        while (output.toByteArray().length > 128 * 1024 && options > 10) {
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;
        }

        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 生成一个用于识别分享请求的唯一标识
     *
     * @param type
     * @return
     */
    private static String buildTransaction(final String type) {
        // Appends the current milliseconds to the type: "img" at 12345 ms gives "img12345", and a
        // null type gives just "12345". Two requests of the same type in the same millisecond get
        // the same id.
        String transaction = (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
        new StringBuilder().append("WeChatUtil -> buildTransaction -> transaction : ").append(transaction);
        return transaction;
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks and returns null on any exception, such
     * as a missing or unreadable file.
     */
    public static byte[] readFileBytes(String fileName) {
        try {
            File file = new File(fileName);
            FileInputStream fin = null;
            fin = new FileInputStream(file);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1024);
            byte[] buffer = new byte[1024];
            int n = 0;
            // read returns -1 only at end of file; writing just n bytes keeps a partly filled last
            // chunk from adding stale buffer bytes.
            while ((n = fin.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }
            fin.close();
            byte[] fileBytes = outputStream.toByteArray();
            outputStream.close();
            return fileBytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes a drawable resource and shrinks it toward 32 KiB; an undecodable resource yields a
     * null bitmap and so a null result.
     */
    private static byte[] loadResourceThumb(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return compressThumbSmall(bitmap, true);
    }


    /**
     * file must be non-null, since getPath is called on it; an unreadable path makes decodeFile
     * return null and the result null.
     */
    private static byte[] loadFileThumb(Context context, File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        return compressThumbSmall(bitmap, true);
    }


    public static void init(Context context) {
    }
}
