/*
 * Callbacks from LoadRefreshLayout: onLoad for pull-up loading, onRefresh for pull-down refresh.
 */
package com.torderio.xiaofu.view.swiperefreshlayout;

public interface OnLoadAndRefreshListener {

    void onLoad();

    void onRefresh();



}
