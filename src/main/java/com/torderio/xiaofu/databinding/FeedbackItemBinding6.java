/*
 * Fills a feedback list item from a FeedbackBean. setFeedback stores the bean, sets dirty bit 0x1
 * under the lock and requests a rebind. executeBindings later takes and clears the flags, reads
 * six values from the bean and writes them into six text views. The constructor maps nine slots,
 * hands slots 7, 8 and 0 (item layout, frame and swipe menu) to FeedbackItemBinding5 and keeps
 * slots 1 to 6. It then calls invalidateAll to queue the first full bind. The state string goes
 * through FeedbackListActivity.setSrc, while the other five values use the text adapter.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.activity.FeedbackListActivity;
import com.torderio.xiaofu.bean.FeedbackBean;

public class FeedbackItemBinding6 extends FeedbackItemBinding5 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // Bit 0x1: feedback changed; bit 0x2: full rebind requested.
    private long dirtyFlags = -1;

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

    static {
        // These two views are found by id and placed in slots 7 and 8 of the mapped array.
        viewIdMap.put(AppResources.IdRes.feedback_item_ll, 7);
        viewIdMap.put(AppResources.IdRes.feedback_item_fl, 8);
    }

    public FeedbackItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots, which the private constructor casts to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private FeedbackItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[8]
            , (EasySwipeMenuLayout) bindings[0]
            );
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
        // swipeMenu is a superclass field, assigned from slot 0 by the super call, so its tag can
        // only be cleared after that call returns.
        this.swipeMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit 0x2 and requests a pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled, and it routes to setFeedback. Every other id returns
        // false.
        if (3 == variableId) {
            setFeedback((FeedbackBean) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeedback(@Nullable FeedbackBean Feedback) {
        this.feedback = Feedback;
        // The lock matches the one in executeBindings, so a bean set during a running pass keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and zeroes them as a single locked step.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String feedbackTime = null;
        java.lang.String feedbackState = null;
        java.lang.String feedbackResponseSizeString = null;
        java.lang.String feedbackTitle = null;
        java.lang.String feedbackContent = null;
        java.lang.String feedbackIbcId = null;
        int feedbackResponseSize = 0;
        FeedbackBean Feedback = this.feedback;

        // Mask 0x3 combines the feedback bit 0x1 and the full-rebind bit 0x2.
        if ((dirtyFlags & 0x3L)  != 0) {
            // With a null bean all five strings stay null, but the response size keeps its default
            // of 0.
            if (Feedback != null) {
                feedbackTime = Feedback.getTime();
                feedbackResponseSize = Feedback.getResponseSize();
                feedbackState = Feedback.getState();
                feedbackTitle = Feedback.getTitle();
                feedbackContent = Feedback.getContent();
                feedbackIbcId = Feedback.getIbcId();
            }


            // The int is converted to text for the TextView. For example, a response size of 12
            // shows "12", and a null bean shows "0".
            feedbackResponseSizeString = String.valueOf(feedbackResponseSize);
        }
        if ((dirtyFlags & 0x3L)  != 0) {
            TextViewBindingAdapter.setText(this.ibcIdText, feedbackIbcId);
            // The state text is not set directly; the state string is handed to
            // FeedbackListActivity.setSrc together with the view.
            FeedbackListActivity.setSrc(this.stateText, feedbackState);
            TextViewBindingAdapter.setText(this.titleText, feedbackTitle);
            TextViewBindingAdapter.setText(this.contentText, feedbackContent);
            TextViewBindingAdapter.setText(this.timeText, feedbackTime);
            TextViewBindingAdapter.setText(this.responseSizeText, feedbackResponseSizeString);
        }
    }
}
