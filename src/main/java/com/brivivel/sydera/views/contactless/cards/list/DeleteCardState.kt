/*
 * Records the card picked for deletion and whether it was the last card, exposing only its uuid
 * and that flag.
 */
package com.brivivel.sydera.views.contactless.cards.list

import com.brivivel.sydera.model.contactless.ContactlessCard

class DeleteCardState(cardForDelete: ContactlessCard, private val removedLastCard: Boolean) {

    private val card = cardForDelete

    val cardUuid: String
        get() = card.uuid

    val isRemovedLast: Boolean
        get() = removedLastCard
}
