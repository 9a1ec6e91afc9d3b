// Stand-in for Huawei Mobile Services push (HMS), a push service that cannot be had here: it
// answers that the service is not available, so no token is ever issued. Told when a Task ends.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
