/*
 * Turns captured image bytes into a fixed-size crop centred on a face. handleData decodes and
 * rotates the image, then detectionBitmap runs the landmark model through detectLandmarks and
 * reduces the first face's points to a bounding box with landmarksToRect. The cropWidth x
 * cropHeight window is centred on that box, or on the image when no face is found, then moved and
 * trimmed to stay inside the bitmap. Every constructor creates the FaceLandmarkManager once the
 * superclass is built, and destory releases it. offsetX and offsetY are rewritten on each
 * handleData call.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

import com.calsalio.landmarklib.Face;
import com.calsalio.landmarklib.FaceLandmarkManager;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class FaceLandmarkDetector extends FaceAbstractTakePhoto {

    /**
     * 截取尺寸
     */
    private int cropWidth = 1550;

    private int cropHeight =1940;
    /**
     * 截取偏移量
     */
    private int offsetX =0;
    /**
     * Together with offsetX, holds the top-left corner of the most recent crop; handleData
     * reassigns both.
     */
    private int offsetY =0;
    /**
     * When true, handleData saves the rotated image before it is cropped.
     */
    private boolean saveImage = false;

    private FaceLandmarkManager mFaceLandmarkManager = null;

    public FaceLandmarkDetector(Context context) {
        super(context);
        initLandmarkManager();
    }

    public FaceLandmarkDetector(Context context, boolean mirror, int rotationCorrection) {
        super(context, mirror, rotationCorrection);
        initLandmarkManager();
    }

    public FaceLandmarkDetector(Context context, boolean mirror, int rotationCorrection, float scale) {
        super(context, mirror, rotationCorrection, scale);
        initLandmarkManager();
    }

    public FaceLandmarkDetector(Context context, File outputDir, boolean mirror, int rotationCorrection) {
        super(context, outputDir, mirror, rotationCorrection);
        initLandmarkManager();
    }

    public FaceLandmarkDetector(Context context, File outputDir, boolean mirror, int rotationCorrection, float aspectRatio) {
        super(context, outputDir, mirror, rotationCorrection, aspectRatio);
        initLandmarkManager();
    }

    public FaceLandmarkDetector(Context context, File outputDir, boolean mirror, int rotationCorrection, float aspectRatio, int maxSize) {
        super(context, outputDir, mirror, rotationCorrection, aspectRatio, maxSize);
        initLandmarkManager();
    }

    /**
     * Copies the raw pixels in the bitmap's own format; the array length equals getByteCount.
     */
    private byte[] toPixelBytes(Bitmap bitmap) {
        byte buffer[] = new byte[bitmap.getByteCount()];
        bitmap.copyPixelsToBuffer(ByteBuffer.wrap(buffer));
        return buffer;
    }

    /**
     * Releases the landmark manager and nulls it, so a second call skips the release.
     * detectLandmarks needs the manager, so detection must not run after this.
     */
    @Override
    public void destory() {
        super.destory();
        if (mFaceLandmarkManager != null) {
            Logger.logDebug(" mFaceLandmarkManager.release()");
            mFaceLandmarkManager.release();
            mFaceLandmarkManager = null;
        }
    }

    @Override
    protected synchronized List<Rect> detectionBitmap(Bitmap bitmap) {
        ArrayList<Rect> results = new ArrayList<>();
        ArrayList out = detectLandmarks(bitmap);
        Rect rect = landmarksToRect(out);
        if (rect != null) {
            results.add(rect);
        }
        return results;
    }

    /**
     * Returns only the first face's landmarks, as a flat list of ints x0,y0,x1,y1 and so on; an
     * empty list means no face was found. bpp tells getFace the pixel size: 4 for ARGB_8888, 1 for
     * ALPHA_8, and 2 for any other config, such as RGB_565.
     */
    public ArrayList detectLandmarks(Bitmap faceBitmap) {
        Bitmap.Config faceBitmapConfig = faceBitmap.getConfig();
        int bpp = 0;
        if (faceBitmapConfig == Bitmap.Config.ARGB_8888) {
            bpp = 4;
        } else if (faceBitmapConfig == Bitmap.Config.ALPHA_8) {
            bpp = 1;
        } else {
            bpp = 2;
        }
        byte[] w_pixels = toPixelBytes(faceBitmap);
        Face results[] = mFaceLandmarkManager.getFace(w_pixels, faceBitmap.getWidth(), faceBitmap.getHeight(), bpp);
        ArrayList out = new ArrayList();
        if (results != null && results.length > 0) {
            for (int i = 0; i < results[0].landmarks.length; i++) {
                // The cast truncates each coordinate toward zero.
                out.add((int) results[0].landmarks[i]);
            }
        }
        return out;
    }


    /**
     * Gives the offset that centres the target inside the source, so (2000 - 1550) / 2 = 225. The
     * result is negative when the target is larger.
     */
    public int computeOffsetX(int sourceBitmapWidth, int targetWidth) {
        return (sourceBitmapWidth - targetWidth) / 2;
    }

    public int computeOffsetY(int sourceBitmapHeight, int targetHeight) {
        return (sourceBitmapHeight - targetHeight) / 2;
    }

    /**
     * Pairs the flat list into points and returns their bounding box, so [10,20,30,5] gives
     * Rect(10,5,30,20). A trailing odd value is ignored, and a one-element list yields
     * Rect(0,0,0,0). A null or empty list gives null.
     */
    public Rect landmarksToRect(ArrayList landmarks) {
        if (landmarks != null && landmarks.size() > 0) {
            int len = landmarks.size();
            float temp[] = new float[len];
            for (int i = 0; i < landmarks.size(); i++) {
                int value = (int) landmarks.get(i);
                temp[i] = value;
            }
            ArrayList<PointF> result = new ArrayList<>();
            for (int i = 0; i < len / 2; i++) {
                float x = temp[i * 2];
                float y = temp[i * 2 + 1];
                result.add(new PointF(x, y));
            }
            float minX = 0.0f;
            float minY = 0.0f;
            float maxX = 0.0f;
            float maxY = 0.0f;
            for (int i = 0; i < result.size(); i++) {
                PointF pointF = result.get(i);
                if (i == 0) {
                    minX = pointF.x;
                    minY = pointF.y;
                    maxX = pointF.x;
                    maxY = pointF.y;
                } else {
                    if (pointF.x < minX) {
                        minX = pointF.x;
                    }
                    if (pointF.x > maxX) {
                        maxX = pointF.x;
                    }
                    if (pointF.y < minY) {
                        minY = pointF.y;
                    }
                    if (pointF.y > maxY) {
                        maxY = pointF.y;
                    }
                }
            }
            return new Rect((int) minX, (int) minY, (int) maxX, (int) maxY);
        }
        return null;
    }

    @Override
    protected Bitmap handleData(byte[] data, boolean mirrorImage, int rotationCorrection, float scale, Bitmap.Config outConfig) {

        BitmapFactory.Options options=new BitmapFactory.Options();
        //只加载图片的尺寸
        options.inJustDecodeBounds=true;
        options.inPreferredConfig= Bitmap.Config.ARGB_8888;
        // This first pass reads only the dimensions, which are just logged; the second decode
        // below returns the pixels.
        BitmapFactory.decodeByteArray(data, 0, data.length,options);

        int w=options.outWidth;
        int h=options.outHeight;
        options.inJustDecodeBounds=false;
        Logger.logError("data :"+w +"X"+h);

        Matrix matrix = new Matrix();
        matrix.postRotate(rotationCorrection);

        Bitmap mBitmap  = BitmapFactory.decodeByteArray(data, 0, data.length,options);
        // Rotation by rotationCorrection uses filtering. The decoded copy is recycled only if
        // createBitmap returned a different object, since createBitmap can return its source.
        Bitmap bitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        if(bitmap!=mBitmap && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }

        if (saveImage) {
            savePicture(bitmap, getOutputFile(mContext,"FaceImage", "org_pic.jpg"), 10240);
        }
        List<Rect> rects = detectionBitmap(bitmap);
        Rect finalRect = new Rect(0, 0, cropWidth, cropHeight);
        //检测到人脸
        if (rects != null && rects.size() > 0) {
            Rect rect=rects.get(0);
            Logger.logError("========== rect : "+rect);
            // finalRect still sits at the origin, so its centre is half the crop size, and
            // subtracting it puts the crop's centre on the face. A face centre of (1200,1500) with
            // a 1550x1940 crop gives offsets of (425,530).
            offsetX =rect.centerX()-finalRect.centerX();
            offsetY= rect.centerY()-finalRect.centerY();
        }else{
            offsetX =  computeOffsetX(bitmap.getWidth(), cropWidth);
            offsetY =computeOffsetY(bitmap.getHeight(), cropHeight);
        }

        // Clamps the offsets to the range 0 to (bitmap size - crop size); the upper clamp applies
        // only when the bitmap is larger than the crop.
        if (offsetX < 0) {
            offsetX = 0;
        }

        if (offsetY < 0) {
            offsetY = 0;
        }

        if (bitmap.getWidth()-cropWidth > 0) {
            if (offsetX > (bitmap.getWidth()-cropWidth)) {
                offsetX = bitmap.getWidth()-cropWidth;
            }
        }


        if (bitmap.getHeight()-cropHeight > 0) {
            if (offsetY > (bitmap.getHeight()-cropHeight)) {
                offsetY = bitmap.getHeight()-cropHeight;
            }
        }

        finalRect.offset(offsetX, offsetY);
        Logger.logError("========== cropRect : "+finalRect);

        // When the bitmap is smaller than the crop, the right or bottom edge is cut back, so the
        // result can be smaller than cropWidth x cropHeight. A width of 1000 with offsetX 125
        // leaves a crop 875 pixels wide.
        if (finalRect.right > bitmap.getWidth()) {
            finalRect.right = bitmap.getWidth();
        }

        if (finalRect.bottom > bitmap.getHeight()) {
            finalRect.bottom = bitmap.getHeight();
        }

        Bitmap cropImag = Bitmap.createBitmap(bitmap, finalRect.left, finalRect.top, finalRect.width(), finalRect.height());
        // The rotated bitmap is recycled only when the crop is a separate object.
        if(cropImag!=bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return cropImag;
    }


    /**
     * Uses mContext from the superclass, so it runs after super(...) in each constructor.
     */
    protected void initLandmarkManager() {
        Logger.logDebug("mFaceLandmarkManager init()");
        mFaceLandmarkManager = new FaceLandmarkManager();
        /*
         * 加载人脸特征点识别库
		 */
        mFaceLandmarkManager.initDetector(mContext, 0, 0);
    }

    public void setSaveImage(boolean saveImage) {
        this.saveImage = saveImage;
    }

    /**
     * Takes effect on the next handleData call.
     */
    public void setCropSize(int imageWidth, int imageHeight) {
        cropWidth = imageWidth;
        cropHeight = imageHeight;
    }


}
