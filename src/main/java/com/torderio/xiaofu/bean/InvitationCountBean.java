/*
 * Carries invitation statistics: a today count, a total count, per-key poster counts and two
 * red-dot flags. All of them are plain properties with no logic between them.
 */
package com.torderio.xiaofu.bean;

import java.util.Map;

public class InvitationCountBean {

    private int todayNum;

    private int totalNum;

    /**
     * Maps a key to an integer count. It is null until set, and a missing key yields null from
     * Map.get rather than zero.
     */
    private Map<String, Integer> posters;

    /**
     * Today's and the total red-dot flags are independent booleans, and both default to false.
     */
    private boolean todayRedDot;

    private boolean totalRedDot;

    public Map<String, Integer> getPosters() {
        return posters;
    }

    public int getTodayNum() {
        return todayNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isTodayRedDot() {
        return todayRedDot;
    }

    public boolean isTotalRedDot() {
        return totalRedDot;
    }

    public void setPosters(Map<String, Integer> posters) {
        this.posters = posters;
    }

    public void setTodayNum(int todayNum) {
        this.todayNum = todayNum;
    }

    public void setTodayRedDot(boolean todayRedDot) {
        this.todayRedDot = todayRedDot;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalRedDot(boolean totalRedDot) {
        this.totalRedDot = totalRedDot;
    }
}
