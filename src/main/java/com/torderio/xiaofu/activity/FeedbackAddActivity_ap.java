/*
 * Runs a feedback form: the user chooses feedback types on another screen, types up to 500
 * characters and attaches up to four images picked after permission prompts. The chosen types come
 * back through the EventBus handler onMessageEvent. It joins their ids with commas into the view
 * model's upload bean, and the static binding adapter turns those ids into display text.
 * Submitting from the title bar's right text first validates the form. It then uploads the
 * compressed image paths and posts the feedback with the returned references. On success it opens
 * the success screen and resets the form. LiveData observers turn view model results into toasts,
 * the loading dialog or a logout.
 */
package com.torderio.xiaofu.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.adapter.GridImageAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.ObservableResult;
import com.torderio.xiaofu.bean.FeedbackTypeBean;
import com.torderio.xiaofu.bean.FeedbackUploadBean_ap;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_ap;
import com.torderio.xiaofu.bean.SelectControlBean;
import com.torderio.xiaofu.custom.FullyGridLayoutManager;
import com.torderio.xiaofu.databinding.ActivityFeedbackAddApBinding;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.KeyboardHelper;
import com.torderio.xiaofu.util.PermissionType;
import com.torderio.xiaofu.util.PermissionManager;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.SelectControlDialog;
import com.torderio.xiaofu.view.dialog.PermissionDialogTipsPopu;
import com.torderio.xiaofu.viewModel.FeedbackAddViewModel_ap;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import torderio.xiaofulibrary.connect.ConnectDeviceNetworkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.analytics.FeedbackSubmitter;
import app.analytics.PaymentResultEvent;
import app.analytics.ErrorEvent;

import app.callbacks.SelectControlListener;
import app.account.CountryConfig;

import com.blankj.utilcode.util.AppUtils;

@NBSInstrumented
public class FeedbackAddActivity_ap extends BaseActivity implements GridImageAdapter.onAddPicClickListener, GridImageAdapter.OnItemClickListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * Internal picker kinds used by getPic. selectImage maps dialog tag 1 to
     * TYPE_CHOOSE_FROM_CAMERA (1) and tag 2 to TYPE_CHOOSE_FROM_GALLERY (0), so dialog tags and
     * these values differ for the album.
     */
    private static final int TYPE_CHOOSE_FROM_GALLERY = 0;
    private static final int TYPE_CHOOSE_FROM_CAMERA = 1;
    /**
     * Static so the static setText binding adapter can reach it. It is reassigned in every
     * onCreate, so it holds the view model of the most recently created instance.
     */
    public static FeedbackAddViewModel_ap viewModel;
    public NBSTraceUnit _nbs_trace;
    private RecyclerView rvSelectPic;
    private GridImageAdapter adapterSelectPic;//图片适配器对象
    /**
     * Replaced rather than mutated, in onActivityResult and after a successful submit. It supplies
     * upload paths, preview items and the selector's preselection, so those three always agree.
     */
    List<LocalMedia> selectList;//已选择图片集合
    private int themeId = R.style.picture_default_style;//图片主题样式
    /**
     * Caps images both in the adapter's slots and in the picker, so the total never exceeds four.
     */
    private int maxSelectNum = 4;
    /**
     * Used both for the counter text and for truncating the content in afterTextChanged.
     */
    private int contentMaxLength = 500;
    private ActivityFeedbackAddApBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace is opened before super.onCreate and closed after init so it spans the whole
        // setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        init();
        NBSAppInstrumentation.activityCreateEndIns();

    }

    /**
     * Reads the field by id and trims it, so whitespace-only text counts as empty both in
     * checkParams and in the submitted content.
     */
    public String getFeedbackContent() {
        return ((EditText) findViewById(R.id.et_feedback_add_content)).getText().toString().trim();
    }

    private void init() {
        // Created first so onItemClick and uploadImages have a non-null list before anything is
        // picked.
        selectList = new ArrayList<>();
        // initViewModel must run before initDataBinding, which reads
        // viewModel.getFeedbackUploadBean(). Its observer that writes to binding is still fine,
        // because LiveData only delivers to lifecycle owners once they are started, after binding
        // is set.
        initViewModel();
        initDataBinding();
        initView(true);
    }

    private void initViewModel() {
        // The provider returns the same instance when the activity is recreated for this owner,
        // yet initData runs on every onCreate.
        viewModel = ViewModelProviders.of(this).
                get(FeedbackAddViewModel_ap.class);
        viewModel.initData();
        viewModel.getFeedbackUploadBeanLiveData().observe(this, new Observer<FeedbackUploadBean_ap>() {
            @Override
            public void onChanged(FeedbackUploadBean_ap feedbackUploadBean_ap) {
                binding.setFeedbackUploadBean(feedbackUploadBean_ap);
            }
        });
        // A true value from the view model's logout stream sends the user out through
        // ActivityUtil.logout; null or false is ignored.
        viewModel.getLogOutLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (null != aBoolean && aBoolean) {
                    ActivityUtil.logout(FeedbackAddActivity_ap.this);
                }
            }
        });

        viewModel.getErrorLiveData().observe(this, new Observer<HttpErrorBean>() {
            @Override
            public void onChanged(HttpErrorBean error) {
                if (null != error) {
                    ToastUtil.showMessage(error.ErrorMessage);
                }
            }
        });
        // Uses the shared field observer so postFeedback can attach the same one to the new
        // loading LiveData after initData.
        viewModel.getDataLoadingLiveData().observe(this, dataLoadingObserver);
    }

    /**
     * Maps the loading flag onto the base class dialog. null is ignored, so the dialog state only
     * changes on an explicit true or false.
     */
    private final Observer<Boolean> dataLoadingObserver = new Observer<Boolean>() {
        public void onChanged(Boolean loading) {
            if (null != loading) {
                if (loading) {
                    showLoadingDialog();
                } else {
                    dismissLoadingDialog();
                }
            }
        }
    };

    private void initDataBinding() {
        // Inflates the layout through data binding. It must come before initView, which looks up
        // views by id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_add_ap);
        binding.setFeedbackUploadBean(viewModel.getFeedbackUploadBean());
    }

    @Override
    protected void initView(boolean initImmersionBar) {
        super.initView(initImmersionBar);
        initTitle();
        setFeedbackContentView();
        initClickListener();
        initSelectPicRv();
    }

    private void setFeedbackContentView() {
        // Starts the counter at "0/500" before any typing happens.
        binding.tvContentCount.setText("0/" + contentMaxLength);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text. Above the limit, the trimmed text is cut to its first
                // 500 characters. The watcher is removed around setText so that call does not
                // re-enter this method, and then focus and the keyboard are dropped. For example,
                // pasting 510 characters leaves 500 and shows "500/500". Text "  ab " shows
                // "2/500".
                String content = s.toString().trim();
                if (content.length() > contentMaxLength) {
                    content = content.substring(0, contentMaxLength);
                    binding.etContent.removeTextChangedListener(this);
                    binding.etContent.setText(content);
                    binding.etContent.addTextChangedListener(this);
                    binding.etContent.clearFocus();
                    KeyboardHelper.hideKeyboard(binding.etContent);
                }
                binding.tvContentCount.setText(content.length() + "/" + contentMaxLength);
            }
        });
        binding.etContent.setMaxEms(contentMaxLength);
    }


    private void initSelectPicRv() {
        rvSelectPic = (RecyclerView) findViewById(R.id.rv_feedback_add);
        // Four columns with 20-pixel spacing, matching imageSpanCount(4) in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvSelectPic.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        rvSelectPic.setLayoutManager(manager);
        // The activity is both the add-slot listener and the item-click listener. setSelectMax
        // keeps the add slot from exceeding maxSelectNum.
        adapterSelectPic = new GridImageAdapter(this, this);
        adapterSelectPic.setSelectMax(maxSelectNum);
        adapterSelectPic.setOnItemClickListener(this);
        rvSelectPic.setAdapter(adapterSelectPic);
    }

    @Override
    public void onItemClick(int position, View v) {
        // Only images are previewed. The preview opens at the tapped position and can page over
        // the whole selection.
        if (selectList.size() > 0) {
            int mediaType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
            if (mediaType == PictureConfig.TYPE_IMAGE) {
                //预览图片
                PictureSelector.create(this).themeStyle(themeId).openExternalPreview(position, selectList);
            }
        }
    }


    private void initTitle() {
        setBaseTitleBarLayoutTitle(R.string.feedback_add_意见反馈);
        setBaseTitleBarLayoutRightText(R.string.feedback_add_提交);
        // In menu mode the left icon becomes a menu icon, and the back handler below does not
        // leave the screen.
        if (CountryConfig.Config.isMenuMode()) {
            setBaseTitleBarLayoutLeftIcon(R.drawable.ic_menu);
        }
        // In menu mode a tap hides the keyboard and posts ErrorEvent with type 0 instead of going
        // back. Otherwise it runs the normal back behaviour.
        setBaseTitleBarLayoutBack(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            if (CountryConfig.Config.isMenuMode()) {
                KeyboardHelper.hideKeyboard(this);
                new ErrorEvent().withType(0).post();
            } else {
                super.onBackPressed();
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        setBaseTitleBarLayoutRightTextStatus(true);
        // Validation gates everything. Posting the feedback itself is chained from the image
        // upload's success in uploadImages.
        setBaseTitleBarLayoutRightTextClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            if (checkParams()) {
                uploadImages();
            }
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    private void initClickListener() {
        View llAddType = findViewById(R.id.ll_feedback_add_type_container);
        // Each tap fetches the types with the false flag. The observer asks to be removed after
        // its first delivery so that one tap opens the type screen once.
        llAddType.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            viewModel.getFeedbackTypesLiveData(false).observe(this, new Observer<List<FeedbackTypeBean>>() {
                @Override
                public void onChanged(@NonNull List<FeedbackTypeBean> typeBeans) {
                    showSelectFeedbackType(typeBeans);
                    viewModel.getFeedbackTypesLiveData(false).removeObserver(this);
                }
            });
            NBSActionInstrumentation.onClickEventExit();
        });

    }

    private boolean checkParams() {
        // Types are checked before content, so with both missing only the type prompt is shown.
        // Each failure shows a toast and returns false.
        if (TextUtils.isEmpty(viewModel.getFeedbackUploadBeanLiveData().getValue().getFeedbackTypes())) {
            ToastUtil.showToast(R.string.feedback_add_请选择反馈类型);
            return false;
        } else if (TextUtils.isEmpty(getFeedbackContent())) {
            ToastUtil.showToast(R.string.feedback_add_请输入问题详述);
            return false;
        }
        return true;
    }

    private void uploadImages() {
        // Each submit attaches new observers to the ObservableResult returned by this call.
        // Success hands the server's picture references to postFeedback, and errors only toast.
        ObservableResult imagesResult = viewModel.uploadImages(convertSelectedList(selectList));
        imagesResult.getSuccessLiveData().observe(FeedbackAddActivity_ap.this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> picReference) {
                postFeedback(picReference);
            }
        });
        imagesResult.getErrorLiveData().observe(FeedbackAddActivity_ap.this, new Observer<HttpErrorBean>() {
            @Override
            public void onChanged(HttpErrorBean error) {
                if (null != error) {
                    ToastUtil.showMessage(error.ErrorMessage);
                }
            }
        });
    }

    /**
     * Collects compressed paths, since the picker runs with compress(true). Order follows the
     * selection, and an empty selection yields an empty list.
     */
    private List<String> convertSelectedList(List<LocalMedia> selectList) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            list.add(selectList.get(i).getCompressPath());
        }
        return list;
    }

    private void postFeedback(List<String> picReference) {

        // Sends the trimmed content, the connection code and the uploaded picture references.
        ObservableResult<PostFeedbackResultBean_ap> feedbackResult = viewModel.submitFeedback(
                getFeedbackContent(), getConnectionType(), picReference);
        feedbackResult.getSuccessLiveData().observe(FeedbackAddActivity_ap.this, new Observer<PostFeedbackResultBean_ap>() {
            public void onChanged(PostFeedbackResultBean_ap postFeedbackResultBean) {
                // The result bean travels under "serialmodel" to the success screen, and a
                // PaymentResultEvent is broadcast on EventBus.
                Bundle b = new Bundle();
                b.putSerializable("serialmodel", postFeedbackResultBean);
                ActivityUtil.startActivity(FeedbackAddActivity_ap.this, FeedbackAddSuccessActivity.class, b);
                EventBus.getDefault().post(new PaymentResultEvent());
                // Resets the form after a successful submit. This gives a new empty image
                // selection, runs initData again, clears the content and rebinds the upload bean,
                // so the form starts blank when the user comes back.
                selectList = new ArrayList<>();
                adapterSelectPic.setList(selectList);
                adapterSelectPic.notifyDataSetChanged();
                viewModel.initData();
                // initData makes a new loading LiveData, so the loading observer is attached to it.
                viewModel.getDataLoadingLiveData().observe(FeedbackAddActivity_ap.this, dataLoadingObserver);
                binding.etContent.setText("");
                binding.setFeedbackUploadBean(viewModel.getFeedbackUploadBean());
            }
        });
        // Server errors only toast. The filled form stays as it is, so the user can submit again.
        feedbackResult.getErrorLiveData().observe(FeedbackAddActivity_ap.this, new Observer<HttpErrorBean>() {
            @Override
            public void onChanged(HttpErrorBean error) {
                if (null != error) {
                    ToastUtil.showMessage(error.ErrorMessage);
                }

            }
        });
        // A true value on this result's loading LiveData logs the user out; this observer does not
        // drive the loading dialog.
        feedbackResult.getLoadingLiveData().observe(FeedbackAddActivity_ap.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLogOut) {
                if (null != isLogOut && isLogOut) {
                    ActivityUtil.logout(FeedbackAddActivity_ap.this);
                }
            }
        });
    }

    /**
     * Returns "03" when the base class reports a wired connection, and an empty string otherwise.
     */
    private String getConnectionType() {
        ConnectDeviceNetworkUtil.getMode();
        if (isWiredConnected()) {
            return "03";
        }
        return "";
    }

    private void showSelectFeedbackType(List<FeedbackTypeBean> typeBeans) {
        // Null or empty type lists stop here, with a toast only in debug builds. Otherwise the
        // list is passed under "serialmodel" to the type screen.
        if (null == typeBeans || typeBeans.size() == 0) {
            if (AppUtils.isAppDebug()) {
                ToastUtil.showMessage("debug info : \n无反馈类型");
            }
            return;
        }
        Bundle b = new Bundle();
        b.putSerializable("serialmodel", (Serializable) typeBeans);
        ActivityUtil.openActivity(this, FeedbackTypeActivity.class, b);
    }


    @Subscribe
    public void onMessageEvent(FeedbackSubmitter eventBus) {
        // Joins the ids with commas and no trailing comma. For ids 3, 7 and 9 it builds "3" then
        // "3,7" then "3,7,9". An empty list gives "", which then fails checkParams. Rebinding
        // refreshes the type label through setText.
        List<FeedbackTypeBean> list = (List<FeedbackTypeBean>) eventBus.getData();
        if (null == list) {
            return;
        }
        String ids = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == (list.size() - 1)) {
                ids = ids.concat("" + list.get(i).getId());
            } else {
                ids = ids.concat("" + list.get(i).getId()).concat(",");
            }
        }
        viewModel.getFeedbackUploadBean().setFeedbackTypes(ids);
        binding.setFeedbackUploadBean(viewModel.getFeedbackUploadBean());
    }

    @BindingAdapter(value = {"app:feedbackType"})
    public static void setText(TextView tv, String typesS) {
        if (TextUtils.isEmpty(typesS)) {
            tv.setText(R.string.feedback_add_请选择反馈类型);
        } else {
            if (null != viewModel) {
                tv.setText(viewModel.getTypesString(typesS));
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes the touch to the gesture tracker and then dispatches it normally.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAddPicClick() {
        selectImage();
    }

    /**
     * Offers two choices tagged 1 for camera and 2 for album. Cancelling does nothing.
     */
    private void selectImage() {

        ArrayList<SelectControlBean> list = new ArrayList<>();
        SelectControlBean cameraBean = new SelectControlBean();
        cameraBean.name = getString(R.string.customer_拍照);
        cameraBean.tag = 1;
        list.add(cameraBean);
        SelectControlBean albumBean = new SelectControlBean();
        albumBean.name = getString(R.string.customer_从相册中选取);
        albumBean.tag = 2;
        list.add(albumBean);
        SelectControlDialog cancelDialog = new SelectControlDialog(this);
        cancelDialog.
                setCancelTextColor(getResources().getColor(R.color.cl_0079ff)).
                setItemTextColor(getResources().getColor(R.color.cl_0079ff));
        cancelDialog.setSelectControlBeans(list).
                setSelectControlListener(new SelectControlListener() {
                    @Override
                    public void onSelectControl(SelectControlBean selectControlBean) {
                        if ((int) selectControlBean.tag == 1) {
                            getPic(TYPE_CHOOSE_FROM_CAMERA);
                        } else if ((int) selectControlBean.tag == 2) {
                            getPic(TYPE_CHOOSE_FROM_GALLERY);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    /**
     * 申请相机或存储权限，获得权限后打开图片选择器
     */
    private void getPic(int type) {
        // The instruction popup anchored on rvSelectPic appears only when storage permission is
        // missing. Every outcome hides it again before opening the gallery or reporting the
        // denial.
        if (type == TYPE_CHOOSE_FROM_GALLERY) {

            if (!checkPermissions(PermissionManager.getStoragePermissions())){
                PermissionDialogTipsPopu.Companion.showPermissionInstructions(PermissionType.STORAGE.toString(),this,rvSelectPic);
            }
            requestPermissions(new PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                    setPicSelector(PictureSelector.create(FeedbackAddActivity_ap.this)
                            .openGallery(PictureMimeType.ofImage()), selectList);
                }

                @Override
                public void onPermissionDenied() {
                    super.onPermissionDenied();
                    PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                    permissionDenied(R.string.permissions_存储空间权限, false);
                }

                @Override
                public void onPermissionDeniedWithDoNotAskAgain() {
                    super.onPermissionDeniedWithDoNotAskAgain();
                    PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                    permissionDenied(R.string.permissions_存储空间权限, false);
                }
            }, PermissionManager.getStoragePermissions());
        } else if (type == TYPE_CHOOSE_FROM_CAMERA) {
            if (!checkPermissions(Manifest.permission.CAMERA)){
                PermissionDialogTipsPopu.Companion.showPermissionInstructions(PermissionType.CAMERA.toString(),this,rvSelectPic);
            }
            // The camera permission comes first. Once it is granted, storage is requested too
            // before the camera opens. A second denial reports the storage permission, and a
            // camera denial reports the camera permission.
            requestPermissions(new PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                    // After 1000 ms the storage instructions are shown if storage is still not
                    // granted. The storage callbacks below hide them again.
                    rvSelectPic.postDelayed(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            if (!checkPermissions(PermissionManager.getStoragePermissions())){
                                PermissionDialogTipsPopu.Companion.showPermissionInstructions(PermissionType.STORAGE.toString(),FeedbackAddActivity_ap.this,rvSelectPic);
                            }
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    },1000);
                    requestPermissions(new PermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                            setPicSelector(PictureSelector.create(FeedbackAddActivity_ap.this).
                                    openCamera(PictureMimeType.ofImage()), selectList);
                        }

                        @Override
                        public void onPermissionDenied() {
                            super.onPermissionDenied();
                            PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                            permissionDenied(R.string.permissions_存储空间权限, false);
                        }

                        @Override
                        public void onPermissionDeniedWithDoNotAskAgain() {
                            PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                            permissionDenied(R.string.permissions_存储空间权限, false);
                        }
                    }, PermissionManager.getStoragePermissions());
                }

                @Override
                public void onPermissionDenied() {
                    super.onPermissionDenied();
                    PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                    permissionDenied(R.string.permissions_相机权限, false);
                }

                @Override
                public void onPermissionDeniedWithDoNotAskAgain() {
                    PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                    permissionDenied(R.string.permissions_相机权限, false);
                }
            }, Manifest.permission.CAMERA);
        } else {
            // Any other type value opens the gallery without a permission request.
            setPicSelector(PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage()), selectList);
        }
    }

    /**
     * Shared configuration for gallery and camera. Passing selectList preselects earlier picks, so
     * the returned result is the full new selection, capped at maxSelectNum. Results arrive in
     * onActivityResult under CHOOSE_REQUEST.
     */
    private void setPicSelector(PictureSelectionModel pictureSelectionModel, List<LocalMedia> selectList) {
        pictureSelectionModel.theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath(getCacheDir().getPath())// 自定义相机保存文件路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .isWebp(false)//显示webp图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onRestart() {
        // The lifecycle overrides below only wrap the base calls with trace begin and end hooks.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results for CHOOSE_REQUEST are handled. Because the picker was given the
        // previous selection, the result replaces selectList outright, and the adapter is then
        // refreshed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {

                        String path = media.getPath();
                    }
                    adapterSelectPic.setList(selectList);
                    adapterSelectPic.notifyDataSetChanged();
                    break;
            }
        }
    }
}
