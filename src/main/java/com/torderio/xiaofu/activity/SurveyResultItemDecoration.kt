package com.torderio.xiaofu.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torderio.xiaofu.util.ScreenSizeUtils

class SurveyResultItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * 设置item有以下矩形的偏移,
     * @param outRect item的Rect值
     * left ：Item的左边可以有多少像素的偏移量
     * top：Item的上边可以有多少像素的偏移量
     * right：Item的右边可以有多少像素的偏移量
     * bottom：Item的下边可以有多少像素的偏移量
     * @param view 当前Item的View
     * @param parent RecyclerView
     * @param state RecyclerView的状态
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //获取RecyclerView 中当前item 索引
        val position = parent.getChildLayoutPosition(view!!)

        //处理分割线
        when (position) {
            // The first item gets no offset.
            0 -> {
                outRect.set(0, 0, 0, 0)
            }
            else -> {
                // Every other item, including a view whose position is NO_POSITION (-1), gets a
                // 10dp left gap.
                outRect.set(ScreenSizeUtils.dp2px(10f),0,0,0)
            }
        }

    }

}
