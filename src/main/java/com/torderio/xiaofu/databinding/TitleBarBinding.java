/*
 * Binds the title bar layout, whose root must be a RelativeLayout, to a not-found TextView, a
 * BaseTitleBarLayout and the root itself. bind checks the two child ids in order and builds the
 * binding once both exist. If either is missing, it throws with that id's resource name.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView notFoundText;

  /**
   * The same object as the view returned by getRoot, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BaseTitleBarLayout titleBar;

  /**
   * rootView and rootLayout receive the same view; only titleBtbl and notFoundTv come from child
   * lookups.
   */
  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView notFoundTv,
      @NonNull RelativeLayout rootLayout, @NonNull BaseTitleBarLayout titleBtbl) {
    this.root = rootView;
    this.notFoundText = notFoundTv;
    this.rootLayout = rootLayout;
    this.titleBar = titleBtbl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.titleBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.IdRes.notFoundTv;
      TextView notFoundTv = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTv == null) {
        break missingId;
      }

      // A cast of the root itself, not a lookup, so it never breaks out. A root that is not a
      // RelativeLayout throws ClassCastException here, before titleBtbl is checked.
      RelativeLayout rootTbl = (RelativeLayout) rootView;

      id = AppResources.IdRes.titleBtbl;
      BaseTitleBarLayout titleBtbl = ViewBindings.findChildViewById(rootView, id);
      if (titleBtbl == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public rootLayout.
      return new TitleBarBinding((RelativeLayout) rootView, notFoundTv, rootTbl, titleBtbl);
    }
    // Reached only through a break, with id set to notFoundTv or titleBtbl, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
