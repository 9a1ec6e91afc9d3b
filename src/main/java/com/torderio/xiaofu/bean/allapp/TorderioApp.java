package com.torderio.xiaofu.bean.allapp;

/**
 * One app of the list that HttpBaseUtil.getTorderioApps reads from the backend.
 */
public class TorderioApp {
}
