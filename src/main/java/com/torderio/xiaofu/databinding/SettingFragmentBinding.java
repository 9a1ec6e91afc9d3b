/*
 * Binds a layout whose root is a RelativeLayout to typed references for twenty-three of its views,
 * among them two FrameLayouts, a ScrollView and a Switch. The two inflate overloads end in bind.
 * Bind walks the ids in a fixed order and stops at the first one not found, throwing with its
 * name; otherwise it passes every view to the private constructor. Nothing beyond these final
 * fields is held, and each is non-null once the object exists.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class SettingFragmentBinding implements ViewBinding {

  /**
   * The inflated root itself, exposed only through getRoot.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * The only field whose name matches its id.
   */
  @NonNull public final ImageView dividerNotification;

  @NonNull public final LinearLayout accountCancelLayout;

  @NonNull public final LinearLayout informationCollectionLayout;

  @NonNull public final LinearLayout sharingPersonalInformationLayout;

  @NonNull public final LinearLayout systemPermissionLayout;

  @NonNull public final FrameLayout menuBarFrame;

  @NonNull public final ImageView menuMoreImage;

  @NonNull public final FrameLayout menuTitleFrame;

  @NonNull public final RelativeLayout icpDescriptionLayout;

  /**
   * Set from the view found under scView; the field name and the id differ, as they do for most
   * fields here.
   */
  @NonNull public final ScrollView scrollView;

  @NonNull public final LinearLayout appVersionLayout;

  @NonNull public final TextView appVersionText;

  @NonNull public final TextView batteryText;

  @NonNull public final LinearLayout cacheLayout;

  @NonNull public final TextView cacheText;

  @NonNull public final LinearLayout crashLayout;

  @NonNull public final ImageView languageLine;

  @NonNull public final LinearLayout languageLayout;

  @NonNull public final TextView languageText;

  @NonNull public final LinearLayout notificationLayout;

  /**
   * Typed as android.widget.Switch, so the view under switchNotificationSetting must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull public final Switch notificationSwitch;

  /**
   * Set from the view found under tvICPDes1, while icpDescriptionLayout comes from rlICPDes.
   */
  @NonNull public final TextView icpDescriptionText;

  @NonNull public final LinearLayout userPolicyLayout;

  /**
   * Private, so instances only come from bind. The 23 arguments arrive in the same order bind
   * looked them up, and each is stored once, unchanged.
   */
  private SettingFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dividerNotification,
      @NonNull LinearLayout llAccountCancel, @NonNull LinearLayout llInformationCollection,
      @NonNull LinearLayout llSharingPersonalInformation,
      @NonNull LinearLayout llSystemPermission, @NonNull FrameLayout menuBarFl,
      @NonNull ImageView menuMoreIv, @NonNull FrameLayout menuTitleFl,
      @NonNull RelativeLayout rlICPDes, @NonNull ScrollView scView,
      @NonNull LinearLayout settingAppVersionLl, @NonNull TextView settingAppVersionTv,
      @NonNull TextView settingBatteryTv, @NonNull LinearLayout settingCacheLl,
      @NonNull TextView settingCacheTv, @NonNull LinearLayout settingCrashLl,
      @NonNull ImageView settingLanguageLine, @NonNull LinearLayout settingLanguageLl,
      @NonNull TextView settingLanguageTv, @NonNull LinearLayout settingNotificationLl,
      @NonNull Switch switchNotificationSetting, @NonNull TextView tvICPDes1,
      @NonNull LinearLayout userPolicyLl) {
    this.rootView = rootView;
    this.dividerNotification = dividerNotification;
    this.accountCancelLayout = llAccountCancel;
    this.informationCollectionLayout = llInformationCollection;
    this.sharingPersonalInformationLayout = llSharingPersonalInformation;
    this.systemPermissionLayout = llSystemPermission;
    this.menuBarFrame = menuBarFl;
    this.menuMoreImage = menuMoreIv;
    this.menuTitleFrame = menuTitleFl;
    this.icpDescriptionLayout = rlICPDes;
    this.scrollView = scView;
    this.appVersionLayout = settingAppVersionLl;
    this.appVersionText = settingAppVersionTv;
    this.batteryText = settingBatteryTv;
    this.cacheLayout = settingCacheLl;
    this.cacheText = settingCacheTv;
    this.crashLayout = settingCrashLl;
    this.languageLine = settingLanguageLine;
    this.languageLayout = settingLanguageLl;
    this.languageText = settingLanguageTv;
    this.notificationLayout = settingNotificationLl;
    this.notificationSwitch = switchNotificationSetting;
    this.icpDescriptionText = tvICPDes1;
    this.userPolicyLayout = userPolicyLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, the same object bind cast, so callers need no cast
    // of their own.
    return rootView;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, which keeps the returned root the layout itself
    // rather than the parent; the parent only lends layout params.
    View root = inflater.inflate(AppResources.LayoutRes.settingFragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // id is reset before every lookup, so a break leaves it holding the first id not found. For
      // example, with both dividerNotification and userPolicyLl missing, only dividerNotification
      // is named, because the walk stops there.
      id = AppResources.IdRes.dividerNotification;
      ImageView dividerNotification = ViewBindings.findChildViewById(rootView, id);
      if (dividerNotification == null) {
        break missingId;
      }

      id = AppResources.IdRes.llAccountCancel;
      LinearLayout llAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (llAccountCancel == null) {
        break missingId;
      }

      id = AppResources.IdRes.llInformationCollection;
      LinearLayout llInformationCollection = ViewBindings.findChildViewById(rootView, id);
      if (llInformationCollection == null) {
        break missingId;
      }

      id = AppResources.IdRes.llSharingPersonalInformation;
      LinearLayout llSharingPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (llSharingPersonalInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.llSystemPermission;
      LinearLayout llSystemPermission = ViewBindings.findChildViewById(rootView, id);
      if (llSystemPermission == null) {
        break missingId;
      }

      id = AppResources.IdRes.menuBarFl;
      FrameLayout menuBarFl = ViewBindings.findChildViewById(rootView, id);
      if (menuBarFl == null) {
        break missingId;
      }

      id = AppResources.IdRes.menuMoreIv;
      ImageView menuMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (menuMoreIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.menuTitleFl;
      FrameLayout menuTitleFl = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleFl == null) {
        break missingId;
      }

      id = AppResources.IdRes.rlICPDes;
      RelativeLayout rlICPDes = ViewBindings.findChildViewById(rootView, id);
      if (rlICPDes == null) {
        break missingId;
      }

      // Each lookup starts again from rootView rather than from an earlier match, so reordering
      // these steps changes only which missing id gets reported.
      id = AppResources.IdRes.scView;
      ScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = AppResources.IdRes.settingAppVersionLl;
      LinearLayout settingAppVersionLl = ViewBindings.findChildViewById(rootView, id);
      if (settingAppVersionLl == null) {
        break missingId;
      }

      // settingAppVersionLl and settingAppVersionTv are separate lookups, so a layout that keeps
      // the row but drops its text still fails here at settingAppVersionTv.
      id = AppResources.IdRes.settingAppVersionTv;
      TextView settingAppVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (settingAppVersionTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.settingBatteryTv;
      TextView settingBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.settingCacheLl;
      LinearLayout settingCacheLl = ViewBindings.findChildViewById(rootView, id);
      if (settingCacheLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.settingCacheTv;
      TextView settingCacheTv = ViewBindings.findChildViewById(rootView, id);
      if (settingCacheTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.settingCrashLl;
      LinearLayout settingCrashLl = ViewBindings.findChildViewById(rootView, id);
      if (settingCrashLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.settingLanguageLine;
      ImageView settingLanguageLine = ViewBindings.findChildViewById(rootView, id);
      if (settingLanguageLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.settingLanguageLl;
      LinearLayout settingLanguageLl = ViewBindings.findChildViewById(rootView, id);
      if (settingLanguageLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.settingLanguageTv;
      TextView settingLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (settingLanguageTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.settingNotificationLl;
      LinearLayout settingNotificationLl = ViewBindings.findChildViewById(rootView, id);
      if (settingNotificationLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.switchNotificationSetting;
      // findChildViewById is generic; a view of another class under this id would throw
      // ClassCastException at this assignment instead of reaching the null check.
      Switch switchNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationSetting == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvICPDes1;
      TextView tvICPDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvICPDes1 == null) {
        break missingId;
      }

      // userPolicyLl is the last id checked, so it is named in the error only when all 22 earlier
      // views were found.
      id = AppResources.IdRes.userPolicyLl;
      LinearLayout userPolicyLl = ViewBindings.findChildViewById(rootView, id);
      if (userPolicyLl == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast requires the root passed in to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new SettingFragmentBinding((RelativeLayout) rootView, dividerNotification,
          llAccountCancel, llInformationCollection, llSharingPersonalInformation,
          llSystemPermission, menuBarFl, menuMoreIv, menuTitleFl, rlICPDes, scView,
          settingAppVersionLl, settingAppVersionTv, settingBatteryTv, settingCacheLl,
          settingCacheTv, settingCrashLl, settingLanguageLine, settingLanguageLl,
          settingLanguageTv, settingNotificationLl, switchNotificationSetting, tvICPDes1,
          userPolicyLl);
    }
    // getResourceName converts the stored numeric id into its package:type/entry name, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so neither the inflate nor the
    // bind signatures declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
