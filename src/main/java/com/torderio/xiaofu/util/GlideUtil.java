/*
 * Loads images into ImageViews with Glide. Most public overloads fill in defaults and end in
 * loadInternal, with options from buildRequestOptions, which keeps source data on disk when
 * cacheable and uses a drawable placeholder. loadSimple and its siblings go through
 * loadWithOptions instead, which never disk-caches and uses a color placeholder. loadGif plays a
 * GIF once. Every load path trims string URLs and returns without loading when the context is null
 * or a destroyed activity; getCachePath and AccessTokenGlideUrl derive a hashed file path and a
 * token-bearing URL.
 */
package com.torderio.xiaofu.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.LoginBean;

import java.security.MessageDigest;

public class GlideUtil {
    private static final String TAG = "GlideUtil";

    /**
     * Builds the path from the SHA-256 of the URL's bytes in the platform default charset: storage
     * root + "TordeRio/image/" + 64 hex characters + ".0". Any exception, including one from a
     * null url, is swallowed and yields null.
     */
    public static String getCachePath(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(url.getBytes());
            String fileName = StorageUtils.getStorageRoot() + "TordeRio/image/" +
                    com.bumptech.glide.util.Util.sha256BytesToHex(digest.digest()) + ".0";
            return fileName;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A null context counts as not alive. Any other context is cast to Activity, so callers must
     * pass an Activity; any other Context type throws ClassCastException.
     */
    private static boolean isActivityAlive(Context context) {

        if(null == context){
            return false;
        }
        return !((Activity) context).isDestroyed();
    }

   
    public static void loadGif(Context c, ImageView imgView, Object url) {

        if (url instanceof String) {
            url = ((String) url).trim();
        }

        // GIFs are never stored on disk but may come from the memory cache. The same color shows
        // while loading and on failure.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(AppResources.ColorRes.imagePlaceholder)
                .error(AppResources.ColorRes.imagePlaceholder)
                .skipMemoryCache(false);

        if (!isActivityAlive(c)) {
            return;
        }


        Glide.with(c)
                .asGif()
                .apply(options)
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A loop count of 1 makes the GIF play once and stop. Returning false lets
                        // Glide still put the drawable into the view.
                        resource.setLoopCount(1);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error color.
                        return false;
                    }
                })
                .into(imgView);

    }

    /**
     * Keeps the raw url. The current access token is read from LoginBean on every toStringUrl() call and
     * appended after "?", so the url must not already hold a query string.
     */
    public static class AccessTokenGlideUrl extends GlideUrl {

        public AccessTokenGlideUrl(String url) {
            super(url);
            this.url = url;
        }

        String url;

        @Override
        public String toStringUrl() {
            return url.concat("?access_token=").concat(LoginBean.get().access_token);
        }
    }

    /**
     * Width and height of 0 mean no size override, -1 selects the default drawable for both error
     * and placeholder, and false gives centerCrop. The request keeps source data on disk.
     */
    public static void load(Context c, ImageView imgView, Object url) {
        loadFitCenter(c, imgView, url, 0, 0, -1, false);
    }

    public static void loadWithErrorPlaceholder(Context c, ImageView imgView, Object url, int errorplace) {
        loadFitCenter(c, imgView, url, 0, 0, errorplace, false);
    }


    public static void loadWithSize(Context c, ImageView imgView, Object url, int width, int height, int errorplace) {
        loadFitCenter(c, imgView, url, width, height, errorplace, false);
    }

    public static void loadFitCenter(Context c, ImageView imgView, Object url, int width, int height, int errorplace, boolean fitCenter) {
        loadWithListener(c, imgView, url, width, height, errorplace, fitCenter, null);
    }

    /**
     * Also the path for the listener-less overloads. errorplace fills both the error and the
     * placeholder slot, caching is on, and a null listener is allowed.
     */
    public static void loadWithListener(Context c, ImageView imgView, Object url, int width, int height, int errorplace, boolean fitCenter, RequestListener requestListener) {
        loadInternal(c, imgView, url, requestListener,
                buildRequestOptions(true, width, height, errorplace, errorplace, fitCenter));
    }

    /**
     * Unlike the other overloads, the caller chooses caching, and both error and placeholder use
     * the default drawable.
     */
    public static void loadCacheable(Context c, ImageView imgView, Object url, int width, int height, boolean cacheable, RequestListener listener) {
        loadInternal(c, imgView, url, listener, buildRequestOptions(cacheable, width, height, -1, -1, false));
    }

    public static void loadWithErrorAndListener(Context c, ImageView imgView, Object url, int errorplace, RequestListener requestListener) {
        loadWithListener(c, imgView, url, 0, 0, errorplace, false, requestListener);
    }

    public static void loadFitCenterWithError(Context c, ImageView imgView, Object url, int errorplace, boolean fitCenter) {
        loadFitCenter(c, imgView, url, 0, 0, errorplace, fitCenter);
    }

    public static void loadWithListenerOnly(Context c, ImageView imgView, Object url, RequestListener requestListener) {
        loadWithListener(c, imgView, url, 0, 0, -1, false, requestListener);
    }

    /**
     * Shared end point of the buildRequestOptions overloads. The listener is attached only when it
     * is non-null. The activity check runs after trimming and before any Glide call, so a
     * destroyed activity gets no request.
     */
    private static void loadInternal(Context c, ImageView imgView, Object url, RequestListener requestListener, RequestOptions requestOptions) {
        if (url instanceof String) {
            url = ((String) url).trim();
        }


        if (!isActivityAlive(c)) {
            return;
        }

        if (requestListener != null) {
            Glide.with(c)
                    .load(url)
                    .apply(requestOptions)
                    .listener(requestListener)
                    .into(imgView);
        } else {
            Glide.with(c)
                    .load(url)
                    .apply(requestOptions)
                    .into(imgView);
        }

    }

    /**
     * simple
     */
    public static void loadSimple(Context c, ImageView imgView, Object url) {
        loadWithOptions(c, imgView, url, 0, 0, false, false);
    }

    public static void loadSized(Context c, ImageView imgView, Object url, int width, int height) {
        loadWithOptions(c, imgView, url, width, height, false, false);
    }

    public static void loadSkipCache(Context c, ImageView imgView, Object url, int width, int height, boolean skipMemory) {
        loadWithOptions(c, imgView, url, width, height, skipMemory, false);
    }

    /**
     * Differs from buildRequestOptions: disk caching is always off, the memory cache is skipped
     * only when skipMemory is true, and a color rather than a drawable fills placeholder and
     * error.
     */
    public static void loadWithOptions(Context c, ImageView imgView, Object url, int width, int height, boolean skipMemory, boolean fitCenter) {
        if (url instanceof String) {
            url = ((String) url).trim();
        }


        RequestOptions options = new RequestOptions();
        // The returned values are ignored because these calls change the new RequestOptions in
        // place.
        options.diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(AppResources.ColorRes.imagePlaceholder)
                .error(AppResources.ColorRes.imagePlaceholder)
                .skipMemoryCache(skipMemory);


        // Both sizes must be positive to override; e.g. 200 by 0 keeps Glide's view-based size.
        if (width > 0 && height > 0) {
            options.override(width, height);
        }
        if (fitCenter) {
            options.fitCenter();
        } else {
            options.centerCrop();
        }

        if (!isActivityAlive(c)) {
            return;
        }
        Glide.with(c)
                .load(url)
                .apply(options)
                .into(imgView);
    }

    public static void loadWithFitCenter(Context c, ImageView imgView, Object url, boolean fitCenter) {
        loadWithOptions(c, imgView, url, 0, 0, false, fitCenter);
    }

    /**
     * Maps arguments to options. cacheable picks DATA (source bytes kept on disk) or NONE. A size
     * override needs both dimensions above 0. A -1 in errorplace or placeholderplace means the
     * default drawable; e.g. errorplace 7 with placeholderplace -1 gives error 7 and the default
     * placeholder. The lint suppression covers the discarded return values, since the same object
     * is changed in place.
     */
    @SuppressLint("CheckResult")
    public static RequestOptions buildRequestOptions(boolean cacheable, int width, int height, int errorplace, int placeholderplace,
                                              boolean fitCenter) {
        RequestOptions options = new RequestOptions();
        if (cacheable) {
            options.diskCacheStrategy(DiskCacheStrategy.DATA);
        } else {
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (width > 0 && height > 0) {
            options.override(width, height);
        }
        if(errorplace != -1){
            options.error(errorplace);
        }else{
            options.error(AppResources.DrawableRes.defaultImage);
        }

        if(placeholderplace != -1){
            options.placeholder(placeholderplace);
        }else{
            options.placeholder(AppResources.DrawableRes.defaultImage);
        }

        // fitCenter shows the whole image; otherwise centerCrop fills the view and crops the
        // overflow.
        if (fitCenter) {
            options.fitCenter();
        } else {
            options.centerCrop();
        }
        return options;
    }



}
