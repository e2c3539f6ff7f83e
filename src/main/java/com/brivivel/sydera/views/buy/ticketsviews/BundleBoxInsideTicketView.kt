/*
 * A constraint layout that inflates the bundle-discount box and fills its one text view. The text
 * is either a savings string passed in ready-made or a formatted prompt naming how many more
 * tickets earn a bundle discount.
 */
package com.brivivel.sydera.views.buy.ticketsviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewBundleDiscountBoxesBinding
import com.brivivel.sydera.utils.Utils

class BundleBoxInsideTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true attaches the inflated layout to this view directly, so no separate addView call
     * is needed.
     */
    private val binding = ViewBundleDiscountBoxesBinding.inflate(LayoutInflater.from(context), this,true)

    fun showSavings(savings: String) {
        binding.discountText.text = savings
    }

    /**
     * Prompt to buy [ticketsToBuy] more tickets for a bundle discount of [percentage] percent.
     */
    fun showQualifyingPrompt(ticketsToBuy: Int, percentage: Float) {
        binding.discountText.text = resources.getString(R.string.qylifing_for_bundle_message, ticketsToBuy, Utils.formatFloatTrimmed(percentage))
    }
}
