/*
 * Draws a segmented control in which each segment names one SelectControlBean. The background
 * depends on the segment's position: single, first, last or middle. One text colour, fixed at
 * construction, applies to all segments. Tapping a segment passes its bean to the
 * SelectControlListener.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callbacks.SelectControlListener;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.SelectControlBean;

import java.util.ArrayList;

public class SelectControlAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<SelectControlBean> selectControlBeans;

    /**
     * Fixed for the adapter's lifetime, so it is applied only once, when a row's view is inflated.
     */
    private final int itemTextColor;
    private SelectControlListener selectControlListener;

    class ViewHolder{
        TextView tvName;
    }

    public SelectControlAdapter(@NonNull Context context, @NonNull ArrayList<SelectControlBean> beans, @NonNull int itemTextColor, @NonNull SelectControlListener selectControlListener){
        this.mContext=context;
        this.selectControlBeans=beans;
        this.itemTextColor = itemTextColor;
        this.selectControlListener =selectControlListener;
    }

    @Override
    public int getCount() {
        return selectControlBeans.size();
    }

    @Override
    public Object getItem(int arg0) {
        return selectControlBeans.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and coloured. A recycled row keeps its colour and reads its
        // holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(AppResources.LayoutRes.item_select_control, null);
            holder=new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(AppResources.IdRes.tv_select_control_name);
            holder.tvName.setTextColor(itemTextColor);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        holder.tvName.setText(selectControlBeans.get(position).name);
        // Shapes the background from the segment's position. A single item gets the single style.
        // With three items, index 0 is first, 1 is middle and 2 is last.
        if (selectControlBeans.size()==1){
            holder.tvName.setBackgroundResource(AppResources.DrawableRes.bg_select_control_single);
        } else if (position==0){
            holder.tvName.setBackgroundResource(AppResources.DrawableRes.bg_select_control_first);
        } else if (position==selectControlBeans.size()-1){
            holder.tvName.setBackgroundResource(AppResources.DrawableRes.bg_select_control_last);
        }else {
            holder.tvName.setBackgroundResource(AppResources.DrawableRes.bg_select_control_middle);
        }

        // Every bind re-enables the segment, so a recycled view is never left disabled.
        holder.tvName.setEnabled(true);
        holder.tvName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectControlListener!=null){
                    // Looks up the bean by position when the tap happens and sends it to the
                    // listener.
                    selectControlListener.onSelectControl(selectControlBeans.get(position));
                }
            }
        });
        return convertView;
    }



}
