/*
 * Concrete binding for the feedback-add screen that keeps the type label in step with the
 * FeedbackUploadBean_cn value. Construction maps the inflated tree into an eight-slot array and
 * hands six slots to the superclass. It keeps the root and the type label for itself, then marks
 * everything dirty. Setting the bean raises a dirty bit and requests a rebind; executeBindings
 * later takes and clears the bits under a lock and pushes the bean's type into the label through
 * FeedbackAddActivity_cn.setText.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.FeedbackAddActivity_cn;
import com.torderio.xiaofu.bean.FeedbackUploadBean_cn;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public class FeedbackAddCnBinding extends FeedbackAddBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Maps each view id to its slot in the array built by mapBindings; slots 0 and 1, the root and
    // the type label, are not listed here.
    viewsWithIds.put(R.id.title_btbl, 2);
    viewsWithIds.put(R.id.ll_feedback_add_type_container, 3);
    viewsWithIds.put(R.id.et_feedback_add_title, 4);
    viewsWithIds.put(R.id.et_feedback_add_content, 5);
    viewsWithIds.put(R.id.tv_feedback_add_content_length, 6);
    viewsWithIds.put(R.id.rv_feedback_add, 7);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView typeText;

  /**
   * Bit 0x1 means the bean changed and 0x2 means a full refresh. Starting at -1 sets every bit, so
   * the binding counts as pending before the constructor's invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  public FeedbackAddCnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  private FeedbackAddCnBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[5]
        , (EditText) bindings[4]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[7]
        , (BaseTitleBarLayout) bindings[2]
        , (TextView) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.typeText = (TextView) bindings[1];
    this.typeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 6 is the variable id this binding treats as the bean; any other id is left unset and
    // reported with false.
    if (6 == variableId) {
      setFeedbackUploadBean((FeedbackUploadBean_cn) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFeedbackUploadBean(@Nullable FeedbackUploadBean_cn feedbackUploadBean) {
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
      // Assigns rather than ORs, replacing any earlier bits with the full-refresh bit.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FeedbackUploadBean_cn feedbackUploadBean = this.feedbackUploadBean;
    int javaLangStringFeedbackUploadBeanType = 0;

    // Either bit triggers the update. After the constructor the flags are 0x2, and 0x2 & 0x3 is 2,
    // so the label is set even while the bean is still null, using type 0.
    if ((dirtyFlags & 0x3L) != 0) {

        if (feedbackUploadBean != null) {
          // read feedbackUploadBean.type
          javaLangStringFeedbackUploadBeanType = feedbackUploadBean.getType();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      FeedbackAddActivity_cn.setText(this.typeText, javaLangStringFeedbackUploadBeanType);
    }
  }
}
