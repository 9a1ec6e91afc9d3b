/*
 * Uploads a temporary file through the app's FileUploadServiceImpl, configured from the network
 * config's upload template. It then polls the main looper for up to 20 seconds until the task
 * reports status 3 or 4. With the backend running, the upload must reach 3, and its CDN URI must
 * serve exactly the bytes written. With the backend stopped, it must reach 4.
 */
package com.torderio.xiaofu.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.mk.upload.FileUploadServiceImpl;
import com.mk.upload.callback.FileUploadListener;
import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadTaskInfo;
import com.torderio.xiaofu.jobs.JobTestBase;

import org.junit.Test;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import app.account.HttpConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Photo upload: presigned URL from the upload service, PUT of the file, the CDN URL serves it. */
public class UploadJobTest extends JobTestBase {
    /** Uploads one small photo through the app's upload service and waits for the task to end. */
    private MKCFileUploadTaskInfo upload(byte[] bytes) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = File.createTempFile("face", ".jpg");
        Files.write(photo.toPath(), bytes);

        FileUploadServiceImpl service = (FileUploadServiceImpl) FileUploadServiceImpl.init(context);
        service.setAppName("SkinAnalyzerNative-Android-dev",
                // as PhotoUploadManager builds it: the environment goes into the template last
                new URL(String.format(HttpConfig.Companion.getNetworkConfig().getUploadPicUrl() + "?access_token=token", "dev")), "test");
        service.setBaseInfo("token", "CN");
        Thread.sleep(500); // the service's database thread starts its handler, as on app start
        final MKCFileUploadTaskInfo[] done = new MKCFileUploadTaskInfo[1];
        String taskId = service.upload(Collections.singletonList(photo.getPath()));
        // The listener is registered before start(taskId), so no status change of the task can be
        // missed.
        service.registerListener(taskId, new FileUploadListener() {
            @Override
            public void onTaskStatusChanged(MKCFileUploadTaskInfo taskInfo, int status) {
                // Only 3 and 4 end the wait: 3 is what the served-upload test expects and 4 what
                // the refused-presign test expects.
                if (status == 3 || status == 4) {
                    done[0] = taskInfo;
                }
            }

            @Override
            public void onJobStatusChanged(MKCFileUploadJob job, int status) {
            }

            @Override
            public void onJobProgressChanged(MKCFileUploadJob job, long progress, long total, float percentage) {
            }
        });
        service.start(taskId);
        // Times out after 20 seconds; if no end status came by then, upload returns null.
        long end = System.currentTimeMillis() + 20_000;
        while (done[0] == null && System.currentTimeMillis() < end) {
            // Idling lets listener callbacks posted to the main thread run between polls.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done[0];
    }

    @Test
    public void aPhotoIsUploadedAndServedFromItsCdnUrl() throws Exception {
        byte[] bytes = "jpeg bytes of a face".getBytes(StandardCharsets.UTF_8);
        MKCFileUploadTaskInfo done = upload(bytes);
        assertEquals(3, done.status);
        String cdn = done.tasks.get(0).uri;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(cdn).build()).execute()) {
            // Byte-for-byte equality shows the CDN URI serves exactly the file that was PUT.
            assertArrayEquals(bytes, r.body().bytes());
        }
    }

    @Test
    public void aRefusedPresignFailsTheTask() throws Exception {
        // With the backend stopped, the request for a presigned URL gets no answer, so the task
        // never uploads.
        backend.stop();
        assertEquals(4, upload(new byte[]{1, 2, 3}).status);
    }
}
