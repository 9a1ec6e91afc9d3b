/*
 * Collects a feedback entry (a type, a title, content of up to 500 characters and up to four
 * images) and submits it in two steps. The chosen type is stored on the view model's upload bean,
 * and data binding shows it through the static setText adapter. Tapping the title bar's right text
 * validates the form, uploads the picked images' file paths through the view model, and then posts
 * the title, content and returned image list. On success it opens FeedbackAddSuccessActivity with
 * the result bean. Images are picked by requesting permission, opening PictureSelector and
 * handling the result in onActivityResult, which replaces selectList and refreshes the grid.
 */
package com.torderio.xiaofu.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.adapter.GridImageAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.UiState;
import com.torderio.xiaofu.bean.FeedbackTypeBean;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_cn;
import com.torderio.xiaofu.bean.SelectControlBean;
import com.torderio.xiaofu.custom.FullyGridLayoutManager;
import com.torderio.xiaofu.databinding.FeedbackAddBinding;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.KeyboardHelper;
import com.torderio.xiaofu.util.PermissionManager;
import com.torderio.xiaofu.util.PermissionType;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.view.SelectControlDialog;
import com.torderio.xiaofu.view.dialog.PermissionDialogTipsPopu;
import com.torderio.xiaofu.view.popupWindow.SelectFeedbackTypePopupWindow;
import com.torderio.xiaofu.viewModel.FeedbackAddViewModel_cn;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.analytics.PaymentResultEvent;

import app.callbacks.SelectControlListener;

public class FeedbackAddActivity_cn extends BaseActivity implements GridImageAdapter.onAddPicClickListener, GridImageAdapter.OnItemClickListener {
    private FeedbackAddBinding binding;
    private RecyclerView rvSelectPic;
    private GridImageAdapter adapterSelectPic;
    /**
     * The same theme is applied to the picker in setPicSelector and to the full-screen preview in
     * onItemClick.
     */
    private int themeId=com.luck.picture.lib.R.style.picture_default_style;
    private static final int TYPE_CHOOSE_FROM_GALLERY=0;
    private static final int TYPE_CHOOSE_FROM_CAMERA=1;
    /**
     * The same cap goes to the grid adapter and to the picker's maxSelectNum, so both enforce four
     * images.
     */
    private int maxSelectNum=4;
    /**
     * onActivityResult replaces this with the picker's result. It is also passed back as the
     * preselected media, so reopening the picker keeps the current picks.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private SelectFeedbackTypePopupWindow selectFeedbackTypePopupWindow;
    private int contentMaxLength = 500;

    /**
     * The static setText binding adapter reads this field, so setText works only after onCreate
     * has assigned it. Each new activity instance overwrites it.
     */
    private static FeedbackAddViewModel_cn viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel= ViewModelProviders.of(this).get(FeedbackAddViewModel_cn.class);
        // LiveData delivers to this observer only once the activity is started. By then binding
        // has been assigned two lines below, so the rebind does not hit a null binding.
        viewModel.getUploadBeanLiveData().observe(this, bean->{
            binding.setFeedbackUploadBean(bean);
        });
        binding=DataBindingUtil.setContentView(this,AppResources.LayoutRes.feedback_add);
        binding.setFeedbackUploadBean(viewModel.getUploadBean());
        initView(true);
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        initTitle();
        setFeedbackTitleView();
        setFeedbackContentView();
        initClickListener();
        initSelectPicRv();
    }

    private void initTitle() {
        setBaseTitleBarLayoutTitle(AppResources.StringRes.feedback_add_page_title);
        setBaseTitleBarLayoutRightText(AppResources.StringRes.feedback_add_submit);
        setBaseTitleBarLayoutBack(view -> FeedbackAddActivity_cn.super.onBackPressed());
        setBaseTitleBarLayoutRightTextStatus(true);
        // Submission goes checkParams, then uploadImages, then postFeedback. Nothing is sent if a
        // check fails.
        setBaseTitleBarLayoutRightTextClickListener(v -> {
            if (checkParams()) {
                    uploadImages();
            }
        });
    }

    private boolean checkParams(){
        // A type of -1 means no type has been picked yet. The checks run in the order type, title,
        // content, and only the first failure shows its toast. getValue() requires the LiveData to
        // already hold a bean.
        if(viewModel.getUploadBeanLiveData().getValue().getType()==-1){
            ShortToast.showLongRes(AppResources.StringRes.feedback_type_hint);
            return false;
        }
        if(TextUtils.isEmpty(getFeedbackTitle())){
            ShortToast.showLongRes(AppResources.StringRes.feedback_title_empty);
            return false;
        }
        if(TextUtils.isEmpty(getFeedbackContent())){
            ShortToast.showLongRes(AppResources.StringRes.feedback_content_empty);
            return false;
        }
        return true;
    }

    private void setFeedbackTitleView(){
        // setMaxEms sets the field's maximum width to 16 ems.
        binding.feedbackTitle.setMaxEms(16);
    }

    private void setFeedbackContentView(){
        binding.contentLengthText.setText("0/"+contentMaxLength);
        binding.feedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is measured after trimming. For example, 502 characters are cut to
                // the first 500, and any leading or trailing spaces are dropped from the rewritten
                // text.
                String etContent = s.toString().trim();
                if (etContent.length() > contentMaxLength) {
                    etContent = etContent.substring(0, contentMaxLength);
                    // The watcher is detached around setText because the rewrite would otherwise
                    // call afterTextChanged again from inside itself.
                    binding.feedbackContent.removeTextChangedListener(this);
                    binding.feedbackContent.setText(etContent);
                    binding.feedbackContent.addTextChangedListener(this);
                    binding.feedbackContent.clearFocus();
                    KeyboardHelper.hideKeyboard(binding.feedbackContent);
                }
                // The counter shows the trimmed length, so "  abc " displays 3/500.
                binding.contentLengthText.setText(etContent.length()+"/"+contentMaxLength);
            }
        });
        binding.feedbackContent.setMaxEms(contentMaxLength);
    }

    private void initClickListener(){
        // A null or false value is ignored. Only true forces a logout.
        viewModel.getLogOutLiveData().observe(this, aBoolean->{
            if(aBoolean!=null && aBoolean)
                ActivityUtil.logout(FeedbackAddActivity_cn.this);
        });
        viewModel.getErrorLiveData().observe(this, httpErrorBean -> {
            if(httpErrorBean!=null)
                ShortToast.showLong(httpErrorBean.ErrorMessage);
        });
        viewModel.getDataLoading().observe(this, aBoolean -> {
            if(aBoolean==null)
                return;
            if(aBoolean){
                showLoadingDialog();
            }else{
                dismissLoadingDialog();
            }
        });
        // Each tap calls fetchTypeList(false) and observes the LiveData it returns, handing the
        // list to showSelectFeedbackType.
        findViewById(AppResources.IdRes.feedback_add_type).setOnClickListener(v -> viewModel.fetchTypeList(false).observe(FeedbackAddActivity_cn.this, this::showSelectFeedbackType));
    }

    private void initSelectPicRv(){
        rvSelectPic = (RecyclerView) findViewById(AppResources.IdRes.feedback_add_pic_list);
        // Four columns, matching the picker's imageSpanCount(4) and the spacing decoration's span
        // count.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvSelectPic.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        rvSelectPic.setLayoutManager(manager);
        // Passing this registers onAddPicClick as the handler for the adapter's add tile.
        adapterSelectPic = new GridImageAdapter(this, this);
        adapterSelectPic.setSelectMax(maxSelectNum);
        adapterSelectPic.setOnItemClickListener(this);
        rvSelectPic.setAdapter(adapterSelectPic);
    }

    @Override
    public void onAddPicClick() {
        // The add tile always takes the gallery branch.
        getPic(TYPE_CHOOSE_FROM_GALLERY);
    }

    /**
     * 获取图片
     */
    private void getPic(int chooseModel) {
        // There are three branches: gallery and camera each request their permission first, and
        // any other value opens the gallery without a permission check.
        if (chooseModel == TYPE_CHOOSE_FROM_GALLERY) {
            //相册
            //检测权限
            if (!checkPermissions(PermissionManager.getStoragePermissions())) {
                // The explanation popup appears only when storage permission is not yet held. The
                // request itself runs either way, and every callback hides the popup.
                PermissionDialogTipsPopu.Companion.showPermissionInstructions(PermissionType.STORAGE.toString(), this, rvSelectPic);
            }
            requestPermissions(new PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                    PictureSelectionModel pictureSelectionModel = PictureSelector.create(FeedbackAddActivity_cn.this)
                            .openGallery(PictureMimeType.ofImage());
                    // The picker opens with selectList preselected, so earlier picks stay checked.
                    setPicSelector(pictureSelectionModel, selectList);
                }

                @Override
                public void onPermissionDenied() {
                    super.onPermissionDenied();
                    PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                    permissionDenied(AppResources.StringRes.permission_read_write_external_storage_denied, false);
                }

                @Override
                public void onPermissionDeniedWithDoNotAskAgain() {
                    super.onPermissionDeniedWithDoNotAskAgain();
                    PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                    permissionDenied(AppResources.StringRes.permission_read_write_external_storage_denied, false);
                }
            }, PermissionManager.getStoragePermissions());
        } else if (chooseModel == TYPE_CHOOSE_FROM_CAMERA) {
            //拍照
            if (!checkPermissions(Manifest.permission.CAMERA)) {
                // Same pattern as the gallery branch, but with the CAMERA permission and the
                // camera-denied message.
                PermissionDialogTipsPopu.Companion.showPermissionInstructions(PermissionType.CAMERA.toString(), this, rvSelectPic);
            }
            requestPermissions(new PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                    PictureSelectionModel pictureSelectionModel = PictureSelector.create(FeedbackAddActivity_cn.this)
                            .openCamera(PictureMimeType.ofImage());
                    setPicSelector(pictureSelectionModel, selectList);
                }
                @Override
                public void onPermissionDenied() {
                    PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                    permissionDenied(AppResources.StringRes.permission_camera_denied, false);
                }

                @Override
                public void onPermissionDeniedWithDoNotAskAgain() {
                    super.onPermissionDeniedWithDoNotAskAgain();
                    PermissionDialogTipsPopu.Companion.hideInstructionsView(rvSelectPic);
                    permissionDenied(AppResources.StringRes.permission_camera_denied, false);
                }
            }, Manifest.permission.CAMERA);
        } else {
            //直接打开相册，不检测权限
            setPicSelector(PictureSelector.create(this).openGallery(PictureMimeType.ofImage()), selectList);
        }
    }

    /**
     * 选择照片对话框 ControlDialog
     */
    private void selectImage() {
        // The dialog lists a single entry tagged 2, which onSelectControl maps to the gallery. Tag
        // 1 maps to the camera.
        ArrayList<SelectControlBean> list = new ArrayList<>();
        SelectControlBean galleryControlParent = new SelectControlBean();
        SelectControlBean chosePicNum = new SelectControlBean();
        chosePicNum.name = getString(AppResources.StringRes.select_from_gallery);
        chosePicNum.tag = 2;
        list.add(chosePicNum);
        new SelectControlDialog(this)
                .setCancelTextColor(getResources().getColor(AppResources.ColorRes.select_dialog_text))
                .setItemTextColor(getResources().getColor(AppResources.ColorRes.select_dialog_text))
                .setSelectControlBeans(list)
                .setSelectControlListener(new SelectControlListener() {
                    @Override
                    public void onSelectControl(SelectControlBean selectControlBean) {
                        // tag is cast to int before comparing. 1 means camera, 2 means gallery,
                        // and any other value does nothing.
                        if ((int) selectControlBean.tag == 1) {
                            //拍照
                            try {
                                getPic(TYPE_CHOOSE_FROM_CAMERA);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ((int) selectControlBean.tag == 2) {
                            //相册
                            getPic(TYPE_CHOOSE_FROM_GALLERY);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    @Override
    public void onItemClick(int position, View v) {
        // position indexes selectList, the same list handed to the adapter after each pick, so
        // grid and list positions line up.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            String pictureType = media.getMimeType();
            int mediaType = PictureMimeType.getMimeType(pictureType);
            // Only image items are previewed. Other MIME types are ignored.
            if (mediaType == PictureConfig.TYPE_IMAGE) {
                PictureSelector.create(this).themeStyle(themeId).openExternalPreview(position, selectList);
            }
        }
    }

    /**
     * 设置相册选择器
     *
     * @param pictureSelectionModel
     */
    private void setPicSelector(PictureSelectionModel pictureSelectionModel, List<LocalMedia> selectList) {
        // Allows 1 to maxSelectNum images, with images only and no GIF or WebP. Images are
        // compressed synchronously, except those under 200 KB. Cropping is disabled, and the
        // result returns to onActivityResult under CHOOSE_REQUEST.
        pictureSelectionModel.theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)

                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)//是否开启预览功能
                .isCamera(false)//是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(16, 9)//裁剪宽高比
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)//gif
                .isWebp(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the previous selection and grid
        // untouched.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);

            for (LocalMedia media : selectList) {
                media.getPath();
            }
            // The adapter receives the same list object that onItemClick and uploadImages read.
            adapterSelectPic.setList(selectList);
            adapterSelectPic.notifyDataSetChanged();
        }
    }

    private void uploadImages(){
        // The selected media are turned into file paths first. When the upload emits a list,
        // postFeedback runs with it, and an error shows a generic upload-failed toast.
        UiState<List<String>> uiState=viewModel.uploadImages(convertSelectedList(selectList),this);
        uiState.getData().observe(this, this::postFeedback);
        uiState.getError().observe(this, error->{
            if(error!=null)
                ShortToast.showLongRes(AppResources.StringRes.feedback_upload_image_failed);
        });
    }

    private List<String> convertSelectedList(List<LocalMedia> selectList){
        List<String> selectedList=new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia localMedia = selectList.get(i);
            // On Android 10 and later, the Q-specific path is preferred when it is non-empty.
            // Otherwise the real path is used, one entry per selected item in order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                selectedList.add(localMedia.getAndroidQToPath());
            } else {
                selectedList.add(localMedia.getRealPath());
            }
        }
        return selectedList;
    }


    private void postFeedback(List<String>itemPicList){
        // Title and content are read again from the fields now, not at validation time, so edits
        // made during the image upload are included.
        UiState<PostFeedbackResultBean_cn> uiState= viewModel.submitFeedback(getFeedbackTitle(),getFeedbackContent(),itemPicList);
        uiState.getData().observe(this, postFeedbackResultBean_cn -> {
            Bundle bundle=new Bundle();
            // FeedbackAddSuccessActivity reads the result back under this same "serialmodel" key.
            bundle.putSerializable("serialmodel",postFeedbackResultBean_cn);
            ActivityUtil.startActivityWithBundle(FeedbackAddActivity_cn.this,FeedbackAddSuccessActivity.class,bundle);
            // The event is posted on the default EventBus after the success screen is launched.
            // This activity is not finished here.
            EventBus.getDefault().post(new PaymentResultEvent());
        });
        uiState.getError().observe(this, bean -> {
            if(bean!=null)
                ShortToast.showLong(bean.ErrorMessage);
        });

        // An empty signal of true is handled as a logged-out state and sends the user to logout.
        uiState.getEmpty().observe(this, aBoolean->{
            if(aBoolean!=null && aBoolean)
                ActivityUtil.logout(FeedbackAddActivity_cn.this);
        });
    }

    public String getFeedbackTitle(){
        // Both getters return trimmed text, so input that is only whitespace counts as empty in
        // checkParams.
        return ((EditText) findViewById(AppResources.IdRes.feedback_add_title)).getText().toString().trim();
    }

    public String getFeedbackContent(){
        return ((EditText) findViewById(AppResources.IdRes.feedback_add_content)).getText().toString().trim();
    }

    /**
     * Binds an int type to a TextView's android:text. -1 shows the type hint, and any other id
     * shows the name the view model returns for it.
     */
    @BindingAdapter("android:text")
    public static void setText(TextView tv, int type) {
        if(type==-1){
            tv.setText(AppResources.StringRes.feedback_type_hint);
        }else{
            tv.setText(viewModel.getTypeName(type));
        }
    }

    private void showSelectFeedbackType(List<FeedbackTypeBean> typeBeanList) {
        // Only an empty list returns early; a null list goes on to the popup. The debug toast
        // appears only when AppUtils.isAppDebug() returns true.
        if(typeBeanList!=null && typeBeanList.size()==0){
            if(com.blankj.utilcode.util.AppUtils.isAppDebug()){
                ShortToast.showLong("debug info : \n无反馈类型");
            }
            return;
        }
        // The popup is built once with the first list received. Later taps only show it again and
        // do not pass it the newly fetched list.
        if (selectFeedbackTypePopupWindow == null) {
            selectFeedbackTypePopupWindow = new SelectFeedbackTypePopupWindow(this, typeBeanList);
            selectFeedbackTypePopupWindow.show(this);
            selectFeedbackTypePopupWindow.setOnSelectResultListener(feedbackTypeBean -> {
                // Writing the id onto the bean does not notify the binding, so the bean is bound
                // again to refresh the displayed type name.
                viewModel.getUploadBeanLiveData().getValue().setType(feedbackTypeBean.getId());
                binding.setFeedbackUploadBean(viewModel.getUploadBean());
            });
        } else {
            selectFeedbackTypePopupWindow.show(this);
        }
    }
}
