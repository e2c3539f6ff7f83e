/*
 * Uses reflection on NumberPicker's private mInputText field to remove every input filter from its
 * text box. Any failure, such as the field not existing, is silently ignored.
 */
package com.brivivel.sydera.utils

import android.widget.EditText
import android.widget.NumberPicker

fun NumberPicker.fixNumberPicker() {
    try {
        val numberPickerClass = NumberPicker::class.java
        val mInputText = numberPickerClass.getDeclaredField("mInputText")
        mInputText.isAccessible = true
        val inputText = mInputText[this] as EditText
        inputText.filters = arrayOfNulls(0)
    } catch (e: Exception) {
        //Ignore
    }
}
