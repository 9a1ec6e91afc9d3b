package app.analytics;

import com.torderio.xiaofu.bean.TestResultBeanV4;

/**
 * Posted once an anonymous test record has been given its customer: the record's V4 result and
 * whether its score stays hidden. Subscribers close the screens of the choice on it.
 */
public class AnalyticalResultEvent {
    private final TestResultBeanV4 result;
    private final boolean hiddenScore;
    private final boolean customerAssociated;

    public AnalyticalResultEvent(TestResultBeanV4 result, boolean hiddenScore, boolean customerAssociated) {
        this.result = result;
        this.hiddenScore = hiddenScore;
        this.customerAssociated = customerAssociated;
    }
}
