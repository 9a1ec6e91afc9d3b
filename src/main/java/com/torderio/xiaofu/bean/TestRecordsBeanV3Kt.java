/*
 * Groups shared string and int constants for test records: progress states, record types, version
 * labels, source tags and two failure reasons. The class has no state or methods; callers compare
 * record fields against these static values.
 */
package com.torderio.xiaofu.bean;

import org.jetbrains.annotations.NotNull;

public final class TestRecordsBeanV3Kt {
    @NotNull
    public final static String STATE_AISKIN_TO_PRIMARY_TEST="AISKIN_TO_PRIMARY_TEST";
    @NotNull
    public final static String STATE_AISKIN_FINISH_PRIMARY_TEST="AISKIN_FINISH_PRIMARY_TEST";
    @NotNull
    public final static String STATE_AISKIN_TO_DEEP_TEST="AISKIN_TO_DEEP_TEST";
    @NotNull
    public final static String STATE_FINISH="FINISH";
    @NotNull
    public final static String STATE_FAILED="FAILED";
    public final static int TYPE_AI_SKIN=1;
    public final static int TYPE_AR=2;
    public final static int TYPE_INVITATION=3;
    public final static int TYPE_OFFLINE_SALE=4;
    @NotNull
    public final static String VERSION_2="2";
    @NotNull
    public final static String VERSION_3="3";
    @NotNull
    public final static String VERSION_4="4";
    @NotNull
    public final static String SOURCE_APP="APP";
    /**
     * The value is APP_FACE rather than the constant's own name, so stored or sent data carries
     * APP_FACE.
     */
    @NotNull
    public final static String SOURCE_ONLY_HET="APP_FACE";
    @NotNull
    public final static String SOURCE_H5="H5";
    @NotNull
    public final static String FACE_TO_FACE_FAIL="FACE_TO_FACE_FAIL";
    @NotNull
    public final static String DEVICE_FAIL="DEVICE_FAIL";
}
