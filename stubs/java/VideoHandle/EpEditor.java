// Plain stand-in for EpMedia (VideoHandle), the FFmpeg-based video editor, which is not served.
// Without FFmpeg, exec copies the source video to the output unchanged (no rotation) and reports
// the result.
package VideoHandle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EpEditor {

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        try (InputStream in = new FileInputStream(epVideo.videoPath);
             OutputStream out = new FileOutputStream(outputOption.outPath)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            listener.onFailure();
            return;
        }
        listener.onProgress(1f);
        listener.onSuccess();
    }
}
