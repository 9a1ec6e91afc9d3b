/*
 * Shows a full-width dialog that cannot be cancelled, with one wheel of year strings plus cancel
 * and confirm buttons. setYear fills the wheel from DatePickerUtils.getYears and picks the
 * starting row. setDetermineListener wires confirm to pass the wheel's selected string to a
 * TextListener. Confirm is disabled while the wheel scrolls and enabled again once it settles, and
 * it does not close the dialog. show and dismiss only act when ActivityUtil.isActivityValid
 * accepts the stored context.
 */
package com.torderio.xiaofu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.DatePickerUtils;
import com.torderio.xiaofu.util.StringUtil;

import java.util.ArrayList;

import app.callbacks.TextListener;

/**
 * 生日年份选择框
 */
public class YearDialog extends Dialog {
    SelectDateView selectDateView;
    TextView tvCancel, tvDetermine;
    Context mContext;

    public YearDialog(Context context) {
        super(context, AppResources.Style.common_dialog);
        mContext = context;
        // With both flags off, back press and outside taps leave the dialog open, so only the
        // cancel button or a direct dismiss closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(AppResources.LayoutRes.dialog_year);
        selectDateView = (SelectDateView) findViewById(AppResources.IdRes.year_select_date_view);
        tvCancel = (TextView) findViewById(AppResources.IdRes.year_tv_cancel);
        tvDetermine = (TextView) findViewById(AppResources.IdRes.year_tv_determine);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window dialogWindow = this.getWindow();
        // getAttributes returns WindowManager.LayoutParams, which is why the cast back is valid;
        // setting the width to MATCH_PARENT stretches the dialog across the screen.
        ViewGroup.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        dialogWindow.setAttributes((WindowManager.LayoutParams) lp);
    }

    /**
     * Each call replaces the confirm click handler. The wheel is read at click time, so this may
     * be called before or after setYear; a null listener makes confirm do nothing.
     */
    public YearDialog setDetermineListener(final TextListener yearListener) {
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yearListener != null) {
                    yearListener.onTextChanged(selectDateView.getSeletedItem());
                }
            }
        });
        return this;
    }

    public YearDialog setYear(String selectYear) {
        int currentYear = DatePickerUtils.getCurrentYear();
        // Fallback row used when the wanted year is not found in the list: the current year minus
        // 1900.
        int itemPosition = currentYear - 1900;
        ArrayList<String> list = DatePickerUtils.getYears();
        // 未传入有效年份时默认选中18年前
        String tmpYear = StringUtil.isEmpty(selectYear) || selectYear.contains("-") ? ((DatePickerUtils.getCurrentYear() - 18) + "") : selectYear;
        // Scans from the end, so if a string appears twice the later row wins; an input containing
        // a dash falls back to the default year just like an empty one.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (tmpYear.equals(list.get(i))) {
                itemPosition = i;
                break;
            }
        }
        selectDateView.setEnabled(true);
        selectDateView.setOffset(1);
        selectDateView.setItems(list);
        selectDateView.setSelection(itemPosition);
        // Disabling confirm during a scroll keeps a tap from reading the wheel before it has
        // settled on an item.
        selectDateView.setOnWheelViewListener(new SelectDateView.OnWheelViewListener() {
            @Override
            public void onScroll() {
                tvDetermine.setEnabled(false);
            }

            @Override
            public void onSelected(int selectedIndex, String item) {
                tvDetermine.setEnabled(true);
            }
        });
        return this;
    }

    @Override
    public final void dismiss() {
        // Final, and skipped when the context fails ActivityUtil.isActivityValid; show below uses
        // the same guard.
        if (ActivityUtil.isActivityValid(mContext)) {
            super.dismiss();
        }
    }

    @Override
    public final void show() {
        if (ActivityUtil.isActivityValid(mContext)) {
            super.show();
        }
    }
}
