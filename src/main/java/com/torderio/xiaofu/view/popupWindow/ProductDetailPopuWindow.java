/*
 * Shows one recommended product in a popup where the user sets a quantity and toggles tags before
 * saving. setDetailData must be called after construction: it seeds selectTagList from the
 * product's tags, takes the list of all tags, then builds the views, chips and listeners. Tapping
 * a chip adds it to or removes it from selectTagList by id and refreshes the chip colour and the
 * save button. Saving copies selectTagList into the product's tags and hands the product to
 * callbackData. Showing dims the host activity to alpha 0.7 and dismissing restores 1.0; a dismiss
 * without saving also removes the temporaryTag entries from the product's tags unless isHavaTag is
 * set.
 */
package com.torderio.xiaofu.view.popupWindow;

import android.app.Activity;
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

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.RecommendProduct;
import com.torderio.xiaofu.bean.Tags;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.util.StatusBarUtil;
import com.torderio.xiaofu.view.FlowLayout;
import com.torderio.xiaofu.view.ProductNumAddSubViewApCn;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public class ProductDetailPopuWindow extends PopupWindow {

    private View view;
    private Activity activity;

    /**
     * When true, dismissing leaves the product's tags untouched even if the popup was closed
     * without saving; set through setIsHavaTag.
     */
    private boolean isHavaTag;

    /**
     * Product being edited; the quantity stepper and save button write straight into this object,
     * so the caller's instance is changed in place.
     */
    private RecommendProduct tempRecommendProduct;
    private ProductNumAddSubViewApCn productNumAddSubViewApCn;
    public CallbackData callbackData;
    /**
     * Tags removed from the product's tag list on dismiss when nothing was saved; when null, no
     * removal happens.
     */
    private ArrayList<Tags> temporaryTag;

    /**
     * Every tag offered as a chip; replaced wholesale by setDetailData.
     */
    public ArrayList<Tags> allTagList = new ArrayList<>();
    /**
     * Tags currently chosen; isHaveTag and takeOutData match entries by id, not by object
     * identity.
     */
    public ArrayList<Tags> selectTagList = new ArrayList<>();
    /**
     * Passed back unchanged with the product in selectData.
     */
    private String type = "";
    /**
     * Starts true and is set to false only when save is pressed, which stops the dismiss handler
     * from stripping temporaryTag.
     */
    private boolean isSaveTag = true;
    private TextView tvSelectSave;


    /**
     * Receives the edited product and the type string given to setDetailData when save is pressed.
     */
    public interface CallbackData {
        /**
         * 所选推荐商品
         */
        void selectData(RecommendProduct recommendProduct, String type);
    }

    public void setCallbackData(CallbackData callbackData) {
        this.callbackData = callbackData;
    }

    public ProductDetailPopuWindow(final Activity activity, ArrayList<Tags> temporaryTag) {
        super(activity);
        this.activity = activity;
        this.temporaryTag = temporaryTag;

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.popup_window_see_product_detail, null);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the one triggered by save; isSaveTag is what
                // tells the two apart.
                if (temporaryTag != null && isSaveTag && !isHavaTag) {
                    for (Tags tags:temporaryTag) {
                        tempRecommendProduct.tags.remove(tags);
                    }
                }
                setBackgroundAlpha(activity, 1.0f);
            }
        });
        StatusBarUtil.setStatusBar(activity);
        initData();
    }

    /**
     * 设置滚动区域高度
     */
    public void setViewHeight() {
        // Caps the scroll area at 60 percent of the height: with a screen height of 2000 the
        // threshold is 1200, so a measured height of 1500 is cut to 0.6 of getDisplayHeight.
        // Measured heights are 0 until layout, which is why initView posts this call with a delay.
        NestedScrollView nsScrollView = view.findViewById(R.id.nstScroll);
        if (nsScrollView.getMeasuredHeight()>DensityUtil.getScreenHeight()*0.6) {
            ViewGroup.LayoutParams layoutParams = nsScrollView.getLayoutParams();
            layoutParams.height = (int)(DensityUtil.getDisplayHeight()*0.6);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            nsScrollView.setLayoutParams(layoutParams);
        }
    }


    private void initData() {

    }

    public void setDetailData(RecommendProduct recommendProduct, String type, ArrayList<Tags> allTagList){
        // Cleared before seeding so chips picked in an earlier showing of the same popup do not
        // carry over; tempRecommendProduct must be assigned before addAllTags reads its tags.
        selectTagList.clear();
        this.tempRecommendProduct = recommendProduct;
        this.tempRecommendProduct.tags = recommendProduct.tags;
        addAllTags();
        this.type = type;
        // Must be set before initView, because addFlowView builds the chips from this list.
        this.allTagList = allTagList;
        initView();
    }

    public void setIsHavaTag(boolean isHavaTag) {
        this.isHavaTag = isHavaTag;
    }

    /**
     * Copies the references into selectTagList, so later changes to the selection do not alter the
     * product's own list until addProductTags runs.
     */
    private void addAllTags() {
        for (Tags tags : tempRecommendProduct.getTags()) {
            selectTagList.add(tags);
            new StringBuilder().append("进入for循环").append(selectTagList.size());
        }
    }

    private void initView() {

        ImageView ivProductPic = view.findViewById(R.id.ivProductPic);
        TextView tvProductName = view.findViewById(R.id.tvProductName);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvSymbol = view.findViewById(R.id.tvSymbol);
        TextView tvSpecifications = view.findViewById(R.id.tvSpecifications);
        TextView tvDescription = view.findViewById(R.id.tvDescription);
        FlowLayout flFlowLayout = view.findViewById(R.id.flLayout);
        tvSelectSave = view.findViewById(R.id.tvSelectSave);
        productNumAddSubViewApCn = view.findViewById(R.id.view_product_num_add_sub);
        // When the count is zero, addNum is called on the product before the stepper shows the
        // count.
        if (tempRecommendProduct.num==0){
            tempRecommendProduct.addNum();
        }
        productNumAddSubViewApCn.setNum("" + tempRecommendProduct.num);
        // Both directions write the stepper's new value into the product and then back into the
        // stepper text.
        productNumAddSubViewApCn.setOnProductNumChangedListener(new ProductNumAddSubViewApCn.OnProductNumChangedListener() {
            @Override
            public void onProductNumAdd(int Prenum, int afterNum) {
                tempRecommendProduct.num = afterNum;
                productNumAddSubViewApCn.setNum("" + tempRecommendProduct.num);
            }

            @Override
            public void onProductNumSub(int Prenum, int afterNum) {
                tempRecommendProduct.num = afterNum;
                productNumAddSubViewApCn.setNum("" + tempRecommendProduct.num);
            }
        });

        addFlowView(flFlowLayout);

        // Needs tvSelectSave, which is looked up above; with no tags seeded, the save button
        // starts disabled.
        judgeBtnStatus();

        ImageLoader.loadImage(activity, ivProductPic, tempRecommendProduct.thumbImgUrl, R.color.cl_8f8f8f);
        tvProductName.setText(tempRecommendProduct.productName);
        tvSymbol.setText(tempRecommendProduct.currency);
        tvPrice.setText(tempRecommendProduct.price);
        // Example: skuId 42 with specifications 500ml renders as #42  500ml; empty specifications
        // leave just the id followed by two spaces.
        tvSpecifications.setText("#" + tempRecommendProduct.skuId + "  " + (!TextUtils.isEmpty(tempRecommendProduct.specifications) ? tempRecommendProduct.specifications : ""));
        tvDescription.setText(tempRecommendProduct.description);
        view.findViewById(R.id.ivClose).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        // The 150 ms delay lets the popup lay out first, so setViewHeight sees a real measured
        // height.
        new Handler().postDelayed(() -> setViewHeight(),150);

        // Only reachable when at least one tag is selected, since judgeBtnStatus disables the
        // button otherwise.
        tvSelectSave.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Cleared before dismiss so the dismiss handler keeps the saved tags; it is set even
            // when no callback is registered.
            isSaveTag = false;
            if (callbackData != null) {
                tempRecommendProduct.isSelect = true;
                tempRecommendProduct.status = 1;
                tempRecommendProduct.isShow = true;
                tempRecommendProduct.num = productNumAddSubViewApCn.getNum();
                addProductTags();
                duplicateRemove();
                callbackData.selectData(tempRecommendProduct, type);
            }
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });

    }

    /**
     * Rebuilds one chip per entry of allTagList; removeAllViews runs first so repeated
     * setDetailData calls do not stack chips.
     */
    private void addFlowView(FlowLayout flFlowLayout) {
        flFlowLayout.removeAllViews();
        if (ListUtil.isEmpty(allTagList)) {
            return;
        }
        for (Tags tags : allTagList) {
            View tagView = LayoutInflater.from(activity).inflate(R.layout.item_product_tag_name, null);
            TextView tvTagName = tagView.findViewById(R.id.tvTagName);
            tvTagName.setText(tags.getName());
            judeTvBgAndColor(tvTagName,tags);
            tagView.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Toggle by id: a selected tag is removed by first finding the matching instance
                // in selectTagList, because the chip's Tags object may be a different instance
                // with the same id.
                if (isHaveTag(tags)){
                    selectTagList.remove(takeOutData(tags.getId()));
                }else {
                    selectTagList.add(tags);
                }
                judgeBtnStatus();
                judeTvBgAndColor(tvTagName,tags);
                NBSActionInstrumentation.onClickEventExit();
            });

            flFlowLayout.addView(tagView);
        }

    }

    /**
     * Enabled exactly when selectTagList is non-empty; clickable, enabled and the background are
     * switched together.
     */
    private void judgeBtnStatus(){
        if (selectTagList.size()>0){
            tvSelectSave.setClickable(true);
            tvSelectSave.setEnabled(true);
            tvSelectSave.setBackgroundResource(R.drawable.bg_gradient_read_test_btn);
        }else {
            tvSelectSave.setClickable(false);
            tvSelectSave.setEnabled(false);
            tvSelectSave.setBackgroundResource(R.drawable.shape_no_product_tv_bg);
        }
    }

    private void judeTvBgAndColor(TextView textView,Tags tags){
        if (tags != null && isHaveTag(tags)){
            textView.setBackgroundResource(R.drawable.shape_product_tag_select);
            textView.setTextColor(activity.getResources().getColor(R.color.color_d11571));
        }else {
            textView.setTextColor(activity.getResources().getColor(R.color.color_555759));
            textView.setBackgroundResource(R.drawable.shape_product_tag_unselect);
        }
    }

    /**
     * Linear scan comparing ids with equals; returns false at once for an empty selection.
     */
    private boolean isHaveTag(Tags tags){
        boolean haveTag = false;
        if (ListUtil.isEmpty(selectTagList)){
            return false;
        }
        for (Tags selectTags:selectTagList
        ) {
            if (selectTags.getId().equals(tags.getId())){
                haveTag = true;
                break;
            }
        }
        return haveTag;
    }

    /**
     * Returns the selected instance with this id, or a fresh Tags when none matches; the chip
     * handler checks isHaveTag first, so a match exists there.
     */
    private Tags takeOutData(String id){
        Tags data = new Tags();
        for (Tags tags : selectTagList){
            if (tags.getId().equals(id)){
                return tags;
            }
        }
    return data;
    }

    /**
     * Replaces the product's tags with the current selection, keeping selection order.
     */
    private void addProductTags() {
        tempRecommendProduct.tags.clear();
        for (Tags tag : selectTagList) {
            tempRecommendProduct.tags.add(tag);
        }
    }

    private void duplicateRemove(){
        for (int i = 0; i < tempRecommendProduct.tags.size(); i++) {
            String name = tempRecommendProduct.tags.get(i).getName();
        }
    }





    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = bgAlpha;
        // Exactly 1 clears the dim flag; any other value, such as the 0.7 used when showing, turns
        // dimming on.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
    }

    /**
     * popW弹出显示
     *
     * @param parent
     * @param gravity
     * @param x
     * @param y
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before showing; the dismiss listener sets alpha back to 1.0.
        setBackgroundAlpha(activity, 0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }



}
