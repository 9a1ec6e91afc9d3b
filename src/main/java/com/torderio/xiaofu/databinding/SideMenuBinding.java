/*
 * Binds the side menu layout to public fields: seven LinearLayouts, five text views, a
 * RoundedImageView, three buttons and a plain View. inflate builds the tree and passes its root to
 * bind. bind takes llSideBg directly from the root, then looks up the sixteen other children by ID
 * in a fixed order. It returns a complete binding only if all are found; otherwise it throws with
 * the first missing name.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.AppResources;

public final class SideMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it from the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout llSideBg;

  @NonNull
  public final LinearLayout mainSideClearCacheLl;

  @NonNull
  public final LinearLayout mainSideFeedbackLl;

  @NonNull
  public final TextView mainSideQuitTv;

  @NonNull
  public final LinearLayout mainSideSettingLl;

  @NonNull
  public final LinearLayout mainSideSkinTestLl;

  @NonNull
  public final LinearLayout mainSideTestRecordsLl;

  @NonNull
  public final LinearLayout mainSideTrainingGuidanceLl;

  @NonNull
  public final RoundedImageView mainSideUserHeadIv;

  @NonNull
  public final TextView mainSideUserNameTv;

  @NonNull
  public final TextView mainSideUserNumTv;

  @NonNull
  public final TextView mainSideUserPositionTv;

  @NonNull
  public final TextView settingCacheTv;

  /**
   * The buttons are only exposed here; nothing in this class sets listeners on them.
   */
  @NonNull
  public final Button triggerANRExceptionButton;

  @NonNull
  public final Button triggerNullPointerExceptionButton;

  @NonNull
  public final Button triggerOutOfMemoryExceptionButton;

  /**
   * Typed only as View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vRecordNum;

  /**
   * Eighteen parameters, many of the same type. Their order must match the constructor call in
   * bind exactly, because swapping two LinearLayouts or TextViews would still compile.
   */
  private SideMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSideBg,
      @NonNull LinearLayout mainSideClearCacheLl, @NonNull LinearLayout mainSideFeedbackLl,
      @NonNull TextView mainSideQuitTv, @NonNull LinearLayout mainSideSettingLl,
      @NonNull LinearLayout mainSideSkinTestLl, @NonNull LinearLayout mainSideTestRecordsLl,
      @NonNull LinearLayout mainSideTrainingGuidanceLl,
      @NonNull RoundedImageView mainSideUserHeadIv, @NonNull TextView mainSideUserNameTv,
      @NonNull TextView mainSideUserNumTv, @NonNull TextView mainSideUserPositionTv,
      @NonNull TextView settingCacheTv, @NonNull Button triggerANRExceptionButton,
      @NonNull Button triggerNullPointerExceptionButton,
      @NonNull Button triggerOutOfMemoryExceptionButton, @NonNull View vRecordNum) {
    // Each field takes its same-named parameter; the binding holds references to the views and
    // copies no view state.
    this.rootView = rootView;
    this.llSideBg = llSideBg;
    this.mainSideClearCacheLl = mainSideClearCacheLl;
    this.mainSideFeedbackLl = mainSideFeedbackLl;
    this.mainSideQuitTv = mainSideQuitTv;
    this.mainSideSettingLl = mainSideSettingLl;
    this.mainSideSkinTestLl = mainSideSkinTestLl;
    this.mainSideTestRecordsLl = mainSideTestRecordsLl;
    this.mainSideTrainingGuidanceLl = mainSideTrainingGuidanceLl;
    this.mainSideUserHeadIv = mainSideUserHeadIv;
    this.mainSideUserNameTv = mainSideUserNameTv;
    this.mainSideUserNumTv = mainSideUserNumTv;
    this.mainSideUserPositionTv = mainSideUserPositionTv;
    this.settingCacheTv = settingCacheTv;
    this.triggerANRExceptionButton = triggerANRExceptionButton;
    this.triggerNullPointerExceptionButton = triggerNullPointerExceptionButton;
    this.triggerOutOfMemoryExceptionButton = triggerOutOfMemoryExceptionButton;
    this.vRecordNum = vRecordNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching here keeps one path into bind, whether or not
    // the caller asks to attach.
    View root = inflater.inflate(AppResources.LayoutRes.side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the side background
      LinearLayout llSideBg = (LinearLayout) rootView;

      // From here on, id is overwritten before each lookup so that after a break it names the
      // absent view. Example: if the feedback entry is missing, the clear cache entry was found
      // and no later ID is checked.
      id = AppResources.IdRes.main_side_clear_cache_ll;
      LinearLayout mainSideClearCacheLl = ViewBindings.findChildViewById(rootView, id);
      if (mainSideClearCacheLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.main_side_feedback_ll;
      LinearLayout mainSideFeedbackLl = ViewBindings.findChildViewById(rootView, id);
      if (mainSideFeedbackLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.main_side_quit_tv;
      TextView mainSideQuitTv = ViewBindings.findChildViewById(rootView, id);
      if (mainSideQuitTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.main_side_setting_ll;
      LinearLayout mainSideSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (mainSideSettingLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.main_side_skin_test_ll;
      LinearLayout mainSideSkinTestLl = ViewBindings.findChildViewById(rootView, id);
      if (mainSideSkinTestLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.main_side_test_records_ll;
      LinearLayout mainSideTestRecordsLl = ViewBindings.findChildViewById(rootView, id);
      if (mainSideTestRecordsLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.main_side_training_guidance_ll;
      LinearLayout mainSideTrainingGuidanceLl = ViewBindings.findChildViewById(rootView, id);
      if (mainSideTrainingGuidanceLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.main_side_user_head_iv;
      RoundedImageView mainSideUserHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (mainSideUserHeadIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.main_side_user_name_tv;
      TextView mainSideUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mainSideUserNameTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.main_side_user_num_tv;
      TextView mainSideUserNumTv = ViewBindings.findChildViewById(rootView, id);
      if (mainSideUserNumTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.main_side_user_position_tv;
      TextView mainSideUserPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (mainSideUserPositionTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.setting_cache_tv;
      TextView settingCacheTv = ViewBindings.findChildViewById(rootView, id);
      if (settingCacheTv == null) {
        break missingId;
      }

      // The three trigger buttons are required like every other child; a layout without them
      // cannot be bound by this class.
      id = AppResources.IdRes.trigger_anr_exception_button;
      Button triggerANRExceptionButton = ViewBindings.findChildViewById(rootView, id);
      if (triggerANRExceptionButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.trigger_null_pointer_exception_button;
      Button triggerNullPointerExceptionButton = ViewBindings.findChildViewById(rootView, id);
      if (triggerNullPointerExceptionButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.trigger_out_of_memory_exception_button;
      Button triggerOutOfMemoryExceptionButton = ViewBindings.findChildViewById(rootView, id);
      if (triggerOutOfMemoryExceptionButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_record_num;
      // Last lookup; reaching the return below means all sixteen lookups succeeded.
      View vRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (vRecordNum == null) {
        break missingId;
      }

      return new SideMenuBinding((LinearLayout) rootView, llSideBg, mainSideClearCacheLl,
          mainSideFeedbackLl, mainSideQuitTv, mainSideSettingLl, mainSideSkinTestLl,
          mainSideTestRecordsLl, mainSideTrainingGuidanceLl, mainSideUserHeadIv, mainSideUserNameTv,
          mainSideUserNumTv, mainSideUserPositionTv, settingCacheTv, triggerANRExceptionButton,
          triggerNullPointerExceptionButton, triggerOutOfMemoryExceptionButton, vRecordNum);
    }
    // Resolves the int ID to its qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
