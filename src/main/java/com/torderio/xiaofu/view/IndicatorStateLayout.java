/*
 * A display-only step indicator: five text labels in a row above a seek bar. Every constructor
 * runs initView, which inflates the layout, adds the five labels to the top container and finds
 * the bar. setTopString fills the labels, and setProcess highlights the label for one of five step
 * values and moves the bar. Touch events are intercepted so that the bar cannot be dragged.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;

import java.util.List;

public class IndicatorStateLayout extends FrameLayout{
    private final String TAG = getClass().getSimpleName();
    private LinearLayout topStringContainer;
    private SeekBar seekBar;
    public IndicatorStateLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_indicator_state,this);
        topStringContainer = (LinearLayout) findViewById(R.id.ll_top_string_container_indicator_state);
        // The five labels share the row equally because each has zero width and weight 1.
        for (int i = 0; i < 5; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            textView.setLayoutParams(params);
            // This replaces the centre gravity set above, so the first label aligns to the start
            // of the row and the last label aligns to the end, matching the bar's two ends.
            if (i==0){
                textView.setGravity(Gravity.START);
            }
            if (i==4){
                textView.setGravity(Gravity.END);
            }
            topStringContainer.addView(textView);
        }

        seekBar = (SeekBar) findViewById(R.id.seek_bar_indicator_state);
    }

    /**
     * Only 0, 25, 50, 75 and 100 have an effect, and any other value leaves the view unchanged.
     * The bar position is 28 for 25 and 72 for 75.
     */
    public void setProcess(int progress){
        if (progress == 0) {
            ((TextView)topStringContainer.getChildAt(0)).setTextColor(Color.parseColor("#E74783"));
            seekBar.setProgress(0);
        } else if (progress == 25) {
            ((TextView)topStringContainer.getChildAt(1)).setTextColor(Color.parseColor("#E74783"));
            seekBar.setProgress(28);
        } else if (progress == 50) {
            ((TextView)topStringContainer.getChildAt(2)).setTextColor(Color.parseColor("#E74783"));
            seekBar.setProgress(50);
        } else if (progress == 75) {
            ((TextView)topStringContainer.getChildAt(3)).setTextColor(Color.parseColor("#E74783"));
            seekBar.setProgress(72);
        } else if (progress == 100) {
            ((TextView)topStringContainer.getChildAt(4)).setTextColor(Color.parseColor("#E74783"));
            seekBar.setProgress(100);
        }
    }

    public void setTopString(List<String> content){
        // A null list or a list whose size is not exactly five is ignored. Otherwise
        // content.get(i) is shown on label i.
        if (content!=null && content.size() == 5){
            for (int i = 0; i < topStringContainer.getChildCount(); i++) {
                ((TextView)topStringContainer.getChildAt(i)).setText(content.get(i));
            }
        }
    }
    public IndicatorStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IndicatorStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public IndicatorStateLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Returning true keeps every touch event from reaching the children, so the seek bar only
     * shows progress set by setProcess.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
