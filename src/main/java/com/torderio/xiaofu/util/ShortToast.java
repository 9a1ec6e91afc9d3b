package com.torderio.xiaofu.util;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;

public class ShortToast {
    /**
     * 展示短时间
     *
     * @param text 要显示的文本
     */
    public static void showShort(@NonNull final CharSequence text) {
        // Text that StringUtil reports as empty shows no toast at all, so callers may pass empty
        // results without a check.
        if (StringUtil.isEmpty(text)) {
            return;
        }
        showStyled(Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT), text);
    }

    /**
     * 展示自定义view
     *
     * @param text 要显示的文本
     */
    public static void showCustomView(@NonNull final CharSequence text) {
        if (StringUtil.isEmpty(text)) {
            return;
        }
        // A bare Toast with its own TextView as the view, so colour, padding and line limit are
        // set here per call.
        Toast toast = new Toast(Utils.getApp());
        TextView textView = new TextView(Utils.getApp());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14f);
        // Padding is in pixels, while the text size above is in sp.
        textView.setPadding(40, 30, 40, 30);
        textView.setBackgroundColor(Color.parseColor("#bb000000"));
        // Long messages wrap up to 20 lines before being cut.
        textView.setMaxLines(20);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    
    /**
     * 显示长时间
     *
     * @param resId 要显示的资源id
     */
    public static void showLongRes(@StringRes final int resId) {
        // The locale is updated on the app context before the resource is resolved, so the text
        // follows it. Unlike the text variants, there is no empty check here.
        LanguageUtil.updateLocale(Utils.getApp());
        String text = Utils.getApp().getResources().getString(resId);
        showStyled(Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG), text);
    }

    /**
     * 显示长时间
     *
     * @param text 要显示的文本
     */
    public static void showLong(@NonNull final CharSequence text) {
        if (StringUtil.isEmpty(text)) {
            return;
        }
        showStyled(Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG), text);
    }

    /**
     * Shows the text toast with a #bb000000 background and white text, centred.
     */
    private static void showStyled(Toast toast, CharSequence text) {
        TextView textView = new TextView(Utils.getApp());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#FFFFFFFF"));
        textView.setPadding(40, 30, 40, 30);
        textView.setBackgroundColor(Color.parseColor("#bb000000"));
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
