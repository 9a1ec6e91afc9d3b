/*
 * Carries either a successful login view or an Integer error; each constructor sets one field and
 * leaves the other null.
 */
package com.torderio.xiaofu.bean.login;

import androidx.annotation.Nullable;

public class LoginResult {
    public @Nullable
    LoggedInUserView success;
    public @Nullable
    Integer error;

    /**
     * A call with a bare null literal matches both constructors, so it needs a cast to pick one.
     */
    public LoginResult(@Nullable Integer error) {
        this.error = error;
    }

    public LoginResult(@Nullable LoggedInUserView success) {
        this.success = success;
    }

    @Nullable
    public Integer getError() {
        return error;
    }

    @Nullable
    public LoggedInUserView getSuccess() {
        return success;
    }
}
