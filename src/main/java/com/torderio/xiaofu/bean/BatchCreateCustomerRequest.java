/*
 * Wraps a list of CustomerBean objects in one serializable object whose only property is
 * createCustomerRequests.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.List;

public class BatchCreateCustomerRequest implements Serializable {

    private List<CustomerBean> createCustomerRequests;

    public List<CustomerBean> getCreateCustomerRequests() {
        return createCustomerRequests;
    }

    public void setCreateCustomerRequests(List<CustomerBean> createCustomerRequests) {
        this.createCustomerRequests = createCustomerRequests;
    }
}
