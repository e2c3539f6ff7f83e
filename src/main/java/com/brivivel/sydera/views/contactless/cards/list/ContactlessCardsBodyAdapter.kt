/*
 * Shows contactless cards in a ListAdapter diffed by ContactlessCardDiffCallback, with each row
 * showing the card's display name and icon. A tap on the card logo sends the card to the edit
 * listener. A tap on the card image sends it to the delete listener, together with whether it is
 * the only card in the list. removeCard submits a filtered copy of the list, and the diff then
 * updates the rows.
 */
package com.brivivel.sydera.views.contactless.cards.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.databinding.ItemContactlessCardWithNicknameBinding
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.utils.contectless.getNameToDisplay

class ContactlessCardsBodyAdapter :
    ListAdapter<ContactlessCard, ContactlessCardsBodyAdapter.ContactlessCardViewHolder>(
        ContactlessCardDiffCallback()
    ) {

    /**
     * Both listeners start as null, so taps do nothing until the screen sets them.
     */
    var editNicknameBtnClickListener: ((ContactlessCard) -> Unit)? = null
    var deleteBtnClickListener: ((ContactlessCard, onlyCard: Boolean) -> Unit)? = null

    override fun onBindViewHolder(holder: ContactlessCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * This is true only for exactly one card: size 1 gives 0. An empty list gives -1, which is
     * false.
     */
    private fun isSingleCard(): Boolean = currentList.size.dec() == 0

    /**
     * Each holder keeps a reference to this adapter, so its click handlers always read the current
     * listeners and list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactlessCardViewHolder {
        return ContactlessCardViewHolder(
            ItemContactlessCardWithNicknameBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            adapter = this
        )
    }

    class ContactlessCardViewHolder(
        val binding: ItemContactlessCardWithNicknameBinding,
        val adapter: ContactlessCardsBodyAdapter
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(card: ContactlessCard) {
            val context = itemView.context

            binding.nickname.text = card.getNameToDisplay(context)
            binding.icon.setImageDrawable(ContextCompat.getDrawable(context, card.getIconRes()))

            binding.cardLogo.setOnClickListener {
                adapter.editNicknameBtnClickListener?.invoke(
                    card
                )
            }

            // onlyCard is worked out when the tap happens, not at bind time. After another card is
            // removed, a remaining single card therefore reports true.
            binding.cardImage.setOnClickListener {
                adapter.deleteBtnClickListener?.invoke(
                    card,
                    adapter.isSingleCard()
                )
            }
        }
    }

    /**
     * Every card with that uuid is dropped. If none match, an equal list is submitted and the diff
     * finds no change.
     */
    fun removeCard(cardUuid: String) {
        submitList(
            currentList.filter {
                it.uuid != cardUuid
            }
        )
    }
}
