/*
 * Binds the skin_ledge_2 layout, whose root is a LinearLayout, to final fields for its seven
 * required children: a ViewPager, three text views, a button and two LinearLayouts. inflate
 * forwards to inflateAttached, which inflates the view and optionally adds it to a parent before
 * bind resolves each ID and builds the object through the private constructor. bind either returns
 * a binding with every field set or throws, naming the first absent ID.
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

public final class SkinLedgeBinding2 implements ViewBinding {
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
   * Only the pager reference is held here; this class sets no adapter or pages on it.
   */
  @NonNull
  public final ViewPager vpSkinLedge;

  private SkinLedgeBinding2(@NonNull LinearLayout rootView, @NonNull Button btnAgreeAgreement,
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

  @NonNull
  public static SkinLedgeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static SkinLedgeBinding2 inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot is false so the returned view is the
    // layout root that bind casts to LinearLayout, and a true attachToParent needs a non-null
    // parent.
    View view = inflater.inflate(AppResources.LayoutRes.skin_ledge_2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static SkinLedgeBinding2 bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups follow field-name order, so with tv_next_page and vp_skin_ledge both absent, the
    // error names tv_next_page, the one checked first.
    missingId: {
      id = AppResources.IdRes.btn_agree_agreement;
      Button btnAgreeAgreement = ViewBindings.<Button>findChildViewById(rootView, id);
      if (btnAgreeAgreement == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_no_show_dialog;
      LinearLayout llNoShowDialog = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (llNoShowDialog == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_turn_page;
      LinearLayout llTurnPage = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (llTurnPage == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_next_page;
      TextView tvNextPage = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (tvNextPage == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_previous_page;
      TextView tvPreviousPage = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (tvPreviousPage == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_skip_this;
      TextView tvSkipThis = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (tvSkipThis == null) {
        break missingId;
      }

      id = AppResources.IdRes.vp_skin_ledge;
      ViewPager vpSkinLedge = ViewBindings.<ViewPager>findChildViewById(rootView, id);
      if (vpSkinLedge == null) {
        break missingId;
      }

      // The root cast is the last check: if the inflated or supplied root is not a LinearLayout,
      // this fails with ClassCastException even though every child was found.
      return new SkinLedgeBinding2((LinearLayout) rootView, btnAgreeAgreement, llNoShowDialog,
          llTurnPage, tvNextPage, tvPreviousPage, tvSkipThis, vpSkinLedge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
