/*
 * Binds the poster-share dialog layout to typed references: inflate builds the tree from
 * AppResources.LayoutRes.posterShareDialog and passes its root to bind. bind looks up twenty
 * required children by id in a fixed order and keeps them with the RelativeLayout root in final
 * fields. The first id that cannot be found ends the lookup and is reported by resource name in a
 * NullPointerException, so no partly filled binding is ever created. Callers read the public
 * fields directly and use getRoot for the top view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.CustomRoundAngleImageView;

public final class PosterShareDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to RelativeLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button savePicButton;

  @NonNull
  public final Button sharePicButton;

  @NonNull
  public final ImageView closeDialogIcon;

  @NonNull
  public final ImageView reWaredPicImage;

  /**
   * Typed as CustomRoundAngleImageView rather than plain ImageView, so the layout element with
   * this id must be that class or a subclass.
   */
  @NonNull
  public final CustomRoundAngleImageView selectPicImage;

  @NonNull
  public final ImageView shareQRCodeImage;

  @NonNull
  public final ImageView systemPicImage;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout posterTypeOneLayout;

  @NonNull
  public final RelativeLayout bottomViewLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout posterTypeTwoLayout;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView discountInfoText;

  @NonNull
  public final TextView posterDescText;

  /**
   * sharedDesText and sharedDescText come from two different ids and refer to two separate views.
   */
  @NonNull
  public final TextView sharedDesText;

  @NonNull
  public final TextView sharedDescText;

  @NonNull
  public final TextView sharedDescTwoText;

  @NonNull
  public final TextView sharedTitleText;

  @NonNull
  public final TextView sharedTitleTwoText;

  /**
   * Private: instances come only from bind, after every argument has been found non-null; the
   * values are stored as given.
   */
  private PosterShareDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSavePic,
      @NonNull Button btnSharePic, @NonNull ImageView ivCloseDlg, @NonNull ImageView ivReWaredPic,
      @NonNull CustomRoundAngleImageView ivSelectPic, @NonNull ImageView ivShareQRCode,
      @NonNull ImageView ivSystemPic, @NonNull LinearLayout llDescription,
      @NonNull LinearLayout llPosterTypeOne, @NonNull RelativeLayout rlBottomView,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlPosterTypeTwo,
      @NonNull TextView tvCopyText, @NonNull TextView tvDiscountInfo,
      @NonNull TextView tvPosterDesc, @NonNull TextView tvSharedDes,
      @NonNull TextView tvSharedDesc, @NonNull TextView tvSharedDescTwo,
      @NonNull TextView tvSharedTitle, @NonNull TextView tvSharedTitleTwo) {
    rootLayout = rootView;
    savePicButton = btnSavePic;
    sharePicButton = btnSharePic;
    closeDialogIcon = ivCloseDlg;
    reWaredPicImage = ivReWaredPic;
    selectPicImage = ivSelectPic;
    shareQRCodeImage = ivShareQRCode;
    systemPicImage = ivSystemPic;
    descriptionLayout = llDescription;
    posterTypeOneLayout = llPosterTypeOne;
    bottomViewLayout = rlBottomView;
    contentLayout = rlContent;
    posterTypeTwoLayout = rlPosterTypeTwo;
    copyText = tvCopyText;
    discountInfoText = tvDiscountInfo;
    posterDescText = tvPosterDesc;
    sharedDesText = tvSharedDes;
    sharedDescText = tvSharedDesc;
    sharedDescTwoText = tvSharedDescTwo;
    sharedTitleText = tvSharedTitle;
    sharedTitleTwoText = tvSharedTitleTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PosterShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params declared on the root are not
    // resolved against any parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and the inflater then returns the inflated root rather than the parent, which is the view
    // bind needs. The root is added by hand afterwards when requested, and parent must be non-null
    // in that case.
    View root = inflater.inflate(AppResources.LayoutRes.posterShareDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterShareDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Every lookup breaks out of this labelled block on null, so reaching the code after the block
    // means an id was missing and that id is reported.
    missingId: {
      id = AppResources.IdRes.savePicButton;
      // findChildViewById searches the descendants of rootView; the result is cast to the declared
      // type on assignment, so a view with the right id but a different class throws
      // ClassCastException here instead of yielding null.
      Button savePicButton = ViewBindings.findChildViewById(rootView, id);
      if (savePicButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.sharePicButton;
      Button sharePicButton = ViewBindings.findChildViewById(rootView, id);
      if (sharePicButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.closeDialogIcon;
      ImageView closeDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.reWaredPicImage;
      ImageView reWaredPicImage = ViewBindings.findChildViewById(rootView, id);
      if (reWaredPicImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.selectPicImage;
      CustomRoundAngleImageView selectPicImage = ViewBindings.findChildViewById(rootView, id);
      if (selectPicImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.shareQRCodeImage;
      ImageView shareQRCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (shareQRCodeImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.systemPicImage;
      ImageView systemPicImage = ViewBindings.findChildViewById(rootView, id);
      if (systemPicImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.posterTypeOneLayout;
      LinearLayout posterTypeOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterTypeOneLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.bottomViewLayout;
      RelativeLayout bottomViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.posterTypeTwoLayout;
      RelativeLayout posterTypeTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterTypeTwoLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.copyText;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = AppResources.IdRes.discountInfoText;
      TextView discountInfoText = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoText == null) {
        break missingId;
      }

      id = AppResources.IdRes.posterDescText;
      TextView posterDescText = ViewBindings.findChildViewById(rootView, id);
      if (posterDescText == null) {
        break missingId;
      }

      id = AppResources.IdRes.sharedDesText;
      TextView sharedDesText = ViewBindings.findChildViewById(rootView, id);
      if (sharedDesText == null) {
        break missingId;
      }

      id = AppResources.IdRes.sharedDescText;
      TextView sharedDescText = ViewBindings.findChildViewById(rootView, id);
      if (sharedDescText == null) {
        break missingId;
      }

      id = AppResources.IdRes.sharedDescTwoText;
      TextView sharedDescTwoText = ViewBindings.findChildViewById(rootView, id);
      if (sharedDescTwoText == null) {
        break missingId;
      }

      id = AppResources.IdRes.sharedTitleText;
      TextView sharedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sharedTitleText == null) {
        break missingId;
      }

      id = AppResources.IdRes.sharedTitleTwoText;
      TextView sharedTitleTwoText = ViewBindings.findChildViewById(rootView, id);
      if (sharedTitleTwoText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the argument order must match the
      // constructor's parameter order, because several neighbours share a type and a swap would
      // still compile.
      return new PosterShareDialogBinding((RelativeLayout) rootView, savePicButton, sharePicButton,
          closeDialogIcon, reWaredPicImage, selectPicImage, shareQRCodeImage, systemPicImage,
          descriptionLayout, posterTypeOneLayout, bottomViewLayout, contentLayout,
          posterTypeTwoLayout, copyText, discountInfoText, posterDescText, sharedDesText,
          sharedDescText, sharedDescTwoText, sharedTitleText, sharedTitleTwoText);
    }
    // Example: if both copyText and sharedTitleText are absent, the lookups stop at copyText,
    // which comes first, so only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
