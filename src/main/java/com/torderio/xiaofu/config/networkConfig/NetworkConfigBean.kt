package com.torderio.xiaofu.config.networkConfig

/**
 * Every field is lateinit with no default, so reading one the source never assigned throws
 * UninitializedPropertyAccessException instead of giving null or an empty string.
 */
class NetworkConfigBean {
    lateinit var clientId:String                                   //客户id
    lateinit var apiRootUrl:String                            //玫琳凯服务API域名
    lateinit var baseRootUrl:String                               //基础服务API域名
    lateinit var baseWebUrl:String                                //官网域名
    lateinit var mdmProductUrl:String                             //产品接口域名
    lateinit var myContactsUrl:String                             //我的联系人服务API域名
    lateinit var contentApiUrl:String                             //内容API域名
    lateinit var shareApiUrlV4:String                            //用户分享视频/音乐/文章接口
    lateinit var shareOrderUrl:String                             //分享给好友下单接口域名
    lateinit var helperUrl:String                                  // 操作帮助网页域名
    lateinit var protocolUrl:String                                //隐私政策和用户协议域名
    lateinit var monthlyReportPath:String                          //月报网页路径
    lateinit var oauthUrl:String                                   //OAuth服务域名
    lateinit var sfOauthUrl:String                                //sf登录授权地址域名
    lateinit var sfOauthCallback:String                           //sf的回调地址
    lateinit var pushUrl:String                                    //消息推送服务鉴权域名
    lateinit var devicesApiUrl:String                             //总部设备API接口域名
    lateinit var pushUrlCallback: String
    lateinit var shortUrl: String                                  //短域名路径
    lateinit var uploadPicUrl: String                             //上传图片访问域名(APIs VPC)
    lateinit var uploadPicUrlAp: String                          //上传图片访问域名(Access Point)
    lateinit var uploadPicUrlCn: String                          //上传图片访问域名(CN S3)
    lateinit var calibrateBrightnessDownloadUrl: String          //仪器屏幕亮度校准显示屏APK下载地址
    lateinit var privacyUrl:String                                 //二郎神隐私政策地址
    lateinit var mockBaseUrl:String                               //mock 域名地址
    lateinit var hetAnalyticalUrl:String                          //肤质分析图片上传地址
    lateinit var hetAnalyticalResultUrl:String                   //肤质检测结果返回地址
    lateinit var cancellationUrl:String                            //注销地址
    lateinit var trackingUrl:String                                //主机模式-分享
    lateinit var globalBaseUrl:String
    lateinit var workBenchHome:String
    lateinit var systemPermission:String
    lateinit var informationCollectionUrl:String
    lateinit var sharingPersonalInformation:String
    lateinit var glycemicIndexUrl:String
    lateinit var giEffectUrl:String
    lateinit var forTheCrowdUrl:String
    lateinit var behaviorTraceUrl:String                          //行为轨迹上报地址
    lateinit var fullFaceShareUrl:String
    lateinit var apPrivacyAgreement:String
    lateinit var registerUrl:String
    lateinit var privacyAgreementUrl:String
    lateinit var webPrivacyUrl:String
    lateinit var resetPwdUrl:String
    lateinit var privacyPolicyUrl:String

    /**
     * This reads each listed field, so calling it before all of them are assigned throws, for
     * example when logging a partly built bean. Fields it leaves out can stay unset without making
     * it fail. Examples are shareApiUrlV4, sfOauthUrl, uploadPicUrlAp and
     * uploadPicUrlCn.
     */
    override fun toString(): String {
        return "NetworkConfigBean(clientId='$clientId', apiRootUrl='$apiRootUrl', baseRootUrl='$baseRootUrl', baseWebUrl='$baseWebUrl', mdmProductUrl='$mdmProductUrl', myContactsUrl='$myContactsUrl', contentApiUrl='$contentApiUrl', shareOrderUrl='$shareOrderUrl', helperUrl='$helperUrl', protocolUrl='$protocolUrl', oauthUrl='$oauthUrl', pushUrl='$pushUrl', pushUrlCallback='$pushUrlCallback', shortUrl='$shortUrl', uploadPicUrl='$uploadPicUrl', calibrateBrightnessDownloadUrl='$calibrateBrightnessDownloadUrl',privacyUrl='$privacyUrl',mockBaseUrl='$mockBaseUrl',hetAnalyticalUrl='$hetAnalyticalUrl',hetAnalyticalResultUrl='$hetAnalyticalResultUrl',cancellationUrl='$cancellationUrl',devicesApiUrl='$devicesApiUrl')"
    }
}
