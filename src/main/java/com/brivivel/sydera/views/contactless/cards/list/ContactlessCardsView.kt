/*
 * Lists the screen operations that ContactlessCardsPresenter drives: loading and visibility
 * toggles, list content, navigation targets, delete confirmation and results, and error displays.
 * Both delete results carry the card uuid and whether it was the last card.
 */
package com.brivivel.sydera.views.contactless.cards.list

import com.brivivel.sydera.model.contactless.ContactlessCard

interface ContactlessCardsView {
    fun showCardAlreadyDeleted(cardUuid: String, removingLastCard: Boolean)
    fun showCardDeleted(cardUuid: String, removingLastCard: Boolean)
    fun navigateToAddCard()
    fun setLoading(isLoading: Boolean)
    fun showCards(cards: List<ContactlessCard>)
    fun showDeleteConfirmation()
    fun showCardDetails(card: ContactlessCard)
    fun navigateToLinkAnotherCard()
    fun navigateToLinkCard()
    fun setCardsListVisible(visible: Boolean)
    fun setEmptyStateVisible(visible: Boolean)
    fun showError()
    fun hideDeleteScreen()
    fun showCustomerUuidError()
}
