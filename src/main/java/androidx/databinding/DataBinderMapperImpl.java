package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.torderio.xiaofu.R;

import com.torderio.xiaofu.databinding.ButtonPairBinding;
import com.torderio.xiaofu.databinding.CodeInputFormBinding;
import com.torderio.xiaofu.databinding.CountryInfoBindingImpl;
import com.torderio.xiaofu.databinding.CustomerDetailItemBinding;
import com.torderio.xiaofu.databinding.FeedbackDetailBinding3;
import com.torderio.xiaofu.databinding.FeedbackResponseBinding;
import com.torderio.xiaofu.databinding.FormPageBinding;
import com.torderio.xiaofu.databinding.OneKeyLoginActivityBinding;
import com.torderio.xiaofu.databinding.ProductTypeItemBinding;
import com.torderio.xiaofu.databinding.RecordDetailBindingImpl;
import com.torderio.xiaofu.databinding.ShoppingCartItemBinding2;
import com.torderio.xiaofu.databinding.TitleBarBinding3;
import com.torderio.xiaofu.databinding.TitleBarRecyclerBinding;
import com.torderio.xiaofu.databinding.TitleBarRecyclerBinding2;
import com.torderio.xiaofu.databinding.VerificationBinding;
import com.torderio.xiaofu.databinding.VerificationBinding2;

/**
 * The mapper that data binding generates for the app and that DataBindingUtil looks up by this
 * name: it picks the binding class for each of the app's data-binding layouts, whose roots carry
 * the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new AppLayouts());
        addMapper(new com.torderio.videoplayerlibrary.DataBinderMapperImpl());
    }

    private static final class AppLayouts extends DataBinderMapper {
        private static final SparseArray<String> BR_NAMES = new SparseArray<>();

        static {
            BR_NAMES.put(0, "_all");
            BR_NAMES.put(2, "record");
            BR_NAMES.put(3, "feedback");
            BR_NAMES.put(4, "feedbackResponse");
            BR_NAMES.put(8, "cartItem");
            BR_NAMES.put(9, "productType");
            BR_NAMES.put(11, "view");
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            if (tag == null) {
                return null;
            }
            if (layoutId == R.layout.activity_cn_login) {
                if ("layout/activity_cn_login_0".equals(tag)) {
                    return new CodeInputFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cn_login is invalid. Received: " + tag);
            } else if (layoutId == R.layout.activity_cn_one_key_login) {
                if ("layout/activity_cn_one_key_login_0".equals(tag)) {
                    return new OneKeyLoginActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cn_one_key_login is invalid. Received: " + tag);
            } else if (layoutId == R.layout.activity_reissue_feedback_detail_cn) {
                if ("layout/activity_reissue_feedback_detail_cn_0".equals(tag)) {
                    return new FeedbackDetailBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reissue_feedback_detail_cn is invalid. Received: " + tag);
            } else if (layoutId == R.layout.customer_detail) {
                if ("layout/customer_detail_0".equals(tag)) {
                    return new CustomerDetailItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for customer_detail is invalid. Received: " + tag);
            } else if (layoutId == R.layout.customer_file_edit) {
                if ("layout/customer_file_edit_0".equals(tag)) {
                    return new FormPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for customer_file_edit is invalid. Received: " + tag);
            } else if (layoutId == R.layout.dialog_select_country) {
                if ("layout/dialog_select_country_0".equals(tag)) {
                    return new CountryInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_country is invalid. Received: " + tag);
            } else if (layoutId == R.layout.dialoggraphicverificationcode) {
                if ("layout/dialoggraphicverificationcode_0".equals(tag)) {
                    return new VerificationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialoggraphicverificationcode is invalid. Received: " + tag);
            } else if (layoutId == R.layout.feedback_detail) {
                if ("layout/feedback_detail_0".equals(tag)) {
                    return new FeedbackDetailBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for feedback_detail is invalid. Received: " + tag);
            } else if (layoutId == R.layout.include_login_quick) {
                if ("layout/include_login_quick_0".equals(tag)) {
                    return new ButtonPairBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_login_quick is invalid. Received: " + tag);
            } else if (layoutId == R.layout.input_code_view_item) {
                if ("layout/input_code_view_item_0".equals(tag)) {
                    return new VerificationBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for input_code_view_item is invalid. Received: " + tag);
            } else if (layoutId == R.layout.item_feedback_detail_listview) {
                if ("layout/item_feedback_detail_listview_0".equals(tag)) {
                    return new FeedbackResponseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback_detail_listview is invalid. Received: " + tag);
            } else if (layoutId == R.layout.item_test_record_customer_detail) {
                if ("layout/item_test_record_customer_detail_0".equals(tag)) {
                    return new CustomerDetailItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_test_record_customer_detail is invalid. Received: " + tag);
            } else if (layoutId == R.layout.l0) {
                if ("layout/l0_0".equals(tag)) {
                    return new CountryInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for l0 is invalid. Received: " + tag);
            } else if (layoutId == R.layout.layout_verification_code) {
                if ("layout/layout_verification_code_0".equals(tag)) {
                    return new VerificationBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_verification_code is invalid. Received: " + tag);
            } else if (layoutId == R.layout.login) {
                if ("layout/login_0".equals(tag)) {
                    return new CodeInputFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
            } else if (layoutId == R.layout.one_key_login) {
                if ("layout/one_key_login_0".equals(tag)) {
                    return new ButtonPairBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for one_key_login is invalid. Received: " + tag);
            } else if (layoutId == R.layout.one_key_login2) {
                if ("layout/one_key_login2_0".equals(tag)) {
                    return new OneKeyLoginActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for one_key_login2 is invalid. Received: " + tag);
            } else if (layoutId == R.layout.p) {
                if ("layout/p_0".equals(tag)) {
                    return new RecordDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for p is invalid. Received: " + tag);
            } else if (layoutId == R.layout.product_type) {
                if ("layout/product_type_0".equals(tag)) {
                    return new ProductTypeItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for product_type is invalid. Received: " + tag);
            } else if (layoutId == R.layout.screen_filter) {
                if ("layout/screen_filter_0".equals(tag)) {
                    return new TitleBarRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for screen_filter is invalid. Received: " + tag);
            } else if (layoutId == R.layout.screen_list) {
                if ("layout/screen_list_0".equals(tag)) {
                    return new TitleBarRecyclerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for screen_list is invalid. Received: " + tag);
            } else if (layoutId == R.layout.shopping_cart_item) {
                if ("layout/shopping_cart_item_0".equals(tag)) {
                    return new ShoppingCartItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for shopping_cart_item is invalid. Received: " + tag);
            } else if (layoutId == R.layout.title_bar) {
                if ("layout/title_bar_0".equals(tag)) {
                    return new TitleBarBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
            } else if (layoutId == R.layout.verification_code) {
                if ("layout/verification_code_0".equals(tag)) {
                    return new VerificationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for verification_code is invalid. Received: " + tag);
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // No data-binding layout of the app has a merge root.
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            if (tag == null) {
                return 0;
            }
            switch (tag) {
                case "layout/activity_cn_login_0":
                    return R.layout.activity_cn_login;
                case "layout/activity_cn_one_key_login_0":
                    return R.layout.activity_cn_one_key_login;
                case "layout/activity_reissue_feedback_detail_cn_0":
                    return R.layout.activity_reissue_feedback_detail_cn;
                case "layout/customer_detail_0":
                    return R.layout.customer_detail;
                case "layout/customer_file_edit_0":
                    return R.layout.customer_file_edit;
                case "layout/dialog_select_country_0":
                    return R.layout.dialog_select_country;
                case "layout/dialoggraphicverificationcode_0":
                    return R.layout.dialoggraphicverificationcode;
                case "layout/feedback_detail_0":
                    return R.layout.feedback_detail;
                case "layout/include_login_quick_0":
                    return R.layout.include_login_quick;
                case "layout/input_code_view_item_0":
                    return R.layout.input_code_view_item;
                case "layout/item_feedback_detail_listview_0":
                    return R.layout.item_feedback_detail_listview;
                case "layout/item_test_record_customer_detail_0":
                    return R.layout.item_test_record_customer_detail;
                case "layout/l0_0":
                    return R.layout.l0;
                case "layout/layout_verification_code_0":
                    return R.layout.layout_verification_code;
                case "layout/login_0":
                    return R.layout.login;
                case "layout/one_key_login_0":
                    return R.layout.one_key_login;
                case "layout/one_key_login2_0":
                    return R.layout.one_key_login2;
                case "layout/p_0":
                    return R.layout.p;
                case "layout/product_type_0":
                    return R.layout.product_type;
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
                default:
                    return 0;
            }
        }

        @Override
        public String convertBrIdToString(int localId) {
            return BR_NAMES.get(localId);
        }
    }
}
