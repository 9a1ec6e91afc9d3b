// Stand-in for the face-landmark vendor library (com.calsalio.landmarklib), a native landmark model
// that cannot be had here: it finds no face in any picture.
package com.calsalio.landmarklib;

import android.content.Context;

public class FaceLandmarkManager {
    public void initDetector(Context context, int mode, int flags) {
    }

    public Face[] getFace(byte[] pixels, int width, int height, int bytesPerPixel) {
        return new Face[0];
    }

    public void release() {
    }
}
