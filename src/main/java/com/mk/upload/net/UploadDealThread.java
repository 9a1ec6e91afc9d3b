/*
 * Uploads one file with a blocking PUT to a presigned URL, and is meant to run on a worker thread.
 * It wraps the file in a streaming request body that reports progress per chunk while OkHttp
 * writes it. It then hands the call to the callback, calls onStart, executes the call, and posts
 * onFinish or onError through a Handler on the looper given to the constructor.
 */
package com.mk.upload.net;

import android.os.Handler;
import android.os.Looper;

import com.mk.upload.callback.UploadCallback;
import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKS3UploadInfo;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads one job's file with a PUT to its presigned URL, reporting start from this thread and
 * progress, finish or error on the looper's thread.
 */
public class UploadDealThread implements Runnable {
    /**
     * Bytes read per step; each chunk produces one progress post.
     */
    private static final int SEGMENT = 8192;
    private final MKCFileUploadJob job;
    private final MKS3UploadInfo uploadInfo;
    private final UploadCallback callback;
    private final Handler handler;
    private final String userAgent;

    public UploadDealThread(MKCFileUploadJob job, MKS3UploadInfo uploadInfo, UploadCallback callback,
                            Looper looper, String userAgent) {
        this.job = job;
        this.uploadInfo = uploadInfo;
        this.callback = callback;
        // Progress, finish and error callbacks all run on this looper's thread.
        this.handler = new Handler(looper);
        this.userAgent = userAgent;
    }

    @Override
    public void run() {
        final File file = new File(job.path);
        // A missing content type falls back to generic binary.
        final MediaType type = MediaType.parse(job.contentType == null ? "application/octet-stream" : job.contentType);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                // Giving the length up front lets OkHttp send a Content-Length header instead of
                // chunked encoding.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long sent = 0;
                try (Source source = Okio.source(file)) {
                    Buffer buffer = new Buffer();
                    long n;
                    // Reads up to 8 KB into the buffer; writing exactly n bytes to the sink then
                    // empties it for the next pass.
                    while ((n = source.read(buffer, SEGMENT)) != -1) {
                        sink.write(buffer, n);
                        sent += n;
                        final long progress = sent;
                        // For example, 4,096 of 16,384 bytes gives 0.25. An empty file reports 1
                        // to avoid dividing by zero.
                        handler.post(() -> callback.onProgress(progress, total, total == 0 ? 1f : progress / (float) total));
                    }
                }
            }
        };
        Request.Builder request = new Request.Builder().url(uploadInfo.uri).put(body);
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        Call call = OkHttpManager.getInstance().client.newCall(request.build());
        // Set before execute, so the callback holds the call while it is in flight.
        callback.setCall(call);
        // onStart moves its own work to the looper; called from here, that work is queued before
        // this job's finish or error
        callback.onStart();
        // Blocks this thread until the response arrives; try-with-resources closes it afterwards.
        try (Response response = call.execute()) {
            final String msg = response.message();
            if (response.isSuccessful()) {
                handler.post(() -> callback.onFinish(msg));
            } else {
                // The error text is the status code followed by the reason, for example "403
                // Forbidden".
                handler.post(() -> callback.onError(response.code() + " " + msg));
            }
        } catch (IOException e) {
            // String.valueOf turns a null exception message into "null".
            handler.post(() -> callback.onError(String.valueOf(e.getMessage())));
        }
    }
}
