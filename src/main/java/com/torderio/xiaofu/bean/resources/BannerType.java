/*
 * String constants naming two banner kinds, Video and H5, each equal to its own name.
 */
package com.torderio.xiaofu.bean.resources;

public class BannerType {
    public static final String Video = "Video";
    public static final String H5 = "H5";
}
