/*
 * Declares three callbacks, for click, edit and delete, each receiving the
 * CustomerDetailRecordsBean it concerns.
 */
package app.callbacks;

import com.torderio.xiaofu.bean.CustomerDetailRecordsBean;

public interface CustomerRecordsListener {

    void onRecordClick(CustomerDetailRecordsBean recordsBean);

    void onRecordEdit(CustomerDetailRecordsBean recordsBean);

    void onRecordDelete(CustomerDetailRecordsBean recordsBean);
}
