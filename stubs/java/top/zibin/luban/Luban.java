// Stand-in for Luban 1.x (top.zibin.luban) as the app's build of it calls it; no registry serves
// that form. Compresses one image on a worker thread: it scales the picture down by a power of two
// so that its long side stays near 1280 px (not for an AI face photo, whose pixels are kept),
// re-encodes it as JPEG (PNG when alpha is kept) into the target directory, and reports the result
// on the main thread. Files smaller than ignoreBy KB, or refused by the filter, come back as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private boolean aiFace;
        private int ignoreBy = 100;
        private boolean focusAlpha;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /** An AI face photo keeps its full resolution; only its encoding is compressed. */
        public Builder setAiFace(boolean aiFace) {
            this.aiFace = aiFace;
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreBy = sizeKb;
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener renameListener) {
            this.renameListener = renameListener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener compressListener) {
            this.compressListener = compressListener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (compressListener != null) {
                main.post(compressListener::onStart);
            }
            new Thread(() -> {
                try {
                    final File result = compress();
                    if (compressListener != null) {
                        main.post(() -> compressListener.onSuccess(result));
                    }
                } catch (final Exception e) {
                    if (compressListener != null) {
                        main.post(() -> compressListener.onError(e));
                    }
                }
            }, "luban").start();
        }

        private File compress() throws IOException {
            File source = new File(path);
            if (!source.exists()) {
                throw new IOException("no such image: " + path);
            }
            if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreBy * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            // The sample size comes from a plain power-of-two loop, unlike Luban's own
            // computeSize, which also weighs the aspect ratio. For example, a 4000 px long side
            // gives 2 here, since 4000/2 = 2000 is at least 1280 but 4000/4 = 1000 is not.
            options.inSampleSize = aiFace ? 1 : sampleSize(options.outWidth, options.outHeight);
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            bitmap = rotate(bitmap, new ExifInterface(path).getRotationDegrees());

            File dir = new File(targetDir != null ? targetDir : context.getCacheDir() + File.separator + "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            boolean png = focusAlpha && bitmap.hasAlpha();
            // Without a rename listener the name is only the current millisecond time, so two
            // images finished in the same millisecond overwrite each other. Luban's own cache file
            // name adds random digits after the time.
            String name = renameListener != null ? renameListener.rename(path)
                    : System.currentTimeMillis() + (png ? ".png" : ".jpg");
            File target = new File(dir, name);
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, out);
            }
            bitmap.recycle();
            return target;
        }

        private static int sampleSize(int width, int height) {
            int longSide = Math.max(width, height);
            int sample = 1;
            while (longSide / (sample * 2) >= 1280) {
                sample *= 2;
            }
            return sample;
        }

        private static Bitmap rotate(Bitmap bitmap, int degrees) {
            if (degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            return rotated;
        }
    }
}
