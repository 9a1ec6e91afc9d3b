package com.torderio.xiaofu.http.download;

/**
 * The progress of one download as ProgressResponseBody reports it: the length, the bytes read so
 * far and since the last report, the time between reports and whether the stream has ended.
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

    /** The share read so far in whole percent; 0 while the length is unknown. */
    public int getPercent() {
        return contentLength <= 0 ? 0 : (int) (currentbytes * 100 / contentLength);
    }
}
