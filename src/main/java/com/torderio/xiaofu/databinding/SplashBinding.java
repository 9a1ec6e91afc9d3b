/*
 * Binds the splash layout, a FrameLayout root that holds one FullScreenVideoView. The static
 * inflate overloads create the tree and pass it to bind. bind either wraps the found view or
 * throws naming its id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.FullScreenVideoView;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Filled from R.id.splash_fsvv.
   */
  @NonNull
  public final FullScreenVideoView splashVideo;

  private SplashBinding(@NonNull FrameLayout rootView, @NonNull FullScreenVideoView splashFsvv) {
    this.root = rootView;
    this.splashVideo = splashFsvv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent supply only layout params; addView below requires a non-null
    // parent when attaching.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold splash_fsvv when the break is taken.
    int id;
    missingId: {
      id = R.id.splash_fsvv;
      FullScreenVideoView splashFsvv = ViewBindings.findChildViewById(rootView, id);
      if (splashFsvv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new SplashBinding((FrameLayout) rootView, splashFsvv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
