package com.torderio.xiaofu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torderio.widget.VerificationView;
import com.torderio.xiaofu.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the verification layout. It declares no variables, so after the first rebind it
 * never has new work.
 */
public class VerificationBinding extends VerificationCodeBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            // Each id maps to its slot in the bindings array that the private constructor casts.
            // Slot 0 is the root container, so these numbers must stay in step with the casts
            // below.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.verification_first_iv, 1);
            sViewsWithIds.put(R.id.verification_first_tv, 2);
            sViewsWithIds.put(R.id.verification_second_iv, 3);
            sViewsWithIds.put(R.id.verification_second_tv, 4);
            sViewsWithIds.put(R.id.verification_code_view, 5);
            sViewsWithIds.put(R.id.verification_third_tv, 6);
        }
        // views
        @NonNull
        private final ConstraintLayout container;

        /**
         * Starts at all ones (-1), so the binding counts as dirty even before T() sets it to 1.
         */
        private long mDirtyFlags = -1;
        public VerificationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // 7 is the slot count: index 0 for the root plus indices 1 to 6 from sViewsWithIds.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }            private VerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                    , (ImageView) bindings[1] , (ImageView) bindings[3] , (TextView) bindings[4]
                    , (TextView) bindings[2] , (TextView) bindings[6] , (VerificationView) bindings[5]
                    );
            this.container = (ConstraintLayout) bindings[0];
            this.container.setTag(null);
            x0(root);
            // Marks the binding dirty once all fields are set, then calls l0().
            T();
        }

        @Override
        public void T() {
            // The flag is read and written only under this lock, in T, R and l.
            synchronized(this) {
                    mDirtyFlags = 1;
            }
            l0();
        }

        @Override
        public boolean R() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean Q0(int variableId, @Nullable Object variable)  {
                // Returns true for any variable id and ignores the value, since this layout has no
                // variables to store.
                return true;
        }

        @Override
        protected boolean Y(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void l() {
            synchronized(this) {
                // After this, R() returns false until T() marks the binding dirty again.
                mDirtyFlags = 0;
            }
        }
}
