/*
 * Binds the feedback form's layout to a FeedbackUploadBean_ap. Setting the bean or calling
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings later reads the bean's
 * feedback types and passes them to FeedbackAddActivity_ap.setText for the type text view; it
 * passes null when no bean is set. The dirty bits are shared by the setter, invalidateAll and
 * executeBindings, and each of them guards the bits with this object's lock.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.FeedbackAddActivity_ap;
import com.torderio.xiaofu.bean.FeedbackUploadBean_ap;

/**
 * Data binding for activity_feedback_add_ap, the overseas feedback form. It shows the upload
 * bean's feedback types through FeedbackAddActivity_ap's app:feedbackType adapter; the content
 * field and its counter are looked up by id.
 */
public class ActivityFeedbackAddApBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps ids to slots for mapBindings: the content field goes to slot 2 and its counter to slot 3,
   * while slots 0 and 1 hold the root and the type text.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.et_content, 2);
    viewsWithIds.put(R.id.tv_content_count, 3);
  }

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView typeText;

  @Bindable
  protected FeedbackUploadBean_ap feedbackUploadBean;

  /**
   * Bit 0x1 means the bean changed and bit 0x2 means a full invalidate; the constructor's
   * invalidateAll replaces the starting all-ones value with 0x2.
   */
  private long dirtyFlags = -1L;

  public ActivityFeedbackAddApBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private ActivityFeedbackAddApBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.etContent = (EditText) bindings[2];
    this.tvContentCount = (TextView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.typeText = (TextView) bindings[1];
    this.typeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public FeedbackUploadBean_ap getFeedbackUploadBean() {
    return feedbackUploadBean;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 6 is accepted, the same id this class reports through
    // notifyPropertyChanged; an object of another type here throws ClassCastException.
    if (6 == variableId) {
      setFeedbackUploadBean((FeedbackUploadBean_ap) variable);
      return true;
    }
    return false;
  }

  public void setFeedbackUploadBean(@Nullable FeedbackUploadBean_ap feedbackUploadBean) {
    this.feedbackUploadBean = feedbackUploadBean;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are read and cleared under the lock, so a setter call that arrives during
      // binding sets its bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FeedbackUploadBean_ap feedbackUploadBean = this.feedbackUploadBean;
    String feedbackTypes = null;
    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so setText
    // runs with null until a bean is set.
    if ((dirtyFlags & 0x3L) != 0) {
      if (feedbackUploadBean != null) {
        feedbackTypes = feedbackUploadBean.getFeedbackTypes();
      }
      FeedbackAddActivity_ap.setText(this.typeText, feedbackTypes);
    }
  }
}
