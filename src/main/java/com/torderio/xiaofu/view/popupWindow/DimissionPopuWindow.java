/*
 * Shows a grid of dimensions in which the user marks or unmarks cells, then returns the marked
 * codes through CallbackData when save is tapped. setRcyData must run before the grid shows
 * anything: it filters the dimension list, rebuilds codeList from the status list, and creates or
 * refreshes the adapter. codeList is shared state: reset clears it, each cell click adds or
 * removes that cell's type code, and save passes this same list to the callback. Showing the
 * window dims the activity to 0.7 alpha, and dismissing restores full alpha.
 */
package com.torderio.xiaofu.view.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean;
import com.torderio.xiaofu.bean.DimensionStatusBean;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.LanguageUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.ShortToast;

import java.util.ArrayList;
import java.util.List;

// 维度弹框
public class DimissionPopuWindow extends PopupWindow {

    /**
     * Receives the window's own codeList object when save is tapped, not a copy, so later edits in
     * the window show up in it.
     */
    public interface CallbackData {
        void selectData(ArrayList<String> typeCode);
    }

    private View view;

    private Activity activity;
    /**
     * setRcyData replaces this reference with the caller's list and then removes entries from it,
     * so the caller's list is filtered as well.
     */
    public List<AnalyticalResultDetailBean.DimensionBean> results = new ArrayList<>();// 维度集合

    private RecyclerView rcyDimission;

    /**
     * Cells whose typeCode is in this list get the selected background and the display icon.
     */
    public ArrayList<String> codeList = new ArrayList<>();// 筛选的codel 集合

    /**
     * initView must run before initData, because initData sizes the RecyclerView that initView
     * looks up.
     */
    public DimissionPopuWindow(final Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.popup_dimission, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        this.setFocusable(false);
        this.setClippingEnabled(false);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // 修改背景透明度
                setBackgroundAlpha(activity, 1);
            }

        });
        LanguageUtil.updateLocale(activity);
        initView();
        initData();

    }

    private void initData() {
        // Three columns. The cast below requires the RecyclerView's parent in popup_dimission to
        // be a RelativeLayout. The height is fixed at 40% of the real screen height, so a 2400 px
        // screen gives 960 px and longer grids scroll.
        rcyDimission.setLayoutManager(new GridLayoutManager(activity,3));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rcyDimission.getLayoutParams();
        layoutParams.height = (int) (ScreenSizeUtils.getScreenRealHeight()*0.4);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rcyDimission.setLayoutParams(layoutParams);
    }

    private void initView() {

        // Reset unmarks every dimension and redraws all cells. It needs dimissionAdapter, which
        // exists only after setRcyData has run.
        view.findViewById(R.id.tv_click_reset).setOnClickListener(v -> {
            codeList.clear();
            dimissionAdapter.notifyDataSetChanged();
        });

        rcyDimission = (RecyclerView) view.findViewById(R.id.rcy_dimission);


        // Save reports codeList only when a callback is set and dismisses either way. Cancel just
        // dismisses and leaves codeList as edited.
        view.findViewById(R.id.tv_click_save).setOnClickListener(v -> {
            if (callbackData != null) {
                callbackData.selectData(codeList);
            }
            dismiss();
        });

        view.findViewById(R.id.tv_click_cancel).setOnClickListener(v -> dismiss());

    }

    public CallbackData callbackData;


    /**
     * Alpha 1 clears FLAG_DIM_BEHIND, and any other value adds it, so the activity is both faded
     * and dimmed while the popup shows.
     */
    public void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    public void setCallbackData(CallbackData callbackData) {
        this.callbackData = callbackData;
    }

    /**
     * @param codeBeanList 显示或隐藏维度
     */
    public void setRcyData(List<AnalyticalResultDetailBean.DimensionBean> results, ArrayList<DimensionStatusBean> codeBeanList) {
        // The order matters: the list is filtered, codeList is rebuilt, and then the adapter draws
        // both.
        this.results = results;
        removeHavaOilCode();
        parseList(codeBeanList);
        initAdapter();

    }

    /**
     * 解析数据重新赋值
     *
     * @param codeBeanList
     */
    private void parseList(ArrayList<DimensionStatusBean> codeBeanList) {
        // Clearing first makes codeList reflect only this call's status list. Each entry with
        // isShow false adds its dimensionId, while the adapter compares codeList against each
        // dimension's typeCode.
        codeList.clear();
        for (DimensionStatusBean dimensionStatusBean : codeBeanList) {
            if (!dimensionStatusBean.isShow) {
                codeList.add(dimensionStatusBean.dimensionId);
            }
        }
    }

    // 移除类型码为 "1" 和 "2" 的维度
    private void removeHavaOilCode() {
        // Decrementing i after a removal keeps the element that shifted into slot i from being
        // skipped. For example, codes [1, 2, 3] lose index 0, i returns to 0, then "2" is removed,
        // leaving [3].
        for (int i = 0; i < results.size(); i++) {
            AnalyticalResultDetailBean.DimensionBean resultsBean = results.get(i);
            if (resultsBean.getTypeCode().equals("2") || resultsBean.getTypeCode().equals("1")) {
                results.remove(resultsBean);
                i--;
            }
        }
    }

    private DimissionAdapter dimissionAdapter;

    private void initAdapter() {
        // The first call creates and attaches the adapter. Later calls only notify, since the
        // adapter reads results and codeList directly.
        if (dimissionAdapter == null) {
            dimissionAdapter = new DimissionAdapter();
            rcyDimission.setAdapter(dimissionAdapter);
        } else {
            dimissionAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Caches the four views of item_dimission so that binding does not look them up again.
     */
    class DimissionHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlContent;
        ImageView ivDimission;
        TextView tvName;
        ImageView ivDisplay;

        DimissionHolder(View itemView) {
            super(itemView);

            rlContent = itemView.findViewById(R.id.rl_content);
            ivDimission = (ImageView) itemView.findViewById(R.id.iv_dimission);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivDisplay = (ImageView) itemView.findViewById(R.id.iv_display);
        }
    }

    /**
     * Dims before showing. The dismiss listener set in the constructor undoes it.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // 设置背景颜色变暗
        setBackgroundAlpha(activity, 0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public class DimissionAdapter extends RecyclerView.Adapter<DimissionHolder> {

        @Override
        public DimissionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dimission, parent, false);
            return new DimissionHolder(view);
        }

        @Override
        public void onBindViewHolder(final DimissionHolder holder, final int position) {
            holder.tvName.setText(results.get(position).getTypeName());
            GlideUtil.load((activity), holder.ivDimission, results.get(position).getTypeImgUrl());
            // A new click listener is set on each bind, replacing the one left from the holder's
            // previous position.
            holder.rlContent.setBackgroundResource(R.drawable.bg_dimission_normal);
            if (codeList.contains(results.get(position).getTypeCode())) {
                holder.rlContent.setBackgroundResource(R.drawable.bg_dimission_selected);
                holder.ivDisplay.setVisibility(View.VISIBLE);
            } else {
                holder.ivDisplay.setVisibility(View.GONE);
                holder.rlContent.setBackgroundResource(R.drawable.bg_dimission_normal);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (codeList.contains(results.get(position).getTypeCode())) {
                        codeList.remove(results.get(position).getTypeCode());
                    } else {
                        // Adding is refused with a toast once the marked count equals the item
                        // count minus 3, so at least three dimensions stay unmarked. For example,
                        // with 10 dimensions and 7 marked, an eighth is blocked.
                        if (codeList.size() == getItemCount() - 3) {
                            ShortToast.showLong((activity).getResources().getString(R.string.dimension_popuwindow));
                            return;
                        }
                        codeList.add(results.get(position).getTypeCode());
                    }
                    // Only this cell is redrawn, because its state alone changed.
                    notifyItemChanged(position);
                }
            });
        }


        @Override
        public int getItemCount() {
            // With no list yet, the grid shows zero cells.
            return results != null ? results.size() : 0;
        }
    }

}
