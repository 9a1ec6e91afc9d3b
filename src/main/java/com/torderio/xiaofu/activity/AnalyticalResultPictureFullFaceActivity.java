/*
 * Shows a full-screen preview of analysis result images. onCreate copies a record id, the original
 * image URL, four layer URLs and a selected index from the launching Intent into an
 * activity-scoped AnalyticalResultPicViewModel. initView then adds a close button, moves the title
 * bar below the status bar and hosts a SuperficialLayerPicFragment. The ViewModel is filled before
 * the fragment is added, so a fragment that gets it from this activity finds the values already
 * set.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.fragment.SuperficialLayerPicFragment;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.viewModel.AnalyticalResultPicViewModel;

/**
 * @des  预览大图
 */
public class AnalyticalResultPictureFullFaceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_full_face_preview);
        // ViewModelProviders.of(this) scopes the instance to this activity, so fragments that
        // request the same class from the activity share this object instead of creating a new
        // one.
        AnalyticalResultPicViewModel mAnalyticalResultPicViewModel = ViewModelProviders.of(this).get(AnalyticalResultPicViewModel.class);
        String mSelectAnalysisIndex = getIntent().getStringExtra("string_record_id");
        String mOriginalUrl = getIntent().getStringExtra("string_original_url");
        String mAcneLayerUrl = getIntent().getStringExtra("string_acne_layer_url");
        String mPigmentationLayerUrl = getIntent().getStringExtra("string_pigmentation_layer_url");
        String mWrinkleLayerUrl = getIntent().getStringExtra("string_wrinkle_layer_url");
        String mCrowFeetLayerUrl = getIntent().getStringExtra("string_crow_feet_layer_url");
        // Falls back to 0 when the extra is absent.
        int mSelectIndex = getIntent().getIntExtra("string_select_index", 0);
        mAnalyticalResultPicViewModel.setNote(mSelectAnalysisIndex);
        mAnalyticalResultPicViewModel.setCaption(mOriginalUrl);
        mAnalyticalResultPicViewModel.setTitle(mAcneLayerUrl);
        // setSummary receives the crow-feet URL and setSubtitle the pigmentation URL, which is not
        // the order the extras were read in; keep this pairing when changing either side.
        mAnalyticalResultPicViewModel.setSummary(mCrowFeetLayerUrl);
        mAnalyticalResultPicViewModel.setSubtitle(mPigmentationLayerUrl);
        mAnalyticalResultPicViewModel.setFooter(mWrinkleLayerUrl);
        mAnalyticalResultPicViewModel.setPosition(mSelectIndex);
        initView(true);
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);

        findViewById(R.id.iv_full_face_img_delete_pic).setOnClickListener(v -> onBackPressed());
        final FrameLayout flTitleBar = findViewById(R.id.fl_title_bar);
        // The cast requires fl_title_bar's parent in a_full_face_preview to be a LinearLayout,
        // otherwise it throws a ClassCastException; the margin is the status bar height plus a 4
        // dp gap.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flTitleBar.getLayoutParams();
        layoutParams.topMargin = ScreenSizeUtils.getStatusBarHeight() + ScreenSizeUtils.dp2px(4.0F);
        flTitleBar.setLayoutParams(layoutParams);
        // replace removes any fragment already in the container, and commitAllowingStateLoss lets
        // the commit run even after state has been saved, at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_full_face_content, SuperficialLayerPicFragment.Companion.getInstance(true)).commitAllowingStateLoss();


    }
}
