/*
 * Shows payment method rows, each with a delete button, in a RecyclerView. Lists submitted to this
 * ListAdapter are diffed with EditPaymentMethodsCallback. onCreateViewHolder gives every holder
 * the same delete callback, and onBindViewHolder hands the item at a position to the holder's
 * bind, which sets the image, texts, expired styling and click handler.
 */
package com.brivivel.sydera.views.buy.paymentmethod.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivivel.sydera.databinding.ViewPaymentMethodEditBinding
import com.brivivel.sydera.logic.PaymentMethodItem

/**
 * Adapter for the payment methods on edit payment methods screen.
 */

class EditPaymentMethodsAdapter(
        private val deleteClickListener: (PaymentMethodItem) -> Unit
) : ListAdapter<PaymentMethodItem, EditPaymentMethodsAdapter.PaymentMethodViewHolder>(EditPaymentMethodsCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        // Passing false leaves attaching the row to RecyclerView, which adds views itself.
        val binding = ViewPaymentMethodEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentMethodViewHolder(binding, deleteClickListener)
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val payment = getItem(position)
        holder.bind(payment)
    }

    /**
     * DiffUtil.ItemCallback for differentiating payment method item list.
     */
    class EditPaymentMethodsCallback : DiffUtil.ItemCallback<PaymentMethodItem>() {
        override fun areItemsTheSame(oldItem: PaymentMethodItem, newItem: PaymentMethodItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PaymentMethodItem, newItem: PaymentMethodItem): Boolean {
            return oldItem.uuid == newItem.uuid
        }
    }

    class PaymentMethodViewHolder(
            private val binding: ViewPaymentMethodEditBinding,
            private val deleteClickListener: (PaymentMethodItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(paymentMethodItem: PaymentMethodItem) {
            binding.cardImage.apply {
                setImageResource(paymentMethodItem.imageResId)
                // The description comes from a string resource, so the image is announced by
                // accessibility services.
                contentDescription = context.getString(paymentMethodItem.imageDescriptionResId)
            }
            binding.cardholderName.text = paymentMethodItem.primaryText
            // A blank name uses GONE rather than INVISIBLE, so the empty line takes no space in
            // the row.
            binding.cardholderName.visibility = visibilityFor(paymentMethodItem.primaryText.isNotBlank())

            binding.pan.text = paymentMethodItem.secondaryText
            binding.pan.visibility = visibilityFor(paymentMethodItem.secondaryText.isNotBlank())

            // Expired cards show the expired label and are dimmed to 30% opacity; others are shown
            // in full.
            binding.expiredTextView.visibility = visibilityFor(paymentMethodItem.isExpired)
            // Both branches set alpha because holders are recycled; without the reset, a valid
            // card bound after an expired one would stay at 0.3.
            if (paymentMethodItem.isExpired) {
                binding.cardImage.alpha = ALPHA_EXPIRED_CARD
                binding.cardholderName.alpha = ALPHA_EXPIRED_CARD
                binding.pan.alpha = ALPHA_EXPIRED_CARD
            } else {
                binding.cardImage.alpha = 1f
                binding.cardholderName.alpha = 1f
                binding.pan.alpha = 1f
            }
            // The listener is replaced on every bind, so a click always deletes the item currently
            // shown in this recycled row.
            binding.deleteButton.setOnClickListener {
                deleteClickListener(paymentMethodItem)
            }
        }

        /**
         * Maps a boolean to VISIBLE or GONE for the text, label and expiry views above.
         */
        private fun visibilityFor(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

        companion object {
            private const val ALPHA_EXPIRED_CARD = 0.3f
        }
    }
}
