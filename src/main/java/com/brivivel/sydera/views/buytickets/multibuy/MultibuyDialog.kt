/*
 * Shows the multi-buy options for the ticket passed in the navigation arguments. A close button
 * hands control to MultibuyPresenter. After the base setup, onViewCreated applies top window
 * insets, wires the button and builds one BundleDiscountItemView per option into optionsLayout.
 * Each row shows the volume, discounted price, discount and shelf life for that tier.
 */
package com.brivivel.sydera.views.buytickets.multibuy

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import com.brivivel.core.model.tickets.BundleDiscountSettings
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.DialogMultibuyBinding
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.buy.payment.maincheckout.BundleDiscountItemView

/**
 * A dialog for displaying multi-buy ticket buying options.
 */
class MultibuyDialog : BaseDialog<MultibuyView, MultibuyPresenter>(R.layout.dialog_multibuy),
    MultibuyView {

    private val navArgs by navArgs<MultibuyDialogArgs>()
    private val binding by FragmentViewBindingDelegate(this, DialogMultibuyBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponents.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyWindowInsets(binding.root, top = true)

        binding.actionButton.setOnClickListener { presenter.onCloseRequested() }

        // Without a ticket, only the close button works. A null or empty discount list likewise
        // adds no rows, not even the single-ticket one.
        val ticket = navArgs.ticket ?: return
        ticket.bundleDiscountSettingsList?.bundleDiscountSettingsList?.takeIf { it.isNotEmpty() }?.let { bundleOptions ->
            // The single ticket is shown as the first option
            val singleTicketDiscount = BundleDiscountSettings(qualifyingVolume = 1)

            // For example, tiers at volumes 5, 10 and 3 plus the inserted 1 sort to 1, 3, 5, 10,
            // and take(3) keeps only 1, 3 and 5.
            val allOptions = bundleOptions.toMutableList().apply {
                add(0, singleTicketDiscount)
            }
                .sortedWith(BundleDiscountQualifyingVolumeComparator<BundleDiscountSettings>())
                .take(3)

            allOptions.forEach { tier ->
                val item = BundleDiscountItemView(requireContext()).apply {
                    bind(
                        tier.qualifyingVolume,
                        tier.getDiscountedPrice(ticket.ticketPrice),
                        tier.getDiscount(ticket.ticketPrice),
                        tier.bundleShelfLifeDuration
                    )
                }

                binding.optionsLayout.addView(item)
            }
        }
    }

}
