/*
 * Shows a full-width dialog that cannot be cancelled, with linked year and month wheels built from
 * DatePickerUtils.getYearMonthList, where each entry holds a year string and its month strings.
 * setYears chooses the starting pair and installs wheel listeners. These keep selectYear and
 * selectMonth as list indices and swap the month wheel's items when the year changes. On confirm
 * the displayed year and month strings are parsed to ints and passed to an IntPairListener.
 * Confirm is disabled while either wheel scrolls, and show and dismiss are guarded by
 * ActivityUtil.isActivityValid.
 */
package com.torderio.xiaofu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.DatePickerUtils;
import com.torderio.xiaofu.util.DatePickerUtils.YearMonth;

import java.util.ArrayList;

import app.callbacks.IntPairListener;

/**
 * 年月选择框
 */
public class YearsDialog extends Dialog {
    SelectDateView sdvYear, sdvMonth;
    TextView tvTitle, tvCancel, tvDetermine;
    /**
     * Indices into yearsBeans and into the chosen year's months, not the year and month values
     * themselves.
     */
    int selectYear, selectMonth;
    Context mContext;
    /**
     * List cached by the last setYears call; the year wheel listener indexes it to load that
     * year's months.
     */
    ArrayList<DatePickerUtils.YearMonth> yearsBeans;

    public YearsDialog(Context context) {
        super(context, AppResources.Style.common_dialog);
        mContext = context;
        // Neither back press nor an outside tap closes the dialog; only cancel or a direct dismiss
        // does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(AppResources.LayoutRes.dialog_years);
        tvTitle = (TextView) findViewById(AppResources.IdRes.years_tv_title);
        sdvYear = (SelectDateView) findViewById(AppResources.IdRes.years_sdv_year);
        sdvMonth = (SelectDateView) findViewById(AppResources.IdRes.years_sdv_month);
        tvCancel = (TextView) findViewById(AppResources.IdRes.years_tv_cancel);
        tvDetermine = (TextView) findViewById(AppResources.IdRes.years_tv_determine);
        sdvYear.setEnabled(true);
        // Each wheel gets an offset of 1, which the wheel listeners subtract from the reported
        // index to get a list index.
        sdvYear.setOffset(1);
        sdvMonth.setEnabled(true);
        sdvMonth.setOffset(1);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window dialogWindow = this.getWindow();
        ViewGroup.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        dialogWindow.setAttributes((WindowManager.LayoutParams) lp);
    }

    @Override
    public final void dismiss() {
        // Skipped when the context fails ActivityUtil.isActivityValid.
        if (ActivityUtil.isActivityValid(mContext)) {
            super.dismiss();
        }
    }

    /**
     * Replaces the confirm handler. It reads the wheels' current strings at click time, so the
     * listener receives year and month numbers rather than indices, and the dialog stays open
     * afterwards.
     */
    public YearsDialog setDetermineListener(final IntPairListener yearsListener) {
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yearsListener != null) {
                    yearsListener.onRangeChanged(Integer.valueOf(sdvYear.getSeletedItem()), Integer.valueOf(sdvMonth.getSeletedItem()));
                }
            }
        });
        return this;
    }

    /**
     * Expects a non-empty year-month list, since it reads the last entry. Passing 0 for either
     * argument keeps the default of the last year and its last month; otherwise a match on both
     * moves the selection.
     */
    public YearsDialog setYears(int year, int month) {
        ArrayList<String> list = new ArrayList<>();
        yearsBeans = DatePickerUtils.getYearMonthList();
        int size = yearsBeans.size();
        YearMonth lastYearMonth = yearsBeans.get(size - 1);
        // 默认选中最后一个年月，年份下标以2017年为起点
        selectYear = Integer.valueOf(lastYearMonth.year) - 2017;
        // With a last entry two years past 2017 that has twelve months, the default is year index
        // 2 and month index 11.
        selectMonth = lastYearMonth.months.size() - 1;
        if (year != 0 && month != 0) {
            for (int i = 0; i < size; i++) {
                YearMonth item = yearsBeans.get(i);
                // If the year matches but no month does, the outer break still ends the search and
                // the default pair stands.
                if (Integer.valueOf(item.year) == year) {
                    int monthSize = item.months.size();
                    for (int j = 0; j < monthSize; j++) {
                        if (Integer.valueOf(item.months.get(j)) == month) {
                            selectYear = i;
                            selectMonth = j;
                            break;
                        }
                    }
                    break;
                }
            }
        }

        // Year wheel items are the year strings in list order, so wheel row i maps to yearsBeans
        // entry i.
        for (int i = 0; i < size; i++) {
            list.add(yearsBeans.get(i).year);
        }
        sdvYear.setItems(list);
        sdvYear.setSelection(selectYear);
        sdvYear.setOnWheelViewListener(new SelectDateView.OnWheelViewListener() {
            @Override
            public void onScroll() {
                tvDetermine.setEnabled(false);
            }

            @Override
            public void onSelected(int selectedIndex, String item) {
                tvDetermine.setEnabled(true);
                // Converts the wheel index to a list index, then loads that year's months into the
                // month wheel.
                selectYear = selectedIndex - sdvYear.getOffset();
                YearMonth yearBean = yearsBeans.get(selectYear);
                sdvMonth.setItems(yearBean.months);
                int lastSize = yearBean.months.size();
                // The month is only reset when the old index lies past the end of the new year's
                // months; for example, index 11 against a year with five months is clamped to 4.
                if (lastSize - 1 < selectMonth) {
                    selectMonth = yearBean.months.size() - 1;
                    sdvMonth.setSelection(selectMonth);
                }
            }
        });

        // The month wheel starts with the months of the chosen year, so selectMonth indexes into
        // that list.
        sdvMonth.setItems(yearsBeans.get(selectYear).months);
        sdvMonth.setSelection(selectMonth);
        sdvMonth.setOnWheelViewListener(new SelectDateView.OnWheelViewListener() {
            @Override
            public void onScroll() {
                tvDetermine.setEnabled(false);
            }

            @Override
            public void onSelected(int selectedIndex, String item) {
                tvDetermine.setEnabled(true);
                // Stores the list index of the chosen month; confirm itself reads the wheel's item
                // string.
                selectMonth = selectedIndex - sdvMonth.getOffset();
            }
        });
        return this;
    }

    /**
     * Two overloads: this one takes a string resource id, the next takes the text itself.
     */
    public YearsDialog setYearsTitle(@StringRes int YearsTitle) {
        tvTitle.setText(YearsTitle);
        return this;
    }

    public YearsDialog setYearsTitle(String YearsTitle) {
        tvTitle.setText(YearsTitle);
        return this;
    }

    @Override
    public final void show() {
        if (ActivityUtil.isActivityValid(mContext)) {
            super.show();
        }
    }
}
