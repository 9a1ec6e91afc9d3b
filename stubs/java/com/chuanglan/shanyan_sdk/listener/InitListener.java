// Stand-in for the Chuanglan (Shanyan) one-key login SDK (com.chuanglan.shanyan_sdk), a carrier
// sign-in service that cannot be had here: every call answers "not available", so the app falls
// back to SMS or password login. The result of init.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
