package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.torderio.xiaofu.databinding.ComparePhotoBinding;

/**
 * Shows the standard and the polarized photo of a device shot, both side by side or one of them.
 */
public class ComparePhotoLayout extends FrameLayout {
    private final ComparePhotoBinding binding;

    public ComparePhotoLayout(Context context) {
        this(context, null);
    }

    public ComparePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComparePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ComparePhotoBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Shows both photos, the standard one and the polarized one.
     */
    public void setViewPhotos(String pathStandard, String pathPolarized) {
        binding.standardPhoto.setVisibility(View.VISIBLE);
        binding.polarizedPhoto.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(pathStandard).into(binding.standardPhoto);
        Glide.with(getContext()).load(pathPolarized).into(binding.polarizedPhoto);
    }

    /**
     * Shows the polarized photo alone.
     */
    public void setViewPhotoMusclePolarizede(String pathPolarized) {
        binding.standardPhoto.setVisibility(View.GONE);
        binding.polarizedPhoto.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(pathPolarized).into(binding.polarizedPhoto);
    }

    /**
     * Shows the standard photo alone.
     */
    public void setViewPhotoMuscleStandard(String pathStandard) {
        binding.polarizedPhoto.setVisibility(View.GONE);
        binding.standardPhoto.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(pathStandard).into(binding.standardPhoto);
    }
}
