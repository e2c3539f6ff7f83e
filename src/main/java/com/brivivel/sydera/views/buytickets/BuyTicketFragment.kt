/*
 * Shows the tickets that can be bought for the selected area, along with duration and passenger
 * filters, an optional ticket finder with suggested routes, and a two-step filters walkthrough.
 * The presenter drives the screen through BuyTicketView callbacks, which this fragment turns into
 * visibility and text changes on the view binding. User actions go back to the presenter: clicks,
 * area picks, basket additions and the visible-ticket reports sent on scroll. Most methods cast
 * the RecyclerView adapter to BuyTicketsAdapter, so setUpTicketsAdapter must have installed one
 * before any of them runs. The status panels (no location, no internet, no mobile tickets,
 * loading, London city) replace one another and are hidden together by hideStatusViews when
 * tickets or filters arrive.
 */
package com.brivivel.sydera.views.buytickets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseFragment
import com.brivivel.sydera.databinding.FragmentBuyTicketBinding
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.model.tickets.DurationCategoryGroup
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.clearLocationText
import com.brivivel.sydera.utils.getColorIntByAttribute
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.isCompletelyVisibleOnScreen
import com.brivivel.sydera.utils.setCurrentLocationText
import com.brivivel.sydera.utils.setLocationText
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.visibleOrGone
import com.brivivel.sydera.views.buy.BuyTicketsAdapter
import com.brivivel.sydera.views.buy.RecentlyPurchasedFragment
import com.brivivel.sydera.views.buy.suggestedroute.SuggestedRoutesModel
import com.brivivel.sydera.views.buy.ticketsviews.AddToBasketListener
import com.brivivel.sydera.views.buy.ticketsviews.DurationCategoryClickListener
import com.brivivel.sydera.views.common.filters.FilterItem
import com.brivivel.sydera.views.picker.durationcategory.DurationCategorySelectionBottomSheetFragment
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionBottomSheetFragment
import com.brivivel.sydera.views.planner.TargetTimeType
import java.util.Locale

/**
 * Implementing DurationCategorySelectorListener lets onCategorySelected forward a chosen filter to
 * the presenter, just as a duration-category click inside the ticket list does.
 */
class BuyTicketFragment : BaseFragment<BuyTicketView, BuyTicketPresenter>(R.layout.fragment_buy_ticket), BuyTicketView,
    DurationCategorySelectionBottomSheetFragment.DurationCategorySelectorListener {

    /**
     * By lazy, so the TabNavigator is built on first use and not while the fragment object is
     * being constructed.
     */
    private val navigator: TabNavigator<BuyTicketFragment> by lazy { TabNavigator(this) }
    private val viewBinding by FragmentViewBindingDelegate(this, FragmentBuyTicketBinding::bind)

    /**
     * Registered in a field initializer, so registration happens while the fragment is created,
     * which the Activity Result API requires before the fragment starts.
     */
    private val areaSelectionLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Nothing changes unless the result is RESULT_OK and carries extras with a non-null
            // "AreaCode"; a missing city or name is passed on as null.
            result.data?.extras?.let { extras ->
                val city = extras.getString("AreaCity")
                val areaCode = extras.getString("AreaCode")
                val areaName = extras.getString("AreaName")

                areaCode?.let {
                    // The old list and suggested routes are cleared first, so tickets from the
                    // previous area are not shown while the presenter saves the area and reloads
                    // with no deep-link parameters.
                    resetTicketList()
                    presenter.saveTicketArea(it, city, areaName)
                    presenter.loadDeepLinkTicketsFromParams(null)
                    viewBinding.selectedArea.setText(city, 0)
                    viewBinding.selectedArea.areaCode = areaCode
                }
            }
        }
    }

    /**
     * This launcher is also used for the login/register screen in showLoginRegister. When that
     * screen reports success, the ticket action that was waiting is run again.
     */
    private val locationPickerLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.retryPendingTickets()
        }
    }

    /**
     * Shared by the ticket list adapter and by RecentlyPurchasedFragment in showRecentTickets, so
     * basket additions from both lists reach the same presenter calls.
     */
    private val addToBasketListener = object : AddToBasketListener {
        // A single ticket takes priority over a group, and nothing happens when both are null. A
        // null observer becomes a no-op lambda, so the presenter always receives a function.
        override fun onAddToBasketClicked(ticket: Ticket?, group: TicketGroup?, observer: (() -> Unit)?) {
            val adapter = viewBinding.ticketsToBuy.adapter as BuyTicketsAdapter
            when {
                ticket != null -> presenter.addToBasket(listOf(ticket), observer ?: {},
                    adapter.getPositionOfTicketUuid(ticket.ticketUuid))
                // For a group, every ticket is added in one call, and the adapter position
                // reported is that of the group's last ticket. A null tickets list adds nothing.
                group != null -> group.tickets?.ticket?.let { groupTickets ->
                    presenter.addToBasket(groupTickets, observer ?: {},
                        adapter.getPositionOfTicketUuid(groupTickets.last().ticketUuid))
                }
            }
        }

        // Called back once an addition has succeeded; the stamp goes to the ticket information
        // screen along with the ticket or group.
        override fun onTicketAddedToBasket(ticket: Ticket?, group: TicketGroup?, stamp: PurchasedTicketStamp?) {
            navigator.navigateToTicketInformation(ticket, group, stamp)
        }
    }

    /**
     * showDividerViews forces four views visible whatever the layout declares. Click listeners are
     * then wired on each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showDividerViews()
        setUpClickListeners()
    }

    /**
     * Dependencies are injected at attach time, which comes before onCreate and onViewCreated, so
     * they are ready before any view callback uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponents.inject(this)
    }

    /**
     * Read under the same key that newInstance writes. It is null when the fragment has no
     * arguments or the value was stored as null.
     */
    override val ticketDeeplink: TicketDeepLinkParams?
        get() = arguments?.getParcelable("ticketDeepLinkParam")

    override val addToBasketDeeplink: AddToBasketDeepLinkParams?
        get() = arguments?.getParcelable("addToBasketDeepLinkParam")

    /**
     * The label is formatted into the string resource first, and then the whole formatted text is
     * upper-cased with the device's default locale.
     */
    override fun showDurationCategoryName(label: String) {
        with(viewBinding) {
            durationCategoryName.visible()
            durationCategoryAndZoneMapContainer.visible()

            durationCategoryName.text = getString(R.string.tickets_label_text, label).uppercase(Locale.getDefault())
        }
    }

    /**
     * The name and zone-map button share one container, so showing either of them makes the
     * container visible.
     */
    override fun showZoneMapButton(locationZoneMap: String) = with(viewBinding) {
        btnViewZoneMap.visible()
        durationCategoryAndZoneMapContainer.visible()
        btnViewZoneMap.setOnClickListener { openUrl(locationZoneMap) }
    }

    private fun showAreaSelection() {
        navigator.navigateToAreaPicker(areaSelectionLauncher)
    }

    override fun showMultibuyDialog(ticket: Ticket?) {
        navigator.showMultibuyDialog(ticket)
    }

    override fun showMultibuyTooltip() {
        // Shown with an empty title and only the tooltip text as the message.
        navigator.showGenericDialog("", getString(R.string.multibuy_tooltip))
    }

    override fun showNoTickets() = Toast.makeText(context, R.string.no_tickets_to_display, Toast.LENGTH_SHORT).show()

    /**
     * The dynamic category groups and suggested routes are emptied before the loading alert
     * appears, so stale results are not left behind it. The alert is hosted in the child fragment
     * manager.
     */
    override fun showLoading() {
        (viewBinding.ticketsToBuy.adapter as BuyTicketsAdapter).setDynamicCategoryGroups(emptyList())
        clearSuggestedRoutes()
        navigator.showBlueErrorAlert(getString(R.string.loading), getString(R.string.please_wait), childFragmentManager)
    }

    /**
     * Undoes hideTicketDetails: it re-enables the secondary button and swaps the progress bar back
     * for the ticket list.
     */
    override fun hideProgress() {
        with(viewBinding) {
            secondaryButton.isEnabled = true
            waitForDynamicTicketProgressBar.gone()
            ticketsToBuy.visible()
        }
    }

    /**
     * An empty message is replaced by the generic error text, so the dialog never shows a blank
     * body.
     */
    override fun showErrorMessage(errorMessage: String) {
        navigator.showGenericDialog("", errorMessage.ifEmpty { getString(R.string.generic_error_message) })
    }

    /**
     * Besides the area selector, the adapter receives the location name for its own rows.
     */
    override fun showSelectedArea(locationCode: String, locationName: String) {
        with(viewBinding) {
            selectedArea.areaCode = locationCode
            selectedArea.setText(locationName, 0)

            val adapter = ticketsToBuy.adapter as BuyTicketsAdapter
            adapter.setCurrentLocation(locationName)
        }
    }

    /**
     * Disables the secondary button while the progress bar stands in for the list, so the user
     * can't start another request before hideProgress or showUpdateTicketTimesButton runs.
     */
    override fun hideTicketDetails() {
        with(viewBinding) {
            secondaryButton.isEnabled = false
            ticketsToBuy.gone()
            waitForDynamicTicketProgressBar.visible()
            notMobileTicketsInAreaContainer.gone()
        }
    }

    /**
     * Measuring is posted so that it runs after the RecyclerView lays out the new tickets. The
     * visibility map and banner check then see real row positions, as the scroll listener does in
     * setUpClickListeners.
     */
    override fun showTickets(tickets: List<TicketGroup>) {
        with(viewBinding) {
            hideStatusViews()
            ticketsToBuy.visible()

            val adapter = ticketsToBuy.adapter as BuyTicketsAdapter
            adapter.setTickets(tickets)

            ticketsToBuy.post {
                val ticketVisibilityMap = adapter.getTicketVisibilityMap(ticketsToBuy, scrollContainer)
                presenter.updateVisibleTickets(ticketVisibilityMap)

                val shouldShow = adapter.isMultibuyBannerVisible(ticketsToBuy, scrollContainer)
                presenter.setMultibuyAdvertShown(shouldShow)
            }
        }
    }

    /**
     * Each origin or destination change ends with updateSearchState, so the search button and date
     * button follow whether both fields are filled.
     */
    override fun clearTFOriginLocation() = with(viewBinding) {
        journeyTopPanel.origin.clearLocationText()
        updateSearchState()
    }

    override fun setTFOriginLocation(location: String, isCurrentLocation: Boolean) = with(viewBinding) {
        if (isCurrentLocation) {
            journeyTopPanel.origin.setCurrentLocationText(location)
        } else {
            journeyTopPanel.origin.setLocationText(location)
        }

        updateSearchState()
    }

    override fun setTFDestinationLocation(location: String, isCurrentLocation: Boolean) = with(viewBinding) {
        if (isCurrentLocation) {
            journeyTopPanel.destination.setCurrentLocationText(location)
        } else {
            journeyTopPanel.destination.setLocationText(location)
        }

        updateSearchState()
    }

    /**
     * The load callback returns true. It asks for the walkthrough only when both the duration
     * selector and the passenger button are visible, because those are the anchors of the two
     * walkthrough steps.
     */
    override fun showRecentTickets() = with(viewBinding) {
        fragmentContainer.getFragment<RecentlyPurchasedFragment>().loadRecentTickets {
            if (durationCategorySelector.isVisible && passengerClassButton.isVisible) {
                presenter.showFiltersWalkthrough()
            }
            true
        }
        fragmentContainer.getFragment<RecentlyPurchasedFragment>().setAddToBasketListener(addToBasketListener)
    }

    override fun clearTFDestinationLocation() {
        viewBinding.journeyTopPanel.destination.clearLocationText()
        updateSearchState()
    }

    /**
     * showNoCurrentLocation, showNoInternet, showNoMobileTicketsInArea, showTicketsLoading and
     * showLondonCityChosen each make one status panel visible and hide the others. A new panel must
     * be added to every one of these lists.
     */
    override fun showNoCurrentLocation() = with(viewBinding) {
        noUserCurrentLocationSetContainer.visible()
        durationCategorySelector.gone()
        progressBar.gone()
        ticketsToBuy.gone()
        londonCityChosenContainer.gone()
        noInternetConnectionContainer.gone()
        notMobileTicketsInAreaContainer.gone()
        durationCategoryAndZoneMapContainer.gone()
    }

    /**
     * With more than one passenger class, the button shows a total count; with one or none, it
     * shows class-specific text. Example: Adult 2 and Child 1 gives size 2, so
     * passengerCountText(3). Adult 2 alone uses the adult plural with 2.
     */
    override fun showPassengerClassFilters(totalPassengers: PassengerClassFilters) = with(viewBinding) {
        passengerClassButton.visible()
        val adapter = ticketsToBuy.adapter as BuyTicketsAdapter
        adapter.setPassengerClassData(totalPassengers)
        val passengerClassesCount = totalPassengers.ticketsPerPassengerClass.size
        if (passengerClassesCount > 1) {
            passengerClassButton.text = passengerCountText(totalPassengers.totalQuantity)
        } else {
            passengerClassButton.text = passengerClassText(totalPassengers)
        }
    }

    /**
     * A null list of groups becomes an empty list, so the adapter always receives a list; the
     * filters are passed as they are, even when null.
     */
    override fun showFiltersAndTickets(categoryGroups: List<DurationCategoryGroup>?, filters: PassengerClassFilters?) {
        val adapter = viewBinding.ticketsToBuy.adapter as BuyTicketsAdapter
        adapter.setDynamicCategoryGroups(categoryGroups.orEmpty())
        adapter.setPassengerClassData(filters)
    }

    override fun showNoInternet() = with(viewBinding) {
        noInternetConnectionContainer.visible()
        durationCategorySelector.gone()
        progressBar.gone()
        ticketsToBuy.gone()
        londonCityChosenContainer.gone()
        notMobileTicketsInAreaContainer.gone()
        noUserCurrentLocationSetContainer.gone()
        durationCategoryAndZoneMapContainer.gone()
    }

    /**
     * Unlike the other panels, this one also hides the ticket finder and suggested routes, since
     * there are no tickets to find a route for.
     */
    override fun showNoMobileTicketsInArea() = with(viewBinding) {
        notMobileTicketsInAreaContainer.visible()
        durationCategorySelector.gone()
        progressBar.gone()
        ticketsToBuy.gone()
        londonCityChosenContainer.gone()
        noInternetConnectionContainer.gone()
        noUserCurrentLocationSetContainer.gone()
        durationCategoryAndZoneMapContainer.gone()
        ticketFinder.gone()
        suggestedRoutesLayout.gone()
    }

    /**
     * The passenger class button is hidden here as well; showPassengerClassFilters is what makes
     * it visible again.
     */
    override fun showTicketsLoading() = with(viewBinding) {
        progressBar.visible()
        durationCategorySelector.gone()
        ticketsToBuy.gone()
        londonCityChosenContainer.gone()
        noInternetConnectionContainer.gone()
        notMobileTicketsInAreaContainer.gone()
        noUserCurrentLocationSetContainer.gone()
        durationCategoryAndZoneMapContainer.gone()
        ticketFinder.gone()
        suggestedRoutesLayout.gone()
        passengerClassButton.gone()
    }

    override fun showMultibuyDialogSafe(errorMessage: String, showRegisterError: Boolean) {
        navigator.showTicketCountAlert(errorMessage, showRegisterError)
    }

    override fun scrollToTicketGroup(ticketUuid: String) {
        scrollToCurrentTicketGroup(ticketUuid)
    }

    override fun showLoginRegister() {
        navigator.launchLoginRegister(locationPickerLauncher)
    }

    override fun showLondonCityChosen() = with(viewBinding) {
        // The fares text and its link are built before the container becomes visible, so the panel
        // never appears without the link.
        setUpFaresLink()

        londonCityChosenContainer.visible()
        passengerClassButton.gone()
        durationCategorySelector.gone()
        progressBar.gone()
        ticketsToBuy.gone()
        noInternetConnectionContainer.gone()
        notMobileTicketsInAreaContainer.gone()
        noUserCurrentLocationSetContainer.gone()
        durationCategoryAndZoneMapContainer.gone()
    }

    /**
     * Only clears the adapter's flag; any later banner drawing depends on the adapter.
     */
    override fun hideMultibuyBanner() {
        (viewBinding.ticketsToBuy.adapter as BuyTicketsAdapter).shouldShowMultibuyBanner = false
    }

    /**
     * The local val holds the binding that exists at setup time, and the duration-category
     * listener below uses that captured binding.
     */
    override fun setUpTicketsAdapter(isMultibuyEnabled: Boolean, shouldShowMultibuyBanner: Boolean) {
        val viewBinding = viewBinding
        val adapter = BuyTicketsAdapter(requireContext(), Glide.with(this),
            isMultibuyEnabled, shouldShowMultibuyBanner).apply {
            multibuyClickListener = { ticket -> onMultibuyClicked(ticket) }
            multibuyBannerClickListener = { ticket -> onMultibuyBannerClicked(ticket) }
            multibuyBannerCloseClickListener = { onMultibuyBannerClosed() }
            setAddToBasketListener(addToBasketListener)
            setDurationCategoryClickListener(object : DurationCategoryClickListener {
                // A duration click tells the presenter, scrolls the outer container back to the
                // top and puts the chosen label on the selector at once.
                override fun setDurationCategoryClickedListener(filterItem: FilterItem) {
                    presenter.onFilterItemClicked(filterItem)
                    viewBinding.scrollContainer.fullScroll(View.FOCUS_UP)
                    viewBinding.durationCategorySelector.text = filterItem.label
                }
            })
        }
        // Nested scrolling is off because scrollContainer does the scrolling. For the same reason,
        // visibility checks take both views and scrolling to a ticket moves scrollContainer.
        // setHasFixedSize tells the RecyclerView that adapter changes don't alter its own size.
        with(viewBinding.ticketsToBuy) {
            layoutManager = LinearLayoutManager(requireActivity())
            this.adapter = adapter
            isNestedScrollingEnabled = false
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            setHasFixedSize(true)
        }
    }

    /**
     * An empty filter list resets the adapter and skips the name and ticket finder. Otherwise the
     * finder is set up only for labels that isTicketFinderAvailable accepts, and its views are
     * hidden for every other label. applyPassengerPreset runs in every case, even with a null
     * label.
     */
    override fun showDurationCategoryFilters(filters: List<FilterItem>, selectedLabel: String?) = with(viewBinding) {
        hideStatusViews()

        durationCategorySelector.visible()
        durationCategorySelector.text = selectedLabel
        val adapter = ticketsToBuy.adapter as BuyTicketsAdapter
        if (filters.isEmpty()) {
            adapter.reset()
        } else {
            selectedLabel?.let {
                showDurationCategoryName(selectedLabel)
                if (isTicketFinderAvailable(selectedLabel)) {
                    setUpTicketFinder(selectedLabel)
                    presenter.updateTicketFinderOverlay()
                } else {
                    ticketFinder.gone()
                    suggestedRoutesLayout.gone()
                    ticketFinderOverlay.gone()
                }
            }
            adapter.setFilters(filters)
        }
        presenter.applyPassengerPreset(selectedLabel)
    }

    /**
     * Unlike the in-list click path, this neither scrolls nor sets the selector text itself.
     */
    override fun onCategorySelected(filterItem: FilterItem) {
        presenter.onFilterItemClicked(filterItem)
    }

    override fun popToStart() {
        navigator.popToStart()
    }

    override fun navigateToBasket() {
        navigator.navigateToBasket()
    }

    /**
     * Hosted in the activity's fragment manager rather than childFragmentManager.
     */
    override fun openLeavingArrivingTimePicker(selectableDate: Long, targetTimeType: TargetTimeType) {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        navigator.showDateTimePickerBottomSheet(selectableDate, targetTimeType, fragmentManager)
    }

    override fun setLeavingArrivingTime(time: String) {
        viewBinding.journeyTopPanel.dateBtn.text = time
    }

    override fun setLeavingArrivingTimeToNow() {
        viewBinding.journeyTopPanel.dateBtn.text = getString(R.string.now)
    }

    override fun setNoInternetConnectivityBannerVisibility(show: Boolean) {
        with(viewBinding) {
            if (show) {
                noNetworkAlert.show()
            } else {
                noNetworkAlert.hide()
            }
        }
    }

    /**
     * Same as hideProgress, but the secondary button also gets the update-times label.
     */
    override fun showUpdateTicketTimesButton() {
        with(viewBinding) {
            secondaryButton.isEnabled = true
            secondaryButton.text = getString(R.string.update_ticket_times)
            waitForDynamicTicketProgressBar.gone()
            ticketsToBuy.visible()
        }
    }

    /**
     * A null or empty previous selection is passed as null, so the sheet never receives an empty
     * list.
     */
    private fun showPassengerSelection() {
        val previousSelectedPassengers = presenter.passengerClassesSubject.value
        PassengerSelectionBottomSheetFragment
            .newInstance(if (previousSelectedPassengers.isNullOrEmpty()) null else previousSelectedPassengers)
            .show(requireActivity().supportFragmentManager, "PassengerSelectionBottomSheetFragment")
    }

    private fun showDurationCategorySelection() {
        navigator.showDurationCategorySelection(childFragmentManager, presenter.currentFilters)
    }

    override fun setTicketFinderOverlayVisibility(shouldShowOverlay: Boolean) = with(viewBinding) {
        ticketFinderOverlay.visibleOrGone(shouldShowOverlay)
    }

    /**
     * Each click opens the routes screen and registers a result observer for
     * "suggestedRouteSelected". On a result, only routes equal to the chosen one are marked
     * selected, that route is shown, and its itinerary is searched.
     */
    override fun setUpSuggestedRoutes(suggestedRoutesModel: SuggestedRoutesModel) = with(viewBinding) {
        suggestedRoutesLayout.setOnClickListener {
            navigator.navigateToSuggestedRoutes(suggestedRoutesModel)
            observeNavigationResult<SuggestedRoutesModel.SuggestedRoute>(
                R.id.buyTicketContainer, "suggestedRouteSelected") { (key, selectedRoute) ->
                if (key == "suggestedRouteSelected") {
                    suggestedRoutesModel.routes.forEach { route -> route.isSelected = route == selectedRoute }
                    showSuggestedRoute(selectedRoute)
                    val itinerary = selectedRoute.itinerary
                    presenter.searchItineraryTickets(itinerary)
                }
            }
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a missing city name opens the first
     * address and any city name opens the second.
     */
    private fun openTicketsWebsite() {
        if (TextUtils.isEmpty(presenter.getCityName())) {
            requireActivity().startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.operator.example/about/opcomap")))
        } else {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.operator.example/tickets")))
        }
    }

    /**
     * Runs on every start, so the logged-in banner and multibuy title are refreshed each time the
     * fragment becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        presenter.showLoggedInBanner()
        presenter.showMultibuyAdvertTitle(getString(R.string.tickets_title))
    }

    /**
     * Ignored before the fragment is added and when it becomes hidden. The walkthrough is
     * requested only if its first anchor, the duration selector, is showing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isAdded) return
        if (!isVisibleToUser) return
        val shouldShowDialog = viewBinding.durationCategorySelector.isVisible
        if (shouldShowDialog) {
            presenter.showFiltersWalkthrough()
        }
    }

    override fun startFiltersWalkthrough() {
        // The walkthrough starts only when the fragment is visible to the user and its first
        // anchor is on screen.
        if (userVisibleHint && viewBinding.durationCategorySelector.isVisible) {
            viewBinding.scrollContainer.scrollTo(0, 0)
            // The 100 ms delay lets scrollTo(0, 0) settle before the walkthrough measures its
            // anchor on screen; a rider who left the screen meanwhile has no view to show it on.
            viewBinding.scrollContainer.postDelayed({ if (view != null) showFirstWalkthrough() }, 100L)
        }
    }

    /**
     * locationName here receives the selected duration label, such as "Single" or "Return", and
     * that label is used in the price note and the button text.
     */
    private fun setUpTicketFinder(locationName: String) = with(viewBinding) {
        presenter.startSubscriptions()
        ticketFinder.visible()

        priceNote.text = getString(R.string.price_note, locationName)
        // The origin and destination fields behave like buttons: gaining focus opens the journey
        // planner for that end, and focus is cleared right away so the next tap fires again.
        journeyTopPanel.destination.setOnFocusChangeListener { button, hasFocus ->
            if (hasFocus) {
                setLocationFocus(false)
            }
            button.clearFocus()
        }

        journeyTopPanel.origin.setOnFocusChangeListener { button, hasFocus ->
            if (hasFocus) {
                setLocationFocus(true)
            }
            button.clearFocus()
        }

        val layout = suggestedRoutesExplanationTextView
        // INVISIBLE rather than GONE, so the explanation keeps its space for labels other than
        // "Return".
        layout.visibility = if (locationName == "Return") View.VISIBLE else View.INVISIBLE
        with(journeyTopPanel) {
            clearIcon.setOnClickListener { presenter.clearJourney() }
            dateBtn.setOnClickListener { presenter.updateTargetTime() }
            // Both buttons start hidden; updateSearchState brings dateBtn back once origin and
            // destination are both filled.
            dateBtn.gone()
            passengersBtn.gone()
        }
        // Uses the first location update only
        val locationLiveData: LocationLiveData = presenter.currentLocationLiveData
        locationLiveData.observe(viewLifecycleOwner, object : Observer<Location?> {
            // The first emission removes the observer even when it is null, so a null first value
            // never sets an origin.
            override fun onChanged(value: Location?) {
                value?.let { presenter.setOriginLocationFromDevice(it) }
                locationLiveData.removeObserver(this)
            }
        })
        // Example: the label "Return" appears in the button text as "return".
        secondaryButton.text = getString(R.string.get_prices, locationName.lowercase())
        secondaryButton.setOnClickListener {
            presenter.subscribeSuggestedRoutes()
            suggestedRoutesLayout.gone()
        }
        // A route summary left from an earlier selection brings the routes panel back;
        // clearSuggestedRoutes empties summaryValue to prevent this.
        if (summaryValue.text.isNotEmpty()) {
            suggestedRoutesLayout.visible()
        }
    }

    override fun showSuggestedRoute(route: SuggestedRoutesModel.SuggestedRoute) = with(viewBinding) {
        suggestedRoutesLayout.visible()
        summaryValue.text = getString(R.string.summary_value, route.busNumber)
        // Parsed with Html.fromHtml in legacy mode, so markup in the summary_title resource is
        // rendered rather than shown as text.
        summaryTitle.text = Html.fromHtml(getString(R.string.summary_title, route.origin,
            route.destination, route.leavingTime, route.arrivingTime), Html.FROM_HTML_MODE_LEGACY)
    }

    private fun onTicketFinderSearch() {
        presenter.logTicketFinderOpened()
        navigator.navigateToTicketFinderJourneyPlanner(true)
    }

    private fun hideTicketFinderOverlay() {
        presenter.hideTicketFinderOverlay()
        viewBinding.ticketFinderOverlay.gone()
    }

    /**
     * Any exception from startActivity, such as no app handling the URL, ends in a toast instead
     * of a crash.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (exception: Exception) {
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }

    private fun setUpFaresLink() {
        val link = getString(R.string.bus_link)
        val faresText = getString(R.string.fares_text) + " " + link + " " + getString(R.string.fares_text_2)
        // The span covers the first occurrence of the link text. Example: fares_text "A", link
        // "B", fares_text_2 "C" gives "A B C", so linkStart 2 and linkEnd 3.
        val linkStart = faresText.indexOf(link)
        val linkEnd = faresText.indexOf(link) + link.length

        val spannableString = SpannableString(faresText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                requireActivity().startActivity(Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://tfl.gov.uk/fares-and-payments/")))
            }

            // Removes the default underline; the colour comes from the separate
            // ForegroundColorSpan below.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(clickableSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textColor = getColorIntByAttribute(requireActivity(), R.attr.colorSecondary)
        spannableString.setSpan(ForegroundColorSpan(textColor), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.emptyText.text = spannableString
        // LinkMovementMethod is needed for the ClickableSpan to receive taps on the TextView.
        viewBinding.emptyText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun resetTicketList() {
        clearSuggestedRoutes()
        (viewBinding.ticketsToBuy.adapter as BuyTicketsAdapter).reset()
    }

    /**
     * Waits for the next global layout so the row views exist. The listener removes itself after
     * that one pass whether or not the ticket was found, so a miss is not retried.
     */
    private fun scrollToCurrentTicketGroup(ticketUuid: String) = with(viewBinding) {
        ticketsToBuy.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val adapter = ticketsToBuy.adapter as BuyTicketsAdapter
                val index = adapter.getIndexOfTicketUuid(ticketUuid)
                val vh = ticketsToBuy.findViewHolderForAdapterPosition(index)
                // findViewHolderForAdapterPosition returns null for a row that is not laid out,
                // and the type check then skips the scroll.
                if (index != BuyTicketsAdapter.POSITION_NO_VIEW_FOUND && vh is BuyTicketsAdapter.ViewHolder) {
                    val scrollToYAxis = vh.cardView.top
                    scrollContainer.smoothScrollTo(0, scrollToYAxis)
                }
                ticketsToBuy.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun showFirstWalkthrough() = with(viewBinding) {
        val scrollBounds = Rect()
        scrollContainer.getLocalVisibleRect(scrollBounds)

        val coords = Rect()
        durationCategorySelector.getGlobalVisibleRect(coords)
        val anchorWidth = coords.right - coords.left
        // The anchor is the selector's horizontal centre as a fraction of the visible width.
        // Example: left 100, right 300 and scrollBounds.right 800 give (100 + 100) / 800 = 0.25.
        val anchorPosition = (coords.left + anchorWidth / 2F) / scrollBounds.right

        // When the selector is not fully visible, the container scrolls by its screen y minus the
        // visible bottom plus 50. Example: 1500 − 1200 + 50 = 350. The rectangle is then measured
        // again.
        if (!durationCategorySelector.isCompletelyVisibleOnScreen(scrollContainer)) {
            val scrollXCoord = scrollBounds.bottom
            val location = IntArray(2)
            durationCategorySelector.getLocationOnScreen(location)
            val yCoord = location[1]
            scrollContainer.scrollBy(0, yCoord - scrollXCoord + 50)
            durationCategorySelector.getGlobalVisibleRect(coords)
        }
        // The highlight extends 20 px above and below the anchor. The bounds come from coords
        // measured after any scroll above.
        val highlightedTop = coords.top - 20
        val highlightedBottom = coords.bottom + 20
        val title = getString(R.string.ticket_finder_first_walkthrough_title)
        val description = getString(R.string.ticket_finder_first_walkthrough_description)
        val cta = getString(R.string.ticket_finder_first_walkthrough_cta)
        navigator.navigateToWalkthrough(highlightedTop, highlightedBottom, title, description, cta, anchorPosition,
            "ticketFinderFirstWalkthroughRequest")

        // -1 moves on to the next step, 0 ends the walkthrough
        observeNavigationResult<Int>(R.id.buyTicketContainer,
            "ticketFinderFirstWalkthroughRequest") { (_, buttonType) ->
            when (buttonType) {
                -1 -> showSecondWalkthrough()
                0 -> presenter.hideFiltersWalkthrough()
            }
        }
    }

    /**
     * Same arithmetic as the first step, anchored on the passenger class button. Here -1 ends the
     * tutorial through dismissWalkthroughTutorial instead of opening another step.
     */
    private fun showSecondWalkthrough() = with(viewBinding) {
        val scrollBounds = Rect()
        scrollContainer.getLocalVisibleRect(scrollBounds)

        val coords = Rect()
        passengerClassButton.getGlobalVisibleRect(coords)
        val anchorWidth = coords.right - coords.left
        val anchorPosition = (coords.left + anchorWidth / 2F) / scrollBounds.right

        if (!passengerClassButton.isCompletelyVisibleOnScreen(scrollContainer)) {
            val scrollXCoord = scrollBounds.bottom
            val location = IntArray(2)
            passengerClassButton.getLocationOnScreen(location)
            val yCoord = location[1]
            scrollContainer.scrollBy(0, yCoord - scrollXCoord + 50)
        }
        val highlightedTop = coords.top - 20
        val highlightedBottom = coords.bottom + 20
        val title = getString(R.string.ticket_finder_second_walkthrough_title)
        val description = getString(R.string.ticket_finder_second_walkthrough_description)
        val cta = getString(R.string.ticket_finder_second_walkthrough_cta)

        navigator.navigateToWalkthrough(highlightedTop, highlightedBottom, title, description, cta, anchorPosition,
            "ticketFinderSecondWalkthroughRequest")

        observeNavigationResult<Int>(R.id.buyTicketContainer,
            "ticketFinderSecondWalkthroughRequest") { (_, buttonType) ->
            when (buttonType) {
                -1 -> presenter.dismissWalkthroughTutorial()
                0 -> presenter.hideFiltersWalkthrough()
            }
        }
    }

    private fun setUpClickListeners() {
        with(viewBinding) {
            ticketFinderOverlay.setOnClickListener { onTicketFinderSearch() }
            ticketIcon.setOnClickListener { hideTicketFinderOverlay() }
            selectedArea.setOnClickListener { showAreaSelection() }
            amountText.setOnClickListener { openTicketsWebsite() }
            durationCategorySelector.setOnClickListener { showDurationCategorySelection() }

            // Every scroll change posts the same two reports as showTickets, so the presenter's
            // visible-ticket map and multibuy-advert state follow scrolling.
            scrollContainer.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                ticketsToBuy.post {
                    val adapter = (ticketsToBuy.adapter as BuyTicketsAdapter)
                    presenter.updateVisibleTickets(adapter.getTicketVisibilityMap(ticketsToBuy, scrollContainer))
                    presenter.setMultibuyAdvertShown((ticketsToBuy.adapter as BuyTicketsAdapter)
                        .isMultibuyBannerVisible(ticketsToBuy, scrollContainer))
                }
            })

            passengerClassButton.setOnClickListener { showPassengerSelection() }
        }
    }

    /**
     * Emptying summaryValue matters because setUpTicketFinder re-shows the routes panel whenever
     * that text is not empty.
     */
    private fun clearSuggestedRoutes() = with(viewBinding) {
        summaryValue.text = ""
        summaryTitle.text = ""
        suggestedRoutesLayout.gone()
    }

    private fun setLocationFocus(isOrigin: Boolean) {
        navigator.navigateToTicketFinderJourneyPlanner(isOrigin)
    }

    /**
     * The match is exact and case-sensitive ("Single" or "Return"), and the presenter's feature
     * flag must also be on.
     */
    private fun isTicketFinderAvailable(locationName: String) =
        (locationName == "Single" || locationName == "Return") && presenter.isTicketFinderEnabled

    /**
     * Only the progress bar and status containers are hidden; the selector, ticket finder and
     * passenger button are left for the caller to set.
     */
    private fun hideStatusViews() = with(viewBinding) {
        progressBar.gone()
        londonCityChosenContainer.gone()
        noInternetConnectionContainer.gone()
        notMobileTicketsInAreaContainer.gone()
        noUserCurrentLocationSetContainer.gone()
    }

    private fun onMultibuyClicked(ticket: Ticket) {
        presenter.onViewTicketInfo(ticket)
    }

    private fun onMultibuyBannerClicked(ticket: Ticket?) {
        presenter.trackTicketEvent(ticket)
    }

    private fun onMultibuyBannerClosed() {
        presenter.dismissMultibuyBanner()
    }

    private fun passengerCountText(passengerCount: Int): String {
        // The count is passed both as the plural quantity and as the format argument.
        return resources.getQuantityString(R.plurals.passenger_count_text, passengerCount, passengerCount)
    }

    /**
     * The class comes from the first entry only. Null filters give quantity 0 and the generic
     * count plural. Example: one Child entry with total 2 gives child_text for 2. Any class not
     * listed also falls back to passenger_count_text.
     */
    private fun passengerClassText(filters: PassengerClassFilters?): String {
        val totalPassengers = filters?.totalQuantity ?: 0
        val ticketPersonClass = filters?.ticketsPerPassengerClass
            ?.firstOrNull()?.passengerClass
        return resources.getQuantityString(
            when (ticketPersonClass) {
                PassengerClass.Code.Adult -> R.plurals.adult_text
                PassengerClass.Code.Child -> R.plurals.child_text
                PassengerClass.Code.Concession -> R.plurals.concession_text
                PassengerClass.Code.Senior -> R.plurals.concession_senior
                PassengerClass.Code.Student -> R.plurals.concession_student
                PassengerClass.Code.YoungPerson -> R.plurals.concession_young_person
                PassengerClass.Code.Group -> R.plurals.group_text
                else -> R.plurals.passenger_count_text
            },
            totalPassengers, totalPassengers)
    }

    /**
     * Example: origin "A" with an empty destination disables the search button and hides dateBtn.
     * Filling the destination enables the button and shows dateBtn.
     */
    private fun updateSearchState() = with(viewBinding) {
        val isOriginEmpty = journeyTopPanel.origin.text.isNullOrEmpty()
        val isDestinationEmpty = journeyTopPanel.destination.text.isNullOrEmpty()
        val shouldSearch = !isOriginEmpty && !isDestinationEmpty
        secondaryButton.isEnabled = shouldSearch
        with(journeyTopPanel) {
            if (shouldSearch) {
                dateBtn.visibility = View.VISIBLE
            } else {
                dateBtn.visibility = View.GONE
            }
        }
    }

    private fun showDividerViews() = with(viewBinding) {
        divider.visibility = View.VISIBLE
        selectedArea.visibility = View.VISIBLE
        findMobileTicketsTextView.visibility = View.VISIBLE
        durationCategoryAndZoneMapContainer.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Both values are stored under the keys that the ticketDeeplink and addToBasketDeeplink
         * getters read. Null values are allowed, and the getters then return null.
         */
        fun newInstance(
            ticketDeepLinkParams: TicketDeepLinkParams?,
            addToBasketDeepLinkParams: AddToBasketDeepLinkParams?
        ): BuyTicketFragment {
            return BuyTicketFragment().apply {
                arguments = bundleOf(
                    "ticketDeepLinkParam" to ticketDeepLinkParams,
                    "addToBasketDeepLinkParam" to addToBasketDeepLinkParams)
            }
        }
    }
}
