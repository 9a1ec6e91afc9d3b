/*
 * Shows an image carousel in a ViewPager that wraps around and can advance on a timer. The page
 * list holds count + 2 views: a copy of the last image sits before the first, and a copy of the
 * first sits after the last. When the pager rests on a copy, it jumps without animation to the
 * matching real page. A SafeHandler reposts a task every delayTime to move forward, and touches
 * pause and restart it. Callers set images and options and then call start; update replaces the
 * images and restarts, and releaseBanner clears pending handler work.
 */
package com.torderio.xiaofu.view.autoscrollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torderio.het.utils.SafeHandler;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.GlideUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 专为方便实用而设计的自动循环滚动播放的 View
 */
public class AutoScrollBanner extends FrameLayout implements ViewPager.OnPageChangeListener {
    public String tag = "banner";
    private Context context;
    /**
     * 图片资源
     */
    private List imageUrls;
    /**
     * 当前位置
     */
    private int currentItem;
    /**
     * 中心按钮本地资源
     */
    private int centerIcon = -1;
    /**
     * 轮播图的数量
     */
    private int count;
    /**
     * One view per pager page, including the two wrap-around copies; setImageList builds them and
     * the adapter hands them out.
     */
    private List<View> pageViews;
    private AutoScrollBannerViewPager viewPager;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    /**
     * 轮播间隔时间
     */
    private int delayTime = 2500;
    /**
     * ViewPager滑动时间
     */
    private int scrollTime = 800;
    /**
     * 中间图标点击回调
     */
    private OnCenterIconClickListener onCenterIconClickListener;
    /**
     * 图片点击回调
     */
    private OnPageClickListener onPageClickListener;
    /**
     * 是否自动轮播
     */
    private boolean isAutoPlay = true;
    /**
     * 是否支持滑动viewpager
     */
    private boolean isScroll = true;
    private BannerPagerAdapter adapter;
    private SafeHandler handler = new SafeHandler();
    /**
     * Set by reflection into the pager, so page animations use scrollTime as their duration.
     */
    private AutoScrollBannerScroller mScroller;
    /**
     * Advance rule: currentItem % (count + 1) + 1. With count 3, pages 1, 2 and 3 step to 2, 3 and
     * 4 with animation and a delayTime wait. Page 4, the copy of the first image, becomes 1 with
     * no animation, and the task runs again at once to scroll on to 2. The task stops rescheduling
     * when there is only one image or isAutoPlay is false.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    viewPager.setCurrentItem(currentItem, false);
                    handler.post(task);
                } else {
                    viewPager.setCurrentItem(currentItem);
                    handler.postDelayed(task, delayTime);
                }
            }
        }
    };

    public AutoScrollBanner(Context context) {
        this(context, null);
    }

    public AutoScrollBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        imageUrls = new ArrayList();
        pageViews = new ArrayList<>();
        initView(context, attrs);
    }

    private void initImages() {
        pageViews.clear();
    }

    private void initView(Context context, AttributeSet attrs) {
        pageViews.clear();
        // The pager fills the whole frame.
        viewPager = new AutoScrollBannerViewPager(context);
        addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initViewPagerScroll();
    }

    private void initViewPagerScroll() {
        try {
            // Replaces ViewPager's private mScroller so that scroll animations use scrollTime. If
            // the field cannot be set, the exception is swallowed and the pager keeps its own
            // scroller.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new AutoScrollBannerScroller(viewPager.getContext());
            mScroller.setDuration(scrollTime);
            mField.set(viewPager, mScroller);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void setData() {
        // Page 1 is the first real image; page 0 is the copy of the last.
        currentItem = 1;
        // The adapter and the page change listener are created only once, so repeated start calls
        // do not register this listener twice; setAdapter still runs each time to pick up rebuilt
        // pages.
        if (adapter == null) {
            adapter = new BannerPagerAdapter();
            viewPager.addOnPageChangeListener(this);
        }
        viewPager.setAdapter(adapter);
        viewPager.setFocusable(true);
        viewPager.setCurrentItem(1);
        // Swiping is allowed only when it is enabled and there is more than one image.
        if (isScroll && count > 1) {
            viewPager.setScrollable(true);
        } else {
            viewPager.setScrollable(false);
        }
        if (isAutoPlay)
            startAutoPlay();
    }

    private void setImageList(List<?> imagesUrl) {
        // Null or empty input returns early and leaves pageViews as they were.
        if (imagesUrl == null || imagesUrl.size() <= 0) {
            return;
        }
        initImages();
        // 首尾各多加一页，用于循环滚动
        for (int i = 0; i <= count + 1; i++) {
            // The loop runs on the count field, which setImages or update must have set to the
            // list size. With count 3, pages 0 to 4 show images 2, 0, 1, 2, 0.
            View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_auto_scroll_banner, null);
            ImageView imageView = (ImageView) view.findViewById(AppResources.IdRes.banner_image);
            setScaleType(imageView);
            // The center icon is applied while inflating, so setCenterIcon must be called before
            // start for the icon to show.
            if (centerIcon != -1) {
                ImageView centerImage = (ImageView) view.findViewById(AppResources.IdRes.banner_center_icon);
                centerImage.setVisibility(View.VISIBLE);
                centerImage.setImageResource(centerIcon);
            }


            Object url = null;
            if (i == 0)
                url = imagesUrl.get(count - 1);
            else if (i == count + 1)
                url = imagesUrl.get(0);
            else
                url = imagesUrl.get(i - 1);
            pageViews.add(view);
            GlideUtil.loadFitCenterWithError(context, imageView, url, AppResources.ColorRes.gray_one, false);
        }
    }

    private void setScaleType(View imageView) {
        if (imageView instanceof ImageView) {
            ((ImageView) imageView).setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch down cancels the pending advance, and up, cancel or outside restarts it with a
        // full delayTime wait; the event is still passed on so the pager can scroll.
        if (isAutoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The outside listener receives the raw state first.
        if (mOnPageChangeListener != null)
            mOnPageChangeListener.onPageScrollStateChanged(state);
        // On idle, or when a drag starts, a copy page is swapped for its real page without
        // animation: 0 goes to count and count + 1 goes to 1. Swapping at drag start lets a swipe
        // that begins on a copy keep going past the ends.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                if (currentItem == 0)
                    viewPager.setCurrentItem(count, false);
                else if (currentItem == count + 1)
                    viewPager.setCurrentItem(1, false);
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                if (currentItem == count + 1)
                    viewPager.setCurrentItem(1, false);
                else if (currentItem == 0)
                    viewPager.setCurrentItem(count, false);
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The position is converted to a real image index; the offset values pass through
        // unchanged.
        if (mOnPageChangeListener != null)
            mOnPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // currentItem keeps the raw pager index, padding pages included, because the timer task
        // and the idle jump depend on it.
        this.currentItem = position;
        if (mOnPageChangeListener != null)
            mOnPageChangeListener.onPageSelected(toRealPosition(position));
    }

    public void releaseBanner() {
        // Drops every pending task on this handler, which stops auto play until start or
        // startAutoPlay posts again.
        handler.removeCallbacksAndMessages(null);
    }

    public AutoScrollBanner setCenterIcon(int centerIcon) {
        this.centerIcon = centerIcon;
        return this;
    }

    public AutoScrollBanner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public AutoScrollBanner setImages(List<?> imageUrls) {
        // Stores the given list itself and its size; nothing is rebuilt until start.
        this.imageUrls = imageUrls;
        this.count = imageUrls.size();
        return this;
    }

    public AutoScrollBanner setOffscreenPageLimit(int number) {
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(number);
        }
        return this;
    }

    public void setOnCenterIconClickListener(OnCenterIconClickListener onCenterIconClickListener) {
        this.onCenterIconClickListener = onCenterIconClickListener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.mOnPageChangeListener = onPageChangeListener;
    }

    /**
     * Unlike the page change callback, the click callbacks receive the raw pager position, from 0
     * to count + 1.
     */
    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    /**
     * 设置viewpager是否可以滑动
     */
    public AutoScrollBanner setViewPagerIsScroll(boolean scroll) {
        isScroll = scroll;
        return this;
    }

    public AutoScrollBanner start() {
        // Builds the pages before binding the adapter, because the adapter reads pageViews.
        setImageList(imageUrls);
        setData();
        return this;
    }

    public void startAutoPlay() {
        // Removing first keeps at most one task pending, so repeated calls only reset the wait.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    public int toRealPosition(int position) {
        // Expects count above zero. With count 3, page 0 gives -1, corrected to 2; page 1 gives 0;
        // page 4 gives 0.
        int realPosition = (position - 1) % count;
        if (realPosition < 0)
            realPosition += count;
        return realPosition;
    }

    public AutoScrollBanner isAutoPlay(boolean autoPlay) {
        // Only the flag changes; a queued task sees it at its next run and stops rescheduling, and
        // start or startAutoPlay is needed to resume.
        isAutoPlay = autoPlay;
        return this;
    }

    public void update(List<?> imageUrls) {
        // Copies first so that passing this banner's own list survives the clear below. Because
        // setImages keeps the caller's list, the clear and addAll also change that list.
        List<?> newUrls = new ArrayList<>(imageUrls);
        this.imageUrls.clear();
        this.pageViews.clear();
        this.imageUrls.addAll(newUrls);
        this.count = this.imageUrls.size();
        start();
    }

    public interface OnCenterIconClickListener {
        void onCenterIconClick(int position);
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /**
     * Hands out the prebuilt views from pageViews instead of inflating new ones, and reattaches
     * the click handlers on each instantiate with the position fixed at that call.
     */
    class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(pageViews.get(position));
            pageViews.get(position).setOnClickListener(view -> {
                if (onPageClickListener != null)
                    onPageClickListener.onPageClick(position);
            });
            pageViews.get(position).findViewById(AppResources.IdRes.banner_center_icon).setOnClickListener(view -> {
                if (onCenterIconClickListener != null)
                    onCenterIconClickListener.onCenterIconClick(position);
            });
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view leaves the container but stays in pageViews, so a later instantiate reuses
            // the same view.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
