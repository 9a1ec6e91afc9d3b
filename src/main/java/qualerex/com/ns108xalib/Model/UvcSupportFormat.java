package qualerex.com.ns108xalib.Model;

/**
 * One video format the camera offers, as its configuration read reports it: the compression,
 * format and frame indexes and the frame interval (100 ns units).
 */
public class UvcSupportFormat {
    private int compreIndex;
    private int formatIndex;
    private int frameIndex;
    private int frameInterval;

    public int getCompreIndex() {
        return compreIndex;
    }

    public int getFormatIndex() {
        return formatIndex;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public int getFrameInterval() {
        return frameInterval;
    }
}
