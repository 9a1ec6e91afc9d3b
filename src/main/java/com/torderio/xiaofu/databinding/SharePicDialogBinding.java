/*
 * Binds the share_pic_dialog layout, a RelativeLayout holding two buttons, three image views, two
 * linear layouts, four text views and an included sub-layout. bind looks up each child by id in a
 * fixed order and throws on the first that is missing. The included view is also wrapped by
 * InvitePersonBinding.bind, so remoteShareHead is a nested binding rather than a plain View. All
 * references are set once in the constructor.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderio.xiaofu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SharePicDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button savePicButton;

  @NonNull
  public final Button sharePicButton;

  /**
   * Nested binding whose root is the view found under include_remote_share_headinfo.
   */
  @NonNull
  public final InvitePersonBinding remoteShareHead;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final TextView copyText;

  /**
   * sharedDesText and sharedDescText come from two distinct ids, tvSharedDes and tvSharedDesc, so
   * they are different views.
   */
  @NonNull
  public final TextView sharedDesText;

  @NonNull
  public final TextView sharedDescText;

  @NonNull
  public final TextView sharedTitleText;

  private SharePicDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSavePic,
      @NonNull Button btnSharePicCN, @NonNull InvitePersonBinding includeRemoteShareHeadinfo,
      @NonNull ImageView ivCloseDlg, @NonNull ImageView ivContent, @NonNull ImageView ivQRCode,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llQRCode, @NonNull TextView tvCopyText,
      @NonNull TextView tvSharedDes, @NonNull TextView tvSharedDesc,
      @NonNull TextView tvSharedTitle) {
    this.root = rootView;
    this.savePicButton = btnSavePic;
    this.sharePicButton = btnSharePicCN;
    this.remoteShareHead = includeRemoteShareHeadinfo;
    this.closeImage = ivCloseDlg;
    this.contentImage = ivContent;
    this.qrCodeImage = ivQRCode;
    this.contentLayout = llContent;
    this.qrCodeLayout = llQRCode;
    this.copyText = tvCopyText;
    this.sharedDesText = tvSharedDes;
    this.sharedDescText = tvSharedDesc;
    this.sharedTitleText = tvSharedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SharePicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. It is added to after inflation, and only when
    // attachToParent is true, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.share_pic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePicDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSavePic;
      Button btnSavePic = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePic == null) {
        break missingId;
      }

      id = R.id.btnSharePicCN;
      Button btnSharePicCN = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePicCN == null) {
        break missingId;
      }

      id = R.id.include_remote_share_headinfo;
      // Kept as a plain View here. Its typed wrapper comes from InvitePersonBinding.bind below.
      View includeRemoteShareHeadinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeRemoteShareHeadinfo == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that happens before a
      // missing close icon or any later view is reported. id still holds
      // include_remote_share_headinfo during this call.
      InvitePersonBinding binding_includeRemoteShareHeadinfo = InvitePersonBinding.bind(includeRemoteShareHeadinfo);

      id = R.id.iv_close_dlg;
      ImageView ivCloseDlg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDlg == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_QR_code;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_QR_code;
      LinearLayout llQRCode = ViewBindings.findChildViewById(rootView, id);
      if (llQRCode == null) {
        break missingId;
      }

      id = R.id.tvCopyText;
      TextView tvCopyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyText == null) {
        break missingId;
      }

      id = R.id.tvSharedDes;
      TextView tvSharedDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedDes == null) {
        break missingId;
      }

      id = R.id.tvSharedDesc;
      TextView tvSharedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedDesc == null) {
        break missingId;
      }

      id = R.id.tv_shared_title;
      TextView tvSharedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedTitle == null) {
        break missingId;
      }

      // Thirteen arguments in parameter order. The ImageView, LinearLayout and TextView groups
      // each share a type, so swapping two within a group would compile but bind the wrong views.
      return new SharePicDialogBinding((RelativeLayout) rootView, btnSavePic, btnSharePicCN,
          binding_includeRemoteShareHeadinfo, ivCloseDlg, ivContent, ivQRCode, llContent, llQRCode,
          tvCopyText, tvSharedDes, tvSharedDesc, tvSharedTitle);
    }
    // For instance, if only tv_shared_title is missing, every earlier check passes and the message
    // names tv_shared_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
