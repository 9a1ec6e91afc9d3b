/*
 * Collects a written reply of up to 1000 characters plus up to four images and passes both to an
 * OnConfirmClickListener. Typing updates a live counter and enables the submit button only while
 * the trimmed text is non-empty. Images are picked with PictureSelector after the hosting
 * BaseActivity grants permission, and the picked media reaches this dialog only when the caller
 * hands it to notifySelectedPicChanged, which replaces selectList and refreshes the grid. On
 * submit, a reply without images goes straight to the listener with an empty list; otherwise the
 * local files are uploaded through PhotoUploadManager and the listener receives the returned URL
 * list. The context is cast to both BaseActivity and Activity, so it must be both.
 */
package com.torderio.xiaofu.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.adapter.GridImageAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.SelectControlBean;
import com.torderio.xiaofu.custom.FullyGridLayoutManager;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.KeyboardHelper;
import com.torderio.xiaofu.util.PermissionManager;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.SelectControlDialog;
import com.mk.upload.data.MKCFileUploadTaskInfo;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import app.photo.upload.PhotoUploadManager;

import app.callbacks.SelectControlListener;

/**
 * The image grid adapter calls back here: its add tile triggers onAddPicClick, and tapping a
 * thumbnail triggers onItemClick with that position.
 */
public class AddResponseDialog extends BaseDialog implements GridImageAdapter.onAddPicClickListener, GridImageAdapter.OnItemClickListener {
    private final String TAG = getClass().getSimpleName();
    private static final int TYPE_CHOOSE_FROM_GALLERY = 0;
    private static final int TYPE_CHOOSE_FROM_CAMERA = 1;
    private GridImageAdapter adapter;
    /**
     * Used both as the picker's selection cap and as the adapter's tile limit in setRv, so the two
     * always agree.
     */
    private int maxSelectNum = 4;
    private final Context mContext;
    private final TextView tvSubmit;
    private final EditText etContent;
    private int themeId;
    /**
     * State shared by the picker (as the preselection), the preview, the grid and the upload;
     * notifySelectedPicChanged swaps in the caller's list object rather than copying it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Drives the truncation in afterTextChanged and the "n/1000" counter text.
     */
    private int contentMaxLength = 1000;

    public AddResponseDialog(@NonNull Context context, int theme) {
        super(context, theme);
        mContext = context;
        setContentView(R.layout.sl_add_response_dialog);
        tvSubmit = findViewById(R.id.tv_submit);
        etContent = findViewById(R.id.et_content);
        TextView tvContentSize = findViewById(R.id.tv_content_size);
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            KeyboardHelper.hideKeyboard(etContent);
            this.dismiss();
        }
        );
        // The counter starts at "0/1000"; later updates come only from afterTextChanged.
        tvContentSize.setText("0/" + this.contentMaxLength);
        KeyboardHelper.showKeyboard(etContent);
        // add max length listener
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured on trimmed text, so "  ab " counts as 2, and input made only
                // of spaces keeps submit disabled.
                String text = s.toString().trim();
                // Example: pasting 1005 characters leaves the first 1000, closes the keyboard and
                // shows "1000/1000".
                if (text.length() > AddResponseDialog.this.contentMaxLength) {
                    text = text.substring(0, contentMaxLength);
                    // The watcher is detached around setText because setText would otherwise call
                    // afterTextChanged again from inside itself.
                    etContent.removeTextChangedListener(this);
                    etContent.setText(text);
                    etContent.addTextChangedListener(this);
                    etContent.clearFocus();
                    KeyboardHelper.hideKeyboard(etContent);
                }
                tvContentSize.setText(text.length() + "/" + AddResponseDialog.this.contentMaxLength);
                if (text.length() == 0) {
                    AddResponseDialog.this.tvSubmit.setEnabled(false);
                    AddResponseDialog.this.tvSubmit.setTextColor(mContext.getResources().getColor(R.color.text_disabled));
                } else {
                    AddResponseDialog.this.tvSubmit.setEnabled(true);
                    AddResponseDialog.this.tvSubmit.setTextColor(mContext.getResources().getColor(R.color.text_enabled));
                }
            }
        });
        etContent.setMaxEms(contentMaxLength);
        setRv();
        // Submit does not check the text itself; it relies on the enabled state set by the
        // watcher.
        tvSubmit.setOnClickListener(v -> {
            KeyboardHelper.hideKeyboard(etContent);
            uploadImages(selectList);
        });
        setDialogWidth();
    }

    /**
     * Returns one path per item, in the same order. On Android 10 and later a non-empty
     * getAndroidQToPath is preferred; otherwise getRealPath is used.
     */
    private List<String> convertSelectedList(List<LocalMedia> lists) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            LocalMedia localMedia = lists.get(i);
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && !TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                list.add(localMedia.getAndroidQToPath());
            } else {
                list.add(localMedia.getRealPath());
            }
        }
        return list;
    }

    private String getMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        return fileNameMap.getContentTypeFor(path);
    }

    /**
     * Each branch asks the BaseActivity for permission first and opens the picker only from
     * onPermissionGranted. Camera needs CAMERA permission, the gallery needs the storage
     * permissions, and any unknown type falls back to the gallery.
     */
    private void getPic(int type) {
        if (type == TYPE_CHOOSE_FROM_GALLERY) {
            ((BaseActivity) mContext).requestPermissions(new BaseActivity.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    PictureSelectionModel pictureSelectionModel = PictureSelector.create((Activity) mContext)
                        .openGallery(PictureMimeType
                        .ofImage());
                    setPicSelector(pictureSelectionModel, selectList);
                }

                @Override
                public void onPermissionDenied() {
                    ((BaseActivity) mContext).permissionDenied(R.string.permission_storage_denied, false);
                }
            }, PermissionManager.getStoragePermissions());
        } else if (type == TYPE_CHOOSE_FROM_CAMERA) {
            ((BaseActivity) mContext).requestPermissions(new BaseActivity.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    PictureSelectionModel pictureSelectionModel = PictureSelector.create((Activity) mContext)
                        .openCamera(PictureMimeType
                        .ofImage());
                    setPicSelector(pictureSelectionModel, selectList);
                }

                @Override
                public void onPermissionDenied() {
                    ((BaseActivity) mContext).permissionDenied(R.string.permission_camera_denied, false);
                }
            }, Manifest.permission.CAMERA);

        } else {
            ((BaseActivity) mContext).requestPermissions(new BaseActivity.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    PictureSelectionModel pictureSelectionModel = PictureSelector
                            .create((Activity) mContext)
                            .openGallery(PictureMimeType.ofImage());
                    setPicSelector(pictureSelectionModel, selectList);
                }

                @Override
                public void onPermissionDenied() {
                    ((BaseActivity) mContext).permissionDenied(R.string.permission_storage_denied, false);
                }
            }, PermissionManager.getStoragePermissions());
        }
    }

    /**
     * Builds a two-item chooser where tag 1 means take a photo and tag 2 means choose from the
     * album. The chooser maps those tags to the camera and gallery paths of getPic.
     */
    private void selectImage() {
        ArrayList<SelectControlBean> list = new ArrayList<>();
        SelectControlBean selectControlBean2 = new SelectControlBean();
        selectControlBean2.name = mContext.getString(R.string.take_photo);
        selectControlBean2.tag = 1;
        list.add(selectControlBean2);

        SelectControlBean selectControlBean = new SelectControlBean();
        selectControlBean.name = mContext.getString(R.string.choose_from_album);
        selectControlBean.tag = 2;
        list.add(selectControlBean);

        new SelectControlDialog(mContext)
            .setCancelTextColor(getContext().getResources().getColor(R.color.select_item_text))
            .setItemTextColor(getContext().getResources().getColor(R.color.select_item_text))
            .setSelectControlBeans(list).setSelectControlListener(new SelectControlListener() {
            @Override
            public void onSelectControl(SelectControlBean selectControlBean) {
                if ((int) (selectControlBean).tag == 1) {
                    try {
                        getPic(TYPE_CHOOSE_FROM_CAMERA);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ((int) (selectControlBean).tag == 2) {
                    getPic(TYPE_CHOOSE_FROM_GALLERY);
                }
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String content, List<String> imagePaths);
    }

    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Configures multi-select for between 1 and maxSelectNum images in four columns, with
     * compression and the current selectList preselected. The result is delivered to the Activity
     * under PictureConfig.CHOOSE_REQUEST, not to this dialog.
     */
    private void setPicSelector(PictureSelectionModel pictureSelectionModel, List<LocalMedia> selectList) {
        pictureSelectionModel.theme(themeId)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true)
            .isCamera(false)
            .isZoomAnim(true)
            .imageFormat(".png")
            .enableCrop(false)
            .compress(true)
            .synOrAsy(true)
            .withAspectRatio(16, 9)
            .hideBottomControls(true)
            .isGif(false)
            .isWebp(false)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(false)
            .showCropFrame(true)
            .showCropGrid(true)
            .openClickSound(false)
            .selectionMedia(selectList)
            .minimumCompressSize(200)
            .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void setRv() {
        // themeId is assigned here, so setRv must run before any picker or preview opens; the
        // constructor ensures this order.
        themeId = com.luck.picture.lib.R.style.picture_default_style;
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_images);
        // Four columns with 4px spacing match the four-image cap.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 4, false));
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(getContext(), this);
        adapter.setSelectMax(maxSelectNum);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null or empty list skips uploading entirely and confirms at once with the trimmed text.
     */
    private void uploadImages(List<LocalMedia> selectList) {
        if (selectList == null || selectList.size() == 0) {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick(etContent.getText().toString().trim(), new ArrayList<>());
            }
            return;
        }

        ((BaseActivity) mContext).showLoadingDialog(new LoadingDialog(mContext));

        // The manager is initialised with this context before every upload.
        PhotoUploadManager.getInstance().init(mContext);
        // The listener receives the URLs from onSuccess in place of the local paths.
        PhotoUploadManager.getInstance().uploadFileList(convertSelectedList(selectList), new PhotoUploadManager.PhotoUploadListener() {
            @Override
            public void onSuccess(List<String> urlList) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(etContent.getText().toString().trim(), urlList);
                }
            }

            @Override
            public void onFail(MKCFileUploadTaskInfo info) {
                ((BaseActivity) mContext).dismissLoadingDialog();
                ShortToast.showLongRes(R.string.upload_failed);
                HttpUtil.trackTokenSource("FeedBackReplyS3Fail", info.apiFlag);
            }
        });
    }

    public OnConfirmClickListener getOnConfirmClickListener() {
        return onConfirmClickListener;
    }

    /**
     * The adapter receives the same list object as selectList, so later position lookups in
     * onItemClick index the list the grid shows.
     */
    public void notifySelectedPicChanged(List<LocalMedia> selectedList) {
        selectList = selectedList;
        for (LocalMedia media : selectedList) {
            media.getPath();
        }
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddPicClick() {
        // Closes the soft keyboard before the gallery opens; the add tile never offers the camera.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        getPic(TYPE_CHOOSE_FROM_GALLERY);
    }

    @Override
    public void onItemClick(int position, View v) {
        // With an empty selection a tap does nothing; otherwise the position is expected to be a
        // valid index into selectList.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            int pictureType = PictureMimeType.getMimeType(media.getMimeType());
            // only images are previewed
            switch (pictureType) {
                case PictureConfig.TYPE_IMAGE:
                    PictureSelector.create((Activity) getContext())
                        .themeStyle(themeId)
                        .openExternalPreview(position, selectList);

                    break;
            }

        }
    }

    /**
     * If no listener is set, submitting still uploads, but nothing receives the text or URLs.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
