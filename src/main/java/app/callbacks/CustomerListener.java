/*
 * Single callback that hands the implementer one selected CustomerBean.
 */
package app.callbacks;

import com.torderio.xiaofu.bean.CustomerBean;

public interface CustomerListener {

    void onCustomerSelected(CustomerBean customerBean);
}
