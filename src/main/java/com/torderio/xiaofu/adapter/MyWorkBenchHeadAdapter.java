package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.HostesList;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ViewSizeUtil;
import com.torderio.xiaofu.view.CircleImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists HostesList heads with exactly one selected position.
 */
@NBSInstrumented
public class MyWorkBenchHeadAdapter extends RecyclerView.Adapter<MyWorkBenchHeadAdapter.ViewHold> {
    private Context context;
    public MyWorkBenchHeadAdapter(Context context) {
        this.context = context;
    }

    private static final int START_PAGE = 0;
    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHold(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_ranking,parent,false));
    }
    private ArrayList<HostesList> dataList = new ArrayList<>();
    @Override
    public int getItemCount() {
        if (dataList != null)
            return dataList.size();
        else
            return 0;
    }

    /**
     * A null list is ignored. startPage equal to START_PAGE replaces the rows, and any other page
     * appends, e.g. page 0 with 10 items then page 1 with 10 gives 20 rows.
     */
    public void setData(List<HostesList> list, int startPage) {
        if (list != null) {
            if (startPage == START_PAGE) {
                dataList.clear();
            }
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public interface OnHeadClickListener {
        void onHeadClick(int pos, HostesList hostesList);
    }
    private OnHeadClickListener onHeadClickListener;
    public void setOnHeadClickListener(OnHeadClickListener onHeadClickListener) {
        this.onHeadClickListener = onHeadClickListener;
    }
    /**
     * Starts at 0, so the first head is highlighted before any click; setData does not reset it.
     */
    private int selectPos = 0;
    @Override
    public void onBindViewHolder(final ViewHold holder, final int position) {
        final HostesList hostesList = dataList.get(position);
        Glide.with(context).load(hostesList.getHeadImgUrl()).L0(true).diskCacheStrategy(DiskCacheStrategy.b).y(R.drawable.custom_default_head).into(holder.ivHead);
        holder.tvName.setText(hostesList.getName());
        holder.tvRankingNum.setText(hostesList.getTierAmount());
        // Both branches set color and width so a recycled holder drops a stale border.
        if (position == selectPos){
            holder.ivHead.setBorderColor(ContextCompat.getColor(context,R.color.cl_ec7ea7));
            holder.ivHead.setBorderWidth(DensityUtil.dpToPx(context,1.5f));
        }else{
            holder.ivHead.setBorderColor(ContextCompat.getColor(context,R.color.cl_ffffff));
            holder.ivHead.setBorderWidth(DensityUtil.dpToPx(context,0f));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Records the new selection, then redraws every row so the old highlight border is
                // removed.
                selectPos = position;
                notifyDataSetChanged();
                if (onHeadClickListener != null)
                    onHeadClickListener.onHeadClick(position, hostesList);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    class ViewHold extends RecyclerView.ViewHolder {
        //头像
        CircleImageView ivHead;
        //右侧排名信息
        TextView tvRankingNum;
        //名字
        TextView tvName;
        ViewHold(View itemView) {
            super(itemView);
            ivHead  = (CircleImageView) itemView.findViewById(R.id.ivHead);
            tvRankingNum  = (TextView) itemView.findViewById(R.id.tvRankingNum);
            tvName  = (TextView) itemView.findViewById(R.id.tvName);
            // The ranking badge is forced to a 20 x 20 dp square whatever the layout declares.
            ViewSizeUtil.getInstance().setSize(tvRankingNum, DensityUtil.dpToPx(context,20f), DensityUtil.dpToPx(context,20f));
        }
    }
}
