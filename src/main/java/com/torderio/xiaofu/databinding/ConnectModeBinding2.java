/*
 * Connects the connect_mode_2 screen layout to typed fields for its title bar, card, three
 * connection-mode items and two text views. Construction goes through inflate or inflateAndAttach,
 * which inflate the layout and call bind. bind checks the child IDs one after another and throws
 * with the first missing resource name. The private constructor only copies the looked-up views,
 * so every field is set once and never changes.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import com.torderio.xiaofu.view.ConnectModeItemLayout;

/**
 * Binding for connect_mode_2. Its seven child views, from card_view to title_btbl, are all required,
 * and the root must be a ConstraintLayout.
 */
public final class ConnectModeBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Found under ID cmi_auto. hotConnectModeItem and wiredConnectModeItem are found under cmi_hot
   * and cmi_wired and share the same ConnectModeItemLayout type.
   */
  @NonNull
  public final ConnectModeItemLayout autoConnectModeItem;

  @NonNull
  public final ConnectModeItemLayout hotConnectModeItem;

  @NonNull
  public final ConnectModeItemLayout wiredConnectModeItem;

  /**
   * Found under the generic ID text_view, and secondText under text_view2. Only the ID tells the
   * two apart.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Found under ID title_btbl. This is the last lookup in bind, so it is reported only when all
   * other views exist.
   */
  @NonNull
  public final BaseTitleBarLayout titleBar;

  private ConnectModeBinding2(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConnectModeItemLayout cmiAuto, @NonNull ConnectModeItemLayout cmiHot,
      @NonNull ConnectModeItemLayout cmiWired, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull BaseTitleBarLayout titleBtbl) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.autoConnectModeItem = cmiAuto;
    this.hotConnectModeItem = cmiHot;
    this.wiredConnectModeItem = cmiWired;
    this.firstText = textView;
    this.secondText = textView2;
    this.titleBar = titleBtbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectModeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ConnectModeBinding2 inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true it must be non-null,
    // because addView is called on it directly.
    View view = inflater.inflate(AppResources.LayoutRes.connect_mode_2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ConnectModeBinding2 bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next. Any null result breaks out to the error
    // path below with id still set to the failed lookup.
    missingId: {
      id = AppResources.IdRes.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.IdRes.cmi_auto;
      ConnectModeItemLayout autoConnectModeItem = ViewBindings.findChildViewById(rootView, id);
      if (autoConnectModeItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.cmi_hot;
      ConnectModeItemLayout hotConnectModeItem = ViewBindings.findChildViewById(rootView, id);
      if (hotConnectModeItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.cmi_wired;
      ConnectModeItemLayout wiredConnectModeItem = ViewBindings.findChildViewById(rootView, id);
      if (wiredConnectModeItem == null) {
        break missingId;
      }

      // The second and third text lookups use plain ID names, so a layout edit that renames or
      // removes these views surfaces here.
      id = AppResources.IdRes.text_view;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = AppResources.IdRes.text_view2;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = AppResources.IdRes.title_btbl;
      BaseTitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast needs connect_mode_2 to have a ConstraintLayout root. Otherwise a
      // ClassCastException replaces the missing-view message.
      return new ConnectModeBinding2((ConstraintLayout) rootView, cardView,
          autoConnectModeItem, hotConnectModeItem, wiredConnectModeItem, firstText, secondText,
          titleBar);
    }
    // For example, if cmi_hot is missing, the message ends with that ID's full resource name and
    // the wired and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
