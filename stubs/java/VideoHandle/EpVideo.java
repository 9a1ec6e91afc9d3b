// Plain stand-in for EpMedia (VideoHandle), the FFmpeg-based video editor, which is not served.
// EpVideo names the source video and the rotation asked for.
package VideoHandle;

public class EpVideo {

    final String videoPath;
    int rotation;
    boolean mirror;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo rotation(int rotation, boolean mirror) {
        this.rotation = rotation;
        this.mirror = mirror;
        return this;
    }
}
