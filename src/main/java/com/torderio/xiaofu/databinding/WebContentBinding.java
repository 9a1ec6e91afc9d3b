/*
 * Binds the web_content layout, finding seven required views under a LinearLayout root: the
 * content frame, the opaqueView, the web title bar, a retry frame and its text, the WVJBWebView
 * and its progress view. Creation follows one path, from inflate to bind. bind looks up each id in
 * a fixed order, and the first missing view aborts with a NullPointerException giving its resource
 * name. The fields are final, so a binding always refers to the views it was built with.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.jsbridge.WVJBWebView;
import com.torderio.xiaofu.view.BaseTitleBarLayoutWeb;
import com.torderio.xiaofu.view.WebViewProgressView;

public final class WebContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View opaqueView;

  @NonNull
  public final BaseTitleBarLayoutWeb titleBar;

  @NonNull
  public final FrameLayout webviewRetryLayout;

  @NonNull
  public final TextView webviewRetryText;

  @NonNull
  public final WVJBWebView webView;

  @NonNull
  public final WebViewProgressView progressView;

  /**
   * Constructor parameters are stored by position into the differently named fields.
   */
  private WebContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull View opaque, @NonNull BaseTitleBarLayoutWeb titleWeb,
      @NonNull FrameLayout webviewRetryFl, @NonNull TextView webviewRetryTv,
      @NonNull WVJBWebView webviewWv, @NonNull WebViewProgressView webviewWvpv) {
    this.rootView = rootView;
    this.contentLayout = content;
    this.opaqueView = opaque;
    this.titleBar = titleWeb;
    this.webviewRetryLayout = webviewRetryFl;
    this.webviewRetryText = webviewRetryTv;
    this.webView = webviewWv;
    this.progressView = webviewWvpv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent must be non-null when attachToParent
    // is true. Passing the parent here still lets the inflater give the root matching layout
    // parameters.
    View root = inflater.inflate(R.layout.web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebContentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break leaves the labelled block with id set to the failed lookup, so later views are
    // not checked.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.opaqueView;
      View opaqueView = ViewBindings.findChildViewById(rootView, id);
      if (opaqueView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBarLayoutWeb titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webview_retry_layout;
      FrameLayout webviewRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewRetryLayout == null) {
        break missingId;
      }

      id = R.id.webview_retry_text;
      TextView webviewRetryText = ViewBindings.findChildViewById(rootView, id);
      if (webviewRetryText == null) {
        break missingId;
      }

      id = R.id.webview_wv;
      // The lookup's type comes from the assignment. A view with this id but of a different class
      // therefore fails with ClassCastException rather than returning null.
      WVJBWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_wvpv;
      WebViewProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The root must be a LinearLayout for this cast.
      return new WebContentBinding((LinearLayout) rootView, contentLayout, opaqueView, titleBar,
          webviewRetryLayout, webviewRetryText, webView, progressView);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
