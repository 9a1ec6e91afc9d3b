/*
 * Inflates or binds the skin_ledge_web layout and holds its ImageView, ProgressBar and WebView
 * under a LinearLayout root. Both inflate overloads end in bind, which looks up the three children
 * in order and only then calls the private constructor. If any child is missing, bind throws an
 * exception that names its resource ID.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class SkinLedgeWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSkinLedge;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final WebView webView;

  private SkinLedgeWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSkinLedge,
      @NonNull ProgressBar loadingProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivSkinLedge = ivSkinLedge;
    this.loadingProgress = loadingProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinLedgeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinLedgeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params alone; the root joins it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.skin_ledge_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinLedgeWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is iv_skin_ledge, loading_progress, web_view. If loading_progress is absent, the
      // ImageView that was already found is dropped and the message names loading_progress.
      id = R.id.iv_skin_ledge;
      ImageView ivSkinLedge = ViewBindings.findChildViewById(rootView, id);
      if (ivSkinLedge == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new SkinLedgeWebBinding((LinearLayout) rootView, ivSkinLedge, loadingProgress,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
