/*
 * Runs a USB-accessory skin camera through one static facade. An NS108XAccDevice listener drives a
 * connection state machine and sends state and battery events to registered listeners on the main
 * thread. Opening a preview sets the LED mode and starts a UVC stream. A receive thread fills a
 * shared buffer under a ReentrantLock, and a decode thread cuts JPEG frames out of it and posts
 * them to a main-thread Handler. The Handler draws each frame, keeps the latest one for capture,
 * and feeds recording and skin-colour sampling. Mode, zoom and focus changes stop the stream,
 * reconfigure the device, restart both threads and wait for new frames. Busy flags keep firmware
 * upgrade, red/blue light, battery polling and preview from overlapping, and init must run before
 * the first listener is added.
 */
package com.raltebex.aoalibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.raltebex.aoalibrary.bean.AOACaptureMode;
import com.raltebex.aoalibrary.bean.AOAMode;
import com.raltebex.aoalibrary.bean.AOASkinTypeBean;
import com.raltebex.aoalibrary.bean.AOAUsbDevice;
import com.raltebex.aoalibrary.bean.AOAUsbState;
import com.raltebex.aoalibrary.bean.FirmWareNotSupport;
import com.raltebex.aoalibrary.bean.FirmWareState;
import com.raltebex.aoalibrary.bean.JpegAnaly;
import com.raltebex.aoalibrary.bean.KernelMode;
import com.raltebex.aoalibrary.bean.OpticalZoomMode;
import com.raltebex.aoalibrary.bean.PreviewError;
import com.raltebex.aoalibrary.bean.RedBlueLightError;
import com.raltebex.aoalibrary.bean.RedBlueLightMode;
import com.raltebex.aoalibrary.bean.RedBlueLightState;
import com.raltebex.aoalibrary.view.AOAImageView;
import com.raltebex.bitmapstomp4.FrameProvider;
import com.raltebex.bitmapstomp4.YapVideoEncoder;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import qualerex.com.ns108xalib.Model.UvcSupportFormat;
import qualerex.com.ns108xalib.NS108XAccDevice;
import qualerex.com.ns108xalib.listeners.NSDeviceListener;

/**
 * 负责测肤仪的状态变更，红光控制 ， 预览控制，拍照回调
 */
public final class AOAUvcCameraUtil {

    /**
     * Output path of the first shot of a dual capture. It is always written in the mode that was
     * active when capture started, and capturePicture swaps the file suffixes so that this path is
     * named after that mode.
     */
    private static String standard;
    /**
     * Output path of the second shot of a dual capture, taken after the LED has been toggled to
     * the other mode.
     */
    private static String polarized;
    private static YapVideoEncoder mEncoder;
    /**
     * True when the dual capture started in STANDARD mode. onCaptureSuccess uses it to order the
     * two paths so that the key_standard.jpg file is always passed first.
     */
    private static boolean captureNormal;
    private static final String TAG = "AOAUvcCameraUtil";
    /**
     * Message code that both decoders and the X-mode enhancer use to hand JPEG bytes to the
     * main-thread handler.
     */
    private static final int IMAGE_MSG = 2;
    /**
     * Passed unchanged as the third constructor argument of YapVideoEncoder in initRecord.
     */
    private static final int mFrameSize = 11;
    private static String mRecordPath;
    /**
     * Main-looper handler behind runOnUiThread. Listener callbacks posted through it run in the
     * order they were posted.
     */
    private static final Handler mUIHandler = new Handler(Looper.getMainLooper());
    private static Timer timerCharge;
    private static TimerTask timerTaskCharge;
    /**
     * Main thread captured once, so runOnUiThread can run an action inline when it is already on
     * that thread.
     */
    private static final Thread mUiThread = mUIHandler.getLooper().getThread();
    /**
     * Makes registerNS108XAccDevice run once. onRelease clears it, so the next
     * addUvcCameraStateListener registers the device again and resets all state.
     */
    private static volatile boolean isInit = false;
    private static AOAUvcCameraPreviewListener mAOAUvcCameraPreviewListener;
    private static AOAImageView mImageView;
    /**
     * Connection state. It moves NODEVICE to HAVEDEVICE in onDevice, then to CONNECTED or
     * CONNECTION_FAILED in onOpen, or to DEAUTHORIZATION in onCancel, and back to NODEVICE on
     * unplug, reconnect or release.
     */
    private static AOAUsbState mAOAUsbState = AOAUsbState.STATE_NODEVICE;
    /**
     * Accessory remembered from onDevice. onReConnect and onReauthorization need it to start again
     * after a failure.
     */
    private static AOAUsbDevice mAoaUsbDevice;
    /**
     * Lock for the state-listener list. Every broadcast of state or battery iterates the list
     * while holding it, so add and remove cannot change the list during a loop.
     */
    private static Object mSysn = new Object();
    private static ArrayList<AOAUvcCameraStateListener> mAOAUvcCameraStateListeners;
    private static UvcSupportFormat mUvcSupportFormat;
    private static AOAMode mAOAMode;
    private static NS108XAccDevice mNs108XAccDevice;
    /**
     * Set by onFirmWareDestroy and onRelease. A running upgrade thread checks it after each
     * blocking step and returns without any callback once it is set.
     */
    private static volatile boolean isFirmWareDestroy;
    /**
     * True from the moment an upgrade is accepted until its worker ends. While set, preview,
     * red/blue light and battery polling are refused.
     */
    private static boolean isFirmware;
    /**
     * Set by onCameraDestroy and onRelease. The frame handler then drops frames, and the switch
     * worker threads stop without reporting.
     */
    private static volatile boolean isCameraDestroy;
    /**
     * Set by onCameraPause and cleared by onCameraResume. Switch workers re-check it under
     * mSyscPreview after each device step. The battery poll runs only while it is true.
     */
    private static volatile boolean isCameraPause;
    /**
     * Set only by onRelease. Device callbacks and reconnect requests are ignored until
     * registerNS108XAccDevice clears it again.
     */
    private static volatile boolean isDestroy;
    /**
     * Last known battery level, with -1 meaning unknown. It is filled by the library's onCharge or
     * by frame byte 27 on newer kernels, and is reset to -1 on unplug.
     */
    private static int chargeValue;
    /**
     * Becomes true after the first round of failed stream checks. A second failure then reports
     * straight away instead of trying onReConnect again. onNoDevice and onCancel clear it.
     */
    private static boolean isConnectionFailed = false;
    private static boolean isSwitchLed;//开始切换到结束切换这段时间为true
    private static boolean isSetOpticalZoom;//开始切换到结束切换这段时间为true
    /**
     * Zoom last confirmed by the device, or UNKOWN before a zoom-capable preview has been opened.
     */
    private static OpticalZoomMode mOpticalZoomMode = OpticalZoomMode.UNKOWN;
    /**
     * Ends the receive loop. It is raised before every intentional uvcStop so that the receiver's
     * negative read is not reported as a timeout. The switch wait loops also treat it as a reason
     * to stop waiting.
     */
    private static volatile boolean stopRecvFlag = false;
    /**
     * One lock guards the receive/decode hand-off buffers. The two conditions carry the signals in
     * opposite directions: data ready for the decoder, and space ready for the receiver.
     */
    private static ReentrantLock rwLock = new ReentrantLock();
    /**
     * Signalled by the receiver when the decoder is waiting for data. Switch workers also signal
     * it so a waiting decoder notices stopDecodeData without waiting out its 5-second timeout.
     */
    private static Condition waitDataCondition = rwLock.newCondition();
    /**
     * Signalled by the decoder after it empties localRecvBuff, which releases a receiver blocked
     * on a full buffer.
     */
    private static Condition waitDataEmptyCondition = rwLock.newCondition();
    /**
     * Set by the decoder before it waits. The receiver signals only while it is true, so no signal
     * is sent when nobody waits.
     */
    private static boolean waitForData = false;
    /**
     * Ends the decode loop and any frame search in progress. The receive thread sets it when it
     * exits, so the decoder always stops after the receiver.
     */
    private static volatile boolean stopDecodeData = false;
    private static byte[] localRecvBuff = new byte[10 * 1024 * 1024];//同步接收本次数据
    private static int localRecvBuffLen = 0;//当前接收的长度
    private static byte[] currentRecvBuff = new byte[20 * 1024 * 1024];//合并上次解析余下的数据
    private static int currentRecvBuffLen = 0;//当前拼接的长度
    private static byte[] lastNotDecodeBuff = new byte[1 * 1024 * 1024];//上次解析余下的数据
    private static int lastNotDecodeBuffLen = 0;//上次余下的长度
    private static boolean waitBufferEmpty = false;//waitBufferEmpty 是判断localRecvBuff缓冲区是否可以再次写入数据
    private static boolean isFirmwareWait; //固件写入中
    /**
     * Red/blue light callback target. onRedBlueLightDestroy clears it, after which results are
     * dropped.
     */
    private static AOARedBlueLightListener mAOARedBlueLightListener;
    /**
     * Once set, a pending setRedBlueLight worker returns silently after its device call.
     */
    private static volatile boolean isRedBlueLightDestroy;
    /**
     * Starts true and is cleared only by onRedBlueLightResume. While it is false, openPreview,
     * firmware upgrade and canFirmwareUpgrade all refuse.
     */
    private static volatile boolean isRedBlueLightPause;
    /**
     * Lock shared by pause and resume and by every step of the switch workers that touches the
     * device. A pause therefore never slips in between a pause check and the device command that
     * follows it.
     */
    private static Object mSyscPreview = new Object();
    /**
     * Updated only after setLed succeeds, so setRedBlueLight() with no argument repeats the last
     * mode that worked.
     */
    private static RedBlueLightMode mRedBlueLightMode = RedBlueLightMode.RED;
    /**
     * Busy flag for setRedBlueLight. It is set under mSyscHandle and cleared by its worker after
     * the 200 ms settle.
     */
    private static boolean isSetRedBlueLight;
    /**
     * Battery threshold for firmware upgrade. For example, with 30 a charge of 25 is refused and a
     * charge of -1 (unknown) is allowed.
     */
    private static int mLowChargeNum = 30; // 升级的电量阀值 默认是30
    /**
     * True only while the poll thread is inside getCharge. Preview, upgrade and red/blue light
     * refuse to start during that window.
     */
    private static boolean isGetCharge = false;
    /**
     * Capture in progress. It is set before the first shot, and each path of a capture flow clears
     * it, either directly or through captureFail.
     */
    private static boolean isCapture;
    /**
     * Copy of the most recently decoded preview frame, replaced on every frame under mSysnBitmap.
     * takePicture copies it under the same lock.
     */
    private static android.graphics.Bitmap captureBitmap = null;
    /**
     * Number of frames decoded since the last stream restart. The switch wait loops treat a value
     * above 2 (three frames) as proof that the new mode is producing images.
     */
    private static int captureBitmapTime = 0;//可以拍照时证明可以出图
    private static Object mSysnBitmap = new Object();
    /**
     * Serialises the precondition checks of openPreview, setRedBlueLight and updateFirmware, so
     * two of them cannot both pass and start device work.
     */
    private static Object mSyscHandle = new Object();
    /**
     * True when the requested capture mode differs from the mode current at capture time. The
     * first picture is then taken again after the LED is switched back.
     */
    private static boolean isCaptureOneAgain;
    /**
     * Guards isXBitMap so that only one X-mode enhancement thread runs at a time.
     */
    private static Object xSysC = new Object(); //x优化
    /**
     * True while showXBitmap is processing a frame. Frames decoded meanwhile in X mode are
     * dropped, not queued.
     */
    private static boolean isXBitMap = false;
    /**
     * Capability level derived from the kernel version in onOpen. supportNatural,
     * supportNewLedModel and supportOpticalZoom all read it.
     */
    private static KernelMode mKernelMode = KernelMode.BASIC;

    //添加监听
    public static void addUvcCameraStateListener(@NonNull AOAUvcCameraStateListener listener) {
        // A null listener is ignored. The first call registers the device using the listener's
        // activity, which needs the device object created by init. The listener is then told the
        // current state at once, so a listener added late does not wait for the next transition.
        // In CONNECTED it also gets the battery level when that is known.
        if (listener == null) {
            return;
        }
        registerNS108XAccDevice(listener.getActivity());
        synchronized (mSysn) {
            mAOAUvcCameraStateListeners.add(listener);
            switch (mAOAUsbState) {
                case STATE_NODEVICE:
                    listener.onNoDevice();
                    break;
                case STATE_HAVEDEVICE:
                    listener.onHaveDeviceConnecting();
                    break;
                case STATE_DEAUTHORIZATION:
                    listener.onUserDeauthorization();
                    break;
                case STATE_CONNECTION_FAILED:
                    listener.onDeviceConnectionFailed("测肤仪可能已被其他应用连接或者出现异常 应用会卡死 建议弹框提示用户拔出重启测肤仪并重新连接");
                    break;
                case STATE_CONNECTED:
                    if (mAoaUsbDevice != null) {
                        listener.onDeviceConnected(mAoaUsbDevice);
                    }
                    if (chargeValue != -1) {
                        listener.onCharge(chargeValue);
                    }
                    break;
            }
        }
    }

    /**
     * 加载监听实现
     */
    private static NSDeviceListener mNsDeviceListener = new NSDeviceListener() {
        // Device callbacks from the library. Each one updates the shared connection state first
        // and then posts the matching listener broadcast to the main thread.
        @Override
        public void onCharge(int battery) {
            // Battery reports after release are dropped. A value of -1 never overwrites a known
            // level, so listeners only ever see real readings from this path.
            if (isDestroy) {
                return;
            }
            if (battery != -1) {
                chargeValue = battery;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (mSysn) {
                            for (AOAUvcCameraStateListener listener : mAOAUvcCameraStateListeners) {
                                if (listener != null) {
                                    listener.onCharge(chargeValue);
                                }
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onNoDevice() {
            if (isDestroy) {
                return;
            }
            // Repeated unplug reports are ignored once the state is already NODEVICE, so the
            // stop-and-close sequence runs once per connection.
            if (mAOAUsbState == AOAUsbState.STATE_NODEVICE) {
                return;
            }
            // Stops the battery timer before the device is closed, so a poll cannot run against an
            // accessory that is going away.
            closeTimerCharge();
            chargeValue = -1;
            // Raised before uvcStop so the receive thread's failing read is treated as
            // intentional, not reported as a timeout preview error.
            stopRecvFlag = true;
            mNs108XAccDevice.uvcStop(true);
            isConnectionFailed = false;
            mNs108XAccDevice.closeAccessory();
            mAOAUsbState = AOAUsbState.STATE_NODEVICE;
            mAoaUsbDevice = null;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (mSysn) {
                        for (AOAUvcCameraStateListener listener : mAOAUvcCameraStateListeners) {
                            if (listener != null) {
                                listener.onNoDevice();
                            }
                        }
                    }
                }
            });
            // A recording in progress cannot continue without frames. It is stopped with
            // isNoPreview set, so the encoder cannot report success, and the partial file is
            // deleted.
            if (isRecord) {
                stopRecording(true);
                recordFailed("no device");
            }
        }

        @Override
        public void onOpen() {
            if (isDestroy) {
                return;
            }
            // Clears the format so stale values from the last connection are not reused. The probe
            // runs on a new thread because it sleeps and blocks on several device queries.
            mUvcSupportFormat = null;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Up to five attempts, 300 ms apart. The loop gives up silently if the stream
                    // check fails, and it reports a failure only after the fifth attempt finds no
                    // usable format or version data.
                    for (int i = 0; i < 5; i++) {
                        if (isDestroy || !mNs108XAccDevice.checkStream()) {
                            break;
                        }
                        ArrayList<UvcSupportFormat> uvcSupportFormats = mNs108XAccDevice.getSupportFormat();
                        if (uvcSupportFormats != null && uvcSupportFormats.size() > 0) {
                            // Only the first supported format is kept. Every later uvcInit uses
                            // its compression index.
                            mUvcSupportFormat = uvcSupportFormats.get(0);
                            try {
                                // The 50 ms pauses space out consecutive control queries to the
                                // device.
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                            }
                            String fw_ver_const = mNs108XAccDevice.getDeviceFwVersion();
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                            }
                            //获取设备内核版本号
                            String[] deviceVersion = mNs108XAccDevice.getSerialNumberAndFirmwareVersion();
                            if (deviceVersion != null && mAoaUsbDevice != null && fw_ver_const != null) {
                                mAoaUsbDevice.deviceID = deviceVersion[0];
                                // The kernel version field is parsed as a plain integer, so
                                // leading zeros drop out. For example "030102" becomes 30102.
                                mAoaUsbDevice.kernelVersion = Integer.parseInt(deviceVersion[1]);
                                mAoaUsbDevice.fwVersion1301 = fw_ver_const;
                                //固件版本号转换
                                mAoaUsbDevice.setFwVersion1301_1247(deviceVersion[2]);
                                // The first six digits are read in pairs as a dotted version. For
                                // example "030102" becomes 3.1.2, because each pair is parsed as
                                // an int.
                                mAoaUsbDevice.fwVersion1247 = Integer.parseInt(deviceVersion[1].substring(0, 2)) + "."
                                        + Integer.parseInt(deviceVersion[1].substring(2, 4)) + "."
                                        + Integer.parseInt(deviceVersion[1].substring(4, 6));
                                // The state turns CONNECTED only after serial, kernel and firmware
                                // strings have all arrived, so isOpenDevice stays false during the
                                // probe.
                                mAOAUsbState = AOAUsbState.STATE_CONNECTED;
                                isFirmware = false;
                                // Thresholds are checked from highest down. For example kernel
                                // 30102 gives the zoom level, 20500 gives UV/red-blue, 15000 gives
                                // natural, and 14999 gives basic.
                                if (mAoaUsbDevice.kernelVersion >= 30000) {
                                    mKernelMode = KernelMode.BASIC_UV_RED_BLUE_ZOOM;
                                } else if (mAoaUsbDevice.kernelVersion >= 20000) {
                                    mKernelMode = KernelMode.BASIC_UV_RED_BLUE;
                                } else if (mAoaUsbDevice.kernelVersion >= 15000) {
                                    mKernelMode = KernelMode.BASIC_NATURAL;
                                } else {
                                    mKernelMode = KernelMode.BASIC;
                                }
                                // Battery polling starts only once a connection is confirmed. The
                                // poll itself still waits until preview is closed and the camera
                                // is paused.
                                startTimerCharge();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        synchronized (mSysn) {
                                            for (AOAUvcCameraStateListener listener : mAOAUvcCameraStateListeners) {
                                                if (listener != null && mAoaUsbDevice != null) {
                                                    listener.onDeviceConnected(mAoaUsbDevice);
                                                }
                                            }
                                        }
                                    }
                                });
                                return;
                            }
                        }
                        // The state is set to CONNECTION_FAILED before onReConnect runs, because
                        // onReConnect acts only in that state. On a first failure a reconnect is
                        // tried, and the failure is reported only if the reconnect could not
                        // start.
                        if (i == 4) {
                            //关闭AOA连接
                            mNs108XAccDevice.closeAccessory();
                            mAOAUsbState = AOAUsbState.STATE_CONNECTION_FAILED;
                            //不再检查流 调用重连
                            if (!isConnectionFailed) {
                                if (!onReConnect()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            synchronized (mSysn) {
                                                for (AOAUvcCameraStateListener listener : mAOAUvcCameraStateListeners) {
                                                    if (listener != null) {
                                                        listener.onDeviceConnectionFailed("测肤仪可能已被其他应用连接或者出现异常 应用会卡死 建议弹框提示用户拔出重启测肤仪并重新连接");
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        synchronized (mSysn) {
                                            for (AOAUvcCameraStateListener listener : mAOAUvcCameraStateListeners) {
                                                if (listener != null) {
                                                    listener.onDeviceConnectionFailed("测肤仪可能已被其他应用连接或者出现异常 应用会卡死 建议弹框提示用户拔出重启测肤仪并重新连接");
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                            // Marks that one automatic reconnect has been used. The next failed
                            // probe goes straight to the else branch and reports.
                            isConnectionFailed = true;
                            return;
                        } else {
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
            }).start();
        }

        @Override
        public void onDevice(AOAUsbDevice aoaUsbDevice) {
            if (isDestroy) {
                return;
            }
            // Accepts a new accessory only from NODEVICE, so a second discovery during connecting
            // or after connection is ignored.
            if (mAOAUsbState != AOAUsbState.STATE_NODEVICE) {
                return;
            }
            mAOAUsbState = AOAUsbState.STATE_HAVEDEVICE;
            mAoaUsbDevice = aoaUsbDevice;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (mSysn) {
                        for (AOAUvcCameraStateListener listener : mAOAUvcCameraStateListeners) {
                            if (listener != null) {
                                listener.onHaveDeviceConnecting();
                            }
                        }
                    }
                }
            });
            Handler handler = new Handler(Looper.getMainLooper());
            // Permission is requested 300 ms later on the main thread. It uses whatever accessory
            // is stored at that moment.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mNs108XAccDevice.requestPermission(mAoaUsbDevice);
                }
            }, 300);
        }

        @Override
        public void onCancel() {
            if (isDestroy) {
                return;
            }
            // The user refused permission. DEAUTHORIZATION is the only state from which
            // onReauthorization will ask again, and clearing isConnectionFailed restores the
            // automatic reconnect.
            isConnectionFailed = false;
            mAOAUsbState = AOAUsbState.STATE_DEAUTHORIZATION;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (mSysn) {
                        for (AOAUvcCameraStateListener listener : mAOAUvcCameraStateListeners) {
                            if (listener != null) {
                                listener.onUserDeauthorization();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onOpenFailed() {
            // Closes the accessory and marks the connection failed, which is the state onReConnect
            // needs to start over.
            mNs108XAccDevice.closeAccessory();
            mAOAUsbState = AOAUsbState.STATE_CONNECTION_FAILED;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (mSysn) {
                        for (AOAUvcCameraStateListener listener : mAOAUvcCameraStateListeners) {
                            if (listener != null) {
                                listener.onDeviceConnectionFailed("测肤仪可能已被其他应用连接或者出现异常 应用会卡死 建议弹框提示用户拔出重启测肤仪并重新连接");
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * 添加肤色监听
     *
     * @param listener
     */
    public static void addUvcColorListener(@NonNull AOAUvcColorListener listener) {
        // The list is created on first use under mColorSysn. The frame handler samples colour only
        // while this list is non-empty and no recording is active.
        if (listener == null) {
            return;
        }
        synchronized (mColorSysn) {
            if (mAOAUvcColorListeners == null) {
                mAOAUvcColorListeners = new ArrayList<>();
            }
            mAOAUvcColorListeners.add(listener);
        }
    }

    /**
     * 初始化AOA相机
     *
     * @param context
     * @param cacheFileName 拍照保存目录
     */
    public static void init(Context context, String cacheFileName) {
        // Same as the three-argument form with an empty manufacturer string.
        init(context, cacheFileName, "");
    }

    /**
     * 初始化AOA相机
     *
     * @param context
     * @param cacheFileName 拍照保存目录
     * @param manufacturer  测肤仪的厂商连接模式
     */
    public static void init(Context context, String cacheFileName, String manufacturer) {
        // Installs the crash handler and stores the capture directory and manufacturer in
        // preferences. The manufacturer is read back when the device is first registered. It also
        // creates the device object, which every other call uses, so this must run first.
        new AOACrashHandler().init();
        XFAppUtil.init(context);
        XFSPUtil.put("cameraFile", cacheFileName);
        XFSPUtil.put("manufacturer", manufacturer);
        mNs108XAccDevice = new NS108XAccDevice();
    }

    /**
     * 初始化预览监听类，预览回调
     *
     * @param imageView
     * @param aoaUvcCameraPreviewListener
     */
    public static void initAOACameraListener(AOAImageView imageView, AOAUvcCameraPreviewListener aoaUvcCameraPreviewListener) {
        // Prepares a new preview screen. Mode returns to STANDARD and zoom to UNKOWN, and the busy
        // flags for switch, zoom and capture are cleared. Clearing isCameraDestroy lets the frame
        // handler draw into the new view again.
        mImageView = imageView;
        isCapture = false;
        isCameraDestroy = false;
        mAOAMode = AOAMode.STANDARD;
        isSwitchLed = false;
        mOpticalZoomMode = OpticalZoomMode.UNKOWN;
        isSetOpticalZoom = false;
        mAOAUvcCameraPreviewListener = aoaUvcCameraPreviewListener;
    }

    /**
     * 点击背光源控制的界面需要初始化红蓝光监听
     * 回调结束需要调用{@link AOAUvcCameraUtil#onRedBlueLightDestroy()}
     * 如果需要切换Activity可以调用{@link AOAUvcCameraUtil#onRedBlueLightPause(Activity)}
     * 或者{@link AOAUvcCameraUtil#onRedBlueLightResume(AOAUvcCameraStateListener)}
     *
     * @param aoaRedBlueLightListener
     */
    public static void initAOALightListener(AOARedBlueLightListener aoaRedBlueLightListener) {
        // Prepares a red/blue light screen. Mode returns to RED and a stuck isSetRedBlueLight is
        // cleared. This does not unpause; onRedBlueLightResume does that.
        isRedBlueLightDestroy = false;
        mRedBlueLightMode = RedBlueLightMode.RED;
        isSetRedBlueLight = false;
        mAOARedBlueLightListener = aoaRedBlueLightListener;
    }

    /**
     * 获取当前设备的连接状态
     *
     * @return
     */
    public static AOAUsbState getAOADeviceState() {
        return mAOAUsbState;
    }

    /**
     * 获取当前连接的USB设备 未连接成功时为空
     *
     * @return
     */
    public static AOAUsbDevice getAOAUsbDevice() {
        // Returns the accessory only when connected, so callers never see one that is half-opened.
        return mAOAUsbState == AOAUsbState.STATE_CONNECTED ? mAoaUsbDevice : null;
    }

    /**
     * 连接失败后重新连接
     *
     * @return 是否开始重连
     */
    public static boolean onReConnect() {
        // Works only after a failed connection, with a remembered accessory. The state is set to
        // NODEVICE first, because onDevice accepts a rediscovered accessory only from that state.
        // Listeners are told there is no device, and unregister, close and register restart
        // discovery.
        if (isDestroy) {
            return false;
        }
        if (mAOAUsbState == AOAUsbState.STATE_CONNECTION_FAILED && mAoaUsbDevice != null) {
            mAOAUsbState = AOAUsbState.STATE_NODEVICE;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (mSysn) {
                        for (AOAUvcCameraStateListener listener : mAOAUvcCameraStateListeners) {
                            if (listener != null) {
                                listener.onNoDevice();
                            }
                        }
                    }
                }
            });
            mNs108XAccDevice.unregister();
            mNs108XAccDevice.closeAccessory();
            mNs108XAccDevice.register();
            return true;
        }
        return false;
    }

    /**
     * 用户取消授权后重新申请授权
     *
     * @return 是否开始申请
     */
    public static boolean onReauthorization() {
        // Works only after the user refused permission. It moves back to HAVEDEVICE, tells
        // listeners a device is connecting and asks for permission again.
        if (isDestroy) {
            return false;
        }
        if (mAOAUsbState == AOAUsbState.STATE_DEAUTHORIZATION && mAoaUsbDevice != null) {
            mAOAUsbState = AOAUsbState.STATE_HAVEDEVICE;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (mSysn) {
                        for (AOAUvcCameraStateListener listener : mAOAUvcCameraStateListeners) {
                            if (listener != null) {
                                listener.onHaveDeviceConnecting();
                            }
                        }
                    }
                }
            });
            mNs108XAccDevice.requestPermission(mAoaUsbDevice);
            return true;
        }
        return false;
    }

    /**
     * 当前的模式必须是标准 或者 偏光
     *
     * @param key
     * @param aoaUvcCameraCaptureListener
     */
    public static void capturePicture(String key, AOAUvcCameraCaptureListener aoaUvcCameraCaptureListener) {
        // Dual capture in DEFAULT mode, which never repeats the first shot.
        capturePicture(key, AOACaptureMode.DEFAULT, aoaUvcCameraCaptureListener);
    }

    /**
     * 当前的模式必须是标准 或者 偏光
     *
     * @param key
     * @param captureMode
     * @param aoaUvcCameraCaptureListener
     */
    public static void capturePicture(String key, AOACaptureMode captureMode, AOAUvcCameraCaptureListener aoaUvcCameraCaptureListener) {
        // Dual capture: shoot the current mode, toggle between standard and polarized and shoot
        // again, then toggle back. When isCaptureOneAgain is set, the first shot is deleted and
        // taken again after returning. Example: in STANDARD with POLARIZED requested, key_standard
        // is taken, the LED switches, key_polarized is taken, the LED switches back, and
        // key_standard is retaken.
        if (mAOAMode != AOAMode.STANDARD && mAOAMode != AOAMode.POLARIZED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aoaUvcCameraCaptureListener != null) {
                        aoaUvcCameraCaptureListener.onCaptureFail(mAOAMode);
                    }
                }
            });
            return;
        }
        // Rejects a capture while paused, already capturing, mid-switch or mid-zoom, without an
        // open preview, or with an empty key. The failure is reported on the main thread.
        if (isCameraPause || isCapture
                || isSwitchLed || isSetOpticalZoom || !isOpenPreview()
                || key == null || key.length() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aoaUvcCameraCaptureListener != null) {
                        aoaUvcCameraCaptureListener.onCaptureFail(mAOAMode);
                    }
                }
            });
            return;
        }
        // Set before the first shot so that switchLedMode, zoom, focus and the battery poll all
        // refuse to start until this capture ends.
        isCapture = true;
        if (captureMode == AOACaptureMode.DEFAULT) {
            isCaptureOneAgain = false;
        } else if (captureMode == AOACaptureMode.STANDARD && mAOAMode == AOAMode.STANDARD) {
            isCaptureOneAgain = false;
        } else if (captureMode == AOACaptureMode.POLARIZED && mAOAMode == AOAMode.POLARIZED) {
            isCaptureOneAgain = false;
        } else {
            isCaptureOneAgain = true;
        }
        // In STANDARD the first path is key_standard and the second key_polarized. In POLARIZED
        // both names are swapped, so the first shot, taken in polarized mode, still lands in
        // key_polarized.
        if (mAOAMode == AOAMode.STANDARD) {
            captureNormal = true;
            standard = XFCameraFileUtils.getCameraFile() + key + "_standard.jpg";
            polarized = XFCameraFileUtils.getCameraFile() + key + "_polarized.jpg";
        } else {
            captureNormal = false;
            polarized = XFCameraFileUtils.getCameraFile() + key + "_standard.jpg";
            standard = XFCameraFileUtils.getCameraFile() + key + "_polarized.jpg";
        }
        // The first shot is the latest preview frame. onCaptureOne is posted before the LED toggle
        // starts.
        if (takePicture(standard)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aoaUvcCameraCaptureListener != null) {
                        aoaUvcCameraCaptureListener.onCaptureOne(standard);
                    }
                }
            });
            //拍摄第二张
            switchCaptureLedMode(false, new AOAUvcCameraLedListener() {
                @Override
                public void onSwitchSuccess(AOAMode aoaMode) {
                    //正式拍照
                    if (takePicture(polarized)) {
                        switchCaptureLedMode(true, new AOAUvcCameraLedListener() {
                            @Override
                            public void onSwitchSuccess(AOAMode aoaMode) {
                                //要重新拍照
                                if (isCaptureOneAgain) {
                                    //删除
                                    XFCameraFileUtils.delete(standard);
                                    // The first shot is retaken in the original mode once the LED
                                    // has returned, replacing the deleted file.
                                    if (takePicture(standard)) {
                                        isCapture = false;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (aoaUvcCameraCaptureListener != null) {
                                                    // The first argument is always the key_standard.jpg
                                                    // path and the second key_polarized.jpg, whatever
                                                    // mode the capture started in.
                                                    aoaUvcCameraCaptureListener.onCaptureSuccess(
                                                                        captureNormal ? standard : polarized,
                                                                        captureNormal ? polarized : standard,
                                                                        mAOAMode);
                                                }
                                            }
                                        });
                                    } else {
                                        captureFail(aoaUvcCameraCaptureListener);
                                    }
                                } else {
                                    isCapture = false;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (aoaUvcCameraCaptureListener != null) {
                                                aoaUvcCameraCaptureListener.onCaptureSuccess(
                                                                    captureNormal ? standard : polarized,
                                                                    captureNormal ? polarized : standard,
                                                                    mAOAMode);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onSwitchFail(AOAMode aOAMode) {
                                captureFail(aoaUvcCameraCaptureListener);
                            }
                        });
                    } else {
                        captureFail(aoaUvcCameraCaptureListener);
                    }
                }

                @Override
                public void onSwitchFail(AOAMode aOAMode) {
                    captureFail(aoaUvcCameraCaptureListener);
                }
            });
        } else {
            captureFail(aoaUvcCameraCaptureListener);
        }
    }

    /**
     * 拍照失败
     *
     * @param aoaUvcCameraCaptureListener
     */
    private static void captureFail(AOAUvcCameraCaptureListener aoaUvcCameraCaptureListener) {
        // Clears isCapture before the failure is posted, so the caller may start a new capture
        // from inside onCaptureFail.
        isCapture = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (aoaUvcCameraCaptureListener != null) {
                    aoaUvcCameraCaptureListener.onCaptureFail(mAOAMode);
                }
            }
        });
    }

    /**
     * 只拍一张
     * 当前的模式必须是标准 或者 偏光
     *
     * @param key
     * @param aoaUvcCameraCaptureOneListener
     */
    public static void capturePictureOne(String key, AOAUvcCameraCaptureOneListener aoaUvcCameraCaptureOneListener) {
        // Single rotated frame saved as key.jpg. Only busy state, preview and key are checked; the
        // current mode is not.
        if (isCameraPause || isCapture
                || isSwitchLed || isSetOpticalZoom || !isOpenPreview()
                || key == null || key.length() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aoaUvcCameraCaptureOneListener != null) {
                        aoaUvcCameraCaptureOneListener.onCaptureFail(mAOAMode);
                    }
                }
            });
            return;
        }
        isCapture = true;
        // The file name is the capture directory plus the key plus .jpg. No mode suffix is added,
        // unlike capturePicture.
        String path = XFCameraFileUtils.getCameraFile() + key + ".jpg";
        if (takePicture(path)) {
            isCapture = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aoaUvcCameraCaptureOneListener != null) {
                        aoaUvcCameraCaptureOneListener.onCaptureSuccess(path, mAOAMode);
                    }
                }
            });
        } else {
            isCapture = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aoaUvcCameraCaptureOneListener != null) {
                        aoaUvcCameraCaptureOneListener.onCaptureFail(mAOAMode);
                    }
                }
            });
        }
    }

    /**
     * 只拍一张 图片不旋转
     * 当前的模式必须是标准 或者 偏光
     *
     * @param key
     * @param aoaUvcCameraCaptureOneListener
     */
    @Deprecated
    public static void capturePictureOneTest(String key, AOAUvcCameraCaptureOneListener aoaUvcCameraCaptureOneListener) {
        // Same checks as capturePictureOne, but the frame is written without rotation through
        // takePicture(path, false).
        if (isCameraPause || isCapture
                || isSwitchLed || isSetOpticalZoom || !isOpenPreview()
                || key == null || key.length() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aoaUvcCameraCaptureOneListener != null) {
                        aoaUvcCameraCaptureOneListener.onCaptureFail(mAOAMode);
                    }
                }
            });
            return;
        }
        isCapture = true;
        String path = XFCameraFileUtils.getCameraFile() + key + ".jpg";
        if (takePicture(path, false)) {
            isCapture = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aoaUvcCameraCaptureOneListener != null) {
                        aoaUvcCameraCaptureOneListener.onCaptureSuccess(path, mAOAMode);
                    }
                }
            });
        } else {
            isCapture = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aoaUvcCameraCaptureOneListener != null) {
                        aoaUvcCameraCaptureOneListener.onCaptureFail(mAOAMode);
                    }
                }
            });
        }
    }


    /**
     * 获取当前拍照的状态 true 代表拍照中
     *
     * @return
     */
    public static boolean getCaptureState() {
        return isCapture;
    }

    /**
     * 相机是否属于打开预览状态
     * 如果属于可以切换闪光灯模式
     * 也可用于判断用户是否可以进行重新连接的操作入口
     *
     * @return 预览打开是true  反之是false
     */
    public static boolean isOpenPreview() {
        // Open means the camera has not been destroyed, the device is open, and the library
        // reports its stream running. Each call queries the device.
        if (isCameraDestroy) {
            return false;
        }
        if (!isOpenDevice()) {
            return false;
        }
        return mNs108XAccDevice.isRunning();
    }

    /**
     * 设备是否连接成功(Open成功)
     *
     * @return true 代表成功 可进行其他操作
     */
    public static boolean isOpenDevice() {
        // Connected state, a known accessory, release not yet called, and a live stream check on
        // the device. Every caller of isOpenPreview runs this check too.
        return !isDestroy && mAoaUsbDevice != null && mAOAUsbState == AOAUsbState.STATE_CONNECTED
                                        && mNs108XAccDevice.checkStream();
    }

    /**
     * 当前设备是否能升级
     *
     * @return 是否可以升级
     */
    public static FirmWareState canFirmwareUpgrade() {
        // The order of the checks decides which reason is reported. For example, an open preview
        // with a low battery reports INPREVIEW. The red/blue light screen must be paused, and an
        // unknown charge (-1) is not treated as low.
        if (isGetCharge) {
            return FirmWareState.STATE_CHARGE;
        }
        if (isFirmWareDestroy) {
            return FirmWareState.STATE_DESTROY;
        }
        if (!isRedBlueLightPause) {
            return FirmWareState.ERROR_REDBLUE_LIGHT;
        }
        if (isOpenPreview()) {
            return FirmWareState.STATE_INPREVIEW;
        }
        if (!isOpenDevice()) {
            return FirmWareState.STATE_NODEVICE;
        }
        // Example with the default threshold of 30: charge 29 gives BATTERY_LOW, charge 30 passes,
        // charge -1 passes.
        if (chargeValue != -1 && chargeValue < mLowChargeNum) {
            return FirmWareState.STATE_BATTERY_LOW;
        }
        return FirmWareState.STATE_CAN_UPGRADE;
    }

    /**
     * 当前设备是否能设置红蓝光
     *
     * @return 是否可以设置红蓝光
     */
    public static RedBlueLightState canSetRedBlueLight() {
        // Priority order is: already setting, battery poll running, upgrade running, preview open,
        // no device. Only when none of these apply is the light changeable.
        if (isSetRedBlueLight) {
            return RedBlueLightState.STATE_SET_REDBLUE;
        }
        if (isGetCharge) {
            return RedBlueLightState.STATE_CHARGE;
        }
        if (isFirmware) {
            return RedBlueLightState.STATE_FIRMWARE;
        }
        if (isOpenPreview()) {
            return RedBlueLightState.STATE_INPREVIEW;
        }
        if (!isOpenDevice()) {
            return RedBlueLightState.STATE_NODEVICE;
        }
        return RedBlueLightState.STATE_CAN_CHANGE;
    }

    /**
     * 按上次的红蓝光模式设置
     */
    public static void setRedBlueLight() {
        // Repeats the last mode that was set successfully, or RED after initAOALightListener.
        setRedBlueLight(mRedBlueLightMode);
    }

    /**
     * 设置当前红蓝光的模式
     * 默认打开红光
     * 设置成功{@link AOARedBlueLightListener#onSetSuccess(RedBlueLightMode mode)}
     * 是否设置成功和设置完是否变化是一致的
     *
     * @param mode
     */
    public static void setRedBlueLight(@NonNull RedBlueLightMode mode) {
        // Kernels below the UV level (supportNewLedModel false) get onNoSupport and never reach
        // the device.
        if (!supportNewLedModel()) {
            if (mAOARedBlueLightListener != null) {
                mAOARedBlueLightListener.onNoSupport();
            }
            return;
        }
        // Quick rejection before taking the lock. The same flag is checked again inside it,
        // because another caller may have set it in between.
        if (isSetRedBlueLight) {
            onRedBlueLightError(RedBlueLightError.ERROR_SET_REDBLUE);
            return;
        }
        // The checks run under mSyscHandle, the same lock as openPreview and updateFirmware, so a
        // preview or upgrade cannot start between these checks and the flag being set.
        synchronized (mSyscHandle) {
            if (!isOpenDevice()) {
                onRedBlueLightError(RedBlueLightError.ERROR_NODEVICE);
                return;
            }
            if (isOpenPreview()) {
                onRedBlueLightError(RedBlueLightError.ERROR_INPREVIEW);
                return;
            }
            if (isFirmware) {
                onRedBlueLightError(RedBlueLightError.ERROR_FIRMWARE);
                return;
            }
            if (isGetCharge) {
                onRedBlueLightError(RedBlueLightError.ERROR_CHARGE);
                return;
            }
            if (isSetRedBlueLight) {
                onRedBlueLightError(RedBlueLightError.ERROR_SET_REDBLUE);
                return;
            }
            // Set while still holding the lock, so a concurrent setRedBlueLight, or
            // canSetRedBlueLight, sees the light as busy before the device call begins.
            isSetRedBlueLight = true;
            final RedBlueLightMode finalLightMode = mode;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean isSuccess = mNs108XAccDevice.setLed(finalLightMode.getType());
                    try {
                        // A 200 ms settle after setLed before the result is acted on.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                    }
                    // After onRedBlueLightDestroy the result is dropped and isSetRedBlueLight
                    // stays set until initAOALightListener clears it.
                    if (isRedBlueLightDestroy) {
                        return;
                    }
                    isSetRedBlueLight = false;
                    if (!isSuccess) {
                        onRedBlueLightError(RedBlueLightError.ERROR_OPENFAILED);
                        return;
                    }
                    // Only a successful call changes the remembered mode, so getRedBlueLightMode
                    // keeps the previous value after a failure.
                    mRedBlueLightMode = finalLightMode;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mAOARedBlueLightListener != null) {
                                mAOARedBlueLightListener.onSetSuccess(finalLightMode);
                            }
                        }
                    });
                }
            }).start();
        }

    }

    /**
     * The error carries the last successful mode, because mRedBlueLightMode is not updated on
     * failure.
     */
    private static void onRedBlueLightError(final RedBlueLightError redBlueLightError) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAOARedBlueLightListener != null) {
                    mAOARedBlueLightListener.onRedBlueLightError(redBlueLightError, mRedBlueLightMode);
                }
            }
        });
    }

    /**
     * 获取红蓝光当前模式
     *
     * @return
     */
    public static RedBlueLightMode getRedBlueLightMode() {
        return mRedBlueLightMode;
    }

    /**
     * 红蓝光正在设置中
     *
     * @return
     */
    public static boolean getSetRedBlueLightState() {
        return isSetRedBlueLight;
    }

    /**
     * 打开预览 如果已经打开不用调用
     */
    public static void openPreview() {
        // Reopens in the mode of the previous session, or STANDARD after initAOACameraListener.
        openPreview(mAOAMode);
    }

    /**
     * 打开预览 如果已经打开不用调用
     *
     * @param aoaMode
     */
    public static void openPreview(@NonNull AOAMode aoaMode) {
        //没有X模式效果处理类时使用标准模式
        if (AoAUvcModeXUtils.getTimeEffectLib() == null && aoaMode == AOAMode.X) {
            aoaMode = AOAMode.STANDARD;
        }
        //不支持新版模式自动切换成标准模式 目前新版是紫光
        if (!supportNewLedModel() && aoaMode == AOAMode.UV) {
            aoaMode = AOAMode.STANDARD;
        }
        //不支持自然模式
        if (!supportNatural() && aoaMode == AOAMode.NATURAL) {
            aoaMode = AOAMode.STANDARD;
        }
        // The early returns run in this order under mSyscHandle. A closed device or destroyed
        // camera fails first. An already-open preview only re-reports onPreviewOpen with the
        // current mode. An upgrade, an active red/blue light screen or a running battery poll then
        // refuse.
        synchronized (mSyscHandle) {
            if (!isOpenDevice() || isCameraDestroy) {
                onPreviewError(PreviewError.ERROR_OPENFAILED);
                return;
            }
            if (isOpenPreview()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mAOAUvcCameraPreviewListener != null) {
                            mAOAUvcCameraPreviewListener.onPreviewOpen(mAoaUsbDevice, mAOAMode);
                        }
                    }
                });
                return;
            }
            if (isFirmware) {
                onPreviewError(PreviewError.ERROR_FIRMWARE);
                return;
            }
            if (!isRedBlueLightPause) {
                onPreviewError(PreviewError.ERROR_REDBLUE_LIGHT);
                return;
            }
            if (isGetCharge) {
                onPreviewError(PreviewError.ERROR_CHARGE);
                return;
            }
            // The adjusted mode is copied to a final local for the worker thread. mAOAMode is
            // assigned only once the stream has started.
            final AOAMode finalAoaMode = aoaMode;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //设置指示灯
                    if (!mNs108XAccDevice.setLed(finalAoaMode.getType())) {
                        onPreviewError(PreviewError.ERROR_OPENFAILED);
                        return;
                    } else if (supportOpticalZoom()) {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                        }
                        // On zoom-capable kernels the zoom is reset on every open. The recorded
                        // zoom is set to X_30 only after the device accepts it.
                        if (!mNs108XAccDevice.setZoom(1)) {
                            onPreviewError(PreviewError.ERROR_OPENFAILED);
                            return;
                        } else {
                            mOpticalZoomMode = OpticalZoomMode.X_30;
                        }
                    }
                    //开启预览
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                    // Uses the compression index of the format chosen during onOpen.
                    if (!mNs108XAccDevice.uvcInit(mUvcSupportFormat.getCompreIndex())) {
                        onPreviewError(PreviewError.ERROR_OPENFAILED);
                        return;
                    }
                    mAOAMode = finalAoaMode;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mAOAUvcCameraPreviewListener != null) {
                                mAOAUvcCameraPreviewListener.onPreviewOpen(mAoaUsbDevice, mAOAMode);
                            }
                        }
                    });
                    // Busy flags and all three buffer lengths are reset before the threads start,
                    // so the new decoder does not put stale leftover bytes in front of the first
                    // new frame.
                    isSwitchLed = false;
                    isSetOpticalZoom = false;
                    isCapture = false;
                    stopRecvFlag = false;
                    stopDecodeData = false;
                    localRecvBuffLen = 0;
                    currentRecvBuffLen = 0;
                    lastNotDecodeBuffLen = 0;
                    isXBitMap = false;
                    // The receiver and decoder start together. The decoder ends after the receiver
                    // does, because the receiver sets stopDecodeData on exit.
                    new Thread(new RecvDataThread()).start();
                    new Thread(new DecodeDataThread()).start();
                }
            }).start();
        }

    }

    /**
     * 预览出错 录像中则停止录像
     *
     * @param previewError
     */
    private static void onPreviewError(final PreviewError previewError) {
        // Besides the preview callback, any recording in progress is stopped as failed and its
        // file deleted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAOAUvcCameraPreviewListener != null) {
                    mAOAUvcCameraPreviewListener.onPreviewError(previewError);
                }
            }
        });
        if (isRecord) {
            stopRecording(true);
            recordFailed(previewError.getError());
        }
    }

    /**
     *
     * 关闭预览
     * 如果是打开状态 那么就关闭
     */
    public static void onCameraPause(@NonNull Activity activity) {
        // Runs under mSyscPreview so switch workers, which check isCameraPause under the same
        // lock, see the pause either before or after a whole device step. Listeners of this
        // activity are removed. stopRecvFlag is raised before uvcStop to suppress the timeout
        // report. Setting isCameraPause also allows battery polling.
        synchronized (mSyscPreview) {
            removeUvcCameraStateListener(activity);
            stopRecvFlag = true;
            if (isOpenPreview()) {
                mNs108XAccDevice.uvcStop(true);
            }
            isCameraPause = true;
        }
        if (isRecord) {
            stopRecording(true);
            recordFailed("close");
        }
    }

    /**
     * 打开预览 和关闭预览接口对应
     *
     * @param stateListener 辅助Pause
     */
    public static void onCameraResume(@NonNull AOAUvcCameraStateListener stateListener) {
        // Re-adds the state listener and unpauses, which also stops battery polling. The preview
        // is not reopened here; openPreview must be called.
        synchronized (mSyscPreview) {
            addUvcCameraStateListener(stateListener);
            isCameraPause = false;
        }
    }

    /**
     * 释放预览资源
     */
    public static void onCameraDestroy() {
        // Runs once per initAOACameraListener. A preview that is still running is stopped. The
        // listener and view are then dropped, and the frame handler discards frames from then on.
        if (isCameraDestroy) {
            return;
        }
        if (!isCameraPause) {
            stopRecvFlag = true;
            if (isOpenPreview()) {
                mNs108XAccDevice.uvcStop(true);
            }
            isCameraPause = true;
        }
        mAOAUvcCameraPreviewListener = null;
        mImageView = null;
        isCameraDestroy = true;
    }

    /**
     * 在标准和偏光之间切换指示灯
     */
    public static void switchLedMode() {
        // Toggles between STANDARD and POLARIZED and reports through the preview listener. From
        // any other mode it reports failure without touching the device.
        if (mAOAMode != AOAMode.STANDARD && mAOAMode != AOAMode.POLARIZED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAOAUvcCameraPreviewListener != null) {
                        mAOAUvcCameraPreviewListener.onSwitchFail(mAOAMode);
                    }
                }
            });
        } else {
            // For example, STANDARD requests POLARIZED, and POLARIZED requests STANDARD.
            switchLedMode(mAOAMode == AOAMode.STANDARD ? AOAMode.POLARIZED : AOAMode.STANDARD, null);
        }
    }

    /**
     * 在标准和偏光之间切换指示灯 并设置监听
     *
     * @param aoaUvcCameraLedListener
     */
    public static void switchLedMode(AOAUvcCameraLedListener aoaUvcCameraLedListener) {
        if (mAOAMode != AOAMode.STANDARD && mAOAMode != AOAMode.POLARIZED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAOAUvcCameraPreviewListener != null) {
                        mAOAUvcCameraPreviewListener.onSwitchFail(mAOAMode);
                    }
                }
            });
        } else {
            // Same toggle, reporting to the given listener; only the wrong-mode failure above goes
            // to the preview listener.
            switchLedMode(mAOAMode == AOAMode.STANDARD ? AOAMode.POLARIZED : AOAMode.STANDARD, aoaUvcCameraLedListener);
        }
    }

    /**
     * 切换UI 比如显示原始图形 或者伪色图模式
     * 失败回调 {@link AOAUvcCameraPreviewListener#onSwitchFail(AOAMode aoaMode)}
     * 成功回调 {@link AOAUvcCameraPreviewListener#onSwitchSuccess(AOAMode aoaMode)}
     *
     * @param aoaMode
     */
    public static void switchLedMode(@NonNull AOAMode aoaMode) {
        // No per-call listener, so results go to the preview listener.
        switchLedMode(aoaMode, null);
    }

    /**
     * 切换UI 比如显示原始图形 或者伪色图模式
     * 和 {@link AOAUvcCameraUtil#switchLedMode(AOAMode)}区别是可以设置每个模式的监听
     *
     * @param aoaMode
     * @param aoaUvcCameraLedListener
     */
    public static void switchLedMode(@NonNull AOAMode aoaMode, AOAUvcCameraLedListener aoaUvcCameraLedListener) {
        // isCharge is true, so kernels without the new LED model also read the battery during the
        // switch.
        switchLedMode(aoaMode, true, aoaUvcCameraLedListener);
    }

    /**
     * isCharge 点亮后是否查询电量
     */
    public static synchronized void switchLedMode(@NonNull AOAMode aoaMode, boolean isCharge, AOAUvcCameraLedListener aoaUvcCameraLedListener) {
        //如果打开了预览是 x模式 但是没有开启效果处理类 防止应用崩溃
        if (isSwitchLed || isSetOpticalZoom || isCapture
                || !isOpenPreview() || isCameraPause || (AoAUvcModeXUtils.getTimeEffectLib() == null && aoaMode == AOAMode.X)) {
            // Refused while switching, zooming or capturing, when the preview is closed or paused,
            // or when X is asked for without an effect library. The method is synchronized, so
            // this check and the isSwitchLed assignment below cannot interleave with another call.
            switchLedFailed(aoaUvcCameraLedListener);
            return;
        }
        //如果不支持自然光模式 会回调失败 防止切换指示灯发亮
        if (!supportNatural() && aoaMode == AOAMode.NATURAL) {
            // Unsupported modes are refused before the LED is touched.
            switchLedFailed(aoaUvcCameraLedListener);
            return;
        }
        //如果不支持模式会回调失败 防止切换指示灯发亮
        if (!supportNewLedModel() && aoaMode == AOAMode.UV) {
            switchLedFailed(aoaUvcCameraLedListener);
            return;
        }
        // Asking for the current mode succeeds at once without restarting the stream. In UV the
        // zoom is recorded as X_30.
        if (mAOAMode == aoaMode) {
            if (mAOAMode == AOAMode.UV) {
                mOpticalZoomMode = OpticalZoomMode.X_30;
            }
            switchLedSuccess(true, aoaUvcCameraLedListener);
            return;
        }
        // Set synchronously, before the worker starts, so the next call fails fast. A 40-second
        // watchdog reports failure unless a worker exit path removes it first.
        isSwitchLed = true;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isCameraDestroy) {
                    if (mAOAMode == AOAMode.UV) {
                        mOpticalZoomMode = OpticalZoomMode.X_30;
                    }
                    if (aoaUvcCameraLedListener != null) {
                        aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                    } else if (mAOAUvcCameraPreviewListener != null) {
                        mAOAUvcCameraPreviewListener.onSwitchFail(mAOAMode);
                    }
                }
            }
        }, 40000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Worker sequence: stop the stream, wait 120 ms, re-check pause and device, set
                // the LED, read the battery where needed, wait 50 ms, restart UVC, restart both
                // threads, then wait for frames. Every exit path removes the watchdog.
                synchronized (mSyscPreview) {
                    if (isCameraPause) {
                        if (isSwitchLed) {
                            isSwitchLed = false;
                            switchLedFailed(aoaUvcCameraLedListener);

                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    // Both loops are told to stop, and the decoder is woken in case it is waiting
                    // for data, so it exits before the stream is stopped.
                    stopRecvFlag = true;
                    stopDecodeData = true;
                    rwLock.lock();
                    waitDataCondition.signalAll();
                    rwLock.unlock();
                    // uvcStop(false) is used here, unlike the uvcStop(true) in pause and unplug. A
                    // failure leaves the old mode running and is reported both as a switch failure
                    // and as a close error.
                    if (!mNs108XAccDevice.uvcStop(false)) {
                        isSwitchLed = false;
                        handler.removeCallbacksAndMessages(null);
                        switchLedFailed(aoaUvcCameraLedListener);
                        onPreviewError(PreviewError.ERROR_CLOSEFAILED);
                        return;
                    }
                }
                try {
                    Thread.sleep(120);
                } catch (InterruptedException e) {
                }
                // After a destroy the worker stops silently. isSwitchLed stays set until
                // initAOACameraListener or openPreview resets it.
                if (isCameraDestroy) {
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                synchronized (mSyscPreview) {
                    if (isCameraPause) {
                        if (isSwitchLed) {
                            isSwitchLed = false;
                            switchLedFailed(aoaUvcCameraLedListener);
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                }
                // The device may have been unplugged during the 120 ms pause. The switch then
                // fails without a preview error, since onNoDevice reports that state.
                if (!isOpenDevice()) {
                    if (isSwitchLed) {
                        isSwitchLed = false;
                        switchLedFailed(aoaUvcCameraLedListener);
                    }
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                synchronized (mSyscPreview) {
                    //设置指示灯
                    if (!mNs108XAccDevice.setLed(aoaMode.getType())) {
                        if (isSwitchLed) {
                            isSwitchLed = false;
                            switchLedFailed(aoaUvcCameraLedListener);
                        }
                        onPreviewError(PreviewError.ERROR_OPENFAILED);
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    if (isCameraPause) {
                        if (isSwitchLed) {
                            isSwitchLed = false;
                            switchLedFailed(aoaUvcCameraLedListener);
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    // On kernels where supportNewLedModel is false, the battery is read here
                    // between LED change and stream restart. On newer kernels the decoder reads it
                    // from each frame instead.
                    if (isCharge && !supportNewLedModel()) {
                        try {
                            Thread.sleep(120);
                        } catch (InterruptedException e) {
                        }
                        mNs108XAccDevice.getCharge();
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                    if (!mNs108XAccDevice.uvcInit(mUvcSupportFormat.getCompreIndex())) {
                        if (isSwitchLed) {
                            isSwitchLed = false;
                            switchLedFailed(aoaUvcCameraLedListener);
                        }
                        onPreviewError(PreviewError.ERROR_OPENFAILED);
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                }
                // The watchdog is cancelled once the device accepts the new mode. Any failure from
                // here on comes only from the frame wait below.
                handler.removeCallbacksAndMessages(null);
                mAOAMode = aoaMode;
                stopRecvFlag = false;
                stopDecodeData = false;
                localRecvBuffLen = 0;
                currentRecvBuffLen = 0;
                lastNotDecodeBuffLen = 0;
                // Reset under mSysnBitmap because the frame handler increments it under the same
                // lock. Only frames of the new mode count.
                synchronized (mSysnBitmap) {
                    captureBitmapTime = 0;
                }
                isXBitMap = false;
                new Thread(new RecvDataThread()).start();
                new Thread(new DecodeDataThread()).start();
                //等待新模式出图后回调
                boolean success = false;
                // Polls every 50 ms. It succeeds when more than two new frames have been drawn, or
                // when stopRecvFlag shows the stream was stopped again. It fails if isSwitchLed is
                // cleared elsewhere first. A destroy ends it with no callback.
                if (isSwitchLed) {
                    while (!isCameraDestroy) {
                        if (!isSwitchLed) {
                            break;
                        }
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                        }
                        if (isCameraDestroy) {
                            break;
                        }
                        if (!isSwitchLed) {
                            break;
                        }
                        synchronized (mSysnBitmap) {
                            // Example: the third frame after restart raises captureBitmapTime to
                            // 3, which is greater than 2, so the switch is reported successful.
                            if (captureBitmapTime > 2 || stopRecvFlag) {
                                isSwitchLed = false;
                                success = true;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mAOAMode == AOAMode.UV) {
                                            mOpticalZoomMode = OpticalZoomMode.X_30;
                                        }
                                        if (aoaUvcCameraLedListener != null) {
                                            aoaUvcCameraLedListener.onSwitchSuccess(mAOAMode);
                                        } else if (mAOAUvcCameraPreviewListener != null) {
                                            mAOAUvcCameraPreviewListener.onSwitchSuccess(mAOAMode);
                                        }
                                    }
                                });
                                break;
                            }
                        }
                    }
                    // Reached only when the wait ended without success. No callback is sent after
                    // the camera has been destroyed.
                    if (!success) {
                        if (!isCameraDestroy) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mAOAMode == AOAMode.UV) {
                                        mOpticalZoomMode = OpticalZoomMode.X_30;
                                    }
                                    if (aoaUvcCameraLedListener != null) {
                                        aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                                    } else if (mAOAUvcCameraPreviewListener != null) {
                                        mAOAUvcCameraPreviewListener.onSwitchFail(mAOAMode);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * 切换指示灯失败
     *
     * @param aoaUvcCameraLedListener 为空时回调预览监听
     */
    private static void switchLedFailed(final AOAUvcCameraLedListener aoaUvcCameraLedListener) {
        // Reports the unchanged current mode. A null per-call listener falls back to the preview
        // listener.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAOAMode == AOAMode.UV) {
                    mOpticalZoomMode = OpticalZoomMode.X_30;
                }
                if (aoaUvcCameraLedListener != null) {
                    aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                } else if (mAOAUvcCameraPreviewListener != null) {
                    mAOAUvcCameraPreviewListener.onSwitchFail(mAOAMode);
                }
            }
        });
    }

    /**
     * 切换指示灯成功
     *
     * @param immediately             true 直接回调 false 等待出图后回调
     * @param aoaUvcCameraLedListener 为空时回调预览监听
     */
    private static void switchLedSuccess(boolean immediately, final AOAUvcCameraLedListener aoaUvcCameraLedListener) {
        // With immediately set, success is posted at once. Otherwise a thread waits, while a
        // capture is in progress, for three fresh frames or a stopped stream. If the capture ends
        // first it finishes with no callback; a destroy leads to a failure callback.
        if (immediately) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aoaUvcCameraLedListener != null) {
                        aoaUvcCameraLedListener.onSwitchSuccess(mAOAMode);
                    } else if (mAOAUvcCameraPreviewListener != null) {
                        mAOAUvcCameraPreviewListener.onSwitchSuccess(mAOAMode);
                    }
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean finished = false;
                while (!isCameraDestroy && !finished) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                    if (isCameraDestroy || !isCapture) {
                        finished = true;
                        break;
                    }
                    synchronized (mSysnBitmap) {
                        if (captureBitmapTime > 2 || stopRecvFlag) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (aoaUvcCameraLedListener != null) {
                                        aoaUvcCameraLedListener.onSwitchSuccess(mAOAMode);
                                    } else if (mAOAUvcCameraPreviewListener != null) {
                                        mAOAUvcCameraPreviewListener.onSwitchSuccess(mAOAMode);
                                    }
                                }
                            });
                            finished = true;
                        }
                    }
                }
                if (!finished) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (aoaUvcCameraLedListener != null) {
                                aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                            } else if (mAOAUvcCameraPreviewListener != null) {
                                mAOAUvcCameraPreviewListener.onSwitchFail(mAOAMode);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Capture-only toggle between standard and polarized. It does not set isSwitchLed; the
     * caller's isCapture is what blocks other operations. Failures before the worker starts call
     * the listener on the caller's thread. Failures inside the worker call it on the worker
     * thread, and only while isCapture is still true.
     */
    private static void switchCaptureLedMode(final boolean isCharge, final AOAUvcCameraLedListener aoaUvcCameraLedListener) {
        if (isCameraPause || !isOpenPreview()) {
            if (aoaUvcCameraLedListener != null) {
                aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
            }
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // The 40-second watchdog is cancelled on every worker exit path. If it fires,
        // capturePicture's listener ends the capture through captureFail.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (aoaUvcCameraLedListener != null) {
                    aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                }
            }
        }, 40000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Threads are stopped and the decoder woken before mSyscPreview is taken, unlike
                // switchLedMode, which does this inside the lock.
                stopRecvFlag = true;
                stopDecodeData = true;
                rwLock.lock();
                waitDataCondition.signalAll();
                rwLock.unlock();
                synchronized (mSyscPreview) {
                    if (isCameraPause) {
                        if (isCapture) {
                            if (aoaUvcCameraLedListener != null) {
                                aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                            }
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    if (!mNs108XAccDevice.uvcStop(false)) {
                        if (aoaUvcCameraLedListener != null) {
                            aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                        }
                        onPreviewError(PreviewError.ERROR_CLOSEFAILED);
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                }
                try {
                    Thread.sleep(120);
                } catch (InterruptedException e) {
                }
                if (isCameraDestroy) {
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                synchronized (mSyscPreview) {
                    if (isCameraPause) {
                        if (isCapture) {
                            if (aoaUvcCameraLedListener != null) {
                                aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                            }
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                }
                if (!isOpenDevice()) {
                    if (isCapture) {
                        if (aoaUvcCameraLedListener != null) {
                            aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                        }
                    }
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                synchronized (mSyscPreview) {
                    if (isCameraPause) {
                        if (isCapture) {
                            if (aoaUvcCameraLedListener != null) {
                                aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                            }
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    //设置指示灯 标准和偏光互换
                    if (!mNs108XAccDevice.setLed(mAOAMode == AOAMode.STANDARD ? 2 : 1)) {
                        if (isCapture) {
                            if (aoaUvcCameraLedListener != null) {
                                aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                            }
                        }
                        onPreviewError(PreviewError.ERROR_OPENFAILED);
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                }
                synchronized (mSyscPreview) {
                    if (isCameraPause) {
                        if (isCapture) {
                            if (aoaUvcCameraLedListener != null) {
                                aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                            }
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    // isCharge is false for the outgoing toggle and true for the return toggle in
                    // capturePicture. Older kernels therefore read the battery at most once per
                    // capture.
                    if (isCharge && !supportNewLedModel()) {
                        try {
                            Thread.sleep(120);
                        } catch (InterruptedException e) {
                        }
                        mNs108XAccDevice.getCharge();
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                    if (!mNs108XAccDevice.uvcInit(mUvcSupportFormat.getCompreIndex())) {
                        if (isCapture) {
                            if (aoaUvcCameraLedListener != null) {
                                aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                            }
                        }
                        onPreviewError(PreviewError.ERROR_OPENFAILED);
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                }
                handler.removeCallbacksAndMessages(null);
                // The mode flips only after uvcInit succeeds, so a failed toggle leaves mAOAMode
                // matching what the device last confirmed.
                mAOAMode = mAOAMode == AOAMode.STANDARD ? AOAMode.POLARIZED : AOAMode.STANDARD;
                stopRecvFlag = false;
                stopDecodeData = false;
                localRecvBuffLen = 0;
                currentRecvBuffLen = 0;
                lastNotDecodeBuffLen = 0;
                synchronized (mSysnBitmap) {
                    captureBitmapTime = 0;
                }
                isXBitMap = false;
                new Thread(new RecvDataThread()).start();
                new Thread(new DecodeDataThread()).start();
                boolean success = false;
                //等待新模式出图后回调
                while (!isCameraDestroy && isCapture) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                    if (isCameraDestroy || !isCapture) {
                        return;
                    }
                    synchronized (mSysnBitmap) {
                        if (captureBitmapTime > 2 || stopRecvFlag) {
                            success = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // isCapture is checked again on the main thread, so a capture
                                    // that failed in the meantime is not told the toggle
                                    // succeeded.
                                    if (aoaUvcCameraLedListener != null && isCapture) {
                                        aoaUvcCameraLedListener.onSwitchSuccess(mAOAMode);
                                    }
                                }
                            });
                            break;
                        }
                    }
                }
                if (!success) {
                    if (!isCameraDestroy) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (aoaUvcCameraLedListener != null && isCapture) {
                                    aoaUvcCameraLedListener.onSwitchFail(mAOAMode);
                                }
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * 获得当前指示灯模式
     *
     * @return
     */
    public static AOAMode getLedMode() {
        return mAOAMode;
    }

    /**
     * 获得当前设备的电量
     *
     * @return
     */
    public static int getChargeValue() {
        // Returns -1 while the battery level is unknown, for example before the first reading or
        // after unplug.
        return chargeValue;
    }

    /**
     * 切换指示灯模式 提示
     */
    public static boolean getSwitchLedState() {
        return isSwitchLed;
    }

    /**
     * 切换变焦模式 提示
     */
    public static boolean getOpticalZoomState() {
        return isSetOpticalZoom;
    }

    public static OpticalZoomMode getOpticalZoomMode() {
        return mOpticalZoomMode;
    }

    /**
     * Changes optical zoom by restarting the stream, the same way as switchLedMode. It is refused
     * while any switch, zoom or capture is busy, when the preview is closed or paused, or when the
     * kernel lacks zoom support.
     */
    public static synchronized void setOpticalZoomMode(@NonNull final OpticalZoomMode opticalZoomMode, final AOAUvcOpticalZoomListener aoaUvcOpticalZoomListener) {
        if (isSwitchLed || isSetOpticalZoom || isCapture
                || !isOpenPreview() || isCameraPause) {
            opticalZoomFailed(aoaUvcOpticalZoomListener);
            return;
        }
        //如果不支持模式会回调失败 防止切换指示灯发亮
        if (!supportOpticalZoom()) {
            opticalZoomFailed(aoaUvcOpticalZoomListener);
            return;
        }
        // Asking for the current zoom reports success immediately without touching the device.
        if (mOpticalZoomMode == opticalZoomMode) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aoaUvcOpticalZoomListener != null) {
                        aoaUvcOpticalZoomListener.onSuccess(mOpticalZoomMode);
                    }
                }
            });
            return;
        }
        // Zoom is not allowed in UV mode. The recorded zoom is forced to X_30 and the request
        // fails.
        if (mAOAMode == AOAMode.UV) {
            mOpticalZoomMode = OpticalZoomMode.X_30;
            opticalZoomFailed(aoaUvcOpticalZoomListener);
            return;
        }
        // Busy flag is set synchronously, then the worker stops the stream. It re-applies the
        // current LED mode, sets the zoom, restarts UVC and waits for three new frames.
        // mOpticalZoomMode changes only after uvcInit succeeds.
        isSetOpticalZoom = true;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isCameraDestroy) {
                    if (aoaUvcOpticalZoomListener != null) {
                        aoaUvcOpticalZoomListener.onFail(mOpticalZoomMode);
                    }
                }
            }
        }, 40000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (mSyscPreview) {
                    if (isCameraPause) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            opticalZoomFailed(aoaUvcOpticalZoomListener);
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    stopRecvFlag = true;
                    stopDecodeData = true;
                    if (!mNs108XAccDevice.uvcStop(false)) {
                        isSetOpticalZoom = false;
                        handler.removeCallbacksAndMessages(null);
                        opticalZoomFailed(aoaUvcOpticalZoomListener);
                        onPreviewError(PreviewError.ERROR_CLOSEFAILED);
                        return;
                    }
                }
                try {
                    Thread.sleep(120);
                } catch (InterruptedException e) {
                }
                if (isCameraDestroy) {
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                synchronized (mSyscPreview) {
                    if (isCameraPause) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            opticalZoomFailed(aoaUvcOpticalZoomListener);
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                }
                if (!isOpenDevice()) {
                    if (isSetOpticalZoom) {
                        isSetOpticalZoom = false;
                        opticalZoomFailed(aoaUvcOpticalZoomListener);
                    }
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                synchronized (mSyscPreview) {
                    //设置指示灯
                    if (!mNs108XAccDevice.setLed(mAOAMode.getType())) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            opticalZoomFailed(aoaUvcOpticalZoomListener);
                        }
                        onPreviewError(PreviewError.ERROR_OPENFAILED);
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    if (isCameraPause) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            opticalZoomFailed(aoaUvcOpticalZoomListener);
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                    // The zoom command follows the LED command with a 50 ms gap. A rejected zoom
                    // leaves the preview closed and reports ERROR_OPENFAILED.
                    if (!mNs108XAccDevice.setZoom(opticalZoomMode.getType())) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            opticalZoomFailed(aoaUvcOpticalZoomListener);
                        }
                        onPreviewError(PreviewError.ERROR_OPENFAILED);
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    if (isCameraPause) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            opticalZoomFailed(aoaUvcOpticalZoomListener);
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                    if (!mNs108XAccDevice.uvcInit(mUvcSupportFormat.getCompreIndex())) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            opticalZoomFailed(aoaUvcOpticalZoomListener);
                        }
                        onPreviewError(PreviewError.ERROR_OPENFAILED);
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                }
                handler.removeCallbacksAndMessages(null);
                // The new zoom is recorded before the frame wait, so getOpticalZoomMode already
                // shows it while the success callback is pending.
                mOpticalZoomMode = opticalZoomMode;
                stopRecvFlag = false;
                stopDecodeData = false;
                localRecvBuffLen = 0;
                currentRecvBuffLen = 0;
                lastNotDecodeBuffLen = 0;
                synchronized (mSysnBitmap) {
                    captureBitmapTime = 0;
                }
                isXBitMap = false;
                new Thread(new RecvDataThread()).start();
                new Thread(new DecodeDataThread()).start();
                boolean success = false;
                // Same wait rule as the LED switch: more than two new frames, or a stopped stream,
                // counts as success.
                if (isSetOpticalZoom) {
                    while (!isCameraDestroy) {
                        if (!isSetOpticalZoom) {
                            break;
                        }
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                        }
                        if (isCameraDestroy) {
                            break;
                        }
                        if (!isSetOpticalZoom) {
                            break;
                        }
                        synchronized (mSysnBitmap) {
                            if (captureBitmapTime > 2 || stopRecvFlag) {
                                isSetOpticalZoom = false;
                                success = true;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (aoaUvcOpticalZoomListener != null) {
                                            aoaUvcOpticalZoomListener.onSuccess(mOpticalZoomMode);
                                        }
                                    }
                                });
                                break;
                            }
                        }
                    }
                    if (!success) {
                        if (!isCameraDestroy) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (aoaUvcOpticalZoomListener != null) {
                                        aoaUvcOpticalZoomListener.onFail(mOpticalZoomMode);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Reports the zoom that is still in effect, not the one that was requested.
     */
    private static void opticalZoomFailed(AOAUvcOpticalZoomListener aoaUvcOpticalZoomListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (aoaUvcOpticalZoomListener != null) {
                    aoaUvcOpticalZoomListener.onFail(mOpticalZoomMode);
                }
            }
        });
    }

    /**
     * 聚焦一次
     * 需要设备支持光学变焦
     *
     * @param aoaUvcFocusOnceListener 监听
     */
    public static synchronized void clickFocusOnce(AOAUvcFocusOnceListener aoaUvcFocusOnceListener) {
        // Triggers one focus run by restarting the stream. It shares isSetOpticalZoom as its busy
        // flag, so focus and zoom block each other. The same busy and support checks as
        // setOpticalZoomMode apply.
        if (isSwitchLed || isSetOpticalZoom || isCapture
                || !isOpenPreview() || isCameraPause) {
            focusOnceFailed(aoaUvcFocusOnceListener);
            return;
        }
        //如果不支持模式回调失败 防止切换指示灯发亮
        if (!supportOpticalZoom()) {
            focusOnceFailed(aoaUvcFocusOnceListener);
            return;
        }
        isSetOpticalZoom = true;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isCameraDestroy) {
                    if (aoaUvcFocusOnceListener != null) {
                        aoaUvcFocusOnceListener.onFail();
                    }
                }
            }
        }, 40000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (mSyscPreview) {
                    if (isCameraPause) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            focusOnceFailed(aoaUvcFocusOnceListener);
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    stopRecvFlag = true;
                    stopDecodeData = true;
                    if (!mNs108XAccDevice.uvcStop(false)) {
                        isSetOpticalZoom = false;
                        handler.removeCallbacksAndMessages(null);
                        focusOnceFailed(aoaUvcFocusOnceListener);
                        onPreviewError(PreviewError.ERROR_CLOSEFAILED);
                        return;
                    }
                }
                try {
                    Thread.sleep(120);
                } catch (InterruptedException e) {
                }
                if (isCameraDestroy) {
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                synchronized (mSyscPreview) {
                    if (isCameraPause) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            focusOnceFailed(aoaUvcFocusOnceListener);
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                }
                if (!isOpenDevice()) {
                    if (isSetOpticalZoom) {
                        isSetOpticalZoom = false;
                        focusOnceFailed(aoaUvcFocusOnceListener);
                    }
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                synchronized (mSyscPreview) {
                    //设置指示灯
                    if (!mNs108XAccDevice.setLed(mAOAMode.getType())) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            focusOnceFailed(aoaUvcFocusOnceListener);
                        }
                        onPreviewError(PreviewError.ERROR_OPENFAILED);
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    if (isCameraPause) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            focusOnceFailed(aoaUvcFocusOnceListener);
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                    // The focus command is sent between the LED command and the stream restart,
                    // with 50 ms gaps on both sides.
                    if (!mNs108XAccDevice.setFocus(1)) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            focusOnceFailed(aoaUvcFocusOnceListener);
                        }
                        onPreviewError(PreviewError.ERROR_OPENFAILED);
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    if (isCameraPause) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            focusOnceFailed(aoaUvcFocusOnceListener);
                        }
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                    if (!mNs108XAccDevice.uvcInit(mUvcSupportFormat.getCompreIndex())) {
                        if (isSetOpticalZoom) {
                            isSetOpticalZoom = false;
                            focusOnceFailed(aoaUvcFocusOnceListener);
                        }
                        onPreviewError(PreviewError.ERROR_OPENFAILED);
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                }
                handler.removeCallbacksAndMessages(null);
                stopRecvFlag = false;
                stopDecodeData = false;
                localRecvBuffLen = 0;
                currentRecvBuffLen = 0;
                lastNotDecodeBuffLen = 0;
                synchronized (mSysnBitmap) {
                    captureBitmapTime = 0;
                }
                isXBitMap = false;
                new Thread(new RecvDataThread()).start();
                new Thread(new DecodeDataThread()).start();
                boolean success = false;
                // Success after three new frames or a stopped stream. Zoom and mode are left
                // unchanged.
                if (isSetOpticalZoom) {
                    while (!isCameraDestroy) {
                        if (!isSetOpticalZoom) {
                            break;
                        }
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                        }
                        if (isCameraDestroy) {
                            break;
                        }
                        if (!isSetOpticalZoom) {
                            break;
                        }
                        synchronized (mSysnBitmap) {
                            if (captureBitmapTime > 2 || stopRecvFlag) {
                                isSetOpticalZoom = false;
                                success = true;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (aoaUvcFocusOnceListener != null) {
                                            aoaUvcFocusOnceListener.onSuccess();
                                        }
                                    }
                                });
                                break;
                            }
                        }
                    }
                    if (!success) {
                        if (!isCameraDestroy) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (aoaUvcFocusOnceListener != null) {
                                        aoaUvcFocusOnceListener.onFail();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }).start();
    }

    private static void focusOnceFailed(AOAUvcFocusOnceListener aoaUvcFocusOnceListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (aoaUvcFocusOnceListener != null) {
                    aoaUvcFocusOnceListener.onFail();
                }
            }
        });
    }

    /**
     * 当前的设备是否支持自然光
     * 如果内核版本大于1.5.0，支持自然光
     *
     * @return
     */
    public static boolean supportNatural() {
        // True only for the natural level, that is kernel 15000 to 19999. For example 20000 and
        // above report false here even though they support UV.
        return mKernelMode == KernelMode.BASIC_NATURAL;
    }

    /**
     * 当前的设备固件是否支持变焦
     * 如果内核版本大于3.0.0，支持变焦
     *
     * @return
     */
    public static boolean supportOpticalZoom() {
        // True only for kernel 30000 and above, for example 30102.
        return mKernelMode == KernelMode.BASIC_UV_RED_BLUE_ZOOM;
    }

    /**
     * 当前的设备固件是否支持新模式
     * 如果内核版本大于2.0.0，支持newLedModel 目前是UV模式
     *
     * @return
     */
    public static boolean supportNewLedModel() {
        // Of the four levels set in onOpen, true for the UV/red-blue and zoom levels (kernel 20000
        // and above), false for basic and natural.
        return mKernelMode != KernelMode.BASIC && !supportNatural();
    }

    /**
     * 判断是否黑屏
     *
     * @param bitmapBytes 图像
     * @retrun 是否黑屏
     */
    public static boolean isBlack(byte[] bitmapBytes) {
        // Null or empty input counts as not black. Decoding, out-of-memory and other errors are
        // swallowed and also give false.
        if (bitmapBytes == null || bitmapBytes.length == 0) {
            return false;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 80 gives a small image, which keeps the per-pixel getPixel loop
            // cheap.
            options.inSampleSize = 80;
            options.inJustDecodeBounds = false;
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, options);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (width > 0 && height > 0) {
                    int dArr[] = new int[3];
                    //平均明度
                    int avg = 0;
                    for (int i = 0; i < width; i++) {
                        for (int j = 0; j < height; j++) {
                            int pixels = bitmap.getPixel(i, j);
                            dArr[0] = android.graphics.Color.red(pixels);
                            dArr[1] = android.graphics.Color.green(pixels);
                            dArr[2] = android.graphics.Color.blue(pixels);
                            // Weighted root-mean-square brightness of one pixel. For example grey
                            // (50,50,50) gives sqrt(2500) = 50, and (60,60,60) gives 60.
                            int l = (int) Math.sqrt(dArr[0] * dArr[0] * 0.299 + dArr[1] * dArr[1] * 0.587 + dArr[2] * dArr[2] * 0.114);
                            avg += l;
                        }
                    }
                    // Integer division truncates. With the threshold of 55, an image whose pixels
                    // are all (50,50,50) averages 50 and counts as black; all (60,60,60) does not.
                    avg = avg / width / height;
                    if (avg < 55) {
                        return true;
                    }
                }
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * 判断是否黑屏
     *
     * @param imagePath
     * @retrun 是否黑屏
     */
    public static boolean isBlack(String imagePath) {
        // File-path form of the same test: same sample size, same brightness formula, same
        // threshold of 55, and false on any failure.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 80;
            options.inJustDecodeBounds = false;
            android.graphics.Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (width > 0 && height > 0) {
                    int dArr[] = new int[3];
                    //平均明度
                    int avg = 0;
                    for (int i = 0; i < width; i++) {
                        for (int j = 0; j < height; j++) {
                            int pixels = bitmap.getPixel(i, j);
                            dArr[0] = android.graphics.Color.red(pixels);
                            dArr[1] = android.graphics.Color.green(pixels);
                            dArr[2] = android.graphics.Color.blue(pixels);
                            int l = (int) Math.sqrt(dArr[0] * dArr[0] * 0.299 + dArr[1] * dArr[1] * 0.587 + dArr[2] * dArr[2] * 0.114);
                            avg += l;
                        }
                    }
                    avg = avg / width / height;
                    if (avg < 55) {
                        return true;
                    }
                }
            }

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 启动录像
     * 录像帧来自预览画面
     *
     * @param currentRecordPath
     * @param mAOAUvcRecordListener
     */
    public static void startRecording(String currentRecordPath, AOAUvcRecordListener mAOAUvcRecordListener) {
        // Only prepares recording: the target file is deleted and the encoder state reset. The
        // encoder starts on the next frame the handler draws while isRecord is true.
        mRecordPath = currentRecordPath;
        XFCameraFileUtils.delete(mRecordPath);
        AOAUvcCameraUtil.mAOAUvcRecordListener = mAOAUvcRecordListener;
        mEncoder = null;
        isEncoderInit = false;
        isNoPreview = false;
        // isNoPreview is cleared so the encoder's progress callback may report success when
        // recording is stopped normally.
        isRecord = true;
    }

    /**
     * 停止录像
     */
    public static void stopRecording() {
        // A normal stop: isNoPreview stays false, so the encoder may report onRecordSuccess.
        stopRecording(false);
    }

    /**
     * 设备是否属于升级中
     * 升级中会回调{@link AOAUvcFirmwareListener#onUpdateProgress(int)}
     *
     * @return true 代表正在升级中
     */
    public static boolean getFirmwareState() {
        return isFirmware;
    }

    /**
     * 设备是否需要强制升级
     * 设备未连接时返回false
     *
     * @return
     */
    public static boolean getForcedUpgrade() {
        // Reads the flag from the accessory only when the device is open. Otherwise it returns
        // false, so no accessory is needed.
        if (!isOpenDevice()) {
            return false;
        }
        return mAoaUsbDevice.isForcedUpgrade();
    }

    /**
     * 删除双模式的路径
     *
     * @param key
     */
    public static void deleteCaptures(String key) {
        // Deletes both files of a dual capture, using the same names capturePicture writes.
        XFCameraFileUtils.delete(XFCameraFileUtils.getCameraFile() + key + "_standard.jpg");
        XFCameraFileUtils.delete(XFCameraFileUtils.getCameraFile() + key + "_polarized.jpg");
    }

    /**
     * 根据路径获取拍照的
     *
     * @param key 双模式拍照key
     * @return
     */
    public static String[] getCaptures(String key) {
        // The order is always standard first, then polarized, matching the argument order of
        // onCaptureSuccess.
        return new String[]{
                XFCameraFileUtils.getCameraFile() + key + "_standard.jpg",
                XFCameraFileUtils.getCameraFile() + key + "_polarized.jpg",
        };
    }

    /**
     * 根据解析的路径获取设置的key
     *
     * @param path
     * @return
     */
    public static String getCaputreKey(String path) {
        // Removes the capture directory from the path; the file name, including its suffix,
        // remains. For example directory plus abc_standard.jpg gives abc_standard.jpg.
        return path.replace(XFCameraFileUtils.getCameraFile(), "");
    }

    /**
     * 移除该Activity的设备状态监听
     * 恢复后再次添加监听{@link AOAUvcCameraUtil#onCameraResume(AOAUvcCameraStateListener)}
     *
     * @param activity
     */
    public static void removeUvcCameraStateListener(@NonNull Activity activity) {
        // Listeners are matched by activity identity. They are collected first and removed
        // afterwards, so the list is not changed while it is iterated.
        if (activity == null || mAOAUvcCameraStateListeners == null) {
            return;
        }
        synchronized (mSysn) {
            ArrayList<AOAUvcCameraStateListener> removeAOAUvcCameraStateListeners = new ArrayList<>();
            for (AOAUvcCameraStateListener listener : mAOAUvcCameraStateListeners) {
                if (listener != null) {
                    if (listener.getActivity() != null) {
                        if (listener.getActivity() == activity) {
                            removeAOAUvcCameraStateListeners.add(listener);
                        }
                    }
                }
            }
            mAOAUvcCameraStateListeners.removeAll(removeAOAUvcCameraStateListeners);
        }
    }

    /**
     * 释放{@link AOAUvcColorListener}}
     *
     * @param activity
     */
    public static void removeUvcColorListener(@NonNull Activity activity) {
        // Same identity-based removal for colour listeners, under mColorSysn.
        if (activity == null || mAOAUvcColorListeners == null) {
            return;
        }
        synchronized (mColorSysn) {
            ArrayList<AOAUvcColorListener> aoaUvcColorListeners = new ArrayList<>();
            for (AOAUvcColorListener listener : mAOAUvcColorListeners) {
                if (listener != null) {
                    if (listener.getActivity() != null) {
                        if (listener.getActivity() == activity) {
                            aoaUvcColorListeners.add(listener);
                        }
                    }
                }
            }
            mAOAUvcColorListeners.removeAll(aoaUvcColorListeners);
        }
    }

    /**
     * 释放红蓝光资源
     * 释放时关闭
     */
    public static void onRedBlueLightDestroy() {
        // Runs once. If the light screen was active and the device is open, the lights are
        // switched off with setLed(0). The screen is marked paused, which again allows preview and
        // firmware upgrade, and the listener is dropped.
        if (isRedBlueLightDestroy) {
            return;
        }
        if (!isRedBlueLightPause) {
            if (isOpenDevice()) {
                mNs108XAccDevice.setLed(0);
            }
            isRedBlueLightPause = true;
        }
        mAOARedBlueLightListener = null;
        isRedBlueLightDestroy = true;
    }

    /**
     * 关闭红蓝光资源
     * 关闭时关闭灯光
     */
    public static void onRedBlueLightPause(@NonNull Activity activity) {
        // Removes this activity's state listeners, turns the lights off if the device is open, and
        // marks the screen paused. It runs under mSyscPreview, the same lock as camera pause and
        // resume.
        synchronized (mSyscPreview) {
            removeUvcCameraStateListener(activity);
            if (isOpenDevice()) {
                mNs108XAccDevice.setLed(0);
            }
            isRedBlueLightPause = true;
        }
    }

    /**
     * 打开红蓝光资源
     *
     * @param stateListener 辅助Pause
     */
    public static void onRedBlueLightResume(@NonNull AOAUvcCameraStateListener stateListener) {
        // Re-adds the state listener and marks the light screen active. While it is active,
        // openPreview and firmware upgrade are refused.
        synchronized (mSyscPreview) {
            addUvcCameraStateListener(stateListener);
            isRedBlueLightPause = false;
        }
    }

    /**
     * 升级设备固件
     *
     * @param path                   固件压缩包路径
     * @param aoaUvcFirmwareListener
     */
    public static void updateFirmware(@NonNull String path, AOAUvcFirmwareListener aoaUvcFirmwareListener) {
        // A real upgrade, with checking and writing enabled.
        updateFirmware(false, path, aoaUvcFirmwareListener);
    }

    /**
     * 升级设备固件
     *
     * @param isTest                 为true时跳过固件校验和写入
     * @param path                   固件压缩包路径
     * @param aoaUvcFirmwareListener
     */
    public static void updateFirmware(boolean isTest, @NonNull final String path, final AOAUvcFirmwareListener aoaUvcFirmwareListener) {
        // The upgrade starts only when not destroyed, not already upgrading, the device open, no
        // preview, the light screen paused, no battery poll running, and the battery not known to
        // be low. The checks run under mSyscHandle, the same lock as openPreview and
        // setRedBlueLight.
        synchronized (mSyscHandle) {
            if (isFirmWareDestroy) {
                // After onFirmWareDestroy the request is dropped with no callback at all.
                return;
            }
            if (isFirmware) {
                notSupportFirmwareUpdate(FirmWareNotSupport.NOT_SUPPORT_ALREADYUPGRADED, aoaUvcFirmwareListener);
                return;
            }
            if (!isOpenDevice()) {
                isFirmware = false;
                firmwareDisconnect(aoaUvcFirmwareListener);
                return;
            }
            if (isOpenPreview()) {
                isFirmware = false;
                notSupportFirmwareUpdate(FirmWareNotSupport.NOT_SUPPORT_INPREVIEW, aoaUvcFirmwareListener);
                return;
            }
            if (!isRedBlueLightPause) {
                isFirmware = false;
                notSupportFirmwareUpdate(FirmWareNotSupport.NOT_SUPPORT_REDBLUE_LIGHT, aoaUvcFirmwareListener);
                return;
            }
            if (isGetCharge) {
                isFirmware = false;
                notSupportFirmwareUpdate(FirmWareNotSupport.NOT_SUPPORT_CHARGE, aoaUvcFirmwareListener);
                return;
            }
            if (chargeValue != -1 && chargeValue < mLowChargeNum) {
                isFirmware = false;
                notSupportFirmwareUpdate(FirmWareNotSupport.NOT_SUPPORT_BATTERY_LOW, aoaUvcFirmwareListener);
                return;
            }
            // The archive is unpacked into two parts. The first goes through checkFwData and
            // updateFw. The second is sent afterwards in 64-byte packets. A missing part is
            // reported as invalid data before any device command.
            final byte[][] fwDatas = XFUtils.unZipFirmwareDatas(path);
            if (fwDatas[0] == null || fwDatas[1] == null) {
                isFirmware = false;
                notSupportFirmwareUpdate(FirmWareNotSupport.NOT_SUPPORT_INVALID_DATA, aoaUvcFirmwareListener);
                return;
            }

            // Set before the worker starts, so canFirmwareUpgrade and a second call see the
            // upgrade as running at once. Progress 0 is posted immediately.
            isFirmware = true;
            uploadFirmwareProgress(0, aoaUvcFirmwareListener);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // In test mode the check and write of the first part are skipped, and the
                        // flow goes straight to the 45% stage and the packet transfer.
                        if (isTest) {
                        } else {
                            if (!mNs108XAccDevice.checkFwData(fwDatas[0])) {
                                isFirmware = false;
                                updateFirmwareFailed(aoaUvcFirmwareListener);
                                return;
                            }
                            uploadFirmwareProgress(2, aoaUvcFirmwareListener);
                            isFirmwareWait = true;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Progress creeps while updateFw blocks. The counter starts at
                                    // 3, rises by one every 158 ms up to 99, and is shown as
                                    // counter times 45 / 100, truncated. For example 4 gives 1, 50
                                    // gives 22, 99 gives 44, so the bar stalls at 44 until
                                    // updateFw returns.
                                    int cunrent = 3;
                                    //增加进度
                                    while (isFirmwareWait && isFirmware && !isFirmWareDestroy) {
                                        cunrent++;
                                        if (cunrent >= 99) {
                                            cunrent = 99;
                                        }
                                        uploadFirmwareProgress((int) (cunrent * 45.0f / 100), aoaUvcFirmwareListener);
                                        try {
                                            Thread.sleep(158);
                                        } catch (InterruptedException e) {
                                        }
                                    }
                                }
                            }).start();
                            // Blocks until the device finishes. Clearing isFirmwareWait afterwards
                            // ends the progress thread and lets the battery poll run again.
                            boolean updateFw = mNs108XAccDevice.updateFw(fwDatas[0],mAoaUsbDevice.usbAccessory.getSerial() );
                            isFirmwareWait = false;
                            if (isFirmWareDestroy) {
                                return;
                            }
                            if (!updateFw) {
                                isFirmware = false;
                                updateFirmwareFailed(aoaUvcFirmwareListener);
                                return;
                            }
                        }
                        uploadFirmwareProgress(45, aoaUvcFirmwareListener);
                        byte result;
                        byte out;
                        byte[] buf = new byte[1];
                        // A fixed eight-byte control request whose fourth byte is set to 0xA0,
                        // 0xA2 or 0xA3 before each use. Each step continues only if the first
                        // reply byte is 0xFF.
                        byte[] req = new byte[]{(byte) 0xA0, (byte) 0x81, 0x00, (byte) 0xA0, 0x00, 0x05, 0x02, 0x00};
                        req[3] = (byte) 0xA0;
                        if (mNs108XAccDevice.uvcSetup(req, 8, buf)) {
                            out = buf[0];
                        } else {
                            out = 0;
                        }
                        // A failed uvcSetup sets the reply to 0, which is not 0xFF, so a lost
                        // request and a refusal end the upgrade the same way.
                        if (out != (byte) 0xFF) {
                            isFirmware = false;
                            updateFirmwareFailed(aoaUvcFirmwareListener);
                            return;
                        } else {
                            // The second part is wrapped with its CRC32 and length by
                            // getFirmwareDatas. Each packet is the header buffer with up to 64
                            // payload bytes copied in at offset 8, giving 72 bytes.
                            int crc = XFUtils.getCRC32(fwDatas[1]);
                            int len = fwDatas[1].length;
                            byte[] temp_5 = XFUtils.getFirmwareHeads();
                            byte[] datas = XFUtils.getFirmwareDatas(crc, fwDatas[1], len);
                            len = datas.length;
                            // Example with 200 payload bytes: total is 199 / 64 = 3. Full packets
                            // at offsets 0, 64 and 128 report 45, 63 and 81. The final 8 bytes
                            // report 100.
                            int total = (len - 1) / 64;
                            int index = 0;
                            byte[] in = new byte[200];
                            int sendLen = 0;
                            boolean sendOk = false;
                            // The transfer stops if the upgrade is cancelled, the device is lost
                            // or a preview opens. sendOk then stays false, and the upgrade is
                            // reported as failed.
                            while (isFirmware && !isFirmWareDestroy && isOpenDevice() && !isOpenPreview()) {
                                int end = len - sendLen;
                                if (end < 64) {
                                    System.arraycopy(datas, sendLen, temp_5, 8, end);
                                    if (mNs108XAccDevice.uvcSetup(temp_5, 72, in)) {
                                        uploadFirmwareProgress(100, aoaUvcFirmwareListener);
                                        sendOk = true;
                                    } else {
                                        sendOk = false;
                                    }
                                    break;
                                } else {
                                    System.arraycopy(datas, sendLen, temp_5, 8, 64);
                                    if (mNs108XAccDevice.uvcSetup(temp_5, 72, in)) {
                                        //进度 45到100
                                        uploadFirmwareProgress((int) (index * 55.0f / total) + 45, aoaUvcFirmwareListener);
                                    } else {
                                        break;
                                    }
                                }
                                index++;
                                sendLen += 64;
                            }
                            if (isFirmWareDestroy) {
                                return;
                            }
                            // After the transfer, the request is sent with 0xA2 and then with
                            // 0xA3. Both must answer 0xFF for onUpdateSuccess. A non-0xFF answer
                            // to the second one falls through to the generic failure below.
                            if (sendOk) {
                                byte upgradLevel;
                                req[3] = (byte) 0xA2;
                                if (mNs108XAccDevice.uvcSetup(req, 8, buf)) {
                                    result = buf[0];
                                } else {
                                    result = 0;
                                }
                                if (isFirmWareDestroy) {
                                    return;
                                }
                                if (result == (byte) 0xFF) {
                                    req[3] = (byte) 0xA3;
                                    if (mNs108XAccDevice.uvcSetup(req, 8, buf)) {
                                        upgradLevel = buf[0];
                                    } else {
                                        upgradLevel = 0;
                                    }
                                    if (isFirmWareDestroy) {
                                        return;
                                    }
                                    if (upgradLevel == (byte) 0xFF) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (aoaUvcFirmwareListener != null) {
                                                    aoaUvcFirmwareListener.onUpdateSuccess();
                                                }
                                            }
                                        });
                                        isFirmware = false;
                                        return;
                                    }
                                } else {
                                    isFirmware = false;
                                    updateFirmwareFailed(aoaUvcFirmwareListener);
                                    return;
                                }
                            }
                            isFirmware = false;
                            if (isFirmWareDestroy) {
                                return;
                            }
                            updateFirmwareFailed(aoaUvcFirmwareListener);
                        }
                    } catch (Exception e) {
                        isFirmware = false;
                        if (isFirmWareDestroy) {
                            return;
                        }
                        updateFirmwareFailed(aoaUvcFirmwareListener);
                    } catch (OutOfMemoryError e) {
                        isFirmware = false;
                        if (isFirmWareDestroy) {
                            return;
                        }
                        updateFirmwareFailed(aoaUvcFirmwareListener);
                    } finally {
                        // Runs on every outcome, so isFirmware is false once the worker thread
                        // ends, even on the early returns after a destroy.
                        isFirmware = false;
                    }
                }
            }).start();
        }
    }

    /**
     * 当前设备不支持升级
     * 回调 {@link AOAUvcFirmwareListener#onNotSupportUpgrade(FirmWareNotSupport)}}
     *
     * @param firmWareNotSupport
     */
    private static void notSupportFirmwareUpdate(final FirmWareNotSupport firmWareNotSupport, final AOAUvcFirmwareListener aoaUvcFirmwareListener) {
        // If the device has gone, the reason is replaced by onDisconnect, so the UI sees
        // unplugging rather than the original check.
        if (!isOpenDevice()) {
            firmwareDisconnect(aoaUvcFirmwareListener);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aoaUvcFirmwareListener != null) {
                        aoaUvcFirmwareListener.onNotSupportUpgrade(firmWareNotSupport);
                    }
                }
            });
        }
    }

    /**
     * 固件升级失败
     *
     * @param aoaUvcFirmwareListener
     */
    private static void updateFirmwareFailed(final AOAUvcFirmwareListener aoaUvcFirmwareListener) {
        // The same disconnect fallback applies to failures: with no open device the listener
        // receives onDisconnect instead of onUpdateFailed.
        if (!isOpenDevice()) {
            firmwareDisconnect(aoaUvcFirmwareListener);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aoaUvcFirmwareListener != null) {
                        aoaUvcFirmwareListener.onUpdateFailed("升级失败，请拔出并重启测肤仪之后重新连接");
                    }
                }
            });
        }
    }

    /**
     * 固件升级时断开
     *
     * @param aoaUvcFirmwareListener
     */
    private static void firmwareDisconnect(final AOAUvcFirmwareListener aoaUvcFirmwareListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (aoaUvcFirmwareListener != null) {
                    aoaUvcFirmwareListener.onDisconnect();
                }
            }
        });
    }

    /**
     * 固件升级进度
     *
     * @param progress
     * @param aoaUvcFirmwareListener
     */
    private static void uploadFirmwareProgress(final int progress, final AOAUvcFirmwareListener aoaUvcFirmwareListener) {
        // Each call posts a new Runnable, so the dedupe in runOnUiThread never merges progress
        // values; every value is delivered in order.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (aoaUvcFirmwareListener != null) {
                    aoaUvcFirmwareListener.onUpdateProgress(progress);
                }
            }
        });
    }

    /**
     * 释放固件资源
     * 释放后别的功能随意使用
     */
    public static void onFirmWareDestroy() {
        // Cancels a running upgrade: the worker and progress threads see the flag and stop without
        // callbacks. initAOAFirmware clears it again.
        if (isFirmWareDestroy) {
            return;
        }
        isFirmWareDestroy = true;
        isFirmware = false;
    }

    /**
     * 设置电量提示阀值
     * 参数默认是30
     *
     * @param
     */
    public static void initAOAFirmware() {
        // Keeps the current threshold and only re-enables upgrades.
        initAOAFirmware(mLowChargeNum);
    }

    /**
     * 设置电量提示阀值
     * 参数默认是30 不赋值是30%
     *
     * @param
     */
    public static void initAOAFirmware(@IntRange(from = 0, to = 100) int lowCharge) {
        // The threshold is clamped to 0–100. For example 150 becomes 100 and -5 becomes 0.
        // Clearing isFirmWareDestroy allows upgrades again after onFirmWareDestroy.
        mLowChargeNum = lowCharge;
        if (mLowChargeNum < 0) {
            mLowChargeNum = 0;
        }
        if (mLowChargeNum > 100) {
            mLowChargeNum = 100;
        }
        isFirmWareDestroy = false;
        isFirmware = false;
    }

    //注册设备监听 只初始化一次
    private static void registerNS108XAccDevice(Context context) {
        // After the first call, later calls return at once until onRelease. Camera and light
        // screens start paused, which allows battery polling and upgrade. The listener list is
        // recreated before registration, so the first device callback always finds it.
        if (isInit) {
            return;
        }
        isInit = true;
        chargeValue = -1;
        isDestroy = false;
        isCameraDestroy = false;
        isCameraPause = true;
        isFirmWareDestroy = false;
        isFirmware = false;
        isRedBlueLightDestroy = false;
        isRedBlueLightPause = true;
        mAOAUsbState = AOAUsbState.STATE_NODEVICE;
        mAoaUsbDevice = null;
        synchronized (mSysn) {
            mAOAUvcCameraStateListeners = new ArrayList<>();
        }
        mUvcSupportFormat = null;
        isConnectionFailed = false;
        mAOAMode = AOAMode.STANDARD;
        mOpticalZoomMode = OpticalZoomMode.UNKOWN;
        closeTimerCharge();
        String manufacturer = XFSPUtil.getString("manufacturer", "");
        // Reads back the manufacturer mode stored by init and binds the device callbacks before
        // register() starts discovery.
        mNs108XAccDevice.init(context, manufacturer, mNsDeviceListener);
        mNs108XAccDevice.register();
    }

    /**
     * 释放全部资源
     */
    public static void onRelease() {
        // Runs once per registration. It marks every part as destroyed, raises the receive stop
        // flag, tears down the device and empties the listener list. isInit is cleared so the next
        // addUvcCameraStateListener starts over.
        if (isDestroy) {
            return;
        }
        isDestroy = true;
        closeTimerCharge();
        isInit = false;
        isCameraDestroy = true;
        isFirmWareDestroy = true;
        isRedBlueLightDestroy = true;
        stopRecvFlag = true;
        mAOAUvcCameraPreviewListener = null;
        mImageView = null;
        isFirmware = false;
        if (mNs108XAccDevice != null) {
            mNs108XAccDevice.onDestroy();
        }
        mAOAUsbState = AOAUsbState.STATE_NODEVICE;
        mAoaUsbDevice = null;
        synchronized (mSysn) {
            mAOAUvcCameraStateListeners = new ArrayList<>();
        }
        mUvcSupportFormat = null;
    }

    /**
     * 返回UI线程
     *
     * @param action
     */
    protected static final void runOnUiThread(Runnable action) {
        runOnUiThread(action, 0);
    }


    /**
     * 返回UI线程
     *
     * @param action
     * @param delayMillis
     */
    protected static final void runOnUiThread(Runnable action, long delayMillis) {
        // A pending post of the same Runnable instance is removed first. On the main thread with
        // no delay the action runs inline and its exceptions are swallowed. Otherwise it is
        // posted. A call made on the main thread therefore delivers its callback before the
        // calling method returns.
        if (action == null) {
            return;
        }
        mUIHandler.removeCallbacks(action);
        if ((delayMillis <= 0) && (Thread.currentThread() == mUiThread)) {
            try {
                action.run();
            } catch (final Exception e) {
            }
        } else {
            mUIHandler.postDelayed(action, delayMillis);
        }
    }

    /**
     * Deletes the partial file, reports once and then drops the record listener, so a later
     * progress callback from the encoder finds no listener to call.
     */
    private static void recordFailed(final String error) {
        try {
            XFCameraFileUtils.delete(mRecordPath);
        } catch (Exception e) {
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAOAUvcRecordListener != null) {
                    mAOAUvcRecordListener.onRecordFailed("record failed: " + error);
                }
                mAOAUvcRecordListener = null;
            }
        });
    }

    /**
     * Also clears isGetCharge, so a poll that was cut off cannot leave preview, upgrade and
     * red/blue light blocked.
     */
    private static void closeTimerCharge() {
        isGetCharge = false;
        if (timerCharge != null) {
            timerCharge.cancel();
            timerCharge = null;
        }
        if (timerTaskCharge != null) {
            timerTaskCharge.cancel();
            timerTaskCharge = null;
        }
    }

    /**
     * First tick after 600 ms, then every 30 s. Each tick starts a thread that reads the battery
     * only when the device is open, the preview closed, the camera paused and no other operation
     * busy. A result of -100 stops polling, and -1 restarts the timer with its 600 ms first tick.
     * Other values are not used here.
     */
    private static void startTimerCharge() {
        closeTimerCharge();
        timerCharge = new Timer();
        timerTaskCharge = new TimerTask() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (isGetCharge ||
                                !isOpenDevice() ||
                                isOpenPreview() ||
                                isFirmware ||
                                isSwitchLed ||
                                isSetOpticalZoom ||
                                isCapture ||
                                isFirmwareWait ||
                                !isCameraPause ||
                                isSetRedBlueLight) {
                            return;
                        }
                        isGetCharge = true;
                        int charge = mNs108XAccDevice.getCharge();
                        isGetCharge = false;
                        if (charge == -100) {
                            closeTimerCharge();
                        } else if (charge == -1) {
                            startTimerCharge();
                        }
                    }
                }).start();
            }
        };
        timerCharge.schedule(timerTaskCharge, 600, 30 * 1000);
    }

    /**
     * Decoder loop. It puts leftover bytes of a partial frame at the front of currentRecvBuff,
     * then waits up to 5 s for received data under rwLock and appends it. It empties the receive
     * buffer, wakes a blocked receiver and scans for frames outside the lock. Example: a 3000-byte
     * leftover and a 16384-byte receive give currentRecvBuffLen 19384, with the partial frame
     * continuing directly.
     */
    private static class DecodeDataThread implements Runnable {

        public void run() {
            while (!stopDecodeData) {
                if (mAOAMode == AOAMode.X) {
                    //把上次余留的记录拷贝到缓冲区
                    System.arraycopy(lastNotDecodeBuff, 0, currentRecvBuff, 0, lastNotDecodeBuffLen);
                    rwLock.lock();
                    // The wait is skipped once stopDecodeData is set, so a stop request cannot
                    // leave the decoder waiting the full 5 s.
                    if (localRecvBuffLen == 0 && !stopDecodeData) {
                        waitForData = true;
                        //没有数据的时候，等待数据，接收线程会负责把数据填充到缓冲区
                        try {
                            waitDataCondition.await(5, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            rwLock.unlock();
                            break;
                        }
                    }
                    waitForData = false;
                    currentRecvBuffLen = lastNotDecodeBuffLen + localRecvBuffLen;
                    System.arraycopy(localRecvBuff, 0, currentRecvBuff, lastNotDecodeBuffLen, localRecvBuffLen);
                    localRecvBuffLen = 0;
                    lastNotDecodeBuffLen = 0;
                    // Frees a receiver blocked on a full buffer only after the copy, so the
                    // receiver never writes into bytes the decoder has not yet copied.
                    if (waitBufferEmpty) {
                        waitBufferEmpty = false;
                        waitDataEmptyCondition.signal();
                    }
                    rwLock.unlock();
                    // X mode uses the X decoder, which sends frames through the enhancement path
                    // instead of straight to the handler.
                    decodeWithReceiveBuffer_origX(currentRecvBuff, currentRecvBuffLen);
                } else {
                    //把上次余留的记录拷贝到缓冲区
                    System.arraycopy(lastNotDecodeBuff, 0, currentRecvBuff, 0, lastNotDecodeBuffLen);
                    rwLock.lock();
                    if (localRecvBuffLen == 0 && !stopDecodeData) {
                        waitForData = true;
                        //没有数据的时候，等待数据，接收线程会负责把数据填充到缓冲区
                        try {
                            waitDataCondition.await(5, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            rwLock.unlock();
                            break;
                        }
                    }
                    waitForData = false;
                    currentRecvBuffLen = lastNotDecodeBuffLen + localRecvBuffLen;
                    System.arraycopy(localRecvBuff, 0, currentRecvBuff, lastNotDecodeBuffLen, localRecvBuffLen);
                    localRecvBuffLen = 0;
                    lastNotDecodeBuffLen = 0;
                    if (waitBufferEmpty) {
                        waitBufferEmpty = false;
                        waitDataEmptyCondition.signal();
                    }
                    rwLock.unlock();

                    decodeWithReceiveBuffer_orig(currentRecvBuff, currentRecvBuffLen);
                }
            }
        }
    }

    /**
     * Reads up to 16 KB per uvcReceive and appends it to localRecvBuff under rwLock. The inner
     * loop runs until about 64 KB have been read, for example four full reads, and then the outer
     * loop re-checks stopRecvFlag and the error flag.
     */
    private static class RecvDataThread implements Runnable {
        int singleXfterLen = 1024 * 16;
        int maxBufferLen = 1024 * 64;
        byte[] recvBuff = new byte[1024 * 16];
        boolean err = false;

        public RecvDataThread() {
        }

        public void run() {
            while (!stopRecvFlag) {
                if (err) {
                    break;
                }
                maxBufferLen = 1024 * 64;

                while (maxBufferLen > 0) {
                    //从UVC接收数据
                    int iLen = mNs108XAccDevice.uvcReceive(recvBuff, singleXfterLen);
                    if (iLen >= 0) {
                        rwLock.lock();
                        //如果最大可写数据的长度不够当前要拷贝的数据记录，等待
                        if (localRecvBuffLen + iLen > localRecvBuff.length) {
                            waitBufferEmpty = true;
                            try {
                                waitDataEmptyCondition.await();
                            } catch (InterruptedException e) {
                                if (!stopRecvFlag) {
                                    onPreviewError(PreviewError.ERROR_TIMEOUT);
                                    //接收数据数据错误
                                    mNs108XAccDevice.uvcStop(true);
                                }
                                err = true;
                                rwLock.unlock();
                                break;
                            }
                        }
                        //把当前接收到的数据记录拷贝
                        System.arraycopy(recvBuff, 0, localRecvBuff, localRecvBuffLen, iLen);
                        localRecvBuffLen += iLen;
                        //唤醒等待数据的线程
                        if (waitForData) {
                            waitDataCondition.signal();
                            waitForData = false;
                        }
                        rwLock.unlock();

                        //减少这次收到的数据记录
                        maxBufferLen -= iLen;
                    } else {
                        // A negative length is a read error. It is reported and the stream stopped
                        // only when the stop was not requested on purpose through stopRecvFlag.
                        if (!stopRecvFlag) {
                            onPreviewError(PreviewError.ERROR_TIMEOUT);
                            //接收数据数据错误
                            mNs108XAccDevice.uvcStop(true);
                        }
                        err = true;
                        break;
                    }
                }
            }
            // The decoder is stopped whenever the receiver ends, so no decode thread outlives its
            // stream.
            stopDecodeData = true;
        }
    }

    /**
     * Cuts complete JPEG frames out of the buffer. It finds a start marker and then an end marker
     * after it. If no end is found, the bytes from the start marker on are kept as leftover for
     * the next round and -2 is returned. If no start is found, the remaining bytes are dropped.
     * Otherwise the frame is posted and the search continues after it.
     */
    private static int decodeWithReceiveBuffer_orig(byte[] buffer, int iBufferLen) {
        int start, iLen, iLen1 = 0;
        if (buffer != null) {
            iLen1 = buffer.length;
        }

        iLen = iBufferLen;
        start = 0;

        while (start < iLen) {
            if (stopDecodeData) {
                break;
            }
            //搜索SOI
            int iDataBegin = XFUtils.bytesSearch(buffer, start, iLen, JpegAnaly.startOfjpeg);
            if (iDataBegin == -1) {
                lastNotDecodeBuffLen = 0;//缓冲区已经解码完毕，可以直接返回
                return -1;
            } else {
                //开发测试出来的，因为返回比较异常的数据，然后当前数据有多个0xFFD8的文件头
                //会导致解码失败
                int f_data = iDataBegin + 2;
                //搜索EOI
                int iDataEnd = XFUtils.bytesSearch(buffer, f_data, iLen, JpegAnaly.endOfjpeg);
                if (iDataEnd == -1) {
                    //数据解释到最后都找不到FFD9的文件尾，数据不过不完整，等待后续的数据塞进来
                    System.arraycopy(buffer, iDataBegin, lastNotDecodeBuff, 0, iLen - iDataBegin);
                    lastNotDecodeBuffLen = iLen - iDataBegin;
                    return -2;
                }
                //开发测试出来的，因为返回比较异常的数据，然后当前数据有多个0xFFD8
                int iLastDataBegin = XFUtils.bytesSearchLastOne(buffer, f_data, iDataEnd, JpegAnaly.startOfjpeg);
                if (iLastDataBegin > 0) {
                    iDataBegin = iLastDataBegin;
                }
                //获得一幅有效的jpeg文件
                byte[] by = new byte[iDataEnd - iDataBegin + 2];
                System.arraycopy(buffer, iDataBegin, by, 0, by.length);
                // On kernels with the new LED model or natural light, and not while switching or
                // zooming, frames longer than 28 bytes carry device data. Byte 27 is read as
                // battery, and byte 26 equal to 1 asks for a capture. Both bytes are then
                // overwritten with 'P' and 'E' before the frame is passed on.
                if ((supportNewLedModel() || supportNatural())//需要升级才处理 UV效果等 新模式才有大灯
                        && !isSwitchLed //切换模式关闭指示灯
                        && !isSetOpticalZoom //切换光学变焦 关闭指示灯
                        && by.length > 28) {
                    // Battery is updated from frames at most once every 5 seconds, timed by
                    // chargeTime, which both decoders share.
                    if (System.currentTimeMillis() - chargeTime > 5 * 1000) {
                        chargeValue = by[27] & 0xff;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (mSysn) {
                                    for (AOAUvcCameraStateListener listener : mAOAUvcCameraStateListeners) {
                                        if (listener != null) {
                                            listener.onCharge(chargeValue);
                                        }
                                    }
                                }
                            }
                        });
                        chargeTime = System.currentTimeMillis();
                    }
                    // The capture request reaches onClickCapture on the main thread, unless a
                    // capture is already running when it arrives.
                    if ((by[26] & 0xff) == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mAOAUvcCameraPreviewListener != null && !isCapture) {
                                    mAOAUvcCameraPreviewListener.onClickCapture();
                                }

                            }
                        });
                    }
                    by[26] = (byte) 'P';
                    by[27] = (byte) 'E';
                }

                // The JPEG bytes go to the main-thread handler, which decodes and draws them. The
                // decode thread itself never builds a Bitmap here.
                Message message = handler.obtainMessage();
                message.what = IMAGE_MSG;
                message.obj = by;
                handler.sendMessage(message);
                // The next search starts right after the two end-marker bytes.
                start = iDataEnd + 2;
            }
        }
        //数据已处理完或已停止解码
        return -1;
    }

    /**
     * Time of the last battery reading taken from frame bytes. Zero makes the first eligible frame
     * update it at once.
     */
    private static long chargeTime = 0;
    /**
     * Decodes each posted frame on the main thread. It counts it for the switch waits, keeps a
     * copy for capture and draws it. While recording, it stores a rotated copy for the encoder and
     * starts the encoder on the first frame. Otherwise it samples every fourth frame for skin
     * colour when colour listeners exist.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMAGE_MSG://图片消息
                    try {
                        // Frames are dropped when no view is attached or after onCameraDestroy, so
                        // nothing is counted and captureBitmap stays unchanged.
                        if (mImageView == null || msg.obj == null) {
                            return;
                        }
                        if (isCameraDestroy) {
                            return;
                        }
                        byte[] by = (byte[]) msg.obj;
                        if (by == null || by.length == 0) {
                            return;
                        }
                        // A frame that fails to decode gives null. The copy below then throws, and
                        // the catch skips the frame.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(by, 0, by.length);
                        synchronized (mSysnBitmap) {
                            captureBitmapTime++;
                            // A separate copy is kept so the bitmap shown in the view and the one
                            // takePicture copies are independent objects.
                            captureBitmap = bitmap.copy(bitmap.getConfig(), false);
                        }
                        BitmapDrawable bd = new BitmapDrawable(XFAppUtil.getContext().getResources(), bitmap);
                        if (mImageView != null) {
                            mImageView.setImageDrawable(bd);
                        }
                        if (isRecord) {
                            synchronized (mColorSysn) {
                                try {
                                    Bitmap b = bitmap.copy(bitmap.getConfig(), false);
                                    colorBitmap = XFUtils.rotation(b);
                                    b.recycle();
                                } catch (Exception e) {
                                } catch (OutOfMemoryError e) {
                                }
                                //首帧到来时初始化编码器
                                if (colorBitmap != null && !isEncoderInit) {
                                    isEncoderInit = true;
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            initRecord();
                                        }
                                    });
                                    thread.start();
                                }
                            }
                        } else {
                            synchronized (mColorSysn) {
                                if (mAOAUvcColorListeners != null && mAOAUvcColorListeners.size() > 0) {
                                    // The counter wraps after 100000 to stay small. For example
                                    // frames 4, 8 and 12 are sampled, each on its own thread.
                                    if (mColors > 100000) {
                                        mColors = 0;
                                    }
                                    mColors++;
                                    if (mColors % 4 == 0) {
                                        try {
                                            colorBitmap = bitmap.copy(bitmap.getConfig(), false);
                                        } catch (Exception e) {
                                        } catch (OutOfMemoryError e) {
                                        }
                                        Thread thread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                getColor();
                                            }
                                        });
                                        thread.start();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    } catch (OutOfMemoryError e) {
                    }

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Single-consumer frame worker. Every 25 ms it takes the first queued frame, enhances it in X
     * mode and posts it like a normal frame, then clears the whole list, so frames queued during
     * processing are dropped. stop() ends the loop at the next check.
     */
    private static class XDataThread {
        public ArrayList<byte[]> writeDatas = new ArrayList<>();
        Object writeDatasLock = new Object();
        public boolean isRun = false;

        public XDataThread() {
        }

        public void start() {
            if (isRun) {
                return;
            }
            isRun = true;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    for (; ; ) {
                        if (!isRun) {
                            break;
                        }
                        byte[] by = null;
                        synchronized (writeDatasLock) {
                            if (writeDatas.size() > 0) {
                                by = writeDatas.get(0);
                            }
                        }
                        if (by == null) {
                            try {
                                Thread.sleep(25);
                            } catch (InterruptedException e) {
                            }
                            continue;
                        }
                        try {
                            if (mAOAMode == AOAMode.X && !stopDecodeData) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = 2;
                                options.inJustDecodeBounds = false;
                                Bitmap b = BitmapFactory.decodeByteArray(by, 0, by.length);
                                ByteBuffer imgBuffer = ByteBuffer.allocate(b.getByteCount());
                                imgBuffer.rewind();
                                b.copyPixelsToBuffer(imgBuffer);
                                byte[] colorsByteArray =
                                        AoAUvcModeXUtils.getTimeEffectLib().enhance(imgBuffer.array(), b.getHeight(), b.getWidth(), b.getByteCount(),
                                                40, 8, 8, true);

                                // Mode and stop flag are checked again after enhance, since a
                                // switch may have stopped the stream while it ran.
                                if (mAOAMode == AOAMode.X && !stopDecodeData) {
                                    b.copyPixelsFromBuffer(ByteBuffer.wrap(colorsByteArray));
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                    byte[] outPutBitmapBytes = baos.toByteArray();
                                    baos.flush();
                                    baos.close();
                                    Message message = handler.obtainMessage();
                                    message.what = IMAGE_MSG;
                                    message.obj = outPutBitmapBytes;
                                    handler.sendMessage(message);
                                }
                                if (!b.isRecycled()) {
                                    b.recycle();
                                }
                            }
                        } catch (OutOfMemoryError e) {
                        } catch (Exception e) {
                        } finally {
                            synchronized (writeDatasLock) {
                                writeDatas.clear();
                            }
                            try {
                                Thread.sleep(25);
                            } catch (InterruptedException e) {

                            }
                        }
                    }
                }
            });
            thread.start();

        }

        public void stop() {
            this.isRun = false;
        }

    }

    /**
     * Enhances one X-mode frame on its own thread. It decodes the frame, copies the pixels into a
     * byte buffer and runs the effect library on them. The result goes back into the bitmap, is
     * recompressed to JPEG at quality 100 and posted to the handler. The finally block waits 25 ms
     * and clears isXBitMap, which limits the X preview to one frame per enhancement.
     */
    private static void showXBitmap(byte[] by) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mAOAMode == AOAMode.X && !stopDecodeData) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        options.inJustDecodeBounds = false;
                        Bitmap b = BitmapFactory.decodeByteArray(by, 0, by.length);
                        ByteBuffer imgBuffer = ByteBuffer.allocate(b.getByteCount());
                        imgBuffer.rewind();
                        b.copyPixelsToBuffer(imgBuffer);
                        if (imgBuffer.array() != null && imgBuffer.array().length > 0) {
                            byte[] colorsByteArray =
                                    AoAUvcModeXUtils.getTimeEffectLib().enhance(imgBuffer.array(), b.getHeight(), b.getWidth(), b.getByteCount(),
                                            40, 8, 8, false);

                            // The result is used only if the mode is still X, decoding has not
                            // been stopped and the library returned data.
                            if (mAOAMode == AOAMode.X && !stopDecodeData && colorsByteArray != null) {
                                b.copyPixelsFromBuffer(ByteBuffer.wrap(colorsByteArray));
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                byte[] outPutBitmapBytes = baos.toByteArray();
                                baos.flush();
                                baos.close();
                                Message message = handler.obtainMessage();
                                message.what = IMAGE_MSG;
                                message.obj = outPutBitmapBytes;
                                handler.sendMessage(message);
                            }
                        }
                        if (!b.isRecycled()) {
                            b.recycle();
                        }
                    }
                } catch (OutOfMemoryError e) {
                } catch (Exception e) {
                } finally {
                    try {
                        Thread.sleep(25);
                    } catch (InterruptedException e) {
                    }
                    isXBitMap = false;
                }

            }
        });
        thread.start();
    }

    /**
     * Same framing and device-byte handling as decodeWithReceiveBuffer_orig. Frames are not posted
     * directly; a frame is passed to showXBitmap only when no enhancement is running, and others
     * are dropped.
     */
    private static int decodeWithReceiveBuffer_origX(byte[] buffer, int iBufferLen) {
        int start, iLen;

        iLen = iBufferLen;
        start = 0;

        while (start < iLen) {
            if (stopDecodeData) {
                break;
            }
            //搜索SOI
            int iDataBegin = XFUtils.bytesSearch(buffer, start, iLen, JpegAnaly.startOfjpeg);
            if (iDataBegin == -1) {
                lastNotDecodeBuffLen = 0;//缓冲区已经解码完毕，可以直接返回
                return -1;
            } else {
                //开发测试出来的，因为返回比较异常的数据，然后当前数据有多个0xFFD8的文件头
                //会导致解码失败
                int f_data = iDataBegin + 2;
                //搜索EOI
                int iDataEnd = XFUtils.bytesSearch(buffer, f_data, iLen, JpegAnaly.endOfjpeg);
                if (iDataEnd == -1) {
                    //数据解释到最后都找不到FFD9的文件尾，数据不过不完整，等待后续的数据塞进来
                    System.arraycopy(buffer, iDataBegin, lastNotDecodeBuff, 0, iLen - iDataBegin);
                    lastNotDecodeBuffLen = iLen - iDataBegin;
                    return -2;
                }
                //开发测试出来的，因为返回比较异常的数据，然后当前数据有多个0xFFD8
                int iLastDataBegin = XFUtils.bytesSearchLastOne(buffer, f_data, iDataEnd, JpegAnaly.startOfjpeg);
                if (iLastDataBegin > 0) {
                    iDataBegin = iLastDataBegin;
                }
                //获得一幅有效的jpeg文件
                byte[] by = new byte[iDataEnd - iDataBegin + 2];
                System.arraycopy(buffer, iDataBegin, by, 0, by.length);
                if ((supportNewLedModel() || supportNatural()) &&//需要升级才处理 UV效果等 新模式才有大灯
                        !isSwitchLed && //切换模式关闭指示灯
                        !isSetOpticalZoom && //切换光学变焦 关闭指示灯
                        by.length > 28) {
                    if (System.currentTimeMillis() - chargeTime > 5 * 1000) {
                        chargeValue = by[27] & 0xff;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (mSysn) {
                                    for (AOAUvcCameraStateListener listener : mAOAUvcCameraStateListeners) {
                                        if (listener != null) {
                                            listener.onCharge(chargeValue);
                                        }
                                    }
                                }
                            }
                        });
                        chargeTime = System.currentTimeMillis();
                    }
                    if ((by[26] & 0xff) == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mAOAUvcCameraPreviewListener != null && !isCapture) {
                                    mAOAUvcCameraPreviewListener.onClickCapture();
                                }

                            }
                        });
                    }
                    by[26] = (byte) 'P';
                    by[27] = (byte) 'E';
                }
                // The check and the set of isXBitMap happen together under xSysC, so two frames
                // cannot both start an enhancement.
                if (mAOAMode == AOAMode.X) {
                    synchronized (xSysC) {
                        if (!isXBitMap) {
                            isXBitMap = true;
                            showXBitmap(by);
                        }
                    }
                }
                start = iDataEnd + 2;
            }
        }
        //数据已处理完或已停止解码
        return -1;
    }

    /**
     * Writes the latest preview frame, rotated, as a JPEG at quality 100. The file is opened
     * first, so a bad path fails before any bitmap work. It returns false when no frame has been
     * decoded yet or when encoding throws.
     */
    private static boolean takePicture(String path) {
        FileOutputStream out;
        try {
            out = new FileOutputStream(path);
        } catch (FileNotFoundException e1) {
            return false;
        }
        try {
            android.graphics.Bitmap copy;
            // The frame is copied under mSysnBitmap, because the handler replaces captureBitmap on
            // every frame.
            synchronized (mSysnBitmap) {
                android.graphics.Bitmap temp = captureBitmap;
                if (temp == null) {
                    return false;
                }
                copy = temp.copy(temp.getConfig(), false);
            }
            android.graphics.Bitmap bitmap = XFUtils.rotation(copy);
            try {
                copy.recycle();
            } catch (Exception e) {
            }
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
            try {
                bitmap.recycle();
            } catch (Exception e) {
            }
        } catch (OutOfMemoryError e) {
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                out.flush();
                out.close();
            } catch (Exception e) {
            }
            out = null;
        }
        return true;
    }

    /**
     * With isStr true it delegates to the rotating version. With false it writes an unrotated copy
     * of the latest frame.
     */
    private static boolean takePicture(String path, boolean isStr) {
        if (isStr) {
            return takePicture(path);
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(path);
        } catch (FileNotFoundException e1) {
            return false;
        }
        try {
            android.graphics.Bitmap bitmap;
            synchronized (mSysnBitmap) {
                android.graphics.Bitmap temp = captureBitmap;
                if (temp == null) {
                    return false;
                }
                bitmap = temp.copy(temp.getConfig(), false);
            }
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
            try {
                bitmap.recycle();
            } catch (Exception e) {
            }
        } catch (OutOfMemoryError e) {
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                out.flush();
                out.close();
            } catch (Exception e) {
            }
            out = null;
        }
        return true;
    }
    //===================视频录像==================

    private static boolean isRecord = false;
    private static boolean isEncoderInit = false;
    private static boolean isNoPreview = false;
    /**
     * Ends frame supply: size() reports 0 once isRecord is false. Passing true blocks
     * onRecordSuccess, so error paths report failure only.
     */
    private static void stopRecording(boolean isNoPreview) {
        isRecord = false;
        AOAUvcCameraUtil.isNoPreview = isNoPreview;
    }
    private static AOAUvcRecordListener mAOAUvcRecordListener;
    /**
     * Runs on its own thread when the first frame arrives. onRecordStart is posted first. The
     * encoder then pulls frames from the provider, and an exception while building or starting it
     * is reported through recordFailed.
     */
    private static void initRecord() {
        try {
            //报错直接全部报错
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAOAUvcRecordListener != null) {
                        mAOAUvcRecordListener.onRecordStart();
                    }
                }
            });
            mEncoder = new YapVideoEncoder(new FrameProvider<android.graphics.Bitmap>() {
                @Override
                public int size() {
                    if (isRecord) {
                        // Reports an unbounded frame count while recording, and 0 once recording
                        // has stopped.
                        return Integer.MAX_VALUE;
                    } else {
                        return 0;
                    }
                }

                @Override
                public Bitmap next() {
                    // Returns the latest rotated preview frame. The same bitmap is returned again
                    // if no new frame has arrived since the last call.
                    return colorBitmap;
                }

                @Override
                public void progress(float progress) {
                    if (isNoPreview) {
                        return;
                    }
                    // Success is reported once, when progress reaches 1. The listener is then
                    // cleared.
                    if (progress >= 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mAOAUvcRecordListener != null) {
                                    mAOAUvcRecordListener.onRecordSuccess(mRecordPath);
                                }
                                mAOAUvcRecordListener = null;
                            }
                        });
                    }
                }
            }, new File(mRecordPath), mFrameSize);
            mEncoder.start();
        } catch (Exception e) {
            recordFailed(e.toString());
        }
    }

    //=====================色素计算=================
    private static Object mColorSysn = new Object();
    /**
     * Latest frame shared by the recorder and the colour sampler; the handler and getColor update
     * and read it under mColorSysn.
     */
    private static Bitmap colorBitmap = null;

    /**
     * Scales a copy of the latest frame to 5×5 with filtering and takes the centre pixel (2,2), so
     * the colour reflects the middle of the image. The RGB value is classified by
     * AOASkinTypeBean.getSkinType. A non-null result is delivered to every colour listener on the
     * main thread.
     */
    private static void getColor() {
        try {
            synchronized (mColorSysn) {
                if (colorBitmap == null) {
                    return;
                }
                android.graphics.Bitmap copyBitmap = colorBitmap.copy(colorBitmap.getConfig(), false);
                Bitmap scaleBitmap = android.graphics.Bitmap.createScaledBitmap(copyBitmap, 5, 5, true);
                copyBitmap = null;
                int width = scaleBitmap.getWidth();
                int height = scaleBitmap.getHeight();
                if (width > 0 && height > 0) {
                    int color = scaleBitmap.getPixel(width / 2, height / 2);
                    scaleBitmap.recycle();
                    scaleBitmap = null;
                    int red = android.graphics.Color.red(color);
                    int green = android.graphics.Color.green(color);
                    int blue = android.graphics.Color.blue(color);
                    final AOASkinTypeBean aoaSkinTypeBean = AOASkinTypeBean.getSkinType(red, green, blue);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mColorSysn) {
                                if (mAOAUvcColorListeners != null &&
                                        mAOAUvcColorListeners.size() > 0 && aoaSkinTypeBean != null) {
                                    for (AOAUvcColorListener listener : mAOAUvcColorListeners) {
                                        if (listener != null) {
                                            listener.onColor(aoaSkinTypeBean);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }
    }

    /**
     * Created on first addUvcColorListener; the handler samples colour only while it is non-empty.
     */
    private static ArrayList<AOAUvcColorListener> mAOAUvcColorListeners;
    /**
     * Frame counter for colour sampling. It is reset after 100000, and every fourth frame is
     * sampled.
     */
    private static int mColors = 0;
}
