/*
 * Drives a USB accessory-mode camera through Android's accessory API and the ns108x-lib native
 * library. init stores the context, the manufacturer filter and the listener. register installs a
 * broadcast receiver and a main-thread poll that report attach and detach to the listener.
 * requestPermission leads to openAccessory, which wraps the accessory descriptor in the stream
 * pair that every native call receives. Configuration is read once into three lists, uvcInit
 * negotiates a format and starts capture through a Controller, and uvcStop, unregister and
 * onDestroy tear this down. Device commands take turns through the mNS1301 busy flag, and a
 * watchdog thread reports failure when a command stays in progress past sendMethodTimeOut.
 */
package qualerex.com.ns108xalib;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.raltebex.aoalibrary.bean.AOAUsbDevice;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import qualerex.com.ns108xalib.Model.EndPoint;
import qualerex.com.ns108xalib.Model.UnitSupport;
import qualerex.com.ns108xalib.Model.UvcCamera;
import qualerex.com.ns108xalib.Model.UvcSupportFormat;
import qualerex.com.ns108xalib.listeners.NSDeviceListener;

/**
 * Implements the UvcCamera control requests by packing USB setup packets and sending them through
 * uvcSetup.
 */
public class NS108XAccDevice implements UvcCamera {
    /**
     * Static and bound to the main looper, so every instance's device poll and its reposts run on
     * the main thread.
     */
    private static Handler handlerDevice;
    private PendingIntent mPermissionIntent = null;
    private UsbManager usbManager;
    private final BroadcastReceiver mUsbReceiver;
    /**
     * Set by init to the package name plus the suffix below, so register must run after init or
     * the PendingIntent and the filter would use an empty action.
     */
    private String ACTION_USB_PERMISSION = "";
    private final String BASE_ACTION_USB_PERMISSION = ".USB_PERMISSION.usbacessory";
    private Context mContext;
    private int isHaveDevice = 0;//是否有设备 0第一次搜索 1有设备 -1没有设备
    /**
     * Monitor shared by the receiver's detach and USB-state branches and by the device poll, so
     * isHaveDevice and inAOAUsbDevice change under one lock.
     */
    private Object mSysn = new Object();
    private String mManufacturer;
    private NSDeviceListener mNSDeviceListener;
    private ParcelFileDescriptor mFileDescriptor;
    /**
     * Both streams wrap the single descriptor held in mFileDescriptor, and checkStream needs all
     * three to be non-null.
     */
    FileOutputStream mOutputStream = null;
    FileInputStream mInputStream = null;
    /**
     * Accessory last reported through onDevice, or null when none is reported; permission answers
     * and detach broadcasts are checked against it.
     */
    private AOAUsbDevice inAOAUsbDevice;
    /**
     * Volatile because the main thread sets it in onDestroy while the watchdog thread from
     * startMonitoring reads it.
     */
    private volatile boolean isDestroy;
    private Controller mController;
    private CircleBuffer circleBuffer;
    /**
     * Busy flag for device commands: each command sets it true, does its work and sets it false,
     * and a call that finds it true returns its failure value at once; the same Boolean object is
     * also the monitor those methods synchronize on.
     */
    private Boolean mNS1301;
    /**
     * While isSendMethod is true, sendMethodTime holds the start of the command in progress, and
     * the watchdog thread measures the timeout from it.
     */
    private boolean isSendMethod;
    private long sendMethodTime;
    /**
     * The three configuration lists are created in register, filled by UvcGetConfiguration and
     * cleared by init().
     */
    private ArrayList<UvcSupportFormat> formatArrayList;
    private ArrayList<EndPoint> endPointArrayList;
    private ArrayList<UnitSupport> unitSupportsList;
    /**
     * uvcInit refuses to start while endPoint is 0, and register resets it to 0.
     */
    private byte endPoint;
    private byte interruptEndpoint;
    /**
     * latch is awaited in uvcStartRecv until capture has started; latchStop is awaited in uvcStop
     * until capture has stopped; both are handed to Controller.startCapture.
     */
    private CountDownLatch latch;
    private CountDownLatch latchStop;
    /**
     * Last entry of unitSupportsList whose unit type is 5, chosen in getConfiguration; init()
     * resets it to null.
     */
    private UnitSupport processingUnit = null;
    /**
     * True means getSupportFormat must read the configuration from the device before it returns
     * the format list.
     */
    private boolean needConfig;
    private EndPoint end = null;
    static {
        // Loads the native library once, when the class loads, before any native method can be
        // called.
        System.loadLibrary("ns108x-lib");
        handlerDevice = new Handler(Looper.getMainLooper());
    }

    public NS108XAccDevice() {
        sendMethodTimeOut = 30000;
        mUsbReceiver = new BroadcastReceiver() {
            // Time of the last disconnect broadcast the USB-state branch saw, used to drop repeats
            // that come within 500 ms.
            private long mReceivedUsbStateTime = 0;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (isDestroy) {
                    return;
                }
                String action = intent.getAction();
                // Answer to the permission request sent from requestPermission through
                // mPermissionIntent.
                if (ACTION_USB_PERMISSION.equals(action)) {
                    // Locks the outer instance, the same monitor used by the synchronized methods
                    // canUvcSetup and getConfiguration.
                    synchronized (NS108XAccDevice.this) {
                        UsbAccessory accessory = (UsbAccessory) intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
                        // No device is pending, so the answer is ignored.
                        if (inAOAUsbDevice == null) {
                            return;
                        }
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            // Opens only when the granted accessory equals the one reported to the
                            // listener, so an answer for another accessory opens nothing.
                            if (accessory != null && inAOAUsbDevice != null && inAOAUsbDevice.usbAccessory.equals(accessory)) {
                                openAccessory(inAOAUsbDevice);
                            }
                        } else {
                            // A denial reaches the listener as onCancel, not as onOpenFailed.
                            if (accessory != null && inAOAUsbDevice != null && inAOAUsbDevice.usbAccessory != null) {
                                processCancel();
                            }
                        }
                    }
                } else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action)) {
                    if (isDestroy) {
                        return;
                    }
                    synchronized (mSysn) {
                        UsbAccessory uac = intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
                        new StringBuilder().append("设备拔出").append(uac);
                        // No device is reported already, so nothing is sent to the listener twice.
                        if (isHaveDevice == -1) {
                            return;
                        }
                        if (inAOAUsbDevice != null) {
                            new StringBuilder().append("设备拔出222").append(uac);
                            // Matches by manufacturer string only, so a detach of any accessory
                            // with the same manufacturer counts as this device leaving.
                            if (uac != null && Objects.equals(inAOAUsbDevice.usbAccessory.getManufacturer(), uac.getManufacturer())) {
                                isHaveDevice = -1;
                                inAOAUsbDevice = null;
                                if (mNSDeviceListener != null)
                                    mNSDeviceListener.onNoDevice();
                                // Restarts the poll after 5 s, and the poll reports the device
                                // again if it comes back.
                                startSearchDevice(5 * 1000);
                            }
                        }
                    }
                } else if (UsbManager.ACTION_USB_STATE.equals(action)) {
                    synchronized (mSysn) {
                        // Only a broadcast whose "connected" extra is false, or missing, is
                        // handled; a connect broadcast does nothing here.
                        boolean connected = intent.getBooleanExtra("connected", false);
                        //500毫秒内重复收到的断开广播只处理一次
                        if (!connected) {
                            // Each dropped broadcast also moves the timestamp: disconnects at
                            // 1000, 1300, 1700 and 2300 ms give handled, dropped (300 ms after
                            // 1000), dropped (400 ms after 1300), handled (600 ms after 1700).
                            if (mReceivedUsbStateTime + 500 > System.currentTimeMillis()) {
                                mReceivedUsbStateTime = System.currentTimeMillis();
                                return;
                            }
                            new StringBuilder().append("usb变化").append(connected);
                            mReceivedUsbStateTime = System.currentTimeMillis();
                            // Sends onNoDevice only when a device was known, but restarts the poll
                            // in either case.
                            if (inAOAUsbDevice != null) {
                                isHaveDevice = -1;
                                inAOAUsbDevice = null;
                                if (mNSDeviceListener != null)
                                    mNSDeviceListener.onNoDevice();
                            }
                            startSearchDevice(5 * 1000);
                        }
                    }
                } else if ("android.intent.action.ACTION_POWER_DISCONNECTED".equals(action)) {
                    //断开电源时不做处理
                }
            }
        };
        // Polls the accessory list and reports only changes of state: isHaveDevice starts at 0, so
        // the first poll always reports either onDevice or onNoDevice.
        mDeviceCheckRunnable = new Runnable() {
            public final void run() {
                if (isDestroy)
                    return;
                synchronized (mSysn) {
                    UsbAccessory accessory = getAccessory();
                    if (accessory != null) {
                        // A present accessory is reported only while the app is in the foreground;
                        // otherwise isHaveDevice stays as it was and a later poll reports it.
                        if (isHaveDevice != 1 && isAppForeground()) {
                            isHaveDevice = 1;
                            // Each report wraps the accessory in a new AOAUsbDevice, which
                            // requestPermission later receives.
                            AOAUsbDevice device = new AOAUsbDevice();
                            device.setUsbDevice(accessory);
                            inAOAUsbDevice = device;
                            if (mNSDeviceListener != null)
                                mNSDeviceListener.onDevice(device);
                        }
                    } else {
                        if (isHaveDevice != -1) {
                            isHaveDevice = -1;
                            inAOAUsbDevice = null;
                            if (mNSDeviceListener != null)
                                mNSDeviceListener.onNoDevice();
                        }
                    }
                    // Reposts itself every 1500 ms; it stops only through removeCallbacks in
                    // unregister or startSearchDevice, or through the isDestroy check at its top.
                    handlerDevice.postDelayed(this, 1500);
                }
            }
        };
    }

    /**
     * Runs its work only while no PendingIntent exists, so calling it again while registered does
     * nothing; unregister clears the PendingIntent so it can run again.
     */
    @SuppressLint("WrongConstant")
    public void register() {
        if (isDestroy) {
            return;
        }
        if (mPermissionIntent == null) {
            try {
                // Removes a receiver left from before; the exception thrown when none is
                // registered is ignored.
                mContext.unregisterReceiver(mUsbReceiver);
            } catch (Exception e) {
            }
            // Resets device and configuration state so the first poll after registering reports
            // the device afresh and getSupportFormat reads the configuration again.
            isHaveDevice = 0;
            inAOAUsbDevice = null;

            formatArrayList = new ArrayList<UvcSupportFormat>();
            endPointArrayList = new ArrayList<EndPoint>();
            unitSupportsList = new ArrayList<UnitSupport>();
            endPoint = 0;
            interruptEndpoint = 0;
            needConfig = true;
            int flags = 0;
            // Android 12 and later require an explicit mutability flag on a PendingIntent, and the
            // system fills extras into it, so it is made mutable; on Android 14 targets the
            // implicit-intent flag is added too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_MUTABLE;
            }
            //注册USB权限动态广播 指明要执行的Intent是广播
            Intent permissionIntent = new Intent(ACTION_USB_PERMISSION);
            // Limits the permission broadcast to this app's package.
            permissionIntent.setPackage(mContext.getPackageName());
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, permissionIntent, flags);
            //注册动态广播
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            filter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);//分离附件的动作
            filter.addAction(UsbManager.ACTION_USB_STATE);//USB状态变化的动作
            filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
            filter.addAction(ACTION_USB_PERMISSION);
            // On Android 8 and later the receiver is registered as not exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.registerReceiver(mUsbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(mUsbReceiver, filter);
            }
            // Starts the first poll after 150 ms.
            startSearchDevice(150);
        }
    }

    /**
     * Returns the answer for the first process in the list marked foreground, true only if its
     * name equals this package; it returns false for an empty list and true if the query throws,
     * so an error never holds back device detection.
     */
    private boolean isAppForeground() {
        try {
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();

            if (list == null || list.size() == 0) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo process : list) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return process.processName.equals(mContext.getPackageName());
                }
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Returns the first non-null accessory that passes the manufacturer filter, or null; with an
     * empty mManufacturer every accessory passes.
     */
    private UsbAccessory getAccessory() {
        UsbAccessory[] accessoryList = usbManager.getAccessoryList();
        if (accessoryList == null || accessoryList.length == 0) {
            return null;
        }
        for (UsbAccessory USBDevice : accessoryList) {
            if (USBDevice == null) {
                continue;
            }
            //指定了制造商时，只匹配该制造商的设备
            if (isNonNull(mManufacturer)) {
                String str = USBDevice.getManufacturer();
                if (!isNonNull(str) || !mManufacturer.equals(str)) {
                    continue;
                }
            }
            return USBDevice;
        }
        return null;
    }

    /**
     * True for a non-null, non-empty value; a String compares equal to "" only when it is empty.
     */
    private boolean isNonNull(CharSequence charSequence) {
        return charSequence != null && !charSequence.equals("");
    }

    //初始化
    public void init(Context context, String manufacturer, NSDeviceListener listener) {
        // Must run before register and requestPermission, which use mContext, usbManager and the
        // permission action; a null manufacturer becomes empty, which turns the filter in
        // getAccessory off.
        mContext = context;
        isDestroy = false;
        mManufacturer = manufacturer == null ? "" : manufacturer;
        ACTION_USB_PERMISSION = mContext.getPackageName() + BASE_ACTION_USB_PERMISSION;
        mNSDeviceListener = listener;
        mNS1301 = false;
        usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        // This Controller is not capturing; uvcStartRecv replaces it with one that owns the
        // capture buffer.
        mController = new Controller(this);
    }

    //请求权限
    public void requestPermission(AOAUsbDevice device) {
        // Opens at once when permission is already held; otherwise the system's answer comes later
        // to mUsbReceiver, which calls openAccessory.
        if (isDestroy) {
            return;
        }
        if (device == null) {
            processOpenFailed();
            return;
        }
        if (usbManager.hasPermission(device.usbAccessory)) {
            openAccessory(device);
        } else {
            try {
                usbManager.requestPermission(device.usbAccessory, mPermissionIntent);
            } catch (Exception e) {
                processOpenFailed();
            }
        }
    }

    /**
     * Opens the accessory, builds both streams on its descriptor, tells the listener onOpen and
     * starts a new watchdog thread; a null descriptor or any exception reaches the listener as
     * onOpenFailed.
     */
    private void openAccessory(AOAUsbDevice device) {
        if (isDestroy) {
            return;
        }
        if (device == null) {
            processOpenFailed();
            return;
        }
        try {
            ParcelFileDescriptor fd = usbManager.openAccessory(device.usbAccessory);
            mFileDescriptor = fd;
            if (fd != null) {
                FileDescriptor fileDescriptor = mFileDescriptor.getFileDescriptor();
                mOutputStream = new FileOutputStream(fileDescriptor);
                mInputStream = new FileInputStream(fileDescriptor);
                if (mNSDeviceListener != null) {
                    mNSDeviceListener.onOpen();
                }
                // Clears the busy flag so a new session never starts out locked.
                mNS1301 = false;
                startMonitoring();
            } else {
                processOpenFailed();
            }
        } catch (Exception e) {
            processOpenFailed();
        }
    }

    /**
     * Gate used before every native call: all three must be set, and closeAccessory nulls them.
     */
    public boolean checkStream() {
        return mFileDescriptor != null
                && mInputStream != null
                && mOutputStream != null;
    }

    /**
     * Used both for open errors and by the watchdog when a command times out; nothing is sent
     * after onDestroy.
     */
    private final void processOpenFailed() {
        if (isDestroy) {
            return;
        }
        if (mNSDeviceListener != null) {
            mNSDeviceListener.onOpenFailed();
        }
    }

    private final void processCancel() {
        if (isDestroy) {
            return;
        }
        if (mNSDeviceListener != null) {
            mNSDeviceListener.onCancel();
        }
    }

    //是否可以发送控制命令
    private synchronized boolean canUvcSetup() {
        // Commands are allowed only with an open stream pair and while no capture runs, since the
        // capture Controller is handed the same input stream.
        if (!checkStream()) {
            return false;
        }
        if (mController.isCameraRunning()) {
            return false;
        }
        return true;
    }

    //批量获取配置
    private synchronized boolean getConfiguration() {
        // Reads the configuration only while the stream is open and no capture runs, so the native
        // call does not share the stream with capture.
        if (!checkStream()) {
            return false;
        }
        if (mController.isCameraRunning()) {
            return false;
        }
        // The native call appends to the lists; init() clears them, so a second read without
        // init() would add duplicates.
        if (!UvcGetConfiguration(mInputStream, mOutputStream, formatArrayList, endPointArrayList, unitSupportsList)) {
            return false;
        }
        // Keeps the last unit of type 5 when there are several.
        for (int i = 0; i < unitSupportsList.size(); i++) {
            if (unitSupportsList.get(i).getUnitType() == 5) {
                processingUnit = unitSupportsList.get(i);
            }
        }
        // Cleared only after a successful read, so a failed read is retried on the next
        // getSupportFormat.
        needConfig = false;
        return true;
    }

    /**
     * 注销usb一系列内容
     */
    public void unregister() {
        // After onDestroy the poll is not removed here; it ends on its own through the isDestroy
        // check.
        if (!isDestroy) {
            if (handlerDevice != null)
                handlerDevice.removeCallbacks(mDeviceCheckRunnable);
        }
        isHaveDevice = 0;
        inAOAUsbDevice = null;
        // The receiver is unregistered only when register created the PendingIntent, and clearing
        // it lets register run again.
        if (mPermissionIntent != null) {
            try {
                if (mContext != null) {
                    mContext.unregisterReceiver(mUsbReceiver);
                }
            } catch (Exception e) {
            }
            mPermissionIntent = null;
        }
        // Stops capture and sends the LED-off command before the streams are closed.
        if (isRunning()) {
            uvcStop(true);
        }
        // Closes the streams and clears the configuration so the next session reads it again.
        closeAccessory();
    }


    /**
     * Reports false once destroyed or before init has created a Controller.
     */
    public boolean isRunning() {
        if (isDestroy)
            return false;
        if (mController == null)
            return false;
        return mController.isCameraRunning();
    }

    /**
     * Reads the last battery broadcast by registering a null receiver, which returns the sticky
     * ACTION_BATTERY_CHANGED intent, and checks whether power comes from USB.
     */
    protected boolean checkUsbConn() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = mContext.registerReceiver(null, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            intent = mContext.registerReceiver(null, intentFilter);
        }
        // A missing EXTRA_PLUGGED gives -1, which is never the USB value, so the result is false.
        return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == BatteryManager.BATTERY_PLUGGED_USB;
    }

    /**
     * Removes any pending poll before posting, so at most one poll is queued and each call
     * restarts the delay.
     */
    private void startSearchDevice(long delay) {
        if (isDestroy) {
            return;
        }
        if (handlerDevice != null) {
            handlerDevice.removeCallbacks(mDeviceCheckRunnable);
            handlerDevice.postDelayed(mDeviceCheckRunnable, delay);
        }
    }

    private long sendMethodTimeOut = 30000;
    private Runnable mDeviceCheckRunnable;

    /**
     * Starts a watchdog thread that wakes every 500 ms and ends when the object is destroyed or
     * the streams are closed. Example: a command sets isSendMethod at t = 0 and hangs; about 30.5
     * s later the difference exceeds 30000 ms, onOpenFailed is sent and the thread ends.
     */
    private void startMonitoring() {
        isSendMethod = false;
        sendMethodTime = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (isDestroy) {
                        break;
                    }
                    if (!checkStream()) {
                        break;
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                    }
                    new StringBuilder().append(isSendMethod).append("  ").append(System.currentTimeMillis() - sendMethodTime);
                    // While idle the timestamp keeps moving, so time spent idle never counts
                    // toward the timeout.
                    if (!isSendMethod) {
                        sendMethodTime = System.currentTimeMillis();
                    }
                    if (isSendMethod) {
                        if (checkStream()) {
                            if (System.currentTimeMillis() - sendMethodTime > sendMethodTimeOut) {
                                processOpenFailed();
                                break;
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Native entry points in ns108x-lib; each device call receives the accessory's stream pair.
     */
    private native boolean TestUnitReady(FileInputStream inputStream, FileOutputStream outputStream, byte lun);

    private native long ReadCapacity(byte lun, FileInputStream inputStream, FileOutputStream outputStream);

    private native int ReadDisk(FileInputStream inputStream, FileOutputStream outputStream, long uba, int scnt, byte[] data);

    private native int WriteDisk(FileInputStream inputStream, FileOutputStream outputStream, long uba, int scnt, byte[] data);

    private native int GetMaxLun(FileInputStream inputStream, FileOutputStream outputStream);

    private native boolean SetCurrentLun(FileInputStream inputStream, FileOutputStream outputStream, byte lun);

    private native int GetSn(FileInputStream inputStream, FileOutputStream outputStream, byte[] data);

    private native int GetBattery(FileInputStream inputStream, FileOutputStream outputStream);

    private native boolean CheckFw(FileInputStream inputStream, FileOutputStream outputStream, byte[] fwData);

    private native boolean UpdateFw(FileInputStream inputStream, FileOutputStream outputStream, byte[] fwData, String NewSn);

    private native int GetDeviceFwVersion(FileInputStream inputStream, FileOutputStream outputStream);

    private native boolean CheckTransError(byte[] boSetup, byte[] resp);

    private native boolean FindMjpeg(byte[] data, int offset, int len, int[] result, byte param1, byte param2, byte param3);


    /**
     * Called only through uvcSetup here, after canUvcSetup has checked the stream and that no
     * capture runs.
     */
    private native boolean UvcSetup(FileInputStream inputStream, FileOutputStream outputStream, byte[] boSetup, int len, byte[] resp);
    private native boolean UvcStartRecv(FileInputStream inputStream, FileOutputStream outputStream, byte endPoint, byte interruptEndpoint, byte bulkTs);
    private native boolean UvcStop(FileInputStream inputStream, FileOutputStream outputStream);
    /**
     * Fills the three lists passed in and returns false on failure; getConfiguration is its only
     * caller here.
     */
    private native boolean UvcGetConfiguration(FileInputStream inputStream, FileOutputStream outputStream, ArrayList<UvcSupportFormat> formatArrayList, ArrayList<EndPoint> endPointArrayList, ArrayList<UnitSupport> unitSupportsList);
    private native boolean ChipReset(FileInputStream inputStream, FileOutputStream outputStream);



    /**
     * Builds an 8-byte setup packet with the alternate setting in byte 2 and the interface number
     * in byte 4 and no data stage; the setup argument receives the response. Values above 255 keep
     * only the low byte.
     */
    @Override
    public boolean setInterface(int index, int altsetting, byte[] setup) {
        return uvcSetup(new byte[]{0x01, 0x0B, (byte) altsetting, 0, (byte) index, 0, 0, 0}, 8, setup);
    }

    @Override
    public boolean probeControlGet(byte CS, int index, byte[] buf) {
        return uvcSetup(new byte[]{(byte) 0xA1, CS, 0, 0x01, (byte) index, 0, 0x1A, 0}, 8, buf);//0xA1
    }

    @Override
    public boolean probeControlSet(byte CS, byte[] buf, int index, byte[] setup) {
        byte[] uvcSetupCmd = new byte[]{0x21, CS, 0, 0x01, (byte) index, 0, 0x1A, 0};
        byte[] buffer = new byte[uvcSetupCmd.length + buf.length];
        System.arraycopy(uvcSetupCmd, 0, buffer, 0, uvcSetupCmd.length);
        System.arraycopy(buf, 0, buffer, uvcSetupCmd.length, buf.length);
        return uvcSetup(buffer, buffer.length, setup);
    }

    @Override
    public boolean commitControlSet(byte CS, byte[] buf, int index, byte[] setup) {
        byte[] uvcSetupCmd = new byte[]{0x21, CS, 0, 0x02, (byte) index, 0, 0x1A, 0};
        byte[] buffer = new byte[uvcSetupCmd.length + buf.length];
        System.arraycopy(uvcSetupCmd, 0, buffer, 0, uvcSetupCmd.length);
        System.arraycopy(buf, 0, buffer, uvcSetupCmd.length, buf.length);
        return uvcSetup(buffer, buffer.length, setup);
    }

    /**
     * Returns false without calling the device when data is null or empty, when the stream is not
     * ready, or when another command holds the busy flag.
     */
    public boolean checkFwData(byte[] data) {
        synchronized (mNS1301) {
            if (!mNS1301) {
                mNS1301 = true;
                boolean power = false;
                sendMethodTime = System.currentTimeMillis();
                isSendMethod = true;
                if (data != null) {
                    if (data.length > 0) {
                        if (canUvcSetup()) {
                            power = CheckFw(mInputStream, mOutputStream, data);
                        }
                    }
                }
                isSendMethod = false;
                sendMethodTime = System.currentTimeMillis();
                mNS1301 = false;
                return power;
            } else {
                return false;
            }
        }
    }

    /**
     * An empty or null serial is replaced with a random one. The busy flag is cleared before the
     * native update runs, and the watchdog is not armed, so a long update never trips the timeout.
     */
    public boolean updateFw(byte[] data, String newSN) {
        synchronized (mNS1301) {
            if (!mNS1301) {
                mNS1301 = true;
                //没有序列号时，创建随机序列号
                if (newSN == null || newSN.length() == 0) {
                    newSN = Utils.getRandomSerial();
                }
                if (canUvcSetup()) {
                    mNS1301 = false;
                    return UpdateFw(mInputStream, mOutputStream, data, newSN);
                }
                mNS1301 = false;
                return false;
            } else {
                return false;
            }
        }
    }

    //获取电量
    public int getCharge() {
        // Returns -100 when busy or when the request fails, -1 when the device answers 0x65, 0 for
        // any other answer and also 0 when the stream is not ready; the listener gets the raw
        // byte, or -1 for 0x65, only when the request succeeds.
        synchronized (mNS1301) {
            if (!mNS1301) {
                mNS1301 = true;
                int power = -100;
                sendMethodTime = System.currentTimeMillis();
                isSendMethod = true;
                if (canUvcSetup()) {
                    byte[] buf = new byte[1];
                    if (uvcSetup(new byte[]{(byte) 0xA0, (byte) 0x81, 0, (byte) 0xB0, 0, 5, 2, 0}, 8, buf)) {
                        byte charge = buf[0];
                        if (charge == (byte) 0x65) {
                            charge = -1;
                            power = -1;
                        } else {
                            power = 0;
                        }
                        if (mNSDeviceListener != null)
                            mNSDeviceListener.onCharge(charge);
                    }
                } else {
                    power = 0;
                }
                isSendMethod = false;
                sendMethodTime = System.currentTimeMillis();
                mNS1301 = false;
                return power;
            } else {
                return -100;
            }
        }
    }

    //设置LED
    public boolean setLed(int mode) {
        // Sends a 10-byte request whose last two bytes are the payload: the mode goes into byte 8
        // and byte 9 stays 0. Only the low byte of mode is sent, so mode 258 sends 2.
        synchronized (mNS1301) {
            if (!mNS1301) {
                mNS1301 = true;
                boolean power = false;
                sendMethodTime = System.currentTimeMillis();
                isSendMethod = true;
                if (canUvcSetup()) {
                    byte[] setup = new byte[]{0x21, 0x01, 0, 0x09, 0, 0x05, 0x02, 0, 0x01, 0};
                    setup[8] = (byte) (mode & 0xFF);
                    power = uvcSetup(setup, 10, new byte[2]);
                }
                isSendMethod = false;
                sendMethodTime = System.currentTimeMillis();
                mNS1301 = false;
                return power;
            } else {
                return false;
            }
        }
    }

    //放大缩小
    public boolean setZoom(int mode) {
        // Same request as setLed, but byte 8 is fixed at 0x21 and the mode goes into byte 9; mode
        // 257 sends 1.
        synchronized (mNS1301) {
            if (!mNS1301) {
                mNS1301 = true;
                boolean power = false;
                sendMethodTime = System.currentTimeMillis();
                isSendMethod = true;
                if (canUvcSetup()) {
                    byte[] setup = new byte[]{0x21, 0x01, 0, 0x09, 0, 0x05, 0x02, 0, 0x21, 0};
                    setup[9] = (byte) (mode & 0xFF);
                    power = uvcSetup(setup, 10, new byte[2]);
                }
                isSendMethod = false;
                sendMethodTime = System.currentTimeMillis();
                mNS1301 = false;
                return power;
            } else {
                return false;
            }
        }
    }


    //清晰不清晰
    public boolean setFocus(int mode) {
        // Same request as setZoom with byte 8 fixed at 0x22 and the mode in byte 9.
        synchronized (mNS1301) {
            if (!mNS1301) {
                mNS1301 = true;
                boolean power = false;
                sendMethodTime = System.currentTimeMillis();
                isSendMethod = true;
                if (canUvcSetup()) {
                    byte[] setup = new byte[]{0x21, 0x01, 0, 0x09, 0, 0x05, 0x02, 0, 0x22, 0};
                    setup[9] = (byte) (mode & 0xFF);
                    power = uvcSetup(setup, 10, new byte[2]);
                }
                isSendMethod = false;
                sendMethodTime = System.currentTimeMillis();
                mNS1301 = false;
                return power;
            } else {
                return false;
            }
        }
    }

    //获取序列号和版本号
    public String[] getSerialNumberAndFirmwareVersion() {
        // Returns {serial, second field, version} or null. A short first read gives its length in
        // buf[0]; below 54 it keeps the 8-character serial with placeholder values, otherwise it
        // reads again with that length and parses 26 characters.
        synchronized (mNS1301) {
            if (!mNS1301) {
                mNS1301 = true;
                String[] power = null;
                sendMethodTime = System.currentTimeMillis();
                isSendMethod = true;
                if (canUvcSetup()) {
                    byte[] buf = new byte[64];
                    byte[] setup = new byte[]{(byte) 0x80, 6, 3, 3, 0, 0, 2, 0};
                    if (uvcSetup(setup, 8, buf)) {
                        // buf[0] is a signed byte, so a length of 128 or more reads as negative
                        // and also takes this branch.
                        if (buf[0] < 54) {
                            byte[] sr = new byte[14];
                            for (int j = 0; j < 14; j++) {
                                // Takes every second byte from index 2, the low bytes of two-byte
                                // characters: bytes 2, 4, …, 28 give 14 characters.
                                sr[j] = buf[2 * j + 2];
                            }
                            power = new String[3];
                            power[0] = new String(sr).substring(0, 8);
                            power[1] = "000000";
                            power[2] = "0.0.0";
                        } else {
                            // Asks again with the exact length the first reply reported.
                            setup[6] = buf[0];
                            if (uvcSetup(setup, 8, buf)) {
                                byte[] sr = new byte[26];
                                for (int j = 0; j < 26; j++) {
                                    sr[j] = buf[2 * j + 2];
                                }
                                power = new String[3];
                                String t1 = new String(sr);
                                // Characters 14 to 22 hold three 3-digit groups; "001002003"
                                // becomes "1.2.3", and a non-digit throws NumberFormatException
                                // out of this method.
                                String t2 = Integer.parseInt(t1.substring(14, 17)) + "." +
                                        Integer.parseInt(t1.substring(17, 20)) + "." +
                                        Integer.parseInt(t1.substring(20, 23));
                                power[0] = t1.substring(0, 8);
                                power[1] = t1.substring(8, 14);
                                power[2] = t2;
                            }
                        }
                    }
                }
                isSendMethod = false;
                sendMethodTime = System.currentTimeMillis();
                mNS1301 = false;
                return power;
            } else {
                return null;
            }
        }
    }

    //获取设备固件版本
    public String getDeviceFwVersion() {
        // Returns "a.b.c" from the top three bytes of the native result, or null when busy, when
        // the stream is not ready or when the native call returns -1.
        synchronized (mNS1301) {
            if (!mNS1301) {
                mNS1301 = true;
                String power = null;
                sendMethodTime = System.currentTimeMillis();
                isSendMethod = true;
                // The int literal 0xFFFFFFFF is -1 and widens to a long -1, so when canUvcSetup
                // fails the check below returns null.
                long version = 0xFFFFFFFF;
                if (canUvcSetup()) {
                    version = GetDeviceFwVersion(mInputStream, mOutputStream);
                }
                isSendMethod = false;
                sendMethodTime = System.currentTimeMillis();
                mNS1301 = false;
                if (version == -1) {
                    return null;
                }
                // Example: 0x01020300 gives 1, 2 and 3, so "1.2.3"; the lowest byte is not used.
                int v2 = (int) ((version & 0xFF000000) >> 24);
                int v3 = (int) ((version & 0xFF0000) >> 16);
                int v4 = (int) ((version & 0xFF00) >> 8);
                power = v2 + "." + v3 + "." + v4;
                return power;
            } else {
                return null;
            }
        }
    }


    //重启
    public boolean chipReset() {
        // Like updateFw, clears the busy flag before the native reset runs, and the watchdog is
        // not armed.
        synchronized (mNS1301) {
            if (!mNS1301) {
                mNS1301 = true;
                if (canUvcSetup()) {
                    mNS1301 = false;
                    return ChipReset(mInputStream, mOutputStream);
                }
                mNS1301 = false;
                return false;
            } else {
                return false;
            }
        }
    }

    //初始化UVC
    public boolean uvcInit(int compre) {
        // Needs no capture running, non-empty format and endpoint lists (filled by
        // getSupportFormat), and a non-zero endPoint; otherwise it returns false without touching
        // the device.
        synchronized (mNS1301) {
            if (!mNS1301) {
                mNS1301 = true;
                boolean power = false;
                sendMethodTime = System.currentTimeMillis();
                isSendMethod = true;

                //查找压缩格式对应的配置，并选择包长最合适的端点
                byte[] boSetup = new byte[26];
                byte[] data = new byte[48];
                if (!mController.isCameraRunning() && formatArrayList.size() != 0 && endPointArrayList.size() != 0 && endPoint != 0) {
                    UvcSupportFormat support = null;
                    for (int i = 0; i < formatArrayList.size(); i++) {
                        // Takes the first format whose compression index equals compre; if none
                        // matches, or its format index is 4, nothing is sent.
                        if (compre == formatArrayList.get(i).getCompreIndex()) {
                            support = formatArrayList.get(i);
                            break;
                        }
                    }
                    if (support != null && support.getFormatIndex() != 4) {
                        int maxLen = 0;
                        int x = 0;
                        for (int i = 0; i < endPointArrayList.size(); i++) {
                            EndPoint ep = endPointArrayList.get(i);
                            // Prefers endpoints with bits 0x1800 clear and, among those, the
                            // largest packet size. Example: sizes 0x1400, 0x0200, 0x0400 pick
                            // index 0, then 1 (bits clear, current has them set), then 2 (0x0400 >
                            // 0x0200).
                            if (maxLen == 0
                                    || ((ep.getMaxPacketSize() & 0x1800) == 0 && (maxLen & 0x1800) != 0)
                                    || ((ep.getMaxPacketSize() & 0x1800) == 0 && ep.getMaxPacketSize() > maxLen)) {
                                maxLen = ep.getMaxPacketSize();
                                x = i;
                            }
                        }
                        end = endPointArrayList.get(x);
                        // Reads the current probe block, then overwrites byte 0 with 1, byte 2
                        // with the format index, byte 3 with the frame index and bytes 4 to 7 with
                        // the frame interval in little-endian order.
                        probeControlGet((byte) 0x81, end.getInterfaceNumber(), data);
                        data[0] = 0x01;
                        data[2] = (byte) support.getFormatIndex();
                        data[3] = (byte) support.getFrameIndex();
                        byte[] interval = Utils.intToBytesLE(support.getFrameInterval());
                        System.arraycopy(interval, 0, data, 4, 4);
                        System.arraycopy(data, 0, boSetup, 0, 26);
                        // Sends the edited probe, reads it back as the device adjusted it, commits
                        // that reply and selects the endpoint's alternate setting; the results of
                        // these steps are not checked, and only the start result is returned.
                        probeControlSet((byte) 0x01, boSetup, end.getInterfaceNumber(), boSetup);
                        probeControlGet((byte) 0x81, end.getInterfaceNumber(), data);
                        System.arraycopy(data, 0, boSetup, 0, 26);
                        commitControlSet((byte) 0x01, boSetup, end.getInterfaceNumber(), data);
                        setInterface(end.getInterfaceNumber(), end.getAlternateSetting(), data);
                        // Starts capture with a 0x100000 = 1048576-byte circular buffer.
                        power = uvcStartRecv(0x100000, endPoint, interruptEndpoint);
                    }
                }
                isSendMethod = false;
                sendMethodTime = System.currentTimeMillis();
                mNS1301 = false;
                return power;
            } else {
                return false;
            }
        }
    }

    public int uvcReceive(byte[] inData, int len) {
        // Delegates to the current Controller, which after uvcStartRecv is the capture controller.
        return mController.uvcReceive(inData, len);
    }

    //停止录像
    public boolean uvcStop(boolean needSendCloseLed) {
        // Returns true at once when no capture runs. Otherwise it sends the native stop, waits on
        // latchStop until the controller reports the stop, and returns true, or setLed(0)'s result
        // when needSendCloseLed is set; an interrupt or a failed stop gives false.
        synchronized (mNS1301) {
            if (!mNS1301) {
                mNS1301 = true;
                boolean power;
                if (!checkStream()) {
                    mNS1301 = false;
                    return false;
                }
                if (mController.isCameraRunning()) {
                    if (UvcStop(mInputStream, mOutputStream)) {
                        try {
                            latchStop.await();
                            power = true;
                            // The busy flag is cleared before setLed so setLed is not refused as
                            // busy.
                            mNS1301 = false;
                            if (needSendCloseLed) {
                                return setLed(0);
                            }
                            return power;
                        } catch (InterruptedException e) {
                        }
                    }
                    mNS1301 = false;
                    return false;
                } else {
                    mNS1301 = false;
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    //开启录像
    public boolean uvcStartRecv(int bufSize, int endpoint, int interruptEndpoint) {
        // Returns true without restarting when capture already runs.
        if (!checkStream()) {
            return false;
        }
        if (mController.isCameraRunning()) {
            return true;
        } else {
            // On success it builds a new buffer and Controller, replacing the earlier one, and
            // blocks until startCapture counts latch down; an interrupt while waiting returns
            // false.
            if (UvcStartRecv(mInputStream, mOutputStream, (byte) endpoint, (byte) interruptEndpoint, (byte) 0)) {
                //创建buffer
                circleBuffer = new CircleBuffer(bufSize);
                mController = new Controller(this, circleBuffer, mInputStream);
                latch = new CountDownLatch(1);
                latchStop = new CountDownLatch(1);
                mController.startCapture(latch, latchStop);
                try {
                    latch.await();
                    return true;
                } catch (InterruptedException e) {
                }
            }
        }
        return false;
    }

    /**
     * Checks the stream and capture state but not the busy flag, so the commands above can call it
     * while they hold the flag.
     */
    public boolean uvcSetup(byte[] boSetup, int len, byte[] resp) {
        if (!canUvcSetup()) {
            return false;
        }
        return UvcSetup(mInputStream, mOutputStream, boSetup, len, resp);
    }

    /**
     * Clears the configuration and sets needConfig so the next getSupportFormat reads it from the
     * device again; the null checks cover calls made before register has created the lists.
     */
    public void init() {
        processingUnit = null;
        if (formatArrayList != null) {
            formatArrayList.clear();
        }
        if (endPointArrayList != null) {
            endPointArrayList.clear();
        }
        if (unitSupportsList != null) {
            unitSupportsList.clear();
        }
        needConfig = true;
    }

    /**
     * Reads the configuration on first use and returns the live list, not a copy; on failure it
     * returns a new empty list.
     */
    public ArrayList<UvcSupportFormat> getSupportFormat() {
        sendMethodTime = System.currentTimeMillis();
        isSendMethod = true;
        if (needConfig) {
            boolean getUvc = getConfiguration();
            if (!getUvc) {
                return new ArrayList<>();
            }
        }
        isSendMethod = false;
        sendMethodTime = System.currentTimeMillis();
        return formatArrayList;
    }

    /**
     * Closes the descriptor and then each stream, each in its own try so one failure does not skip
     * the rest; the finally blocks null each field so checkStream turns false and the watchdog
     * thread ends.
     */
    public void closeAccessory() {
        //断开之前的通信
        try {
            if (mFileDescriptor != null) {
                mFileDescriptor.close();
            }
        } catch (IOException e) {
        } finally {
            mFileDescriptor = null;
        }
        try {
            if (mOutputStream != null) {
                mOutputStream.close();
            }
        } catch (IOException e) {
        } finally {
            mOutputStream = null;
        }
        try {
            if (mInputStream != null) {
                mInputStream.close();
            }
        } catch (IOException e) {
        } finally {
            mInputStream = null;
        }
        init();
    }

    /**
     * unregister runs first because it needs mContext and isDestroy still false to remove the poll
     * and the receiver; afterwards every entry point returns early.
     */
    public void onDestroy() {
        unregister();
        isDestroy = true;
        mContext = null;
    }
}
