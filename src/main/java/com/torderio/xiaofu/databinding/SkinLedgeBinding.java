/*
 * Wraps the skin_ledge layout, exposing a ViewPager, an agreement Button, two LinearLayouts and
 * three TextViews as public fields named after their ids. Either inflate overload inflates the
 * layout and passes its root to bind, which finds the seven children by id in a fixed order and
 * only then builds the binding. A missing child ends in a NullPointerException naming the first
 * absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.torderio.xiaofu.AppResources;

public final class SkinLedgeBinding implements ViewBinding {
  /**
   * Root LinearLayout; bind casts the passed view to this type and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgreeAgreement;

  @NonNull
  public final LinearLayout llNoShowDialog;

  @NonNull
  public final LinearLayout llTurnPage;

  @NonNull
  public final TextView tvNextPage;

  @NonNull
  public final TextView tvPreviousPage;

  @NonNull
  public final TextView tvSkipThis;

  /**
   * Reference to the view at vp_skin_ledge; this class sets no adapter or listener on it.
   */
  @NonNull
  public final ViewPager vpSkinLedge;

  /**
   * Private so instances come only from bind, which has already checked that each argument exists.
   */
  private SkinLedgeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgreeAgreement,
      @NonNull LinearLayout llNoShowDialog, @NonNull LinearLayout llTurnPage,
      @NonNull TextView tvNextPage, @NonNull TextView tvPreviousPage, @NonNull TextView tvSkipThis,
      @NonNull ViewPager vpSkinLedge) {
    this.rootView = rootView;
    this.btnAgreeAgreement = btnAgreeAgreement;
    this.llNoShowDialog = llNoShowDialog;
    this.llTurnPage = llTurnPage;
    this.tvNextPage = tvNextPage;
    this.tvPreviousPage = tvPreviousPage;
    this.tvSkipThis = tvSkipThis;
    this.vpSkinLedge = vpSkinLedge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is inflated without container layout params and stays detached until
   * the caller adds getRoot().
   */
  @NonNull
  public static SkinLedgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinLedgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; passing parent still lets it supply
    // layout params.
    View root = inflater.inflate(AppResources.LayoutRes.skin_ledge, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinLedgeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break it names the missing view.
    int id;
    missingId: {
      id = AppResources.IdRes.btn_agree_agreement;
      Button btnAgreeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeAgreement == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_no_show_dialog;
      LinearLayout llNoShowDialog = ViewBindings.findChildViewById(rootView, id);
      if (llNoShowDialog == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_turn_page;
      LinearLayout llTurnPage = ViewBindings.findChildViewById(rootView, id);
      if (llTurnPage == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_next_page;
      TextView tvNextPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPage == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_previous_page;
      TextView tvPreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPage == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_skip_this;
      TextView tvSkipThis = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipThis == null) {
        break missingId;
      }

      id = AppResources.IdRes.vp_skin_ledge;
      // Last lookup; if only this one fails, the six earlier views were found and the error names
      // vp_skin_ledge.
      ViewPager vpSkinLedge = ViewBindings.findChildViewById(rootView, id);
      if (vpSkinLedge == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SkinLedgeBinding((LinearLayout) rootView, btnAgreeAgreement, llNoShowDialog,
          llTurnPage, tvNextPage, tvPreviousPage, tvSkipThis, vpSkinLedge);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
