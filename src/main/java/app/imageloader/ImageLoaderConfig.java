/*
 * Fixes build settings for an image-loading library: package, version, release type with debug
 * off, a 40-thread pool size and an empty flavor.
 */
package app.imageloader;

public final class ImageLoaderConfig {
    public static final String LIBRARY_PACKAGE = "com.nostra13.universalimageloader";
    public static final String LIBRARY_VERSION = "1.9.5";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int THREAD_POOL_SIZE = 40;
    public static final String FLAVOR = "";
}
