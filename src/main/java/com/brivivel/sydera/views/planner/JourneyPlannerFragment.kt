/*
 * Drives a journey-planning screen. It draws whatever JourneyPlannerPresenter pushes through the
 * JourneyPlannerView methods, and it sends taps, focus changes, typed queries, GPS fixes and
 * picker results back to that presenter. When the origin or destination field gains focus, the
 * screen enters a location-search mode. In that mode one shared text watcher sends typed text to
 * presenter.setLocationQuery. A suggestion, favourite or current location chosen while a field is
 * focused is applied to that journey point, and focus then moves to the other field if that field
 * is still empty. Recent tickets appear in a horizontal snapping list whose callbacks buy again
 * through the presenter or open ticket details through the navigator; recent journeys use a
 * separate adapter in a vertical list. All view work goes through viewBinding, so it only works
 * between onViewCreated and onDestroyView.
 */
package com.brivivel.sydera.views.planner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.RecentTicketModel
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentJourneyPlannerBinding
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.clearLocationText
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.rotateFrom0ToMinus180
import com.brivivel.sydera.utils.rotateFromMinus180To0
import com.brivivel.sydera.utils.setCurrentLocationText
import com.brivivel.sydera.utils.setLocationText
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.visibleOrGone
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.alert.LocationPermissionRequestDialog
import com.brivivel.sydera.views.base.OnClickItemListener
import com.brivivel.sydera.views.buy.infoscreens.TicketNoLongerExistsFragment
import com.brivivel.sydera.views.buy.infoscreens.TooManyTicketsFragment
import com.brivivel.sydera.views.buy.ticketsviews.AddToBasketListener
import com.brivivel.sydera.views.common.BlueErrorAlertFragment
import com.brivivel.sydera.views.common.OperationSuccessFragment
import com.brivivel.sydera.views.common.addDividers
import com.brivivel.sydera.views.common.ToolbarState
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle
import com.brivivel.sydera.views.drawer.DrawerFragment
import com.brivivel.sydera.views.field.SimpleTextWatcher
import com.brivivel.sydera.views.home.HomeLocationPickerActivity
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.home.WorkLocationPickerActivity
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerBottomSheetFragment
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionBottomSheetFragment
import com.brivivel.sydera.views.picker.search.LocationPickerActivity
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.picker.search.adapter.LocationRecyclerViewAdapter
import com.brivivel.sydera.views.picker.search.view.FavouritePlaceMiniItemView
import com.brivivel.sydera.views.planner.recentjourneys.RecentJourneyPickerActivity
import com.brivivel.sydera.views.planner.recentjourneys.adapter.RecentJourneysAdapter
import com.brivivel.sydera.views.planner.recentjourneys.model.RecentJourney

import java.io.Serializable
import java.util.Date

import javax.inject.Inject

import org.parceler.Parcels

/**
 * Acts as the presenter's view and also receives recent-journey row callbacks and back presses
 * from the hosting tab activity. The presenter itself comes from presenterFactory.
 */
@Suppress("LargeClass", "TooManyFunctions")
class JourneyPlannerFragment :
    BasePresenterFragment<JourneyPlannerPresenter, JourneyPlannerView, EmptyViewState>(R.layout.fragment_journey_planner),
    JourneyPlannerView,
    RecentJourneysAdapter.RecentJourneysListener,
    TabActivity.OnBackPressedListener {

    /**
     * Observed in onViewCreated with the view lifecycle owner. Each non-null fix is kept in
     * lastLocation and pushed to the presenter as the GPS origin.
     */
    @Inject
    lateinit var locationLiveData: LocationLiveData

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    /**
     * Latest GPS fix. onPlanJourneyClicked sends its coordinates, or 0.0 for both latitude and
     * longitude while no fix has arrived.
     */
    private var lastLocation: Location? = null
    /**
     * Set in onAttach only when the host context implements AddToBasketListener. It is set back to
     * null in onDetach so the detached fragment keeps no reference to the context.
     */
    private var addToBasketListener: AddToBasketListener? = null
    /**
     * Binds the fragment's root view through FragmentJourneyPlannerBinding.bind. The viewBinding
     * property below reads every view through this delegate.
     */
    private val viewBindingDelegate = FragmentViewBindingDelegate(this, FragmentJourneyPlannerBinding::bind)
    /**
     * Navigation arguments. They are handed unchanged to the presenter factory.
     */
    private val safeArgs: JourneyPlannerFragmentArgs by navArgs()
    /**
     * The TabNavigator is created on first use rather than at construction. The navigator getter
     * reads it from here.
     */
    private val navigatorDelegate = lazy { TabNavigator(this) }

    private val viewBinding: FragmentJourneyPlannerBinding by viewBindingDelegate
    /**
     * Created with this fragment as its row listener. Its inner adapter is attached to
     * resultsList, and setRecentJourneys submits rows to it.
     */
    private val recentJourneysAdapter: RecentJourneysAdapter = RecentJourneysAdapter(this, null)

    /**
     * Sets up the horizontal recent-tickets list. Its two callbacks route buy-again taps to the
     * presenter and info taps to the navigator.
     */
    private fun setUpRecentTicketsList() = with(viewBinding.alternativeList) {
        layoutManager = ScalableLinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
            ratio = 0.9f
        }
        // showRecentTickets casts alternativeList.adapter back to RecentTicketsAdapter, so this
        // assignment has to happen before tickets are shown.
        adapter = RecentTicketsAdapter(::buyTicketAgain, ::showTicketInformation)

        addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.HORIZONTAL
            ).apply {
                // getDrawable may return null. In that case the decoration keeps its default
                // divider.
                context.getDrawable(R.drawable.best_fare_divider_horizontal)?.let {
                    setDrawable(it)
                }
            }
        )

        // Snaps the list so that it settles on a single ticket after each fling.
        PagerSnapHelper().attachToRecyclerView(this)
    }

    /**
     * Assigned by setUpSuggestionClickListener, which setUpSuggestionsRecyclerView calls before
     * passing the listener to the adapter. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var suggestionsClickListener: OnClickItemListener<SearchRowDescriptor>
    private var locationSuggestionsAdapter = LocationRecyclerViewAdapter()
    /**
     * A single watcher is shared by both location fields. onLocationFocusChanged adds it to a
     * field when that field gains focus and removes it when focus leaves, so only the focused
     * field's edits reach the presenter.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is ignored, so no query is sent.
            s?.let {
                handleLocationQueryChanged(it)
            }
        }
    }

    private val navigator: TabNavigator<JourneyPlannerFragment>
        get() = navigatorDelegate.value

    /**
     * The launchers are registered as property initializers, that is, while the fragment is being
     * constructed. The Activity Result API requires registration before the fragment is created.
     * Home and work pickers share one builder that differs only in extra key, favourite mode and
     * analytics event.
     */
    private val homeLocationLauncher =
        registerLocationPickerLauncher(HOME_LOCATION, FAVOURITE_HOME, SET_HOME_LOCATION_CLICK_EVENT)
    private val workLocationLauncher =
        registerLocationPickerLauncher(WORK_LOCATION, FAVOURITE_WORK, SET_WORK_LOCATION_CLICK_EVENT)
    /**
     * The favourite-place picker's result is never inspected. On any return, including a cancel,
     * focus goes back to an empty location field and the edit event is logged.
     */
    private val favouritePlaceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            returnToSearchAndSetFocusOnEmptyField()
            brivivelTagManager.logSelectContent(EDIT_FAVOURITE_LOCATION_CLICK_EVENT)
        }

    override fun onJourneyClick(recentJourney: RecentJourney) {
        presenter.onRecentJourneyClick(recentJourney)
    }

    override fun setRecentJourneysPanelDisplayed(isVisible: Boolean) {
        viewBinding.recentJourneysPanel.visibleOrGone(isVisible)
    }

    override fun showPlanJourneyUnavailable() {
        navigator.navigateToGoTflConfirmation()
    }

    override fun showToast(toast: Int) {
        throw NullPointerException()
    }

    /**
     * Runs from onViewCreated and again on every onStart, so the basket badge is refreshed
     * whenever the screen returns. For example, a count of 3 shows label "3" and the icon, while a
     * count of 0 makes both INVISIBLE, which keeps their layout space.
     */
    private fun setUpToolbar() = with(viewBinding.menuToolbar) {
        val basketCount = SCApplication.getInstance().currentBasketCount
        if (basketCount > 0) {
            viewBinding.menuToolbar.backLabel.text = basketCount.toString()
            viewBinding.menuToolbar.backLabel.visibility = View.VISIBLE
            viewBinding.menuToolbar.backIcon.visibility = View.VISIBLE
        } else {
            viewBinding.menuToolbar.backLabel.visibility = View.INVISIBLE
            viewBinding.menuToolbar.backIcon.visibility = View.INVISIBLE
        }
        // In this toolbar the back icon serves as the basket button.
        viewBinding.menuToolbar.backIcon.setOnClickListener { onBasketButtonClicked() }
        toolbarTitle.setText(R.string.special_activity_title)
        refreshButton.gone()
    }

    private fun onBasketButtonClicked() {
        navigator.navigateToBasket()
    }

    /**
     * Injects dependencies, picks up the basket listener from the host, and logs the screen-opened
     * event each time the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        createFragmentComponents().inject(this)
        if (context is AddToBasketListener) {
            addToBasketListener = context
        }
        brivivelTagManager.logEvent("paj_screen_opened")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentComponents().inject(this)
    }

    /**
     * Focus is cleared before super so the binding is still valid. Losing focus fires
     * onOriginFocusChanged or onDestinationFocusChanged, which remove the text watcher and ask the
     * presenter to restore the field text.
     */
    override fun onDestroyView() {
        clearLocationFocus()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ticket list's adapter is installed before any presenter callback can call
        // showRecentTickets.
        setUpRecentTicketsList()
        setUpToolbar()

        with(viewBinding) {
            topPanel.origin.setOnClickListener { onOriginFieldClicked() }
            topPanel.destination.setOnClickListener { onDestinationFieldClicked() }
            topPanel.swapBtn.setOnClickListener { onSwapButtonClicked() }
            topPanel.dateBtn.setOnClickListener { onDateButtonClicked() }
            topPanel.passengersBtn.setOnClickListener { onPassengersButtonClicked() }
            planJourneyBtn.setOnClickListener { onPlanJourneyClicked() }
            scTitleGroup.setOnClickListener { onTitleGroupClicked() }
            // Tapping the header panel asks the presenter to start location editing.
            tflPlannerLayout.root.setOnClickListener { onRecentJourneysPanelClicked() }
            topPanel.origin.setOnFocusChangeListener { _, focused ->
                onOriginFocusChanged(focused)
            }
            topPanel.destination.setOnFocusChangeListener { _, focused ->
                onDestinationFocusChanged(focused)
            }
            // Any scroll of the page hides the soft keyboard.
            scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                onTopPanelScrolled()
            })
            resultsList.layoutManager = LinearLayoutManager(resultsList.context)
            resultsList.addDividers()
            resultsList.adapter = recentJourneysAdapter.adapter
            seeAllRecentJourneysButton.setOnClickListener { openRecentJourneyPicker() }
            // Posting defers the measurement until after layout. Before layout, divider.height
            // would still be 0.
            planJourneyBtn.post {
                adjustListHeight()
            }

            // Null emissions are skipped, so lastLocation keeps the previous fix. Observing with
            // viewLifecycleOwner removes the observer when the view is destroyed.
            locationLiveData.observe(viewLifecycleOwner) { location ->
                if (location != null) {
                    lastLocation = location
                    presenter.updateOriginFromGps(location)
                }
            }
        }
        // Called after the click wiring above. It sets up the suggestion list shown in search mode
        // and the listener for the external-link confirmation result.
        setUpSuggestionsRecyclerView()
        registerConfirmGoExternalListener()
    }

    /**
     * When back is visible, the start icon shows an arrow and calls handleBackPressed, whose
     * Boolean result is discarded here. Otherwise it shows the menu icon and opens the drawer.
     */
    override fun setToolbarState(toolbarState: ToolbarState) = with(viewBinding.menuToolbar) {
        toolbarTitle.isVisible = toolbarState.isTitleVisible
        val icon = if (toolbarState.isBackVisible) R.drawable.ic_arrow_back_text else R.drawable.ic_menu_24dp
        val onClick = if (toolbarState.isBackVisible) ::handleBackPressed else ::openDrawer
        startIcon.setImageResource(icon)
        startIcon.setOnClickListener { onClick.invoke() }
    }

    /**
     * Waits for a result under REQUEST_CONFIRM_GO_EXTERNAL. When RESULT_GO_EXTERNAL is true, it
     * opens the URL held in a string resource with an ACTION_VIEW intent. A bundle without the
     * flag counts as false.
     */
    private fun registerConfirmGoExternalListener() {
        setFragmentResultListener(REQUEST_CONFIRM_GO_EXTERNAL) { requestKey, bundle ->
            if (requestKey == REQUEST_CONFIRM_GO_EXTERNAL) {
                val goExternal = bundle.getBoolean(RESULT_GO_EXTERNAL, false)
                if (goExternal) {
                    requireActivity().startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.all_ministry_of_defence_url)))
                    )
                }
            }
        }
    }

    /**
     * The click listener must be built before it is handed to the adapter, because the lateinit
     * field is read here.
     */
    private fun setUpSuggestionsRecyclerView(): RecyclerView {
        val binding = viewBinding
        setUpSuggestionClickListener()
        locationSuggestionsAdapter.setClickListener(suggestionsClickListener)
        with(binding.secondaryList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = locationSuggestionsAdapter
            return this
        }
    }

    /**
     * Focus is read when a row is clicked, not when the listener is built. If origin is focused,
     * the row fills the origin and destination becomes the next field to focus; otherwise the row
     * fills the destination and origin is next.
     */
    private fun setUpSuggestionClickListener() {
        val binding = viewBinding
        suggestionsClickListener =
            OnClickItemListener { selectedLocation ->
                if (binding.topPanel.origin.isFocused) {
                    setLocationForFocusDirection(selectedLocation, binding.topPanel.destination, JourneyPoint.ORIGIN)
                } else {
                    setLocationForFocusDirection(
                        selectedLocation,
                        binding.topPanel.origin,
                        JourneyPoint.DESTINATION
                    )
                }
            }
    }

    /**
     * A row is treated as "current location" only when its display name equals the
     * current_location string; that row is handed to presenter.loadCurrentLocation. Any other row
     * sets journeyPoint. Then, if editText (the opposite field) already has text, both fields lose
     * focus and the search ends. If it is empty, it takes focus. Example: origin focused and
     * destination empty means origin is set and the cursor jumps to destination.
     */
    private fun setLocationForFocusDirection(
        selectedLocation: SearchRowDescriptor,
        editText: SCEditTextFullStyle,
        journeyPoint: JourneyPoint
    ) {
        if (selectedLocation.name == getString(R.string.current_location)) {
            presenter.loadCurrentLocation()
        } else {
            presenter.setLocationAccordingJourneyPoint(selectedLocation.scLocation, journeyPoint)
            if (editText.text.toString().isNotEmpty()) {
                clearLocationFocus()
            } else {
                // The field is made focusable before requestFocus, because requestFocus on a
                // non-focusable view does nothing.
                editText.isFocusable = true
                editText.requestFocus()
            }
        }
    }

    /**
     * Same hand-off as setLocationForFocusDirection, used for favourites and the resolved current
     * location, with no check on the row name.
     */
    private fun setSearchedLocationForFocusDirection(
        location: SCLocation,
        editText: SCEditTextFullStyle,
        journeyPoint: JourneyPoint
    ) {
        presenter.setLocationAccordingJourneyPoint(location, journeyPoint)
        if (editText.text.toString().isNotEmpty()) {
            clearLocationFocus()
        } else {
            editText.requestFocus()
            editText.isFocusable = true
        }
    }

    /**
     * Clearing focus triggers the focus listener of whichever field held focus, which removes the
     * text watcher and restores that field through the presenter.
     */
    private fun clearLocationFocus() {
        with(viewBinding.topPanel) {
            origin.clearFocus()
            destination.clearFocus()
        }
    }

    /**
     * Each read builds a new factory from the application instance and the navigation arguments.
     */
    override val presenterFactory: PresenterFactory<JourneyPlannerPresenter> get() {
        return JourneyPlannerPresenterFactory(SCApplication.getInstance(), safeArgs)
    }

    override fun onPresenterReady(presenter: JourneyPlannerPresenter) {}
    /**
     * Logs the suggested-routes event, then opens results with no deep-link parameters.
     */
    override fun openItineraries(
        origin: SCLocation,
        destination: SCLocation,
        passengerClassFilters: PassengerClassFilters,
        departureDate: Date,
        timeType: TargetTimeType,
        cacheId: Serializable
    ) {
        brivivelTagManager.logEvent("paj_suggested_routes")
        navigator.navigateToJourneyResults(
            origin,
            destination,
            passengerClassFilters,
            departureDate,
            timeType,
            cacheId,
            null
        )
    }

    /**
     * Deep-link variant. It logs no event and forwards the deep-link parameters to the results
     * screen.
     */
    override fun openDeepLinkItineraries(
        origin: SCLocation,
        destination: SCLocation,
        passengerClassFilters: PassengerClassFilters,
        departureDate: Date,
        timeType: TargetTimeType,
        cacheId: Serializable,
        tfydDeepLinkParams: TicketForYourJourneyDeepLinkParams?
    ) {
        navigator.navigateToJourneyResults(
            origin,
            destination,
            passengerClassFilters,
            departureDate,
            timeType,
            cacheId,
            tfydDeepLinkParams
        )
    }

    override fun setScPlannerDetailsDisplayed(isVisible: Boolean) =
        with(viewBinding) {
            topPanel.dateBtn.visibleOrGone(isVisible)
            topPanel.passengersBtn.visibleOrGone(isVisible)
            planJourneyBtn.visibleOrGone(isVisible)
        }

    override fun setCityDividerVisible(isVisible: Boolean) {
        viewBinding.scPlannerDivider.visibleOrGone(isVisible)
    }

    /**
     * Shows the ticket group before submitting, so the list is visible even when an empty list is
     * submitted.
     */
    override fun showRecentTickets(tickets: List<RecentTicketModel>) {
        viewBinding.recentTicketsGroup.visible()
        val adapter = viewBinding.alternativeList.adapter as RecentTicketsAdapter
        adapter.submitList(tickets)
    }

    override fun showLocationsEdition() {
        returnToSearchAndSetFocusOnEmptyField()
    }

    override fun setJourneyDetailsVisible(isVisible: Boolean) {
        viewBinding.scJourneyGroup.visibleOrGone(isVisible)
    }

    /**
     * The accessibility description is the swap string followed by the departure header when
     * expanded, or the arrival header when collapsed.
     */
    override fun setCityToggleExpanded(expanded: Boolean) {
        val label = getLeavingArrivingLabel(expanded)
        viewBinding.scTitleGroup.contentDescription = getString(R.string.paj_swap_recent_journey) + label
    }

    override fun setScChevronRotation(degree: Float) {
        viewBinding.chevron.rotation = degree
    }

    override fun setSuggestionList(suggestions: List<SearchRowDescriptor>) {
        locationSuggestionsAdapter.setBackingList(suggestions)
    }

    /**
     * Shown on the activity's fragment manager rather than the child manager, under a fixed tag.
     */
    override fun openLeavingArrivingTimePicker(time: Long, targetTimeType: TargetTimeType) {
        brivivelTagManager.logEvent("paj_date_picker_opened")
        DateTimePickerBottomSheetFragment.newInstance(time, targetTimeType)
            .show(requireActivity().supportFragmentManager, "DateTimePickerBottomSheetFragment")
    }

    override fun onJourneyRemove(position: Int) {
        presenter.removeRecentJourney(position)
    }

    override fun setTotalPassengers(totalPassengers: PassengerClassFilters) {
        viewBinding.topPanel.passengersBtn.text = totalPassengers.getDescription(requireContext())
    }

    /**
     * Applies a resolved current location to whichever field is focused, with the same branch that
     * favourites use.
     */
    override fun setClickListenerForCurrentLocation(scLocation: SCLocation) {
        with(viewBinding) {
            if (topPanel.origin.isFocused) {
                setSearchedLocationForFocusDirection(scLocation, topPanel.destination, JourneyPoint.ORIGIN)
            } else {
                setSearchedLocationForFocusDirection(scLocation, topPanel.origin, JourneyPoint.DESTINATION)
            }
        }
    }

    override fun setOriginLocation(location: String) {
        with(viewBinding.topPanel) {
            origin.setLocationText(location)
        }
    }

    override fun setLeavingArrivingTime(time: String) {
        viewBinding.topPanel.dateBtn.text = time
    }

    override fun setLeavingArrivingTimeToNow() {
        viewBinding.topPanel.dateBtn.text = getString(R.string.all_right_now)
    }

    /**
     * Disabled controls are dimmed to alpha 0.5 as well as being disabled. Enabled ones return to
     * full opacity.
     */
    override fun setLeavingArrivingPanelAndPassengerSelectorEnabled(isEnabled: Boolean) {
        val alpha = if (isEnabled) 1.0f else 0.5f

        with(viewBinding.topPanel) {
            dateBtn.isEnabled = isEnabled
            dateBtn.alpha = alpha
            passengersBtn.isEnabled = isEnabled
            passengersBtn.alpha = alpha
        }
    }

    override fun setCityToggleVisible(visible: Boolean) =
        with(viewBinding.scTitleGroup) {
            visibleOrGone(visible)
        }

    /**
     * The filled-locations event is logged every time destination text is set, including when it
     * is set again.
     */
    override fun setDestinationLocation(location: String) {
        viewBinding.topPanel.destination.setLocationText(location)
        brivivelTagManager.logEvent("paj_origin_and_destination_filled")
    }

    override fun setDestinationLocationAsCurrent(location: String) {
        viewBinding.topPanel.destination.setCurrentLocationText(location)
    }

    override fun setOriginLocationAsCurrent(location: String) {
        viewBinding.topPanel.origin.setCurrentLocationText(location)
    }

    override fun setPlanJourneyBtnEnabled(enabled: Boolean) {
        viewBinding.planJourneyBtn.isEnabled = enabled
    }

    override fun setRecentJourneys(recentJourneys: List<RecentJourney>) {
        recentJourneysAdapter.submitList(recentJourneys)
    }

    /**
     * Binds the home and work shortcuts. The message text opens the general favourite-place
     * picker.
     */
    override fun setUpFavouriteLocations(home: FavouriteLocation?, work: FavouriteLocation?) {
        with(viewBinding) {
            setHomeLocation(home)
            setWorkLocation(work)

            messageText.setOnClickListener {
                openFavouritePlacePicker()
            }
        }
    }

    /**
     * Swap button and search group are always in opposite states. Entering search loads recently
     * searched locations; leaving it hides the keyboard.
     */
    override fun setLocationEditionDisplayed(isVisible: Boolean) {
        with(viewBinding) {
            topPanel.swapBtn.visibility = if (isVisible) android.view.View.GONE else android.view.View.VISIBLE
            searchGroup.visibility = if (!isVisible) android.view.View.GONE else android.view.View.VISIBLE
            if (isVisible) {
                presenter.setSearchedRecentLocations()
            } else {
                hideKeyboard(view)
            }
        }
    }

    /**
     * Back handling runs in three steps. In search mode, back clears focus, which ends the search,
     * and consumes the event. Otherwise, when both fields have text, the presenter clears them and
     * the event is consumed. In every other case it returns false so the host handles back.
     * Example: with origin filled, destination empty and search closed, it returns false.
     */
    override fun handleBackPressed(): Boolean {
        if (viewBinding.searchGroup.visibility == android.view.View.VISIBLE) {
            clearLocationFocus()
            return true
        }
        return if (!viewBinding.topPanel.origin.text.isNullOrEmpty() &&
            !viewBinding.topPanel.destination.text.isNullOrEmpty()
        ) {
            presenter.clearLocations()
            true
        } else
            false
    }

    /**
     * Resets the header to the "recent" label and shows or hides the error and empty views
     * together.
     */
    override fun showLocationSearchError(isVisible: Boolean) {
        with(viewBinding) {
            headerText.text = getString(R.string.paj_recent)
            errorMessage.visibleOrGone(isVisible)
            noResultsView.visibleOrGone(isVisible)
        }
    }

    override fun setCityHeaderVisible(isVisible: Boolean) {
        viewBinding.tflPlannerLayout.root.visibleOrGone(isVisible)
    }

    /**
     * Turns the chevron to -180 degrees and shows the journey group. collapseCityPanel reverses
     * both.
     */
    override fun expandCityPanel() {
        with(viewBinding) {
            chevron.rotateFrom0ToMinus180()
            scJourneyGroup.visible()
        }
    }

    override fun collapseCityPanel() {
        with(viewBinding) {
            chevron.rotateFromMinus180To0()
            scJourneyGroup.gone()
        }
    }

    override fun showAddToBasketError() {
        TicketNoLongerExistsFragment.newInstance()
            .show(childFragmentManager, TicketNoLongerExistsFragment.TAG)
    }

    /**
     * The alert gets an empty title, so only the message is shown.
     */
    override fun showBasketErrorMessage(message: String) {
        BlueErrorAlertFragment.newInstance("", message)
            .show(childFragmentManager, BlueErrorAlertFragment.TAG)
    }

    override fun showProgress() {
        showLoading()
    }

    private fun showTicketInformation(ticket: Ticket) {
        navigator.navigateToTicketInformation(ticket, null, null)
    }

    override fun showNoConnection(isVisible: Boolean) {
        viewBinding.noNetworkAlert.setVisibility(isVisible)
    }

    // Shrinks the list so that it ends above the plan journey button and its margins
    private fun adjustListHeight() {
        val divider = viewBinding.divider
        val dividerLayoutParams = divider.layoutParams as LinearLayout.LayoutParams
        // Sums the button's layout height with its top and bottom margins; any margin counts as 0
        // when the params are not MarginLayoutParams. Example: height 48 with margins 16 and 8
        // removes 72 from the divider.
        val secondaryButtonHeight = viewBinding.planJourneyBtn.layoutParams.height +
            ((viewBinding.planJourneyBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
            ((viewBinding.planJourneyBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        // divider.height is the measured height, which is why this only runs from the post in
        // onViewCreated.
        dividerLayoutParams.height = divider.height - secondaryButtonHeight
        divider.layoutParams = dividerLayoutParams
    }

    /**
     * Banners are allowed only while location search is not showing.
     */
    override fun isBannerAllowed(): Boolean {
        return viewBinding.searchGroup.visibility != android.view.View.VISIBLE
    }

    /**
     * Does nothing when the hosting activity does not implement FragmentDrawerListener.
     */
    private fun openDrawer() {
        if (requireActivity() is DrawerFragment.FragmentDrawerListener) {
            (requireActivity() as DrawerFragment.FragmentDrawerListener).openDrawer()
        }
    }

    private fun openRecentJourneyPicker() {
        startActivity(
            Intent(requireContext(), RecentJourneyPickerActivity::class.java)
        )
    }

    /**
     * An empty or absent current selection is passed as null, so newInstance never receives an
     * empty collection.
     */
    private fun showPassengerSelection() {
        val correctCurrentTickets = presenter.passengerClassesSubject.getValue()?.let {
            if (it.isEmpty()) {
                null
            } else {
                it
            }
        }
        PassengerSelectionBottomSheetFragment.newInstance(correctCurrentTickets)
            .show(requireActivity().supportFragmentManager, PASSENGER_SELECTION_TAG)
    }

    override fun showTicketAddedToBasket() {
        navigator.navigateToBasket()
    }

    /**
     * Refreshes the toolbar so the basket count is up to date after returning from another screen.
     */
    override fun onStart() {
        super.onStart()
        setUpToolbar()
    }

    override fun setSeeAllDisplayed(visible: Boolean) {
        viewBinding.seeAllRecentJourneysButton.visibility =
            if (!visible) android.view.View.GONE else android.view.View.VISIBLE
    }

    override fun clearOriginLocation() {
        viewBinding.topPanel.origin.clearLocationText()
    }

    override fun hideRecentTickets() {
        viewBinding.recentTicketsGroup.gone()
    }

    override fun clearDestinationLocation() {
        viewBinding.topPanel.destination.clearLocationText()
    }

    /**
     * The title comes from the caller, while the body is always the leaving/arriving header
     * string.
     */
    override fun showDiscountError(title: String) {
        val msg = getString(R.string.paj_leaving_arriving_header)
        BlueErrorAlertFragment.newInstance(title, msg)
            .show(childFragmentManager, BlueErrorAlertFragment.TAG)
    }

    override fun hideProgress() {
        dismissLoading()
    }

    /**
     * Logs the no-results event and shows a fixed title and body from string resources.
     */
    override fun showNoItineraries() {
        brivivelTagManager.logEvent("paj_no_results_found")
        val body = getString(R.string.paj_were_having_issues)
        val title = getString(R.string.paj_something_went_wrong)
        BlueErrorAlertFragment.newInstance(title, body)
            .show(childFragmentManager, BlueErrorAlertFragment.TAG)
    }

    /**
     * The close listener is attached only when focusEmptyField is true, so only then does closing
     * the dialog return focus to an empty location field.
     */
    override fun showMessage(@StringRes messageId: Int, focusEmptyField: Boolean) {
        // Shown on the activity's fragment manager, not the child manager.
        val fragment = OperationSuccessFragment.newInstance(getString(messageId))
        if (focusEmptyField) {
            fragment.withCloseListener(::returnToSearchAndSetFocusOnEmptyField)
        }
        fragment.show(
            requireActivity().supportFragmentManager,
            "OperationSuccessFragment"
        )
    }

    /**
     * Drops the host reference captured in onAttach.
     */
    override fun onDetach() {
        addToBasketListener = null
        super.onDetach()
    }

    /**
     * Origin is checked first. If both fields are empty, only origin gets focus. If both have
     * text, nothing changes.
     */
    private fun returnToSearchAndSetFocusOnEmptyField() {
        with(viewBinding) {
            if (topPanel.origin.text.isNullOrEmpty()) {
                clearOriginLocation()
                topPanel.origin.requestFocus()
            } else if (topPanel.destination.text.isNullOrEmpty()) {
                clearDestinationLocation()
                topPanel.destination.requestFocus()
            }
        }
    }

    /**
     * The header switches to "no results". The extra error message appears only when tooShort is
     * true.
     */
    private fun showNoLocationResults(tooShort: Boolean) {
        with(viewBinding) {
            headerText.text = getString(R.string.paj_no_results)
            errorMessage.visibility = if (tooShort) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    /**
     * The first argument is true when the basket already holds at least one ticket.
     */
    override fun showBasketLimitError(message: String?) {
        TooManyTicketsFragment.newInstance(SCApplication.getInstance().currentBasketCount > 0, message)
            .show(childFragmentManager, "TooManyTicketsFragment")
    }

    /**
     * Shown on the child fragment manager when the current location cannot be obtained.
     */
    override fun showCurrentLocationUnavailable() {
        val fragment = LocationPermissionRequestDialog(requireContext())
        fragment.showDialog(childFragmentManager)
    }

    /**
     * When offline, no query reaches the presenter. The no-results state is shown with its error
     * message.
     */
    private fun handleLocationQueryChanged(s: Editable) {
        if (networkConnected) {
            presenter.setLocationQuery(s.toString())
        } else {
            showNoLocationResults(true)
        }
    }

    private fun onOriginFieldClicked() {
        brivivelTagManager.logEvent("paj_going_from_opened")
    }

    private fun onDestinationFieldClicked() {
        brivivelTagManager.logEvent("paj_going_to_opened")
    }

    private fun onSwapButtonClicked() {
        presenter.swapLocations()
    }

    private fun onDateButtonClicked() {
        presenter.showLeavingArrivingTimePicker()
    }

    private fun onPassengersButtonClicked() {
        showPassengerSelection()
    }

    /**
     * networkConnected is passed as locationOverridden. Without a GPS fix, both coordinates fall
     * back to 0.0.
     */
    private fun onPlanJourneyClicked() {
        presenter.planJourney(
            locationOverridden = networkConnected,
            lat = lastLocation?.latitude ?: 0.0,
            lon = lastLocation?.longitude ?: 0.0
        )
    }

    private fun onTitleGroupClicked() {
        presenter.toggleCityPanel()
    }

    private fun onRecentJourneysPanelClicked() {
        presenter.onEditLocations()
    }

    /**
     * Gaining focus empties the origin so a new query can be typed. Losing focus asks the
     * presenter to restore the current origin text.
     */
    private fun onOriginFocusChanged(focused: Boolean) = with(viewBinding) {
        onLocationFocusChanged(topPanel.origin, focused)
        if (focused) {
            clearOriginLocation()
        } else {
            presenter.setCurrentOriginalLocation()
        }
    }

    /**
     * Same as the origin handler, for the destination field.
     */
    private fun onDestinationFocusChanged(focused: Boolean) = with(viewBinding) {
        onLocationFocusChanged(topPanel.destination, focused)
        if (focused) {
            clearDestinationLocation()
        } else {
            presenter.setCurrentDestinationLocation()
        }
    }

    private fun onTopPanelScrolled() {
        hideKeyboard(viewBinding.scrollView)
    }

    /**
     * The edited flag comes from both fields' current focus, not from the focused argument. The
     * watcher is added to or removed from the field that changed.
     */
    private fun onLocationFocusChanged(locationName: SCEditTextFullStyle, focused: Boolean) = with(viewBinding) {
        presenter.setAreLocationsEdited(topPanel.origin.isFocused || topPanel.destination.isFocused)
        if (focused) {
            hideSwapButtonAndLoadRecents()
            locationName.addTextChangedListener(textWatcher)
        } else {
            locationName.removeTextChangedListener(textWatcher)
        }
        setFavouritePlacesContentDescriptions()
    }

    private fun hideSwapButtonAndLoadRecents() {
        viewBinding.topPanel.swapBtn.gone()
        presenter.setSearchedRecentLocations()
    }

    /**
     * When neither field is focused, the favourite descriptions are left as they were. An item
     * with no saved location always gets an empty description.
     */
    private fun FragmentJourneyPlannerBinding.setFavouritePlacesContentDescriptions() {
        val contentDescriptionHintStringRes =
            when {
                topPanel.origin.isFocused -> R.string.paj_going_from_choose_favourite
                topPanel.destination.isFocused -> R.string.paj_going_to_choose_favourite
                else -> null
            }
        if (contentDescriptionHintStringRes != null) {
            homeItem.setFavouritePlaceContentDescription(contentDescriptionHintStringRes)
            workItem.setFavouritePlaceContentDescription(contentDescriptionHintStringRes)
        }
        if (!homeItem.isLocationSet) {
            homeItem.contentDescription = ""
        }

        if (!workItem.isLocationSet) {
            workItem.contentDescription = ""
        }
    }

    /**
     * Formats the string resource with the item's title and location as arguments.
     */
    private fun FavouritePlaceMiniItemView.setFavouritePlaceContentDescription(
        @StringRes stringId: Int
    ) {
        contentDescription =
            getString(stringId, title, location)
    }

    /**
     * With no saved home, a tap opens the home picker. With a saved home, a tap fills the origin
     * if it is focused, otherwise the destination. setWorkLocation does the same for work.
     */
    private fun FragmentJourneyPlannerBinding.setHomeLocation(home: FavouriteLocation?) {
        if (home == null) {
            homeItem.setLocation(null)
            homeItem.setOnClickListener {
                openHomeLocationPicker()
            }
        } else {
            homeItem.setLocation(home.location.fullText)
            homeItem.setOnClickListener {
                if (topPanel.origin.isFocused) {
                    setSearchedLocationForFocusDirection(home.location, topPanel.destination, JourneyPoint.ORIGIN)
                } else {
                    setSearchedLocationForFocusDirection(home.location, topPanel.origin, JourneyPoint.DESTINATION)
                }
            }
        }
    }

    private fun FragmentJourneyPlannerBinding.setWorkLocation(work: FavouriteLocation?) {
        if (work == null) {
            workItem.setLocation(null)
            workItem.setOnClickListener {
                openWorkLocationPicker()
            }
        } else {
            workItem.setLocation(work.location.fullText)
            workItem.setOnClickListener {
                if (topPanel.origin.isFocused) {
                    setSearchedLocationForFocusDirection(work.location, topPanel.destination, JourneyPoint.ORIGIN)
                } else {
                    setSearchedLocationForFocusDirection(work.location, topPanel.origin, JourneyPoint.DESTINATION)
                }
            }
        }
    }

    private fun buyTicketAgain(ticket: Ticket) {
        presenter.addTicketToBasket(ticket)
    }

    private fun openHomeLocationPicker() {
        homeLocationLauncher.launch(HomeLocationPickerActivity.createIntent(requireContext()))
    }

    private fun openWorkLocationPicker() {
        workLocationLauncher.launch(WorkLocationPickerActivity.createIntent(requireContext()))
    }

    private fun openFavouritePlacePicker() {
        favouritePlaceLauncher.launch(LocationPickerActivity.createIntent(requireContext(), true))
    }

    /**
     * Only RESULT_OK with data is handled. The SCLocation is unwrapped with Parceler from the
     * extra named extraName, and mode tells the presenter which favourite to update. If the extra
     * is missing, the !! throws.
     */
    private fun registerLocationPickerLauncher(
        extraName: String,
        mode: String,
        clickEvent: String
    ) =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val data = it.data!!
                val scLocation = Parcels.unwrap<SCLocation?>(data.getParcelableExtra<Parcelable>(extraName))
                presenter.updateHomeOrWorkLocation(scLocation!!, mode)
                brivivelTagManager.logSelectContent(clickEvent)
            }
        }

    /**
     * Picks the departure header when expanded and the arrival header otherwise.
     */
    private fun getLeavingArrivingLabel(expanded: Boolean) =
        if (expanded) {
            getString(R.string.journey_departure_header_now)
        } else {
            getString(R.string.journey_arrival_default_header)
        }

    /**
     * The extra keys have to match what the home and work pickers put in their result intents. The
     * mode strings go to the presenter, and the event names go to analytics.
     */
    companion object {
        private const val HOME_LOCATION = "HomeLocation"
        private const val WORK_LOCATION = "WorkLocation"
        private const val FAVOURITE_HOME = "favourite_home"
        private const val FAVOURITE_WORK = "favourite_work"
        private const val REQUEST_CONFIRM_GO_EXTERNAL = "request_confirm_to_go_external"
        private const val RESULT_GO_EXTERNAL = "result_go_external"
        private const val PASSENGER_SELECTION_TAG = "PassengerSelectionBottomSheetFragment"
        private const val SET_HOME_LOCATION_CLICK_EVENT = "setHomeLocationClickEvent"
        private const val SET_WORK_LOCATION_CLICK_EVENT = "setWorkLocationClickEvent"
        private const val EDIT_FAVOURITE_LOCATION_CLICK_EVENT = "editFavouriteLocationClickEvent"
    }
}
