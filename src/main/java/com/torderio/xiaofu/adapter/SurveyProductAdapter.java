/*
 * A RecyclerView adapter for a selectable product list with quantities. setProductData keeps only
 * the products flagged isShow and stores the context used for binding. Binding shows each
 * product's image, HTML-stripped name and description, currency, price, a selection drawable and a
 * quantity stepper. User actions change the RecommendProduct objects directly (isSelect, num) and
 * report through SelectProductCallback. addFlowView builds tag chips with an edit icon; tapping
 * the icon records selectPosition, which notifyItemChange later redraws.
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

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.RecommendProduct;
import com.torderio.xiaofu.bean.Tags;
import com.torderio.xiaofu.bean.resources.SkuAttrs;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.view.FlowLayout;
import com.torderio.xiaofu.view.ProductNumAddSubViewApCnV4;
import com.mk.push.utils.PushStringUtils;

import java.util.ArrayList;
import java.util.List;

public class SurveyProductAdapter extends RecyclerView.Adapter<SurveyProductAdapter.ProductHolder> {

    private Context context;
    /**
     * Filtered list that rows index into; parseRecommend clears and refills it in place rather
     * than replacing it.
     */
    private List<RecommendProduct> selectProductList = new ArrayList<>();
    public SelectProductCallback selectProductCallback;
    /**
     * Tags that judeTvBgAndColor styles as selected; membership is tested with Tags.equals via
     * contains.
     */
    private ArrayList<Tags> selectList = new ArrayList<>();
    private String typeCode;
    /**
     * Row whose tag editor was last opened, starting at 0; a value of -1 makes notifyItemChange do
     * nothing.
     */
    private int selectPosition = 0;

    @Override
    public int getItemCount() {
        if (selectProductList != null) {
            return selectProductList.size();
        } else {
            return 0;
        }
    }

    /**
     * Redraws only the row recorded by the edit-icon click rather than the whole list.
     */
    public void notifyItemChange(){
        if (selectPosition==-1){
            return;
        }
        notifyItemChanged(selectPosition);
    }

    /**
     * Keeps isShow entries in their original order: [A shown, B hidden, C shown] becomes [A, C],
     * so row 1 is C. A null argument throws on size(), and no notify call is made here.
     */
    public void parseRecommend(List<RecommendProduct> recommendProductList) {
        selectProductList.clear();
        for (int i = 0; i < recommendProductList.size(); i++) {
            if (recommendProductList.get(i).isShow) {
                selectProductList.add(recommendProductList.get(i));
            }
        }
    }


    /**
     * 给list绑定数据
     *
     * @param selectProductList 资源bean类
     */
    public void setProductData(List<RecommendProduct> selectProductList, Context context, String typeCode) {
        // The context is stored after filtering and is read only during binding, so this method
        // must run before the list is drawn.
        parseRecommend(selectProductList);
        this.context = context;
        this.typeCode = typeCode;
    }

    public void setSelectProductCallback(SelectProductCallback selectProductCallback) {
        this.selectProductCallback = selectProductCallback;
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, final int position) {
        final RecommendProduct recommendProduct = selectProductList.get(position);

        // Products with an empty or null thumbnail go through the placeholder variant with an
        // empty URL and the placeholder colour.
        if (!TextUtils.isEmpty(recommendProduct.thumbImgUrl)) {
            GlideUtil.load(context, holder.ivProductPic, recommendProduct.thumbImgUrl);
        } else {
            GlideUtil.loadWithErrorPlaceholder(context,holder.ivProductPic, "", AppResources.ColorRes.placeholder);
        }

        // Name and description are passed through PushStringUtils.delHTMLTag before display, so
        // markup in these fields is not shown as text.
        String productStr = PushStringUtils.delHTMLTag(recommendProduct.productName);
        String descStr = PushStringUtils.delHTMLTag(recommendProduct.description);

        holder.tvProductName.setText(productStr);
        holder.tvProductDes.setText(descStr);

        holder.tvSymbol.setText(recommendProduct.currency);
        // Concatenation turns the price into a String before setText receives it.
        holder.tvPrice.setText(recommendProduct.price + "");
        // Selection is shown by swapping the button drawable from isSelect; the CheckBox's own
        // checked state is not set here.
        if (recommendProduct.isSelect) {
            holder.cbSelect.setButtonDrawable(AppResources.DrawableRes.ic_checkbox_checked);
        } else {
            holder.cbSelect.setButtonDrawable(AppResources.DrawableRes.ic_checkbox_unchecked);
        }

        holder.productNumAddSubViewApCn.setNum(recommendProduct.num+"");
        // A new listener is set on every bind so it captures this row's product. The count
        // argument becomes the stored quantity, and both values are forwarded to the callback.
        holder.productNumAddSubViewApCn.setOnProductNumChangedListener(new ProductNumAddSubViewApCnV4.OnProductNumChangedListener() {
            @Override
            public void onProductNumAdd(int num, int count) {
                int countTemp = count;
                recommendProduct.num = countTemp;
                // Rebinding the row makes the stepper and the rest of the row reflect the updated
                // num.
                notifyItemChanged(position);
                if (selectProductCallback != null) {
                    selectProductCallback.selectProductNum(recommendProduct, num, countTemp);
                }
            }

            @Override
            public void onProductNumSub(int num, int count) {
                int countTemp = count;
                recommendProduct.num = countTemp;
                notifyItemChanged(position);
                if (selectProductCallback != null) {
                    selectProductCallback.selectProductNum(recommendProduct, num, countTemp);
                }
            }
        });

        // isChecked is ignored and isSelect is flipped instead: false becomes true with the
        // checked drawable, and true becomes false with the unchecked one.
        holder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!recommendProduct.isSelect) {
                recommendProduct.isSelect = true;
                holder.cbSelect.setButtonDrawable(AppResources.DrawableRes.ic_checkbox_checked);
            } else {
                recommendProduct.isSelect = false;
                holder.cbSelect.setButtonDrawable(AppResources.DrawableRes.ic_checkbox_unchecked);
            }
            if (selectProductCallback != null) {
                // The callback receives the list item at the bound position, which is the same
                // object as recommendProduct as long as the list has not changed since binding.
                selectProductCallback.productListCallback(selectProductList.get(position));
            }
        });

        // Tapping the picture area applies the same toggle as the checkbox, so both entry points
        // keep isSelect and the drawable in step.
        holder.llPicAndCk.setOnClickListener(v -> {
            if (recommendProduct.isSelect) {
                recommendProduct.isSelect = false;
                holder.cbSelect.setButtonDrawable(AppResources.DrawableRes.ic_checkbox_unchecked);
            } else {
                recommendProduct.isSelect = true;
                holder.cbSelect.setButtonDrawable(AppResources.DrawableRes.ic_checkbox_checked);
            }
            if (selectProductCallback != null) {
                selectProductCallback.productListCallback(selectProductList.get(position));
            }
        });

        // Delete only zeroes num and reports through productListCallback; no notify call is made
        // here.
        holder.rlDeleteProduct.setOnClickListener(v -> {
            recommendProduct.num = 0;
            if (selectProductCallback != null) {
                selectProductCallback.productListCallback(selectProductList.get(position));
            }
        });

    }

    /**
     * Tags whose ids match an earlier tag are removed from the product's own list in place before
     * any chips are built.
     */
    private void addFlowView(FlowLayout flView, RecommendProduct recommendProduct, int position) {
        // drop tags that share an id with an earlier tag
        if (!ListUtil.isEmpty(recommendProduct.tags)) {
            for (int i = 0; i < recommendProduct.tags.size(); i++) {
                Tags tag = recommendProduct.tags.get(i);
                for (int j = i + 1; j < recommendProduct.tags.size(); j++) {
                    if (tag.getId().equals(recommendProduct.tags.get(j).getId())) {
                        recommendProduct.tags.remove(j);
                        // Stepping back after a removal rechecks the element that shifted into
                        // index j. For ids [1,2,1,1], i=0 removes index 2, the next 1 shifts into
                        // index 2 and is removed too, leaving [1,2].
                        j--;
                    }
                }
            }
        }
        flView.removeAllViews();
        if (recommendProduct.tags != null && recommendProduct.tags.size() != 0) {
            for (Tags bean : recommendProduct.tags) {
                // Blank names are skipped; getName must be non-null for every tag.
                if (TextUtils.isEmpty(bean.getName().trim())) {
                    continue;
                }
                // The chip is inflated without a parent, so its own layout params are dropped and
                // FlowLayout supplies them.
                View view = LayoutInflater.from(context).inflate(AppResources.Layout2.item_flow_tag, null);
                TextView tv_name = (TextView) view.findViewById(AppResources.Id.tv_name);
                tv_name.setBackgroundResource(AppResources.DrawableRes.bg_tag);
                tv_name.setTextColor(context.getResources().getColor(AppResources.ColorRes.tag_text));
                tv_name.setText(bean.getName());
                flView.addView(view);
            }
            // Both branches append the same edit icon, so a product with no tags still offers tag
            // editing.
            ImageView img = new ImageView(context);
            img.setImageResource(AppResources.DrawableRes.ic_edit_tag);
            img.setOnClickListener(v -> {
                if (selectProductCallback != null) {
                    selectProductCallback.editTag(recommendProduct);
                    // The row index is recorded only when a callback exists, and only after
                    // editTag has returned.
                    selectPosition = position;
                }
            });
            flView.addView(img);
        } else {
            ImageView img = new ImageView(context);
            img.setImageResource(AppResources.DrawableRes.ic_edit_tag);
            img.setOnClickListener(v -> {
                if (selectProductCallback != null) {
                    selectProductCallback.editTag(recommendProduct);
                    selectPosition = position;
                }
            });
            flView.addView(img);
        }
    }


    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout2.item_survey_product, parent, false));
    }


    /**
     * The tips area and delete icon are hidden once per holder at creation, and binding never
     * shows them again.
     */
    class ProductHolder extends RecyclerView.ViewHolder {
        CheckBox cbSelect;
        TextView tvProductName;
        TextView tvPrice;
        TextView tvSymbol;
        TextView tvProductDes;
        LinearLayout llProductTips;
        ImageView ivProductPic;
        ProductNumAddSubViewApCnV4 productNumAddSubViewApCn;
        ImageView ivDeleteProduct;
        FlowLayout flView;
        TextView tvProductTips;
        RelativeLayout rlDeleteProduct;
        LinearLayout llPicAndCk;
        LinearLayout llItemView;

        public ProductHolder(View view) {
            super(view);

            cbSelect = (CheckBox) view.findViewById(AppResources.Id.cb_select);
            tvProductName = (TextView) view.findViewById(AppResources.Id.tv_product_name);
            tvPrice = (TextView) view.findViewById(AppResources.Id.tv_price);
            tvSymbol = (TextView) view.findViewById(AppResources.Id.tv_symbol);
            tvProductDes = (TextView) view.findViewById(AppResources.Id.tv_product_des);
            llProductTips = (LinearLayout) view.findViewById(AppResources.Id.ll_product_tips);
            llProductTips.setVisibility(View.GONE);
            ivProductPic = (ImageView) view.findViewById(AppResources.Id.iv_product_pic);
            productNumAddSubViewApCn = (ProductNumAddSubViewApCnV4) view.findViewById(AppResources.Id.product_num_add_sub_view);
            ivDeleteProduct = (ImageView) view.findViewById(AppResources.Id.iv_delete_product);
            ivDeleteProduct.setVisibility(View.GONE);
            flView = (FlowLayout) view.findViewById(AppResources.Id.fl_view);
            tvProductTips = (TextView) view.findViewById(AppResources.Id.tv_product_tips);
            rlDeleteProduct = (RelativeLayout) view.findViewById(AppResources.Id.rl_delete_product);
            llPicAndCk = (LinearLayout) view.findViewById(AppResources.Id.ll_pic_and_ck);
            llItemView = (LinearLayout) view.findViewById(AppResources.Id.ll_item_view);
        }
    }

    /**
     * A tag in selectList gets the selected background and text colour; any other tag gets the
     * unselected pair.
     */
    private void judeTvBgAndColor(TextView tv_name, Tags bean) {
        if (selectList.contains(bean)) {
            tv_name.setBackgroundResource(AppResources.DrawableRes.bg_tag_selected);
            tv_name.setTextColor(context.getResources().getColor(AppResources.ColorRes.tag_text_selected));
        } else {
            tv_name.setTextColor(context.getResources().getColor(AppResources.ColorRes.tag_text_unselected));
            tv_name.setBackgroundResource(AppResources.DrawableRes.bg_tag_unselected);
        }
    }

    /**
     * Returns the value of the last attribute named "ConsultantReminder", or "" when there is
     * none. For example, two such attributes with values "a" then "b" give "b". Each attribute's
     * name must be non-null.
     */
    private String getProductDes(List<SkuAttrs> attrsList) {
        String descStr = "";
        if (ListUtil.isEmpty(attrsList)) {
            return "";
        } else {
            for (SkuAttrs skuAttrs : attrsList) {
                if (skuAttrs.getAttrName().equals("ConsultantReminder")) {
                    descStr = skuAttrs.getAttrValue();
                }
            }
        }

        return descStr;
    }

    /**
     * productListCallback fires after a selection toggle or a delete, selectProductNum after a
     * stepper change, and editTag from the tag edit icon.
     */
    public interface SelectProductCallback {
        void productListCallback(RecommendProduct recommendProduct);

        void selectProductNum(RecommendProduct recommendProduct, int num, int subNum);

        //编辑tag
        void editTag(RecommendProduct recommendProduct);
    }
}
