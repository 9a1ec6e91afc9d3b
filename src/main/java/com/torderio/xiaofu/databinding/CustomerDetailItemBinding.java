/*
 * Drives a customer detail row from a CustomerDetailRecordsBean. setRecord stores the record, sets
 * dirty bit 0x1 under the lock and requests a rebind. executeBindings later takes and clears the
 * flags, shows the status section that matches the record's status and writes the formatted date
 * into three text views. The constructor maps nine view slots, passes five of them to
 * CustomerDetailRecordBinding and keeps four for itself. It then calls invalidateAll so the first
 * pass binds everything. setView only stores its argument and never schedules a rebind.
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

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.CustomerDetailRecordsBean;
import com.torderio.xiaofu.view.SwipeMenuLayout;

public class CustomerDetailItemBinding extends CustomerDetailRecordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // Bit 0x1: record changed; bit 0x4: full rebind requested; higher bits track the status branches.
    private long dirtyFlags = -1;

    @NonNull
    private final SwipeMenuLayout swipeMenuLayout;

    @NonNull
    private final TextView dateText;

    @NonNull
    private final TextView dateSubText;

    @NonNull
    private final TextView dateTailText;

    static {
        // These two views are looked up by id instead of by binding tag, and mapBindings places
        // them in slots 7 and 8 of its result array.
        viewIdMap.put(AppResources.IdRes.customer_detail_carry_out_ll, 7);
        viewIdMap.put(AppResources.IdRes.delete_item_tv, 8);
    }

    public CustomerDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of nine slots, and the private constructor casts each slot
        // to the type the layout provides at that index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private CustomerDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            );
        // Each mapped view's tag is cleared once it has been stored.
        this.carryOutFrame.setTag(null);
        this.inviteLayout.setTag(null);
        this.localLayout.setTag(null);
        this.swipeMenuLayout = (SwipeMenuLayout) bindings[0];
        this.swipeMenuLayout.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.dateSubText = (TextView) bindings[4];
        this.dateSubText.setTag(null);
        this.dateTailText = (TextView) bindings[6];
        this.dateTailText.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit 0x4 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 that is present before
            // invalidateAll runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 routes to setRecord and id 11 routes to setView. Any other id returns
        // false so the caller knows the variable was not handled, and a value of the wrong type
        // throws ClassCastException in the cast.
        if (2 == variableId) {
            setRecord((CustomerDetailRecordsBean) variable);
        }
        else if (11 == variableId) {
            setView((View) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecord(@Nullable CustomerDetailRecordsBean Record) {
        this.record = Record;
        // dirtyFlags is guarded by this object's monitor, and executeBindings copies and zeroes it
        // under the same lock. A record set while a pass is running therefore keeps its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable View View) {
        // No dirty bit is set and no rebind is requested, and executeBindings never reads view.
        this.view = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int RecordStatus = 0;
        boolean isRecordCarryOutBoo = false;
        boolean isRecordLocalBoo = false;
        boolean isRecordInviteNewCustomer1 = false;
        java.lang.String RecordFormatDate = null;
        CustomerDetailRecordsBean Record = this.record;

        // Mask 0x5 combines the record bit 0x1 and the full-rebind bit 0x4. When the record is
        // null, status stays 0 and the formatted date stays null.
        if ((dirtyFlags & 0x5L)  != 0) {
            if (Record != null) {
                RecordFormatDate = Record.getFormatDate();
                RecordStatus = Record.status;

            }
            // Status 1 selects the carry-out section, 3 the invite section and -1 the local
            // section. For example, status 3 makes inviteLayout VISIBLE and the other two GONE,
            // while status 0 or 2 hides all three.
            isRecordCarryOutBoo = (RecordStatus) == 1;
            isRecordInviteNewCustomer1 = (RecordStatus) == 3;
            isRecordLocalBoo = (RecordStatus) == -1;
        }
        if ((dirtyFlags & 0x5L)  != 0) {
            if (isRecordCarryOutBoo) {
                dirtyFlags |= 0x40L;


            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x5L)  != 0) {
            if (isRecordInviteNewCustomer1) {
                dirtyFlags |= 0x10L;


            } else {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x5L)  != 0) {
            if (isRecordLocalBoo) {
                dirtyFlags |= 0x100L;


            } else {
                dirtyFlags |= 0x80L;
            }
        }
        int carryOutFrameVisibilityVFinal = 0;
        int inviteLayoutVisibilityVFinal = 0;
        int localLayoutVisibilityVFinal = 0;
        if ((dirtyFlags & 0x5L)  != 0) {
            carryOutFrameVisibilityVFinal = (isRecordCarryOutBoo) ? View.VISIBLE : View.GONE;
            inviteLayoutVisibilityVFinal = (isRecordInviteNewCustomer1) ? View.VISIBLE : View.GONE;
            localLayoutVisibilityVFinal = (isRecordLocalBoo) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L)  != 0) {
            this.carryOutFrame.setVisibility(carryOutFrameVisibilityVFinal);
            this.inviteLayout.setVisibility(inviteLayoutVisibilityVFinal);
            this.localLayout.setVisibility(localLayoutVisibilityVFinal);
            // The same formatted date string is written into all three date text views.
            TextViewBindingAdapter.setText(this.dateText, RecordFormatDate);
            TextViewBindingAdapter.setText(this.dateSubText, RecordFormatDate);
            TextViewBindingAdapter.setText(this.dateTailText, RecordFormatDate);
        }
    }
}
