// Stand-in for Huawei Mobile Services push (HMS), a push service that cannot be had here: it
// answers that the service is not available, so no token is ever issued. The error an HMS call fails with.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
