package com.mk.download.versionupdate;

/**
 * Hears how a version download goes; every call comes on the main thread.
 */
public interface VersionDownLoadListener {

    void downloadProgress(long downloadedLength, long totalLength);

    void downloadStart();

    /** result is the path of the downloaded file. */
    void downloadSuccess(String result);

    void downloadFailed();

    void downloadCancel();
}
