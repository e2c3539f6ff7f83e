/*
 * Callbacks for loading, the nickname error flag, and closing the screen.
 */
package com.brivivel.sydera.views.contactless.cards.editnickname

interface EditCardNicknameView {
    fun setLoading(show: Boolean)

    fun showNicknameError(show: Boolean)

    fun closeScreen()
}
