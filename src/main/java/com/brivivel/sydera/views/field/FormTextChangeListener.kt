/*
 * A single-method callback that receives a field's new text. Being a fun interface, it can be
 * given as a lambda.
 */
package com.brivivel.sydera.views.field

fun interface FormTextChangeListener {

    fun onTextChanged(value: String)

}
