package com.calsalio.camera.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@KeepMarker
public class CameraUtils {


    /**
     * Find the picture size closest to the given size
     *
     * @param sizes         sizes
     * @param w           width
     * @param h           height
     * @param aspectRatio aspectRatio
     * @return CameraUtil.Size
     */
    public static Camera.Size findClosestSize(List<Camera.Size> sizes, final int w, final int h, float aspectRatio) {

        // Sorts the caller's list in place by how far each area is from w × h, closest first. An
        // empty list throws on get.
        if (sizes == null) return null;

        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size s1, Camera.Size s2) {
                int result;
                final int a = w * h;
                final int b1 = s1.width * s1.height;
                final int b2 = s2.width * s2.height;
                final int diff1 = Math.abs(b1 - a);
                final int diff2 = Math.abs(b2 - a);
                if (diff1 == diff2)
                    result = 0;
                else
                    result = diff1 - diff2;
                return result;
            }
        });


        int currentIndex = 0;
        for (Camera.Size size : sizes) {
            // Picks the area-closest size whose ratio is within 0.3 of aspectRatio and whose width
            // is within 1500 px of w. For example, 1920x1080 (1.78) matches 16/9.
            if (isAspectRatioMatch(size, aspectRatio) && Math.abs(size.width - w)<1500) {
                return sizes.get(currentIndex);
            }
            currentIndex++;
        }
        // When nothing matches, currentIndex equals the size, and the overall area-closest entry
        // at index 0 is returned.
        return sizes.get(currentIndex==sizes.size()?0:currentIndex);
    }

    private static boolean isAspectRatioMatch(Camera.Size size, float aspectRatio) {
        // The tolerance on width / height is absolute: with aspectRatio 1.33, ratios from 1.03 to
        // 1.63 match.
        return (Math.abs((float) size.width / size.height - aspectRatio)) <= 0.3;

    }

    /**
     * Find best horizontal screen size closest to the given size
     *
     * @param supportedSize CameraUtil.Size List
     * @param width       width
     * @param height      height
     * @return CameraUtil.Size
     */
    public static Camera.Size findBestLandscapeSize(List<Camera.Size> supportedSize, final int width, final int height) {
        if (supportedSize == null) {
            return null;
        }
        CameraLog.info("supportedSize:" + supportedSize.size() + " ," + supportedSize);
        /**
         * keep landscape sizes only
         */
        List<Camera.Size> sizeList = new ArrayList<>();
        for (Camera.Size size : supportedSize) {
            CameraLog.verbose(size.width + "x" + size.height);
            // Only sizes strictly wider than tall count. If none remain, get(0) throws.
            if (size.width > size.height) {
                sizeList.add(size);
            }
        }


        // Only the filtered copy is sorted, so the caller's list keeps its order.
        Collections.sort(sizeList, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size s1, Camera.Size s2) {
                int result;
                final int a = width * height;
                final int b1 = s1.width * s1.height;
                final int b2 = s2.width * s2.height;
                final int diff1 = Math.abs(b1 - a);
                final int diff2 = Math.abs(b2 - a);
                if (diff1 == diff2)
                    result = 0;
                else
                    result = diff1 - diff2;
                return result;
            }
        });

        return sizeList.get(0);
    }

    /**
     * Sort a copy of the sizes by area, largest first, and return the first one
     *
     * @param sizes sizes
     * @return Camera.Size
     */
    @KeepMarker
    public static Camera.Size getSmallestSize(List<Camera.Size> sizes) {
        // Sorts a copy by area in descending order, so the caller's list is not reordered. An
        // empty list throws on get(0).
        final List<Camera.Size> list = new ArrayList<>(sizes);
        Collections.sort(list, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size size1, Camera.Size size2) {
                int area1 = size1.height * size1.width;
                int area2 = size2.height * size2.width;

                if (area2 < area1) return -1;
                if (area2 > area1) return 1;
                return 0;
            }
        });

        return list.get(0);
    }

    public static int getAverageBrightness(Bitmap bmp,int density) {
        if (bmp == null)
            return -1;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int color;
        int r, g, b;
        int bright = 0;
        int pCount = 0;// sampled pixel count
        int [] pixels = new int [width*height];
        bmp.getPixels(pixels,0,width,0,0,width,height);
        // density is the sampling step and must be at least 1. With 10 on a 100x100 bitmap, 1000
        // pixels are sampled.
        for (int i = 0; i < pixels.length; i+=density) {
            pCount++;
            color = pixels[i];

            // OR-ing sets the other bytes to ones, so shift and mask keep only the red, green or
            // blue byte.
            r = (color| 0xff00ffff)>>16 & 0xff;
            g = (color| 0xffff00ff)>>8 & 0xff;
            b = (color| 0xffffff00) & 0xff;

            // These are BT.601 luma weights. Truncating at every step lowers the sum by under 1
            // per sample.
            bright = (int) (bright + r * 0.299 + g * 0.587 + b * 0.114);
        }
        return bright / pCount;
    }


    /**
     * 获取缓存目录
     */
    @KeepMarker
    public static String getCacheDirPath(Context context, String uniqueName) {
        String CacheDirPath;
        // The internal cache is used when external storage is both unmounted and removable, or
        // when getExternalCacheDir returns null. uniqueName becomes the last path segment.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable() || context.getExternalCacheDir() == null) {
            CacheDirPath = context.getCacheDir().getPath();
        } else {
            CacheDirPath = context.getExternalCacheDir().getPath();
        }
        return CacheDirPath + File.separator + uniqueName;
    }

    /**
     * 返回外部存储根目录
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 获取外部缓存文件
     *
     * @param context
     * @param cacheName
     * @param cacheFileName
     * @return
     */
    public static File getCacheFile(Context context, String cacheName, String cacheFileName) {
        File fileDir = new File(CameraUtils.getCacheDirPath(context, cacheName));
        // Returns null only when the folder is missing and cannot be made. The file itself is not
        // created.
        if (!fileDir.exists() && !fileDir.mkdirs()) {

            CameraLog.verbose("failed to create directory");
            return null;
        }
        return new File(fileDir.getPath() + File.separator + cacheFileName);
    }

    /**
     * Create File
     *
     * @param path       path
     * @param isDir      whether to create the file when it does not exist yet
     *                   (its parent folders are always created)
     * @return File
     */
    @KeepMarker
    public static File createFile(String path, boolean isDir) {
        File file = null;
        try {
            file = new File(path);
            // An existing non-directory path is left as is, because createNewFile does nothing for
            // an existing file. For a new path the parents are made, and the file is created only
            // when isDir is true.
            if (file.exists()) {
                if (!file.isDirectory()) {
                    file.createNewFile();
                }
            } else {
                File parent = new File(file.getParent());
                parent.mkdirs();
                if (!file.isDirectory()) {
                    if (isDir) {
                        file.createNewFile();
                    }

                }


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;

    }


    /**
     * Calculating Spot Brightness
     * @param data The YUV data uses the Y component
     * @param area area
     * @param w w
     * @return Value intensity (0-255)
     */
    public static int getAverageLuma(byte[] data, Rect area, int w) {
        if (data == null || area == null) {
            return 0;
        }
        int averageLuma = 0;
        // Returns 0 when the area starts above or left of the image, or when its horizontal edges
        // pass w. An out-of-range index is caught, and the samples read so far are averaged.
        if (area.top < 0 || area.left < 0 || area.left > w || area.right > w) {
            return averageLuma;
        }
        int sum = 0;
        int num = 0;
        try {
            // One value every 20 steps in each direction, about one byte in 400 of the area.
            int density = 20;
            for (int i = area.left; i < area.right; i+=density) {
                for (int j = area.top; j < area.bottom; j+=density) {
                    sum += (data[j * w + i] & 0x00FF);
                    num++;
                }
            }
        } catch (IndexOutOfBoundsException exception) {
            exception.printStackTrace();
        }

        // A zero sum returns 0, the same as when no samples were taken.
        if (sum == 0 || num == 0) {
            return averageLuma;
        }
        averageLuma = sum / num;
        return averageLuma;
    }


    /**
     * Get the average of sampled Y values
     * @param data yuv data
     * @param w width
     * @param h   height
     * @return The average of the sampled Y values, or 0 if the data is not YUV420 of this size
     */
    @KeepMarker
    public static long getYuvAverage(byte[] data, int w, int h) {
        long sum = 0;
        long numPixels = w * h;
        // YUV420 holds w·h luma bytes followed by w·h/2 chroma bytes, so 640x480 data must be
        // exactly 460800 bytes. Any other length returns 0.
        boolean isYuv = (Math.abs(data.length - numPixels * 1.5f) < 0.00001f);

        if (isYuv) {
            int density = 20;
            // Only the Y plane is read, every 20th byte. For 640x480 that is 15360 samples,
            // matching numPixels / density.
            for (int i = 0; i < numPixels; i+=density) {
                sum += data[i] & 0xff;
            }
            sum = sum / (numPixels / density);

        }
        return sum;


    }


    /**
     * Is SD mounted
     *
     * @return Whether SD card is loaded correctly
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Convert YUV to Bitmap
     *
     * @param data yuv
     * @param width       width
     * @param height      height
     * @return Bitmap
     */
    public static Bitmap yuvToBitmap(byte[] data, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        //Picture data
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //The rectangular area compresses out one sub-picture
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, baos);
        //byte array
        byte[] rawImage = baos.toByteArray();
        options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, options);
    }

    /**
     * @param bmps       bitmap to save
     * @param fileName   File Name
     * @desc Save the bitmap as JPEG into the external storage root
     */
    @KeepMarker
    public static String savePicture(Bitmap bmps, String fileName) {

        if (bmps == null) {
            CameraLog.verbose("savePicture: savePicture null ");
            return null;
        }

        if (!CameraUtils.isExternalStorageMounted()) {
            return null;
        }
        BufferedOutputStream bufferedOutputStream = null;
        // Writes into the external storage root, not a subfolder. An existing file with the same
        // name is overwritten.
        String path = getExternalStoragePath();
        File destDir = new File(path + "/");
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        //Storage path fileName
        File f = new File(destDir, fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(f));
            // Always JPEG at quality 90, whatever the file name's extension.
            bmps.compress(Bitmap.CompressFormat.JPEG, 90, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return f.getAbsolutePath();
    }

    /**
     * Save Bitmap to File
     *
     * @param bmps bitmap
     * @param file output file
     */
    @KeepMarker
    public static boolean saveBitmapToFile(Bitmap bmps, File file) {

        if (bmps == null) {
            return false;
        }


        BufferedOutputStream bufferedOutputStream = null;
        try {
            // Replaces any existing content. An IOException is logged and reported as false.
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bmps.compress(Bitmap.CompressFormat.JPEG, 90, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }


    /**
     * Compress bitmap to the specified directory file
     *
     * @param bitmap   Bitmap resources to be compressed
     * @param file     The target file after compression, you need to specify this information
     * @param maxKb    Maximum size of compressed picture
     * @return Whether compression is successful or not
     */
    public static boolean compressBitmapToFile(Bitmap bitmap, File file, int maxKb) {
        ByteArrayOutputStream baos = null;
        OutputStream os = null;
        try {
            // With isDir false this only makes the parent folders. FileOutputStream below creates
            // the file.
            createFile(file.getPath(), false);
            // In-memory stream holding the compressed JPEG
            baos = new ByteArrayOutputStream();
            // Quality compressing from 100, the output stream for after compression
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // While the result is larger than maxKb, lower the quality and compress again
            while (baos.toByteArray().length / 1024 > maxKb && quality > 0) {
                baos.reset(); // Reset the baos, that is, empty baos
                quality -= 5; // 每次都减少5
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            }


            // Write the compressed data into the target file
            os = new BufferedOutputStream(new FileOutputStream(file));
            os.write(baos.toByteArray());
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

}
