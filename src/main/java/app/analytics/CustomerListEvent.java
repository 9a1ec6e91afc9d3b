/*
 * BusEvent subtype that also carries a CustomerBean list, stored by reference as given, beside the
 * inherited type and data.
 */
package app.analytics;

import com.torderio.xiaofu.bean.CustomerBean;

import java.util.List;

public class CustomerListEvent extends BusEvent {
    private List<CustomerBean> customers;

    public List<CustomerBean> getCustomers() {
        return customers;
    }

    public void setCustomers(List<CustomerBean> customers) {
        this.customers = customers;
    }

}
