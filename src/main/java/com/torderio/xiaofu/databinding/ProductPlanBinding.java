/*
 * Binds the product plan layout, whose root must be a LinearLayout, to typed references for its
 * twenty-three required child views. These include a CurtainImageView, a RecyclerView, a platform
 * Switch and several nested layouts. The inflate overloads inflate the layout resource and hand
 * the root to bind. bind looks up each child by id in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. Once built, the binding holds only final
 * references, so the view tree is never searched again.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.hetseekbarphoto.CurtainImageView;

/**
 * Every field is non-null after construction, because the only constructor call follows
 * twenty-three successful lookups.
 */
public final class ProductPlanBinding implements ViewBinding {
  /**
   * Private, and read through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from id civView; the view there must be a CurtainImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CurtainImageView curtainView;

  /**
   * Each public field takes the constructor argument in the same position, and those arguments
   * carry the layout ids as names: ivAddProduct feeds addProductIcon, and rcyList feeds
   * recyclerList.
   */
  @NonNull
  public final ImageView addProductIcon;

  @NonNull
  public final ImageView bottomLineIcon;

  @NonNull
  public final ImageView openCloseIcon;

  @NonNull
  public final ImageView tipsArrowIcon;

  @NonNull
  public final LinearLayout productTipsLayout;

  @NonNull
  public final LinearLayout rcyContentLayout;

  /**
   * Typed ConstraintLayout, unlike its neighbouring layout fields. The llShowMore lookup in bind
   * uses the same type, so changing that widget's class in the layout means changing both places.
   */
  @NonNull
  public final ConstraintLayout showMoreLayout;

  @NonNull
  public final LinearLayout suggestContentLayout;

  @NonNull
  public final LinearLayout systemSuggestLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout addProductLayout;

  @NonNull
  public final RelativeLayout closeAndOpenLayout;

  @NonNull
  public final RelativeLayout rcyProductLayout;

  @NonNull
  public final TextView showMoreText;

  /**
   * A plain View, so a widget of any class with id showMoreViewCover matches.
   */
  @NonNull
  public final View showMoreCover;

  /**
   * The platform android.widget.Switch; the widget with id swBtnPlan must be that class or a
   * subclass.
   */
  @NonNull
  public final Switch planSwitch;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView nursingPlanText;

  @NonNull
  public final TextView productTipsText;

  @NonNull
  public final TextView reportDescText;

  @NonNull
  public final TextView systemSuggestText;

  @NonNull
  public final TextView titleText;

  /**
   * Seven parameters are TextView and four are ImageView. Swapping tvTitle and tvCopyText in the
   * call from bind would still compile but would put each view in the other's field, so the order
   * here and there must stay aligned.
   */
  private ProductPlanBinding(@NonNull LinearLayout rootView, @NonNull CurtainImageView civView,
      @NonNull ImageView ivAddProduct, @NonNull ImageView ivBottomLine,
      @NonNull ImageView ivOpenAndClose, @NonNull ImageView ivTipsArrow,
      @NonNull LinearLayout llProductTips, @NonNull LinearLayout llRcyContent,
      @NonNull ConstraintLayout llShowMore, @NonNull LinearLayout llSuggestContent,
      @NonNull LinearLayout llSystemSuggest, @NonNull RecyclerView rcyList,
      @NonNull RelativeLayout rlAddProduct, @NonNull RelativeLayout rlCloseAndOpen,
      @NonNull RelativeLayout rlRcyProduct, @NonNull TextView showMoreView,
      @NonNull View showMoreViewCover, @NonNull Switch swBtnPlan, @NonNull TextView tvCopyText,
      @NonNull TextView tvNursingPlan, @NonNull TextView tvProductTips,
      @NonNull TextView tvReportDes, @NonNull TextView tvSystemSuggest, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.curtainView = civView;
    this.addProductIcon = ivAddProduct;
    this.bottomLineIcon = ivBottomLine;
    this.openCloseIcon = ivOpenAndClose;
    this.tipsArrowIcon = ivTipsArrow;
    this.productTipsLayout = llProductTips;
    this.rcyContentLayout = llRcyContent;
    this.showMoreLayout = llShowMore;
    this.suggestContentLayout = llSuggestContent;
    this.systemSuggestLayout = llSystemSuggest;
    this.recyclerList = rcyList;
    this.addProductLayout = rlAddProduct;
    this.closeAndOpenLayout = rlCloseAndOpen;
    this.rcyProductLayout = rlRcyProduct;
    this.showMoreText = showMoreView;
    this.showMoreCover = showMoreViewCover;
    this.planSwitch = swBtnPlan;
    this.copyText = tvCopyText;
    this.nursingPlanText = tvNursingPlan;
    this.productTipsText = tvProductTips;
    this.reportDescText = tvReportDes;
    this.systemSuggestText = tvSystemSuggest;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Uses a null parent, so the root's layout_ attributes are not applied as LayoutParams.
   */
  @NonNull
  public static ProductPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply LayoutParams while the
    // next lines decide whether to add the view.
    View root = inflater.inflate(AppResources.LayoutRes.productPlan, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPlanBinding bind(@NonNull View rootView) {
    // Held outside the labeled block so the failure path can still read which id was being looked
    // up.
    int id;
    // A null result breaks out of this block and skips the constructor call. With twenty-three
    // lookups, only the first absent id is reported. A view found under the right id but with a
    // different class fails with ClassCastException at its assignment, not through this path.
    missingId: {
      id = AppResources.IdRes.civView;
      CurtainImageView civView = ViewBindings.findChildViewById(rootView, id);
      if (civView == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivAddProduct;
      ImageView ivAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProduct == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivBottomLine;
      ImageView ivBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivOpenAndClose;
      ImageView ivOpenAndClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAndClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivTipsArrow;
      ImageView ivTipsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.llProductTips;
      LinearLayout llProductTips = ViewBindings.findChildViewById(rootView, id);
      if (llProductTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.llRcyContent;
      LinearLayout llRcyContent = ViewBindings.findChildViewById(rootView, id);
      if (llRcyContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.llShowMore;
      ConstraintLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore == null) {
        break missingId;
      }

      id = AppResources.IdRes.llSuggestContent;
      LinearLayout llSuggestContent = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.llSystemSuggest;
      LinearLayout llSystemSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSystemSuggest == null) {
        break missingId;
      }

      id = AppResources.IdRes.rcyList;
      RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
      if (rcyList == null) {
        break missingId;
      }

      id = AppResources.IdRes.rlAddProduct;
      RelativeLayout rlAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlAddProduct == null) {
        break missingId;
      }

      id = AppResources.IdRes.rlCloseAndOpen;
      RelativeLayout rlCloseAndOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseAndOpen == null) {
        break missingId;
      }

      id = AppResources.IdRes.rlRcyProduct;
      RelativeLayout rlRcyProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlRcyProduct == null) {
        break missingId;
      }

      id = AppResources.IdRes.showMoreView;
      TextView showMoreView = ViewBindings.findChildViewById(rootView, id);
      if (showMoreView == null) {
        break missingId;
      }

      id = AppResources.IdRes.showMoreViewCover;
      View showMoreViewCover = ViewBindings.findChildViewById(rootView, id);
      if (showMoreViewCover == null) {
        break missingId;
      }

      id = AppResources.IdRes.swBtnPlan;
      Switch swBtnPlan = ViewBindings.findChildViewById(rootView, id);
      if (swBtnPlan == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvCopyText;
      TextView tvCopyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvNursingPlan;
      TextView tvNursingPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNursingPlan == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvProductTips;
      TextView tvProductTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvReportDes;
      TextView tvReportDes = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvSystemSuggest;
      TextView tvSystemSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemSuggest == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; it runs only after all twenty-three
      // children were found.
      return new ProductPlanBinding((LinearLayout) rootView, civView, ivAddProduct, ivBottomLine,
          ivOpenAndClose, ivTipsArrow, llProductTips, llRcyContent, llShowMore, llSuggestContent,
          llSystemSuggest, rcyList, rlAddProduct, rlCloseAndOpen, rlRcyProduct, showMoreView,
          showMoreViewCover, swBtnPlan, tvCopyText, tvNursingPlan, tvProductTips, tvReportDes,
          tvSystemSuggest, tvTitle);
    }
    // Reached only through a break; getResourceName gives the readable name of the failing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
