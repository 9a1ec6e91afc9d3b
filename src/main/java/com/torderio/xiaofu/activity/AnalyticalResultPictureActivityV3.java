/*
 * Hosts two picture pages, the superficial layer and the deep layer, in a ViewPager switched by
 * two title tabs. onCreate first copies the Intent's extras into an activity-scoped
 * AnalyticalResultPicViewModel, which the pages can fetch from this activity instead of taking
 * arguments. It then restores the saved page index and calls initView, which builds the pager and
 * selects the matching tab. Both onSaveInstanceState overloads store the current pager page under
 * the same key.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean;
import com.torderio.xiaofu.bean.AnalyticalResultPicBean;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.fragment.DeepLayerPicFragment;
import com.torderio.xiaofu.fragment.SuperficialLayerPicFragment;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.viewModel.AnalyticalResultPicViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnalyticalResultPictureActivityV3 extends BaseActivity {

    private ViewPager vp;
    /**
     * Page to open: 0 for the superficial layer, 1 for the deep layer. It stays 0 unless a saved
     * state gives another value.
     */
    private int currentType = 0;

    /**
     * Pushes the title bar below the status bar, builds the two-page pager, and wires the tabs.
     * The tab selection and pager page both start from currentType, so they agree.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        findViewById(AppResources.IdRes.iv_back).setOnClickListener(v -> onBackPressed());
        FrameLayout flContainer = findViewById(AppResources.IdRes.fl_title_bar);
        // The cast requires the title bar's parent to be a LinearLayout. The top margin becomes
        // the status-bar height plus 4dp.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) flContainer.getLayoutParams();
        lp.topMargin = ScreenSizeUtils.getStatusBarHeight() + ScreenSizeUtils.dp2px(4.0F);
        flContainer.setLayoutParams(lp);
        // Page order matters: tab click handlers and currentType refer to index 0 as superficial
        // and 1 as deep.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SuperficialLayerPicFragment.Companion.newInstance());
        fragments.add(DeepLayerPicFragment.Companion.newInstance());
        vp = findViewById(AppResources.IdRes.vp_layer);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // A limit of 2 covers every page, so both fragments stay attached while the user switches
        // between them.
        vp.setOffscreenPageLimit(2);
        TextView tvSuperficialLayer = findViewById(AppResources.IdRes.tv_superficial_layer);
        TextView tvDeepLayer = findViewById(AppResources.IdRes.tv_deep_layer);
        // Each tab click selects itself, clears the other tab, and moves the pager to its page
        // index.
        tvSuperficialLayer.setOnClickListener(v -> {
            tvSuperficialLayer.setSelected(true);
            tvDeepLayer.setSelected(false);
            vp.setCurrentItem(0);
        });
        tvDeepLayer.setOnClickListener(v -> {
            tvDeepLayer.setSelected(true);
            tvSuperficialLayer.setSelected(false);
            vp.setCurrentItem(1);
        });
        if (0 == currentType) {
            tvSuperficialLayer.setSelected(true);
            tvDeepLayer.setSelected(false);
        } else {
            tvDeepLayer.setSelected(true);
            tvSuperficialLayer.setSelected(false);
        }
        vp.setCurrentItem(currentType);
    }

    /**
     * The view model is filled before initView creates the pages, so they find their data on first
     * access.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_analytical_result_picture_v3);
        // Scoped to this activity, so it keeps its data across configuration changes, and every
        // fragment that requests it from this activity gets the same instance.
        AnalyticalResultPicViewModel viewModel = ViewModelProviders.of(this).get(AnalyticalResultPicViewModel.class);
        HashMap<Integer, AnalyticalResultPicBean> picBeans = (HashMap<Integer, AnalyticalResultPicBean>) getIntent().getSerializableExtra("serialmodel");
        List<CompareImageBean> sampleImages = (List<CompareImageBean>) getIntent().getSerializableExtra("serial_model_sample_images");
        AnalyticalResultDetailBean.DimensionBean dimensionBean1 = (AnalyticalResultDetailBean.DimensionBean) getIntent().getSerializableExtra("serial_model_dimension_doudou");
        AnalyticalResultDetailBean.DimensionBean dimensionBean2 = (AnalyticalResultDetailBean.DimensionBean) getIntent().getSerializableExtra("serial_model_dimension_seban");
        AnalyticalResultDetailBean.DimensionBean dimensionBean3 = (AnalyticalResultDetailBean.DimensionBean) getIntent().getSerializableExtra("serial_model_dimension_xiwen");

        String caption = getIntent().getStringExtra("string_record_id");
        String level = getIntent().getStringExtra("string_original_url");
        String note = getIntent().getStringExtra("string_acne_layer_url");
        String footer = getIntent().getStringExtra("string_pigmentation_layer_url");
        String time = getIntent().getStringExtra("string_wrinkle_layer_url");

        boolean isHideElastic = getIntent().getBooleanExtra("is_hide_elastic", false);
        boolean isNewData = getIntent().getBooleanExtra("is_new_test_data", false);
        // setLoaded must run before the getLoaded check below, because that check decides whether
        // the colour-level map is read.
        viewModel.setEnabled(isHideElastic);
        viewModel.setLoaded(isNewData);

        viewModel.setPicBeans(picBeans);
        HashMap<Integer, Integer> colorLevelHash;
        // "color_level_hash" is read and stored only when the "is_new_test_data" flag was set;
        // otherwise the level map is never set here.
        if (viewModel.getLoaded()) {
            colorLevelHash = (HashMap<Integer, Integer>) getIntent().getSerializableExtra("color_level_hash");
            viewModel.setLevelIndexMap(colorLevelHash);
        }
        viewModel.setCompareImages(sampleImages);
        viewModel.setFirstDimension(dimensionBean1);
        viewModel.setSecondDimension(dimensionBean2);
        viewModel.setThirdDimension(dimensionBean3);
        // Each string extra goes to the setter named here, not to the one its local variable name
        // suggests. For example, "string_original_url" goes to setCaption and "string_record_id"
        // goes to setNote.
        viewModel.setCaption(level);
        viewModel.setTitle(note);
        viewModel.setSubtitle(footer);
        viewModel.setFooter(time);
        viewModel.setNote(caption);
        // savedInstanceState is non-null only on re-creation, so a first launch always opens page
        // 0.
        if (null != savedInstanceState) {
            currentType = savedInstanceState.getInt("currentType");
        }
        initView(true);
    }

    /**
     * Stores the visible page under the same key that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putInt("currentType", vp.getCurrentItem());
    }

    /**
     * Stores the visible page under the same key as the two-argument overload.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentType", vp.getCurrentItem());
    }

}
