/*
 * A horizontal row that, after normal layout, shifts its second child vertically, so that the
 * middle of a TextView's glyphs lines up with the centre of an ImageView in the first slot.
 * super.onLayout places the children again on every pass, so the shift never adds up.
 */
package com.torderio.xiaofu.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class BaselineCenterLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    init {
        orientation = HORIZONTAL
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Must run first, since the offsets below are taken from the positions it sets.
        super.onLayout(changed, l, t, r, b)

        // 我们只假设有两个子 View：ImageView + TextView
        if (childCount < 2) return
        // With any other child types nothing moves, and children after the second are never
        // touched.
        val iv = getChildAt(0) as? ImageView ?: return
        val tv = getChildAt(1) as? TextView ?: return

        // 1) 图标居中线：
        val ivCenterY = iv.top + iv.measuredHeight / 2

        // 2) 文本“视觉中线”（x-height 中线）= (ascent + descent)/2 的中点，再加上 baseline
        val fm = tv.paint.fontMetrics
        val innerBaseline = tv.baseline           // 这是 baseline 距 TextView 顶部的像素值
        // Ascent is negative and descent positive: with ascent -30 and descent 8 this gives -11,
        // that is, 11 px above the baseline.
        val glyphMid = (fm.ascent + fm.descent) / 2f

        // 3) 文本实际“居中线”在屏幕里 = tv.top + innerBaseline + glyphMid
        val tvGlyphCenterY = tv.top + innerBaseline + glyphMid

        // 4) 需要移动文字的差值
        val dy = ivCenterY - tvGlyphCenterY

        // 5) 整体上下移动文字，保持横向不动
        tv.offsetTopAndBottom(dy.toInt())
    }
}
