/*
 * Holds public invitation counters. A single helper bumps the forward counter.
 */
package com.torderio.xiaofu.bean;

public class InvitionCountBean {
    //邀请测肤发送数
    public int sendCount;
    //邀请测肤转发数
    public int forwardCount;
    //邀请full测肤次数
    public int fullTestCount;
    //用户点击转发的数量
    public int forwardTestCount;
    //匿名测肤数量
    public int anonymousTestCount;
    //邀请测肤被接收数
    public int acceptInviteCount;

    /**
     * Adds one to forwardCount in place, and the value wraps to negative after Integer.MAX_VALUE.
     */
    public void setForwardCountAdd() {
        forwardCount += 1;
    }
}
