/*
 * Runs the favourites tab by relaying between five section views and MyFavouritesPresenter. The
 * presenter calls the MyFavouritesView methods to fill sections 1 to 4 (home and work shortcuts,
 * journeys, routes, stops) and to show or hide section 5, the email-alert banner. The click
 * listeners wired in onViewCreated call back into the presenter or go straight to the
 * TabNavigator. Each section fill re-checks the empty state from the presenter's flags and home
 * and work locations. Home and work setup report back through navigation results that reload the
 * shortcuts. Remove actions for journeys, routes and stops exist only once the presenter has
 * handed over the list they may act on.
 */
package com.brivivel.sydera.views.home.favourites

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentMyFavouritesBinding
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext
import com.brivivel.sydera.model.customeraccount.FavouriteTag
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteRoutes
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteStops
import com.brivivel.sydera.model.stopevent.Stop
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.cache.CacheableList
import com.brivivel.sydera.utils.visibleOrGone
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.drawer.DrawerFragment
import com.brivivel.sydera.views.home.favourites.item.FavouriteItem
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel
import com.brivivel.sydera.views.planner.TargetTimeType
import java.util.Date

/**
 * The favourites tab: home and work shortcuts, favourite journeys, bus routes and bus stops, each
 * in its own section.
 */
class MyFavouritesFragment : BasePresenterFragment<MyFavouritesPresenter, MyFavouritesView, EmptyViewState>(R.layout.fragment_my_favourites),
    MyFavouritesView {

    private val binding: FragmentMyFavouritesBinding by FragmentViewBindingDelegate(this, FragmentMyFavouritesBinding::bind)
    /**
     * lazy builds the navigator on first use, which happens in view callbacks rather than during
     * construction.
     */
    private val navigator by lazy { TabNavigator(this) }

    /**
     * Each read returns a new factory object; the presenter it creates takes the application
     * instance, not the activity.
     */
    override val presenterFactory: PresenterFactory<MyFavouritesPresenter>
        get() = object : PresenterFactoryBaseContext<MyFavouritesPresenter>(requireActivity()) {
            override fun createPresenter(): MyFavouritesPresenter = MyFavouritesPresenter(SCApplication.getInstance())

            override val presenterClass: Class<MyFavouritesPresenter> get() = MyFavouritesPresenter::class.java
        }

    override fun onPresenterReady(presenter: MyFavouritesPresenter) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe call skips injection when fragmentComponents is null.
        fragmentComponents?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The tap opens the drawer only when the host activity implements
            // FragmentDrawerListener; otherwise it does nothing.
            toolbar.startIcon.setOnClickListener { (activity as? DrawerFragment.FragmentDrawerListener)?.openDrawer() }
            // The toolbar's refresh and basket buttons and the basket count lead nowhere from here: nothing wires them on Favourites.
            toolbar.refreshButton.visibility = View.GONE
            // No back navigation is offered from this toolbar.
            toolbar.backIcon.visibility = View.GONE
            toolbar.backLabel.visibility = View.GONE
            // Section 1 gets both its click and its remove action here, while sections 2 to 4 get
            // their remove actions later through the setup...MoreClickListener calls.
            favouritesSection1.onItemClickListener = { model -> onShortcutClicked(model) }
            favouritesSection1.moreIconClickListener = { model -> onShortcutRemoveClicked(model) }
            favouritesSection2.onItemClickListener = { model -> onJourneyClicked(model) }
            favouritesSection3.onItemClickListener = { model -> onRouteClicked(model) }
            // Routes and stops both toggle alerts through the same presenter method, passing the
            // tapped model unchanged.
            favouritesSection3.emailAlertIconClickListener = { model -> presenter.toggleEmailAlert(model) }
            favouritesSection4.onItemClickListener = { model -> onStopClicked(model) }
            favouritesSection4.emailAlertIconClickListener = { model -> presenter.toggleEmailAlert(model) }
        }
        // Every listener is set before the presenter is first asked anything, so any callback it
        // makes finds them in place.
        presenter.checkFavouriteLimit()
    }

    //region MyFavouritesView
    override fun setUpFavShortcut(homeItem: FavouriteItem, workItem: FavouriteItem) {
        binding.favouritesSection1.setHomeWorkData(homeItem, workItem)
        // Each section fill re-runs the empty check, which reads the presenter's state, so that
        // state must already include the new data when the presenter calls in.
        updateEmptyState()
    }

    override fun setUpFavJourneys(item: FavouriteItem) {
        binding.favouritesSection2.setData(item)
        updateEmptyState()
    }

    override fun setUpBuses(item: FavouriteItem, emailAlertsEnabled: Boolean) {
        binding.favouritesSection3.setData(item, emailAlertsEnabled)
        updateEmptyState()
    }

    override fun setUpBusStop(item: FavouriteItem, emailAlertsEnabled: Boolean) {
        binding.favouritesSection4.setData(item, emailAlertsEnabled)
        updateEmptyState()
    }

    override fun setupJourneysMoreClickListener(list: List<FavouritesModel>) {
        // The listener captures this list; a tap on a model not in it (compared with equals) does
        // nothing, so deletes only reach models the presenter last handed over.
        binding.favouritesSection2.moreIconClickListener = { model -> if (model in list) presenter.deleteJourney(model) }
    }

    override fun setupBusesMoreClickListener(list: List<FavouritesModel>) {
        // Same guard as for journeys: only models in the captured list reach the route removal.
        binding.favouritesSection3.moreIconClickListener = { model -> if (model in list) presenter.onRouteRemoveRequested(model) }
    }

    override fun setupBusStopMoreClickListener(list: List<FavouritesModel>) {
        binding.favouritesSection4.moreIconClickListener = { model -> if (model in list) presenter.onStopRemoveRequested(model) }
    }

    override fun setEmailAlertsBannerVisibility(isVisible: Boolean) {
        binding.favouritesSection5.visibleOrGone(isVisible)
    }

    override fun setFavouriteStopEmailAlertEnabled(model: FavouritesModel, isEnabled: Boolean) {
        binding.favouritesSection4.setModelAlertEnabled(model, isEnabled)
    }

    override fun setFavouriteRouteEmailAlertEnabled(model: FavouritesModel, isEnabled: Boolean) {
        binding.favouritesSection3.setModelAlertEnabled(model, isEnabled)
    }

    override fun showEmailAlertError(alertEnabled: Boolean?) = showMessage(R.string.genericerrordialog_msg)

    override fun showEmailNotVerified() {
        // The constant key identifies this request's result from the verification screen.
        navigator.showEmailVerification(EMAIL_VERIFICATION_RESULT)
    }

    override fun showLoginForEmailAlert() = navigator.launchLogin()

    override fun showLoginPrompt() = navigator.launchLogin()

    override fun setHomeLocation(isOtpEnabled: Boolean) {
        // The observer is registered on the favourites destination before navigating, so a
        // "home_updated" result reloads the shortcuts; the Boolean value itself is ignored.
        observeNavigationResult<Boolean>(R.id.favourites_fragment, "home_updated") { presenter.getFavShortcut() }
        navigator.navigateToSetupFavouritePlace(true)
    }

    override fun setWorkLocation(isOtpEnabled: Boolean) {
        // Same as for home, with the work key; the flag passed to navigateToSetupFavouritePlace
        // picks home with true and work with false.
        observeNavigationResult<Boolean>(R.id.favourites_fragment, "work_updated") { presenter.getFavShortcut() }
        navigator.navigateToSetupFavouritePlace(false)
    }

    override fun showItinerarySearchLoading() = setLoading(true)

    override fun hideItinerarySearchLoading() = setLoading(false)

    override fun showItineraryResults(favouriteJourney: FavouriteJourney, results: CacheableList<*>, invocationDate: Date) {
        // Without both an origin and a destination there is nothing to plan, so the results are
        // dropped and no navigation happens.
        val origin = favouriteJourney.originLocation ?: return
        val destination = favouriteJourney.destinationLocation ?: return
        // Missing passenger filters fall back to the defaults, and the search is shown as leaving
        // at invocationDate.
        navigator.navigateToJourneyResults(origin, destination,
            favouriteJourney.passengerClassFilters ?: PassengerClassFilters.getDefault(),
            invocationDate, TargetTimeType.Leave, results.cacheId ?: "", null)
    }

    override fun showNoItineraryResults(title: String, message: String) {
        navigator.showBlueErrorAlert(title, message, childFragmentManager)
    }

    /**
     * A restored connection only clears the loading indicator; no reload starts here.
     */
    override fun showNetworkConnected() = setLoading(false)

    override fun showNetworkDisconnected() = showMessage(R.string.no_network_error_message)

    override fun showFavouriteRemovedMessage(@StringRes message: Int) = showMessage(message)

    override fun showErrorMessage(@StringRes message: Int) = showMessage(message)

    override fun showShortcutMessage(@StringRes message: Int, analyticsEvent: String) {
        // The event name comes from the presenter and is logged before the message appears.
        brivivelTagManager.logEvent(analyticsEvent)
        showMessage(message)
    }

    override fun showLocationError(permissionMissing: Boolean) {
        // The missing-permission case and the services-off case both open the same permission
        // request.
        navigator.showLocationPermissionRequest(requireContext(), childFragmentManager)
    }

    override fun openJourney(isOtpFeatureEnabled: Boolean, favouriteJourney: FavouriteJourney?) {
        // A null journey opens the blank planner before the OTP flag is looked at; with a journey,
        // the flag picks the new or the old planner entry point.
        if (favouriteJourney == null) {
            navigator.navigateToPlanner()
        } else if (isOtpFeatureEnabled) {
            navigator.navigateToNewPlanFavouriteJourney(favouriteJourney)
        } else {
            navigator.navigateToPlanFavouriteJourney(favouriteJourney)
        }
    }

    override fun onVerificationEmailSent() = showMessage(R.string.email_sent_pleeh)

    override fun onVerificationEmailFailed() = showMessage(R.string.genericerrordialog_msg)
    //endregion

    /**
     * A set shortcut plans from the current location to it; an empty one opens its setup.
     */
    private fun onShortcutClicked(model: FavouritesModel) {
        // A model with no type is ignored; HOME_EMPTY passes true and WORK_EMPTY false to
        // setHomeWorkLocation.
        when (model.type) {
            FavouritesModel.FavouritesModelType.HOME -> presenter.useCurrentLocation(FavouriteTag.home)
            FavouritesModel.FavouritesModelType.WORK -> presenter.useCurrentLocation(FavouriteTag.work)
            FavouritesModel.FavouritesModelType.HOME_EMPTY -> presenter.setHomeWorkLocation(true)
            FavouritesModel.FavouritesModelType.WORK_EMPTY -> presenter.setHomeWorkLocation(false)
            null -> {}
        }
    }

    private fun onShortcutRemoveClicked(model: FavouritesModel) {
        // Only set places can be removed; the empty placeholders and a null type fall through to
        // nothing.
        when (model.type) {
            FavouritesModel.FavouritesModelType.HOME -> presenter.removeHomeLocation()
            FavouritesModel.FavouritesModelType.WORK -> presenter.removeWorkLocation()
            else -> {}
        }
    }

    private fun onJourneyClicked(model: FavouritesModel) {
        // A model that wraps anything other than a FavouriteJourney sends null to the presenter.
        presenter.checkJourneyFavourite(model.any as? FavouriteJourney)
    }

    private fun onRouteClicked(model: FavouritesModel) {
        val route = model.any as? FavouriteRoutes
        val serviceNumber = route?.serviceNumber
        // A route model without a service number, or one not wrapping FavouriteRoutes, opens the
        // map instead.
        if (serviceNumber != null) navigator.navigateToFavouriteBusService(serviceNumber) else navigator.navigateToMap()
    }

    private fun onStopClicked(model: FavouritesModel) {
        val busStop = (model.any as? FavouriteStops)?.busStop
        if (busStop != null) {
            // A Stop is rebuilt from the favourite's label, name and geocode.
            navigator.navigateToFavouriteBusStop(Stop(stopLabel = busStop.stopLabel, name = busStop.name, geoCode = busStop.geocode))
        } else {
            navigator.navigateToMap()
        }
    }

    private fun updateEmptyState() {
        // Worked case: a user with only a home location set gets isEmpty false, so the empty icon
        // stays hidden even with no journeys, routes or stops.
        val isEmpty = !presenter.hasJourneyFavourites && !presenter.hasRoutesFavourites && !presenter.hasStopsFavourites &&
                presenter.homeLocation == null && presenter.workLocation == null
        binding.emptyIcon.visibleOrGone(isEmpty)
        binding.emptyText.visibleOrGone(isEmpty)
    }

    companion object {
        private const val EMAIL_VERIFICATION_RESULT = "favouritesEmailVerification"
    }
}
