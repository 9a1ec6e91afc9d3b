/*
 * Wraps the inflated we_chat_share tree, including the user_info child, which is bound as its own
 * ShareUserInfoBinding. bind resolves eight direct views by id in a fixed order, then binds the
 * included block, and throws naming the first id not found. The user_info view itself can be found
 * while one of its own children is missing; in that case the nested bind throws with that child's
 * id instead. Callers reach the consultant views through userInfo and the poster and buttons
 * through this binding's fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

/**
 * Binds the we_chat_share layout: the poster (banner, consultant, description and mini-program
 * code, all inside llContent so it can be drawn to one bitmap) and the share buttons under it.
 */
public final class WeChatShareBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSaveAlbum;

  @NonNull
  public final TextView btnWechatChat;

  @NonNull
  public final TextView btnWechatTimeline;

  @NonNull
  public final FrameLayout btnQrcode;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDescription;

  /**
   * The nested binding for the included user_info block; its views are reached as userInfo.ivHead
   * and so on.
   */
  @NonNull
  public final ShareUserInfoBinding userInfo;

  private WeChatShareBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSaveAlbum,
      @NonNull TextView btnWechatChat, @NonNull TextView btnWechatTimeline,
      @NonNull FrameLayout btnQrcode, @NonNull ImageView ivBanner, @NonNull ImageView ivCode,
      @NonNull LinearLayout llContent, @NonNull TextView tvDescription,
      @NonNull ShareUserInfoBinding userInfo) {
    this.rootView = rootView;
    this.btnSaveAlbum = btnSaveAlbum;
    this.btnWechatChat = btnWechatChat;
    this.btnWechatTimeline = btnWechatTimeline;
    this.btnQrcode = btnQrcode;
    this.ivBanner = ivBanner;
    this.ivCode = ivCode;
    this.llContent = llContent;
    this.tvDescription = tvDescription;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeChatShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.we_chat_share, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeChatShareBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its id before searching, so a break leaves id holding the first view not
    // found.
    missingId: {
      id = R.id.btn_save_album;
      TextView btnSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAlbum == null) {
        break missingId;
      }

      id = R.id.btn_wechat_chat;
      TextView btnWechatChat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatChat == null) {
        break missingId;
      }

      id = R.id.btn_wechat_timeline;
      TextView btnWechatTimeline = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatTimeline == null) {
        break missingId;
      }

      id = R.id.btn_qrcode;
      FrameLayout btnQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrcode == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.user_info;
      // Looked up as a plain View because only its presence is checked here; the typed views come
      // from the nested bind.
      View userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }
      // The nested bind does its own checks and throws with the id of any missing child of the
      // included block.
      ShareUserInfoBinding userInfoBinding = ShareUserInfoBinding.bind(userInfo);

      // Requires the layout root to be a NestedScrollView; any other type makes the cast throw.
      return new WeChatShareBinding((NestedScrollView) rootView, btnSaveAlbum, btnWechatChat,
          btnWechatTimeline, btnQrcode, ivBanner, ivCode, llContent, tvDescription,
          userInfoBinding);
    }
    // Expands the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
