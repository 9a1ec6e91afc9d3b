package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.torderio.xiaofu.R;

import com.torderio.xiaofu.databinding.ButtonPairBinding;
import com.torderio.xiaofu.databinding.CountryInfoBindingImpl;
import com.torderio.xiaofu.databinding.FeedbackResponseBinding;
import com.torderio.xiaofu.databinding.OneKeyLoginActivityBinding;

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
            BR_NAMES.put(4, "feedbackResponse");
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            if (tag == null) {
                return null;
            }
            if (layoutId == R.layout.activity_cn_one_key_login) {
                if ("layout/activity_cn_one_key_login_0".equals(tag)) {
                    return new OneKeyLoginActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cn_one_key_login is invalid. Received: " + tag);
            } else if (layoutId == R.layout.dialog_select_country) {
                if ("layout/dialog_select_country_0".equals(tag)) {
                    return new CountryInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_country is invalid. Received: " + tag);
            } else if (layoutId == R.layout.include_login_quick) {
                if ("layout/include_login_quick_0".equals(tag)) {
                    return new ButtonPairBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_login_quick is invalid. Received: " + tag);
            } else if (layoutId == R.layout.item_feedback_detail_listview) {
                if ("layout/item_feedback_detail_listview_0".equals(tag)) {
                    return new FeedbackResponseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback_detail_listview is invalid. Received: " + tag);
            } else if (layoutId == R.layout.l0) {
                if ("layout/l0_0".equals(tag)) {
                    return new CountryInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for l0 is invalid. Received: " + tag);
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
                case "layout/activity_cn_one_key_login_0":
                    return R.layout.activity_cn_one_key_login;
                case "layout/dialog_select_country_0":
                    return R.layout.dialog_select_country;
                case "layout/include_login_quick_0":
                    return R.layout.include_login_quick;
                case "layout/item_feedback_detail_listview_0":
                    return R.layout.item_feedback_detail_listview;
                case "layout/l0_0":
                    return R.layout.l0;
                case "layout/one_key_login_0":
                    return R.layout.one_key_login;
                case "layout/one_key_login2_0":
                    return R.layout.one_key_login2;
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
