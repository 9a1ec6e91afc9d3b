/*
 * Shows a row of single-character EditText boxes for a code of `count` characters, with a plain
 * View added last and laid out over the whole area. Every text change in a box runs updateState.
 * It joins the box texts and passes the value and a "complete" flag to listener. It then focuses
 * the first empty box and opens the keyboard, or, once the last box is filled, disables all boxes
 * and hides the keyboard. onKey and the lastFieldEmpty flag set in beforeTextChanged make Delete
 * clear the rightmost filled box. Children 0 to count-1 must be the boxes and child count the
 * overlay, because every method casts and indexes children by that order.
 */
package com.torderio.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.torderio.xiaofu.AppResources
import java.lang.reflect.Field
import kotlin.jvm.JvmOverloads

class VerificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), TextWatcher, View.OnKeyListener {

    private var viewHeight: Int = 0
    private var viewWidth: Int = 0


    private val density = resources.displayMetrics.density
    /**
     * Captured from the last box before every text change. When Delete empties the last box, the
     * flag is false, so onKey does not also clear the previous box. A second Delete finds it true
     * and clears the rightmost filled box.
     */
    private var lastFieldEmpty: Boolean = true

    private var textColor: Int = Color.BLACK
    /**
     * Default is 18 dp converted to pixels.
     */
    private var textSize: Float = 18 * density
    private var count: Int = 4
    /**
     * Black means "not set": a box gets a ColorDrawable only for other colours.
     */
    private var backgroundColor: Int = Color.BLACK
    private var backgroundResId: Int = 0
    private var cursorResId: Int = 0
    private var inputTypeName: String? = null
    private var boxWidth: Float = 0f
    private var filledLineColor: Int = Color.BLACK
    private var emptyLineColor: Int = Color.BLACK
    private var lineWidth: Float = 1f


    /**
     * Setting true schedules updateState after 200 ms, which focuses the first empty box and shows
     * the keyboard; onAttachedToWindow does the same.
     */
    var autoShowInputBoard = false
        set(value) {
            field = value
            if (value) {
                postDelayed({ updateState() }, 200L)
            }
        }

    /**
     * When not 1, onLayout replaces boxWidth with a share of the measured width on each layout.
     */
    private var widthRatio = 1f



    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event != null && event.action == KeyEvent.ACTION_UP) {
            // Boxes are tagged with their index in init, so this tests for the last box.
            if (v != null && v.tag == count - 1) {
                if (lastFieldEmpty) {
                    deleteLastDigit()
                }
                lastFieldEmpty = true
            } else {
                deleteLastDigit()
            }
        }
        // Returning false lets the EditText handle the key itself as well.
        return false
    }

    //删除最后填写的
    private fun deleteLastDigit() {

        // Scans right to left and clears only the first box holding a character; if every box is
        // empty nothing happens.
        for (index in count - 1 downTo 0) {
            val child = getChildAt(index) as EditText
            if (child.text.length == 1) {
                child.setText("")
                break
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        synchronized(this) {
            updateState()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // this.count is needed because the parameter named count shadows the field.
        val lastChild = getChildAt(this.count - 1) as EditText
        lastFieldEmpty = lastChild.text.isEmpty()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    init {
        val attributes: TypedArray =
            context.obtainStyledAttributes(attrs, AppResources.EditTextStyleable.VerificationView)
        textSize = attributes.getDimension(
            AppResources.EditTextStyleable.VerificationView_textSize,
            18 * density
        )
        count = attributes.getInteger(AppResources.EditTextStyleable.VerificationView_count, 4)
        backgroundResId = attributes.getResourceId(AppResources.EditTextStyleable.VerificationView_backgroundResource, 0)
        backgroundColor = attributes.getColor(
            AppResources.EditTextStyleable.VerificationView_backgroundColor,
            Color.BLACK
        )
        textColor = attributes.getColor(
            AppResources.EditTextStyleable.VerificationView_textColor,
            Color.BLACK
        )
        cursorResId = attributes.getResourceId(AppResources.EditTextStyleable.VerificationView_cursorDrawable, 0)
        inputTypeName = attributes.getString(AppResources.EditTextStyleable.VerificationView_inputType)

        boxWidth = attributes.getDimension(AppResources.EditTextStyleable.VerificationView_boxWidth, 0f)
        widthRatio = attributes.getFloat(AppResources.EditTextStyleable.VerificationView_widthRatio, 1f)
        emptyLineColor = attributes.getColor(AppResources.EditTextStyleable.VerificationView_emptyLineColor, Color.BLACK)
        filledLineColor = attributes.getColor(AppResources.EditTextStyleable.VerificationView_filledLineColor, Color.BLACK)
        lineWidth = attributes.getDimension(AppResources.EditTextStyleable.VerificationView_lineWidth, 1f)

        attributes.recycle()
        setWillNotDraw(false)


        for (index in 0 until count) {
            val editText = EditText(context)
            editText.gravity = Gravity.CENTER
            editText.setIncludeFontPadding(false)
            if (backgroundColor != Color.BLACK) {
                editText.background = ColorDrawable(backgroundColor)
            }
            editText.setIncludeFontPadding(false)

            // Applied after the colour, so a resource background replaces a colour background.
            if (backgroundResId != 0) {
                editText.setBackgroundResource(backgroundResId)
            }
            editText.setEms(1)
            if (cursorResId != 0) {
                // 通过反射设置光标样式
                try {
                    val f: Field =
                        TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    f.isAccessible = true
                    f.set(editText, cursorResId)
                } catch (ignored: Throwable) {
                }
            }
            // Only the value "number" changes the input type; any other value leaves the default.
            if (!TextUtils.isEmpty(inputTypeName) && "number" == inputTypeName) {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            editText.setTextColor(textColor)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            editText.addTextChangedListener(this)
            editText.setOnKeyListener(this)
            editText.tag = index
            // The length filter keeps each box to one character, which updateState's "complete"
            // check depends on.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            addView(editText)
        }

        // Child at index count. Its click listener catches taps anywhere over the boxes and routes
        // them to handleTrailingClick.
        addView(View(context).apply {
            setOnClickListener {
                handleTrailingClick()
            }
        })
    }

    //更新输入的数字状态
    private fun updateState() {

        //fire callback
        val stringBuilder = StringBuffer()
        for (index in 0 until count) {
            val child = getChildAt(index) as EditText
            stringBuilder.append(child.text.toString())
        }

        // Each box holds at most one character, so length equals count only when every box is
        // filled.
        listener?.invoke(stringBuilder.toString(), stringBuilder.length == count)

        var shouldTakeFocus: EditText? = null

        // Re-enables boxes from the left up to and including the first empty one; boxes after it
        // are not touched.
        for (index in 0 until count) {
            val child = getChildAt(index) as EditText

            (getChildAt(index) as EditText).isEnabled = true

            invalidate()
            if (child.text.isEmpty()) {
                shouldTakeFocus = child
                break
            }
        }


        if (shouldTakeFocus != null) {
            shouldTakeFocus?.let { editText ->
                showKeyboard(editText)
                editText.isCursorVisible = true
            }
        } else {

            // 全部填写完成后禁用输入并收起键盘
            val lastChild = getChildAt(count - 1) as EditText
            // Reached only when no box is empty, so this holds once the last box has its
            // character.
            if (lastChild.text.isNotEmpty()) {

                for (index in 0 until count) {
                    (getChildAt(index) as EditText).isEnabled = false
                }
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    lastChild.windowToken,
                    0
                )
                lastChild.isCursorVisible = false
                lastChild.clearFocus()
            }
        }
    }

    /**
     * When the code is complete, only the last box is re-enabled and focused, so the user can
     * delete from the end. Otherwise updateState focuses the first empty box.
     */
    private fun handleTrailingClick() {
        val editText = getChildAt(count - 1) as EditText//最后一个文本框

        if (editText.text.isNotEmpty()) {
            editText.isEnabled = true

            showKeyboard(editText)

            //添加点击后可以看到光标
            editText.isCursorVisible = true

        } else {
            updateState()
        }
    }

    private fun showKeyboard(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            editText,
            0
        )
    }


    @Deprecated("replace by listener")
    var finish: (((String) -> Unit))? = null

    var listener: (((String, Boolean) -> Unit))? = null//( value, is filled)

    //清空键盘输入
    fun clearText() {
        // The listener is detached while clearing so each setText does not run updateState; the
        // single call after the loop reports the empty value.
        for (index in 0 until count) {
            val textView = getChildAt(index) as EditText
            textView.removeTextChangedListener(this)
            textView.setText("")
            textView.addTextChangedListener(this)
        }
        updateState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoShowInputBoard) {
            postDelayed({ updateState() }, 200L)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制边框
        if (boxWidth == 0f) return
        paint.isAntiAlias = true
        paint.run {
            color = emptyLineColor
            strokeWidth = lineWidth
        }
        val boxWidth = if (boxWidth == 0f) viewHeight else boxWidth.toInt()
        // Same spacing as onLayout, so the lines sit under the boxes. Example: width 400, count 4,
        // box 80 gives space 26 (integer division) and starts at 0, 106, 212 and 318.
        val space = (viewWidth - count * boxWidth) / (count - 1)
        for (index in 0 until count) {

            val startPos = index * (space + boxWidth)
            val endPos = startPos + boxWidth
            val child = (getChildAt(index) as EditText)
            // The colour is picked per box each time, so filled boxes get filledLineColor.
            if (child.text.isEmpty()) paint.color = emptyLineColor
            else paint.color = filledLineColor
            canvas?.drawLine(
                startPos.toFloat(),
                viewHeight - 8f * lineWidth,
                endPos.toFloat(),
                viewHeight - 8f * lineWidth,
                paint
            )
        }
    }

    private val paint = Paint()

    /**
     * Lines are drawn 8 × lineWidth above the bottom edge. Every onDraw reuses this one paint.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (widthRatio != 1f) {
            // Recomputed from the current width on every layout: widthRatio 0.8, viewWidth 400
            // and count 4 give boxWidth 80.
            boxWidth = widthRatio * viewWidth / count
        }
        // With no box width set, boxes are square, each as wide as the view is tall.
        val boxWidth = if (boxWidth == 0f) viewHeight else boxWidth.toInt()
        val space = (viewWidth - count * boxWidth) / (count - 1)
        for (index in 0 until count) {
            val editText: EditText = getChildAt(index) as EditText
            // Child 0's params object is resized and then assigned to every box.
            val params = getChildAt(0).layoutParams.apply {
                width = boxWidth
                height = viewHeight
            }
            getChildAt(index).layoutParams = params
            val startPos = index * (space + boxWidth)
            val endPos = startPos + boxWidth
            editText.layout(startPos, 0, endPos, viewHeight)
        }
        // The overlay covers the full area on top of the boxes because it was added last.
        getChildAt(count).layout(0, 0, viewWidth, viewHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes come straight from the specs whatever their mode, so wrap_content takes the full
        // size the parent offers.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }
}
