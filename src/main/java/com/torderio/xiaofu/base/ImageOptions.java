/*
 * Narrows the return type of Glide request option setters to ImageOptions, so a chain of calls
 * keeps this type and its own overrides. Each static factory builds a new instance and hands its
 * argument to one setter. Each sharedOptions method instead builds one instance on its first call,
 * stores it in a static field and returns that stored object afterwards. Every instance override
 * forwards to the parent method of the same name and casts the result. The cast holds because
 * Glide setters hand back either the receiver or a clone of it, and cloning keeps the runtime
 * class.
 */
package com.torderio.xiaofu.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose overrides return this type, so chained calls keep it.
 * The shared instances are created lazily and locked after their first use.
 */
public final class ImageOptions extends RequestOptions implements Cloneable {

    /**
     * Builds a fresh instance and forwards the drawable, which may be null, to E0. The result is
     * never one of the cached shared instances.
     */
    @NonNull
    @CheckResult
    public static ImageOptions withFallbackDrawable(@Nullable Drawable fallback) {
        return new ImageOptions().E0(fallback);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        // The bitmap transformation is passed to Q0 unchanged, and whatever that override returns
        // is returned here.
        return new ImageOptions().Q0(transformation);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPriority(@NonNull Priority priority) {
        // A new instance per call, so setting a priority here never touches options held by other
        // callers.
        return new ImageOptions().priority(priority);
    }

    /**
     * Holds the instance built by sharedOptionsM; it stays null until that method is first called.
     */
    private static ImageOptions cachedOptionsM;

    @NonNull
    @CheckResult
    public static ImageOptions sharedOptionsM() {
        // The first call runs m and then l on a new instance and stores the result. Later calls
        // skip this block and return that same object, so every caller shares one instance;
        // clone() gives a private copy to change.
        if (cachedOptionsM == null) {
            cachedOptionsM = new ImageOptions().m().l();
        }
        return cachedOptionsM;
    }

    /**
     * Filled on the first call of sharedOptionsN and returned as is afterwards.
     */
    private static ImageOptions cachedOptionsN;

    @NonNull
    @CheckResult
    public static ImageOptions sharedOptionsN() {
        // Same lazy pattern as sharedOptionsM, but with n applied before l.
        if (cachedOptionsN == null) {
            cachedOptionsN = new ImageOptions().n().l();
        }
        return cachedOptionsN;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withSignature(@NonNull Key signature) {

        // Glide mixes the signature key into its cache keys, so passing a different key makes a
        // load miss entries stored under the old one.
        return new ImageOptions().signature(signature);
    }

    /**
     * Cache for sharedOptionsO, null until its first call.
     */
    private static ImageOptions cachedOptionsO;

    @NonNull
    @CheckResult
    public static ImageOptions sharedOptionsO() {
        // Built once with o and then l; every later call returns this stored object.
        if (cachedOptionsO == null) {
            cachedOptionsO = new ImageOptions().o().l();
        }
        return cachedOptionsO;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withSizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Glide scales the target size by this factor and rejects values outside 0 to 1. For
        // example, 0.5 on a 200x100 target asks for 100x50.
        return new ImageOptions().sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withSkipMemoryCache(boolean skipMemoryCache) {
        // The flag goes to N0 unchanged, on a new instance.
        return new ImageOptions().N0(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withResourceClass(@NonNull Class<?> resourceClass) {
        // The class tells Glide which resource type the request must decode to, such as
        // Bitmap.class.
        return new ImageOptions().decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDecodeIndex(@IntRange(from = 0) int decodeIndex) {
        // Annotated as non-negative, but no range check is made here before P0 receives it.
        return new ImageOptions().P0(decodeIndex);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses which of the source data and the decoded resource Glide writes to its disk
        // cache.
        return new ImageOptions().diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        // Decides how a decoded image is scaled down to fit the requested size.
        return new ImageOptions().downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
        // Compression format Glide uses when it encodes a bitmap, for example when writing it to
        // the disk cache.
        return new ImageOptions().encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withQuality(@IntRange(from = 0, to = 100) int quality) {
        // The 0 to 100 value is passed to x without a range check here.
        return new ImageOptions().x(quality);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholderId(@IdRes int placeholderId) {
        // @IdRes only marks the expected kind of int for lint; y receives the plain value.
        return new ImageOptions().y(placeholderId);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withErrorDrawable(@Nullable Drawable errorDrawable) {
        return new ImageOptions().z(errorDrawable);
    }

    /**
     * Cache for sharedOptionsC.
     */
    private static ImageOptions cachedOptionsC;

    @NonNull
    @CheckResult
    public static ImageOptions sharedOptionsC() {
        if (cachedOptionsC == null) {
            // Built once with C and then l, then shared by all callers.
            cachedOptionsC = new ImageOptions().C().l();
        }
        return cachedOptionsC;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDecodeFormat(@NonNull DecodeFormat format) {
        // Picks the bitmap configuration Glide prefers when decoding. For example, PREFER_RGB_565
        // uses 2 bytes per pixel where ARGB_8888 uses 4.
        return new ImageOptions().format(format);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withFrameTime(@IntRange(from = 0) long frameTimeMicros) {
        // Time in microseconds of the video frame to extract, so 2 seconds is 2_000_000.
        return new ImageOptions().frame(frameTimeMicros);
    }

    /**
     * Cache for sharedOptionsT.
     */
    private static ImageOptions cachedOptionsT;

    @NonNull
    @CheckResult
    public static ImageOptions sharedOptionsT() {
        if (cachedOptionsT == null) {
            // Built once with t and then l.
            cachedOptionsT = new ImageOptions().t().l();
        }
        return cachedOptionsT;
    }

    /**
     * Cache for sharedOptionsU.
     */
    private static ImageOptions cachedOptionsU;

    @NonNull
    @CheckResult
    public static ImageOptions sharedOptionsU() {
        if (cachedOptionsU == null) {
            // Built once with u and then l.
            cachedOptionsU = new ImageOptions().u().l();
        }
        return cachedOptionsU;
    }

    @NonNull
    @CheckResult
    public static <T> ImageOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        // The type parameter ties the value to its option, so an Option<Integer> only accepts an
        // Integer.
        return new ImageOptions().set(option, value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withOverrideSize(int overrideSize) {
        // Passes a single int to B0, unlike withOverrideDimensions, which passes width and height
        // separately.
        return new ImageOptions().B0(overrideSize);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withOverrideDimensions(int width, int height) {
        // Asks Glide to load at this size instead of the target view's size. For example, 300 and
        // 200 decode for a 300x200 box.
        return new ImageOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withErrorId(@IdRes int errorId) {
        // The error id is handed to D0 on a new instance.
        return new ImageOptions().D0(errorId);
    }

    @NonNull
    @Override
    public ImageOptions l() {
        return (ImageOptions) super.l();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions priority(@NonNull Priority priority) {
        // The cast keeps the chain typed as ImageOptions, so a call such as
        // priority(p).signature(k) resolves to the overrides in this class rather than the
        // parent's.
        return (ImageOptions) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions m() {
        return (ImageOptions) super.m();
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> ImageOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Y must match the option's own type parameter, exactly as in the static withOption.
        return (ImageOptions) super.set(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions n() {
        return (ImageOptions) super.n();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions signature(@NonNull Key signature) {
        // Returns the receiver or its clone, cast back to this type.
        return (ImageOptions) super.signature(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions o() {
        return (ImageOptions) super.o();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Same range rule as withSizeMultiplier, since that factory calls this override.
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @Override
    public ImageOptions clone() {
        // Object.clone keeps the runtime class, so the parent's copy is an ImageOptions and this
        // cast, like the others, does not fail.
        return (ImageOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions N0(boolean flag) {
        return (ImageOptions) super.N0(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions decode(@NonNull Class<?> resourceClass) {
        return (ImageOptions) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions theme(@Nullable Resources.Theme theme) {
        // Theme Glide uses when resolving resource drawables such as placeholders; null is
        // accepted.
        return (ImageOptions) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions r() {
        return (ImageOptions) super.r();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions P0(@IntRange(from = 0) int decodeIndex) {
        return (ImageOptions) super.P0(decodeIndex);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Override behind withDiskCacheStrategy; it only narrows the return type.
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions Q0(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.Q0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions t() {
        return (ImageOptions) super.t();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> ImageOptions T0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Y binds the class and the transformation to one resource type, for example Bitmap.class
        // with a Transformation<Bitmap>.
        return (ImageOptions) super.T0(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions u() {
        return (ImageOptions) super.u();
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final ImageOptions V0(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.V0(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final ImageOptions W0(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.W0(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions X0(boolean useCrossFade) {
        // The boolean reaches X0 unchanged, and the cast keeps the chain typed.
        return (ImageOptions) super.X0(useCrossFade);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        // Override behind withCompressFormat.
        return (ImageOptions) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions Y0(boolean useTransformedResource) {
        // Forwards the boolean to Y0 and narrows the result.
        return (ImageOptions) super.Y0(useTransformedResource);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions x(@IntRange(from = 0, to = 100) int quality) {
        return (ImageOptions) super.x(quality);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions y(@IdRes int placeholderId) {
        return (ImageOptions) super.y(placeholderId);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions z(@Nullable Drawable drawable) {
        return (ImageOptions) super.z(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions A(@IdRes int id) {
        return (ImageOptions) super.A(id);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions B(@Nullable Drawable drawable) {
        return (ImageOptions) super.B(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions C() {
        return (ImageOptions) super.C();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions format(@NonNull DecodeFormat format) {
        // Override behind withDecodeFormat.
        return (ImageOptions) super.format(format);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions frame(@IntRange(from = 0) long frameTime) {
        // Same unit as withFrameTime: microseconds.
        return (ImageOptions) super.frame(frameTime);
    }

    @NonNull
    @Override
    public ImageOptions r0() {
        return (ImageOptions) super.r0();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions s0(boolean onlyRetrieveFromCache) {
        // The flag reaches s0 unchanged.
        return (ImageOptions) super.s0(onlyRetrieveFromCache);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions t0() {
        return (ImageOptions) super.t0();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions u0() {
        return (ImageOptions) super.u0();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions v0() {
        return (ImageOptions) super.v0();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions w0() {
        return (ImageOptions) super.w0();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions y0(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.y0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> ImageOptions A0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Same type binding as T0: the class and the transformation must name one resource type.
        return (ImageOptions) super.A0(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions B0(int overrideSize) {
        return (ImageOptions) super.B0(overrideSize);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions override(int width, int height) {
        // Override behind withOverrideDimensions.
        return (ImageOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions D0(@IdRes int errorId) {
        return (ImageOptions) super.D0(errorId);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions E0(@Nullable Drawable errorDrawable) {
        return (ImageOptions) super.E0(errorDrawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Merges another options object into this one. The parameter is typed as the parent
        // BaseRequestOptions, so a plain RequestOptions or another ImageOptions can be passed.
        return (ImageOptions) super.apply(options);
    }
}
