/*
 * Shows album images as a three-column grid of square tiles, each with a selection marker. Each
 * bind loads the image at the tile's pixel size and mirrors bean.isSelected into the marker view.
 * A tap leaves the bean unchanged and reports the bean, its position and the opposite of its
 * current state to the AlbumPictureSelectedLister. The grid only redraws when refreshData or
 * another notify call follows.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.AlbumImageBean;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class AlbumPictureAdapter extends RecyclerView.Adapter<AlbumPictureAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<AlbumImageBean> albumImageBeans;
    private AlbumPictureSelectedLister albumPictureSelectedLister;

    public AlbumPictureAdapter(Context mContext, ArrayList<AlbumImageBean> albumImageBeans, AlbumPictureSelectedLister albumPictureSelectedLister) {
        this.mContext = mContext;
        this.albumImageBeans = albumImageBeans;
        this.albumPictureSelectedLister = albumPictureSelectedLister;
    }

    @Override
    public int getItemCount() {
        // The list is used without a null check, so the constructor and refreshData must be given
        // a non-null list.
        return albumImageBeans.size();
    }

    /**
     * Swaps in the new list reference and redraws every row.
     */
    public void refreshData(ArrayList<AlbumImageBean> albumImageBeans) {
        this.albumImageBeans = albumImageBeans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final AlbumImageBean bean = albumImageBeans.get(position);

        // The load size matches the tile size set in ViewHolder: for a 1080 px screen where 24dp
        // is 72 px, it is (1080 − 72) / 3 = 336 px square.
        ImageLoader.loadImageWithSize(mContext, viewHolder.riv, bean.imagePath
                , (DensityUtil.getScreenWidth() - DensityUtil.dp2px(24.0F)) / 3
                , (DensityUtil.getScreenWidth() - DensityUtil.dp2px(24.0F)) / 3);
        viewHolder.vSelected.setSelected(bean.isSelected);

        viewHolder.riv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (albumPictureSelectedLister != null) {
                    // position is captured when the row is bound, so it is the row's index as of
                    // the last bind.
                    albumPictureSelectedLister.onSelected(bean, position, !bean.isSelected);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_album_picture, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView riv;
        View vSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            riv = (RoundedImageView) itemView.findViewById(R.id.album_picture_riv);
            vSelected = itemView.findViewById(R.id.album_picture_v);

            // Width and height use the same formula, so each tile is square and three fit across
            // the screen width minus 24dp.
            FrameLayout.LayoutParams rivLayoutParams = (FrameLayout.LayoutParams) riv.getLayoutParams();
            rivLayoutParams.width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(24.0F)) / 3;
            rivLayoutParams.height = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(24.0F)) / 3;
            riv.setLayoutParams(rivLayoutParams);
        }
    }

    public interface AlbumPictureSelectedLister {
        void onSelected(AlbumImageBean bean, int position, boolean isSelected);
    }
}
