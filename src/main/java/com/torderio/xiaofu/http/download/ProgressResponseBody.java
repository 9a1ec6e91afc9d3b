/*
 * Wraps an OkHttp response body so that reading its stream reports download progress. Length and
 * type come straight from the wrapped body. source() builds a counting stream over the wrapped
 * body's source, once. Each read adds to a running total and a pending count and, when a report is
 * due, updates one shared ProgressInfo and hands it to the listener.
 */
package com.torderio.xiaofu.http.download;

import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Usage:被代理的ResponseBody 就是okhttp 原先的本体 提供网络访问的流，以及下载数据的进度，文件长度，文件类型等信息
 */

public class ProgressResponseBody extends ResponseBody {

    protected final ResponseBody responseBody;   // 被代理的ResponseBody
    protected final DownloadProgressListener listener;
    protected final ProgressInfo progressInfo;
    private BufferedSource cachedSource;

    public ProgressResponseBody(final ResponseBody responseBody, DownloadProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
        progressInfo = new ProgressInfo();
    }


    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }


    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once, so repeated calls share a single buffer and one set of counters.
        if (cachedSource == null) {
            cachedSource = Okio.buffer(source(responseBody.source()));
        }

        return cachedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {

            private long totalBytes = 0; // 当前读取字节长度
            private long lastReportTime = 0; //最后上报时间
            private long pendingBytes = 0; // 待上报字节数

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytes = super.read(sink, byteCount);

                // Set on the first read. A reported 0 is asked for again on every read, while -1
                // (unknown length) is stored and kept.
                if (progressInfo.getContentLength() == 0) {
                    progressInfo.setContentLength(contentLength());
                }

                totalBytes += bytes != -1 ? bytes : 0;
                pendingBytes += bytes != -1 ? bytes : 0;

                if (listener != null) {
                    long curtTime = SystemClock.elapsedRealtime();

                    // The first read always reports, because lastReportTime starts at 0. After
                    // that, with a 1000-byte body, a read only 80 ms later that brings the total
                    // to 1000 still reports, and end of stream always does.
                    if (curtTime - lastReportTime >= 150 || bytes == -1 || totalBytes == progressInfo.getContentLength()) {
                        long pendBytes = pendingBytes;
                        long tBytes = totalBytes;
                        long intervalMills = curtTime - lastReportTime;
                        progressInfo.setEachBytes(bytes == -1 ? -1 : pendBytes);  // 读到流末尾时为 -1
                        progressInfo.setCurrentbytes(tBytes);
                        progressInfo.setIntervalTime(intervalMills);

                        // True only at end of stream with the count equal to the length, so a body
                        // of unknown length (-1) never reports finished.
                        progressInfo.setFinish(bytes == -1 && tBytes == progressInfo.getContentLength());

                        listener.onProgress(progressInfo);
                        lastReportTime = curtTime;
                        pendingBytes = 0;
                    }

                }

                return bytes;
            }
        };
    }


}
