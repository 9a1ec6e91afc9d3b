/*
 * Holds shared string keys and int values that other code reads by name instead of retyping the
 * literals. Every member is a public static final primitive or String set from a literal, so each
 * is a compile-time constant that javac copies into the classes using it; a changed value reaches
 * those classes only after they are recompiled.
 */
package app.constants;

public class AppConstants {

    public static final String appKey = "app";
    public static final String fcmPushKey = "fcm_push";
    public static final String googleMessageIdKey = "google.message_id";
    public static final String contentKey = "Content";
    /**
     * Holds the same text as SerialModelKeys.serialModelCustomerKey, so either constant names one
     * entry.
     */
    public static final String serialModelCustomerAltKey = "serial_model_customer";
    public static final String openTestDetailIdKey = "opend_test_detail_id";
    public static final String openTestDetailMemoKey = "opend_test_detail_memo";
    public static final String openTestDetailVersionKey = "opend_test_detail_version";
    /**
     * Compared as a String, so a lower-case "v4" does not match it under equals, only under
     * equalsIgnoreCase.
     */
    public static final String versionV4 = "V4";
    public static final String openIntentLinkDataKey = "open_intent_link_data";
    public static final String remoteTestKey = "remote_test";
    public static final String faceTestKey = "face_test";
    public static final String testResultKey = "test_result";
    public static final String photoTestKey = "photo_test";
    public static final String openDetailKey = "open_detail";
    public static final String customerTestRecordKey = "customer_test_record";
    public static final String subsidiaryKey = "subsidiary";
    public static final String surveyTestKey = "survey_test";

    public static final String testRecordsKey = "test_records";
    public static final String homeKey = "home";

    public static final String profileBeanListKey = "profileBeanList";
    public static final String profileBeanJsonKey = "profileBeanJson";

    public static final String loginUserKey = "login_user";
    // 是否已经关闭过
    public static final String haveCloseKey = "have_close";

    // login_user 的 id
    public static final String loginUserIdKey = "login_user_id";
    public static final String pgjm10Code = "PGJM10";
    public static final String permissionTimeKey = "permission_time_sa";
    public static final String permissionUuidTempKey = "permission_uuid_temp";
    public static final String requestNotificationKey = "request_notification_sa";
    public static final String requestNotificationTimeKey = "request_notification_time_sa";

    public static final String deepLinkSchemeKey = "mkcnskin://";
    public static final String testShareKey = "test_share";
    public static final String appFunctionKey = "APP_FUNCTION";
    public static final String configKey = "config";
    public static final String homePageKey = "HOMEPAGE";
    public static final String reloginActionKey = "RELOGIN_ACTION";
    // 视频横屏播放
    public static final String videoLandKey = "VIDEO_LAND";
    /**
     * Holds the same text as videoLandKey, so both constants read and write one entry.
     */
    public static final String videoLandAltKey = "VIDEO_LAND";
    public static final String videoUrlKey = "VIDEO_URL";
    public static final String videoTitleKey = "VIDEO_TITLE";
    public static final String videoCoverUrlKey = "VIDEO_COVER_URL";
    public static final String videoInitPlayPositionKey = "VIDEO_INIT_PLAY_POSITION";
    // splash video play
    public static final String playSplashVideoKey = "play_splash_video";

    public static final String originalKey = "original";
    public static final String acneKey = "acne";
    public static final String pigmentationKey = "pigmentation";
    public static final String wrinkleKey = "wrinkle";
    public static final String wrinkleCrowKey = "wrinkle_crow";

    /**
     * Multiples of 4096: 8192 is twice and 12288 three times codeFourKilo, while codeFourKiloOne
     * is one above it.
     */
    public static final int codeFourKilo = 4096;
    public static final int codeFourKiloOne = 4097;
    public static final int codeEightKilo = 8192;
    public static final int codeTwelveKilo = 12288;

    /**
     * As compile-time int constants these can be case labels, but codeHundred equals
     * ResultCodes.codeHundred and ShareConstants.codeHundred, so two of them in one switch give a
     * duplicate-label compile error.
     */
    public static final int codeHundred = 100;
    public static final int codeNinetySeven = 97;
    public static final int codeNinetyNine = 99;
}
