/*
 * Maps a layout id plus the tag on that layout's root view to a generated binding object. It also
 * maps such a tag back to its layout id, and a binding-variable id to its name. AppLayouts answers
 * for the app's own layouts and is registered ahead of the video player library's mapper inside
 * the merged mapper. getDataBinder first checks that the root tag matches the layout it was asked
 * about. It then passes a short binding class name to create, which loads and constructs that
 * class by reflection. getLayoutId is the reverse table of the same tags, and BR_NAMES is filled
 * once in a static block and only read afterwards.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.torderio.xiaofu.R;

/**
 * The mapper that data binding generates for the app and that DataBindingUtil looks up by this
 * name: it picks the binding class for each of the app's data-binding layouts, whose roots carry
 * the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so outside androidx.databinding this constructor is reached only by
     * reflection. Each new instance registers a fresh AppLayouts and a fresh library mapper.
     */
    DataBinderMapperImpl() {
        // Added first, so when the merged mapper asks its mappers in turn, the app's layouts are
        // tried before the library's.
        addMapper(new AppLayouts());
        // The library module's own generated mapper, which has the same simple name in its own
        // package. The fully qualified name keeps it apart from this class.
        addMapper(new com.torderio.videoplayerlibrary.DataBinderMapperImpl());
    }

    /**
     * Answers only for layouts in com.torderio.xiaofu's R.layout and bindings in
     * com.torderio.xiaofu.databinding. It holds no instance state, so one instance can serve every
     * lookup.
     */
    private static final class AppLayouts extends DataBinderMapper {
        /**
         * Binding-variable ids mapped to their names, filled once when the class loads and
         * afterwards only read by convertBrIdToString. Ids 0 to 11 are present; any other id has
         * no entry.
         */
        private static final SparseArray<String> BR_NAMES = new SparseArray<>();

        static {
            // Id 0 maps to "_all" and the following ids run in order, so id 8 reads back as
            // "product" and id 11 as "view".
            BR_NAMES.put(0, "_all");
            BR_NAMES.put(1, "blueSea");
            BR_NAMES.put(2, "record");
            BR_NAMES.put(3, "feedback");
            BR_NAMES.put(4, "feedbackResponse");
            BR_NAMES.put(5, "feedbackType");
            BR_NAMES.put(6, "feedbackUploadBean");
            BR_NAMES.put(7, "resource");
            BR_NAMES.put(8, "product");
            BR_NAMES.put(9, "productType");
            BR_NAMES.put(10, "promotionActivity");
            BR_NAMES.put(11, "view");
        }

        /**
         * Single-root lookup, where two inputs must agree: layoutId chooses the branch, and the
         * root view's tag must then equal "layout/<that layout's name>_0". It returns null for an
         * untagged root or an unknown layout id, and throws IllegalArgumentException for a known
         * layout with another tag. Otherwise it returns whatever create returns, which can itself
         * be null.
         */
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // Each branch compares with String.equals on a literal, so a tag that is not a String
            // never matches and ends in that branch's throw.
            Object tag = view.getTag();
            // An untagged root is answered with null before the layout id is examined, so even a
            // layout this mapper owns gets neither a binding nor an exception.
            if (tag == null) {
                return null;
            }
            // The branches test layoutId against R.layout fields one after another, and each
            // matching branch either returns or throws, so no later branch runs. Resource ids are
            // distinct, so the order affects only how many comparisons are made, not the result.
            // Several binding classes serve two layouts each and must construct on either root.
            if (layoutId == R.layout.activity_cn_login) {
                if ("layout/activity_cn_login_0".equals(tag)) {
                    // create prefixes the short name with the package, giving
                    // com.torderio.xiaofu.databinding.CodeInputFormBinding here; the login layout
                    // builds the same class.
                    return create("CodeInputFormBinding", component, view);
                }
                // Reached when the layout id is known but the root carries some other tag, for
                // example "layout/login_0" on an activity_cn_login root. The message names the
                // layout and echoes the tag received.
                throw new IllegalArgumentException("The tag for activity_cn_login is invalid. Received: " + tag);
            } else if (layoutId == R.layout.activity_cn_one_key_login) {
                if ("layout/activity_cn_one_key_login_0".equals(tag)) {
                    // OneKeyLoginActivityBinding is built again for one_key_login2, so it has to
                    // fit both roots.
                    return create("OneKeyLoginActivityBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cn_one_key_login is invalid. Received: " + tag);
            } else if (layoutId == R.layout.activity_feedback_add) {
                if ("layout/activity_feedback_add_0".equals(tag)) {
                    // FeedbackAddCnBinding is also what feedback_add builds further down.
                    return create("FeedbackAddCnBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback_add is invalid. Received: " + tag);
            } else if (layoutId == R.layout.activity_feedback_add_ap) {
                if ("layout/activity_feedback_add_ap_0".equals(tag)) {
                    return create("ActivityFeedbackAddApBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback_add_ap is invalid. Received: " + tag);
            } else if (layoutId == R.layout.activity_reissue_feedback_detail_cn) {
                if ("layout/activity_reissue_feedback_detail_cn_0".equals(tag)) {
                    // FeedbackDetailBinding3 is built again for feedback_detail.
                    return create("FeedbackDetailBinding3", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reissue_feedback_detail_cn is invalid. Received: " + tag);
            } else if (layoutId == R.layout.analytical_distinguish_blue_sea) {
                if ("layout/analytical_distinguish_blue_sea_0".equals(tag)) {
                    return create("AnalyticalDistinguishBlueSeaBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for analytical_distinguish_blue_sea is invalid. Received: " + tag);
            } else if (layoutId == R.layout.activity_share_report) {
                if ("layout/activity_share_report_0".equals(tag)) {
                    return create("ShareReportBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_report is invalid. Received: " + tag);
            } else if (layoutId == R.layout.activity_share_report_v2) {
                if ("layout/activity_share_report_v2_0".equals(tag)) {
                    return create("ShareReportV2Binding", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_report_v2 is invalid. Received: " + tag);
            } else if (layoutId == R.layout.customer_detail) {
                if ("layout/customer_detail_0".equals(tag)) {
                    // The item_test_record_customer_detail layout builds this same
                    // CustomerDetailItemBinding.
                    return create("CustomerDetailItemBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for customer_detail is invalid. Received: " + tag);
            } else if (layoutId == R.layout.customer_file_edit) {
                if ("layout/customer_file_edit_0".equals(tag)) {
                    return create("FormPageBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for customer_file_edit is invalid. Received: " + tag);
            } else if (layoutId == R.layout.dialog_select_country) {
                if ("layout/dialog_select_country_0".equals(tag)) {
                    // CountryInfoBindingImpl serves both this layout and l0.
                    return create("CountryInfoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_country is invalid. Received: " + tag);
            } else if (layoutId == R.layout.dialoggraphicverificationcode) {
                if ("layout/dialoggraphicverificationcode_0".equals(tag)) {
                    // VerificationBinding is built again for verification_code at the end of the
                    // chain.
                    return create("VerificationBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for dialoggraphicverificationcode is invalid. Received: " + tag);
            } else if (layoutId == R.layout.feedback_add) {
                if ("layout/feedback_add_0".equals(tag)) {
                    return create("FeedbackAddCnBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for feedback_add is invalid. Received: " + tag);
            } else if (layoutId == R.layout.feedback_detail) {
                if ("layout/feedback_detail_0".equals(tag)) {
                    return create("FeedbackDetailBinding3", component, view);
                }
                throw new IllegalArgumentException("The tag for feedback_detail is invalid. Received: " + tag);
            } else if (layoutId == R.layout.feedback_item) {
                if ("layout/feedback_item_0".equals(tag)) {
                    // FeedbackItemBinding4 is shared with item_feedback.
                    return create("FeedbackItemBinding4", component, view);
                }
                throw new IllegalArgumentException("The tag for feedback_item is invalid. Received: " + tag);
            } else if (layoutId == R.layout.feedback_item3) {
                if ("layout/feedback_item3_0".equals(tag)) {
                    return create("FeedbackItemBinding2", component, view);
                }
                throw new IllegalArgumentException("The tag for feedback_item3 is invalid. Received: " + tag);
            } else if (layoutId == R.layout.feedback_item5) {
                if ("layout/feedback_item5_0".equals(tag)) {
                    return create("FeedbackItemBinding6", component, view);
                }
                throw new IllegalArgumentException("The tag for feedback_item5 is invalid. Received: " + tag);
            } else if (layoutId == R.layout.feedback_item7) {
                if ("layout/feedback_item7_0".equals(tag)) {
                    return create("FeedbackItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for feedback_item7 is invalid. Received: " + tag);
            } else if (layoutId == R.layout.feedback_type) {
                if ("layout/feedback_type_0".equals(tag)) {
                    // FeedbackTypeBinding2 is shared with item_feedback_type.
                    return create("FeedbackTypeBinding2", component, view);
                }
                throw new IllegalArgumentException("The tag for feedback_type is invalid. Received: " + tag);
            } else if (layoutId == R.layout.include_login_quick) {
                if ("layout/include_login_quick_0".equals(tag)) {
                    // ButtonPairBinding is built again for one_key_login.
                    return create("ButtonPairBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for include_login_quick is invalid. Received: " + tag);
            } else if (layoutId == R.layout.initialtest) {
                if ("layout/initialtest_0".equals(tag)) {
                    return create("ReportDetailBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for initialtest is invalid. Received: " + tag);
            } else if (layoutId == R.layout.input_code_view_item) {
                if ("layout/input_code_view_item_0".equals(tag)) {
                    // VerificationBinding2 is shared with layout_verification_code.
                    return create("VerificationBinding2", component, view);
                }
                throw new IllegalArgumentException("The tag for input_code_view_item is invalid. Received: " + tag);
            } else if (layoutId == R.layout.item_feedback) {
                if ("layout/item_feedback_0".equals(tag)) {
                    return create("FeedbackItemBinding4", component, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
            } else if (layoutId == R.layout.item_feedback_detail_listview) {
                if ("layout/item_feedback_detail_listview_0".equals(tag)) {
                    return create("FeedbackResponseBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback_detail_listview is invalid. Received: " + tag);
            } else if (layoutId == R.layout.item_feedback_type) {
                if ("layout/item_feedback_type_0".equals(tag)) {
                    return create("FeedbackTypeBinding2", component, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback_type is invalid. Received: " + tag);
            } else if (layoutId == R.layout.item_search_product) {
                if ("layout/item_search_product_0".equals(tag)) {
                    // ProductItemBindingImpl is also what productlayout builds.
                    return create("ProductItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_product is invalid. Received: " + tag);
            } else if (layoutId == R.layout.item_test_record_customer_detail) {
                if ("layout/item_test_record_customer_detail_0".equals(tag)) {
                    return create("CustomerDetailItemBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for item_test_record_customer_detail is invalid. Received: " + tag);
            } else if (layoutId == R.layout.l0) {
                if ("layout/l0_0".equals(tag)) {
                    return create("CountryInfoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for l0 is invalid. Received: " + tag);
            } else if (layoutId == R.layout.layout_verification_code) {
                if ("layout/layout_verification_code_0".equals(tag)) {
                    return create("VerificationBinding2", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_verification_code is invalid. Received: " + tag);
            } else if (layoutId == R.layout.login) {
                if ("layout/login_0".equals(tag)) {
                    return create("CodeInputFormBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
            } else if (layoutId == R.layout.module_item) {
                if ("layout/module_item_0".equals(tag)) {
                    return create("ProductSkuBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for module_item is invalid. Received: " + tag);
            } else if (layoutId == R.layout.module_item_2) {
                if ("layout/module_item_2_0".equals(tag)) {
                    return create("ModuleItemBinding2Impl", component, view);
                }
                throw new IllegalArgumentException("The tag for module_item_2 is invalid. Received: " + tag);
            } else if (layoutId == R.layout.one_key_login) {
                if ("layout/one_key_login_0".equals(tag)) {
                    return create("ButtonPairBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for one_key_login is invalid. Received: " + tag);
            } else if (layoutId == R.layout.one_key_login2) {
                if ("layout/one_key_login2_0".equals(tag)) {
                    return create("OneKeyLoginActivityBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for one_key_login2 is invalid. Received: " + tag);
            } else if (layoutId == R.layout.p) {
                if ("layout/p_0".equals(tag)) {
                    // For layout p, create loads
                    // com.torderio.xiaofu.databinding.RecordDetailBindingImpl.
                    return create("RecordDetailBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for p is invalid. Received: " + tag);
            } else if (layoutId == R.layout.product) {
                if ("layout/product_0".equals(tag)) {
                    return create("ProductBeanBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for product is invalid. Received: " + tag);
            } else if (layoutId == R.layout.product_item) {
                if ("layout/product_item_0".equals(tag)) {
                    return create("ProductInfoBinding2", component, view);
                }
                throw new IllegalArgumentException("The tag for product_item is invalid. Received: " + tag);
            } else if (layoutId == R.layout.product_num) {
                if ("layout/product_num_0".equals(tag)) {
                    return create("ProductInfoBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for product_num is invalid. Received: " + tag);
            } else if (layoutId == R.layout.item_product_module_resources) {
                if ("layout/item_product_module_resources_0".equals(tag)) {
                    return create("ProductModuleResourcesBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_module_resources is invalid. Received: " + tag);
            } else if (layoutId == R.layout.item_sku_module_resources) {
                if ("layout/item_sku_module_resources_0".equals(tag)) {
                    return create("SkuModuleResourcesBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for item_sku_module_resources is invalid. Received: " + tag);
            } else if (layoutId == R.layout.product_sku) {
                if ("layout/product_sku_0".equals(tag)) {
                    return create("ProductItemBinding4", component, view);
                }
                throw new IllegalArgumentException("The tag for product_sku is invalid. Received: " + tag);
            } else if (layoutId == R.layout.product_type) {
                if ("layout/product_type_0".equals(tag)) {
                    return create("ProductTypeItemBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for product_type is invalid. Received: " + tag);
            } else if (layoutId == R.layout.productitem) {
                if ("layout/productitem_0".equals(tag)) {
                    return create("ProductItemBinding3", component, view);
                }
                throw new IllegalArgumentException("The tag for productitem is invalid. Received: " + tag);
            } else if (layoutId == R.layout.productlayout) {
                if ("layout/productlayout_0".equals(tag)) {
                    return create("ProductItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for productlayout is invalid. Received: " + tag);
            } else if (layoutId == R.layout.promotion_title) {
                if ("layout/promotion_title_0".equals(tag)) {
                    return create("PromotionActivityBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for promotion_title is invalid. Received: " + tag);
            } else if (layoutId == R.layout.screen_filter) {
                if ("layout/screen_filter_0".equals(tag)) {
                    return create("TitleBarRecyclerBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for screen_filter is invalid. Received: " + tag);
            } else if (layoutId == R.layout.screen_list) {
                if ("layout/screen_list_0".equals(tag)) {
                    return create("TitleBarRecyclerBinding2", component, view);
                }
                throw new IllegalArgumentException("The tag for screen_list is invalid. Received: " + tag);
            } else if (layoutId == R.layout.shopping_cart_item) {
                if ("layout/shopping_cart_item_0".equals(tag)) {
                    return create("ShoppingCartItemBinding2", component, view);
                }
                throw new IllegalArgumentException("The tag for shopping_cart_item is invalid. Received: " + tag);
            } else if (layoutId == R.layout.title_bar) {
                if ("layout/title_bar_0".equals(tag)) {
                    return create("TitleBarBinding3", component, view);
                }
                throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
            } else if (layoutId == R.layout.verification_code) {
                if ("layout/verification_code_0".equals(tag)) {
                    return create("VerificationBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for verification_code is invalid. Received: " + tag);
            }
            // Reached only when layoutId matched no branch; null tells the caller this mapper has
            // no binding for that id.
            return null;
        }

        /**
         * Builds the named binding class of com.torderio.xiaofu.databinding on the view, or returns
         * null when the build does not hold that class.
         */
        private static ViewDataBinding create(String name, DataBindingComponent component, View view) {
            // Declared outside the first try so the two failures can be handled differently: a
            // missing class yields null, while a class that fails to construct throws.
            Class<?> type;
            try {
                // The name is used exactly as given after the package prefix. Class.forName with
                // one argument also runs the class's static initialisers on first load.
                type = Class.forName("com.torderio.xiaofu.databinding." + name);
            } catch (ClassNotFoundException e) {
                // Because a missing class becomes null rather than an error, getDataBinder can
                // return null even for a known layout with the right tag, and callers must treat
                // null as no binding.
                return null;
            }
            try {
                // getConstructor finds only a public constructor taking exactly
                // (DataBindingComponent, View). That constructor is called with the caller's
                // component and root view, and the new object is cast to ViewDataBinding.
                return (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(component, view);
            } catch (java.lang.reflect.InvocationTargetException e) {
                // InvocationTargetException wraps whatever the binding's constructor threw.
                // Unwrapping it makes that failure surface as its own exception instead of as a
                // reflection wrapper.
                Throwable cause = e.getCause();
                // Unchecked exceptions are rethrown unchanged, so their type and stack stay
                // visible to whoever called getDataBinder.
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                // Everything else the constructor threw, checked exceptions and Errors alike, is
                // wrapped in IllegalStateException, since getDataBinder declares no checked
                // exceptions.
                throw new IllegalStateException(cause);
            } catch (ReflectiveOperationException e) {
                // Covers the remaining reflection failures, such as a missing
                // (DataBindingComponent, View) constructor, an abstract class or an inaccessible
                // constructor. ClassNotFoundException cannot arrive here because the earlier try
                // already caught it. This catch must stay after the InvocationTargetException one,
                // which is its subclass, or Java rejects the unreachable catch.
                throw new IllegalStateException(e);
            }
        }

        /**
         * Multi-root form for a set of root views. This mapper always answers null here, so it
         * never builds a binding from several views.
         */
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // No data-binding layout of the app has a merge root.
            return null;
        }

        /**
         * Reverse of the tag check in getDataBinder. Each tag listed here is the same string that
         * getDataBinder requires for that layout, so a tag read from a root view leads back to the
         * layout id getDataBinder will accept it with.
         */
        @Override
        public int getLayoutId(String tag) {
            // Needed before the switch, because switching on a null String throws
            // NullPointerException. Null and unknown tags both give 0, which is never a valid
            // resource id.
            if (tag == null) {
                return 0;
            }
            // A String switch matches whole strings only: "layout/p_0" gives R.layout.p, while
            // "layout/p" or "layout/p_1" fall through to default.
            switch (tag) {
                case "layout/activity_cn_login_0":
                    return R.layout.activity_cn_login;
                case "layout/activity_cn_one_key_login_0":
                    return R.layout.activity_cn_one_key_login;
                case "layout/activity_share_report_0":
                    return R.layout.activity_share_report;
                case "layout/activity_share_report_v2_0":
                    return R.layout.activity_share_report_v2;
                case "layout/activity_feedback_add_0":
                    return R.layout.activity_feedback_add;
                case "layout/activity_feedback_add_ap_0":
                    return R.layout.activity_feedback_add_ap;
                case "layout/activity_reissue_feedback_detail_cn_0":
                    return R.layout.activity_reissue_feedback_detail_cn;
                case "layout/analytical_distinguish_blue_sea_0":
                    return R.layout.analytical_distinguish_blue_sea;
                case "layout/customer_detail_0":
                    return R.layout.customer_detail;
                case "layout/customer_file_edit_0":
                    return R.layout.customer_file_edit;
                case "layout/dialog_select_country_0":
                    return R.layout.dialog_select_country;
                case "layout/dialoggraphicverificationcode_0":
                    return R.layout.dialoggraphicverificationcode;
                case "layout/feedback_add_0":
                    return R.layout.feedback_add;
                case "layout/feedback_detail_0":
                    return R.layout.feedback_detail;
                case "layout/feedback_item_0":
                    return R.layout.feedback_item;
                case "layout/feedback_item3_0":
                    return R.layout.feedback_item3;
                case "layout/feedback_item5_0":
                    return R.layout.feedback_item5;
                case "layout/feedback_item7_0":
                    return R.layout.feedback_item7;
                case "layout/feedback_type_0":
                    return R.layout.feedback_type;
                case "layout/include_login_quick_0":
                    return R.layout.include_login_quick;
                case "layout/initialtest_0":
                    return R.layout.initialtest;
                case "layout/input_code_view_item_0":
                    return R.layout.input_code_view_item;
                case "layout/item_feedback_0":
                    return R.layout.item_feedback;
                case "layout/item_feedback_detail_listview_0":
                    return R.layout.item_feedback_detail_listview;
                case "layout/item_feedback_type_0":
                    return R.layout.item_feedback_type;
                case "layout/item_search_product_0":
                    return R.layout.item_search_product;
                case "layout/item_test_record_customer_detail_0":
                    return R.layout.item_test_record_customer_detail;
                case "layout/l0_0":
                    return R.layout.l0;
                case "layout/layout_verification_code_0":
                    return R.layout.layout_verification_code;
                case "layout/login_0":
                    return R.layout.login;
                case "layout/module_item_0":
                    return R.layout.module_item;
                case "layout/module_item_2_0":
                    return R.layout.module_item_2;
                case "layout/one_key_login_0":
                    return R.layout.one_key_login;
                case "layout/one_key_login2_0":
                    return R.layout.one_key_login2;
                case "layout/p_0":
                    return R.layout.p;
                case "layout/product_0":
                    return R.layout.product;
                case "layout/product_item_0":
                    return R.layout.product_item;
                case "layout/product_num_0":
                    return R.layout.product_num;
                case "layout/item_product_module_resources_0":
                    return R.layout.item_product_module_resources;
                case "layout/item_sku_module_resources_0":
                    return R.layout.item_sku_module_resources;
                case "layout/product_sku_0":
                    return R.layout.product_sku;
                case "layout/product_type_0":
                    return R.layout.product_type;
                case "layout/productitem_0":
                    return R.layout.productitem;
                case "layout/productlayout_0":
                    return R.layout.productlayout;
                case "layout/promotion_title_0":
                    return R.layout.promotion_title;
                case "layout/screen_filter_0":
                    return R.layout.screen_filter;
                case "layout/screen_list_0":
                    return R.layout.screen_list;
                case "layout/shopping_cart_item_0":
                    return R.layout.shopping_cart_item;
                case "layout/title_bar_0":
                    return R.layout.title_bar;
                case "layout/verification_code_0":
                    return R.layout.verification_code;
                // 0 means this mapper knows no layout for the tag, and callers must not inflate or
                // compare it as a real layout id.
                default:
                    return 0;
            }
        }

        /**
         * Turns a binding-variable id back into its name, using only the table filled in the
         * static block.
         */
        @Override
        public String convertBrIdToString(int localId) {
            // SparseArray.get returns null for a key never put, so an unknown id such as 12 or -1
            // yields null rather than an exception.
            return BR_NAMES.get(localId);
        }
    }
}
