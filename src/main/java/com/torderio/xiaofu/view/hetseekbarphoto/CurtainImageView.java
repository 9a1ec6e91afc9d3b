/*
 * A custom layout that shows a user photo under a cover image, and lets a seek bar make a growing
 * left-hand strip of the cover transparent. setImgUri resets state, stores the model's URLs and
 * posts startLoading. startLoading downloads the base, user and mask pictures, or each picList
 * entry. Each download is cropped by the model's face rows, scaled to the view width and cached
 * under the app cache's CorpImage folder. Once the user and cover files (and the base file, except
 * for types 3 and 15) are set, setCurtainImageViewBitmapObserver builds the mask on an IO thread
 * and the main thread shows it. The volatile file fields and the index counter are the state these
 * callbacks share; each callback compares a model snapshot with mSkinProblemModel so results for
 * an earlier model are dropped.
 */
package com.torderio.xiaofu.view.hetseekbarphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.FileUtils;
import com.torderio.xiaofu.util.ImageCompressUtil;
import com.torderio.xiaofu.util.ImageUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import top.zibin.luban.OnCompressListener;

public class CurtainImageView extends RelativeLayout {
    private static final String TAG = "CurtainImageView";
    private int mScreenHeight;
    private int mScreenWidth;
    private Context mContext;
    private ImageView mCoverImageView;
    private ImageView mUserImageView;
    private Bitmap mMaskBitmap;
    private Uri mCoverImgUri;
    private Uri mUserImgUri;
    private Uri mBaseImgUri;
    private SeekBar mSeekBar;
    private ProgressBar mProgressBar;
    /**
     * Array from the model, read by index: elements 1 and 3 give the crop's top and bottom rows
     * and element 4 the height those rows are measured against.
     */
    private int[] faceLocation;
    /**
     * Target width in pixels for every cropped picture, set in setImgUri before loading starts.
     */
    private int mViewWidth;
    private SkinProblemModel mSkinProblemModel;
    /**
     * The four file fields are written from download and compression callbacks and read on the
     * RxJava IO thread in setCurtainImageViewBitmapObserver, hence volatile.
     */
    private volatile File mCoverFile;
    private volatile File mBaseFile;
    private volatile File mMaskFile;
    private volatile File mUserFile;
    private ImageView mIvHolder;
    /**
     * Counts picList entries that have been handled by downLoadMaskPic, whether or not they
     * produced a file; reaching picList size means every layer has arrived.
     */
    int index = 0;
    private int viewHeight;

    public CurtainImageView(Context context) {
        super(context);
        init(context);
    }

    public CurtainImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CurtainImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Tags a file emitted by setCurtainImageViewBitmapObserver so onNext knows whether it goes to
     * the cover view (mask) or the user view.
     */
    public static class BmpSource {
        public File source;
        public int type;
        public final static int TYPE_MASK_STEP_BMP = 1;
        public final static int TYPE_USER_CROP_BMP = 2;

        public BmpSource(File source, int type) {
            this.source = source;
            this.type = type;
        }
    }

    /**
     * Synchronized on the view, the same monitor downLoadMaskPic's merge block takes, so a crop
     * and a merge never run at once. Returns null if the source cannot be decoded or the crop
     * fails.
     */
    private synchronized File compressBitmapAndSave(File source, String sourePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        new StringBuilder().append("CompressBitmapAndSave Path=").append(source.getAbsolutePath()).append("\n url=").append(sourePath);
        new StringBuilder().append("Crop前磁盘大小:").append(source.length()).append("kb\n").append(
                "Crop前:").append(options.outWidth * options.outHeight * BaseApplication.getInstance().getResources().getDisplayMetrics().density / 1024f).append("kb\n" +
                "宽:").append(options.outWidth).append("\n" +
                "高:").append(options.outHeight);
        File cropImg = null;
        // Full decode of the source; a null result means the file is not a readable image, so it
        // is deleted and cannot be reused on a later attempt.
        Bitmap decodeFile = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (decodeFile == null) {
            com.blankj.utilcode.util.FileUtils.delete(source);
            return null;
        }
        // The crop depends on faceLocation and mViewWidth, so setImgUri must have run first.
        cropImg = cropImageWithLocation(decodeFile, faceLocation, source, sourePath);
        if (cropImg == null) {
            return null;
        }
        BitmapFactory.Options cropBitmapOption = new BitmapFactory.Options();
        cropBitmapOption.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropImg.getAbsolutePath(), cropBitmapOption);
        new StringBuilder().append("Crop后磁盘大小:").append(cropImg.length()).append("kb\n").append(
                "Crop后:").append(cropBitmapOption.outWidth * options.outHeight * BaseApplication.getInstance().getResources().getDisplayMetrics().density / 1024f).append("kb\n" +
                "宽:").append(cropBitmapOption.outWidth).append("\n" +
                "高:").append(cropBitmapOption.outHeight);
        return cropImg;
    }

    /**
     * Downloads one picList entry and stacks it onto mCoverFile, so after the last entry the cover
     * holds all layers merged in arrival order.
     */
    private void downLoadMaskPic(String sourceUrl) {
        // A download started for an earlier model (setImgUri called again meanwhile) is dropped.
        SkinProblemModel model = mSkinProblemModel;
        // The cast requires mContext to be a BaseActivity, which is also the lifecycle owner the
        // download result is observed with.
        ImageUtil.downloadPicByUrlFlagged(mContext, sourceUrl).observe((BaseActivity) mContext, (sourceFile) -> {
            if (sourceFile != null && model == mSkinProblemModel) {
                File cropImgFile = getCropFile(sourceUrl);
                new StringBuilder().append("获取数据长度").append(cropImgFile.length());
                // A crop already cached under this URL's name is reused instead of being decoded
                // and cropped again.
                if (!cropImgFile.exists()) {
                    cropImgFile = compressBitmapAndSave(sourceFile, sourceUrl);
                }
                synchronized (CurtainImageView.this) {
                    // The first entry to arrive becomes the cover as is; later ones are overlaid
                    // onto it. A null crop leaves the cover unchanged.
                    if (mCoverFile == null) {
                        mCoverFile = cropImgFile;
                    } else if (cropImgFile != null) {
                        Bitmap overlayBitmap = ImageUtil.overlayBitmap(BitmapFactory.decodeFile(mCoverFile.getAbsolutePath()), BitmapFactory.decodeFile(cropImgFile.getAbsolutePath()));
                        // The merged image is saved under a name built from the current timestamp
                        // and the merge count, so each merge gets a new file and the exists check in
                        // saveBitmapToFile cannot hand back an earlier merge.
                        mCoverFile = saveBitmapToFile(overlayBitmap, sourceFile, pathMaskUrl + System.currentTimeMillis() + "_" + index);
                    }
                    // Counted even when the crop failed, so a broken entry cannot keep the display
                    // from being triggered.
                    index++;
                    new StringBuilder().append("index=").append(index);
                    // Shows the result only after the last picList entry, with the user file ready
                    // and, for types other than 3 and 15, the base file ready too.
                    if (mSkinProblemModel.getPicList().size() == index
                            && mUserFile != null && mCoverFile != null &&
                            (mBaseFile != null || mSkinProblemModel.getProblemType().equals("3")
                                    || mSkinProblemModel.getProblemType().equals("15"))) {
                        setCurtainImageViewBitmapObserver();
                    }
                }
            }
        });
    }

    /**
     * Downloads a base, user or single mask picture; a null download is ignored, which leaves that
     * file field null so display is never triggered for this model.
     */
    private void downLoadPic(String sourceUrl) {
        ImageUtil.downloadPicByUrlFlagged(mContext, sourceUrl).observe((BaseActivity) mContext, (sourceFile) -> {
            if (sourceFile != null) {
                lubanCompress(sourceFile, sourceUrl);
            }
        });
    }

    /**
     * Builds the cached crop name from the URL's last path segment. For example, with type 36 and
     * a URL ending in b.jpg that equals the user URL, the name is crop_36userfile_b.jpg. A URL
     * that matches no role gets just crop_ plus the segment.
     */
    private File getCropFile(String sourePath) {
        String cropImgPath = mContext.getCacheDir().getPath() + File.separator + "CorpImage";
        File cropImg = new File(cropImgPath);
        if (!cropImg.exists()) {
            cropImg.mkdirs();
        }
        String[] split = sourePath.split("/");
        String fName = split[split.length - 1];
        String cropFileName = "crop_";
        // Only types 35 and 36 add the type to the name, keeping their crops apart from other
        // types' crops of the same file.
        if (mSkinProblemModel.getProblemType().equals("36") || mSkinProblemModel.getProblemType().equals("35")) {
            cropFileName = cropFileName + mSkinProblemModel.getProblemType();
        }
        if (sourePath.equals(mSkinProblemModel.getUserPicUrl())) {
            cropFileName = cropFileName + "userfile_";
        } else if (sourePath.equals(mSkinProblemModel.getMaskPicUrl())) {
            cropFileName = cropFileName + "coverfile_";
        } else if (sourePath.equals(mSkinProblemModel.getBasePicUrl())) {
            cropFileName = cropFileName + "basefile_";
        }
        File cropImgFile = new File(cropImg, cropFileName + fName);
        return cropImgFile;
    }

    /**
     * Names the mask file after the given path's last segment, e.g. a cover crop_coverfile_b.png
     * yields crop_mask_crop_coverfile_b.png in the same folder.
     */
    private File getMaskFile(String sourePath) {
        String cropImgPath = mContext.getCacheDir().getPath() + File.separator + "CorpImage";
        File cropImg = new File(cropImgPath);
        if (!cropImg.exists()) {
            cropImg.mkdirs();
        }
        String[] split = sourePath.split("/");
        String fName = split[split.length - 1];
        String cropFileName = "crop_mask_";
        File cropImgFile = new File(cropImg, cropFileName + fName);
        return cropImgFile;
    }

    /**
     * Compresses the download through ImageCompressUtil with a Luban OnCompressListener, then
     * crops it and stores it in the field whose URL matches.
     */
    private void lubanCompress(File sourceFile, String sourePath) {
        ImageCompressUtil.compressImage(mContext, sourceFile.getAbsolutePath(), 100, false, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            // Roles are matched by URL equality in the order user, mask, base, so a URL equal to
            // two roles fills only the first.
            @Override
            public void onSuccess(File file) {
                File cropImgFile = getCropFile(sourePath);
                if (!cropImgFile.exists()) cropImgFile = compressBitmapAndSave(file, sourePath);

                if (sourePath.equals(mSkinProblemModel.getUserPicUrl())) {
                    mUserFile = cropImgFile;
                    new StringBuilder().append("mUserFile = ").append(mUserFile);
                } else if (sourePath.equals(mSkinProblemModel.getMaskPicUrl())) {
                    mCoverFile = cropImgFile;
                    new StringBuilder().append("mCoverFile = ").append(mCoverFile);
                } else if (sourePath.equals(mSkinProblemModel.getBasePicUrl())) {
                    mBaseFile = cropImgFile;
                    new StringBuilder().append("mBaseFile = ").append(mBaseFile);
                }
                // Same display gate as downLoadMaskPic, but a single mask URL counts as complete
                // without the picList counter.
                if ((mCoverImgUri != null || mSkinProblemModel.getPicList().size() == index) &&
                        mUserFile != null && mCoverFile != null &&
                        (mBaseFile != null || mSkinProblemModel.getProblemType().equals("3")
                                || mSkinProblemModel.getProblemType().equals("15"))) {
                    setCurtainImageViewBitmapObserver();
                }
            }

            // Errors are ignored, so the progress bar keeps spinning and nothing is shown.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Starts every download for the current model. The mask comes either from the single mask URL
     * or, when that is empty, from merging every picList entry.
     */
    private void startLoading() {
        if (mBaseImgUri != null) {
            String sourePath = mSkinProblemModel.getBasePicUrl();
            downLoadPic(sourePath);
        }

        if (mUserImgUri != null) {
            String sourePath = mSkinProblemModel.getUserPicUrl();
            downLoadPic(sourePath);
        }
        if (mCoverImgUri != null) {
            String sourePath = mSkinProblemModel.getMaskPicUrl();
            downLoadPic(sourePath);
        } else {
            List<String> picList = mSkinProblemModel.getPicList();
            for (String sourceUrl : picList) {
                new StringBuilder().append("setImgUri:     ").append(sourceUrl);
                // A NullPointerException raised while starting one entry is printed and the loop
                // goes on with the next entry.
                try {
                    downLoadMaskPic(sourceUrl);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据人脸区域裁剪原始图中的检测区域，并缩放到控件宽度
     *
     * @param srcBitmap    原始图
     * @param location     人脸位置信息
     * @param sourceFile   原始文件，用于确定保存格式
     * @param sourePathUrl 源路径
     * @return 裁剪后保存的文件
     */
    public File cropImageWithLocation(Bitmap srcBitmap, int[] location, File sourceFile, String sourePathUrl) {
        if (srcBitmap == null) {
            return null;
        }
        if (srcBitmap.isRecycled()) {
            return null;
        }
        // The crop keeps the full width and takes rows scaled from face-location space. For
        // example, with a 2000 px high bitmap and location[4] = 1000, gap is 2.0; location[1] =
        // 100 and location[3] = 600 give rows 200 to 1200.
        int srcWidth = srcBitmap.getWidth();

        int width = location[5];
        int f = 1;
        float gap = (srcBitmap.getHeight() * 1f / (location[4] * f));
        Bitmap cropBitmap = Bitmap.createBitmap(srcBitmap, 0, (int) (location[1] * gap), srcBitmap.getWidth(), (int) (location[3] * gap) - (int) (location[1] * gap));
        // One factor for both axes keeps the aspect ratio. A 1500 px crop shown 984 px wide scales
        // by about 0.656.
        float scaleXY = mViewWidth * 1f / cropBitmap.getWidth() * f;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleXY, scaleXY);

        Bitmap bitmap = Bitmap.createBitmap(cropBitmap, 0, 0, cropBitmap.getWidth(), cropBitmap.getHeight(), matrix, false);
        File file = saveBitmapToFile(bitmap, sourceFile, sourePathUrl);
        return file;
    }

    //合并mask到image
    public Bitmap getMaskBitmap(Bitmap coverBmp, Bitmap baseBmp) {
        // The result takes the cover's size and config; the base, if any, is drawn first at the
        // origin so the cover sits on top, and any part of the base beyond the cover's size is cut
        // off.
        Paint paint = new Paint();
        Bitmap bitmap = Bitmap.createBitmap(coverBmp.getWidth(), coverBmp.getHeight(), coverBmp.getConfig());
        Canvas canvas = new Canvas(bitmap);
        if (baseBmp != null) {
            canvas.drawBitmap(baseBmp, 0, 0, paint);
        }
        canvas.drawBitmap(coverBmp, 0, 0, paint);
        return bitmap;
    }

    /**
     * 获取从左侧起透明到指定比例的Bitmap
     */
    public Bitmap getTransparentBitmap(Bitmap sourceImg, int curtainRate) {
        if (sourceImg == null) return null;
        int width = sourceImg.getWidth();
        int height = sourceImg.getHeight();
        int[] argb = new int[width * height];
        // Percent of the width to clear, rounded down by integer division. For width 400 and rate
        // 25, offsetWidth is 100 and columns 0 to 100 lose their alpha.
        int offsetWidth = curtainRate * width / 100;
        sourceImg.getPixels(argb, 0, width, 0, 0, width, height);
        for (int index = 0; index < argb.length; index++) {
            int savePixelWidth = index % width;
            if (savePixelWidth >= 0 && savePixelWidth <= offsetWidth) {
                // Masking with 0x00ffffff clears the alpha byte but keeps the colour bits.
                argb[index] = argb[index] & 0x00ffffff;
            }
        }
        // The result is always a new ARGB_8888 bitmap, so the source keeps its pixels for the next
        // seek bar change.
        return Bitmap.createBitmap(argb, sourceImg.getWidth(), sourceImg.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Inflates the layout into this view and looks up its children; the seek bar stays hidden
     * until a mask is shown.
     */
    public void init(Context context) {
        mContext = context;
        View inflate = inflate(context, R.layout.layout_curtain_imageview2, this);
        mUserImageView = findViewById(R.id.iv_user);
        mCoverImageView = findViewById(R.id.iv_cover);
        mIvHolder = findViewById(R.id.iv_holder);
        mProgressBar = findViewById(R.id.pb);
        mSeekBar = findViewById(R.id.seekBar);
        mSeekBar.setVisibility(GONE);
        viewHeight = inflate.getMeasuredHeight();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mMaskBitmap != null) {
                    // Only user drags save the progress and redraw. Calls to setProgress from
                    // code, as in onNext and setImgUri, leave the model and the cover untouched.
                    if (fromUser) {
                        mSkinProblemModel.setProgress(progress);
                        //drawBitmap
                        Bitmap transparentBitmap = getTransparentBitmap(mMaskBitmap, progress);
                        mCoverImageView.setImageBitmap(transparentBitmap);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a reattach, a mask built before detaching is shown again from its file, since
        // onDetachedFromWindow recycled the bitmap.
        if (mSkinProblemModel != null) {
            mSeekBar.setVisibility(View.GONE);
            mIvHolder.setVisibility(View.VISIBLE);
            if (mMaskFile != null) {
                setCurtainImageViewBitmapObserver();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The cover view is cleared before the mask is recycled; nulling the field makes the seek
        // bar listener skip drawing until a new mask is decoded.
        if (mMaskBitmap != null && !mMaskBitmap.isRecycled()) {
            mCoverImageView.setImageBitmap(null);
            mMaskBitmap.recycle();
            mMaskBitmap = null;
        }
        mUserImageView.setImageBitmap(null);
        System.gc();
    }

    /**
     * Prefix for the merged-cover names built in downLoadMaskPic.
     */
    String pathMaskUrl = "";

    /**
     * Clears per-model state so a new model starts with an empty file set and index 0. Bitmaps
     * shown in the image views are not cleared here.
     */
    public void reset() {
        mCoverImgUri = null;
        mBaseImgUri = null;
        mUserImgUri = null;
        mSkinProblemModel = null;
        mCoverFile = null;
        mBaseFile = null;
        mMaskFile = null;
        mUserFile = null;
        index = 0;
    }

    /**
     * Writes the bitmap only if its crop name is not yet cached, and always returns that File. PNG
     * is used when the source extension is png in any case, JPEG otherwise; Android ignores the
     * quality value for PNG.
     */
    public File saveBitmapToFile(Bitmap bitmap, File sourceBitmapFile, String sourePath) {
        BufferedOutputStream bos = null;
        File cropFile = getCropFile(sourePath);

        if (!cropFile.exists()) {
            new StringBuilder().append("Crop-不已存在:").append(cropFile.getAbsolutePath());
            try {
                bos = new BufferedOutputStream(new FileOutputStream(cropFile));
                int quality = 80;
                String fName = FileUtils.getFileExtension(sourceBitmapFile.getAbsolutePath());
                if (fName.toLowerCase().equals("png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                }
                bos.flush();
                bos.close();
            } catch (Exception e) {
                // On a write failure the file is still returned, but it is deleted first.
                // Callers that check exists() will skip it.
                e.printStackTrace();
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (Exception ignored) {
                    }
                }
                cropFile.delete();
            }
        } else {
            new StringBuilder().append("Crop-已存在:").append(cropFile.getAbsolutePath());
        }
        return cropFile;
    }

    /**
     * Like saveBitmapToFile but it always overwrites the named file; on failure the exception is
     * printed and the File is returned anyway.
     */
    public File saveBitmapToFileMergeBitmap(Bitmap bitmap, File sourceBitmapFile, String sourePath) {
        BufferedOutputStream bos = null;
        File cropFile = getCropFile(sourePath);
        try {
            bos = new BufferedOutputStream(new FileOutputStream(cropFile));
            int quality = 80;
            String fName = FileUtils.getFileExtension(sourceBitmapFile.getAbsolutePath());
            if (fName.toLowerCase().equals("png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cropFile;
    }

    /**
     * Always writes PNG, so transparent pixels in the merged mask survive. An existing mask file
     * is reused unchanged.
     */
    public File saveMaskBitmapToFile(Bitmap bitmap, File sourceBitmapFile) {
        BufferedOutputStream bos = null;
        File cropFile = getMaskFile(sourceBitmapFile.getAbsolutePath());
        if (!cropFile.exists()) {
            new StringBuilder().append("Crop-不已存在:").append(cropFile.getAbsolutePath());
            try {
                bos = new BufferedOutputStream(new FileOutputStream(cropFile));
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
                bos.flush();
                bos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            new StringBuilder().append("Crop-已存在:").append(cropFile.getAbsolutePath());
        }
        return cropFile;
    }

    /**
     * Assembles the mask and emits it and the user file on an IO thread; decoding and display
     * happen on the main thread. If either file is missing the source emits nothing and the view
     * stays on its placeholder.
     */
    public void setCurtainImageViewBitmapObserver() {
        SkinProblemModel model = mSkinProblemModel;
        Observable observalble = Observable.create(emitter -> {
            if (mCoverFile != null
                    && mCoverFile.exists()
                    && mUserFile != null
                    && mUserFile.exists()) {
                try {
                    // Types 3 and 15 use the cover directly as the mask. Other types need
                    // mBaseFile, which the callers' gates ensure.
                    if (model.getProblemType().equals("3") || model.getProblemType().equals("15")) {
                        mMaskFile = mCoverFile;
                    } else {
                        mMaskFile = getMaskFile(mCoverFile.getAbsolutePath());
                        if (!mMaskFile.exists()) {
                            Bitmap overlayBitmap = getMaskBitmap(BitmapFactory.decodeFile(mCoverFile.getAbsolutePath()),
                                    BitmapFactory.decodeFile(mBaseFile.getAbsolutePath()));
                            mMaskFile = saveMaskBitmapToFile(overlayBitmap, mCoverFile);
                        }
                    }
                    // Falls back to the plain cover when the mask file could not be written.
                    if (mMaskFile == null || !mMaskFile.exists()) {
                        mMaskFile = mCoverFile;
                    }
                    // The mask goes first, so the cover view and seek bar are set before the user
                    // picture.
                    emitter.onNext(new BmpSource(mMaskFile, BmpSource.TYPE_MASK_STEP_BMP));
                    if (mUserFile != null)
                        emitter.onNext(new BmpSource(mUserFile, BmpSource.TYPE_USER_CROP_BMP));
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        });
        Observer<BmpSource> bmpSourceObserver = new Observer<BmpSource>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BmpSource bmp) {
                // Pictures of an earlier model are not shown over the current one.
                if (model != mSkinProblemModel) {
                    return;
                }
                switch (bmp.type) {
                    case BmpSource.TYPE_MASK_STEP_BMP:
                        // The seek bar and the transparency are both restored from the model's
                        // saved progress, so a rebound view shows the same curtain position.
                        mSeekBar.setProgress(mSkinProblemModel.getProgress());
                        mSeekBar.setVisibility(VISIBLE);
                        mMaskBitmap = BitmapFactory.decodeFile(bmp.source.getAbsolutePath());
                        Bitmap transparentBitmap = getTransparentBitmap(mMaskBitmap, mSkinProblemModel.getProgress());
                        // A mask that did not decode is deleted from the cache so the next load
                        // builds it again.
                        if (transparentBitmap == null) {
                            new StringBuilder().append("ransparentBitmap 为null\n" +
                                    " path=").append(bmp.source.getAbsolutePath());
                            com.blankj.utilcode.util.FileUtils.delete(bmp.source);
                        }
                        mCoverImageView.setImageBitmap(transparentBitmap);
                        mIvHolder.setVisibility(GONE);
                        mProgressBar.setVisibility(GONE);
                        break;
                    case BmpSource.TYPE_USER_CROP_BMP:
                        mUserImageView.setImageBitmap(BitmapFactory.decodeFile(bmp.source.getAbsolutePath()));
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure of an earlier model (its files reset by setImgUri) leaves the current
                // one loading.
                if (model == mSkinProblemModel) {
                    mProgressBar.setVisibility(GONE);
                }
            }

            @Override
            public void onComplete() {
            }
        };
        // Work runs on the IO scheduler and results are delivered on the main thread, where the
        // image views may be touched.
        observalble.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bmpSourceObserver);
    }

    /**
     * Entry point for each new model: it must be called on the main thread because it changes view
     * state directly.
     */
    public void setImgUri(SkinProblemModel scpp, Context context) {
        mContext = context;
        reset();
        mSkinProblemModel = scpp;
        // Mask and base URLs are optional. The user URL is parsed even when it is empty.
        if (!TextUtils.isEmpty(scpp.getMaskPicUrl())) {
            mCoverImgUri = Uri.parse(scpp.getMaskPicUrl());
        }
        if (!TextUtils.isEmpty(scpp.getBasePicUrl())) {
            mBaseImgUri = Uri.parse(scpp.getBasePicUrl());
        }
        mUserImgUri = Uri.parse(scpp.getUserPicUrl());
        faceLocation = scpp.getOrgImageFaceLocation();
        mScreenWidth = ScreenSizeUtils.getScreenWidth();
        mScreenHeight = ScreenSizeUtils.getScreenHeight();
        // Screen width less a 32 dp margin converted by DensityUtil; for example, if that margin
        // comes to 96 px on a 1080 px screen, crops are scaled to 984 px wide.
        mViewWidth = mScreenWidth - DensityUtil.dipToPx(mContext, 32f);
        mSeekBar.setProgress(0);
        mSeekBar.setVisibility(GONE);
        mIvHolder.setVisibility(VISIBLE);
        // Loading is posted to the view's message queue, so it runs after the current call returns
        // and after the visibility changes above.
        post(() -> {
            startLoading();
        });
    }
}
