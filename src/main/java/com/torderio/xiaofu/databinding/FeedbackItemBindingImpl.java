package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.activity.FeedbackListActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Data binding for a feedback list item. The single variable feedback drives six TextViews.
 */
public class FeedbackItemBindingImpl extends FeedbackItemBinding7  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 hold views that have ids but no binding expressions. Slot 0 is the root
        // and slots 1 to 6 are the bound TextViews.
        sViewsWithIds.put(AppResources.IdRes.ll_feedback_content, 7);
        sViewsWithIds.put(AppResources.IdRes.fl_feedback_menu, 8);
    }
    // views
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

    public FeedbackItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: root (1) + bound texts (6) + id-only views (2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FeedbackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (EasySwipeMenuLayout) bindings[0]
            );
        this.mDirtyFlags = -1L;
        this.ibcIdText = (TextView) bindings[1];
        // Tags are cleared once each view has been mapped into the array.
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
        this.swipeMenuLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with 0x2. That bit is inside the 0x3 mask, so the first pass
        // writes every view even if setFeedback is never called.
        invalidateAll();
    }
    // Invalidate
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of feedback, the same id passed to notifyPropertyChanged. Any other
        // id returns false so the caller knows it was not handled.
        if (3 == variableId) {
            setFeedback((com.torderio.xiaofu.bean.FeedbackBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedback(@Nullable com.torderio.xiaofu.bean.FeedbackBean Feedback) {
        this.feedback = Feedback;
        synchronized(this) {
            // The field is assigned before the bit is set. A rebind triggered by this bit then
            // reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Edits inside a FeedbackBean are not shown until
        // setFeedback is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A change that arrives during binding sets
            // fresh bits and is handled in a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedbackResponseSize = null;
        java.lang.String feedbackIbcId = null;
        int feedbackResponseSizeJavaLangObjectNull = 0;
        java.lang.String feedbackState = null;
        com.torderio.xiaofu.bean.FeedbackBean feedback = this.feedback;
        java.lang.String feedbackContent = null;
        java.lang.String feedbackTime = null;
        java.lang.String feedbackTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null feedback, the five string texts become null. responseSize stays 0,
                // so its view shows "0".
                if (feedback != null) {
                    // read feedback.time
                    feedbackTime = feedback.getTime();
                    // read feedback.responseSize
                    feedbackResponseSizeJavaLangObjectNull = feedback.getResponseSize();
                    // read feedback.state
                    feedbackState = feedback.getState();
                    // read feedback.title
                    feedbackTitle = feedback.getTitle();
                    // read feedback.content
                    feedbackContent = feedback.getContent();
                    // read feedback.ibcId
                    feedbackIbcId = feedback.getIbcId();
                }


                // read String.valueOf(feedback.responseSize)
                feedbackResponseSize = java.lang.String.valueOf(feedbackResponseSizeJavaLangObjectNull);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.ibcIdText, feedbackIbcId);
            // The state is rendered by FeedbackListActivity.setSrc rather than set as plain text.
            FeedbackListActivity.setSrc(this.stateText, feedbackState);
            TextViewBindingAdapter.setText(this.titleText, feedbackTitle);
            TextViewBindingAdapter.setText(this.contentText, feedbackContent);
            TextViewBindingAdapter.setText(this.timeText, feedbackTime);
            TextViewBindingAdapter.setText(this.responseSizeText, feedbackResponseSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedback
        flag 1 (0x2L): null
    flag mapping end*/
}
