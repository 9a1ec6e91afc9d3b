package qualerex.com.ns108xalib.listeners;

import com.raltebex.aoalibrary.bean.AOAUsbDevice;

/**
 * What the accessory camera reports: found or gone, opened, refused, and its battery level.
 */
public interface NSDeviceListener {
    void onDevice(AOAUsbDevice device);

    void onNoDevice();

    void onOpen();

    void onOpenFailed();

    void onCancel();

    void onCharge(int battery);
}
