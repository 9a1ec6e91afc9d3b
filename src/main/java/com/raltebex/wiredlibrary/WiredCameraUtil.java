/*
 * Drives one UVC camera attached over USB. A USBMonitor reports attach, permission, connect and
 * detach events to an inner listener, which opens the camera through a UVCCameraHandler, confirms
 * preview on the given texture view and reports progress to a WiredCameraListerner. Once preview
 * is confirmed, callers can capture stills, record video and switch the LED mode. The shared flags
 * isRequest, isPreview, isSwitch, isCapture and mIsRecording guard these operations and are
 * cleared on detach, stop or a preview stall. Camera work is queued on one worker looper thread
 * through queueEvent, and listener callbacks go to the main thread through runOnUiThread. Callers
 * register with onStartAndOnResume, unregister with onStop and finish with onDestroy, after which
 * isHaveDevice is false and the listener fields are null.
 */
package com.raltebex.wiredlibrary;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;

import com.serenegiant.encoder.MediaEncoder;
import com.serenegiant.encoder.MediaMuxerWrapper;
import com.serenegiant.encoder.MediaVideoEncoder;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usbcameracommon.AbstractUVCCameraHandler;
import com.serenegiant.usbcameracommon.UVCCameraHandler;
import com.serenegiant.utils.HandlerThreadHandler;
import com.serenegiant.widget.CameraViewInterface;
import com.serenegiant.widget.UVCCameraTextureView;
import com.raltebex.wiredlibrary.bean.WiredCaptureMode;
import com.raltebex.wiredlibrary.bean.WiredDeviceType;
import com.raltebex.wiredlibrary.bean.WiredMode;
import com.raltebex.wiredlibrary.bean.WiredUsbDevice;

/**
 * Fields are read and written from the USB callback thread, the worker looper, the main thread and
 * two plain background threads; isDestroy is volatile and mSync guards groups of updates, but
 * reads of the other flags are not locked.
 */
public final class WiredCameraUtil {
    private final static String TAG = "WiredCameraUtil";

    /**
     * mCameraHandler is replaced with a fresh 1280x720 handler by releaseCamera and set to null by
     * onDestroy, so each use reads the field again rather than keeping a copy.
     */
    CameraViewInterface mUVCCameraView;
    AbstractUVCCameraHandler mCameraHandler;
    /**
     * The single device this instance serves. It is set on attach when none is held, and cleared
     * on detach, no-device, stop, a failed open or a preview stall. isHaveDevice needs it non-null
     * together with isRequest.
     */
    private WiredUsbDevice mWiredUsbDevice;
    boolean isLow;
    /**
     * Delay in milliseconds between stopPreview and the restart of preview when a blue frame is
     * found or an LED switch needs a restart.
     */
    private final long stopPreviewTime = 300;
    private Activity mActivity;
    /**
     * True from the permission request in onAttach until the device is dropped. A second attach
     * cannot replace the held device while it is set.
     */
    private boolean isRequest;
    /**
     * Volatile because the stall monitor thread and the preview poll thread read it in loops to
     * learn when to stop.
     */
    private volatile boolean isDestroy;
    /**
     * Current LED mode. It is set to STANDARD on connect, toggled by changeLedState, and set
     * directly by setLedMode for DEVICE_LOW_COST.
     */
    private WiredMode mWiredMode;
    /**
     * When true, preview start and LED switches on devices other than DEVICE_LOW_COST run
     * checkBlue, and DEVICE_OLD stills and the repeat shot pass it to captureStill.
     */
    boolean isCheckBlue;
    /**
     * Set only after the poll thread or the blue check confirms preview output. Capture, recording
     * and LED switches require it.
     */
    private boolean isPreview;
    /**
     * True from the start of a still until its result, failure or a teardown path clears it; a
     * second capture is refused while it is set.
     */
    boolean isCapture;
    boolean mIsRecording;
    /**
     * True while an LED switch is in progress. The switch success or fail post clears it, and so
     * do the teardown paths.
     */
    private boolean isSwitch;
    private WiredCameraListerner mWiredCameraListerner;
    private BaseCapturePictureListener mCapturePictureListener;
    /**
     * Non-null only between a successful startRecording and StopRecording; isRecording needs both
     * this and mIsRecording.
     */
    private MediaMuxerWrapper mMuxer;
    /**
     * The encoder always writes here. The caller's path only receives the rotated copy.
     */
    private String tempRecordPath;

    /**
     * Lock for groups of flag and device updates made from the USB, worker and UI threads.
     */
    private final Object mSync = new Object();
    /**
     * Receives USBMonitor events. Each callback first returns if onDestroy has run.
     */
    private USBMonitor.OnDeviceConnectListener listener = new USBMonitor.OnDeviceConnectListener() {
        // Takes the first attached device while none is held and asks for USB permission for it,
        // then tells the listener that connecting has begun.
        @Override
        public void onAttach(WiredUsbDevice device) {
            if (isDestroy || device == null) {
                return;
            }
            // Every non-null attach clears these flags, including one for a device that the check
            // below then ignores.
            synchronized (mSync) {
                isPreview = false;
                isSwitch = false;
                isCapture = false;
                mIsRecording = false;
            }
            // isRequest together with the null check keeps a second attach from replacing the held
            // device before that device is dropped.
            if (!isRequest && mWiredUsbDevice == null) {
                isRequest = true;
                mWiredUsbDevice = device;
                mUSBMonitor.requestPermission(device.usbDevice);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mWiredCameraListerner != null) {
                            mWiredCameraListerner.onConnecting(mWiredUsbDevice);
                        }
                    }
                });
            }

        }

        // Drops the held device and closes the camera on the worker. It then fails any pending LED
        // switch or capture, and ends a recording with the message noDevice.
        @Override
        public void onDettach(WiredUsbDevice device) {
            if (isDestroy) {
                return;
            }
            // A detach of a device other than the held one is ignored.
            if (device != null && mWiredUsbDevice != null && !mWiredUsbDevice.usbDevice.equals(device.usbDevice)) {
                return;
            }
            // Acts only when a permission request is outstanding for a held device. The close is
            // queued so that it runs on the worker thread with the other camera calls.
            if (isRequest && mWiredUsbDevice != null) {
                synchronized (mSync) {
                    isRequest = false;
                    mWiredUsbDevice = null;
                }
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        if (mCameraHandler != null) {
                            mCameraHandler.close();
                        }
                    }
                }, 0);
            }

            // The notifications are posted while the lock is held, but they read mWiredMode and
            // the listener fields only when they run on the UI thread.
            synchronized (mSync) {
                isPreview = false;
                if (isSwitch) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mWiredCameraListerner != null) {
                                mWiredCameraListerner.onSwitchFail(mWiredMode);
                            }
                        }
                    });
                }
                isSwitch = false;
                if (isCapture) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mCapturePictureListener != null) {
                                mCapturePictureListener.onCaptureFail(mWiredMode);
                            }
                        }
                    });
                }
                isCapture = false;
                // StopRecording stops the muxer, and recordFailed then deletes the temp file and
                // informs a WiredRecordCameraListener.
                if (isRecording()) {
                    StopRecording();
                    recordFailed("noDevice");
                }
            }
        }

        // Opens the camera with the granted control block. On success, preview is started and
        // confirmed before onOpen is reported.
        @Override
        public void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean createNew) {
            if (isDestroy) {
                return;
            }
            // A new connection starts in STANDARD with all operation flags clear.
            isPreview = false;
            isSwitch = false;
            isCapture = false;
            mIsRecording = false;
            mWiredMode = WiredMode.STANDARD;
            if (mCameraHandler != null) {
                // Watchdog: after 3000 ms it drops the device, rebuilds the handler and reports
                // code -99. It only fires if no later queueEvent call removes it, and the 200 ms
                // task queued by onOpenSuccess does remove it, because queueEvent drops every
                // pending worker task before posting.
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (mSync) {
                            mWiredUsbDevice = null;
                            isRequest = false;
                        }
                        releaseCamera();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mWiredCameraListerner != null) {
                                    mWiredCameraListerner.onNoPreviewExit("-99: 发生异常, 重新插拔测肤仪");
                                }
                            }
                        });
                    }
                }, 3000);
                // The open runs through the handler, and its result comes back through this
                // listener.
                mCameraHandler.open(ctrlBlock, new AbstractUVCCameraHandler.OnCameraOpenListener() {
                    @Override
                    public void onError(final Exception e) {
                        // Clears the held device and rebuilds the handler through releaseCamera,
                        // so the next attach starts from a fresh handler. The reported message
                        // falls back to -99 when the exception is null.
                        synchronized (mSync) {
                            mWiredUsbDevice = null;
                            isRequest = false;
                        }
                        releaseCamera();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mWiredCameraListerner != null) {
                                    mWiredCameraListerner.onNoPreviewExit((e == null ? "-99" : e.getMessage()) + ": 发生异常, 重新插拔测肤仪");
                                }
                            }
                        });

                    }

                    @Override
                    public void onOpenSuccess() {
                        // Preview is started on the worker 200 ms later. Queueing this task also
                        // removes the pending watchdog.
                        queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroy) {
                                    return;
                                }
                                // The surface texture is read from the constructor's view when the
                                // task runs.
                                final SurfaceTexture surfaceTexture = mUVCCameraView.getSurfaceTexture();
                                if (mCameraHandler != null) {
                                    mCameraHandler.startPreview(surfaceTexture);
                                    // Polls up to 10 times, 300 ms apart, for the handler to
                                    // report preview output. If output never arrives, the tenth
                                    // check at about 3000 ms closes the camera and reports -100.
                                    // If it arrives on the third check, the loop goes on to the
                                    // blue check or straight to onOpen, and then breaks.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            int num = 0;
                                            while (num < 10) {
                                                if (isDestroy) {
                                                    break;
                                                }
                                                // The device can be dropped during the sleep, so it
                                                // is checked both before and after it.
                                                if (!isHaveDevice()) {
                                                    break;
                                                }
                                                try {
                                                    Thread.sleep(300);
                                                } catch (InterruptedException ex) {

                                                }
                                                ++num;
                                                if (!isHaveDevice()) {
                                                    break;
                                                }
                                                // With no listener, polling stops here and isPreview
                                                // stays false.
                                                if (mWiredCameraListerner == null) {
                                                    break;
                                                }
                                                // continue retries the poll. After the tenth failure
                                                // num is 10 and the while condition ends the loop.
                                                if (!mCameraHandler.isPreviewResult()) {
                                                    if (num >= 10) {
                                                        queueEvent(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (mCameraHandler != null) {
                                                                    mCameraHandler.close();
                                                                }
                                                            }
                                                        }, 0);
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (mWiredCameraListerner != null) {
                                                                    mWiredCameraListerner.onNoPreviewExit("-100: 发生异常, 手机可能不支持测肤仪o");
                                                                }
                                                            }
                                                        });
                                                    }
                                                    continue;
                                                }
                                                // For devices other than DEVICE_LOW_COST with the
                                                // blue check on, a blue frame makes preview restart
                                                // after stopPreviewTime, and changeLedState then
                                                // toggles mWiredMode before onOpen (STANDARD, set in
                                                // onConnect, becomes POLARIZED). A frame that is not
                                                // blue reports STANDARD.
                                                if (isCheckBlue && mWiredUsbDevice.wiredDeviceType != WiredDeviceType.DEVICE_LOW_COST) {
                                                    mCameraHandler.checkBlue(new AbstractUVCCameraHandler.OnCheckBlueListener() {
                                                        @Override
                                                        public void onCheckblue(boolean isBlue) {
                                                            if (isDestroy) {
                                                                return;
                                                            }
                                                            if (isBlue) {
                                                                // The restart happens only if the device is still
                                                                // held. If it was dropped, neither the restart nor
                                                                // onOpen follows.
                                                                if (isHaveDevice()) {
                                                                    mCameraHandler.stopPreview();
                                                                    queueEvent(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            if (isDestroy) {
                                                                                return;
                                                                            }
                                                                            final SurfaceTexture surfaceTexture = mUVCCameraView.getSurfaceTexture();
                                                                            if (isHaveDevice()) {
                                                                                mCameraHandler.startPreview(surfaceTexture);
                                                                            }
                                                                            isPreview = true;
                                                                            runOnUiThread(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    changeLedState();
                                                                                    if (mWiredCameraListerner != null && mWiredUsbDevice != null) {
                                                                                        mWiredCameraListerner.onOpen(mWiredUsbDevice, mWiredMode);
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                    }, stopPreviewTime);
                                                                }
                                                            } else {
                                                                isPreview = true;
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        mWiredMode = WiredMode.STANDARD;
                                                                        if (mWiredCameraListerner != null && mWiredUsbDevice != null) {
                                                                            mWiredCameraListerner.onOpen(mWiredUsbDevice, mWiredMode);
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    // DEVICE_LOW_COST gets gamma 1 once preview is
                                                    // confirmed; onStop and onDestroy set it back to 0.
                                                    isPreview = true;
                                                    if (mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_LOW_COST) {
                                                        mCameraHandler.setGamma(1);
                                                    }
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mWiredMode = WiredMode.STANDARD;
                                                            if (mWiredCameraListerner != null && mWiredUsbDevice != null) {
                                                                mWiredCameraListerner.onOpen(mWiredUsbDevice, mWiredMode);
                                                            }
                                                        }
                                                    });
                                                }
                                                // Reached only after a successful preview check, so
                                                // the loop ends once preview is confirmed.
                                                break;
                                            }
                                        }
                                    }).start();
                                }
                            }
                        }, 200);
                    }
                });
            }
        }

        // Nothing happens here beyond the destroy check; teardown is done in onDettach and
        // onNodevice.
        @Override
        public void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock) {
            if (isDestroy) {
                return;
            }
        }

        // Forwards to the listener on the UI thread. The held device and isRequest are left as
        // they are.
        @Override
        public void onCancel(UsbDevice device) {
            if (isDestroy) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWiredCameraListerner != null) {
                        mWiredCameraListerner.onCancel();
                    }
                }
            });
        }

        // Does the same teardown as onDettach for the held device, without the same-device check,
        // and then also reports onNoDevice.
        @Override
        public void onNodevice() {
            if (isDestroy) {
                return;
            }
            if (isRequest && mWiredUsbDevice != null) {
                synchronized (mSync) {
                    isRequest = false;
                    mWiredUsbDevice = null;
                }
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        if (mCameraHandler != null) {
                            mCameraHandler.close();
                        }
                    }
                }, 0);
            }

            synchronized (mSync) {
                isPreview = false;
                if (isSwitch) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mWiredCameraListerner != null) {
                                mWiredCameraListerner.onSwitchFail(mWiredMode);
                            }
                        }
                    });
                }
                isSwitch = false;
                if (isCapture) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mCapturePictureListener != null) {
                                mCapturePictureListener.onCaptureFail(mWiredMode);
                            }
                        }
                    });
                }
                isCapture = false;
                if (isRecording()) {
                    StopRecording();
                    recordFailed("noDevice");
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWiredCameraListerner != null) {
                        mWiredCameraListerner.onNoDevice();
                    }
                }
            });
        }

        // Passes the message through unchanged on the UI thread.
        @Override
        public void onConnectError(String msg) {
            if (isDestroy) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWiredCameraListerner != null) {
                        mWiredCameraListerner.onConnectError(msg);
                    }
                }
            });
        }
    };
    /**
     * Created in the constructor, registered by onStartAndOnResume, unregistered by onStop, and
     * destroyed and nulled by onDestroy.
     */
    private USBMonitor mUSBMonitor;

    /**
     * Handler on its own looper thread. queueEvent posts the open, preview restart, close and
     * release tasks here.
     */
    private Handler mWorkerHandler;
    /**
     * True when the last capturePicture started in STANDARD mode; captureSuccess uses it to choose
     * the order of the reported paths.
     */
    private boolean captureNormal;
    /**
     * Id of the worker thread, so that queueEvent can run an undelayed task inline when it is
     * already on that thread.
     */
    private long mWorkerThreadID = -1;

    /**
     * Same as the three-argument form with lowResolution false.
     */
    public WiredCameraUtil(Activity activity, UVCCameraTextureView uvcCameraTextureView) {
        this(activity, uvcCameraTextureView, false);
    }

    /**
     * lowResolution is stored in isLow and passed to every captureStill call.
     */
    public WiredCameraUtil(Activity activity, UVCCameraTextureView uvcCameraTextureView, boolean lowResolution) {
        mUSBMonitor = new USBMonitor(activity, listener);
        // The worker looper thread is created here, and its id is recorded for queueEvent.
        mWorkerHandler = HandlerThreadHandler.createHandler("WiredCameraUtil");
        mWorkerThreadID = mWorkerHandler.getLooper().getThread().getId();

        mActivity = activity;
        isLow = lowResolution;
        isDestroy = false;
        isRequest = false;
        mWiredMode = WiredMode.STANDARD;
        isCheckBlue = false;
        isPreview = false;
        isCapture = false;
        mIsRecording = false;
        isSwitch = false;
        mUVCCameraView = uvcCameraTextureView;
        // The aspect ratio 1280/720, about 1.78, matches the 1280x720 handler created below and
        // again in releaseCamera.
        mUVCCameraView.setAspectRatio(1280 / (float) 720);
        mCameraHandler = UVCCameraHandler.createHandler(1280, 720);
        // Every recording is written to this one file under the camera directory, so only one temp
        // recording exists at a time.
        tempRecordPath = XFCameraFileUtils.getCameraFile(mActivity) + "record_temp.mp4";
        // The stall monitor thread starts here and runs until onDestroy sets isDestroy.
        startMonitoringPreview();
    }

    /**
     * Captures with WiredCaptureMode.DEFAULT, so no second shot is taken.
     */
    public void capturePicture(final String picName, final BaseCapturePictureListener capturePictureListener) {
        capturePicture(picName, WiredCaptureMode.DEFAULT, capturePictureListener);
    }

    /**
     * Static, so every instance shares it. It is set for each capture and tells
     * CaptureSuccessInOne whether to take a second shot.
     */
    static boolean isCaptureOneAgain;
    /**
     * Each guard below returns without any callback, so a caller that gets no answer can check
     * getOpenSuccess, getSwitchLedState and getCaptureState. Only DEVICE_OLD and DEVICE_LOW_COST
     * can capture; other types return at the lock below.
     */
    public void capturePicture(final String picName, final WiredCaptureMode captureMode, final BaseCapturePictureListener capturePictureListener) {
        if (!isHaveDevice()) {
            return;
        }
        if (isPreview == false) {
            return;
        }
        if (isSwitch) {// 切换中
            return;
        }
        if (isCapture) {//正在拍摄
            return;
        }
        if (picName == null || picName.length() == 0) {
            return;
        }
        // isCapture is set under the lock, so the detach, stop and stall paths see the capture and
        // report onCaptureFail.
        synchronized (mSync) {
            if (mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_OLD
                    || mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_LOW_COST) {
                isCapture = true;
            } else {
                return;
            }
        }
        // A second shot is taken only when a specific mode was requested that differs from the
        // current one. For example, POLARIZED asked while mWiredMode is STANDARD sets it true;
        // DEFAULT, or STANDARD while in STANDARD, sets it false.
        if (captureMode == WiredCaptureMode.DEFAULT) {
            isCaptureOneAgain = false;
        } else if (captureMode == WiredCaptureMode.STANDARD && mWiredMode == WiredMode.STANDARD) {
            isCaptureOneAgain = false;
        } else if (captureMode == WiredCaptureMode.POLARIZED && mWiredMode == WiredMode.POLARIZED) {
            isCaptureOneAgain = false;
        } else {
            isCaptureOneAgain = true;
        }
        mCapturePictureListener = capturePictureListener;
        // The still is always written to the path in the field standard, and its suffix follows
        // the current mode. In STANDARD mode that path is picName_standard.jpg; in any other mode
        // it is picName_polarized.jpg, and polarized holds the other name.
        if (mWiredMode == WiredMode.STANDARD) {
            captureNormal = true;
            standard = XFCameraFileUtils.getCameraFile(mActivity) + picName + "_standard.jpg";
            polarized = XFCameraFileUtils.getCameraFile(mActivity) + picName + "_polarized.jpg";
        } else {
            captureNormal = false;
            polarized = XFCameraFileUtils.getCameraFile(mActivity) + picName + "_standard.jpg";
            standard = XFCameraFileUtils.getCameraFile(mActivity) + picName + "_polarized.jpg";
        }
        // DEVICE_LOW_COST passes false for the blue check and DEVICE_OLD passes isCheckBlue. Both
        // results then go through CaptureSuccessInOne.
        if (mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_LOW_COST) {
            mCameraHandler.captureStill(standard, isLow, false, new AbstractUVCCameraHandler.OnCaptureListener() {
                @Override
                public void onCaptureFailed() {
                    captureFailed(capturePictureListener);
                }

                @Override
                public void onCaptureResult(String picPath, boolean isBlue) {
                    // The device is checked again because it may have been dropped while the still
                    // was taken. isCapture may also have been cleared by a teardown path in the
                    // meantime.
                    if (isHaveDevice()) {
                        if (isCapture == false) {
                            captureFailed(capturePictureListener);
                            return;
                        }
                        // The blue flag from captureStill is kept in standardBlue for a
                        // BlueCapturePictureListener.
                        standardBlue = isBlue;
                        CaptureSuccessInOne(capturePictureListener);
                    } else {
                        captureFailed(capturePictureListener);
                    }
                }
            });
        } else if (mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_OLD) {
            mCameraHandler.captureStill(standard, isLow, isCheckBlue, new AbstractUVCCameraHandler.OnCaptureListener() {
                @Override
                public void onCaptureFailed() {
                    captureFailed(capturePictureListener);
                }

                @Override
                public void onCaptureResult(String picPath, boolean isBlue) {
                    if (isHaveDevice()) {
                        if (isCapture == false) {
                            captureFailed(capturePictureListener);
                            return;
                        }
                        standardBlue = isBlue;
                        CaptureSuccessInOne(capturePictureListener);
                    } else {
                        captureFailed(capturePictureListener);
                    }
                }
            });
        }
    }
    /**
     * If isCaptureOneAgain is set, it waits 500 ms on the worker, deletes the first file, takes
     * the still again into the same path and then reports; otherwise it reports at once. The
     * repeat passes isCheckBlue for both device types, and it fails the capture if the device was
     * dropped or isCapture was cleared during the wait.
     */
    final void CaptureSuccessInOne(final BaseCapturePictureListener listener) {
        if (isCaptureOneAgain) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    if (isHaveDevice() && isCapture) {
                        XFCameraFileUtils.delete(standard);
                        mCameraHandler.captureStill(standard, isLow, isCheckBlue, new AbstractUVCCameraHandler.OnCaptureListener() {
                            @Override
                            public void onCaptureFailed() {
                                captureFailed(listener);
                            }

                            @Override
                            public void onCaptureResult(String picPath, boolean isBlue) {
                                if (isHaveDevice()) {
                                    if (isCapture == false) {
                                        captureFailed(listener);
                                        return;
                                    }
                                    standardBlue = isBlue;
                                    captureSuccess(listener);
                                } else {
                                    captureFailed(listener);
                                }
                            }
                        });
                    } else {
                        captureFailed(listener);
                    }
                }
            }, 500);
        } else {
            captureSuccess(listener);
        }
    }
    /**
     * Paths of the current capture. Which of them holds the _standard name depends on the mode
     * when capturePicture started.
     */
    String standard;
    String polarized;
    /**
     * Posts the success callback 500 ms later on the UI thread.
     */
    final void captureSuccess(final BaseCapturePictureListener listener) {
        // The paths, blue flags and mWiredMode are copied here, when the still finished, so a
        // later capture cannot change what this callback reports. isCapture is cleared below
        // straight away, so a new capture may start before this callback runs.
        final boolean captureNormal = this.captureNormal;
        final String standard = this.standard;
        final String polarized = this.polarized;
        final boolean standardBlue = this.standardBlue;
        final boolean polarizedBlue = this.polarizedBlue;
        final WiredMode mWiredMode = this.mWiredMode;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Both branches pass the picName_standard.jpg path first. In STANDARD mode
                    // that path is in standard. Otherwise capturePicture swapped the fields, so
                    // polarized holds it and the arguments are swapped back here.
                    if (captureNormal) {
                        if (listener instanceof BlueCapturePictureListener) {
                            ((BlueCapturePictureListener) listener).onCaptureSuccess(standard, standardBlue, polarized, polarizedBlue, mWiredMode);
                        } else if (listener instanceof CapturePictureListener) {
                            ((CapturePictureListener) listener).onCaptureSuccess(standard, polarized, mWiredMode);
                        }
                    } else {
                        if (listener instanceof BlueCapturePictureListener) {
                            ((BlueCapturePictureListener) listener).onCaptureSuccess(polarized, polarizedBlue, standard, standardBlue, mWiredMode);
                        } else if (listener instanceof CapturePictureListener) {
                            ((CapturePictureListener) listener).onCaptureSuccess(polarized, standard, mWiredMode);
                        }
                    }
                }
            }
        }, 500);
        synchronized (mSync) {
            isCapture = false;
        }
    }

    /**
     * Reports the path in standard and the given blue flag through onCaptureOne on the UI thread,
     * and leaves isCapture unchanged.
     */
    final void captureOne(final boolean isBlue, final BaseCapturePictureListener capturePictureListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (capturePictureListener != null) {
                    if (capturePictureListener instanceof BlueCapturePictureListener) {
                        ((BlueCapturePictureListener) capturePictureListener).onCaptureOne(standard, isBlue);
                    } else if (capturePictureListener instanceof CapturePictureListener) {
                        ((CapturePictureListener) capturePictureListener).onCaptureOne(standard);
                    }
                }
            }
        });
    }

    /**
     * mWiredMode is read when the UI task runs, not when the failure happened. isCapture is
     * cleared at once so that a new capture can start.
     */
    final void captureFailed(final BaseCapturePictureListener listener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCaptureFail(mWiredMode);
                }
            }
        });
        synchronized (mSync) {
            isCapture = false;
        }
    }

    /**
     * The first path a capture reports for picName, built the same way as in capturePicture; the
     * camera directory string is joined directly with the name.
     */
    public static String getCaptureStandard(Context context, String picName) {
        return XFCameraFileUtils.getCameraFile(context) + picName + "_standard.jpg";
    }

    public static String getCapturePolarized(Context context, String picName) {
        return XFCameraFileUtils.getCameraFile(context) + picName + "_polarized.jpg";
    }

    /**
     * Deletes both names, whichever of them the capture actually wrote.
     */
    public static void deleteCapture(Context context, String picName) {
        XFCameraFileUtils.delete(XFCameraFileUtils.getCameraFile(context) + picName + "_standard.jpg");
        XFCameraFileUtils.delete(XFCameraFileUtils.getCameraFile(context) + picName + "_polarized.jpg");
    }
    /**
     * Path that captureOnePicture writes for picName.
     */
    public static String getCaptureOne(Context context, String picName) {
        return XFCameraFileUtils.getCameraFile(context) + picName + "_one.jpg";
    }
    public static void deleteOneCapture(Context context, String picName) {
        XFCameraFileUtils.delete(XFCameraFileUtils.getCameraFile(context) + picName + "_one.jpg");
    }

    /**
     * Takes a single still to picName_one.jpg, with the same silent guards as capturePicture, and
     * reports through CapturePictureOneListener. Unlike capturePicture, the device type is checked
     * outside the lock, and there is no second shot.
     */
    public void captureOnePicture(final String picName, final CapturePictureOneListener capturePictureListener) {
        if (!isHaveDevice()) {
            return;
        }
        if (isPreview == false) {
            return;
        }
        if (isSwitch) {// 切换中
            return;
        }
        if (isCapture) {//正在拍摄
            return;
        }
        if (picName == null || picName.length() == 0) {
            return;
        }
        if (mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_OLD
                || mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_LOW_COST) {
            synchronized (mSync) {
                isCapture = true;
            }
        } else {
            return;
        }
        final String onePath = XFCameraFileUtils.getCameraFile(mActivity) + picName + "_one.jpg";
        // DEVICE_LOW_COST skips the blue check and DEVICE_OLD passes isCheckBlue. Each outcome
        // clears isCapture after posting its callback.
        if (mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_LOW_COST) {
            mCameraHandler.captureStill(onePath, isLow, false, new AbstractUVCCameraHandler.OnCaptureListener() {
                @Override
                public void onCaptureFailed() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (capturePictureListener != null) {
                                capturePictureListener.onCaptureFail(mWiredMode);
                            }
                        }
                    });
                    synchronized (mSync) {
                        isCapture = false;
                    }
                }

                @Override
                public void onCaptureResult(String picPath, boolean isBlue) {
                    // If a teardown path cleared isCapture while the still was taken, the result
                    // is reported as a failure.
                    if (isHaveDevice()) {
                        if (isCapture == false) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (capturePictureListener != null) {
                                        capturePictureListener.onCaptureFail(mWiredMode);
                                    }
                                }
                            });
                            synchronized (mSync) {
                                isCapture = false;
                            }
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (capturePictureListener != null) {
                                    capturePictureListener.onCaptureSuccess(onePath, mWiredMode);
                                }
                            }
                        });
                        synchronized (mSync) {
                            isCapture = false;
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (capturePictureListener != null) {
                                    capturePictureListener.onCaptureFail(mWiredMode);
                                }
                            }
                        });
                        synchronized (mSync) {
                            isCapture = false;
                        }
                    }
                }
            });
        } else if (mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_OLD) {
            mCameraHandler.captureStill(onePath, isLow, isCheckBlue, new AbstractUVCCameraHandler.OnCaptureListener() {
                @Override
                public void onCaptureFailed() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (capturePictureListener != null) {
                                capturePictureListener.onCaptureFail(mWiredMode);
                            }
                        }
                    });
                    synchronized (mSync) {
                        isCapture = false;
                    }
                }

                @Override
                public void onCaptureResult(String picPath, boolean isBlue) {
                    if (isHaveDevice()) {
                        if (isCapture == false) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (capturePictureListener != null) {
                                        capturePictureListener.onCaptureFail(mWiredMode);
                                    }
                                }
                            });
                            synchronized (mSync) {
                                isCapture = false;
                            }
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (capturePictureListener != null) {
                                    capturePictureListener.onCaptureSuccess(onePath, mWiredMode);
                                }
                            }
                        });
                        synchronized (mSync) {
                            isCapture = false;
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (capturePictureListener != null) {
                                    capturePictureListener.onCaptureFail(mWiredMode);
                                }
                            }
                        });
                        synchronized (mSync) {
                            isCapture = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Needs both the flag and the muxer. When the encoder stops on its own, onStopped clears
     * mIsRecording, so that recording counts as ended.
     */
    public boolean isRecording() {
        return mIsRecording && mMuxer != null;
    }

    /**
     * On the worker, releases the handler and replaces it with a new 1280x720 one, attaching
     * mWiredColorListener again. As a queueEvent task, it also removes any other pending worker
     * task.
     */
    private void releaseCamera() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mCameraHandler != null) {
                    mCameraHandler.release();
                    mCameraHandler = null;
                }
                mCameraHandler = UVCCameraHandler.createHandler(1280, 720);
                if (mWiredColorListener != null) {
                    mCameraHandler.setWiredColorListener(mWiredColorListener);
                }
            }
        }, 0);
    }

    /**
     * Deletes the temp recording and reports msg only to a WiredRecordCameraListener; other
     * listener types get nothing.
     */
    private void recordFailed(final String msg) {
        XFCameraFileUtils.delete(tempRecordPath);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWiredCameraListerner instanceof WiredRecordCameraListener) {
                    ((WiredRecordCameraListener) mWiredCameraListerner).onRecordFailed(msg);
                }
            }
        });
    }

    /**
     * Blue flags reported to a BlueCapturePictureListener. standardBlue is set from each capture
     * result.
     */
    boolean standardBlue;
    boolean polarizedBlue;

    //预览回调超过10秒未更新时重置相机
    private void startMonitoringPreview() {
        // The check runs every 5 s, so a stall is found between 10 and 15 s after the last frame.
        // For example, with the last frame at 0 s and checks at 8 s and 13 s, the 13 s check sees
        // 13000 ms and resets the camera.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isDestroy) {
                    try {
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException ex) {
                    }

                    // Runs only while preview is confirmed; getOpenSuccess is also false after
                    // onDestroy.
                    if (!isDestroy && getOpenSuccess()) {
                        long delayMS = System.currentTimeMillis() - mCameraHandler.getNowPreviewTime();

                        if (delayMS > 10000) {
                            // The handler is rebuilt and the device dropped, so the device must be
                            // attached again. A pending switch or capture is failed, and
                            // onNoPreviewExit reports -100.
                            releaseCamera();
                            synchronized (mSync) {
                                isPreview = false;
                                mWiredUsbDevice = null;
                                isRequest = false;

                                if (isSwitch) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mWiredCameraListerner != null) {
                                                mWiredCameraListerner.onSwitchFail(mWiredMode);
                                            }
                                        }
                                    });
                                }
                                isSwitch = false;
                                if (isCapture) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mCapturePictureListener != null) {
                                                mCapturePictureListener.onCaptureFail(mWiredMode);
                                            }
                                        }
                                    });
                                }
                                isCapture = false;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mWiredCameraListerner != null) {
                                            mWiredCameraListerner.onNoPreviewExit("-100: 发生异常, 重新插拔测肤仪");
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Registers the USB monitor. Does nothing after onDestroy.
     */
    public void onStartAndOnResume() {
        if (isDestroy) {
            return;
        }
        synchronized (mSync) {
            if (mUSBMonitor != null)
                mUSBMonitor.register();
        }
    }

    /**
     * Sets gamma back to 0 for a previewing DEVICE_LOW_COST and closes the camera on the worker.
     * It also fails any pending switch or capture, ends a recording, drops the device and
     * unregisters the monitor, so a later start begins again from attach and permission.
     */
    public void onStop() {
        if (isDestroy) {
            return;
        }
        // This check must come before the flags are cleared, because getOpenSuccess needs
        // isPreview and the held device.
        if (getOpenSuccess() && mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_LOW_COST) {
            mCameraHandler.setGamma(0);
        }
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mCameraHandler != null)
                    mCameraHandler.close();
            }
        }, 0);
        synchronized (mSync) {
            isPreview = false;
            if (isSwitch) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mWiredCameraListerner != null) {
                            mWiredCameraListerner.onSwitchFail(mWiredMode);
                        }
                    }
                });
            }
            isSwitch = false;
            if (isCapture) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mCapturePictureListener != null) {
                            mCapturePictureListener.onCaptureFail(mWiredMode);
                        }
                    }
                });
            }
            isCapture = false;
            if (isRecording()) {
                StopRecording();
                recordFailed("noDevice");
            }
            mWiredUsbDevice = null;
            isRequest = false;
            if (mUSBMonitor != null) {
                mUSBMonitor.unregister();
            }
        }
    }

    public void onDestroy() {
        if (isDestroy) {
            return;
        }
        // Read before isDestroy is set, because getOpenSuccess returns false once it is.
        final boolean resetGamma = getOpenSuccess() && mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_LOW_COST;
        // Set early so that listener callbacks, the monitor thread and the preview poll loop stop
        // acting.
        isDestroy = true;
        if (mWorkerHandler != null) {
            try {
                // Pending worker tasks are dropped so that no queued close, restart or reset runs
                // against the handler released below.
                mWorkerHandler.removeCallbacksAndMessages(null);
                mWorkerHandler.getLooper().quit();
            } catch (final Exception e) {
            }
            mWorkerHandler = null;
        }
        if (mUIHandler != null) {
            try {
                // Drops UI posts that are still waiting, including delayed success and switch
                // callbacks.
                mUIHandler.removeCallbacksAndMessages(null);
                mUIHandler.getLooper().quit();
            } catch (final Exception e) {
            }
        }
        if (resetGamma) {
            mCameraHandler.setGamma(0);
        }
        // The handler and monitor are released and nulled under the lock that the USB and flag
        // paths also take.
        synchronized (mSync) {
            if (mCameraHandler != null) {
                mCameraHandler.release();
                mCameraHandler = null;
            }
            if (mUSBMonitor != null) {
                mUSBMonitor.destroy();
                mUSBMonitor = null;
            }
            mUVCCameraView = null;
        }
        // With the listeners null, callbacks that still run find nobody to call.
        mWiredCameraListerner = null;
        mCapturePictureListener = null;
    }


    /**
     * Detaches the encoder from the view and stops the muxer. The rotated copy for the caller's
     * path is made later, in the encoder's onStopped callback.
     */
    public void StopRecording() {
        if (!isRecording()) {
            return;
        }
        try {
            mUVCCameraView.setVideoEncoder(null);
        } catch (final Exception e) {
        }
        if (mMuxer != null) {
            mMuxer.stopRecording();
        }
        // Cleared here as well as in onStopped, so isRecording is false as soon as this returns.
        mIsRecording = false;
        mMuxer = null;
    }

    /**
     * Records preview frames to tempRecordPath; tempPath only receives the rotated copy made when
     * the encoder stops. The guards return silently, and an exception during setup ends in
     * recordFailed with the message closed.
     */
    public void startRecording(final String tempPath) {
        if (!isHaveDevice()) {
            return;
        }
        if (isPreview == false) {
            return;
        }
        if (tempPath == null || tempPath.length() == 0) {
            return;
        }
        if (mIsRecording) {
            return;
        }
        try {
            // Any temp file left from an earlier recording is removed first.
            XFCameraFileUtils.delete(tempRecordPath);
            mMuxer = new MediaMuxerWrapper(tempRecordPath);
            // The encoder is created against the muxer and not stored here; the listener receives
            // it in onPrepared.
            new MediaVideoEncoder(mMuxer, 1280, 720, new MediaEncoder.MediaEncoderListener() {
                @Override
                public void onPrepared(final MediaEncoder encoder) {
                    // Once the encoder is prepared, it is handed to the view. Exceptions from the
                    // view are swallowed.
                    if (encoder instanceof MediaVideoEncoder) {
                        try {
                            mUVCCameraView.setVideoEncoder((MediaVideoEncoder) encoder);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onStopped(final MediaEncoder encoder) {
                    mIsRecording = false;
                    if (encoder instanceof MediaVideoEncoder) {
                        try {
                            mUVCCameraView.setVideoEncoder(null);
                        } catch (Exception e) {
                        }
                    }
                    // If the device is gone or preview has stopped, no rotated copy is made.
                    if (!isHaveDevice() || isPreview == false) {
                        return;
                    }
                    // Waits 800 ms on the UI thread before reading the temp file. If the file does
                    // not exist by then, nothing is reported.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 临时录像旋转270度后输出到目标路径
                            if (!XFCameraFileUtils.exist(tempRecordPath)) {
                                return;
                            }
                            EpVideo srcVideo = new EpVideo(tempRecordPath);
                            srcVideo.rotation(270, false);
                            EpEditor.OutputOption info = new EpEditor.OutputOption(tempPath);
                            EpEditor.exec(srcVideo, info, new OnEditorListener() {
                                @Override
                                public void onProgress(float progress) {
                                }

                                @Override
                                public void onSuccess() {
                                    XFCameraFileUtils.delete(tempRecordPath);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mWiredCameraListerner instanceof WiredRecordCameraListener) {
                                                ((WiredRecordCameraListener) mWiredCameraListerner).onRecordSuccess(tempPath);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailure() {
                                    // A failed rotation deletes the temp file through
                                    // recordFailed.
                                    recordFailed("rotation failed");
                                }
                            });
                        }
                    }, 800);
                }
            });
            // mIsRecording is set only after both calls return, so an exception here leaves
            // isRecording false and goes to recordFailed.
            mMuxer.prepare();
            mMuxer.startRecording();
            mIsRecording = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWiredCameraListerner instanceof WiredRecordCameraListener) {
                        ((WiredRecordCameraListener) mWiredCameraListerner).onRecordStart();
                    }
                }
            });
        } catch (Exception e) {
            recordFailed("closed");
        }
    }

    /**
     * Removes the camera directory from every place it occurs in filePath. For that directory
     * followed by abc_standard.jpg, the result is abc_standard.jpg; a path from another directory
     * comes back unchanged.
     */
    public String getCaptureKey(String filePath) {
        return filePath.replace(XFCameraFileUtils.getCameraFile(mActivity), "");
    }

    public boolean getCaptureState() {
        return isCapture;
    }

    public WiredMode getLedMode() {
        return mWiredMode;
    }

    /**
     * True only when a device is held with permission requested, a handler exists and preview has
     * been confirmed.
     */
    public boolean getOpenSuccess() {
        return isHaveDevice() && isPreview;
    }

    /**
     * False after onDestroy. Otherwise it needs isRequest, a held device and a non-null handler.
     */
    final boolean isHaveDevice() {
        if (isDestroy) {
            return false;
        }
        if (isRequest && mWiredUsbDevice != null) {
            return mCameraHandler == null ? false : true;
        } else {
            return false;
        }
    }

    public boolean getSwitchLedState() {
        return isSwitch;
    }

    protected final void runOnUiThread(final Runnable runnable) {
        runOnUiThread(runnable, 0);
    }

    /**
     * Removes any pending post of the same Runnable first, so reposting one instance moves it
     * instead of doubling it. With no delay on the main thread it runs inline and swallows
     * exceptions; otherwise it is posted with the delay, even on the main thread.
     */
    protected final void runOnUiThread(final Runnable runnable, final long dely) {
        if (runnable == null) {
            return;
        }
        mUIHandler.removeCallbacks(runnable);
        if ((dely <= 0) && (Thread.currentThread() == mUiThread)) {
            try {
                runnable.run();
            } catch (Exception e) {
            }
        } else {
            mUIHandler.postDelayed(runnable, dely);
        }
    }

    /**
     * All field initialisers run before the constructor body, so both fields are set before
     * USBMonitor is created.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    private final Thread mUiThread = mUIHandler.getLooper().getThread();

    /**
     * Synchronized on this instance. Every call first removes all pending worker tasks, so at most
     * one queued task waits at a time and a newer call cancels an older delayed one; for example,
     * the 200 ms preview start from onOpenSuccess cancels the 3000 ms watchdog from onConnect. A
     * task without delay runs inline on the worker thread, exceptions are swallowed, and after
     * onDestroy tasks are dropped.
     */
    protected final synchronized void queueEvent(final Runnable task, final long delayMillis) {
        if ((task == null) || (mWorkerHandler == null)) {
            return;
        }
        try {
            mWorkerHandler.removeCallbacksAndMessages(null);
            if (delayMillis > 0) {
                mWorkerHandler.postDelayed(task, delayMillis);
            } else if (mWorkerThreadID == Thread.currentThread().getId()) {
                task.run();
            } else {
                mWorkerHandler.post(task);
            }
        } catch (final Exception e) {
        }
    }

    public void setOnWiredCameraListener(WiredCameraListerner mWiredCameraListerner) {
        this.mWiredCameraListerner = mWiredCameraListerner;
    }

    /**
     * Every refused request is answered with onSwitchFail carrying the current mode, and a request
     * for the current mode is answered with onSwitchSuccess. Only after these checks is isSwitch
     * set and the switch begun.
     */
    public void setLedMode(final WiredMode ledMode) {
        if (!isHaveDevice()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWiredCameraListerner != null) {
                        mWiredCameraListerner.onSwitchFail(mWiredMode);
                    }
                }
            });
            return;
        }
        if (isPreview == false) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWiredCameraListerner != null) {
                        mWiredCameraListerner.onSwitchFail(mWiredMode);
                    }
                }
            });
            return;
        }
        if (isSwitch) {// 切换中
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWiredCameraListerner != null) {
                        mWiredCameraListerner.onSwitchFail(mWiredMode);
                    }
                }
            });
            return;
        }
        if (isCapture) {//正在拍摄
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWiredCameraListerner != null) {
                        mWiredCameraListerner.onSwitchFail(mWiredMode);
                    }
                }
            });
            return;
        }
        if (mWiredMode == ledMode) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWiredCameraListerner != null) {
                        mWiredCameraListerner.onSwitchSuccess(mWiredMode);
                    }
                }
            });
            return;
        }
        // UV and NATURAL are accepted only where supportUV or supportNatural allow it. Both need a
        // previewing DEVICE_LOW_COST, so neither mode reaches the branch for other device types.
        if (ledMode == WiredMode.UV || ledMode == WiredMode.NATURAL) {
            if (ledMode == WiredMode.UV) {// UV 光
                if (!supportUV()) {//是否支持UV光
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mWiredCameraListerner != null) {
                                mWiredCameraListerner.onSwitchFail(mWiredMode);
                            }
                        }
                    });
                    return;
                }
            } else if (ledMode == WiredMode.NATURAL) {// 自然光
                if (!supportNatural()) {//是否支持NATURAL
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mWiredCameraListerner != null) {
                                mWiredCameraListerner.onSwitchFail(mWiredMode);
                            }
                        }
                    });
                    return;
                }
            }
        }
        synchronized (mSync) {
            isSwitch = true;
        }
        // DEVICE_LOW_COST switches by gamma alone, without restarting preview. STANDARD, UV and
        // NATURAL send their getType value; any other mode sends 2 and is recorded as POLARIZED.
        // Success is posted 100 ms later, and isSwitch is cleared inside that post.
        if (mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_LOW_COST) {
            if (ledMode == WiredMode.STANDARD) {
                mCameraHandler.setGamma(ledMode.getType());
                mWiredMode = WiredMode.STANDARD;
            } else if (ledMode == WiredMode.UV) {
                mCameraHandler.setGamma(ledMode.getType());
                mWiredMode = WiredMode.UV;
            } else if (ledMode == WiredMode.NATURAL) {
                mCameraHandler.setGamma(ledMode.getType());
                mWiredMode = WiredMode.NATURAL;
            } else {
                mCameraHandler.setGamma(2);
                mWiredMode = WiredMode.POLARIZED;
            }
            synchronized (mSync) {
                // isSwitch is checked again because a teardown path may already have cleared it
                // and reported onSwitchFail.
                if (isSwitch) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mWiredCameraListerner != null && isSwitch) {
                                mWiredCameraListerner.onSwitchSuccess(mWiredMode);
                            }
                            isSwitch = false;
                        }
                    }, 100);
                }
            }
        } else {
            // Other device types stop preview and restart it stopPreviewTime later on the worker.
            // The restart toggles mWiredMode with changeLedState rather than reading ledMode,
            // which gives the requested mode when switching between STANDARD and POLARIZED.
            mCameraHandler.stopPreview();
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    // If the device was dropped during the wait, the switch fails, and isSwitch is
                    // cleared inside the UI post.
                    if (!isHaveDevice()) {
                        synchronized (mSync) {
                            if (isSwitch) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mWiredCameraListerner != null) {
                                            mWiredCameraListerner.onSwitchFail(mWiredMode);
                                        }
                                        isSwitch = false;
                                    }
                                }, 100);
                            }
                        }
                        return;
                    }
                    final SurfaceTexture surfaceTexture = mUVCCameraView.getSurfaceTexture();
                    mCameraHandler.startPreview(surfaceTexture);
                    changeLedState();
                    // With the blue check on, a blue frame stops and restarts preview once more
                    // after stopPreviewTime, and toggles mWiredMode again before success is
                    // reported.
                    if (isCheckBlue) {
                        mCameraHandler.checkBlue(new AbstractUVCCameraHandler.OnCheckBlueListener() {
                            @Override
                            public void onCheckblue(boolean isBlue) {
                                if (!isHaveDevice()) {
                                    synchronized (mSync) {
                                        if (isSwitch) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mWiredCameraListerner != null) {
                                                        mWiredCameraListerner.onSwitchFail(mWiredMode);
                                                    }
                                                    isSwitch = false;
                                                }
                                            }, 100);
                                        }
                                    }
                                    return;
                                }
                                if (isBlue) {
                                    mCameraHandler.stopPreview();
                                    queueEvent(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isHaveDevice()) {
                                                synchronized (mSync) {
                                                    if (isSwitch) {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (mWiredCameraListerner != null) {
                                                                    mWiredCameraListerner.onSwitchFail(mWiredMode);
                                                                }
                                                                isSwitch = false;
                                                            }
                                                        }, 100);
                                                    }
                                                }
                                                return;
                                            }
                                            final SurfaceTexture surfaceTexture = mUVCCameraView.getSurfaceTexture();
                                            mCameraHandler.startPreview(surfaceTexture);
                                            changeLedState();
                                            synchronized (mSync) {
                                                if (isSwitch) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (mWiredCameraListerner != null) {
                                                                mWiredCameraListerner.onSwitchSuccess(mWiredMode);
                                                            }
                                                            isSwitch = false;
                                                        }
                                                    }, 100);
                                                }
                                            }
                                        }
                                    }, stopPreviewTime);
                                } else {
                                    synchronized (mSync) {
                                        if (isSwitch) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mWiredCameraListerner != null) {
                                                        mWiredCameraListerner.onSwitchSuccess(mWiredMode);
                                                    }
                                                    isSwitch = false;
                                                }
                                            }, 100);
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        synchronized (mSync) {
                            if (isSwitch) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mWiredCameraListerner != null) {
                                            mWiredCameraListerner.onSwitchSuccess(mWiredMode);
                                        }
                                        isSwitch = false;
                                    }
                                }, 100);
                            }
                        }
                    }
                }
            }, stopPreviewTime);
        }
    }

    /**
     * Requests USB permission again for the held device and reports onConnecting. It returns false
     * and reports onCancel when no device is held, and returns false with no callback after
     * onDestroy.
     */
    public boolean reOpen() {
        if (isDestroy) {
            return false;
        }
        if (!isHaveDevice()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWiredCameraListerner != null) {
                        mWiredCameraListerner.onCancel();
                    }
                }
            });
            return false;
        }
        synchronized (mSync) {
            mUSBMonitor.requestPermission(mWiredUsbDevice.usbDevice);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWiredCameraListerner != null) {
                        mWiredCameraListerner.onConnecting(mWiredUsbDevice);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Any mode other than STANDARD, including UV and NATURAL, becomes STANDARD.
     */
    final void changeLedState() {
        if (mWiredMode == WiredMode.STANDARD) {
            mWiredMode = WiredMode.POLARIZED;
        } else {
            mWiredMode = WiredMode.STANDARD;
        }
    }

    /**
     * Toggles like changeLedState and also sets gamma: 2 for POLARIZED, matching setLedMode, and 1
     * for STANDARD, matching the value set when low-cost preview opens.
     */
    final void changeCaptureLed() {
        if (mWiredMode == WiredMode.STANDARD) {
            mWiredMode = WiredMode.POLARIZED;
            mCameraHandler.setGamma(2);
        } else {
            mWiredMode = WiredMode.STANDARD;
            mCameraHandler.setGamma(1);
        }
    }

    /**
     * Needs a previewing DEVICE_LOW_COST; for example, kernelVersion 30000 qualifies and 29999
     * does not.
     */
    public boolean supportUV() {
        if (!getOpenSuccess()) {
            return false;
        }
        if (mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_LOW_COST) {
            if (mWiredUsbDevice.kernelVersion >= 30000) {
                return true;
            }
        }
        return false;
    }

    /**
     * A half-open range: 15000 through 19999 qualify and 20000 does not. The UV and NATURAL ranges
     * do not overlap, so no device supports both.
     */
    public boolean supportNatural() {
        if (!getOpenSuccess()) {
            return false;
        }
        if (mWiredUsbDevice.wiredDeviceType == WiredDeviceType.DEVICE_LOW_COST) {
            if (mWiredUsbDevice.kernelVersion >= 15000 && mWiredUsbDevice.kernelVersion < 20000) {
                return true;
            }
        }
        return false;
    }

    /**
     * Read when preview starts, on LED switches and at each capture, so a change takes effect from
     * the next such step.
     */
    public void setCheckBlue(boolean blue) {
        isCheckBlue = blue;
    }

    /**
     * Decodes a heavily subsampled copy and averages a per-pixel brightness of sqrt(0.299r² +
     * 0.587g² + 0.114b²) using integer division. The image counts as black when the average is
     * under 55. For example, every pixel at (50, 50, 50) gives 50 and returns true, while (60, 60,
     * 60) gives 60 and returns false. An unreadable file or any error returns false.
     */
    public static boolean isBlack(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 80 shrinks each side by a large factor, so for a 1280x720 still the
            // double loop touches only a few hundred pixels.
            options.inSampleSize = 80;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return false;
            }

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            if (w <= 0 || h <= 0) {
                return false;
            }
            int brightness = 0;
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    int pixel[] = {0, 0, 0};
                    int rgb = bitmap.getPixel(x, y);
                    pixel[0] = Color.red(rgb);
                    pixel[1] = Color.green(rgb);
                    pixel[2] = Color.blue(rgb);
                    // The weights sum to 1.0, so each per-pixel value is at most 255 and is
                    // truncated to an int before it is added.
                    brightness += (int) Math.sqrt(pixel[0] * pixel[0] * .299 + pixel[1] * pixel[1] * .587 + pixel[2] * pixel[2] * .114);
                }
            }
            // Two integer divisions round the average down before the compare.
            return (brightness / w / h < 55);
        } catch (OutOfMemoryError | Exception e) {
        }
        return false;
    }

    /**
     * Same test as the path overload, applied to encoded image bytes; null or empty input returns
     * false.
     */
    public static boolean isBlack(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return false;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 80;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (bitmap == null) {
                return false;
            }

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            if (w <= 0 || h <= 0) {
                return false;
            }
            int brightness = 0;
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    int pixel[] = {0, 0, 0};
                    int rgb = bitmap.getPixel(x, y);
                    pixel[0] = Color.red(rgb);
                    pixel[1] = Color.green(rgb);
                    pixel[2] = Color.blue(rgb);
                    brightness += (int) Math.sqrt(pixel[0] * pixel[0] * .299 + pixel[1] * pixel[1] * .587 + pixel[2] * pixel[2] * .114);
                }
            }
            return (brightness / w / h < 55);
        } catch (OutOfMemoryError | Exception e) {
        }
        return false;
    }

    private WiredColorListener mWiredColorListener;

    /**
     * Set on the handler that exists now and kept, so the handler created by releaseCamera gets
     * this listener too.
     */
    public void setWiredColorListener(WiredColorListener wiredColorListener) {
        mWiredColorListener = wiredColorListener;
        mCameraHandler.setWiredColorListener(wiredColorListener);
    }

}
