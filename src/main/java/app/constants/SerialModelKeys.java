/*
 * Lists string keys under which code reads and writes values by a shared name, many with prefixes
 * such as string_, boolean_ or list_ in the key text. Declared in an interface, every field is
 * implicitly public static final, so each is a compile-time constant inlined into users, and any
 * class implementing the interface can refer to them unqualified.
 */
package app.constants;

/**
 * No methods are declared, so implementing the interface only brings these names into the
 * implementing class's scope.
 */
public interface SerialModelKeys {
	

	/**
	 * Prefixes such as "string_" are part of the key text itself; a lookup must use the exact
	 * literal, so dropping the prefix addresses a different entry.
	 */
	String typeStringKey = "string_type";
	String idUserKey = "id_user";
	String pwdUserKey = "pwd_user";
	String serialModelFaceResultKey  = "serial_model_face_result";
	String serialModelFailBeanFullFaceKey = "serial_model_fail_bean_full_face";
	String serialModelPointFullFaceKey = "serial_model_point_full_face";

	String isFromFullFaceKey = "boolean_is_from_full_face";
	/**
	 * serialModelKey is lower-case "serialmodel" while serialModel2Key is upper-case
	 * "SERIAL_MODEL_2"; string keys compare case-sensitively, so the two styles are distinct keys.
	 */
	String serialModelKey =  "serialmodel";
	String serialModel2Key =  "SERIAL_MODEL_2";
	String serialModelSampleImagesKey =  "serial_model_sample_images";

	String serialModelCompareStandardKey =  "serialmodel_compare_standard";
	String serialModelComparePolarizedKey =  "serialmodel_compare_polarized";
	String serialModelProductKey =  "serialmodel_product";
	String selectProductKey =  "select_product";
	String selectProductListKey =  "select_product_list";
	String selectAllProductKey =  "select_all_product";

	String serialModelPagerResourceKey =  "serialmodel_pager_resource";
	String serialModelProductSelectKey =  "serialmodel_product_select";
	String serialProductRecommendKey =  "serial_product_recommend";
	String serialModelUserKey =  "serialmodel_user";
	String userSelectPosKey =  "user_select_pos";
	String serialModelPromotionsKey =  "serial_model_promotions";
	String productPagePathKey =  "product_page_path";
	String serialModelAnaticalDetailKey =  "serial_model_anatical_detail";
	/**
	 * The key text differs from the field name; a lookup spelled from the field name would miss
	 * this entry, so the constant must be used.
	 */
	String productDimensionKey =  "product_dimenssion";
	String newOrOldDataKey =  "new_or_old_data";
	String serialModelDimensionDoudouKey =  "serial_model_dimension_doudou";
	String havaCommentKey =  "hava_comment";
	String tagAllBeanKey =  "tagallbean";
	String serialModelDimensionSebanKey =  "serial_model_dimension_seban";
	String havaSurveyCardKey =  "hava_survey_card";
	String serialModelDimensionXiwenKey =  "serial_model_dimension_xiwen";
	String isNewTestDataKey =  "is_new_test_data";
	/**
	 * Mixed-case "CurrentPosition" unlike the snake_case keys around it; equals is case-sensitive,
	 * so "currentposition" would not match.
	 */
	String currentPositionKey =  "CurrentPosition";
	String recordIdKey =  "string_record_id";
	String originalUrlKey =  "string_original_url";
	String urlImgKey =  "string_url_img";
	String pathImgKey =  "string_path_img";
	String colorLevelHashKey =  "color_level_hash";
	String wrinkleLayerUrlKey =  "string_wrinkle_layer_url";
	String crowFeetLayerUrlKey =  "string_crow_feet_layer_url";
	String acneLayerUrlKey =  "string_acne_layer_url";
	String pigmentationLayerUrlKey =  "string_pigmentation_layer_url";
	String faceOriginalUrlKey =  "face_original_url";
	String faceIndexKey =  "face_index";
	String positionKey =  "position";
	String priceUnitKey =  "string_price_unit";
	String selectIndexKey =  "string_select_index";
	String isCreateCustomerKey =  "boolean_is_create_customer";
	String isSupplementKey =  "boolean_is_supplement";
	String fromCustomerListKey =  "from_customer_list";
	String makeupTypeKey =  "makeup_type";
	String needRefreshCustomerListKey =  "need_refresh_customer_list";
	String improveCustomerInfoKey =  "improve_customer_information";
	String improveFinishKey =  "improve_finish";
	String useHisIdKey =  "use_his_id";
	String serialModelLooksKey =  "serial_model_makeup_looks";
	String serialModelMakeupPIdKey =  "serial_model_makeup_p_id";
	/**
	 * Shares its text with AppConstants.serialModelCustomerAltKey, so both name one entry.
	 */
	String serialModelCustomerKey =  "serial_model_customer";
	String urlVideoKey =  "string_url_video";
	String titleStringKey =  "string_title";
	String analyticalProductListKey =  "analytical_product_list";
	String serialModelCustomerUserIdKey =  "serial_model_customer_user_id";
	String surveyBeanKey =  "survey_bean";
	String testingIdKey =  "testing_id";
	String titleKey =  "title";
	String invitionLogIdKey =  "invition_logid";
	String desModifySkincareSuggestKey =  "string_des_modify_skincare_suggest";
	String listSkincareSuggestKey =  "list_skincare_suggest";
	String listSkincareSuggestTargetKey =  "list_skincare_suggest_target";
	String listSkincareSuggestPartKey =  "list_skincare_suggest_part";
	/**
	 * The upper-case "AP" inside the key is part of its exact text.
	 */
	String isApModeKey =  "is_AP_mode";
	String associatedHiddenScoreKey =  "associated_hidden_score";
	String analyticalResultV4Key =  "analytical_result_v4";
	String isHideElasticKey =  "is_hide_elastic";
	String userIdKey =  "user_id";
	String anonymousKey =  "anonymous";
	String anonymousGenderKey =  "anonymous_gender";
	String urlKey =  "url";
	String anonymousAgeKey =  "anonymous_age";

	/**
	 * Camel-case "userHisId" is a different key from useHisIdKey's "use_his_id".
	 */
	String userHisIdKey = "userHisId";
	String typeKey = "type";
	/**
	 * Holds "type", the same text as typeKey, so either constant addresses one entry;
	 * typeStringKey's "string_type" is separate.
	 */
	String typeAltKey = "type";
	String distinguishIdKey = "distinguish_id";
	String saveToAlbumKey = "save_to_album";
	String sharedWeChatKey = "shared_we_chat";
	String sharedFriendWeChatKey = "shared_friend_wechat";
	String mapKey = "map";
	String currentPartKey = "current_part";
	String customViewModelKey = "custom_view_model";
	/**
	 * Its text "light_source_type" differs from ShareConstants.lightSourceTypeKey, which is
	 * "type_light_source", so the two are not interchangeable.
	 */
	String lightSourceTypeSerialKey = "light_source_type";
	String skuIdKey = "sku_id";
	String testTypeKey = "test_type";
	String copyContentKey = "copy_content";
	String qrcodeClickKey = "qrcode_click";
	String sharedClickKey = "shared_click";
	String hetBooleanKey = "het_boolean";

}
