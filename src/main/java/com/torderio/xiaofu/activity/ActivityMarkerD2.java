/*
 * An empty final class with no fields or methods.
 */
package com.torderio.xiaofu.activity;

public final class ActivityMarkerD2 {

}
