/*
 * Shows a feedback form that takes a text remark and up to three images, picked from the camera or
 * from an album screen whose choice arrives through an event bus, and submits them as one
 * feedback. The images list is the shared state: it drives the three thumbnail slots and the order
 * in which files are uploaded. Submitting runs a fixed chain of calls: initFeedBack builds one
 * upload descriptor per image, postS3Auth asks the server for an id and per-file upload keys,
 * putUploadImages sends every file, and putFeedBack posts the remark under that id. Without images
 * the chain skips straight to putFeedBack with the id "0".
 */
package com.torderio.xiaofu.activity;

import app.callbacks.SelectControlListener;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AuthorzationBean;
import com.torderio.xiaofu.bean.AuthorzationFileKeyBean;
import com.torderio.xiaofu.bean.AuthorzationLocalBean;
import com.torderio.xiaofu.bean.SelectControlBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.FileUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.KeyboardHelper;
import com.torderio.xiaofu.util.PathUtil;
import com.torderio.xiaofu.util.PermissionType;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.SelectControlDialog;
import com.torderio.xiaofu.view.dialog.PermissionDialogTipsPopu;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.SelectedPicturesEvent;

@NBSInstrumented
public class FeedBackActivity extends BaseActivity {

    /**
     * Each image slot is a frame that opens the picker, a rounded thumbnail, and a delete button;
     * the fields with the same number belong to the same slot.
     */
    FrameLayout fl1;
    RoundedImageView riv1;
    View vDelete1;
    RoundedImageView riv2;
    FrameLayout fl2;
    View vDelete2;
    RoundedImageView riv3;
    FrameLayout fl3;
    View vDelete3;

    EditText etQuestion;

    TextView tvSubmit;

    /**
     * Target file for the camera capture; it is set just before the capture starts and read again
     * in onActivityResult.
     */
    private File tempFile;
    /**
     * Request code shared by startActivityForResult in getPicFromCamera and the switch in
     * onActivityResult.
     */
    private static final int CAMERA_REQUEST_CODE = 2;

    /**
     * One upload descriptor per entry of images, in the same order; rebuilt on every submit.
     */
    ArrayList<AuthorzationLocalBean> authorzationLocalBeans;
    /**
     * Id the remark is posted under: "0" when there are no images, otherwise the uuid returned by
     * the authorization call.
     */
    String feedbackId;
    SelectControlDialog dialogImage;

    /**
     * Local file paths of the chosen images in slot order; every add, delete and upload indexes
     * into this list.
     */
    ArrayList<String> images = new ArrayList<>();

    boolean firstTime;

    /**
     * Also guards against a second submit while one is running.
     */
    LoadingDialog loadingDialog;
    /**
     * Count of finished uploads in the current submit; it is compared with total, which is the
     * number of upload keys returned.
     */
    int success;
    int total;

    /**
     * Slot views in slot order, so index i here matches index i in images.
     */
    ArrayList<ImageBean> imageBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        PageLogUtil.log(this, "C");
        initView(false);
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        ImmersionBar.with(this).keyboardEnable(true).init();

        setBaseTitleBarLayoutTitle(R.string.setting_意见反馈);
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        etQuestion = (EditText) findViewById(R.id.feedback_et);
        tvSubmit = (TextView) findViewById(R.id.feedback_submit_tv);
        // Submit stays disabled until the text watcher sees a non-empty remark.
        tvSubmit.setEnabled(false);

        // 更改光标颜色
        try {
            // Sets the cursor drawable through a private TextView field; if the field is missing
            // the exception is swallowed and the default cursor stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(etQuestion,R.drawable.textcursordrawable_d85681);
        } catch (Exception ignored) {

        }

        firstTime = true;

        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so clearing the text disables submit again.
                if (StringUtil.isEmpty(s)) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
                }
            }
        });

        fl1 = (FrameLayout) findViewById(R.id.feedback_1_fl);
        riv1 = (RoundedImageView) findViewById(R.id.feedback_1_riv);
        vDelete1 = findViewById(R.id.feedback_delete_1_v);

        fl2 = (FrameLayout) findViewById(R.id.feedback_2_fl);
        riv2 = (RoundedImageView) findViewById(R.id.feedback_2_riv);
        vDelete2 = findViewById(R.id.feedback_delete_2_v);

        fl3 = (FrameLayout) findViewById(R.id.feedback_3_fl);
        riv3 = (RoundedImageView) findViewById(R.id.feedback_3_riv);
        vDelete3 = findViewById(R.id.feedback_delete_3_v);

        // All three frames open the same picker; a frame is only clickable while it is the empty
        // add slot, because setFeedBackImages disables filled ones.
        fl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        fl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        fl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        // Removing by index shifts the later paths down, and the redraw then moves their
        // thumbnails one slot left, e.g. deleting slot 2 of [a, b, c] leaves [a, c] with slot 3 as
        // the add slot.
        vDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                images.remove(0);
                setFeedBackImages();
            }
        });
        vDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                images.remove(1);
                setFeedBackImages();
            }
        });
        vDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                images.remove(2);
                setFeedBackImages();
            }
        });

        // The order here must match the slot numbers used by the delete handlers and by
        // setFeedBackImages.
        imageBeans.add(new ImageBean(fl1, riv1, vDelete1));
        imageBeans.add(new ImageBean(fl2, riv2, vDelete2));
        imageBeans.add(new ImageBean(fl3, riv3, vDelete3));

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFeedBack();
            }
        });

        // Draws the empty state: with no images only the first slot shows, as an add button.
        setFeedBackImages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, so tempFile is not added to images.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera can return success without a usable file, so the file is checked
                    // before it takes a slot.
                    if(FileUtil.isValidImage(tempFile)){
                        images.add(tempFile.toString());
                        setFeedBackImages();
                    }else{
                        ToastUtil.show(R.string.feedback_图片可能已损坏);
                    }
                }
                break;
        }
    }


    private void selectImage() {
        ArrayList<SelectControlBean> list = new ArrayList<>();
        SelectControlBean cameraItem = new SelectControlBean();
        cameraItem.name = getString(R.string.customer_拍照);
        // The tag values here are the ones matched in onSelectControl below.
        cameraItem.tag = 1;
        list.add(cameraItem);

        SelectControlBean albumItem = new SelectControlBean();
        albumItem.name = getString(R.string.customer_从相册中选取);
        albumItem.tag = 2;
        list.add(albumItem);

        dialogImage = new SelectControlDialog(this);
        dialogImage.setSelectControlBeans(list)
                .setSelectControlListener(new SelectControlListener() {
                    @Override
                    public void onSelectControl(SelectControlBean selectControlBean) {
                        // Tag 1 opens the camera and tag 2 opens the album. Any exception from the
                        // camera path is shown to the user as a toast.
                        if ((int)selectControlBean.tag == 1) {
                            try {
                                getPicFromCamera();
                            } catch (Exception e) {
                                ToastUtil.show(e.toString());
                            }
                        } else if ((int)selectControlBean.tag == 2) {
                            getPicFromAlbum();
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    private void getPicFromCamera() {
        // The explanation popup appears only when the permission is missing, and every callback
        // hides it again.
        if (!checkPermissions(Manifest.permission.CAMERA)) {
            PermissionDialogTipsPopu.Companion.showPermissionInstructions(PermissionType.CAMERA.toString(),this,getCurrentFocus());
        }
        // The permission request runs whether or not the permission is already held; the capture
        // starts only from onPermissionGranted.
        requestPermissions(new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                PermissionDialogTipsPopu.Companion.hideInstructionsView(getCurrentFocus());
                // The file name is the MD5 of the current time in milliseconds, placed in the app
                // temp directory.
                tempFile = new File(PathUtil.getTempDir() + StringUtil.md5("" + System.currentTimeMillis()) + ".jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(FeedBackActivity.this, "com.torderio.cn.xiaofu", tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, android.net.Uri.fromFile(tempFile));
                }
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
            }

            @Override
            public void onPermissionDenied() {
                PermissionDialogTipsPopu.Companion.hideInstructionsView(getCurrentFocus());
                permissionDenied(R.string.permissions_相机权限,false);
            }

            @Override
            public void onPermissionDeniedWithDoNotAskAgain() {
                PermissionDialogTipsPopu.Companion.hideInstructionsView(getCurrentFocus());
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * The album screen is opened from the main looper 250 ms after the choice.
     */
    private void getPicFromAlbum() {
        android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                // Tells the album how many images it may still return, e.g. 3 - 1 = 2 when one
                // slot is filled.
                bundle.putInt("canSelectedSize",3 - images.size());
                ActivityUtil.startActivity(FeedBackActivity.this, AlbumPictureActivity.class, bundle);
            }
        }, 250);
    }

    /**
     * Receives the album's selection on the main thread, so images and the slot views are changed
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SelectedPicturesEvent message) {
        // An empty or null selection leaves images and the slots unchanged.
        ArrayList<String> list = (ArrayList<String>) message.getData();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                images.add(list.get(i));
            }
            setFeedBackImages();
        }
    }

    /**
     * 设置意见反馈图片
     */
    private void setFeedBackImages() {
        // Each slot i is drawn from the number of images n: i < n shows a thumbnail with delete, i
        // == n is the add slot, i > n is hidden.
        int size = images.size();
        int iSize = imageBeans.size();
        ImageBean imageBean;

        for (int i = 0; i < iSize; i++) {
            imageBean = imageBeans.get(i);

            // Example with two images: slots 1 and 2 show thumbnails and slot 3 is the add slot;
            // with three images no add slot is left.
            if (i == size) {
                imageBean.fl.setVisibility(View.VISIBLE);
                imageBean.fl.setEnabled(true);
                imageBean.riv.setVisibility(View.GONE);
                imageBean.vDelete.setVisibility(View.GONE);
            } else if (i < size){
                imageBean.fl.setVisibility(View.VISIBLE);
                // A filled frame is disabled so tapping the thumbnail does not open the picker
                // again.
                imageBean.fl.setEnabled(false);
                imageBean.riv.setVisibility(View.VISIBLE);
                ImageLoader.load(this, imageBean.riv, images.get(i));
                imageBean.vDelete.setVisibility(View.VISIBLE);
            } else {
                imageBean.fl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 将 Uri 转换为本地文件路径
     *
     * @param uri 要转换的 Uri
     */
    public String getRealFilePath(final Uri uri) {
        // A null URI gives null; a URI with no scheme or a file scheme gives its path; a content
        // URI gives the DATA column of its first row; any other scheme gives null.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row or column was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 1.初始化反馈
     */
    private void initFeedBack() {
        // A visible loading dialog means a submit is still running, so a second tap does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(R.string.feedback_提交中).show();

        feedbackId = "0";

        int size = images.size();
        if (size > 0) {
            authorzationLocalBeans = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                AuthorzationLocalBean authorzationBean = new AuthorzationLocalBean();
                // contentHash holds the Base64 of the whole file bytes, and contentLength the file
                // length.
                authorzationBean.contentHash = StringUtil.base64(FileUtil.readBytes(images.get(i)));
                authorzationBean.contentLength = FileUtil.getLength(images.get(i));
                // Key and name are both the MD5 of the local path, so the same path always gives
                // the same key.
                authorzationBean.objectKey = StringUtil.md5(images.get(i));
                authorzationBean.objectName = StringUtil.md5(images.get(i));
                authorzationLocalBeans.add(authorzationBean);
            }

            this.postS3Auth();
        } else {
            this.putFeedBack();
        }
    }

    /**
     * 2.获取上传授权
     */
    private void postS3Auth() {
        // Every failure path closes the loading dialog, so the guard in initFeedBack lets the user
        // submit again.
        HttpUtil.submitAuthorization(this.authorzationLocalBeans, new HttpCallback<AuthorzationBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtil.show(errorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ActivityUtil.toLogin(FeedBackActivity.this);
            }

            @Override
            public void onSuccess(@NonNull AuthorzationBean data, int code, String message) {
                // The returned uuid replaces the "0" set in initFeedBack and is used later by
                // putFeedBack.
                feedbackId = data.uuid;
                putUploadImages(data.list);
            }
        });
    }

    /**
     * 3.上传图片
     */
    private void putUploadImages(AuthorzationFileKeyBean[] list) {
        // The counter is reset before any upload is started, so results of an earlier submit do
        // not count toward this one.
        success = 0;
        if (list != null && list.length > 0) {
            total = list.length;
            for (int i = 0; i < total; i++) {
                AuthorzationFileKeyBean bean = list[i];
                // The i-th returned key is paired with the i-th local path, so the returned list
                // is taken to be in the order of the descriptors sent.
                bean.fileLocalPath = images.get(i);
                HttpUtil.uploadFileToAmazonDirect(bean, new HttpCallback<ResponseBody>() {
                    @Override
                    public void onError(@NonNull HttpErrorBean errorBean) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.show(errorBean.ErrorMessage);
                    }

                    @Override
                    public void onSuccess(@NonNull ResponseBody data, int code, String message) {
                        // The remark is posted only when every upload has succeeded, e.g. with
                        // three keys the third success triggers putFeedBack; an error stops the
                        // count short, so the remark is not sent.
                        success++;
                        if (total == success) {
                            putFeedBack();
                        }
                    }

                    @Override
                    public void onLogOut() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ActivityUtil.toLogin(FeedBackActivity.this);
                    }
                });
            }
        }
    }

    /**
     * 4.提交意见
     */
    private void putFeedBack() {
        // Sends the current text of the field at the moment this is called, not at the moment
        // submit was tapped.
        HttpUtil.updateFeedbackRemark(feedbackId, etQuestion.getText().toString(), new HttpCallback<String>() {
            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtil.show(errorBean.ErrorMessage);
            }

            @Override
            public void onSuccess(@NonNull String data, int code, String message) {
                // On success the server message is shown and the screen is closed.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtil.show(message);
                onBackPressed();
            }

            @Override
            public void onLogOut() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ActivityUtil.toLogin(FeedBackActivity.this);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardHelper.hideKeyboard(this);
    }

    /**
     * Holds the three views of one image slot so that setFeedBackImages can redraw every slot in
     * one loop.
     */
    class ImageBean {
        public FrameLayout fl;
        public RoundedImageView riv;
        public View vDelete;

        public ImageBean(FrameLayout fl, RoundedImageView riv, View vDelete) {
            this.fl = fl;
            this.riv = riv;
            this.vDelete = vDelete;
        }
    }
}
