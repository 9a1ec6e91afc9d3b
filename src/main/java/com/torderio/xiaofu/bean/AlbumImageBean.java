/*
 * Describes one album image by its id and path, with a selection flag that starts unselected.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class AlbumImageBean implements Serializable {
    public static final long serialVersionUID = 1000031;
    
    public String imageId;
    
    public String imagePath;
    
    public boolean isSelected = false;
    
}
