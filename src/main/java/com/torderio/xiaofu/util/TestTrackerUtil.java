package com.torderio.xiaofu.util;

import android.content.Context;

import com.torderio.xiaofu.bean.TestTrackerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the steps of the current skin test in the local tracker table (TestTrackerBean);
 * HttpUtil.postTestTracker sends the stored records later and deletes them. A test starts a
 * record, each step adds its operation code to it, and fields such as the device, customer and
 * distinguish ids are set on it as they become known. Every change is saved at once.
 */
public class TestTrackerUtil {

    private static TestTrackerBean current;

    /**
     * Starts a new record whose first operation is the given code.
     */
    public static synchronized void trackInitRecord(Context context, int operationType) {
        current = new TestTrackerBean(operationType);
        current.save(context);
    }

    /**
     * Adds the operation code to the current record, or starts a record with it when there is
     * none yet.
     */
    public static synchronized void trackOperation(Context context, int operationType) {
        if (current == null) {
            trackInitRecord(context, operationType);
            return;
        }
        List<Integer> operations = current.getTrackingOperation();
        if (operations == null) {
            operations = new ArrayList<>();
        }
        operations.add(operationType);
        current.setTrackingOperation(operations);
        current.save(context);
    }

    /**
     * Sets one field of the current record; fieldType is one of TestTrackerBean's FIELD_TYPE_*
     * values (device id, customer id, distinguish id, connection type). Without a current
     * record nothing is set.
     */
    public static synchronized void trackRecordField(Context context, String value, int fieldType) {
        if (current == null) {
            return;
        }
        switch (fieldType) {
            case TestTrackerBean.FIELD_TYPE_DEVICE_ID:
                current.setDeviceId(value);
                break;
            case TestTrackerBean.FIELD_TYPE_USER_ID:
                current.setUserId(value);
                break;
            case TestTrackerBean.FIELD_TYPE_DISTINGUISH_ID:
                current.setDistinguish_id(value);
                break;
            case TestTrackerBean.FIELD_TYPE_CONNECTION_TYPE:
                current.setConnectionType(value);
                break;
            default:
                return;
        }
        current.save(context);
    }
}
