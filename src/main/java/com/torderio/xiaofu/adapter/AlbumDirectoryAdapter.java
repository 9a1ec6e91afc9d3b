/*
 * Fills a ListView with album directories, each showing a cover from its first image, the
 * directory name and a photo count. Rows are recycled through a ViewHolder kept in the view tag. A
 * tap on a row passes the directory bean and its position to AlbumDirectoryLister.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.AlbumDirectoryBean;
import com.torderio.xiaofu.bean.AlbumImageBean;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;

import java.util.ArrayList;

public class AlbumDirectoryAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<AlbumDirectoryBean> albumDirectoryBeans;
    private AlbumDirectoryLister albumDirectoryLister;

    /**
     * The list is kept by reference, so later changes to it appear after the caller calls
     * notifyDataSetChanged.
     */
    public AlbumDirectoryAdapter(Context context, ArrayList<AlbumDirectoryBean> albumDirectoryBeans, AlbumDirectoryLister albumDirectoryLister) {

        this.mContext = context;
        this.albumDirectoryBeans = albumDirectoryBeans;
        this.albumDirectoryLister = albumDirectoryLister;
    }

    @Override
    public int getCount() {
        return albumDirectoryBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return albumDirectoryBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up once per new row; recycled rows get their holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_album_directory, null);
            holder = new ViewHolder();
            holder.ll = convertView.findViewById(R.id.ll);
            holder.riv = convertView.findViewById(R.id.riv);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvNum = convertView.findViewById(R.id.tv_num);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AlbumDirectoryBean bean = albumDirectoryBeans.get(position);

        ArrayList<AlbumImageBean> albumImageBeans = bean.albumImageBeans;
        // The cover is the directory's first image decoded at 80 dp square; a null or empty image
        // list falls back to the default album drawable.
        if (albumImageBeans != null && albumImageBeans.size() > 0) {
            String imagePath = bean.albumImageBeans.get(0).imagePath;
            GlideUtil.loadSized(mContext, holder.riv, imagePath, ScreenSizeUtils.dp2px(80.0f), ScreenSizeUtils.dp2px(80.0f));
        } else {
            GlideUtil.loadSimple(mContext, holder.riv, R.drawable.ic_album_default);
        }
        holder.tvName.setText(bean.directoryName);
        // The count is turned into a String before it is formatted into the photo-count resource.
        holder.tvNum.setText(String.format(mContext.getString(R.string.album_photo_count), bean.count + ""));


        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves taps ignored.
                if (albumDirectoryLister != null) albumDirectoryLister.onSelect(bean, position);
            }
        });

        return convertView;
    }

    class ViewHolder {
        LinearLayout ll;
        RoundedImageView riv;
        TextView tvName;
        TextView tvNum;
    }

    public interface AlbumDirectoryLister {
        void onSelect(AlbumDirectoryBean bean, int position);
    }

}
