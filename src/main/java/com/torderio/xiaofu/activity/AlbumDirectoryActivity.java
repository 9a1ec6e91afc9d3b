/*
 * Builds the folder list once at creation from AlbumDirectoryLoader's result. Picking a folder
 * posts its bean through MessageEvent and closes this screen, so the picture screen receives the
 * folder only by listening for that event.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;

import com.torderio.xiaofu.adapter.AlbumDirectoryAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.databinding.AlbumDirectoryBinding;
import com.torderio.xiaofu.util.AlbumDirectoryLoader;

import app.analytics.MessageEvent;

/**
 * Lists the album folders; the chosen one goes back to AlbumPictureActivity as a type-0
 * MessageEvent.
 */
public class AlbumDirectoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlbumDirectoryBinding binding = AlbumDirectoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title bar's back goes through onBackPressed, so leaving that way posts no event.
        binding.titleBar.setOnBack(v -> onBackPressed());
        binding.albumDirectoryListView.setAdapter(new AlbumDirectoryAdapter(this,
                new AlbumDirectoryLoader(this).loadDirectories(), (bean, position) -> {
                    new MessageEvent().withType(0).withData(bean).post();
                    finish();
                }));
    }
}
