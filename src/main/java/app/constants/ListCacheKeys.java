/*
 * Names the cache entries the app stores and, through two helpers, derives scoped keys by
 * appending a suffix to a prefix. The helpers read LoginUserInfoBean and EnvironmentConfig at each
 * call, so the same prefix yields a different key whenever that state changes.
 */
package app.constants;

import app.account.EnvironmentConfig;
import com.torderio.xiaofu.bean.LoginUserInfoBean;

/**
 * Comment: 缓存的key <br/>
 * <br/>
 */
public class ListCacheKeys {

    // sample 图片
    public static String sampleImagesKey = "list_sample_images";
    /**
     * Unlike the final constants further down, these fields are plain static, so any code may
     * reassign them at runtime and every later reader sees the new key; they also cannot serve as
     * switch case labels.
     */
    public static String blueSeaImagesKey = "list_sample_images_blue_sea";
    public static String blueDeviceImagesKey = "list_sample_images_blue_device";
    public static String blueDeviceColorLevelKey = "list_sample_images_blue_device_color_level";
    // level range
    public static String levelRangesKey = "list_level_ranges";
    // 产品信息
    public static String productsKey = "list_products";

    // 所有 customer
    public static String customerKey = "list_customer";
    // contact 列表
    public static String contactKey = "list_contact";
    public static String contactLastSuccessTimeKey = "long_get_contact_list_success_last_time";

    // photo 上传任务信息
    public static String photoUploadTasksMapKey = "map_upload_photo_tasks";
    public static String photoUploadSuccessKey = "list_upload_photo_tasks_success";
    public static String photoUploadFailKey = "list_upload_photo_tasks_fail";
    public static String photoUploadStopKey = "list_upload_photo_tasks_stop";

    // 是否推荐了商品
    public static final String productRecommendFlag = "flag_product_recommend";

    /**
     * Joins prefix, "_" and the contact_id from LoginUserInfoBean.get(): prefix "list_contact"
     * with contact id 42 gives "list_contact_42".
     */
    public static String keyWithContactId(String prefix) {
        return prefix + "_" + LoginUserInfoBean.get().contact_id;
    }

    /**
     * Appends the code returned by EnvironmentConfig.Config.currentEnvironmentCode() rather than
     * any user field: prefix "list_products" with code "dev" gives "list_products_dev".
     */
    public static String keyWithUserId(String prefix) {
        return prefix + "_" + EnvironmentConfig.Config.currentEnvironmentCode();
    }

    /**
     * app 连接的热点名称
     */
    public static final String apModeSsid = "ap_mode_ssid";
    //TestTracker缓存
    public static final String testTrackerKey = "test_tracker";
    //test详情tips告知
    public static final String testPreparationTipsKey = "test_preparation_tips";

    public static final String cannotConnectH5Key = "h5_cannot_connect";

    public static final String analyticalResultH5Key = "h5_nanlytical_result";

    public static final String unboxingIndexKey = "app_index_unboxing";

    public static final String pushDeviceIdKey = "string_push_device_id";

    public static final String checkNotificationKey = "string_is_check_notification";

    /**
     * The string "1", not the int 1, so it matches only text equal to "1" under equals.
     */
    public static final String defaultValueOne = "1";

}
