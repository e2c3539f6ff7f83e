/*
 * Shows a dialog with the name, validity text, colour mark and HTML terms of either a ticket group
 * or a single ticket, both read from serialized arguments. When both are given, only the group is
 * shown. The presenter then checks the zone-map URL and reports back through setLinkVisible, which
 * shows or hides a link that opens that URL in the PDF viewer. onViewCreated must read the
 * arguments before binding the views, or bindViews sees both fields as null.
 */
package com.brivivel.sydera.views.buy.ticketsviews.terms

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.view.isVisible
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentTicketsTermsAndConditionsBinding
import com.brivivel.sydera.logic.mvp.BasePresenterDialog
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.TicketUtils
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate

class TicketsTermsAndConditionsFragment :
    BasePresenterDialog<TicketsTermsAndConditionsPresenter, TicketsTermsAndConditionsView, EmptyViewState>(
        R.layout.fragment_tickets_terms_and_conditions
    ),
    TicketsTermsAndConditionsView {
    /**
     * The binding is only usable between onViewCreated and view destruction, so every use below
     * happens from onViewCreated onward.
     */
    private val binding: FragmentTicketsTermsAndConditionsBinding by FragmentViewBindingDelegate(
        this,
        FragmentTicketsTermsAndConditionsBinding::bind
    )
    private val navigator: TabNavigator<TicketsTermsAndConditionsFragment> by lazy {
        TabNavigator(this)
    }

    var ticketGroup: TicketGroup? = null

    var ticket: Ticket? = null

    /**
     * With no arguments bundle, both fields stay null and bindViews only sets the click listeners.
     */
    private fun readArguments() {
        val arguments = this.arguments ?: return
        if (arguments.containsKey(ARG_TICKET)) {
            ticket = arguments.getSerializable(ARG_TICKET) as Ticket?
        }
        if (arguments.containsKey(ARG_TICKET_GROUP)) {
            ticketGroup = arguments.getSerializable(ARG_TICKET_GROUP) as TicketGroup?
        }
    }

    /**
     * The group branch wins over the ticket branch, so passing both shows the group's data and
     * checks only the group's zone-map URL.
     */
    private fun bindViews() {
        binding.icon.setOnClickListener { onCloseClick() }
        binding.linkContainer.setOnClickListener { onLinkClick() }
        if (ticketGroup != null) {
            binding.run {
                title.text = ticketGroup!!.ticketName
                description.text = ticketGroup!!.ticketValidityDescription
                // The mark colour comes from the first ticket of the group, when there is one
                ticketGroup!!.tickets?.ticket?.firstOrNull()?.durationCategory?.let { durationCategory ->
                    divider.setBackgroundResource(
                        TicketUtils.getLeftMarkColor(
                            requireContext(),
                            durationCategory
                        )
                    )
                }
                presenter.loadUrl(ticketGroup!!.ticketZoneMap)
            }
            // Mobile terms are preferred and general terms are used only when mobile terms are
            // null; an empty mobile string is not replaced and leaves the help text unchanged.
            val mobileTermsValue = ticketGroup!!.mobileTermsAndConditions
            setTermsValue(mobileTermsValue ?: ticketGroup!!.termsAndConditions)
        } else if (ticket != null) {
            binding.run {
                title.text = ticket!!.ticketName
                description.text = ticket!!.ticketValidityDescription
                divider.setBackgroundResource(
                    TicketUtils.getLeftMarkColor(
                        requireContext(),
                        ticket!!.durationCategory
                    )
                )
                presenter.loadUrl(ticket!!.ticketZoneMap)
            }
            setTermsValue(ticket!!.ticketTermsAndConditions)
        }
    }

    /**
     * Null or empty terms leave the help text as the layout set it; otherwise the string is
     * rendered as legacy-mode HTML.
     */
    private fun setTermsValue(terms: String?) {
        if (terms != null && terms.isNotEmpty()) {
            binding.helpText.text = Html.fromHtml(terms, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun setLinkVisible(visible: Boolean) {
        binding.linkContainer.isVisible = visible
    }

    private fun onCloseClick() {
        dismissDialog()
    }

    /**
     * The group's zone map is tried first and the ticket's is used only if that is null, so a
     * group without a map and a ticket with one still opens the ticket's map; when neither has one
     * the click does nothing.
     */
    private fun onLinkClick() {
        var zone = if (ticketGroup != null) ticketGroup!!.ticketZoneMap else null
        if (zone == null) {
            zone = if (ticket != null) ticket!!.ticketZoneMap else null
        }
        if (zone == null) {
            return
        }
        navigator.navigateToPdfView(
            zone,
            getString(R.string.buy_step_method_help_section_terms_and_conditions_title)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        bindViews()
    }

    override fun onPresenterReady(presenter: TicketsTermsAndConditionsPresenter) {}
    /**
     * Injection runs on every attach, and then an analytics event is logged, once per attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        provideFragmentComponents()
            .inject(this)
        brivivelTagManager.logEvent("mt_terms_and_conditions")
    }

    /**
     * Each read builds a new factory from the hosting activity's application, so it needs the
     * fragment to be attached to an activity.
     */
    override val presenterFactory: TicketsTermsAndConditionsFactory
        get() {
            val application = requireActivity().application as SCApplication
            return TicketsTermsAndConditionsFactory(application)
        }

    companion object {
        var TAG: String = "TicketsTermsAndConditionsFragment"
        private const val ARG_TICKET_GROUP = "ticketGroup"
        private const val ARG_TICKET = "ticket"
        /**
         * Either argument may be null; the key is still stored, so readArguments finds it and the
         * nullable cast yields null.
         */
        fun newInstance(
            ticket: Ticket?,
            ticketGroup: TicketGroup?
        ): TicketsTermsAndConditionsFragment {
            val fragment = TicketsTermsAndConditionsFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_TICKET, ticket)
            bundle.putSerializable(ARG_TICKET_GROUP, ticketGroup)
            fragment.arguments = bundle
            return fragment
        }
    }
}
