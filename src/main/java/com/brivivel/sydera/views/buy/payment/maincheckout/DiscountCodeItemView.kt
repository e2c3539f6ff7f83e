/*
 * Shows one applied discount in the checkout. bind chooses the title and whether a remove button
 * appears from the discount type, and routes that button's taps to an OnRemoveDiscountClick.
 * showTitle turns the same row into a centred plain message with no tick or button.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewDiscountCodeViewBinding
import com.brivivel.sydera.logic.usecase.basket.DiscountCodeWithSaving
import com.brivivel.sydera.model.tickets.discounts.DiscountCode
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible

class DiscountCodeItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewDiscountCodeViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Forwards only when code is non-null; inside let, it shadows the View parameter, so the
     * listener receives the DiscountCode, never the clicked view.
     */
    private fun onRemoveClick(code: DiscountCode?, click: OnRemoveDiscountClick, it: View) {
        code?.let {
            click.onDiscountRemoveClick(it)
        }


    }

    fun bind(model: DiscountCodeWithSaving, onRemoveDiscountClick: OnRemoveDiscountClick) {
        val promoCode = model.discountCode
        with(binding) {
            // Restores the tick and start alignment that showTitle changes; the remove button is
            // only ever made visible here, never hidden.
            tickIcon.visible()
            discountTitle.gravity= Gravity.START
            // "BASKET" or "TICKET" shows the code text and a remove button; "BUNDLE" shows the
            // fixed bundle label with no button; any other type, or a null discountCode, leaves
            // the title text unchanged.
            if ((model.discountCode?.discountType != "BASKET") && (model.discountCode?.discountType != "TICKET")){
                if (model.discountCode?.discountType == "BUNDLE"){
                    discountTitle.text = context.getString(R.string.bundle_discount)
                }

            } else {
                discountTitle.text = promoCode?.discountCode
                removeDiscountCodeButton.visible()
                removeDiscountCodeButton.setOnClickListener { onRemoveClick(promoCode, onRemoveDiscountClick , it)}
            }
        }
    }
    
    fun showTitle(text: String) {
        with(binding) {
            tickIcon.gone()
            discountTitle.visible()
            discountTitle.text = text
            discountTitle.gravity = Gravity.CENTER
            removeDiscountCodeButton.gone()
        }
    }
}
