/*
 * Lists past app updates and lets the user check for a newer version. onCreate takes the history
 * list from the "serialmodel" extra before initView, because initRv hands that list directly to
 * the adapter. Each row shows the app, BLE and firmware versions and a date, and puts its
 * update-log lines in a nested, non-scrolling RecyclerView. The right-hand title text calls
 * HttpUtil.checkAppUpdate, and its callback shows an upgrade dialog, a latest-version toast or an
 * error toast, or logs out.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AppBean;
import com.torderio.xiaofu.bean.AppUpdateHistoryBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateHistoryActivity extends BaseActivity {

    /**
     * onCreate replaces this whole list with the deserialized extra, so the empty list only exists
     * until then.
     */
    List<AppUpdateHistoryBean> historyBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_app_update_history);
        // The cast is unchecked, so the extra must hold AppUpdateHistoryBean elements; a wrong
        // element type only fails later, when the adapter binds a row.
        historyBeanList = (List<AppUpdateHistoryBean>)getIntent().getSerializableExtra("serialmodel");
        initView(true);
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        initTitleBar();
        initRv();
    }

    private void initTitleBar() {
        setBaseTitleBarLayoutTitle(R.string.app_update_history_title);
        setBaseTitleBarLayoutBack(v-> onBackPressed());
        setBaseTitleBarLayoutRightText(R.string.check_update_label);
        setBaseTitleBarLayoutRightTextStatus(true);
        setBaseTitleBarLayoutRightTextClickListener(v->{
            getAppVersionInfo();
        });
    }

    private void getAppVersionInfo() {
        HttpUtil.checkAppUpdate(new HttpCallback<AppBean>() {
            @Override
            public void onSuccess(@NonNull AppBean obj, int code, String msg) {
                // The choice comes from AppUtil's isAppNeedUpdate and getVersionUpdateBean, not
                // from the obj passed in, so the dialog shows the version and code that AppUtil
                // holds at this point.
                if (AppUtil.isAppNeedUpdate()) {
                    AppUtil.showUpgradeDialog(AppUpdateHistoryActivity.this, AppUtil.getVersionUpdateBean().Data.appVersion, AppUtil.getVersionUpdateBean().Code);
                } else {
                    ShortToast.showLongRes(R.string.latest_version_label);
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                ShortToast.showLong(errorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                ActivityUtil.logOut(AppUpdateHistoryActivity.this);
            }
        });
    }

    private void initRv() {
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        rv.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL,1, R.color.divider_color));
        com.chad.library.adapter.base.BaseQuickAdapter adapter = new BaseQuickAdapter<AppUpdateHistoryBean, BaseViewHolder>(R.layout.item_app_update_history, historyBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, AppUpdateHistoryBean item) {
                helper.setText(R.id.app_version_tv, item.getAppVersion())
                        .setText(R.id.ble_version_tv, item.getBleVersion())
                        .setText(R.id.firmware_version_tv, item.getFirmwareVersion())
                        .setText(R.id.update_date_tv, item.getUpdateDate());
                RecyclerView updateLogRv = helper.getView(R.id.update_log_rv);
                // With vertical scrolling off, the inner list leaves scroll gestures to the outer
                // list, and each item's log lines are laid out in full inside its row.
                updateLogRv.setLayoutManager(new LinearLayoutManager(AppUpdateHistoryActivity.this,RecyclerView.VERTICAL,false){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                // A new inner adapter is built on every bind, including when a recycled row is
                // rebound, so the nested list always shows the current item's log.
                com.chad.library.adapter.base.BaseQuickAdapter updateLogAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_update_log,item.getUpdateLog()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.update_log_tv, item);
                    }
                };
                updateLogRv.setAdapter(updateLogAdapter);
            }
        };
        rv.setAdapter(adapter);
    }

}
