/*
 * Adapts a ViewPagerItems list of TabItem pages to a ViewPager. A page's view is built by its
 * TabItem on first instantiation, kept on that item, and handed back on later calls. Titles and
 * width fractions come straight from the item, and a position past the end falls back to the first
 * item.
 */
package com.torderio.het.widget.smarttab.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.torderio.het.widget.smarttab.v4.TabItem;
import com.torderio.het.widget.smarttab.v4.ViewPagerItems;

public class SmartTabPagerAdapter extends PagerAdapter {

    private final ViewPagerItems pages;
    private final LayoutInflater inflater;

    public SmartTabPagerAdapter(ViewPagerItems pages) {
        this.pages = pages;
        this.inflater = LayoutInflater.from(pages.getContext());
    }

    public View getView(int position) {
        return getItem(position).getView();
    }

    /**
     * Gets the tab item represented by this position, falling back to the first item.
     *
     * @param position The tab position.
     * @return The tab item represented by this position.
     */
    protected TabItem getItem(int position) {
        // With three pages, position 5 returns page 0, so title, width and view lookups all get
        // the first page.
        return position < pages.size() ? pages.get(position) : pages.get(0);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // inflateView returns the item's kept view, building it only if none exists yet. When
        // instantiateItem created the page, that view is the same object that is passed in.
        container.removeView(getItem(position).inflateView(inflater, container));
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return getItem(position).getWidth();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returning the view itself as the page key is what lets isViewFromObject work by identity
        // alone.
        View view = getItem(position).inflateView(inflater, container);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
