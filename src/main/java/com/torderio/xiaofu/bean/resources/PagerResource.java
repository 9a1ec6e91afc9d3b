package com.torderio.xiaofu.bean.resources;

import java.io.Serializable;
import java.util.List;

/**
 * One content module of the CMS (a pager): its id, name, tag and filter tags, and the resources it holds.
 * Serializable, since screens hand it on in an intent.
 */
public class PagerResource implements Serializable {

    private int moduleId;
    private String moduleName;
    private String tag;
    private List<String> tags;
    private List<ModuleResource> moduleResources;

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getTag() {
        return tag;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<ModuleResource> getModuleResources() {
        return moduleResources;
    }
}
