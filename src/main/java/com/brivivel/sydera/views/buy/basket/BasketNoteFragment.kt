/*
 * Shows a basket note dialog about QR and non-QR tickets. Navigation arguments choose which ticket
 * sections are visible and may override their title and note texts, all set once in onViewCreated.
 * The confirm button asks BasketNavigator to proceed and then closes the dialog, while the close
 * button only closes it.
 */
package com.brivivel.sydera.views.buy.basket

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentBasketNoteBinding
import com.brivivel.sydera.navigation.BasketNavigator
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class BasketNoteFragment: BaseDialogFragment(R.layout.fragment_basket_note) {

    private val binding by FragmentViewBindingDelegate(this, FragmentBasketNoteBinding::bind)
    private val navArgs by navArgs<BasketNoteFragmentArgs>()
    /**
     * Built lazily, so the navigator is first created on the first confirm click, when the
     * fragment is attached.
     */
    private val navigator by lazy { BasketNavigator(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            confirmButton.setOnClickListener {
                navigator.proceed()
                // Proceeding happens before dismissal; the state-loss variant dismisses without
                // throwing if the fragment's state was already saved.
                dismissAllowingStateLoss()
            }
            closeButton.setOnClickListener { dismissAllowingStateLoss() }
            // 1: QR tickets only, 2: non-QR tickets only, otherwise both
            if(navArgs.ticketType == 1){
                qrTicketLayout.isVisible = true
                nonQrTicketLayout.isVisible = false
                separator.isVisible = false
                // A null or empty title leaves the layout's own text in place; only a non-empty
                // value replaces it.
                if(navArgs.qrTicketTitles.isNullOrEmpty().not())
                    qrTicketTitleText.text = navArgs.qrTicketTitles
                // When false, the layout's default note text stays.
                if(navArgs.multipleQrTicket){
                    multipleQrTicketText.setText(R.string.checkout_multiple_address_ticket_note)
                }
            }else if(navArgs.ticketType == 2){
                qrTicketLayout.isVisible = false
                nonQrTicketLayout.isVisible = true
                separator.isVisible = false
                if(navArgs.nonQrTicketTitles.isNullOrEmpty().not())
                    nonQrTicketTitleText.text = navArgs.nonQrTicketTitles
                if(navArgs.multipleNonQrTicket){
                    multipleNonQrTicketText.setText(R.string.checkout_multiple_address_note)
                }
            }else{
                // Any other ticketType, such as 0 or 3, shows both sections with the separator
                // between them.
                qrTicketLayout.isVisible = true
                nonQrTicketLayout.isVisible = true
                separator.isVisible = true
                if(navArgs.qrTicketTitles.isNullOrEmpty().not())
                    qrTicketTitleText.text = navArgs.qrTicketTitles
                if(navArgs.nonQrTicketTitles.isNullOrEmpty().not())
                    nonQrTicketTitleText.text = navArgs.nonQrTicketTitles
                if(navArgs.multipleQrTicket){
                    multipleQrTicketText.setText(R.string.checkout_multiple_address_ticket_note)
                }
                if(navArgs.multipleNonQrTicket){
                    multipleNonQrTicketText.setText(R.string.checkout_multiple_address_note)
                }
            }
        }
    }
}
