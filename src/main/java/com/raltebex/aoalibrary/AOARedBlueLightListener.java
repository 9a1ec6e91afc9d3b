package com.raltebex.aoalibrary;

import com.raltebex.aoalibrary.bean.RedBlueLightError;
import com.raltebex.aoalibrary.bean.RedBlueLightMode;

/**
 * 红蓝光设置监听
 */
public interface AOARedBlueLightListener {

    void onSetSuccess(RedBlueLightMode mode);

    void onRedBlueLightError(RedBlueLightError error, RedBlueLightMode mode);

    /**
     * 固件不支持红蓝光
     */
    void onNoSupport();
}
