/*
 * Binds the main_tabs layout, whose root is a ViewPagerSlidingPaneLayout, to a plain View, a
 * TabHost with its TabWidget and FrameLayout content, and the root itself. inflate passes the new
 * tree to bind. bind checks the children in order and throws a NullPointerException naming the
 * first missing id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.ViewPagerSlidingPaneLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainTabsBinding implements ViewBinding {
  @NonNull
  private final ViewPagerSlidingPaneLayout rootView;

  @NonNull
  public final View mainOpenV;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by cast rather than
   * from a child lookup.
   */
  @NonNull
  public final ViewPagerSlidingPaneLayout mainSpl;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private MainTabsBinding(@NonNull ViewPagerSlidingPaneLayout rootView, @NonNull View mainOpenV,
      @NonNull ViewPagerSlidingPaneLayout mainSpl, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.mainOpenV = mainOpenV;
    this.mainSpl = mainSpl;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ViewPagerSlidingPaneLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root parent-specific layout
    // params. The attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainOpenV;
      View mainOpenV = ViewBindings.findChildViewById(rootView, id);
      if (mainOpenV == null) {
        break missingId;
      }

      // The root itself is this pane layout, so it is cast here. A root of another type fails with
      // ClassCastException after the mainOpenV lookup but before any tab lookup.
      ViewPagerSlidingPaneLayout mainSpl = (ViewPagerSlidingPaneLayout) rootView;

      // These three ids come from the platform android.R, not the app's R, so the layout must use
      // the @android:id names for these views.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new MainTabsBinding((ViewPagerSlidingPaneLayout) rootView, mainOpenV, mainSpl,
          tabcontent, tabhost, tabs);
    }
    // id still holds the failed lookup; for example, it is android.R.id.tabs when only the
    // TabWidget is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
