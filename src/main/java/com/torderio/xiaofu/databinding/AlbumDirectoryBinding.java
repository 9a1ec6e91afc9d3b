/*
 * Wraps the album_directory layout, whose LinearLayout root holds a ListView and a
 * BaseTitleBarLayout, and exposes both through typed final fields. Both inflate overloads end in
 * bind, which finds each child by id and throws if either one is absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView albumDirectoryListView;

  @NonNull
  public final BaseTitleBarLayout titleBar;

  private AlbumDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView albumDirectoryLv, @NonNull BaseTitleBarLayout titleBtbl) {
    this.rootView = rootView;
    this.albumDirectoryListView = albumDirectoryLv;
    this.titleBar = titleBtbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build fitting layout params and is never asked to attach.
    // Attachment is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.album_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDirectoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching. A break therefore leaves id naming the first missing
    // view, which the code after the block turns into a resource name for the exception.
    missingId: {
      id = R.id.album_directory_lv;
      ListView albumDirectoryLv = ViewBindings.findChildViewById(rootView, id);
      if (albumDirectoryLv == null) {
        break missingId;
      }

      id = R.id.title_btbl;
      BaseTitleBarLayout titleBtbl = ViewBindings.findChildViewById(rootView, id);
      if (titleBtbl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new AlbumDirectoryBinding((LinearLayout) rootView, albumDirectoryLv, titleBtbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
