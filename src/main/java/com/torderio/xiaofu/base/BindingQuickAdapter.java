package com.torderio.xiaofu.base;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A BRVAH adapter whose items are bound through data binding: subclasses fill the binding of each
 * row, which is then bound at once.
 */
public abstract class BindingQuickAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BindingViewHolder<B>> {

    public BindingQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BindingViewHolder<B> helper, T item) {
        convert(helper.getBinding(), item);
        helper.getBinding().executePendingBindings();
    }

    protected abstract void convert(B binding, T item);
}
