package com.torderio.xiaofu.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.torderio.xiaofu.R;

/**
 * Footer of the test-record lists: loading, failed and no-more-records rows with their texts.
 */
public class TestRecordLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.load_more_text;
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
