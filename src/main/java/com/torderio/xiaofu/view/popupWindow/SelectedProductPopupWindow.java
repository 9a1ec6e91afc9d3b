/*
 * Shows the chosen products as a full-screen popup list and lets the user lower counts or clear
 * the whole order. The constructor inflates the layout and wires a tap-to-dismiss mask, the
 * RecyclerView with OrderListAdapter, and the clear button, then makes the window focusable and
 * touchable outside. Clearing goes through a two-button HintDialog, and only its confirm button
 * calls OnClearOrderListListener, so that listener should be set before the user can reach it.
 * Delete taps on rows go straight to the ProductListenerAdapter given at construction, and
 * setNewData swaps the list the adapter shows.
 */
package com.torderio.xiaofu.view.popupWindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.RecyclerViewDivider;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.callbacks.ProductListenerAdapter;
import androidx.annotation.Nullable;

import java.util.List;

@NBSInstrumented
public class SelectedProductPopupWindow extends BasePopupWindow {
    /**
     * The Activity is kept because the confirmation dialog needs it as its context.
     */
    private final Activity mContext;
    private final OrderListAdapter orderListAdapter;
    /**
     * Optional; when null, confirming the clear still dismisses both windows but nothing else
     * happens.
     */
    private OnClearOrderListListener onClearOrderListListener;

    public SelectedProductPopupWindow(Activity context, List<ProductBean> selectedProductList,
                                      ProductListenerAdapter onProductChangedListener) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_order_list_v2, null);
        FrameLayout popupWindowOrderListMask = view.findViewById(R.id.tv_popup_window_order_list_mask);
        // Taps on the mask area around the list close the popup.
        popupWindowOrderListMask.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        RecyclerView rvPopupWindowOrderList = (RecyclerView) view.findViewById(R.id.rv_popup_window_order_list);
        rvPopupWindowOrderList.addItemDecoration(new RecyclerViewDivider(context, 1));
        rvPopupWindowOrderList.setLayoutManager(new LinearLayoutManager(context));
        orderListAdapter = new OrderListAdapter(selectedProductList, onProductChangedListener);
        rvPopupWindowOrderList.setAdapter(orderListAdapter);
        view.findViewById(R.id.tv_popup_window_order_list_clear).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // With an empty list the confirmation is skipped, and the exit call is made before
            // returning so each enter call is paired with one exit.
            if (orderListAdapter.getData().size() == 0) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            showConfirmDialog();
            NBSActionInstrumentation.onClickEventExit();
        });
        setContentView(view);
        // Disabling clipping lets the window extend past the screen bounds, which the height set
        // in show relies on.
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // On older Android versions a PopupWindow only reacts to outside touches and the back key
        // when it has a background, so an empty drawable is set.
        setBackgroundDrawable(new BitmapDrawable());
        // The window asks for the keyboard and resizes around it instead of being covered.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(true);
        setFocusable(true);

    }

    private void showConfirmDialog() {
        final HintDialog hintDialog = new HintDialog(mContext);
        hintDialog.setHintContent(R.string.order_clear_清空已推荐产品)
                .setHintButtonDoubleLeft(R.string.order_clear_取消, view -> {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    hintDialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                })
                .setHintButtonDoubleRight(R.string.order_clear_清空, view -> {
                    // The listener runs first, then the popup is dismissed, and finally the
                    // confirmation dialog itself.
                    NBSActionInstrumentation.onClickEventEnter(view);
                    if (onClearOrderListListener != null) {
                        onClearOrderListListener.onClearOrderList();
                    }
                    dismiss();
                    hintDialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }).setHintButtonDoubleLeftTextColor(R.color.cl_d85681)
                .setHintButtonDoubleRightTextColor(R.color.cl_d85681).show();
    }

    /**
     * Replaces the adapter's list and refreshes the rows; call it when the selection changes while
     * the popup exists.
     */
    public void setNewData(List<ProductBean> selectedProductList) {
        orderListAdapter.setNewData(selectedProductList);
    }

    public void setOnClearOrderListListener(OnClearOrderListListener onClearOrderListListener) {
        this.onClearOrderListListener = onClearOrderListListener;
    }

    public void show(View referenceView) {
        // The height adds screen, status bar and navigation bar together, e.g. 2000 + 60 + 120 =
        // 2180, so the mask also spans the system bars; it is set on each show, before
        // showOnAbove.
        setHeight(DensityUtil.getScreenHeight() + DensityUtil.getStatusBarHeight() + DensityUtil.getNavigationBarHeight());
        showOnAbove(referenceView);
    }

    /**
     * Row adapter for the selected products; each row view carries its data binding in a view tag
     * that OrderListAdapterViewHolder reads back.
     */
    @NBSInstrumented
    static class OrderListAdapter extends BaseQuickAdapter<ProductBean, OrderListAdapter.OrderListAdapterViewHolder> {
        private final ProductListenerAdapter onProductChangedListener;

        public OrderListAdapter(@Nullable List<ProductBean> data, ProductListenerAdapter onProductChangedListener) {
            super(R.layout.item_select_product_popup_window_order_list, data);
            this.onProductChangedListener = onProductChangedListener;
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            // The binding is stored under the same tag key that getBinding reads; when the layout
            // yields no binding, the base class inflates the view the usual way.
            ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
            if (binding == null) {
                return super.getItemView(layoutResId, parent);
            }
            View view = binding.getRoot();
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
            return view;
        }

        @Override
        protected void convert(OrderListAdapterViewHolder helper, ProductBean item) {
            ViewDataBinding binding = helper.getBinding();
            binding.setVariable(10, item);
            // executePendingBindings applies the new item at once instead of on the next frame, so
            // a recycled row does not briefly show the previous product.
            binding.executePendingBindings();
            ImageView imageView = helper.getView(R.id.iv_product_img);
            ImageLoader.load(imageView.getContext(), imageView, item.getProductImageUrl(),R.drawable.img_loading_product_recommend);
            // A delete tap lowers the item's count by one, e.g. 3 becomes 2, reports it, and marks
            // the item unselected; the item stays in this adapter's data, and notifyDataSetChanged
            // rebinds every row so the new values show.
            helper.getView(R.id.iv_delete_product).setOnClickListener(view -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                item.setNum(item.getNum() - 1);
                if (onProductChangedListener != null) {
                    onProductChangedListener.onProductNumSub(item, -1, -1);
                }
                item.setSelected(false);
                notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            });
        }

        static class OrderListAdapterViewHolder extends BaseViewHolder {

            public OrderListAdapterViewHolder(View view) {
                super(view);
            }

            /**
             * Returns the binding that getItemView stored under the same tag key.
             */
            ViewDataBinding getBinding() {
                return (ViewDataBinding) this.itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
            }

        }
    }


    /**
     * Called once the user confirms clearing in the dialog.
     */
    public interface OnClearOrderListListener {
        void onClearOrderList();
    }
}
