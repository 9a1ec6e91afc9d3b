/*
 * Shows a user's photo under a mask picture, and a seek bar wipes the mask away from the left
 * edge. setImgUri resets the view, reads picture URLs and a face box from a SkinProblemModel, and
 * posts startLoading. startLoading downloads each picture, crops it to the face rows, scales it to
 * the screen width and caches it under a name built from its role. Loaded files meet in the
 * volatile fields. Once the user picture, the cover and either the base picture or a type "3"/"15"
 * problem are ready, a background Observable builds the mask and hands both pictures to the main
 * thread, which drops them if the model has changed.
 */
package com.torderio.xiaofu.view.hetseekbarphoto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseActivity;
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

public class ProspectCurtainImageView extends RelativeLayout {

    /**
     * Pairs a cached picture file with its role so the display observer can switch on type; the
     * mask is always emitted before the user photo.
     */
    public static class BmpSource {
        /**
         * value == 1
         * 遮罩蒙板
         */
        public static final int TYPE_MASK_STEP_BMP = 1;

        /**
         * value == 2
         * 用户照片
         */
        public static final int TYPE_USER_CROP_BMP = 2;

        public File source;
        public int type;

        public BmpSource(File source, int type) {
            this.source = source;
            this.type = type;
        }
    }

    private static final String TAG = "ProspectCurtainImageView";
    private Context mContext;

    /**
     * The current model; in-flight callbacks compare their captured copy with this field to detect
     * that setImgUri has moved on.
     */
    private SkinProblemModel mSkinProblemModel;
    private ImageView mUserImageView;
    private ImageView mCoverImageView;
    private SeekBar mSeekBar;
    private Uri mCoverImgUri;
    private Uri mBaseImgUri;
    private Uri mUserImgUri;
    private ProgressBar mProgressBar;
    /**
     * Set to the screen width in setImgUri; it is the target width of every crop and of both image
     * views.
     */
    private int mViewWidth;
    private RelativeLayout rlCurtainView;
    private int mScreenWidth;
    private int mScreenHeight;
    private int viewHeight;
    private Bitmap mMaskBitmap;
    /**
     * Written from download and compression callbacks and read on the io thread in
     * setCurtainImageViewBitmapObserver, hence volatile; each stays null until its picture is
     * cached.
     */
    private volatile File mUserFile;
    private volatile File mCoverFile;
    private volatile File mBaseFile;
    private volatile File mMaskFile;
    /**
     * Number of picList entries handled by downLoadMaskPic for the current model; when it reaches
     * the list size the readiness check runs, and reset sets it back to 0.
     */
    int index = 0;
    /**
     * Face box from the model; cropImageWithLocation reads index 5, so it must hold at least six
     * entries, and uses indices 1, 3 and 4 for the rows.
     */
    private int[] faceLocation;
    String pathMaskUrl = "";

    public ProspectCurtainImageView(Context context) {
        super(context);
        init(context);
    }

    public ProspectCurtainImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProspectCurtainImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sizes an image view to the bitmap's aspect ratio at the view's current width: a 1080x1350
     * bitmap in a view 540 wide gives a factor of 0.5 and a height of 675. The width is set to
     * mViewWidth rather than the measured width, and the same params object is also given to
     * rlCurtainView so the container takes that size. A null bitmap leaves sizes unchanged.
     */
    private void adjustImageViewSize(ImageView imageView, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int newWidth = imageView.getWidth();

        // 计算缩放比例
        float scaleFactor = newWidth * 1.0f / bitmapWidth;
        int newHeight = (int)(bitmapHeight * scaleFactor);
        // 获取当前布局参数
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        // 修改宽和高
        layoutParams.width = mViewWidth;
        layoutParams.height = newHeight;
        // 应用新的布局参数
        imageView.setLayoutParams(layoutParams);
        rlCurtainView.setLayoutParams(layoutParams);
    }

    /**
     * Keeps the full width and cuts the face rows, whose y values are given against a height of
     * faceLocation[4] and so are scaled to the bitmap's height. Example: a 1000x2000 bitmap with
     * [4] 1000, [1] 100 and [3] 600 gives scale 2 and rows 200 to 1200, a 1000x1000 crop; with
     * mViewWidth 1080 it is scaled by 1.08 to 1080x1080. Saving goes through saveBitmapToFile, so
     * an existing cache file for the url is returned as it is.
     */
    public File cropImageWithLocation(Bitmap origin, int[] faceLocation, File file, String photoUrl) {
        if (origin == null) {
            return null;
        }

        if (origin.isRecycled()) {
            return null;
        }
        int originWidth = origin.getWidth();
        int originHeight = origin.getHeight();
        int cropX = faceLocation[5];
        float scale = (originHeight * 1.0f) / (faceLocation[4] * 1.0f);

        int updateBoxX = faceLocation[0];
        int updateBoxY = (int) (scale * faceLocation[1]);

        int updateBoxXx = faceLocation[2];
        int updateBoxYy = (int) (scale * faceLocation[3]);

        // Bitmap.createBitmap throws if the scaled rows reach past the bitmap's height or the box
        // height is not positive.
        Bitmap cropBitmap = Bitmap.createBitmap(origin, 0, updateBoxY, origin.getWidth(), updateBoxYy - updateBoxY);
        float scaleRatio = (mViewWidth * 1.0f) / cropBitmap.getWidth() * 1.0f;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);
        // 等比缩放
        Bitmap newBitmap = Bitmap.createBitmap(cropBitmap, 0, 0, cropBitmap.getWidth(), cropBitmap.getHeight(), matrix, false);
        return saveBitmapToFile(newBitmap, file, photoUrl);
    }

    /**
     * Draws noMaskBmp first and fromBackFaceBmp over it at the top-left, so the base shows only
     * where the cover is transparent. The output takes the cover's size and config; a null base
     * leaves the cover alone on an empty canvas.
     */
    public Bitmap getMaskBitmap(Bitmap fromBackFaceBmp, Bitmap noMaskBmp) {
        Paint paint = new Paint();

        // 创建一个与 fromBackFaceBmp 同样大小的新 Bitmap
        Bitmap desBitmap = Bitmap.createBitmap(fromBackFaceBmp.getWidth(), fromBackFaceBmp.getHeight(), fromBackFaceBmp.getConfig());
        // 创建一个 Canvas 对象，并将其绑定到 desBitmap 上
        Canvas canvas = new Canvas(desBitmap);
        // 在 Canvas 对象上绘制 noMaskBmp
        if (noMaskBmp != null) {
            canvas.drawBitmap(noMaskBmp, 0, 0, paint);
        }

        // 绘制 fromBackFaceBmp
        canvas.drawBitmap(fromBackFaceBmp, 0, 0, paint);

        return desBitmap;
    }

    /**
     * Returns a new ARGB_8888 copy whose left columns have their alpha cleared while color bits
     * stay. number is a percentage: width 200 and number 25 give position 50, so columns 0 to 50
     * inclusive, 51 in all, become transparent; at 0 the first column is still cleared. The source
     * stays untouched, so the seek bar can recompute from mMaskBitmap at any progress.
     */
    public Bitmap getTransparentBitmap(Bitmap sourceImg, int number) {

        if (sourceImg == null) {
            return null;
        }
        int[] argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];
        int width = sourceImg.getWidth();
        int height = sourceImg.getHeight();
        int position = width * number / 100;
        sourceImg.getPixels(argb, 0, width, 0, 0, width, height);
        for (int i = 0; i < argb.length; i++) {
            int col = i % width;
            if (col <= position && col >= 0) {
                int a = 0x00FFFFFF;
                argb[i] = argb[i] & a;
            }
        }
        sourceImg = Bitmap.createBitmap(argb, sourceImg.getWidth(), sourceImg.getHeight(), Bitmap.Config.ARGB_8888);
        return sourceImg;
    }

    /**
     * Inflates the layout into this view and wires the seek bar, which stays hidden until a mask
     * is shown.
     */
    public void init(Context context) {
        mContext = context;
        View inflate = View.inflate(context, AppResources.LayoutRes.view_prospect_curtain_image, this);
        mUserImageView = (ImageView) inflate.findViewById(AppResources.IdRes.iv_user_image);
        rlCurtainView = (RelativeLayout) inflate.findViewById(AppResources.IdRes.rl_curtain_view);
        mCoverImageView = (ImageView) inflate.findViewById(AppResources.IdRes.iv_cover_image);
        mProgressBar = (ProgressBar) inflate.findViewById(AppResources.IdRes.pb_loading);
        mSeekBar = (SeekBar) inflate.findViewById(AppResources.IdRes.seek_bar);
        mSeekBar.setVisibility(View.GONE);
        viewHeight = inflate.getMeasuredHeight();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mMaskBitmap == null) {
                    return;
                }
                // Only drags change the mask: the setProgress calls in setImgUri and onNext arrive
                // with fromUser false and are skipped. The chosen progress is stored on the model,
                // so a later display of that model restores it.
                if (fromUser) {
                    mSkinProblemModel.setProgress(progress);
                    Bitmap transparentBitmap = getTransparentBitmap(mMaskBitmap, progress);
                    mCoverImageView.setImageBitmap(transparentBitmap);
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
        if (mSkinProblemModel != null) {
            mSeekBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mMaskBitmap != null && !mMaskBitmap.isRecycled()) {
            // The cover view drops the bitmap before it is recycled, so it never draws a recycled
            // bitmap.
            mCoverImageView.setImageBitmap(null);
            mMaskBitmap.recycle();
            mMaskBitmap = null;
        }
        mUserImageView.setImageBitmap(null);
        System.gc();
    }

    /**
     * Starts a load for a new model. reset runs first so the new model starts with no cached
     * files, merge count or mask bitmap. The user URL is always parsed, while an empty mask or
     * base URL leaves its Uri null, which steers startLoading. Loading is posted to run after the
     * current message on the main thread.
     */
    public void setImgUri(SkinProblemModel model, Context context) {
        mContext = context;
        reset();
        mSkinProblemModel = model;
        if (!TextUtils.isEmpty(model.getMaskPicUrl())) {
            mCoverImgUri = Uri.parse(model.getMaskPicUrl());
        }
        if (!TextUtils.isEmpty(model.getBasePicUrl())) {
            mBaseImgUri = Uri.parse(model.getBasePicUrl());
        }
        mUserImgUri = Uri.parse(model.getUserPicUrl());
        faceLocation = model.getOrgImageFaceLocation();

        mScreenWidth = ScreenSizeUtils.getScreenWidth();
        mScreenHeight = ScreenSizeUtils.getScreenHeight();
        Resources resources = mContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Crops and view sizes use the full screen width.
        mViewWidth = mScreenWidth;
        mSeekBar.setProgress(0);
        mSeekBar.setVisibility(View.GONE);
        post(() -> {
            startLoading();
        });
    }

    /**
     * Returns the view to its loading state: clears URIs, model, file fields and the merge count,
     * recycles the mask bitmap, blanks both image views and shows the progress bar.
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
        if (mMaskBitmap != null && !mMaskBitmap.isRecycled()) {
            mMaskBitmap.recycle();
            mMaskBitmap = null;
        }
        if (mCoverImageView != null) {
            mCoverImageView.setImageBitmap(null);
            mCoverImageView.invalidate();
        }
        if (mUserImageView != null) {
            mUserImageView.setImageBitmap(null);
            mUserImageView.invalidate();
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes to the cache file for url only when that file is absent, so an existing crop is
     * reused. PNG is chosen when origin's extension is png in any case, JPEG otherwise; quality 80
     * only affects JPEG, since PNG is lossless. A write error is printed and the path is still
     * returned.
     */
    public File saveBitmapToFile(Bitmap mergedBitmap, File origin, String url) {
        File cacheFile = getCropFile(url);
        if (!cacheFile.exists()) {
            try {
                // 创建文件输出流
                BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(cacheFile));
                // 将合并后的图片保存到新文件中
                if (FileUtils.getFileExtension(origin.getAbsolutePath()).toLowerCase().equals("png")) {
                    mergedBitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
                } else {
                    mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                }

                // 关闭输出流
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cacheFile;
    }


    /**
     * Works like saveBitmapToFile, except the file is always rewritten, replacing earlier content.
     */
    public File saveBitmapToFileMergeBitmap(Bitmap mergedBitmap, File origin, String url) {
        File cacheFile = getCropFile(url);
        try {
            // 创建文件输出流
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(cacheFile));

            // 将合并后的图片保存到新文件中
            if (FileUtils.getFileExtension(origin.getAbsolutePath()).toLowerCase().equals("png")) {
                mergedBitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
            } else {
                mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            }
            // 关闭输出流
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheFile;
    }


    /**
     * Names a file in the CorpImage folder of the cache dir: "crop_", then the problem type for
     * types 35 and 36, then a tag when url is the model's user, mask or base url, then url's last
     * path segment. Example: a user url ending in b.jpg under type 36 gives crop_36userfile_b.jpg.
     * mSkinProblemModel must be set.
     */
    private File getCropFile(String url) {
        String cachePath = mContext.getCacheDir().getPath();
        String crop = "CorpImage";
        File p = new File(cachePath + File.separator + crop);
        if (!p.exists()) {
            p.mkdirs();
        }
        String prefix = "crop_";
        String[] split = url.split("/");
        String path = split[split.length - 1];
        if (mSkinProblemModel.getProblemType().equals("36") || mSkinProblemModel.getProblemType().equals("35")) {
            prefix = prefix + mSkinProblemModel.getProblemType();
        }
        if (url.equals(mSkinProblemModel.getUserPicUrl())) {
            prefix = prefix + "userfile_";
        } else if (url.equals(mSkinProblemModel.getMaskPicUrl())) {
            prefix = prefix + "coverfile_";
        } else if (url.equals(mSkinProblemModel.getBasePicUrl())) {
            prefix = prefix + "basefile_";
        }
        return new File(p, prefix + path);
    }

    /**
     * Names the composited mask after the file it comes from: a cover at .../crop_coverfile_b.png
     * gives crop_mask_crop_coverfile_b.png in the same folder.
     */
    private File getMaskFile(String url) {
        String cachePath = mContext.getCacheDir().getPath();
        String crop = "CorpImage";
        File p = new File(cachePath + File.separator + crop);
        if (!p.exists()) {
            p.mkdirs();
        }
        String prefix = "crop_";
        String[] split = url.split("/");
        String path = split[split.length - 1];
        prefix = prefix + "mask_";
        return new File(p, prefix + path);
    }

    /**
     * Handles one picList entry when the model has no mask url. The first cropped picture becomes
     * mCoverFile and each later one is overlaid on the current cover and saved as a new merged
     * file, so at the end mCoverFile holds every layer. Results that arrive after the model
     * changed are ignored.
     */
    private void downLoadMaskPic(String url) {
        final SkinProblemModel model = mSkinProblemModel;
        // The cast requires the context to be a BaseActivity, which is passed as the observer's
        // owner.
        ImageUtil.downloadPicByUrlFlagged(mContext, url).observe((BaseActivity) mContext, file -> {
            if (file != null && model == mSkinProblemModel) {
                File cacheFile = getCropFile(url);
                if (!cacheFile.exists()) {
                    cacheFile = compressBitmapAndSave(file, url);
                }
                // Merges and the count share the view's lock, the same one compressBitmapAndSave
                // holds.
                synchronized (this) {
                    if (mCoverFile == null) {
                        mCoverFile = cacheFile;
                    } else if (cacheFile != null) {
                        Bitmap targetBitmap = BitmapFactory.decodeFile(mCoverFile.getAbsolutePath());
                        Bitmap decodeFile = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
                        Bitmap overlayBitmap = ImageUtil.overlayBitmap(targetBitmap, decodeFile);
                        // Each overlay gets a new name built from the time and the merge count.
                        // Otherwise saveBitmapToFile would find the earlier merged file and skip
                        // the write. The name has no '/', so all of it becomes the file name.
                        pathMaskUrl = System.currentTimeMillis() + "_" + index;
                        File cacheFiles = saveBitmapToFile(overlayBitmap, file, pathMaskUrl);
                        mCoverFile = cacheFiles;
                    }
                    // The count rises even when cropping gave null, so the check runs once every
                    // entry has arrived.
                    index++;
                    if (mSkinProblemModel.getPicList().size() == index) {
                        // Types 3 and 15 need no base picture; every other type also waits for
                        // mBaseFile.
                        if (mUserFile != null && mCoverFile != null && (mBaseFile != null || mSkinProblemModel.getProblemType().equals("3") || mSkinProblemModel.getProblemType().equals("15"))) {
                            setCurtainImageViewBitmapObserver();
                        }
                    }
                }

            }
        });
    }

    /**
     * Decodes the downloaded file and crops it to the face rows. A file that cannot be decoded is
     * deleted and null is returned.
     */
    private synchronized File compressBitmapAndSave(File file, String url) {
        //获取原始图片的宽度和高度
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        Bitmap targetBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (targetBitmap == null) {
            com.blankj.utilcode.util.FileUtils.delete(file);
            return null;
        }
        File cacheFile = cropImageWithLocation(targetBitmap, faceLocation, file, url);
        if (cacheFile == null) {
            return null;
        }
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cacheFile.getAbsolutePath(), options1);
        return cacheFile;
    }

    /**
     * Downloads a base, user or mask picture and passes it to Luban compression; a null file ends
     * the chain.
     */
    private void downLoadPic(String url) {
        ImageUtil.downloadPicByUrlFlagged(mContext, url).observe((BaseActivity) mContext, file -> {
            if (file != null) {
                lubanCompress(file, url);
            }
        });
    }

    private void lubanCompress(File originFile, String url) {
        ImageCompressUtil.compressImage(mContext, originFile.getAbsolutePath(), 100, false, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // A cache file for url that already exists is used as it is, skipping the crop.
                File cacheFile = getCropFile(url);
                if (!cacheFile.exists()) {
                    cacheFile = compressBitmapAndSave(file, url);
                }

                // The file goes to whichever field's model url equals url; the check below then
                // runs, so the picture that arrives last triggers the display.
                if (url.equals(mSkinProblemModel.getUserPicUrl())) {
                    mUserFile = cacheFile;
                } else if (url.equals(mSkinProblemModel.getMaskPicUrl())) {
                    mCoverFile = cacheFile;
                } else if (url.equals(mSkinProblemModel.getBasePicUrl())) {
                    mBaseFile = cacheFile;
                }
                if (mUserFile != null && mCoverFile != null && (mBaseFile != null || mSkinProblemModel.getProblemType().equals("3") || mSkinProblemModel.getProblemType().equals("15"))) {
                    setCurtainImageViewBitmapObserver();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Starts every download at once; callbacks finish in any order, which is why each one checks
     * whether the set is complete. Without a mask url the mask is assembled from picList instead.
     */
    private void startLoading() {
        if (mBaseImgUri != null) {
            downLoadPic(mSkinProblemModel.getBasePicUrl());
        }
        if (mUserImgUri != null) {
            downLoadPic(mSkinProblemModel.getUserPicUrl());
        }
        if (mCoverImgUri != null) {
            downLoadPic(mSkinProblemModel.getMaskPicUrl());
        } else {
            final List<String> picList = mSkinProblemModel.getPicList();
            for (String url : picList) {
                try {
                    downLoadMaskPic(url);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the mask on an io thread and shows it with the user photo on the main thread. Types 3
     * and 15 use the cover as the mask; the others composite the base under the cover and cache it
     * as a PNG, falling back to the cover when no file results. If the cover or user file is
     * missing, nothing is emitted. observeOn keeps the mask-then-user order.
     */
    public void setCurtainImageViewBitmapObserver() {
        final SkinProblemModel model = mSkinProblemModel;
        Observable.<BmpSource>create(emitter -> {
            if (mCoverFile == null || !mCoverFile.exists() || mUserFile == null || !mUserFile.exists()) {
                return;
            }
            try {
                if (model.getProblemType().equals("3") || model.getProblemType().equals("15")) {
                    mMaskFile = mCoverFile;
                } else {
                    mMaskFile = getMaskFile(mCoverFile.getAbsolutePath());
                    if (!mMaskFile.exists()) {
                        Bitmap fromBackFaceBmp = BitmapFactory.decodeFile(mCoverFile.getAbsolutePath());
                        Bitmap noMaskBmp = BitmapFactory.decodeFile(mBaseFile.getAbsolutePath());
                        Bitmap bitmap = getMaskBitmap(fromBackFaceBmp, noMaskBmp);
                        mMaskFile = saveMaskBitmapToFile(bitmap, mCoverFile);
                    }
                }
                if (mMaskFile == null || !mMaskFile.exists()) {
                    mMaskFile = mCoverFile;
                }
                emitter.onNext(new BmpSource(mMaskFile, BmpSource.TYPE_MASK_STEP_BMP));
                if (mUserFile != null) {
                    emitter.onNext(new BmpSource(mUserFile, BmpSource.TYPE_USER_CROP_BMP));
                }
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
                emitter.onError(error);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BmpSource>() {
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
                                // This setProgress is not from the user, so the listener skips it;
                                // the transparent copy is made directly below.
                                mSeekBar.setProgress(mSkinProblemModel.getProgress());
                                mSeekBar.setVisibility(View.VISIBLE);
                                mMaskBitmap = BitmapFactory.decodeFile(bmp.source.getAbsolutePath());
                                Bitmap transparentBitmap = getTransparentBitmap(mMaskBitmap, mSkinProblemModel.getProgress());
                                // A null result means the mask file could not be decoded; it is
                                // deleted so the cache does not serve it again.
                                if (transparentBitmap == null) {
                                    com.blankj.utilcode.util.FileUtils.delete(bmp.source);
                                }
                                // The size comes from the full mask bitmap, which has the same
                                // dimensions as the transparent copy.
                                adjustImageViewSize(mCoverImageView, mMaskBitmap);
                                mCoverImageView.setImageBitmap(transparentBitmap);
                                mProgressBar.setVisibility(View.GONE);
                                break;
                            case BmpSource.TYPE_USER_CROP_BMP:
                                Bitmap user = BitmapFactory.decodeFile(bmp.source.getAbsolutePath());
                                adjustImageViewSize(mUserImageView, user);
                                mUserImageView.setImageBitmap(user);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of an earlier model (its files reset by setImgUri) leaves the
                        // current one loading.
                        if (model == mSkinProblemModel) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Always PNG, so the cover's transparency survives; the file is named by getMaskFile from
     * origin's path and written only if absent.
     */
    public File saveMaskBitmapToFile(Bitmap mergedBitmap, File origin) {
        File cacheFile = getMaskFile(origin.getAbsolutePath());
        if (!cacheFile.exists()) {
            try {
                // 创建文件输出流
                BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(cacheFile));
                // 将合并后的图片保存到新文件中
                mergedBitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
                // 关闭输出流
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cacheFile;
    }

}
