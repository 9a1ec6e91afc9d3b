/*
 * Data-binding implementation for a layout whose views are all handed to the superclass's fields;
 * it holds no variables and binds no expressions. The constructor maps thirty-four slots: the root
 * at 0 and thirty-three views found by ID at 1 to 33. It then passes those views to the superclass
 * constructor in the order that constructor takes them, which is not slot order. The dirty flag
 * only records that a pass is pending, and executeBindings just clears it.
 */
package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public class FormPageBinding extends CustomerFileEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(AppResources.IdRes.Lg, 1);
        viewsWithIds.put(AppResources.IdRes.x4, 2);
        viewsWithIds.put(AppResources.IdRes.A4, 3);
        viewsWithIds.put(AppResources.IdRes.Tl, 4);
        viewsWithIds.put(AppResources.IdRes.J5, 5);
        viewsWithIds.put(AppResources.IdRes.H5, 6);
        viewsWithIds.put(AppResources.IdRes.B4, 7);
        viewsWithIds.put(AppResources.IdRes.em, 8);
        viewsWithIds.put(AppResources.IdRes.O5, 9);
        viewsWithIds.put(AppResources.IdRes.L5, 10);
        viewsWithIds.put(AppResources.IdRes.z4, 11);
        viewsWithIds.put(AppResources.IdRes.Il, 12);
        viewsWithIds.put(AppResources.IdRes.Ll, 13);
        viewsWithIds.put(AppResources.IdRes.Jl, 14);
        viewsWithIds.put(AppResources.IdRes.w4, 15);
        viewsWithIds.put(AppResources.IdRes.Vk, 16);
        viewsWithIds.put(AppResources.IdRes.B5, 17);
        viewsWithIds.put(AppResources.IdRes.v4, 18);
        viewsWithIds.put(AppResources.IdRes.Pk, 19);
        viewsWithIds.put(AppResources.IdRes.y5, 20);
        viewsWithIds.put(AppResources.IdRes.va, 21);
        viewsWithIds.put(AppResources.IdRes.u4, 22);
        viewsWithIds.put(AppResources.IdRes.Nk, 23);
        viewsWithIds.put(AppResources.IdRes.w5, 24);
        viewsWithIds.put(AppResources.IdRes.y4, 25);
        viewsWithIds.put(AppResources.IdRes.Bl, 26);
        viewsWithIds.put(AppResources.IdRes.C5, 27);
        viewsWithIds.put(AppResources.IdRes.C4, 28);
        viewsWithIds.put(AppResources.IdRes.Em, 29);
        viewsWithIds.put(AppResources.IdRes.P5, 30);
        viewsWithIds.put(AppResources.IdRes.F2, 31);
        viewsWithIds.put(AppResources.IdRes.u2, 32);
        viewsWithIds.put(AppResources.IdRes.I2, 33);
    }

    /**
     * -1 marks a pass as pending from construction. With nothing to bind, any non-zero value only
     * makes hasPendingBindings return true until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout root;

    public FormPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 34, includes, viewsWithIds));
    }

    private FormPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. The view arguments follow
        // the superclass constructor's parameter order, not slot order; for example, the first is
        // slot 32 and the seventh is the NestedScrollView in slot 2. Each cast must match the
        // view's type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[32]
                , (TextView) bindings[31]
                , (TextView) bindings[33]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[15]
                , (NestedScrollView) bindings[2]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[28]
                , (EditText) bindings[24]
                , (EditText) bindings[20]
                , (TextView) bindings[17]
                , (EditText) bindings[27]
                , (EditText) bindings[6]
                , (TextView) bindings[5]
                , (EditText) bindings[10]
                , (TextView) bindings[9]
                , (EditText) bindings[30]
                , (ImageView) bindings[21]
                , (BaseTitleBarLayout) bindings[1]
                , (TextView) bindings[23]
                , (TextView) bindings[19]
                , (TextView) bindings[16]
                , (TextView) bindings[26]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[29]
        );
        // Slot 0 is the layout root, which mapBindings fills itself rather than taking it from the
        // ID table.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is no variable to track separately.
            dirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass. After it, hasPendingBindings returns false until
        // invalidateAll sets the flag again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
