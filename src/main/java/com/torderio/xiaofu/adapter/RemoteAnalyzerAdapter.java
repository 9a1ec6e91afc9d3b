/*
 * Shows module resources as banner cards with a title, an optional description and test type, and
 * download, copy and share actions. Each action calls the same OnItemClickListener with the row
 * position, the resource and an action string, so the host tells actions apart by that string.
 * setData only swaps the list reference and does not notify the RecyclerView. The holder fixes the
 * card image height as a fraction of screen width, and shows the copy action only in the overseas
 * configuration.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.CountryConfig;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ScreenUtils;
import com.torderio.xiaofu.util.ScreenSizeUtils;

import java.util.List;

public class RemoteAnalyzerAdapter extends RecyclerView.Adapter<RemoteAnalyzerAdapter.RemoteHold> {
    private Context context;
    private List<ModuleResource> channelList;
    private OnItemClickListener onItemClickListener;

    /**
     * The Context is kept for image loading on every bind.
     */
    public RemoteAnalyzerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return channelList != null ? channelList.size() : 0;
    }

    public void setData(List<ModuleResource> mData) {
        channelList = mData;
    }

    public void setOnRemoteItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RemoteHold holder, final int position) {
        // Returns early when the list is missing or empty, which getItemCount already reports as
        // zero rows.
        if(channelList == null || channelList.isEmpty()) {
            return ;
        }
        ModuleResource moduleResource = channelList.get(position);
        // getBannerJson() is read without a null check, so each resource in this list must carry
        // banner JSON.
        GlideUtil.load(context, holder.ivBgPic, moduleResource.getBannerJson().getImage());
        holder.tvTitle.setText(moduleResource.getResourceName());
        // Visibility follows the description, and its text is set further down whether or not it
        // is shown.
        if(TextUtils.isEmpty(moduleResource.getBannerJson().getDesc())) {
            holder.tvTitleDes.setVisibility(View.GONE);
        }else {
            holder.tvTitleDes.setVisibility(View.VISIBLE);
        }

        // A null or empty test type hides its label; otherwise the label shows that text.
        if(TextUtils.isEmpty(moduleResource.getTestType())) {
            holder.tvTestType.setVisibility(View.GONE);
        } else {
            holder.tvTestType.setVisibility(View.VISIBLE);
            holder.tvTestType.setText(moduleResource.getTestType());
        }

        holder.tvTitleDes.setText(moduleResource.getBannerJson().getDesc());
        // Download sends save_pic_to_grallery, but returns without reporting when
        // ScreenUtils.isRapidClick() is true. With no listener set, nothing happens.
        holder.tvDownLoadPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null) {
                    if(ScreenUtils.isRapidClick()) {
                        return;
                    }
                    onItemClickListener.onItemClick(v,position,channelList.get(position), "save_pic_to_grallery");
                }
            }
        });

        // Copy sends remote_copy, with no repeat-tap check.
        holder.tvCopyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(v,position,channelList.get(position),"remote_copy");
                }
            }
        });

        // Share sends custom_share. Any exception thrown by the listener is caught and printed, so
        // it does not escape the click handler.
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null) {
                    try {
                        onItemClickListener.onItemClick(v,position,channelList.get(position),"custom_share");
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public RemoteHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remote_analyzer, parent, false);
        return new RemoteHold(view);
    }

    class RemoteHold extends RecyclerView.ViewHolder {
        ImageView ivBgPic;
        TextView tvDownLoadPic, tvTitle, tvTitleDes, tvCopyText, tvShare, tvTestType;

        RemoteHold(View itemView) {
            super(itemView);
            ivBgPic = itemView.findViewById(R.id.iv_bg_pic);
            tvDownLoadPic = itemView.findViewById(R.id.tv_download_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitleDes = itemView.findViewById(R.id.tv_title_des);
            tvCopyText = itemView.findViewById(R.id.tv_copy_text);
            tvShare = itemView.findViewById(R.id.tv_share);
            tvTestType = itemView.findViewById(R.id.tv_test_tyoe);

            // Image height is 0.492 of the screen width, cast down to an int; for example, a 1080
            // px wide screen gives 531.36, stored as 531. Width is passed as -1.
            ScreenUtils.getInstance().setViewSize(ivBgPic, -1, (int) (ScreenSizeUtils.getScreenWidth() * 0.492));
            // Decided once per holder when it is created, so the copy button's visibility does not
            // change on rebind.
            if (CountryConfig.Config.isOverseas()) {
                tvCopyText.setVisibility(View.VISIBLE);
            } else {
                tvCopyText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * strName carries the action string that names which button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ModuleResource content, String strName);
    }
}
