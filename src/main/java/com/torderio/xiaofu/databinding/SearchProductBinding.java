/*
 * Binds the product search layout, whose root must be a LinearLayout, to its search EditText,
 * clear icon and results RecyclerView. The inflate overloads pass the inflated root to bind. bind
 * checks the three ids in order and builds the binding only when all are present; otherwise it
 * throws, naming the first id it could not find.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class SearchProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The fields take the constructor arguments in position order: etSearchContent feeds
   * searchEditText, ivClearStringSearchProduct feeds clearIcon and rvSearchProductSearchActivity
   * feeds searchRecycler.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RecyclerView searchRecycler;

  private SearchProductBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchContent,
      @NonNull ImageView ivClearStringSearchProduct,
      @NonNull RecyclerView rvSearchProductSearchActivity) {
    this.root = rootView;
    this.searchEditText = etSearchContent;
    this.clearIcon = ivClearStringSearchProduct;
    this.searchRecycler = rvSearchProductSearchActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.searchProduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProductBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out and leaves id set to that view's id. For example, if the clear
    // icon is absent, the message names ivClearStringSearchProduct, and the RecyclerView is never
    // searched.
    missingId: {
      id = AppResources.IdRes.etSearchContent;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivClearStringSearchProduct;
      ImageView ivClearStringSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivClearStringSearchProduct == null) {
        break missingId;
      }

      id = AppResources.IdRes.rvSearchProductSearchActivity;
      RecyclerView rvSearchProductSearchActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchProductSearchActivity == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new SearchProductBinding((LinearLayout) rootView, etSearchContent,
          ivClearStringSearchProduct, rvSearchProductSearchActivity);
    }
    // Reached only after a break; the resource name makes the missing view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
