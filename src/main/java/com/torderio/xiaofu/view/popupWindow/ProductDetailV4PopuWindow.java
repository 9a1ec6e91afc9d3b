/*
 * Shows one product's image, name, price, SKU, description, a quantity stepper and a flow of
 * selectable tags. On confirm, it writes the chosen tags, quantity and selected state into the
 * product before handing it to CallbackData. setDetailData must be called before showing, because
 * it seeds selectTagList from the product's tags and builds the view. selectTagList is the working
 * selection: tag clicks toggle entries in it, it enables or disables the confirm button, and it
 * replaces the product's tags on confirm. Closing without confirming can remove the temporaryTag
 * entries from the product, depending on isSaveTag and isHavaTag.
 */
package com.torderio.xiaofu.view.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.RecommendProduct;
import com.torderio.xiaofu.bean.Tags;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.LanguageUtil;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.view.FlowLayout;
import com.torderio.xiaofu.view.ProductNumAddSubViewApCnV4;
import com.mk.push.utils.PushStringUtils;

import java.util.ArrayList;

/**
 * 商品详情弹框
 */
public class ProductDetailV4PopuWindow extends PopupWindow {

    /**
     * When true, closing without confirming leaves the product's tags untouched. It is set through
     * setIsHavaTag.
     */
    private boolean isHavaTag;

    private Activity activity;
    private View view;
    /**
     * ProductNumAddSubView
     */
    private ProductNumAddSubViewApCnV4 productNumAddSubViewApCn;
    /**
     * 完成按钮
     */
    private TextView tvSelectSave;
    /**
     * 单个商品
     */
    private RecommendProduct tempRecommendProduct;
    /**
     * 选中的标签
     */
    public ArrayList<Tags> selectTagList = new ArrayList<>();
    /**
     * 所有标签
     */
    public ArrayList<Tags> allTagList = new ArrayList<>();

    private String type = "";

    /**
     * Stays true until confirm is tapped, so the dismiss listener can tell a confirm from a
     * cancel.
     */
    private boolean isSaveTag = true;

    private ArrayList<Tags> temporaryTag; //缓存一份没改过的数据

    public ProductDetailV4PopuWindow(final Activity activity, final ArrayList<Tags> temporaryTag) {
        super(activity);
        this.activity = activity;
        this.temporaryTag = temporaryTag;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.popup_product_detail_v4, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        this.setFocusable(true);//控制popwindow显示后点击其他是否消失
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On a close without confirm, and only when isHavaTag is false, each tag in
                // temporaryTag is removed from the product's tag list through List.remove.
                if (temporaryTag != null && isSaveTag && !isHavaTag) {
                    for (Tags tags : temporaryTag) {
                        tempRecommendProduct.tags.remove(tags);
                    }
                }
                // 修改背景透明度
                setBackgroundAlpha(activity, 1);
            }

        });
        LanguageUtil.updateLocale(activity);
        initData();
    }

    private void initData() {

    }

    /**
     * 设置详情
     */
    public void setDetailData(RecommendProduct tempRecommendProduct, String type, ArrayList<Tags> tagList) {
        // selectTagList is cleared and refilled from the product's current tags before initView.
        // This way the button state and the tag highlights start from what the product already
        // has.
        selectTagList.clear();
        this.tempRecommendProduct = tempRecommendProduct;
        this.tempRecommendProduct.tags = tempRecommendProduct.tags;
        addAllTags();
        this.type = type;
        // The caller's list replaces allTagList and decides which tags the flow layout draws.
        this.allTagList = tagList;
        initView();
    }

    private void addAllTags() {
        for (Tags tags : tempRecommendProduct.getTags()) {
            selectTagList.add(tags);
            new StringBuilder().append("进入for循环").append(selectTagList.size());
        }
    }

    private void initView() {
        // 获取单个商品的相关信息
        ImageView ivThumb = (ImageView) view.findViewById(R.id.iv_thumb);
        TextView tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvCurrency = (TextView) view.findViewById(R.id.tv_currency);
        TextView tvSkuInfo = (TextView) view.findViewById(R.id.tv_sku_info);
        TextView tvDescription = (TextView) view.findViewById(R.id.tv_description);

        // 标签显示布局
        FlowLayout tagLayout = (FlowLayout) view.findViewById(R.id.tag_layout);// 获取流布局

        tvSelectSave = (TextView) view.findViewById(R.id.tv_select_save);// 完成
        productNumAddSubViewApCn = (ProductNumAddSubViewApCnV4) view.findViewById(R.id.layout_product_num_add_sub_v4_ap_cn);
        // A product with quantity 0 goes through addNum before the stepper shows its number.
        if (tempRecommendProduct.num == 0) {
            tempRecommendProduct.addNum();
        }
        productNumAddSubViewApCn.setNum(tempRecommendProduct.num + "");
        // Both listeners write the new quantity into the product at once, so the quantity changes
        // even if the window is later cancelled. Confirm reads the value back from the stepper.
        productNumAddSubViewApCn.setOnProductNumChangedListener(new ProductNumAddSubViewApCnV4.OnProductNumChangedListener() {
            @Override
            public void onProductNumAdd(int before, int after) {
                tempRecommendProduct.num = after;
                productNumAddSubViewApCn.setNum(tempRecommendProduct.num + "");
            }

            @Override
            public void onProductNumSub(int before, int after) {
                tempRecommendProduct.num = after;
                productNumAddSubViewApCn.setNum(tempRecommendProduct.num + "");
            }

        });

        // 添加所有标签
        addFlowView(tagLayout);

        // Runs after the product's tags are seeded, so a product opened with tags has confirm
        // enabled.
        judgeBtnStatus();

        GlideUtil.loadWithErrorPlaceholder(activity, ivThumb, tempRecommendProduct.thumbImgUrl, R.color.product_image_placeholder);
        tvProductName.setText(PushStringUtils.delHTMLTag(tempRecommendProduct != null ? tempRecommendProduct.productName : ""));
        tvCurrency.setText(tempRecommendProduct.currency);
        tvPrice.setText(tempRecommendProduct.price);
        // Shows "#", the skuId and two spaces, followed by the specifications, or nothing when
        // they are null or empty.
        tvSkuInfo.setText("#" + tempRecommendProduct.skuId + "  " + (TextUtils.isEmpty(tempRecommendProduct.specifications) ? "" : tempRecommendProduct.specifications));
        tvDescription.setText(PushStringUtils.delHTMLTag(tempRecommendProduct != null ? tempRecommendProduct.description : ""));

        view.findViewById(R.id.iv_click_cancel).setOnClickListener(v -> dismiss());

        // 界面初始化后测量高度，最高占用到屏幕60%的高度
        new Handler().postDelayed(() -> setViewHeight(), 150);

        // isSaveTag is cleared first, so the dismiss listener skips the temporaryTag removal. The
        // product is marked and reported only when a callback is set, and addProductTags copies
        // the selection into it before the callback sees it.
        tvSelectSave.setOnClickListener(v -> {
            isSaveTag = false;
            if (callbackData != null) {
                tempRecommendProduct.isSelect = true;
                tempRecommendProduct.status = 1;
                tempRecommendProduct.isShow = true;
                tempRecommendProduct.num = productNumAddSubViewApCn.getNum();
                // 给商品增加标签
                addProductTags();
                duplicateRemove();
                callbackData.selectData(tempRecommendProduct, type);
            }
            dismiss();
        });


    }

    private void duplicateRemove() {
        for (int i = 0; i < tempRecommendProduct.tags.size(); i++) {
            tempRecommendProduct.tags.get(i).getName();
        }
    }

    /**
     * 回调接口
     */
    public interface CallbackData {
        /**
         * Receives the edited product object itself and the type string given to setDetailData.
         */
        void selectData(RecommendProduct recommendProduct, String type);
    }

    public CallbackData callbackData;

    /**
     * Alpha 1 clears FLAG_DIM_BEHIND, and any other value adds it.
     */
    public void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * 设置接口
     *
     * @param callbackData
     */
    public void setCallbackData(CallbackData callbackData) {
        this.callbackData = callbackData;
    }

    // 样式流布局实现
    private void addFlowView(FlowLayout layout) {

        // Old tag views are cleared so that repeated setDetailData calls do not stack duplicates.
        // When ListUtil reports allTagList empty, no tags are drawn.
        layout.removeAllViews();
        if (ListUtil.isEmpty(allTagList)) {
            return;
        }
        for (final Tags tags : allTagList) {
            // 将xml布局转换为view对象
            View view = LayoutInflater.from(activity).inflate(R.layout.item_product_tag, null);
            final TextView tvName = (TextView) view.findViewById(R.id.tv_tag_name);
            tvName.setText(tags.getName());
            judeTvBgAndColor(tvName, tags);
            // A click toggles the tag by id. Removal goes through takeOutData, so the instance
            // actually held in selectTagList is removed even when it is a different object with
            // the same id. The confirm button and this tag's style are then refreshed.
            view.setOnClickListener(v -> {
                // 点击后切换标签的选中状态
                if (isHaveTag(tags)) {
                    selectTagList.remove(takeOutData(tags.getId()));
                } else {
                    selectTagList.add(tags);

                }
                judgeBtnStatus();
                judeTvBgAndColor(tvName, tags);
            });
            layout.addView(view);
        }
    }

    // 给商品集合添加标签
    private void addProductTags() {
        // Replaces rather than merges: the product's tags become exactly selectTagList, in
        // selection order.
        tempRecommendProduct.tags.clear();
        for (Tags tags : selectTagList) {
            tempRecommendProduct.tags.add(tags);
        }
    }

    /**
     * 判断完成按钮是否可点击
     */
    private void judgeBtnStatus() {
        // Confirm needs at least one selected tag.
        if (selectTagList.size() > 0) {
            tvSelectSave.setClickable(true);
            tvSelectSave.setEnabled(true);
            tvSelectSave.setBackgroundResource(R.drawable.bg_btn_save_enabled);
        } else {
            tvSelectSave.setClickable(false);
            tvSelectSave.setEnabled(false);
            tvSelectSave.setBackgroundResource(R.drawable.bg_btn_save_disabled);
        }
    }

    /**
     * 判断所给标签从集合里是否存在，更改标签背景
     */
    private void judeTvBgAndColor(TextView tvName, Tags tags) {
        // A null tag gets the normal style.
        if (tags != null && isHaveTag(tags)) {
            tvName.setBackgroundResource(R.drawable.bg_tag_selected);
            tvName.setTextColor(activity.getResources().getColor(R.color.tag_text_selected));
        } else {
            tvName.setTextColor(activity.getResources().getColor(R.color.tag_text_normal));
            tvName.setBackgroundResource(R.drawable.bg_tag_normal);
        }
    }

    /**
     * 判断所给标签是否从集合里存在
     */

    private boolean isHaveTag(Tags tags) {
        if (ListUtil.isEmpty(selectTagList)) {
            return false;
        }
        for (Tags select : selectTagList) {
            // Tags are matched by id through equals, so separate Tags objects with the same id
            // count as the same tag.
            if (select.getId().equals(tags.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从标签集合中取出想要的标签
     *
     * @param id 标签id
     */
    private Tags takeOutData(String id) {
        // Its only caller runs after isHaveTag has found the id, so the fallback new Tags is not
        // reached from the click path.
        for (Tags tags : selectTagList) {
            if (tags.getId().equals(id)) {
                return tags;
            }
        }
        return new Tags();
    }

    /**
     * Dims before showing. The dismiss listener restores full alpha.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // 设置背景颜色变暗
        setBackgroundAlpha(activity, 0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 限制滚动区域的最大高度
     */
    public void setViewHeight() {
        // initView posts this 150 ms after building the view, so the scroll view has been laid out
        // and getMeasuredHeight reflects its content rather than an unmeasured size.
        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.nsv_product_view);
        int realHeight = nestedScrollView.getMeasuredHeight();
        // The scroll area only ever shrinks.
        // For example, content taller than 60% of getScreenHeight() is capped at that height.
        // Shorter content keeps its wrapped height.
        if (realHeight > ScreenSizeUtils.getScreenHeight() * 0.6) {
            ViewGroup.LayoutParams layoutParams = nestedScrollView.getLayoutParams();
            layoutParams.height = (int) (ScreenSizeUtils.getScreenHeight() * 0.6);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            nestedScrollView.setLayoutParams(layoutParams);
        }
    }

    public void setIsHavaTag(boolean isHavaTag) {
        this.isHavaTag = isHavaTag;
    }

}
