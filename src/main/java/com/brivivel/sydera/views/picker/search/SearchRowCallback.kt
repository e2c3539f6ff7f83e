/*
 * A single-method click handler for a search row, usable as a lambda.
 */
package com.brivivel.sydera.views.picker.search

fun interface SearchRowCallback {
    fun onClick()
}
