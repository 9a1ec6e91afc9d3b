/*
 * Renders a list of InviteFlow records as a ranked chain of rows. Each row shows a head image, an
 * ordinal made from its position, and a status and date chosen by the record's useHistoryOrInvite
 * value, joined by dotted connector lines. The last row gets a pink style and a different name
 * source, and every other row gets a blue one. Taps go to OnContentClickListener: the last row
 * asks for details, and other rows report a content click. setData only stores the list and user
 * id, so the caller must notify the adapter itself.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.InviteFlow;
import com.torderio.xiaofu.util.DatePickerUtils;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.TypefaceUtil;
import com.torderio.xiaofu.view.CircleImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

@NBSInstrumented
public class MyWorkBenchContentAdapter extends RecyclerView.Adapter<MyWorkBenchContentAdapter.ViewHold>{
    /**
     * Used for image loading, string and colour lookups and typeface loading in every bind.
     */
    private Context context;
    private String currentUserId = "";

    public MyWorkBenchContentAdapter(Context context) {
        this.context = context;
    }
    /**
     * Stays null until setData runs; getItemCount reports 0 in that state, so no row is bound.
     */
    private List<InviteFlow> dataList;
    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches it itself.
        return new ViewHold(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_list_person, parent, false));
    }


    /**
     * Maps a zero-based position to an English ordinal: 0 gives "1st" and 2 gives "3rd". Positions
     * from 10 on follow the same rules, e.g. 10 gives "11th" and 20 gives "21st".
     */
    private String getRankNumber(int pos){
        String rankNumber = "";
        switch (pos) {
            case 0:
                rankNumber = "1st";
                break;
            case 1:
                rankNumber = "2nd";
                break;
            case 2:
                rankNumber = "3rd";
                break;
            case 3:
                rankNumber = "4th";
                break;
            case 4:
                rankNumber = "5th";
                break;
            case 5:
                rankNumber = "6th";
                break;
            case 6:
                rankNumber = "7th";
                break;
            case 7:
                rankNumber = "8th";
                break;
            case 8:
                rankNumber = "9th";
                break;
            case 9:
                rankNumber = "10th" ;
                break;
            default:
                // This applies the same suffix rules as the fixed cases. For example, pos 110
                // gives 111, and 111 % 100 / 10 is 1, so the teen rule makes "111th". pos 21 gives
                // 22, where 22 % 100 / 10 is 2 and 22 % 10 is 2, so the result is "22nd".
                rankNumber = (pos + 1) + ((pos + 1) % 100 / 10 == 1 ? "th" : (pos + 1) % 10 == 1 ? "st" : (pos + 1) % 10 == 2 ? "nd" : (pos + 1) % 10 == 3 ? "rd" : "th") ;
                break;
        }
        return rankNumber;
    }

    @Override
    public int getItemCount() {
        if (dataList != null)
            return dataList.size();
        else
            return 0;
    }

    /**
     * The list is kept by reference and is not copied. No notify call is made here, so rows redraw
     * only when the caller notifies the adapter.
     */
    public void setData(List<InviteFlow> inviteFlowList, String currentUserId){
        this.dataList = inviteFlowList;
        this.currentUserId = currentUserId;
    }

    /**
     * onContentClick is fired for any row but the last whose record is not a consultant.
     * onClickDetail is fired for the last row only when its record is "useHistory".
     */
    public interface OnContentClickListener{
        void onContentClick(int pos, InviteFlow mInviteFlow);
        void onClickDetail(int pos, InviteFlow mInviteFlow);
    }
    /**
     * May stay null; both click paths check it before calling.
     */
    private OnContentClickListener onContentClickListener;
    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHold holder, final int position) {
        // dataList is non-null here, since RecyclerView binds only positions below getItemCount.
        final InviteFlow mInviteFlow = dataList.get(position);
        // The consultant flag picks which fallback head drawable is shown. Memory and disk caching
        // are both off, so the image is fetched again on every bind.
        if (mInviteFlow.getConsultant()){
            Glide.with(context).load(mInviteFlow.getHeadImgUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.default_user_head).into(holder.ivHead);
        }else{
            Glide.with(context).load(mInviteFlow.getHeadImgUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.custom_default_head).into(holder.ivHead);

        }
        // The status and date are cleared whenever the type is empty or unknown, because a
        // recycled holder would otherwise keep the previous row's text. "useHistory" shows the
        // completion status with the test date, and "invite" shows the accepted status with the
        // invite date.
        if(TextUtils.isEmpty(mInviteFlow.getUseHistoryOrInvite())){
            holder.tvStatus.setText("");
            holder.tvTestTime.setText("");
        }else if (!TextUtils.isEmpty(mInviteFlow.getUseHistoryOrInvite()) && mInviteFlow.getUseHistoryOrInvite().equals("useHistory")) {
            holder.tvStatus.setText(context.getResources().getString(R.string.workbench_complete_test_完成测试));
            if (!TextUtils.isEmpty(mInviteFlow.getCreatedDate())){
                 // The created date goes through Long.parseLong, so a non-numeric string throws
                 // NumberFormatException. It is formatted as yyyy/MM/dd in the device locale.
                 holder.tvTestTime.setText(String.format(context.getResources().getString(R.string.test_time_测试时间), DatePickerUtils.formatTimeWithFormat(Long.parseLong(mInviteFlow.getCreatedDate()), new SimpleDateFormat("yyyy/MM/dd",
                        Locale.getDefault()))));
            }else{
                holder.tvTestTime.setText("");
            }
        } else if (!TextUtils.isEmpty(mInviteFlow.getUseHistoryOrInvite()) && mInviteFlow.getUseHistoryOrInvite().equals("invite")) {
            holder.tvStatus.setText(context.getResources().getString(R.string.test_records_接受邀约));
            if (!TextUtils.isEmpty(mInviteFlow.getCreatedDate())){
                 holder.tvTestTime.setText(String.format(context.getResources().getString(R.string.test_time_邀约时间), DatePickerUtils.formatTimeWithFormat(Long.parseLong(mInviteFlow.getCreatedDate()), new SimpleDateFormat("yyyy/MM/dd",
                        Locale.getDefault()))));
            }else{
                holder.tvTestTime.setText("");
            }
        } else {
            holder.tvTestTime.setText("");
            holder.tvStatus.setText("");
        }
        // The typeface is requested from TypefaceUtil on each bind before the ordinal text is set.
        holder.tvNumberLayers.setTypeface(TypefaceUtil.getTypeface("TordeRioSans-BoldItalic.otf", context));
        holder.tvNumberLayers.setText(getRankNumber(position));

        //显示自己的信息
        if (position == dataList.size() - 1) {
            // Last row: pink border at 1.5dp, pink backgrounds and text, and an INVISIBLE arrow
            // that still keeps its layout space. The name comes from getUseHisName unless the
            // record is a consultant.
            holder.ivHead.setBorderColor(ContextCompat.getColor(context, R.color.cl_ec7ea7));
            holder.ivHead.setBorderWidth(DensityUtil.dpToPx(context, 1.5f));
            holder.tvNumberLayers.setBackgroundResource(R.drawable.v_share_list_person_pink);
            holder.ivBgOne.setBackgroundResource(R.drawable.ranking_list_bg_pink);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.cl_ec7ea7));
            holder.tvTestTime.setTextColor(ContextCompat.getColor(context, R.color.cl_ec7ea7));
            holder.tvShareArrow.setVisibility(View.INVISIBLE);
            if(mInviteFlow.getConsultant()){
                holder.tvName.setText(context.getResources().getString(R.string.mine_我));
            }else{
                holder.tvName.setText(mInviteFlow.getUseHisName());
            }

        } else {
            // Each property the last-row branch changes is reset here, because holders are
            // recycled and could still carry the pink style. A width of 0 hides the border, and
            // non-consultant names come from getInviteName.
            holder.ivHead.setBorderColor(ContextCompat.getColor(context, R.color.cl_ffffff));
            holder.ivHead.setBorderWidth(DensityUtil.dpToPx(context, 0));
            holder.tvNumberLayers.setBackgroundResource(R.drawable.v_share_list_person_blue);
            holder.ivBgOne.setBackgroundResource(R.drawable.ranking_list_bg_blue);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_7373b3));
            holder.tvTestTime.setTextColor(ContextCompat.getColor(context, R.color.color_7373b3));
            if(mInviteFlow.getConsultant()==true){
                holder.tvName.setText(context.getResources().getString(R.string.mine_我));
            }else{
                holder.tvName.setText(mInviteFlow.getInviteName());
            }
            holder.tvShareArrow.setVisibility(View.VISIBLE);
        }

        // The first row hides the top line, the last row hides the other two, and middle rows show
        // all three. With a single row, position 0 matches first, so only ivDottedLine is hidden.
        if (position == 0) {
            holder.ivDottedLine.setVisibility(View.INVISIBLE);
            holder.ivDottedLineTwo.setVisibility(View.VISIBLE);
            holder.ivDottedLineThree.setVisibility(View.VISIBLE);
        } else if (position ==dataList.size() - 1) {
            holder.ivDottedLine.setVisibility(View.VISIBLE);
            holder.ivDottedLineTwo.setVisibility(View.INVISIBLE);
            holder.ivDottedLineThree.setVisibility(View.INVISIBLE);
        } else {
            holder.ivDottedLine.setVisibility(View.VISIBLE);
            holder.ivDottedLineTwo.setVisibility(View.VISIBLE);
            holder.ivDottedLineThree.setVisibility(View.VISIBLE);
        }

        // The listener captures the position and record from this bind. The last-row test uses
        // getItemCount at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                //最后一个点击是看详情
                if (position == getItemCount() - 1) {
                    if (onContentClickListener != null && !TextUtils.isEmpty(mInviteFlow.getUseHistoryOrInvite()) &&  mInviteFlow.getUseHistoryOrInvite().equals("useHistory")) {
                        onContentClickListener.onClickDetail(position, mInviteFlow);
                    }
                } else {//点击item
                    if(mInviteFlow.getConsultant() == true){
                        // Exit is recorded before the early return, so every instrumented Enter
                        // gets a matching Exit.
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    if (onContentClickListener != null) {
                        onContentClickListener.onContentClick(position, mInviteFlow);
                    }

                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Looks up each child view once per inflated row, so binds only set content on cached
     * references.
     */
    class ViewHold extends RecyclerView.ViewHolder {
        //头像
        CircleImageView ivHead;
        //背景信息
        ImageView ivBgOne;
        //1、2、3
        TextView tvNumberLayers;
        //已测试
        TextView tvStatus;
        //已测试时间
        TextView tvTestTime;
        //自己点击查看的箭头信息
        TextView tvShareArrow;
         //左侧测试状态
        LinearLayout llTestStatus;
        TextView tvName;
        RelativeLayout rlContent;
        /**
         * The three connector views are typed as plain View, because only their visibility is
         * changed.
         */
        View ivDottedLine,ivDottedLineTwo, ivDottedLineThree;
        ViewHold(View itemView) {
            super(itemView);
            ivHead  = (CircleImageView) itemView.findViewById(R.id.ivHead);
            ivBgOne = (ImageView) itemView.findViewById(R.id.ivBgOne);
            tvNumberLayers  = (TextView) itemView.findViewById(R.id.tvNumberLayers);
            tvStatus  = (TextView) itemView.findViewById(R.id.tvStatus);
            tvTestTime  = (TextView) itemView.findViewById(R.id.tvTestTime);
            tvShareArrow  = (TextView) itemView.findViewById(R.id.tvShareArrow);
            llTestStatus = (LinearLayout) itemView.findViewById(R.id.llTestStatus);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rlContent);
            ivDottedLine = itemView.findViewById(R.id.ivDottedLine);
            ivDottedLineTwo = itemView.findViewById(R.id.ivDottedLineTwo);
            ivDottedLineThree = itemView.findViewById(R.id.ivDottedLineThree);
        }
    }
}
