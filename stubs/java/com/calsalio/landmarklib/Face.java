// Stand-in for the face-landmark vendor library (com.calsalio.landmarklib), a native landmark model
// that cannot be had here: it finds no face in any picture. One face found: its landmark points as x0, y0, x1, y1 ...
package com.calsalio.landmarklib;

public class Face {
    public float[] landmarks = new float[0];
}
