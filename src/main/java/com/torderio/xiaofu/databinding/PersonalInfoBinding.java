/*
 * Binds the personal_info layout: a RelativeLayout root with a background ImageView, two
 * LinearLayouts, RelationShipView and BaseTitleBarLayout views, and an included sub-layout exposed
 * as its own UserInfoBinding. bind looks up the six ids in a fixed order and wraps the included
 * view with UserInfoBinding.bind as soon as it is found. The binding is built only if every step
 * succeeds. The inflate overloads inflate unattached, optionally add the root to the parent, then
 * call bind.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import com.torderio.xiaofu.view.RelationShipView;

public final class PersonalInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * Holds a nested binding rather than a view; the included layout's views are reached through the
   * UserInfoBinding's own members.
   */
  @NonNull
  public final UserInfoBinding atlasPersonInfo;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelationShipView relationShip;

  @NonNull
  public final BaseTitleBarLayout titleBar;

  private PersonalInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgView,
      @NonNull UserInfoBinding includeAtlasPersonInfo, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEmptyView, @NonNull RelationShipView relationShipView,
      @NonNull BaseTitleBarLayout titleBtbl) {
    this.rootView = rootView;
    this.bgImage = bgView;
    this.atlasPersonInfo = includeAtlasPersonInfo;
    this.contentLayout = llContent;
    this.emptyLayout = llEmptyView;
    this.relationShip = relationShipView;
    this.titleBar = titleBtbl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it by
    // addView after inflation.
    View root = inflater.inflate(AppResources.LayoutRes.personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id ends in the exception below.
    int id;
    missingId: {
      id = AppResources.IdRes.bg_view;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.include_atlas_person_info;
      // Found as a plain View; its concrete type matters only to UserInfoBinding.bind on the next
      // step.
      View atlasPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (atlasPersonInfo == null) {
        break missingId;
      }
      // Runs before ll_content and the later lookups. Any exception thrown while binding the
      // included layout therefore propagates out of this bind before those ids are checked.
      UserInfoBinding binding_atlasPersonInfo = UserInfoBinding.bind(atlasPersonInfo);

      id = AppResources.IdRes.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_empty_view;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.relation_ship_view;
      RelationShipView relationShip = ViewBindings.findChildViewById(rootView, id);
      if (relationShip == null) {
        break missingId;
      }

      id = AppResources.IdRes.title_btbl;
      BaseTitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. The constructor stores the nested binding, not
      // the raw included view.
      return new PersonalInfoBinding((RelativeLayout) rootView, bgImage, binding_atlasPersonInfo,
          contentLayout, emptyLayout, relationShip, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
