// Stand-in for the shinetech ConvenientBanner (com.shinetech.banner), a fork of Bigkoo's
// ConvenientBanner that no registry serves: a ViewPager of pages made by a holder creator, with
// looping, auto-turning, page-indicator dots in a given container and a page tap listener.
package com.shinetech.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.shinetech.banner.holder.CBViewHolderCreator;
import com.shinetech.banner.holder.Holder;
import com.shinetech.banner.listener.OnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner extends RelativeLayout {
    private static final int LOOP_PAGES = 300;

    private final ViewPager viewPager;
    private final List<ImageView> dots = new ArrayList<>();
    private List<?> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private OnItemClickListener onItemClickListener;
    private LinearLayout loPageTurningPoint;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private boolean manualPageable = true;
    private long turningTime;
    private boolean turning;
    private Runnable onEdgeSwipe;
    private int edgeSwipeWidth;
    private float downX;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning && data.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return manualPageable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return manualPageable && super.onTouchEvent(ev);
            }
        };
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(realPosition(position));
            }
        });
    }

    /** The container that holds the indicator dots. */
    public void setLoPageTurningPoint(LinearLayout loPageTurningPoint) {
        this.loPageTurningPoint = loPageTurningPoint;
    }

    /** Dots drawn with indicatorIds[0] (other pages) and indicatorIds[1] (current page). */
    public ConvenientBanner setPageIndicator(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        buildDots();
        return this;
    }

    public <T> ConvenientBanner setPages(CBViewHolderCreator creator, List<T> data) {
        this.creator = creator;
        this.data = data == null ? new ArrayList<T>() : data;
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(firstItem(), false);
        buildDots();
        return this;
    }

    public ConvenientBanner setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    /** Runs onEdgeSwipe when, on the first page, the finger drags right by a quarter of width. */
    public ConvenientBanner setOnEdgeSwipeListener(Runnable onEdgeSwipe, int width) {
        this.onEdgeSwipe = onEdgeSwipe;
        this.edgeSwipeWidth = width;
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (creator != null) {
            setPages(creator, data);
        }
    }

    public void setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
    }

    public ConvenientBanner startTurning(long turningTime) {
        removeCallbacks(turnTask);
        this.turningTime = turningTime;
        this.turning = true;
        postDelayed(turnTask, turningTime);
        return this;
    }

    /** Sets how many milliseconds one page change takes. */
    public void setScrollDuration(final int duration) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            scrollerField.setAccessible(true);
            interpolatorField.setAccessible(true);
            scrollerField.set(viewPager, new Scroller(getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // the pager keeps its own duration
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                removeCallbacks(turnTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onEdgeSwipe != null && realPosition(viewPager.getCurrentItem()) == 0
                        && ev.getX() - downX > edgeSwipeWidth / 4f) {
                    onEdgeSwipe.run();
                }
                if (turning) {
                    postDelayed(turnTask, turningTime);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean loops() {
        return canLoop && data.size() > 1;
    }

    private int firstItem() {
        return loops() ? data.size() * (LOOP_PAGES / 2) : 0;
    }

    private int realPosition(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    private void buildDots() {
        if (loPageTurningPoint == null || indicatorIds == null) {
            return;
        }
        loPageTurningPoint.removeAllViews();
        dots.clear();
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            loPageTurningPoint.addView(dot);
            dots.add(dot);
        }
        showDot(realPosition(viewPager.getCurrentItem()));
    }

    private void showDot(int current) {
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == current ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return loops() ? data.size() * LOOP_PAGES : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = realPosition(position);
            @SuppressWarnings("unchecked")
            Holder<Object> holder = (Holder<Object>) creator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), real, data.get(real));
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(real);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
