/*
 * Data binding for a layout whose root LinearLayout holds a tips TextView and, through the
 * PromotionTitleBinding superclass, a promotion image. A promotion bean arrives through
 * setVariable or setPromotionActivity, which set a dirty bit and request a rebind. executeBindings
 * later reads the bean's tips and writes them to the text view. The dirtyFlags field, guarded by
 * synchronizing on this object, is the only state shared between the setters and the binding pass.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.PromotionsBean;

public class PromotionActivityBinding extends PromotionTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // promotion_image is mapped to slot 2 of the three-slot array built in the public
        // constructor; slots 0 and 1 hold the container and the tips view.
        sViewsWithIds.put(AppResources.IdRes.promotion_image, 2);
    }

    /**
     * Bit 0x1 marks a newly set promotion bean and bit 0x2 a full invalidation; executeBindings
     * writes the text when either bit is set.
     */
    private long dirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout containerLayout;
    @androidx.annotation.NonNull
    private final TextView tipsText;

    public PromotionActivityBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PromotionActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.dirtyFlags = -1L;
        this.containerLayout = ((LinearLayout) bindings[0]);
        this.containerLayout.setTag(null);
        this.tipsText = ((TextView) bindings[1]);
        this.tipsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is handled; any other id returns false so the caller knows the value
        // was not taken.
        if (10 == variableId) {
            setPromotionActivity((PromotionsBean.ContentBean.PromotionActivtiesBean) variable);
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
            // Assigning rather than OR-ing replaces the constructor's -1 and any pending bits with
            // 2 alone; since 2 & 0x3 is nonzero, the next pass still writes the text.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the bean never trigger a rebind;
        // only a new call to setPromotionActivity does.
        return false;
    }

    @Override
    public void setPromotionActivity(@Nullable PromotionsBean.ContentBean.PromotionActivtiesBean promotionActivity) {
        this.mPromotionActivity = promotionActivity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets its bit afterwards and gets a pass of its own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PromotionsBean.ContentBean.PromotionActivtiesBean promotionActivity = this.mPromotionActivity;
        String tipsGet = null;

        if((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves tipsGet null, and that null is still passed to the text view
                // below.
                if (promotionActivity != null) {
                    // read tips
                    tipsGet = promotionActivity.getTips();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tipsText, tipsGet);
        }
    }


}
