/*
 * Declares the data-binding class for the module_item_2 layout: three widget references plus a
 * bindable ModuleResource. The static helpers all route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind under that layout ID. The variants without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward it to the overloads that take one explicitly.
 * The class is abstract, so the object returned at runtime is a concrete subclass that implements
 * setResource.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.resources.ModuleResource;

public abstract class ModuleItemBinding2 extends ViewDataBinding {
  @Bindable
  protected ModuleResource resource;

  @NonNull
  public final ImageView addProductImage;

  @NonNull
  public final RoundedImageView thumbnailImage;

  @NonNull
  public final TextView nameText;

  protected ModuleItemBinding2(Object bindingComponent, View root, int localFieldCount,
      ImageView addProductImage, RoundedImageView thumbnailImage, TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.addProductImage = addProductImage;
    this.thumbnailImage = thumbnailImage;
    this.nameText = nameText;
  }

  @Nullable
  public ModuleResource getResource() {
    return resource;
  }

  public abstract void setResource(@Nullable ModuleResource resource);

  @NonNull
  public static ModuleItemBinding2 inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleItemBinding2 inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflateView(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleItemBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // Unlike the view-binding classes, this passes root and attachToParent straight to
    // inflateInternal, which performs any attachment itself.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.module_item_2, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ModuleItemBinding2 inflateViewDefault(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.module_item_2, null, false, bindingComponent);
  }

  /**
   * Uses the process-wide default component, which is null unless one has been registered with
   * DataBindingUtil.
   */
  public static ModuleItemBinding2 bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleItemBinding2 bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolves the binding by the module_item_2 layout ID and casts the result to this abstract
    // type.
    return (ModuleItemBinding2)ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutRes.module_item_2);
  }
}
