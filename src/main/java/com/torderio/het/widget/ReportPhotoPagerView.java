/*
 * Shows a horizontal RecyclerView of names through a ColorLabelAdapter and animates a caller's
 * container between a source rectangle and the full screen. onContentViewCreated sets up the list
 * and caches the screen size, so it must run before showNameList or startTransition.
 * startTransition stores the rectangle and container, resets the container's layout params to the
 * starting frame, and runs four parallel 300 ms linear animators on width, height, left margin and
 * top margin. As the height changes, the tab strip and name list heights scale with it. The shrink
 * direction ends by finishing the host activity.
 */
package com.torderio.het.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.het.adapter.ColorLabelAdapter;
import com.torderio.het.utils.DisplayUtils;
import com.torderio.het.widget.smarttab.SmartTabLayout;
import com.torderio.xiaofu.AppResources;

import java.util.List;

public class ReportPhotoPagerView extends BaseView {

    private RecyclerView photoList;
    public static final int ANIMATION_DURATION = 300;
    private ColorLabelAdapter adapter;
    private static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Cached once in onContentViewCreated; both transitions use them as the full-screen frame.
     */
    private int screenWidth;
    private int screenHeight;

    public ReportPhotoPagerView(Context context) {
        super(context);
    }

    public ReportPhotoPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportPhotoPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onContentViewCreated(View contentView) {
        photoList = (RecyclerView) findChild(AppResources.IdRes.photo_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoList.setItemAnimator(new DefaultItemAnimator());
        photoList.setLayoutManager(linearLayoutManager);
        adapter = new ColorLabelAdapter(context);
        photoList.setAdapter(adapter);
        screenWidth = DisplayUtils.getScreenWidth(context);
        screenHeight = DisplayUtils.getScreenHeight(context);
    }

    @Override
    public int getLayoutID() {
        return AppResources.LayoutRes.view_report_photo_pager;
    }

    @Override
    public void refresh() {

    }

    public void showNameList(List<String> nameList) {
        // A null list hides the strip, while an empty list leaves it visible with no items.
        if (nameList != null) {
            photoList.setVisibility(View.VISIBLE);
            adapter.setDatas(nameList);
        } else {
            photoList.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the source frame saved by startTransition. The animators read it along with rectWidth
     * and rectHeight, and the next call overwrites all three.
     */
    private Rect rect;
    private RelativeLayout container;
    private int rectWidth;
    private int rectHeight;
    private ValueAnimator widthAnimator;
    private ValueAnimator heightAnimator;
    private ValueAnimator leftAnimator;
    private ValueAnimator topAnimator;

    public void startTransition(Rect sorceRect, int type, RelativeLayout container, final SmartTabLayout tabLayout) {
        rect = sorceRect;
        // Example: a source rect of (100, 200, 400, 600) gives a 300 x 400 frame, which is the
        // start frame when expanding and the end frame when shrinking.
        rectWidth = sorceRect.right - sorceRect.left;
        rectHeight = sorceRect.bottom - sorceRect.top;
        this.container = container;
        // Type 0 expands from the rect and type 1 shrinks back to it. Any other value stores the
        // fields but changes nothing on screen.
        if (type == 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rectWidth, rectHeight);
            params.topMargin = rect.top;
            params.leftMargin = rect.left;
            // The new params replace the container's old ones, so its first frame matches the
            // animation's start. The animators later cast these back to
            // RelativeLayout.LayoutParams to move the margins.
            this.container.setLayoutParams(params);
            animateExpand(tabLayout);
        } else if (type == 1) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
            params.topMargin = 0;
            params.leftMargin = 0;
            this.container.setLayoutParams(params);
            animateShrinkAndFinish(tabLayout);
        }

    }


    //show maximum from image
    private void animateExpand(final SmartTabLayout tabLayout) {
        // All four animators share the same duration and interpolator and are started as one set,
        // so size and position move in lockstep.
        widthAnimator = ValueAnimator.ofInt(rectWidth, screenWidth);
        widthAnimator.setDuration(ANIMATION_DURATION);
        widthAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int w = (int) animation.getAnimatedValue();
                final ViewGroup.LayoutParams lp = container.getLayoutParams();
                lp.width = w;
                container.setLayoutParams(lp);
            }
        });

        heightAnimator = ValueAnimator.ofInt(rectHeight, screenHeight);
        heightAnimator.setDuration(ANIMATION_DURATION);
        heightAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = container.getLayoutParams();
                lp.height = h;
                // At the final value the height switches to MATCH_PARENT, so the container keeps
                // filling its parent after the animation.
                if (h == screenHeight) {
                    lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                }
                container.setLayoutParams(lp);

                // Example: with screenHeight 2000 and h 400, percent is 0.2, so the tab strip is
                // 12 dp tall and the name list 10 dp. At full height they reach 60 dp and 50 dp.
                float percent = (float) h / screenHeight;
                ViewGroup.LayoutParams tabParams = tabLayout.getLayoutParams();
                tabParams.height = (int) (percent * DisplayUtils.dpToPx(context, 60));
                tabLayout.setLayoutParams(tabParams);

                ViewGroup.LayoutParams photoListParams = photoList.getLayoutParams();
                photoListParams.height = (int) (percent * DisplayUtils.dpToPx(context, 50));
                photoList.setLayoutParams(photoListParams);
            }
        });


        // The margins run from the source rect's corner down to zero, moving the frame to its
        // parent's top-left.
        leftAnimator = ValueAnimator.ofInt(rect.left, 0);
        leftAnimator.setDuration(ANIMATION_DURATION);
        leftAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        leftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int l = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
                lp.leftMargin = l;
                container.setLayoutParams(lp);
            }
        });


        topAnimator = ValueAnimator.ofInt(rect.top, 0);
        topAnimator.setDuration(ANIMATION_DURATION);
        topAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        topAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
                lp.topMargin = h;
                container.setLayoutParams(lp);
            }
        });

        // No end listener is attached, so the container stays expanded after the set completes.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(widthAnimator).with(heightAnimator).with(leftAnimator).with(topAnimator);
        animatorSet.start();
    }


    // shrink back to the source rect, then close the activity
    private void animateShrinkAndFinish(final SmartTabLayout tabLayout) {
        // Mirrors animateExpand, running from full screen back to the saved rect.
        widthAnimator = ValueAnimator.ofInt(screenWidth, rectWidth);
        widthAnimator.setDuration(ANIMATION_DURATION);
        widthAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int w = (int) animation.getAnimatedValue();
                final ViewGroup.LayoutParams lp = container.getLayoutParams();
                lp.width = w;
                container.setLayoutParams(lp);
            }
        });

        // The height ends at rectHeight and is never switched to MATCH_PARENT. The tab strip and
        // list shrink by the same h / screenHeight ratio used when expanding.
        heightAnimator = ValueAnimator.ofInt(screenHeight, rectHeight);
        heightAnimator.setDuration(ANIMATION_DURATION);
        heightAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                final ViewGroup.LayoutParams lp = container.getLayoutParams();
                lp.height = h;
                container.setLayoutParams(lp);

                float percent = (float) h / screenHeight;
                ViewGroup.LayoutParams tabParams = tabLayout.getLayoutParams();
                tabParams.height = (int) (percent * DisplayUtils.dpToPx(context, 60));
                tabLayout.setLayoutParams(tabParams);
                ViewGroup.LayoutParams photoListParams = photoList.getLayoutParams();
                photoListParams.height = (int) (percent * DisplayUtils.dpToPx(context, 50));
                photoList.setLayoutParams(photoListParams);
            }
        });

        leftAnimator = ValueAnimator.ofInt(0, rect.left);
        leftAnimator.setDuration(ANIMATION_DURATION);
        leftAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        leftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int l = (int) animation.getAnimatedValue();
                final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
                lp.leftMargin = l;
                container.setLayoutParams(lp);
            }
        });

        topAnimator = ValueAnimator.ofInt(0, rect.top);
        topAnimator.setDuration(ANIMATION_DURATION);
        topAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        topAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
                lp.topMargin = h;
                container.setLayoutParams(lp);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(widthAnimator).with(heightAnimator).with(leftAnimator).with(topAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            // Runs when the set ends. context must be an Activity or the cast throws, and
            // overridePendingTransition(0, 0) suppresses the default exit animation so the shrink
            // is the only visible transition.
            @Override
            public void onAnimationEnd(Animator animation) {
                ((Activity) context).finish();
                ((Activity) context).overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        animatorSet.start();
    }
}
