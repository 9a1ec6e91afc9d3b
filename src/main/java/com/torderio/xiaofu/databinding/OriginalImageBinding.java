/*
 * Binds the original image layout, a FrameLayout root with an image view and a loading progress
 * bar. inflate creates the tree detached, optionally adds it to the parent, and passes it to bind.
 * bind finds iv_original and then pb_img_loading, and throws naming whichever is absent first.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class OriginalImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ProgressBar pbImgLoading;

  private OriginalImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivOriginal,
      @NonNull ProgressBar pbImgLoading) {
    this.rootView = rootView;
    this.ivOriginal = ivOriginal;
    this.pbImgLoading = pbImgLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OriginalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is a separate step that requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.original_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginalImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If iv_original is missing, the progress bar is never looked up and the message names
    // iv_original.
    missingId: {
      id = R.id.iv_original;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.pb_img_loading;
      ProgressBar pbImgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbImgLoading == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new OriginalImageBinding((FrameLayout) rootView, ivOriginal, pbImgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
