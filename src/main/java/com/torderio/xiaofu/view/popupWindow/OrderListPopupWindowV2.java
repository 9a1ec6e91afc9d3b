/*
 * Shows a full-screen popup listing ProductBean orders, each row with an image and a quantity
 * stepper. It also has a mask that closes the popup and a clear button that needs confirmation.
 * The nested adapter inflates rows through data binding and keeps the binding in the row's tag. On
 * each bind it pushes the product into that binding, loads the image and attaches the stepper
 * listener. Stepper changes write the new count into the ProductBean and are forwarded to the
 * caller's ProductListenerAdapter. Callers register a clear listener, call show(parent), and may
 * replace the rows with setNewData.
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
import android.widget.PopupWindow;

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
import com.torderio.xiaofu.view.ProductNumAddSubViewV3;
import com.torderio.xiaofu.view.RecyclerViewDivider;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.callbacks.ProductListenerAdapter;
import androidx.annotation.NonNull;

import java.util.List;

@NBSInstrumented
public class OrderListPopupWindowV2 extends BasePopupWindow {

    /**
     * Host Activity, used to build the confirmation dialog.
     */
    private final Activity mContext;
    /**
     * Kept as a field so setNewData and the clear button's emptiness check act on the same
     * adapter.
     */
    private final OrderListAdapter orderListAdapter;
    /**
     * Optional; when unset, confirming a clear still closes the popup but nothing is notified.
     */
    private OnClearOrderListListener onClearOrderListListener;

    public OrderListPopupWindowV2(Activity context, List<ProductBean> orderList,
                                  final ProductListenerAdapter onProductChangedListener) {
        super(context);
        this.mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_order_list_v2, null);
        FrameLayout mask = contentView.findViewById(R.id.tv_popup_window_order_list_mask);
        // Every click handler brackets its work with the instrumentation enter and exit calls;
        // this one closes the popup on mask taps.
        mask.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        RecyclerView rvOrderList = contentView.findViewById(R.id.rv_popup_window_order_list);
        rvOrderList.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL));
        rvOrderList.setLayoutManager(new LinearLayoutManager(context));
        // The caller's list and quantity listener are handed to the adapter, which reports every
        // count change back through that listener.
        orderListAdapter = new OrderListAdapter(R.layout.item_popup_window_order_list_v2, orderList, onProductChangedListener);
        rvOrderList.setAdapter(orderListAdapter);
        contentView.findViewById(R.id.tv_popup_window_order_list_clear).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // An empty list leaves nothing to clear, so the tap is ignored. Exit is called before
            // returning so the instrumentation calls stay paired.
            if (orderListAdapter.getData().size() == 0) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            showConfirmDialog();
            NBSActionInstrumentation.onClickEventExit();
        });

        setContentView(contentView);
        // With clipping off, the window may extend past the screen bounds, as the height from show
        // requires.
        setClippingEnabled(false);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        // A non-null background lets outside taps and the back key dismiss the popup on platform
        // versions that require one.
        setBackgroundDrawable(new BitmapDrawable());
        // The popup can take keyboard input, and the window resizes when the soft keyboard opens.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void showConfirmDialog() {
        HintDialog dialog = new HintDialog(mContext);
        dialog.setHintContent(R.string.order_clear_清空已推荐产品)
              .setHintButtonDoubleLeft(R.string.order_clear_取消, v -> {
                  NBSActionInstrumentation.onClickEventEnter(v);
                  dialog.dismiss();
                  NBSActionInstrumentation.onClickEventExit();
              })
              .setHintButtonDoubleRight(R.string.order_clear_清空, v -> {
                  NBSActionInstrumentation.onClickEventEnter(v);
                  // The listener runs before the popup closes; it is expected to do the clearing,
                  // for example by emptying its data and calling setNewData.
                  if (onClearOrderListListener != null) {
                      onClearOrderListListener.onClearOrderList();
                  }
                  // Closes the popup, then the dialog, since each is its own window.
                  dismiss();
                  dialog.dismiss();
                  NBSActionInstrumentation.onClickEventExit();
              })
              .setHintButtonDoubleLeftTextColor(R.color.cl_d85681)
              .setHintButtonDoubleRightTextColor(R.color.cl_d85681)
              .show();
    }

    /**
     * Replaces the rows. Binding then rereads each item, so decrease-button visibility is
     * recomputed from the new counts.
     */
    public void setNewData(List<ProductBean> orderList) {
        orderListAdapter.setNewData(orderList);
    }

    public void setOnClearOrderListListener(OnClearOrderListListener onClearOrderListListener) {
        this.onClearOrderListListener = onClearOrderListListener;
    }

    public interface OnClearOrderListListener {
        /**
         * 清空选择的产品
         */
        void onClearOrderList();
    }

    /**
     * Row adapter for ProductBean items with data-bound views; static, so it holds no reference to
     * the popup.
     */
    static class OrderListAdapter
            extends BaseQuickAdapter<ProductBean, OrderListAdapter.OrderListAdapterViewHolder> {
        /**
         * May be null; each stepper callback checks it before forwarding.
         */
        private final ProductListenerAdapter onProductChangedListener;

        public OrderListAdapter(int layoutResId, @NonNull List<ProductBean> orderList,
                                ProductListenerAdapter onProductChangedListener) {
            super(layoutResId, orderList);
            this.onProductChangedListener = onProductChangedListener;
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            // DataBindingUtil.inflate returns null for a layout without data binding. The base
            // adapter's own inflation is then used as a fallback.
            ViewDataBinding binding =
                    DataBindingUtil.inflate(this.mLayoutInflater, layoutResId, parent, false);
            if (binding == null) {
                return super.getItemView(layoutResId, parent);
            }
            View view = binding.getRoot();
            // Tagging the root with the binding is what lets the view holder's getBinding find it
            // later; convert depends on this.
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
            return view;
        }

        @Override
        protected void convert(OrderListAdapterViewHolder helper, final ProductBean item) {
            ViewDataBinding binding = helper.getBinding();
            // The item is assigned to the row's binding variable. executePendingBindings applies
            // it at once, so a recycled row shows this product rather than the previous one.
            binding.setVariable(10, item);
            binding.executePendingBindings();

            ImageView ivProductImg = helper.getView(R.id.iv_product_img);
            ImageLoader.loadImage(ivProductImg.getContext(), ivProductImg, item.getProductImageUrl(),
                    R.drawable.img_loading_product_recommend);

            ProductNumAddSubViewV3 productNumAddSubView = helper.getView(R.id.view_product_num_add_sub);
            productNumAddSubView.setNum(String.valueOf(item.getNum()));
            // The listener is set anew on every bind because rows are recycled; each callback must
            // target the item currently in this row.
            productNumAddSubView.setOnProductNumChangedListener(new ProductNumAddSubViewV3.OnProductNumChangedListener() {
                @Override
                public void onProductNumAdd(int before, int after) {
                    // Only the item's stored count changes here; no rebind is requested, so the
                    // row's other views keep what the last bind set.
                    item.setNum(after);
                    if (onProductChangedListener != null) {
                        onProductChangedListener.onProductNumAdd(item, before, after);
                    }
                }

                @Override
                public void onProductNumSub(int before, int after) {
                    item.setNum(after);
                    if (onProductChangedListener != null) {
                        onProductChangedListener.onProductNumSub(item, before, after);
                    }
                }
            });

            // Visibility is decided only at bind time. For example, a decrease from 1 to 0 stores
            // 0 in the item, and the button is hidden the next time this row is bound.
            if (item.getNum() == 0) {
                productNumAddSubView.setSubBtnVisibility(View.GONE);
            } else {
                productNumAddSubView.setSubBtnVisibility(View.VISIBLE);
            }
        }


        /**
         * Holder that exposes the data binding stored on its item view.
         */
        static class OrderListAdapterViewHolder extends BaseViewHolder {

            /**
             * Public single-View constructor, the form the base adapter uses to create holders of
             * this subclass.
             */
            public OrderListAdapterViewHolder(View view) {
                super(view);
            }

            /**
             * Reads the binding back from the tag set in getItemView; it is null if the row was
             * inflated without data binding.
             */
            ViewDataBinding getBinding() {
                return (ViewDataBinding) this.itemView
                        .getTag(R.id.BaseQuickAdapter_databinding_support);
            }
        }
    }

    public void show(View parent) {
        // The height adds the status and navigation bar heights to the screen height, e.g. 1920 +
        // 72 + 144 = 2136, so the popup covers the whole display. It is measured again on every
        // show.
        setHeight(DensityUtil.getScreenHeight() + DensityUtil.getStatusBarHeight() + DensityUtil.getNavigationBarHeight());
        showOnAbove(parent);
    }
}
