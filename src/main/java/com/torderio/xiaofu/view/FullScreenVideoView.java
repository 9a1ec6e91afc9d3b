/*
 * Sizes a video view so the video keeps its aspect ratio yet covers the space its parent offers,
 * overflowing on one axis instead of leaving bars. The stored video size feeds onMeasure, and
 * every constructor passes its context through getFixedContext first.
 */
package com.torderio.xiaofu.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

/**
 * VideoView that scales the video size so that it covers the whole measured area.
 */
public class FullScreenVideoView extends VideoView
{
    /**
     * Video size used as the aspect ratio, 750 by 1334 until the setters change it; changes apply
     * on the next measure pass.
     */
    int mVideoWidth = 750;

    int mVideoHeight = 1334;

    public FullScreenVideoView(Context context)
    {
        super(getFixedContext(context));
    }

    public FullScreenVideoView(Context context, AttributeSet attrs)
    {
        super(getFixedContext(context), attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs,
            int defStyleAttr)
    {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FullScreenVideoView(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes)
    {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        int measureWidth;
        int measureHeight;
        // Dividing both sides by the smaller ratio makes one side match the area and the other
        // exceed it.
        float widthSpec = (float) mVideoWidth / (float) width;
        float heightSpec = (float) mVideoHeight / (float) height;
        // Example: 750x1334 into 1080x1334 gives ratios about 0.694 and 1.0, so the next branch
        // yields about 1080x1921.
        if (widthSpec > heightSpec)
        {
            measureWidth = (int) ((float) mVideoWidth / heightSpec);
            measureHeight = (int) ((float) mVideoHeight / heightSpec);
        }
        else if (widthSpec < heightSpec)
        {
            measureWidth = (int) ((float) mVideoWidth / widthSpec);
            measureHeight = (int) ((float) mVideoHeight / widthSpec);
        }
        else
        {
            measureWidth = (int) ((float) mVideoWidth / widthSpec);
            measureHeight = (int) ((float) mVideoHeight / heightSpec);
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }
    

    public void setVideoHeight(int videoHeight)
    {
        mVideoHeight = videoHeight;
    }
    
    public void setVideoWidth(int videoWidth)
    {
        mVideoWidth = videoWidth;
    }
    
    /**
     * Returns the given context unchanged.
     */
    public static Context getFixedContext(Context context)
    {
        return context;
    }

}
