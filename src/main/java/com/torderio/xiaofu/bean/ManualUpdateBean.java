/*
 * Plain holder for an update check result: an integer version number and a download URL string.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class ManualUpdateBean implements Serializable{

    public static final long serialVersionUID = 1000026L;

    public int newVersion;
    public String downloadUrl;
}
