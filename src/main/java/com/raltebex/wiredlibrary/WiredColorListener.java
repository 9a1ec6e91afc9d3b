/*
 * Callback that hands over the skin colour result as one bean.
 */
package com.raltebex.wiredlibrary;

import com.raltebex.wiredlibrary.bean.WiredSkinTypeBean;

/**
 * 肤色色号回调
 */
public interface WiredColorListener {

    void onColor(WiredSkinTypeBean data);
}
