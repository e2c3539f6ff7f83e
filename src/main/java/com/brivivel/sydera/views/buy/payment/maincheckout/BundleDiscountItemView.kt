/*
 * Shows one bundle discount option. The layout is inflated into this view at construction, bind
 * fills and reveals only the lines whose values are present, and setSelected swaps the container
 * background.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemBundleDiscountViewBinding
import com.brivivel.sydera.utils.visible

class BundleDiscountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemBundleDiscountViewBinding =
        ItemBundleDiscountViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Nothing here hides a line, so a null argument leaves that view at its layout visibility. The
     * result is Unit only when shelfLife is non-null, otherwise null; e.g. bind(3, 2.5f, 0f, null)
     * fills count and price, skips saving and returns null.
     */
    fun bind(quantity: Int?, price: Float?, bundleSaving: Float?, shelfLife: String?): Unit? {
        if (quantity != null) {
            binding.ticketsCountTextView.visible()
            // quantity is passed twice, once to choose the plural form and once as the format
            // argument.
            binding.ticketsCountTextView.text = resources.getQuantityString(R.plurals.bundle_tickets, quantity, quantity)
        }

        if (price != null) {
            binding.ticketPriceTextView.visible()
            binding.ticketPriceTextView.text = context.getString(R.string.price_per_ticket, price)
        }

        // A zero saving is treated like null, so no "saving 0" line appears.
        if ((bundleSaving != null) && (bundleSaving != 0F)) {
            binding.bundleSavingTextView.visible()
            binding.bundleSavingTextView.text = context.getString(R.string.ticket_discount, bundleSaving)
        }

        if (shelfLife != null) {
            binding.shelfLifeTextView.visible()
            binding.shelfLifeTextView.text = context.getString(R.string.ticket_bundle_shelf_life, shelfLife)
            return Unit
        }
        return null
    }

    fun setSelected() {
        binding.container.setBackgroundResource(R.drawable.bg_bundle_item_selected)
    }
}
