/*
 * Converts NV21 camera frames into RGB data. An NV21 frame is a full Y plane followed by
 * interleaved chroma pairs at quarter resolution. The static methods need no setup: one
 * round-trips the frame through JPEG compression, and the others compute pixels in Java loops. The
 * instance path uses a RenderScript YUV-to-RGB intrinsic made in the constructor, with allocations
 * built on first use and then reused. destroy releases the RenderScript context.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

import java.io.ByteArrayOutputStream;

public class YuvConverter {
    private RenderScript renderScript;
    private ScriptIntrinsicYuvToRGB yuvToRgbScript;

    // Caches
    private Type.Builder inputTypeBuilder;
    private Type.Builder outputTypeBuilder;
    /**
     * Sized from the first call's data length and dimensions, so later calls must pass frames of
     * the same size.
     */
    private Allocation inputAllocation;
    private Allocation outputAllocation;

    public YuvConverter(Context context) {
        renderScript = RenderScript.create(context);
        yuvToRgbScript = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
    }

    /**
     * NV21 转 RGBA 数组，每个像素 4 字节，顺序为 RGBA
     */
    public static byte[] nv21ToRgbBytes(byte[] nv21, int width, int height) {
        final int frameSize = width * height;
        byte[] rgba = new byte[frameSize * 4];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int y = (0xff & ((int) nv21[j * width + i]));
                // For pixel (i, j), the chroma pair starts at frameSize + (j/2)*width + i rounded
                // down to even. The first byte is used as u and the next as v. With width 4, pixel
                // (3, 2) reads offsets frameSize+6 and frameSize+7.
                int u = (0xff & ((int) nv21[frameSize + (j / 2) * width + i + (i % 2 == 0 ? 0 : -1)]));
                int v = (0xff & ((int) nv21[frameSize + (j / 2) * width + i + (i % 2 == 0 ? 0 : -1) + 1]));
                u = u - 128;
                v = v - 128;
                int r = y + u;
                int g = y - (int) (0.698001f * u +  0.337633f *v);
                int b =   y + v;
                // Each channel is clamped to 0..255 before storing; for example, y 250 with u 20
                // after the offset gives r 270, stored as 255.
                r = r < 0 ? 0 : (r > 255 ? 255 : r);
                g = g < 0 ? 0 : (g > 255 ? 255 : g);
                b = b < 0 ? 0 : (b > 255 ? 255 : b);

                rgba[j * width * 4 + i*4] = (byte) r;
                rgba[j * width * 4 + i * 4 + 1] = (byte) g;
                rgba[j * width * 4 + i * 4 + 2] = (byte) b;
                // Alpha is always fully opaque.
                rgba[j * width * 4 + i * 4 + 3] = (byte) 0xff;
            }
        }
        return rgba;
    }

    public static Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        return convertToBitmap(nv21, width, height, 1, 0);
    }

    /**
     * 经 JPEG 压缩转 Bitmap
     */
    public static Bitmap nv21ToJpegBitmap(byte[] nv21, int width, int height) {
        Bitmap bitmap = null;
        try {


            long start = System.currentTimeMillis();

            YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Compresses the whole frame at quality 50 and decodes it back, trading detail for a
            // simple path to a Bitmap.
            image.compressToJpeg(new Rect(0, 0, width, height), 50, stream);
            byte[] bytes = stream.toByteArray();


            Logger.logError("yuvImage:" +  (System.currentTimeMillis() - start));

            if (bytes != null && bytes.length != 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 is the format android.media.FaceDetector accepts.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

                Logger.logError("decodeByteArray:" +  (System.currentTimeMillis() - start));
                stream.close();
            } else {
                // Empty compression output returns null. Any exception is printed, and the method
                // then returns whatever bitmap was already decoded, or null.
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;

    }

    public static Bitmap nv21ToBitmapSwapped(byte[] nv21, int width, int height) {
        return convertToBitmap(nv21, width, height, 1, 0);
    }

    /**
     * uIndex and vIndex pick which byte of each chroma pair is used as u and which as v.
     * nv21ToBitmap and the swapped variant both pass 1,0.
     */
    private static Bitmap convertToBitmap(byte[] nv21, int width, int height, int uIndex, int vIndex) {
        int framesize = width * height;
        int[] rgb = new int[framesize];
        int uvp = framesize;
        for (int j = 0, yp = 0; j < height; j++) {
            for (int i = 0; i < width; i++, yp++) {
                int y = (255 & nv21[yp]);
                int u = (255 & nv21[uvp + uIndex]) - 128;
                int v = (255 & nv21[uvp + vIndex]) - 128;

                // Channels are computed in fixed point, clamped to 18 bits, and their top 8 bits
                // are shifted into place: r<<6, g>>2 and b>>10 each move bits 10 to 17. For
                // example, y 255 with zero chroma gives 303960, which clamps to 262143, so every
                // channel is 255 (white).
                int y1192 = 1192 * y;
                int r = (y1192 + 1634 * v);
                int g = (y1192 - 833 * v - 400 * u);
                int b = (y1192 + 2066 * u);

                r = r < 0 ? 0 : (r > 262143 ? 262143 : r);
                g = g < 0 ? 0 : (g > 262143 ? 262143 : g);
                b = b < 0 ? 0 : (b > 262143 ? 262143 : b);

                rgb[yp] = ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
                // 每两个像素共用一组 UV
                if ((yp & 1) == 1) {
                    // The pair advance follows yp parity, which matches column parity only when
                    // the width is even.
                    uvp += 2;
                }
            }
            // 偶数行结束后回到本行 UV 起点，供下一行复用
            if ((j & 1) == 0) {
                // With width 4, row 0 advances uvp by 4 and steps back 4, so row 1 reads the same
                // pairs; row 1 keeps its advance, so row 2 starts on the next chroma row.
                uvp -= width;
            }
        }
        return Bitmap.createBitmap(rgb, width, height, Bitmap.Config.RGB_565);
    }

    public void destroy() {
        // Free up RenderScript memory
        if (renderScript != null) {
            // After this the instance can no longer run convertWithRenderScript.
            renderScript.destroy();
        }
    }

    public Bitmap convertWithRenderScript(byte[] data, int width, int height) {
        // Reuse allocation objects if possible
        if (inputTypeBuilder == null) {
            // The input is a flat byte allocation sized to the NV21 buffer, which the intrinsic
            // reads as NV21; the output holds one RGBA_8888 element per pixel.
            inputTypeBuilder = new Type.Builder(renderScript, Element.U8(renderScript)).setX(data.length);
            inputAllocation = Allocation.createTyped(renderScript, inputTypeBuilder.create(), Allocation.USAGE_SCRIPT);

            outputTypeBuilder = new Type.Builder(renderScript, Element.RGBA_8888(renderScript)).setX(width).setY(height);
            outputAllocation = Allocation.createTyped(renderScript, outputTypeBuilder.create(), Allocation.USAGE_SCRIPT);
        }

        inputAllocation.copyFrom(data);
        yuvToRgbScript.setInput(inputAllocation);
        yuvToRgbScript.forEach(outputAllocation);

        // A new bitmap is created on each call; only the allocations are reused.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        outputAllocation.copyTo(bitmap);

        return bitmap;
    }
}
