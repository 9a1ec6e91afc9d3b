package com.raltebex.aoalibrary;

import com.raltebex.aoalibrary.bean.OpticalZoomMode;

/**
 * 光学变焦监听
 */
public interface AOAUvcOpticalZoomListener {

    void onSuccess(OpticalZoomMode opticalZoomMode);

    void onFail(OpticalZoomMode opticalZoomMode);
}
