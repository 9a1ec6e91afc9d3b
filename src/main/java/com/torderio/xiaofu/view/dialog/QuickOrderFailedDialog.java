/*
 * Shows the names of items that failed to order as one sentence. The sentence lists at most five
 * names joined by "、", followed by a "more" or "end" suffix string, and every "®" is drawn as a
 * small superscript.
 */
package com.torderio.xiaofu.view.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.R;

import java.util.List;

public class QuickOrderFailedDialog extends BaseDialog {
    private List<String> list;

    public QuickOrderFailedDialog(@NonNull Context context, List<String> list) {
        super(context);
        this.list = list;
        setContentView(R.layout.sl_quick_order_failed_dialog);
        findViewById(R.id.tv_failed_close).setOnClickListener(v -> dismiss());
        TextView tvContent = findViewById(R.id.tv_failed_content);

        setContent(context, tvContent, list);
        setDialogWidth();
    }

    /**
     * Example: in "A®B®" both the character at index 1 and the one at index 3 get a superscript
     * span and a half-size span. Text without "®" is returned unchanged as a plain String.
     */
    private CharSequence convertNameSymbol(String rawContent) {
        if (!rawContent.contains("®")) {
            return rawContent;
        }
        SpannableString spannableString = new SpannableString(rawContent);
        int start = rawContent.indexOf("®");
        while (start != -1) {
            SuperscriptSpan stars = new SuperscriptSpan();
            spannableString.setSpan(stars, start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.5F), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = rawContent.indexOf("®", start + 1);
        }
        return spannableString;
    }

    private void setContent(Context context, TextView tvContent, List<String> list) {
        // A null list leaves the text view's layout text as it is.
        if (list == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        String suffix = "";
        int count = 5;
        // Example: 7 names show the first 5 plus the "more" suffix, 3 names show all 3 plus the
        // "end" suffix, and an empty list shows only the "end" suffix.
        if (list.size() > 5) {
            suffix = context.getResources().getString(R.string.quick_order_failed_more);
        } else {
            suffix = context.getResources().getString(R.string.quick_order_failed_end);
            count = list.size();
        }

        for (int i = 0; i < count; i++) {
            String item = list.get(i);
            // The separator is added after every name except the last one shown.
            if (i == count - 1) {
                stringBuilder.append(item);
            } else {
                stringBuilder.append(item).append("、");
            }
        }

        stringBuilder.append(suffix);
        tvContent.setText(convertNameSymbol(stringBuilder.toString()));
    }
}
