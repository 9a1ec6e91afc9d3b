/*
 * Turns a JPEG delivered by the legacy camera's picture callback into a cropped, rotated and
 * size-limited JPEG file, and reports the result to a subclass. Every constructor sets its options
 * and then calls initialize(), which starts a background HandlerThread, picks a default cache file
 * when none was given and records the screen orientation. onPictureTaken calls onStart on the
 * delivering thread, then on the background thread decodes and reshapes the image in
 * processBitmap, writes it with saveJpeg and posts onSuccess or onFailure to the main looper. The
 * setters change fields that the background task reads when it runs, and stopBackgroundThread ends
 * that thread for good.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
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

/**
 * Subclasses supply onStart, onSuccess and onFailure; the two result callbacks are posted through
 * mainHandler, so they run on the main thread.
 */
public abstract class AbstractPhotoTaker implements Camera.PictureCallback {

    /**
     * Used only to name the background thread; log output goes through Logger instead.
     */
    private static final String LOG_TAG = "AbstractTakePhoto";

    protected Context context;
    /**
     * Stays null when no constructor supplies it and the default cache folder cannot be created,
     * in which case each capture reports onFailure.
     */
    private File outputFile;

    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created in initialize(); decode and save tasks queue here and run one at a time in post
     * order.
     */
    protected Handler backgroundHandler;
    protected HandlerThread backgroundThread;

    private boolean mirror = true;
    /**
     * Degrees handed to Matrix.postRotate, which is applied before any scaling.
     */
    private int rotation = 90;
    /**
     * Read once from the resources in initialize(), so a later change of screen orientation does
     * not reach processBitmap.
     */
    private int orientation;
    /**
     * Width over height of the crop; processBitmap may invert it depending on orientation and
     * sign.
     */
    private float aspectRatio = 16f / 9f;
    /**
     * Upper bound in whole kilobytes for the saved JPEG, checked by saveJpeg.
     */
    private int maxFileSizeKb = 2 * 1024;
    /**
     * Together with maxHeight, these are the sizes the default scale in processBitmap must reach:
     * the shorter crop side maps to at least 1500 and the longer to at least 2000.
     */
    private final int maxWidth = 1500;
    private final int maxHeight = 2000;
    /**
     * Set to true only by setTargetSize, and nothing resets it.
     */
    private boolean customSizeEnabled = false;

    private int targetWidth;
    private int targetHeight;

    /**
     * Called synchronously on the thread that delivers onPictureTaken, before any background work
     * is queued.
     */
    public abstract void onStart();

    /**
     * Receives outputFile's path once the JPEG has been written and flushed.
     */
    public abstract void onSuccess(String photoPath);

    /**
     * Posted when there is no output file or saveJpeg returns false.
     */
    public abstract void onFailure();

    public boolean checkBitmap(Bitmap bitmap) {
        return true;
    }

    /**
     * Uses mirror on, 90 degrees, 16/9, a 2048 KB limit and the default cache file.
     */
    public AbstractPhotoTaker(Context context) {
        this.context = context;
        // initialize() must come last in every constructor because it reads outputFile to decide
        // whether to create the default file.
        initialize();
    }

    public AbstractPhotoTaker(Context context, boolean mirror, int rotation) {
        this.context = context;
        this.mirror = mirror;
        this.rotation = rotation;
        initialize();
    }

    public AbstractPhotoTaker(Context context, boolean mirror, int rotation, float aspectRatio) {
        this.context = context;
        this.mirror = mirror;
        this.rotation = rotation;
        this.aspectRatio = aspectRatio;
        initialize();
    }

    /**
     * A null outputFile here falls back to the default cache file, since initialize() checks it
     * after assignment.
     */
    public AbstractPhotoTaker(Context context, File outputFile, boolean mirror, int rotation) {
        this.context = context;
        this.outputFile = outputFile;
        this.mirror = mirror;
        this.rotation = rotation;
        initialize();
    }

    public AbstractPhotoTaker(Context context, File outputFile, boolean mirror, int rotation, float aspectRatio) {
        this.context = context;
        this.outputFile = outputFile;
        this.mirror = mirror;
        this.rotation = rotation;
        this.aspectRatio = aspectRatio;
        initialize();
    }

    public AbstractPhotoTaker(Context context, File outputFile, boolean mirror, int rotation, float aspectRatio, int maxFileSizeKb) {
        this.context = context;
        this.outputFile = outputFile;
        this.mirror = mirror;
        this.rotation = rotation;
        this.aspectRatio = aspectRatio;
        this.maxFileSizeKb = maxFileSizeKb;
        initialize();
    }

    /**
     * Compares the bounds in options against a w by h box and returns the smaller of the two
     * rounded ratios once either side exceeds it. With the caller's 3000 by 1800 box, a 6000x4000
     * frame gives min(round(2.22), round(2.0)) = 2, and 4000x3000 gives min(2, 1) = 1. A very
     * narrow frame can yield 0, which BitmapFactory treats like 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int w, int h) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > h || width > w) {
            final int heightRatio = Math.round((float) height / (float) h);
            final int widthRatio = Math.round((float) width / (float) w);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * Creates the missing parent folders of filePath and, only when isCreate is true, an empty
     * file at it. An IOException is printed and swallowed, and the File is returned either way, so
     * callers learn nothing of a failure here.
     */
    private File ensureFile(String filePath, boolean isCreate) {
        File file = null;
        try {
            file = new File(filePath);
            if (file.exists()) {
                if (!file.isDirectory()) {
                    // On an existing regular file createNewFile does nothing and returns false.
                    file.createNewFile();
                }
            } else {
                file = new File(file.getParent());
                file.mkdirs();
                file = new File(filePath);
                if (!file.isDirectory() && isCreate) {
                    file.createNewFile();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Prefers the app's external cache when shared storage is mounted or built in, falls back to
     * the internal cache when getExternalCacheDir() returns null or storage is removed, and
     * appends name as a subfolder.
     */
    private String getCacheDirPath(Context context, String name) {
        final String cacheDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null)
                cacheDir = context.getExternalCacheDir().getPath();
            else
                cacheDir = context.getCacheDir().getPath();
        } else {
            cacheDir = context.getCacheDir().getPath();
        }
        return cacheDir + File.separator + name;
    }

    /**
     * Makes sure the cache subfolder exists and returns a File for name inside it without creating
     * the file; returns null only when the folder cannot be made.
     */
    private File createImageFile(Context context, String dirName, String name) {
        File file = new File(getCacheDirPath(context, dirName));

        if (!file.exists()) {
            if (!file.mkdirs()) {
                Logger.logDebug("failed to create directory");
                return null;
            }
        }

        String fileName = file.getPath() + File.separator + name;
        return new File(fileName);
    }

    /**
     * Decodes data, centre-crops it to the aspect ratio, trims both sides to multiples of 4, then
     * rotates and, when mirror is on, flips and scales it in one createBitmap call. The caller
     * owns and recycles the returned bitmap; the decoded source is recycled here unless it is the
     * result.
     */
    private Bitmap processBitmap(byte[] data, File outputFile, boolean mirror, int rotation, float aspectRatio) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Kept in options for the second decode too, so pixels come back as RGB_565 at 2 bytes
        // each instead of 4, with no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        int w = options.outWidth;
        int h = options.outHeight;

        // The sample size comes from the bounds just read and only takes effect in the pixel
        // decode below, whose size the crop then uses.
        options.inSampleSize = calculateInSampleSize(options, 3000, 1800);
        // Must be reset first, since with bounds-only decoding decodeByteArray returns no bitmap.
        options.inJustDecodeBounds = false;
        Bitmap newBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Re-read from the decoded bitmap because a sample size above 1 makes it smaller than the
        // bounds read above.
        w = newBitmap.getWidth();
        h = newBitmap.getHeight();

        Logger.logError(w + "X" + h);

        // Outside landscape a positive ratio is inverted, so 16/9 crops as 9/16; in landscape only
        // a negative one is. The reassignment changes the parameter, so the field keeps its value
        // for the next capture.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE ? aspectRatio < 0 : aspectRatio > 0)
            aspectRatio = 1f / aspectRatio;
        int w_ = w;
        int h_ = h;
        int startWidth = 0;
        int startHeight = 0;
        // Centre crop of the source. For 4000x3000 at 16/9, 3000*16/9 = 5333 exceeds
        // 4000, so the height is cut to 2250 starting at y 375. At 0.5625 the width is cut to 1687
        // starting at x 1156.
        if (w > 0 && h > 0) {
            // If a full-height crop at this ratio fits in the width, the sides are cut; otherwise
            // the top and bottom are. w_ never exceeds w in this branch, so the else path runs and
            // w takes the crop width.
            if (h * aspectRatio <= w) {
                w_ = (int) (h * aspectRatio);
                startWidth = (int) ((w - w_) / 2f);
                if (startWidth < 0)
                    startWidth = 0;
                else
                    w = w_;
            } else {
                // Example: a 3000x4000 source at 16/9 would need 7111 pixels of width, so it lands
                // here, keeping 1687 rows starting at y 1156.
                h_ = (int) (w * (1f / aspectRatio));
                startHeight = (int) ((h - h_) / 2f);
                if (startHeight < 0)
                    startHeight = 0;
                else
                    h = h_;
            }
        } else {
            w = 0;
            h = 0;
        }

        Logger.logError(w + "X" + h);
        Logger.logError(targetHeight + "@X@" + targetWidth);

        int newWidth = w;
        int newHeight = h;
        // Clearing the two low bits rounds down to a multiple of 4, e.g. 1687 becomes 1684; the
        // crop keeps its start offset.
        if (newWidth % 4 != 0) {
            newWidth &= ~3;
        }
        if (newHeight % 4 != 0) {
            newHeight &= ~3;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        float scaleX, scaleY, s;
        // The uniform scale is the larger of the two side ratios, so both sizes are met or
        // exceeded. A 1684x3000 crop gives max(1500/1684 = 0.891, 2000/3000 = 0.667) = 0.891; a
        // 4000x2248 crop gives max(1500/2248 = 0.667, 2000/4000 = 0.5) = 0.667.
        if (newWidth < newHeight) {
            scaleX = (float) maxWidth / (float) (newWidth);
            s = (float) maxHeight / (float) (newHeight);
            if (s > scaleX)
                scaleX = s;
        } else {
            scaleX = (float) maxWidth / (float) (newHeight);
            s = (float) maxHeight / (float) (newWidth);
            if (s > scaleX)
                scaleX = s;
        }
        scaleY = scaleX;
        if (customSizeEnabled) {
            // postScale applies after the rotation, so at 90 degrees the output width is newHeight
            // * scaleX, which is targetHeight, and the height becomes targetWidth.
            scaleX = (float) targetHeight / (newHeight * 1.0f);
            scaleY = (float) targetWidth / (newWidth * 1.0f);
        }
        // Scaling reaches the matrix only in this branch, so with mirror false the bitmap is only
        // rotated. The negative x scale flips the image horizontally about the crop centre.
        if (mirror) {
            Logger.logError(scaleX + "X" + scaleY);
            matrix.postScale(-scaleX, scaleY, newWidth / 2, newHeight / 2);
        }
        Logger.logError("1=newWidth:" + newWidth + "<>" + newHeight);
        Logger.logError("startWidth:" + startWidth + "<>" + startHeight);
        Logger.logError("2=newWidth:" + newWidth + "<>" + newHeight);
        // Cuts the crop rectangle out of the decoded bitmap and applies the matrix with filtering;
        // the result takes the transformed bounds, so the 1684x3000 crop at 90 degrees with mirror
        // on and 0.891 comes out about 2673x1500.
        Bitmap tmpBitmap = Bitmap.createBitmap(newBitmap, startWidth, startHeight, newWidth, newHeight, matrix, true);
        Logger.logError(tmpBitmap.getWidth() + "=X=" + tmpBitmap.getHeight());
        int bitmapWidth = tmpBitmap.getWidth();
        int bitmapHeight = tmpBitmap.getHeight();
        // Scaling yields arbitrary sizes, so the result is trimmed again to multiples of 4 from
        // its top-left corner.
        if (bitmapWidth % 4 != 0 || bitmapHeight % 4 != 0) {
            tmpBitmap = Bitmap.createBitmap(tmpBitmap, 0, 0, bitmapWidth & ~3, bitmapHeight & ~3, null, true);
            Logger.logError("tmp bitmap:" + tmpBitmap.getWidth() + "=X=" + tmpBitmap.getHeight());
        }
        // createBitmap may hand back its source unchanged, so the source is recycled only when it
        // is a different object from the result.
        if (newBitmap != tmpBitmap && !newBitmap.isRecycled()) {
            newBitmap.recycle();
        }
        return tmpBitmap;
    }

    private void initialize() {
        // The thread is started before getLooper() is called, which blocks until the looper
        // exists.
        backgroundThread = new HandlerThread(LOG_TAG, Process.THREAD_PRIORITY_BACKGROUND);
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());

        if (outputFile == null) {
            outputFile = createImageFile(context, "FaceImage", "Face.jpg");
        }
        orientation = context.getResources().getConfiguration().orientation;
    }

    /**
     * Starts at quality 100 and steps down by 5 until the size in whole KB is at most the limit
     * or quality reaches 0.
     * Integer division lets 2048.9 KB pass as 2048. The whole JPEG is held in memory before it is
     * written.
     */
    private boolean saveJpeg(Bitmap bitmap, File output, int maxFileSizeKb) {
        boolean success = false;
        try {
            // isCreate is false, so only the parent folders are made; the FileOutputStream below
            // creates the file.
            ensureFile(output.getPath(), false);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            int quality = 100;

            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, o);
            // At most 20 reductions; when quality 0 is still over the limit, those bytes are
            // written anyway and the method returns true.
            while (o.toByteArray().length / 1024 > maxFileSizeKb && quality > 0) {
                o.reset();
                quality -= 5;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, o);
            }

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(output));
            try {
                bos.write(o.toByteArray());
                bos.flush();
            } finally {
                // Closing in finally releases the file even when write or flush throws; the
                // IOException then reaches the catch and the method returns false.
                bos.close();
            }

            o.close();

            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Drops every message still queued on both handlers, including result callbacks not yet
     * delivered, then lets the looper exit and blocks the caller until a running task finishes.
     * initialize() runs only from the constructors, so the instance never gets a new thread
     * afterwards.
     */
    public void stopBackgroundThread() {
        mainHandler.removeCallbacksAndMessages(null);
        backgroundHandler.removeCallbacksAndMessages(null);
        if (backgroundThread == null)
            return;
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
        } catch (InterruptedException e) {
            Logger.logErrorThrowable("stopBackgroundThread: ", e);
        }
    }

    @Override
    public void onPictureTaken(final byte[] data, Camera camera) {
        onStart();
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {

                if (outputFile == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFailure();
                        }
                    });
                    return;
                }

                Logger.logError("====================start==========================");
                final boolean success;
                final long time = System.currentTimeMillis();
                // Removing the previous file means a capture that fails before writing leaves
                // nothing at the path.
                if (outputFile != null && outputFile.exists()) {
                    outputFile.delete();
                }
                // Uses the mirror, rotation and aspect ratio in effect when this task runs, not
                // those at the moment the picture was taken.
                Bitmap newBitmap = processBitmap(data, outputFile, mirror, rotation, aspectRatio);
                Logger.logError("newBitmap:w:" + newBitmap.getWidth() + ",h:" + newBitmap.getHeight());
                success = saveJpeg(newBitmap, outputFile, maxFileSizeKb);
                // Frees the pixel memory right after saving rather than waiting for garbage
                // collection.
                if (!newBitmap.isRecycled()) {
                    newBitmap.recycle();
                }
                Logger.logError("file size:" + Formatter.formatShortFileSize(context, outputFile.length()));
                Logger.logError("time4:" + (System.currentTimeMillis() - time));
                Logger.logError("====================end==========================");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success)
                            onSuccess(outputFile.getPath());
                        else
                            onFailure();
                    }
                });
            }
        });
    }

    /**
     * Like the other setters, returns this for chaining and affects only captures whose task has
     * not started yet.
     */
    public AbstractPhotoTaker setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public AbstractPhotoTaker setMaxFileSizeKb(int maxFileSizeKb) {
        this.maxFileSizeKb = maxFileSizeKb;
        return this;
    }

    /**
     * Its sign, together with the screen orientation, decides whether processBitmap inverts it.
     */
    public AbstractPhotoTaker setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    /**
     * Both sides must be at least 1. Enabling custom size is permanent for this instance, and the
     * targets replace the default scale only in captures with mirror on.
     */
    public AbstractPhotoTaker setTargetSize(int targetWidth, int targetHeight) {
        if (targetWidth < 1) {
            throw new IllegalArgumentException("width must be > 0");
        }
        if (targetHeight < 1) {
            throw new IllegalArgumentException("height must be > 0");
        }
        customSizeEnabled = true;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        return this;
    }
}
