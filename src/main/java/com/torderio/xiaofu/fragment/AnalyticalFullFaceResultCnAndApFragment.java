/*
 * Builds a scrolling skin-analysis report from a TransmitResultBean. One DimensionView is inflated
 * per known dimension type code, filled with title, level tag, grade bar, icon, advice text and
 * products, and appended to a container; allViewList keeps every view and showViewList keeps the
 * visible ones. Scrolling moves the tab selection in the host AnalyticalResultV003ActivityCnAndAp
 * through selectedViewIndex and each view's scrolled flag, and setSelectView goes the other way,
 * from a tab to its section. A deduplicated recommendProductList drives the cart badge. EventBus
 * events replace that list or toggle one product, after which the per-dimension product lists are
 * merged, pruned, synced and redrawn, and the cart is posted to the server.
 */
package com.torderio.xiaofu.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.het.model.AnalysisReportLabelModel;
import com.torderio.het.widget.ReportHeadView;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalResultAnPingCompareActivity;
import com.torderio.xiaofu.activity.AnalyticalResultProductV4Activity;
import com.torderio.xiaofu.activity.AnalyticalResultV003ActivityCnAndAp;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AnalyticalPhotoBean;
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.bean.RecommendProduct;
import com.torderio.xiaofu.bean.SaveProductBean;
import com.torderio.xiaofu.bean.Tags;
import com.torderio.xiaofu.bean.TransmitResultBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.AnalyticalFullFaceResultAuxiliary;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.FullFaceDataUtil;
import com.torderio.xiaofu.util.OrderUtil;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.util.glidetransfor.GlideTransform;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV3;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV4;
import com.torderio.xiaofu.view.AnalyticalResultSkinColorViewLA;
import com.torderio.xiaofu.view.DimensionView;
import com.torderio.xiaofu.view.FlowLayout;
import com.torderio.xiaofu.view.HintDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import storage.PreferenceStore;
import app.account.CountryConfig;
import app.constants.ListCacheKeys;
import app.analytics.TokenEvent;
import app.analytics.CameraEvent;

public class AnalyticalFullFaceResultCnAndApFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView; initView and every add method look up their children
     * inside it.
     */
    private View view;

    /**
     * Set only by newInstance; results, show and hide codes, memo, isNewData, colorLevelHash,
     * freeProducts and useHisId are all read from it.
     */
    private TransmitResultBean transmitResultBean;
    /**
     * Container for every dimension view, filled in the order of transmitResultBean.results, so
     * on-screen order matches that list.
     */
    private LinearLayout llAddView;
    /**
     * Each of these fields holds the last view inflated for its dimension; if a type code appears
     * twice in results the field is overwritten, while allViewList keeps both views.
     */
    private DimensionView senstiveView;
    private DimensionView moistureView;
    private DimensionView maokongView;
    private DimensionView compactnessView;
    private DimensionView skinTextureView;
    private DimensionView skinToneView;
    private DimensionView baixiView;
    private DimensionView smoothnessView;
    private DimensionView lineasView;
    private DimensionView anceView;
    private DimensionView blackHeadView;
    private DimensionView pigmentView;
    private DimensionView eyesView;
    private DimensionView drynessView;
    /**
     * The cart entry and its badge live in the host activity's layout, not in this fragment's, so
     * initView finds them through getActivity() with a cast that only works under
     * AnalyticalResultV003ActivityCnAndAp.
     */
    public RelativeLayout rlShopCar;
    private TextView tvProductNum;
    private NestedScrollView nsvView;
    /**
     * Minimum change in pixels between two scroll callbacks before the tab sync reacts; smaller
     * moves are ignored so slight jitter does not flip tabs back and forth.
     */
    private static final int SCROLL_LIMIT = 40;
    private static final String TAG = "AnalyticalResultDetailR";
    /**
     * Every dimension view that was built, visible or not, in container order; removeLastViewLine,
     * setMoreInfo and getCodeView walk this list.
     */
    private List<DimensionView> allViewList = new ArrayList<>();

    /**
     * Cart contents: products gathered from all dimensions with duplicate trimmed skuIds dropped,
     * plus free products; a CameraEvent replaces the whole list.
     */
    private ArrayList<RecommendProduct> recommendProductList = new ArrayList<>();
    /**
     * Codes from getShowDimensionCodeList(true); the add methods make a view visible only when its
     * type code is in here.
     */
    ArrayList<String> showTypeList = new ArrayList<>();
    /**
     * Codes from getShowDimensionCodeList(false); addChildView uses them to set each product's
     * isShow.
     */
    ArrayList<String> hideTypeList = new ArrayList<>();
    private AnalyticalFullFaceResultAuxiliary analyticalFullFaceResultAuxiliary;
    /**
     * Read only by setNotMineHideInfo during onCreateView, so setNotMine must be called before the
     * view is created to change the cart's visibility.
     */
    private boolean notMine = false;
    private boolean isHavaMoreInfo = false;
    /**
     * Status bar height plus 90 dp, computed in onCreateView. A section counts as reaching the top
     * once its screen y is above this line, and setSelectView scrolls so a section lands on it.
     */
    private int baseHeight = 0;
    /**
     * Index into showViewList of the section whose tab is selected. The scroll listener and
     * setSelectView keep it in step with the host's tab.
     */
    private int selectedViewIndex;
    /**
     * Visible views only, in container order. Tab indices passed to selectTab and setSelectView
     * refer to positions in this list.
     */
    private List<DimensionView> showViewList = new ArrayList<>();
    /**
     * Sample images for the tapped dimension, keyed by level 0 to 4. Standard images (types 1) and
     * polarized images (types 2) are kept apart, and both maps are rebuilt before each compare
     * screen opens.
     */
    HashMap<Integer, CompareImageBean> sampleStandardBeans = new HashMap<>();
    HashMap<Integer, CompareImageBean> samplePolarizedBeans = new HashMap<>();

    /**
     * Only factory that sets transmitResultBean and the auxiliary helper. A fragment made with the
     * plain constructor has both null, and onCreateView would fail at setContext. Both values are
     * held in fields, not in the arguments Bundle, so they exist only on this instance object.
     */
    public static AnalyticalFullFaceResultCnAndApFragment newInstance(TransmitResultBean transmitResultBean) {
        AnalyticalFullFaceResultCnAndApFragment analyticalDetailFragment = new AnalyticalFullFaceResultCnAndApFragment();
        analyticalDetailFragment.transmitResultBean = transmitResultBean;
        analyticalDetailFragment.analyticalFullFaceResultAuxiliary = new AnalyticalFullFaceResultAuxiliary();
        return analyticalDetailFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.analytical_full_face_result_cn_ap_item, container, false);
        // Example: a 24 px status bar plus 90 dp at density 3 (270 px) gives baseHeight 294.
        baseHeight = ScreenSizeUtils.getStatusBarHeight() + DensityUtil.dp2px(getActivity(), 90.0F);
        // The helper needs the activity context before addChildView asks it to bind products and
        // curtain images.
        analyticalFullFaceResultAuxiliary.setContext(getActivity());
        // initView must run first: it finds llAddView, nsvView, rlShopCar and tvProductNum and
        // clears the lists. addChildView then fills the container and sets the badge through
        // tvProductNum, and setNotMineHideInfo reads rlShopCar.
        initView();
        initScrollEvent();
        addChildView();
        setNotMineHideInfo();
        return view;
    }

    private void initScrollEvent() {
        nsvView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Upward scroll, where scrollY drops by more than 40 px, for example from 560 to
                // 500. Only the selected section is checked: if its top has fallen back below
                // baseHeight and it was marked scrolled, the tab moves back by one.
                if (oldScrollY > scrollY && oldScrollY - scrollY > SCROLL_LIMIT) {
                    // Nothing comes before the first section, so there is no tab to step back to.
                    if (selectedViewIndex <= 0) {
                        return;
                    }
                    // The loop skips ahead to i == selectedViewIndex and stops there at the break,
                    // so only the selected section is ever examined.
                    for (int i = 0; i < showViewList.size(); i++) {
                        DimensionView dimensionView = showViewList.get(i);
                        if (i < selectedViewIndex) {
                            continue;
                        } else if (i == selectedViewIndex) {
                            if (dimensionView != null && !checkPositionOnScreen(dimensionView)) {
                                if (dimensionView.isScrolled()) {
                                    ((AnalyticalResultV003ActivityCnAndAp) getActivity()).selectTab(i - 1 >= 0 ? i - 1 : 0);
                                    selectedViewIndex = i - 1;
                                    dimensionView.setScrolled(false);
                                }
                            }
                            break;
                        }
                    }
                } else if (oldScrollY < scrollY && scrollY - oldScrollY > SCROLL_LIMIT) {
                    for (int i = 0; i < showViewList.size(); i++) {
                        DimensionView dimensionView = showViewList.get(i);
                        if (dimensionView != null && checkPositionOnScreen(dimensionView) && !dimensionView.isScrolled()) {
                            selectedViewIndex = i;
                            ((AnalyticalResultV003ActivityCnAndAp) getActivity()).selectTab(selectedViewIndex);
                            dimensionView.setScrolled(true);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true when the view's top edge on screen, location[1] in pixels, is above baseHeight,
     * meaning the section has slid up under the header area.
     */
    private boolean checkPositionOnScreen(DimensionView view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return location[1] < baseHeight;
    }


    private void initView() {
        // EventBus throws when a subscriber registers twice, and onCreateView can run more than
        // once on the same instance before onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llAddView = view.findViewById(R.id.ll_add_view);
        nsvView = view.findViewById(R.id.nsv_view);

        rlShopCar = ((AnalyticalResultV003ActivityCnAndAp) getActivity()).findViewById(R.id.rl_shop_car);
        tvProductNum = ((AnalyticalResultV003ActivityCnAndAp) getActivity()).findViewById(R.id.tv_product_num);

        // Opens the product screen with the current cart list and the test record id. The
        // "hava_comment" extra receives TextUtils.isEmpty(comment), so it is true when the comment
        // is empty or null.
        rlShopCar.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AnalyticalResultProductV4Activity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("select_product_list", recommendProductList);
            bundle.putString("userHisId", transmitResultBean.useHisId);
            bundle.putInt("type", 2);
            bundle.putBoolean("new_or_old_data", false);
            bundle.putString("product_page_path", "");
            bundle.putString("product_dimenssion", "");
            bundle.putBoolean("hava_comment", TextUtils.isEmpty(transmitResultBean.comment));
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Starts from an empty container and empty lists. Without this, a recreated view would
        // have addChildView append duplicate sections behind the old ones.
        llAddView.removeAllViews();
        allViewList.clear();
        showViewList.clear();
    }

    /**
     * typeList holds the codes to hide. Every view is first made visible and showViewList is
     * rebuilt in full, then the listed codes are hidden and removed, so earlier hides do not
     * accumulate. The selection goes back to the first section, and product visibility is
     * recomputed against the same list.
     */
    public void changeViewVisibleStatus(ArrayList<String> typeList) {
        // Before addChildView has built any views there is nothing to toggle, and product flags
        // are also left unchanged.
        if (allViewList.size() == 0) {
            return;
        }
        showViewList.clear();
        for (int i = 0; i < allViewList.size(); i++) {
            allViewList.get(i).setVisibility(View.VISIBLE);
            showViewList.add(allViewList.get(i));
        }
        for (int i = 0; i < allViewList.size(); i++) {
            DimensionView dimensionView = allViewList.get(i);
            if (typeList.contains(dimensionView.getTypeCode())) {
                dimensionView.setVisibility(View.GONE);
                showViewList.remove(dimensionView);
            }
        }
        selectedViewIndex = 0;
        updateProductState(typeList);
    }

    /**
     * Counts, for each product, the tags whose dimensionId is in typeList. Non-system products
     * always stay shown; a system product is hidden only when all of its tags are hidden. Example:
     * tags [3, 11] with only 3 hidden gives 1 ≠ 2, so it is shown; with both hidden, 2 == 2 and
     * isShow becomes false.
     */
    private void updateProductState(ArrayList<String> typeList) {
        // A null list leaves every isShow flag as it was.
        if (typeList == null) {
            return;
        }
        for (RecommendProduct recommendProduct : recommendProductList) {
            // Products with null or empty tags are skipped and keep their previous isShow.
            if (ListUtil.isEmpty(recommendProduct.tags)) {
                continue;
            }
            int hide_num = 0;
            for (Tags t : recommendProduct.tags) {
                if (typeList.contains(t.getDimensionId())) {
                    hide_num++;
                }
            }
            if (!recommendProduct.isSystem()) {
                recommendProduct.isShow = true;

            } else if (hide_num != recommendProduct.tags.size()) {
                recommendProduct.isShow = true;
            } else {
                recommendProduct.isShow = false;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("产品名称    ").append(recommendProduct.productName).append("   选中状态 ").append(recommendProduct.isShow);
        }
    }

    /**
     * Builds one section per result and collects the cart at the same time. The order matters: all
     * views must exist before removeLastViewLine picks the last visible one, and the product list
     * must be complete before setDefaultData counts selections and updateProductState applies the
     * hidden codes.
     */
    private void addChildView() {
        //获取显示和隐藏的维度
        showTypeList = transmitResultBean.getShowDimensionCodeList(true);
        hideTypeList = transmitResultBean.getShowDimensionCodeList(false);
        // Reset so that building again does not double every product.
        recommendProductList.clear();
        for (AnalyticalResultDetailBean.DimensionBean skinPropertyBean : transmitResultBean.results) {
            // A result with an unknown type code gets no view, but its products still go into the
            // cart below.
            addViewIndexType(skinPropertyBean.getTypeCode(), skinPropertyBean);
            if (skinPropertyBean.getRecommendlist() == null) {
                continue;
            }
            for (RecommendProduct shopCarIdsBean : skinPropertyBean.getRecommendlist()) {
                // The first product seen for a trimmed skuId is kept; later duplicates only give
                // it their tags when it has none.
                if (!judgeRecommendProductExistence(shopCarIdsBean)) {
                    recommendProductList.add(shopCarIdsBean);
                }
            }
        }
        // Free products are appended as they are, without the skuId check used for recommended
        // ones.
        if (!ListUtil.isEmpty(transmitResultBean.freeProducts)) {
            for (RecommendProduct freeProducts : transmitResultBean.freeProducts) {
                recommendProductList.add(freeProducts);
            }
        }
        setDefaultData();
        removeLastViewLine();
        updateProductState(hideTypeList);
    }


    /*皱纹*/
    private void addWrinkleView(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        // Inflated with a null parent, so the root's layout attributes are not applied, and
        // addView later gives it the container's default LinearLayout params. The type code set
        // next is what the hide lists, getCodeView and the more-info callback match on.
        lineasView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_detail_wrinkle_item, null);
        lineasView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = lineasView.findViewById(R.id.tv_wrinkle);
        tvTitle.setText(skinPropertyBean.getTypeName());
        TextView tvTag = lineasView.findViewById(R.id.tv_wrinkle_tag);
        tvTag.setText(skinPropertyBean.getLevelName());
        ImageView ivIcon = lineasView.findViewById(R.id.iv_wrinkle_icon_1);
        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(ivIcon);
        AnalyticalDetailGradeViewV4 adgv3 = (AnalyticalDetailGradeViewV4) lineasView.findViewById(R.id.agv_wrinkle);

        // Draws the grade bar and lets it recolor the tag; see setDimission.
        setDimission(skinPropertyBean, tvTag, adgv3);
        // false means only three icon slots exist, so countResultInfos must hold at most three
        // entries or setWrinkleIcon's get(i) throws.
        setWrinkleIcon(lineasView, skinPropertyBean.getCountResultInfos(), false);

        setReportDes(lineasView, skinPropertyBean);
        analyticalFullFaceResultAuxiliary.bindProductAdapter(lineasView, skinPropertyBean);
        setTitleClick(skinPropertyBean, lineasView);
        // Visibility comes from the show list at build time; changeViewVisibleStatus can change it
        // later.
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            lineasView.setVisibility(View.VISIBLE);
            showViewList.add(lineasView);
        } else {
            lineasView.setVisibility(View.GONE);
        }
        // The container and allViewList receive views in the same order, which removeLastViewLine
        // relies on to find the last visible section.
        llAddView.addView(lineasView);
        allViewList.add(lineasView);
    }

    /*敏感性*/
    private void addSensitiveView(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        senstiveView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_detail_sensitiveness_item, null);
        senstiveView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = senstiveView.findViewById(R.id.tv_sensitivity);
        tvTitle.setText(skinPropertyBean.getTypeName());


        TextView tvTag = senstiveView.findViewById(R.id.tv_sensitivity_tag);
        tvTag.setText(skinPropertyBean.getLevelName());

        ReportHeadView rhv = senstiveView.findViewById(R.id.read_head_view);
        AnalyticalDetailGradeViewV4 adgv = (AnalyticalDetailGradeViewV4) senstiveView.findViewById(R.id.agv_sensitivity);
        // memo must not be null here. For "APP" reports the face-part labels and grade bar are
        // shown; for any other memo, the tag gets one fixed color when level is 2 and another
        // fixed color for every other level, and the grade bar and head view stay hidden.
        if (transmitResultBean.memo.equals("APP")) {
            adgv.setVisibility(View.VISIBLE);
            rhv.setVisibility(View.VISIBLE);
            rhv.setLeftMargin(5);
            rhv.clearLabels();
            // Converts the dimension into per-face-part label lines; isNewData is passed through
            // to choose the conversion.
            List<AnalysisReportLabelModel> reportData = FullFaceDataUtil.Companion.convertDimensionToFaceParts(skinPropertyBean, transmitResultBean.isNewData);
            // With no labels the head view is hidden rather than shown empty.
            if (ListUtil.isEmpty(reportData)) {
                rhv.setVisibility(View.GONE);
            } else {
                rhv.addLabelLines(reportData);
            }

            setDimission(skinPropertyBean, tvTag, adgv);


        } else {
            if (skinPropertyBean.getLevel() == 2) {
                tvTag.setBackground(getGradientDrawable(0xFFF04E74));
            } else {
                tvTag.setBackground(getGradientDrawable(0xFF53D786));
            }
            adgv.setVisibility(View.GONE);
            rhv.setVisibility(View.GONE);
        }


        ImageView ivIcon = senstiveView.findViewById(R.id.iv_sensitive_icon);
        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(ivIcon);

        setReportDes(senstiveView, skinPropertyBean);
        analyticalFullFaceResultAuxiliary.bindProductAdapter(senstiveView, skinPropertyBean);
        setTitleClick(skinPropertyBean, senstiveView);
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            senstiveView.setVisibility(View.VISIBLE);
            showViewList.add(senstiveView);
        } else {
            senstiveView.setVisibility(View.GONE);
        }
        llAddView.addView(senstiveView);
        allViewList.add(senstiveView);
    }

    /*保湿*/
    private void addMoistureContent(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        moistureView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_detail_moisture_content_item, null);
        moistureView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = moistureView.findViewById(R.id.tv_moisture_content);
        tvTitle.setText(skinPropertyBean.getTypeName());
        TextView tvTag = moistureView.findViewById(R.id.tv_moisture_tag);
        tvTag.setText(skinPropertyBean.getLevelName());
        ImageView ivIcon = moistureView.findViewById(R.id.iv_moisture_icon);

        // No grade bar here; the tag color comes from getLevelWater. Levels 1, 2 and 3 each get
        // their own color, and any other value falls back to the level 2 color.
        if (skinPropertyBean.getLevelWater() == 1) {
            tvTag.setBackground(getGradientDrawable(getResources().getColor(R.color.color_ef7878)));
        } else if (skinPropertyBean.getLevelWater() == 2) {
            tvTag.setBackground(getGradientDrawable(getResources().getColor(R.color.color_a6dc8e)));
        } else if (skinPropertyBean.getLevelWater() == 3) {
            tvTag.setBackground(getGradientDrawable(getResources().getColor(R.color.color_5fbef9)));
        } else {
            tvTag.setBackground(getGradientDrawable(getResources().getColor(R.color.color_a6dc8e)));
        }

        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(ivIcon);
        // Unlike most sections, setTitleClick runs last here, after the view has been added; it
        // only attaches a listener, so the order has no visible effect.
        setReportDes(moistureView, skinPropertyBean);
        analyticalFullFaceResultAuxiliary.bindProductAdapter(moistureView, skinPropertyBean);
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            moistureView.setVisibility(View.VISIBLE);
            showViewList.add(moistureView);
        } else {
            moistureView.setVisibility(View.GONE);
        }
        allViewList.add(moistureView);
        llAddView.addView(moistureView);
        setTitleClick(skinPropertyBean, moistureView);
    }

    @NonNull
    private static GradientDrawable getGradientDrawable(int color) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(99f);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    //毛孔
    private void addMaokongView(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        maokongView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_detail_maokong_item, null);
        maokongView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = maokongView.findViewById(R.id.tv_maokong);
        tvTitle.setText(skinPropertyBean.getTypeName());
        TextView tvTag = maokongView.findViewById(R.id.tv_tag);
        tvTag.setText(skinPropertyBean.getLevelName());
        ImageView ivIcon = maokongView.findViewById(R.id.iv_maokong_icon);
        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(ivIcon);

        // Face-part labels are always attempted here, unlike the sensitivity section, which only
        // shows them for "APP" reports.
        ReportHeadView ping_head_v = maokongView.findViewById(R.id.read_head_view);
        ping_head_v.setLeftMargin(5);
        ping_head_v.clearLabels();

        List<AnalysisReportLabelModel> reportData = FullFaceDataUtil.Companion.convertDimensionToFaceParts(skinPropertyBean, transmitResultBean.isNewData);
        if (ListUtil.isEmpty(reportData)) {
            ping_head_v.setVisibility(View.GONE);
        } else {
            ping_head_v.addLabelLines(reportData);
        }
        AnalyticalDetailGradeViewV4 adgv = maokongView.findViewById(R.id.agv_maokong);
        setDimission(skinPropertyBean, tvTag, adgv);

        setReportDes(maokongView, skinPropertyBean);
        analyticalFullFaceResultAuxiliary.bindProductAdapter(maokongView, skinPropertyBean);
        setTitleClick(skinPropertyBean, maokongView);
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            maokongView.setVisibility(View.VISIBLE);
            showViewList.add(maokongView);
        } else {
            maokongView.setVisibility(View.GONE);
        }
        llAddView.addView(maokongView);
        allViewList.add(maokongView);
    }

    //皮肤质密度
    private void addCompactness(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        compactnessView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_detail_compactness_item, null);
        compactnessView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = compactnessView.findViewById(R.id.tv_compactness);
        tvTitle.setText(skinPropertyBean.getTypeName());
        TextView tvTag = compactnessView.findViewById(R.id.tv_compactness_tag);
        tvTag.setText(skinPropertyBean.getLevelName());
        ImageView ivIcon = compactnessView.findViewById(R.id.iv_compactness_icon);
        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(ivIcon);
        AnalyticalDetailGradeViewV4 adgv3 = (AnalyticalDetailGradeViewV4) compactnessView.findViewById(R.id.agv_compactness);

        setDimission(skinPropertyBean, tvTag, adgv3);
        // Result chips are only built under the China config; elsewhere addFlowView returns and
        // the flow layout keeps its inflated state.
        addFlowView(compactnessView.findViewById(R.id.fl_moisture_view), skinPropertyBean);

        setReportDes(compactnessView, skinPropertyBean);
        analyticalFullFaceResultAuxiliary.bindProductAdapter(compactnessView, skinPropertyBean);
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            compactnessView.setVisibility(View.VISIBLE);
            showViewList.add(compactnessView);
        } else {
            compactnessView.setVisibility(View.GONE);
        }
        allViewList.add(compactnessView);

        llAddView.addView(compactnessView);

        setTitleClick(skinPropertyBean, compactnessView);
    }

    //干燥
    private void addDryness(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        drynessView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_detail_dryness_item, null);
        drynessView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = drynessView.findViewById(R.id.tv_dryness);
        tvTitle.setText(skinPropertyBean.getTypeName());
        TextView tvTag = drynessView.findViewById(R.id.tv_dryness_tag);
        tvTag.setText(skinPropertyBean.getLevelName());
        ImageView ivIcon = drynessView.findViewById(R.id.iv_dryness_icon);
        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(ivIcon);
        addFlowView(drynessView.findViewById(R.id.fl_moisture_view), skinPropertyBean);

        AnalyticalDetailGradeViewV4 adgv3 = (AnalyticalDetailGradeViewV4) drynessView.findViewById(R.id.agv_dryness);
        setDimission(skinPropertyBean, tvTag, adgv3);

        setReportDes(drynessView, skinPropertyBean);
        analyticalFullFaceResultAuxiliary.bindProductAdapter(drynessView, skinPropertyBean);
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            drynessView.setVisibility(View.VISIBLE);
            showViewList.add(drynessView);
        } else {
            drynessView.setVisibility(View.GONE);
        }
        allViewList.add(drynessView);
        llAddView.addView(drynessView);
        setTitleClick(skinPropertyBean, drynessView);
    }

    //皮肤纹理
    private void addSkinTexture(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        skinTextureView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_detail_skin_texture_item, null);
        skinTextureView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = skinTextureView.findViewById(R.id.tv_skin_texture);
        tvTitle.setText(skinPropertyBean.getTypeName());
        TextView tvTag = skinTextureView.findViewById(R.id.tv_skin_texture_tag);
        tvTag.setText(skinPropertyBean.getLevelName());
        ImageView ivIcon = skinTextureView.findViewById(R.id.iv_skin_texture_icon);

        // Skin texture has no grade bar, so the tag color is fixed instead of coming from a grade
        // callback.
        tvTag.setBackground(getGradientDrawable(getResources().getColor(R.color.color_3c83ea)));
        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(ivIcon);
        ReportHeadView ping_head_v = skinTextureView.findViewById(R.id.read_head_view);
        ping_head_v.setHeaderImage(R.drawable.icon_avg);
        ping_head_v.setLeftMargin(5);
        ping_head_v.clearLabels();
        // Uses the zone conversion rather than the face-part one, and takes no isNewData flag.
        List<AnalysisReportLabelModel> reportData = FullFaceDataUtil.Companion.convertDimensionToZones(skinPropertyBean);
        if (ListUtil.isEmpty(reportData)) {
            ping_head_v.setVisibility(View.GONE);
        } else {
            ping_head_v.addLabelLines(reportData);
        }

        setReportDes(skinTextureView, skinPropertyBean);
        analyticalFullFaceResultAuxiliary.bindProductAdapter(skinTextureView, skinPropertyBean);
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            skinTextureView.setVisibility(View.VISIBLE);
            showViewList.add(skinTextureView);
        } else {
            skinTextureView.setVisibility(View.GONE);
        }
        allViewList.add(skinTextureView);
        llAddView.addView(skinTextureView);
        setTitleClick(skinPropertyBean, skinTextureView);
    }

    //肤色
    private void addSkinTone(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        skinToneView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_detail_skin_tone_item, null);
        skinToneView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = skinToneView.findViewById(R.id.tv_skin_tone);
        tvTitle.setText(skinPropertyBean.getTypeName());


        final TextView tv_skin_tag = skinToneView.findViewById(R.id.tv_skin_tag);
        tv_skin_tag.setText(skinPropertyBean.getLevelName());

        ImageView iv_icon = skinToneView.findViewById(R.id.iv_skin_tone_icon);

        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(iv_icon);

        setReportDes(skinToneView, skinPropertyBean);
        final View tip_v = skinToneView.findViewById(R.id.tip_v);
        // The tip view opens the same description dialog as the title row set up by setTitleClick.
        tip_v.setOnClickListener(view -> {
            showDescDialog(skinPropertyBean.getTypeName(), skinPropertyBean.getTipName());
        });

        analyticalFullFaceResultAuxiliary.bindProductAdapter(skinToneView, skinPropertyBean);

        final AnalyticalResultSkinColorViewLA analyticalResultSkinColorViewLA = skinToneView.findViewById(R.id.skin_color_view);
        // The skin color view reports the color for the current level back through the callback,
        // which then paints the tag, much as setDimission does for the other sections.
        analyticalResultSkinColorViewLA.setLevel(skinPropertyBean.getLevelRangeString(), skinPropertyBean.getLevel());
        analyticalResultSkinColorViewLA.setColorCallBack(new AnalyticalDetailGradeViewV3.ColorCallBack() {
            @Override
            public void onColor(int color) {
                tv_skin_tag.setBackground(getGradientDrawable(color));
            }
        });

        setTitleClick(skinPropertyBean, skinToneView);
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            skinToneView.setVisibility(View.VISIBLE);
            showViewList.add(skinToneView);
        } else {
            skinToneView.setVisibility(View.GONE);
        }
        llAddView.addView(skinToneView);
        allViewList.add(skinToneView);

    }

    //色斑
    private void addPigmentView(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        pigmentView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_detail_pigments_item, null);
        pigmentView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = pigmentView.findViewById(R.id.id_tv_pigment);
        TextView tvTag = pigmentView.findViewById(R.id.tv_tag);
        AnalyticalDetailGradeViewV4 adgv3 = (AnalyticalDetailGradeViewV4) pigmentView.findViewById(R.id.agv_pigmen);
        // The grade bar is set before the tag text, which is fine because the callback only
        // replaces the tag's background.
        setDimission(skinPropertyBean, tvTag, adgv3);
        tvTitle.setText(skinPropertyBean.getTypeName());
        tvTag.setText(skinPropertyBean.getLevelName());
        ImageView ivIcon = pigmentView.findViewById(R.id.iv_pigment_icon);
        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(ivIcon);

        setReportDes(pigmentView, skinPropertyBean);
        setTitleClick(skinPropertyBean, pigmentView);
        analyticalFullFaceResultAuxiliary.bindProductAdapter(pigmentView, skinPropertyBean);
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            pigmentView.setVisibility(View.VISIBLE);
            showViewList.add(pigmentView);
        } else {
            pigmentView.setVisibility(View.GONE);
        }
        llAddView.addView(pigmentView);
        allViewList.add(pigmentView);

    }

    //痘痘
    private void addAnceView(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        anceView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_detail_ance_item, null);
        anceView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = anceView.findViewById(R.id.tv_ance);
        tvTitle.setText(skinPropertyBean.getTypeName());

        TextView tvTag = anceView.findViewById(R.id.tv_ance_tag);
        tvTag.setText(skinPropertyBean.getLevelName());
        AnalyticalDetailGradeViewV4 adgv3 = (AnalyticalDetailGradeViewV4) anceView.findViewById(R.id.agv_ance);
        setDimission(skinPropertyBean, tvTag, adgv3);

        ImageView ivIcon = anceView.findViewById(R.id.iv_ance_icon);
        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(ivIcon);


        setReportDes(anceView, skinPropertyBean);
        setTitleClick(skinPropertyBean, anceView);
        analyticalFullFaceResultAuxiliary.bindProductAdapter(anceView, skinPropertyBean);
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            anceView.setVisibility(View.VISIBLE);
            showViewList.add(anceView);
        } else {
            anceView.setVisibility(View.GONE);
        }
        llAddView.addView(anceView);
        allViewList.add(anceView);
    }

    //两颊黑头及其他
    private void addBlackHead(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        blackHeadView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_black_head_item, null);
        blackHeadView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = blackHeadView.findViewById(R.id.tv_title);
        tvTitle.setText(skinPropertyBean.getTypeName());

        TextView tvTag = blackHeadView.findViewById(R.id.tv_black_head_tag);
        tvTag.setText(skinPropertyBean.getLevelName());
        ImageView ivIcon = blackHeadView.findViewById(R.id.iv_black_head_icon);
        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(ivIcon);

        AnalyticalDetailGradeViewV4 adgv3 = (AnalyticalDetailGradeViewV4) blackHeadView.findViewById(R.id.agv_black_head);
        setDimission(skinPropertyBean, tvTag, adgv3);


        setReportDes(blackHeadView, skinPropertyBean);
        setTitleClick(skinPropertyBean, blackHeadView);
        analyticalFullFaceResultAuxiliary.bindProductAdapter(blackHeadView, skinPropertyBean);
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            blackHeadView.setVisibility(View.VISIBLE);
            showViewList.add(blackHeadView);
        } else {
            blackHeadView.setVisibility(View.GONE);
        }
        llAddView.addView(blackHeadView);
        allViewList.add(blackHeadView);
    }

    //眼周问题
    private void addDarkcircleView(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        eyesView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_detail_eye_wrinkle_view_item, null);
        eyesView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = eyesView.findViewById(R.id.tv_eye_wrinkle_view);
        tvTitle.setText(skinPropertyBean.getTypeName());

        TextView tvTag = eyesView.findViewById(R.id.tv_eye_tag);
        tvTag.setText(skinPropertyBean.getLevelName());

        skinPropertyBean.getLevel();

        ImageView ivIcon = eyesView.findViewById(R.id.iv_eye_icon);
        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(ivIcon);
        setReportDes(eyesView, skinPropertyBean);
        analyticalFullFaceResultAuxiliary.bindProductAdapter(eyesView, skinPropertyBean);
        AnalyticalDetailGradeViewV4 adgv3 = (AnalyticalDetailGradeViewV4) eyesView.findViewById(R.id.agv_eye);
        setDimission(skinPropertyBean, tvTag, adgv3);
        // true adds a fourth icon slot, so the eye layout must contain iv_icon_4, label_name_4 and
        // tv_tag_4, and up to four result entries are allowed.
        setWrinkleIcon(eyesView, skinPropertyBean.getCountResultInfos(), true);
        setTitleClick(skinPropertyBean, eyesView);
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            eyesView.setVisibility(View.VISIBLE);
            showViewList.add(eyesView);
        } else {
            eyesView.setVisibility(View.GONE);
        }

        llAddView.addView(eyesView);

        allViewList.add(eyesView);
    }

    //白皙度
    private void addBaiXi(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        baixiView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_detail_baixi_item, null);
        baixiView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = baixiView.findViewById(R.id.tv_baixi);
        tvTitle.setText(skinPropertyBean.getTypeName());

        TextView tvTag = baixiView.findViewById(R.id.tv_baixi_tag);
        tvTag.setText(skinPropertyBean.getLevelName());
        ImageView ivIcon = baixiView.findViewById(R.id.iv_baixi_icon);
        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(ivIcon);

        AnalyticalDetailGradeViewV4 adgv3 = (AnalyticalDetailGradeViewV4) baixiView.findViewById(R.id.agv_baixi);
        setDimission(skinPropertyBean, tvTag, adgv3);
        addFlowView(baixiView.findViewById(R.id.fl_moisture_view), skinPropertyBean);

        setReportDes(baixiView, skinPropertyBean);
        analyticalFullFaceResultAuxiliary.bindProductAdapter(baixiView, skinPropertyBean);
        setTitleClick(skinPropertyBean, baixiView);
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            baixiView.setVisibility(View.VISIBLE);
            showViewList.add(baixiView);
        } else {
            baixiView.setVisibility(View.GONE);
        }
        llAddView.addView(baixiView);
        allViewList.add(baixiView);
    }

    //光滑度，与白皙度共用同一布局
    private void addSmoothness(AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        // Both views hold the same ids, but each lookup runs inside its own inflated instance, so
        // the two sections do not interfere.
        smoothnessView = (DimensionView) LayoutInflater.from(getActivity()).inflate(R.layout.analytical_detail_baixi_item, null);
        smoothnessView.setTypeCode(skinPropertyBean.getTypeCode());
        TextView tvTitle = smoothnessView.findViewById(R.id.tv_baixi);
        tvTitle.setText(skinPropertyBean.getTypeName());

        TextView tvTag = smoothnessView.findViewById(R.id.tv_baixi_tag);
        tvTag.setText(skinPropertyBean.getLevelName());
        ImageView ivIcon = smoothnessView.findViewById(R.id.iv_baixi_icon);
        Glide.with(getActivity())
                .load(skinPropertyBean.getTypeImgUrl())
                .into(ivIcon);

        AnalyticalDetailGradeViewV4 adgv3 = (AnalyticalDetailGradeViewV4) smoothnessView.findViewById(R.id.agv_baixi);
        setDimission(skinPropertyBean, tvTag, adgv3);
        addFlowView(smoothnessView.findViewById(R.id.fl_moisture_view), skinPropertyBean);

        setReportDes(smoothnessView, skinPropertyBean);
        analyticalFullFaceResultAuxiliary.bindProductAdapter(smoothnessView, skinPropertyBean);
        setTitleClick(skinPropertyBean, smoothnessView);
        if (showTypeList.contains(skinPropertyBean.getTypeCode())) {
            smoothnessView.setVisibility(View.VISIBLE);
            showViewList.add(smoothnessView);
        } else {
            smoothnessView.setVisibility(View.GONE);
        }
        llAddView.addView(smoothnessView);
        allViewList.add(smoothnessView);
    }


    private void addViewIndexType(String myViewType, AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        // Dispatches on the string type code, and several codes share one builder (3 and 15, 4 and
        // 19, 8 and 9). Codes not listed fall to the default and get no view, so they appear
        // neither in allViewList nor among the tabs.
        switch (myViewType) {
            //敏感性
            case "3":
            case "15":
                addSensitiveView(skinPropertyBean);
                break;
            //毛孔
            case "4":
            case "19":
                addMaokongView(skinPropertyBean);
                break;
            //皮肤纹理
            case "8":
            case "9":
                addSkinTexture(skinPropertyBean);
                break;
            //痘痘
            case "11":
                addAnceView(skinPropertyBean);
                break;
            //两颊黑头及其他
            case "12":
                addBlackHead(skinPropertyBean);
                break;
            //皱纹
            case "13":
                addWrinkleView(skinPropertyBean);
                break;
            //色斑
            case "14":
                addPigmentView(skinPropertyBean);
                break;
            //肤色
            case "18":
                addSkinTone(skinPropertyBean);
                break;
            //光滑度
            case "21":
                addSmoothness(skinPropertyBean);
                break;
            //皮肤质密度
            case "22":
                addCompactness(skinPropertyBean);
                break;
            //白皙度
            case "23":
                addBaiXi(skinPropertyBean);
                break;
            //干燥
            case "24":
                addDryness(skinPropertyBean);
                break;
            //眼周问题
            case "31":
                addDarkcircleView(skinPropertyBean);
                break;
            //保湿
            case "32":
                addMoistureContent(skinPropertyBean);
                break;
            default:
                break;
        }

    }

    /**
     * 渲染皱纹图标，isEyes 为 true 时多渲染一组眼周图标
     */
    private void setWrinkleIcon(View itemView, List<AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean> skinPropertyBean, boolean isEyes) {
        List<RoundedImageView> roundedImageViewList = new ArrayList<>();
        List<TextView> textViewList = new ArrayList<>();
        List<TextView> labelTextViewList = new ArrayList<>();
        roundedImageViewList.add(itemView.findViewById(R.id.iv_icon_1));
        roundedImageViewList.add(itemView.findViewById(R.id.iv_icon_2));
        roundedImageViewList.add(itemView.findViewById(R.id.iv_icon_3));
        textViewList.add(itemView.findViewById(R.id.label_name_1));
        textViewList.add(itemView.findViewById(R.id.label_name_2));
        textViewList.add(itemView.findViewById(R.id.label_name_3));
        labelTextViewList.add(itemView.findViewById(R.id.tv_tag_1));
        labelTextViewList.add(itemView.findViewById(R.id.tv_tag_2));
        labelTextViewList.add(itemView.findViewById(R.id.tv_tag_3));
        if (isEyes) {
            roundedImageViewList.add(itemView.findViewById(R.id.iv_icon_4));
            labelTextViewList.add(itemView.findViewById(R.id.tv_tag_4));
            textViewList.add(itemView.findViewById(R.id.label_name_4));
        }
        for (int i = 0; i < skinPropertyBean.size(); i++) {
            AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean countResultInfoBean = skinPropertyBean.get(i);
            // 渲染文字
            textViewList.get(i).setText(countResultInfoBean.getName());

            if (countResultInfoBean.getResultNum() > 1) {
                Glide.with(getActivity())
                        .load(countResultInfoBean.getUrl())
                        .into(roundedImageViewList.get(i));
                labelTextViewList.get(i).setText(countResultInfoBean.getResultName());
                labelTextViewList.get(i).setVisibility(View.VISIBLE);
                if (isEyes) {
                    // getTypeCode must not be null. Dark circle and pouch use the three-level
                    // palette, so an eye_pouch with resultNum 3 gets shape_color_ed5565, while
                    // another eye item with resultNum 3 gets shape_color_da4ef0 from the
                    // four-level palette.
                    if (countResultInfoBean.getTypeCode().equals("eye_darkcircle") || countResultInfoBean.getTypeCode().equals("eye_pouch")) {
                        labelTextViewList.get(i).setBackground(selectThreeBgColor(countResultInfoBean.getResultNum()));
                    } else {
                        labelTextViewList.get(i).setBackground(selectFourBgColor(countResultInfoBean.getResultNum()));
                    }
                } else {
                    // Wrinkle results always use the four-level palette.
                    labelTextViewList.get(i).setBackground(selectFourBgColor(countResultInfoBean.getResultNum()));
                }
                textViewList.get(i).setTextColor(getResources().getColor(R.color.color_0e322c));
            } else {
                Glide.with(getActivity())
                        .load(countResultInfoBean.getUrl())
                        .apply(RequestOptions.bitmapTransform(new GlideTransform()))
                        .into(roundedImageViewList.get(i));
                labelTextViewList.get(i).setVisibility(View.GONE);
                textViewList.get(i).setTextColor(getResources().getColor(R.color.color_b0b0b0));
            }
        }

    }

    /**
     * Counts selected cart products to drive the badge, which is hidden at zero though its text is
     * still set. setShopCarNum does the same and also posts the cart; this one is used where
     * nothing was changed by the user.
     */
    private void setDefaultData() {
        int selectNum = 0;
        for (RecommendProduct product : recommendProductList) {
            if (product.isSelect) {
                selectNum++;
            }
        }
        if (selectNum > 0) {
            tvProductNum.setVisibility(View.VISIBLE);
        } else {
            tvProductNum.setVisibility(View.GONE);
        }
        tvProductNum.setText(String.valueOf(selectNum));
    }


    /**
     * Runs only from onCreateView, so later changes to notMine do not update the cart until the
     * view is rebuilt.
     */
    private void setNotMineHideInfo() {
        if (notMine) {
            rlShopCar.setVisibility(View.GONE);
        } else {
            rlShopCar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Also tells the helper to hide recommendations, presumably for its product adapters, so
     * calling this before onCreateView affects every section.
     */
    public void setNotMine(boolean notMine) {
        this.notMine = notMine;
        analyticalFullFaceResultAuxiliary.setRecommendHidden(notMine);
    }

    /**
     * Touches only views already in allViewList, so calling it before onCreateView has no effect.
     * Every dimension layout must contain tv_moreinfo. clickMoreInfo is read when the click
     * happens, so the listener can be set after this call.
     */
    public void setMoreInfo(boolean moreInfo) {
        for (DimensionView dimensionView : allViewList) {
            TextView tvMoreInfo = dimensionView.findViewById(R.id.tv_moreinfo);
            if (moreInfo) {
                tvMoreInfo.setVisibility(View.VISIBLE);
                tvMoreInfo.setOnClickListener(v -> {
                    if (clickMoreInfo != null) {
                        clickMoreInfo.clickMoreInfo(dimensionView.getTypeCode());
                    }
                });
            } else {
                tvMoreInfo.setVisibility(View.GONE);
            }
        }
    }

    public ClickMoreInfo clickMoreInfo;

    public void setClickMoreInfo(ClickMoreInfo clickMoreInfo) {
        this.clickMoreInfo = clickMoreInfo;
    }

    /**
     * The layout must contain rl_title_1. The dialog appears only when the tip text is non-empty,
     * because showDescDialog returns early otherwise.
     */
    private void setTitleClick(AnalyticalResultDetailBean.DimensionBean skinPropertyBean, View view) {
        view.findViewById(R.id.rl_title_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDescDialog(skinPropertyBean.getTypeName(), skinPropertyBean.getTipName());
            }
        });
    }

    private void setReportDes(View view, AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        TextView tv_skin_report_content_1 = view.findViewById(R.id.tv_skin_report_content);
        TextView tv_consultant_advice_info = view.findViewById(R.id.tv_consultant_advice_info);
        View advice_switch_l = view.findViewById(R.id.advice_switch_l);
        final TextView tv_advice = view.findViewById(R.id.tv_skin_report_head);
        TextView tv_consultant_advice = view.findViewById(R.id.tv_consultant_advice_head);

        // Advice text is parsed as HTML with line breaks kept; see fromHtml.
        if (!TextUtils.isEmpty(skinPropertyBean.getAdviceInfo())) {
            tv_skin_report_content_1.setText(fromHtml(skinPropertyBean.getAdviceInfo()));
        } else {
            tv_skin_report_content_1.setText(this.getResources().getString(R.string.no_data_def));
        }

        if (!TextUtils.isEmpty(skinPropertyBean.getConsultantAdviceInfo())) {
            tv_consultant_advice_info.setText(fromHtml(skinPropertyBean.getConsultantAdviceInfo()));
        } else {
            tv_consultant_advice_info.setText(this.getResources().getString(R.string.no_data_def));
        }

        // With no advice, the switch row and the content area are hidden together.
        if (TextUtils.isEmpty(skinPropertyBean.getAdviceInfo())) {
            advice_switch_l.setVisibility(View.GONE);
            tv_skin_report_content_1.setVisibility(View.GONE);
        }

        // The helper receives the whole bean as well, so it can use report-level data alongside
        // the dimension.
        analyticalFullFaceResultAuxiliary.bindCurtainImage(skinPropertyBean, view, transmitResultBean);

        loadSpecialProduct(view, skinPropertyBean);
        // Toggles the consultant advice text together with the copy header, and swaps the check
        // icon to match.
        tv_consultant_advice.setOnClickListener(v -> {
            if (tv_consultant_advice_info.getVisibility() == View.VISIBLE) {
                tv_consultant_advice_info.setVisibility(View.GONE);
                tv_advice.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_check_no);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_consultant_advice.setCompoundDrawables(null, null, drawable, null);
            } else {
                tv_consultant_advice_info.setVisibility(View.VISIBLE);
                tv_advice.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_check_yes);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_consultant_advice.setCompoundDrawables(null, null, drawable, null);
            }
        });
        // Copies the consultant advice text, trimmed, not the report content.
        tv_advice.setOnClickListener(v -> {
            // 复制
            AppUtil.copyToClipboard(tv_consultant_advice_info.getText().toString().trim());
            ShortToast.showLongRes(R.string.copy_result);
        });
    }

    /**
     * For each tag matching this dimension: a hand-added product whose sku is already listed
     * replaces the listed entry and moves to the front, and a product whose sku is not listed is
     * inserted at the front. Example: [A, B] with hand-added B gives [B, A]; a new C gives [C, A,
     * B]. Tag ids and skuIds must not be null, and the dimension's list is changed in place.
     */
    private boolean isHaveDimensionProduct(RecommendProduct shopCarIdsBean, AnalyticalResultDetailBean.DimensionBean skinPropertyBean) {
        // A product without tags belongs to no dimension, so nothing is merged.
        if (shopCarIdsBean.tags == null) {
            return false;
        }
        boolean haveProduct = false;
        for (Tags tags : shopCarIdsBean.tags) {
            if (tags.getDimensionId().equals(skinPropertyBean.getTypeCode()) && isHaveProductSkuId(skinPropertyBean, shopCarIdsBean) && shopCarIdsBean.isHandAdd) {
                for (int i = 0; i < skinPropertyBean.getRecommendlist().size(); i++) {
                    RecommendProduct list = skinPropertyBean.getRecommendlist().get(i);
                    if (list.skuId.trim().equals(shopCarIdsBean.skuId.trim())) {
                        skinPropertyBean.getRecommendlist().remove(list);
                        skinPropertyBean.getRecommendlist().add(0, shopCarIdsBean);
                    }
                }
                haveProduct = true;
            }
            // isHaveProductSkuId runs again after the branch above, so a product inserted there is
            // already seen as present.
            if (tags.getDimensionId().equals(skinPropertyBean.getTypeCode()) && !isHaveProductSkuId(skinPropertyBean, shopCarIdsBean)) {
                skinPropertyBean.getRecommendlist().add(0, shopCarIdsBean);
                haveProduct = true;
            }
        }
        return haveProduct;
    }

    /**
     * Linear scan with no early exit; true if any listed product has the same trimmed skuId.
     */
    private boolean isHaveProductSkuId(AnalyticalResultDetailBean.DimensionBean skinPropertyBean, RecommendProduct shopCarIdsBean) {
        boolean productBoolean = false;
        for (RecommendProduct recommendProduct : skinPropertyBean.getRecommendlist()) {
            if (recommendProduct.skuId.trim().equals(shopCarIdsBean.skuId.trim())) {
                productBoolean = true;
            }
        }
        return productBoolean;
    }

    /**
     * Same test as isHaveProductSkuId, but against the cart list; subtractionProduct uses it to
     * decide what to drop.
     */
    private boolean isHaveProductSkuIdList(RecommendProduct shopCarIdsBean) {
        boolean haveProduct = false;
        for (RecommendProduct recommendProduct : recommendProductList) {
            if (recommendProduct.skuId.trim().equals(shopCarIdsBean.skuId.trim())) {
                haveProduct = true;
            }
        }
        return haveProduct;
    }


    // 判断推荐产品是否已在列表中
    private boolean judgeRecommendProductExistence(RecommendProduct recommendProduct) {
        // Compares trimmed skuIds, so "A1 " and "A1" count as the same product.
        for (RecommendProduct recommendProductBean : recommendProductList) {
            if (recommendProductBean.skuId.trim().equals(recommendProduct.skuId.trim())) {
                // 已有产品没有标签时取用重复产品的标签
                if (null != recommendProduct.tags && null == recommendProductBean.tags) {
                    recommendProductBean.tags = recommendProduct.tags;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 详细信息中的结果标签视图
     */
    private void addFlowView(FlowLayout flowLayout, AnalyticalResultDetailBean.DimensionBean result) {
        // Outside the China config the flow layout keeps its inflated state and no chips are
        // built.
        if (!CountryConfig.Config.isChina()) {
            return;
        }
        flowLayout.removeAllViews();
        // No result entries means the chip row is hidden instead of left empty.
        if (result.getCountResultInfos() == null || result.getCountResultInfos().size() == 0) {
            flowLayout.setVisibility(View.GONE);
            return;
        }

        flowLayout.setVisibility(View.VISIBLE);
        for (final AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean bean : result.getCountResultInfos()) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_result, null);
            TextView tvItemResult = view.findViewById(R.id.tv_item_result);
            // Each chip reads "facePart-resultName", and tapping it opens the compare screen for
            // that single result.
            tvItemResult.setText(bean.getFacePartName() + "-" + bean.getResultName());
            view.setOnClickListener(v -> startAnalyticalResultPicActivity(bean));
            flowLayout.addView(view);

        }
    }

    private void startAnalyticalResultPicActivity(AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean skinPropertyBean) {
        // When color levels exist, compare images are loaded through the helper using this type
        // code and the color level of the result's face part, and the screen opens in the
        // callback. A missing key turns into the string "null" through the concatenation.
        // Otherwise the cached sample list is used right away.
        if (transmitResultBean.colorLevelHash != null && transmitResultBean.colorLevelHash.size() > 0) {

            analyticalFullFaceResultAuxiliary.setCallback(new AnalyticalFullFaceResultAuxiliary.AnalyticalCallBack() {
                @Override
                public void callBackData(List<CompareImageBean> listBean) {
                    startAnalyticalResultPicActivity(skinPropertyBean, listBean);
                }
            });
            analyticalFullFaceResultAuxiliary.loadCompareImages(skinPropertyBean.getTypeCode(), transmitResultBean.colorLevelHash.get(skinPropertyBean.getFacePart()) + "");
        } else {
            List<CompareImageBean> sampleIds = PreferenceStore.getInstance().getList(ListCacheKeys.sampleImagesKey, CompareImageBean.class);
            startAnalyticalResultPicActivity(skinPropertyBean, sampleIds);
        }
    }

    private void startAnalyticalResultPicActivity(AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean skinPropertyBean, List<CompareImageBean> compareImages) {
        // Builds the level maps first. The host must refresh its photo beans before
        // selectPhotoBean reads them, so the order of these two calls matters.
        handleSampleImageList(compareImages, skinPropertyBean.getTypeCode());
        ((AnalyticalResultV003ActivityCnAndAp) getActivity()).setAnalyticalAnPingPhotoBeans();
        Bundle bundle = new Bundle();
        selectPhotoBean(skinPropertyBean.getFacePart());
        // facePart is used as a list index into the host's photo beans; see selectPhotoBean.
        bundle.putSerializable("serialmodel", selectPhotoBean(skinPropertyBean.getFacePart()));
        bundle.putSerializable("SERIAL_MODEL_2", skinPropertyBean);
        bundle.putSerializable("serialmodel_compare_standard", sampleStandardBeans);
        bundle.putSerializable("serialmodel_compare_polarized", samplePolarizedBeans);

        ActivityUtil.startActivity(getActivity(), AnalyticalResultAnPingCompareActivity.class, bundle);
    }

    // 按维度处理样板图数据源
    private void handleSampleImageList(List<CompareImageBean> samples, String mType) {
        sampleStandardBeans.clear();
        samplePolarizedBeans.clear();
        ArrayList<CompareImageBean> sampleSources = new ArrayList<>();
        for (CompareImageBean compareImageBean : samples) {
            if (mType.equals(compareImageBean.dimension + "")) {
                sampleSources.add(compareImageBean);
            }
        }

        for (int i = 0, size = sampleSources.size(); i < size; i++) {
            setCompareImageBean(sampleSources.get(i));
        }
    }


    /**
     * Copies the sample so that later edits to the maps do not touch the source list. Only levels
     * 0 to 4 are kept: types 1 goes to standard and types 2 to polarized, any other type is
     * dropped, and a later sample with the same level replaces the earlier one. Example: level 2,
     * types 2 goes to polarized[2]; level 5 is dropped.
     */
    @SuppressLint("CheckResult")
    private void setCompareImageBean(CompareImageBean mImageBean) {
        CompareImageBean compareImageBean = new CompareImageBean();
        compareImageBean.dimension = mImageBean.dimension;
        compareImageBean.level = mImageBean.level;
        compareImageBean.level_about = mImageBean.level_about;
        compareImageBean.types = mImageBean.types;
        compareImageBean.image_url = mImageBean.image_url;

        int level = mImageBean.level;
        if (level < 5 && level >= 0) {
            int types = mImageBean.types;
            if (types == 1) {
                sampleStandardBeans.put(level, compareImageBean);
            } else if (types == 2) {
                samplePolarizedBeans.put(level, compareImageBean);
            }
        }
    }


    /**
     * Copies one product's selection to every dimension entry with the same skuId (untrimmed
     * compare), marks it status 1, and asks the helper to redraw each dimension's products,
     * including dimensions that have no list.
     */
    private void setIdenticalProStatus(RecommendProduct mProduct) {
        for (AnalyticalResultDetailBean.DimensionBean mDimensionBean : transmitResultBean.results) {
            if (mDimensionBean.getRecommendlist() != null) {
                for (RecommendProduct mRecommendProduct : mDimensionBean.getRecommendlist()) {
                    if (mRecommendProduct.skuId.equals(mProduct.skuId)) {
                        mRecommendProduct.isSelect = mProduct.isSelect;
                        mRecommendProduct.status = 1;
                    }
                }
            }
            analyticalFullFaceResultAuxiliary.refreshProducts(mDimensionBean);
        }
    }


    /**
     * Removes from every dimension list any product whose sku is no longer in the cart. The i--
     * makes up for the shift after a removal: in [A, X, B] with X missing, X is removed at i = 1,
     * i drops back to 0 and becomes 1 again, so B is still checked.
     */
    private void subtractionProduct() {
        for (AnalyticalResultDetailBean.DimensionBean mDimensionBean : transmitResultBean.results) {
            if (mDimensionBean.getRecommendlist() == null) {
                continue;
            }
            for (int i = 0; i < mDimensionBean.getRecommendlist().size(); i++) {
                RecommendProduct mRecommendProduct = mDimensionBean.getRecommendlist().get(i);
                if (!isHaveProductSkuIdList(mRecommendProduct)) {
                    mDimensionBean.getRecommendlist().remove(mRecommendProduct);
                    i--;
                }
            }
        }
    }

    /**
     * Copies isSelect from the cart entry with the same trimmed skuId; if several cart entries
     * share a sku, the last one wins.
     */
    private void modifyProductData() {
        for (AnalyticalResultDetailBean.DimensionBean mDimensionBean : transmitResultBean.results) {
            if (mDimensionBean.getRecommendlist() == null) {
                continue;
            }
            for (RecommendProduct mRecommendProduct : mDimensionBean.getRecommendlist()) {
                for (RecommendProduct mRecommend : recommendProductList) {
                    if (mRecommendProduct.skuId.trim().equals(mRecommend.skuId.trim())) {
                        mRecommendProduct.isSelect = mRecommend.isSelect;
                    }
                }
            }
        }
    }

    /**
     * Draws the grade only when a level range exists. The grade view reports the color for the
     * current level, and that color becomes the tag's pill background. With an empty or null range
     * the tag keeps its layout background and the grade view is left unset.
     */
    private void setDimission(AnalyticalResultDetailBean.DimensionBean skinPropertyBean, TextView tvTag, AnalyticalDetailGradeViewV4 adgv3) {
        List<String> levelName = skinPropertyBean.getLevelRangeString();
        if (levelName != null && levelName.size() > 0) {
            adgv3.setGrade(levelName, skinPropertyBean.getLevel());
            adgv3.setColorCallBack(new AnalyticalDetailGradeViewV4.ColorCallBack() {
                @Override
                public void onColor(int color) {
                    tvTag.setBackground(getGradientDrawable(color));
                }
            });
        }

    }

    /**
     * 加载特定的产品数据
     */
    private void loadSpecialProduct(View view, AnalyticalResultDetailBean.DimensionBean result) {
        // getCodeView returns null for dimensions that have no view, and those are skipped here.
        if (view == null) return;
        // The helper extracts a consultant reminder from the dimension's products; empty text
        // hides the whole block, and the icon stays hidden in both cases.
        String data = analyticalFullFaceResultAuxiliary.findConsultantReminder(result.getRecommendlist());
        LinearLayout linearLayoutSpecial = view.findViewById(R.id.ll_root);
        ImageView ivBoDanIcon = view.findViewById(R.id.iv_special_icon);
        TextView tvSpecialName = view.findViewById(R.id.tv_special_name);

        if (TextUtils.isEmpty(data)) {
            linearLayoutSpecial.setVisibility(View.GONE);
            ivBoDanIcon.setVisibility(View.GONE);
        } else {
            linearLayoutSpecial.setVisibility(View.VISIBLE);
            ivBoDanIcon.setVisibility(View.GONE);
            tvSpecialName.setVisibility(View.VISIBLE);
            tvSpecialName.setText(data);
        }
    }

    private AnalyticalPhotoBean selectPhotoBean(int facePart) {
        // The host's photo list is indexed by face part, so facePart must be a valid index or get
        // throws.
        return ((AnalyticalResultV003ActivityCnAndAp) getActivity()).getAnalyticalPhotoBeans().get(facePart);
    }

    /**
     * Maps four result levels to tag shapes: 1 to 4 each get their own shape, and any other value
     * gets shape_color_3c83ea.
     */
    private Drawable selectFourBgColor(int type) {
        Drawable drawable;
        switch (type) {
            case 1:
                drawable = getResources().getDrawable(R.drawable.shape_color_72dc93);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.shape_color_5fbef9);
                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.shape_color_da4ef0);
                break;
            case 4:
                drawable = getResources().getDrawable(R.drawable.shape_color_ed5565);
                break;
            default:
                drawable = getResources().getDrawable(R.drawable.shape_color_3c83ea);
                break;
        }
        return drawable;
    }

    /**
     * Three-level palette: levels 1 and 2 match the four-level colors, level 3 reuses the
     * four-level top color, and any other value gets the shared default shape.
     */
    private Drawable selectThreeBgColor(int type) {
        Drawable drawable;
        switch (type) {
            case 1:
                drawable = getResources().getDrawable(R.drawable.shape_color_72dc93);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.shape_color_5fbef9);
                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.shape_color_ed5565);
                break;
            default:
                drawable = getResources().getDrawable(R.drawable.shape_color_3c83ea);
                break;
        }
        return drawable;
    }

    /**
     * Shows every separator, then hides only the one under the last visible section. Example: with
     * five views and the last two GONE, index 2 loses its line. Every dimension layout must
     * contain v_line.
     */
    public void removeLastViewLine() {
        for (int i = allViewList.size() - 1; i >= 0; i--) {
            allViewList.get(i).findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        }
        for (int i = allViewList.size() - 1; i >= 0; i--) {
            DimensionView dimensionView = allViewList.get(i);
            if (dimensionView.getVisibility() == View.VISIBLE) {
                dimensionView.findViewById(R.id.v_line).setVisibility(View.GONE);
                break;
            }
        }
    }


    /**
     * Updates the cart entries with the same sku (untrimmed compare) from a product toggled
     * elsewhere, and marks them status 1.
     */
    private void productIsHava(RecommendProduct mProduct) {
        for (RecommendProduct product : recommendProductList) {
            if (product.skuId.equals(mProduct.skuId)) {
                product.isSelect = mProduct.isSelect;
                product.status = 1;
            }
        }
    }


    /**
     * The event's data is expected to be a RecommendProduct. The cart is updated first, then the
     * badge is refreshed and the cart posted, and last the dimension lists are synced, so every
     * list reflects the same selection. The handler runs on the main thread because it touches
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postProductBean(TokenEvent event) {
        RecommendProduct mProduct = (RecommendProduct) event.getData();
        productIsHava(mProduct);
        setShopCarNum();// 设置购物车展示产品数量
        setIdenticalProStatus(mProduct);// 设置显示部分被选中的产品
    }

    /**
     * Same count as setDefaultData, but also posts the whole cart after each change.
     */
    private void setShopCarNum() {
        int selectNum = 0;
        for (RecommendProduct recommendProduct : recommendProductList) {
            if (recommendProduct.isSelect) {
                selectNum++;
            }
        }
        if (selectNum > 0) {
            tvProductNum.setVisibility(View.VISIBLE);
        } else {
            tvProductNum.setVisibility(View.GONE);
        }
        tvProductNum.setText(String.valueOf(selectNum));
        saveProduct();
    }


    /**
     * The event's data must be an ArrayList of RecommendProduct, and that list object itself
     * becomes the cart. After the badge is set, products are merged into each dimension, ones
     * missing from the cart are pruned, selection is synced, and then each dimension's products
     * and reminder block are redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CameraEvent mEvent) {
        recommendProductList = (ArrayList<RecommendProduct>) mEvent.getData();
        setDefaultData();// 设置购物车的默认数据
        addProductData(); // 把产品合并到各维度的推荐列表
        subtractionProduct();
        modifyProductData();


        for (AnalyticalResultDetailBean.DimensionBean bean : transmitResultBean.results) {
            analyticalFullFaceResultAuxiliary.refreshProducts(bean);
            loadSpecialProduct(getCodeView(bean.getTypeCode()), bean);
        }

    }

    /**
     * Returns the first view with this type code, or null for codes that got no view.
     */
    private View getCodeView(String typeCode) {
        for (DimensionView dimensionView : allViewList) {
            if (typeCode.equals(dimensionView.getTypeCode())) {
                return dimensionView;
            }
        }
        return null;
    }

    /**
     * Called only for its effect of merging each cart product into matching dimension lists; the
     * boolean result is ignored.
     */
    private void addProductData() {
        for (RecommendProduct mRecommendProduct : recommendProductList) {
            for (AnalyticalResultDetailBean.DimensionBean mDimensionBean : transmitResultBean.results) {
                if (mDimensionBean.getRecommendlist() != null) {
                    isHaveDimensionProduct(mRecommendProduct, mDimensionBean);
                }
            }
        }
    }

    /**
     * Converts each cart item, serializes the list to JSON with Gson and posts it under the test
     * record id. The callbacks are empty, so neither success nor failure changes anything on
     * screen.
     */
    private void saveProduct() {
        ArrayList<SaveProductBean> productList = new ArrayList<>();
        for (RecommendProduct mShopCarIdsBean : recommendProductList) {
            SaveProductBean mSaveProductBean = new SaveProductBean();
            mSaveProductBean.setJavaBean(mShopCarIdsBean);
            productList.add(mSaveProductBean);
        }
        HttpRequests.postTestRecord(new Gson().toJson(productList), transmitResultBean.useHisId, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data, int mRequestId, String mMsg) {
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
            }

            @Override
            public void onLogOut() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initView. Registration lasts from the first initView until
        // here, so events that arrive while the view is torn down still reach the handlers.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Places an order with only the selected products. The activity passed in must be a
     * BaseActivity, because of the cast.
     */
    public void order(Activity activity) {
        OrderUtil mOrderUtil = new OrderUtil();
        ArrayList<RecommendProduct> mListBeans = new ArrayList<>();
        for (RecommendProduct mRecommendProduct : recommendProductList) {
            if (mRecommendProduct.isSelect) {
                mListBeans.add(mRecommendProduct);
            }
        }
        if (getActivity() != null) {
            mOrderUtil.placeOrder((BaseActivity) activity, transmitResultBean.useHisId, mListBeans);
        }
    }

    public boolean isSelectProduct() {
        for (RecommendProduct mRecommendProduct : recommendProductList) {
            if (mRecommendProduct.isSelect) {
                return true;
            }
        }
        return false;
    }

    /**
     * index counts only visible sections in showViewList. All sections are flagged as scrolled so
     * the scroll listener does not move tabs during the animation. Example: [A, B(GONE), C] with
     * index 1 skips B with temp = 1 and picks C at i = 2, since 2 - 1 = 1; selectedViewIndex then
     * becomes 2.
     */
    public void setSelectView(int index) {
        if (ListUtil.isEmpty(showViewList)) return;
        // The early checks compare index with the raw list size, including hidden entries.
        if (index >= showViewList.size()) return;
        if (showViewList.get(index) == null) return;
        if (showViewList.get(index).getVisibility() == View.GONE) return;

        int temp = 0;
        for (int i = 0; i < showViewList.size(); i++) {
            DimensionView view = showViewList.get(i);
            view.setScrolled(true);
            if (view.getVisibility() != View.VISIBLE) {
                temp++;
                continue;
            }
            if (i - temp == index) {
                int y = getViewY(view);
                selectedViewIndex = i;
                // y is passed both as the fling velocity and as the smooth-scroll distance.
                nsvView.fling(y);
                nsvView.smoothScrollBy(0, y);
                break;
            }
        }
    }

    /**
     * Pixels from the baseHeight line to the view's top on screen: positive when the view is below
     * the line, negative when above. Example: top at 1000 with baseHeight 294 gives 706.
     */
    private int getViewY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1] - baseHeight;
    }

    /**
     * Gets the type code of the section whose more-info text was tapped; see setMoreInfo.
     */
    public interface ClickMoreInfo {
        void clickMoreInfo(String typeCode);
    }

    /**
     * Null or empty input returns null. Raw newlines collapse in HTML, so CRLF is first reduced to
     * LF and each LF becomes <br>: "a\r\nb" becomes "a<br>b". Legacy mode is used on N and later,
     * and the single-argument call on older versions.
     */
    public Spanned fromHtml(String htmlString) {
        if (htmlString == null || htmlString.isEmpty()) {
            return null;
        }
        String result = htmlString.replace("\r\n", "\n").replace("\n", "<br>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(result);
        }
    }

    /**
     * Empty content shows no dialog at all. The dialog closes on an outside touch or through its
     * single button.
     */
    private void showDescDialog(String title, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        final HintDialog alreadySelectedDialog = new HintDialog(getActivity());
        alreadySelectedDialog.setCanceledOnTouchOutside(true);
        alreadySelectedDialog.setHintTitle(title);
        alreadySelectedDialog.setHintContent(content, 13);
        alreadySelectedDialog.setHintButtonSingleStyle2(R.string.got_it, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alreadySelectedDialog.dismiss();
            }
        });
        alreadySelectedDialog.show();
    }
}
