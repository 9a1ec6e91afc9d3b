/*
 * Recomputes the remaining-character count after each edit and writes it into a label, using a
 * format string from the fragment's resources.
 */
package com.torderio.xiaofu.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.torderio.xiaofu.AppResources

class EventWordsTextWatcher(private val maxLength: Int,
                            private val tvRemainingWords: TextView,
                            private val fragment: AutoShareFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // For example, maxLength 50 with 12 characters typed gives 38. The result goes negative if
        // the text runs past the limit.
        val remaining = maxLength - s!!.toString().length
        tvRemainingWords.text = String.format(fragment.getString(AppResources.Words.remainingWordsFormat), remaining)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
