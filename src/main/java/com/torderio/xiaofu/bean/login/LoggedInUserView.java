/*
 * Pairs an AuthTokenBean with a binding flag; both are set once in the constructor and only read
 * afterwards, since the class has no setters.
 */
package com.torderio.xiaofu.bean.login;

public class LoggedInUserView {
    private AuthTokenBean authTokenBean;
    private boolean isBinding;

    public LoggedInUserView(AuthTokenBean authTokenBean, boolean isBinding) {
        this.authTokenBean = authTokenBean;
        this.isBinding = isBinding;
    }

    public AuthTokenBean getAuthTokenBean() {
        return authTokenBean;
    }

    public boolean isBinding() {
        return isBinding;
    }
}
