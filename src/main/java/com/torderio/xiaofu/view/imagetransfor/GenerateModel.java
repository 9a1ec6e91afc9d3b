package com.torderio.xiaofu.view.imagetransfor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One picture for GeneratePictureManager: it builds its view in startPrepare, loads what the
 * view shows, and calls prepared(listener) once the view is ready to be drawn.
 */
public abstract class GenerateModel {
    protected final Context mContext;
    /**
     * Supplies the layout params and the width the view is measured against; the view is not
     * added to it.
     */
    protected final ViewGroup mRootView;

    public GenerateModel(ViewGroup rootView) {
        mRootView = rootView;
        mContext = rootView.getContext();
    }

    protected abstract void startPrepare(GeneratePictureManager.OnGenerateListener listener) throws Exception;

    public abstract View getView();

    protected void prepared(GeneratePictureManager.OnGenerateListener listener) {
        GeneratePictureManager.getInstance().draw(this, listener);
    }
}
