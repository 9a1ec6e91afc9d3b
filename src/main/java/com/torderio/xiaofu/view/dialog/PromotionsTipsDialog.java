/*
 * Shows a list of promotion items in a dialog that cannot be cancelled. The dialog is full width
 * and 60% of the screen high. Each row is inflated through data binding, and the binding is kept
 * in the row view's tag. It is fed the item and paired with an image loaded from the item's URL.
 */
package com.torderio.xiaofu.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.xiaofu.bean.PromotionsBean;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;

import java.util.List;

public class PromotionsTipsDialog extends BaseDialog {

    public PromotionsTipsDialog(@NonNull Context context, List<PromotionsBean.ContentBean.PromotionActivtiesBean> promotionsBeans) {
        super(context);
        // Back and outside taps are disabled, so the tv_dismiss button is the only way to close
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.sl_promotions_tips_dialog);
        RecyclerView recyclerView = findViewById(R.id.rv_promotions);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new PromotionsDialogAdapter(context, R.layout.sl_item_promotions_dialog, promotionsBeans));
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is 60% of the screen height, truncated to an int: a 2000px-high screen gives
        // 1200px.
        lp.height = (int) (ScreenSizeUtils.getScreenHeight() * 0.6);
        dialogWindow.setAttributes(lp);


        findViewById(R.id.tv_dismiss).setOnClickListener(v -> dismiss());

    }

    static class PromotionsDialogAdapter extends BaseQuickAdapter<PromotionsBean.ContentBean.PromotionActivtiesBean, PromotionsDialogAdapter.PromotionsDialogViewHolder> {

        private final Context context;

        public PromotionsDialogAdapter(Context context, int layoutResId, @Nullable List<PromotionsBean.ContentBean.PromotionActivtiesBean> data) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);

            if (binding == null) {
                return super.getItemView(layoutResId, parent);
            }

            View view = binding.getRoot();
            view.setTag(R.id.tag_binding, binding);
            return view;
        }

        @Override
        protected void convert(PromotionsDialogViewHolder helper, PromotionsBean.ContentBean.PromotionActivtiesBean item) {
            ViewDataBinding binding = helper.getBinding();
            // Sets binding variable id 10 to the item. Pending bindings are executed at once so
            // the row shows its data before the image load starts.
            binding.setVariable(10, item);
            binding.executePendingBindings();
            ImageView imageView = (ImageView) helper.getView(R.id.iv_promotion);
            // Loads the promotion image fit-center at 88dp by 28dp.
            GlideUtil.loadFitCenter(context, imageView, item.getUrl(), ScreenSizeUtils.dp2px(88.0F), ScreenSizeUtils.dp2px(28.0F), -1, false);
        }

        static class PromotionsDialogViewHolder extends BaseViewHolder {
            public PromotionsDialogViewHolder(View view) {
                super(view);
            }

            /**
             * Reads back the binding that getItemView stored in the row view's tag.
             */
            public ViewDataBinding getBinding() {
                return (ViewDataBinding) itemView.getTag(R.id.tag_binding);
            }
        }
    }


}
