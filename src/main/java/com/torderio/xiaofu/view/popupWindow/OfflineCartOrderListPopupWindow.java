/*
 * Builds a full-screen popup that lists shopping-cart entries in a vertical list. It has a mask
 * area that closes the popup on tap and a clear button that asks for confirmation before reporting
 * a clear request. The constructor inflates the layout, wires the list to the order-list adapter
 * and applies the window flags. Callers then register an OnClearOrderListListener, call
 * show(parent) to size and display the popup, and may call setNewData to replace the entries.
 * Clearing is left to the listener: the popup only calls it and closes.
 */
package com.torderio.xiaofu.view.popupWindow;

import app.callbacks.ShoppingCartListener;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.adapter.OrderListAdapter;
import com.torderio.xiaofu.bean.ShoppingCartBean;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.RecyclerViewDivider;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Field;
import java.util.List;

@NBSInstrumented
public class OfflineCartOrderListPopupWindow extends BasePopupWindow {

    /**
     * Kept so the confirmation dialog is built on the same Activity that hosts the popup.
     */
    private final Activity mContext;
    /**
     * Final because the clear button's emptiness check and setNewData both act on this one adapter
     * instance.
     */
    private final OrderListAdapter orderListAdapter;
    /**
     * Optional; when unset, confirming a clear still closes the popup but nothing is notified.
     */
    private OnClearOrderListListener onClearOrderListListener;

    public OfflineCartOrderListPopupWindow(Activity context, List<ShoppingCartBean> shoppingCartBeanList,
                                           ShoppingCartListener onProductNumClickListener) {
        super(context);
        this.mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_order_list_offline_cart, null);
        FrameLayout mask = contentView.findViewById(R.id.tv_popup_window_order_list_mask_offline_cart);
        // Every click handler here brackets its work with the instrumentation enter and exit
        // calls. Any early return must call exit first, as the clear handler does.
        mask.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });

        RecyclerView rvOrderList = contentView.findViewById(R.id.rv_popup_window_order_list_offline_cart);
        rvOrderList.setLayoutManager(new LinearLayoutManager(context));
        rvOrderList.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, 1, R.color.cl_ebebeb));

        // The caller's list and quantity listener go straight to the adapter, so quantity changes
        // in rows reach the caller through that listener, not through this popup.
        orderListAdapter = new OrderListAdapter(R.layout.item_popup_window_order_list_offline_cart, shoppingCartBeanList, onProductNumClickListener);
        rvOrderList.setAdapter(orderListAdapter);

        contentView.findViewById(R.id.tv_popup_window_order_list_clear_offline_cart).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // An empty list leaves nothing to clear, so the tap is ignored and no dialog appears.
            if (orderListAdapter.getData().size() == 0) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            showConfirmDialog();
            NBSActionInstrumentation.onClickEventExit();
        });

        setContentView(contentView);
        // Only the width is fixed here; the height is set in show because it depends on screen
        // measurements.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        // A non-null background is given so that outside touches and the back key can dismiss the
        // popup on platform versions that require one.
        setBackgroundDrawable(new BitmapDrawable());
        // With clipping off, the window may extend past the screen bounds. The height from show
        // needs this because it exceeds the plain screen height.
        setClippingEnabled(false);
        // The popup may take keyboard input, and the window resizes around the soft keyboard
        // instead of being covered by it.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(true);
        setFocusable(true);

        // Let the popup lay out over the whole screen
        try {
            // The field is private on PopupWindow, so it is reached by reflection. If the running
            // platform lacks it, the exception is only printed and the popup keeps its default
            // layout.
            Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            mLayoutInScreen.setAccessible(true);
            mLayoutInScreen.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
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
                  // The listener runs before the popup closes, so it can still read or replace the
                  // adapter's data while the list is attached.
                  if (onClearOrderListListener != null) {
                      onClearOrderListListener.onClearOrderList();
                  }
                  dismiss();
                  dialog.dismiss();
                  NBSActionInstrumentation.onClickEventExit();
              })
              .setHintButtonDoubleLeftTextColor(R.color.cl_d85681)
              .setHintButtonDoubleRightTextColor(R.color.cl_d85681)
              .show();
    }

    /**
     * Replaces the adapter's entries, for example after the clear listener has emptied the cart.
     * An empty list turns later clear taps into no-ops.
     */
    public void setNewData(List<ShoppingCartBean> cartBeans) {
        orderListAdapter.setNewData(cartBeans);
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

    public void show(View parent) {
        // The height is the screen height plus the status bar plus the navigation bar, e.g. 1920 +
        // 72 + 144 = 2136. This lets the popup cover the whole display including both system bars,
        // and it is recomputed on every show.
        setHeight(DensityUtil.getScreenHeight() + DensityUtil.getStatusBarHeight() + DensityUtil.getNavigationBarHeight());
        showOnAbove(parent);
    }
}
