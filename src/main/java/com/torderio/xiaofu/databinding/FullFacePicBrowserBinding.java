/*
 * Wraps an inflated full_face_pic_browser view tree and holds its back button, upload button and
 * image view as final fields, each resolved once when the binding is built. The inflate overloads
 * create the tree and pass its root to bind. bind looks up each required child by id and either
 * returns a binding over all three views or throws naming the first id it could not find.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

/**
 * View binding of full_face_pic_browser: the full-face picture and its retake and upload buttons.
 */
public final class FullFacePicBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView ivFullFace;

  private FullFacePicBrowserBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnUpload, @NonNull ImageView ivFullFace) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnUpload = btnUpload;
    this.ivFullFace = ivFullFace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullFacePicBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullFacePicBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root itself rather than
    // the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.full_face_pic_browser, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullFacePicBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the first missing view.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iv_full_face;
      ImageView ivFullFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFullFace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FullFacePicBrowserBinding((FrameLayout) rootView, btnBack, btnUpload, ivFullFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
