package com.torderio.xiaofu.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A BRVAH view holder that also holds the data binding of its item view.
 */
public class BindingViewHolder<B extends ViewDataBinding> extends BaseViewHolder {
    private final B binding;

    public BindingViewHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    public B getBinding() {
        return binding;
    }
}
