/*
 * Holds event name strings, grouped under comments for sharing, hiding scores, quick scan and
 * completing customer info.
 */
package app.constants;

public class TrackEvents {

    // 分享
    public static final String saveToLocalEvent = "saveToLocal";
    public static final String shareToWechatTimelineEvent = "shareToWechatTimeline";
    /**
     * The value is the literal "shareToWehat", which differs from the field name; matching on the
     * spelled-out name would miss it.
     */
    public static final String shareToWechatEvent = "shareToWehat";
    public static final String saveToPosterEvent = "saveToPoster";
    public static final String clickShareBtnEvent = "clickShareBtn";

    // 隐藏分数
    public static final String faceToFaceHideScoreBtnEvent = "FaceToFaceHideScoreBtn";
    /**
     * These events start with an upper-case letter while the sharing events above start
     * lower-case, and names match only exactly as written.
     */
    public static final String remoteHideScoreBtnEvent = "RemoteHideScoreBtn";

    // 快速扫面
    public static final String quickStartTestEvent = "QuickStartTest";
    public static final String quickStartTestConfirmEvent = "QuickStartTestConfirm";

    // 详情页中完善顾客信息
    public static final String completeInfoViaDetailPageEvent = "CompleteInfoViaDetailPage";
    // 列表页中完善顾客信息
    public static final String completeInfoViaListPageEvent = "CompleteInfoViaListPage";

    public static final String clickViewAllBtnViaDetailPageEvent = "ClickViewAllBtnViaDetailPage";

}
