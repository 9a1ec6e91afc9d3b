/*
 * Data-binding implementation, built on OneKeyLoginBinding, for a layout with two texts and two
 * buttons. The public constructor has ViewDataBinding.mapBindings collect the views into a
 * five-slot array, with slot 0 cast to ConstraintLayout and the tagged ids in slots 1 to 4, then
 * hands them to the superclass. No variables are bound, so the dirty-flag cycle only marks and
 * clears: invalidateAll sets a flag and requests a rebind, and executeBindings resets it.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;

public class ButtonPairBinding extends OneKeyLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  /**
   * Starts with all bits set; the constructor's call to invalidateAll replaces this with 1 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;

  static {
    includes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 does not appear in
    // this map.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(AppResources.IdRes.first_text, 1);
    viewsWithIds.put(AppResources.IdRes.second_text, 2);
    viewsWithIds.put(AppResources.IdRes.first_button, 3);
    viewsWithIds.put(AppResources.IdRes.second_button, 4);
  }

  public ButtonPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private ButtonPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 and 4 are the buttons and slots 2 and 1 the texts, passed in the order the
    // superclass constructor expects.
    super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[4],
        (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
    this.frameLayout.setTag(null);
    // Stores this binding on the root view so that a later lookup of that root's binding finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll and executeBindings hold when they
    // write them.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {

    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No bound variables; only the dirty flags are cleared.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
