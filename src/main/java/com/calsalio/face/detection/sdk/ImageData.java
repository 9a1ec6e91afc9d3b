/*
 * Holds raw image bytes together with their width and height in pixels.
 */
package com.calsalio.face.detection.sdk;

@Internal
public class ImageData {
    public ImageData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public byte[] data;
    public int width;
    public int height;
}
