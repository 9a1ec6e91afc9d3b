/*
 * Binds the wechat_applet_share layout, a LinearLayout with a close icon, a QR image, a loading
 * progress bar and a share label, into a holder of fixed references. Both inflate overloads create
 * the tree and pass its root to bind. bind requires all four children, checking them in a fixed
 * order. If one is absent, it throws a NullPointerException naming the first one it cannot find.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class WechatAppletShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView shareText;

  private WechatAppletShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWechatAppletClose, @NonNull ImageView ivWechatAppletQr,
      @NonNull ProgressBar pbWechatAppletImgLoading, @NonNull TextView tvShareWechatApplet) {
    this.root = rootView;
    this.closeIcon = ivWechatAppletClose;
    this.qrImage = ivWechatAppletQr;
    this.loadingProgress = pbWechatAppletImgLoading;
    this.shareText = tvShareWechatApplet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WechatAppletShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatAppletShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is handed to bind. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(AppResources.LayoutRes.wechat_applet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatAppletShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each step sets id before its lookup so the error path below can name it. If the progress bar
    // is absent, the message names pb_wechat_applet_img_loading and the share label is not
    // checked.
    missingId: {
      id = AppResources.IdRes.iv_wechat_applet_close;
      ImageView ivWechatAppletClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatAppletClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_wechat_applet_qr;
      ImageView ivWechatAppletQr = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatAppletQr == null) {
        break missingId;
      }

      id = AppResources.IdRes.pb_wechat_applet_img_loading;
      ProgressBar pbWechatAppletImgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbWechatAppletImgLoading == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_share_wechat_applet;
      TextView tvShareWechatApplet = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechatApplet == null) {
        break missingId;
      }

      // All four children were found. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new WechatAppletShareBinding((LinearLayout) rootView, ivWechatAppletClose, ivWechatAppletQr, pbWechatAppletImgLoading, tvShareWechatApplet);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
