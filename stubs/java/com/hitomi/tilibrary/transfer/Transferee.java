// Stand-in for transferee (com.hitomi.tilibrary), which no registry serves: a full-screen image
// viewer. show() opens the configured urls in a swipeable pager at the chosen page; a tap closes it.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class Transferee {
    private final Context context;
    private TransferConfig config;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    /**
     * The stub opens the viewer at once in a plain full-screen Dialog and closes it the same way.
     * The library grows the image out of its thumbnail when it opens and shrinks it back when it
     * closes.
     */
    public void show() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return config.imageUrls == null ? 0 : config.imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(context);
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageDrawable(thumbnail(position));
                image.setOnClickListener(v -> dialog.dismiss());
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                page.setTag(position);
                container.addView(page);
                if (!config.justLoadHitImage || position == pager.getCurrentItem()) {
                    load(page, position);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View page = pager.findViewWithTag(position);
                if (page instanceof FrameLayout) {
                    load((FrameLayout) page, position);
                }
            }
        });
        pager.setCurrentItem(config.nowThumbnailIndex, false);
        dialog.setContentView(pager);
        dialog.show();
    }

    private void load(FrameLayout page, int position) {
        if (page.getTag(android.R.id.progress) != null) {
            return;
        }
        final View progress = config.progressIndicator != null ? config.progressIndicator.attach(page) : null;
        page.setTag(android.R.id.progress, Boolean.TRUE);
        ImageView image = (ImageView) page.getChildAt(0);
        config.imageLoader.showImage(config.imageUrls.get(position), image, thumbnail(position), () -> {
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        });
    }

    private Drawable thumbnail(int position) {
        RecyclerView recyclerView = config.recyclerView;
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
        View view = holder == null ? null : holder.itemView.findViewById(config.imageId);
        return view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
    }
}
