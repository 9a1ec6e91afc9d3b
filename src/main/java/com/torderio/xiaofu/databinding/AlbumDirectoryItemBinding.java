/*
 * Connects the album_directory_item layout to typed fields for its four child views. inflate and
 * inflateAndAttach build the view tree and pass it to bind. bind looks up each child by ID and
 * either builds the binding or throws, naming the first ID it could not find. getRoot returns the
 * LinearLayout that holds the other views.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.AppResources;

public final class AlbumDirectoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumDirectoryLl;

  @NonNull
  public final TextView albumDirectoryName;

  @NonNull
  public final TextView albumDirectoryNum;

  /**
   * Found under ID album_directory_riv. The field is typed as the rounded image view from the
   * makeramen library.
   */
  @NonNull
  public final RoundedImageView albumDirectoryImage;

  private AlbumDirectoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumDirectoryLl, @NonNull TextView albumDirectoryNameTv,
      @NonNull TextView albumDirectoryNumTv, @NonNull RoundedImageView albumDirectoryRiv) {
    this.rootView = rootView;
    this.albumDirectoryLl = albumDirectoryLl;
    this.albumDirectoryName = albumDirectoryNameTv;
    this.albumDirectoryNum = albumDirectoryNumTv;
    this.albumDirectoryImage = albumDirectoryRiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static AlbumDirectoryItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent, while
    // false keeps the view detached. The view is attached only by the explicit addView below, so
    // with attachToParent false the caller must add it.
    View view = inflater.inflate(AppResources.LayoutRes.album_directory_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AlbumDirectoryItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the ID that was
    // not found.
    int id;
    missingId: {
      id = AppResources.IdRes.album_directory_ll;
      // findChildViewById searches only below rootView, so a match on rootView itself does not
      // count.
      LinearLayout albumDirectoryLl = ViewBindings.findChildViewById(rootView, id);
      if (albumDirectoryLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.album_directory_name_tv;
      TextView albumDirectoryName = ViewBindings.findChildViewById(rootView, id);
      if (albumDirectoryName == null) {
        break missingId;
      }

      id = AppResources.IdRes.album_directory_num_tv;
      TextView albumDirectoryNum = ViewBindings.findChildViewById(rootView, id);
      if (albumDirectoryNum == null) {
        break missingId;
      }

      id = AppResources.IdRes.album_directory_riv;
      RoundedImageView albumDirectoryImage = ViewBindings.findChildViewById(rootView, id);
      if (albumDirectoryImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new AlbumDirectoryItemBinding((LinearLayout) rootView, albumDirectoryLl,
          albumDirectoryName, albumDirectoryNum, albumDirectoryImage);
    }
    // For example, if album_directory_ll is found but album_directory_name_tv is not, the
    // remaining lookups are skipped. getResourceName then turns the stored number into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
