/*
 * Binds the web view layout to final fields: a RelativeLayout root containing a cancel icon, a
 * loading progress bar and an MkWebView. inflate creates the hierarchy from
 * AppResources.LayoutRes.webViewLayout and hands it to bind. bind looks up the three children by
 * ID and throws a NullPointerException naming the first missing one.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.MkWebView;

public final class WebViewBinding2 implements ViewBinding {
  /**
   * Same object as allLayout; both are the root RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final MkWebView webView;

  private WebViewBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RelativeLayout llAllView, @NonNull ProgressBar loadingProgress,
      @NonNull MkWebView webView) {
    this.rootLayout = rootView;
    this.cancelIv = ivCancel;
    this.allLayout = llAllView;
    this.loadingProgress = loadingProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the RelativeLayout root as the return value for bind; the optional attach
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.webViewLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding2 bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the exception, with id holding the failed lookup.
    missingId: {
      id = AppResources.IdRes.ivCancel;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      // allLayout is not searched for: it is the root itself, cast to RelativeLayout, so it can
      // never be missing, but a root of another type throws ClassCastException.
      RelativeLayout llAllView = (RelativeLayout) rootView;

      id = AppResources.IdRes.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = AppResources.IdRes.webView;
      MkWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Root and allLayout are passed as the same view, cast twice.
      return new WebViewBinding2((RelativeLayout) rootView, cancelIv, llAllView, loadingProgress,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
