/*
 * Declares two callbacks: one receives a list of customers, the other a single customer with its
 * int index.
 */
package app.callbacks;

import com.torderio.xiaofu.bean.CustomerBean;

import java.util.List;

public interface CustomerSelectListener {

    void onSearch(List<CustomerBean> list);

    void onSelect(CustomerBean customerBean, int index);
}
