/*
 * Presents one list made of the headers, then the inner adapter's items, then the footers. Header
 * i gets view type MIN_VALUE + 2i and footer j gets MIN_VALUE + 1 + 2j, so the type itself says
 * which view to show. A data observer on the inner adapter forwards its changes with positions
 * shifted by the header count. Adding or removing a header or footer refreshes the whole list.
 */
package com.torderio.xiaofu.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Wraps an adapter and puts header views before and footer views after its items. Positions of
 * the wrapped adapter are shifted by the number of headers; RecyclerViewUtils maps them back.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final ArrayList<View> mFooterViews = new ArrayList<>();

    /**
     * Registered on the inner adapter in the constructor; moves are reported as a full refresh
     * rather than remapped.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner position 0 is outer position getHeaderViewsCount(), so with 2 headers inner 3
            // becomes 5.
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        // Returns only the first of several headers, or null when there are none.
        return mHeaderViews.size() > 0 ? mHeaderViews.get(0) : null;
    }

    public View getFooterView() {
        return mFooterViews.size() > 0 ? mFooterViews.get(0) : null;
    }

    public void removeHeaderView(View view) {
        mHeaderViews.remove(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        mFooterViews.remove(view);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + getFooterViewsCount() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int innerCount = mInnerAdapter.getItemCount();
        int headers = getHeaderViewsCount();
        if (position < headers) {
            // Header 0 gets MIN_VALUE and header 1 gets MIN_VALUE + 2: even offsets from the
            // header base.
            return TYPE_HEADER_VIEW + position * 2;
        } else if (position < headers + innerCount) {
            return mInnerAdapter.getItemViewType(position - headers);
        }
        // Footer 0 gets MIN_VALUE + 1 and footer 1 gets MIN_VALUE + 3: odd offsets from the header
        // base, so no footer type equals a header type.
        return TYPE_FOOTER_VIEW + (position - headers - innerCount) * 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int headers = getHeaderViewsCount();
        // Reverses getItemViewType: with 3 headers, MIN_VALUE + 4 is an even offset below
        // MIN_VALUE + 6, so header index 2. A type that passes neither test goes to the inner
        // adapter.
        if (viewType < TYPE_HEADER_VIEW + headers * 2 && (viewType - TYPE_HEADER_VIEW) % 2 == 0) {
            return new RecyclerView.ViewHolder(mHeaderViews.get((viewType - TYPE_HEADER_VIEW) / 2)) {
            };
        } else if (viewType < TYPE_FOOTER_VIEW + getFooterViewsCount() * 2 && (viewType - TYPE_FOOTER_VIEW) % 2 == 0) {
            return new RecyclerView.ViewHolder(mFooterViews.get((viewType - TYPE_FOOTER_VIEW) / 2)) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int headers = getHeaderViewsCount();
        // Header and footer holders wrap fixed views and need no binding; only inner positions are
        // passed on, shifted back by the header count.
        if (position >= headers && position < headers + mInnerAdapter.getItemCount()) {
            mInnerAdapter.onBindViewHolder(holder, position - headers);
        }
    }
}
