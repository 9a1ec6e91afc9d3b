/*
 * Wraps a page layout with a LinearLayout root and exposes its swipe-refresh container, title bar
 * and WebView as typed fields. inflate delegates to inflateAndAttach, which inflates the layout,
 * optionally adds it to a parent and hands the root to bind. bind resolves the three children by
 * id and throws if any is missing, so a returned instance has all of them.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final BaseTitleBarLayout titleBtbl;

  @NonNull
  public final WebView webView;

  private WebViewPageBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull BaseTitleBarLayout titleBtbl,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.titleBtbl = titleBtbl;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static WebViewPageBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is added to the parent afterward
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(AppResources.LayoutRes.webViewPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order with id set before each one, so a missing title bar is reported
    // only if the refresh layout was found.
    missingId: {
      id = AppResources.IdRes.layoutRefresh;
      SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = AppResources.IdRes.titleBtbl;
      BaseTitleBarLayout titleBtbl = (BaseTitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBtbl == null) {
        break missingId;
      }

      id = AppResources.IdRes.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // has been found.
      return new WebViewPageBinding((LinearLayout) rootView, layoutRefresh, titleBtbl, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A break lands here with id on the failed lookup, and the id is turned into its resource name
    // for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
