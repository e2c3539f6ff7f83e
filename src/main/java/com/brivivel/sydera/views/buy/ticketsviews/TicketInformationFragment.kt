/*
 * Shows a ticket's or ticket group's details in a dialog, with the ticket, group and stamp read
 * from navigation arguments. onViewCreated fills each field from the group, the group's first
 * ticket or the lone ticket, and the order of preference differs between fields. The presenter
 * reads the zone map through getZoneMap and checks its host. If the host is unreachable, it calls
 * hideCoveredAreas and clears isZoneMapAvailable, which the terms toggle reads. The last line
 * joins a label with a validity date, shown bold for an active stamp.
 */
package com.brivivel.sydera.views.buy.ticketsviews

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.navigation.fragment.navArgs
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.DialogTicketInformationBinding
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.isVisible
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate

class TicketInformationFragment() :
    BaseDialog<TicketInformationView, TicketInformationPresenter>(R.layout.dialog_ticket_information),
    TicketInformationView {

    private val binding: DialogTicketInformationBinding by FragmentViewBindingDelegate(
        this,
        DialogTicketInformationBinding::bind
    )

    private val navArgs: TicketInformationFragmentArgs by navArgs()
    private val navigator by lazy { TabNavigator(this) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ticket = navArgs.ticket
        val ticketGroup = navArgs.ticketGroup
        val ticketStamp = navArgs.ticketStamp

        // The group's map wins over the ticket's. If both are null, the covered-areas link does
        // nothing when clicked and is hidden on each toggle.
        val zoneMap = ticketGroup?.ticketZoneMap ?: ticket?.ticketZoneMap

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.ticketText13.text = ticketGroup?.ticketName ?: ticket?.ticketName

        binding.ticketText14.text = ticketGroup?.ticketValidityDescription ?: ticket?.ticketValidityDescription

        // The group's first ticket takes precedence here, so validity, student and transfer
        // details follow the group whenever one is passed.
        val groupFirstOrLoneTicket = ticketGroup?.tickets?.ticket?.firstOrNull() ?: ticket

        binding.apply {

            groupFirstOrLoneTicket?.let { groupFirstOrLoneTicket ->

                ticketText17.text = if (groupFirstOrLoneTicket.isFixedPeriodTicket) {
                    DateUtils().getFixedPeriodLabel(context, groupFirstOrLoneTicket)
                } else {
                    DateUtils().getTicketValidityText(context, groupFirstOrLoneTicket, false)
                }

                if (groupFirstOrLoneTicket.isStudentTicket) {
                    visible(studentGroup)
                }
                if (groupFirstOrLoneTicket.isTransferable) {
                    visible(transferGroup)
                }

            }

            ticketText20.setOnClickListener {

                // Toggles the terms and conditions section
                tcGroup.visibility = if (!isVisible(tcGroup)) View.VISIBLE else View.GONE

                // This runs after every toggle, so the link is hidden again when there is no map
                // or the presenter has reported the host unreachable.
                if (zoneMap == null || !presenter.isZoneMapAvailable) {
                    gone(viewCoveredAreas)
                }
            }
        }

        // The order is group mobile terms, then group terms, then the ticket's terms. If all of
        // them are null, an empty string is rendered.
        val mobileTermsAndConditions =
            ticketGroup?.let { it.mobileTermsAndConditions ?: it.termsAndConditions } ?: ticket?.ticketTermsAndConditions

        binding.ticketText9.text = Html.fromHtml(
            mobileTermsAndConditions ?: "",
            Html.FROM_HTML_MODE_LEGACY
        )

        binding.apply {
            viewCoveredAreas.setOnClickListener {
                if (zoneMap != null) {
                    navigator.navigateToPdfView(zoneMap, getString(R.string.ticket_information_coveredAreas))
                }
            }
        }

        // The order is the group's own description, then its first ticket's, then the lone
        // ticket's. The ID requirements section is shown only when one of these exists.
        val description = ticketGroup?.ticketDiscountCardDescription
            ?: ticketGroup?.tickets?.ticket?.firstOrNull()?.ticketDiscountCardDescription
            ?: ticket?.ticketDiscountCardDescription

        if (description != null) {
            binding.ticketText4.text = description
            visible(binding.idRequirementsGroup)
        }

        // Reverse precedence from groupFirstOrLoneTicket: the lone ticket wins here, and the
        // group's first ticket is only the fallback.
        val ticketVal = ticket ?: ticketGroup?.tickets?.ticket?.firstOrNull()

        val msgBuilder = SpannableStringBuilder()

        msgBuilder.append(getString(R.string.stamp_last_validated))

        // Fixed-period tickets use their end date even without a stamp. Other tickets need a
        // stamp, otherwise the value is null and only the label is kept.
        val lastValidatedValue =
            if (ticketVal?.isFixedPeriodTicket == true) {
                formatFixedPeriodEndDate(ticketVal)
            } else {
                ticketStamp?.let { formatStampValidity(it) }
            }

        lastValidatedValue?.let {

            // The bold span covers only the appended date, from the label's end to the builder's
            // end. Tickets without an active stamp get plain text.
            if (ticketStamp != null && ticketStamp.isActive) {
                val boldSpan = StyleSpan(Typeface.BOLD)
                val startIndex = msgBuilder.length
                msgBuilder.append(it)
                msgBuilder.setSpan(
                    boldSpan,
                    startIndex,
                    msgBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                msgBuilder.append(it)
            }
            // The view is made visible only when a date was found. Otherwise the label-only text
            // is still set, but visibility is left unchanged.
            visible(binding.useByTextView)
        }

        binding.useByTextView.text = SpannedString.valueOf(msgBuilder)
    }

    private fun formatFixedPeriodEndDate(ticket: Ticket): String? =
        ticket.ticketFixedPeriodEndDate?.let {
            DateUtils().formatDateUtc(
                "dd MMM yyyy",
                it
            )
        }

    /**
     * expiryDate is preferred and includes the time. validTillTime is the fallback and shows a
     * date without time.
     */
    private fun formatStampValidity(stamp: PurchasedTicketStamp): String? =
        stamp.expiryDate?.let {
            DateUtils().formatDate(
                "HH:mm dd/MM/yyyy",
                it
            )
        } ?: stamp.validTillTime?.let {
            DateUtils().formatDate(
                "d MMM yyyy",
                it
            )
        }

    override fun hideCoveredAreas() {
        gone(binding.viewCoveredAreas)
    }

    /**
     * Uses the same precedence as zoneMap in onViewCreated, so the presenter checks the same map
     * that the link opens.
     */
    override fun getZoneMap(): String? {
        val ticketGroup = navArgs.ticketGroup?.ticketZoneMap
        val ticket = navArgs.ticket?.ticketZoneMap

        return ticketGroup ?: ticket
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here because onAttach precedes onViewCreated, where the injected
        // presenter is read.
        fragmentComponents.inject(this)
    }

}
