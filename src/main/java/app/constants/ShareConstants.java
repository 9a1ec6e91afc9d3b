/*
 * Collects string keys, share and tracking labels, type codes held as text, and small int codes
 * used around sharing and result pages. Every field is a public static final compile-time
 * constant, so values are inlined into callers and a change needs their recompilation. Several
 * fields hold identical values under different names, so code comparing against one also matches
 * the other, and int duplicates cannot sit together as case labels of one switch.
 */
package app.constants;

public class ShareConstants {

    public static final String firstLaunchKey = "first_launch";
    public static final String headUrlKey = "head_url";
    public static final String checkLightKey = "checkLight";
    public static final String additionalKey = "additional";
    public static final String additionalPicUrlKey = "additional_pic_url";
    public static final String hostessShareKey = "hostes_share";
    public static final String customLinkShareKey = "custom_link_share";
    public static final String addRewardUrlKey = "add_rewared_url";
    public static final String addRewardButtonKey = "add_rewared_btn";
    public static final String additionalSelectPicKey = "additional_selecct_pic";
    public static final String addRewardSelectKey = "add_rewared_select";
    public static final String addRewardSelectUrlKey = "add_rewared_select_url";
    /**
     * "detecterTxt" uses camel case like checkLightKey and prepareTakePhotoKey, unlike the
     * snake_case keys above, so the case must match exactly.
     */
    public static final String detectorTextKey = "detecterTxt";
    public static final String prepareTakePhotoKey = "prepareTakePhoto";
    /**
     * Hold a simple class name and two method names as plain text; if they are used to look
     * members up by name, the compiler cannot check them, and renaming those members would break
     * the lookup only at runtime.
     */
    public static final String textPlayDetectorClassName = "TextPlayDetectorImpl";
    public static final String getPlayTextMethodName = "getPlayText";
    public static final String getPlayPathMethodName = "getPlayPath";
    public static final String detectorLogKey = "detectorLog";

    public static final String heightKey = "height";
    public static final String widthKey = "width";

    /**
     * Upper-case type names; String.equals is case-sensitive, so "h5" would not match h5Type.
     */
    public static final String appFaceType = "APP_FACE";
    public static final String h5SurveyType = "H5_SURVEY";
    public static final String h5Type = "H5";
    public static final String faceToFaceType = "FACE_TO_FACE";
    public static final String remoteType = "REMOTE";
    public static final String appDeviceType = "APP_DEVICE";

    /**
     * Consecutive ints 1 to 5; the same values recur below as categoryThreeCode to
     * categoryFiveCode (3 to 5) and levelOne to levelFour (1 to 4), so these groups cannot share
     * one switch.
     */
    public static final int optionOneCode = 1;
    public static final int optionTwoCode = 2;
    public static final int optionThreeCode = 3;
    public static final int optionFourCode = 4;
    public static final int optionFiveCode = 5;

    /**
     * Type codes kept as text, so they compare with equals; typeOneCode equals oneStringCode and
     * oneValue, all "1", and the run from "1000" to "1010" skips "1009".
     */
    public static final String typeOneCode = "1";
    public static final String typeTwoCode = "2";
    public static final String typeFourCode = "4";
    public static final String typeThousandCode = "1000";
    public static final String typeThousandOneCode = "1001";
    public static final String typeThousandTwoCode = "1002";
    public static final String typeThousandThreeCode = "1003";
    public static final String typeThousandFourCode = "1004";
    public static final String typeThousandFiveCode = "1005";
    public static final String typeThousandSixCode = "1006";
    public static final String typeThousandSevenCode = "1007";
    public static final String typeThousandEightCode = "1008";
    public static final String typeThousandTenCode = "1010";
    /**
     * "0000" is four characters, so it does not equal "0" or zeroValue under equals, even though
     * Integer.parseInt returns 0 for each.
     */
    public static final String typeZeroCode = "0000";

    public static final int categoryThreeCode = 3;
    public static final int categoryFourCode = 4;
    public static final int categoryFiveCode = 5;

    /**
     * 100 to 103 consecutively, then 200 and 201; limitHundred holds the same value as codeHundred
     * further down.
     */
    public static final int limitHundred = 100;
    public static final int limitHundredOne = 101;
    public static final int limitHundredTwo = 102;
    public static final int limitHundredThree = 103;
    public static final int limitTwoHundred = 200;
    public static final int limitTwoHundredOne = 201;

    /**
     * Same values 1 to 4 as SkinDimensionKeys.levelOne to levelFour, which goes on to levelFive.
     */
    public static final int levelOne = 1;
    public static final int levelTwo = 2;
    public static final int levelThree = 3;
    public static final int levelFour = 4;

    // keys
    public static final String lightSourceTypeKey = "type_light_source";
    public static final String surveyTypeKey = "surveyType";
    public static final String typeContainerKey = "type_container";
    public static final String useHistoryKey = "useHistory";
    public static final String deatailModuleKey = "deatailModule";

    public static final String customShareKey = "custom_share";
    /**
     * The key text is "moudlues", spelled differently from the field name, so only the constant
     * reaches the right entry.
     */
    public static final String modulesKey = "moudlues";
    public static final String instrumentTypeKey = "type_instrument";
    /**
     * The only keys here joined with hyphens; "country-ap-setting" begins with "country-ap", so a
     * startsWith test for countryApKey matches both.
     */
    public static final String countryApKey = "country-ap";
    public static final String countryApSettingKey = "country-ap-setting";
    /**
     * Same text as ListCacheKeys.customerKey, "list_customer", so both name one entry.
     */
    public static final String listCustomerKey = "list_customer";

    public static final String commaSeparator = ",";
    public static final String remoteCopyKey = "remote_copy";
    /**
     * Splitting this on commaSeparator gives the three ids "21", "22" and "23", which equal
     * SkinDimensionKeys.code21 to code23.
     */
    public static final String skinTypeIdsList = "21,22,23";
    public static final String savePicToGalleryKey = "save_pic_to_grallery";
    public static final String remoteSharedKey = "remote_shared";
    public static final String articleClickKey = "article_click";

    public static final String shareTestResultKey = "share_test_result";
    public static final String shareNursingProgramKey = "share_nursing_program";
    public static final String shareQuickOrderKey = "share_quick_order";
    public static final String shareQuickOrderEdKey = "share_quick_order_ed";
    public static final String invitationCustomCommentKey = "invition_custom_comment";
    public static final String invitationCustomCommentEdKey = "invition_custom_comment_ed";
    /**
     * Same text as invitationCustomCommentEdKey; either constant addresses one entry.
     */
    public static final String invitationCustomCommentEdAltKey = "invition_custom_comment_ed";
    public static final String invitationCustomForwardKey = "invition_custom_forward";
    public static final String invitationCustomSurveyKey = "invition_custom_survey";
    public static final String needClearOldTestRecordKey = "need_clear_old_test_record_data";

    public static final String fullFaceScrollClickKey = "full_face_scroll_click";
    public static final String agingScrollViewKey = "aging_scroll_view";
    public static final String deviceScrollClickKey = "device_scroll_click";
    public static final String cameraAroundKey = "camera_around";
    public static final String skinTipsKey = "skin_tips";
    public static final String hostessKey = "hostess";
    public static final String autoCreateKey = "autocreate";
    public static final String autoTakePhotoKey = "auto_take_photo";
    public static final String autoSelectVoiceKey = "auto_select_voice";
    public static final String testRecordsMainKey = "test_records_main";
    public static final String accountUserKey = "account_user";
    public static final String mottoKey = "motto";
    public static final String myLeaveKey = "my_leave";

    public static final String sendPictureInvitationFriendKey = "send_picture_invitation_share_friend";
    public static final String sendPictureInvitationTimelineKey = "send_picture_invitation_share_timeline";
    public static final String customMottoKey = "custom_motto";
    public static final String customLeaveMsgKey = "custom_leave_msg";

    public static final String oneStringCode = "1";
    public static final String twoStringCode = "2";
    public static final String threeStringCode = "3";
    public static final String fourStringCode = "4";

    /**
     * Chinese phrases meaning "provides service for you", "recommends to you" and "sends you an
     * invitation", kept as literal text.
     */
    public static final String serviceTextZh = "为您提供服务";
    public static final String recommendTextZh = "向您推荐";
    public static final String inviteTextZh = "向您发出邀请";
    public static final String resultPageShareLabel = "ResultPageShare";
    /**
     * Literal tokens; String.replace matches them as plain text, so replacing "{link}" in "see
     * {link}" with "x" yields "see x", whereas replaceAll would read the braces as regex syntax
     * and throw PatternSyntaxException.
     */
    public static final String customerNamePlaceholder = "{customer_name}";
    public static final String linkPlaceholder = "{link}";

    public static final String surveyLabel = "survey";
    public static final String photoLabel = "photo";
    public static final String deviceLabel = "device";

    public static final String wechatChatLabel = "Wechat_Chat";
    public static final String wechatTimelineLabel = "Wechat_Timeline";

    public static final String deviceLocalLabel = "Device_Local";
    /**
     * Same value as deviceLocalLabel, and deviceManualLabelAlt likewise equals deviceManualLabel,
     * so each pair is interchangeable in comparisons.
     */
    public static final String deviceLocalLabelAlt = "Device_Local";
    public static final String deviceManualLabel = "Device_Manul";
    public static final String deviceManualLabelAlt = "Device_Manul";

    public static final String productsShareLabel = "ProductsShare";
    public static final String evaluationShareLabel = "EvaluationShare";
    public static final String storeCodeShareLabel = "RCStoreCodeShare";
    public static final String whatsAppLabel = "WhatsApp";
    public static final String resultPageLabel = "ResultPage";
    public static final String phoneTestReportLabel = "PhoneTestReport";
    public static final String questionnaireReportLabel = "QuestionnaireReport";

    public static final String consultantReminderLabel = "ConsultantReminder";
    public static final String resultPageProductsShareLabel = "ResultPageProductsShare";
    public static final String resultPageCommentShareLabel = "ResultPageCommentShare";
    public static final String resultPageInviteShareLabel = "ResultPageInviteShare";
    /**
     * Same text as resultPageShareLabel; resultPageLabel, "ResultPage", is a prefix of every
     * ResultPage label here, so startsWith(resultPageLabel) matches all of them.
     */
    public static final String resultPageShareAltLabel = "ResultPageShare";
    public static final String timelineShareLabel = "SharePageWechatTimeline";
    public static final String wechatAppMessageShareLabel = "ShareSharePageWechatAppMessage";

    public static final String generateSendInviteLogIdLabel = "SharePageGenerateSendInviteLogId";

    public static final String zeroValue = "0";
    public static final String oneValue = "1";
    public static final String userHisNoKey = "user_his_no";
    public static final String shareLogIdKey = "shareLogId";

    public static final String inviteKey = "invite";
    public static final String hideScoreLabel = "HideScore";
    public static final String clickAvatarLabel = "ClickAvatar";
    public static final String clickProductSwitchLabel = "ClickProductSwitch";
    public static final String noMoreRemindersKey = "no_more_reminders";
    public static final String remindersMessageKey = "reminders_message";
    public static final String remindersSwitchKey = "reminders_switch";

    /**
     * Three pairs with identical values 1 and 2; a compared value cannot show which pair it came
     * from.
     */
    public static final int oneCodeInt = 1;
    public static final int twoCodeInt = 2;
    public static final int oneCodeIntSecond = 1;
    public static final int twoCodeIntSecond = 2;
    public static final int oneCodeIntThird = 1;
    public static final int twoCodeIntThird = 2;
    /**
     * Holds null rather than text: concatenating it yields "null", and calling any method on it
     * throws NullPointerException.
     */
    public static final String nullValue = null;

    public static final String fullFaceS3FailLabel = "FullFaceS3Fail";
    public static final String aoaWiredS3FailLabel = "AoaWiredEquipmentS3Fail";
    public static final String equipmentPhotoS3FailLabel = "EquipmentPhotoS3Fail";
    /**
     * Same value as equipmentPhotoS3FailLabel.
     */
    public static final String equipmentPhotoS3FailAltLabel = "EquipmentPhotoS3Fail";
    public static final String createHostS3FailLabel = "CreateHostS3Fail";
    public static final String customLinkSurveyS3FailLabel = "CustomLinkSurveyS3Fail";
    public static final String feedBackReplyS3FailLabel = "FeedBackReplyS3Fail";
    public static final String feedBackS3FailLabel = "FeedBackS3Fail";

    public static final String googleHost = "www.google.com";
    public static final String baiduHost = "www.baidu.com";

    /**
     * codeTen, codeEleven, codeTwenty, codeForty, codeFifty, codeSixty, codeEighty and codeHundred
     * share their values with same-named fields in ResultCodes.
     */
    public static final int codeZero = 0;
    public static final int codeTwenty = 20;
    public static final int codeHundred = 100;
    /**
     * Five names for 200 and, below, two for 500: compared with == they are indistinguishable, and
     * any two in one switch give a duplicate-label compile error.
     */
    public static final int codeTwoHundredFirst = 200;
    public static final int codeTwoHundredSecond = 200;
    public static final int codeTwoHundredThird = 200;
    public static final int codeTwoHundredFourth = 200;
    public static final int codeTwoHundredFifth = 200;
    public static final int codeEleven = 11;
    public static final int codeTen = 10;
    public static final int codeFifteen = 15;
    public static final int codeSixty = 60;
    public static final int codeFifty = 50;
    public static final int codeFiveHundredFirst = 500;
    public static final int codeFiveHundredSecond = 500;
    public static final int codeForty = 40;
    public static final int codeEighty = 80;
    public static final int code12312 = 12312;
    public static final int code12315 = 12315;

}
