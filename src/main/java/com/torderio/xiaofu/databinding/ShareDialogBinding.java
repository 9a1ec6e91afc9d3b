/*
 * Binds the share_dialog layout, a FrameLayout root with a cancel label and three LinearLayout
 * rows, to public fields named for their roles. The inflate overloads produce the view tree and
 * delegate to bind. bind checks each of the four ids in turn and throws on the first that is
 * missing, so a returned binding has every field non-null.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout sessionLayout;

  /**
   * Parameter names follow the layout's ids while the fields use shorter role names. The mapping
   * is positional, so the argument order in bind must match this list.
   */
  private ShareDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView analyticalResultCnShareCancelTv,
      @NonNull LinearLayout analyticalResultCnShareCopyLl,
      @NonNull LinearLayout analyticalResultCnShareLl,
      @NonNull LinearLayout analyticalResultCnShareSessionLl) {
    this.rootView = rootView;
    this.cancelText = analyticalResultCnShareCancelTv;
    this.copyLayout = analyticalResultCnShareCopyLl;
    this.shareLayout = analyticalResultCnShareLl;
    this.sessionLayout = analyticalResultCnShareSessionLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the dialog's own view, which bind requires; attaching with
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ShareDialogBinding.bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookup order is cancel, copy, share, session; if both copy and session are missing, only
    // copy is reported.
    missingId: {
      id = R.id.analytical_result_cn_share_cancel_tv;
      TextView analyticalResultCnShareCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCnShareCancelTv == null) {
        break missingId;
      }

      id = R.id.analytical_result_cn_share_copy_ll;
      LinearLayout analyticalResultCnShareCopyLl = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCnShareCopyLl == null) {
        break missingId;
      }

      id = R.id.analytical_result_cn_share_ll;
      LinearLayout analyticalResultCnShareLl = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCnShareLl == null) {
        break missingId;
      }

      id = R.id.analytical_result_cn_share_session_ll;
      LinearLayout analyticalResultCnShareSessionLl = ViewBindings.findChildViewById(rootView, id);
      if (analyticalResultCnShareSessionLl == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ShareDialogBinding((FrameLayout) rootView, analyticalResultCnShareCancelTv,
          analyticalResultCnShareCopyLl, analyticalResultCnShareLl,
          analyticalResultCnShareSessionLl);
    }
    // The resource name makes the message identify the view by its layout id rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
