/*
 * Lists the products the user has chosen. parseRecommend keeps only the recommendations marked
 * isShow, and each row binds to that same RecommendProduct object. A row shows the image, the name
 * and description with HTML tags stripped, the price, an optional consultant reminder taken from
 * the SKU attributes, tag chips with an edit icon, a quantity stepper, a select checkbox and a
 * delete area. Every edit is written straight onto the product and then reported through
 * SelectProductCallback. selectPosition remembers which row's tag editor was opened, so
 * notifyItemChange can redraw that row once the tags have been edited.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class ResultSelectProductV4Adapter extends RecyclerView.Adapter<ResultSelectProductV4Adapter.ProductHolder> {
    /**
     * Owned by the adapter and refilled in place by parseRecommend. Its elements are the same
     * objects the caller passed in, so changes to num, isSelect and tags are visible to the
     * caller.
     */
    private   List<RecommendProduct> selectProductList=new ArrayList<>();
    private ArrayList<Tags> selectList=new ArrayList<>();
    private Context context;
    public SelectProductCallback selectProductCallback;
    private String typeCode;
    /**
     * Row index of the last tap on a tag edit icon. A value of -1 makes notifyItemChange do
     * nothing.
     */
    private int selectPosition=0;

    /**
     * Receives every user edit made in a row. selectProductNum reports quantity changes,
     * productListCallback reports selection and deletion, and editTag asks the host to edit the
     * product's tags.
     */
    public interface SelectProductCallback{
        void selectProductNum(RecommendProduct recommendProduct, int num, int after);
        void productListCallback(RecommendProduct recommendProduct);
        void editTag(RecommendProduct recommendProduct);
    }
    @Override
    public int getItemCount() {
        return selectProductList!=null?selectProductList.size():0;
    }
    /**
     * Redraws only the row whose edit icon was tapped last, so tags changed through editTag show
     * up without rebinding the whole list.
     */
    public void notifyItemChange(){
        if(selectPosition==-1){
            return;
        }
        notifyItemChanged(selectPosition);
    }
    /**
     * Clears the list and copies over only the isShow items, keeping their order. For example, [A
     * shown, B hidden, C shown] becomes [A, C]. It does not notify the RecyclerView.
     */
    public void parseRecommend(List<RecommendProduct> recommendations) {
        selectProductList.clear();
        for (int i = 0; i < recommendations.size(); i++) {
            if (recommendations.get(i).isShow) {
                selectProductList.add(recommendations.get(i));
            }
        }
    }
    /**
     * The context must be set before binding, because image loading, tag inflation and colour
     * lookups all use it.
     */
    public void setProductData(List<RecommendProduct> productList, Context mContext, String typeCode){
        parseRecommend(productList);
        this.context=mContext;
        this.typeCode=typeCode;

    }
    public void setSelectProductCallback(SelectProductCallback selectProductCallback) {
        this.selectProductCallback = selectProductCallback;
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, final int position) {
        final RecommendProduct recommendProduct=selectProductList.get(position);

        // An empty or null thumbnail URL loads the placeholder colour instead, so a recycled image
        // view never keeps another product's picture.
        if(!TextUtils.isEmpty(recommendProduct.thumbImgUrl)){
            GlideUtil.load(context,holder.ivProductPic,recommendProduct.thumbImgUrl);
        }else {
            GlideUtil.loadWithErrorPlaceholder(context,holder.ivProductPic,"", AppResources.ColorRes.image_placeholder);
        }
        String productName=recommendProduct.productName;
        // Product text can contain HTML markup, so the tags are removed before it is shown as
        // plain text.
        productName= PushStringUtils.delHTMLTag(productName);
        String description=recommendProduct.description;
        description= PushStringUtils.delHTMLTag(description);
        holder.tvProductName.setText(productName);
        holder.tvProductDes.setText(description);
        holder.tvSymbol.setText(recommendProduct.currency);
        holder.tvPrice.setText(recommendProduct.price+"");
        // The reminder row is hidden whenever getProductDes returns an empty string, that is, when
        // there is no list, an empty list, or no ConsultantReminder attribute.
        if(TextUtils.isEmpty(getProductDes(recommendProduct.getSkuAttrs())))
            holder.llProductTips.setVisibility(View.GONE);
        else {
            holder.llProductTips.setVisibility(View.VISIBLE);
            holder.tvProductTips.setText(getProductDes(recommendProduct.getSkuAttrs()));
        }
        addFlowView(holder.flView,recommendProduct,position);
        if(recommendProduct.isSelect)
            holder.cbSelect.setButtonDrawable(AppResources.DrawableRes.ic_select_product_checked);
        else
            holder.cbSelect.setButtonDrawable(AppResources.DrawableRes.ic_select_product_unchecked);
        // The stepper starts from the model's stored quantity on every bind.
        holder.productNumAddSubViewApCn.setNum(recommendProduct.num+"");
        holder.productNumAddSubViewApCn.setOnProductNumChangedListener(new ProductNumAddSubViewApCnV4.OnProductNumChangedListener() {
            @Override
            public void onProductNumAdd(int num, int after) {
                // Stores the new quantity, redraws this row, and then reports both the previous
                // count (num) and the new count (after) to the host.
                recommendProduct.num=after;
                notifyItemChanged(position);
                if(selectProductCallback!=null)
                {
                    selectProductCallback.selectProductNum(recommendProduct,num,after);
                }
            }

            @Override
            public void onProductNumSub(int num, int after) {
                recommendProduct.num=after;
                notifyItemChanged(position);
                if(selectProductCallback!=null)
                    selectProductCallback.selectProductNum(recommendProduct,num,after);
            }
        });
        // The listener is removed before setChecked, so a listener left from an earlier bind of
        // this recycled view does not fire for the wrong product.
        holder.cbSelect.setOnCheckedChangeListener(null);
        holder.cbSelect.setChecked(recommendProduct.isSelect);
        holder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // When the box already matches the model, nothing happens. This return catches the
            // setChecked call made by the picture-area click, which has already updated isSelect,
            // so that click is handled only once.
            if(isChecked==recommendProduct.isSelect){
                return;
            }
            if(isChecked){
                recommendProduct.isSelect=true;
                holder.cbSelect.setButtonDrawable(AppResources.DrawableRes.ic_select_product_checked);
            }else {
                recommendProduct.isSelect=false;
                holder.cbSelect.setButtonDrawable(AppResources.DrawableRes.ic_select_product_unchecked);
            }
            if(selectProductCallback!=null)
            {
                selectProductCallback.productListCallback(selectProductList.get(position));
            }

        });
        // Tapping the picture area toggles selection the same way as the checkbox, but only by
        // drawable and isSelect. The checkbox's checked state is kept in step with isSelect.
        holder.llPicAndCk.setOnClickListener(v -> {
            if (recommendProduct.isSelect) {
                recommendProduct.isSelect = false;
                holder.cbSelect.setButtonDrawable(AppResources.DrawableRes.ic_select_product_unchecked);
            } else {
                recommendProduct.isSelect = true;
                holder.cbSelect.setButtonDrawable(AppResources.DrawableRes.ic_select_product_checked);
            }
            holder.cbSelect.setChecked(recommendProduct.isSelect);
            if (selectProductCallback != null) {
                selectProductCallback.productListCallback(selectProductList.get(position));
            }


        });
        // Delete only sets the quantity to 0 and reports the product. Removing the row from the
        // list is left to the callback owner.
        holder.rlDeleteProduct.setOnClickListener(v -> {
            recommendProduct.num=0;
            if(selectProductCallback!=null){
                selectProductCallback.productListCallback(selectProductList.get(position));
            }

        });


    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutRes.item_result_select_product_v4, parent, false);
        ProductHolder holder = new ProductHolder(v);
        return holder;
    }

    class ProductHolder extends RecyclerView.ViewHolder{
        CheckBox cbSelect;
        TextView tvProductName,tvPrice,tvSymbol,tvProductDes,tvProductTips;
        LinearLayout llProductTips;
        ImageView ivProductPic,ivDeleteProduct;
        ProductNumAddSubViewApCnV4 productNumAddSubViewApCn;
        FlowLayout flView;
        RelativeLayout rlDeleteProduct;
        LinearLayout llPicAndCk,llItemView;

        public ProductHolder(View itemView) {
            super(itemView);
            cbSelect=(CheckBox)itemView.findViewById(AppResources.IdRes.cb_select);
            tvProductName=(TextView)itemView.findViewById(AppResources.IdRes.tv_product_name);
            tvPrice=(TextView) itemView.findViewById(AppResources.IdRes.tv_price);
            tvSymbol=(TextView)itemView.findViewById(AppResources.IdRes.tv_symbol);
            tvProductDes=(TextView)itemView.findViewById(AppResources.IdRes.tv_product_des);
            llProductTips=(LinearLayout)itemView.findViewById(AppResources.IdRes.ll_product_tips);
            ivProductPic=(ImageView)itemView.findViewById(AppResources.IdRes.iv_product_pic);
            productNumAddSubViewApCn=(ProductNumAddSubViewApCnV4)itemView.findViewById(AppResources.IdRes.product_num_add_sub_view);
            ivDeleteProduct=(ImageView)itemView.findViewById(AppResources.IdRes.iv_delete_product);
            flView=(FlowLayout)itemView.findViewById(AppResources.IdRes.fl_view);
            tvProductTips=(TextView)itemView.findViewById(AppResources.IdRes.tv_product_tips);
            rlDeleteProduct=(RelativeLayout)itemView.findViewById(AppResources.IdRes.rl_delete_product);
            llPicAndCk=(LinearLayout)itemView.findViewById(AppResources.IdRes.ll_pic_and_ck);
            llItemView=(LinearLayout)itemView.findViewById(AppResources.IdRes.ll_item_view);

        }
    }
    /**
     * Removes duplicate tag ids from the product's own tag list in place, then rebuilds the flow
     * layout from scratch. It adds one chip per tag with a non-blank name, followed by an edit
     * icon. With no tags, only the edit icon appears.
     */
    private void addFlowView(FlowLayout flView, final RecommendProduct recommendProduct, int position){
        // drop tags whose id repeats an earlier one
        if(!ListUtil.isEmpty(recommendProduct.tags)){
            for (int i = 0; i < recommendProduct.tags.size(); i++) {
                Tags outTag = recommendProduct.tags.get(i);
                // Later duplicates are dropped and the first occurrence is kept. The j-- rechecks
                // the element that shifts into slot j, so ids [1,2,1,1,3] become [1,2,3].
                for (int j = i + 1; j < recommendProduct.tags.size(); j++) {
                    if (outTag.getId().equals(recommendProduct.tags.get(j).getId())) {
                        recommendProduct.tags.remove(j);
                        j--;
                    }
                }
            }
        }
        // Recycled holders still hold the previous row's chips, so the layout is cleared before
        // any new views are added.
        flView.removeAllViews();
        if(recommendProduct.tags==null||recommendProduct.tags.size()==0){
            ImageView editIv=new ImageView(context);
            editIv.setImageResource(AppResources.DrawableRes.ic_edit_tag);
            editIv.setOnClickListener(v -> {
                if(selectProductCallback!=null){
                    selectProductCallback.editTag(recommendProduct);
                    // Set only when a callback exists, so notifyItemChange later redraws exactly
                    // this row.
                    selectPosition=position;
                }
            });
            flView.addView(editIv);
        }else {
            for(Tags tag:recommendProduct.tags){
                // A name made only of whitespace trims to empty and gets no chip.
                if(TextUtils.isEmpty(tag.getName().trim()))
                    continue;
                View tagView= LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_product_tag,null);
                TextView tvName=(TextView)tagView.findViewById(AppResources.IdRes.tv_tag_name);
                tvName.setBackgroundResource(AppResources.DrawableRes.bg_product_tag);
                tvName.setTextColor(context.getResources().getColor(AppResources.ColorRes.product_tag_text));
                tvName.setText(tag.getName());
                flView.addView(tagView);
            }
            ImageView editIv=new ImageView(context);
            editIv.setImageResource(AppResources.DrawableRes.ic_edit_tag);
            editIv.setOnClickListener(v -> {
                if(selectProductCallback!=null){
                    selectProductCallback.editTag(recommendProduct);
                    selectPosition=position;

                }
            });
            flView.addView(editIv);

        }
    }
    /**
     * Chooses the selected or unselected chip style depending on whether selectList contains the
     * tag, using the tag's equals method.
     */
    private void judeTvBgAndColor(TextView tvName,Tags currentTag){
        if(selectList.contains(currentTag)){
            tvName.setBackgroundResource(AppResources.DrawableRes.bg_tag_selected);
            tvName.setTextColor(context.getResources().getColor(AppResources.ColorRes.tag_text_selected));
        }else {
            tvName.setTextColor(context.getResources().getColor(AppResources.ColorRes.tag_text_unselected));
            tvName.setBackgroundResource(AppResources.DrawableRes.bg_tag_unselected);

        }

    }
    /**
     * Returns the value of the last attribute named ConsultantReminder, or an empty string when
     * the list is empty or has no such attribute. For example, two reminder attributes "a" and
     * then "b" give "b".
     */
    private String getProductDes(List<SkuAttrs> list) {
        if (ListUtil.isEmpty(list))
            return "";
        String des = "";
        for (SkuAttrs attrs : list) {
            if (attrs.getAttrName().equals("ConsultantReminder")) {
                des = attrs.getAttrValue();
            }
        }
        return des;
    }
}
