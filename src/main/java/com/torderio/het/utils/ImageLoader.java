/*
 * Loads a URI into a Fresco SimpleDraweeView. The request is decoded at a size given in dp and
 * converted to pixels through DisplayUtils. One variant attaches a do-nothing listener, the other
 * a caller-supplied listener. Both reuse the view's existing controller.
 */
package com.torderio.het.utils;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * @descption 图片加载
 */
public class ImageLoader {

    private static final int maxMemory = (int) Runtime.getRuntime().maxMemory();
    /**
     * A quarter of the heap limit, computed once when the class is loaded.
     */
    private static final int cacheSize = maxMemory / 4;

    /**
     * 加载图片
     */
    public static void loadImage(Context context, Uri uri, SimpleDraweeView v, int dpWidthOfV, int dpHeightOfV) {
        // ResizeOptions lets Fresco decode a downscaled bitmap near the view's pixel size instead
        // of the full image; e.g. 100dp at density 3 asks for about 300px.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(DisplayUtils.dpToPx(context, dpWidthOfV), DisplayUtils.dpToPx(context, dpHeightOfV)))
                .build();
        DraweeController controller = Fresco
                .newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(v.getController())
                .setControllerListener(new BaseControllerListener<>()).build();
        v.setController(controller);
    }

    /**
     * 加载图片（监听加载成功还是失败）
     */
    public static void loadImageWithListener(Context context, ControllerListener controllerListener, Uri uri, SimpleDraweeView v, int dpWidthOfV, int dpHeightOfV) {
        // Same request as loadImage; only the listener differs, so the caller can learn about
        // success or failure.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(DisplayUtils.dpToPx(context, dpWidthOfV), DisplayUtils.dpToPx(context, dpHeightOfV)))
                .build();
        DraweeController controller = Fresco
                .newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(v.getController())
                .setControllerListener(controllerListener).build();
        v.setController(controller);
    }


}
