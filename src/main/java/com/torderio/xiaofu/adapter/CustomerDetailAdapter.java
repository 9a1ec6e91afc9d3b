/*
 * Binds customer test records through data binding and sends taps on four areas of a row to
 * callbacks. The local, invite and carry-out areas go to CustomerDetailListener with the record.
 * The delete area goes to ItemClickListener with the position and view. convert registers those
 * four ids so the child-click handler set in the constructor receives their taps.
 */
package com.torderio.xiaofu.adapter;

import app.callbacks.CustomerDetailListener;
import app.callbacks.ItemClickListener;

import android.view.View;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BindingQuickAdapter;
import com.torderio.xiaofu.base.BindingViewHolder;
import com.torderio.xiaofu.bean.CustomerDetailRecordsBean;
import com.torderio.xiaofu.databinding.CustomerDetailItemBinding;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailAdapter extends BindingQuickAdapter<CustomerDetailRecordsBean, CustomerDetailItemBinding> {

    private ItemClickListener onItemDeleteListener;
    private CustomerDetailListener customerDetailListener;

    public CustomerDetailAdapter(@Nullable List<CustomerDetailRecordsBean> data) {
        super(R.layout.item_test_record_customer_detail, data);

        // Looks up the record by the tapped position and dispatches on the view id; taps on ids
        // not listed do nothing.
        setOnItemChildClickListener((adapter, view, position) -> {
            CustomerDetailRecordsBean bean = (CustomerDetailRecordsBean)adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.customer_detail_local_ll:
                    if(customerDetailListener!=null){
                        customerDetailListener.onLocal(bean);
                    }
                    break;
                case R.id.customer_detail_invite_ll:
                    if(customerDetailListener!=null){
                        customerDetailListener.onInvite(bean);
                    }
                    break;
                case R.id.customer_detail_carry_out_ll:
                    if(customerDetailListener!=null){
                        customerDetailListener.onCarryOut(bean);
                    }
                    break;
                case R.id.delete_item_tv:
                    // Unlike the other three cases, this call has no null check, so
                    // setOnItemDeleteListener is needed before a delete tap.
                    onItemDeleteListener.onItemClick(position,view);
                    break;
                default:break;
            }
        });
    }

    public void setCustomerDetailListener(CustomerDetailListener customerDetailListener) {
        this.customerDetailListener = customerDetailListener;
    }

    /**
     * setNewData replaces the list; the extra notifyDataSetChanged redraws all rows again.
     */
    public void setData(ArrayList<CustomerDetailRecordsBean> detailRecordsBeans) {
        setNewData(detailRecordsBeans);
        notifyDataSetChanged();
    }

    public void setOnItemDeleteListener(ItemClickListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    @Override
    protected void convert(CustomerDetailItemBinding binding, CustomerDetailRecordsBean item) {
        // Hands the whole record to the layout's binding variable.
        binding.setRecord(item);
    }

    @Override
    protected void convert(BindingViewHolder<CustomerDetailItemBinding> helper, CustomerDetailRecordsBean item) {
        // The parent convert runs first, and then the four ids that the constructor's switch
        // handles are registered for child clicks.
        super.convert(helper,item);
        helper.addOnClickListener(R.id.customer_detail_carry_out_ll)
              .addOnClickListener(R.id.customer_detail_invite_ll)
              .addOnClickListener(R.id.customer_detail_local_ll)
              .addOnClickListener(R.id.delete_item_tv);
    }



}
