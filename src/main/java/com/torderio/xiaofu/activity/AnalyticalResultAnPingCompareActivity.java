/*
 * Shows a full-size comparison between the user's photo and sample grade images, under standard or
 * polarized light. onCreate reads the user's photo, a result entry and two sample maps (grade
 * index to image) from the intent. initView then binds the views, hides the two top levels when
 * the polarized map has three entries, wires the click handlers, loads the thumbnails and opens
 * the user's photo. The fields grade and lightSourceType name the image on screen. setShowPicture
 * updates them first, downloads on a worker thread through Glide, and draws the result rotated 90
 * degrees only if that pair is still current.
 */
package com.torderio.xiaofu.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.AnalyticalPhotoBean;
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public class AnalyticalResultAnPingCompareActivity extends BaseActivity {

    ProgressBar progressBar;

    /**
     * Sample map for the active light source, keyed by grade 0-4. It always points at either
     * sampleStandardBeans or samplePolarizedBeans, and setCurrentLightSource swaps it.
     */
    HashMap<Integer, CompareImageBean> compareBeans;

    ImageView ivShow;
    TextView tvMuscleStandard;
    TextView tvMusclePolarized;

    AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean countResultInfosBean;
    AnalyticalPhotoBean analyticalPhotoBean;

    ImageView ivGradeYour;
    ImageView ivGrade0;
    ImageView ivGrade1;
    ImageView ivGrade2;
    ImageView ivGrade3;
    ImageView ivGrade4;

    TextView tvGradeYour;
    TextView tvGrade0;
    TextView tvGrade1;
    TextView tvGrade2;
    TextView tvGrade3;
    TextView tvGrade4;

    View llLevel3;
    View llLevel4;

    ProgressBar proYour;
    ProgressBar pro0;
    ProgressBar pro1;
    ProgressBar pro2;
    ProgressBar pro3;
    ProgressBar pro4;

    /**
     * Width of the thumbnail column, 100dp in pixels. setShowPicture subtracts it from the screen
     * width when sizing the download.
     */
    private int widthThumb;

    private int widthSample;
    private int heightSample;

    /**
     * Set in initView from the screen height split across the visible levels, e.g. 2340 / 5 = 468
     * px, or 2340 / 3 = 780 px when only three levels are shown.
     */
    private int heightThumb;


    int part;

    /**
     * -1 is the user's own photo, 0-4 are the sample levels
     */
    int grade = 0;

    private HashMap<Integer, CompareImageBean> sampleStandardBeans;
    private HashMap<Integer, CompareImageBean> samplePolarizedBeans;
    private int selectPage;


    // 1 = standard light, 2 = polarized light
    private int lightSourceType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_analytical_result_an_ping_compare);
        // All four serializable extras must be present. A missing one comes back as null, and
        // initView, setLevelThumb or setShowPicture would then throw when they use it.
        countResultInfosBean = (AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean) getIntent()
                .getSerializableExtra("SERIAL_MODEL_2");
        analyticalPhotoBean = (AnalyticalPhotoBean) getIntent().getSerializableExtra("serialmodel");

        sampleStandardBeans = (HashMap<Integer, CompareImageBean>) getIntent()
                .getSerializableExtra("serialmodel_compare_standard");

        samplePolarizedBeans = (HashMap<Integer, CompareImageBean>) getIntent()
                .getSerializableExtra("serialmodel_compare_polarized");

        // Standard light is the starting source, which matches lightSourceType = 1 and the
        // selection that initType applies.
        compareBeans = sampleStandardBeans;

        widthSample = ScreenSizeUtils.getScreenWidth() - ScreenSizeUtils.dp2px(102.0F);
        heightSample = ScreenSizeUtils.getScreenHeight();

        initView(true);
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);

        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        setBaseTitleBarLayoutRightText(getIntent().getStringExtra("image_name"));
        setBaseTitleBarLayoutRightTextStatus(true);
        setBaseTitleBarLayoutBackgroundColor(getResources().getColor(AppResources.ColorRes.title_bar_background));

        progressBar = findViewById(AppResources.IdRes.pb_show);
        ivShow = findViewById(AppResources.IdRes.iv_show);
        tvMuscleStandard = findViewById(AppResources.IdRes.tv_muscle_standard);
        tvMusclePolarized = findViewById(AppResources.IdRes.tv_muscle_polarized);

        ivGradeYour = findViewById(AppResources.IdRes.iv_grade_your);
        ivGrade0 = findViewById(AppResources.IdRes.iv_grade_0);
        ivGrade1 = findViewById(AppResources.IdRes.iv_grade_1);
        ivGrade2 = findViewById(AppResources.IdRes.iv_grade_2);
        ivGrade3 = findViewById(AppResources.IdRes.iv_grade_3);
        ivGrade4 = findViewById(AppResources.IdRes.iv_grade_4);

        tvGradeYour = findViewById(AppResources.IdRes.tv_grade_your);
        tvGrade0 = findViewById(AppResources.IdRes.tv_grade_0);
        tvGrade1 = findViewById(AppResources.IdRes.tv_grade_1);
        tvGrade2 = findViewById(AppResources.IdRes.tv_grade_2);
        tvGrade3 = findViewById(AppResources.IdRes.tv_grade_3);
        tvGrade4 = findViewById(AppResources.IdRes.tv_grade_4);

        llLevel3 = findViewById(AppResources.IdRes.ll_level_3);
        llLevel4 = findViewById(AppResources.IdRes.ll_level_4);

        proYour = findViewById(AppResources.IdRes.pro_your);
        pro0 = findViewById(AppResources.IdRes.pro_0);
        pro1 = findViewById(AppResources.IdRes.pro_1);
        pro2 = findViewById(AppResources.IdRes.pro_2);
        pro3 = findViewById(AppResources.IdRes.pro_3);
        pro4 = findViewById(AppResources.IdRes.pro_4);

        // The level count comes from the polarized map's size. setLevelThumb decides whether to
        // load levels 3 and 4 from the standard map's size.
        widthThumb = ScreenSizeUtils.dp2px(100.0F);
        // polarized samples with only 3 levels hide levels 3 and 4
        if (samplePolarizedBeans.size() == 3) {
            llLevel3.setVisibility(View.GONE);
            llLevel4.setVisibility(View.GONE);

            heightThumb = heightSample / 3;
        } else {
            heightThumb = heightSample / 5;
        }

        tvGradeYour.setText(analyticalPhotoBean.name);

        // initType must run before setShowPicture so that lightSourceType is 1 and the standard
        // label is selected when the first image is requested.
        initType();
        initLevel();
        setLevelThumb(sampleStandardBeans);
        // grade starts at 0, not -1, so this first call passes the early-return guard in
        // setShowPicture and the user's photo loads.
        setShowPicture(-1, lightSourceType);
    }


    /**
     * Each grade label shows its image under the current light source. The grade check skips a
     * reload when that grade is already the selected one.
     */
    private void initLevel() {

        tvGradeYour.setOnClickListener(view -> {
            if (grade == -1) {
                return;
            }
            setShowPicture(-1, lightSourceType);
        });

        tvGrade0.setOnClickListener(view -> {
            if (grade == 0) {
                return;
            }
            setShowPicture(0, lightSourceType);

        });
        tvGrade1.setOnClickListener(view -> {
            if (grade == 1) {
                return;
            }
            setShowPicture(1, lightSourceType);

        });
        tvGrade2.setOnClickListener(view -> {
            if (grade == 2) {
                return;
            }
            setShowPicture(2, lightSourceType);

        });
        tvGrade3.setOnClickListener(view -> {
            if (grade == 3) {
                return;
            }
            setShowPicture(3, lightSourceType);

        });
        tvGrade4.setOnClickListener(view -> {
            if (grade == 4) {
                return;
            }
            setShowPicture(4, lightSourceType);

        });


    }

    /**
     * Resets to standard light and wires the two source labels. The selected state of each label
     * is the guard against re-selecting the active source.
     */
    private void initType() {
        lightSourceType = 1;
        tvMuscleStandard.setSelected(true);
        tvMusclePolarized.setSelected(false);
        tvMuscleStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvMuscleStandard.isSelected()) {
                    return;
                }
                setCurrentLightSource(1);
            }
        });

        tvMusclePolarized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvMusclePolarized.isSelected()) {
                    return;
                }
                setCurrentLightSource(2);
            }
        });
    }

    /**
     * Clears both labels, then selects the one for type and points compareBeans at the matching
     * map. Any type other than 1 or 2 leaves both labels unselected and compareBeans unchanged.
     */
    private void setCurrentLightSource(int type) {
        tvMuscleStandard.setSelected(false);
        tvMusclePolarized.setSelected(false);
        switch (type) {
            case 1:
                tvMuscleStandard.setSelected(true);
                compareBeans = sampleStandardBeans;
                break;

            case 2:
                tvMusclePolarized.setSelected(true);
                compareBeans = samplePolarizedBeans;
                break;
        }
        // Keeps the current grade and changes only the light source. Because type differs from
        // lightSourceType, the guard in setShowPicture lets the reload through.
        setShowPicture(grade, type);

    }


    /**
     * Loads the thumbnail column and the level captions. It is called only once, from initView,
     * with the standard map, so the thumbnails stay standard-light images after a source switch.
     */
    private void setLevelThumb(HashMap<Integer, CompareImageBean> beans) {

        proYour.setVisibility(View.VISIBLE);
        // Every listener hides its own spinner on success or failure. Returning false lets Glide
        // go on to set the resource or handle the error on the target itself.
        GlideUtil.loadWithListener(this, ivGradeYour, analyticalPhotoBean.photo_url_standard, 0, 0, -1, false, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                proYour.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                proYour.setVisibility(View.GONE);
                return false;
            }
        });

        pro0.setVisibility(View.VISIBLE);
        // Assumes the map has keys 0, 1 and 2. A missing key makes get return null, and
        // getImageUrlSmall would then throw.
        GlideUtil.loadWithListener(this, ivGrade0, beans.get(0).getImageUrlSmall(), 0, 0, -1, false, new RequestListener() {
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
        tvGrade0.setText(beans.get(0).level_about);

        pro1.setVisibility(View.VISIBLE);
        GlideUtil.loadWithListener(this, ivGrade1, beans.get(1).getImageUrlSmall(), 0, 0, -1, false, new RequestListener() {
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
        tvGrade1.setText(beans.get(1).level_about);


        pro2.setVisibility(View.VISIBLE);
        GlideUtil.loadWithListener(this, ivGrade2, beans.get(2).getImageUrlSmall(), 0, 0, -1, false, new RequestListener() {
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
        tvGrade2.setText(beans.get(2).level_about);


        // Levels 3 and 4 are loaded only when the standard map has five entries. With three
        // entries those views are left untouched.
        if (sampleStandardBeans.size() == 5) {
            pro3.setVisibility(View.VISIBLE);
            GlideUtil.loadWithListener(this, ivGrade3, beans.get(3).getImageUrlSmall(), 0, 0, -1, false, new RequestListener() {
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
            tvGrade3.setText(beans.get(3).level_about);


            pro4.setVisibility(View.VISIBLE);
            GlideUtil.loadWithListener(this, ivGrade4, beans.get(4).getImageUrlSmall(), 0, 0, -1, false, new RequestListener() {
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
            tvGrade4.setText(beans.get(4).level_about);
        }

    }


    /**
     * Switches the large view to the given grade (-1 for the user's photo) and light source. It
     * returns early when that pair is already current.
     */
    private void setShowPicture(int grade, int type) {

        if (this.grade == grade && lightSourceType == type) {
            return;
        }

        // The state is recorded before the download starts. The UI-thread callback and
        // downloadFailed compare against it to drop results from requests that have since been
        // replaced.
        this.grade = grade;
        this.lightSourceType = type;
        progressBar.setVisibility(View.VISIBLE);

        // For the user's photo, type 1 picks the standard URL and any other type picks the
        // polarized one. For a sample, the full-size image_url comes from the active map.
        String url = "";
        if (grade == -1) {
            url = type == 1 ?
                    analyticalPhotoBean.photo_url_standard : analyticalPhotoBean.photo_url_polarized;
            setBaseTitleBarLayoutTitle(getString(AppResources.StringRes.title_your_photo) + analyticalPhotoBean.name + "-" + countResultInfosBean.getResultName());
        } else {
            url = compareBeans.get(grade).image_url;
            setBaseTitleBarLayoutTitle(getString(AppResources.StringRes.title_sample_level) + "-" + compareBeans.get(grade).level_about);
        }

        progressBar.setVisibility(View.VISIBLE);

        String finalUrl = url;
        // Each call starts a new thread. Earlier threads are not cancelled, and their results are
        // only discarded by the check on the UI thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Width and height are swapped relative to the screen because the image is
                    // rotated 90 degrees before display. On a 1080x2340 screen with a 300 px
                    // thumbnail column, the request is 2340 x 780.
                    int width = ScreenSizeUtils.getScreenHeight();
                    int height = ScreenSizeUtils.getScreenWidth() - widthThumb;

                    FutureTarget<File> future = Glide.with(AnalyticalResultAnPingCompareActivity.this)
                            .download(finalUrl)
                            .submit(width, height);

                    // Blocks this worker thread until Glide has the file on disk. A failed load
                    // surfaces as ExecutionException.
                    File cacheFile = future.get();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Compares the captured grade and type against the activity's current
                            // ones. If the user picked another image during the download, this
                            // result is thrown away so the newer request's image and spinner are
                            // left alone.
                            if (AnalyticalResultAnPingCompareActivity.this.grade != grade || lightSourceType != type) {
                                return;
                            }
                            // The cached file is decoded at full size. createBitmap with the
                            // rotation matrix builds a new bitmap with width and height swapped,
                            // and filtering is enabled for the rotation.
                            Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
                            Matrix matrix = new Matrix();
                            matrix.setRotate(90.0F);// 旋转90度
                            Bitmap rotationBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                    bitmap.getHeight(), matrix, true);

                            ivShow.setImageBitmap(rotationBitmap);
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                } catch (InterruptedException e) {
                    // Both failure paths report back on the UI thread, because downloadFailed
                    // touches views.
                    e.printStackTrace();
                    runOnUiThread(() -> downloadFailed(grade, type));
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> downloadFailed(grade, type));
                }
            }
        });
        thread.start();

    }

    /**
     * Hides the spinner and shows the error toast only if the failed request is still the current
     * selection. Otherwise a newer request owns the spinner and the failure is ignored.
     */
    private void downloadFailed(int grade, int type) {
        if (this.grade == grade && lightSourceType == type) {
            progressBar.setVisibility(View.GONE);
            ToastUtil.show(AppResources.StringRes.image_load_failed);
        }
    }
}
