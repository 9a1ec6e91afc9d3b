/*
 * Shows recommended products in a RecyclerView, each row with an image, name, price, an optional
 * reminder tip, a tag strip and a quantity stepper. setProductData keeps only the entries whose
 * isShow is true and stores the context and type code. onBindViewHolder then reads and changes the
 * shared RecommendProduct objects directly (isSelect, num, tags) and reports each change through
 * SelectProductCallback. setProductData must run before binding, since binding uses the stored
 * context. Tapping the tag edit icon records the row in selectPosition, so a later
 * notifyItemChange call redraws only that row.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.RecommendProduct;
import com.torderio.xiaofu.bean.Tags;
import com.torderio.xiaofu.bean.resources.SkuAttrs;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.view.FlowLayout;
import com.torderio.xiaofu.view.ProductNumAddSubViewApCn;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ResultSelectProductAdapter extends RecyclerView.Adapter<ResultSelectProductAdapter.ProductHolder> {

    /**
     * Filtered list that holds the same RecommendProduct objects as the caller's list, not copies,
     * so flag and count changes made here also show up in the caller's data.
     */
    private List<RecommendProduct> selectProductList = new ArrayList<>();
    private Context context;
    private ArrayList<Tags> selectList = new ArrayList<>();
    public SelectProductCallback selectProductCallback;
    private String typeCode;
    /**
     * Adapter position of the row whose tag edit icon was last tapped, set in addFlowView's click
     * handlers; starts at 0, and -1 means no row.
     */
    private int selectPosition = 0;



    /**
     * Redraws the single row stored in selectPosition, for example after that product's tags were
     * edited through editTag; -1 makes this a no-op.
     */
    public void notifyItemChange() {
        if (selectPosition == -1) {
            return;
        }
        notifyItemChanged(selectPosition);
    }

    /**
     * Gets the user's edits: productListCallback after a selection toggle or a delete tap,
     * selectProductNum after a stepper change with the old and new counts, and editTag when the
     * tag edit icon is tapped.
     */
    public interface SelectProductCallback {
        void productListCallback(RecommendProduct productList);

        void selectProductNum(RecommendProduct product, int oldNum, int newNum);

        void editTag(RecommendProduct product);
    }


    @Override
    public ProductHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_select_product, parent, false));
    }

    @Override
    public int getItemCount() {
        if (selectProductList != null) {
            return selectProductList.size();
        } else {
            return 0;
        }

    }

    /**
     * Rebuilds the shown list in place, keeping input order and only items with isShow true; for
     * example, products flagged true, false, true give two rows. data must not be null, and the
     * RecyclerView is not notified here.
     */
    public void parseRecommend(List<RecommendProduct> data) {
        selectProductList.clear();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isShow) {
                selectProductList.add(data.get(i));
            }
        }
    }

    /**
     * The passed list is filtered into the adapter's own list rather than kept; context is used
     * later for image loading and for inflating tag views.
     */
    public void setProductData(List<RecommendProduct> selectProductList, Context context, String typeCode) {
        this.parseRecommend(selectProductList);
        this.context = context;
        this.typeCode = typeCode;
    }

    public void setSelectProductCallback(SelectProductCallback callback) {
        this.selectProductCallback = callback;
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, final int position) {
        // The listeners below capture this bind-time position and product; notifyItemChanged
        // triggers a rebind, which attaches fresh listeners.
        RecommendProduct product = selectProductList.get(position);

        if (!TextUtils.isEmpty(product.thumbImgUrl)) {
            ImageLoader.loadImage(context, holder.ivProductPic, product.thumbImgUrl);
        } else {
            ImageLoader.loadImageWithPlaceholder(context, holder.ivProductPic, "", R.color.cl_8f8f8f);
        }
        holder.tvProductName.setText(product.productName);
        holder.tvProductDes.setText(product.description);
        holder.tvSymbol.setText(product.currency);
        holder.tvPrice.setText(product.price + "");
        // The tip row is hidden when no ConsultantReminder attribute supplies a non-empty value.
        if (TextUtils.isEmpty(getProductDes(product.getSkuAttrs()))) {
            holder.llProductTips.setVisibility(View.GONE);
        } else {
            holder.llProductTips.setVisibility(View.VISIBLE);
            holder.tvProductTips.setText(getProductDes(product.getSkuAttrs()));
        }

        addFlowView(holder.flView, product, position);

        if (product.isSelect) {
            holder.cbSelect.setButtonDrawable(R.drawable.ic_selected_product);
        } else {
            holder.cbSelect.setButtonDrawable(R.drawable.ic_unselected_product);
        }
        // The stepper shows product.num as text, and its change listener is replaced on every
        // bind.
        holder.productNumAddSubViewApCn.setNum(product.num + "");
        holder.productNumAddSubViewApCn.setOnProductNumChangedListener(new ProductNumAddSubViewApCn.OnProductNumChangedListener() {
            @Override
            public void onProductNumAdd(int oldNum, int newNum) {
                // The new count is written to the shared product before the redraw and the
                // callback, so the callback already sees the updated num.
                product.num = newNum;
                notifyItemChanged(position);
                if (null != selectProductCallback) {
                    selectProductCallback.selectProductNum(product, oldNum, newNum);
                }

            }

            @Override
            public void onProductNumSub(int oldNum, int newNum) {
                product.num = newNum;
                notifyItemChanged(position);
                if (null != selectProductCallback) {
                    selectProductCallback.selectProductNum(product, oldNum, newNum);
                }

            }
        });

        // Selection flips isSelect instead of using isChecked, and the button drawable is swapped
        // by hand to match.
        holder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (!product.isSelect) {
                product.isSelect = true;
                holder.cbSelect.setButtonDrawable(R.drawable.ic_selected_product);
            } else {
                product.isSelect = false;
                holder.cbSelect.setButtonDrawable(R.drawable.ic_unselected_product);
            }
            if (null != selectProductCallback) {
                selectProductCallback.productListCallback(selectProductList.get(position));
            }
        });

        // Tapping the image and checkbox area toggles selection in the same way as the checkbox
        // and reports the same product.
        holder.llPicAndCk.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (product.isSelect) {
                product.isSelect = false;
                holder.cbSelect.setButtonDrawable(R.drawable.ic_unselected_product);
            } else {
                product.isSelect = true;
                holder.cbSelect.setButtonDrawable(R.drawable.ic_selected_product);
            }
            if (null != selectProductCallback) {
                selectProductCallback.productListCallback(selectProductList.get(position));
            }
            NBSActionInstrumentation.onClickEventExit();
        });

        // Delete only sets num to 0 and notifies the callback; the row stays in selectProductList
        // until setProductData resets the list.
        holder.rlDeleteProduct.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            product.num = 0;
            if (null != selectProductCallback) {
                selectProductCallback.productListCallback(selectProductList.get(position));
            }
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    /**
     * Returns the value of the ConsultantReminder attribute, or "" when the list is null or empty
     * or has no such attribute; if the name appears more than once, the last match wins.
     * getAttrName must not return null.
     */
    private String getProductDes(List<SkuAttrs> skuAttrsList) {

        if (ListUtil.isEmpty(skuAttrsList)) {
            return "";
        }
        String productTips = "";
        for (SkuAttrs skuAttr : skuAttrsList) {
            if (skuAttr.getAttrName().equals("ConsultantReminder")) {
                productTips = skuAttr.getAttrValue();

            }
        }
        return productTips;
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the layout
     * again.
     */
    class ProductHolder extends RecyclerView.ViewHolder {
        CheckBox cbSelect;
        TextView tvProductName;
        TextView tvPrice;
        TextView tvSymbol;
        TextView tvProductDes;
        ImageView ivProductPic;
        ProductNumAddSubViewApCn productNumAddSubViewApCn;
        ImageView ivDeleteProduct;
        FlowLayout flView;
        TextView tvProductTips;
        LinearLayout llProductTips;
        RelativeLayout rlDeleteProduct;
        LinearLayout llPicAndCk;
        LinearLayout llItemView;

        public ProductHolder(View itemView) {
            super(itemView);

            cbSelect = itemView.findViewById(R.id.cbSelect);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvSymbol = itemView.findViewById(R.id.tvSymbol);
            tvProductDes = itemView.findViewById(R.id.tvProductDes);
            llProductTips = itemView.findViewById(R.id.llProductTips);
            ivProductPic = itemView.findViewById(R.id.ivProductPic);
            productNumAddSubViewApCn = itemView.findViewById(R.id.viewProductNumAddSub);
            ivDeleteProduct = itemView.findViewById(R.id.ivDeleteProduct);
            flView = itemView.findViewById(R.id.flView);
            tvProductTips = itemView.findViewById(R.id.tvProductTips);
            rlDeleteProduct = itemView.findViewById(R.id.rlDeleteProduct);
            llPicAndCk = itemView.findViewById(R.id.llPicAndCk);
            llItemView = itemView.findViewById(R.id.llItemView);
        }
    }

    private void addFlowView(FlowLayout flowLayout, RecommendProduct product, int position) {
        // drop tags that repeat an earlier tag's id
        if (!(ListUtil.isEmpty(product.tags))) {
            // Removal changes the product's own tag list, so the change lasts across binds, and
            // j-- re-checks the entry that shifted into the freed index. For ids A,B,A,A, at i=0
            // the entry at j=2 is removed twice, leaving A,B. getId must not return null.
            for (int i = 0; i < product.tags.size(); i++) {
                Tags childTag = product.tags.get(i);
                for (int j = i + 1; j < product.tags.size(); j++) {
                    if (childTag.getId().equals(product.tags.get(j).getId())) {
                        product.tags.remove(j);
                        j--;
                    }
                }

            }
        }

        // The FlowLayout is reused across rebinds, so old tag views and icons are cleared before
        // new ones are added.
        flowLayout.removeAllViews();
        if (null != product.tags && product.tags.size() != 0) {
            for (Tags tag : product.tags) {
                // Names that are empty or only whitespace get no view; getName must not return
                // null.
                if (TextUtils.isEmpty(tag.getName().trim())) {
                    continue;
                }
                View addChildLayout = LayoutInflater.from(context).inflate(R.layout.item_product_tag_name, null);
                TextView tvTagName = addChildLayout.findViewById(R.id.tvTagName);
                // Every tag shown here uses the selected background and pink text, without
                // checking selectList.
                tvTagName.setBackgroundResource(R.drawable.shape_product_tag_select);
                tvTagName.setTextColor(context.getResources().getColor(R.color.color_d11571));
                tvTagName.setText(tag.getName());
                flowLayout.addView(addChildLayout);
            }

            // The edit icon comes after the tags. Its click passes this product to editTag and
            // stores the row position, but only when a callback is set.
            ImageView ivProductTag = new ImageView(context);
            ivProductTag.setImageResource(R.drawable.product_tag_edit);
            ivProductTag.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (null != selectProductCallback) {
                    selectProductCallback.editTag(product);
                    selectPosition = position;
                }
                NBSActionInstrumentation.onClickEventExit();
            });
            flowLayout.addView(ivProductTag);

        } else {
            // A product with no tags still gets the edit icon, so tags can be added.
            ImageView ivProductTag = new ImageView(context);
            ivProductTag.setImageResource(R.drawable.product_tag_edit);
            ivProductTag.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (null != selectProductCallback) {
                    selectProductCallback.editTag(product);
                    selectPosition = position;
                }
                NBSActionInstrumentation.onClickEventExit();
            });
            flowLayout.addView(ivProductTag);
        }


    }

    /**
     * Picks the selected or unselected tag style depending on whether selectList contains the tag,
     * which depends on how Tags defines equality.
     */
    private void judeTvBgAndColor(TextView tvName, Tags tag) {
        if (selectList.contains(tag)) {
            tvName.setBackgroundResource(R.drawable.shape_product_tag_select);
            tvName.setTextColor(context.getResources().getColor(R.color.color_d11571));

        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.color_555759));
            tvName.setBackgroundResource(R.drawable.shape_product_tag_unselect);
        }
    }
}
