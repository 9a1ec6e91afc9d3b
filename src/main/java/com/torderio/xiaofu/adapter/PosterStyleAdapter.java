/*
 * Shows ConfigDetail cover images as selectable poster styles, with the CheckBox of the selected
 * position checked. Tapping a row moves selectPosition, rebinds every row, and passes that
 * ConfigDetail to PosterStyleCallback. setModuleData supplies both the list and the context, so it
 * must run before rows are bound, and the caller must notify the adapter after it.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.customsharebean.ConfigDetail;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ViewSizeUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class PosterStyleAdapter extends RecyclerView.Adapter<PosterStyleAdapter.ProductHolder>{
    private Context context;
    /**
     * Empty by default, so getItemCount is 0 before setModuleData. A list passed in must not be
     * null, because getItemCount calls size on it directly.
     */
    private List<ConfigDetail> configDetailList = new ArrayList();
    /**
     * The first item starts checked, and replacing the data does not reset this.
     */
    private int selectPosition = 0;
    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_rewared_v4,parent,false));
    }

    @Override
    public int getItemCount() {
        return configDetailList.size();
    }

    public void setModuleData(List<ConfigDetail> configDetailList,Context context) {
        this.configDetailList = configDetailList;
        this.context = context;
    }
    public interface PosterStyleCallback{
        void addPostStyleSelect(ConfigDetail configDetail);
    }
    public PosterStyleCallback posterStyleCallback;
    public void setPosterStyleCallback(PosterStyleCallback posterStyleCallback) {
        this.posterStyleCallback = posterStyleCallback;
    }

    @Override
    public void onBindViewHolder(final ProductHolder holder, final int position) {
        // The row layout also has add and delete views. Each bind forces the content view visible
        // and hides the other two, so a recycled row cannot show them.
        holder.rlContent.setVisibility(View.VISIBLE);
        holder.rlAddPicDotted.setVisibility(View.GONE);
        final ConfigDetail configDetail = configDetailList.get(position);


        // The cover is requested only when the view's tag under its own id is not this item's cover.
        // The tag is set right after the request, so the same cover is not requested again.
        if(holder.ivAdditional.getTag(holder.ivAdditional.getId()) == null || !holder.ivAdditional.getTag(holder.ivAdditional.getId()).equals(configDetail.getCoverImage())){
            // Caches in memory and on disk, loads a half-size thumbnail first, and skips the fade
            // animation while fitting the image to the view.
            Glide.with(context).load( configDetail.getCoverImage()).skipMemoryCache(false).thumbnail(0.5f).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.ivAdditional);
            holder.ivAdditional.setTag(holder.ivAdditional.getId(), configDetail.getCoverImage());
        }
        holder.rlDeletePic.setVisibility(View.GONE);
        // The CheckBox is made non-clickable, so its checked state follows only selectPosition as
        // set during binding.
        holder.ivPicStatus.setClickable(false);
        holder.ivPicStatus.setChecked(false);

        if (position == selectPosition){
            holder.ivPicStatus.setChecked(true);
        }else{
            holder.ivPicStatus.setChecked(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                selectPosition = position;
                // Every row is rebound so the old checked box clears, and the callback then
                // receives the tapped item.
                notifyItemRangeChanged(0,configDetailList.size());
                if (posterStyleCallback != null){
                    posterStyleCallback.addPostStyleSelect(configDetail);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    class ProductHolder extends RecyclerView.ViewHolder {
        ImageView ivAdditional;
        CheckBox ivPicStatus;
        RelativeLayout rlDeletePic;
        RelativeLayout rlAddPicDotted;
        RelativeLayout rlContent;
        ImageView ivSelectShaow;

        public ProductHolder(View itemView) {
            super(itemView);
            ivAdditional = (ImageView) itemView.findViewById(R.id.ivAdditional);
            ivSelectShaow = (ImageView) itemView.findViewById(R.id.ivSelectShaow);
            ivPicStatus = (CheckBox) itemView.findViewById(R.id.ivPicStatus);
            rlDeletePic = (RelativeLayout) itemView.findViewById(R.id.rlDeletePic);
            rlAddPicDotted = (RelativeLayout) itemView.findViewById(R.id.rlAddPicDotted);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rlContent);
            // Heights are 0.565 of the screen width and the image width is 0.405 of it. On a
            // 1080px screen that gives (int) 610.2 = 610px high and (int) 437.4 = 437px wide.
            ViewSizeUtil.getInstance().setSize(rlContent, -1, (int) ((DensityUtil.getScreenWidth() ) * 0.565));
            ViewSizeUtil.getInstance().setSize(ivAdditional, (int) ((DensityUtil.getScreenWidth() ) * 0.405), (int) ((DensityUtil.getScreenWidth() ) * 0.565));
            ViewSizeUtil.getInstance().setSize(rlAddPicDotted, -1, (int) ((DensityUtil.getScreenWidth() ) * 0.565));
        }
    }
}
