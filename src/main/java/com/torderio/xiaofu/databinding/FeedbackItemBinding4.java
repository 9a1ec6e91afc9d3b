/*
 * Implements the data binding for a feedback list row, where six TextViews show the fields of the
 * FeedbackBean held in the inherited feedback variable. setFeedback and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, reads the bean once and pushes its values into the views. The swipe-menu root and
 * two containers are handed to the superclass; the text views stay private here.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.activity.FeedbackListActivity;
import com.torderio.xiaofu.bean.FeedbackBean;

public class FeedbackItemBinding4 extends FeedbackItemBinding3 {

    /**
     * Null because the row includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id go into slots 7 and 8 of the bindings array; mapBindings fills the
        // remaining slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.IdRes.ll_feedback_content, 7);
        sViewsWithIds.put(AppResources.IdRes.fl_feedback_menu, 8);
    }
    // dirty flags
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final TextView ibcId;
    @NonNull
    private final TextView state;
    @NonNull
    private final TextView title;
    @NonNull
    private final TextView content;
    @NonNull
    private final TextView time;
    @NonNull
    private final TextView responseSize;

    public FeedbackItemBinding4(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View main) {
        // 9 is the size of the bindings array, slots 0 through 8, matching the highest index the
        // private constructor reads.
        this(_bindingComponent, main, ViewDataBinding.mapBindings(_bindingComponent, main, 9, sIncludes, sViewsWithIds));
    }
    private FeedbackItemBinding4(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, consistent with onFieldChange always returning false.
        super(_bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (EasySwipeMenuLayout) bindings[0]
            );
        this.ibcId = (TextView) bindings[1];
        // Each captured view's tag is cleared. setRootTag then ties this binding to the root view.
        this.ibcId.setTag(null);
        this.state = (TextView) bindings[2];
        this.state.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        this.time = (TextView) bindings[5];
        this.time.setTag(null);
        this.responseSize = (TextView) bindings[6];
        this.responseSize.setTag(null);
        this.swipeMenu.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even before setFeedback. With a
        // null bean, the texts become null and the count shows "0".
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this binding uses for feedback, the same id sent to notifyPropertyChanged.
        // Any other id returns false and changes nothing.
        if (3 == variableId) {
            setFeedback((FeedbackBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setFeedback or invalidateAll, means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing, so a pending 0x1 is dropped. Both bits fall
                // inside the 0x3 mask, so every view is still refreshed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFeedback(@Nullable FeedbackBean Feedback) {
        // The field is written before the lock is taken; executeBindings reads this.feedback only
        // after taking the flags.
        this.feedback = Feedback;
        synchronized(this) {
            // Bit 0x1 marks the feedback variable as changed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setFeedback during the view updates
            // sets bits again and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackBean feedback = this.feedback;

        // 0x3 covers both bits, so a new bean or invalidateAll refreshes all six views. For
        // example, 0x2 & 0x3 = 0x2, which is nonzero.
        long dirtyFlagsForResponseSize = dirtyFlags & 0x3L;
        String responseSizeTime = null;
        int feedbackResponseSize = 0;
        String feedbackState = null;
        String feedbackTitle = null;
        String feedbackContent = null;
        String stringIbcId = null;
        String responseSizeStringFeedbackResponseSizeInt = null;

        if (dirtyFlagsForResponseSize != 0) {

            // With a null bean, every string stays null and the count stays 0.
            if (feedback != null) {
                feedbackResponseSize = feedback.getResponseSize();
                responseSizeTime = feedback.getTime();
                feedbackState = feedback.getState();
                feedbackTitle = feedback.getTitle();
                feedbackContent = feedback.getContent();
                stringIbcId = feedback.getIbcId();
            }

            // Converted outside the null check, so the count view always gets a string, "0" for a
            // null bean.
            responseSizeStringFeedbackResponseSizeInt = String.valueOf(feedbackResponseSize);
        }
        if (dirtyFlagsForResponseSize != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ibcId, stringIbcId);
            // The state text goes to FeedbackListActivity.setSrc instead of setText, so how it is
            // shown is decided there.
            FeedbackListActivity.setSrc(this.state, feedbackState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, feedbackTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, feedbackContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, responseSizeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.responseSize, responseSizeStringFeedbackResponseSizeInt);
        }
    }

}
