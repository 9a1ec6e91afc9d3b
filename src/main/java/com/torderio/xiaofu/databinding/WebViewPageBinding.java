package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

/**
 * Typed view references for the webViewPage layout: refresh container, title bar and web view.
 */
public final class WebViewPageBinding implements V.b_2 {
  @b.J_2
  private final LinearLayout rootView;

  @b.J_2
  public final SwipeRefreshLayout layoutRefresh;

  @b.J_2
  public final BaseTitleBarLayout titleBtbl;

  @b.J_2
  public final WebView webView;

  private WebViewPageBinding(@b.J_2 LinearLayout rootView,
      @b.J_2 SwipeRefreshLayout layoutRefresh, @b.J_2 BaseTitleBarLayout titleBtbl,
      @b.J_2 WebView webView) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.titleBtbl = titleBtbl;
    this.webView = webView;
  }

  @Override
  @b.J_2
  public LinearLayout a() {
    return rootView;
  }

  @b.J_2
  public static WebViewPageBinding inflate(@b.J_2 LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @b.J_2
  public static WebViewPageBinding inflateAndAttach(@b.J_2 LayoutInflater inflater,
      @b.K_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind() always receives the inflated root. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(AppResources.LayoutRes.webViewPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.J_2
  public static WebViewPageBinding bind(@b.J_2 View rootView) {
    int id;
    // The lookups run in field order. The first view that comes back null ends the block with its
    // id still in id.
    missingId: {
      id = AppResources.IdRes.layoutRefresh;
      SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) V.c_2.a(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = AppResources.IdRes.titleBtbl;
      BaseTitleBarLayout titleBtbl = (BaseTitleBarLayout) V.c_2.a(rootView, id);
      if (titleBtbl == null) {
        break missingId;
      }

      id = AppResources.IdRes.webView;
      WebView webView = (WebView) V.c_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new WebViewPageBinding((LinearLayout) rootView, layoutRefresh, titleBtbl, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
