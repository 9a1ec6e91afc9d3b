/*
 * Lists module resources as product rows or SKU rows, each with its own data-binding layout.
 * getItemView inflates the binding and stores it as a tag on the row view, under an id chosen by
 * layout. The holder reads the binding back from that tag in convert. Each row has an add button
 * that reports to OnProductNumClickListener and an info icon that shows a toast.
 */
package com.torderio.xiaofu.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BindingViewHolder;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.databinding.ProductModuleResourcesBinding;
import com.torderio.xiaofu.databinding.SkuModuleResourcesBinding;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

@NBSInstrumented
public class ModuleResourcesAdapter extends BaseMultiItemQuickAdapter<ModuleResource, ModuleResourcesAdapter.ModuleResourcesViewHolder> {

    public static final String TAG = "ModuleResourcesAdapter";
    /**
     * Optional; add taps are dropped while it is null.
     */
    private OnProductNumClickListener onProductNumClickListener;

    public ModuleResourcesAdapter(@Nullable List<ModuleResource> data) {
        super(data);
        addItemType(ModuleResource.TYPE_PRODUCT, R.layout.item_product_module_resources);
        addItemType(ModuleResource.TYPE_SKU, R.layout.item_sku_module_resources);
    }

    /**
     * Inflates through DataBindingUtil so the binding can be kept with the row. When the layout
     * has no binding, it falls back to plain inflation and sets no tag.
     */
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        new StringBuilder().append(TAG + " -> getItemView -> layoutResId : ").append(layoutResId);
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);

        if (viewDataBinding == null) {
            return super.getItemView(layoutResId, parent);
        }

        View view = viewDataBinding.getRoot();

        // Any layout other than the product one, which here means the SKU layout, is tagged under
        // the SKU id.
        if (layoutResId == R.layout.item_product_module_resources) {
            view.setTag(R.id.product_module_resources_databinding_id, viewDataBinding);
        } else {
            view.setTag(R.id.sku_module_resources_databinding_id, viewDataBinding);
        }

        return view;
    }

    public void setOnProductNumClickListener(OnProductNumClickListener onProductNumClickListener) {
        this.onProductNumClickListener = onProductNumClickListener;
    }

    @Override
    protected void convert(ModuleResourcesViewHolder helper, final ModuleResource item) {
        if (item.getItemType() == ModuleResource.TYPE_PRODUCT) {
            final ProductModuleResourcesBinding productBinding = helper.getProductBinding();
            productBinding.setItem(item);
            // Applies the new item to the views right away rather than on the next frame, so a
            // recycled row does not briefly show the old item.
            productBinding.executePendingBindings();
            // No SKU data or an empty SKU list shows the default image. Otherwise the first image
            // of the first SKU is used, or the default image when that SKU has no images.
            if (item.getProductSKUJson() != null) {
                if (item.getProductSKUJson().getList().size() > 0) {
                    if (item.getProductSKUJson().getList().get(0).getSku_image_url().size() > 0) {
                        ImageLoader.displayImage(mContext, productBinding.ivProduct, item.getProductSKUJson().getList().get(0).getSku_image_url().get(0));
                    } else {
                        ImageLoader.displayImage(mContext, productBinding.ivProduct, R.drawable.bg_glide_default);
                    }
                } else {
                    ImageLoader.displayImage(mContext, productBinding.ivProduct, R.drawable.bg_glide_default);
                }
            } else {
                ImageLoader.displayImage(mContext, productBinding.ivProduct, R.drawable.bg_glide_default);
            }
            helper.addOnClickListener(R.id.iv_add_product);
            // A View holds a single click listener, so this one replaces any set on the same view
            // by addOnClickListener just before.
            helper.getView(R.id.iv_add_product).setOnClickListener(view -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                if (onProductNumClickListener != null) {
                    // The first argument is 1 for a product row here and 2 for a SKU row below.
                    onProductNumClickListener.onProductAdd(1, item);
                }
                NBSActionInstrumentation.onClickEventExit();
            });

            productBinding.ivInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Shows the first SKU's name only when SKU data exists and its list is not
                    // empty; otherwise the tap does nothing.
                    if (item.getProductSKUJson() != null && item.getProductSKUJson().getList().size() > 0) {
                        ToastUtil.show(item.getProductSKUJson().getList().get(0).getName());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            final SkuModuleResourcesBinding skuBinding = helper.getSkuBinding();
            skuBinding.setItem(item);
            skuBinding.executePendingBindings();
            // When getSkuJson is null, no image call is made for the SKU row, unlike the product
            // branch, which falls back to the default image.
            if (item.getSkuJson() != null) {
                if (item.getSkuJson().getSku_image_url().size() > 0) {
                    ImageLoader.displayImage(mContext, skuBinding.ivProduct, item.getSkuJson().getSku_image_url().get(0));
                } else {
                    ImageLoader.displayImage(mContext, skuBinding.ivProduct, R.drawable.bg_glide_default);
                }
            }
            helper.addOnClickListener(R.id.iv_add_product);
            helper.getView(R.id.iv_add_product).setOnClickListener(view -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                if (onProductNumClickListener != null) {
                    onProductNumClickListener.onProductAdd(2, item);
                }
                NBSActionInstrumentation.onClickEventExit();
            });
            skuBinding.ivInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // A SKU row's info icon shows the resource name rather than a SKU name.
                    ToastUtil.show(item.getResourceName());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Holder whose getters read back the binding that getItemView stored on the row view. A getter
     * for the other row type finds no tag and returns null.
     */
    public static class ModuleResourcesViewHolder extends BindingViewHolder {
        public ModuleResourcesViewHolder(View view) {
            super(view);
        }

        ProductModuleResourcesBinding getProductBinding() {
            return (ProductModuleResourcesBinding) itemView.getTag(R.id.product_module_resources_databinding_id);
        }

        SkuModuleResourcesBinding getSkuBinding() {
            return (SkuModuleResourcesBinding) itemView.getTag(R.id.sku_module_resources_databinding_id);
        }
    }

    /**
     * Callbacks from the add buttons in convert; onProductSub has no caller in this adapter.
     */
    public interface OnProductNumClickListener {

        /**
         * 资源添加
         */
        void onProductAdd(int num, @NonNull ModuleResource item);

        /**
         * 资源移除
         */
        void onProductSub(@NonNull ModuleResource item);

    }


}
