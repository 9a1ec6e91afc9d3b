/*
 * A single-line text view that, once its text is wider than the padded width, draws the text
 * itself as an endless strip moving left at a steady speed. Attach, size, text and visibility
 * events ask checkStartOrStop whether to run, which starts or stops a per-frame ticker. The ticker
 * advances offset by elapsed time and keeps it within one text-plus-gap cycle, and onDraw paints
 * copies one cycle apart starting from -offset. When the text fits, drawing is left to TextView.
 */
package com.torderio.xiaofu.view

import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class SteadyMarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle,
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    // ====== 可调参数 ======
    private var gapPx: Float = dpToPx(24f)         // 两段文字之间的间距（dp→px）
    private var speedPxPerSec: Float = dpToPx(60f) // 匀速（dp/s → px/s）

    // ====== 运行时状态 ======
    private var running = false
    /**
     * Kept in [0, textW + gapPx) by the ticker, and reset to 0 on each text change so new text
     * starts from the left edge.
     */
    private var offset = 0f          // 当前水平偏移（绘制时从起点减去）
    /**
     * 0 means no previous frame, so the first tick after start measures dt as 0 and the text does
     * not jump after a pause.
     */
    private var lastTimeMs = 0L
    private var contentText: String = ""
    private var textW: Float = 0f

    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    init {
        // 关键：保持单行不换行，禁用省略号，允许水平滚动
        setSingleLine(true)
        ellipsize = null
        setHorizontallyScrolling(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 等到布局完成后再检查是否需要滚动
        post { checkStartOrStop() }
    }

    override fun onDetachedFromWindow() {
        stop(); super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        measureTextWidth()
        post { checkStartOrStop() }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Resetting offset here makes new text begin unscrolled; the start/stop decision waits for
        // a post so that width reflects the new layout.
        contentText = text?.toString().orEmpty()
        measureTextWidth()
        offset = 0f
        post { checkStartOrStop() }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) post { checkStartOrStop() } else stop()
    }

    private fun measureTextWidth() {
        contentText = text?.toString().orEmpty()
        textW = paint.measureText(contentText)
    }

    private fun availableWidth(): Int = width - paddingLeft - paddingRight

    private fun checkStartOrStop() {
        // For example, text 500 px wide in a 300 px view with 16 px padding on each side leaves
        // 268 px, so it scrolls.
        if (textW > availableWidth() && visibility == VISIBLE && isAttachedToWindow) {
            start()
        } else {
            stop()
        }
    }

    private val ticker = object : Runnable {
        override fun run() {
            if (!running) return
            val now = SystemClock.uptimeMillis()
            if (lastTimeMs == 0L) lastTimeMs = now
            // At 16 ms per frame dt is 0.016, so 60 dp/s on a density-2 screen (120 px/s) moves
            // about 1.9 px per frame.
            val dt = (now - lastTimeMs) / 1000f   // 秒
            lastTimeMs = now

            // 匀速推进（每秒 speedPxPerSec 个像素）
            offset += speedPxPerSec * dt

            val cycle = textW + gapPx
            // 用模让 offset 在 [0, cycle) 内循环，避免退绕时的冲击
            if (cycle > 0f) offset %= cycle

            postInvalidateOnAnimation() // 触发重绘，真正的绘制在 onDraw 里
            // 下一帧
            postOnAnimation(this)
        }
    }

    fun start() {
        if (running) return
        // An external start() has no effect while the text fits.
        if (textW <= availableWidth()) return
        running = true
        lastTimeMs = 0L
        // Drops any frame already queued, so the ticker is never scheduled twice.
        removeCallbacks(ticker)
        postOnAnimation(ticker)
    }

    fun stop() {
        if (!running) return
        running = false
        lastTimeMs = 0L
        removeCallbacks(ticker)
    }

    /**
     * 自绘：从左到右依次绘制文本，直到铺满整个宽度，保证无缝连续。
     */
    override fun onDraw(canvas: Canvas) {
        if (contentText.isEmpty()) {
            super.onDraw(canvas); return
        }
        val available = availableWidth()
        if (textW <= available) {
            // 不需要跑马灯，使用原有绘制
            super.onDraw(canvas)
            return
        }

        // Drawing straight to the canvas skips TextView's own colour setup, so the current colour
        // and state are copied onto the paint first.
        paint.color = currentTextColor
        paint.drawableState = drawableState
        val cycle = textW + gapPx
        var x = -offset + paddingLeft

        // 垂直居中的 baseline
        val textCenterY = (height - (paint.descent() + paint.ascent())) / 2f

        // 依次绘制，直到超出可见宽度
        while (x < width) {
            canvas.drawText(contentText, x, textCenterY, paint)
            x += cycle
        }

        // 不调用 super.onDraw(canvas)，避免 TextView 再绘制一遍
        // 但 TextView 的背景、前景不受影响，TextView 的 text 已被我们绕过
    }

    // 可选：暴露方法让外部设置速度/间距
    fun setSpeedDpPerSec(dpPerSec: Float) {
        // Takes effect on the next tick, so there is no need to restart.
        speedPxPerSec = dpToPx(dpPerSec)
    }

    fun setGapDp(dp: Float) {
        // Until the next tick wraps it, offset can be larger than the new cycle.
        gapPx = dpToPx(dp)
        invalidate()
    }
}
