/*
 * Connects the service_des_item layout, a RelativeLayout root with one required TextView, to a
 * typed field. inflate and inflateAndAttach inflate the layout and hand it to bind. bind fetches
 * tv_service_des and throws a NullPointerException naming that ID when it is absent.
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

public final class ServiceDesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvServiceDes;

  private ServiceDesItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvServiceDes) {
    this.rootView = rootView;
    this.tvServiceDes = tvServiceDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ServiceDesItemBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the explicit addView attaches the view. When attachToParent is false the caller must
    // add getRoot() itself.
    View view = inflater.inflate(AppResources.LayoutRes.service_des_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ServiceDesItemBinding bind(@NonNull View rootView) {
    // id holds the ID being searched, so the error path can name it after a break.
    int id;
    missingId: {
      id = AppResources.IdRes.tv_service_des;
      // The search covers the root's descendants only, never the root itself.
      TextView tvServiceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDes == null) {
        break missingId;
      }

      // The cast requires service_des_item to have a RelativeLayout root.
      return new ServiceDesItemBinding((RelativeLayout) rootView, tvServiceDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
