/*
 * Inflates or wraps the test_finish_fragment layout, a FrameLayout holding a LinearLayout, a
 * RecyclerView and a SwipeRefreshLayout, and exposes them as final fields. Both inflate overloads
 * end in bind, which finds the three views in turn and throws, naming the first one that is
 * absent. getRoot returns the FrameLayout.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class TestFinishFragmentBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNoRecords;

  @NonNull
  public final RecyclerView rvTestFinishFragment;

  @NonNull
  public final SwipeRefreshLayout srlTestFinishFragment;

  private TestFinishFragmentBinding2(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNoRecords, @NonNull RecyclerView rvTestFinishFragment,
      @NonNull SwipeRefreshLayout srlTestFinishFragment) {
    this.rootView = rootView;
    this.llNoRecords = llNoRecords;
    this.rvTestFinishFragment = rvTestFinishFragment;
    this.srlTestFinishFragment = srlTestFinishFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestFinishFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment, so the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestFinishFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. addView does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.test_finish_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestFinishFragmentBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If both the RecyclerView and the
      // SwipeRefreshLayout are missing, the message names rv_test_finish_fragment.
      id = R.id.ll_no_records;
      LinearLayout llNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecords == null) {
        break missingId;
      }

      id = R.id.rv_test_finish_fragment;
      RecyclerView rvTestFinishFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvTestFinishFragment == null) {
        break missingId;
      }

      id = R.id.srl_test_finish_fragment;
      SwipeRefreshLayout srlTestFinishFragment = ViewBindings.findChildViewById(rootView, id);
      if (srlTestFinishFragment == null) {
        break missingId;
      }

      // Runs only after all three finds succeed. The FrameLayout cast checks the root type.
      return new TestFinishFragmentBinding2((FrameLayout) rootView, llNoRecords,
          rvTestFinishFragment, srlTestFinishFragment);
    }
    // Reached only by a break. It converts the last assigned id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
