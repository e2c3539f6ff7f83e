/*
 * Compound view for a linked wallet payment option, inflated and attached to itself on
 * construction. setupListeners wires taps and decides whether an unlink button appears.
 * setAccountEmail shows the account address when one is given.
 */
package com.brivivel.sydera.views.buy.payment.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.brivivel.sydera.databinding.ViewPaymentOptionWalletBinding
import com.brivivel.sydera.utils.visible

class PayPalPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPaymentOptionWalletBinding =
        ViewPaymentOptionWalletBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupListeners(
        onWalletClick: (() -> Unit)? = null,
        onUnlinkClick: (() -> Unit)? = null
    ) {
        // The unlink button is shown only when a callback is supplied.
        binding.unlinkPayPalButton.isVisible = onUnlinkClick != null
        binding.unlinkPayPalButton.setOnClickListener { onUnlinkClick?.invoke() }
        binding.walletLayout.setOnClickListener { onWalletClick?.invoke() }
    }

    /**
     * A null email leaves the current text and visibility as they were.
     */
    fun setAccountEmail(email: String?) = email?.let {
        binding.accountEmail.text = email
        binding.accountEmail.visible()
    }

}
