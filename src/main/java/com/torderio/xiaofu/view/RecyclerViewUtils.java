/*
 * Provides static helpers that treat a RecyclerView specially only when its adapter is a
 * HeaderAndFooterRecyclerViewAdapter. For any other adapter, or none, the position getters return
 * the holder's raw position and the header and footer calls do nothing. The position helpers
 * subtract the header count, so callers get an index into the wrapped data rather than into the
 * combined list. The setters add a view only when none is present, and the removers take out the
 * single view returned by getHeaderView or getFooterView.
 */
package com.torderio.xiaofu.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {
    /**
     * Example: with one header, a holder at adapter position 3 gives 2, and the header row itself
     * gives -1. A holder with no position (-1) yields -1 minus the header count.
     */
    public static int getAdapterPosition(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && (adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            HeaderAndFooterRecyclerViewAdapter adapterWrapper = (HeaderAndFooterRecyclerViewAdapter) adapter;
            int headerViewCount = adapterWrapper.getHeaderViewsCount();
            if (headerViewCount > 0) {
                return viewHolder.getAdapterPosition() - headerViewCount;
            }
        }
        return viewHolder.getAdapterPosition();
    }

    /**
     * Uses the same header adjustment as getAdapterPosition but starts from the layout position.
     */
    public static int getLayoutPosition(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && (adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            HeaderAndFooterRecyclerViewAdapter adapterWrapper = (HeaderAndFooterRecyclerViewAdapter) adapter;
            int headerViewCount = adapterWrapper.getHeaderViewsCount();
            if (headerViewCount > 0) {
                return viewHolder.getLayoutPosition() - headerViewCount;
            }
        }
        return viewHolder.getLayoutPosition();
    }

    /**
     * Removes only the view getFooterView returns, and only when the count is above zero.
     */
    public static void removeFooterView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && (adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            HeaderAndFooterRecyclerViewAdapter adapterWrapper = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (adapterWrapper.getFooterViewsCount() > 0) {
                adapterWrapper.removeFooterView(adapterWrapper.getFooterView());
            }
        }
    }

    public static void removeHeaderView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && (adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            HeaderAndFooterRecyclerViewAdapter adapterWrapper = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (adapterWrapper.getHeaderViewsCount() > 0) {
                adapterWrapper.removeHeaderView(adapterWrapper.getHeaderView());
            }
        }
    }

    /**
     * Does nothing when a footer already exists, so replacing one means calling removeFooterView
     * first.
     */
    public static void setFooterView(RecyclerView recyclerView, View footerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && (adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            HeaderAndFooterRecyclerViewAdapter adapterWrapper = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (adapterWrapper.getFooterViewsCount() == 0) {
                adapterWrapper.addFooterView(footerView);
            }
        }
    }

    /**
     * Adds only when there is no header yet; a second call with a different view is ignored.
     */
    public static void setHeaderView(RecyclerView recyclerView, View headerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && (adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            HeaderAndFooterRecyclerViewAdapter adapterWrapper = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (adapterWrapper.getHeaderViewsCount() == 0) {
                adapterWrapper.addHeaderView(headerView);
            }
        }
    }
}
