/*
 * Names the analysis kinds, the face regions and the start/end markers of each region that report
 * points are tagged with.
 */
package com.torderio.het.model;

public enum PointType {
    acne,
    blackHead,
    pigmentation, wrinkle, age, oil, water, pore, elastic, sensitive,
    leftFace, rightFace, nose, foreHead, chin, T_ZONE, U_ZONE,
    NOSE_start, NOSE_end, FORE_HEAD_start, FORE_HEAD_end, CHIN_start, CHIN_end, LEFT_FACE_start, LEFT_FACE_end, RIGHT_FACE_start, RIGHT_FACE_end
}
