/*
 * Translates screen-level requests in the app into moves between destinations, mostly through
 * Jetpack Navigation. Most methods fill a Safe Args builder, turn it into a Bundle and hand it to
 * navController.navigate. A few show dialogs straight on a caller's FragmentManager, and a few
 * start activities through an intent or an ActivityResultLauncher. The tab-style methods go
 * through the private navigateTo, which skips a repeat of the current destination and pops any
 * earlier copy before pushing. The account flow does not push at all: it swaps the whole graph for
 * nav_account, which resets the back stack.
 */
package com.brivivel.sydera.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.R
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.stopevent.Stop
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.PassengersMap
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.uimodel.ratemyride.RateMyRideUiModel
import com.brivivel.sydera.views.account.register.LoginRegisterActivity
import com.brivivel.sydera.views.account.register.LoginRegisterActivityArgs
import com.brivivel.sydera.views.alert.EmailAlertSignUpDialogArgs
import com.brivivel.sydera.views.alert.EmailVerificationDialogArgs
import com.brivivel.sydera.views.alert.LocationPermissionRequestDialog
import com.brivivel.sydera.views.buy.MyBasketActivity
import com.brivivel.sydera.views.buy.infoscreens.TooManyTicketsFragmentArgs
import com.brivivel.sydera.views.buy.suggestedroute.SuggestedRoutesModel
import com.brivivel.sydera.views.buy.ticketsviews.TicketInformationFragmentArgs
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketFragmentArgs
import com.brivivel.sydera.views.buytickets.multibuy.MultibuyDialogArgs
import com.brivivel.sydera.views.common.BlueErrorAlertFragment
import com.brivivel.sydera.views.common.BlueErrorAlertFragmentArgs
import com.brivivel.sydera.views.common.OperationSuccessFragment
import com.brivivel.sydera.views.common.PdfViewActivityArgs
import com.brivivel.sydera.views.common.TwoActionButtonFragmentArgs
import com.brivivel.sydera.views.common.WalkthroughFragmentArgs
import com.brivivel.sydera.views.dialog.AppReviewDialogArgs
import com.brivivel.sydera.views.dialog.PageLocation
import com.brivivel.sydera.views.home.TabActivityArgs
import com.brivivel.sydera.views.home.favourites.MyFavouritesFragmentDirections
import com.brivivel.sydera.views.home.favourites.setup.SetupFavouritePlaceFragmentArgs
import com.brivivel.sydera.views.home.mytickets.InvalidSessionKeyWarningFragmentArgs
import com.brivivel.sydera.views.home.ticketview.infoscreen.ActivateQrTicketFragmentArgs
import com.brivivel.sydera.views.home.ticketview.infoscreen.ActivateTicketNowFragmentArgs
import com.brivivel.sydera.views.home.ticketview.infoscreen.CantActivateTicketNowOverlayFragmentArgs
import com.brivivel.sydera.views.menu.MenuActivity
import com.brivivel.sydera.views.menu.WebViewActivityArgs
import com.brivivel.sydera.views.menu.submenu.feedback.FeedbackDialogFragment
import com.brivivel.sydera.views.picker.area.AreaPickerActivity
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerBottomSheetFragment
import com.brivivel.sydera.views.picker.daytimepicker.newpicker.DateTimePickerDialog
import com.brivivel.sydera.views.common.filters.FilterItem
import com.brivivel.sydera.views.picker.durationcategory.DurationCategorySelectionBottomSheetFragment
import com.brivivel.sydera.views.picker.passengers.newpicker.PassengerSelectionPickerDialog
import com.brivivel.sydera.views.planner.JourneyActivity
import com.brivivel.sydera.views.planner.JourneyActivityArgs
import com.brivivel.sydera.views.planner.JourneyPlannerFragmentArgs
import com.brivivel.sydera.views.planner.JourneyPlannerFragmentDirections
import com.brivivel.sydera.views.planner.JourneyPlannerOutsideAlertFragment
import com.brivivel.sydera.views.planner.TargetTimeType
import com.brivivel.sydera.views.plannernew.JourneyPlannerFragmentNewArgs
import com.brivivel.sydera.views.plannernew.details.JourneyDetailsNewFragmentArgs
import com.brivivel.sydera.views.plannernew.disruptions.DisruptionsFragmentNewArgs
import com.brivivel.sydera.views.plannernew.legdetails.LegDetailsFragmentArgs
import com.brivivel.sydera.views.plannernew.map.LocationOnMapFragmentArgs
import com.brivivel.sydera.views.plannernew.tickets.TicketForYourJourneyFragmentNewArgs
import com.brivivel.sydera.views.ratemyride.RateMyRideDialogArgs
import com.brivivel.sydera.views.tickets.TicketsFragmentArgs
import com.brivivel.sydera.views.tickets.TicketsFragmentDirections
import java.io.Serializable
import java.util.Date

/**
 * The host is handed straight to BaseNavigator. Every method here reaches the screen through the
 * navController or context that BaseNavigator supplies, since this class declares neither.
 */
class TabNavigator<T>(host: T) : BaseNavigator<T>(host) {

    companion object {
        /**
         * An extension kept in the companion, so any code holding a NavController can switch tabs
         * through with(TabNavigator). The optional bundle rides along in the tab activity's args
         * as the payment-successful args.
         */
        fun NavController.navigateToTab(id: Int, bundle: Bundle? = null) {
            navigate(
                R.id.tabActivity, TabActivityArgs
                    .Builder(id)
                    .setPaymentSuccessfulArgs(bundle).build()
                    .toBundle()
            )
        }
    }

    // TICKETS
    fun navigateToTickets(selectedTab: Int? = null) {
        // Goes through the private navigateTo, so a second tap while the tickets container is
        // current does nothing.
        navigateTo(R.id.buyTicketContainer,
            TicketsFragmentArgs.Builder()
                .apply {
                    // The initial tab is set only when one is given. With null, the args keep the
                    // Safe Args default for that field.
                    selectedTab?.let { setInitialTab(it) }
                }.build().toBundle()
        )
    }

    /**
     * Navigates directly rather than through the private navigateTo. It therefore stacks a new
     * copy even when this dialog is already current.
     */
    fun navigateToTwoActionButtons(title: String, description: String, primaryButton: String, secondaryButton: String, iconResId: Int, navigationResult: String) {
        navController.navigate(
            R.id.twoActionButtonFragment,
            TwoActionButtonFragmentArgs.Builder()
                .setTitle(title).setDescription(description)
                .setPrimaryAction(primaryButton).setSecondaryAction(secondaryButton)
                .setIconResId(iconResId).setNavigationResult(navigationResult)
                .build().toBundle()
        )
    }

    fun navigateToJourneyPlanner(favouriteJourney: FavouriteJourney? = null) {
        // A null favouriteJourney yields a null bundle, so the planner opens with its graph
        // defaults instead of a prefilled journey.
        navigateTo(R.id.journeyPlanner,
            favouriteJourney?.let {
                JourneyPlannerFragmentArgs.Builder()
                    .apply {
                        setFavouriteJourney(it)
                    }.build().toBundle()
            }
        )
    }

    fun navigateToJourneyPlannerNew(favouriteJourney: FavouriteJourney? = null) {
        // Same shape as navigateToJourneyPlanner, but aimed at the newer planner destination and
        // its own args class.
        navigateTo(R.id.journeyPlannerNew,
        favouriteJourney?.let {
            JourneyPlannerFragmentNewArgs.Builder()
                .apply {
                    setFavouriteJourney(it)
                }.build().toBundle()
        }
        )
    }

    fun navigateToPlanner() {
        navigateTo(R.id.journeyNavGraphNew)
    }

    /**
     * Null when the controller has no current destination, for example before a graph is set.
     * Callers compare it with ids, so null never matches.
     */
    fun getCurrentDestinationId(): Int? = navController.currentDestination?.id

    /**
     * The shared tab switch used by navigateToTickets, the planners, the map, the favourites and
     * navigateTo(Pair).
     */
    private fun navigateTo(destinationId: Int, args: Bundle? = null) {
        // Re-selecting the current destination returns early, so the screen is not rebuilt and no
        // animation runs.
        if (getCurrentDestinationId() == destinationId) {
            return
        }
        val options = NavOptions.Builder().apply {
            setEnterAnim(R.anim.nav_default_enter_anim)
            setExitAnim(R.anim.nav_default_exit_anim)
            setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            // Pops up to and including any earlier instance of the same id before pushing. For
            // example, a stack of [start, tickets, details] becomes [start, tickets] when
            // navigating to tickets. If the id is not on the stack, nothing is popped.
            setPopUpTo(destinationId, true)
        }.build()
        navController.navigate(destinationId, args, options)
    }

    fun navigateToTabActivity() {
        // Uses the companion extension with a fixed tab id and no payment bundle.
        navController.navigateToTab(6008)
    }

    /**
     * Ticket and stamp are both optional. Each is written to the args only when non-null, so a
     * missing one leaves that field at its default.
     */
    fun navigateToActivateTicketNow(ticket: Ticket?, ticketStamp: PurchasedTicketStamp?) {
        navController.navigate(
            R.id.activateTicketNowFragment,
            ActivateTicketNowFragmentArgs.Builder()
                .apply {
                    ticket?.let { setTicket(it) }
                    ticketStamp?.let { setTicketStamp(it) }
                }.build().toBundle()
        )
    }

    fun popActivateTicketNow() {
        // Navigates to an id rather than calling popBackStack. Any popping therefore comes from
        // how that id is defined in the navigation graph.
        navController.navigate(R.id.activateTicketNow)
    }

    /**
     * Unlike the nullable ticket and stamp, the carnet flag is always written.
     */
    fun navigateToActivateQrTicket(ticket: Ticket?, ticketStamp: PurchasedTicketStamp?, isCarnetActivated: Boolean) {
        navController.navigate(
            R.id.activateQrTicketFragment,
            ActivateQrTicketFragmentArgs.Builder()
                .apply {
                    ticket?.let { setTicket(it) }
                    ticketStamp?.let { setTicketStamp(it) }
                    setIsCarnetActivated(isCarnetActivated)
                }.build().toBundle()
        )
    }
    /**
     * Both flags are required by the args constructor. isCurrentGps defaults to false for callers
     * that only pick a side.
     */
    fun navigateToLocationOnMap(isFrom: Boolean, isCurrentGps: Boolean = false) {
        navController.navigate(
            R.id.locationOnMapFragment,
            LocationOnMapFragmentArgs.Builder(isFrom, isCurrentGps).build().toBundle()
        )
    }

    /**
     * Opens the journey activity straight at its result list and passes every search input through
     * the args constructor. The deep-link ticket params go through unchanged, null included.
     */
    fun navigateToJourneyResults(
        locationFrom: SCLocation, locationTo: SCLocation, passengerClassFilters: PassengerClassFilters, departureTime: Date,
        timeType: TargetTimeType, itinerariesCacheId: Serializable, ticketForJourneyArgs: TicketForYourJourneyDeepLinkParams?
    ) {
        navController.navigate(R.id.journeyActivity, JourneyActivityArgs
            .Builder(JourneyActivity.StartDestination.JOURNEY_RESULT_LIST,
                locationFrom,
                locationTo,
                passengerClassFilters,
                departureTime,
                timeType,
                itinerariesCacheId,
                ""
            )
            .setTicketDeepLinkParams(ticketForJourneyArgs)
            .build()
            .toBundle()
        )
    }

    /**
     * Only a non-null position is written, so null leaves the active-ticket screen on its default
     * position.
     */
    fun navigateToActiveTicket(ticketPosition: Int?) {
        navController.navigate(
            R.id.activeTicketFragment,
            ActiveTicketFragmentArgs.Builder()
                .apply {
                    ticketPosition?.let { setTicketPosition(it) }
                }.build().toBundle()
        )
    }

    fun navigateToMyAccount() {
        // with(MenuNavigator) brings its NavController extension into scope. The menu activity
        // then opens at the account page.
        with(MenuNavigator) { navController.navigateToMenuActivity(MenuActivity.MenuDestination.MY_ACCOUNT) }
    }

    /**
     * buttonText is passed even when null, leaving it to the alert's args to handle the missing
     * label.
     */
    fun navigateToBlueErrorAlert(title: String, text: String, buttonText: String? = null) {
        navController.navigate(
            R.id.blueErrorAlertFragment,
            BlueErrorAlertFragmentArgs.Builder(title, text)
                .setOkButtonText(buttonText).build().toBundle()
        )
    }

    /**
     * The ticket is written only when present.
     */
    fun navigateToCantActivateTicketNow(ticket: Ticket?) {
        navController.navigate(
            R.id.cantActivateTicketNowOverlayFragment,
            CantActivateTicketNowOverlayFragmentArgs.Builder()
                .apply {
                    ticket?.let { setTicket(it) }
                }.build().toBundle()
        )
    }

    fun navigateToTicketFinderJourneyPlanner(isFrom: Boolean) {
        // Uses the generated action from the tickets screen. isFrom is stored under the action's
        // origin flag.
        navController.navigate(TicketsFragmentDirections.navigateToTicketFinderJourneyPlanner().apply {
            setIsOrigin(isFrom)
        })
    }

    /**
     * The title is fixed to the promotions string and the toolbar close button is off.
     * openWebViewWithTitle further down is the general form.
     */
    fun openWebView(url: String) {
        navController.navigate(
            R.id.webViewActivity, WebViewActivityArgs
                .Builder(url, context.getString(R.string.promotions))
                .setCloseButtonToolbar(false).build()
                .toBundle()
        )
    }

    fun navigateToInviteFriends() {
        navController.navigate(R.id.invitationFriendsActivity)
    }

    /**
     * The offline timeout text is the only argument and is required by the args constructor.
     */
    fun navigateToInvalidSessionKeyWarning(offlineTimeout: String) {
        navController.navigate(
            R.id.invalidSessionKeyWarningFragment,
            InvalidSessionKeyWarningFragmentArgs.Builder(offlineTimeout).build().toBundle()
        )
    }

    /**
     * Compares the graph's start destination, not the current one. It stays true while the user is
     * deeper in a graph rooted at the tickets container. isTicketsVisible checks the current
     * screen instead.
     */
    fun isTicketsScreenStart(): Boolean =
        navController.graph.startDestinationId == R.id.buyTicketContainer

    fun navigateToMyAccountEdit(isLateral: Boolean) {
        with(MenuNavigator) { navController.navigateToMenuActivity(MenuActivity.MenuDestination.MY_ACCOUNT_EDIT, isLateral) }
    }

    fun isTicketsVisible(): Boolean =
        getCurrentDestinationId() == R.id.buyTicketContainer

    // ACCOUNT
    fun navigateToAccountStart() {
        // Inflates nav_account, forces its start to the account start screen and installs it with
        // no args. setGraph replaces the back stack with that graph's start.
        val graph = navController.navInflater
            .inflate(R.navigation.nav_account)
            .apply { setStartDestination(R.id.accountStartFragment) }
        navController.setGraph(graph, null)
    }

    /**
     * True whenever the walkthrough is not the current destination, including when there is no
     * current destination at all.
     */
    fun isWalkthroughNotVisible(): Boolean =
        getCurrentDestinationId() != R.id.walkthroughFragment

    fun navigateToWalkthrough(mainImageRes: Int,
                              textImageRes: Int,
                              title: String,
                              message: String,
                              buttonText: String,
                              dimming: Float,
                              request: String,
                              showOnTop: Boolean = true) {

        // Guards against stacking a second walkthrough over one already showing.
        if (getCurrentDestinationId() == R.id.walkthroughFragment) return

        navController.navigate(R.id.walkthroughFragment,
            WalkthroughFragmentArgs.Builder(mainImageRes, textImageRes, title, message, buttonText, dimming, request)
                .setShowOnTop(showOnTop)
                .build().toBundle())
    }

    fun navigateToSetupFavouritePlace(isHome: Boolean) {
        navController.navigate(
            R.id.setupFavouritePlace,
            SetupFavouritePlaceFragmentArgs.Builder().setIsHomeSelected(isHome).build().toBundle()
        )
    }

    fun navigateToPdfView(pdfUrl: String, title: String) {
        navController.navigate(
            R.id.pdfViewActivity,
            PdfViewActivityArgs.Builder(pdfUrl, title).build().toBundle()
        )
    }

    /**
     * Shown on the given FragmentManager, outside the navigation graph. It never becomes the
     * current destination, so the id-based guards here do not see it.
     */
    fun showOperationSuccess(title: String, fragmentManager: FragmentManager) {
        OperationSuccessFragment.newInstance(title, true)
            .show(fragmentManager, "OperationSuccessFragment")
    }

    /**
     * Uses the context passed in rather than the navigator's own context.
     */
    fun showLocationPermissionRequest(context: Context, fragmentManager: FragmentManager, closeIcon: Boolean = true) {
        LocationPermissionRequestDialog(context).showDialog(fragmentManager, closeIcon)
    }

    fun showRateMyRideDialog(uiModel: RateMyRideUiModel) {
        // Skips the call when the rating dialog is already current, so a repeat trigger does not
        // open a second one.
        if (getCurrentDestinationId() == R.id.rateMyRideFragment) return
        navController.navigate(
            R.id.rateMyRideFragment,
            RateMyRideDialogArgs.Builder(uiModel).build().toBundle()
        )
    }

    /**
     * A null ticket goes straight into the args constructor.
     */
    fun showMultibuyDialog(ticket: Ticket?) {
        navController.navigate(
            R.id.multibuyDialog,
            MultibuyDialogArgs.Builder(ticket).build().toBundle()
        )
    }

    fun showTicketCountAlert(string: String, ticketsFound: Boolean) {
        // The args constructor takes the found flag first and the text second, the reverse of this
        // method's parameter order.
        navController.navigate(R.id.tooManyTicketsFragment, TooManyTicketsFragmentArgs
            .Builder(ticketsFound, string)
            .build()
            .toBundle()
        )
    }

    fun showAppReviewDialog(pageLocation: PageLocation) {
        navController.navigate(R.id.appReviewDialog, AppReviewDialogArgs.Builder(pageLocation).build().toBundle())
    }

    fun showFeedbackDialog(fragmentManager: FragmentManager) {
        FeedbackDialogFragment().show(fragmentManager, "FeedbackDialogFragment")
    }
    /**
     * The navigation result key is the only argument set.
     */
    fun showEmailVerification(navigationResult: String) {
        navController.navigate(
            R.id.emailVerificationDialog,
            EmailVerificationDialogArgs.Builder()
                .setNavigationResult(navigationResult).build().toBundle()
        )
    }

    fun showBlueErrorAlert(title: String, description: String, fragmentManager: FragmentManager) {
        BlueErrorAlertFragment.newInstance(title, description).show(fragmentManager,
            BlueErrorAlertFragment.TAG)
    }

    /**
     * Shown under the same tag as the bottom-sheet picker below, so a lookup by that tag finds
     * whichever of the two was shown last.
     */
    fun showDateTimePickerDialog(time: Long, targetTimeType: TargetTimeType, fragmentManager: FragmentManager) {
        DateTimePickerDialog.newInstance(time, targetTimeType)
            .show(fragmentManager, "DateTimePickerBottomSheetFragment")
    }

    fun showDateTimePickerBottomSheet(time: Long, targetTimeType: TargetTimeType, fragmentManager: FragmentManager) {
        DateTimePickerBottomSheetFragment.newInstance(time, targetTimeType)
            .show(fragmentManager, "DateTimePickerBottomSheetFragment")
    }

    fun showPassengerSelectionPicker(passengers: PassengersMap?, fragmentManager: FragmentManager) {
        // orEmpty turns a null passenger map into an empty one, so the picker always receives a
        // value.
        PassengerSelectionPickerDialog.newInstance(passengers.orEmpty())
            .show(fragmentManager, "PassengerSelectionPickerDialog")
    }

    /**
     * The generated action carries the outside-area alert type TFL as its argument.
     */
    fun navigateToGoTflConfirmation() {
        navController.navigate(
            JourneyPlannerFragmentDirections.navigateToGoTFLConfirmation(
                JourneyPlannerOutsideAlertFragment.DestinationType.TFL
            )
        )
    }

    /**
     * The picked area comes back through the caller's launcher. That launcher must already be
     * registered, as ActivityResultLauncher requires before launch.
     */
    fun navigateToAreaPicker(selectedAreaLauncher: ActivityResultLauncher<Intent>) {
        selectedAreaLauncher.launch(Intent(context, AreaPickerActivity::class.java))
    }

    /**
     * Goes through the login activity's own intent factory and the caller's launcher, so the
     * caller receives the activity result.
     */
    fun launchLoginRegister(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(
            LoginRegisterActivity.createIntent(context, "", 7009)
        )
    }

    fun launchLogin() {
        // Opens the same activity through the graph with "Menu" as the first argument. No result
        // is delivered back, unlike launchLoginRegister.
        navController.navigate(R.id.loginRegisterActivity, LoginRegisterActivityArgs
            .Builder("Menu", 7009).build()
            .toBundle()
        )
    }
    /**
     * The journey index is the only argument the ticket screen receives.
     */
    fun navigateToTicketForYourJourney(journeyIndex: Int) {
        navController.navigate(
            R.id.ticketForYourJourneyFragmentNew,
            TicketForYourJourneyFragmentNewArgs
                .Builder(journeyIndex)
                .build().toBundle()
        )
    }

    /**
     * These planner args builders are turned into bundles with createBundle rather than toBundle.
     */
    fun navigateToJourneyDetails(selectedJourneyCode: Int) {
        navController.navigate(
            R.id.journeyDetailsFragment,
            JourneyDetailsNewFragmentArgs
                .Builder(selectedJourneyCode)
                .build().createBundle()
        )
    }

    fun popBackFromJourney() {
        // Like popActivateTicketNow, this navigates to an id, so its back-stack effect is set by
        // the graph.
        navController.navigate(R.id.journeyPopBack)
    }

    /**
     * Leg details need both the location id and the journey code; disruptions below takes the same
     * pair.
     */
    fun navigateToLegDetails(locationId: Int, selectedJourneyCode: Int) {
        navController.navigate(
            R.id.legDetailsFragment,
            LegDetailsFragmentArgs
                .Builder(locationId, selectedJourneyCode)
                .build().createBundle()
        )
    }

    fun navigateToDisruptions(locationId: Int, selectedJourneyCode: Int) {
        navController.navigate(
            R.id.disruptionsFragmentNew,
            DisruptionsFragmentNewArgs
                .Builder(locationId, selectedJourneyCode)
                .build().createBundle()
        )
    }

    fun popToHome() {
        // Navigates to the ticket container by id rather than popping. Compare popToStart, which
        // uses popBackStack.
        navController.navigate(R.id.ticketContainerFragment)
    }

    fun popToAccountStart() {
        // Skips the call when already on the account start, so no duplicate is pushed.
        if (getCurrentDestinationId() != R.id.accountStartFragment) {
            navController.navigate(R.id.accountStartFragment)
        }
    }

    fun popEmailAlertSignUp() {
        // Navigates to an id, like the other pop-named methods, so any popping comes from the
        // graph.
        navController.navigate(R.id.emailAlertSignUpDialog)
    }

    fun navigateToEmailAlertSignUp(favouriteName: String) {
        // The favourite's name is the only argument for the sign-up screen.
        navController.navigate(R.id.emailAlertSignUpFragment, EmailAlertSignUpDialogArgs.Builder(favouriteName).build().toBundle())
    }

    fun navigateToTermsOfUse() {
        // Menu pages share navigateToMenuDestination, which opens the menu activity at the given
        // page.
        navigateToMenuDestination(MenuActivity.MenuDestination.TERMS_OF_USE)
    }

    fun navigateToFavouriteBusStop(stop: Stop) {
        // view option 3 shows a favourite stop
        val action = MyFavouritesFragmentDirections.navigateToFavouriteBusStop()
            .setViewOptions(3)
            .setStop(stop)
        navController.navigate(action)
    }

    fun navigateToFavouriteBusService(busService: String) {
        // view option 1 shows a favourite bus service
        val action = MyFavouritesFragmentDirections.navigateToFavouriteBusStop()
            .setViewOptions(1)
            .setValue(busService)
        navController.navigate(action)
    }

    /**
     * Older planner target; navigateToNewPlanFavouriteJourney below sends the same journey to the
     * newer planner.
     */
    fun navigateToPlanFavouriteJourney(favouriteJourney: FavouriteJourney) {
        val action = MyFavouritesFragmentDirections.navigateToPlanFavouriteJourney()
            .apply {
                setFavouriteJourney(favouriteJourney)
            }
        navController.navigate(action)
    }

    fun navigateToNewPlanFavouriteJourney(favouriteJourney: FavouriteJourney) {
        val action = MyFavouritesFragmentDirections.navigateToNewPlanFavouriteJourney()
            .apply {
                setFavouriteJourney(favouriteJourney)
            }
        navController.navigate(action)
    }

    fun showDurationCategorySelection(fragmentManager: FragmentManager, categories: List<FilterItem>) {
        // The categories are handed to the sheet's factory as given.
        DurationCategorySelectionBottomSheetFragment.newInstance(categories)
            .show(fragmentManager, "DurationCategorySelectionBottomSheetFragment")
    }

    /**
     * All three values are nullable and written as they are, so the information screen may get any
     * mix of them.
     */
    fun navigateToTicketInformation(ticket: Ticket?, ticketGroup: TicketGroup?, ticketStamp: PurchasedTicketStamp?) {
        navController.navigate(
            R.id.ticketInformationFragment,
            TicketInformationFragmentArgs.Builder()
                .setTicket(ticket)
                .setTicketGroup(ticketGroup)
                .setTicketStamp(ticketStamp)
                .build().toBundle()
        )
    }

    fun openWebViewWithTitle(url: String, title: String, showCloseButton: Boolean = false) {
        // showCloseButton defaults to false, matching openWebView, but here the caller chooses the
        // title.
        navController.navigate(R.id.webViewActivity,
            WebViewActivityArgs
                .Builder(url, title)
                .setCloseButtonToolbar(showCloseButton)
                .build().toBundle())
    }

    fun popToTicketsScreen() {
        // Navigates to an id; the graph decides what is popped on the way back to tickets.
        navController.navigate(R.id.journeyPopToTickets)
    }

    fun navigateToJourneyPlannerPromoModal() {
        navController.navigate(R.id.journeyPlannerPromoModalDialog)
    }

    /**
     * Single path for every menu page, keeping the MenuNavigator scope in one place.
     */
    private fun navigateToMenuDestination(destination: MenuActivity.MenuDestination) {
        with(MenuNavigator) { navController.navigateToMenuActivity(destination) }
    }

    fun navigateToPrivacyPolicy() {
        navigateToMenuDestination(MenuActivity.MenuDestination.PRIVACY_POLICY)
    }

    fun navigateToAboutApp() {
        navigateToMenuDestination(MenuActivity.MenuDestination.ABOUT_APP)
    }

    fun navigateToHelp() {
        navigateToMenuDestination(MenuActivity.MenuDestination.HELP)
    }

    fun navigateToContactUs() {
        navigateToMenuDestination(MenuActivity.MenuDestination.CONTACT_US)
    }

    fun navigateToSuggestedRoutes(suggestedRoutes: SuggestedRoutesModel) {
        val action = TicketsFragmentDirections.navigateToSuggestedRoutes().apply {
            setSuggestedRoutes(suggestedRoutes)
        }
        navController.navigate(action)
    }

    /**
     * Always targets the invalid place picker dialog, passing the caller's bundle unchanged, null
     * included.
     */
    fun navigateWithBundle(args: Bundle?) {
        navController.navigate(
            R.id.invalidPlacePickerDialog,
            args
        )
    }

    /**
     * A general form of navigateToAccountStart. The pair's first item becomes the start
     * destination of a freshly inflated nav_account. Its bundle becomes that start's arguments, so
     * Pair(R.id.accountStartFragment, null) matches navigateToAccountStart.
     */
    fun navigateToDestinationWithArgs(destination: Pair<Int, Bundle?>) {
        val graph = navController.navInflater
            .inflate(R.navigation.nav_account)
            .apply { setStartDestination(destination.first) }
        navController.setGraph(graph, destination.second)
    }

    fun popToMyTickets() {
        // Navigates directly, without the repeat check navigateToTickets gets from the private
        // navigateTo.
        navController.navigate(R.id.buyTicketContainer)
    }

    fun navigateToPurchaseHistory() {
        navigateToMenuDestination(MenuActivity.MenuDestination.PURCHASE_HISTORY)
    }

    fun navigateToBasket() {
        // Starts the basket activity with a plain intent, outside the navigation graph.
        context.startActivity(Intent(context, MyBasketActivity::class.java))
    }

    /**
     * Opens a destination given as (destination id, arguments), as NavDestinationMapper builds it.
     */
    fun navigateTo(destination: Pair<Int, Bundle?>) {
        // Routes through the private navigateTo, so the repeat check and popUpTo apply here too.
        navigateTo(destination.first, destination.second)
    }

    fun navigateToMap() {
        // Map and favourites switch like tabs, through the private navigateTo.
        navigateTo(R.id.explorer_fragment)
    }

    fun navigateToFavourites() {
        navigateTo(R.id.favourites_fragment)
    }

    /**
     * Goes back to the start destination of the tab graph, dropping everything above it.
     */
    fun popToStart() {
        // inclusive is false, so the start destination stays. popBackStack's Boolean result is
        // ignored, and nothing is popped when the start is not on the stack.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    fun navigateToPaymentSuccessful(paymentSuccessfulArgs: Bundle?) {
        // The bundle is passed raw, not built from an args class.
        navController.navigate(R.id.paymentSuccessfulFragment, paymentSuccessfulArgs)
    }

    fun showEmailAlert() {
        navController.navigate(R.id.emailAlertDialogFragment)
    }

    /**
     * Shows a plain information dialog with a title and a text, closed with its button.
     */
    fun showGenericDialog(title: String, text: String) {
        // Built on the navigator's context outside the graph. The null listener means the button
        // only dismisses, and the id-based guards here do not see this dialog.
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun navigateToMyAccountMenu() {
        // Reaches the same account page as navigateToMyAccount, through the shared helper.
        navigateToMenuDestination(MenuActivity.MenuDestination.MY_ACCOUNT)
    }
}
