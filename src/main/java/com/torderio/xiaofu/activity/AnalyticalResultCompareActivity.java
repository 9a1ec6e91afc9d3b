/*
 * Shows one photo's skin-analysis result next to reference sample images so the user can compare
 * them. onCreate reads the photo list and two nested sample lists (one per light source) from the
 * Intent, computes image sizes, then calls initView. initView embeds an
 * AnalyticalResultPictureFragment and registers this activity for its light-source and part
 * callbacks. The shared fields compareBeans, dimension, grade, lightSourceType and part select
 * which samples appear: five dimension tabs pick the outer list, setGradeInfo fills a
 * five-thumbnail strip from it, and setRightPicture loads the chosen grade's large image. Because
 * setDimension and setRightPicture skip work when their inputs match the stored state, the -1
 * sentinels decide whether a load happens at all.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.AnalyticalPhotoBean;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.fragment.AnalyticalResultPictureFragment;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;

import java.util.ArrayList;

public class AnalyticalResultCompareActivity extends BaseActivity implements AnalyticalResultPictureFragment.OnLightSourceChangeListener, AnalyticalResultPictureFragment.OnPartChangeListener {

    /**
     * Size in pixels of the large right-hand picture, also passed to the embedded fragment; set in
     * onCreate before initView reads it.
     */
    private int widthSample;
    private int heightSample;
    /**
     * Requested size of each of the five grade thumbnails; heightThumb is one fifth of the screen
     * height, so five of them together span it.
     */
    private int widthThumb;
    private int heightThumb;
    private ArrayList<AnalyticalPhotoBean> photoBeans;
    /**
     * Outer index is the dimension tab (0..4) and inner index is the grade (0..4); setGradeInfo
     * reads inner indices 0 to 4, so each inner list needs at least five entries.
     */
    private ArrayList<ArrayList<CompareImageBean>> sampleStandardBeans;
    private ArrayList<ArrayList<CompareImageBean>> samplePolarizedBeans;
    /**
     * Points at either sampleStandardBeans or samplePolarizedBeans (a reference, not a copy), so
     * switching light source only reassigns this field.
     */
    ArrayList<ArrayList<CompareImageBean>> compareBeans;
    /**
     * Selected dimension tab; -1 means none is selected yet, which lets setDimension(0) get past
     * its equality check.
     */
    int dimension;
    /**
     * Grade whose large picture is shown; setDimension sets it to -1 so that the next
     * setRightPicture(0, ...) is not skipped as unchanged.
     */
    int grade;
    private int lightSourceType;
    private int selectPage;
    /**
     * Index passed in from the fragment (it starts as selectPage); setGradeInfo uses it to look up
     * an entry and read that entry's part value.
     */
    int part;

    /**
     * Swaps compareBeans to the list for the new light source and reloads only the large picture;
     * the thumbnail strip keeps the images it already has. If type matches neither constant,
     * compareBeans is left as it is, but setRightPicture still stores the new type.
     */
    @Override
    public void OnLightSourceChanged(int type) {
        if (type == AnalyticalResultPictureFragment.TYPE_LIGHT_SOURCE_STANDARD) {
            compareBeans = sampleStandardBeans;
        } else if (type == AnalyticalResultPictureFragment.TYPE_LIGHT_SOURCE_POLARIZED) {
            compareBeans = samplePolarizedBeans;
        }
        // Registers the five grade click listeners again. Each listener reads grade and
        // lightSourceType when it is clicked, so the new listeners behave the same as the old
        // ones.
        initGrade();
        // Passes the current grade with the new type. When type differs from the stored
        // lightSourceType, the equality check in setRightPicture fails and the image reloads, e.g.
        // grade 2 standard → grade 2 polarized.
        setRightPicture(grade, type);
    }

    /**
     * Stores the new part and rebuilds the thumbnail strip for the current dimension, which moves
     * the selected marker. The large picture is not reloaded.
     */
    @Override
    public void onPartChanged(int part) {
        this.part = part;
        setGradeInfo(compareBeans.get(dimension));
    }

    /**
     * Sets up the title bar, looks up every view, then attaches the picture fragment. initGrade
     * and initSelectDimension run last, because setDimension needs all the views and compareBeans
     * to be set already.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutBack(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This text is replaced a few lines below by the page counter and photo name.
        setBaseTitleBarLayoutRightText(getIntent().getStringExtra("image_name"));
        setBaseTitleBarLayoutRightTextStatus(true);
        setBaseTitleBarLayoutBackgroundColor(getResources().getColor(AppResources.ColorRes.compare_bg));

        tvWater = (TextView) findViewById(AppResources.IdRes.tv_water);
        tvOil = (TextView) findViewById(AppResources.IdRes.tv_oil);
        tvSensitive = (TextView) findViewById(AppResources.IdRes.tv_sensitive);
        tvPore = (TextView) findViewById(AppResources.IdRes.tv_pore);
        tvElastic = (TextView) findViewById(AppResources.IdRes.tv_elastic);
        proRight = (ProgressBar) findViewById(AppResources.IdRes.pro_right);
        ivRight = (ImageView) findViewById(AppResources.IdRes.iv_right);
        ivGrade0 = (ImageView) findViewById(AppResources.IdRes.iv_grade0);
        ivGrade1 = (ImageView) findViewById(AppResources.IdRes.iv_grade1);
        ivGrade2 = (ImageView) findViewById(AppResources.IdRes.iv_grade2);
        ivGrade3 = (ImageView) findViewById(AppResources.IdRes.iv_grade3);
        ivGrade4 = (ImageView) findViewById(AppResources.IdRes.iv_grade4);
        tvGrade0 = (TextView) findViewById(AppResources.IdRes.tv_grade0);
        tvGrade1 = (TextView) findViewById(AppResources.IdRes.tv_grade1);
        tvGrade2 = (TextView) findViewById(AppResources.IdRes.tv_grade2);
        tvGrade3 = (TextView) findViewById(AppResources.IdRes.tv_grade3);
        tvGrade4 = (TextView) findViewById(AppResources.IdRes.tv_grade4);
        pro0 = (ProgressBar) findViewById(AppResources.IdRes.pro_grade0);
        pro1 = (ProgressBar) findViewById(AppResources.IdRes.pro_grade1);
        pro2 = (ProgressBar) findViewById(AppResources.IdRes.pro_grade2);
        pro3 = (ProgressBar) findViewById(AppResources.IdRes.pro_grade3);
        pro4 = (ProgressBar) findViewById(AppResources.IdRes.pro_grade4);
        tvGradeSelected0 = (TextView) findViewById(AppResources.IdRes.tv_grade_selected0);
        tvGradeSelected1 = (TextView) findViewById(AppResources.IdRes.tv_grade_selected1);
        tvGradeSelected2 = (TextView) findViewById(AppResources.IdRes.tv_grade_selected2);
        tvGradeSelected3 = (TextView) findViewById(AppResources.IdRes.tv_grade_selected3);
        tvGradeSelected4 = (TextView) findViewById(AppResources.IdRes.tv_grade_selected4);
        // The fragment receives the large-picture size and the starting light source, so both
        // views start on the same light source.
        AnalyticalResultPictureFragment fragment = AnalyticalResultPictureFragment.newInstance(widthSample, heightSample, AnalyticalResultPictureFragment.TYPE_IN_ANALYTICAL_RESULT_COMPARE_ACTIVITY, lightSourceType);
        getSupportFragmentManager().beginTransaction()
                .add(AppResources.IdRes.fl_picture_fragment, fragment)
                .commit();
        // commit() only schedules the transaction, so the listeners are attached before the
        // fragment is added and can call back.
        fragment.setOnLightSourceChangeListener(this);
        fragment.setOnPartChangeListener(this);
        // Shows a 1-based counter over a fixed total of five, e.g. selectPage 0 gives "1/5  "
        // followed by the photo name. selectPage must be a valid index into photoBeans.
        setBaseTitleBarLayoutRightText(selectPage + 1 + "/5  " + photoBeans.get(selectPage).name);
        initGrade();
        initSelectDimension();
    }

    /**
     * Makes each of the five grade labels show that grade's large picture under the current light
     * source.
     */
    private void initGrade() {
        tvGrade0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returns without work when the clicked grade is already shown; setRightPicture
                // would skip it anyway, because lightSourceType is unchanged.
                if (grade == 0) {
                    return;
                }
                setRightPicture(0, lightSourceType);
            }
        });
        tvGrade1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (grade == 1) {
                    return;
                }
                setRightPicture(1, lightSourceType);
            }
        });
        tvGrade2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (grade == 2) {
                    return;
                }
                setRightPicture(2, lightSourceType);
            }
        });
        tvGrade3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (grade == 3) {
                    return;
                }
                setRightPicture(3, lightSourceType);
            }
        });
        tvGrade4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (grade == 4) {
                    return;
                }
                setRightPicture(4, lightSourceType);
            }
        });
    }

    /**
     * Selects the first dimension tab, which loads the thumbnails and grade 0's large picture, and
     * wires the five tab clicks to setDimension.
     */
    private void initSelectDimension() {
        // reset so that the first setDimension call is not skipped
        dimension = -1;
        setDimension(0);
        tvWater.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicking the tab that is already selected does nothing; only the tab for the
                // current dimension has selected state.
                if (tvWater.isSelected()) {
                    return;
                }
                setDimension(0);
            }
        });
        tvOil.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (tvOil.isSelected()) {
                    return;
                }
                setDimension(1);
            }
        });
        tvSensitive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (tvSensitive.isSelected()) {
                    return;
                }
                setDimension(2);
            }
        });
        tvPore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (tvPore.isSelected()) {
                    return;
                }
                setDimension(3);
            }
        });
        tvElastic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (tvElastic.isSelected()) {
                    return;
                }
                setDimension(4);
            }
        });
    }

    /**
     * Switches to dimension d: marks only its tab as selected, refills the thumbnail strip, and
     * shows grade 0. Returns early if d is already current.
     */
    private void setDimension(int d) {
        if (dimension == d) {
            return;
        }
        dimension = d;
        // Forces the following setRightPicture(0, ...) to load even if grade 0 was shown for the
        // previous dimension, since the image URL differs per dimension.
        grade = -1;
        tvWater.setSelected(false);
        tvOil.setSelected(false);
        tvSensitive.setSelected(false);
        tvPore.setSelected(false);
        tvElastic.setSelected(false);
        // Maps dimension 0..4 to the water, oil, sensitive, pore and elastic tabs, in that order.
        switch (dimension) {
            case 0:
                tvWater.setSelected(true);
                break;
            case 1:
                tvOil.setSelected(true);
                break;
            case 2:
                tvSensitive.setSelected(true);
                break;
            case 3:
                tvPore.setSelected(true);
                break;
            case 4:
                tvElastic.setSelected(true);
                break;
            default:
                // For d outside 0..4, dimension is stored but all tabs stay unselected and nothing
                // is loaded.
                return;
        }
        // Loads the thumbnails before the large picture; setRightPicture indexes compareBeans with
        // the same dimension.
        setGradeInfo(compareBeans.get(dimension));
        setRightPicture(0, lightSourceType);
    }

    /**
     * Fills the five thumbnail slots from entries 0..4 of beans, and shows exactly one selected
     * marker chosen by the entry at index part. Each slot's progress bar stays visible until its
     * image loads or fails.
     */
    private void setGradeInfo(ArrayList<CompareImageBean> beans) {
        pro0.setVisibility(View.VISIBLE);
        // Both callbacks only hide the slot's progress bar and return false, so Glide still does
        // its normal handling of the result or error. The same pattern repeats for slots 1 to 4.
        GlideUtil.loadWithListener(this, ivGrade0, beans.get(0).getImageUrlSmall(), widthThumb, heightThumb, AppResources.ColorRes.compare_bg, false, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean isFirstResource) {
                pro0.setVisibility(View.GONE);
                return false;
            }
            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean isFirstResource) {
                pro0.setVisibility(View.GONE);
                return false;
            }
        });
        // The label under each thumbnail is the entry's level_about text; these labels are also
        // the grade click targets.
        tvGrade0.setText(beans.get(0).level_about);
        pro1.setVisibility(View.VISIBLE);
        GlideUtil.loadWithListener(this, ivGrade1, beans.get(1).getImageUrlSmall(), widthThumb, heightThumb, AppResources.ColorRes.compare_bg, false, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean isFirstResource) {
                pro1.setVisibility(View.GONE);
                return false;
            }
            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean isFirstResource) {
                pro1.setVisibility(View.GONE);
                return false;
            }
        });
        tvGrade1.setText(beans.get(1).level_about);
        pro2.setVisibility(View.VISIBLE);
        GlideUtil.loadWithListener(this, ivGrade2, beans.get(2).getImageUrlSmall(), widthThumb, heightThumb, AppResources.ColorRes.compare_bg, false, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean isFirstResource) {
                pro2.setVisibility(View.GONE);
                return false;
            }
            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean isFirstResource) {
                pro2.setVisibility(View.GONE);
                return false;
            }
        });
        tvGrade2.setText(beans.get(2).level_about);
        pro3.setVisibility(View.VISIBLE);
        GlideUtil.loadWithListener(this, ivGrade3, beans.get(3).getImageUrlSmall(), widthThumb, heightThumb, AppResources.ColorRes.compare_bg, false, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean isFirstResource) {
                pro3.setVisibility(View.GONE);
                return false;
            }
            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean isFirstResource) {
                pro3.setVisibility(View.GONE);
                return false;
            }
        });
        tvGrade3.setText(beans.get(3).level_about);
        pro4.setVisibility(View.VISIBLE);
        GlideUtil.loadWithListener(this, ivGrade4, beans.get(4).getImageUrlSmall(), widthThumb, heightThumb, AppResources.ColorRes.compare_bg, false, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean isFirstResource) {
                pro4.setVisibility(View.GONE);
                return false;
            }
            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean isFirstResource) {
                pro4.setVisibility(View.GONE);
                return false;
            }
        });
        tvGrade4.setText(beans.get(4).level_about);
        // Hides all markers first so that only the marker for the current part is shown.
        tvGradeSelected0.setVisibility(View.GONE);
        tvGradeSelected1.setVisibility(View.GONE);
        tvGradeSelected2.setVisibility(View.GONE);
        tvGradeSelected3.setVisibility(View.GONE);
        tvGradeSelected4.setVisibility(View.GONE);
        // Indexes beans by part, then uses that entry's own part field to choose the marker. For
        // example, part 2 reads beans.get(2).part, and a value of 2 shows marker 2. Values outside
        // 0..4 leave every marker hidden.
        int p = beans.get(part).part;
        if (p == 0) {
            tvGradeSelected0.setVisibility(View.VISIBLE);
        } else if (p == 1) {
            tvGradeSelected1.setVisibility(View.VISIBLE);
        } else if (p == 2) {
            tvGradeSelected2.setVisibility(View.VISIBLE);
        } else if (p == 3) {
            tvGradeSelected3.setVisibility(View.VISIBLE);
        } else if (p == 4) {
            tvGradeSelected4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the large sample image for grade g of the current dimension. It is skipped only when
     * both g and light equal the stored values, so changing either one triggers a load.
     */
    private void setRightPicture(int g, int light) {
        if (grade == g && lightSourceType == light) {
            return;
        }
        grade = g;
        lightSourceType = light;
        proRight.setVisibility(View.VISIBLE);
        // Uses the large URL at the sample size. The progress bar is hidden on both success and
        // failure, and returning false keeps Glide's default handling.
        GlideUtil.loadWithListener(this, ivRight, compareBeans.get(dimension).get(grade).getImageUrlLarge(), widthSample, heightSample, AppResources.ColorRes.compare_bg, false, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean isFirstResource) {
                proRight.setVisibility(View.GONE);
                return false;
            }
            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean isFirstResource) {
                proRight.setVisibility(View.GONE);
                return false;
            }
        });
    }

    ImageView ivGrade0, ivGrade1, ivGrade2, ivGrade3, ivGrade4, ivRight;
    TextView tvWater, tvOil, tvSensitive, tvPore, tvElastic;
    TextView tvGradeSelected0, tvGradeSelected1, tvGradeSelected2, tvGradeSelected3, tvGradeSelected4;
    ProgressBar pro0, pro1, pro2, pro3, pro4, proRight;
    TextView tvGrade0, tvGrade1, tvGrade2, tvGrade3, tvGrade4;

    /**
     * Every field that initView uses must be set before the initView call at the end of this
     * method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_analytical_result_compare);
        photoBeans = (ArrayList<AnalyticalPhotoBean>) getIntent().getSerializableExtra("serialmodel");
        sampleStandardBeans = (ArrayList<ArrayList<CompareImageBean>>) getIntent().getSerializableExtra("serialmodel_compare_standard");
        samplePolarizedBeans = (ArrayList<ArrayList<CompareImageBean>>) getIntent().getSerializableExtra("serialmodel_compare_polarized");
        // Defaults to page 0 when the extra is absent; this value is also used as the starting
        // part.
        selectPage = getIntent().getIntExtra("position", 0);
        lightSourceType = getIntent().getIntExtra("light_source_type", AnalyticalResultPictureFragment.TYPE_LIGHT_SOURCE_STANDARD);
        part = selectPage;
        // Any value other than the polarized constant, including an unknown one, selects the
        // standard list.
        if (lightSourceType == AnalyticalResultPictureFragment.TYPE_LIGHT_SOURCE_POLARIZED) {
            compareBeans = samplePolarizedBeans;
        } else {
            compareBeans = sampleStandardBeans;
        }

        // widthSample is half of what remains after 75dp is taken from the screen width. For
        // example, with a 1080 px screen and dp2px(75) returning 225, it is (1080 − 225) / 2 = 427
        // with integer division. heightThumb is then a fifth of the full screen height.
        widthSample = (ScreenSizeUtils.getScreenWidth() - ScreenSizeUtils.dp2px(75.0F)) / 2;
        heightSample = ScreenSizeUtils.getScreenHeight();
        widthThumb = ScreenSizeUtils.dp2px(73.0F);
        heightThumb = heightSample / 5;
        initView(true);
    }
}
