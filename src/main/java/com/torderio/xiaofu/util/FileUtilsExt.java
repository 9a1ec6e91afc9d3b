package com.torderio.xiaofu.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;

/**
 * 文件工具类
 *
 */
public class FileUtilsExt {

    /**
     * 创建文件夹
     *
     * @param dir 文件夹
     * @return {@code true}: 创建成功<br> {@code false}: 创建失败
     */
    public static boolean createDir(final File dir) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(dir);
    }

    /**
     * 创建文件夹
     *
     * @param dirPath 文件夹的绝对路径
     * @return {@code true}: 创建成功<br> {@code false}: 创建失败
     */
    public static boolean createDirByPath(final String dirPath) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(dirPath);
    }

    /**
     * Delete the file.
     *
     * @param file The file.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean deleteFile(final File file) {
        return com.blankj.utilcode.util.FileUtils.delete(file);
    }

    /**
     * Delete the file.
     *
     * @param srcFilePath The path of source file.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean deleteFileByPath(final String srcFilePath) {
        return com.blankj.utilcode.util.FileUtils.delete(srcFilePath);
    }

    /**
     * 判断文件夹是否为空
     *
     * @param dir 文件夹
     * @return {@code true}: 文件夹为空<br> {@code false}: 文件夹不为空
     */
    public static boolean isEmptyDir(final File dir) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(dir);
    }

    /**
     * 判断文件夹是否为空
     *
     * @param dirPath 文件夹的绝对路径
     * @return {@code true}: 文件夹为空<br> {@code false}: 文件夹不为空
     */
    public static boolean isEmptyDirByPath(final String dirPath) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(dirPath);
    }

    /**
     * 获取文件夹大小，并以MB为单位格式化
     *
     * @param dir 文件夹
     * @return 格式化后的大小，获取失败时返回 0.000MB
     */
    public static String formatDirSize(final File dir) {
        long size = com.blankj.utilcode.util.FileUtils.getLength(dir);

        // -1 is taken as a failed size lookup and reported as zero.
        if (size == -1) {
            return "0.000MB";
        }

        return formatMegabytes(size);
    }

    /**
     * 根据文件夹的绝对路径获取文件夹大小，并以MB为单位格式化
     *
     * @param dirPath 文件夹的绝对路径
     * @return 格式化后的大小，获取失败时返回 0.000MB
     */
    public static String formatDirSizeByPath(final String dirPath) {
        return formatDirSize(getFileByPath(dirPath));
    }

    /**
     * 将字节数格式化为MB，保留三位小数
     *
     * @param size 文件的大小
     * @return 文件大小
     */
    @SuppressLint("DefaultLocale")
    public static String formatMegabytes(final long size) {
        if (size < 0) {
            return "0.000MB";
        }
        // 1048576 = 1024 * 1024. doubleValue() drops trailing zeros, so 1572864 bytes gives
        // "1.5MB", not "1.500MB"; only the fallbacks print three decimals.
        return new BigDecimal(size / (1048576D)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue() + "MB";
    }

    /**
     * 根据文件的绝对路径获取文件
     *
     * @param filePath 文件的绝对路径
     * @return 文件
     */
    public static File getFileByPath(final String filePath) {
        // Null, empty and whitespace-only paths all yield null rather than a File.
        return isBlankString(filePath) ? null : new File(filePath);
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 文件的绝对路径
     * @return 是否存在
     */
    public static boolean isFileExists(final String filePath) {
        File file = getFileByPath(filePath);
        return file != null && file.exists();
    }

    /**
     * 获取文件大小
     *
     * @param file 文件
     * @return 文件大小
     */
    public static long getDirLength(final File file) {
        return com.blankj.utilcode.util.FileUtils.getLength(file);
    }

    /**
     * 获取文件大小
     *
     * @param filePath 全路径
     * @return 文件大小
     */
    public static long getFileLength(final String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileLength(filePath);
    }

    /**
     * 判断是否为暗色图片
     * @param filePath path of file.
     * @return whether the picture is darkness
     */
    public static boolean isDarkPicture(String filePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The decoder rounds inSampleSize down to a power of two, so this samples by 64: a
            // 4000x3000 photo decodes to about 62x46 pixels.
            options.inSampleSize = 80;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (width > 0 && height > 0) {
                    int alltone = 0;
                    for (int i = 0; i < width; ++i) {
                        for (int j = 0; j < height; ++j) {
                            int[] modelRGB = new int[3];
                            int pixel = bitmap.getPixel(i, j);
                            modelRGB[0] = Color.red(pixel);
                            modelRGB[1] = Color.green(pixel);
                            modelRGB[2] = Color.blue(pixel);
                            // Per-pixel brightness from 0 to 255, weighted by the Rec. 601 luma
                            // factors: white gives 255, and grey (50, 50, 50) gives 50.
                            alltone += (int) Math.sqrt(modelRGB[0] * modelRGB[0] * .299 + modelRGB[1] * modelRGB[1] * .587 + modelRGB[2] * modelRGB[2] * .114);
                        }
                    }

                    // Integer division of the summed brightness by the pixel count; an average
                    // below 55 counts as dark.
                    if ((alltone / width / height) < 55) {
                        return true;
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            // ignore
        } catch (Exception ex) {
            // ignore
        }

        // Decode failures, empty bitmaps and caught errors all report "not dark".
        return false;
    }

    /**
     * 判断图片是否为蓝调图片
     * @param filePath path of file.
     * @return whether the picture is blue.
     */
    public static boolean isBluePicture(String filePath) {
        Bitmap bitmap = null;

        int match = 0;

        try {
            bitmap = BitmapFactory.decodeFile(filePath);
            bitmap = ImageUtils.rotate(bitmap, -90, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (width > 0 && height > 0) {
                    for (int y = 0; y < height; ++y) {
                        // A row counts only when every pixel in it is clearly bluer than red.
                        boolean allBlue = true;
                        for (int x = 0; x < width; ++x) {
                            int pixel = bitmap.getPixel(x, y);
                            int red = Color.red(pixel);
                            int blue = Color.blue(pixel);

                            // A pixel counts as blue only when blue exceeds red by at least 30;
                            // green is not checked.
                            if ((blue - red) < 30) {
                                allBlue = false;
                                break;
                            }
                        }

                        if (allBlue) {
                            match++;
                        }

                        // Returns as soon as a fourth qualifying row is found; the finally block
                        // still runs.
                        if (match > 3) {
                            return true;
                        }
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            // ignore
        } catch (Exception ex) {
            // ignore
        } finally {
            // Recycled in finally so the bitmap is released on every exit path, including the
            // early return.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        return false;
    }

    /**
     * Uses Character.isWhitespace, so tabs and line breaks count as blank too.
     */
    private static boolean isBlankString(final String source) {
        if (source == null) {
            return true;
        } else {
            int length = source.length();

            for (int i = 0; i < length; ++i) {
                if (!Character.isWhitespace(source.charAt(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Read the bytes from file.
     *
     * @param file The file.
     * @return the bytes from file
     */
    public static byte[] readBytes(final File file) {
        return com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(file);
    }

    /**
     * Read the bytes from file.
     *
     * @param filePath The path of file.
     * @return the bytes from file
     */
    public static byte[] readBytesByPath(final String filePath) {
        return com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(filePath);
    }

    /**
     * Stores a given image on a device gallery
     *
     * @param mContext context used to register the image
     * @param bmp the image to store
     */
    public static void saveBitmapToGallery(Context mContext, Bitmap bmp) {
        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond use the same file.
        File file = FileUtils.getImageFileForUrl("/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }

        // Below API 29 the file is handed to the media scanner and the toast is shown right away;
        // from 29 the toast appears only when the gallery insert reports success.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(mContext, new String[] { file.toString() }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            new StringBuilder().append("Scanned ").append(path).append(":");
                            new StringBuilder().append("-> uri=").append(uri);
                        }
                    });

            ShortToast.showLongRes(com.torderio.xiaofu.AppResources.StringRes.saved_to_gallery);
        }else {
            boolean result = FileUtils.insertMediaToGallery(mContext, file.getAbsolutePath());
            if (result) {
                ShortToast.showLongRes(com.torderio.xiaofu.AppResources.StringRes.saved_to_gallery);
            }
        }
        
    }

    /**
     * Write the bytes to file.
     *
     * @param filePath The path of file.
     * @param bytes The bytes write to file.
     * @return return true if write succeed
     */
    public static boolean writeBytesToFile(final String filePath, final byte[] bytes) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(filePath, bytes);
    }

    /**
     * write input stream to file.
     *
     * @param filePath The path of file.
     * @param stream The input stream
     * @return return true if write succeed.
     */
    public static boolean writeStreamToFile(final String filePath,
                                            final InputStream stream) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromIS(filePath, stream);
    }
}
