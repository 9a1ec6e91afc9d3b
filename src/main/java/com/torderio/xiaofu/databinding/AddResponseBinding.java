/*
 * Holds typed references to the views of the add_response layout: a text field, a close icon, a
 * list and two text labels under a LinearLayout root. Callers get an instance either by inflating
 * the layout through one of the inflate overloads or by handing an already inflated view to bind.
 * Both paths end in bind, which looks up every required child and fails fast if one is absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class AddResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText responseContent;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView responseList;

  @NonNull
  public final TextView contentSizeText;

  @NonNull
  public final TextView submitText;

  private AddResponseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddResponseContent, @NonNull ImageView ivAddResponseClose,
      @NonNull RecyclerView rvAddResponse, @NonNull TextView tvAddResponseContentSize,
      @NonNull TextView tvAddResponseSubmit) {
    this.rootView = rootView;
    this.responseContent = etAddResponseContent;
    this.closeButton = ivAddResponseClose;
    this.responseList = rvAddResponse;
    this.contentSizeText = tvAddResponseContentSize;
    this.submitText = tvAddResponseSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters, and it
    // returns the inflated view itself rather than the parent, which is what bind needs. The view
    // is then attached by hand, so passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.add_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AddResponseBinding.bind(root);
  }

  @NonNull
  public static AddResponseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each missing view breaks out of this labeled block while id still holds the id that failed,
    // so the code after the block can name it. Reaching the return means all five views were
    // found.
    missingId: {
      id = R.id.et_add_response_content;
      EditText etAddResponseContent = ViewBindings.findChildViewById(rootView, id);
      if (etAddResponseContent == null) {
        break missingId;
      }

      id = R.id.iv_add_response_close;
      ImageView ivAddResponseClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddResponseClose == null) {
        break missingId;
      }

      id = R.id.rv_add_response;
      RecyclerView rvAddResponse = ViewBindings.findChildViewById(rootView, id);
      if (rvAddResponse == null) {
        break missingId;
      }

      id = R.id.tv_add_response_content_size;
      TextView tvAddResponseContentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAddResponseContentSize == null) {
        break missingId;
      }

      id = R.id.tv_add_response_submit;
      TextView tvAddResponseSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddResponseSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new AddResponseBinding((LinearLayout) rootView, etAddResponseContent,
          ivAddResponseClose, rvAddResponse, tvAddResponseContentSize, tvAddResponseSubmit);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
