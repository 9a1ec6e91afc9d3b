/*
 * Static file helpers for deleting files or shallow directories, checking existence and writing a
 * byte array to disk. They also store and resolve a camera directory kept in SpUtils under the key
 * cameraFile: setCameraPath writes that key, and getCameraTempPath reads it and creates a
 * cameratemp folder beneath it. Failures come back as false rather than as exceptions.
 */
package torderio.xiaofulibrary.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtils {
    private FileUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static boolean deleteFile(String path)
    {
        return deleteFileOrDir(new File(path));
    }

    /**
     * A plain file is deleted directly. For a directory, only its direct children are deleted, and
     * their results are ignored. A child directory that still has contents stays, and then the
     * final delete of the parent returns false. A missing path or any exception also gives false.
     */
    public static boolean deleteFileOrDir(File file) {
        try {
            if (file.isFile()) {
                return file.delete();
            }
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length != 0) {
                    for (int i = 0; i < listFiles.length; i++) {
                        listFiles[i].delete();
                    }
                    return file.delete();
                }
                return file.delete();
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isFileExists(String path) {
        try {
            return new File(path).exists();
        } catch (Exception e) {
            return false;
        }
    }

    public static String getCameraTempPath(Context context) {
        File file = new File((String) SpUtils.get(context, "cameraFile", ""));
        if (!file.exists()) {
            file.mkdirs();
        }
        File tempDir = new File(file, "cameratemp");
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        // The result ends with a slash; for example, a stored /sdcard/cam gives
        // /sdcard/cam/cameratemp/.
        return tempDir.toString() + "/";
    }

    public static boolean writeBytesToFile(String filePath, byte[] bytes) {
        try {
            // Null or empty input writes nothing and returns false.
            if (bytes != null && bytes.length != 0) {
                new File(new File(filePath).getParent()).mkdirs();
                FileOutputStream fileOutputStream = new FileOutputStream(filePath);
                try {
                    fileOutputStream.write(bytes);
                } finally {
                    fileOutputStream.close();
                }
                return true;
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        return false;
    }

    public static void setCameraPath(Context context, String cameraPath)
    {
        if(StringUtils2.isNotEmpty(cameraPath))
        {
            // Only non-empty paths without a trailing slash are stored. Any other path is ignored
            // without notice.
            if(!cameraPath.endsWith("/"))
            {
                // 设置相关信息 最终目录地址
                SpUtils.put(context, "cameraFile", cameraPath);
            }
        }

    }
}
