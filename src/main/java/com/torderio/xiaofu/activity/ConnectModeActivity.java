/*
 * Lets the user choose between the automatic and hotspot connection modes and save that choice.
 * The mode field starts from ConnectModeHelper's stored mode when the activity is constructed. The
 * selectors change it, and it is broadcast and written back only when Save is tapped. While a
 * wired or AOA connection is active, the wired item is shown as selected, taps on the other items
 * are ignored, and Save leaves without storing anything.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.view.View;

import app.analytics.ProfileUpdateEvent;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.util.ConnectModeHelper;
import com.torderio.xiaofu.view.ConnectModeItemLayout;

public class ConnectModeActivity extends BaseActivity {

    private ConnectModeItemLayout cmiAuto;
    private ConnectModeItemLayout cmiHot;
    private ConnectModeItemLayout cmiWired;
    /**
     * Holds the pending selection. Leaving with back instead of Save discards it, because only the
     * Save handler persists it.
     */
    int mode = ConnectModeHelper.getMode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_connect_mode);

        initView(true);
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);

        setToolbar();

        cmiAuto = findViewById(R.id.cmi_auto);
        cmiHot = findViewById(R.id.cmi_hot);
        cmiWired = findViewById(R.id.cmi_wired);

        cmiAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same guard as initConnectMode, so the display cannot move off the wired
                // item while a wired or AOA link is up.
                if (!(isWiredConnected() || isAoaConnected())) {
                    selectAutoMode();
                }
            }
        });
        cmiHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(isWiredConnected() || isAoaConnected())) {
                    selectHotMode();
                }
            }
        });


        initConnectMode();
    }

    /**
     * A stored mode other than MODE_0 or MODE_1 matches no case, which leaves all three items
     * unselected.
     */
    private void initConnectMode() {
        if (isWiredConnected() || isAoaConnected()) {
            selectWiredMode();
        } else {
        switch (mode){
            case ConnectModeHelper.MODE_0:
                selectAutoMode();
                break;
            case ConnectModeHelper.MODE_1:
                selectHotMode();
                break;
        }
        }
    }


    /**
     * Leaves mode untouched, so the value loaded from ConnectModeHelper is still there.
     */
    private void selectWiredMode() {
        cmiAuto.setSelected(false);
        cmiHot.setSelected(false);
        cmiWired.setSelected(true);
    }

    private void selectHotMode() {
        mode = ConnectModeHelper.MODE_1;
        cmiAuto.setSelected(false);
        cmiHot.setSelected(true);
        cmiWired.setSelected(false);
    }

    private void selectAutoMode() {
        mode = ConnectModeHelper.MODE_0;
        cmiAuto.setSelected(true);
        cmiHot.setSelected(false);
        cmiWired.setSelected(false);
    }

    private void setToolbar(){
        setBaseTitleBarLayoutTitle(R.string.connection_mode_title_label);
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setBaseTitleBarLayoutRightText(R.string.save_label);
        setBaseTitleBarLayoutRightTextStatus(true);
        setBaseTitleBarLayoutRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(isWiredConnected() || isAoaConnected())) {
                    // The event is posted before the mode is stored; keep this order in mind if a
                    // listener reads ConnectModeHelper.getMode.
                    new ProfileUpdateEvent().withData(mode).post();
                    ConnectModeHelper.setMode(mode);
                }
                onBackPressed();
            }
        });
    }
}
