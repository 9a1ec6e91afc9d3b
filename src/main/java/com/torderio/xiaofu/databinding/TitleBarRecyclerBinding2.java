/*
 * Data-binding class for a layout with a RelativeLayout root and six id'd children, which it hands
 * to ScreenListBinding. sViewsWithIds maps each child id to a slot in the array that mapBindings
 * fills, and the private constructor reads those slots back by index. No variables are bound, so a
 * rebind only clears the dirty flag.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public class TitleBarRecyclerBinding2 extends ScreenListBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Slot 0 holds the root, so the child slots run from 1 to 6 and the array size passed to
     * mapBindings is 7; a new view needs a new slot, a larger size and a matching index in the
     * constructor.
     */
    static
    {
        sViewsWithIds.put(AppResources.IdRes.titleBar, 1);
        sViewsWithIds.put(AppResources.IdRes.rlContent, 2);
        sViewsWithIds.put(AppResources.IdRes.recyclerViewMain, 3);
        sViewsWithIds.put(AppResources.IdRes.tvScreen, 4);
        sViewsWithIds.put(AppResources.IdRes.ivIcon, 5);
        sViewsWithIds.put(AppResources.IdRes.recyclerViewSecondary, 6);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    // Non-zero while a rebind is pending.
    private long mDirtyFlags = -1L;

    public TitleBarRecyclerBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Accepts every variable id and ignores the value, reporting it as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }

    private TitleBarRecyclerBinding2(DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings)
    {
        // Argument order follows ScreenListBinding's constructor; each index must match the slot
        // given in the static block.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (BaseTitleBarLayout) bindings[1]
                , (TextView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flag this method set to 1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // There is nothing to bind; clearing the flag is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
