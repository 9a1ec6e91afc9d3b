/*
 * Writes a Bitmap to a file path as JPEG. The two-argument overload uses quality 100, and
 * IOException is turned into a false result.
 */
package com.torderio.xiaofu.view.imagetransfor;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    public final static String TAG = "BitmapUtil";

    /**
     * Returns true when the file already exists or was just created. It returns false for an empty
     * or null path, or when creation fails or throws.
     */
    private static boolean createNewFile(String absPath) {
        boolean isSuccess = false;
        if (TextUtils.isEmpty(absPath))
            return false;
        File mFile = new File(absPath);
        if (mFile.exists()) {
            isSuccess = true;
        } else {
            try {
                isSuccess = mFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    public static boolean saveImage(Bitmap raw, String absPath) {
        return saveImage(raw, absPath, 100);
    }

    /**
     * Returns true whenever no IOException is raised, because the boolean result of compress is
     * not checked. Bitmap.compress takes quality in the range 0 to 100.
     */
    public static boolean saveImage(Bitmap raw, String absPath, int quality) {
        //保存jpg格式
        try {
            File mFile = new File(absPath);
            // Creates or truncates the target file. A missing parent directory throws
            // FileNotFoundException, which is an IOException, so the method returns false.
            FileOutputStream fos = new FileOutputStream(mFile);
            try {
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                raw.compress(Bitmap.CompressFormat.JPEG,
                        quality, bos);
                // The flush pushes the buffered bytes to the file before close. Closing bos also
                // closes fos, and the finally block closes fos again even when compress or flush
                // throws.
                bos.flush();
                bos.close();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
