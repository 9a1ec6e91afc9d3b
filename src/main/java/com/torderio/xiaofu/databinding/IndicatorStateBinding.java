/*
 * Binds the indicator state layout: a FrameLayout root holding a LinearLayout container and a
 * SeekBar. inflate creates the layout from AppResources.LayoutRes.indicatorState and bind looks up
 * both children, returning a binding only when both exist and throwing a NullPointerException that
 * names the missing id otherwise.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class IndicatorStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout topStringContainer;

  @NonNull
  public final SeekBar indicatorSeekBar;

  private IndicatorStateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llTopStringContainerIndicatorState,
      @NonNull SeekBar seekBarIndicatorState) {
    this.rootView = rootView;
    this.topStringContainer = llTopStringContainerIndicatorState;
    this.indicatorSeekBar = seekBarIndicatorState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; a true attachToParent with a null
    // parent fails on addView.
    View root = inflater.inflate(AppResources.LayoutRes.indicatorState, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorStateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The container is looked up before the SeekBar, so if both are missing the exception names
    // llTopStringContainerIndicatorState.
    missingId: {
      id = AppResources.IdRes.llTopStringContainerIndicatorState;
      LinearLayout topStringContainer = ViewBindings.findChildViewById(rootView, id);
      if (topStringContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.seekBarIndicatorState;
      SeekBar indicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new IndicatorStateBinding((FrameLayout) rootView, topStringContainer,
          indicatorSeekBar);
    }
    // Turns the missing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
