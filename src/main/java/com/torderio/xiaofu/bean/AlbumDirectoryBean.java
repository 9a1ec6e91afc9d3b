/*
 * Groups album images under one directory name, with an image count that starts at zero.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The count field is stored apart from the list and is never derived from the list's size.
 */
public class AlbumDirectoryBean implements Serializable {
    public static final long serialVersionUID = 1000032;
    
    public String directoryName;
    
    public ArrayList<AlbumImageBean> albumImageBeans;
    
    public int count = 0;
    
}
