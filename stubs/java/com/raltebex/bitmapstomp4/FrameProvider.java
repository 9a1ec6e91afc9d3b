// Stand-in for the bitmap-to-MP4 library (com.raltebex.bitmapstomp4), which is not served:
// the source of frames YapVideoEncoder pulls, with its progress callback.
package com.raltebex.bitmapstomp4;

public interface FrameProvider<T> {

    /** How many frames are left to take; 0 ends the recording. */
    int size();

    T next();

    /** 0..1; 1 once the file is finished. */
    void progress(float progress);
}
