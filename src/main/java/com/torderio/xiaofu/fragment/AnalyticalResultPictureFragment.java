/*
 * Shows a swipeable pager of analysis photos and loads each page's standard or polarized image URL
 * through GlideUtil. Size, container kind and light source come from the argument bundle built by
 * newInstance, while the photo list and start page come from the host activity's intent. initView
 * binds the views, builds the adapter and then applies the bottom layout and light source.
 * Switching light source re-sets the adapter so pages reload, and page changes update the
 * previous/next buttons and the host's title text. The fields type, selectPage and photoBeans are
 * shared by the adapter, the click handlers and the page listener.
 */
package com.torderio.xiaofu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.AnalyticalPhotoBean;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.ShortToast;

import java.util.ArrayList;

public class AnalyticalResultPictureFragment extends Fragment {


    /**
     * The light-source and container constants share the values 1 and 2, so type must only be
     * compared with the light-source pair and containerType with the container pair.
     */
    public static final int TYPE_LIGHT_SOURCE_STANDARD = 1;
    public static final int TYPE_LIGHT_SOURCE_POLARIZED = 2;
    public static final int TYPE_IN_ANALYTICAL_RESULT_PICTURE_ACTIVITY = 1;
    public static final int TYPE_IN_ANALYTICAL_RESULT_COMPARE_ACTIVITY = 2;
    /**
     * Decides where the page label goes (title or right text of the title bar) and whether
     * setBottomView applies the compare layout.
     */
    private int containerType = TYPE_IN_ANALYTICAL_RESULT_PICTURE_ACTIVITY;
    /**
     * Index into photoBeans of the page shown. It starts from the intent's "position" extra and is
     * updated by setPageSelected.
     */
    int selectPage;
    /**
     * Current light source. The adapter reads it each time a page is instantiated to choose which
     * URL to load.
     */
    int type;
    ViewPager viewPager;
    PicturePagerAdapter pagerAdapter;
    TextView tvMuscleStandard;
    TextView tvMusclePolarized;
    TextView tvAnalytical;
    View vPrevious;
    View vNext;
    private LinearLayout llContainer;
    private OnLightSourceChangeListener onLightSourceChangeListener;

    ArrayList<AnalyticalPhotoBean> photoBeans;

    /**
     * Set at the end of initView. setBottomView and setLightSourceType return early until then,
     * because the views they touch are still null.
     */
    private boolean hasInitView;
    private OnPartChangeListener onPartChangeListener;


    /**
     * Applies the light source locally and then notifies the listener. initView also calls it, so
     * the listener fires once on creation with the initial type.
     */
    private void changeType(int type) {
        setCurrentLightSource(type);
        if (onLightSourceChangeListener != null) {
            onLightSourceChangeListener.OnLightSourceChanged(type);
        }
    }

    /**
     * Tapping a tab that is already selected returns early, which avoids reloading every page and
     * firing a redundant callback. The analytical tab only shows a long toast.
     */
    private void initType() {
        tvMuscleStandard.setSelected(true);
        tvMusclePolarized.setSelected(false);
        tvAnalytical.setSelected(false);
        tvMuscleStandard.setOnClickListener(view -> {
            if (tvMuscleStandard.isSelected()) {
                return;
            }
            changeType(TYPE_LIGHT_SOURCE_STANDARD);
        });
        tvMusclePolarized.setOnClickListener(view -> {
            if (tvMusclePolarized.isSelected()) {
                return;
            }
            changeType(TYPE_LIGHT_SOURCE_POLARIZED);
        });
        tvAnalytical.setOnClickListener(view -> ShortToast.showLong("开发中"));
    }

    /**
     * The values are read back from the bundle in onCreateView. Passing 0 for both width and
     * height makes the adapter load images at their own size.
     */
    public static AnalyticalResultPictureFragment newInstance(int width, int height, int type, int typeLightSource) {
        AnalyticalResultPictureFragment fragment = new AnalyticalResultPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("width", width);
        bundle.putSerializable("height", height);
        bundle.putSerializable("type_container", type);
        bundle.putSerializable("type_light_source", typeLightSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the compare container changes the inflated layout: an 11dp bottom margin, a hidden
     * analytical tab and a different polarized tab background. The cast needs llContainer to sit
     * in a FrameLayout.
     */
    private void setBottomView(int type) {
        if (!hasInitView) {
            return;
        }

        if (type == TYPE_IN_ANALYTICAL_RESULT_COMPARE_ACTIVITY) {
            int bottomMargin = ScreenSizeUtils.dp2px(11f);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContainer.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
            llContainer.setLayoutParams(layoutParams);
            tvAnalytical.setVisibility(View.GONE);
            tvMusclePolarized.setBackgroundResource(AppResources.DrawableRes.polarizedTabBackground);
        }
    }

    /**
     * All three tabs are cleared first and only the matching tab is reselected. Any other value
     * leaves no tab selected, and the adapter then loads an empty URL.
     */
    private void setCurrentLightSource(int type) {
        this.type = type;
        tvMuscleStandard.setSelected(false);
        tvMusclePolarized.setSelected(false);
        tvAnalytical.setSelected(false);
        switch (this.type) {
            case TYPE_LIGHT_SOURCE_POLARIZED:
                tvMusclePolarized.setSelected(true);
                break;
            case TYPE_LIGHT_SOURCE_STANDARD:
                tvMuscleStandard.setSelected(true);
                break;
        }
        // Re-set the adapter so the pages reload with the photos of the new light source
        selectPage = viewPager.getCurrentItem();
        viewPager.setAdapter(pagerAdapter);
        // The saved page is restored without animation, and setPageSelected is called directly so
        // the buttons and title match the restored page.
        viewPager.setCurrentItem(selectPage, false);
        setPageSelected(selectPage);
    }

    /**
     * Positions outside the list are ignored, so an empty list changes nothing. With 5 photos,
     * position 0 disables previous, 4 disables next and 2 enables both. A single photo takes the
     * first branch, and the next click is then stopped by its own bound check.
     */
    private void setPageSelected(int position) {
        if (position < 0 || position > photoBeans.size() - 1) {
            return;
        }
        selectPage = position;
        if (position == 0) {
            vPrevious.setEnabled(false);
            vNext.setEnabled(true);
        } else if (position == photoBeans.size() - 1) {
            vPrevious.setEnabled(true);
            vNext.setEnabled(false);
        } else {
            vPrevious.setEnabled(true);
            vNext.setEnabled(true);
        }
        setSelectedPicName();
    }

    /**
     * For selectPage 2 of 5 photos the label reads "3/5  " followed by that photo's name. The host
     * activity must be a BaseActivity or the cast fails.
     */
    private void setSelectedPicName() {
        switch (containerType) {
            case TYPE_IN_ANALYTICAL_RESULT_PICTURE_ACTIVITY:
                ((BaseActivity) getActivity()).setBaseTitleBarLayoutTitle((selectPage + 1) + "/" + photoBeans.size() + "  " + photoBeans.get(selectPage).name);
                break;
            case TYPE_IN_ANALYTICAL_RESULT_COMPARE_ACTIVITY:
                ((BaseActivity) getActivity()).setBaseTitleBarLayoutRightText((selectPage + 1) + "/" + photoBeans.size() + "  " + photoBeans.get(selectPage).name);
                break;
        }
    }

    public int getSelectPage() {
        return selectPage;
    }

    /**
     * hasInitView is set before setBottomView and changeType so that their guards pass. changeType
     * then re-sets the adapter with the stored type and refreshes the tabs, buttons and title.
     */
    protected void initView(View parentView, final int width, final int height) {
        viewPager = parentView.findViewById(AppResources.IdRes.viewPager);
        tvMuscleStandard = parentView.findViewById(AppResources.IdRes.tvMuscleStandard);
        tvMusclePolarized = parentView.findViewById(AppResources.IdRes.tvMusclePolarized);
        tvAnalytical = parentView.findViewById(AppResources.IdRes.tvAnalytical);
        llContainer = parentView.findViewById(AppResources.IdRes.llContainer);
        vPrevious = parentView.findViewById(AppResources.IdRes.vPrevious);
        vNext = parentView.findViewById(AppResources.IdRes.vNext);

        initType();
        pagerAdapter = new PicturePagerAdapter(width, height);
        // Keeps up to three pages on each side of the current one alive, so nearby images are not
        // reloaded when swiping back.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PicturePageChangeListener());
        viewPager.setCurrentItem(selectPage, false);
        // The buttons animate to the neighbouring page. onPageSelected then updates selectPage, so
        // each bound check uses the last selected page.
        vPrevious.setOnClickListener(view1 -> {
            if (selectPage - 1 < 0) {
                return;
            }
            viewPager.setCurrentItem(selectPage - 1);
        });
        vNext.setOnClickListener(view12 -> {
            if (selectPage + 1 > photoBeans.size() - 1) {
                return;
            }
            viewPager.setCurrentItem(selectPage + 1);
        });

        hasInitView = true ;
        setBottomView(containerType);
        changeType(type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(AppResources.LayoutRes.fragmentAnalyticalResultPicture, container, false);
        // The photo list and start position are read from the host activity's intent extras
        // "serialmodel" and "position", not from the fragment arguments.
        photoBeans = (ArrayList<AnalyticalPhotoBean>) getActivity().getIntent().getSerializableExtra("serialmodel");
        selectPage = getActivity().getIntent().getIntExtra("position", 0);
        int width = 0;
        int height = 0;
        // Without arguments, width and height stay 0 (natural-size loading), containerType keeps
        // its default and type stays 0, so no tab is selected.
        if (getArguments() != null) {
            width = (int) getArguments().getSerializable("width");
            height = (int) getArguments().getSerializable("height");
            containerType = (int) getArguments().getSerializable("type_container");
            type = (int) getArguments().getSerializable("type_light_source");
        }
        new StringBuilder().append("AnalyticalResultPictureFragment -> onCreateView ->  : ").append(width).append("    ").append(height);
        initView(parentView, width, height);
        return parentView;
    }

    /**
     * Before the views exist this only stores the value, since setBottomView returns early.
     * initView applies it later.
     */
    public void setContainerType(int containerType) {
        this.containerType = containerType;
        setBottomView(containerType);
    }

    /**
     * Unlike changeType this does not call the light-source listener, so a host can sync this
     * fragment without an echo back.
     */
    public void setLightSourceType(int lightSourceType) {
        if (!hasInitView) {
            return;
        }
        setCurrentLightSource(lightSourceType);
    }

    /**
     * Each page is built from the fragment's current photoBeans and type, so a light-source change
     * only shows once the adapter is set again.
     */
    class PicturePagerAdapter extends PagerAdapter {

        int width;
        int height;

        public PicturePagerAdapter(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return photoBeans.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View rootView = LayoutInflater.from(getActivity()).inflate(AppResources.LayoutRes.itemAnalyticalResultPicture, container, false);
            final ImageView imageView = (ImageView) rootView.findViewById(AppResources.IdRes.ivPicture);
            final ProgressBar progressBar = (ProgressBar) rootView.findViewById(AppResources.IdRes.pbLoading);

            // Types other than the two light-source constants keep url empty.
            AnalyticalPhotoBean bean = photoBeans.get(position);
            String url = "";
            if (type == TYPE_LIGHT_SOURCE_STANDARD) {
                url = bean.photo_url_standard;
            } else if (type == TYPE_LIGHT_SOURCE_POLARIZED) {
                url = bean.photo_url_polarized;
            }
            // Load at the given size when one was passed in, otherwise at the image's own size
            if (width != 0 || height != 0) {
                // Both callbacks hide the spinner on failure and on success, and return false so
                // Glide still applies the image or placeholder to the target.
                GlideUtil.loadWithListener(getActivity(), imageView, url, width, height, AppResources.ColorRes.imagePlaceholder, false, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                });
            } else {
                GlideUtil.loadWithErrorAndListener(getActivity(), imageView, url, AppResources.ColorRes.imagePlaceholder, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);;
                        return false;
                    }
                });
            }
            // The page view itself is the key object. isViewFromObject compares it by identity and
            // destroyItem removes it from the container.
            container.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return rootView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    class PicturePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setPageSelected(position);
            if (onPartChangeListener != null) {
                onPartChangeListener.onPartChanged(selectPage);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public void setOnLightSourceChangeListener(OnLightSourceChangeListener onLightSourceChangeListener) {
        this.onLightSourceChangeListener = onLightSourceChangeListener;
    }


    public void setOnPartChangeListener(OnPartChangeListener onPartChangeListener) {
        this.onPartChangeListener = onPartChangeListener;
    }

    /**
     * Receives the light source chosen by tapping a tab, and also the initial type when the view
     * is created.
     */
    public interface OnLightSourceChangeListener {
        void OnLightSourceChanged(int lightSourceType);
    }

    /**
     * Receives the index of each newly selected page after the buttons and title have been
     * updated.
     */
    public interface OnPartChangeListener {
        void onPartChanged(int position);
    }

}
