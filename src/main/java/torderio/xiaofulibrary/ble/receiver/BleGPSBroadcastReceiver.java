/*
 * onReceive tells the two broadcasts apart by action and ignores any other action.
 */
package torderio.xiaofulibrary.ble.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/**
 * Reports Bluetooth being turned on or off, and location providers changing, to its listener.
 */
public class BleGPSBroadcastReceiver extends BroadcastReceiver {
    private final BleGPSStateListener listener;

    public BleGPSBroadcastReceiver(BleGPSStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // TURNING_ON, TURNING_OFF and the ERROR default for a missing extra are dropped, so
            // the listener only hears the settled on/off state as a boolean.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                listener.onBleStateChanged(state == BluetoothAdapter.STATE_ON);
            }
        } else if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
            // No location state is passed on, so the listener has to check the providers itself.
            listener.onGPSStateChanged();
        }
    }

    public interface BleGPSStateListener {
        void onBleStateChanged(boolean open);

        void onGPSStateChanged();
    }
}
