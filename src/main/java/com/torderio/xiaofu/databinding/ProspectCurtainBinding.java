/*
 * Binds the prospect_curtain layout. bind performs one lookup, for the custom curtain image view,
 * and reuses the RelativeLayout root as prospectLayout. As a result, prospectLayout and getRoot()
 * are the same object. The only other requirement is that the root can be cast to RelativeLayout.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.hetseekbarphoto.ProspectCurtainImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProspectCurtainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ProspectCurtainImageView curtainView;

  /**
   * Same object as getRoot(), so changes made through either reference affect the one view.
   */
  @NonNull
  public final RelativeLayout prospectLayout;

  private ProspectCurtainBinding(@NonNull RelativeLayout rootView,
      @NonNull ProspectCurtainImageView civView,
      @NonNull RelativeLayout includeProspectRlyt) {
    this.root = rootView;
    this.curtainView = civView;
    this.prospectLayout = includeProspectRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProspectCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProspectCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prospect_curtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProspectCurtainBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the missing view.
    int id;
    missingId: {
      id = R.id.civView;
      ProspectCurtainImageView civView = ViewBindings.findChildViewById(rootView, id);
      if (civView == null) {
        break missingId;
      }

      // No search is made here. This reference is the root view itself, not a child found by id.
      RelativeLayout includeProspectRlyt = (RelativeLayout) rootView;

      return new ProspectCurtainBinding((RelativeLayout) rootView, civView, includeProspectRlyt);
    }
    // id can only be civView here, since that is the single lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
