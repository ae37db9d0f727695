/*
 * Formats typing in an EditText as a date, adding a slash once the second or fifth character is
 * reached and removing one on backspace. Each change rewrites the text, capped at ten characters,
 * and puts the cursor at the end.
 */
package com.torsarel.precheck.common.utilities

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class DateInputMask(val input: EditText) {
    private val mDateEntryWatcher = object : TextWatcher {
        var edited = false
        val dividerCharacter = "/"

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // setText below fires this callback again at once; the flag skips that nested call so
            // the rewrite does not loop.
            if (edited) {
                edited = false
                return
            }
            var working = manageDateDivider(editText, 2, start, before)
            working = manageDateDivider(working, 5, start, before)
            edited = true
            input.setText(working)
            input.setSelection(input.text.length)
        }

        override fun afterTextChanged(s: Editable) {}
        private fun manageDateDivider(working: String, position: Int, start: Int, before: Int): String {
            var workingR: String = working
            if (workingR.length == position) {
                // Typing '2' after '1' (start 1, before 0) turns '12' into '12/'; deleting the
                // slash of '12/' (start 2) turns '12' into '1'.
                workingR = if (before <= position && start < position) {
                    workingR + dividerCharacter
                } else {
                    workingR.dropLast(1)
                }
            }
            return workingR
        }

        private val editText: String
            get() = if (input.text.length >= 10)
                input.text.toString().substring(0, 10)
            else
                input.text.toString()
    }

    fun listen() {
        input.addTextChangedListener(mDateEntryWatcher)
    }

}
