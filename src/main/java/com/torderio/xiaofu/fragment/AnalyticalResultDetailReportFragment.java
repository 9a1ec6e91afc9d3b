/*
 * Shows the summary report tab of a skin analysis result. onCreateView takes the result object
 * from the host activity, loads five face-region photos, fills skin age and type, and builds five
 * graded rows: water, oil, sensitive, pore and elastic. The order of setup matters: setPhotos
 * builds the 5x5 standard and polarized comparison grids, and analyticalGrade later writes into
 * them through ComparePart, so photos must be set up before grades. Sample comparison images come
 * from a preference cache, or from a network fetch that fills the cache when the cache is empty.
 * Tapping a row or a photo packs the shared lists into a Bundle and opens a detail or picture
 * activity.
 */
package com.torderio.xiaofu.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalDetailActivity;
import com.torderio.xiaofu.activity.AnalyticalResultPictureActivity;
import com.torderio.xiaofu.activity.AnalyticalResultV002Activity;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AnalyticalDemisionBean;
import com.torderio.xiaofu.bean.AnalyticalDistinguishDataBean;
import com.torderio.xiaofu.bean.AnalyticalDistinguishPhotoBean;
import com.torderio.xiaofu.bean.AnalyticalDistinguishResultBean;
import com.torderio.xiaofu.bean.AnalyticalPhotoBean;
import com.torderio.xiaofu.bean.AnalyticalResultBean;
import com.torderio.xiaofu.bean.AppBean;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.util.LevelColorUtil;
import com.torderio.xiaofu.view.AnalyticalResultGradeView;
import com.torderio.xiaofu.view.AnalyticalResultSkinAgeView;
import com.torderio.xiaofu.view.AnalyticalResultSkinColorView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import storage.PreferenceStore;
import app.constants.ListCacheKeys;

/**
 * @ Description 分析结果--总结报告
 */
@NBSInstrumented
public class AnalyticalResultDetailReportFragment extends BaseFragment implements View.OnClickListener {

    private final static String TAG = "AnalyticalResultDetailR";
    public NBSTraceUnit _nbs_trace;

    AnalyticalResultGradeView  argvWater, argvSensitive, argvPore, argvElastic;
    TextView                   tvSkinType, tvWater, tvSensitive, tvPore, tvElastic,
                               tvSkinColor, tvOilT, tvOilU;
    AnalyticalResultSkinAgeView arsavSkinAge;
    AnalyticalResultSkinColorView arscvSkinColor;
    /**
     * Five photo slots, indexed 0 forehead, 1 left face, 2 right face, 3 nose and 4 chin.
     * setPhotos rebuilds them on each call, and showPicture passes the whole list to the picture
     * screen.
     */
    ArrayList<AnalyticalPhotoBean>     analyticalPhotoBeans;
    /**
     * Five summary entries that analyticalGrade builds and onClick sends to the detail screen as
     * "serialmodel". The list is created here so it is never null, but it holds entries only after
     * setGradeValue has run.
     */
    ArrayList<AnalyticalDemisionBean>  analyticalDemisionBeans = new ArrayList<>();
    /**
     * The outer index is the dimension row (0 water through 4 elastic), and each row holds five
     * placeholder beans. setPhotos creates this grid, and it must exist before ComparePart or
     * setCompareImageBean index into it.
     */
    ArrayList<ArrayList<CompareImageBean>> compareImageStandardBeans;
    /**
     * Same 5x5 shape as the standard grid, filled from sample images whose types is 2.
     */
    ArrayList<ArrayList<CompareImageBean>> compareImagePolarizedBeans;
    LinearLayout               llPore, llElastic;
    ProgressBar proForeHead, proLeftFace, proRightFace, proNose, proChin;
    /**
     * Result object taken from the host activity in onCreateView. Every fill method reads it, so
     * it must be set before any of them runs.
     */
    private AnalyticalResultBean       analyticalResultBean;
    ImageView       ivForehead, ivLeftFace, ivRightFace, ivNose, ivChin;
    /**
     * Read from app info in setGradeValue. A value of 0 shows the pore row, any other value hides
     * it, and missing app info counts as 0.
     */
    int isShowPore;
    /**
     * Same rule as isShowPore, applied to the elastic row.
     */
    int isShowElastic;

    /**
     * Copies one face position's raw per-dimension levels into the part field of column index in
     * both grids; rows 0 to 4 are water, oil, sensitive, pore and elastic. Unlike analyticalGrade,
     * it applies no 4 - level inversion. The index comes from the position switch in
     * analyticalGrade (0 forehead to 4 chin), and each row has five beans from
     * getCompareImageBeans, so indices 0 to 4 are in range. The grids must already be built by
     * setPhotos, or the first get throws NullPointerException.
     */
    private void ComparePart(AnalyticalDistinguishDataBean analyticalDistinguishDataBean, int index) {
        compareImageStandardBeans.get(0).get(index).part = analyticalDistinguishDataBean.water.level;
        compareImagePolarizedBeans.get(0).get(index).part = analyticalDistinguishDataBean.water.level;
        compareImageStandardBeans.get(1).get(index).part = analyticalDistinguishDataBean.oil.level;
        compareImagePolarizedBeans.get(1).get(index).part = analyticalDistinguishDataBean.oil.level;
        compareImageStandardBeans.get(2).get(index).part = analyticalDistinguishDataBean.sensitive.level;
        compareImagePolarizedBeans.get(2).get(index).part = analyticalDistinguishDataBean.sensitive.level;
        compareImageStandardBeans.get(3).get(index).part = analyticalDistinguishDataBean.pore.level;
        compareImagePolarizedBeans.get(3).get(index).part = analyticalDistinguishDataBean.pore.level;
        compareImageStandardBeans.get(4).get(index).part = analyticalDistinguishDataBean.elastic.level;
        compareImagePolarizedBeans.get(4).get(index).part = analyticalDistinguishDataBean.elastic.level;

    }

    /**
     * Fills the five summary entries: 0 water, 1 oil, 2 sensitive, 3 pore, 4 elastic. Each call
     * clears the list and adds five fresh entries. Only indices 0 to 4 are read or written here.
     */
    private void analyticalGrade() {
        // Clearing first keeps a repeat call from appending a second set. The five fresh beans
        // keep their default field values for any dimension or position the server omits.
        analyticalDemisionBeans.clear();
        analyticalDemisionBeans.add(new AnalyticalDemisionBean());
        analyticalDemisionBeans.add(new AnalyticalDemisionBean());
        analyticalDemisionBeans.add(new AnalyticalDemisionBean());
        analyticalDemisionBeans.add(new AnalyticalDemisionBean());
        analyticalDemisionBeans.add(new AnalyticalDemisionBean());
        // The oil entry (index 1) also carries the T-zone and U-zone values and colours, read
        // straight from the result object. setGradeValue shows them in two separate labels.
        analyticalDemisionBeans.get(1).tlevel = analyticalResultBean.tlevel;
        analyticalDemisionBeans.get(1).ulevel = analyticalResultBean.ulevel;
        analyticalDemisionBeans.get(1).t = analyticalResultBean.t;
        analyticalDemisionBeans.get(1).u = analyticalResultBean.u;
        analyticalDemisionBeans.get(1).tColor = analyticalResultBean.tColor;
        analyticalDemisionBeans.get(1).uColor = analyticalResultBean.uColor;
        // Only the pore entry keeps poreItem.
        analyticalDemisionBeans.get(3).poreItem = analyticalResultBean.poreItem;

        // A null distinguishResultList throws NullPointerException here. An empty one leaves all
        // five entries at their defaults, apart from the oil and pore extras set above.
        int number =  analyticalResultBean.distinguishResultList.length;
        for (int i = 0; i < number; i++) {
            AnalyticalDistinguishResultBean analyticalDistinguishResultBean = analyticalResultBean.distinguishResultList[i];
            // Dimensions 1 to 5 select entries 0 to 4, and other values are skipped. If a
            // dimension repeats, the later item overwrites the earlier one, because the loop keeps
            // the last match.
            switch (analyticalDistinguishResultBean.dimension) {
                case 1:
                    analyticalDemisionBeans.get(0).dimension = analyticalDistinguishResultBean.dimension;
                    analyticalDemisionBeans.get(0).dimensionDesc = analyticalDistinguishResultBean.dimensionDesc;
                    // Levels are stored inverted as 4 - level: a server level of 1 becomes 3, and
                    // 4 becomes 0. getBgByLevel and the grade views receive this inverted number.
                    analyticalDemisionBeans.get(0).level = 4 - analyticalDistinguishResultBean.level;
                    analyticalDemisionBeans.get(0).levelAbout = analyticalDistinguishResultBean.levelAbout;
                    analyticalDemisionBeans.get(0).remark = analyticalDistinguishResultBean.remark;
                    break;
                case 2:
                    analyticalDemisionBeans.get(1).dimension = analyticalDistinguishResultBean.dimension;
                    analyticalDemisionBeans.get(1).dimensionDesc = analyticalDistinguishResultBean.dimensionDesc;
                    // Oil is the only dimension kept as the server sends it, with no inversion.
                    analyticalDemisionBeans.get(1).level = analyticalDistinguishResultBean.level;
                    analyticalDemisionBeans.get(1).levelAbout = analyticalDistinguishResultBean.levelAbout;
                    analyticalDemisionBeans.get(1).remark = analyticalDistinguishResultBean.remark;
                    break;
                case 3:
                    analyticalDemisionBeans.get(2).dimension = analyticalDistinguishResultBean.dimension;
                    analyticalDemisionBeans.get(2).dimensionDesc = analyticalDistinguishResultBean.dimensionDesc;
                    analyticalDemisionBeans.get(2).level = 4 - analyticalDistinguishResultBean.level;
                    analyticalDemisionBeans.get(2).levelAbout = analyticalDistinguishResultBean.levelAbout;
                    analyticalDemisionBeans.get(2).remark = analyticalDistinguishResultBean.remark;

                    break;
                case 4:
                    analyticalDemisionBeans.get(3).dimension = analyticalDistinguishResultBean.dimension;
                    analyticalDemisionBeans.get(3).dimensionDesc = analyticalDistinguishResultBean.dimensionDesc;
                    analyticalDemisionBeans.get(3).level = 4 - analyticalDistinguishResultBean.level;
                    analyticalDemisionBeans.get(3).levelAbout = analyticalDistinguishResultBean.levelAbout;
                    analyticalDemisionBeans.get(3).remark = analyticalDistinguishResultBean.remark;
                    break;
                case 5:

                    analyticalDemisionBeans.get(4).dimension = analyticalDistinguishResultBean.dimension;
                    analyticalDemisionBeans.get(4).dimensionDesc = analyticalDistinguishResultBean.dimensionDesc;
                    analyticalDemisionBeans.get(4).level = 4 - analyticalDistinguishResultBean.level;
                    analyticalDemisionBeans.get(4).levelAbout = analyticalDistinguishResultBean.levelAbout;
                    analyticalDemisionBeans.get(4).remark = analyticalDistinguishResultBean.remark;
                    break;
                default:
                    break;
            }
        }
        // Positions 1 to 5 fill the forehead, left face, right face, nose or chin fields of all
        // five entries, then call ComparePart with column 0 to 4. Other positions are skipped, and
        // a repeated position overwrites the earlier one.
        int analyticalDistinguishDataBeanlength = analyticalResultBean.distinguishDataList.length;
        for (int i = 0; i < analyticalDistinguishDataBeanlength; i++) {
            AnalyticalDistinguishDataBean analyticalDistinguishDataBean = analyticalResultBean.distinguishDataList[i];
            switch (analyticalDistinguishDataBean.position) {
                case 1:
                    analyticalDemisionBeans.get(0).forehead_levelAbout = analyticalDistinguishDataBean.water.levelAbout;
                    analyticalDemisionBeans.get(1).forehead_levelAbout = analyticalDistinguishDataBean.oil.levelAbout;
                    analyticalDemisionBeans.get(2).forehead_levelAbout = analyticalDistinguishDataBean.sensitive.levelAbout;
                    analyticalDemisionBeans.get(3).forehead_levelAbout = analyticalDistinguishDataBean.pore.levelAbout;
                    analyticalDemisionBeans.get(4).forehead_levelAbout = analyticalDistinguishDataBean.elastic.levelAbout;
                    // Same inversion rule as the summary levels: water, sensitive, pore and
                    // elastic become 4 - level, while oil keeps its raw value. For example, a
                    // water level of 0 is stored as 4. The levelAbout texts are copied unchanged.
                    analyticalDemisionBeans.get(0).forehead_level = 4-analyticalDistinguishDataBean.water.level;
                    analyticalDemisionBeans.get(1).forehead_level = analyticalDistinguishDataBean.oil.level;
                    analyticalDemisionBeans.get(2).forehead_level = 4-analyticalDistinguishDataBean.sensitive.level;
                    analyticalDemisionBeans.get(3).forehead_level = 4-analyticalDistinguishDataBean.pore.level;
                    analyticalDemisionBeans.get(4).forehead_level = 4-analyticalDistinguishDataBean.elastic.level;
                    // ComparePart indexes into the comparison grids, which is why onCreateView
                    // runs setPhotos before initGrade.
                    ComparePart(analyticalDistinguishDataBean, 0);
                    break;
                case 2:
                    analyticalDemisionBeans.get(0).leftFace_levelAbout = analyticalDistinguishDataBean.water.levelAbout;
                    analyticalDemisionBeans.get(1).leftFace_levelAbout = analyticalDistinguishDataBean.oil.levelAbout;
                    analyticalDemisionBeans.get(2).leftFace_levelAbout = analyticalDistinguishDataBean.sensitive.levelAbout;
                    analyticalDemisionBeans.get(3).leftFace_levelAbout = analyticalDistinguishDataBean.pore.levelAbout;
                    analyticalDemisionBeans.get(4).leftFace_levelAbout = analyticalDistinguishDataBean.elastic.levelAbout;
                    analyticalDemisionBeans.get(0).leftFace_level = 4-analyticalDistinguishDataBean.water.level;
                    analyticalDemisionBeans.get(1).leftFace_level = analyticalDistinguishDataBean.oil.level;
                    analyticalDemisionBeans.get(2).leftFace_level = 4-analyticalDistinguishDataBean.sensitive.level;
                    analyticalDemisionBeans.get(3).leftFace_level = 4-analyticalDistinguishDataBean.pore.level;
                    analyticalDemisionBeans.get(4).leftFace_level = 4-analyticalDistinguishDataBean.elastic.level;
                    ComparePart(analyticalDistinguishDataBean, 1);
                    break;
                case 3:
                    analyticalDemisionBeans.get(0).rightFace_levelAbout = analyticalDistinguishDataBean.water.levelAbout;
                    analyticalDemisionBeans.get(1).rightFace_levelAbout = analyticalDistinguishDataBean.oil.levelAbout;
                    analyticalDemisionBeans.get(2).rightFace_levelAbout = analyticalDistinguishDataBean.sensitive.levelAbout;
                    analyticalDemisionBeans.get(3).rightFace_levelAbout = analyticalDistinguishDataBean.pore.levelAbout;
                    analyticalDemisionBeans.get(4).rightFace_levelAbout = analyticalDistinguishDataBean.elastic.levelAbout;
                    analyticalDemisionBeans.get(0).rightFace_level = 4-analyticalDistinguishDataBean.water.level;
                    analyticalDemisionBeans.get(1).rightFace_level = analyticalDistinguishDataBean.oil.level;
                    analyticalDemisionBeans.get(2).rightFace_level = 4-analyticalDistinguishDataBean.sensitive.level;
                    analyticalDemisionBeans.get(3).rightFace_level = 4-analyticalDistinguishDataBean.pore.level;
                    analyticalDemisionBeans.get(4).rightFace_level = 4-analyticalDistinguishDataBean.elastic.level;
                    ComparePart(analyticalDistinguishDataBean, 2);
                    break;
                case 4:
                    analyticalDemisionBeans.get(0).nose_levelAbout = analyticalDistinguishDataBean.water.levelAbout;
                    analyticalDemisionBeans.get(1).nose_levelAbout = analyticalDistinguishDataBean.oil.levelAbout;
                    analyticalDemisionBeans.get(2).nose_levelAbout = analyticalDistinguishDataBean.sensitive.levelAbout;
                    analyticalDemisionBeans.get(3).nose_levelAbout = analyticalDistinguishDataBean.pore.levelAbout;
                    analyticalDemisionBeans.get(4).nose_levelAbout = analyticalDistinguishDataBean.elastic.levelAbout;
                    analyticalDemisionBeans.get(0).nose_level = 4-analyticalDistinguishDataBean.water.level;
                    analyticalDemisionBeans.get(1).nose_level = analyticalDistinguishDataBean.oil.level;
                    analyticalDemisionBeans.get(2).nose_level = 4-analyticalDistinguishDataBean.sensitive.level;
                    analyticalDemisionBeans.get(3).nose_level = 4-analyticalDistinguishDataBean.pore.level;
                    analyticalDemisionBeans.get(4).nose_level = 4-analyticalDistinguishDataBean.elastic.level;
                    ComparePart(analyticalDistinguishDataBean, 3);
                    break;
                case 5:
                    // The chin fields hold position 5 data. Case 5 then reaches default, which only
                    // breaks.
                    analyticalDemisionBeans.get(0).chin_levelAbout = analyticalDistinguishDataBean.water.levelAbout;
                    analyticalDemisionBeans.get(1).chin_levelAbout = analyticalDistinguishDataBean.oil.levelAbout;
                    analyticalDemisionBeans.get(2).chin_levelAbout = analyticalDistinguishDataBean.sensitive.levelAbout;
                    analyticalDemisionBeans.get(3).chin_levelAbout = analyticalDistinguishDataBean.pore.levelAbout;
                    analyticalDemisionBeans.get(4).chin_levelAbout = analyticalDistinguishDataBean.elastic.levelAbout;
                    analyticalDemisionBeans.get(0).chin_level = 4-analyticalDistinguishDataBean.water.level;
                    analyticalDemisionBeans.get(1).chin_level = analyticalDistinguishDataBean.oil.level;
                    analyticalDemisionBeans.get(2).chin_level = 4-analyticalDistinguishDataBean.sensitive.level;
                    analyticalDemisionBeans.get(3).chin_level = 4-analyticalDistinguishDataBean.pore.level;
                    analyticalDemisionBeans.get(4).chin_level = 4-analyticalDistinguishDataBean.elastic.level;
                    ComparePart(analyticalDistinguishDataBean, 4);
                default:
                    break;
            }
        }
    }

    /**
     * Builds a rounded background whose fill colour comes from LevelColorUtil for the given level.
     * The callers in this class pass the inverted level from analyticalDemisionBeans. A large
     * radius of 99 pixels gives the label fully rounded ends.
     */
    public static GradientDrawable getBgByLevel(Context context, int level) {
        int color = LevelColorUtil.getLevelBackgroundColor(context, level);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(99);
        drawable.setColor(color);
        return drawable;
    }

    @NonNull
    private ArrayList<CompareImageBean> getCompareImageBeans() {
        ArrayList<CompareImageBean> compareImageBeans = new ArrayList<>();
        CompareImageBean compareImageBean = new CompareImageBean();
        CompareImageBean compareImageBean2 = new CompareImageBean();
        CompareImageBean compareImageBean3 = new CompareImageBean();
        CompareImageBean compareImageBean4 = new CompareImageBean();
        CompareImageBean compareImageBean5 = new CompareImageBean();
        compareImageBeans.add(compareImageBean);
        compareImageBeans.add(compareImageBean2);
        compareImageBeans.add(compareImageBean3);
        compareImageBeans.add(compareImageBean4);
        compareImageBeans.add(compareImageBean5);
        return compareImageBeans;
    }


    /**
     * Fills a rounded background with a colour string taken from the result object; a null or
     * empty string falls back to "#000000". Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse, and nothing here catches it.
     */
    public static GradientDrawable getOilBgByLevel(String color) {
        if (TextUtils.isEmpty(color)) {
            color = "#000000";
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(99);
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /**
     * Routes each sample image by its dimension, 1 to 5, into grid row 0 to 4 through
     * setCompareImageBean; other dimensions are dropped. setPhotos calls it directly on a cache
     * hit, and the network callback calls it after a fetch.
     */
    private void handleSampleImageList(List<CompareImageBean> compareImageBeanList) {
        int sampleImageSize = compareImageBeanList.size();
        for (int i = 0; i < sampleImageSize; i++) {
            CompareImageBean compareImageBean = compareImageBeanList.get(i);
            switch (compareImageBean.dimension) {
                case 1:
                    setCompareImageBean(compareImageBean, 0);
                    break;
                case 2:
                    setCompareImageBean(compareImageBean, 1);
                    break;
                case 3:
                    setCompareImageBean(compareImageBean, 2);
                    break;
                case 4:
                    setCompareImageBean(compareImageBean, 3);
                    break;
                case 5:
                    setCompareImageBean(compareImageBean, 4);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds the grade row views, then fills them through setGradeValue. That step needs
     * analyticalResultBean loaded and the comparison grids already built by setPhotos.
     */
    private void initGrade(View rootView) {

        argvWater = (AnalyticalResultGradeView) rootView.findViewById(R.id.analytical_result_grade_water_argv);
        argvSensitive = (AnalyticalResultGradeView) rootView.findViewById(R.id.analytical_result_grade_sensitive_argv);
        argvPore = (AnalyticalResultGradeView) rootView.findViewById(R.id.analytical_result_grade_pore_argv);
        argvElastic = (AnalyticalResultGradeView) rootView.findViewById(R.id.analytical_result_grade_elastic_argv);

        tvWater = (TextView) rootView.findViewById(R.id.analytical_result_grade_water_tv);
        tvOilT = (TextView) rootView.findViewById(R.id.analytical_result_grade_oil_t_tv);
        tvOilU = (TextView) rootView.findViewById(R.id.analytical_result_grade_oil_u_tv);
        tvSensitive = (TextView) rootView.findViewById(R.id.analytical_result_grade_sensitive_tv);
        tvPore = (TextView) rootView.findViewById(R.id.analytical_result_grade_pore_tv);
        tvElastic = (TextView) rootView.findViewById(R.id.analytical_result_grade_elastic_tv);
        tvSkinColor = (TextView) rootView.findViewById(R.id.analytical_result_grade_skin_color_tv);

        arscvSkinColor = rootView.findViewById(R.id.analytical_result_grade_skin_color_arscv);

        llPore = (LinearLayout) rootView.findViewById(R.id.analytical_result_grade_pore_ll);
        llElastic = (LinearLayout) rootView.findViewById(R.id.analytical_result_grade_elastic_ll);

        setGradeValue();

    }

    /**
     * Binds the five progress bars that stay visible over the face photos until each image load
     * reports success or failure.
     */
    private void initView(View rootView) {
        proForeHead = rootView.findViewById(R.id.pro_forehead);
        proLeftFace = rootView.findViewById(R.id.pro_left_face);
        proRightFace = rootView.findViewById(R.id.pro_right_face);
        proNose = rootView.findViewById(R.id.pro_nose);
        proChin = rootView.findViewById(R.id.pro_chin);
    }

    /**
     * All five grade rows share this fragment's onClick, which tells them apart by view id.
     */
    private void setClickListener(View rootView) {
        rootView.findViewById(R.id.analytical_result_grade_water_ll).setOnClickListener(this);
        rootView.findViewById(R.id.analytical_result_grade_oil_ll).setOnClickListener(this);
        rootView.findViewById(R.id.analytical_result_grade_sensitive_ll).setOnClickListener(this);
        rootView.findViewById(R.id.analytical_result_grade_pore_ll).setOnClickListener(this);
        rootView.findViewById(R.id.analytical_result_grade_elastic_ll).setOnClickListener(this);
    }


    /**
     * Places a sample bean from the server or cache into one cell of a comparison grid. The row is
     * position and the column is the bean's own level.
     */
    private void setCompareImageBean(CompareImageBean compareImageBean, int position) {
        CompareImageBean compareImageEdited = new CompareImageBean();
        compareImageEdited.dimension = compareImageBean.dimension;
        compareImageEdited.level = compareImageBean.level;
        compareImageEdited.level_about = compareImageBean.level_about;
        compareImageEdited.types = compareImageBean.types;
        compareImageEdited.image_url = compareImageBean.image_url;
        // Each row has exactly five cells, so only levels 0 to 4 fit. A level of 5 or -1 returns
        // here instead of letting set throw IndexOutOfBoundsException.
        if (compareImageBean.level >= 5 || compareImageBean.level < 0) {
            return;
        }

        // A types of 1 goes to the standard grid and 2 goes to the polarized grid; any other value
        // is dropped. The incoming bean itself replaces the placeholder in that cell.
        if (compareImageBean.types == 1) {
            compareImageStandardBeans.get(position).set(compareImageBean.level, compareImageBean);
        } else if (compareImageBean.types == 2) {
            compareImagePolarizedBeans.get(position).set(compareImageBean.level, compareImageBean);
        }

    }

    /**
     * Runs analyticalGrade first, so the list holds five filled entries before the get(0) to
     * get(4) calls below.
     */
    private void setGradeValue() {
        analyticalGrade();
        argvWater.setGrade(analyticalDemisionBeans.get(0).level);
        argvSensitive.setGrade(analyticalDemisionBeans.get(2).level);

        tvWater.setText(analyticalDemisionBeans.get(0).levelAbout);
        tvWater.setBackground(getBgByLevel(getContext(), analyticalDemisionBeans.get(0).level));

        // The oil row has no grade bar. It shows T-zone and U-zone text, and each label's
        // background uses a colour string passed to getOilBgByLevel rather than a level colour.
        tvOilT.setText(analyticalDemisionBeans.get(1).t);
        tvOilT.setBackground(getOilBgByLevel(analyticalDemisionBeans.get(1).tColor));
        tvOilU.setText(analyticalDemisionBeans.get(1).u);
        tvOilU.setBackground(getOilBgByLevel(analyticalDemisionBeans.get(1).uColor));

        tvSensitive.setText(analyticalDemisionBeans.get(2).levelAbout);
        tvSensitive.setBackground(getBgByLevel(getContext(), analyticalDemisionBeans.get(2).level));
        // The pore and elastic visibility flags come from app info. If the info, its Data or its
        // appVersion is null, both flags fall back to 0, which shows both rows.
        BaseHttpBean<AppBean> appBean = AppUtil.getAppInfo();
        if (appBean!=null&&appBean.Data!=null&&appBean.Data.appVersion!=null){
            isShowPore = appBean.Data.appVersion.is_show_pore;
            isShowElastic = appBean.Data.appVersion.is_show_elastic;
        }else {
            isShowPore=0;
            isShowElastic=0;
        }
        // A value of 0 shows and fills the row. Any other value sets it to GONE, so the row takes
        // no space and cannot be tapped.
        if (isShowPore==0){
            llPore.setVisibility(View.VISIBLE);
            argvPore.setGrade(analyticalDemisionBeans.get(3).level);
            tvPore.setText(analyticalDemisionBeans.get(3).levelAbout);
            tvPore.setBackground(getBgByLevel(getContext(), analyticalDemisionBeans.get(3).level));
        }else {
            llPore.setVisibility(View.GONE);
        }
        if (isShowElastic==0){
            llElastic.setVisibility(View.VISIBLE);
            argvElastic.setGrade(analyticalDemisionBeans.get(4).level);
            tvElastic.setText(analyticalDemisionBeans.get(4).levelAbout);
            tvElastic.setBackground(getBgByLevel(getContext(), analyticalDemisionBeans.get(4).level));
        }else {
            llElastic.setVisibility(View.GONE);
        }


        // skinColor + 1 + "" is evaluated left to right: first int addition, then string
        // concatenation. A zero-based skinColor of 2 therefore becomes the label "3", not "21".
        String title = String.format(getString(R.string.analytical_result_号), analyticalResultBean.skinColor + 1 + "");
        tvSkinColor.setText(title);
        // The skin colour view receives the full colour list together with the selected index.
        arscvSkinColor.setSkinColors(analyticalResultBean.colors, analyticalResultBean.skinColor);
    }

    private void setPhotos(View rootView) {
        ivForehead = (ImageView) rootView.findViewById(R.id.analytical_result_forehead_iv);
        ivLeftFace = (ImageView) rootView.findViewById(R.id.analytical_result_left_face_iv);
        ivRightFace = (ImageView) rootView.findViewById(R.id.analytical_result_right_face_iv);
        ivNose = (ImageView) rootView.findViewById(R.id.analytical_result_nose_iv);
        ivChin = (ImageView) rootView.findViewById(R.id.analytical_result_chin_iv);

        proForeHead = rootView.findViewById(R.id.pro_forehead);
        proLeftFace = rootView.findViewById(R.id.pro_left_face);
        proRightFace = rootView.findViewById(R.id.pro_right_face);
        proNose = rootView.findViewById(R.id.pro_nose);
        proChin = rootView.findViewById(R.id.pro_chin);

        // A null distinguishPhoto array throws NullPointerException here. An empty one leaves all
        // five slots without URLs or names.
        int photoSize =  analyticalResultBean.distinguishPhoto.length;
        analyticalPhotoBeans = new ArrayList<>();
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());

        for (int i = 0; i < photoSize; i++) {
            AnalyticalDistinguishPhotoBean analyticalDistinguishPhotoBean = analyticalResultBean.distinguishPhoto[i];
            // Names are matched by substring after lower-casing, tested in the order forehead,
            // leftface, rightface, nose, chin, so a name containing two of these goes to the first
            // match. A null name throws. Within a region, "rgb" is tested before "pl", and names
            // matching no region are skipped.
            String name = analyticalDistinguishPhotoBean.name.toLowerCase();
            if (name.contains("forehead")) {
                if (name.contains("rgb")) {
                    analyticalPhotoBeans.get(0).photo_url_standard = analyticalDistinguishPhotoBean.photo_url;
                } else if (name.contains("pl")) {
                    analyticalPhotoBeans.get(0).photo_url_polarized = analyticalDistinguishPhotoBean.photo_url;
                }
                // The slot's display name comes from a string resource and is set whenever any
                // photo for that region appears, whether or not it matched rgb or pl.
                analyticalPhotoBeans.get(0).name = getString(R.string.analytical_额头);

            } else if (name.contains("leftface")) {
                if (name.contains("rgb")) {
                    analyticalPhotoBeans.get(1).photo_url_standard = analyticalDistinguishPhotoBean.photo_url;
                } else if (name.contains("pl")) {
                    analyticalPhotoBeans.get(1).photo_url_polarized = analyticalDistinguishPhotoBean.photo_url;
                }
                analyticalPhotoBeans.get(1).name = getString(R.string.analytical_左脸颊);
            } else if (name.contains("rightface")) {
                if (name.contains("rgb")) {
                    analyticalPhotoBeans.get(2).photo_url_standard = analyticalDistinguishPhotoBean.photo_url;
                } else if (name.contains("pl")) {
                    analyticalPhotoBeans.get(2).photo_url_polarized = analyticalDistinguishPhotoBean.photo_url;
                }
                analyticalPhotoBeans.get(2).name = getString(R.string.analytical_右脸颊);

            } else if (name.contains("nose")) {
                if (name.contains("rgb")) {
                    analyticalPhotoBeans.get(3).photo_url_standard = analyticalDistinguishPhotoBean.photo_url;
                } else if (name.contains("pl")) {
                    analyticalPhotoBeans.get(3).photo_url_polarized = analyticalDistinguishPhotoBean.photo_url;
                }
                analyticalPhotoBeans.get(3).name = getString(R.string.analytical_鼻梁);
            } else if (name.contains("chin")) {
                if (name.contains("rgb")) {
                    analyticalPhotoBeans.get(4).photo_url_standard = analyticalDistinguishPhotoBean.photo_url;
                } else if (name.contains("pl")) {
                    analyticalPhotoBeans.get(4).photo_url_polarized = analyticalDistinguishPhotoBean.photo_url;
                }
                analyticalPhotoBeans.get(4).name = getString(R.string.analytical_下巴);
            }
        }
        // Only the standard (rgb) URL is loaded into the thumbnails. Both listener callbacks hide
        // the matching progress bar and return false, which lets Glide go on to update the view as
        // it normally would.
        ImageLoader.loadWithListener(getActivity(), ivForehead, analyticalPhotoBeans.get(0).photo_url_standard, R.drawable.bg_skin_default_square, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                proForeHead.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                proForeHead.setVisibility(View.GONE);
                return false;
            }
        });

        ImageLoader.loadWithListener(getActivity(), ivLeftFace, analyticalPhotoBeans.get(1).photo_url_standard, R.drawable.bg_skin_default_square, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                proLeftFace.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                proLeftFace.setVisibility(View.GONE);
                return false;
            }
        });
        ImageLoader.loadWithListener(getActivity(), ivRightFace, analyticalPhotoBeans.get(2).photo_url_standard,R.drawable.bg_skin_default_square, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                proRightFace.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                proRightFace.setVisibility(View.GONE);
                return false;
            }
        });
        ImageLoader.loadWithListener(getActivity(), ivNose, analyticalPhotoBeans.get(3).photo_url_standard, R.drawable.bg_skin_default_square, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                proNose.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                proNose.setVisibility(View.GONE);
                return false;
            }
        });
        ImageLoader.loadWithListener(getActivity(), ivChin, analyticalPhotoBeans.get(4).photo_url_standard, R.drawable.bg_skin_default_square, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                proChin.setVisibility(View.GONE);
                return false;
            }
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                proChin.setVisibility(View.GONE);
                return false;
            }
        });
        // Fresh 5x5 grids are built on every call, before sample images are placed into them and
        // before initGrade writes part values through ComparePart.
        compareImageStandardBeans = new ArrayList<>();
        compareImageStandardBeans.add(getCompareImageBeans());
        compareImageStandardBeans.add(getCompareImageBeans());
        compareImageStandardBeans.add(getCompareImageBeans());
        compareImageStandardBeans.add(getCompareImageBeans());
        compareImageStandardBeans.add(getCompareImageBeans());


        compareImagePolarizedBeans = new ArrayList<>();
        compareImagePolarizedBeans.add(getCompareImageBeans());
        compareImagePolarizedBeans.add(getCompareImageBeans());
        compareImagePolarizedBeans.add(getCompareImageBeans());
        compareImagePolarizedBeans.add(getCompareImageBeans());
        compareImagePolarizedBeans.add(getCompareImageBeans());

        // Sample images are read from the preference cache under sampleImagesKey. A null or empty
        // list counts as a miss and triggers a network fetch.
        final List<CompareImageBean> compareImageBeanList = PreferenceStore.getInstance().getList(ListCacheKeys.sampleImagesKey, CompareImageBean.class);
        if (compareImageBeanList != null && compareImageBeanList.size() > 0) {
            handleSampleImageList(compareImageBeanList);
        } else {

            HttpCallback<CompareImageBean[]> httpCallback =new HttpCallback<CompareImageBean[]>() {

                @Override
                public void onError(@NonNull HttpErrorBean httpErrorBean) {
                    // A failed fetch only shows a toast. The grids keep their placeholders and
                    // nothing is cached, so the next visit tries the fetch again.
                    ToastUtil.show(httpErrorBean.ErrorMessage);
                }

                @Override
                public void onLogOut() {
                    // When the session has ended, the user is sent to login from the hosting
                    // activity.
                    ActivityUtil.toLogin(AnalyticalResultDetailReportFragment.this.getActivity());
                }

                @Override
                public void onSuccess(@NonNull CompareImageBean[] compareImageBeans, int
                        requestCode, String subCode) {
                    // The response array is copied into a list, and an empty list is used if
                    // copying throws. The list is cached before it is placed, and an empty cached
                    // list still counts as a miss on the next visit because of the size check
                    // above.
                    List<CompareImageBean> compareImageBeanList;
                    try {
                        compareImageBeanList = new ArrayList<>();
                        Collections.addAll(compareImageBeanList, compareImageBeans);
                    } catch (Exception e) {
                        e.printStackTrace();
                        compareImageBeanList = new ArrayList<>();
                    }
                    PreferenceStore.getInstance().putList(ListCacheKeys.sampleImagesKey, compareImageBeanList);
                    handleSampleImageList(compareImageBeanList);
                }
            };
            HttpUtil.getCompareImagesByTag( httpCallback, null);

        }

        // Each photo tap opens the picture screen at that region's slot, from 0 forehead to 4
        // chin. Each handler wraps the call in the NBS click enter and exit calls.
        ivForehead.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                showPicture(0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        ivLeftFace.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                showPicture(1);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ivRightFace.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                showPicture(2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        ivNose.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                showPicture(3);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ivChin.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                showPicture(4);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    /**
     * Fills the skin age view with both the text and integer age values, and sets the skin type
     * label, straight from the result object.
     */
    private void setSkinDetail(View rootView) {
        arsavSkinAge = (AnalyticalResultSkinAgeView) rootView.findViewById(R.id.analytical_result_skin_age_arsav);
        tvSkinType = (TextView) rootView.findViewById(R.id.analytical_result_skin_type_tv);

        arsavSkinAge.setSkinAge(analyticalResultBean.skinAge, analyticalResultBean.skinAgeInt);
        tvSkinType.setText(analyticalResultBean.skinType);


    }

    /**
     * Passes the photo slots and both comparison grids as Serializable extras, along with the
     * tapped position. requireNonNull throws NullPointerException if the fragment is no longer
     * attached to an activity.
     */
    private void showPicture(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", analyticalPhotoBeans);
        bundle.putSerializable("serialmodel_compare_standard", compareImageStandardBeans);
        bundle.putSerializable("serialmodel_compare_polarized", compareImagePolarizedBeans);
        bundle.putInt("position", position);
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        ActivityUtil.startActivity((Activity) activity, AnalyticalResultPictureActivity.class, bundle);
    }

    /**
     * Every row tap sends the same bundle: the five summary entries, plus IsShowPore and
     * IsShowElastic, each true when its flag is 0. Only the position differs: water 0, oil 1,
     * sensitive 2, pore 3. Each case logs a page event through PageLogUtil with its own tag before
     * starting AnalyticalDetailActivity.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", analyticalDemisionBeans);
        bundle.putBoolean("IsShowPore", isShowPore==0);
        bundle.putBoolean("IsShowElastic", isShowElastic==0);
        switch (view.getId()) {
            case R.id.analytical_result_grade_water_ll: {
                PageLogUtil.log(getContext(),"T");
                bundle.putInt("position", 0);
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                ActivityUtil.startActivity((Activity) activity, AnalyticalDetailActivity.class, bundle);

                break;
            }
            case R.id.analytical_result_grade_oil_ll: {
                PageLogUtil.log(getContext(),"U");
                bundle.putInt("position", 1);
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                ActivityUtil.startActivity((Activity) activity, AnalyticalDetailActivity.class, bundle);
                break;
            }
            case R.id.analytical_result_grade_sensitive_ll: {
                PageLogUtil.log(getContext(),"V");
                bundle.putInt("position", 2);
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                ActivityUtil.startActivity((Activity) activity, AnalyticalDetailActivity.class, bundle);
                break;
            }
            case R.id.analytical_result_grade_pore_ll: {
                PageLogUtil.log(getContext(),"W");
                bundle.putInt("position", 3);
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                ActivityUtil.startActivity((Activity) activity, AnalyticalDetailActivity.class, bundle);
                break;
            }
            case R.id.analytical_result_grade_elastic_ll: {
                PageLogUtil.log(getContext(),"ProductSku");
                // Elastic is sent as position 4 when the pore row is shown and 3 when it is
                // hidden. With isShowPore set to 1, the value sent is one lower than the elastic
                // entry's index in the list.
                if (isShowPore==0){
                    bundle.putInt("position", 4);
                }else {
                    bundle.putInt("position", 3);
                }
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                ActivityUtil.startActivity((Activity) activity, AnalyticalDetailActivity.class, bundle);
                break;
            }
            default:
                break;
        }
        // The exit call comes after the switch, so every tap, including an unmatched id, is paired
        // with the enter call.
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reads the result from the host activity, which must be AnalyticalResultV002Activity or the
     * cast throws ClassCastException. Setup then runs in order: setPhotos builds the comparison
     * grids and photo slots, setSkinDetail fills age and type, initGrade runs analyticalGrade,
     * whose ComparePart writes into those grids, and setClickListener runs last. NBS begin and end
     * calls bracket the whole creation.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalResultDetailReportFragment", container);
        analyticalResultBean = ((AnalyticalResultV002Activity) getActivity()).getAnalyticalResultBean();
        View rootView = inflater.inflate(R.layout.fragment_analytical_result_detail_report, container, false);
        initView(rootView);
        setPhotos(rootView);
        setSkinDetail(rootView);
        initGrade(rootView);
        setClickListener(rootView);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalResultDetailReportFragment");
        return rootView;
    }

    /**
     * Tracing starts before super.onCreate, so the NBS trace also covers the base class work.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
    }

    /**
     * The NBS session is paused before the base onPause runs.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    /**
     * NBS begin and end calls bracket super.onResume.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalResultDetailReportFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalResultDetailReportFragment");
    }

    /**
     * NBS start calls bracket super.onStart, passing this fragment as well as its class name.
     */
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.torderio.xiaofu.fragment.AnalyticalResultDetailReportFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalResultDetailReportFragment");
    }

    /**
     * Reports the visibility change to the NBS session before passing it on to the base class.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
