/*
 * Drives a Wi-Fi camera through the OVWIFICamJNI native bridge and turns its events into app
 * callbacks on the main thread. connect starts the native stream and disconnect stops it. The
 * listener registered in the constructor reacts to a good camera status by starting video and a
 * blue check. It reacts to check results by disconnecting or, during a capture, by rotating the
 * two saved JPEGs and reporting them. Flags such as connected, cameraReady, capturing, failCount
 * and blueCheckState are shared between public calls and listener callbacks, and startCapture only
 * proceeds after onCameraStatus(true) has set cameraReady.
 */
package torderio.xiaofulibrary.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ov.omniwificam.OVWIFICamJNI;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;

import torderio.xiaofulibrary.util.FileUtils;
import torderio.xiaofulibrary.camera.callbacks.CameraStatusCallback;
import com.ov.omniwificam.CameraEventListener;
import torderio.xiaofulibrary.camera.callbacks.CaptureCallback;

public class WifiCamController {
    private Context context;
    OVWIFICamJNI camJni;
    //是否连接上WiFi相机
    boolean connected;
    //相机链接状态
    boolean cameraReady = false;
    //拍照用
    String[] captureFilePaths = new String[2];

    //检测失败路数
    int failCount = 0;

    /**
     * Each listener event first clears every pending callback and message on this handler.
     */
    Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * Applied only when the native side starts or restores video, so setBitrate does not change a
     * stream that is already running.
     */
    int bitrate = 800;

    /**
     * Updated only after the native LED call returns normally, and reapplied after each check-mode
     * event.
     */
    MuscleMode muscleMode = MuscleMode.STANDARD;

    /**
     * Set by startCapture and cleared when a capture finishes or the camera drops; onBlueDetected
     * and mode-1 onCheckMode events are ignored while it is false.
     */
    boolean capturing = false;
    CaptureCallback captureCallback;
    /**
     * Passed to setCameraCheckBlue: reset to 0 by each check-mode event and set to 1 once blue is
     * detected during a capture.
     */
    int blueCheckState = 0;
    boolean blueStatus;


    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs the runnable inline when already on the main looper and otherwise queues it, so
     * listener events from any thread reach app callbacks on the main thread.
     */
    final void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Decodes the JPEG, rotates it by 90 degrees, re-encodes it at quality 85 and overwrites the
     * same path. A file that fails to decode gives a null bitmap whose getWidth throws, so any
     * exception or OutOfMemoryError yields false.
     */
    final boolean saveRotatedJpeg(String filePath) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap transferBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            transferBitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            return FileUtils.writeBytesToFile(filePath, baos.toByteArray());

        } catch (OutOfMemoryError | Exception e) {
            return false;
        }
    }


    /**
     * Attaches the camera view to viewParent with the event listener, then sends an empty device
     * setting; callback may be null.
     */
    public WifiCamController(Context context, ViewGroup viewParent, CameraStatusCallback callback) {
        this.context = context;
        this.connected = false;
        this.blueCheckState = 0;
        this.failCount = 0;
        camJni = new OVWIFICamJNI();
        camJni.setCameraView(context, viewParent, new CameraEventListener() {
            @Override
            public void onBlueCheckResult(int bluecheckResult, int greendignal) {
                // A blue-check result ends the session in both branches: readiness is cleared and
                // the camera is disconnected before the result is reported.
                cameraReady = false;
                timeoutHandler.removeCallbacksAndMessages(null);
                // Results below 2 count as a failure and raise failCount, which onCameraStatus
                // passes into the next check; a passing result resets it to 0.
                if (bluecheckResult < 2) {
                    failCount++;
                    disconnect();
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onCameraBlueStatus(true);
                            }
                        }
                    });
                } else {
                    failCount = 0;
                    disconnect();
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onCameraBlueStatus(false);
                            }
                        }
                    });
                }
            }

            @Override
            public void onBlueDetected(boolean blueDetected) {
                // During a capture, restores the video stream at the stored bitrate and restarts
                // the blue check with state 1.
                if (!capturing) {
                    return;
                }
                blueStatus = blueDetected;
                timeoutHandler.removeCallbacksAndMessages(null);
                camJni.nativeRestoreVideo(0);
                camJni.setBitrate(bitrate);
                blueCheckState = 1;
                camJni.setCameraCheckBlue(true, 0, blueCheckState);
            }

            @Override
            public void onCheckMode(final int mode) {
                failCount = 0;
                blueCheckState = 0;
                timeoutHandler.removeCallbacksAndMessages(null);
                // Mode 1 finishes a capture; success needs capturing to still be true when the
                // runnable runs and both files to be rotated.
                if (mode == 1) {
                    if (!capturing) {
                        return;
                    }
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            setMuscleMode(muscleMode);
                            if (captureCallback != null) {
                                // Short-circuits, so the polarized file is left untouched if the
                                // standard one fails to save.
                                boolean saved = capturing && saveRotatedJpeg(captureFilePaths[0]) && saveRotatedJpeg(captureFilePaths[1]);
                                capturing = false;
                                if (!saved) {
                                    captureCallback.onCaptureFail();
                                } else {
                                    captureCallback.onCaptureSuccess(captureFilePaths[0], captureFilePaths[1]);
                                }
                            }
                        }
                    });


                } else {
                    // Any other mode reapplies the LED mode and reports the current connection
                    // flag.
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            setMuscleMode(muscleMode);
                            if (callback != null) {
                                callback.onCameraStatus(connected);
                            }
                        }
                    });
                }
            }

            @Override
            public void onCameraStatus(final boolean camOK) {
                cameraReady = camOK;
                timeoutHandler.removeCallbacksAndMessages(null);
                // On success, starts video at the stored bitrate and begins the blue check with
                // the current failure count.
                if (cameraReady) {
                    camJni.nativeSetVideo(0);
                    camJni.setBitrate(bitrate);
                    camJni.setCameraCheckBlue(true, failCount, blueCheckState);
                } else {
                    // On loss, stops the check, fails any pending capture, disconnects and reports
                    // false.
                    camJni.setCameraCheckBlue(false, 0, blueCheckState);
                    failCount = 0;
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (captureCallback != null) {
                                if (capturing) {
                                    captureCallback.onCaptureFail();
                                }
                            }
                            capturing = false;
                            disconnect();
                            if (callback != null) {
                                callback.onCameraStatus(camOK);
                            }
                        }
                    });
                }
            }
        });
        camJni.sendDevSetting(null, 0);
    }

    /**
     * Builds the int little-endian, with bs[0] as the lowest byte: bytes 1,2,3,4 give 4<<24 +
     * 3<<16 + 2<<8 + 1 = 67305985.
     */
    private int bytesToInt(byte[] bs) {
        int result = 0;
        result = result + ((bs[3] & 0xFF) << 8);
        result = (result + (bs[2] & 0xFF)) << 8;
        result = (result + (bs[1] & 0xFF)) << 8;
        result = result + (bs[0] & 0xFF);
        return result;
    }

    private void failCapture(CaptureCallback callback) {
        if (callback != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onCaptureFail();
                }
            });
        }
    }

    /**
     * Returns null when the address cannot be resolved; hostToInt then throws
     * NullPointerException, which connect catches and turns into false.
     */
    private byte[] resolveAddress(String ip) {
        byte[] bs = null;
        try {
            bs = InetAddress.getByName(ip).getAddress();
        } catch (Exception IoException) {
            bs = null;
        }
        return bs;
    }

    private int hostToInt(String address) {
        byte[] bs = resolveAddress(address);
        return bytesToInt(bs);
    }

    /**
     * Fails at once through failCapture unless onCameraStatus has reported ready. Prefix "a" gives
     * "<temp>a_standard.jpg" and "<temp>a_polarized.jpg" for the native side to write, and the
     * result arrives later through onCheckMode(1) or onCameraStatus(false).
     */
    public void startCapture(String filePrefix, CaptureCallback callback) {
        if (!cameraReady) {
            failCapture(callback);
            return;
        }
        captureCallback = callback;
        capturing = true;
        captureFilePaths[0] = FileUtils.getCameraTempPath(context) + filePrefix + "_standard.jpg";
        captureFilePaths[1] = FileUtils.getCameraTempPath(context) + filePrefix + "_polarized.jpg";
        camJni.nativeSetCapture(0, captureFilePaths[0], captureFilePaths[1], captureFilePaths[0].length(), captureFilePaths[1].length());
    }

    public String stripBasePath(String originPath) {
        // Removes every occurrence of the temp directory path, turning a capture path into its
        // bare file name.
        return originPath.replace(FileUtils.getCameraTempPath(context), "");
    }

    public MuscleMode getMuscleMode() {
        return muscleMode;
    }

    public boolean isReady() {
        return cameraReady;
    }

    /*
     * 视频流设置
     *
     **/
    public void setBitrate(int bitrate) {
        // Only stored here; it takes effect at the next video start or restore.
        this.bitrate = bitrate;
    }

    /*
     * 设置偏振镜检测模式
     *
     **/
    public void setMuscleMode(MuscleMode mode) {
        try {
            // Any mode other than POLARIZED maps to 0; exceptions are swallowed, and muscleMode
            // then keeps its previous value.
            camJni.nativeSetLEDCtrl(0, (mode == MuscleMode.STANDARD ? 0 : (mode == MuscleMode.POLARIZED ? 1 : 0 ) ) );
            muscleMode = mode;
        } catch (Exception exp) {

        }
    }

    /**
     * 链接wifi相机
     *
     **/
    public boolean connect(String ipAddress) {
        // Returns true without restarting the stream when already connected.
        if (connected) {
            //已经连接
            return true;
        }

        String targetIP = ipAddress;

        try {
            // A null or empty address falls back to a fixed default.
            if (targetIP == null || targetIP.length() <= 0) {
                targetIP = "192.168.2.103";
            }
            // The host is passed as the little-endian int from hostToInt.
            camJni.nativeStart2(hostToInt(targetIP), 1000, 0, 0, new byte[]{0}, new byte[]{0}, 0);
            connected = true;
        } catch (UnsatisfiedLinkError e) {
            connected = false;
            return false;
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /*
     * 断开相机链接
     *
     **/
    public boolean disconnect() {
        // Returns true at once when there is no connection to close.
        if (!connected) {
            return true;
        }
        try {
            camJni.nativeExit2(0);
            camJni.sendDevSetting(null, 0);
            // Cleared only after both native calls succeed; if either throws, connected stays true
            // and false is returned.
            connected = false;
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
