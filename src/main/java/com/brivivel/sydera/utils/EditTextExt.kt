/*
 * Attaches the watcher to the field; a null field is silently skipped.
 */
package com.brivivel.sydera.utils

import android.widget.EditText
import com.brivivel.sydera.views.validation.AllowedCharsTextWatcher

fun EditText?.addAllowedCharsTextWatcher(allowedCharsTextWatcher: AllowedCharsTextWatcher?) {
    this?.addTextChangedListener(allowedCharsTextWatcher)
}
