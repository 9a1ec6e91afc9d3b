package com.torderio.xiaofu.http.download;

/**
 * One download progress report, filled by ProgressResponseBody as the body is read.
 */
public class ProgressInfo {
    private long contentLength;
    private long currentbytes;
    private long eachBytes;
    private long intervalTime;
    private boolean finish;

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setCurrentbytes(long currentbytes) {
        this.currentbytes = currentbytes;
    }

    public void setEachBytes(long eachBytes) {
        this.eachBytes = eachBytes;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    /** Whole percent read so far; 0 while the length is unknown. */
    public int getPercent() {
        return contentLength <= 0 ? 0 : (int) (currentbytes * 100 / contentLength);
    }
}
