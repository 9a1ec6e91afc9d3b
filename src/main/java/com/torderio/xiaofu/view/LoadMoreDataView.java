/*
 * Tells the LoadMoreView base class which layout to inflate for the list footer. It also names the
 * child ids in that layout that stand for the loading, failed and ended states.
 */
package com.torderio.xiaofu.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.torderio.xiaofu.R;

/**
 * Footer of the product search lists: loading, failed and no-more-data rows.
 */
public class LoadMoreDataView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // This layout has to contain views with all three ids returned below.
        return R.layout.load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
