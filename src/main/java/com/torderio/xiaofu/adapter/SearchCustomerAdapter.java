/*
 * Fills a ListView with customer search results, reusing row views through a tag-held ViewHolder.
 * Each row shows the customer's name, a dot when red_dot equals 1, and a divider on every row
 * except the last. Tapping the row sends its CustomerBean to the CustomerListener given in the
 * constructor. Tapping the delete text sends the row's position and view to the optional delete
 * listener. setData and clearData replace the list and then redraw.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callbacks.CustomerListener;
import app.callbacks.ItemClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.CustomerBean;

import java.util.ArrayList;
import java.util.List;

public class SearchCustomerAdapter extends BaseAdapter {
    private Context mContext;
    private List<CustomerBean> customerBeans;

    private CustomerListener customerListener;
    private ItemClickListener onItemDeleteListener;

    public void setOnItemDeleteListener(ItemClickListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    class ViewHolder{
        LinearLayout llUser;
        RoundedImageView rivUser;
        View vDot;
        TextView tvName;
        View vLine;
        TextView tvDelete;
    }

    /**
     * The list starts empty, so getCount and getView work before any data arrives.
     */
    public SearchCustomerAdapter(@NonNull Context context, CustomerListener customerListener){
        this.mContext=context;
        this.customerListener =customerListener;
        customerBeans=new ArrayList<>();
    }
    /**
     * Assigns a new empty list instead of clearing the current one, so a list the caller handed to
     * setData is left untouched.
     */
    public void clearData(){
        customerBeans=new ArrayList<>();
        notifyDataSetChanged();
    }
    /**
     * 设置数据
     */
    public void setData(List<CustomerBean> customerBeans) {
        // Keeps the caller's list reference, which getData later returns. A null list must not be
        // passed, because getCount calls size() on it.
        this.customerBeans = customerBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return customerBeans.size();
    }

    @Override
    public Object getItem(int arg0) {
        return customerBeans.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up the views only for a new row. A recycled row reads its ViewHolder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(AppResources.LayoutRes.item_search_customer, null);
            holder = new ViewHolder();
            holder.llUser = (LinearLayout) convertView.findViewById(AppResources.IdRes.ll_user);
            holder.rivUser = (RoundedImageView) convertView.findViewById(AppResources.IdRes.riv_user);
            holder.vDot = convertView.findViewById(AppResources.IdRes.v_dot);
            holder.tvName = (TextView) convertView.findViewById(AppResources.IdRes.tv_customer_name);
            holder.vLine = convertView.findViewById(AppResources.IdRes.v_line);
            holder.tvDelete = (TextView) convertView.findViewById(AppResources.IdRes.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CustomerBean bean = customerBeans.get(position);
        holder.tvName.setText(bean.name);
        // Any red_dot value other than 1 hides the dot, and GONE removes its space from the
        // layout.
        if (bean.red_dot == 1) {
            holder.vDot.setVisibility(View.VISIBLE);
        } else {
            holder.vDot.setVisibility(View.GONE);
        }
        // Hides the divider under the final row only. With three customers, rows 0 and 1 show it
        // and row 2 hides it.
        if (position != customerBeans.size() - 1) {
            holder.vLine.setVisibility(View.VISIBLE);
        } else {
            holder.vLine.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind so that a recycled row reports the current
        // customer and not the one it showed before.
        holder.llUser.setOnClickListener(v-> {
                if (customerListener != null) {
                    customerListener.onCustomerSelected(bean);
                }
        });

        // The row view is captured so the delete listener can hand it to the host together with
        // the position.
        final View itemView = convertView;
        holder.tvDelete.setOnClickListener(v -> {
            if (onItemDeleteListener != null) {
                onItemDeleteListener.onItemClick(position, itemView);
            }
        });

        return convertView;
    }

    public List<CustomerBean> getData() {
        return customerBeans;
    }
}
