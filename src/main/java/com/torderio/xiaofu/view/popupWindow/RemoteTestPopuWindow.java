/*
 * Offers two single-choice grids of strings, test types and invite tags, in a popup and reports
 * the two picks through callbackData when commit is pressed. The constructor looks up views and
 * wires buttons in initView, then sets up the two-column grids in initData, so that order is
 * required. setRcyData supplies the lists, shows or hides the tag description and creates or
 * refreshes both adapters. Each adapter reads the outer lists and selection fields directly. An
 * empty string means nothing is chosen in that grid. Showing dims the activity to alpha 0.7 and
 * dismissing restores 1.0.
 */
package com.torderio.xiaofu.view.popupWindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.StatusBarUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class RemoteTestPopuWindow extends PopupWindow {

    private View view;
    private Activity activity;

    /**
     * Replaced by reference in setRcyData; the adapters read whatever list this field holds at
     * bind time.
     */
    public List<String> testTypeList = new ArrayList<>();
    public List<String> inviteTagList = new ArrayList<>();
    private TestTypeAdapter testTypeAdapter;
    private RecyclerView rcyTestTypeList;
    private RecyclerView rcyTagList;
    private InviteTagAdapter inviteTagAdapter;
    private TextView tvTagDes;

    /**
     * Current test type choice, compared by string equality; empty when none is chosen.
     */
    public String selectTestType = "";
    /**
     * Current invite tag choice, under the same rules as selectTestType.
     */
    public String selectInviteType = "";

    public RemoteTestPopuWindow.CallbackData callbackData;

    /**
     * Receives both choices when commit is pressed; either may be an empty string.
     */
    public interface CallbackData {
        void selectData(String testType,String inviteType);
    }
    public void setCallbackData(RemoteTestPopuWindow.CallbackData callbackData) {
        this.callbackData = callbackData;
    }


    public RemoteTestPopuWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.popup_window_remote_test, null);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);// 设置可以获取焦点
        // Lets the popup extend past the screen edges instead of being clipped to them.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1.0f);
            }
        });
        StatusBarUtil.setStatusBar(activity);

        // initView must run first, because initData uses the RecyclerViews it looks up.
        initView();
        initData();
    }


    private void initData() {
        rcyTestTypeList.setLayoutManager(new GridLayoutManager(activity,2));
        rcyTestTypeList.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
        rcyTagList.setLayoutManager(new GridLayoutManager(activity,2));
        rcyTagList.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
        RelativeLayout.LayoutParams rcyTagListParams = (RelativeLayout.LayoutParams)rcyTagList.getLayoutParams();
        // The tag grid gets a fixed height of 22 percent of the screen; for a 2000-pixel screen
        // that is 440 pixels, and anything taller scrolls inside the grid.
        rcyTagListParams.height = (int)(DensityUtil.getScreenHeight()*0.22);
        rcyTagListParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rcyTagList.setLayoutParams(rcyTagListParams);
    }

    private void initInviteTagAdapter() {
        // The first call creates and attaches the adapter; later calls only notify, which works
        // because the adapter reads inviteTagList afresh.
        if (inviteTagAdapter == null) {
            inviteTagAdapter = new InviteTagAdapter();
            rcyTagList.setAdapter(inviteTagAdapter);
        } else {
            inviteTagAdapter.notifyDataSetChanged();
        }
    }

    private void initTestTypeAdapter() {
        if (testTypeAdapter == null) {
            testTypeAdapter = new TestTypeAdapter();
            rcyTestTypeList.setAdapter(testTypeAdapter);
        } else {
            testTypeAdapter.notifyDataSetChanged();
        }
    }

    private void initView(){
        rcyTestTypeList = view.findViewById(R.id.rcyTestTypeList);
        rcyTagList = view.findViewById(R.id.rcyTagList);
        tvTagDes = view.findViewById(R.id.tvTagDes);

        // Sends both choices, possibly empty strings, and dismisses even when no callback is set.
        view.findViewById(R.id.tvCommitAll).setOnClickListener(v->{
            NBSActionInstrumentation.onClickEventEnter(v);
            if (callbackData != null) {
                callbackData.selectData(selectTestType,selectInviteType);
            }
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });

        view.findViewById(R.id.ivClose).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        // Clears both choices and rebinds so no item stays highlighted; both adapters exist only
        // after setRcyData has run.
        view.findViewById(R.id.tvCancel).setOnClickListener(v ->{
            NBSActionInstrumentation.onClickEventEnter(v);
            selectTestType = "";
            selectInviteType = "";
            inviteTagAdapter.notifyDataSetChanged();
            testTypeAdapter.notifyDataSetChanged();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    /**
     * 显示或影藏标签文字
     */
    private void judeInviteTag(){
        // The description is hidden when there are no invite tags to show, including when the list
        // is null.
        if (inviteTagList == null || inviteTagList.size() == 0) {
            tvTagDes.setVisibility(View.GONE);
        }else {
            tvTagDes.setVisibility(View.VISIBLE);
        }
    }



    //绑定数据
    class RemoteViewHolder extends RecyclerView.ViewHolder{

        TextView tvTagName;

        RemoteViewHolder(View view) {
            super(view);
            tvTagName = view.findViewById(R.id.tvTagName);
        }
    }

    //测试类型数据
    public class TestTypeAdapter extends RecyclerView.Adapter<RemoteViewHolder> {

        @Override
        public int getItemCount() {
            if(testTypeList != null) {
                return testTypeList.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RemoteViewHolder holder, final int position) {
            if (testTypeList == null || testTypeList.size() == 0){
                return;
            }
            holder.tvTagName.setText(testTypeList.get(position));
            // Every item whose text equals the choice is highlighted, so duplicate strings light
            // up together.
            if (selectTestType.equals(testTypeList.get(position))){
                holder.tvTagName.setTextColor(activity.getResources().getColor(R.color.color_d61772));
                holder.tvTagName.setBackgroundColor(activity.getResources().getColor(R.color.color_fbe6e9));
            }else {
                holder.tvTagName.setTextColor(activity.getResources().getColor(R.color.cl_000000));
                holder.tvTagName.setBackgroundColor(activity.getResources().getColor(R.color.color_f0f0f0));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Tapping the chosen item clears it, and tapping another replaces it. Example:
                    // with A chosen, tapping B sets B, and the full rebind removes A's highlight.
                    if (selectTestType.equals(testTypeList.get(position))){
                        selectTestType = "";
                    }else {
                        selectTestType = testTypeList.get(position);
                    }


                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        @Override
        public RemoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          return new RemoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_and_tag,parent,false));
        }
    }

    //邀请标签数据
    public class InviteTagAdapter extends RecyclerView.Adapter<RemoteViewHolder> {

        @Override
        public int getItemCount() {
            if(inviteTagList != null) {
                return inviteTagList.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RemoteViewHolder holder,final int position) {
            if (inviteTagList == null || inviteTagList.size() == 0){
                return;
            }
            holder.tvTagName.setText(inviteTagList.get(position));
            // Same highlight rule as the test type grid, keyed on selectInviteType.
            if (selectInviteType.equals(inviteTagList.get(position))){
                holder.tvTagName.setTextColor(activity.getResources().getColor(R.color.color_d61772));
                holder.tvTagName.setBackgroundColor(activity.getResources().getColor(R.color.color_fbe6e9));
            }else {
                holder.tvTagName.setTextColor(activity.getResources().getColor(R.color.cl_000000));
                holder.tvTagName.setBackgroundColor(activity.getResources().getColor(R.color.color_f0f0f0));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Toggles the single invite choice; notifyDataSetChanged redraws every item so
                    // only the new choice stays highlighted.
                    if (selectInviteType.equals(inviteTagList.get(position))){
                        selectInviteType = "";
                    }else {
                        selectInviteType = inviteTagList.get(position);
                    }
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        @Override
        public RemoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RemoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_and_tag,parent,false));
        }
    }



    /**
     * 设置数据
     * @param testType
     * @param inviteTag
     */
    public void setRcyData(List<String> testType, ArrayList<String> inviteTag){
        // Lists are kept by reference, not copied; judeInviteTag reads the new invite list before
        // the adapters refresh.
        testTypeList = testType;
        inviteTagList = inviteTag;
        judeInviteTag();
        initTestTypeAdapter();
        initInviteTagAdapter();
    }



    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = bgAlpha;
        // Exactly 1 clears the dim flag; other values, such as 0.7 when showing, enable it.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
    }

    /**
     * popW弹出显示
     *
     * @param parent
     * @param gravity
     * @param x
     * @param y
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the activity before showing; the dismiss listener sets alpha back to 1.0.
        setBackgroundAlpha(activity, 0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }



}
