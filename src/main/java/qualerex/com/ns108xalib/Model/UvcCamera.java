package qualerex.com.ns108xalib.Model;

/**
 * The UVC control requests a camera answers: interface selection and the probe/commit exchange
 * that fixes the stream format.
 */
public interface UvcCamera {
    boolean setInterface(int index, int altsetting, byte[] setup);

    boolean probeControlGet(byte cs, int index, byte[] buf);

    boolean probeControlSet(byte cs, byte[] buf, int index, byte[] setup);

    boolean commitControlSet(byte cs, byte[] buf, int index, byte[] setup);
}
