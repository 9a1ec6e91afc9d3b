/*
 * Bitmap helpers that crop to aligned or rectangular regions, rotate, decode a file, and convert
 * pixels to a 3-byte-per-pixel array or to NV21 (a Y plane followed by interleaved V,U bytes). The
 * aligned crops build an origin-anchored rectangle for cropBitmap, so trimming removes only
 * right-hand columns and the bottom row. toNv21 reads ARGB ints through getPixels and passes them
 * to argbToNv21. No helper recycles the bitmap it is given.
 */
package com.calsalio.face.detection.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.nio.ByteBuffer;

@Internal
public class BitmapUtils {
    /**
     * Clears the two low bits of the width to round it down to a multiple of 4, so 1081 becomes
     * 1080, and keeps the height. Returns null when the width is under 4, and the same object when
     * the width is already aligned.
     */
    public static Bitmap cropToMultipleOf4(Bitmap src) {
        if (src == null || src.getWidth() < 4) {
            return null;
        }
        int w = src.getWidth(), h = src.getHeight(), flag = 0;
        if ((src.getWidth() & ALIGN_MASK) != 0) {
            w &= ~ALIGN_MASK;
            flag |= ROUND_FLAG;
        }

        if (flag != 0) {
            return cropBitmap(src, new Rect(0, 0, w, h));
        } else {
            return src;
        }
    }

    /**
     * Also drops the last row when the height is odd, so 1081x721 gives 1080x720. Needs a width of
     * at least 4 and a height of at least 2, else returns null.
     */
    public static Bitmap cropToEvenSize(Bitmap src) {
        if (src == null || src.getWidth() < 4 || src.getHeight() < 2) {
            return null;
        }
        int w = src.getWidth(), h = src.getHeight(), flag = 0;
        if ((src.getWidth() & ALIGN_MASK) != 0) {
            w &= ~ALIGN_MASK;
            flag |= ROUND_FLAG;
        }
        if ((src.getHeight() & ROUND_FLAG) != 0) {
            h -= ROUND_FLAG;
            flag |= ROUND_FLAG;
        }

        if (flag != 0) {
            return cropBitmap(src, new Rect(0, 0, w, h));
        } else {
            return src;
        }
    }

    /**
     * Treats the copied buffer as 4 bytes per pixel and keeps the first three in reverse order,
     * dropping the fourth, so [a,b,c,d] becomes [c,b,a].
     */
    public static byte[] toRgbBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] bytes = buffer.array();
        byte[] rgb = new byte[bytes.length / 4 * 3];
        for (int i = 0; i < bytes.length / 4; i++) {
            rgb[i * 3] = bytes[i * 4 + 2];
            rgb[i * 3 + 1] = bytes[i * 4 + 1];
            rgb[i * 3 + 2] = bytes[i * 4 + 0];
        }
        return rgb;
    }

    /**
     * Reads only the top-left width x height area, using width as the stride, and returns null if
     * the bitmap is smaller in either dimension.
     */
    public static byte[] toNv21(Bitmap bitmap, int width, int height) {
        if (bitmap == null || bitmap.getWidth() < width || bitmap.getHeight() < height) {
            return null;
        }
        int[] data = new int[width * height];
        bitmap.getPixels(data, 0, width, 0, 0, width, height);
        return argbToNv21(data, width, height);
    }

    public static Bitmap rotate(Bitmap src, float degree) {
        if (src == null) {
            return null;
        }
        // create new matrix object
        Matrix matrix = new Matrix();

        // setup rotation degree
        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
    }

    public static Bitmap cropBitmap(Bitmap src, Rect rect) {
        if (src == null || rect == null || rect.isEmpty() || src.getWidth() < rect.right
                || src.getHeight() < rect.bottom) {
            return null;
        }
        return Bitmap.createBitmap(src, rect.left, rect.top, rect.width(), rect.height(), null, false);
    }

    /**
     * Writes one Y byte per pixel into the first width*height bytes, then one V,U pair per 2x2
     * block after them. A 4x2 input gives 8 Y bytes plus 4 chroma bytes, which is the 12 bytes
     * allocated.
     */
    private static byte[] argbToNv21(int[] bufSrc, int nSrcWidth, int nSrcHeight) {
        final int nYuvSize = nSrcWidth * nSrcHeight * 3 / 2;
        byte[] bufDst = new byte[nYuvSize];

        int nIndexV = nSrcWidth * nSrcHeight;
        int nIndexU = nIndexV + 1;

        int c = 0;
        for (int h = 0; h < nSrcHeight; h++) {
            for (int w = 0; w < nSrcWidth; w++) {
                int argb = bufSrc[c++];
                int r = ((argb & 0x00ff0000) >> 16);
                int g = ((argb & 0x0000ff00) >> 8);
                int b = ((argb & 0x000000ff) >> 0);

                // Fixed-point conversion: the coefficients are scaled by 256, the +128 rounds
                // before the >>8 shift, and the offsets are added after it. Each result is clamped
                // to 0..255 before the byte cast.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                int yIndex = (h * nSrcWidth + w);
                if (y < 0)
                    y = 0;
                else if (y > 255) y = 255;
                bufDst[yIndex] = (byte) y;

                //每个像素都有Y,只有偶数行偶数列有UV
                if (h % 2 == 0 && (c - 1) % 2 == 0) {
                    if (nIndexV < nYuvSize - 1) {
                        if (v < 0)
                            v = 0;
                        else if (v > 255) v = 255;
                        bufDst[nIndexV] = (byte) v;
                        nIndexV += 2;
                            if (u < 0)
                                u = 0;
                            else if (u > 255) u = 255;
                            bufDst[nIndexU] = (byte) u;
                            nIndexU += 2;
                    }
                }
            }
        }
        return bufDst;
    }

    /**
     * RGB_565 stores 2 bytes per pixel with no alpha. Returns null when decoding fails or the
     * decoded size is empty.
     */
    public static Bitmap decodeBitmapFile(String path) { // 传入要读取的jpg的文件名，返回Bitmap
        long start = System.currentTimeMillis();

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        if (width < 1 || height < 1) {
            return null;
        }

        return bitmap;
    }

    private static final int ALIGN_MASK = 3;
    private static final int ROUND_FLAG = 1;
}
