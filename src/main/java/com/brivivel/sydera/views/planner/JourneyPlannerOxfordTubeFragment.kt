/*
 * Drives the journey-planning screen: two location fields, a search panel of suggestions, home and
 * work shortcuts, recent journeys, recent tickets and the plan button. User actions go to the
 * presenter, and the presenter calls back through the view methods to fill fields and lists and to
 * show dialogs. The fragment itself keeps the chosen origin and destination, the last device
 * location and the favourite journey read from its arguments. Focusing either field enters search
 * mode, where one shared text watcher filters suggestions. Choosing a suggestion fills a field and
 * then either moves focus to the other field or closes search mode. Views are looked up in
 * onViewCreated, injection happens in onAttach, location observing restarts in each onStart and
 * the last searched journey is saved in onStop.
 */
package com.brivivel.sydera.views.planner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.model.tickets.RecentTicketModel
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ScreenJourneyPlannerBinding
import com.brivivel.sydera.events.NetworkConnectEvent
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.hasLocationStatePermission
import com.brivivel.sydera.utils.isVisible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.alert.LocationPermissionRequestDialog
import com.brivivel.sydera.views.base.OnClickItemListener
import com.brivivel.sydera.views.buy.infoscreens.TicketNoLongerExistsFragment
import com.brivivel.sydera.views.buy.infoscreens.TooManyTicketsFragment
import com.brivivel.sydera.views.common.BlueErrorAlertFragment
import com.brivivel.sydera.views.common.OperationSuccessFragment
import com.brivivel.sydera.views.common.ToolbarState
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.drawer.DrawerFragment
import com.brivivel.sydera.views.field.SimpleTextWatcher
import com.brivivel.sydera.views.home.HomeLocationPickerActivity
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.home.WorkLocationPickerActivity
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerBottomSheetFragment
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionBottomSheetFragment
import com.brivivel.sydera.views.picker.search.LocationPickerActivity
import com.brivivel.sydera.views.picker.search.NoResultsFoundHeaderView
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.picker.search.adapter.FilterableLocationRecyclerViewAdapter
import com.brivivel.sydera.views.picker.search.adapter.LocationRecyclerViewAdapter
import com.brivivel.sydera.views.picker.search.view.FavouritePlaceMiniItemView
import com.brivivel.sydera.views.planner.recentjourneys.RecentJourneyPickerActivity
import com.brivivel.sydera.views.planner.recentjourneys.adapter.RecentJourneysAdapter
import com.brivivel.sydera.views.planner.recentjourneys.model.RecentJourney
import io.reactivex.functions.Consumer
import org.parceler.Parcels
import java.io.Serializable
import java.util.Date
import javax.inject.Inject

class JourneyPlannerOxfordTubeFragment :
    BasePresenterFragment<JourneyPlannerOxfordTubePresenter, JourneyPlannerOxfordTubeView, EmptyViewState>(
        R.layout.screen_journey_planner
    ), JourneyPlannerOxfordTubeView, RecentJourneysAdapter.RecentJourneysListener,
    TabActivity.OnBackPressedListener {

    /**
     * View binding for the screen layout. Most child views are still fetched from its root by id
     * in onViewCreated and kept in the lateinit fields below, so those fields must not be read
     * before that method runs.
     */
    private val binding by FragmentViewBindingDelegate(this, ScreenJourneyPlannerBinding::bind)

    /**
     * Built on first use, the first time the fragment navigates to the basket or to ticket
     * information.
     */
    private val navigator by lazy { TabNavigator(this) }

    /**
     * Injected in onAttach and observed from onStart, so device location reaches userLocation and
     * the presenter.
     */
    @Inject
    lateinit var locationLiveData: LocationLiveData

    /**
     * Injected in onAttach and used in onStop to remember the last origin and destination.
     */
    @Inject
    lateinit var favouritesManager: FavouritesManager

    private lateinit var swapButton: ImageView
    private lateinit var editFrom: SCEditTextFullStyle
    private lateinit var editTo: SCEditTextFullStyle
    private lateinit var basketButton: AppCompatImageView
    private lateinit var basketCount: SCTextView
    private lateinit var toolbarTitle: SCTextView
    private lateinit var menuButton: ImageView
    private lateinit var refreshButton: ImageView
    private lateinit var dateBtn: SCButton
    private lateinit var passengerBtn: SCButton
    private lateinit var recentJourneySection: LinearLayout
    private lateinit var homeItem: FavouritePlaceMiniItemView
    private lateinit var workItem: FavouritePlaceMiniItemView
    /**
     * Filtered suggestions shown while typing, backed by filterableAdapter.
     */
    private lateinit var suggestionsListView: RecyclerView
    /**
     * Default suggestions shown while the focused field is empty, backed by suggestionsAdapter.
     */
    private lateinit var defaultSuggestionsListView: RecyclerView
    /**
     * Shared by two messages. setErrorMessageVisible puts the re-check-spelling text in it when
     * the user types while offline, and showOTSuggestionsErrorLabel puts the no-results text in
     * it.
     */
    private lateinit var errorMessageLayout: LinearLayout
    private lateinit var searchPanel: LinearLayout
    private lateinit var tvCheckSpelling: SCTextView
    private lateinit var editBtn: SCTextView
    private lateinit var noResultsFoundHeaderView: NoResultsFoundHeaderView
    private lateinit var recentTicketsListView: RecyclerView

    /**
     * Read from the fragment arguments in onViewCreated and applied through the presenter in
     * setUpFavouriteJourneyIfThereIs.
     */
    private var favouriteJourney: FavouriteJourney? = null
    /**
     * Set whenever the origin field is filled. While it stays null, device location updates are
     * passed on to the presenter. It is saved together with destinationLocation in onStop.
     */
    private var originLocation: SCLocation? = null
    private var destinationLocation: SCLocation? = null

    /**
     * Last device location seen while no origin was set. Its coordinates go to planJourney, with
     * 0.0 for each coordinate when no location has arrived.
     */
    private var userLocation: Location? = null
    private var recentTicketsAdapter: RecentTicketsAdapter? = null

    /**
     * Filters the list given by setSuggestions against the typed text and reports empty results to
     * showOTSuggestionsErrorLabel.
     */
    private val filterableAdapter: FilterableLocationRecyclerViewAdapter =
        FilterableLocationRecyclerViewAdapter()

    private val suggestionsAdapter: LocationRecyclerViewAdapter = LocationRecyclerViewAdapter()

    /**
     * Shared by both suggestion adapters, so a tap on a default row and a tap on a filtered row
     * are handled the same way.
     */
    private var clickListener: OnClickItemListener<SearchRowDescriptor>? = null

    /**
     * Leave unless a favourite journey in the arguments has an isLeaving value that is not true.
     */
    private var targetTimeType = TargetTimeType.Leave
    /**
     * Starts as the default filters and is replaced only by the non-null filters of a favourite
     * journey in the arguments.
     */
    private var passengerClassFilters: PassengerClassFilters = PassengerClassFilters.getDefault()

    /**
     * Navigation arguments handed to the presenter factory.
     */
    private val safeArgs: JourneyPlannerOxfordTubeFragmentArgs by navArgs()

    /**
     * Reports removals and taps back to this fragment through onJourneyRemove and onJourneyClick.
     * Its inner adapter is attached to the recent journeys list in initSuggestionsDivider.
     */
    private val recentJourneysAdapter =
        RecentJourneysAdapter(this, null)

    /**
     * Activity-result launchers must be registered while the fragment is being created, which is
     * why they are built in property initializers. Each call passes its own extras key, save tag
     * and event name, so the home and work pickers share one result handler.
     */
    private val homeLocationLauncher =
        registerLocationResult("HomeLocation", "favourite_home", "setHomeLocationClickEvent")
    private val workLocationLauncher =
        registerLocationResult("WorkLocation", "favourite_work", "setWorkLocationClickEvent")

    /**
     * The picker's result is not read. On return the fragment refocuses the first empty location
     * field, enters search mode and logs the event.
     */
    private val locationLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            focusEmptyLocation()
            brivivelTagManager.logEvent("editFavouriteLocationClickEvent")
        }

    /**
     * Only an OK result that carries data is handled. The location parcel under key is unwrapped
     * and sent to the presenter with saveTag, and then eventName is logged. A cancelled picker
     * changes nothing.
     */
    private fun registerLocationResult(key: String, saveTag: String, eventName: String) =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val value: SCLocation? = Parcels.unwrap(result.data?.getParcelableExtra<Parcelable>(key))
                presenter.updateHomeOrWorkLocation(value!!, saveTag)
                brivivelTagManager.logEvent(eventName)
            }
        }

    private fun setupSuggestions() {
        // The focused field decides the direction. With the origin field focused, the row becomes
        // the origin and the destination field is passed on as the next one to fill. Otherwise the
        // row becomes the destination and the origin field is passed on.
        clickListener = OnClickItemListener { selectedLocation ->
            if (editFrom.isFocused) {
                setLocationForFocusDirection(selectedLocation, editTo, JourneyDirection.FROM)
            } else {
                setLocationForFocusDirection(selectedLocation, editFrom, JourneyDirection.TO)
            }
        }

        // The filtered list shows matches while the user types, and its no-results callback
        // toggles the error layout.
        suggestionsListView.layoutManager = LinearLayoutManager(context)
        filterableAdapter.setClickListener(clickListener)
        filterableAdapter.setNoResultsListener { isEmptyResults -> showOTSuggestionsErrorLabel(isEmptyResults) }
        suggestionsListView.adapter = filterableAdapter

        defaultSuggestionsListView.layoutManager = LinearLayoutManager(context)
        defaultSuggestionsListView.adapter = suggestionsAdapter
        suggestionsAdapter.setClickListener(clickListener)
    }

    /**
     * Checks the origin field first, so when both fields are empty only the origin is cleared and
     * focused. When both fields have text, no field is focused, but search mode is still entered.
     */
    private fun focusEmptyLocation() {
        if (editFrom.text.toString().isEmpty()) {
            clearOriginView()
            editFrom.requestFocus()
        } else if (editTo.text.toString().isEmpty()) {
            clearDestinationView()
            editTo.requestFocus()
        }
        enterSearchMode()
    }

    private fun openRecentJourneyPicker() {
        startActivity(Intent(requireContext(), RecentJourneyPickerActivity::class.java))
    }

    /**
     * Shown on the activity's fragment manager, with null passed to newInstance.
     */
    private fun showPassengerSelection() {
        PassengerSelectionBottomSheetFragment.newInstance(null)
            .show(requireActivity().supportFragmentManager, "PassengerSelectionBottomSheetFragment")
    }

    /**
     * Hides the date, passenger and plan buttons while searching and shows them again when search
     * mode ends. setPlannerDetailsDisplayed does the same for the presenter.
     */
    fun setPlannerButtonsVisible(isVisible: Boolean) {
        dateBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
        passengerBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.buttonPlanJourney.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setErrorMessageVisible(isVisible: Boolean) {
        // The offline text is set on every call because showOTSuggestionsErrorLabel may have left
        // the no-results text in the same view.
        tvCheckSpelling.text = getString(R.string.loading_re_check_spelling)
        errorMessageLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setSearchPanelVisible(isVisible: Boolean) {
        searchPanel.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Runs for each text change in the focused field. The default list is shown only while the
     * text is empty. When offline, the error layout is shown and no filtering happens. When
     * online, the text is filtered; for empty text the no-results label and header are then
     * hidden, since nothing has been searched yet.
     */
    private fun updateSuggestionsForText(s: Editable) {
        defaultSuggestionsListView.visibility = if (s.isEmpty()) View.VISIBLE else View.GONE
        if (!networkConnected) {
            setErrorMessageVisible(true)
            return
        }
        setErrorMessageVisible(false)
        // An empty text filters too, so the list goes back to every stop.
        filterableAdapter.filter.filter(s.toString())
        if (s.isNotEmpty()) {
            return
        }
        showOTSuggestionsErrorLabel(false)
        noResultsFoundHeaderView.hide()
    }

    /**
     * Tells the presenter whether either field is being edited, then refreshes the accessibility
     * text of the home and work items to match the focused field.
     */
    private fun updateLocationsEdited() {
        presenter.setAreLocationsEdited(editFrom.isFocused || editTo.isFocused)
        setFavouritePlacesContentDescription()
    }

    /**
     * Called from every onStart, so old observers are removed first and only one observer is
     * active per view lifecycle. Updates are taken only while no origin has been chosen. Each
     * update is kept in userLocation and is passed to the presenter only when the activity has
     * location permission.
     */
    private fun getLocationUpdates() {
        locationLiveData.removeObservers(viewLifecycleOwner)
        locationLiveData.observe(viewLifecycleOwner, { location: Location? ->
            if (originLocation == null && location != null) {
                userLocation = location
                if (requireActivity().hasLocationStatePermission()) {
                    presenter.onUserLocationChanged(location)
                }
            }
        })
    }

    /**
     * Falls back to 0.0 when no device location has been received. For example, with no fix,
     * planJourney gets 0.0 for both latitude and longitude.
     */
    private val userLatitude: Double
        get() = userLocation?.latitude ?: 0.0

    private val userLongitude: Double
        get() = userLocation?.longitude ?: 0.0

    /**
     * Shows the search panel in place of the planner buttons and asks the presenter to refill
     * recent locations and suggestions before the keyboard is toggled.
     */
    private fun enterSearchMode() {
        errorMessageLayout.gone()
        setPlannerButtonsVisible(false)
        setSearchPanelVisible(true)
        presenter.setUpRecentLocations()
        presenter.setUpSuggestionsList()
        toggleKeyboard()
    }

    /**
     * Clearing focus on both fields fires their focus listeners. Those listeners detach the text
     * watcher, ask the presenter for the current locations and hide the search panel. After that
     * the keyboard is hidden and the planner buttons come back.
     */
    private fun exitSearchMode() {
        editFrom.clearFocus()
        editTo.clearFocus()
        hideKeyboard(suggestionsListView)
        swapButton.visible()
        setPlannerButtonsVisible(true)
    }

    /**
     * True only when both fields hold text. handleBackPressed uses it to reset the locations
     * before it considers closing search mode.
     */
    private fun hasFromAndToText() =
        !(editFrom.text.isNullOrEmpty() || editTo.text.isNullOrEmpty())


    /**
     * The string resource is formatted with the item's title and location.
     */
    private fun setFavouritePlaceContentDescription(view: FavouritePlaceMiniItemView, @StringRes resId: Int) {
        view.contentDescription = getString(resId, view.title, view.location)
    }

    /**
     * The description names the field the item would fill: the origin when the origin field is
     * focused, the destination when the destination field is focused. When neither is focused, the
     * description is left unchanged. Items with no location set end up with an empty description.
     */
    private fun setFavouritePlacesContentDescription() {
        @StringRes val resId = when {
            editFrom.isFocused -> R.string.journey_planner_set_planner_location_description
            editTo.isFocused -> R.string.journey_planner_set_destination_location_description
            else -> 0
        }
        if (resId != 0) {
            setFavouritePlaceContentDescription(homeItem, resId)
            setFavouritePlaceContentDescription(workItem, resId)
        }
        if (!homeItem.isLocationSet) {
            homeItem.contentDescription = ""
        }
        if (!workItem.isLocationSet) {
            workItem.contentDescription = ""
        }
    }

    /**
     * Sends the location to the presenter for the given direction, then moves on. If style, the
     * other field, already has text, search mode closes. Otherwise style becomes focusable and
     * gets focus so the user can fill it next. For example, choosing Home while the origin is
     * focused and the destination is empty sets the origin and focuses the destination.
     */
    private fun setLocationClickListener(
        scLocation: SCLocation,
        style: SCEditTextFullStyle,
        direction: JourneyDirection
    ) {
        presenter.setLocationAccordingDirection(scLocation, direction)
        if (style.text.toString().isNotEmpty()) {
            exitSearchMode()
        } else {
            style.isFocusable = true
            style.requestFocus()
        }
    }

    /**
     * Routes a suggestion row the same way as setLocationClickListener. The exception is a row
     * whose name equals the current-location label: for that row the presenter is asked to set up
     * the current location instead of being sent a location.
     */
    private fun setLocationForFocusDirection(
        scLocation: SearchRowDescriptor,
        style: SCEditTextFullStyle,
        direction: JourneyDirection
    ) {
        if (scLocation.name == getString(R.string.journey_planner_your_current_location)) {
            presenter.setUpCurrentLocation()
        } else {
            presenter.setLocationAccordingDirection(scLocation.scLocation, direction)
            if (style.text.toString().isNotEmpty()) {
                exitSearchMode()
            } else {
                style.requestFocus()
                style.isFocusable = true
            }
        }
    }

    /**
     * Reads the basket count from the application on every call, so onStart refreshes it. With a
     * count of 3 the badge shows "3". With 0, the badge and basket icon are made invisible but
     * keep their space in the toolbar. The refresh button is always hidden here.
     */
    private fun setUpToolbarWithMenu() {
        val value = SCApplication.getInstance().currentBasketCount
        if (value > 0) {
            basketCount.text = value.toString()
            basketCount.visibility = View.VISIBLE
            basketButton.visibility = View.VISIBLE
        } else {
            basketCount.visibility = View.INVISIBLE
            basketButton.visibility = View.INVISIBLE
        }
        refreshButton.gone()
        toolbarTitle.text = title
    }

    /**
     * Sets up the horizontal recent tickets carousel: a ScalableLinearLayoutManager with ratio
     * 0.85, an adapter wired to buyTicketAgain and showTicketInformation, and a divider from
     * divider_planner_recons when that drawable exists. A LinearSnapHelper makes a fling settle on
     * a single card.
     */
    private fun initRecentTicketsAdapter() {
        val layoutManager = ScalableLinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        layoutManager.ratio = 0.85f

        recentTicketsAdapter = RecentTicketsAdapter(::buyTicketAgain, ::showTicketInformation)

        recentTicketsListView.apply {
            this.layoutManager = layoutManager
            adapter = recentTicketsAdapter
        }

        val itemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.HORIZONTAL
        )

        ContextCompat.getDrawable(requireContext(), R.drawable.divider_planner_recons)
            ?.let {
                itemDecoration.setDrawable(it)
            }

        recentTicketsListView.addItemDecoration(itemDecoration)

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recentTicketsListView)
    }

    /**
     * Buy-again action of a recent ticket card; the presenter adds the ticket to the basket.
     */
    private fun buyTicketAgain(ticket: Ticket) {
        presenter.addTicketToBasket(ticket)
    }

    private fun showTicketInformation(ticket: Ticket) {
        navigator.navigateToTicketInformation(ticket, null, null)
    }

    /**
     * Despite its name, this sets up the recent journeys list: vertical dividers, a linear layout
     * manager and the inner adapter of recentJourneysAdapter.
     */
    private fun initSuggestionsDivider() {
        val itemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        val recentJourneysRecyclerView = binding.recentJourneysRecyclerView
        recentJourneysRecyclerView.addItemDecoration(itemDecoration)
        recentJourneysRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        recentJourneysRecyclerView.adapter = recentJourneysAdapter.adapter
    }

    /**
     * The recent-journeys section follows the presenter's displayed-views state.
     */
    override fun setRecentJourneysDisplayed(isVisible: Boolean) {
        recentJourneySection.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Runs on the UI thread whatever thread calls it. The no-results text replaces any offline
     * text in the shared layout. The filtered list is hidden while the label shows and shown while
     * the label is hidden.
     */
    override fun showOTSuggestionsErrorLabel(isVisible: Boolean) {
        requireActivity().runOnUiThread {
            tvCheckSpelling.text = getString(R.string.loading_no_results_check_spelling)
            errorMessageLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            suggestionsListView.visibility = if (!isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onJourneyRemove(position: Int) {
        presenter.removeRecentJourney(position)
    }

    override fun onJourneyClick(recentJourney: RecentJourney) {
        presenter.applyRecentJourney(recentJourney)
    }

    override fun setRecentTicketsDisplayed(isVisible: Boolean) {
        binding.recentTicketsGroup.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onPresenterReady(presenter: JourneyPlannerOxfordTubePresenter) {
    }

    /**
     * Builds the presenter from the application instance and the navigation arguments.
     */
    override val presenterFactory: PresenterFactory<JourneyPlannerOxfordTubePresenter>
        get() = JourneyPlannerOxfordTubePresenterFactory(SCApplication.getInstance(), safeArgs)

    /**
     * Leaves search mode while the views still exist, so focus is cleared and the keyboard hidden
     * before the base class tears the view down.
     */
    override fun onDestroyView() {
        exitSearchMode()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bus subscription is passed to addDisposable. EventBusConsumer shows or hides the
        // no-network alert.
        addDisposable(
            SCApplication.getInstance()
                .bus
                .subscribe(EventBusConsumer())
        )
        // Inside run, binding properties such as seeAllRecentJourneysButton are reached directly;
        // the other views are found by id on the root.
        binding.run {
            menuButton = root.findViewById(R.id.toolbarState)
            refreshButton = root.findViewById(R.id.refreshButton)
            basketButton = root.findViewById(R.id.basketImage)
            basketButton.setOnClickListener {
                navigator.navigateToBasket()
            }
            basketCount = root.findViewById(R.id.textCount)
            toolbarTitle = root.findViewById(R.id.titleText)
            recentTicketsListView = root.findViewById(R.id.recentTicketsRecyclerView)

            editFrom = root.findViewById(R.id.journeyPlannerFrom)
            editTo = root.findViewById(R.id.journeyPlannerTo)

            swapButton = root.findViewById(R.id.swapButton)
            // The swap button asks the presenter to clear the journey.
            swapButton.setOnClickListener { presenter.clearJourney() }

            dateBtn = root.findViewById(R.id.journeyPlannerTime)
            dateBtn.setOnClickListener { presenter.restoreTargetTime() }
            passengerBtn = root.findViewById(R.id.journeyPlannerPassenger)
            passengerBtn.setOnClickListener {
                showPassengerSelection()
            }

            // Only the focused field carries the shared textWatcher. Gaining focus clears the
            // field, attaches the watcher and enters search mode. Losing focus detaches the
            // watcher, asks the presenter for the current origin, and hides the search panel and
            // the keyboard. In both cases updateLocationsEdited runs first, so the presenter sees
            // the new focus state.
            editFrom.setOnFocusChangeListener { _, hasFocus ->
                updateLocationsEdited()
                if (hasFocus) {
                    clearOriginView()
                    editFrom.addTextChangedListener(textWatcher)
                    enterSearchMode()
                } else {
                    editFrom.removeTextChangedListener(textWatcher)
                    presenter.setCurrentOriginLocation()
                    setSearchPanelVisible(false)
                    hideKeyboard(editFrom)
                }
            }

            // Mirrors the origin listener for the destination field.
            editTo.setOnFocusChangeListener { _, hasFocus ->
                updateLocationsEdited()
                if (hasFocus) {
                    clearDestinationView()
                    editTo.addTextChangedListener(textWatcher)
                    enterSearchMode()
                } else {
                    editTo.removeTextChangedListener(textWatcher)
                    presenter.setCurrentDestinationLocation()
                    setSearchPanelVisible(false)
                    hideKeyboard(editTo)
                }
            }

            homeItem = root.findViewById(R.id.journeyPlannerHome)
            workItem = root.findViewById(R.id.journeyPlannerWork)
            editBtn = root.findViewById(R.id.edit)

            searchPanel = root.findViewById(R.id.journeyPlannerSearchLayout)

            suggestionsListView = root.findViewById(R.id.search_panel)
            defaultSuggestionsListView = root.findViewById(R.id.defaultList)

            errorMessageLayout = root.findViewById(R.id.error_message_layout)
            tvCheckSpelling = root.findViewById(R.id.tvCheckSpelling)
            noResultsFoundHeaderView = root.findViewById(R.id.noResultsFoundHeaderView)

            recentJourneySection = root.findViewById(R.id.recentJourneySection)

            seeAllRecentJourneysButton.setOnClickListener { openRecentJourneyPicker() }

            // Any scroll of the form hides the keyboard.
            journeyScrollView.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
                hideKeyboard(journeyScrollView)
            }

            // Planning uses the connection state and the last device coordinates, which are 0.0
            // when unknown.
            buttonPlanJourney.setOnClickListener {
                presenter.planJourney(networkConnected, userLatitude, userLongitude)
            }

            // Stores the progress bar in the fragment's own property rather than a binding
            // property, which is why this is qualified.
            this@JourneyPlannerOxfordTubeFragment.progressBar = root.findViewById(R.id.progressBar)

            noNetworkAlert.onPleaseConnectClick = object : NoNetworkConnectionAlertView.OnPleaseConnectClick {
                override fun onClick() {}
            }

            // A favouriteJourney argument preloads the origin, destination, time type and filters.
            // Only an isLeaving value equal to true selects Leave, so null or false gives Arrive.
            // Null filters keep the defaults.
            arguments?.also {
                if (it.containsKey("favouriteJourney")) {
                    favouriteJourney = it.getSerializable("favouriteJourney") as FavouriteJourney?
                    favouriteJourney?.let { favouriteJourney ->
                        originLocation = favouriteJourney.originLocation
                        destinationLocation = favouriteJourney.destinationLocation
                        targetTimeType = if (favouriteJourney.isLeaving == true)
                            TargetTimeType.Leave
                        else
                            TargetTimeType.Arrive

                        favouriteJourney.passengerClassFilters?.also {
                            passengerClassFilters = it
                        }
                    }
                }
            }
        }

        // These calls need the views found above, so they run after the binding block.
        setUpToolbarWithMenu()
        setupSuggestions()
        initSuggestionsDivider()
        if (!networkConnected) {
            showNoNetworkMessage(getString(R.string.no_network_error_message))
        }

        // Runs after layout, when real heights are known. The empty view is shrunk by the plan
        // button's height plus its top and bottom margins. For example, a 400 px empty view with a
        // 48 px button and 16 px margins on each side becomes 320 px.
        binding.buttonPlanJourney.post {
            //Needed to take layout_marginBottom into account
            val params = binding.emptyView.layoutParams as LinearLayout.LayoutParams
            val mLayoutParams = binding.buttonPlanJourney.layoutParams
                    as ViewGroup.MarginLayoutParams
            params.height = binding.emptyView.height -
                    (mLayoutParams.height + mLayoutParams.topMargin + mLayoutParams.bottomMargin)
            binding.emptyView.layoutParams = params
        }

        // Done last. Until this runs, recentTicketsAdapter is null, so a setRecentTickets call
        // before it has no effect.
        initRecentTicketsAdapter()
    }

    fun setNoResultsHeaderVisible(isVisible: Boolean) {
        when {
            isVisible -> noResultsFoundHeaderView.show()
            else -> noResultsFoundHeaderView.hide()
        }
    }

    override fun setSeeAllRecentJourneysVisible(isVisible: Boolean) {
        binding.seeAllRecentJourneysButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Clears the text with the normal buffer type, restores the hint and resets the colour to
     * text_color.
     */
    override fun clearDestinationView() {
        editTo.setText(null, TextView.BufferType.NORMAL)
        editTo.setHint(getString(R.string.journey_planner_to_hint))
        editTo.setTextColor(editTo.resources.getColor(textColorRes, null))
    }

    override fun clearOriginView() {
        editFrom.setText(null, TextView.BufferType.NORMAL)
        editFrom.setHint(getString(R.string.journey_planner_from_hint))
        editFrom.setTextColor(editFrom.resources.getColor(textColorRes, null))
    }

    /**
     * Shows the "no results" alert and logs it.
     */
    override fun showNoJourneysFound() {
        brivivelTagManager.logEvent("paj_no_results_found")
        val title = getString(R.string.body_no_results_title)
        val msg = getString(R.string.body_no_results_message)
        BlueErrorAlertFragment.newInstance(title, msg)
            .show(childFragmentManager, BlueErrorAlertFragment.TAG)
    }

    /**
     * Supplies the title that setUpToolbarWithMenu puts in the toolbar.
     */
    override fun getTitle(): String =
        getString(R.string.screen_booking_start)

    /**
     * When focusEmptyField is true, closing the confirmation moves focus to the first empty location
     * field.
     */
    override fun showMessage(messageId: Int, focusEmptyField: Boolean) {
        OperationSuccessFragment.newInstance(getString(messageId), false).apply {
            if (focusEmptyField) {
                withCloseListener {
                    focusEmptyLocation()
                }
            }
        }.show(requireActivity().supportFragmentManager, "OperationSuccessFragment")
    }

    /**
     * Logs the same suggested-routes event as showJourneyResults, then navigates with the
     * deep-link params where showJourneyResults passes null.
     */
    override fun showJourneyResultsFromDeepLink(
        origin: SCLocation,
        destination: SCLocation,
        passengerClassFilters: PassengerClassFilters,
        departureDate: Date,
        timeType: TargetTimeType,
        cacheId: Serializable,
        params: TicketForYourJourneyDeepLinkParams?
    ) {
        brivivelTagManager.logEvent("paj_suggested_routes")
        TabNavigator(this)
            .navigateToJourneyResults(
                origin,
                destination,
                passengerClassFilters,
                departureDate,
                timeType,
                cacheId,
                params,
            )
    }

    /**
     * Shows the ticket-not-found text as the alert message, with an empty title.
     */
    override fun showEmptyState() {
        val title = getString(R.string.ticket_not_found_title)
        BlueErrorAlertFragment.newInstance("", title).show(childFragmentManager, BlueErrorAlertFragment.TAG)
    }

    override fun hideProgress() {
        dismissLoading()
    }

    /**
     * The filters and targetTimeType parameters passed in by the presenter are sent.
     */
    override fun showJourneyResults(
        origin: SCLocation,
        destination: SCLocation,
        filters: PassengerClassFilters,
        leavingArrivingDate: Date,
        targetTimeType: TargetTimeType,
        cacheId: Serializable
    ) {
        brivivelTagManager.logEvent("paj_suggested_routes")
        TabNavigator(this).navigateToJourneyResults(
            origin,
            destination,
            filters,
            leavingArrivingDate,
            targetTimeType,
            cacheId,
            null
        )
    }

    /**
     * Routes a resolved current location like any other pick: to the origin when the origin field
     * is focused, otherwise to the destination.
     */
    override fun setClickListenerForCurrentLocation(scLocation: SCLocation) {
        if (editFrom.isFocused) {
            setLocationClickListener(scLocation, editTo, JourneyDirection.FROM)
        } else {
            setLocationClickListener(scLocation, editFrom, JourneyDirection.TO)
        }
    }

    /**
     * Makes the default list visible and replaces its rows.
     */
    override fun setDefaultSuggestionsList(suggestions: List<SearchRowDescriptor>) {
        defaultSuggestionsListView.visible()
        suggestionsAdapter.setBackingList(suggestions)
    }

    /**
     * A current location is shown through the common_however format string rather than as its raw
     * text. The selection moves to 0 so a long name shows from its start, and the location is kept
     * so onStop can save it.
     */
    override fun setDestinationLocation(location: SCLocation) {
        if (location.isCurrentLocation) {
            editTo.setText(getString(R.string.common_however, location.fullText), TextView.BufferType.NORMAL)
        } else {
            editTo.setText(location.fullText, TextView.BufferType.NORMAL)
        }
        editTo.setTextColor(
            resources.getColor(
                textColorRes,
                null
            )
        )
        editTo.setSelection(0)
        destinationLocation = location
    }

    override fun setLeavingArrivingTime(leavingArrivingTime: String) {
        dateBtn.text = leavingArrivingTime
    }

    override fun setLeavingArrivingTimeToNow() {
        dateBtn.setText(R.string.journey_planner_now)
    }

    /**
     * Works like setDestinationLocation, but for the origin. Once originLocation is set, device
     * location updates are no longer forwarded.
     */
    override fun setOriginLocation(location: SCLocation) {
        if (location.isCurrentLocation) {
            editFrom.setText(getString(R.string.common_however, location.fullText), TextView.BufferType.NORMAL)
        } else {
            editFrom.setText(location.fullText, TextView.BufferType.NORMAL)
        }
        editFrom.setTextColor(
            resources.getColor(
                textColorRes,
                null
            )
        )
        editFrom.setSelection(0)
        originLocation = location
    }

    override fun setPlanJourneyBtnEnabled(isEnabled: Boolean) {
        binding.apply {
            buttonPlanJourney.isEnabled = isEnabled
        }
    }

    override fun setRecentJourneys(recentJourneys: List<RecentJourney>) {
        recentJourneysAdapter.submitList(recentJourneys)
    }

    override fun setRecentTickets(list: List<RecentTicketModel>) {
        recentTicketsAdapter?.submitList(list)
    }

    /**
     * Always ends by giving the list to filterableAdapter. A non-empty list hides the no-results
     * header. An empty list shows the header only while either suggestion list is visible and
     * otherwise leaves the header as it is.
     */
    override fun setSuggestions(suggestions: List<SearchRowDescriptor>) {
        if (suggestions.isNotEmpty()) {
            noResultsFoundHeaderView.hide()
        } else {
            if (suggestionsListView.isVisible || defaultSuggestionsListView.isVisible) {
                noResultsFoundHeaderView.show()
            } else {
                filterableAdapter.setBackingList(suggestions)
                return
            }
        }
        filterableAdapter.setBackingList(suggestions)
    }

    /**
     * The back chevron replaces the burger icon when isBackVisible is true, and the title is
     * hidden when isTitleVisible is false.
     */
    override fun setToolbarState(toolbarState: ToolbarState) {
        toolbarTitle.visibility = if (toolbarState.isTitleVisible) View.VISIBLE else View.GONE
        val imageRes = if(toolbarState.isBackVisible) R.drawable.ic_chevron_left_color_second_primary
        else R.drawable.ic_drawer_burger
        menuButton.setImageResource(imageRes)
        menuButton.setOnClickListener {
            // The back arrow goes through the same back handling as the system back button. The
            // burger icon asks the activity to open the drawer when the activity implements the
            // drawer listener.
            if (toolbarState.isBackVisible) handleBackPressed()
            else requireActivity().let { (it as? DrawerFragment.FragmentDrawerListener)?.openDrawer() }
        }
    }

    override fun setTotalPassengers(totalPassengers: PassengerClassFilters) {
        passengerBtn.text = totalPassengers.getDescription(requireContext())
    }

    /**
     * If both origin and destination are set, both go to the presenter. If only the origin is set,
     * only the origin goes. If only the destination is set, or there is no favourite journey,
     * nothing is applied.
     */
    override fun setUpFavouriteJourneyIfThereIs() {
        favouriteJourney?.also {
            if (it.originLocation != null && it.destinationLocation != null) {
                presenter.setOriginalLocation(it.originLocation!!)
                presenter.setDestinationLocation(it.destinationLocation!!)
            } else if (it.originLocation != null) {
                presenter.setOriginalLocation(it.originLocation!!)
            }
        }
    }

    /**
     * A missing home or work location turns the item into a shortcut that opens the matching
     * picker, whose result comes back through homeLocationLauncher or workLocationLauncher. A set
     * location fills a field the same way a suggestion does, based on which field is focused. The
     * edit button opens the general location picker with true.
     */
    override fun setUpFavouriteLocations(homeLocation: FavouriteLocation?, workLocation: FavouriteLocation?) {
        if (homeLocation == null) {
            homeItem.setLocation(null)
            homeItem.setOnClickListener {
                homeLocationLauncher.launch(HomeLocationPickerActivity.createIntent(requireContext()))
            }
        } else {
            homeItem.setLocation(homeLocation.location.fullText)
            homeItem.setOnClickListener {
                if (editFrom.isFocused) {
                    setLocationClickListener(homeLocation.location, editTo, JourneyDirection.FROM)
                } else {
                    setLocationClickListener(homeLocation.location, editFrom, JourneyDirection.TO)
                }
            }
        }

        if (workLocation == null) {
            workItem.setLocation(null)
            workItem.setOnClickListener {
                workLocationLauncher.launch(WorkLocationPickerActivity.createIntent(requireContext()))
            }
        } else {
            workItem.setLocation(workLocation.location.fullText)
            workItem.setOnClickListener {
                if (editFrom.isFocused) {
                    setLocationClickListener(workLocation.location, editTo, JourneyDirection.FROM)
                } else {
                    setLocationClickListener(workLocation.location, editFrom, JourneyDirection.TO)
                }
            }
        }

        editBtn.setOnClickListener {
            locationLauncher.launch(
                LocationPickerActivity.createIntent(
                    requireContext(), true
                )
            )
        }
    }

    /**
     * The ticket was added, so the user is taken straight to the basket.
     */
    override fun showTicketAddedToBasket() {
        navigator.navigateToBasket()
    }

    override fun showErrorMessage(value: Int) {
        super.showToast(value)
    }

    override fun showLocationPermissionDialog() {
        val dialog = LocationPermissionRequestDialog(requireContext())
        dialog.showDialog(childFragmentManager)
    }

    override fun showCorporateLimitError(message: String) {
        BlueErrorAlertFragment.newInstance("", message).show(childFragmentManager, BlueErrorAlertFragment.TAG)
    }

    override fun showDiscountError(message: String) {
        BlueErrorAlertFragment.newInstance("", message).show(childFragmentManager, BlueErrorAlertFragment.TAG)
    }

    override fun showAddToBasketError() {
        TicketNoLongerExistsFragment.newInstance().show(childFragmentManager, TicketNoLongerExistsFragment.TAG)
    }

    /**
     * A null message shows nothing, and the alert view is null-checked as well.
     */
    override fun showNoNetworkMessage(message: String?) {
        message?.let { noNetworkConnectionAlertView?.showMessage(it) }
    }

    /**
     * Injection after super.onAttach fills locationLiveData and favouritesManager before onStart
     * and onStop use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        createFragmentComponents().inject(this)
    }

    override fun showProgress() {
        showLoading()
    }

    /**
     * Shown on the activity's fragment manager with the initial time and time type it is given.
     */
    override fun showDateTimePicker(initialTime: Long, targetTimeType: TargetTimeType) {
        DateTimePickerBottomSheetFragment.newInstance(
            initialTime,
            targetTimeType
        ).show(requireActivity().supportFragmentManager, "DateTimePickerBottomSheetFragment")
    }

    override fun setLocationsSearcherDisplayed(isVisible: Boolean) {
        searchPanel.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun hideNoNetworkAlert() {
        noNetworkConnectionAlertView?.hide()
    }

    /**
     * The no-results header is the opposite of the list: hidden when the list shows, shown when
     * the list is hidden.
     */
    override fun setOTSuggestionsListVisible(isVisible: Boolean) {
        setNoResultsHeaderVisible(!isVisible)
        suggestionsListView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showBasketLimitExceeded(message: String?) {
        TooManyTicketsFragment.newInstance(true, message).show(childFragmentManager, "TooManyTicketsFragment")
    }

    override fun setPlannerDetailsDisplayed(isVisible: Boolean) {
        dateBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
        passengerBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.buttonPlanJourney.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shared by both location fields. The focus listeners attach it only to the focused field, so
     * each text change there updates the suggestions. Null text is ignored.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s?.run {
                this@JourneyPlannerOxfordTubeFragment.updateSuggestionsForText(s)
            }
        }
    }

    /**
     * Returns true when the press is consumed. If both fields are filled, the presenter resets the
     * locations. Otherwise an open search panel is closed. Otherwise false lets the activity
     * handle the press.
     */
    override fun handleBackPressed(): Boolean {
        if (hasFromAndToText()) {
            presenter.resetLocations()
            return true
        } else if (searchPanel.isVisible) {
            exitSearchMode()
            return true
        }

        return false
    }

    /**
     * Saves the current origin and destination; either one may be null.
     */
    override fun onStop() {
        super.onStop()
        favouritesManager.setLastSearchedJourney(originLocation, destinationLocation)
    }

    /**
     * Restarts location observing and refreshes the basket badge each time the screen starts.
     */
    override fun onStart() {
        super.onStart()

        getLocationUpdates()
        setUpToolbarWithMenu()
    }

    /**
     * Reacts only to NetworkConnectEvent and ignores other bus events. A disconnection shows the
     * no-network alert, and a reconnection hides it.
     */
    private inner class EventBusConsumer : Consumer<Any> {
        override fun accept(event: Any) {
            if (event is NetworkConnectEvent) {
                if (!event.isConnected) {
                    showNoNetworkMessage(getString(R.string.no_network_error_message))
                    return
                }
                hideNoNetworkAlert()
            }
        }
    }

    companion object {
        /**
         * The colour given to both location fields whenever they are set or cleared.
         */
        private val textColorRes = R.color.text_color
        private val otherColorRes = R.color.field_text_color
    }
}
