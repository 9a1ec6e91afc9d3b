/*
 * Full-screen popup for choosing one SKU of a product and a quantity before adding it. The
 * constructor clears every SKU's selected flag, selects the first, sets its count to 1, wires the
 * quantity stepper and the close, mask and confirm clicks, then builds one tag per SKU. Two fields
 * carry the shared state: productSku is the SKU being edited and selected is the highlighted tag.
 * Tapping a tag swaps productSku and calls initData, which repaints image, price, id, unit and
 * stepper from that SKU. Confirm reports the SKU to the listener only when its count is above
 * zero, then dismisses.
 */
package com.torderio.xiaofu.view.popupWindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.resources.ProductSku;
import com.torderio.xiaofu.bean.resources.ProductSkuJson;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.view.MyTagView;
import com.torderio.xiaofu.view.ProductNumAddSubViewV3;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Holds the current SKU, the views initData repaints, and the listener that receives the confirmed
 * SKU.
 */
@NBSInstrumented
public class AddProductPopupWindow extends BasePopupWindow {

    private final Activity mContext;
    private ProductSku productSku;
    private TextView tvPriceUnit;
    private TextView tvPrice;
    private TextView tvId;
    private TextView tvSaleUnit;
    private TextView confirm;
    private ProductNumAddSubViewV3 productNumAddSubViewV3;
    private OnProductNumClickListener onProductNumClickListener;
    private ImageView imageView;
    private MyTagView mMyTagView;
    private TextView selected;
    private ScrollView scrollView;

    public AddProductPopupWindow(final Activity context, ProductSkuJson productSkuJson) {
        super(context);
        this.mContext = context;
        // The list must be non-empty: get(0) below throws on an empty list.
        for (int i = 0; i < productSkuJson.getList().size(); i++) {
            productSkuJson.getList().get(i).setSelected(false);
        }
        productSku = productSkuJson.getList().get(0);
        // Only the first SKU gets a starting count here; another SKU with count 0 is raised to 1
        // by initData when its tag is tapped.
        productSku.setCount(1);
        productSkuJson.getList().get(0).setSelected(true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_add_product, null);
        productNumAddSubViewV3 = contentView.findViewById(R.id.pnsv_add_product_popup_window);
        // Both callbacks store the new count on the current SKU object, so each SKU keeps its own
        // count and switching back to a tag shows the count last entered for it.
        productNumAddSubViewV3.setOnProductNumChangedListener(new ProductNumAddSubViewV3.OnProductNumChangedListener() {
            @Override
            public void onProductNumAdd(int cur, int after) {
                productSku.setCount(after);
                changeCount(after);
            }

            @Override
            public void onProductNumSub(int cur, int after) {
                productSku.setCount(after);
                changeCount(after);
            }
        });
        mMyTagView = contentView.findViewById(R.id.tag_list);
        scrollView = contentView.findViewById(R.id.tag_root_lay);
        imageView = contentView.findViewById(R.id.iv_product_img_add_product_popup_window);
        tvPriceUnit = contentView.findViewById(R.id.tv_price_unit);
        tvPrice = contentView.findViewById(R.id.tv_price_add_product_popup_window);
        tvId = contentView.findViewById(R.id.tv_product_id_add_product_popup_window);
        tvSaleUnit = contentView.findViewById(R.id.tv_sale_unit_add_product_popup_window);
        confirm = contentView.findViewById(R.id.tv_determine_add_product_popup_window);
        // Dismisses on every tap, with or without a listener; the listener gets 2 as the id
        // together with the current SKU.
        confirm.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (onProductNumClickListener != null) {
                if (productSku.getCount() > 0) {
                    onProductNumClickListener.onProductAdd(2, productSku);
                }
            }
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        contentView.findViewById(R.id.iv_close_add_product_popup_window).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        // Must run after the findViewById calls above, because initData writes into those views
        // and the stepper.
        initData();
        ((FrameLayout) contentView.findViewById(R.id.tv_popup_window_order_list_mask)).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        setSkuRv(productSkuJson.getList());
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background together with outside-touchable and focusable lets a touch outside
        // or the back key dismiss the window; the mask view also dismisses on tap.
        setBackgroundDrawable(new BitmapDrawable());
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Keeps confirm in step with the quantity: a count of 0 disables it with a grey background,
     * and any other count enables it with the gradient background.
     */
    private void changeCount(int count) {

        if (count == 0) {
            confirm.setEnabled(false);
            confirm.setBackgroundColor(confirm.getContext().getResources().getColor(R.color.cl_dddddd));
        } else {
            confirm.setEnabled(true);
            confirm.setBackgroundResource(R.drawable.bg_gradient_374783_f3716d_shape);
        }
    }

    /**
     * Repaints the panel from productSku; the image is loaded only when the SKU has at least one
     * image URL, and then only the first is used.
     */
    private void initData() {
        if (productSku.getSku_image_url().size() > 0) {
            ImageLoader.displaySkuImage(tvPriceUnit.getContext(), imageView, productSku.getSku_image_url().get(0));
        }
        tvPriceUnit.setText(productSku.getPrice_unit());
        tvPrice.setText(String.valueOf(productSku.getPrice()));
        tvId.setText(productSku.getOe_sku_id());
        tvSaleUnit.setText(productSku.getSale_unit());
        // A SKU still at count 0 is raised to 1, so a newly chosen SKU always starts with an
        // enabled confirm button.
        if (0 == productSku.getCount()) {
            productSku.setCount(1);
        }
        changeCount(productSku.getCount());
        productNumAddSubViewV3.setNum(productSku.getCount() + "");
    }

    /**
     * Builds one tag per SKU and records the tag whose SKU is flagged selected in the selected
     * field, so the first tap on another tag can clear that highlight.
     */
    private void setSkuRv(final List<ProductSku> skuList) {
        int paddingSize = (int) (mContext.getResources().getDimension(R.dimen.margin_10));
        mMyTagView.removeAllViews();
        mMyTagView.setGravity(Gravity.LEFT);
        mMyTagView.setHorizontalSpace(20);
        for (final ProductSku item : skuList) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tag_sku, null, false);
            final TextView textView = view.findViewById(R.id.text_tag);
            textView.setText(item.getName());
            if (item.isSelected()) {
                selected = textView;
            }
            textView.setSelected(item.isSelected());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Moves the highlight from the previous tag to this one and makes this SKU
                    // current before repainting through initData.
                    productSku = item;
                    if (selected != null) {
                        selected.setSelected(false);
                    }
                    textView.setSelected(true);
                    selected = textView;
                    initData();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            mMyTagView.addView(view);
        }


        // Waits for the first layout pass so getTotalHeight reflects measured tags, then removes
        // itself so the sizing runs once.
        mMyTagView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int anInt = DensityUtil.getScreenHeight() - DensityUtil.dp2px(mContext, 350.0F);
                int anInt1 = mMyTagView.getTotalHeight() + DensityUtil.dp2px(mContext, 5.0F);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                // The scroll area takes the smaller of the tag height plus 5dp and the screen
                // height minus 350dp; for example, with a 2000px screen at density 3 the cap is
                // 2000 − 1050 = 950, so tags of 400px give 415.
                layoutParams.height = anInt1 <= anInt ? anInt1 : anInt;
                scrollView.setLayoutParams(layoutParams);
                mMyTagView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
    }

    public void setOnProductNumClickListener(OnProductNumClickListener onProductNumClickListener) {
        this.onProductNumClickListener = onProductNumClickListener;
    }

    /**
     * This window calls onProductAdd with 2 as the id and a SKU whose count is above zero.
     */
    public interface OnProductNumClickListener {
        void onProductAdd(int id, @NonNull ProductSku productSku);

        void onProductSub(@NonNull ProductSku productSku);
    }

}
