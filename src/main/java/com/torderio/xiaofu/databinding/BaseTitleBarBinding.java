/*
 * Gives typed access to the views of the base_title_bar layout: the back icon, the title, two
 * right-hand text views, the right image container and the inner bar. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then hand the root
 * to bind. bind can also be called directly on a view inflated elsewhere. It looks up each child
 * by id and builds the instance only if every lookup succeeds. Otherwise it throws with the
 * resource name of the first id it could not find.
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

public final class BaseTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView rightTv2;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout rightImgContainer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private BaseTitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView baseTitleBarLayoutBackIv, @NonNull FrameLayout baseTitleBarLayoutContentFl, @NonNull FrameLayout baseTitleBarLayoutFl, @NonNull TextView baseTitleBarLayoutRightTv,
      @NonNull TextView baseTitleBarLayoutRightTv2, @NonNull TextView baseTitleBarLayoutTv, @NonNull LinearLayout llRightImgContainerBaseTitleBar) {
    this.root = rootView;
    this.back = baseTitleBarLayoutBackIv;
    this.content = baseTitleBarLayoutContentFl;
    this.titleBar = baseTitleBarLayoutFl;
    this.rightTv = baseTitleBarLayoutRightTv;
    this.rightTv2 = baseTitleBarLayoutRightTv2;
    this.title = baseTitleBarLayoutTv;
    this.rightImgContainer = llRightImgContainerBaseTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflater has no parent from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the addView below is the only attach.
    // Passing parent still lets the inflater create layout params from it. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(com.torderio.xiaofu.R.layout.base_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The lookups run in a fixed order and stop at the first miss. For example, if
    // base_title_bar_layout_fl is absent, id still holds that value at the break, and the
    // exception names it in the form package:id/base_title_bar_layout_fl.
    missingId: {
      id = com.torderio.xiaofu.R.id.base_title_bar_layout_back_iv;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The content container is the root view itself.
      FrameLayout content = (FrameLayout) rootView;

      id = com.torderio.xiaofu.R.id.base_title_bar_layout_fl;
      FrameLayout titleBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.base_title_bar_layout_right_tv;
      TextView rightTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.base_title_bar_layout_right_tv2;
      TextView rightTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTv2 == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.base_title_bar_layout_tv;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.ll_right_img_container_base_title_bar;
      LinearLayout rightImgContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightImgContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here and for content, so a layout whose root is another
      // type fails with ClassCastException instead of the missing-view message.
      return new BaseTitleBarBinding((FrameLayout) rootView, back, content, titleBar, rightTv,
          rightTv2, title, rightImgContainer);
    }
    // This is reached only through a break, and id then holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
