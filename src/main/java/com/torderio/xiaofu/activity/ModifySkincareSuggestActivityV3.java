/*
 * Lets the user reorder skincare suggestions by long-press drag and save the new order to the
 * server. onCreate reads the full list, the current top entries, the target tags and a customer id
 * from the intent extras, sorts the list, and keeps an id-only snapshot of it before building the
 * views. After each drag, resetDataIndex renumbers the rows from 1.
 * setBaseTitleBarLayoutRightStatus then asks dataIsChanged whether the order differs from the
 * snapshot or from the top entries, and enables Save only if it does. Saving sends the ids in list
 * order; on success it posts the new top three and closes, and backing out with unsaved changes
 * asks for confirmation first.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import app.analytics.SkincareSuggestEvent;

@NBSInstrumented
public class ModifySkincareSuggestActivityV3 extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    private final String TAG = getClass().getSimpleName();
    private String idDistinguish;
    /**
     * Top entries passed in by the caller; dataIsChanged compares their names with the head of the
     * list.
     */
    private ArrayList<SkincareSuggestBean> skincareSuggestBeanPart;
    /**
     * Target tags, shown read-only as labels by initTargetRv.
     */
    private ArrayList<SkincareSuggestBean> skincareSuggestTargetBeans;
    private ArrayList<SkincareSuggestBean> skincareSuggestBeans;
    /**
     * Detached copy of the sorted list made before any drag, used as the baseline for detecting
     * reordering.
     */
    private ArrayList<SkincareSuggestBean> skincareSuggestBeansOriginal;
    private BaseItemDraggableAdapter<SkincareSuggestBean, BaseViewHolder> adapterAll;
    private String desModifySkincareSuggest;

    /**
     * Returns true as soon as one check finds a difference. There are three checks: fewer than
     * three top entries always counts as changed; the top entries' names are compared with
     * skincareSuggestBeans position by position, but only when that list is at least as long; then
     * ids are compared with the snapshot. Example: three top entries and five items, where the
     * names match the first three and every id matches its snapshot position, gives false, so Save
     * stays disabled.
     */
    private boolean dataIsChanged(){
        if(skincareSuggestBeanPart.size()<3) return true;
        if(skincareSuggestBeans.size()>=skincareSuggestBeanPart.size()){
            for(int i=0;i<skincareSuggestBeanPart.size();i++){
                if(!TextUtils.equals(skincareSuggestBeanPart.get(i).getName(),skincareSuggestBeans.get(i).getName()))
                    return true;
            }
        }
        // The snapshot is taken in the same sort order initAllRv applies, so it matches the
        // adapter until a drag. Adapter data must hold at
        // least as many items as the snapshot; dragging keeps the count the same.
        for(int i=0;i<skincareSuggestBeansOriginal.size();i++){
            if(!skincareSuggestBeansOriginal.get(i).getId().equals(adapterAll.getData().get(i).getId()))
                return true;
        }
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_skincare_suggest_v3);
        // Expects the starting intent to carry extras; the list keys are read as parcelable
        // ArrayLists of SkincareSuggestBean.
        Bundle mBundle = getIntent().getExtras();
        idDistinguish = mBundle.getString("distinguish_id");
        skincareSuggestBeans = mBundle.getParcelableArrayList("list_skincare_suggest");
        skincareSuggestBeanPart=mBundle.getParcelableArrayList("list_skincare_suggest_part");
        skincareSuggestTargetBeans=mBundle.getParcelableArrayList("list_skincare_suggest_target");
        desModifySkincareSuggest=getIntent().getStringExtra("string_des_modify_skincare_suggest");
        // Sorted first so the snapshot matches the order initAllRv shows; taken before initView
        // because drags later renumber its items.
        Collections.sort(skincareSuggestBeans);
        skincareSuggestBeansOriginal=generateOriginalData(skincareSuggestBeans);
        initView(true);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Builds new beans holding only name, index and id. Because of this, setIndex calls that
     * resetDataIndex makes on the live items after a drag never reach the snapshot.
     */
    private ArrayList<SkincareSuggestBean> generateOriginalData(ArrayList<SkincareSuggestBean> data) {
        ArrayList<SkincareSuggestBean> mReturn=new ArrayList<>();
        for(int i=0;i<data.size();i++){
            SkincareSuggestBean skincareSuggestBean=new SkincareSuggestBean();
            SkincareSuggestBean skincareSuggestBeanTemp=data.get(i);
            skincareSuggestBean.setName(skincareSuggestBeanTemp.getName());
            skincareSuggestBean.setIndex(skincareSuggestBeanTemp.getIndex());
            skincareSuggestBean.setId(skincareSuggestBeanTemp.getId());
            mReturn.add(skincareSuggestBean);
        }
        return mReturn;
    }


    @Override
    protected void initView(boolean initImmersionBar) {
        super.initView(initImmersionBar);
        // Save starts disabled here; setBaseTitleBarLayoutRightStatus at the end of initView turns
        // it on if the data already counts as changed, for example when fewer than three top
        // entries were passed.
        setTitleBar();
        initTargetRv(skincareSuggestTargetBeans);
        initDesTv(desModifySkincareSuggest);
        initAllRv(skincareSuggestBeans);

        // Jumps the outer scroll view back to the top once the lists have been filled.
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.scrollTo(0, 0);
        setBaseTitleBarLayoutRightStatus();
    }

    private void initDesTv(String desModifySkincareSuggest) {

    }

    /**
     * Shows one inflated label per target bean. removeAllViews runs first so calling this again
     * does not duplicate labels.
     */
    private void initTargetRv(ArrayList<SkincareSuggestBean> skincareSuggestBeans) {
        MyTagView myTagView=findViewById(R.id.analytical_result_skincare_suggest_tag);
        myTagView.setHorizontalSpace(10);
        myTagView.removeAllViews();
        for(SkincareSuggestBean skincareSuggestBean:skincareSuggestBeans){
            View view= LayoutInflater.from(this).inflate(R.layout.item_modify_skincare_suggest_target,null);
            TextView tv=view.findViewById(R.id.item_modify_skincare_suggest_target_tv);
            tv.setText(skincareSuggestBean.getName());
            myTagView.addView(view);
        }
    }

    private void initAllRv(ArrayList<SkincareSuggestBean> skincareSuggestBeans) {

        // 先对源数据进行排序
        if (skincareSuggestBeans != null && skincareSuggestBeans.size() > 0) {
            Collections.sort(skincareSuggestBeans);
        }

        RecyclerView allRecyclerView = findViewById(R.id.modify_skincare_suggest_all_rv);

        // 初始化布局适配器
        adapterAll = new BaseItemDraggableAdapter<SkincareSuggestBean, BaseViewHolder>(R.layout.item_modify_skincare_suggest_all_v3, skincareSuggestBeans) {
            @Override
            protected void convert(BaseViewHolder helper, SkincareSuggestBean item) {
                // 分别对每一个child设置数据
                helper.setText(R.id.item_modify_skincare_suggest_name_all_tv, item.getName());

                TextView tv = helper.getView(R.id.item_modify_skincare_suggest_index_all_iv);
                LinearLayout linearLayout = helper.getView(R.id.item_modify_skincare_suggest_index_all_container);

                // 处理图片的显示
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv.setText("");
                // Ranks 1 to 3 get their own medal icon and tinted row background. Any other rank,
                // such as 4, shows its number as text on a plain badge.
                if (item.getIndex() == 1) {
                    linearLayout.setBackground(getResources().getDrawable(R.drawable.bg_corner_10_ffeff5_shape));
                    tv.setBackground(null);
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_1st_v3, 0, 0, 0);
                } else if (item.getIndex() == 2) {
                    linearLayout.setBackground(getResources().getDrawable(R.drawable.bg_corner_10_e9f2ff_shape));
                    tv.setBackground(null);
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_2nd_v3, 0, 0, 0);
                } else if (item.getIndex() == 3) {
                    linearLayout.setBackground(getResources().getDrawable(R.drawable.bg_corner_10_fff4ed_shape));
                    tv.setBackground(null);
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_3rd_v3, 0, 0, 0);
                } else {
                    linearLayout.setBackground(getResources().getDrawable(R.drawable.bg_corner_10_fafafa_shape));
                    tv.setText(String.valueOf(item.getIndex()));
                    tv.setBackgroundResource(R.drawable.ic_4th);
                }
            }
        };

        // 重写RecyclerView的布局管理器，禁止垂直滑动
        allRecyclerView.setLayoutManager(new LinearLayoutManager(ModifySkincareSuggestActivityV3.this) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        });

        // 只是实现长按移动，而不采用滑动删除
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Lifts the dragged row and gives it a bordered background while it moves.
                viewHolder.itemView.setTranslationZ(5);
                viewHolder.itemView.setBackground(getResources().getDrawable(R.drawable.bg_stroke_dddddd_ffffff_r5));
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                viewHolder.itemView.setTranslationZ(1);
                // Order is final only once the drag ends. The indices are renumbered first so that
                // the Save check and the badges see the new ranks.
                resetDataIndex(adapterAll);
                setBaseTitleBarLayoutRightStatus();
            }
        };
        // 重新设置为不滑动删除
        adapterAll.disableSwipeItem();
        // 绑定滑动、移动事件
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemDragAndSwipeCallback(adapterAll));
        touchHelper.attachToRecyclerView(allRecyclerView);
        adapterAll.enableDragItem(touchHelper); // 开启拖拽
        adapterAll.setOnItemDragListener(onItemDragListener);
        allRecyclerView.setAdapter(adapterAll);
    }

    /**
     * 当数据的顺序发生改变的时候，对所有的{@code adapter.getData()}的数据进行重置
     * 目的是只是改变了数据的顺序，数据的index并未发生改变
     * 数据的index序号是：从上到下
     * 1. 从1开始
     * 2. 1，2，3，4，......
     */
    private void resetDataIndex(BaseItemDraggableAdapter<SkincareSuggestBean, BaseViewHolder> adapter) {
        // Example: dragging the third row to the top makes it index 1, so after the refresh it
        // shows the first-place medal, and the previous first two rows become 2 and 3.
        List<SkincareSuggestBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIndex(i + 1);
        }
        // Resetting the adapter data rebinds every row, so convert redraws all badges with the new
        // indices.
        adapter.setNewData(data);
    }


    @Override
    public void onRestart() {
        // Each instrumentation hook wraps the matching lifecycle call and leaves the behaviour of
        // the activity unchanged.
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
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Unsaved reordering opens a confirm dialog; with no change the screen closes at once.
        if(dataIsChanged()){
            HintDialog hintDialog=new HintDialog(this);
            hintDialog.setHintTitle(R.string.modify_skincare_suggest_您修改了护肤建议但还没有保存放弃这次修改吗)
                    .setHintButtonDoubleLeft(R.string.modify_skincare_suggest_继续修改, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            hintDialog.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    }).setHintButtonDoubleRight(R.string.modify_skincare_suggest_放弃, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    hintDialog.dismiss();
                    // Calls the superclass directly so the override's change check, and its
                    // dialog, are not triggered again.
                    ModifySkincareSuggestActivityV3.super.onBackPressed();
                    NBSActionInstrumentation.onClickEventExit();
                }
            }).show();
        }else
        super.onBackPressed();
    }

    private void setTitleBar(){
        setBaseTitleBarLayoutTitle(R.string.modify_skincare_suggest_调整护肤建议);
        setBaseTitleBarLayoutRightTextStatus(false);
        // The title-bar back button goes through onBackPressed so it gets the same unsaved-change
        // prompt as the system back key.
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void setBaseTitleBarLayoutRightStatus() {
        setBaseTitleBarLayoutRightText(R.string.modify_skincare_suggest_保存);
        // With no change the click listener is removed as well, so the disabled Save text cannot
        // trigger a save.
        if(dataIsChanged()){
            setBaseTitleBarLayoutRightTextStatus(true);
            setBaseTitleBarLayoutRightTextClickListener(rightTextListener);
        }else{
            setBaseTitleBarLayoutRightTextStatus(false);
            setBaseTitleBarLayoutRightTextClickListener(null);
        }
    }
    /**
     * Sends the ids of every item in the order currently shown, under idDistinguish, with a
     * loading dialog that each callback dismisses.
     */
    private View.OnClickListener rightTextListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            List<SkincareSuggestBean> mData = adapterAll.getData();
            String mArrSkincareSuggestId[] = new String[mData.size()]; // 护肤建议ID
            for (int i = 0; i < mData.size(); i++) {
                String skincareId = mData.get(i).getId();
                mArrSkincareSuggestId[i] = skincareId;
            }
            showLoadingDialog(getHttpLoadingDialog(""));
            HttpUtil.updateCustomerTags(idDistinguish, mArrSkincareSuggestId, new HttpCallback() {
                @Override
                public void onSuccess(@NonNull Object t, int code, String message) {
                    dismissLoadingDialog();
                    // Only code 0 counts as success: it posts the new top items and closes without
                    // the unsaved-change prompt. Any other code keeps the screen open and shows
                    // the server message.
                    if (code == 0) {
                        notifySkincareSuggestChanged();
                        ModifySkincareSuggestActivityV3.super.onBackPressed();
                    } else {
                        ToastUtil.show(message);
                    }
                }

                @Override
                public void onError(@NonNull HttpErrorBean httpErrorBean) {
                    dismissLoadingDialog();
                    ToastUtil.show(httpErrorBean.ErrorMessage);
                }

                @Override
                public void onLogOut() {
                    dismissLoadingDialog();
                    // The server reports the session as logged out, so the user is sent through
                    // the logout flow.
                    ActivityUtil.logOut(ModifySkincareSuggestActivityV3.this);
                }
            });
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * 将调整后的前三条护肤建议通过SkincareSuggestEvent发送出去
     */
    private void notifySkincareSuggestChanged() {
        List<SkincareSuggestBean> mData = adapterAll.getData();
        List<SkincareSuggestBean> skincareSuggestBeanList = new ArrayList<>();
        // Takes at most the first three items in display order. Example: two items yield a list of
        // two, and five items yield three.
        for (int j = 0; j < mData.size() && j < 3; j++) {
            skincareSuggestBeanList.add(j, mData.get(j));
        }
        new SkincareSuggestEvent().withData(skincareSuggestBeanList).post();
    }

    /**
     * 生成测试用的模拟数据
     */
    private List<SkincareSuggestBean> generateMockData(int count) {
        List<SkincareSuggestBean> mDataList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            SkincareSuggestBean data = new SkincareSuggestBean();
            data.setId("id : " + i);
            data.setName("name : " + i);
            data.setIndex(i);
            mDataList.add(data);
        }
        return mDataList;
    }
}
