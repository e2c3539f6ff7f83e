/*
 * Navigation for the journey planner. It starts login through a launcher owned by the caller and
 * uses Safe Args directions for single screens. It opens the nav_journey graph with
 * JourneyActivityArgs, whose StartDestination value chooses between journey details and journey
 * tickets. Bottom sheets go through a FragmentManager, and other dialogs navigate by destination
 * id with bundles from generated Args builders. Returning to the basket reuses BasketNavigator's
 * companion function on this navigator's controller.
 */
package com.brivivel.sydera.navigation

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager

import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.R
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.ticket.DurationCategory as TicketDurationCategory
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.views.account.register.LoginRegisterActivity
import com.brivivel.sydera.views.buy.MyBasketActivityDirections
import com.brivivel.sydera.views.buy.ticketsviews.TicketInformationFragmentArgs
import com.brivivel.sydera.views.buytickets.multibuy.MultibuyDialogArgs
import com.brivivel.sydera.views.dialog.AppReviewDialogArgs
import com.brivivel.sydera.views.dialog.PageLocation
import com.brivivel.sydera.views.common.filters.FilterItem
import com.brivivel.sydera.views.picker.durationcategory.DurationCategorySelectionBottomSheetFragment
import com.brivivel.sydera.views.planner.JourneyActivity
import com.brivivel.sydera.views.planner.JourneyActivityArgs
import com.brivivel.sydera.views.planner.JourneyPlannerOutsideAlertFragment
import com.brivivel.sydera.views.planner.JourneyPlannerOutsideAlertFragmentDirections
import com.brivivel.sydera.views.planner.TargetTimeType
import com.brivivel.sydera.views.planner.details.JourneyDetailsFragmentDirections

import java.io.Serializable
import java.util.Date

class JourneyNavigator<T>(host: T) : BaseNavigator<T>(host) {

    fun launchLogin(launcher: ActivityResultLauncher<Intent>) {
        // The caller registers the launcher, so the login result reaches its callback rather than
        // this navigator; the intent uses the context resolved in BaseNavigator.
        launcher.launch(
            LoginRegisterActivity.createIntent(context, "", 7009)
        )
    }

    /**
     * Depends on the current destination owning the actionOpenBasket action.
     */
    fun navigateToMyBasket() {
        navController.navigate(MyBasketActivityDirections.actionOpenBasket())
    }

    fun navigateToDisruptions() {
        // The action belongs to JourneyDetailsFragmentDirections, so this works only from the
        // journey details screen.
        navController.navigate(JourneyDetailsFragmentDirections.navigateToDisruptions())
    }

    fun navigateToGoExternalConfirmation(destinationType: JourneyPlannerOutsideAlertFragment.DestinationType) {
        // Valid only while the outside-alert screen is current; destinationType is passed through
        // as the argument.
        navController.navigate(
            JourneyPlannerOutsideAlertFragmentDirections.navigateToGoExternalConfirmation(
                destinationType
            )
        )
    }

    fun navigateToJourneyDetails(
        itinerary: Itinerary,
        locationFrom: SCLocation,
        locationTo: SCLocation,
        passengerClassFilters: PassengerClassFilters,
        departureTime: Date,
        timeType: TargetTimeType,
        itinerariesCacheId: Serializable,
        astar: String?,
        tripId: String?,
        serviceId: String,
    ) {
        // Navigating to the nav_journey graph id opens that graph's start destination with these
        // arguments, and JOURNEY_DETAILS in the Args picks the details screen. Constructor
        // arguments are required; setters fill optional ones.
        navController.navigate(
            R.id.nav_journey,
            JourneyActivityArgs.Builder(
                JourneyActivity.StartDestination.JOURNEY_DETAILS,
                locationFrom,
                locationTo,
                passengerClassFilters,
                departureTime,
                timeType,
                itinerariesCacheId,
                serviceId
            ).apply {
                setItinerary(itinerary)
                // The astar parameter is stored through setService, and it may be null.
                setService(astar)
                setTripId(tripId)
            }.build().toBundle()
        )
    }

    fun navigateToJourneyTickets(
        itinerary: Itinerary,
        locationFrom: SCLocation,
        locationTo: SCLocation,
        passengerClassFilters: PassengerClassFilters,
        departureTime: Date,
        timeType: TargetTimeType,
        itinerariesCacheId: Serializable,
        isFavourite: Boolean,
        ticketForYourJourneyDeepLinkParams: TicketForYourJourneyDeepLinkParams?
    ) {
        // Same graph and argument set as navigateToJourneyDetails, but with JOURNEY_TICKETS. The
        // serviceId slot gets a fixed value instead of a parameter.
        navController.navigate(
            R.id.nav_journey,
            JourneyActivityArgs.Builder(
                JourneyActivity.StartDestination.JOURNEY_TICKETS,
                locationFrom,
                locationTo,
                passengerClassFilters,
                departureTime,
                timeType,
                itinerariesCacheId,
                ""
            ).apply {
                setItinerary(itinerary)
                setIsFavourite(isFavourite)
                // Deep-link parameters may be null when the screen is not opened from a link.
                setTicketDeepLinkParams(ticketForYourJourneyDeepLinkParams)
            }.build().toBundle()
        )
    }

    fun showDurationCategorySelection(fragmentManager: FragmentManager, categories: List<FilterItem>) {
        // A bottom sheet shown under a fixed tag through the FragmentManager, outside the
        // NavController back stack.
        DurationCategorySelectionBottomSheetFragment.newInstance(categories)
            .show(fragmentManager, "DurationCategorySelectionBottomSheetFragment")
    }

    fun showMultibuyDialog(ticketTypeData: Ticket?) {
        // A nullable ticket is accepted and goes into the dialog's Args unchanged.
        navController.navigate(
            R.id.multibuyDialog, MultibuyDialogArgs.Builder(ticketTypeData)
                .build().toBundle()
        )
    }

    fun showAppReviewDialog(pageLocation: PageLocation) {
        navController.navigate(
            R.id.appReviewDialog,
            AppReviewDialogArgs.Builder(pageLocation)
                .build().toBundle()
        )
    }

    fun navigateToTicketInformation(ticket: Ticket?, ticketGroup: TicketGroup?) {
        // Both ticket and ticketGroup are optional and may be null; the setters run on the builder
        // before build.
        navController.navigate(
            R.id.ticketInformationFragment,
            TicketInformationFragmentArgs.Builder()
                .run {
                    setTicket(ticket)
                    setTicketGroup(ticketGroup)
                    build().toBundle()
                }
        )
    }

    fun popBackStackToBasket() {
        // Delegates to BasketNavigator's companion function using this navigator's controller.
        BasketNavigator.popBackStack(navController)
    }
}
