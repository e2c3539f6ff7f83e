/*
 * A fragment for one ticket card. setup fills the bound views from a Ticket and wires two tap
 * targets to an AddToBasketListener. A tap on the divider shows a progress bar when online and
 * passes the listener a callback that hides the bar again. A tap on the status icon reports the
 * ticket as added. setup uses the view binding, so it may only run once the view exists.
 */
package com.brivivel.sydera.views.buy.ticketsviews

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.brivivel.core.model.tickets.DurationCategoryCode
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentTicketCardLayoutBinding
import com.brivivel.sydera.utils.getPriceString
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar

class TicketCardFragment : BaseFragmentWithTopBar(R.layout.fragment_ticket_card_layout) {

    private val binding by FragmentViewBindingDelegate(this, FragmentTicketCardLayoutBinding::bind)

    companion object

    private fun requestAddToBasket(
        ticket: Ticket,
        listener: AddToBasketListener
    ) {
        // With no network the bar is never shown, but the listener is still called and its
        // callback still hides the bar.
        if (networkConnected) setProgressVisible(true)
        listener.onAddToBasketClicked(
            ticket,
            null
        ) { setProgressVisible(false) }
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.ticketProgressBar.isVisible = visible
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProgressVisible(false)
    }

    fun setup(ticket: Ticket, addToBasketClickedListener: AddToBasketListener) {
        binding.apply {

            dateText.text = ticket.ticketName
            // A purchasePrice of exactly -1 falls back to ticketPrice; any other value, such as
            // 2.5, is shown as it is.
            val price: Float = if (ticket.purchasePrice != -1f) ticket.purchasePrice
            else
                ticket.ticketPrice
            titleText.text = price.getPriceString(requireContext())
            // When the passenger class is null, the subtitle text stays as it was.
            if(ticket.ticketPassengerClass!=null){
                subtitleText.text = getString(R.string.ticket_terms_format,
                    ticket.ticketPassengerClass?.toString(binding.root.context))
            }


            if (ticket.isCorporate == true) {
                corporateLogoImageView.visible()
                Glide.with(requireContext()).load(ticket.corporateLogo).into(corporateLogoImageView)
            }else{
                corporateLogoImageView.gone()
            }



            // A known duration category wins over the student flag, and when neither applies,
            // priceText keeps its previous text.
            if (ticket.durationCategory != DurationCategoryCode.UNKNOWN) {
                priceText.text = ticket.durationCategory.value
            }else if (ticket.isStudentTicket == true){
                priceText.text = DurationCategoryCode.STUDENT.value
            }

            divider.setOnClickListener(){
                requestAddToBasket(ticket, addToBasketClickedListener)
            }
            statusIcon.setOnClickListener {
                addToBasketClickedListener.onTicketAddedToBasket(ticket, null,null)
            }

        }
    }
}
