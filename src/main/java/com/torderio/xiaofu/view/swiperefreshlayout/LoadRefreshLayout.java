/*
 * Extends SwipeRefreshLayout so a ListView gets pull-down refresh plus pull-up load more, shown in
 * a footer row. setListView must run first: it builds the footer, reads the touch slop and hooks
 * the scroll listener, and the other methods use mListView. A load starts when a scroll settles
 * with the footer in view, or when a touch ends at the bottom after an upward drag. loadData then
 * shows the footer and calls onLoad. The caller ends the load with setLoading(false),
 * setLoadingError or setLoadingGone, and must call setRefreshType again because loadData sets the
 * direction to NONE.
 */
package com.torderio.xiaofu.view.swiperefreshlayout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.ScreenSizeUtils;

public class LoadRefreshLayout extends SwipeRefreshLayout {

    /**
     * Blocks a second onLoad while true; set by loadData, cleared by setLoading(false),
     * setLoadingError and setLoadingGone.
     */
    private boolean isLoading = false;// 是否正在加载
    private OnLoadAndRefreshListener mOnLoadAndRefreshListener;

    Context mContext;


    private int mTouchSlop;
    private ListView mListView; // listview
    private View mListViewFooter;/* 底部的"点击加载更多" */
    private TextView tvStatus;

    /**
     * Gates both gestures: BOTTOM and BOTH allow load more, TOP and BOTH allow pull-down refresh.
     */
    private LoadRefreshLayoutDirection direction;

    /**
     * Raw screen Y of the last ACTION_DOWN and latest ACTION_MOVE; their difference tells
     * isPullingUp whether the finger moved up.
     */
    private int mYDown, mLastY;

    public LoadRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

    }

    public void setOnLoadAndRefreshListener(OnLoadAndRefreshListener listener) {
        mOnLoadAndRefreshListener = listener;
    }

    /**
     * Grows the footer linearly from scale 0 to 1 over 200 ms, played once.
     */
    private void animation() {

        ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                mListViewFooter.setScaleX(value);
                mListViewFooter.setScaleY(value);
            }
        };
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0f, 1f});
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animatorUpdateListener);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(0);

        valueAnimator.start();

        valueAnimator.addListener(new Animator.AnimatorListener() {
            boolean isCancle = false;
            @Override
            public void onAnimationStart(Animator animation) {
                isCancle = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancle = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void setListView(final ListView listView) {
        // isPullingUp compares against this, and it stays 0 until setListView runs.
        mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        mListViewFooter = LayoutInflater.from(mContext).inflate(
                AppResources.layout.load_more_footer, null, false);
        tvStatus = (TextView) mListViewFooter
                .findViewById(AppResources.id.tv_status);
        // With a footer, getAdapter returns the wrapping adapter, whose count includes the footer
        // as the last row; the index checks below rely on that.
        listView.addFooterView(mListViewFooter);
        listView.setFooterDividersEnabled(false);
        mListView = listView;

        listView.setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    private int lastItemIndex;

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem,
                                         int visibleItemCount, int totalItemCount) {
                        // One less than the last visible position. Example: first 10 with 6
                        // visible gives 14, which matches a count of 16 below only when position
                        // 15, the footer, is on screen.
                        lastItemIndex = firstVisibleItem + visibleItemCount - 2;
                    }

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // Loads only when not refreshing, the direction allows bottom loading,
                        // scrolling has stopped with the footer visible, no load is running, and
                        // the last gesture was an upward drag.
                        if (!isRefreshing()) {
                            if (direction == LoadRefreshLayoutDirection.BOTH
                                    || direction == LoadRefreshLayoutDirection.BOTTOM) {
                                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                                        && lastItemIndex == mListView.getAdapter().getCount() - 2
                                        && !isLoading) {

                                    if (isPullingUp()) {
                                        loadData();
                                    }

                                }
                            }
                        }
                    }

                });
        // Starts with both gestures off; the caller must pick a direction to enable them.
        setRefreshType(LoadRefreshLayoutDirection.NONE);

        setColorSchemeColors(getResources().getColor(AppResources.color.refresh_color));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (mOnLoadAndRefreshListener != null) {
                    mOnLoadAndRefreshListener.onRefresh();
                }

            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mYDown = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                mLastY = (int) ev.getRawY();

                // An upward drag in progress is dispatched at once; any other move falls through
                // to the same load check as ACTION_UP.
                if (isPullingUp()) {
                    return super.dispatchTouchEvent(ev);
                }
                // 未上拉时同样检查是否可以加载
            case MotionEvent.ACTION_UP:
                if (canLoad()) {
                    loadData();
                }

                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);

    }

    //滑动到底部并上拉时可以加载
    private boolean canLoad() {

        // isBottom runs before the direction test, so setListView must have been called whatever
        // the direction.
        return !isRefreshing() && isBottom() && !isLoading && isPullingUp()
                && (direction == LoadRefreshLayoutDirection.BOTTOM || direction == LoadRefreshLayoutDirection.BOTH);

    }

    private boolean isBottom() {

        // True only when the list has rows, the last adapter row is the last visible position, and
        // that row's bottom edge is inside the list; a last row ending at 1210 px in a 1200 px
        // list is not yet at the bottom.
        if (mListView.getCount() > 0) {
            if (mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1 &&
                    mListView.getChildAt(mListView.getChildCount() - 1).getBottom() <= mListView.getHeight()) {
                return true;
            }

        }
        return false;


    }

    private void loadData() {
        if (mOnLoadAndRefreshListener != null) {
            // Replaces any retry listener from setLoadingError with one that does nothing, so
            // tapping the footer during a load starts nothing.
            tvStatus.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
            tvStatus.setText(getResources().getString(AppResources.string.loading_more));

            // Sets the footer to 45 dp; any exception, such as missing layout params, is swallowed
            // so loading still proceeds.
            try {
                mListViewFooter.getLayoutParams().height = ScreenSizeUtils.dp2px(45);
            } catch (Exception ignored) {

            }
            setLoading(true);
            // Turns off refresh and load more until the caller calls setRefreshType again, so
            // nothing new starts mid-load.
            setRefreshType(LoadRefreshLayoutDirection.NONE);
            mOnLoadAndRefreshListener.onLoad();

        }
    }

    private boolean isPullingUp() {
        // Raw Y grows downward, so an upward drag makes this positive. Example: down at 800, now
        // at 760, slop 24 gives 40, which counts as pulling up.
        return (mYDown - mLastY) >= mTouchSlop;

    }

    public boolean getIsLoad() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;

        if (isLoading) {

            // Stops a running refresh so the spinner and the load footer are not shown together.
            if (isRefreshing()) {
                setRefreshing(false);
            }

            // If an earlier hide removed the footer, it is added back, scrolled into view and
            // grown from zero.
            if (mListView.getFooterViewsCount() == 0) {
                mListViewFooter.setVisibility(View.VISIBLE);
                mListView.addFooterView(mListViewFooter);
                mListView.setSelection(mListView.getAdapter().getCount() - 1);
                mListViewFooter.setScaleX(0);
                mListViewFooter.setScaleY(0);
                animation();
            } else {
                mListViewFooter.setVisibility(View.VISIBLE);
            }
        } else {

            // Hides the footer 500 ms later on the main thread, so it stays visible briefly after
            // the load ends.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With the wrapping adapter the footer is only removed; otherwise it is
                    // removed when it is the single footer, and hidden either way.
                    if (mListView.getAdapter() instanceof HeaderViewListAdapter) {
                        mListView.removeFooterView(mListViewFooter);
                    } else {
                        if (mListView.getFooterViewsCount() == 1) {
                            try {
                                mListView.removeFooterView(mListViewFooter);
                            } catch (Exception ignored) {
                            }
                        }
                        mListViewFooter.setVisibility(View.GONE);
                    }
                    // Zeroing both gives a difference of 0, below any positive slop, so
                    // isPullingUp stays false until a new gesture.
                    mYDown = 0;
                    mLastY = 0;
                }
            }, 500);

        }

    }

    /**
     * Ends a load in the error state: the footer stays visible with error text and a tappable
     * status that retries.
     */
    public void setLoadingError() {
        isLoading = false;

        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mListViewFooter);
            mListViewFooter.setVisibility(View.VISIBLE);
            mListView.setSelection(mListView.getAdapter().getCount() - 1);
        } else {
            mListViewFooter.setVisibility(View.VISIBLE);
        }
        tvStatus.setText(getResources().getString(AppResources.string.load_more_error));
        try {
            mListViewFooter.getLayoutParams().height = ScreenSizeUtils.dp2px(45);
        } catch (Exception ignored) {

        }
        tvStatus.setEnabled(true);
        tvStatus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Disabled before retrying so repeat taps start no more loads; loadData then swaps
                // in a no-op listener.
                tvStatus.setEnabled(false);
                LoadRefreshLayout.this.loadData();

            }
        });
    }

    /**
     * Same footer removal and gesture reset as setLoading(false), but done at once instead of
     * after 500 ms.
     */
    public void setLoadingGone() {
        isLoading = false;
        if (mListView.getAdapter() instanceof HeaderViewListAdapter) {
            mListView.removeFooterView(mListViewFooter);
        } else {
            if (mListView.getFooterViewsCount() == 1) {
                try {
                    mListView.removeFooterView(mListViewFooter);
                } catch (Exception ignored) {
                }
            }
            mListViewFooter.setVisibility(View.GONE);
        }

        mYDown = 0;
        mLastY = 0;
    }

    public void setRefreshType(LoadRefreshLayoutDirection type) {
        direction = type;
        // Only TOP and BOTH leave the layout enabled for pull-down refresh; load more checks
        // direction separately in canLoad and the scroll listener.
        if (type == LoadRefreshLayoutDirection.BOTTOM || type == LoadRefreshLayoutDirection.NONE) {
            this.setEnabled(false);

        } else {
            this.setEnabled(true);
        }
    }
}
