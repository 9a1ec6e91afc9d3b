/*
 * BusEvent subtype carrying an Android Activity reference and a hideScore flag that stays false
 * until setHideScore changes it.
 */
package app.analytics;

import android.app.Activity;

public class ScoreDisplayEvent extends BusEvent {
    private Activity activity;

    private Boolean hideScore = false;

    public Boolean getHideScore() {
        return hideScore;
    }

    public void setHideScore(Boolean hideScore) {
        this.hideScore = hideScore;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

}
