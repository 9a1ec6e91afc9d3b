/*
 * Inflates or wraps the device_status layout and exposes eight views as final fields. The layout
 * is a FrameLayout holding two panels, a multi-device one and a no-device one, each with its own
 * image, close image, LinearLayout and retry text. Both inflate overloads end in bind, which
 * resolves every child in declaration order and throws on the first one that is absent. Nothing
 * changes after construction; showing or hiding either panel is not done here.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class DeviceStatusBinding2 implements ViewBinding {
  /**
   * Returned by getRoot. It is typed FrameLayout because bind casts the view it receives, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView multiDeviceCloseIv;

  @NonNull
  public final ImageView multiDeviceIv;

  @NonNull
  public final LinearLayout multiDeviceLl;

  @NonNull
  public final TextView multiDeviceRetryTv;

  @NonNull
  public final ImageView noDeviceCloseIv;

  @NonNull
  public final ImageView noDeviceIv;

  @NonNull
  public final LinearLayout noDeviceLl;

  @NonNull
  public final TextView noDeviceRetryTv;

  private DeviceStatusBinding2(@NonNull FrameLayout rootView, @NonNull ImageView multiDeviceCloseIv,
      @NonNull ImageView multiDeviceIv, @NonNull LinearLayout multiDeviceLl,
      @NonNull TextView multiDeviceRetryTv, @NonNull ImageView noDeviceCloseIv,
      @NonNull ImageView noDeviceIv, @NonNull LinearLayout noDeviceLl,
      @NonNull TextView noDeviceRetryTv) {
    this.rootView = rootView;
    this.multiDeviceCloseIv = multiDeviceCloseIv;
    this.multiDeviceIv = multiDeviceIv;
    this.multiDeviceLl = multiDeviceLl;
    this.multiDeviceRetryTv = multiDeviceRetryTv;
    this.noDeviceCloseIv = noDeviceCloseIv;
    this.noDeviceIv = noDeviceIv;
    this.noDeviceLl = noDeviceLl;
    this.noDeviceRetryTv = noDeviceRetryTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceStatusBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceStatusBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root itself, and the parent only
    // supplies layout params. The explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.device_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceStatusBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break from any check below leaves id holding the lookup that failed. For example, if only
    // no_device_iv is absent, the first five lookups succeed and the sixth breaks with id set to
    // R.id.no_device_iv.
    missingId: {
      id = R.id.multi_device_close_iv;
      ImageView multiDeviceCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (multiDeviceCloseIv == null) {
        break missingId;
      }

      id = R.id.multi_device_iv;
      ImageView multiDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (multiDeviceIv == null) {
        break missingId;
      }

      id = R.id.multi_device_ll;
      LinearLayout multiDeviceLl = ViewBindings.findChildViewById(rootView, id);
      if (multiDeviceLl == null) {
        break missingId;
      }

      id = R.id.multi_device_retry_tv;
      TextView multiDeviceRetryTv = ViewBindings.findChildViewById(rootView, id);
      if (multiDeviceRetryTv == null) {
        break missingId;
      }

      id = R.id.no_device_close_iv;
      ImageView noDeviceCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceCloseIv == null) {
        break missingId;
      }

      id = R.id.no_device_iv;
      ImageView noDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceIv == null) {
        break missingId;
      }

      id = R.id.no_device_ll;
      LinearLayout noDeviceLl = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceLl == null) {
        break missingId;
      }

      id = R.id.no_device_retry_tv;
      TextView noDeviceRetryTv = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceRetryTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups found views. The cast to FrameLayout is the root-type
      // check.
      return new DeviceStatusBinding2((FrameLayout) rootView, multiDeviceCloseIv, multiDeviceIv,
          multiDeviceLl, multiDeviceRetryTv, noDeviceCloseIv, noDeviceIv, noDeviceLl,
          noDeviceRetryTv);
    }
    // Runs only after a break. The resource name turns the int id into a readable package:id/name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
