/*
 * Bitmap helpers plus background image downloads. Loading and byte conversion delegate to
 * ImageUtils, and saveBitmap writes a JPEG to the fixed picturePath. Each download method starts
 * its own thread, returns a MutableLiveData at once and later posts the File produced by a
 * FileUtils helper. On any exception the stack trace is printed and no value is posted, so
 * observers never fire. overlayBitmap draws one bitmap over another and consumes both inputs.
 */
package com.torderio.xiaofu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {
    private static final String TAG = "ImageUtil";
    /**
     * Evaluated once at class load from the external storage root, and saveBitmap overwrites this
     * single file on each call.
     */
    public static String picturePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "appimages" + File.separator + "image.jpg";

    /**
     * 根据路径加载不超过指定宽高的bitmap
     */
    public static Bitmap loadScaledBitmap(final String path, final int width, final int height) {
        return ImageUtils.getBitmap(path, width, height);
    }

    public static byte[] bitmapToBytes(final Bitmap bitmap, final Bitmap.CompressFormat format) {
        // Quality 100 is the maximum, and it only matters for lossy formats such as JPEG.
        return ImageUtils.bitmap2Bytes(bitmap, format, 100);
    }

    /**
     * Writes bitmap as a quality-100 JPEG to picturePath. The appimages folder must already exist.
     * Failures are only printed, so the caller gets no signal.
     */
    public static void saveBitmap(Bitmap bitmap, Context context) {
        new StringBuilder().append("存储地址   ").append(picturePath);

        try {
            File file = new File(picturePath);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            }

        } catch (Exception e) {
            new StringBuilder().append("进入catch   ").append(picturePath);
            e.printStackTrace();
        }
    }

    public static MutableLiveData<File> downloadPicByUrl(final Context context, String url) {
        new StringBuilder().append(TAG + " -> downloadPicByUrl -> url : ").append(url);
        MutableLiveData<File> liveData = new MutableLiveData<>();
        // The thread outlives the call. postValue is used because the value is set off the main
        // thread, and observers receive it on the main thread.
        Thread thread = new Thread(() -> postDownloadPic(context, url, liveData));
        thread.start();
        return liveData;
    }

    /**
     * Same as downloadPicByUrl, but fetches through FileUtils.getDownloadImageFile with its flag
     * set to true.
     */
    public static MutableLiveData<File> downloadPicByUrlFlagged(final Context context, String url) {
        new StringBuilder().append(TAG + " -> downloadPicByUrl -> url : ").append(url);
        MutableLiveData<File> liveData = new MutableLiveData<>();
        Thread thread = new Thread(() -> postDownloadPicFlagged(context, url, liveData));
        thread.start();
        return liveData;
    }

    /**
     * Same threading as downloadPicByUrl. needSignedUrl and fileCode are passed on to
     * FileUtils.getCachedFileForCode.
     */
    public static MutableLiveData<File> downloadPicByUrlWithCode(final Context context, String url, boolean needSignedUrl, String fileCode) {
        new StringBuilder().append(TAG + " -> downloadPicByUrl -> url : ").append(url);
        MutableLiveData<File> liveData = new MutableLiveData<>();
        Thread thread = new Thread(() -> postDownloadPicWithCode(context, url, needSignedUrl, fileCode, liveData));
        thread.start();
        return liveData;
    }

    /** Downloads the image and adds it to the phone's album; posts the file once it is there. */
    public static MutableLiveData<File> downloadPicToAlbum(final Context context, String url) {
        MutableLiveData<File> liveData = new MutableLiveData<>();
        Thread thread = new Thread(() -> {
            try {
                File file = FileUtils.saveImageFile(context, url);
                // The file is posted only if adding it to the gallery succeeds. A false result
                // leaves the LiveData empty.
                if (FileUtils.insertMediaToGallery(context, file.getAbsolutePath())) {
                    liveData.postValue(file);
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        });
        thread.start();
        return liveData;
    }

    private static void postDownloadPic(Context context, String url, MutableLiveData<File> live) {
        try {
            File file = FileUtils.saveImageFile(context, url);
            live.postValue(file);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    private static void postDownloadPicFlagged(Context context, String url, MutableLiveData<File> live) {
        try {
            File file = FileUtils.getDownloadImageFile(context, url, true);
            live.postValue(file);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    private static void postDownloadPicWithCode(Context context, String url, boolean needSignedUrl, String fileCode, MutableLiveData<File> live) {
        try {
            File file = FileUtils.getCachedFileForCode(context, url, needSignedUrl, fileCode);
            live.postValue(file);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }


    public static Bitmap overlayBitmap(Bitmap backBitmap, Bitmap frontBitmap) {
        if (backBitmap == null || backBitmap.isRecycled() || frontBitmap == null || frontBitmap.isRecycled()) {
            new StringBuilder().append("backBitmap=").append(backBitmap).append(";frontBitmap=").append(frontBitmap);
            return null;
        }
        // Copies into a mutable ARGB_8888 bitmap so a Canvas can draw on it.
        Bitmap bitmap = backBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Rect baseRect = new Rect(0, 0, backBitmap.getWidth(), backBitmap.getHeight());
        Rect frontRect = new Rect(0, 0, frontBitmap.getWidth(), frontBitmap.getHeight());
        // Mapping frontRect onto baseRect scales the front image to the back image's full size, so
        // a 100x100 front over a 400x300 back is stretched to 400x300.
        canvas.drawBitmap(frontBitmap, frontRect, baseRect, null);
        // Both inputs are recycled, so callers must not use them afterwards. Only the returned
        // copy stays valid.
        backBitmap.recycle();
        frontBitmap.recycle();

        return bitmap;
    }

}
