package com.raltebex.aoalibrary.bean;

/**
 * The JPEG start-of-image and end-of-image markers that delimit a frame in the camera's stream.
 */
public class JpegAnaly {
    public static final byte[] startOfjpeg = {(byte) 0xFF, (byte) 0xD8};
    public static final byte[] endOfjpeg = {(byte) 0xFF, (byte) 0xD9};
}
