/*
 * Hosts four feedback-list fragments, in the order all, submitted, processing and closed, in a
 * pager with sliding tab titles from R.array.array_fb_list. Every fragment gets the same
 * FeedbackViewModel, scoped to this activity, so they share one source of list data. On a restore
 * the fragments already held by the FragmentManager are reused and the view model is set on each
 * again instead of making new ones. Initial data comes from a serialized list in the extras or,
 * with no extras, from a fetch; a PaymentResultEvent marks the lists for reload on the next
 * resume.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import androidx.annotation.Nullable;

import com.flyco.tablayout.SlidingTabLayout;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.fragment.FeedbackListAllFragment;
import com.torderio.xiaofu.fragment.FeedbackListClosedFragment;
import com.torderio.xiaofu.fragment.FeedbackListParentFragment;
import com.torderio.xiaofu.fragment.FeedbackListProcessingFragment;
import com.torderio.xiaofu.fragment.FeedbackListSubmittedFragment;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.view.CustomViewPager;
import com.torderio.xiaofu.viewModel.FeedbackViewModel;

import app.analytics.PaymentResultEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FeedbackListActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();

    private SlidingTabLayout titleTabLayout;
    private List<Fragment> fragments;

    /**
     * Shared by all four fragments; obtained in onCreate before any fragment is given it.
     */
    private FeedbackViewModel viewModel;
    /**
     * Set by the event handler and cleared in onResume once the reload is started.
     */
    private boolean needRefresh;

    // 每个tab的标题
    private MyViewPager getMyViewPager() {
        // Titles are matched to fragments by index, so the array needs at least as many entries as
        // there are fragments.
        String[] titleArray = getResources().getStringArray(R.array.array_fb_list);
        return new MyViewPager(getSupportFragmentManager(), fragments, titleArray);

    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        initTitle();
        // Must run before initViewPager, which attaches the pager to the tab layout found here.
        initSlidingTabLayout();
        initViewPager();
        initClickListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reissue_feedback_list_cn);
        viewModel = ViewModelProviders.of(this).get(FeedbackViewModel.class);
        if (savedInstanceState != null) {
            // Every restored fragment is cast to FeedbackListParentFragment, so any other fragment
            // type in the manager would throw here.
            fragments = getSupportFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); ++i) {
                ((FeedbackListParentFragment)fragments.get(i)).setViewModel(viewModel);
            }
        } else {
            fragments = new ArrayList<>();
            FeedbackListParentFragment fragment = new FeedbackListAllFragment();
            fragment.setViewModel(viewModel);
            fragments.add(fragment);

            fragment = new FeedbackListSubmittedFragment();
            fragment.setViewModel(viewModel);
            fragments.add(fragment);

            fragment = new FeedbackListProcessingFragment();
            fragment.setViewModel(viewModel);
            fragments.add(fragment);

            fragment = new FeedbackListClosedFragment();
            fragment.setViewModel(viewModel);
            fragments.add(fragment);
        }

        Bundle bundle = getIntent().getExtras();
        // When extras exist but hold no list under "serialmodel", neither branch loads anything.
        if (bundle != null) {
            List<FeedbackBean> list = (List<FeedbackBean>) bundle.getSerializable("serialmodel");
            if (list != null) {
                viewModel.setAllFeedbacks(list);
            }
        } else {
            // Only reached when the intent has no extras at all.
            viewModel.getAllFeedbacks(true);
        }

        initView(true);
    }

    @Subscribe
    public void onMessageEvent(PaymentResultEvent event) {
        needRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the all and submitted lists are reloaded; processing and closed keep their data.
        if (needRefresh) {
            viewModel.getAllFeedbacks(true);
            viewModel.getSubmittedFeedbacks(true);
            needRefresh = false;
        }
    }

    private void initSlidingTabLayout() {
        titleTabLayout = findViewById(R.id.bstl_title);
    }

    /**
     * initialize toolbar
     */
    private void initTitle() {
        setBaseTitleBarLayoutTitle(R.string.reissue_feedback_menu_title);
        setBaseTitleBarLayoutBack((View v) -> onBackPressed());
    }

    private void initViewPager() {
        CustomViewPager mViewPager = findViewById(R.id.viewpager);
        mViewPager.setAdapter(getMyViewPager());
        mViewPager.setCanSlide(false);
        // A limit of 99 is far above the four pages, so every fragment stays alive once created.
        mViewPager.setOffscreenPageLimit(99);
        titleTabLayout.setViewPager(mViewPager);
    }

    /**
     * initialize on click listener
     */
    private void initClickListener() {
        findViewById(R.id.round_add_feedback)
                .setOnClickListener((View v) -> ActivityUtil.startActivity(this, FeedbackAddActivity_cn.class));
    }

    /**
     * custom view pager
     */
    class MyViewPager extends FragmentPagerAdapter {

        private final String[] titleAry;

        private List<Fragment> mFragments;

        MyViewPager(FragmentManager fm, List<Fragment> mFragments,
                    String[] titleAry) {
            super(fm);
            this.mFragments = mFragments;
            this.titleAry = titleAry;
        }

        @Override
        public int getCount() {
            // The count follows the fragment list, so page count and titles must stay in step.
            return mFragments.size();
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return titleAry[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @BindingAdapter("app:feedbackState")
    /**
     * 根据不同的状态配置不同的显示状态和字体背景
     */
    public static void setSrc(final TextView textView, String state) {
        textView.setText(FeedbackBean.getStateStr(state));
        switch (state) {
            case "01":
                textView.setBackgroundResource(R.drawable.bg_fb_type_3);
                break;
            case "02":
                textView.setBackgroundResource(R.drawable.bg_fb_type_3);
                break;
            case "04":
                textView.setBackgroundResource(R.drawable.bg_fb_type_2);
                break;
        }
    }
}
