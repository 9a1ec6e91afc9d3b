package com.torderio.xiaofu.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * The image-loading calls under the names the lists and dialogs use; each one hands on to the
 * matching GlideUtil load. An int argument is the error and placeholder image, a boolean picks
 * fit-center over center-crop.
 */
public class ImageLoader {

    public static void load(Context c, ImageView imgView, Object url) {
        GlideUtil.load(c, imgView, url);
    }

    public static void load(Context c, ImageView imgView, Object url, int errorplace) {
        GlideUtil.loadWithErrorPlaceholder(c, imgView, url, errorplace);
    }

    public static void load(Context c, ImageView imgView, Object url, int errorplace, boolean fitCenter) {
        GlideUtil.loadFitCenterWithError(c, imgView, url, errorplace, fitCenter);
    }

    public static void loadImage(Context c, ImageView imgView, Object url) {
        load(c, imgView, url);
    }

    public static void loadImage(Context c, ImageView imgView, Object url, int errorplace) {
        load(c, imgView, url, errorplace);
    }

    public static void loadImage(Context c, ImageView imgView, Object url, int errorplace, boolean fitCenter) {
        load(c, imgView, url, errorplace, fitCenter);
    }

    public static void display(Context c, ImageView imgView, Object url) {
        load(c, imgView, url);
    }

    public static void display(Context c, ImageView imgView, Object url, int errorplace) {
        load(c, imgView, url, errorplace);
    }

    public static void display(Context c, ImageView imgView, Object url, int errorplace, boolean fitCenter) {
        load(c, imgView, url, errorplace, fitCenter);
    }

    public static void displayImage(Context c, ImageView imgView, Object url) {
        load(c, imgView, url);
    }

    public static void displaySkuImage(Context c, ImageView imgView, Object url) {
        load(c, imgView, url);
    }

    public static void loadImageWithPlaceholder(Context c, ImageView imgView, Object url, int errorplace) {
        load(c, imgView, url, errorplace);
    }

    public static void loadImageWithOption(Context c, ImageView imgView, Object url, int errorplace, boolean fitCenter) {
        load(c, imgView, url, errorplace, fitCenter);
    }

    public static void loadImageWithSize(Context c, ImageView imgView, Object url, int width, int height) {
        GlideUtil.loadSized(c, imgView, url, width, height);
    }

    public static void loadWithListener(Context c, ImageView imgView, Object url, int errorplace, RequestListener requestListener) {
        GlideUtil.loadWithErrorAndListener(c, imgView, url, errorplace, requestListener);
    }

    public static RequestOptions buildOptions(boolean cacheable, int width, int height, int errorplace, int placeholderplace, boolean fitCenter) {
        return GlideUtil.buildRequestOptions(cacheable, width, height, errorplace, placeholderplace, fitCenter);
    }

    public static RequestOptions buildRequestOptions(boolean cacheable, int width, int height, int errorplace, int placeholderplace, boolean fitCenter) {
        return GlideUtil.buildRequestOptions(cacheable, width, height, errorplace, placeholderplace, fitCenter);
    }
}
