/*
 * Turns an integer destination id, or deep-link parameters, into a pair of navigation destination
 * id and argument Bundle for the caller to pass to a navigate call. destinationForId dispatches on
 * a fixed set of ids and falls back to the explorer destination. The other methods each build one
 * fixed destination. Several of them share buyTicketContainer and differ only in the
 * TicketsFragmentArgs they set. The class holds no state, so any instance returns the same pairs.
 */
package com.brivivel.sydera.navigation

import android.os.Bundle
import com.brivivel.sydera.R
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.stopevent.Stop
import com.brivivel.sydera.views.home.ExploreFragmentArgs
import com.brivivel.sydera.views.planner.JourneyPlannerFragmentArgs
import com.brivivel.sydera.views.plannernew.JourneyPlannerFragmentNewArgs
import com.brivivel.sydera.views.tickets.TicketsFragmentArgs
import kotlin.Pair
import androidx.core.os.bundleOf

class NavDestinationMapper {

    fun destinationForId(destinationId: Int): Pair<Int, Bundle?> {
        // Ids must match exactly, and any other value, including 0 or a negative number, yields
        // defaultDestination. For example, 6003 gives buyTicketContainer with initialTab 1, and
        // 6005 gives the same container with initialTab 0.
        return when (destinationId) {
            6002 -> journeyPlannerEmptyDestination()
            6003 -> ticketsDefaultDestination()
            6005 -> ticketsFilteredDestination()
            6007 -> accountDestination()
            60021 -> journeyPlannerNewEmptyDestination()
            else -> defaultDestination()
        }
    }

    fun accountDestination() = Pair(
        R.id.accountFragment,
        bundleOf()
    )

    fun defaultDestination() = Pair(
        R.id.explorer_fragment,
        bundleOf()
    )

    fun journeyPlannerDestination(params: TicketForYourJourneyDeepLinkParams) = Pair(
        R.id.journey_planner_fragment,
        JourneyPlannerFragmentArgs.Builder()
            .setTicketDeepLinkParams(params).build().toBundle()
    )

    fun journeyPlannerNewEmptyDestination() = Pair(
        R.id.journey_planner_new_fragment,
        bundleOf()
    )

    fun journeyPlannerEmptyDestination() = Pair(
        R.id.journey_planner_fragment,
        bundleOf()
    )

    fun journeyPlannerNewDestination(params: TicketForYourJourneyDeepLinkParams) = Pair(
        R.id.journey_planner_new_fragment,
        JourneyPlannerFragmentNewArgs.Builder()
            .setTicketDeepLinkParams(params).build().toBundle()
    )

    fun ticketsDestination() = Pair(
        R.id.buyTicketContainer,
        TicketsFragmentArgs.Builder()
            .setOpenActiveTicket(true)
            .build().toBundle()
    )

    fun ticketsEmptyDestination() = Pair(
        R.id.buyTicketContainer,
        bundleOf()
    )

    fun ticketsDefaultDestination() = Pair(
        R.id.buyTicketContainer,
        TicketsFragmentArgs.Builder()
            .setInitialTab(1)
            .build().toBundle()
    )

    fun ticketsFilteredDestination() = Pair(
        R.id.buyTicketContainer,
        TicketsFragmentArgs.Builder()
            .setInitialTab(0)
            .build().toBundle()
    )

    fun addToBasketDestination(params: AddToBasketDeepLinkParams) = Pair(
        R.id.buyTicketContainer,
        TicketsFragmentArgs.Builder()
            .setInitialTab(1)
            .setAddToBasketDeepLinkParam(params)
            .build().toBundle()
    )

    fun ticketDeepLinkDestination(params: TicketDeepLinkParams) = Pair(
        R.id.buyTicketContainer,
        TicketsFragmentArgs.Builder()
            .setInitialTab(1)
            .setTicketDeepLinkParam(params)
            .build().toBundle()
    )

    fun exploreDestination(value: String, viewType: Int, stop: Stop?): Pair<Int, Bundle> {
        val builder = ExploreFragmentArgs.Builder()
        // A non-empty value takes priority, so viewType and value are set and stop is ignored. A
        // non-null stop applies only when value is empty, and it fixes the view option at 3
        // regardless of viewType. For example, exploreDestination("", 2, stop) sets 3 and the
        // stop. With an empty value and a null stop, the builder keeps its own values.
        if (value.isNotEmpty()) {
            builder.setViewOptions(viewType)
            builder.setValue(value)
        } else if (stop != null) {
            builder.setViewOptions(3)
            builder.setStop(stop)
        }
        return Pair(R.id.explorer_fragment, builder.build().toBundle())
    }

    fun homeDestination() = Pair(
        R.id.home_fragment,
        bundleOf()
    )

}
