/*
 * Turns the JPEG bytes from a Camera.PictureCallback into a cropped, rotated and scaled bitmap,
 * optionally checks it for faces, and saves it as a JPEG kept under a size limit in KB. Each
 * constructor stores its settings and then calls init, which starts a background HandlerThread,
 * picks a default output file in the cache directory and reads the screen orientation.
 * onPictureTaken posts the heavy work to that thread: handleData crops and scales, detectionBitmap
 * finds face rectangles, size checks pick a hint callback, detectObstacle can stop the flow, and
 * savePicture writes the file. Every result callback after onTakeStart is posted to the main
 * thread through uiHandler, and destory drops pending posts and stops the thread.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.format.Formatter;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 拍照处理 裁剪 压缩
 */
public abstract class FaceAbstractTakePhoto extends FaceHintReporter implements Camera.PictureCallback {
    /**
     * Also used as the prefix of the background thread's name in init.
     */
    private static final String TAG = "FaceAbstractTakePhoto";
    /**
     * 拍照存储文件
     */
    protected File pictureFile;
    /**
     * 上下文
     */
    protected Context                 mContext;
    /**
     * 后台线程运行
     */
    protected Handler                 backgroundHandler;
    /**
     * 主线程运行
     */
    protected Handler                 uiHandler        = new Handler(Looper.getMainLooper());
    /**
     * 线程
     */
    protected HandlerThread           backgroundThread;

    /**
     * 是否是后摄像头
     */
    private boolean        isBackCamera     = true;
    /**
     * 默认旋转角度
     */
    private int            degrees          = 90;
    /**
     * 裁剪比例
     */
    private float          ratio            = 16f / 9f;
    /**
     * 最大文件体积 1m=1024k
     */
    protected int          maxBytes         = 2 * 1024;
    /**
     * 3:4 的里面最小宽度 //配合目标宽高先等比拉升到最小宽高比 在按照目标宽高比裁剪
     */
    private int            reference_picwidth = 1500;

    /**
     * 16:9 的里面最小高度
     */
    private int            reference_picheight = 2666;

    /**
     * 是否指定宽高
     */
    private boolean        isReq            = false;

    /**
     * 指定宽
     */
    private int            reqWidth;
    /**
     * 指定高
     */
    private int            reqHeight;

    /**
     * 图片元素 像素值
     */
    private long           minPicPixel      = 3000000;

    /**
     * Configuration orientation read once in init; handleData treats 2 (landscape) as landscape
     * and every other value as portrait when orienting the crop ratio.
     */
    private int orientation;

    /**
     * 计算inSampleSize
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        // Sizes come from a bounds-only decode, so no pixels need to be loaded here.
        final int width = options.outWidth;
        int inSampleSize = 1;
        // When both sides already fit inside the request, the sample size stays 1 and the image is
        // decoded at full size.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Example: a 4000x3000 source with a 1000x1000 request gives widthRatio 4 and
            // heightRatio 3; the smaller, 3, decodes to about 1333x1000, so neither side drops
            // below the request.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 根据路径地址创建文件夹或者文件
     *
     * @param filePath
     * @param isDir
     * @return
     */
    private File createFile(String filePath, boolean isDir) {
        // Stays null only if the File constructor throws before assignment.
        File file = null;
        try {
            file = new File(filePath);
            // For an existing regular file createNewFile does nothing, so the existing content is
            // kept.
            if (file.exists()) {
                if (!file.isDirectory()) {
                    file.createNewFile();
                }
            } else {
                // Creates the missing parent directories; savePicture passes false, so for it only
                // the directories are made and FileOutputStream creates the file itself when it
                // opens it.
                new File(file.getParent()).mkdirs();
                if (!file.isDirectory() && isDir) {
                    file.createNewFile();
                }
            }
        } catch (IOException e) {
            // The IOException is printed and swallowed; the File object is still returned to the
            // caller.
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 获取缓存地址文件夹地址
     *
     * @param context
     * @param uniqueName
     * @return
     */
    private String getCacheDirPath(final Context context, final String uniqueName) {
        final String cachePath;
        // The app's external cache is used when external storage is mounted or built in and
        // getExternalCacheDir is non-null; otherwise the internal cache dir is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        // Example: the external cache path plus "FaceImage" gives a folder named FaceImage inside
        // that cache.
        return cachePath + File.separator + uniqueName;
    }

    @Override
    public void destory() {
        // Removes queued posts on both handlers so no pending result callback or background job
        // runs after teardown; backgroundHandler is set by init, which every constructor calls.
        uiHandler.removeCallbacksAndMessages(null);
        backgroundHandler.removeCallbacksAndMessages(null);
        if (backgroundThread == null) {
            return;
        }
        // quitSafely ends the looper once it is idle, and join blocks the caller until the thread
        // has exited; an interrupt during the wait is only logged.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
        } catch (InterruptedException e) {
            Logger.logErrorThrowable("stopBackgroundThread: ", e);
        }
    }

    /**
     * 获取动态裁剪的bitmap
     *
     * @param bitmap
     * @return
     */
    protected synchronized List<Rect> detectionBitmap(Bitmap bitmap) {
        // Detection runs on a copy shrunk to one fifth; paddingRatio stretches each face box
        // further down than up.
        float scale = 0.2f;
        float paddingRatio = 1.3f;

        int bmW = (int) (bitmap.getWidth() * scale);
        int bmH = (int) (bitmap.getHeight() * scale);
        //确保w能被4整除，不然检测出来的人脸坐标都是乱的。
        if ((bmW & 3) != 0 || (bmH & 3) != 0) {
            bmW &= ~3;
            bmH &= ~3;
        }
        // 取出真正能被4整除的w,h 对应的原图尺寸
        int cropW = (int) (bmW / scale);
        int cropH = (int) (bmH / scale);
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scale, scale);
        // The local variable now refers to the small copy, so the recycle below frees only that
        // copy and the caller's full-size bitmap stays usable.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, cropW, cropH, scaleMatrix, true);
        Logger.logError(bmW + ">>>>>>>>>>bitmap>>>>>>>>>>>>" + bmH);
        // 限制人脸检测
        FaceDetector detector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 3);// 默认检测的人脸数量
        FaceDetector.Face[] faces = new FaceDetector.Face[3];// 接受多个人脸数据
        int ndetected = detector.findFaces(bitmap, faces);
        Logger.logError("找到脸部数量:" + ndetected);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Null is returned for no faces; the caller treats null and an empty list the same way.
        if(ndetected==0){
            return null;
        }else {
            List<Rect> rects = new ArrayList<>();

            // 计算裁剪人脸的数据
            PointF myMidPoint = new PointF();// 两眼的中间点.
            // A factor of 1 leaves the coordinates unchanged; this local shadows the ratio field.
            float ratio = 1f;
            Logger.logError(" bm W:" + bmW + " H:" + bmH);
            // Equals 5 for the 0.2 scale, converting detection coordinates back to full-size
            // pixels.
            int trimFaceScale = (int) (1 / scale);// 由于按照 0.2 比例检测人脸位置,这里需要 乘以 5
            for (int i = 0; i < ndetected; i++) {
                FaceDetector.Face face = faces[i];
                Rect rect = new Rect();
                Logger.logError("face 位null吗 ：" + (face == null));
                if (face != null) {
                    face.getMidPoint(myMidPoint);
                    myMidPoint.x = myMidPoint.x * trimFaceScale;// 放大后坐标
                    myMidPoint.y = myMidPoint.y * trimFaceScale;
                    Logger.logError("confidence:"+face.confidence());
                    // Faces below 0.3 confidence are skipped, so the list can be empty even when
                    // faces were detected.
                    if(face.confidence()<0.3){
                        continue;
                    }
                    // Example: midpoint (100,150) and eye distance 20 in the small copy become
                    // (500,750) and 100, giving left 400, right 600, top 650 and bottom 880, a
                    // 200x230 box.
                    float myEyesDistance = face.eyesDistance() * trimFaceScale;// 人脸宽度
                    rect.left = (int) (myMidPoint.x * ratio - myEyesDistance);
                    rect.right = (int) (myMidPoint.x * ratio + myEyesDistance);
                    rect.top = (int) (myMidPoint.y * ratio - myEyesDistance);
                    rect.bottom = (int) (myMidPoint.y * ratio + myEyesDistance * paddingRatio);// 向下多取一些宽度
                    rects.add(rect);
                }
            }
            return rects;
        }
    }

    /**
     * 获取存储文件
     *
     * @param context
     * @param uniqueName
     * @param fileName
     * @return
     */
    protected File getOutputFile(final Context context, final String uniqueName, final String fileName) {
        // Returns null when the folder cannot be created; init then leaves pictureFile null and
        // onPictureTaken reports onTakeError.
        File dir = new File(getCacheDirPath(context, uniqueName));
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.logWarn("failed to create directory");
            return null;
        }
        return new File(dir.getPath() + File.separator + fileName);
    }

    /**
     * 处理照片
     *
     * @param data
     * @param isBackCamera
     * @param degrees
     * @param ratio
     * @param config
     * @return
     */
    protected Bitmap handleData(byte[] data, boolean isBackCamera, int degrees, float ratio, Bitmap.Config config) {
        // Decodes twice: first only the bounds to plan the crop, then the pixels once the matrix
        // is ready.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = config;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int newWidth = options.outWidth;
        int newHeight = options.outHeight;
        // Reset so the decode before createBitmap returns pixels with the same preferred config.
        options.inJustDecodeBounds = false;
        Logger.logError("data :" + newWidth + "X" + newHeight);

        int startWidth = 0;
        int startHeight = 0;

        // For a positive ratio, landscape keeps it as given while portrait inverts it, e.g. 16/9
        // becomes 0.5625, so the crop's width-to-height follows the screen.
        if(orientation==2){
            //横屏
            if(ratio<0){
                ratio=1/ratio;
            }
        }else{
            //竖屏
            if(ratio>0){
                ratio=1/ratio;
            }
        }
        //裁剪
        if (newWidth >= newHeight) {
            //计算高度是否大于比例算出的高度 是 则 以宽度为比例
            if (newHeight * ratio <= newWidth) {
                // Only a frame at least as wide as tall is cropped; a taller one is used whole.
                // Example: portrait ratio 0.5625 on 4000x3000 keeps all 3000 rows, narrows the
                // width to 1687 and centres it from column 1156.
                startHeight = 0;
                newWidth = (int) (ratio * newHeight);
                startWidth = (int) ((options.outWidth - newWidth) / 2.0f);
                if (startWidth < 0) {
                    startWidth = 0;
                }
            }else{
                //宽度不够
                startWidth = 0;
                // Example: landscape ratio 16/9 on 4000x3000 needs 5333 columns, more than exist,
                // so the width stays 4000 and the height becomes 2250, starting at row 375.
                newHeight = (int) (1/ratio * newWidth);
                startHeight = (int) ((options.outHeight - newHeight) / 2.0f);
                if (startHeight < 0) {
                    startHeight = 0;
                }
            }
        }
        Logger.logError("newWidth:" + newWidth + "X" + newHeight);
        Logger.logError(reqHeight + "@X@" + reqWidth);

        //压缩
        Matrix matrix = new Matrix();
        //角度调整
        matrix.postRotate(degrees);

        // Targets are 1500 and 2666 unless setTargetWidth made them equal.
        int scaleTargetWidth = reference_picwidth;
        int scaleTargetHeight = reference_picheight;

        //先拉伸
        float scale = 0;
        // The larger of the two factors is taken so both crop sides reach at least their target.
        // Example: a 1687x3000 crop scales by about 0.889 to roughly 1500x2666; a 4000x2250 crop
        // pairs 1500 with the short side and scales by about 0.667.
        if (newWidth < newHeight) {
            float scaleX = scaleTargetWidth / (newWidth * 1.0f);
            float scaleY = scaleTargetHeight / (newHeight * 1.0f);
            scale = scaleX > scaleY ? scaleX : scaleY;
        } else {
            float scaleY = scaleTargetWidth / (newHeight * 1.0f);
            float scaleX = scaleTargetHeight / (newWidth * 1.0f);
            scale = scaleX > scaleY ? scaleX : scaleY;
        }
        Logger.logError("1   scaleX:" + scale + ",scaleY" + scale);

        float scaleX1 = scale;
        float scaleY1 = scale;

        if (isReq) {
            // With setReqSize the uniform factor is replaced by one factor per axis. The scale is
            // posted after the rotation, so it acts on rotated axes; at 90 degrees the result's x
            // axis comes from the source height, hence the x factor uses newHeight.
            scaleX1 = 1.0f * reqHeight / (newHeight * 1.0f);
            scaleY1 = 1.0f * reqWidth / (newWidth * 1.0f);
        }
        if (!isBackCamera && isReverse()) {
            // A negative x factor mirrors the image horizontally, only for a front camera whose
            // subclass returns true from isReverse.
            matrix.postScale(-scaleX1, scaleY1, newWidth / 2, newHeight / 2);
        } else {
            matrix.postScale(scaleX1, scaleY1);
        }

        Logger.logError("2=newWidth:" + newWidth + "<>" + newHeight);
        // 清除节省内存
        Bitmap oldBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        Logger.logError("startWidth:" + startWidth + "<>" + startHeight);
        Logger.logError("2=newWidth:" + newWidth + "<>" + newHeight);
        // Cuts the planned crop from the decoded source and applies rotation and scaling in one
        // step; the source is then recycled and only the new bitmap is returned.
        Bitmap bitmap = Bitmap.createBitmap(oldBitmap, startWidth, startHeight, newWidth, newHeight, matrix, true);
        Logger.logError(bitmap.getWidth()+"=X="+bitmap.getHeight());
        if (!oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
        return bitmap;
    }

    /**
     * 初始化
     */
    protected void init() {
        // The timestamp in the name keeps threads from separate instances apart; background
        // priority keeps image work from competing with the UI.
        backgroundThread = new HandlerThread(TAG + System.currentTimeMillis(), Process.THREAD_PRIORITY_BACKGROUND);
        backgroundThread.start();
        // The handler can be built only after start(), since the looper exists once the thread is
        // running.
        backgroundHandler = new Handler(backgroundThread.getLooper());

        // Falls back to FaceImage/Face.jpg in the cache folder when no constructor supplied a
        // file.
        if (pictureFile == null) {
            pictureFile = getOutputFile(mContext, "FaceImage", "Face.jpg");
        }
        //获取系统的方向
        orientation = mContext.getResources().getConfiguration().orientation;
    }

    @Override
    public void onPictureTaken(final byte[] data, Camera camera) {
        // onTakeStart runs on the thread delivering the camera callback, before any work is
        // queued.
        onTakeStart();
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                // pictureFile is null when the default output folder could not be created.
                if (pictureFile == null) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onTakeError();
                        }
                    });
                    return;
                }
                Logger.logError("====================start==========================");
                long time = System.currentTimeMillis();
                // The previous output is deleted before processing.
                if (pictureFile != null && pictureFile.exists()) {
                    pictureFile.delete();
                }
                // 开始处理文件
                Bitmap bitmap = handleData(data, isBackCamera, degrees, ratio, Bitmap.Config.RGB_565);
                // Rotation, crop ratio and camera side come from the constructor or setters.
                Logger.logError("newBitmap:w:" + bitmap.getWidth() + ",h:" + bitmap.getHeight());


                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                //开始人脸检测

                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startFace();
                    }
                });

                // Subclasses may return false to skip every face check and go straight to the
                // obstacle hook and saving.
                if (detectFace()) {
                    long time3 = System.currentTimeMillis();
                    List<Rect> rects = detectionBitmap(bitmap);
                    Logger.logError("faceCropBitmap:" + (System.currentTimeMillis() - time3));

                    // No face, or only low-confidence ones, ends the flow with noFace and nothing
                    // is saved.
                    if (rects == null || rects.isEmpty()) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                noFace();
                            }
                        });
                        return;
                    } else {
                        //取出最大人脸
                        Rect[] objs = new Rect[rects.size()];
                        rects.toArray(objs);
                        // Sorts by box area, largest first, so index 0 is the largest face.
                        Arrays.sort(objs, new Comparator<Rect>() {
                            @Override
                            public int compare(Rect lhs, Rect rhs) {
                                return (lhs.width() * lhs.height() > rhs.width() * rhs.height()) ? -1 : 1;
                            }
                        });

                        Rect obj = objs[0];
                        Logger.logError(obj.width() + ">>>>>>>>>>>>>>>>>>>>>>" + obj.height());
                        // Areas are in pixels of the processed bitmap; 122500 is a 350x350 box.
                        // Example: the 200x230 box (46000) reports distanceNear and nothing is
                        // saved.
                        if (obj.width() * obj.height() < 122500) {
                            //太小
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    distanceNear();
                                }
                            });
                            return;
                        }

                        // 3240000 is an 1800x1800 box; a larger face reports distanceFar and
                        // stops. Areas between the two limits continue to saving.
                        if (obj.width() * obj.height() > 3240000) {
                            //太大
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    distanceFar();
                                }
                            });
                            return;
                        }
                    }
                }

                // Hook that defaults to false; returning true reports obstacle and skips saving.
                if (detectObstacle(bitmap)) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            obstacle();
                        }
                    });
                    return;
                }

                final int h = bitmap.getHeight();
                final int w = bitmap.getWidth();

                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // okFace is posted before saving, so it can run while the file is still
                        // being written.
                        okFace();
                    }
                });

                // maxBytes is a limit in KB.
                boolean savePicture = savePicture(bitmap, pictureFile, maxBytes);

                // Recycled only after saving, since compression reads the pixels.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                Logger.logError("file size:" + Formatter.formatShortFileSize(mContext, pictureFile.length()));

                Logger.logError("time4:" + (System.currentTimeMillis() - time));
                Logger.logError("====================end==========================");
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The final callback depends only on whether savePicture returned true.
                        if (savePicture) {
                            onTakeSuccess(pictureFile.getPath());
                        } else {
                            onTakeError();
                        }
                    }
                });
            }
        });
    }

    /**
     * 人脸检测
     * @return
     */
    public boolean detectFace() {
        // Default turns face checks on; override to disable them.
        return true;
    }

    /**
     * 检测障碍物
     *
     * @return
     */
    public boolean detectObstacle(Bitmap bitmap) {
        // Default reports no obstacle, so saving goes ahead unless overridden.
        return false;
    }

    /**
     * 是否反转
     *
     * @return
     */
    public boolean isReverse() {
        // Read only when the camera is not the back camera, to mirror the picture.
        return false;
    }

    /**
     * 准备拍照成功
     */
    public abstract void onTakeStart();

    /**
     * 拍照 压缩处理完成 成功
     *
     * @param pictureFilePath
     */
    public abstract void onTakeSuccess(String pictureFilePath);

    /**
     * 拍照处理失败
     */
    public abstract void onTakeError();

    /**
     * 保存图片
     *
     * @param bitmap
     * @param fileImage
     * @param maxbytes
     * @return
     */
    protected boolean savePicture(Bitmap bitmap, File fileImage, int maxbytes) {
        try {
            // Makes sure the parent folders exist before the stream opens the file.
            createFile(fileImage.getPath(), false);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Starts at full quality; each loop pass re-encodes 5 points lower.
            int quality = 100;
            //读取图片到 ByteArrayOutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            //大于 maxbytes KB
            while ((baos.toByteArray().length / 1024) > maxbytes && quality > 0) {
                baos.reset();
                quality = quality - 5;
                //每次都减小5
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            // Writes the final buffer, replacing any file content.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fileImage));
            try {
                bos.write(baos.toByteArray());
                bos.flush();
            } finally {
                // Closing in finally releases the file even when write or flush fails; any
                // IOException then makes the method return false, which the caller turns into
                // onTakeError.
                bos.close();
            }
            baos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     *
     * @param degrees
     * @return
     */
    public FaceAbstractTakePhoto setDegrees(int degrees) {
        // Read by handleData on the next picture as the rotation in degrees.
        this.degrees = degrees;
        return this;
    }

    /**
     * @param maxBytes 最大KB
     */
    public FaceAbstractTakePhoto setMaxBytes(int maxBytes) {
        // Limit in KB used by savePicture's quality loop.
        this.maxBytes = maxBytes;
        return this;
    }

    /**
     * @param minPicPixel 最小值 默认300W
     */
    public FaceAbstractTakePhoto setMinPicPixel(long minPicPixel) {
        this.minPicPixel = minPicPixel;
        return this;
    }

    /**
     * 裁剪的比例
     *
     * @param ratio
     * @return
     */
    public FaceAbstractTakePhoto setRatio(float ratio) {
        // Width-to-height ratio; handleData inverts a positive value in portrait.
        this.ratio = ratio;
        return this;
    }


    /**
     * 值等比例拉伸
     *
     * @param reqWidth  the requested width of the resulting bitmap
     * @param reqHeight the requested height of the resulting bitmap
     * @return this object to allow for chaining of calls to set methods
     */
    public FaceAbstractTakePhoto setReqSize(int reqWidth, int reqHeight) {
        // Zero or negative sizes are rejected here, before they could become divisors in
        // handleData.
        if (reqWidth < 1) {
            throw new IllegalArgumentException("width must be > 0");
        }
        if (reqHeight < 1) {
            throw new IllegalArgumentException("height must be > 0");
        }

        // From now on handleData scales each axis to the request instead of the reference-size
        // scaling.
        this.isReq = true;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        return this;

    }

    /**
     * 宽高一样 拉伸目标
     *
     * @param targetWidth
     */
    public void setTargetWidth(int targetWidth) {
        if (targetWidth < 1) {
            throw new IllegalArgumentException("targetWidth must be > 0");
        }

        // With equal targets, handleData's factor becomes target over the shorter side, so the
        // shorter side ends at the target: 1000 on a 1687x3000 crop gives roughly 1000x1778.
        this.reference_picwidth = targetWidth;
        this.reference_picheight = targetWidth;
    }


    /**
     * 默认值 90 旋转角度  ratio 为 16/9
     *
     * @param context
     */
    public FaceAbstractTakePhoto(Context context) {
        // Fields are set before init, which reads mContext and pictureFile.
        super(context);
        this.mContext = context;
        init();
    }

    /**
     * 默认 值 ratio 为 16/9
     *
     * @param context
     * @param isBackCamera
     * @param degrees
     */
    public FaceAbstractTakePhoto(Context context, boolean isBackCamera, int degrees) {
        // Ratio keeps its 16/9 default.
        super(context);
        this.mContext = context;
        this.isBackCamera = isBackCamera;
        this.degrees = degrees;
        init();
    }


    /**
     * @param context
     * @param isBackCamera
     * @param degrees
     * @param ratio
     */
    public FaceAbstractTakePhoto(Context context, boolean isBackCamera, int degrees, float ratio) {
        // Keeps the default output file and size limit.
        super(context);
        this.mContext = context;
        this.isBackCamera = isBackCamera;
        this.degrees = degrees;
        this.ratio = ratio;
        init();
    }

    /**
     * A given file is used as is; null makes init choose the default cache file.
     */
    public FaceAbstractTakePhoto(Context context, File pictureFile, boolean isBackCamera, int degrees, float ratio) {
        super(context);
        this.mContext = context;
        this.pictureFile = pictureFile;
        this.isBackCamera = isBackCamera;
        this.degrees = degrees;
        this.ratio = ratio;
        init();
    }

    /**
     * maxBytes here is in KB, as in setMaxBytes.
     */
    public FaceAbstractTakePhoto(Context context, File pictureFile, boolean isBackCamera, int degrees, float ratio, int maxBytes) {
        super(context);
        this.mContext = context;
        this.pictureFile = pictureFile;
        this.isBackCamera = isBackCamera;
        this.degrees = degrees;
        this.ratio = ratio;
        this.maxBytes = maxBytes;
        init();
    }

    /**
     * Keeps the default ratio and size limit with a caller-chosen output file.
     */
    public FaceAbstractTakePhoto(Context context, File pictureFile, boolean isBackCamera, int degrees) {
        super(context);
        this.mContext = context;
        this.pictureFile = pictureFile;
        this.isBackCamera = isBackCamera;
        this.degrees = degrees;
        init();
    }
}
