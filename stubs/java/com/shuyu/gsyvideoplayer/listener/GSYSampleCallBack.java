// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a VideoAllCallBack that ignores every
// event, for subclasses to override the ones they need.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }
}
