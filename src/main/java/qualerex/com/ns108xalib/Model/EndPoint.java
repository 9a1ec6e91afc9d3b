package qualerex.com.ns108xalib.Model;

/**
 * One streaming endpoint of the camera: its interface, alternate setting and packet size.
 */
public class EndPoint {
    private int interfaceNumber;
    private int alternateSetting;
    private int maxPacketSize;

    public int getInterfaceNumber() {
        return interfaceNumber;
    }

    public int getAlternateSetting() {
        return alternateSetting;
    }

    public int getMaxPacketSize() {
        return maxPacketSize;
    }
}
