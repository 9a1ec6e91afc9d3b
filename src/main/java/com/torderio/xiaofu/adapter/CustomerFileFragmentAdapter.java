/*
 * Lists customers grouped by getHeaderWord, showing a header above the first item of each group
 * and hiding the divider under the last. Grouping relies on the caller's list keeping equal header
 * words next to each other. Each row can show a red dot, opens a swipe delete menu, sends taps to
 * CustomerSelectListener and sends delete taps to the ItemClickListener. The most recently opened
 * swipe menu is remembered so closeSwipeMenu can shut it.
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

import com.blankj.utilcode.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.view.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.CustomerSelectListener;
import app.callbacks.ItemClickListener;

public class CustomerFileFragmentAdapter extends BaseAdapter {

    private Context mContext;
    private List<CustomerBean> customerBeans;
    private CustomerSelectListener customerFileFragmentListener;
    private ItemClickListener onItemDeleteListener;

    /**
     * The Swipe menu layout
     */
    private SwipeMenuLayout swipeMenuLayout;

    public CustomerFileFragmentAdapter(@NonNull Context context,
                                       CustomerSelectListener customerFileFragmentListener) {
        this.mContext = context;
        this.customerFileFragmentListener = customerFileFragmentListener;
        // Starts empty so the list shows zero rows until setData is called.
        this.customerBeans = new ArrayList<>();
    }

    /**
     * Does nothing if no menu has been opened yet.
     */
    public void closeSwipeMenu() {
        if (swipeMenuLayout != null) {
            swipeMenuLayout.quickClose();
        }
    }

    @Override
    public int getCount() {
        return customerBeans.size();
    }

    public List<CustomerBean> getData() {
        return customerBeans;
    }

    @Override
    public Object getItem(int position) {
        return customerBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_customer_file, null);
            holder = new ViewHolder();
            holder.tvTag = convertView.findViewById(R.id.tv_tag);
            holder.llUser = convertView.findViewById(R.id.ll_user);
            holder.rivUser = convertView.findViewById(R.id.riv_user);
            holder.vDot = convertView.findViewById(R.id.v_dot);
            holder.tvName = convertView.findViewById(R.id.tv_customer_name);
            holder.vLine = convertView.findViewById(R.id.v_line);
            holder.tvDelete = convertView.findViewById(R.id.tv_customer_delete);
            holder.swipeMenuLayout = convertView.findViewById(R.id.swipe_menu_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CustomerBean bean = customerBeans.get(position);
        holder.tvName.setText(bean.name);
        // The header shows when the header word differs from the previous row's; header words A,
        // A, B give headers at positions 0 and 2.
        if (position == 0 || !bean.getHeaderWord().equals(customerBeans.get(position - 1)
                .getHeaderWord())) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(bean.getHeaderWord());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }


        try {
            // The divider hides under a group's last row; for A, A, B the line shows only at
            // position 0. Any exception is logged with the bean, and the divider keeps the
            // visibility the recycled view already had.
            if (position == customerBeans.size() - 1 || !bean.getHeaderWord().equals(customerBeans
                    .get(position + 1).getHeaderWord())) {
                holder.vLine.setVisibility(View.GONE);
            } else {
                holder.vLine.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtils.eTag("Exception", bean);
        }

        // Only the value 1 shows the dot; every other value hides it.
        if (bean.red_dot == 1) {
            holder.vDot.setVisibility(View.VISIBLE);
        } else {
            holder.vDot.setVisibility(View.GONE);
        }


        holder.llUser.setOnClickListener(view -> {
            // The dot hides on screen at once, but bean.red_dot is unchanged, so a rebind shows it
            // again unless the data is updated.
            holder.vDot.setVisibility(View.GONE);
            if (customerFileFragmentListener != null) {
                customerFileFragmentListener.onSelect(bean, position);
            }
        });
        // Passed to the delete listener so it receives the row's view.
        final View itemView = convertView;
        holder.tvDelete.setOnClickListener(view -> {
            if (onItemDeleteListener != null) {
                onItemDeleteListener.onItemClick(position, itemView);
            }
        });
        // Records the row whose menu just opened, for closeSwipeMenu.
        holder.swipeMenuLayout.setOnShowSwipeMenuListener(smL -> {
            swipeMenuLayout = smL;
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvTag;
        LinearLayout llUser;
        RoundedImageView rivUser;
        View vDot;
        TextView tvName;
        View vLine;
        TextView tvDelete;
        SwipeMenuLayout swipeMenuLayout;
    }

    /**
     * Replaces the list reference; getData then returns this same list.
     */
    public void setData(List<CustomerBean> customerBeans) {
        this.customerBeans = customerBeans;
        this.notifyDataSetChanged();
    }

    public void setOnItemDeleteListener(ItemClickListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }
}
