// Stand-in for Huawei Mobile Services push (HMS), a push service that cannot be had here: it
// answers that the service is not available, so no token is ever issued. Token requests fail with ApiException.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS push is not available");
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS push is not available");
    }
}
