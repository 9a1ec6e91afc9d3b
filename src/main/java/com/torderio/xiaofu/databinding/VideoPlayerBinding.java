/*
 * Wraps the video_player layout, a LinearLayout root with one VMOVideoPlayer, in a typed binding.
 * inflate builds the tree and passes it to bind. Bind either finds the player by id and returns
 * the binding, or throws a NullPointerException naming that id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.videoplayerlibrary.video.VMOVideoPlayer;
import com.torderio.xiaofu.AppResources;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VMOVideoPlayer videoPlayer;

  private VideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull VMOVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params, and attaching is left to the
    // addView below.
    View root = inflater.inflate(AppResources.LayoutRes.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // This looks up IdRes.videoPlayer, not the IdRes.video_player name that
      // AnalyticalResultBinding uses for its player. A change to either name must therefore be
      // matched in its own layout.
      id = AppResources.IdRes.videoPlayer;
      VMOVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; a different root class makes bind throw
      // ClassCastException.
      return new VideoPlayerBinding((LinearLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
