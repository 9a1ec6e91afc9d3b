/*
 * Concrete data binding for a screen with a title bar, a bottom bar and two RecyclerViews, passing
 * those views up to ScreenFilterBinding. A static table maps six view IDs to slots 1 to 6, and
 * mapBindings fills a seven-slot array whose slot 0 is the root. The private constructor casts
 * each slot to its declared type. It has no variables, so the dirty flags only track whether a
 * rebind is pending.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public class TitleBarRecyclerBinding extends ScreenFilterBinding  {

@Nullable
private static final ViewDataBinding.IncludedLayouts includes;
@Nullable
private static final SparseIntArray viewsWithIds=new SparseIntArray();
static {
	includes=null;
	// Slot numbers are positions in the mapBindings array; for example R.id.iv_show goes to slot
	// 5, which the private constructor later casts to ImageView.
	viewsWithIds.put(R.id.tb_main, 1);
	viewsWithIds.put(R.id.rl_bottom, 2);
	viewsWithIds.put(R.id.mRecyclerGrid, 3);
	viewsWithIds.put(R.id.tv_edit, 4);
	viewsWithIds.put(R.id.iv_show, 5);
	viewsWithIds.put(R.id.mRecyclerList, 6);

}
    /**
     * Starts at -1, a non-zero value, so hasPendingBindings reports true until executeBindings
     * clears it.
     */
    private long dirtyFlags = -1;
@NonNull
private final RelativeLayout rootLayout;
public TitleBarRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) 
{
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,includes, viewsWithIds));
}
@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
   // No variables
    return true;
}

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
protected void executeBindings() {
    synchronized (this) {
        this.dirtyFlags = 0;
    }
}



private TitleBarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go up in the order the superclass expects, not slot order: 5, 6, 3, 2, 1, then 4.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (RecyclerView) bindings[6], (RecyclerView) bindings[3], (RelativeLayout) bindings[2], (BaseTitleBarLayout) bindings[1], (TextView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
// Stores this binding on the root view so it can be found again from that view.
setRootTag(root) ;

    // Sets the dirty flag and asks for a rebind; the rebind runs executeBindings, which resets the
    // flag to zero.
    invalidateAll();
    }
}
