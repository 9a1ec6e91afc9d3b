/*
 * Shows one saved skin analysis record, passed in the intent, as a single scrolling report. The
 * report has a user header, five face-area photos, grades per skin dimension, skin colour, age and
 * type, a text or voice comment, and a chosen product list. onCreate checks the record and then
 * initView builds each section in a fixed order. setPhotos creates the five-by-five sample-image
 * grids that analyticalGrade and ComparePart later fill with per-area levels. Comment edits run
 * through dialogs and network uploads that change the record's fields and then redraw via
 * setComment. Product changes come back as an EventBus event and redraw via setProduct.
 */
package com.torderio.xiaofu.activity;

import app.callbacks.MediaPlayerListener;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.adapter.AnalyticalResultProductAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AddProductRecommendBean;
import com.torderio.xiaofu.bean.AnalyticalDemisionBean;
import com.torderio.xiaofu.bean.AnalyticalDistinguishDataBean;
import com.torderio.xiaofu.bean.AnalyticalDistinguishPhotoBean;
import com.torderio.xiaofu.bean.AnalyticalDistinguishResultBean;
import com.torderio.xiaofu.bean.AnalyticalPhotoBean;
import com.torderio.xiaofu.bean.AnalyticalResultBean;
import com.torderio.xiaofu.bean.AppBean;
import com.torderio.xiaofu.bean.AuthorzationFileKeyBean;
import com.torderio.xiaofu.bean.AuthorzationLocalBean;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.UploadProductBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.DatePickerUtils;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.FileUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.MediaPlayerUtil;
import com.torderio.xiaofu.util.PathUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.view.AnalyticalResultCommentSelectDialog;
import com.torderio.xiaofu.view.AnalyticalResultCommentTextDialog;
import com.torderio.xiaofu.view.AnalyticalResultCommentVoiceDialog;
import com.torderio.xiaofu.view.AnalyticalResultGradeOilView;
import com.torderio.xiaofu.view.AnalyticalResultGradeView;
import com.torderio.xiaofu.view.AnalyticalResultSkinAgeView;
import com.torderio.xiaofu.view.AnalyticalResultSkinColorView;
import com.torderio.xiaofu.view.BaseTitleBarDrawable;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.ProgressView;
import com.torderio.xiaofu.view.share.AnalyticalResultShareDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import storage.PreferenceStore;

import app.constants.ListCacheKeys;

import app.analytics.EventBuilder;

public class AnalyticalResultActivity extends BaseActivity {

    /**
     * Five slots in face-area order: forehead 0, left face 1, right face 2, nose 3, chin 4.
     * setPhotos fills them, and showPicture passes them on with the tapped index.
     */
    ArrayList<AnalyticalPhotoBean> analyticalPhotoBeans;

    TextView tvDate;
    LinearLayout llTop;
    RoundedImageView rivUser;
    TextView tvUserName;

    AnalyticalResultGradeView argvWater;
    AnalyticalResultGradeOilView argovOilT;
    AnalyticalResultGradeOilView argovOilU;
    AnalyticalResultGradeView argvSensitive;
    AnalyticalResultGradeView argvPore;
    AnalyticalResultGradeView argvElastic;
    TextView tvWater;
    TextView tvOilT;
    TextView tvOilU;
    TextView tvSensitive;
    TextView tvPore;
    TextView tvElastic;
    TextView tvSkinColor;

    FrameLayout flCommentText;
    LinearLayout llCommentTextAdd;
    TextView tvCommentTextEdit;

    LinearLayout llCommentVoice;
    RoundedImageView rivCommentVoice;
    View vCommentVoiceStatus;
    ProgressView pvCommentVoice;
    TextView tvCommentVoiceTime;
    TextView tvCommentVoiceEdit;

    FrameLayout flProduct;
    RecyclerView rvProduct;
    TextView tvProductNum;
    View vProductOpen;

    AnalyticalResultSkinColorView arscvSkinColor;
    AnalyticalResultSkinAgeView arsavSkinAge;
    TextView tvSkinType;

    LinearLayout llPore;
    LinearLayout llElastic;
    View vPore;
    View vElastic;

    /**
     * Feeds the horizontal product row. setProduct hands it the record's selectedProduct list
     * whenever that list changes.
     */
    AnalyticalResultProductAdapter adapter;

    ProgressBar proForeHead;
    ProgressBar proLeftFace;
    ProgressBar proRightFace;
    ProgressBar proNose;
    ProgressBar proChin;

    ImageView ivForehead;
    ImageView ivLeftFace;
    ImageView ivRightFace;
    ImageView ivNose;
    ImageView ivChin;

    /**
     * The record being shown, read from the "serialmodel" extra. Comment uploads and product
     * events overwrite its fields in place, and setComment and setProduct redraw from it, so it is
     * the single source for those sections.
     */
    AnalyticalResultBean analyticalResultBean;

    /**
     * Five entries in dimension order: water 0, oil 1, sensitive 2, pore 3, elastic 4.
     * analyticalGrade appends them without clearing the list, so it relies on being run once per
     * screen. The whole list goes to the detail screen.
     */
    ArrayList<AnalyticalDemisionBean> analyticalDemisionBeans = new ArrayList<>();

    AnalyticalResultShareDialog dialogShare;
    AnalyticalResultCommentTextDialog dialogCommentText;
    AnalyticalResultCommentVoiceDialog dialogCommentVoice;
    AnalyticalResultCommentSelectDialog dialogCommentSelect;

    /**
     * Outer index is the dimension, in the same order as analyticalDemisionBeans. Inner index is
     * used two ways: setCompareImageBean places sample images at index level (0 to 4), and
     * ComparePart writes the part value at index face-area position. This grid holds the standard
     * images and the next one the polarized ones.
     */
    ArrayList<ArrayList<CompareImageBean>> compareImageStandardBeans;
    ArrayList<ArrayList<CompareImageBean>> compareImagePolarizedBeans;

    /**
     * Created in initComment. It is null if onCreate closed the screen early, which is why every
     * use checks for null.
     */
    MediaPlayerUtil mediaPlayerUtil;
    /**
     * Shared by the text upload and the voice upload chain. While it is showing, a second upload
     * attempt returns at once, so only one upload runs at a time.
     */
    LoadingDialog loadingDialog;

    /**
     * These flags come from the cached app info: 0 means the pore or elastic row is shown, and any
     * other value hides it. Both default to 0 when that info is missing. OnAnalyticalResultClick
     * reuses them to choose the detail position.
     */
    int isShowPore;
    int isShowElastic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytical_result);

        PageLogUtil.log(this, "F");

        //获取传递的基础信息
        analyticalResultBean = (AnalyticalResultBean) getIntent().getSerializableExtra("serialmodel");

        // Every later section reads this bean, so a missing bean, missing photos or any count
        // other than ten closes the screen before a single view is touched. setPhotos sorts the
        // ten entries into five face areas, each with a standard and a polarized URL.
        if (analyticalResultBean == null ||
                analyticalResultBean.distinguishPhoto == null ||
                analyticalResultBean.distinguishPhoto.length != 10) {
            onBackPressed();
            return;
        }

        // Runs only after the check above, because initView reads createTime and the other
        // sections dereference the bean.
        initView(true);
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setTitleBarBackground(new BaseTitleBarDrawable(this));
        setBaseTitleBarLayoutTitle(R.string.analytical_result_全脸分析结果);
        setBaseTitleBarLayoutBack(v -> onBackPressed());
        // The share icon opens a new share dialog built from the whole record. The check inside
        // prevents a second dialog while one is already showing.
        setBaseTitleBarLayoutRightImage(R.drawable.ic_analytical_result_share);
        setBaseTitleBarLayoutRightImagePadding(DensityUtil.dp2px(11), DensityUtil.dp2px(13));
        setBaseTitleBarLayoutRightImageClickListener(v -> {

            // 如果弹窗已经显示，就不再重复弹出
            if ((dialogShare != null) && dialogShare.isShowing()) return;

            // 生成对象，展示
            dialogShare = new AnalyticalResultShareDialog(this);
            dialogShare.setShareBean(analyticalResultBean).setShareFirst().show();

        });

        llTop = findViewById(R.id.analytical_result_top_ll);
        llTop.setBackground(new BaseTitleBarDrawable(this));


        tvDate = findViewById(R.id.analytical_result_date_tv);
        // Formats createTime as year/month/day in the device locale, for example 2024/03/05-style
        // output.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        String dateString = DatePickerUtils.formatTimeWithFormat(analyticalResultBean.createTime, sdf);
        tvDate.setText(dateString);

        // The order matters: setPhotos must come before initGrade, because analyticalGrade calls
        // ComparePart, which writes into the compare grids that only setPhotos creates.
        // initComment must also run before setComment, which is called from inside it and needs
        // mediaPlayerUtil.
        setUserInfo();//设置用户信息
        setPhotos();//设置拍照照片
        setSkinDetail();//设置皮肤肤龄 肤质
        initGrade();//肤质肤况等级
        initComment();//点评
        initProduct();//产品

        //判断站点
        if (!isCn()) {
            // Outside the CN site the comment and product sections are hidden completely. A tap
            // routed to the comment case then opens the text dialog directly instead of the
            // text-or-voice selector.
            findViewById(R.id.analytical_result_comment_ll_parent).setVisibility(View.GONE);
            findViewById(R.id.analytical_result_product_ll_parent).setVisibility(View.GONE);
        }

    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        rivUser = findViewById(R.id.analytical_result_user_photo_riv);
        tvUserName = findViewById(R.id.analytical_result_user_name_tv);

        // Loads the user's photo URL into the round view. The default head drawable is the
        // placeholder while loading or when there is no photo.
        ImageLoader.load(this, rivUser, analyticalResultBean.user.photo, R.drawable.ic_head_default);
        tvUserName.setText(analyticalResultBean.user.name);
    }

    //设置拍照照片
    private void setPhotos() {
        ivForehead = findViewById(R.id.analytical_result_forehead_iv);
        ivLeftFace = findViewById(R.id.analytical_result_left_face_iv);
        ivRightFace = findViewById(R.id.analytical_result_right_face_iv);
        ivNose = findViewById(R.id.analytical_result_nose_iv);
        ivChin = findViewById(R.id.analytical_result_chin_iv);

        proForeHead = findViewById(R.id.pro_forehead);
        proLeftFace = findViewById(R.id.pro_left_face);
        proRightFace = findViewById(R.id.pro_right_face);
        proNose = findViewById(R.id.pro_nose);
        proChin = findViewById(R.id.pro_chin);

        // The ten entries arrive in no assumed order. They are matched only by name, not by array
        // position.
        AnalyticalDistinguishPhotoBean[] analyticalDistinguishPhotoBeans = analyticalResultBean.distinguishPhoto;

        int size = analyticalDistinguishPhotoBeans.length;

        //初始化数据
        analyticalPhotoBeans = new ArrayList<>();
        // Pre-creates the five area slots so the loop can set them by fixed index. An area with no
        // matching photo keeps an empty bean, and its image then shows only the placeholder.
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());
        analyticalPhotoBeans.add(new AnalyticalPhotoBean());

        for (int i = 0; i < size; i++) {

            AnalyticalDistinguishPhotoBean item = analyticalDistinguishPhotoBeans[i];

            // The name is lowercased and matched by substring. The area is decided first, checking
            // forehead, leftface, rightface, nose and chin in that order, then the kind, with
            // "rgb" tested before "pl". For example, a name such as Nose_RGB becomes nose_rgb and
            // fills slot 3's standard URL. A name that matches no area is ignored.
            String type = item.name.toLowerCase();

            if (type.contains("forehead")) {

                if (type.contains("rgb")) {
                    analyticalPhotoBeans.get(0).photo_url_standard = item.photo_url;
                } else if (type.contains("pl")) {
                    analyticalPhotoBeans.get(0).photo_url_polarized = item.photo_url;
                }
                // The display name is set whenever either photo of the area is found, so one
                // matching entry is enough to label the slot.
                analyticalPhotoBeans.get(0).name = getString(R.string.analytical_额头);

            } else if (type.contains("leftface")) {

                if (type.contains("rgb")) {
                    analyticalPhotoBeans.get(1).photo_url_standard = item.photo_url;
                } else if (type.contains("pl")) {
                    analyticalPhotoBeans.get(1).photo_url_polarized = item.photo_url;
                }
                analyticalPhotoBeans.get(1).name = getString(R.string.analytical_左脸颊);

            } else if (type.contains("rightface")) {

                if (type.contains("rgb")) {
                    analyticalPhotoBeans.get(2).photo_url_standard = item.photo_url;
                } else if (type.contains("pl")) {
                    analyticalPhotoBeans.get(2).photo_url_polarized = item.photo_url;
                }
                analyticalPhotoBeans.get(2).name = getString(R.string.analytical_右脸颊);

            } else if (type.contains("nose")) {

                if (type.contains("rgb")) {
                    analyticalPhotoBeans.get(3).photo_url_standard = item.photo_url;
                } else if (type.contains("pl")) {
                    analyticalPhotoBeans.get(3).photo_url_polarized = item.photo_url;
                }
                analyticalPhotoBeans.get(3).name = getString(R.string.analytical_鼻梁);

            } else if (type.contains("chin")) {

                if (type.contains("rgb")) {
                    analyticalPhotoBeans.get(4).photo_url_standard = item.photo_url;
                } else if (type.contains("pl")) {
                    analyticalPhotoBeans.get(4).photo_url_polarized = item.photo_url;
                }
                analyticalPhotoBeans.get(4).name = getString(R.string.analytical_下巴);

            }
        }

        //照片
        ImageLoader.loadWithListener(this, ivForehead, analyticalPhotoBeans.get(0).photo_url_standard, R.drawable.bg_skin_default_square, new RequestListener() {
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
        ImageLoader.loadWithListener(this, ivLeftFace, analyticalPhotoBeans.get(1).photo_url_standard, R.drawable.bg_skin_default_square, new RequestListener() {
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
        ImageLoader.loadWithListener(this, ivRightFace, analyticalPhotoBeans.get(2).photo_url_standard, R.drawable.bg_skin_default_square, new RequestListener() {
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
        ImageLoader.loadWithListener(this, ivNose, analyticalPhotoBeans.get(3).photo_url_standard, R.drawable.bg_skin_default_square, new RequestListener() {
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
        ImageLoader.loadWithListener(this, ivChin, analyticalPhotoBeans.get(4).photo_url_standard, R.drawable.bg_skin_default_square, new RequestListener() {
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

        //标准对比图
        compareImageStandardBeans = new ArrayList<>();
        //偏光对比图
        compareImagePolarizedBeans = new ArrayList<>();

        // Five separate five-item lists per grid. getCompareImageBeans builds fresh beans on every
        // call, so no two cells share an object.
        compareImageStandardBeans.add(getCompareImageBeans());
        compareImageStandardBeans.add(getCompareImageBeans());
        compareImageStandardBeans.add(getCompareImageBeans());
        compareImageStandardBeans.add(getCompareImageBeans());
        compareImageStandardBeans.add(getCompareImageBeans());

        compareImagePolarizedBeans.add(getCompareImageBeans());
        compareImagePolarizedBeans.add(getCompareImageBeans());
        compareImagePolarizedBeans.add(getCompareImageBeans());
        compareImagePolarizedBeans.add(getCompareImageBeans());
        compareImagePolarizedBeans.add(getCompareImageBeans());

        // Sample images are read from local preferences first. Only an empty or missing cache
        // triggers a network request, whose result is written back to the cache before it fills
        // the grids.
        List<CompareImageBean> cacheList = PreferenceStore.getInstance().getList(ListCacheKeys.sampleImagesKey, CompareImageBean.class);

        if ((cacheList != null) && (cacheList.size() > 0)) {

            handleSampleImageList(cacheList);

        } else {

            //获取示例图片
            HttpUtil.getCompareImagesByTag(new HttpCallback<CompareImageBean[]>() {
                @Override
                public void onError(@NonNull HttpErrorBean error) {
                    ToastUtil.show(error.ErrorMessage);
                }

                @Override
                public void onLogOut() {
                    ActivityUtil.logout(AnalyticalResultActivity.this);
                }

                @Override
                public void onSuccess(@NonNull CompareImageBean[] t, int code, String msg) {

                    ArrayList<CompareImageBean> compareImageBeans;

                    // If copying the response throws, an empty list is cached and used instead.
                    // The size check above treats an empty cache as a miss, so the next visit
                    // requests the images again.
                    try {
                        compareImageBeans = new ArrayList<>();
                        Collections.addAll(compareImageBeans, t);
                    } catch (Exception e) {
                        e.printStackTrace();
                        compareImageBeans = new ArrayList<>();
                    }

                    PreferenceStore.getInstance().putList(ListCacheKeys.sampleImagesKey, compareImageBeans);

                    // On the cache path this runs before initGrade, so ComparePart later writes
                    // part onto the sample beans. On the network path it runs whenever the
                    // response arrives.
                    handleSampleImageList(compareImageBeans);
                }
            }, null);
        }

        // Each image opens the picture screen at its own slot index, matching the area order of
        // analyticalPhotoBeans.
        ivForehead.setOnClickListener(v -> showPicture(0));
        ivLeftFace.setOnClickListener(v -> showPicture(1));
        ivRightFace.setOnClickListener(v -> showPicture(2));
        ivNose.setOnClickListener(v -> showPicture(3));
        ivChin.setOnClickListener(v -> showPicture(4));
    }

    /**
     * Returns five new empty beans, one per inner index 0 to 4, so both setCompareImageBean and
     * ComparePart can address any index without bounds errors.
     */
    @NonNull
    private ArrayList<CompareImageBean> getCompareImageBeans() {

        ArrayList<CompareImageBean> compareImageBeans = new ArrayList<>();

        CompareImageBean item1 = new CompareImageBean();
        CompareImageBean item2 = new CompareImageBean();
        CompareImageBean item3 = new CompareImageBean();
        CompareImageBean item4 = new CompareImageBean();
        CompareImageBean item5 = new CompareImageBean();

        compareImageBeans.add(item1);
        compareImageBeans.add(item2);
        compareImageBeans.add(item3);
        compareImageBeans.add(item4);
        compareImageBeans.add(item5);

        return compareImageBeans;
    }

    /**
     * Routes each sample image to its dimension row. Dimension 1 (water) goes to index 0, up to
     * dimension 5 (elastic) at index 4. For example, dimension 4 goes to the pore row at index 3.
     * Any other dimension value is skipped.
     */
    private void handleSampleImageList(List<CompareImageBean> t) {

        int imageSize = t.size();

        for (int i = 0; i < imageSize; i++) {

            CompareImageBean compareImageBean = t.get(i);

            switch (compareImageBean.dimension) {
                case 1: //水份
                    setCompareImageBean(compareImageBean, 0);
                    break;
                case 2: //油分
                    setCompareImageBean(compareImageBean, 1);
                    break;
                case 3: //敏感
                    setCompareImageBean(compareImageBean, 2);
                    break;
                case 4: //毛孔
                    setCompareImageBean(compareImageBean, 3);
                    break;
                case 5: //弹性
                    setCompareImageBean(compareImageBean, 4);
                    break;
            }
        }
    }

    /**
     * 设置肤质肤况等级
     */
    private void initGrade() {

        argvWater = findViewById(R.id.analytical_result_grade_water_argv);
        argovOilT = findViewById(R.id.analytical_result_grade_oil_t_argov);
        argovOilU = findViewById(R.id.analytical_result_grade_oil_u_argov);
        argvSensitive = findViewById(R.id.analytical_result_grade_sensitive_argv);
        argvPore = findViewById(R.id.analytical_result_grade_pore_argv);
        argvElastic = findViewById(R.id.analytical_result_grade_elastic_argv);

        tvWater = findViewById(R.id.analytical_result_grade_water_tv);
        tvOilT = findViewById(R.id.analytical_result_grade_oil_t_tv);
        tvOilU = findViewById(R.id.analytical_result_grade_oil_u_tv);
        tvSensitive = findViewById(R.id.analytical_result_grade_sensitive_tv);
        tvPore = findViewById(R.id.analytical_result_grade_pore_tv);
        tvElastic = findViewById(R.id.analytical_result_grade_elastic_tv);

        tvSkinColor = findViewById(R.id.analytical_result_grade_skin_color_tv);
        arscvSkinColor = findViewById(R.id.analytical_result_grade_skin_color_arscv);

        llPore = findViewById(R.id.analytical_result_grade_pore_ll);
        llElastic = findViewById(R.id.analytical_result_grade_elastic_ll);
        vPore = findViewById(R.id.analytical_result_grade_pore_v);
        vElastic = findViewById(R.id.analytical_result_grade_elastic_v);

        setGradeValue();
    }


    private void setGradeValue() {

        // This step builds analyticalDemisionBeans, so it must come before any get() below. The
        // list is empty until then.
        analyticalGrade();

        argvWater.setGrade(analyticalDemisionBeans.get(0).level);
        // The oil row has two grades, T and U, both stored on entry 1. Their texts are the t and u
        // strings copied from the record rather than levelAbout.
        argovOilT.setGrade(analyticalDemisionBeans.get(1).tlevel);
        argovOilU.setGrade(analyticalDemisionBeans.get(1).ulevel);
        argvSensitive.setGrade(analyticalDemisionBeans.get(2).level);

        tvWater.setText(analyticalDemisionBeans.get(0).levelAbout);
        tvOilT.setText(analyticalDemisionBeans.get(1).t);
        tvOilU.setText(analyticalDemisionBeans.get(1).u);
        tvSensitive.setText(analyticalDemisionBeans.get(2).levelAbout);

        // Visibility of the pore and elastic rows comes from the cached app info. A missing bean,
        // missing Data or missing appVersion leaves both rows visible.
        BaseHttpBean baseHttpBean = AppUtil.getAppInfo();

        if ((baseHttpBean == null) || (baseHttpBean.Data == null) || (((AppBean) baseHttpBean.Data).appVersion == null)) {
            isShowPore = 0;
            isShowElastic = 0;
        } else {
            isShowPore = ((AppBean) baseHttpBean.Data).appVersion.is_show_pore;
            isShowElastic = ((AppBean) baseHttpBean.Data).appVersion.is_show_elastic;
        }

        // A row's grade and text are only filled when it is shown. A hidden row keeps whatever its
        // views started with.
        if (isShowPore == 0) {
            llPore.setVisibility(View.VISIBLE);
            vPore.setVisibility(View.VISIBLE);
            argvPore.setGrade(analyticalDemisionBeans.get(3).level);
            tvPore.setText(analyticalDemisionBeans.get(3).levelAbout);
        } else {
            llPore.setVisibility(View.GONE);
            vPore.setVisibility(View.GONE);
        }

        if (isShowElastic == 0) {
            llElastic.setVisibility(View.VISIBLE);
            vElastic.setVisibility(View.VISIBLE);
            argvElastic.setGrade(analyticalDemisionBeans.get(4).level);
            tvElastic.setText(analyticalDemisionBeans.get(4).levelAbout);
        }else {
            llElastic.setVisibility(View.GONE);
            vElastic.setVisibility(View.GONE);
        }

        // skinColor is zero-based but shown one-based: a stored 2 puts "3" into the format string.
        // The skin colour view gets the full colours list together with the same zero-based index.
        String color=String.format(getString(R.string.analytical_result_号), (analyticalResultBean.skinColor+1)+"");
        tvSkinColor.setText(color);
        arscvSkinColor.setSkinColors(analyticalResultBean.colors,analyticalResultBean.skinColor);
    }

    /**
     * 肤质肤况等级数据
     */
    private void analyticalGrade() {

        // Appends five blank entries, one per dimension, so the switches below can assign by fixed
        // index.
        analyticalDemisionBeans.add(new AnalyticalDemisionBean());
        analyticalDemisionBeans.add(new AnalyticalDemisionBean());
        analyticalDemisionBeans.add(new AnalyticalDemisionBean());
        analyticalDemisionBeans.add(new AnalyticalDemisionBean());
        analyticalDemisionBeans.add(new AnalyticalDemisionBean());

        // Oil's T-zone and U-zone grades and texts come from top-level record fields, not from
        // distinguishResultList.
        analyticalDemisionBeans.get(1).tlevel = analyticalResultBean.tlevel;
        analyticalDemisionBeans.get(1).ulevel = analyticalResultBean.ulevel;
        analyticalDemisionBeans.get(1).t = analyticalResultBean.t;
        analyticalDemisionBeans.get(1).u = analyticalResultBean.u;

        analyticalDemisionBeans.get(3).poreItem = analyticalResultBean.poreItem;

        // Dimension codes 1 to 5 map to indices 0 to 4, and unknown codes are skipped. If a code
        // appears twice, the later item wins.
        for (int i = 0, n = analyticalResultBean.distinguishResultList.length; i < n; i++) {

            AnalyticalDistinguishResultBean analyticalDistinguishResultBean = analyticalResultBean.distinguishResultList[i];

            switch (analyticalDistinguishResultBean.dimension) {
                case 1: //水份

                    analyticalDemisionBeans.get(0).dimension =
                            analyticalDistinguishResultBean.dimension;
                    analyticalDemisionBeans.get(0).dimensionDesc =
                            analyticalDistinguishResultBean.dimensionDesc;
                    // Water, sensitive, pore and elastic levels are stored inverted as 4 minus
                    // level, so a stored 1 becomes 3. Oil (code 2) is copied unchanged.
                    analyticalDemisionBeans.get(0).level =
                            4 - analyticalDistinguishResultBean.level;
                    analyticalDemisionBeans.get(0).levelAbout =
                            analyticalDistinguishResultBean.levelAbout;
                    analyticalDemisionBeans.get(0).remark =
                            analyticalDistinguishResultBean.remark;

                    break;
                case 2: //油分

                    analyticalDemisionBeans.get(1).dimension =
                            analyticalDistinguishResultBean.dimension;
                    analyticalDemisionBeans.get(1).dimensionDesc =
                            analyticalDistinguishResultBean.dimensionDesc;
                    analyticalDemisionBeans.get(1).level =
                            analyticalDistinguishResultBean.level;
                    analyticalDemisionBeans.get(1).levelAbout =
                            analyticalDistinguishResultBean.levelAbout;
                    analyticalDemisionBeans.get(1).remark =
                            analyticalDistinguishResultBean.remark;

                    break;
                case 3: //敏感

                    analyticalDemisionBeans.get(2).dimension =
                            analyticalDistinguishResultBean.dimension;
                    analyticalDemisionBeans.get(2).dimensionDesc =
                            analyticalDistinguishResultBean.dimensionDesc;
                    analyticalDemisionBeans.get(2).level =
                            4 - analyticalDistinguishResultBean.level;
                    analyticalDemisionBeans.get(2).levelAbout =
                            analyticalDistinguishResultBean.levelAbout;
                    analyticalDemisionBeans.get(2).remark =
                            analyticalDistinguishResultBean.remark;

                    break;

                case 4: //毛孔

                    analyticalDemisionBeans.get(3).dimension =
                            analyticalDistinguishResultBean.dimension;
                    analyticalDemisionBeans.get(3).dimensionDesc =
                            analyticalDistinguishResultBean.dimensionDesc;
                    analyticalDemisionBeans.get(3).level =
                            4 - analyticalDistinguishResultBean.level;
                    analyticalDemisionBeans.get(3).levelAbout =
                            analyticalDistinguishResultBean.levelAbout;
                    analyticalDemisionBeans.get(3).remark =
                            analyticalDistinguishResultBean.remark;

                    break;
                case 5: //弹性

                    analyticalDemisionBeans.get(4).dimension =
                            analyticalDistinguishResultBean.dimension;
                    analyticalDemisionBeans.get(4).dimensionDesc =
                            analyticalDistinguishResultBean.dimensionDesc;
                    analyticalDemisionBeans.get(4).level =
                            4 - analyticalDistinguishResultBean.level;
                    analyticalDemisionBeans.get(4).levelAbout =
                            analyticalDistinguishResultBean.levelAbout;
                    analyticalDemisionBeans.get(4).remark =
                            analyticalDistinguishResultBean.remark;

                    break;
            }
        }

        // Per-area data uses position codes 1 to 5 for forehead, left face, right face, nose and
        // chin. Each fills that area's text and inverted level for water, sensitive, pore and
        // elastic; oil has no per-area fields here. For example, a forehead water level of 1 sets
        // entry 0's forehead_level to 3, while ComparePart still receives the raw 1.
        for (int i = 0, n = analyticalResultBean.distinguishDataList.length; i < n; i++) {

            AnalyticalDistinguishDataBean analyticalDistinguishDataBean = analyticalResultBean.distinguishDataList[i];

            switch (analyticalDistinguishDataBean.position) {
                case 1: //额头

                    analyticalDemisionBeans.get(0).forehead_levelAbout =
                            analyticalDistinguishDataBean.water.levelAbout;
                    analyticalDemisionBeans.get(2).forehead_levelAbout =
                            analyticalDistinguishDataBean.sensitive.levelAbout;
                    analyticalDemisionBeans.get(3).forehead_levelAbout =
                            analyticalDistinguishDataBean.pore.levelAbout;
                    analyticalDemisionBeans.get(4).forehead_levelAbout =
                            analyticalDistinguishDataBean.elastic.levelAbout;

                    analyticalDemisionBeans.get(0).forehead_level =
                            4 - analyticalDistinguishDataBean.water.level;
                    analyticalDemisionBeans.get(2).forehead_level =
                            4 - analyticalDistinguishDataBean.sensitive.level;
                    analyticalDemisionBeans.get(3).forehead_level =
                            4 - analyticalDistinguishDataBean.pore.level;
                    analyticalDemisionBeans.get(4).forehead_level =
                            4 - analyticalDistinguishDataBean.elastic.level;

                    // The area index passed here (0 for forehead up to 4 for chin) becomes the
                    // inner grid index that ComparePart writes.
                    ComparePart(analyticalDistinguishDataBean, 0);

                    break;
                case 2: //左脸颊

                    analyticalDemisionBeans.get(0).leftFace_levelAbout =
                            analyticalDistinguishDataBean.water.levelAbout;
                    analyticalDemisionBeans.get(2).leftFace_levelAbout =
                            analyticalDistinguishDataBean.sensitive.levelAbout;
                    analyticalDemisionBeans.get(3).leftFace_levelAbout =
                            analyticalDistinguishDataBean.pore.levelAbout;
                    analyticalDemisionBeans.get(4).leftFace_levelAbout =
                            analyticalDistinguishDataBean.elastic.levelAbout;

                    analyticalDemisionBeans.get(0).leftFace_level =
                            4 - analyticalDistinguishDataBean.water.level;
                    analyticalDemisionBeans.get(2).leftFace_level =
                            4 - analyticalDistinguishDataBean.sensitive.level;
                    analyticalDemisionBeans.get(3).leftFace_level =
                            4 - analyticalDistinguishDataBean.pore.level;
                    analyticalDemisionBeans.get(4).leftFace_level =
                            4 - analyticalDistinguishDataBean.elastic.level;

                    ComparePart(analyticalDistinguishDataBean, 1);

                    break;
                case 3: //右脸颊

                    analyticalDemisionBeans.get(0).rightFace_levelAbout =
                            analyticalDistinguishDataBean.water.levelAbout;
                    analyticalDemisionBeans.get(2).rightFace_levelAbout =
                            analyticalDistinguishDataBean.sensitive.levelAbout;
                    analyticalDemisionBeans.get(3).rightFace_levelAbout =
                            analyticalDistinguishDataBean.pore.levelAbout;
                    analyticalDemisionBeans.get(4).rightFace_levelAbout =
                            analyticalDistinguishDataBean.elastic.levelAbout;

                    analyticalDemisionBeans.get(0).rightFace_level =
                            4 - analyticalDistinguishDataBean.water.level;
                    analyticalDemisionBeans.get(2).rightFace_level =
                            4 - analyticalDistinguishDataBean.sensitive.level;
                    analyticalDemisionBeans.get(3).rightFace_level =
                            4 - analyticalDistinguishDataBean.pore.level;
                    analyticalDemisionBeans.get(4).rightFace_level =
                            4 - analyticalDistinguishDataBean.elastic.level;

                    ComparePart(analyticalDistinguishDataBean, 2);

                    break;
                case 4: //鼻梁

                    analyticalDemisionBeans.get(0).nose_levelAbout =
                            analyticalDistinguishDataBean.water.levelAbout;
                    analyticalDemisionBeans.get(2).nose_levelAbout =
                            analyticalDistinguishDataBean.sensitive.levelAbout;
                    analyticalDemisionBeans.get(3).nose_levelAbout =
                            analyticalDistinguishDataBean.pore.levelAbout;
                    analyticalDemisionBeans.get(4).nose_levelAbout =
                            analyticalDistinguishDataBean.elastic.levelAbout;

                    analyticalDemisionBeans.get(0).nose_level =
                            4 - analyticalDistinguishDataBean.water.level;
                    analyticalDemisionBeans.get(2).nose_level =
                            4 - analyticalDistinguishDataBean.sensitive.level;
                    analyticalDemisionBeans.get(3).nose_level =
                            4 - analyticalDistinguishDataBean.pore.level;
                    analyticalDemisionBeans.get(4).nose_level =
                            4 - analyticalDistinguishDataBean.elastic.level;

                    ComparePart(analyticalDistinguishDataBean, 3);

                    break;
                case 5: //下巴

                    analyticalDemisionBeans.get(0).chin_levelAbout =
                            analyticalDistinguishDataBean.water.levelAbout;
                    analyticalDemisionBeans.get(2).chin_levelAbout =
                            analyticalDistinguishDataBean.sensitive.levelAbout;
                    analyticalDemisionBeans.get(3).chin_levelAbout =
                            analyticalDistinguishDataBean.pore.levelAbout;
                    analyticalDemisionBeans.get(4).chin_levelAbout =
                            analyticalDistinguishDataBean.elastic.levelAbout;

                    analyticalDemisionBeans.get(0).chin_level =
                            4 - analyticalDistinguishDataBean.water.level;
                    analyticalDemisionBeans.get(2).chin_level =
                            4 - analyticalDistinguishDataBean.sensitive.level;
                    analyticalDemisionBeans.get(3).chin_level =
                            4 - analyticalDistinguishDataBean.pore.level;
                    analyticalDemisionBeans.get(4).chin_level =
                            4 - analyticalDistinguishDataBean.elastic.level;

                    ComparePart(analyticalDistinguishDataBean, 4);

                    break;
                // Unknown position codes are ignored, so that area keeps its default values in
                // every entry.
                default:
                    break;
            }
        }

    }

    /**
     * Writes the raw, non-inverted level of each of the five dimensions, oil included, into the
     * part field of both grids at the row for that dimension and the column for this face area.
     * Standard and polarized always receive the same value.
     */
    private void ComparePart(AnalyticalDistinguishDataBean analyticalDistinguishDataBean, int position) {
        //水
        compareImageStandardBeans.get(0).get(position).part =
                analyticalDistinguishDataBean.water.level;
        compareImagePolarizedBeans.get(0).get(position).part =
                analyticalDistinguishDataBean.water.level;
        //油
        compareImageStandardBeans.get(1).get(position).part =
                analyticalDistinguishDataBean.oil.level;
        compareImagePolarizedBeans.get(1).get(position).part =
                analyticalDistinguishDataBean.oil.level;
        //敏感
        compareImageStandardBeans.get(2).get(position).part =
                analyticalDistinguishDataBean.sensitive.level;
        compareImagePolarizedBeans.get(2).get(position).part =
                analyticalDistinguishDataBean.sensitive.level;
        //毛孔
        compareImageStandardBeans.get(3).get(position).part =
                analyticalDistinguishDataBean.pore.level;
        compareImagePolarizedBeans.get(3).get(position).part =
                analyticalDistinguishDataBean.pore.level;
        //弹性
        compareImageStandardBeans.get(4).get(position).part =
                analyticalDistinguishDataBean.elastic.level;
        compareImagePolarizedBeans.get(4).get(position).part =
                analyticalDistinguishDataBean.elastic.level;
    }

    /**
     * Copies dimension, level, level_about, types and image_url into a new bean and replaces the
     * cell at index level. part is not copied. So a part value set by ComparePart survives only if
     * ComparePart writes it after this replacement.
     */
    private void setCompareImageBean(CompareImageBean compareImageBean, int position) {

        CompareImageBean compareImageBeanItem = new CompareImageBean();

        compareImageBeanItem.dimension = compareImageBean.dimension;
        compareImageBeanItem.level = compareImageBean.level;
        compareImageBeanItem.level_about = compareImageBean.level_about;
        compareImageBeanItem.types = compareImageBean.types;
        compareImageBeanItem.image_url = compareImageBean.image_url;

        // Levels outside 0 to 4 would be outside the five-item inner list, so such images are
        // dropped.
        if ((compareImageBean.level < 5) && (compareImageBean.level >= 0)) {

            // types 1 goes to the standard grid and 2 to the polarized grid; any other type is
            // dropped. For example, dimension 2, level 3, types 2 lands at polarized row 1, column
            // 3.
            switch (compareImageBean.types) {
                case 1: //标准
                    compareImageStandardBeans.get(position).set(compareImageBean.level, compareImageBeanItem);
                    break;
                case 2: //偏光
                    compareImagePolarizedBeans.get(position).set(compareImageBean.level, compareImageBeanItem);
                    break;
            }
        }
    }

    /**
     * 皮肤肤龄 肤质
     */
    private void setSkinDetail() {

        arsavSkinAge = findViewById(R.id.analytical_result_skin_age_arsav);
        tvSkinType = findViewById(R.id.analytical_result_skin_type_tv);

        // The skin age view receives both the record's skinAge and skinAgeInt fields as they
        // stand.
        arsavSkinAge.setSkinAge(analyticalResultBean.skinAge, analyticalResultBean.skinAgeInt);

        tvSkinType.setText(analyticalResultBean.skinType);
    }


    /**
     * 点评
     */
    private void initComment() {

        // Binds both comment layouts, the text one and the voice one. setComment decides which, if
        // either, is visible.
        flCommentText = findViewById(R.id.analytical_result_comment_text_fl);
        llCommentTextAdd = findViewById(R.id.analytical_result_comment_text_ll);
        tvCommentTextEdit = findViewById(R.id.analytical_result_comment_text_edit_tv);

        llCommentVoice = findViewById(R.id.analytical_result_comment_voice_ll);
        rivCommentVoice = findViewById(R.id.analytical_result_comment_voice_riv);
        vCommentVoiceStatus = findViewById(R.id.analytical_result_comment_voice_status_v);
        pvCommentVoice = findViewById(R.id.analytical_result_comment_voice_pv);
        tvCommentVoiceTime = findViewById(R.id.analytical_result_comment_voice_time_tv);
        tvCommentVoiceEdit = findViewById(R.id.analytical_result_comment_voice_edit_tv);

        //初始化播放器工具类
        mediaPlayerUtil = new MediaPlayerUtil(new MediaPlayerListener() {
            @Override
            public void onPaly(long progress) {
                runOnUiThread(() -> {
                    tvCommentVoiceTime.setText(progress + "''/" + analyticalResultBean.commendSoundTime + "''");
                    pvCommentVoice.setProgress(progress);
                });
            }

            @Override
            public void onEnd() {
                runOnUiThread(() -> {
                    // At the end of playback the label, the progress bar and the play toggle are
                    // reset, so the next tap starts from zero.
                    tvCommentVoiceTime.setText("0''/" + analyticalResultBean.commendSoundTime + "''");
                    pvCommentVoice.setProgress(0L);
                    vCommentVoiceStatus.setSelected(false);
                });
            }

            @Override
            public void onError() {
                runOnUiThread(() -> {
                    // A playback failure shows a toast and then resets exactly like onEnd.
                    ToastUtil.show("播放语音失败");
                    tvCommentVoiceTime.setText("0''/" + analyticalResultBean.commendSoundTime + "''");
                    pvCommentVoice.setProgress(0L);
                    vCommentVoiceStatus.setSelected(false);
                });
            }
        });

        // Called last because the voice branch of setComment uses mediaPlayerUtil, which now
        // exists.
        setComment();
    }


    //判断评价是文字评论 语音评论 还是无评论
    private void setComment() {

        //设置评论值
        if (isCommentText()) {

            flCommentText.setVisibility(View.VISIBLE);
            llCommentVoice.setVisibility(View.GONE);

            //文字评论内容
            llCommentTextAdd.removeAllViews();

            // tag holds a JSON array of strings. A null parse result adds no tag views.
            String[] tags = new Gson().fromJson(analyticalResultBean.tag, String[].class);

            for (int i = 0; (tags != null) && (i < tags.length); i++) {

                TextView tvTag = new TextView(this);
                tvTag.setPadding(DensityUtil.dp2px(11), DensityUtil.dp2px(5), DensityUtil.dp2px(11), DensityUtil.dp2px(5));
                tvTag.setGravity(Gravity.CENTER);
                tvTag.setText(tags[i]);
                tvTag.setLines(1);
                tvTag.setTextColor(getResources().getColor(R.color.cl_ffffff));
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tvTag.setBackgroundResource(R.drawable.bg_transparent_stroke_66ffffff_r5);

                LinearLayout.LayoutParams layoutParamsTag = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // The first tag is indented 17dp and each following tag 10dp from the one before
                // it.
                layoutParamsTag.leftMargin = i == 0 ? DensityUtil.dp2px(17) : DensityUtil.dp2px(10);

                llCommentTextAdd.addView(tvTag, layoutParamsTag);
            }

            // The free text follows the tags on the same row, with its own 17dp gap.
            if (!StringUtil.isEmpty(analyticalResultBean.commentText)) {

                TextView tvCommentText = new TextView(this);
                tvCommentText.setGravity(Gravity.CENTER_VERTICAL);
                tvCommentText.setText(analyticalResultBean.commentText);
                tvCommentText.setLines(1);
                tvCommentText.setTextColor(getResources().getColor(R.color.cl_ffffff));
                tvCommentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

                LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                layoutParamsText.leftMargin = DensityUtil.dp2px(17);

                llCommentTextAdd.addView(tvCommentText, layoutParamsText);
            }

            // Edit mode means closing the text dialog does not reopen the text-or-voice selector.
            tvCommentTextEdit.setOnClickListener(v -> showCommentText(true));

        } else if (isCommentVoice()) {

            flCommentText.setVisibility(View.GONE);
            llCommentVoice.setVisibility(View.VISIBLE);
            // Only the play toggle, time label and progress bar are used for voice. The round
            // image is kept hidden.
            rivCommentVoice.setVisibility(View.GONE);

            tvCommentVoiceTime.setText("0''/" + analyticalResultBean.commendSoundTime + "''");
            // The bar's maximum equals the recorded length, so the progress values from onPaly
            // fill it exactly.
            pvCommentVoice.setMaxProgress(analyticalResultBean.commendSoundTime);
            pvCommentVoice.setProgress(0L);

            vCommentVoiceStatus.setSelected(false);
            // The selected state stands for "playing". A tap either stops playback or starts
            // playing the commentSound URL, flipping the state first.
            vCommentVoiceStatus.setOnClickListener(v -> {

                if (mediaPlayerUtil == null) return;

                if (vCommentVoiceStatus.isSelected()) {

                    vCommentVoiceStatus.setSelected(false);
                    mediaPlayerUtil.stop();

                } else {
                    vCommentVoiceStatus.setSelected(true);
                    mediaPlayerUtil.play(analyticalResultBean.commentSound);
                }

            });


            // Playback is stopped before recording starts. isEdit true sends permission results
            // through request code 1001 and makes closing the voice dialog skip the selector.
            tvCommentVoiceEdit.setOnClickListener(v -> {

                if (mediaPlayerUtil != null) {
                    mediaPlayerUtil.stop();
                }

                //判断权限 并且录音
                checkRecordAuthority(true);

            });

        } else {
            flCommentText.setVisibility(View.GONE);
            llCommentVoice.setVisibility(View.GONE);
        }
    }

    //判断是否为文字评论
    private boolean isCommentText() {

        if (!StringUtil.isEmpty(analyticalResultBean.commentText)) return true;

        if (StringUtil.isEmpty(analyticalResultBean.tag)) return false;

        String[] tags = new Gson().fromJson(analyticalResultBean.tag, String[].class);

        return (tags != null) && (tags.length > 0);
    }

    //判断是否为语音评论
    private boolean isCommentVoice() {

        return !StringUtil.isEmpty(analyticalResultBean.commentSound);

    }

    //判断权限 并且录音
    private void checkRecordAuthority(boolean isEdit) {

        // 设置需要申请的权限
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO
        };
        // 验证是否已授权
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            //判断是否需要向用户解释为什么需要申请该权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                permission();
            } else {
                // 申请权限
                ActivityCompat.requestPermissions(this, permissions, isEdit ? 1001 : 1002);
            }
        } else {
            // With permission already granted, an open selector is closed before the voice dialog
            // opens, so the two are never stacked.
            if ((dialogCommentSelect != null) && dialogCommentSelect.isShowing()) {
                dialogCommentSelect.dismiss();
            }
            showCommentVocie(isEdit);
        }
    }

    //录音权限提示
    private void permission() {

        HintDialog dialogPermission = new HintDialog(this);

        dialogPermission.setHintTitle(R.string.permissions_录音权限)
                .setHintButtonDoubleLeft(R.string.取消, v -> dialogPermission.dismiss())
                .setHintButtonDoubleRight(R.string.去设置, v -> {
                    dialogPermission.dismiss();
                    AppUtil.openAppSettings();
                }).show();
    }

    //显示点评弹窗
    private void showCommentSelect() {

        // The guard prevents stacking a second selector. Choosing text closes the selector and
        // opens the text dialog in non-edit mode, so closing it returns here. Choosing voice
        // leaves the selector open until permission is confirmed.
        if ((dialogCommentSelect != null) && dialogCommentSelect.isShowing()) return;

        dialogCommentSelect = new AnalyticalResultCommentSelectDialog(this);

        dialogCommentSelect.setCommmentSelect(new AnalyticalResultCommentSelectDialog.CommnentListener() {
            @Override
            public void onSelectText() {
                dialogCommentSelect.dismiss();
                showCommentText(false);
            }

            @Override
            public void onSelectVoice() {
                checkRecordAuthority(false);
            }
        }).show();
    }

    //文字输入弹窗
    private void showCommentText(boolean isEdit) {

        // Prefilled with the record's current tag and text. After a save the dialog stays open
        // until the upload succeeds or the user is logged out, so after an error the user can
        // simply save again.
        if ((dialogCommentText != null) && dialogCommentText.isShowing()) return;

        dialogCommentText = new AnalyticalResultCommentTextDialog(this);

        dialogCommentText.setCommnentText(analyticalResultBean.tag, analyticalResultBean.commentText)
                .setCommmentTextListener(new AnalyticalResultCommentTextDialog.CommnentTextListener() {
                    @Override
                    public void onTextClose() {
                        dialogCommentText.dismiss();
                        // Only a dialog opened from the selector returns to the selector when
                        // closed.
                        if (!isEdit) showCommentSelect();
                    }

                    @Override
                    public void onTextSave(String tag, String commentText) {
                        putCommentText(tag, commentText);
                    }
                }).show();
    }

    //上传文字
    private void putCommentText(String tag, String commentText) {

        // Skips the request while another upload's loading dialog is showing.
        if ((loadingDialog != null) && loadingDialog.isShowing())
            return;

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(R.string.analytical_result_上传评价中).show();

        // Comment type 1 is text: the sound fields are empty and the length is 0.
        HttpUtil.uploadVoiceComment(analyticalResultBean.distinguishID, 1, tag, commentText, "", "", 0L, new HttpCallback<String>() {

            @Override
            public void onError(@NonNull HttpErrorBean error) {

                //判断loading弹窗显示关闭
                if ((loadingDialog != null) && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                ToastUtil.show(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dialogCommentText.dismiss();

                //判断loading弹窗显示关闭
                if ((loadingDialog != null) && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                ActivityUtil.logout(AnalyticalResultActivity.this);
            }

            @Override
            public void onSuccess(@NonNull String t, int code, String msg) {

                //判断loading弹窗显示关闭
                if ((loadingDialog != null) && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // The record is updated only after the server accepts the comment, then setComment
                // redraws. commentSound is left as it was, but isCommentText is checked first, so
                // the text view is shown.
                dialogCommentText.dismiss();

                analyticalResultBean.tag = tag;
                analyticalResultBean.commentText = commentText;

                //重新设置评论
                setComment();
            }

        });
    }

    //语音输入弹窗
    private void showCommentVocie(boolean isEdit) {

        // Saving closes the dialog and starts the voice upload chain with the recorded file path
        // and length. Closing in non-edit mode returns to the selector.
        if ((dialogCommentVoice != null) && dialogCommentVoice.isShowing()) return;

        dialogCommentVoice = new AnalyticalResultCommentVoiceDialog(this);

        dialogCommentVoice.setCommmentVoiceListener(new AnalyticalResultCommentVoiceDialog.CommnentVoiceListener() {
            @Override
            public void onVoiceClose() {
                dialogCommentVoice.dismiss();
                if (!isEdit) showCommentSelect();
            }

            @Override
            public void onVoiceSave(String path, long time) {
                dialogCommentVoice.dismiss();
                getVoiceAuth(path, time);
            }
        }).show();
    }

    /**
     * First step of the voice upload chain, followed by putUploadAmazon and then putCommentVoice.
     * One loading dialog stays up across all three steps. Each failure closes it and offers a full
     * retry through putCommentVoiceError, and only the final success closes it quietly.
     */
    private void getVoiceAuth(String path, long time) {

        if ((loadingDialog != null) && loadingDialog.isShowing())
            return;

        // A missing file ends the attempt with a toast before any dialog is shown or any request
        // is sent.
        if (FileUtil.getFile(path) == null) {
            ToastUtil.showRes(R.string.analytical_result_数据错误);
            return;
        }

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(R.string.analytical_result_上传评价中).show();

        AuthorzationLocalBean listResultAuthorizationStatusBean = new AuthorzationLocalBean();

        listResultAuthorizationStatusBean.contentHash = StringUtil.getContentHash(FileUtil.getFile(path));
        listResultAuthorizationStatusBean.contentLength = FileUtil.getFileLength(path);
        // The object key is the local path with the app root path removed. The server's returned
        // objectKey is later rejoined to the same root to find the local file again.
        listResultAuthorizationStatusBean.objectKey = path.replace(PathUtil.getRootPath(), "");
        listResultAuthorizationStatusBean.objectName = "comment_voice";
        listResultAuthorizationStatusBean.contentType = "audio/mp3";

        HttpUtil.fetchAuthorizationFileKey(listResultAuthorizationStatusBean, new HttpCallback<AuthorzationFileKeyBean>() {

            @Override
            public void onError(@NonNull HttpErrorBean error) {

                //判断loading弹窗显示关闭
                if ((loadingDialog != null) && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                putCommentVoiceError(path, time);
            }

            @Override
            public void onLogOut() {

                //判断loading弹窗显示关闭
                if ((loadingDialog != null) && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                ActivityUtil.logout(AnalyticalResultActivity.this);
            }

            @Override
            public void onSuccess(@NonNull AuthorzationFileKeyBean t, int code, String msg) {
                // Rebuilds the local path from the returned key so the direct upload can locate
                // the file. The loading dialog intentionally stays open for the next step.
                t.fileLocalPath = PathUtil.getRootPath() + t.objectKey;
                putUploadAmazon(t, path, time);
            }
        });

    }

    //上传AWS
    private void putUploadAmazon(AuthorzationFileKeyBean collectImageBean, String path, long time) {

        // Uploads the file described by the authorization bean. On success the same bean, carrying
        // uri and objectKey, is passed to the step that records the comment.
        HttpUtil.uploadFileToAmazonDirect(collectImageBean, new HttpCallback<ResponseBody>() {

            @Override
            public void onLogOut() {

                //判断loading弹窗显示关闭
                if ((loadingDialog != null) && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                ActivityUtil.logout(AnalyticalResultActivity.this);
            }

            @Override
            public void onSuccess(@NonNull ResponseBody t, int code, String msg) {
                putCommentVoice(collectImageBean, path, time);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {

                //判断loading弹窗显示关闭
                if ((loadingDialog != null) && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                putCommentVoiceError(path, time);
            }

        });
    }

    //上传语音
    private void putCommentVoice(AuthorzationFileKeyBean collectImageBean, String path, long time) {

        // Comment type 2 is voice: the tag and text are empty, and the uploaded uri, objectKey and
        // recorded length are sent.
        HttpUtil.uploadVoiceComment(analyticalResultBean.distinguishID, 2, "", "", collectImageBean.uri, collectImageBean.objectKey, time, new HttpCallback<String>() {

            @Override
            public void onLogOut() {

                //判断loading弹窗显示关闭
                if ((loadingDialog != null) && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                ActivityUtil.logout(AnalyticalResultActivity.this);
            }

            @Override
            public void onSuccess(@NonNull String t, int code, String msg) {

                //判断loading弹窗显示关闭
                if ((loadingDialog != null) && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // Clearing tag and commentText makes isCommentText return false, so setComment
                // switches to the voice layout using the new URL and length.
                analyticalResultBean.commentSound = collectImageBean.uri;
                analyticalResultBean.tag = "";
                analyticalResultBean.commentText = "";
                analyticalResultBean.commendSoundTime = time;

                //重新设置评论
                setComment();
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {

                //判断loading弹窗显示关闭
                if ((loadingDialog != null) && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                putCommentVoiceError(path, time);
            }

        });
    }

    //语音评论上传失败
    private void putCommentVoiceError(String path, long time) {

        // Here the left button retries and the right one cancels. A retry restarts the whole chain
        // from the authorization request with the same file and length.
        HintDialog hintDialog = new HintDialog(this);

        hintDialog.setHintTitle(R.string.analytical_result_上传失败是否重新上传)
                .setHintButtonDoubleLeft(R.string.确定, v -> {
                    hintDialog.dismiss();
                    getVoiceAuth(path, time);
                }).setHintButtonDoubleRight(R.string.取消, v -> hintDialog.dismiss())
                .show();
    }


    //显示对比图
    private void showPicture(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", analyticalPhotoBeans);
        bundle.putSerializable("serialmodel_compare_standard", compareImageStandardBeans);
        bundle.putSerializable("serialmodel_compare_polarized", compareImagePolarizedBeans);
        bundle.putInt("position", position);
        ActivityUtil.startActivity(this, AnalyticalResultPictureActivity.class, bundle);
    }

    //产品
    private void initProduct() {

        flProduct = findViewById(R.id.analytical_result_product_fl);
        tvProductNum = findViewById(R.id.analytical_result_product_num_tv);
        rvProduct = findViewById(R.id.analytical_product_rv);
        vProductOpen = findViewById(R.id.analytical_result_product_open_v);

        // Products scroll horizontally. The open control goes to product selection.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvProduct.setLayoutManager(linearLayoutManager);

        vProductOpen.setOnClickListener(v -> toSelectProduct());

        //配置新适配器
        adapter = new AnalyticalResultProductAdapter(this);
        rvProduct.setAdapter(adapter);

        setProduct();
    }

    private void setProduct() {

        // An empty or missing selection hides the product block. Otherwise the count label and the
        // list show the selection.
        if ((analyticalResultBean.selectedProduct != null) && (analyticalResultBean.selectedProduct.size() > 0)) {
            flProduct.setVisibility(View.VISIBLE);
            tvProductNum.setText(analyticalResultBean.selectedProduct.size() + "");
            adapter.refreshData(analyticalResultBean.selectedProduct);
        } else {
            flProduct.setVisibility(View.GONE);
        }

    }

    private void toSelectProduct() {

        // A non-empty cached product list is used as is. Otherwise the list is fetched from the
        // server.
        List<AddProductRecommendBean> addProductRecommendBeans = PreferenceStore.getInstance().getList(ListCacheKeys.productsKey, AddProductRecommendBean.class);

        if ((addProductRecommendBeans != null) && (addProductRecommendBeans.size() > 0)) {

            setSelectedProducts((ArrayList<AddProductRecommendBean>) addProductRecommendBeans);

        } else {
            getProductList();
        }

    }

    private void getProductList() {

        HttpUtil.fetchAddProductRecommend(new HttpCallback<AddProductRecommendBean[]>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                ToastUtil.show(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                ActivityUtil.logout(AnalyticalResultActivity.this);
            }

            @Override
            public void onSuccess(@NonNull AddProductRecommendBean[] t, int code, String msg) {

                // An empty response shows a toast and does not open the selection screen. The
                // fetched list goes straight to the next screen, and nothing is written to the
                // cache here.
                if ((t != null) && (t.length > 0)) {
                    ArrayList<AddProductRecommendBean> addProductRecommendBeans = new ArrayList<>();
                    Collections.addAll(addProductRecommendBeans, t);
                    setSelectedProducts(addProductRecommendBeans);
                } else {
                    ToastUtil.show("暂时没有产品可选");
                }
            }
        });
    }

    /**
     * Passes the choosable products, the current selection (or an empty list), the user and the
     * record id to the selection screen. Its result returns through onAnalyticalResultEventBus.
     */
    private void setSelectedProducts(ArrayList<AddProductRecommendBean> addProductRecommendBeans) {

        ArrayList<ProductBean> productBeans = new ArrayList<>();

        if ((analyticalResultBean.selectedProduct != null) && (analyticalResultBean.selectedProduct.size() > 0)) {
            productBeans = (ArrayList<ProductBean>) analyticalResultBean.selectedProduct;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel_product", addProductRecommendBeans);
        bundle.putSerializable("serialmodel_product_select", productBeans);
        bundle.putSerializable("serialmodel_user", analyticalResultBean.user);
        bundle.putString("distinguishid", analyticalResultBean.distinguishID);
        ActivityUtil.startActivity(this, AnalyticalProductFormulaActivity.class, bundle);
    }

    //查看详情
    public void OnAnalyticalResultClick(View view) {
        // Every target receives all five dimension entries plus the two visibility flags. The case
        // is chosen by the tapped view's id.
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", analyticalDemisionBeans);
        bundle.putBoolean("IsShowPore", isShowPore == 0);
        bundle.putBoolean("IsShowElastic", isShowElastic == 0);
        switch (view.getId()) {
            case R.id.analytical_result_grade_water_ll://水
                bundle.putInt("position", 0);
                ActivityUtil.startActivity(this, AnalyticalDetailActivity.class, bundle);
                break;
            // T and U both open oil position 1, since both grades live on entry 1.
            case R.id.analytical_result_grade_oil_t_ll: //T
                bundle.putInt("position", 1);
                ActivityUtil.startActivity(this, AnalyticalDetailActivity.class, bundle);
                break;
            case R.id.analytical_result_grade_oil_u_ll://U
                bundle.putInt("position", 1);
                ActivityUtil.startActivity(this, AnalyticalDetailActivity.class, bundle);
                break;
            case R.id.analytical_result_grade_sensitive_ll://敏感
                bundle.putInt("position", 2);
                ActivityUtil.startActivity(this, AnalyticalDetailActivity.class, bundle);
                break;
            case R.id.analytical_result_grade_pore_ll://毛孔
                bundle.putInt("position", 3);
                ActivityUtil.startActivity(this, AnalyticalDetailActivity.class, bundle);
                break;
            case R.id.analytical_result_grade_elastic_ll://弹性
                // When the pore row is hidden, elastic opens at position 3 instead of 4. For
                // example, with isShowPore set to 1 a tap on elastic sends 3.
                if (isShowPore == 0) {
                    bundle.putInt("position", 4);
                }else {
                    bundle.putInt("position", 3);
                }
                ActivityUtil.startActivity(this, AnalyticalDetailActivity.class, bundle);
                break;
            case R.id.analytical_result_comment_ll://点评
                // On the CN site the user chooses between text and voice. Elsewhere only the text
                // dialog is offered, in edit mode.
                if (isCn())
                    showCommentSelect();
                else
                    showCommentText(true);
                break;
            case R.id.analytical_result_product_ll://产品
                toSelectProduct();
                break;
        }
    }


    /**
     * Delivered on the main thread, so the product views can be updated directly. Only event type
     * 0, which carries a list of UploadProductBean, is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalyticalResultEventBus(EventBuilder eventBus) {

        //更新产品
        if (eventBus.getType() == 0) {

            ArrayList<UploadProductBean> uploadProductBeans = (ArrayList<UploadProductBean>) eventBus.getData();
            int size = uploadProductBeans.size();
            List<ProductBean> ProductBeans = new ArrayList<>();

            // Each uploaded item is converted to a ProductBean with type id, image, product id and
            // name. The converted list replaces the record's whole selection, and an empty list
            // hides the block.
            for (int i = 0; i < size; i++) {
                UploadProductBean uploadProductBeanItem = uploadProductBeans.get(i);
                ProductBean productBean = new ProductBean();
                productBean.setTypeId(uploadProductBeanItem.type_id);
                productBean.setProductImageUrl(uploadProductBeanItem.image);
                productBean.setProductId(uploadProductBeanItem.product_id);
                productBean.setProductName(uploadProductBeanItem.product_name);
                ProductBeans.add(productBean);
            }

            analyticalResultBean.selectedProduct = ProductBeans;

            setProduct();
        }

    }


    /**
     * Finishes the permission request started in checkRecordAuthority. Code 1001 opens the voice
     * dialog in edit mode. Code 1002 first closes the selector and then opens it in non-edit mode.
     * A denial or empty result shows the settings hint.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 1001://权限申请回调

                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    showCommentVocie(true);

                } else {
                    permission();
                }

                break;

            case 1002://权限申请回调

                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    if ((dialogCommentSelect != null) && dialogCommentSelect.isShowing()) {
                        dialogCommentSelect.dismiss();
                    }

                    showCommentVocie(false);

                } else {
                    permission();
                }

                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Stops playback when the screen leaves the foreground. The null check covers a screen
        // closed early in onCreate.
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the player when the screen is destroyed. It is null if initView never ran.
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.release();
        }
    }

}
