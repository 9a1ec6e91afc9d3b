package com.torderio.xiaofu.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BindingQuickAdapter;
import com.torderio.xiaofu.base.BindingViewHolder;
import com.torderio.xiaofu.bean.FeedbackBean;

import java.util.List;

/**
 * Base for feedback list adapters. Subclasses bind a FeedbackBean into binding T, and this class
 * routes taps on the delete button and on the row.
 */
public abstract class FeedbackAdapter<T extends ViewDataBinding> extends BindingQuickAdapter<FeedbackBean, T> {
    private OnItemClickEventListener onItemClickEventListener;

    public FeedbackAdapter(int layoutResId, @Nullable List<FeedbackBean> data) {
        super(layoutResId, data);

        // item 子控件整体点击事件
        setOnItemChildClickListener((adapter, view, position) -> {

            int viewId = view.getId();
            if (viewId == R.id.tv_delete) {
                if (onItemClickEventListener != null) {
                    onItemClickEventListener.onItemDelete(FeedbackAdapter.this, view, position);
                }
            } else if (viewId == R.id.cons_layout) {
                // The cached swipe menu layout, if any, is acted on before the row click is
                // forwarded.
                if (EasySwipeMenuLayout.getViewCache() != null){
                    EasySwipeMenuLayout.getViewCache().g();
                }
                if (onItemClickEventListener != null) {
                    onItemClickEventListener.onItemClick(FeedbackAdapter.this, view, position);
                }
            }

        });
    }

    public void setOnItemClickEventListener(OnItemClickEventListener onItemClickEventListener) {
        this.onItemClickEventListener = onItemClickEventListener;
    }


    /**
     * item点击事件接口
     */
    public interface OnItemClickEventListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onItemDelete(BaseQuickAdapter adapter, View view, int position);
    }

    @Override
    protected void convert(BindingViewHolder<T> helper, FeedbackBean item) {
        super.convert(helper, item);
        // add一个删除按钮子控件点击事件
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.cons_layout);
    }

    @Override
    protected abstract void convert(T binding, FeedbackBean item);
}
