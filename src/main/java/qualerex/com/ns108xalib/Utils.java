package qualerex.com.ns108xalib;

import java.security.SecureRandom;

/**
 * Small helpers of the accessory camera library.
 */
public class Utils {
    private static final String SERIAL_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** A new 16-character serial number for a device that has none. */
    public static String getRandomSerial() {
        SecureRandom random = new SecureRandom();
        StringBuilder serial = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            serial.append(SERIAL_CHARS.charAt(random.nextInt(SERIAL_CHARS.length())));
        }
        return serial.toString();
    }

    /** The int as four little-endian bytes. */
    public static byte[] intToBytesLE(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
