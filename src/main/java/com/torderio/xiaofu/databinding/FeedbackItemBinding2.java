/*
 * Concrete binding for a feedback list row that copies six values from a FeedbackBean into six
 * TextViews. The constructor maps the row into a nine-slot array and passes the content layout,
 * the menu frame and the root swipe layout to FeedbackItemBinding. It keeps the six text views for
 * itself and schedules a full refresh. setFeedback, or setVariable with id 3, sets a dirty bit and
 * requests a rebind. executeBindings then snapshots and clears the bits under a lock and writes
 * every text in one pass, with the state routed through FeedbackListActivity.setSrc.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.FeedbackListActivity;
import com.torderio.xiaofu.bean.FeedbackBean;

public class FeedbackItemBinding2 extends FeedbackItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Only the content layout and the menu frame are found by id; slots 0 to 6 hold the root
        // and the text views.
        viewsWithIds.put(R.id.ll_feedback_item_content, 7);
        viewsWithIds.put(R.id.fl_feedback_item_menu, 8);
    }

    @NonNull
    private final TextView ibcIdText;

    @NonNull
    private final TextView stateText;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView contentText;

    @NonNull
    private final TextView timeText;

    @NonNull
    private final TextView responseSizeText;

    /**
     * Bit 1 marks a new feedback and bit 2 a full refresh. Starting at -1 sets all bits, so the
     * row reports pending work until the first pass.
     */
    private long dirtyFlags = -1L;

    public FeedbackItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setFeedback((FeedbackBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags, so a pending bit 1 is folded into the refresh, which rereads
            // the feedback anyway.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void setFeedback(@Nullable FeedbackBean feedback) {
        this.feedback = feedback;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a setFeedback that races with
        // this pass sets a fresh bit and causes another pass, rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        FeedbackBean feedback = this.feedback;
        int responseSize = 0;
        String time = null;
        String responseSizeTxt = null;
        String state = null;
        String title = null;
        String content = null;
        String ibcId = null;

        if ((dirtyFlags & 3) != 0) {
            if (feedback != null) {
                // read feedback.time
                time = feedback.getTime();
                // read feedback.responseSize
                responseSize = feedback.getResponseSize();
                // read feedback.state
                state = feedback.getState();
                // read feedback.title
                title = feedback.getTitle();
                // read feedback.content
                content = feedback.getContent();
                // read feedback.ibcId
                ibcId = feedback.getIbcId();
            }

            // Runs even when feedback is null; responseSize then stays 0, so the size label shows
            // "0" while the other labels get null text.
            responseSizeTxt = String.valueOf(responseSize);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.ibcIdText, ibcId);
            FeedbackListActivity.setSrc(stateText, state);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.contentText, content);
            TextViewBindingAdapter.setText(this.timeText, time);
            TextViewBindingAdapter.setText(this.responseSizeText, responseSizeTxt);
        }
    }

    private FeedbackItemBinding2(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 Object[] bindings) {
        // Slots 7 and 8 come from viewsWithIds and slot 0 is the root, whose type must be
        // EasySwipeMenuLayout for the cast to succeed.
        super(bindingComponent,
              root, 0,
              (LinearLayout) bindings[7],
              (FrameLayout) bindings[8],
              (EasySwipeMenuLayout) bindings[0]);


        this.ibcIdText = (TextView) bindings[1];
        this.ibcIdText.setTag(null);
        this.stateText = (TextView) bindings[2];
        this.stateText.setTag(null);

        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.responseSizeText = (TextView) bindings[6];
        this.responseSizeText.setTag(null);
        this.flDelete.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
