/*
 * Builds the directory list in one pass over a MediaStore cursor. Each row becomes one image
 * object, which is added both to the all-images directory and to its folder's directory, so the
 * two lists share the same objects. The loader keeps only the context, so each call to
 * loadDirectories runs a new query and returns a new list.
 */
package com.torderio.xiaofu.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.AlbumDirectoryBean;
import com.torderio.xiaofu.bean.AlbumImageBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the phone's images from MediaStore, newest first, and groups them by folder. The first
 * directory holds every image ("所有照片"); one directory per folder follows.
 */
public class AlbumDirectoryLoader {

    private final Context context;

    public AlbumDirectoryLoader(Context context) {
        this.context = context;
    }

    public ArrayList<AlbumDirectoryBean> loadDirectories() {
        AlbumDirectoryBean all = new AlbumDirectoryBean();
        all.directoryName = context.getString(R.string.所有照片);
        all.albumImageBeans = new ArrayList<>();
        // LinkedHashMap keeps folders in the order their first (newest) image was met: rows A in
        // Camera, B in Screenshots, C in Camera give Camera [A, C] and then Screenshots [B].
        LinkedHashMap<String, AlbumDirectoryBean> folders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Try-with-resources closes the cursor; a null cursor skips the loop, leaving only the
        // all-images directory with count 0.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                AlbumImageBean image = new AlbumImageBean();
                image.imageId = cursor.getString(0);
                image.imagePath = cursor.getString(1);
                // A null bucket name is a valid LinkedHashMap key, so images with no folder name
                // gather in one directory whose name is null.
                String folderName = cursor.getString(2);
                all.albumImageBeans.add(image);
                AlbumDirectoryBean folder = folders.get(folderName);
                if (folder == null) {
                    folder = new AlbumDirectoryBean();
                    folder.directoryName = folderName;
                    folder.albumImageBeans = new ArrayList<>();
                    folders.put(folderName, folder);
                }
                folder.albumImageBeans.add(image);
                // Folder counts grow per image, while the all-images count is taken from its list
                // size afterwards; both end equal to their list sizes.
                folder.count++;
            }
        }
        all.count = all.albumImageBeans.size();
        ArrayList<AlbumDirectoryBean> directories = new ArrayList<>();
        directories.add(all);
        directories.addAll(folders.values());
        return directories;
    }
}
