/*
 * Bottom dialog that shows face dimensions in a three-column grid, lets the user mark codes, and
 * returns the marked codes through CallbackData on confirm. setRcyData takes the results list,
 * drops type codes 1 and 2 from it, seeds codeList with the ids of entries whose isShow is false,
 * and then creates or refreshes the adapter. The adapter reads results and codeList directly, so
 * tapping a cell toggles its code in codeList and redraws that cell. Showing through
 * showAtLocation dims the activity window to 0.7, and any dismissal restores it to 1.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.DimensionStatusBean;
import com.torderio.xiaofu.bean.FullFaceData;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.LanguageUtil;
import com.torderio.xiaofu.util.ScreenUtils;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.ShortToast;

import java.util.ArrayList;
import java.util.List;

public class DimensionPopuWindowV4 extends PopupWindow {

    public interface CallbackData {
        void selectData(ArrayList<String> list);
    }

    private Activity activity;
    private View view;
    private RecyclerView rcyDimission;
    private DimissionAdapter dimissionAdapter;
    public CallbackData callbackData;

    /**
     * setRcyData replaces this with the caller's list, so later removals act on that same list.
     */
    public List<FullFaceData.SchemaResults> results = new ArrayList<>();
    /**
     * Holds the codes currently marked. The reset button, the adapter's highlighting and the
     * confirm callback all share it.
     */
    public ArrayList<String> codeList = new ArrayList<>();

    // removes the results whose type code is "1" or "2"
    private void removeHavaOilCode() {

        for (int i = 0; i < results.size(); i++) {
            FullFaceData.SchemaResults schemaResults = results.get(i);
            // Every type code must be non-null, because equals is called on it.
            if (schemaResults.getTypeCode().equals("2") ||
                    schemaResults.getTypeCode().equals("1")) {
                results.remove(schemaResults);
                // Stepping the index back keeps the element that slides into this slot from being
                // skipped. With codes [1, 2, 3], both 1 and 2 are removed and 3 is kept.
                i--;
            }
        }
    }

    public void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // An alpha of exactly 1 counts as fully restored and clears the dim flag. Any other alpha
        // adds the flag.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    public DimensionPopuWindowV4(Activity activity) {
        super(activity);
        this.activity = activity;
        view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(AppResources.LayoutRes.popup_dimension_v4, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1f); //退出
            }
        });
        LanguageUtil.updateLocale(activity);
        // initView must run first, because initData uses rcyDimission, which initView looks up.
        initView();
        initData();
    }

    /**
     * Gives the inner adapter the activity through an explicit window reference.
     */
    static Activity getActivity(DimensionPopuWindowV4 window) {
        return window.activity;
    }

    public void setCallbackData(CallbackData callbackData) {
        this.callbackData = callbackData;
    }

    public void setRcyData(List<FullFaceData.SchemaResults> results, ArrayList<DimensionStatusBean> lisList) {
        this.results = results;
        // Filtering happens before the adapter sees the list, so item counts and the minimum-count
        // check use the reduced list.
        removeHavaOilCode();
        parseList(lisList);
        initAdapter();
    }

    private void initAdapter() {
        // The first call creates and attaches the adapter. Later calls refresh every cell.
        if (dimissionAdapter == null) {
            dimissionAdapter = new DimissionAdapter();
            rcyDimission.setAdapter(dimissionAdapter);
        } else {
            dimissionAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        View view1 = view.findViewById(AppResources.IdRes.tv_reset_default); // 回到默认勾选

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every mark puts all cells back on the normal background.
                codeList.clear();
                dimissionAdapter.notifyDataSetChanged();
            }
        });
        rcyDimission =  view.findViewById(AppResources.IdRes.rcy_dimission);

        view.findViewById(AppResources.IdRes.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackData != null) {
                    // This passes codeList itself, not a copy. The popup is dismissed whether or
                    // not a callback is set.
                    callbackData.selectData(codeList);
                }
                dismiss();
            }
        });

        view.findViewById(AppResources.IdRes.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(AppResources.IdRes.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initData() {
        rcyDimission.setLayoutManager(new GridLayoutManager(activity, 3));
        // The cast requires the grid's parent in the layout to be a RelativeLayout. The height is
        // 93.3% of screen width, so 1080 px gives 1007 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rcyDimission.getLayoutParams();
        int width = ScreenSizeUtils.getScreenWidth();
        layoutParams.height = (int) (width * 0.933);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rcyDimission.setLayoutParams(layoutParams);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show path dims the activity. showAsDropDown is not overridden, so it leaves
        // the window at its current alpha.
        setBackgroundAlpha(activity, 0.7f); //设置屏幕透明度
        super.showAtLocation(parent, gravity, x, y);
    }

    private void parseList(ArrayList<DimensionStatusBean> lisList) {
        // 转换数据
        codeList.clear();
        for (DimensionStatusBean dimensionStatusBean : lisList) {
            // Entries not shown start out marked. Their dimensionId values are compared against
            // the results' type codes when cells are highlighted.
            if (!dimensionStatusBean.isShow) {
                codeList.add(dimensionStatusBean.dimensionId);
            }
        }
    }

    public class DimissionAdapter extends RecyclerView.Adapter<DimissionHolder> {

        @Override
        public DimissionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DimissionHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_dimission, parent, false));
        }

        @Override
        public int getItemCount() {
            // A null results list counts as empty.
            return (results != null ? results.size() : 0);
        }

        @Override
        public void onBindViewHolder(DimissionHolder holder, final int position) {
            holder.tvName.setText(results.get(position).getTypeName());

            GlideUtil.load(getActivity(DimensionPopuWindowV4.this), holder.ivDimission, results.get(position).getTypeImgUrl());
            holder.llContent.setBackgroundColor(getActivity(DimensionPopuWindowV4.this).getResources().getColor(AppResources.ColorRes.dimension_selected_bg));
            // Cells whose type code is in codeList get the selected color; all others get the
            // normal color.
            if (codeList.contains(results.get(position).getTypeCode())) {// 选中
                holder.llContent.setBackgroundColor(getActivity(DimensionPopuWindowV4.this).getResources().getColor(AppResources.ColorRes.dimension_selected_bg));
                holder.ivDisplay.setVisibility(View.GONE);
            } else {
                holder.ivDisplay.setVisibility(View.GONE);
                holder.llContent.setBackgroundColor(getActivity(DimensionPopuWindowV4.this).getResources().getColor(AppResources.ColorRes.dimension_normal_bg));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (codeList.contains(results.get(position).getTypeCode())) { // 已选
                        codeList.remove(results.get(position).getTypeCode());
                    } else {
                        // Marking is refused once codeList holds exactly getItemCount() − 3 codes.
                        // With 9 cells, a seventh tap on an unmarked cell shows the tip and adds
                        // nothing.
                        if (codeList.size() == (getItemCount() - 3)) {
                            ShortToast.showLong(getActivity(DimensionPopuWindowV4.this).getResources().getString(AppResources.StringRes.dimension_min_count_tip));
                            return;
                        }
                        codeList.add(results.get(position).getTypeCode());
                    }
                    // Only this cell is rebound, because no other cell's state changed.
                    notifyItemChanged(position);
                }
            });
        }
    }

    class DimissionHolder extends RecyclerView.ViewHolder {
        LinearLayout llContent;
        ImageView ivDimission;
        TextView tvName;
        ImageView ivDisplay;

        public DimissionHolder(View view) {
            super(view);
            llContent = view.findViewById(AppResources.IdRes.ll_content);
            ivDimission = (ImageView) view.findViewById(AppResources.IdRes.iv_dimission);
            tvName =  view.findViewById(AppResources.IdRes.tv_name);
            ivDisplay = (ImageView) view.findViewById(AppResources.IdRes.iv_display);

            // Each cell is a square 27.8% of screen width, 300 px on a 1080 px screen, so three
            // cells fit across one grid row.
            ScreenUtils.getInstance().setViewSize(llContent, (int) (ScreenSizeUtils.getScreenWidth() * 0.278), (int) (ScreenSizeUtils.getScreenWidth() * 0.278));
        }
    }
}
