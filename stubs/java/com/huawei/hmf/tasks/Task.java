// Stand-in for Huawei Mobile Services push (HMS), a push service that cannot be had here: it
// answers that the service is not available, so no token is ever issued. The result of an HMS call, ended at once.
package com.huawei.hmf.tasks;

public class Task<T> {
    private final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
