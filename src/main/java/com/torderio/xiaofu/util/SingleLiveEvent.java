package com.torderio.xiaofu.util;

import androidx.lifecycle.Observer;
import androidx.lifecycle.v_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends  androidx.lifecycle.E_2<T>{
    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    @b.G_2
    public void k(v_2 owner, final Observer<? super T> observer) {

        h();

        // Only forwards a value once per set/post
        super.k(owner, new Observer<T>() {
            @Override
            public void onChanged(@b.K_2 T t) {
                // Only the first wrapper to see a value after a set gets it; with several
                // observers registered, the others find the flag already cleared and skip it.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @b.G_2
    public void o(@b.K_2 T value) {
        // Raised before the super call so any delivery it triggers finds the flag set.
        pending.set(true);
        super.o(value);
    }

    @Override
    @b.G_2
    public void r(@b.K_2 T t) {
        pending.set(true);
        super.r(t);
    }

    /**
     * Emits a null value.
     */
    @b.G_2
    public void clear() {
        // Sets the flag too, so observers must accept null.
        r(null);
    }

}
