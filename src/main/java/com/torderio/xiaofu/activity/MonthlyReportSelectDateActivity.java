/*
 * Lets the user pick a start month and an end month for a monthly report, each through its own
 * year-month dialog, and stores both in one MonthlyReportBean. After every pick, isCanClick
 * refreshes the two labels and enables the Done text only once all four fields are non-zero. Done
 * posts a MonthlyReportEvent of type 0 with the range put in order, start not after end, and then
 * closes the screen.
 */
package com.torderio.xiaofu.activity;

import app.callbacks.IntPairListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.MonthlyReportBean;
import com.torderio.xiaofu.view.YearsDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import app.analytics.MonthlyReportEvent;

/**
 * 功能描述：选择时间
 */
public class MonthlyReportSelectDateActivity extends BaseActivity {


    TextView tvStartYears;

    TextView tvEndYears;

    LinearLayout llStartYears;

    LinearLayout llEndYears;

    YearsDialog dyStart;

    YearsDialog dyEnd;

    /**
     * Starts with all four fields at zero, which means not yet picked.
     */
    MonthlyReportBean monthlyReportBean;

    /**
     * Holds the result of the last isCanClick check; the Done listener does nothing while it is
     * false.
     */
    boolean isClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_report_select_date);
        monthlyReportBean =new MonthlyReportBean();
        initView(true);
    }

    @Override
    protected void initView(boolean initImmersionBar) {
        super.initView(initImmersionBar);
        setBaseTitleBarLayoutTitle(R.string.monthly_report_选择时间);
        setBaseTitleBarLayoutBack(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        });
        setBaseTitleBarLayoutRightText(R.string.monthly_report_完成);

        setBaseTitleBarLayoutRightTextClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if(isClick){
                // Starts as the stored bean itself. Only when the range is reversed is it replaced
                // by a new bean with the ends swapped, so the stored selection is never altered.
                MonthlyReportBean monthlyReportBeanOld= monthlyReportBean;
                // 结束时间早于开始时间时，交换开始和结束
                if(monthlyReportBeanOld.endYear<monthlyReportBeanOld.startYear||(monthlyReportBeanOld.endYear==monthlyReportBeanOld.startYear&&monthlyReportBeanOld.endMonth<monthlyReportBeanOld.startMonth)){
                    monthlyReportBeanOld=new MonthlyReportBean();
                    monthlyReportBeanOld.startYear= monthlyReportBean.endYear;
                    monthlyReportBeanOld.startMonth= monthlyReportBean.endMonth;
                    monthlyReportBeanOld.endYear= monthlyReportBean.startYear;
                    monthlyReportBeanOld.endMonth= monthlyReportBean.startMonth;
                }
                new MonthlyReportEvent().withType(0).withData(monthlyReportBeanOld).post();
                onBackPressed();
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        llStartYears=findViewById(R.id.monthly_report_select_date_start_ll);
        tvStartYears=findViewById(R.id.monthly_report_select_date_start_tv);
        llEndYears=findViewById(R.id.monthly_report_select_date_end_ll);
        tvEndYears=findViewById(R.id.monthly_report_select_date_end_tv);

        llStartYears.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            setStartYears();
            NBSActionInstrumentation.onClickEventExit();
        });
        llEndYears.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            setEndYears();
            NBSActionInstrumentation.onClickEventExit();
        });

        // Runs once at setup so the Done text starts disabled, because nothing has been picked
        // yet.
        isCanClick();
    }

    /**
     * 检测是否可以点击完成
     */
    private void isCanClick(){
        isClick=false;
        // A zero year or month means that end is unpicked, so all four values must be set before
        // Done is enabled.
        if(monthlyReportBean.startYear!=0&&monthlyReportBean.startMonth!=0&&monthlyReportBean.endYear!=0&&monthlyReportBean.endMonth!=0){
            isClick = true;
        }
        // Each label is updated only once its own year and month are both set, joining the year
        // and month with their unit strings.
        if(monthlyReportBean.startYear!=0&&monthlyReportBean.startMonth!=0) tvStartYears.setText(monthlyReportBean.startYear+getString(R.string.monthly_report_年)+ monthlyReportBean.startMonth+getString(R.string.monthly_report_月));
        if(monthlyReportBean.endYear!=0&&monthlyReportBean.endMonth!=0) tvEndYears.setText(monthlyReportBean.endYear+getString(R.string.monthly_report_年)+ monthlyReportBean.endMonth+getString(R.string.monthly_report_月));
        setBaseTitleBarLayoutRightTextStatus(isClick);
    }

    /**
     * 设置 YearsDialog（选择年月）
     */
    private void setStartYears() {
        // Does not open a second dialog while one is already showing. Each opening builds a new
        // dialog preset with the current start values, or zeros if none were picked.
        if (dyStart == null || !dyStart.isShowing()) {
            dyStart = new YearsDialog(this);
            dyStart.setYearsTitle(R.string.monthly_report_选择开始月份).setYears(monthlyReportBean.startYear, monthlyReportBean.startMonth).setDetermineListener((IntPairListener) (years, month) -> {
                // On confirm, stores the chosen year and month as the start and rechecks whether
                // Done can be enabled.
                dyStart.dismiss();
                monthlyReportBean.startYear = years;
                monthlyReportBean.startMonth = month;
                isCanClick();
            }).show();
        }
    }
    /**
     * 设置 YearsDialog（选择年月）
     */
    private void setEndYears() {
        // Same flow as setStartYears, but reads and writes the end year and month.
        if (dyEnd == null || !dyEnd.isShowing()) {
            dyEnd = new YearsDialog(this);
            dyEnd.setYearsTitle(R.string.monthly_report_选择结束月份).setYears(monthlyReportBean.endYear, monthlyReportBean.endMonth).setDetermineListener((IntPairListener) (years, month) -> {
                dyEnd.dismiss();
                monthlyReportBean.endYear = years;
                monthlyReportBean.endMonth = month;
                isCanClick();
            }).show();
        }
    }
}
