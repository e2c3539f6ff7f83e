package com.brivivel.sydera.views.contactless.cards.list

import androidx.recyclerview.widget.DiffUtil
import com.brivivel.sydera.model.contactless.ContactlessCard

class ContactlessCardDiffCallback : DiffUtil.ItemCallback<ContactlessCard>() {

    /**
     * Cards are matched by their uuid.
     */
    override fun areItemsTheSame(oldItem: ContactlessCard, newItem: ContactlessCard): Boolean {
        return oldItem.uuid == newItem.uuid
    }

    /**
     * The nickname is shown on the row but is no part of the card's equals, so it is compared too.
     */
    override fun areContentsTheSame(oldItem: ContactlessCard, newItem: ContactlessCard): Boolean {
        return oldItem == newItem && oldItem.nickname == newItem.nickname
    }
}
