package com.torderio.xiaofu.config.networkConfig

/**
 * Every field is lateinit with no default, so reading one the source never assigned throws
 * UninitializedPropertyAccessException instead of giving null or an empty string.
 */
class NetworkConfigBean {
    lateinit var client_id:String                                   //客户id
    lateinit var torderio_root_url:String                            //玫琳凯服务API域名
    lateinit var base_root_url:String                               //基础服务API域名
    lateinit var base_web_url:String                                //官网域名
    lateinit var mdm_product_url:String                             //产品接口域名
    lateinit var my_contacts_url:String                             //我的联系人服务API域名
    lateinit var content_api_url:String                             //内容API域名
    lateinit var share_api_url_v4:String                            //用户分享视频/音乐/文章接口
    lateinit var share_order_url:String                             //分享给好友下单接口域名
    lateinit var helper_url:String                                  // 操作帮助网页域名
    lateinit var protocol_url:String                                //隐私政策和用户协议域名
    lateinit var oauth_url:String                                   //OAuth服务域名
    lateinit var sf_oauth_url:String                                //sf登录授权地址域名
    lateinit var sf_oauth_callback:String                           //sf的回调地址
    lateinit var push_url:String                                    //消息推送服务鉴权域名
    lateinit var devices_api_url:String                             //总部设备API接口域名
    lateinit var push_url_callback: String
    lateinit var short_url: String                                  //短域名路径
    lateinit var upload_pic_url: String                             //上传图片访问域名(APIs VPC)
    lateinit var upload_pic_url_ap: String                          //上传图片访问域名(Access Point)
    lateinit var upload_pic_url_cn: String                          //上传图片访问域名(CN S3)
    lateinit var calibrate_Brightness_download_url: String          //仪器屏幕亮度校准显示屏APK下载地址
    lateinit var privacy_url:String                                 //二郎神隐私政策地址
    lateinit var mock_base_url:String                               //mock 域名地址
    lateinit var het_analytical_url:String                          //肤质分析图片上传地址
    lateinit var het_analytical_result_url:String                   //肤质检测结果返回地址
    lateinit var cancellation_url:String                            //注销地址
    lateinit var tracking_url:String                                //主机模式-分享
    lateinit var global_base_url:String
    lateinit var work_bench_home:String
    lateinit var system_permission:String
    lateinit var information_collection:String
    lateinit var sharing_personal_information:String
    lateinit var glycemic_index_url:String
    lateinit var gi_effect_url:String
    lateinit var for_the_crowd_url:String
    lateinit var behavior_trace_url:String                          //行为轨迹上报地址
    lateinit var full_face_share_url:String
    lateinit var ap_privacy_agreement:String
    lateinit var register_url:String
    lateinit var privacy_agreement_url:String
    lateinit var web_privacy_url:String
    lateinit var reset_pwd_url:String

    /**
     * This reads each listed field, so calling it before all of them are assigned throws, for
     * example when logging a partly built bean. Fields it leaves out can stay unset without making
     * it fail. Examples are share_api_url_v4, sf_oauth_url, upload_pic_url_ap and
     * upload_pic_url_cn.
     */
    override fun toString(): String {
        return "NetworkConfigBean(client_id='$client_id', torderio_root_url='$torderio_root_url', base_root_url='$base_root_url', base_web_url='$base_web_url', mdm_product_url='$mdm_product_url', my_contacts_url='$my_contacts_url', content_api_url='$content_api_url', share_order_url='$share_order_url', helper_url='$helper_url', protocol_url='$protocol_url', oauth_url='$oauth_url', push_url='$push_url', push_url_callback='$push_url_callback', short_url='$short_url', upload_pic_url='$upload_pic_url', calibrate_Brightness_download_url='$calibrate_Brightness_download_url',privacy_url='$privacy_url',mock_base_url='$mock_base_url',het_analytical_url='$het_analytical_url',het_analytical_result_url='$het_analytical_result_url',cancellation_url='$cancellation_url',devices_api_url='$devices_api_url')"
    }
}
