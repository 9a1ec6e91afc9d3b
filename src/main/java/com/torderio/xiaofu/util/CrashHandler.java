package com.torderio.xiaofu.util;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.photo.upload.PhotoUploadManager;

/**
 * Keeps a log file for each crash of the app (once init() has installed it as the default
 * uncaught-exception handler) and uploads the kept logs on request. The crash itself still goes
 * on to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler previousHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        String log = "App: " + AppUtils.getAppVersionName() + "(" + AppUtils.getAppVersionCode() + ")\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + "\n"
                + "Thread: " + thread.getName() + "\n\n" + trace;
        FileIOUtils.writeFileFromString(new File(getCrashDir(), "crash-" + System.currentTimeMillis() + ".log"), log);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Starts uploading the kept crash logs; the listener hears the result. False, with nothing
     * started, when there are no logs.
     */
    public boolean uploadCrashLogs(PhotoUploadManager.PhotoUploadListener listener) {
        File[] files = new File(getCrashDir()).listFiles();
        List<String> paths = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        if (paths.isEmpty()) {
            return false;
        }
        PhotoUploadManager.getInstance().uploadFileList(paths, listener);
        return true;
    }

    private static String getCrashDir() {
        return StorageUtils.ensureDir(StorageUtils.getStorageRoot() + "crash" + File.separator);
    }
}
