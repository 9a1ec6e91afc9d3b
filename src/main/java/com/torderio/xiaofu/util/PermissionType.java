/*
 * Names four permission categories: storage, camera, location and phone.
 */
package com.torderio.xiaofu.util;

public enum PermissionType {
    STORAGE,
    CAMERA,
    LOCATION,

    PHONE
}
