package app.callbacks;

import com.torderio.xiaofu.bean.CustomerDetailRecordsBean;

/**
 * The row buttons of a customer's test record: open the local record, invite, or carry out.
 */
public interface CustomerDetailListener {

    void onLocal(CustomerDetailRecordsBean recordsBean);

    void onInvite(CustomerDetailRecordsBean recordsBean);

    void onCarryOut(CustomerDetailRecordsBean recordsBean);
}
