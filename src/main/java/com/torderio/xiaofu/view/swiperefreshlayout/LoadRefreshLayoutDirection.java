package com.torderio.xiaofu.view.swiperefreshlayout;

/**
 * getFromInt maps 0 to 3 back to a direction. An unknown int gives BOTH, not NONE.
 */
public enum LoadRefreshLayoutDirection {
    /**
     * 只能下拉刷新
     */
    TOP(0),
    /**
     * 只能上拉加载
     */
    BOTTOM(1),
    /**
     * 下拉刷新和上拉加载都可以
     */
    BOTH(2),
    /**
     * 都不可以
     */
    NONE(3);

    private int mValue;

    LoadRefreshLayoutDirection(int value) {
        mValue = value;
    }

    /**
     * 根据int值找到对应的枚举类型
     *
     * @param value int值
     * @return 对应的方向，找不到时返回 BOTH
     */
    public static LoadRefreshLayoutDirection getFromInt(int value) {
        for (LoadRefreshLayoutDirection mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }

        // If we get here then theres no matching mode so just return the default
        return BOTH;
    }
}
