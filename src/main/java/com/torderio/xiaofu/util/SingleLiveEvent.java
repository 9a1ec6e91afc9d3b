/*
 * LiveData that delivers each set or posted value at most once. setValue and postValue raise a
 * shared pending flag, and each observer is wrapped so it forwards a value only if it can
 * atomically clear that flag. With several observers, only the first one notified receives the
 * value.
 */
package com.torderio.xiaofu.util;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends  androidx.lifecycle.MutableLiveData<T>{
    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    @androidx.annotation.MainThread
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        hasActiveObservers();

        // Only forwards a value once per set/post
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable T t) {
                // With two observers and one setValue, the first clears the flag and receives the
                // value; the second finds it false and gets nothing.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @androidx.annotation.MainThread
    public void postValue(@androidx.annotation.Nullable T value) {
        // Raised before posting so the flag is already set when the value is dispatched on the
        // main thread.
        pending.set(true);
        super.postValue(value);
    }

    @Override
    @androidx.annotation.MainThread
    public void setValue(@androidx.annotation.Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Emits a null value.
     */
    @androidx.annotation.MainThread
    public void clear() {
        // Goes through setValue, so the null is delivered once like any other value.
        setValue(null);
    }

}
