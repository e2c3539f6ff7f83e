/*
 * Removes disallowed characters from an EditText as the user types. After each edit it rebuilds
 * the text from the allowed characters only. If anything was dropped, it writes the result back
 * and moves the cursor to the end.
 */
package com.brivivel.sydera.views.validation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class AllowedCharsTextWatcher(private var editText: EditText?) : TextWatcher {

    /**
     * A character passes only if its code is below 128 and it is a letter, digit, space or one of
     * the listed punctuation marks, so accented letters are removed.
     */
    private fun isAllowedChar(c: Char) =
        (Character.isLetterOrDigit(c) || Character.isSpaceChar(c) || "-@,.\'/_+".contains(
            "" + c
        )) && c.toInt() < 128


    override fun afterTextChanged(s: Editable) {
        var containsInvalid = false
        val edText = s.toString()
        val builder = StringBuilder()
        for (i in edText.indices) {
            if (isAllowedChar(edText[i])) {
                builder.append(edText[i])
            } else {
                containsInvalid = true
            }
        }

        if (containsInvalid) {
            // If this watcher is attached to the same field, setText triggers afterTextChanged
            // again; that pass finds nothing invalid, so nothing is rewritten a second time.
            editText?.setText(builder.toString())
            editText?.setSelection(builder.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
