/*
 * Declares the data-binding class for the analytical_distinguish_blue_sea layout. It exposes its
 * image, layout, rating and text views as final fields and holds one bindable
 * AnalyticalDistinguishBlueSea variable. The class is abstract, so a subclass must implement
 * setBlueSea. The library's inflateInternal and bind create that concrete instance for the layout
 * ID. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * route through the deprecated overloads that take a component explicitly.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.AnalyticalDistinguishBlueSea;

public abstract class AnalyticalDistinguishBlueSeaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blueLevelImage;

  @NonNull
  public final ImageView blueProductImage;

  @NonNull
  public final LinearLayout blueLevelLayout;

  @NonNull
  public final LinearLayout blueTagLayout;

  /**
   * The ID is ll_show_more, but the view is a ConstraintLayout, so code must not treat it as a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout showMoreLayout;

  @NonNull
  public final RatingBar productSuggestRating;

  @NonNull
  public final TextView showMoreText;

  /**
   * Typed as a plain View because only its visibility or background can be used. It has no text,
   * unlike showMoreText.
   */
  @NonNull
  public final View showMoreCover;

  @NonNull
  public final TextView blueLevel1Text;

  @NonNull
  public final TextView blueLevel2Text;

  @NonNull
  public final TextView blueLevel3Text;

  @NonNull
  public final TextView blueLevel4Text;

  @NonNull
  public final TextView blueLevel5Text;

  @NonNull
  public final TextView blueProductTitleText;

  @NonNull
  public final TextView blueSuggestText;

  @NonNull
  public final TextView blueTypeText;

  @NonNull
  public final TextView tag1Text;

  @NonNull
  public final TextView tag2Text;

  /**
   * The variable the layout's expressions read. It stays null until setBlueSea is called, and
   * getBlueSea returns it unchanged.
   */
  @Bindable
  protected AnalyticalDistinguishBlueSea blueSea;

  /**
   * The views arrive already resolved by the data-binding library. _localFieldCount is passed on
   * to ViewDataBinding, which sizes its observable-field tracking with it.
   */
  protected AnalyticalDistinguishBlueSeaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBlueLevel, ImageView imgBlueProduct,
      LinearLayout llBlueLevel, LinearLayout llBlueTag, ConstraintLayout llShowMore,
      RatingBar rbBlueProductSuggest, TextView showMoreView, View showMoreViewCover,
      TextView tvBlueLevel1, TextView tvBlueLevel2, TextView tvBlueLevel3, TextView tvBlueLevel4,
      TextView tvBlueLevel5, TextView tvBlueProductTitle, TextView tvBlueSuggest,
      TextView tvBlueType, TextView tvTag1, TextView tvTag2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueLevelImage = imgBlueLevel;
    this.blueProductImage = imgBlueProduct;
    this.blueLevelLayout = llBlueLevel;
    this.blueTagLayout = llBlueTag;
    this.showMoreLayout = llShowMore;
    this.productSuggestRating = rbBlueProductSuggest;
    this.showMoreText = showMoreView;
    this.showMoreCover = showMoreViewCover;
    this.blueLevel1Text = tvBlueLevel1;
    this.blueLevel2Text = tvBlueLevel2;
    this.blueLevel3Text = tvBlueLevel3;
    this.blueLevel4Text = tvBlueLevel4;
    this.blueLevel5Text = tvBlueLevel5;
    this.blueProductTitleText = tvBlueProductTitle;
    this.blueSuggestText = tvBlueSuggest;
    this.blueTypeText = tvBlueType;
    this.tag1Text = tvTag1;
    this.tag2Text = tvTag2;
  }

  @Nullable
  public AnalyticalDistinguishBlueSea getBlueSea() {
    return blueSea;
  }

  /**
   * The concrete subclass decides how a new value is stored and when the layout is re-bound.
   * Passing null is allowed by the annotation.
   */
  public abstract void setBlueSea(@Nullable AnalyticalDistinguishBlueSea blueSea);

  @NonNull
  public static AnalyticalDistinguishBlueSeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnalyticalDistinguishBlueSeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned detached, and its XML
    // layout_ attributes have no parent to apply to.
    return inflate(inflater, (ViewGroup) null, false, component);
  }

  @NonNull
  public static AnalyticalDistinguishBlueSeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnalyticalDistinguishBlueSeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding
    // registered for this layout ID. When attachToRoot is true, the view is added to root.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.analytical_distinguish_blue_sea, root, attachToRoot,
        component);
  }

  @NonNull
  public static AnalyticalDistinguishBlueSeaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnalyticalDistinguishBlueSeaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout ID. The cast assumes the view was
    // inflated from analytical_distinguish_blue_sea.
    return (AnalyticalDistinguishBlueSeaBinding) ViewDataBinding.bind(component, view, AppResources.LayoutRes.analytical_distinguish_blue_sea);
  }
}
