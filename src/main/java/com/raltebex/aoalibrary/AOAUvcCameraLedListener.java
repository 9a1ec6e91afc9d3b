package com.raltebex.aoalibrary;

import com.raltebex.aoalibrary.bean.AOAMode;

/**
 * 切换指示灯模式监听
 */
public interface AOAUvcCameraLedListener {

    void onSwitchSuccess(AOAMode aoaMode);

    void onSwitchFail(AOAMode aoaMode);
}
