// Plain stand-in for the bitmap-to-MP4 encoder (com.raltebex.bitmapstomp4.YapVideoEncoder), which
// is not served. It pulls frames from the provider at the given frame rate for as long as the
// provider has frames, then reports the file finished; it encodes no video (the file is left empty).
package com.raltebex.bitmapstomp4;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class YapVideoEncoder {

    private final FrameProvider<Bitmap> provider;
    private final File out;
    private final int frameRate;

    public YapVideoEncoder(FrameProvider<Bitmap> provider, File out, int frameRate) {
        this.provider = provider;
        this.out = out;
        this.frameRate = frameRate;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    out.createNewFile();
                    while (provider.size() > 0) {
                        provider.next();
                        Thread.sleep(1000L / Math.max(frameRate, 1));
                    }
                } catch (IOException | InterruptedException e) {
                    return;
                }
                provider.progress(1f);
            }
        }, "YapVideoEncoder").start();
    }
}
