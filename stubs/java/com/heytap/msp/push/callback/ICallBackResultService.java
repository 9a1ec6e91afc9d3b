// Stand-in for the OPPO/Heytap push SDK (com.heytap.msp.push), a push service that cannot be had
// here: it reports that push is not supported on this phone, and no message arrives. Results of register and status calls.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onSetPushTime(int code, String result);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int code, String message);
}
