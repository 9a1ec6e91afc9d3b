/*
 * Fills the feedback detail layout from one FeedbackBean through the data binding library.
 * setFeedback stores the bean, marks a dirty bit and requests a rebind; the library later calls
 * executeBindings, which reads the bean once, copies its strings into six TextViews, formats the
 * response count and hides addResponse for states "03" and "04". dirtyFlags is shared between
 * callers and the rebind, so each read and write of it happens under synchronized(this). The
 * public constructor maps the view tree into an eleven-slot array and the private one casts the
 * slots into fields, clears binding tags and triggers the first bind.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

import java.util.List;

public class FeedbackDetailBinding3 extends FeedbackDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 means the feedback changed and bit 2 means everything must be rebound; starting at -1
     * keeps every bit set until the first executeBindings clears them.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView stateText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView ibcText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView countText;

    static {
        viewIdMap.put(com.torderio.xiaofu.AppResources.IdRes.titleBar, 8);
        viewIdMap.put(com.torderio.xiaofu.AppResources.IdRes.responseList, 9);
        viewIdMap.put(com.torderio.xiaofu.AppResources.IdRes.feedbackList, 10);
    }

    public FeedbackDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array and must cover the highest slot index used, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 3 is the variable id for feedback, the same id passed to notifyPropertyChanged in
        // setFeedback; any other id is reported as unhandled.
        if (3 == variableId) {
            setFeedback((FeedbackBean) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the mask of 3 in executeBindings just like a feedback change, so all
            // views are refreshed.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered (the super call passes 0), so this never asks
        // for a rebind.
        return false;
    }

    @Override
    public void setFeedback(@Nullable FeedbackBean feedbackBean) {
        // feedback is inherited from FeedbackDetailBinding2; null is accepted and leads to cleared
        // texts, a "(0)" count and a visible addResponse.
        feedback = feedbackBean;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean stateIs03;
        boolean stateIs04;
        int visibility;
        long flags;
        // Takes and clears the pending bits in one locked step, so a change arriving during this
        // pass sets new bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String stateStr = null;
        String title = null;
        String content = null;
        String ibcId = null;
        String time = null;
        int responseCount = 0;
        FeedbackBean bean = feedback;
        // Only bits 1 and 2 mean pending work; the higher bits set below live only in this local
        // copy for the current pass.
        long masked = flags & 3L;
        List<FeedbackBean.FeedbackResponse> responses = null;
        String state = null;
        String countStr = null;
        if (masked != 0L) {
            if (bean != null) {
                stateStr = bean.getStateStr();
                title = bean.getTitle();
                content = bean.getContent();
                ibcId = bean.getIbcId();
                time = bean.getTime();
                responses = bean.getResponse();
                state = bean.getState();
            }
            // A null bean or response list leaves the count at 0, shown as "(0)"; three responses
            // give "(3)".
            if (responses != null) {
                responseCount = responses.size();
            }
            if (state != null) {
                stateIs04 = state.equals("04");
            } else {
                stateIs04 = false;
            }
            // 0x20 records state "04" and 0x10 every other case; 0x10 gates the test for "03"
            // below, so "03" is only checked when the state is not "04".
            if (masked != 0L) {
                if (stateIs04) {
                    flags |= 0x20L;
                } else {
                    flags |= 0x10L;
                }
            }
            String countPrefix = "(" + responseCount;
            countStr = countPrefix + ")";
        } else {
            stateIs04 = false;
        }
        if ((flags & 0x10L) != 0L) {
            if (state != null) {
                stateIs03 = state.equals("03");
            } else {
                stateIs03 = false;
            }
        } else {
            stateIs03 = false;
        }
        long masked2 = flags & 3L;
        // The add-response entry is hidden when the state is "03" or "04".
        if (masked2 != 0L) {
            if (stateIs04) {
                stateIs03 = true;
            }
            if (masked2 != 0L) {
                if (stateIs03) {
                    flags |= 8L;
                } else {
                    flags |= 4L;
                }
            }
            // 8 is View.GONE and 0 View.VISIBLE: "04" reaches 8 through the override above, "03"
            // reaches 8 directly, and "01" or a null state gives 0.
            visibility = stateIs03 ? 8 : 0;
        } else {
            visibility = 0;
        }
        // Views are only touched when bit 1 or 2 was pending, so a pass with nothing pending
        // leaves them unchanged.
        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(stateText, stateStr);
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(ibcText, ibcId);
            TextViewBindingAdapter.setText(timeText, time);
            TextViewBindingAdapter.setText(contentText, content);
            TextViewBindingAdapter.setText(countText, countStr);
            addResponse.setVisibility(visibility);
        }
    }

    private FeedbackDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; slots 10, 9, 8 and 7 go to the parent
        // class in that order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[10], (RecyclerView) bindings[9], (BaseTitleBarLayout) bindings[8], (TextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to locate the view; the
        // same is done for each bound view below.
        this.rootLayout.setTag(null);
        this.stateText = (TextView) bindings[1];
        this.stateText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.ibcText = (TextView) bindings[3];
        this.ibcText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[5];
        this.contentText.setTag(null);
        this.countText = (TextView) bindings[6];
        this.countText.setTag(null);
        this.addResponse.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings finds all views
        // set.
        invalidateAll();
    }
}
