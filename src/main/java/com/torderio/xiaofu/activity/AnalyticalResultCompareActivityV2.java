/*
 * Shows a comparison screen: on the left, a pager of five face-part photos from a result; on the
 * right, reference sample images in five levels for one chosen dimension and light source.
 * onCreate reads the result map, the sample list and flags from the intent. initView then binds
 * views and builds the pager, and initData wires the listeners and draws the first dimension. The
 * fields lightSourceType, dimension, selectedLevel, selectPage and currentPart are shared by every
 * refresh method. Each click handler changes one of these fields first and then calls the refresh
 * methods that read it.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.AnalyticalResultPicBean;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.fragment.AnalysisResultPicFragment;
import com.torderio.xiaofu.util.AnalyticalFullFaceResultAuxiliary;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.view.AnalyticalResultGradeViewV003Vertical;

import app.account.CountryConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnalyticalResultCompareActivityV2 extends BaseActivity {
    private final String TAG = this.getClass().getSimpleName();
    AnalyticalResultGradeViewV003Vertical gradeViewV003;

    ProgressBar pro0;
    ProgressBar pro1;
    ProgressBar pro2;
    ProgressBar pro3;
    ProgressBar pro4;
    TextView tvGradeSelected0;
    TextView tvGradeSelected1;
    TextView tvGradeSelected2;
    TextView tvGradeSelected3;
    TextView tvGradeSelected4;
    TextView tvMuscleStandard;
    TextView tvMusclePolarized;
    View vPrevious;
    View vNext;
    TextView tvWater;
    TextView tvOil;
    TextView tvSensitive;
    TextView tvPore;
    TextView tvElastic;
    TextView tvWhiteness;
    TextView tvSmoothness;
    TextView tvCompactness;
    ProgressBar proRight;
    ImageView ivRight;
    ImageView ivGrade0;
    ImageView ivGrade1;
    ImageView ivGrade2;
    ImageView ivGrade3;
    ImageView ivGrade4;
    TextView tvGrade0;
    TextView tvGrade1;
    TextView tvGrade2;
    TextView tvGrade3;
    TextView tvGrade4;

    int gradeType = 5;
    /**
     * Face-part key (1..5) to that part's result; replaced wholesale in onCreate by the
     * "serialmodel" extra, and every lookup uses keys 1 to 5.
     */
    private HashMap<Integer, AnalyticalResultPicBean> resultPicMap = new HashMap<>();
    /**
     * Matched against CompareImageBean.types in getSampleImg; changed only by the two light-source
     * buttons.
     */
    private int lightSourceType = 1; // 1 - standard , 2 - polarized
    private int dimension = 1; // 1 - moisture ,2 - Oil , 3 - Sensitivity ,4 - Pore ,5 - Elastic 21 - Smoothness 22 - Compactness 23 - Whiteness
    private ViewPager vp;
    private List<AnalysisResultPicFragment> fragments;
    View vTip;
    TextView tvTip;
    ImageView ivTipClose;
    /**
     * Pager index 0..4; Previous/Next refuse to move outside that range.
     */
    private int selectPage;
    /**
     * resultPicMap key derived from selectPage by pagetoFacePart; the page order it maps to
     * depends on isNewData.
     */
    private int currentPart;
    /**
     * Every sample image lookup searches this list; getNewSampleData's callback may replace it
     * with a part-specific list.
     */
    private List<CompareImageBean> sampleImgList;
    /**
     * Sample level 0..4 shown in the large right-hand image; set only by the five thumbnail
     * captions.
     */
    private int selectedLevel = 0;
    private boolean hideElastic;
    /**
     * Part key to a value passed to loadCompareImages; read from the intent only when the new-data
     * flag arrives true.
     */
    public HashMap<Integer, Integer> colorLevelHash;
    /**
     * Chooses page order and whether page changes reload samples; forced true for overseas after
     * colorLevelHash has already been skipped.
     */
    private boolean isNewData = false;
    AnalyticalFullFaceResultAuxiliary analyticalFullFaceResultAuxiliary;
    /**
     * Only new data in China fetches part-specific samples: the callback swaps sampleImgList and
     * reruns initData. Every other case calls initData at once with the current list. The single
     * helper instance is reused, and its callback is replaced on each call.
     */
    private void getNewSampleData(int currentPart){
        if(isNewData&& CountryConfig.Config.isChina()){
            if(analyticalFullFaceResultAuxiliary==null){
                analyticalFullFaceResultAuxiliary = new AnalyticalFullFaceResultAuxiliary();
            }
            analyticalFullFaceResultAuxiliary.setCallback(new AnalyticalFullFaceResultAuxiliary.AnalyticalCallBack() {
                @Override
                public void callBackData(List<CompareImageBean> listBean) {
                    sampleImgList = listBean;
                    initData();
                }
            });
            analyticalFullFaceResultAuxiliary.loadCompareImages("",colorLevelHash.get(currentPart).toString());
        }else{
            initData();
        }
    }

    /**
     * Safe to run again after a sample reload, since each setOnClickListener replaces the previous
     * listener. setDimension then redraws thumbnails, the large image and the level marker from
     * the current fields.
     */
    private void initData() {
        initOriginalPhotoSwitch();
        initSampleThumbClickListener();
        setDimension();
        initDimensionClickListener();
    }

    /**
     * Shorthand that fills in the current light source and dimension.
     */
    private CompareImageBean getSampleImg(int level) {
        return getSampleImg(lightSourceType, dimension, level);
    }

    /**
     * Linear scan where the first entry matching all three keys wins. For example, (2, 4, 3)
     * returns the first polarized, dimension-4, level-3 sample. With no match it returns a new
     * default-constructed bean instead of null.
     */
    private CompareImageBean getSampleImg(int lightSourceType, int dimension, int level) {
        for (int i = 0; i < sampleImgList.size(); i++) {
            CompareImageBean tmp = sampleImgList.get(i);
            if (tmp.types == lightSourceType && tmp.dimension == dimension && tmp.level == level) {
                return tmp;
            }
        }
        return new CompareImageBean();
    }

    /**
     * Each tab sets the dimension code and redraws through setDimension; tapping the already
     * selected tab returns early to avoid reloading images.
     */
    private void initDimensionClickListener() {
        tvWater.setOnClickListener(view -> {
            if (tvWater.isSelected()) {
                return;
            }
            dimension = 1;
            setDimension();
        });

        tvOil.setOnClickListener(view -> {
            if (tvOil.isSelected()) {
                return;
            }
            dimension = 2;
            setDimension();

        });

        tvSensitive.setOnClickListener(view -> {
            if (tvSensitive.isSelected()) {
                return;
            }
            dimension = 3;
            setDimension();

        });

        tvPore.setOnClickListener(view -> {
            if (tvPore.isSelected()) {
                return;
            }
            dimension = 4;
            setDimension();
        });

        tvElastic.setOnClickListener(view -> {
            if (tvElastic.isSelected()) {
                return;
            }
            dimension = 5;
            setDimension();
        });

        tvWhiteness.setOnClickListener(view -> {
            if (tvWhiteness.isSelected()) {
                return;
            }
            // Availability is checked on part 1 only, whatever currentPart is, matching the tab
            // hiding in initView.
            if (resultPicMap.get(1).getBaixi() == null) {
                return;
            }

            dimension = 23;
            setDimension();
        });

        tvSmoothness.setOnClickListener(view -> {
            if (tvSmoothness.isSelected()) {
                return;
            }
            if (resultPicMap.get(1).getGuanghua() == null) {
                return;
            }

            dimension = 21;
            setDimension();

        });

        tvCompactness.setOnClickListener(view -> {
            if (tvCompactness.isSelected()) {
                return;
            }
            if (resultPicMap.get(1).getJinzhi() == null) {
                return;
            }

            dimension = 22;
            setDimension();
        });
    }

    /**
     * Standard light starts selected. A switch sets lightSourceType before the three reloads,
     * because each of them reads it.
     */
    private void initLightSourceChange() {
        tvMuscleStandard.setSelected(true);
        tvMusclePolarized.setSelected(false);

        tvMuscleStandard.setOnClickListener(view -> {
            if (tvMuscleStandard.isSelected()) {
                return;
            }
            tvMuscleStandard.setSelected(true);
            tvMusclePolarized.setSelected(false);
            lightSourceType = 1;
            // Level and dimension are kept, so the same sample is shown under the other light.
            setLargeSampleImg();
            setSampleThumbImgs();
            setOriginalImg();
        });

        tvMusclePolarized.setOnClickListener(view -> {
            if (tvMusclePolarized.isSelected()) {
                return;
            }
            tvMusclePolarized.setSelected(true);
            tvMuscleStandard.setSelected(false);
            lightSourceType = 2;
            setLargeSampleImg();
            setSampleThumbImgs();
            setOriginalImg();
        });
    }

    /**
     * Moves one page within 0..4. partChanged updates part, title and marker; setOriginalImg
     * reapplies the light source and moves the pager to match.
     */
    private void initOriginalPhotoSwitch() {
        vPrevious.setOnClickListener(view -> {
            int tmp = selectPage - 1;
            if (tmp < 0) {
                return;
            }
            selectPage = tmp;
            partChanged();
            setOriginalImg();
        });

        vNext.setOnClickListener(view -> {
            int tmp = selectPage + 1;
            if (tmp > 4) {
                return;
            }
            selectPage = tmp;
            partChanged();
            setOriginalImg();
        });
    }

    /**
     * Only the large image follows the chosen level; the thumbnails and their captions stay as
     * they are.
     */
    private void initSampleThumbClickListener() {
        tvGrade0.setOnClickListener(view -> {
            selectedLevel = 0;
            setLargeSampleImg();
        });
        tvGrade1.setOnClickListener(view -> {
            selectedLevel = 1;
            setLargeSampleImg();
        });
        tvGrade2.setOnClickListener(view -> {
            selectedLevel = 2;
            setLargeSampleImg();
        });
        tvGrade3.setOnClickListener(view -> {
            selectedLevel = 3;
            setLargeSampleImg();
        });
        tvGrade4.setOnClickListener(view -> {
            selectedLevel = 4;
            setLargeSampleImg();
        });
    }

    /**
     * One fragment per part, each given both photo URLs and the current light source. Page order
     * is parts 1,2,3,4,5 for new data and 1,3,4,2,5 otherwise; pagetoFacePart and selectVpPos must
     * keep the same order.
     */
    private void initViewPager() {
        vp = findViewById(R.id.vp_compare);
        fragments = new ArrayList<>();

        if (isNewData) {
            fragments.add(AnalysisResultPicFragment.Companion.newInstance(
                    resultPicMap.get(1).getPhotoBean().photo_url_standard,
                    resultPicMap.get(1).getPhotoBean().photo_url_polarized,
                    lightSourceType));

            fragments.add(AnalysisResultPicFragment.Companion.newInstance(
                    resultPicMap.get(2).getPhotoBean().photo_url_standard,
                    resultPicMap.get(2).getPhotoBean().photo_url_polarized,
                    lightSourceType));

            fragments.add(AnalysisResultPicFragment.Companion.newInstance(
                    resultPicMap.get(3).getPhotoBean().photo_url_standard,
                    resultPicMap.get(3).getPhotoBean().photo_url_polarized,
                    lightSourceType));

            fragments.add(AnalysisResultPicFragment.Companion.newInstance(
                    resultPicMap.get(4).getPhotoBean().photo_url_standard,
                    resultPicMap.get(4).getPhotoBean().photo_url_polarized,
                    lightSourceType));

            fragments.add(AnalysisResultPicFragment.Companion.newInstance(
                    resultPicMap.get(5).getPhotoBean().photo_url_standard,
                    resultPicMap.get(5).getPhotoBean().photo_url_polarized,
                    lightSourceType));
        } else {
            fragments.add(AnalysisResultPicFragment.Companion.newInstance(
                    resultPicMap.get(1).getPhotoBean().photo_url_standard,
                    resultPicMap.get(1).getPhotoBean().photo_url_polarized,
                    lightSourceType));

            fragments.add(AnalysisResultPicFragment.Companion.newInstance(
                    resultPicMap.get(3).getPhotoBean().photo_url_standard,
                    resultPicMap.get(3).getPhotoBean().photo_url_polarized,
                    lightSourceType));

            fragments.add(AnalysisResultPicFragment.Companion.newInstance(
                    resultPicMap.get(4).getPhotoBean().photo_url_standard,
                    resultPicMap.get(4).getPhotoBean().photo_url_polarized,
                    lightSourceType));

            fragments.add(AnalysisResultPicFragment.Companion.newInstance(
                    resultPicMap.get(2).getPhotoBean().photo_url_standard,
                    resultPicMap.get(2).getPhotoBean().photo_url_polarized,
                    lightSourceType));

            fragments.add(AnalysisResultPicFragment.Companion.newInstance(
                    resultPicMap.get(5).getPhotoBean().photo_url_standard,
                    resultPicMap.get(5).getPhotoBean().photo_url_polarized,
                    lightSourceType));
        }
        // A limit of 5 keeps all five pages retained, so switching pages does not recreate the
        // fragments.
        vp.setOffscreenPageLimit(5);
        // The adapter hands back the prebuilt instances, so the list index equals the page index.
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

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // With new data the samples may depend on the part, so the title is refreshed and
            // samples are reloaded, which ends in initData and the marker. Otherwise the samples
            // stay and only partChanged runs.
            @Override
            public void onPageSelected(int position) {
                selectPage = position;
                if(isNewData){
                    pagetoFacePart();
                    setTitleInfo();
                    getNewSampleData(currentPart);
                }else {
                    partChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectVpPos();
    }

    /**
     * Maps the selected pager page to the face part key of resultPicMap.
     */
    private void pagetoFacePart() {
        // Example: page 3 gives part 4 with new data and part 2 without; an index outside 0..4
        // leaves currentPart unchanged.
        switch (selectPage) {
            case 0:
                currentPart = 1;
                break;
            case 1:
                if(isNewData){
                    currentPart = 2;
                }else {
                    currentPart = 3;
                }
                break;
            case 2:
                if(isNewData){
                    currentPart = 3;
                }else {
                    currentPart = 4;
                }
                break;
            case 3:
                if(isNewData){
                    currentPart = 4;
                }else {
                    currentPart = 2;
                }
                break;
            case 4:
                currentPart = 5;
                break;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("部位" + "+").append(currentPart);
    }

    /**
     * pagetoFacePart must run first, because setTitleInfo and setRightLabel both read currentPart.
     */
    private void partChanged() {
        pagetoFacePart();
        setTitleInfo();
        setRightLabel();

        StringBuilder sb = new StringBuilder();
        sb.append(TAG).append(" -> ").append("partChanged").append(" -> ").append(" : ").append(currentPart);
    }

    /**
     * Inverse of pagetoFacePart. For example, old-data part 2 goes to page 3; an unknown part
     * leaves the page as it is. Passing false jumps without animation.
     */
    private void selectVpPos() {
        if(isNewData){
            switch (currentPart) {
                case 1:
                    vp.setCurrentItem(0, false);
                    break;
                case 2:
                    vp.setCurrentItem(1, false);
                    break;
                case 3:
                    vp.setCurrentItem(2, false);
                    break;
                case 4:
                    vp.setCurrentItem(3, false);
                    break;
                case 5:
                    vp.setCurrentItem(4, false);
                    break;
            }
        }else {
            switch (currentPart) {
                case 1:
                    vp.setCurrentItem(0, false);
                    break;
                case 3:
                    vp.setCurrentItem(1, false);
                    break;
                case 4:
                    vp.setCurrentItem(2, false);
                    break;
                case 2:
                    vp.setCurrentItem(3, false);
                    break;
                case 5:
                    vp.setCurrentItem(4, false);
                    break;
            }
        }

    }

    /**
     * Clears every tab and selects the one matching dimension. An unknown code returns before any
     * image is loaded.
     */
    private void setDimension() {
        tvWater.setSelected(false);
        tvOil.setSelected(false);
        tvSensitive.setSelected(false);
        tvPore.setSelected(false);
        tvElastic.setSelected(false);
        tvWhiteness.setSelected(false);
        tvSmoothness.setSelected(false);
        tvCompactness.setSelected(false);

        switch (dimension) {
            case 1:
                tvWater.setSelected(true);
                break;
            case 2:
                tvOil.setSelected(true);
                break;
            case 3:
                tvSensitive.setSelected(true);
                break;
            case 4:
                tvPore.setSelected(true);
                break;
            case 5:
                tvElastic.setSelected(true);
                break;
            case 23:
                tvWhiteness.setSelected(true);
                break;
            case 21:
                tvSmoothness.setSelected(true);
                break;
            case 22:
                tvCompactness.setSelected(true);
                break;
            default:
                return;
        }

        // Thumbnails come first; setSampleThumbImgs also refreshes the level marker through
        // setRightLabel.
        setSampleThumbImgs();
        setLargeSampleImg();
    }


    /**
     * The spinner is shown before the request and hidden in both listener callbacks. Returning
     * false leaves Glide's normal handling in place, which sets the image or the error
     * placeholder.
     */
    private void setLargeSampleImg() {
        String msg = TAG + " -> " + "setLargeSampleImg" + " -> " + "lightSourceType" + " :\t" + lightSourceType + "\t" + "dimension" + " : " + dimension + "\t" + "selectedLevel" + " : " + selectedLevel;

        String url = getSampleImg(selectedLevel).getImageUrlLarge();
        proRight.setVisibility(View.VISIBLE);
        GlideUtil.loadWithErrorAndListener(AnalyticalResultCompareActivityV2.this, ivRight, url, R.color.sample_placeholder, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                proRight.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                proRight.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * Switches every fragment to the standard or polarized photo, then resyncs the pager to
     * currentPart.
     */
    private void setOriginalImg() {
        String msg = TAG + " -> " + "setOriginalImg" + " -> " + "lightSourceType" + " :\t" + lightSourceType + "\t" + "dimension" + " : " + dimension + "\t" + "selectedLevel" + " : " + selectedLevel;

        for (int i = 0; i < fragments.size(); i++) {
            AnalysisResultPicFragment fragment = fragments.get(i);
            if (lightSourceType == 1) {
                fragment.setStandardPic();

            } else {
                fragment.setPolarized();
            }

        }
        selectVpPos();
    }

    /**
     * Hides all five markers, then reads the current part's level for the current dimension.
     * Result level n (1..5) shows marker n-1, so the markers line up with sample levels 0..4.
     * Example: dimension 2 with a level of 3 shows tvGradeSelected2. Any other level, including -1
     * for an unmatched dimension, shows no marker but is still passed to gradeViewV003.
     */
    private void setRightLabel() {
        tvGradeSelected0.setVisibility(View.GONE);
        tvGradeSelected1.setVisibility(View.GONE);
        tvGradeSelected2.setVisibility(View.GONE);
        tvGradeSelected3.setVisibility(View.GONE);
        tvGradeSelected4.setVisibility(View.GONE);

        AnalyticalResultPicBean analyticalResultPicBean = resultPicMap.get(currentPart);
        int level = -1;
        switch (dimension) { // 1 - moisture ,2 - Oil , 3 - Sensitivity ,4 - Pore ,5 - Elastic 21 - Smoothness 22 - Compactness 23 - Whiteness
            case 1:
                level = analyticalResultPicBean.getGanZhaoDu().getLevel();
                break;
            case 2:
                level = analyticalResultPicBean.getFuZhi().getLevel();
                break;
            case 3:
                level = analyticalResultPicBean.getMinGan().getLevel();
                break;
            case 4:
                level = analyticalResultPicBean.getMaoKong().getLevel();
                break;
            case 21:
                level = analyticalResultPicBean.getGuanghua().getLevel();
                break;
            case 22:
                level = analyticalResultPicBean.getJinzhi().getLevel();
                break;
            case 23:
                level = analyticalResultPicBean.getBaixi().getLevel();
                break;
            case 5:
                level = analyticalResultPicBean.getTanXing().getLevel();
                break;
        }

        if (level == 1) {
            tvGradeSelected0.setVisibility(View.VISIBLE);
        } else if (level == 2) {
            tvGradeSelected1.setVisibility(View.VISIBLE);
        } else if (level == 3) {
            tvGradeSelected2.setVisibility(View.VISIBLE);
        } else if (level == 4) {
            tvGradeSelected3.setVisibility(View.VISIBLE);
        } else if (level == 5) {
            tvGradeSelected4.setVisibility(View.VISIBLE);
        }

        gradeViewV003.setGrade(level, 5);
    }

    /**
     * Loads the five thumbnails for sample levels 0..4, each with its own spinner, and captions
     * them with level_about. getSampleImg runs twice per level, once for the URL and once for the
     * caption.
     */
    private void setSampleThumbImgs() {
        String msg = TAG + " -> " + "setLargeSampleImg" + " -> " + "lightSourceType" + " :\t" + lightSourceType + "\t" + "dimension" + " : " + dimension + "\t" + "selectedLevel" + " : " + selectedLevel;

        String url = getSampleImg(0).getImageUrlSmall();
        pro0.setVisibility(View.VISIBLE);
        GlideUtil.loadWithErrorAndListener(AnalyticalResultCompareActivityV2.this, ivGrade0, url, R.color.sample_placeholder, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                pro0.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                pro0.setVisibility(View.GONE);
                return false;
            }
        });
        tvGrade0.setText(getSampleImg(0).level_about);

        url = getSampleImg(1).getImageUrlSmall();
        pro1.setVisibility(View.VISIBLE);
        GlideUtil.loadWithErrorAndListener(AnalyticalResultCompareActivityV2.this, ivGrade1, url, R.color.sample_placeholder, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                pro1.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                pro1.setVisibility(View.GONE);
                return false;
            }
        });
        tvGrade1.setText(getSampleImg(1).level_about);

        url = getSampleImg(2).getImageUrlSmall();
        pro2.setVisibility(View.VISIBLE);
        GlideUtil.loadWithErrorAndListener(AnalyticalResultCompareActivityV2.this, ivGrade2, url, R.color.sample_placeholder, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                pro2.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                pro2.setVisibility(View.GONE);
                return false;
            }
        });
        tvGrade2.setText(getSampleImg(2).level_about);

        url = getSampleImg(3).getImageUrlSmall();
        pro3.setVisibility(View.VISIBLE);
        GlideUtil.loadWithErrorAndListener(AnalyticalResultCompareActivityV2.this, ivGrade3, url, R.color.sample_placeholder, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                pro3.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                pro3.setVisibility(View.GONE);
                return false;
            }
        });
        tvGrade3.setText(getSampleImg(3).level_about);

        url = getSampleImg(4).getImageUrlSmall();
        pro4.setVisibility(View.VISIBLE);
        GlideUtil.loadWithErrorAndListener(AnalyticalResultCompareActivityV2.this, ivGrade4, url, R.color.sample_placeholder, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                pro4.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                pro4.setVisibility(View.GONE);
                return false;
            }
        });
        tvGrade4.setText(getSampleImg(4).level_about);

        // The marker depends on dimension too, so it is redrawn along with the thumbnails.
        setRightLabel();
    }

    /**
     * 刷新标题累加信息
     */
    private void setTitleInfo() {
        // Example: selectPage 2 shows "3/5  " followed by the name of currentPart's photo.
        setBaseTitleBarLayoutRightText((selectPage + 1) + "/5" + "  " + resultPicMap.get(currentPart).getPhotoBean().name);
    }

    /**
     * Runs from onCreate after the extras are read, since the title and tab visibility use
     * resultPicMap.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutBack(view -> {
            onBackPressed();
        });
        setTitleInfo();

        tvTip = findViewById(R.id.tv_tip);
        ivTipClose = findViewById(R.id.iv_tip_close);


        vTip = findViewById(R.id.v_tip);
        tvWater = findViewById(R.id.tv_water); //分析结果图对比-水分按钮
        tvOil = findViewById(R.id.tv_oil); //分析结果图对比-油脂按钮
        tvSensitive = findViewById(R.id.tv_sensitive); //分析结果图对比-敏感按钮
        tvPore = findViewById(R.id.tv_pore); //分析结果图对比-毛孔按钮
        tvElastic = findViewById(R.id.tv_elastic); //分析结果图对比-弹性按钮
        tvWhiteness = findViewById(R.id.tv_whiteness); //分析结果图对比-白皙按钮
        tvSmoothness = findViewById(R.id.tv_smoothness); //分析结果图对比-光滑按钮
        tvCompactness = findViewById(R.id.tv_compactness); //分析结果图对比-紧致按钮

        if (hideElastic) {
            tvElastic.setVisibility(View.GONE);
        }

        // Let the dimension tab row take the width of its content
        HorizontalScrollView view = findViewById(R.id.hsv_dimension);
        // The cast requires the scroll view's parent layout params to be FrameLayout params.
        FrameLayout.LayoutParams parmsFrameLayout = (FrameLayout.LayoutParams) view.getLayoutParams();
        parmsFrameLayout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(parmsFrameLayout);

        // If any of the three extra results for part 1 is missing, all three tabs are hidden
        // together, and the pore tab gets its own background.
        if (resultPicMap.get(1).getBaixi() == null || resultPicMap.get(1).getGuanghua() == null || resultPicMap.get(1).getJinzhi() == null) {
            tvWhiteness.setVisibility(View.GONE);
            tvSmoothness.setVisibility(View.GONE);
            tvCompactness.setVisibility(View.GONE);
            tvPore.setBackground(getDrawable(R.drawable.bg_pore_tab));
        }


        proRight = findViewById(R.id.pro_right);
        ivRight = findViewById(R.id.iv_right);
        ivGrade0 = findViewById(R.id.iv_grade0);
        ivGrade1 = findViewById(R.id.iv_grade1);
        ivGrade2 = findViewById(R.id.iv_grade2);
        ivGrade3 = findViewById(R.id.iv_grade3);
        ivGrade4 = findViewById(R.id.iv_grade4);


        tvGrade0 = findViewById(R.id.tv_grade0);
        tvGrade1 = findViewById(R.id.tv_grade1);
        tvGrade2 = findViewById(R.id.tv_grade2);
        tvGrade3 = findViewById(R.id.tv_grade3);
        tvGrade4 = findViewById(R.id.tv_grade4);

        gradeViewV003 = findViewById(R.id.grade_view_v003);

        pro0 = findViewById(R.id.pro0);
        pro1 = findViewById(R.id.pro1);
        pro2 = findViewById(R.id.pro2);
        pro3 = findViewById(R.id.pro3);
        pro4 = findViewById(R.id.pro4);

        tvGradeSelected0 = findViewById(R.id.tv_grade_selected0); //测试结果图-程度分析-程度级别: 0-0
        tvGradeSelected1 = findViewById(R.id.tv_grade_selected1);
        tvGradeSelected2 = findViewById(R.id.tv_grade_selected2);
        tvGradeSelected3 = findViewById(R.id.tv_grade_selected3);
        tvGradeSelected4 = findViewById(R.id.tv_grade_selected4); //程度级别: 0-4

        tvMuscleStandard = findViewById(R.id.tv_muscle_standard); //测试结果图-程度分析-标准光源
        tvMusclePolarized = findViewById(R.id.tv_muscle_polarized); //测试结果图-程度分析-偏振光源

        vPrevious = findViewById(R.id.v_previous); //测试结果图-程度分析-上一张
        vNext = findViewById(R.id.v_next); //测试结果图-程度分析-下一张

        // The pager is built before the light-source handlers, whose clicks walk the fragments
        // list.
        initViewPager();
        initLightSourceChange();
    }


    /**
     * Extras: "position" (page), "current_part", "serialmodel" (results),
     * "serial_model_sample_images", "is_new_test_data", "is_hide_elastic" and, for new data,
     * "color_level_hash".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytical_result_compare_v2);

        hideElastic = getIntent().getBooleanExtra("is_hide_elastic", false);
        selectPage = getIntent().getIntExtra("position", 0);
        currentPart = getIntent().getIntExtra("current_part", 1);
        resultPicMap = (HashMap<Integer, AnalyticalResultPicBean>) getIntent().getSerializableExtra("serialmodel");
        sampleImgList = (List<CompareImageBean>) getIntent().getSerializableExtra("serial_model_sample_images");
        isNewData = getIntent().getBooleanExtra("is_new_test_data", false);
        // Every lookup depends on sample images, so with none the screen shows a message and
        // closes before any view is built.
        if(ListUtil.isEmpty(sampleImgList)){
            ShortToast.showLongRes(R.string.sample_images_empty);
            finish();
            return;
        }

        // Read before the overseas override, so it stays null for overseas data that arrived
        // without the flag.
        if (isNewData) {
            colorLevelHash = (HashMap<Integer, Integer>) getIntent().getSerializableExtra("color_level_hash");
        }
        // Overseas uses the new-data page order; getNewSampleData still fetches remotely only in
        // China.
        if(CountryConfig.Config.isOverseas()){
            isNewData = true;
        }
        // initView must come first, because initData wires and redraws the views it binds.
        initView(true);
        initData();
    }
}
