/*
 * Keeps a label showing how many characters remain under maxLength by recomputing it from the
 * whole edited text after every change, while the other two callbacks do nothing.
 */
package com.torderio.xiaofu.fragment.survey

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.torderio.xiaofu.AppResources

class RemainingWordsWatcher(
    private val maxLength: Int,
    private val tvRemainingWords: TextView,
    private val fragment: AutoShareSurveyFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val content = editable!!.toString()
        // This is not clamped, so 120 characters against a maxLength of 100 shows -20.
        val remainingWords = maxLength - content.length
        tvRemainingWords.text =
            fragment.getString(AppResources.StringRes.remaining_words_format).format(remainingWords)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
