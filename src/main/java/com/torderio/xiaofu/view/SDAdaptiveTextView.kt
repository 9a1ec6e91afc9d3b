/*
 * A TextView that breaks its text into lines itself and then styles it in two colours. It wraps by
 * measuring each character against the view's content width. setAdaptiveText first stores the
 * plain text so that adaptiveText can read it back through the view. It then replaces that text
 * with the styled result built by changeTextColor.
 */
package com.torderio.xiaofu.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView

/**
 * 自适应TextView
 */
@SuppressLint("AppCompatCustomView")
class SDAdaptiveTextView : TextView {

    constructor(mContext: Context) : super(mContext)

    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs)

    constructor(mContext: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    )

    /**
     * 自适应文字内容，按textview的可用宽度逐字测量文字内容
     * @param textView TextView
     * @return String
     */
    private fun adaptiveText(textView: TextView): String {
        val originalText: String = textView.text.toString()
        val paint = textView.paint
        // Available width is the view width minus left and right padding, compared against the
        // paint's measured widths.
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        val paragraphs =
            Regex("\r").replace(originalText, "")  //去掉\r 来兼容win
        val dealContent = StringBuilder()
        // Each paragraph is emitted followed by a newline, and the final one is trimmed after the
        // loop.
        for (para in paragraphs.split("\n").toTypedArray()) {
            if (paint.measureText(para) <= width) { //不需要换行
                dealContent.append(para).append("\n")
                continue
            }
            //超出宽度，逐字测量
            var lineWidth = 0f
            var i = 0
            while (i != para.length) {
                val char = para[i]
                val charWidth =
                    paint.measureText(char.toString())
                lineWidth += charWidth
                // Example with width 100 and 40-wide characters in "abc": a reaches 40, b reaches
                // 80, c reaches 120, so a newline is added.
                if (lineWidth <= width) { //当前行放得下
                    dealContent.append(char)
                } else if (lineWidth == charWidth) { //单个字符已超出宽度，直接放入避免死循环
                    dealContent.append(char)
                    lineWidth = 0f
                } else { //当前行已满，从该字符重新计算
                    dealContent.append("\n")
                    // Stepping back here cancels the increment below, so the same character is
                    // measured again on the fresh line starting from zero.
                    i--
                    lineWidth = 0f
                }
                i++
            }
            dealContent.append("\n")
        }
        // Removes the newline appended after the last paragraph.
        if (dealContent.isNotEmpty()) {
            dealContent.deleteCharAt(dealContent.length - 1)
        }
        return dealContent.toString()
    }

    /**
     * 设置《...》或<...>之前的文字颜色为#565759，之后的文字颜色为#D61772，字体大小均为14sp
     * @return SpannableStringBuilder
     */
    private fun changeTextColor(): SpannableStringBuilder {
        var text = ""
        var text1 = ""
        val adaptiveText = adaptiveText(this)
        if (adaptiveText.contains("《")) {
            text = adaptiveText.substring(0, adaptiveText.indexOf("《"))
            text1 = adaptiveText.substring(adaptiveText.indexOf("《"))
        }
        // This check runs after the one for 《, so if both markers are present the split happens at
        // <. If neither is present, both parts stay empty and the result has no text.
        if (adaptiveText.contains("<")) {
            text = adaptiveText.substring(0, adaptiveText.indexOf("<"))
            text1 = adaptiveText.substring(adaptiveText.indexOf("<"))
        }
        val text2 = SpannableStringBuilder(text)
        text2.setSpan(ForegroundColorSpan(Color.parseColor("#565759")), 0, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        text2.setSpan(AbsoluteSizeSpan(14, true), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text2.append(text1)
        text2.setSpan(ForegroundColorSpan(Color.parseColor("#D61772")), text.length, text2.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        text2.setSpan(AbsoluteSizeSpan(14, true), text.length, text2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return text2
    }

    fun setAdaptiveText(text: String) {
        // Plain text is set first because adaptiveText reads the content back from this view.
        super.setText(text)
        val textColor = changeTextColor()
        super.setText(textColor)
    }
}
