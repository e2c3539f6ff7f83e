/*
 * Compound view for one payment option card, inflated and attached to itself on construction.
 * Callers set content with setupView and behaviour with setupListeners. Both can be called again,
 * but only some fields are reset on each call.
 */
package com.brivivel.sydera.views.buy.payment.button

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewPaymentOptionCardBinding
import com.brivivel.sydera.utils.visible

class CardPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPaymentOptionCardBinding =
        ViewPaymentOptionCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupListeners(
        onCardClick: (() -> Unit)? = null,
        onSecondaryClick: (() -> Unit)? = null
    ) {
        // Listeners are always installed, so with null callbacks the card and the secondary button
        // still take taps but do nothing.
        binding.cardLayout.setOnClickListener { onCardClick?.invoke() }
        binding.secondaryButtonImageView.setOnClickListener { onSecondaryClick?.invoke() }
    }

    fun setupView(
        title: String? = null,
        subtitle: String? = null,
        @DrawableRes iconResId: Int? = null,
        @StringRes iconDescriptionResId: Int? = null,
        @DrawableRes secondaryIconResId: Int? = null,
        isSelected: Boolean? = null,
    ) {
        binding.cardTitle.text = title
        // Null and empty strings both count as empty, so either one hides the title.
        binding.cardTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        binding.cardSubtitle.text = subtitle
        binding.cardSubtitle.visibility = if (TextUtils.isEmpty(subtitle)) View.GONE else View.VISIBLE

        // A null icon leaves the logo's existing image and visibility untouched, because nothing
        // here hides it.
        iconResId?.let {
            binding.logoImageView.setImageResource(iconResId)
            binding.logoImageView.visible()
        }

        val iconDescription = iconDescriptionResId?.let { resources.getString(iconDescriptionResId) }
        // Assigned on every call, so a null resource id clears any earlier description.
        binding.logoImageView.contentDescription = iconDescription

        secondaryIconResId?.let {
            binding.secondaryButtonImageView.visible()
            binding.secondaryButtonImageView.setImageResource(it)
        }

        // A null isSelected compares unequal to true, so it gets the unselected background, the
        // same as false.
        when (isSelected == true) {
            true -> binding.cardLayout.setBackgroundResource(R.drawable.shape_payment_options_card_background)
            false -> binding.cardLayout.setBackgroundResource(R.drawable.shape_payment_option_unselected_background)
        }
    }
}
