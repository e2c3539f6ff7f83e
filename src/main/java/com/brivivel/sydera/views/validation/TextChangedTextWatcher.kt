package com.brivivel.sydera.views.validation

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands every change of the text to onTextChanged; before and after changes are ignored.
 */
class TextChangedTextWatcher(private val onTextChanged: (CharSequence) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged.invoke(s)
    }

    override fun afterTextChanged(s: Editable) {}
}
