// Plain stand-in for the UVC camera library (com.serenegiant, the build the wired skin camera ships
// with), which is not served and needs the camera itself.
// An encoder that a MediaMuxerWrapper starts and stops; this one writes no video.
package com.serenegiant.encoder;

public abstract class MediaEncoder {

    public interface MediaEncoderListener {
        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);
    }

    protected final MediaMuxerWrapper muxer;
    protected final MediaEncoderListener listener;

    MediaEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        this.muxer = muxer;
        this.listener = listener;
        muxer.addEncoder(this);
    }

    void prepare() {
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    void stop() {
        if (listener != null) {
            listener.onStopped(this);
        }
    }
}
