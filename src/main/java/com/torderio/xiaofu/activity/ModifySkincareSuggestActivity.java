/*
 * Shows a list of skincare suggestions that the user reorders by dragging, next to a row of target
 * tags, and saves the new order to the server. The lists and an id come in as intent extras in
 * onCreate, and a detached copy of the full list is kept as a baseline. After each drag, rows are
 * renumbered from 1 and the title-bar save text is enabled only while dataIsChanged reports a
 * difference. Saving sends the ids in their displayed order, posts the first three items as an
 * event, then closes the screen. Leaving with unsaved changes asks for confirmation first.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.SkincareSuggestBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.MyTagView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.SkincareSuggestEvent;

@NBSInstrumented
public class ModifySkincareSuggestActivity extends BaseActivity {
    /**
     * Tracing handle, declared alongside the tracing calls made in onCreate and the lifecycle
     * methods.
     */
    public NBSTraceUnit _nbs_trace;

    private final String TAG = getClass().getSimpleName();

    private String desModifySkincareSuggest;

    /**
     * Full suggestion list from the extras; initAllRv sorts it in place and hands it to the drag
     * adapter.
     */
    private ArrayList<SkincareSuggestBean> skincareSuggestBeans;
    /**
     * Detached copy of the list as received, built before sorting, so its id order is the baseline
     * for detecting a reorder.
     */
    private ArrayList<SkincareSuggestBean> skincareSuggestBeansOriginal;
    private ArrayList<SkincareSuggestBean> skincareSuggestTargetBeans;

    /**
     * Suggestions passed in separately; dataIsChanged compares their names by position against the
     * head of the full list.
     */
    private ArrayList<SkincareSuggestBean> skincareSuggestBeanPart;

    private com.chad.library.adapter.base.BaseItemDraggableAdapter<SkincareSuggestBean, com.chad.library.adapter.base.BaseViewHolder> adapterAll;

    /**
     * Save action, attached by setBaseTitleBarLayoutRightStatus only while a change is detected
     * and detached otherwise.
     */
    private View.OnClickListener rightTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Ids are collected in the adapter's current order, so the request carries the order
            // the user dragged the rows into.
            List<SkincareSuggestBean> data = adapterAll.getData();
            String[] idSuggests = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                idSuggests[i] = data.get(i).getId();
            }
            showLoadingDialog(getHttpLoadingDialog(""));
            // Each of the three callbacks dismisses the loading dialog before doing anything else,
            // so it never stays up after a reply.
            HttpUtil.updateCustomerTags(idDistinguish, idSuggests, new HttpCallback() {
                @Override
                public void onSuccess(@NonNull Object data, int code, String message) {
                    dismissLoadingDialog();
                    // Only code 0 counts as saved; any other code leaves the screen open and shows
                    // the server's message.
                    if (code == 0) {
                        notifySkincareSuggestChanged();
                        // Calls the superclass back handling directly to skip this class's
                        // unsaved-changes prompt, because the data has just been saved.
                        ModifySkincareSuggestActivity.super.onBackPressed();
                    } else {
                        ToastUtil.show(message);
                    }
                }

                @Override
                public void onError(@NonNull HttpErrorBean error) {
                    dismissLoadingDialog();
                    ToastUtil.show(error.ErrorMessage);
                }

                @Override
                public void onLogOut() {
                    dismissLoadingDialog();
                    ActivityUtil.goToLogin(ModifySkincareSuggestActivity.this);
                }
            });
            NBSActionInstrumentation.onClickEventExit();
        }
    };
    /**
     * Read from the "distinguish_id" extra and sent as the first argument of the save request.
     */
    private String idDistinguish;

    private void initDesTv(String desModifySkincareSuggest) {
    }

    private void initAllRv(ArrayList<SkincareSuggestBean> skincareSuggestBeans) {
        if (skincareSuggestBeans != null && skincareSuggestBeans.size() > 0) {
            // Sorted by the bean's own natural ordering, so the first display can differ from the
            // order the snapshot was taken in.
            Collections.sort(skincareSuggestBeans);
        }
        RecyclerView rvAll = findViewById(R.id.modify_skincare_suggest_all_rv);
        adapterAll = new com.chad.library.adapter.base.BaseItemDraggableAdapter<SkincareSuggestBean, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_modify_skincare_suggest_all, skincareSuggestBeans) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, SkincareSuggestBean item) {
                helper.setText(R.id.item_modify_skincare_suggest_name_all_tv, item.getName());

                TextView tvIndex = helper.getView(R.id.item_modify_skincare_suggest_index_all_iv);
                LinearLayout llIndex = helper.getView(R.id.item_modify_skincare_suggest_index_all_container);
                // Rows are recycled, so the drawable and text are cleared before the branch below
                // picks a badge for this item.
                tvIndex.setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0);
                tvIndex.setText("");
                llIndex.setElevation(1);
                // Positions 1 to 3 get a medal drawable on a grey card, and any other index shows
                // its number as text on a generic badge; after three drags renumber a list of
                // five, rows read medal, medal, medal, 4, 5.
                if (item.getIndex() == 1) {
                    llIndex.setBackground(getResources().getDrawable(R.drawable.bg_stroke_dddddd_f3f5f6_r5));
                    ((LinearLayout)helper.getConvertView()).setGravity(Gravity.TOP);

                    tvIndex.setBackground(null);
                    tvIndex.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_1st, 0, 0);
                } else if (item.getIndex() == 2) {
                    llIndex.setBackground(getResources().getDrawable(R.drawable.bg_stroke_dddddd_f3f5f6_r5));
                    tvIndex.setBackground(null);
                    ((LinearLayout)helper.getConvertView()).setGravity(Gravity.TOP);
                    tvIndex.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_2nd, 0, 0);
                } else if (item.getIndex() == 3) {
                    llIndex.setBackground(getResources().getDrawable(R.drawable.bg_stroke_dddddd_f3f5f6_r5));
                    tvIndex.setBackground(null);
                    ((LinearLayout)helper.getConvertView()).setGravity(Gravity.TOP);
                    tvIndex.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_3rd, 0, 0);
                } else {
                    llIndex.setBackground(getResources().getDrawable(R.drawable.bg_stroke_dddddd_ffffff_r5));
                    tvIndex.setText(String.valueOf(item.getIndex()));
                    tvIndex.setBackgroundResource(R.drawable.ic_4th);
                }
            }
        };
        // This layout manager disables vertical scrolling inside the list itself.
        rvAll.setLayoutManager(new LinearLayoutManager(ModifySkincareSuggestActivity.this) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        com.chad.library.adapter.base.listener.OnItemDragListener itemDragListener = new com.chad.library.adapter.base.listener.OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Lifts the dragged row to Z 5 with a white card so it stands above its
                // neighbours; onItemDragEnd puts it back to 1.
                viewHolder.itemView.setTranslationZ(5);
                viewHolder.itemView.setBackground(getResources().getDrawable(R.drawable.bg_stroke_dddddd_ffffff_r5));
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                viewHolder.itemView.setTranslationZ(1);

                // The drag only moves items, so indices are renumbered before the save button is
                // re-evaluated against the new order.
                resetDataIndex(adapterAll);

                setBaseTitleBarLayoutRightStatus();
            }
        };
        // Only dragging is wanted: swipe is disabled before the touch helper is attached, and drag
        // is enabled with that same helper.
        adapterAll.disableSwipeItem();
        ItemTouchHelper helper = new ItemTouchHelper(new ItemDragAndSwipeCallback(adapterAll));
        helper.attachToRecyclerView(rvAll);
        adapterAll.enableDragItem(helper);
        adapterAll.setOnItemDragListener(itemDragListener);

        rvAll.setAdapter(adapterAll);
    }

    /**
     * Replaces every tag view with one inflated label per target bean, in list order; the list
     * must not be null.
     */
    private void initTargetRv(ArrayList<SkincareSuggestBean> skincareSuggestTargetBeans) {
        MyTagView rvTarget = findViewById(R.id.analytical_result_skincare_suggest_tag);
        rvTarget.setHorizontalSpace(10);

        rvTarget.removeAllViews();
        for (SkincareSuggestBean bean : skincareSuggestTargetBeans) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_modify_skincare_suggest_target, null);
            TextView tvTarget = view.findViewById(R.id.item_modify_skincare_suggest_target_tv);
            tvTarget.setText(bean.getName());
            rvTarget.addView(view);
        }

    }


    private List<SkincareSuggestBean> generateMockData(int size) {
        List<SkincareSuggestBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            SkincareSuggestBean bean = new SkincareSuggestBean();
            bean.setId("id : " + i);
            bean.setName("name : " + i);
            bean.setIndex(i);
            list.add(bean);
        }
        return list;
    }

    /**
     * Builds new bean objects with the same name, index and id, so later setIndex calls on the
     * adapter's items leave this copy untouched.
     */
    private ArrayList<SkincareSuggestBean> generateOriginalData(ArrayList<SkincareSuggestBean> skincareSuggestBeans) {
        ArrayList<SkincareSuggestBean> skincareSuggestBeansTemp = new ArrayList<>();
        for (int i = 0; i < skincareSuggestBeans.size(); i++) {
            SkincareSuggestBean bean = new SkincareSuggestBean();
            SkincareSuggestBean skincareSuggestBean = skincareSuggestBeans.get(i);
            bean.setName(skincareSuggestBean.getName());
            bean.setIndex(skincareSuggestBean.getIndex());
            bean.setId(skincareSuggestBean.getId());
            skincareSuggestBeansTemp.add(bean);

        }
        return skincareSuggestBeansTemp;
    }

    /**
     * Returns true on the first rule that finds a difference, and false only when all three checks
     * pass.
     */
    private boolean dataIsChanged() {
        // Fewer than three items in the part list is always treated as a change, which keeps the
        // save action enabled.
        if (skincareSuggestBeanPart.size() < 3) {
            return true;
        }

        // When the full list is at least as long, each part item's name must match the full list's
        // name at the same position; for part [A,B,C] against full [A,C,B,D], position 1 differs
        // and the result is true.
        if (skincareSuggestBeans.size() >= skincareSuggestBeanPart.size()) {
            for (int i = 0; i < skincareSuggestBeanPart.size(); i++) {
                if (!TextUtils.equals(skincareSuggestBeanPart.get(i).getName(), skincareSuggestBeans.get(i).getName())) {
                    return true;
                }
            }
        }

        // Finally compares ids position by position with the adapter's current data; snapshot
        // [a,b,c] against dragged [b,a,c] differs at position 0 and returns true.
        for (int i = 0; i < skincareSuggestBeansOriginal.size(); i++) {
            if (!skincareSuggestBeansOriginal.get(i).getId().equals(adapterAll.getData().get(i).getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Renumbers from 1 in the current order, so three rows become 1, 2, 3 whatever their old
     * values, then resets the data so every row rebinds its badge.
     */
    private void resetDataIndex(com.chad.library.adapter.base.BaseItemDraggableAdapter<SkincareSuggestBean, com.chad.library.adapter.base.BaseViewHolder> adapter) {
        List<SkincareSuggestBean> list1 = adapter.getData();
        int index = 0;
        for (SkincareSuggestBean bean : list1) {
            bean.setIndex(++index);
        }
        adapter.setNewData(list1);
    }

    /**
     * Takes at most the first three items in displayed order: five rows post three, two rows post
     * two.
     */
    private void notifySkincareSuggestChanged() {
        List<SkincareSuggestBean> data = adapterAll.getData();
        List<SkincareSuggestBean> part = new ArrayList<>();
        for (int i = 0; i < (data.size() > 3 ? 3 : data.size()); i++) {
            part.add(i, data.get(i));
        }

        new SkincareSuggestEvent().withData(part).post();
    }

    /**
     * Must run after initAllRv, since dataIsChanged reads adapterAll; it sets the save label, then
     * enables it and its listener or disables both.
     */
    private void setBaseTitleBarLayoutRightStatus() {
        setBaseTitleBarLayoutRightText(R.string.modify_skincare_suggest_保存);
        if (dataIsChanged()) {
            setBaseTitleBarLayoutRightTextStatus(true);
            setBaseTitleBarLayoutRightTextClickListener(rightTextListener);
        } else {
            setBaseTitleBarLayoutRightTextStatus(false);
            setBaseTitleBarLayoutRightTextClickListener(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modify_skincare_suggest);
        Bundle bundle = getIntent().getExtras();
        // getExtras() may be null when the intent carries no extras, and the next line would then
        // fail, so callers must always supply the extras bundle.
        idDistinguish = bundle.getString("distinguish_id");
        skincareSuggestBeans = bundle.getParcelableArrayList("list_skincare_suggest");
        skincareSuggestBeanPart = bundle.getParcelableArrayList("list_skincare_suggest_part");
        skincareSuggestTargetBeans = bundle.getParcelableArrayList("list_skincare_suggest_target");
        desModifySkincareSuggest =  getIntent().getStringExtra("string_des_modify_skincare_suggest");
        // Snapshot taken before initView, so it records the list in the order it was received,
        // ahead of the sort in initAllRv.
        skincareSuggestBeansOriginal = generateOriginalData(skincareSuggestBeans);
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setTitleBar();
        // Tags are built before the draggable list, and the button state is computed last, once
        // the adapter exists.
        initTargetRv(skincareSuggestTargetBeans);
        initDesTv(desModifySkincareSuggest);
        initAllRv(skincareSuggestBeans);
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        // Puts the enclosing scroll view back at the top after the content has been filled in.
        scrollView.scrollTo(0, 0);
        setBaseTitleBarLayoutRightStatus();
    }

    private void setTitleBar() {
        setBaseTitleBarLayoutTitle(R.string.modify_skincare_suggest_调整护肤建议);
        // The title bar's back arrow goes through onBackPressed, so it gets the same
        // unsaved-changes prompt as the system back key.
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // With a pending change, a two-button dialog is shown: the left button only closes the
        // dialog and keeps editing, and the right button discards the changes and leaves.
        if (dataIsChanged()) {
            HintDialog hintDialog = new HintDialog(ModifySkincareSuggestActivity.this);
            hintDialog
                    .setHintTitle(R.string.modify_skincare_suggest_您修改了护肤建议但还没有保存放弃这次修改吗)
                    .setHintButtonDoubleLeft(R.string.modify_skincare_suggest_继续修改, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view);
                            hintDialog.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    })
                    .setHintButtonDoubleRight(R.string.modify_skincare_suggest_放弃, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view);
                            hintDialog.dismiss();
                            // Superclass back handling is called directly because calling
                            // onBackPressed here would show the same prompt again.
                            ModifySkincareSuggestActivity.super.onBackPressed();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    })
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch event is reported to the tracing hook before normal dispatch, and dispatch
        // still returns the superclass result.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onStart() {
        // The lifecycle overrides below wrap the superclass call with tracing begin and end calls
        // and add no other behaviour.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
