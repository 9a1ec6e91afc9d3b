/*
 * Declares four callbacks that all take a single TestRecordsBeanV3, so one implementer handles
 * each separate action on such a record.
 */
package app.callbacks;

import com.torderio.xiaofu.bean.TestRecordsBeanV3;

public interface TestRecordsListener {

    void onSelect(TestRecordsBeanV3 testRecordsBeanV3);

    void onLocal(TestRecordsBeanV3 testRecordsBeanV3);

    void onTestResult(TestRecordsBeanV3 testRecordsBeanV3);

    void onCustomerDetail(TestRecordsBeanV3 testRecordsBeanV3);
}
