/*
 * Declares one callback that a view implements to move focus to its error.
 */
package com.brivivel.sydera.views.account

interface ErrorFocusable {
    fun focusError()
}
