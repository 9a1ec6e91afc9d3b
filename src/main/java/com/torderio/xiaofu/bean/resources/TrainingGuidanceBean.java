package com.torderio.xiaofu.bean.resources;

/**
 * The training guidance page of the content CMS: the path of the page to load.
 */
public class TrainingGuidanceBean {
    private String path;

    public String getPath() {
        return path;
    }
}
