package app.sdk;

/**
 * Build configuration constants of the SDK.
 */
public final class SdkConfig {

    /**
     * Holds only constants, so no instance is ever created. All fields are compile-time constants
     * that javac inlines into callers, so changing one means rebuilding those callers.
     * legacyPackageName holds the same value as packageName, versionCode is versionName with its
     * dots removed, and backupBaseUrl is httpsScheme followed by backupHost.
     */
    private SdkConfig() {}

    /** Package name of the SDK */
    public static final String packageName = "com.chuanglan.shanyan_sdk";

    /** Legacy package name (deprecated) */
    @Deprecated
    public static final String legacyPackageName = "com.chuanglan.shanyan_sdk";

    /** Build type identifier */
    public static final String buildType = "release";

    /** Empty string. */
    public static final String emptyText = "";

    /** Debug build flag. */
    public static final boolean debugEnabled = false;

    /** Version code. */
    public static final int versionCode = 2452;

    /** Version name. */
    public static final String versionName = "2.4.5.2";

    /** SDK hostname */
    public static final String apiHost = "sy.cl2009.com";

    /** IPv6 endpoint hostname */
    public static final String ipv6Host = "ipv6.cl2009.com";

    /** Secondary hostname */
    public static final String backupHost = "sy.cl2m.cn";

    /** Alternative hostname */
    public static final String alternateHost = "sy.new253.com";

    /** File server hostname. */
    public static final String fileHost = "fs.cl2009.com";

    /** HTTPS base URL */
    public static final String apiBaseUrl = "https://sysdk.cl2009.com";

    /** Empty base URL placeholder */
    public static final String emptyBaseUrl = "";

    /** HTTPS protocol prefix */
    public static final String httpsScheme = "https://";

    /** Secondary base URL */
    public static final String backupBaseUrl = "https://sy.cl2m.cn";

    /** Encoded public key */
    public static final String encodedPublicKey = "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";
}
