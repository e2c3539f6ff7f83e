/*
 * Lists what the presenter can ask of the screen: toggle loading, the empty state and the panels,
 * show the current card and form factor, open the card or form factor lists, enable confirm, and
 * navigate to terms, the privacy policy, card linking or journeys.
 */
package com.brivivel.sydera.views.contactless.journeys.cards

import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.model.contactless.FormFactor

interface ContactlessJourneysPaymentsCardsView {

    /**
     * Receives null when no card is selected yet, for example when more than one card is loaded
     * and none has been picked.
     */
    fun showSelectedCard(card: ContactlessCard?)

    /**
     * Only called once both values have been checked for null.
     */
    fun navigateToJourneys(card: ContactlessCard, formFactor: FormFactor)

    fun showSelectedFormFactor(formFactor: FormFactor?)

    fun setLoadingVisible(visible: Boolean)

    fun showCardLinkingTermsDialog()

    fun setSelectCardPanelVisible(visible: Boolean)

    fun showStoredCards(cards: List<ContactlessCard>)

    fun showFormFactors(formFactors: List<FormFactor>)

    fun showError()

    fun setEmptyStateVisible(visible: Boolean)

    fun setSelectCardPanelClickable(clickable: Boolean)

    fun navigateToPayAsYouGoTerms()

    fun navigateToAddContactlessCard()

    fun navigateToPrivacyPolicy()

    fun setConfirmEnabled(enabled: Boolean)

}
