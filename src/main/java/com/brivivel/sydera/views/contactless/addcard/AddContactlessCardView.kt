/*
 * Operations the add-card presenter drives on its screen: loading and submit state, the linked
 * card, and the two kinds of error.
 */
package com.brivivel.sydera.views.contactless.addcard

import com.brivivel.sydera.model.contactless.ContactlessCard

interface AddContactlessCardView {
    fun showAlreadyLinkedError()
    fun showLinkedCard(card: ContactlessCard)
    fun setLoading(loading: Boolean)
    fun showError(message: String)
    fun setSubmitEnabled(enabled: Boolean)
}
