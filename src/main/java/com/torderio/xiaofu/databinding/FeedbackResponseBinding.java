/*
 * Data-binding implementation that shows the fields of a FeedbackBean.FeedbackResponse in three
 * text views under a LinearLayout root. The constructor maps the layout's views into a five-slot
 * array, hands slot 4 to the superclass as a RecyclerView, keeps the other views, and calls
 * invalidateAll. Setting the response marks a dirty bit and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the lock and copies the content, ID and time into
 * the text views.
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

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.FeedbackBean;

public class FeedbackResponseBinding extends FeedbackDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(AppResources.IdRes.Xe, 4);
    }

    /**
     * Bit 0x1 means the response changed and bit 0x2 means a full invalidation. Starting at -1
     * sets every bit, so a pass is pending from the moment the object exists.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView tvIbcId;
    @NonNull
    private final TextView tvTime;
    @NonNull
    private final TextView tvContent;

    public FeedbackResponseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private FeedbackResponseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
        );
        this.root = (LinearLayout) bindings[0];
        // Clears each mapped view's binding tag once it has been read into a field.
        this.root.setTag(null);
        this.tvIbcId = (TextView) bindings[1];
        this.tvIbcId.setTag(null);
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits. 0x2 still falls inside the
            // 0x3 mask that executeBindings tests, so all three texts are rebound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID 4 is handled. Any other ID returns false, which tells the caller the
        // value was not applied.
        if (4 == variableId) {
            setFeedbackResponse((FeedbackBean.FeedbackResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeedbackResponse(@Nullable FeedbackBean.FeedbackResponse FeedbackBeanResponse) {
        // A null response is accepted; the next executeBindings then passes null to all three text
        // views.
        this.feedbackResponse = FeedbackBeanResponse;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified under the same ID. requestRebind schedules
        // executeBindings rather than running it now, so several setter calls before the next pass
        // collapse into one.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock. A setter that runs after this point
            // sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackBean.FeedbackResponse feedbackResponse = this.feedbackResponse;
        // Either bit triggers the update. For example, flags of 0x2 from invalidateAll give 0x2 &
        // 0x3 = 0x2, which is non-zero, so the texts are set.
        long dirtyVariables = dirtyFlags & 0x3L;
        String content = null;
        String ibcId = null;
        String time = null;
        if (dirtyVariables != 0) {
            if (feedbackResponse != null) {
                content = feedbackResponse.getContent();
                ibcId = feedbackResponse.getIbcId();
                time = feedbackResponse.getTime();
            }
        }
        if (dirtyVariables != 0) {
            TextViewBindingAdapter.setText(this.tvIbcId, ibcId);
            TextViewBindingAdapter.setText(this.tvTime, time);
            TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }
}
