// Plain stand-in for the UVC camera library (com.serenegiant, the build the wired skin camera ships
// with), which is not served and needs the camera itself.
// The muxer prepares and stops its encoders and
// leaves an empty file at the output path.
package com.serenegiant.encoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MediaMuxerWrapper {

    private final String outputPath;
    private final ArrayList<MediaEncoder> encoders = new ArrayList<>();
    private boolean started;

    public MediaMuxerWrapper(String outputPath) {
        this.outputPath = outputPath;
    }

    void addEncoder(MediaEncoder encoder) {
        encoders.add(encoder);
    }

    public void prepare() throws IOException {
        new File(outputPath).createNewFile();
        for (MediaEncoder encoder : encoders) {
            encoder.prepare();
        }
    }

    public void startRecording() {
        started = true;
    }

    public void stopRecording() {
        if (!started) {
            return;
        }
        started = false;
        for (MediaEncoder encoder : encoders) {
            encoder.stop();
        }
    }
}
