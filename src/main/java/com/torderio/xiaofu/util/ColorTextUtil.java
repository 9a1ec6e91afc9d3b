/*
 * Makes one part of a TextView's text show in a chosen color and respond to taps. Every public
 * entry point ends in one of two worker methods: one matches the colored text exactly and the
 * other ignores case. The resource-id variants first load both strings through the view's Context,
 * and the variants without a listener pass null. The worker finds the first occurrence of the
 * colored text and wraps that range in a ClickableSpan, which paints the color without an
 * underline and passes taps to an optional OnColorTextClickListener. It then sets the text, a
 * highlight color and LinkMovementMethod on the view.
 */
package com.torderio.xiaofu.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;

import androidx.annotation.StringRes;
import androidx.annotation.ColorRes;

/**
 * 变色字体类
 *
 */

public class ColorTextUtil {

    private static final String TAG = ColorTextUtil.class.getSimpleName();

    /**
     * All members are static, so the private constructor keeps the class from being instantiated.
     */
    private ColorTextUtil(){}

    /**
     * 根据资源id设置变色字体显示内容
     */
    public static void setColorTextByRes(TextView tv, @StringRes int allTextId, @StringRes int colorTextId, @ColorRes int colorId) {
        setColorTextByResWithListener(tv, allTextId, colorTextId, colorId, null);
    }

    /**
     * Uses the text the view already shows as the full text, so that text must be set before this
     * call; with "Read the terms" and colorText "terms", only "terms" is colored.
     */
    public static void setColorTextInView(TextView tv, String colorText, @ColorRes int colorId){
        setColorTextByString(tv, tv.getText().toString(), colorText, colorId);
    }

    public static void setColorTextByString(TextView tv, String allTextStr, String colorTextStr, @ColorRes int colorId) {
        setColorTextByStringWithListener(tv, allTextStr, colorTextStr, colorId, null);
    }

    /**
     * 根据资源id设置变色字体显示内容
     */
    public static void setColorTextByResWithListener(TextView tv, @StringRes int allTextId, @StringRes int colorTextId,
                                                     @ColorRes int colorId,
                                                     OnColorTextClickListener onColorTextClickListener) {
        // Both strings are resolved through the TextView's own Context, so the caller needs no
        // Context of its own.
        Context context = tv.getContext();
        String allTextStr = context.getResources().getString(allTextId);
        String colorTextStr = context.getResources().getString(colorTextId);

        setColorTextByStringWithListener(tv, allTextStr, colorTextStr, colorId, onColorTextClickListener);
    }

    /**
     * 变色字体设置
     */
    public static void setColorTextByStringWithListener(TextView tv, String allTextStr, String colorTextStr,
                                                        @ColorRes final int colorId, final OnColorTextClickListener l) {
        new StringBuilder().append("allTextStr: ").append(allTextStr);
        new StringBuilder().append("colorTextStr: ").append(colorTextStr);

        // Both strings must be non-null, since contains throws NullPointerException on null. When
        // the colored text is absent the method returns without touching the view, which keeps its
        // previous text and movement method.
        if (!allTextStr.contains(colorTextStr)) {
            new StringBuilder().append(allTextStr).append("  不包含  ").append(colorTextStr).append("  文字");
            return;
        }

        Context context = tv.getContext();

        // Only the first occurrence is colored: for "a b a" and "a", the span covers 0 to 1 and
        // the second "a" stays plain.
        final int color_text_start = allTextStr.indexOf(colorTextStr);
        final int color_text_end = color_text_start + colorTextStr.length();

        SpannableString spannableString = new SpannableString(allTextStr);

        // A new span is built on each call and captures colorId and the listener; setting fresh
        // text on the view replaces any span from an earlier call.
        ClickableSpan changeColorTextClick = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The color resource is resolved each time the span is drawn, and the underline
                // that super.updateDrawState applies for clickable text is turned off again.
                ds.setColor(context.getResources().getColor(colorId));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // With a null listener the range is still handled as a link, but a tap does
                // nothing.
                if (l != null) {
                    l.onClick(widget);
                }
            }
        };

        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted right at either edge of the range does not
        // take the color.
        spannableString.setSpan(changeColorTextClick, color_text_start, color_text_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The highlight color tints the span while it is pressed.
        tv.setHighlightColor(context.getResources().getColor(AppResources.ColorRes.colorTextHighlight));// 设置点击后的颜色
        tv.setText(spannableString);
        // LinkMovementMethod routes touches to the ClickableSpan; without it the color still shows
        // but onClick is never called.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 根据资源id设置变色字体显示内容,大小写不区分
     */
    public static void setColorTextByResIgnoreCaseWithListener(TextView tv, @StringRes int allTextId, @StringRes int colorTextId,
                                                     @ColorRes int colorId,
                                                     OnColorTextClickListener onColorTextClickListener) {
        Context context = tv.getContext();
        String allTextStr = context.getResources().getString(allTextId);
        String colorTextStr = context.getResources().getString(colorTextId);

        setColorTextByStringIgnoreCaseWithListener(tv, allTextStr, colorTextStr, colorId, onColorTextClickListener);

    }

    /**
     * 变色字体设置,大小写不区分
     */
    public static void setColorTextByStringIgnoreCaseWithListener(TextView tv,
                                                                  String allTextStr,
                                                                  String colorTextStr,
                                                                  @ColorRes final int colorId,
                                                                  final OnColorTextClickListener l) {
        new StringBuilder().append("allTextStr: ").append(allTextStr);
        new StringBuilder().append("colorTextStr: ").append(colorTextStr);

        // Matching uses lower-cased copies, but the span is applied to the original text, so the
        // colored part keeps its case: "Click HERE" with "here" colors "HERE" from 6 to 10.
        if(!allTextStr.toLowerCase().contains(colorTextStr.toLowerCase())){
            new StringBuilder().append(allTextStr).append("  不包含  ").append(colorTextStr).append("  文字");
            return;
        }

        Context context = tv.getContext();

        final int color_text_start = allTextStr.toLowerCase().indexOf(colorTextStr.toLowerCase());
        // The end is measured with the original colorTextStr length, added to the index found in
        // the lower-cased text.
        final int color_text_end = color_text_start + colorTextStr.length();

        SpannableString spannableString = new SpannableString(allTextStr);

        ClickableSpan changeColorTextClick1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(colorId));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (l != null) {
                    l.onClick(widget);
                }
            }
        };

        spannableString.setSpan(changeColorTextClick1,color_text_start, color_text_end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setHighlightColor(context.getResources().getColor(AppResources.ColorRes.colorTextHighlight));// 设置点击后的颜色
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 根据资源id设置变色字体显示内容
     */
    public static void setColorTextByResIgnoreCase(TextView tv, @StringRes int allTextId, @StringRes int colorTextId, @ColorRes int colorId) {
        setColorTextByResIgnoreCaseWithListener(tv, allTextId, colorTextId, colorId, null);
    }

    /**
     * 变色字体设置,大小写不区分
     */
    public static void setColorTextByStringIgnoreCase(TextView tv, String allTextStr, String colorTextStr, @ColorRes int colorId) {
        // Same as the listener variant, with taps doing nothing.
        setColorTextByStringIgnoreCaseWithListener(tv,allTextStr,colorTextStr,colorId,null);

    }

    /**
     * Callback for a tap on the colored range; it receives the view that was tapped.
     */
    public interface OnColorTextClickListener {
        void onClick(View view);
    }
}
