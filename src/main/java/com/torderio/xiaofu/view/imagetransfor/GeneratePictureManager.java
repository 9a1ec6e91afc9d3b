/*
 * Renders share-poster pictures in two steps through one shared instance: generate runs the
 * model's startPrepare on the main thread, and the model's prepared calls draw once its content is
 * loaded. draw lays the view out off screen, paints it into a new bitmap, and gives the listener
 * the bitmap or the exception.
 */
package com.torderio.xiaofu.view.imagetransfor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Renders a GenerateModel's view off screen into a bitmap, for share posters.
 */
public class GeneratePictureManager {
    private static final GeneratePictureManager INSTANCE = new GeneratePictureManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static GeneratePictureManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts preparing the model on the main thread; the listener gets the bitmap, or the error
     * that stopped it.
     */
    public void generate(final GenerateModel model, final OnGenerateListener listener) {
        // Posting keeps startPrepare on the main thread whichever thread calls generate; an
        // exception it throws goes to the listener with a null bitmap.
        mainHandler.post(() -> {
            try {
                model.startPrepare(listener);
            } catch (Exception e) {
                listener.onGenerateFinished(e, null);
            }
        });
    }

    void draw(GenerateModel model, OnGenerateListener listener) {
        try {
            View view = model.getView();
            int width = model.mRootView.getWidth();
            // A root not yet laid out has width 0, so the view is then measured with unbounded
            // width instead of exactly the root's.
            int widthSpec = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // Math.max(1, ...) stops createBitmap throwing on a view measured at zero size.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                    Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            listener.onGenerateFinished(null, bitmap);
        } catch (Exception e) {
            listener.onGenerateFinished(e, null);
        }
    }

    public interface OnGenerateListener {
        void onGenerateFinished(Throwable throwable, Bitmap bitmap);
    }
}
