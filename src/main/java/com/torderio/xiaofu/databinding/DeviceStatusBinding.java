/*
 * Holds typed references to the device_status layout: a LinearLayout root containing a
 * BaseTitleBarLayout title bar, a nested LinearLayout and four TextViews. inflate creates the view
 * tree and passes its root to bind. bind finds each child by id, stops at the first one it cannot
 * find and throws with that id's resource name; if all are found, it fills the private
 * constructor. Once built, the binding's references never change.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public final class DeviceStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBarLayout titleBar;

  /**
   * Looked up under the id tv_device_status but typed as LinearLayout, so code must not treat it
   * as a TextView.
   */
  @NonNull
  public final LinearLayout deviceStatus;

  @NonNull
  public final TextView deviceVersion;

  @NonNull
  public final TextView deviceWaitConnect;

  @NonNull
  public final TextView serverVersion;

  @NonNull
  public final TextView updateTips;

  /**
   * Only bind calls this, and only after all six children have been found.
   */
  private DeviceStatusBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBarLayout titleBtbl, @NonNull LinearLayout tvDeviceStatus,
      @NonNull TextView tvDeviceVersion, @NonNull TextView tvDeviceWaitConnect,
      @NonNull TextView tvServerVersion, @NonNull TextView tvUpdateTips) {
    this.rootView = rootView;
    this.titleBar = titleBtbl;
    this.deviceStatus = tvDeviceStatus;
    this.deviceVersion = tvDeviceVersion;
    this.deviceWaitConnect = tvDeviceWaitConnect;
    this.serverVersion = tvServerVersion;
    this.updateTips = tvUpdateTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied and nothing is attached.
   */
  @NonNull
  public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root even when a parent
    // is given; attaching happens in the next step.
    View root = inflater.inflate(AppResources.LayoutRes.device_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in field order. Example: if tv_server_version is absent, the first four
   * lookups succeed, the exception names tv_server_version, and tv_update_tips is never searched.
   */
  @NonNull
  public static DeviceStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.IdRes.title_btbl;
      BaseTitleBarLayout titleBtbl = ViewBindings.findChildViewById(rootView, id);
      if (titleBtbl == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_device_status;
      LinearLayout tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_device_version;
      TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_device_wait_connect;
      TextView tvDeviceWaitConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceWaitConnect == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_server_version;
      TextView tvServerVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvServerVersion == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_update_tips;
      TextView tvUpdateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTips == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws a ClassCastException.
      return new DeviceStatusBinding((LinearLayout) rootView, titleBtbl, tvDeviceStatus,
          tvDeviceVersion, tvDeviceWaitConnect, tvServerVersion, tvUpdateTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
