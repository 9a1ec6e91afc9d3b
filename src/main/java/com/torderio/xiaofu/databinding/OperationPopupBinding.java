/*
 * Gives typed access to a LinearLayout-rooted layout holding one image view and three text views,
 * all of them required. inflate creates the view tree and passes it to bind, which finds each
 * child by ID in turn. The first lookup that returns null ends the search with a
 * NullPointerException naming that ID. Otherwise the four views and the root go to the private
 * constructor.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class OperationPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseMenu;

  @NonNull
  public final TextView tvAiAnalySkin;

  @NonNull
  public final TextView tvArTrialMakeup;

  @NonNull
  public final TextView tvOfflineOrder;

  private OperationPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseMenuOperationPopupWindow,
      @NonNull TextView tvAiAnalySkinOperationPopupWindow,
      @NonNull TextView tvArTrialMakeupOperationPopupWindow,
      @NonNull TextView tvOfflineOrderOperationPopupWindow) {
    this.rootView = rootView;
    this.ivCloseMenu = ivCloseMenuOperationPopupWindow;
    this.tvAiAnalySkin = tvAiAnalySkinOperationPopupWindow;
    this.tvArTrialMakeup = tvArTrialMakeupOperationPopupWindow;
    this.tvOfflineOrder = tvOfflineOrderOperationPopupWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets LayoutParams for parent but is attached only by the explicit addView below. A
    // null parent with attachToParent set to true throws NullPointerException there.
    View root = inflater.inflate(AppResources.LayoutRes.q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it still names the view that was not
      // found.
      id = AppResources.IdRes.o9;
      ImageView ivCloseMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMenu == null) {
        break missingId;
      }

      id = AppResources.IdRes.Sk;
      TextView tvAiAnalySkin = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAnalySkin == null) {
        break missingId;
      }

      id = AppResources.IdRes.Uk;
      TextView tvArTrialMakeup = ViewBindings.findChildViewById(rootView, id);
      if (tvArTrialMakeup == null) {
        break missingId;
      }

      id = AppResources.IdRes.bm;
      TextView tvOfflineOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineOrder == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new OperationPopupBinding((LinearLayout) rootView, ivCloseMenu, tvAiAnalySkin,
          tvArTrialMakeup, tvOfflineOrder);
    }
    // Converts the failed numeric ID to its resource name for the message. An ID unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
