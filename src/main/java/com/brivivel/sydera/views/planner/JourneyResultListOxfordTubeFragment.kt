/*
 * Shows the journey results for one origin and destination search, and lets the user edit that
 * search in place through a top panel and a location search panel. On first creation the search
 * fields come from nav args, and on recreation they come from saved state. After that, the
 * presenter pushes results, locations and panel state back through the view interface methods,
 * which keep those fields up to date. When the origin or destination field gains focus, the search
 * panel opens. Typed text then filters suggestions, and a picked row or favourite sets that end of
 * the journey. The itinerary cache id links restarts, saved state and navigation to details or
 * tickets to one result set.
 */
package com.brivivel.sydera.views.planner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentJourneyResultBinding
import com.brivivel.sydera.databinding.ViewJourneyTopPanelBinding
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.navigation.JourneyNavigator
import com.brivivel.sydera.utils.framework.ObservableProperty
import com.brivivel.sydera.utils.setCurrentLocationText
import com.brivivel.sydera.utils.setLocationText
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.OnClickItemListener
import com.brivivel.sydera.views.common.BlueErrorAlertFragment
import com.brivivel.sydera.views.common.OperationSuccessFragment
import com.brivivel.sydera.views.common.ToolbarState
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle
import com.brivivel.sydera.views.field.SimpleTextWatcher
import com.brivivel.sydera.views.home.HomeLocationPickerActivity
import com.brivivel.sydera.views.home.WorkLocationPickerActivity
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerBottomSheetFragment
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionBottomSheetFragment
import com.brivivel.sydera.views.picker.search.LocationPickerActivity
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.picker.search.adapter.FilterableLocationRecyclerViewAdapter
import com.brivivel.sydera.views.picker.search.adapter.LocationRecyclerViewAdapter
import com.brivivel.sydera.views.picker.search.view.FavouritePlaceMiniItemView
import com.brivivel.sydera.views.planner.suggestedroutes.JourneyResultListAdapter
import java.io.Serializable
import java.util.Date
import java.util.Locale
import com.google.android.play.core.review.ReviewManagerFactory
import com.brivivel.sydera.views.dialog.PageLocation
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.parceler.Parcels

class JourneyResultListOxfordTubeFragment :
    BasePresenterFragment<JourneyResultListOxfordTubePresenter, JourneyResultListOxfordTubeView, EmptyViewState>(R.layout.fragment_journey_result),
    JourneyResultListOxfordTubeView,
    ItineraryListCellView.ItineraryInfoViewDelegate {

    /**
     * Bundle keys shared by onSaveInstanceState and restoreState. Both methods must use the same
     * set, or the casts in restoreState fail.
     */
    companion object {
        private const val ARG_LOCATION_FROM = "locationFrom"
        private const val ARG_LOCATION_TO = "locationTo"
        private const val ARG_PASSENGER_FILTER = "passengerClassFilters"
        private const val ARG_DEPARTURE_TIME = "departureTime"
        private const val ARG_TIME_TYPE = "timeType"
        private const val ARG_ITINERARIES_CACHE_ID = "itinerariesCacheId"

        /**
         * The first two values are the extra names that registerLocationPicker reads from the
         * picker's result intent. The favourite and work values are passed to the presenter as the
         * tag name.
         */
        private const val REQUEST_HOME_LOCATION_TAGNAME = "HomeLocation"
        private const val REQUEST_WORK_LOCATION_TAGNAME = "WorkLocation"
        private const val REQUEST_EDIT_FAVOURITE_LOCATION_TAGNAME = "favourite_home"
        private const val REQUEST_EDIT_WORK_LOCATION_TAGNAME = "favourite_work"

        /**
         * Request key and boolean result key for the fragment result that confirms opening the
         * website.
         */
        private const val CONFIRM_GO_EXTERNAL_REQUEST_KEY = "request_confirm_to_go_external"
        private const val CONFIRM_GO_EXTERNAL_BUNDLE_RESULT = "result_go_external"
    }

    private val binding by FragmentViewBindingDelegate(this, FragmentJourneyResultBinding::bind)
    private val args: JourneyResultListFragmentArgs by navArgs()
    private val navigator by lazy { JourneyNavigator(this) }
    /**
     * Built lazily on first use. The adapter reads secureUserInfoManager, so it must not be
     * touched before onAttach has run injection.
     */
    private val journeyResultAdapter by lazy { createJourneyResultAdapter() }

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var locationLiveData: LocationLiveData

    @Inject
    lateinit var plannerCache: PlannerCache

    /**
     * Latest fix from locationLiveData, or null before the first one arrives. Only getUserLatitude
     * and getUserLongitude read it.
     */
    private var userLocation: Location? = null

    /**
     * Last value given to setFavouriteButtonSelected, passed on to the tickets screen.
     */
    private var favouriteButtonSelected = false
    /**
     * Identifies the current result set in the presenter's cache. It starts from args or saved
     * state and is replaced on every showItineraries call.
     */
    private var itinerariesCacheId: Serializable? = null
    /**
     * Mirrors updateBtn visibility as set by setUpdateResultButtonVisibility. showItineraries and
     * onReady use it to restore the earlier/later rows and the button.
     */
    private var updateResultButtonVisible = false
    /**
     * Assigned in onAttach and again in onViewCreated, because onDestroyView clears it. Every use
     * is null-safe.
     */
    private var journeyActivityListener: JourneyActivityListener? = null
    /**
     * setUpTopPanelClickListener sets this, then setUpTopPanelLocationListener replaces it. Each
     * adapter keeps whichever value the field held when its setClickListener ran.
     */
    private var locationClickListener: OnClickItemListener<SearchRowDescriptor>? = null

    // for deeplinking
    private var ticketDeepLinkParams: TicketForYourJourneyDeepLinkParams? = null

    //Arguments
    private var locationFrom = SCLocation()
    private var locationTo = SCLocation()
    private var passengerClassFilters = PassengerClassFilters.getDefault()
    /**
     * These defaults are overwritten in onViewCreated before any listener reads them. Later
     * presenter callbacks update them, so saved state and the website link reflect the edited
     * search.
     */
    private var departureTime = Date()
    private var targetTimeType = TargetTimeType.Leave

    /**
     * Both flags are passed to the result adapter. A flag is true while a page in that direction
     * is being requested, and the row tap handler checks it to avoid sending a second request.
     */
    private val earlierItinerariesLoading = ObservableProperty(false)
    private val laterItinerariesLoading = ObservableProperty(false)

    /**
     * Backs suggestionsListView with typed-text matches. locationAdapter backs the default list
     * shown while the field is empty.
     */
    private val filterableLocationAdapter = FilterableLocationRecyclerViewAdapter()

    private val locationAdapter = LocationRecyclerViewAdapter()

    /**
     * onSearchFieldFocusChanged attaches this only to the focused field. A null Editable is
     * ignored.
     */
    private val searchTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s?.let { onSearchTextChanged(it) }
        }
    }

    /**
     * Registered as field initialisers because activity result launchers must exist before the
     * fragment starts. Each launcher reads the picked location from the extra named by its first
     * argument.
     */
    private val homeLocationLauncher = registerLocationPicker(
        REQUEST_HOME_LOCATION_TAGNAME,
        REQUEST_EDIT_FAVOURITE_LOCATION_TAGNAME,
        "setHomeLocationClickEvent"
    )
    private val workLocationLauncher = registerLocationPicker(
        REQUEST_WORK_LOCATION_TAGNAME,
        REQUEST_EDIT_WORK_LOCATION_TAGNAME,
        "setWorkLocationClickEvent"
    )

    /**
     * The result code is not checked, so any return from the favourites editor, including a
     * cancel, runs onEditFavouriteResult.
     */
    private val locationPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onEditFavouriteResult(result)
        }

    override fun onPresenterReady(presenter: JourneyResultListOxfordTubePresenter) {
    }

    /**
     * True only while the search panel is hidden. onReady uses the same test to decide between
     * going back and closing the search.
     */
    override fun isBannerAllowed() = !binding.searchLayout.searchPanel.isVisible

    override fun onDestroyView() {
        journeyActivityListener = null
        super.onDestroyView()
    }

    /**
     * The binding is read before posting, and the change runs on the UI thread. This layout is
     * shared with setConnectionErrorVisible, but this method also hides the suggestions list while
     * the no-results message shows.
     */
    override fun setErrorVisible(visible: Boolean) {
        val searchLayout = binding.searchLayout
        requireActivity().runOnUiThread {
            searchLayout.apply {
                errorMessageText.setText(R.string.no_search_results_info)
                errorMessageLayout.isVisible = visible
                suggestionsListView.isVisible = !visible
            }
        }
    }

    /**
     * Clears only the loading flag for that direction and leaves the list untouched. This reopens
     * the tap handler for that row.
     */
    override fun stopLoadingMoreItineraries(type: ItineraryQuery.MoreItinerariesType) {
        setLoadingForType(type, false)
    }

    override fun setLoadingState(visible: Boolean) {
        when (visible) {
            true -> showLoading()
            false -> dismissLoading()
        }
    }

    /**
     * Stores the cache id so onStart and onSaveInstanceState can reload the same results. A pending
     * ticket deep link opens its matching itinerary once, then is cleared even if no itinerary
     * matches, so a later reload never reopens it.
     */
    override fun showItineraries(itineraries: List<Itinerary>, cacheId: Serializable?) {
        itinerariesCacheId = cacheId
        binding.itineraryListView.isVisible = true
        journeyResultAdapter.apply {
            // The earlier and later rows are enabled only while the update button is hidden.
            setEarlierAndLaterState(!updateResultButtonVisible, false)
            setBackingList(itineraries)
        }
        // The pending link is matched by itinerary id, so at most one ticket screen opens for it.
        ticketDeepLinkParams?.let { ticketParams ->
            itineraries.firstOrNull { it.itineraryId == ticketParams.itineraryId }
                ?.let { itinerary ->
                    onBuyTicketsClicked(itinerary, ticketDeepLinkParams)
                }
            ticketDeepLinkParams = null
        }
    }

    /**
     * Reloads on every start using the cache id, so returning from another screen shows the
     * same results rather than a fresh search.
     */
    override fun onStart() {
        super.onStart()
        presenter.showCachedItineraries(itinerariesCacheId)
        // Visit tracking, the screen tag and the toolbar title all run on every start, not just
        // the first.
        presenter.onPlanJourneyScreenVisited(requireActivity())
        sendOpenScreenTag()
        journeyActivityListener?.setToolbarTitle(title)
    }

    /**
     * The loader is shown exactly when the suggestions list is hidden, and hidden when the list is
     * shown.
     */
    override fun setSuggestionsVisible(visible: Boolean) {
        binding.searchLayout.apply {
            setSuggestionsLoading(visible.not())
            suggestionsListView.isVisible = visible
        }
    }

    fun setSuggestionsLoading(loading: Boolean) {
        when (loading) {
            true -> binding.searchLayout.loadingView.show()
            false -> binding.searchLayout.loadingView.hide()
        }
    }

    /**
     * The adapter always gets the full list passed in here; the earlier loader is hidden only when
     * no more results exist and the page was an earlier one.
     */
    override fun showMoreItineraries(
        itineraries: List<Itinerary>,
        type: ItineraryQuery.MoreItinerariesType,
        hideEarlier: Boolean,
        cacheId: Serializable?
    ) {
        // The flag is cleared before the list is swapped, so the tap guard reopens whichever
        // branch follows. For example, type After with hideEarlier true keeps the earlier row;
        // only Before with hideEarlier true removes it.
        setLoadingForType(type, false)
        journeyResultAdapter.setBackingList(itineraries)
        if (!hideEarlier) return
        if (type == ItineraryQuery.MoreItinerariesType.Before) {
            journeyResultAdapter.hideEarlierItineraries()
        }
    }

    /**
     * Saves the current field values rather than the nav args, so a recreated fragment keeps the
     * user's edits. Locations are stored as Parcels wrappers, which restoreState unwraps.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putParcelable(ARG_LOCATION_FROM, Parcels.wrap(locationFrom))
            putParcelable(ARG_LOCATION_TO, Parcels.wrap(locationTo))
            putSerializable(ARG_PASSENGER_FILTER, passengerClassFilters)
            putSerializable(ARG_DEPARTURE_TIME, departureTime)
            putSerializable(ARG_TIME_TYPE, targetTimeType)
            putSerializable(ARG_ITINERARIES_CACHE_ID, itinerariesCacheId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state takes priority over nav args. Both paths fill the search fields before the
        // list, top panel and search lists are set up below.
        if (savedInstanceState != null ) {
            restoreState(savedInstanceState)
        } else {
            loadArgsFromSafeArgs()
        }
        binding.apply {
            updateBtn.setOnClickListener(::onUpdateResultClicked)
            // Any scroll of the search panel hides the keyboard.
            searchLayout.scrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onResultListScrolled(
                    this,
                    view,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        }
        // Order matters here. setTopPanel sets the first locationClickListener and gives it to the
        // filterable adapter. setUpSearchPanelLists then replaces it and gives the new one to both
        // suggestion adapters.
        setUpItineraryList()
        setTopPanel()
        locationLiveData.observe(viewLifecycleOwner) { onUserLocationChanged(it) }
        setUpSearchPanelLists()
        registerGoExternalListener()
        // Reassigned here because onDestroyView clears it, and onAttach does not run again when
        // only the view is recreated.
        journeyActivityListener = activity as? JourneyActivityListener
        ticketDeepLinkParams = args.ticketDeepLinkParams
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs first, so the lateinit fields are set before onViewCreated and the lazy
        // adapter read them.
        createFragmentComponents().inject(this)
        if (context is JourneyActivityListener) {
            journeyActivityListener = context
        }
    }

    /**
     * The flag is set before the request, so repeat taps on that row are ignored. It stays set
     * until showMoreItineraries or stopLoadingMoreItineraries clears it.
     */
    private fun loadMoreItineraries(type: ItineraryQuery.MoreItinerariesType) {
        setLoadingForType(type, true)
        presenter.loadMoreItineraries(locationFrom, locationTo, type)
    }

    private fun createJourneyResultAdapter() = JourneyResultListAdapter(
        earlierItinerariesLoading,
        laterItinerariesLoading,
        secureUserInfoManager.isCorporateEnabled,
        this
    )

    /**
     * Builds a website link from the current search fields and the presenter's itineraries. A null
     * or empty link does nothing; otherwise the system handles the ACTION_VIEW intent.
     */
    private fun showAlternativeOnWebsite() {
        val displayer = ShowAlternativeOnWebsiteDisplayer(
            departureTime,
            passengerClassFilters,
            locationTo,
            locationFrom,
            presenter.getItineraries()
        )
        val url = displayer.buildDeepLink(requireActivity())?.takeIf { it.isNotEmpty() }
        if (url != null) {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * The title and navigation use the first non-walking leg. Nothing happens if every leg is a
     * walk, or without a cached trip id or a service id. The click is tracked
     * either way.
     */
    override fun onItineraryClicked(itinerary: Itinerary) {
        itinerariesCacheId?.let { cacheId ->
            val params = presenter.getJourneyInfo()
            // Walk legs are skipped. For example, legs walk, coach, walk yield the coach leg's
            // trip. A journey made only of walks yields null, so nothing opens.
            val servicesInfo = itinerary.legs
                .filter { leg -> leg.transportMode != ItineraryLeg.TransportMode.Walk }
                .firstOrNull()?.trip
            servicesInfo?.let {
                val title = getString(
                    R.string.itinerary_services_description,
                    it.service?.operatorCode,
                    it.service?.serviceNumber,
                    it.service?.direction?.name?.uppercase(Locale.getDefault()),
                    it.service?.serviceId
                )
                val tripId = it.tripId.toString()
                // Navigation needs a service id. A trip without one opens nothing, even though the
                // title and trip id were already built.
                if (it.service?.serviceId != null) {
                    // The itinerary's situations are cached only when navigation actually happens.
                    val cachedItinerary = cacheItinerary(itinerary)
                    navigator.navigateToJourneyDetails(
                        cachedItinerary,
                        params.origin,
                        params.destination,
                        params.passengers,
                        Date(params.time),
                        params.targetTimeType,
                        cacheId,
                        title,
                        tripId,
                        it.service?.serviceId!!
                    )
                }
            }
        }
        brivivelTagManager.logSelectContent("fullJourneyDetailsClickEvent")
    }

    /**
     * Stores the itinerary's situations in plannerCache under its id. It then hands on
     * itinerary.copy(true) rather than the list's own instance; both details and tickets
     * navigation go through here.
     */
    private fun cacheItinerary(itinerary: Itinerary): Itinerary {
        plannerCache.cacheSituations(itinerary.itineraryId, itinerary.situations)
        return itinerary.copy(true)
    }

    /**
     * Used only on first creation, when there is no saved state.
     */
    private fun loadArgsFromSafeArgs() {
        locationFrom = args.locationFrom
        locationTo = args.locationTo
        passengerClassFilters = args.passengerClassFilters
        departureTime = args.departureTime
        targetTimeType = args.timeType
        itinerariesCacheId = args.itinerariesCacheId
    }

    /**
     * Expects every key written by onSaveInstanceState. A missing or wrongly typed value fails the
     * casts for passengers, time and time type. The cache id may be null.
     */
    private fun restoreState(bundle: Bundle) {
        bundle.run {
            locationFrom = Parcels.unwrap(getParcelable(ARG_LOCATION_FROM))
            locationTo = Parcels.unwrap(getParcelable(ARG_LOCATION_TO))
            passengerClassFilters = this.getSerializable(ARG_PASSENGER_FILTER) as PassengerClassFilters
            departureTime = this.getSerializable(ARG_DEPARTURE_TIME) as Date
            targetTimeType = this.getSerializable(ARG_TIME_TYPE) as TargetTimeType
            itinerariesCacheId = this.getSerializable(ARG_ITINERARIES_CACHE_ID)
        }
    }

    /**
     * Uses the same error layout as setErrorVisible but with the connection message. It leaves
     * suggestionsListView visibility alone.
     */
    private fun setConnectionErrorVisible(visible: Boolean) {
        binding.searchLayout.apply {
            errorMessageText.setText(R.string.journey_result_list_oxford_tube_error_message_text)
            errorMessageLayout.isVisible = visible
        }
    }

    /**
     * Example: typing "abc" with no network shows the connection error and runs no filter. With a
     * network, the error clears and "abc" is filtered. Clearing the field to empty shows the
     * default list, hides the no-results error and hides the loader.
     */
    private fun onSearchTextChanged(editable: Editable) {
        binding.searchLayout.apply {
            defaultSuggestionsListView.isVisible = editable.isEmpty()
            if (networkConnected.not()) {
                setConnectionErrorVisible(true)
                return
            } else {
                setConnectionErrorVisible(false)
            }
            if (editable.isNotEmpty()) {
                filterLocations(editable.toString())
            } else {
                setErrorVisible(false)
                loadingView.hide()
            }
        }
    }

    /**
     * Filter.filter works asynchronously, so results reach the adapter later. The adapter's
     * no-results callback then drives onNoResultsChanged.
     */
    private fun filterLocations(text: String) {
        filterableLocationAdapter.filter.filter(text)
    }

    /**
     * After the change, the presenter's loading flag is true while either field has focus. The
     * watcher is added on focus and removed on blur, so only the focused field drives filtering
     * and no field holds it twice.
     */
    private fun onSearchFieldFocusChanged(field: SCEditTextFullStyle, hasFocus: Boolean) = with(binding.topPanel) {
        presenter.setLoading(origin.isFocused || destination.isFocused)
        if (hasFocus) {
            // start listening for text changes
            setUpSuggestionsList()
            field.addTextChangedListener(searchTextWatcher)
        } else {
            // stop listening for text changes
            field.removeTextChangedListener(searchTextWatcher)
        }
        setFavouritePlacesContentDescriptions()
    }

    /**
     * Clearing focus fires the listener of whichever field had it, which runs that field's blur
     * branch.
     */
    private fun clearPanelFocus() = with(binding.topPanel) {
        origin.clearFocus()
        destination.clearFocus()
    }

    private fun setUpSuggestionsList() {
        // The swap button stays hidden while a field is being edited.
        // setLocationSearchVisibility(false) shows it again.
        binding.topPanel.swapBtn.isVisible = false
        presenter.setUpSuggestionsList()
    }

    private fun showSearchPanel() {
        // The panel is made visible first; the presenter then fills it with recent locations and
        // suggestions.
        setLocationSearchVisibility(true)
        presenter.setUpRecentLocations()
        presenter.setUpSuggestionsList()
        toggleKeyboard()
    }

    override fun clearOriginField() {
        // A null text empties the field, so the user starts typing from scratch when it gains
        // focus.
        binding.topPanel.origin.setText(null, TextView.BufferType.NORMAL)
    }

    override fun clearDestinationField() {
        binding.topPanel.destination.setText(null, TextView.BufferType.NORMAL)
    }

    fun setLocationSpecificFooterViews() {
    }

    fun setLocationSpecificHeaderViews() {
    }

    private fun setUpItineraryList() {
        binding.itineraryListView.run {
            adapter = journeyResultAdapter
            setItemsCanFocus(true)
            // Row taps: position 0 loads earlier results while the adapter shows the earlier row,
            // and the last position loads later results. For example, with count 7, taps at 0 and
            // 6 load results and a tap at 3 does nothing here. Each direction is skipped while it
            // is already loading.
            setOnItemClickListener { _, _, position, _ ->
                if (journeyResultAdapter.showEarlier && position == 0 && !earlierItinerariesLoading.get())
                    loadMoreItineraries(ItineraryQuery.MoreItinerariesType.Before)
                else if (position == journeyResultAdapter.count - 1 && !laterItinerariesLoading.get())
                    loadMoreItineraries(ItineraryQuery.MoreItinerariesType.After)
            }
        }
    }

    private fun setLoadingForType(type: ItineraryQuery.MoreItinerariesType, isLoading: Boolean) {
        when (type) {
            ItineraryQuery.MoreItinerariesType.Before -> earlierItinerariesLoading.set(isLoading)
            ItineraryQuery.MoreItinerariesType.After -> laterItinerariesLoading.set(isLoading)
        }
    }

    /**
     * Only an OK result that carries data is used. The location is unwrapped from the extra named
     * by key, sent to the presenter with tagName, and logged with eventName. A cancel changes
     * nothing.
     */
    private fun registerLocationPicker(key: String, tagName: String, eventName: String) =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val location = Parcels.unwrap<SCLocation>(it.data!!.getParcelableExtra(key))
                presenter.updateHomeOrWorkLocation(location, tagName)
                brivivelTagManager.logSelectContent(eventName)
            }

        }

    private fun onLocationPickerClicked(view: View) =
        locationPickerLauncher.launch(LocationPickerActivity.createIntent(requireContext(), true))

    private fun onUpdateResultClicked(view: View) {
        // Searches with the current network state and the last known position. Without a fix, both
        // coordinates are 0.0.
        presenter.findItineraries(networkConnected, getUserLatitude(), getUserLongitude())
    }

    private fun onResultListScrolled(
        binding: FragmentJourneyResultBinding,
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        hideKeyboard(binding.searchLayout.scrollView)
    }

    private fun onUserLocationChanged(location: Location?) {
        userLocation = location
    }

    private fun onOriginFocusChanged(binding: ViewJourneyTopPanelBinding, view: View, hasFocus: Boolean) {
        // Every user action on the top panel first calls setFirstValueSetting(false). Focusing
        // clears the origin text and opens the search panel. Losing focus calls
        // setCurrentOriginalLocation on the presenter.
        presenter.setFirstValueSetting(false)
        onSearchFieldFocusChanged(binding.origin, hasFocus)
        if (hasFocus) {
            clearOriginField()
            showSearchPanel()
        } else {
            presenter.setCurrentOriginalLocation()
        }
    }

    private fun onDestinationFocusChanged(binding: ViewJourneyTopPanelBinding, view: View, hasFocus: Boolean) {
        // Same as onOriginFocusChanged, but for the destination field, using
        // setCurrentDestinationLocation on blur.
        presenter.setFirstValueSetting(false)
        onSearchFieldFocusChanged(binding.destination, hasFocus)
        if (hasFocus) {
            clearDestinationField()
            showSearchPanel()
        } else {
            presenter.setCurrentDestinationLocation()
        }
    }

    private fun onSwapClicked(view: View) {
        presenter.setFirstValueSetting(false)
        presenter.swapLocations()
    }

    private fun onDateClicked(view: View) {
        presenter.setFirstValueSetting(false)
        presenter.openTimePicker()
    }

    private fun onPassengersClicked(view: View) {
        presenter.setFirstValueSetting(false)
        showPassengerSelection()
    }

    private fun showPassengerSelection() {
        PassengerSelectionBottomSheetFragment.newInstance(null)
            .show(requireActivity().supportFragmentManager, "PassengerSelectionBottomSheetFragment")
    }

    /**
     * Falls back to 0.0 when no fix has arrived from locationLiveData yet.
     */
    private fun getUserLatitude() = userLocation?.latitude ?: 0.0

    private fun getUserLongitude() = userLocation?.longitude ?: 0.0

    private fun setContentDescription(view: FavouritePlaceMiniItemView, resId: Int) {
        // The resource is formatted with the item's title and location.
        view.contentDescription = getString(resId, view.title, view.location)
    }

    private fun setFavouritePlacesContentDescriptions() = with(binding) {
        // The string depends on which field is focused; with neither focused, the previous
        // description stays. An item with no location gets an empty description whichever branch
        // ran.
        if (topPanel.origin.isFocused) {
            setContentDescription(searchLayout.homeItem, R.string.journey_result_list_oxford_tube_content_description)
            setContentDescription(searchLayout.workItem, R.string.journey_result_list_oxford_tube_content_description)
        } else if (topPanel.destination.isFocused) {
            setContentDescription(searchLayout.homeItem, R.string.journey_result_list_oxford_tube_content_description_2)
            setContentDescription(searchLayout.workItem, R.string.journey_result_list_oxford_tube_content_description_2)
        }
        if (!searchLayout.homeItem.isLocationSet) {
            searchLayout.homeItem.contentDescription = ""
        }
        if (!searchLayout.workItem.isLocationSet) {
            searchLayout.workItem.contentDescription = ""
        }
    }

    private fun setHomeLocation(location: FavouriteLocation?) = with(binding) {
        // With no saved home, a tap opens the home picker. With one, a tap fills the end for the
        // focused field: an origin focus sets FROM with destination as the next field, and any
        // other state sets TO with origin.
        searchLayout.homeItem.setLocation(location?.location?.fullText)
        if (location == null) {
            searchLayout.homeItem.setOnClickListener {
                homeLocationLauncher.launch(HomeLocationPickerActivity.createIntent(requireContext()))
            }
        } else {
            searchLayout.homeItem.setOnClickListener {
                if (topPanel.origin.isFocused) {
                    setSearchedLocationForFocusDirection(
                        location.location,
                        topPanel.destination,
                        JourneyDirection.FROM
                    )
                } else {
                    setSearchedLocationForFocusDirection(
                        location.location,
                        topPanel.origin,
                        JourneyDirection.TO
                    )
                }
            }
        }
    }

    private fun setWorkLocation(location: FavouriteLocation?) = with(binding) {
        // Same rules as setHomeLocation, applied to the work item and the work picker.
        searchLayout.workItem.setLocation(location?.location?.fullText)
        if (location == null) {
            searchLayout.workItem.setOnClickListener {
                workLocationLauncher.launch(WorkLocationPickerActivity.createIntent(requireContext()))
            }
        } else {
            searchLayout.workItem.setOnClickListener {
                if (topPanel.origin.isFocused) {
                    setSearchedLocationForFocusDirection(
                        location.location,
                        topPanel.destination,
                        JourneyDirection.FROM
                    )
                } else {
                    setSearchedLocationForFocusDirection(
                        location.location,
                        topPanel.origin,
                        JourneyDirection.TO
                    )
                }
            }
        }
    }

    private fun onEditFavouriteResult(result: ActivityResult) {
        // Moves focus to an empty field after any return from the favourites editor. This reopens
        // the search only when one field is empty.
        focusEmptyPanelField()
        brivivelTagManager.logSelectContent("editFavouriteLocationClickEvent")
    }

    private fun setLocationForFocusDirection(
        descriptor: SearchRowDescriptor,
        field: SCEditTextFullStyle,
        direction: JourneyDirection
    ) {
        // field is the opposite field. If it already has text, both ends are set, so focus is
        // cleared and the search closes; if it is empty, it takes focus so the user picks that end
        // next. A row whose name equals the current-location label asks the presenter for the
        // device position instead.
        if (descriptor.name == getString(R.string.get_current_location_label)) {
            presenter.requestCurrentLocation()
        } else {
            presenter.setLocationAccordingJourneyPoint(
                descriptor.scLocation,
                direction,
            )
            if (field.text.toString().isNotEmpty()) {
                clearPanelFocus()
            } else {
                field.run {
                    isFocusable = true
                    requestFocus()
                }
            }
        }
    }

    private fun setSearchedLocationForFocusDirection(
        location: SCLocation,
        field: SCEditTextFullStyle,
        direction: JourneyDirection,
    ) {
        // Same as setLocationForFocusDirection, but for a ready SCLocation and without the
        // current-location case.
        presenter.setLocationAccordingJourneyPoint(
            location,
            direction,
        )
        if (field.text.toString().isNotEmpty()) {
            clearPanelFocus()
        } else {
            field.run {
                requestFocus()
                isFocusable = true
            }
        }
    }

    private fun setLocationForPanelFocus(
        binding: ViewJourneyTopPanelBinding,
        fragment: JourneyResultListOxfordTubeFragment,
        selectedLocation: SearchRowDescriptor
    ) {
        // Origin focus makes the pick the FROM end. Any other state, including no focus, makes it
        // the TO end.
        if (binding.origin.isFocused) {
            fragment.setLocationForFocusDirection(
                selectedLocation,
                binding.destination,
                JourneyDirection.FROM
            )
        } else {
            fragment.setLocationForFocusDirection(
                selectedLocation,
                binding.origin,
                JourneyDirection.TO
            )
        }
    }

    private fun setTopPanel() =
        binding.topPanel.run {
            // Handlers receive the panel binding to reach its fields. setUpSearchPanelAdapter runs
            // at the end, before setUpSearchPanelLists is called in onViewCreated.
            origin.setOnFocusChangeListener { view, hasFocus ->
                onOriginFocusChanged(this, view, hasFocus)
            }
            destination.setOnFocusChangeListener { view, hasFocus ->
                onDestinationFocusChanged(this, view, hasFocus)
            }
            swapBtn.setOnClickListener(::onSwapClicked)
            dateBtn.setOnClickListener(::onDateClicked)
            passengersBtn.setOnClickListener(::onPassengersClicked)
            setUpSearchPanelAdapter()
        }

    override fun setSearchedLocation(location: SCLocation) = with(binding) {
        // A location coming from the presenter is placed on the focused side, just as a tapped row
        // would be.
        if (topPanel.origin.isFocused) {
            setSearchedLocationForFocusDirection(location, topPanel.destination, JourneyDirection.FROM)
        } else {
            setSearchedLocationForFocusDirection(location, topPanel.origin, JourneyDirection.TO)
        }
    }

    override fun showDateTimePicker(time: Long, targetTimeType: TargetTimeType) {
        DateTimePickerBottomSheetFragment.newInstance(time, targetTimeType)
            .show(requireActivity().supportFragmentManager, "DateTimePickerBottomSheetFragment")
    }

    override fun showPlanJourneyError() {
        val title = getString(R.string.journey_result_list_oxford_tube_title)
        val message = getString(R.string.journey_result_list_oxford_tube_message)
        BlueErrorAlertFragment.newInstance(title, message)
            .show(childFragmentManager, BlueErrorAlertFragment.TAG)
    }

    override fun showGenericPlanJourneyError() {
        // Unlike showPlanJourneyError, this dialog has an empty title.
        val message = getString(R.string.journey_result_list_oxford_tube_message_2)
        BlueErrorAlertFragment.newInstance("", message)
            .show(childFragmentManager, BlueErrorAlertFragment.TAG)
    }

    override fun onTicketsInfoRequested() {
        // Logs the tap with this screen's tag name, then opens the leave-app confirmation. A
        // confirmed result under CONFIRM_GO_EXTERNAL_REQUEST_KEY is what opens the website, in
        // onGoExternalConfirmed.
        brivivelTagManager?.logSelectContent(
            "allTicketOptionsJourneyDetailsPageClickEvent",
            BrivivelTagManager.TagBundle.create().setScreenName(getGoogleTagName()).bundle
        )
        navigator.navigateToGoExternalConfirmation(JourneyPlannerOutsideAlertFragment.DestinationType.BRIVIVEL)
    }

    override fun setNoNetworkAlertVisibility(show: Boolean) {
        if (show) {
            noNetworkConnectionAlertView?.show()
        } else {
            noNetworkConnectionAlertView?.hide()
        }
    }

    override fun onBuyTicketsClicked(itinerary: Itinerary, params: TicketForYourJourneyDeepLinkParams?) {
        brivivelTagManager.logEvent("paj_mobile_tickets_for_journey")
        // Origin, destination, passengers and time come from the presenter's journey info. The
        // cache id falls back to the nav arg when no result set has been stored yet.
        val journeyInfo = presenter.getJourneyInfo()
        navigator.navigateToJourneyTickets(
            cacheItinerary(itinerary),
            journeyInfo.origin,
            journeyInfo.destination,
            journeyInfo.passengers,
            journeyInfo.getDate(),
            journeyInfo.targetTimeType,
            itinerariesCacheId ?: args.itinerariesCacheId,
            favouriteButtonSelected,
            params
        )
    }

    /**
     * A new factory is built each time this property is read.
     */
    override val presenterFactory: PresenterFactory<JourneyResultListOxfordTubePresenter> get() =
        JourneyResultListOxfordTubePresenterFactory(SCApplication.getInstance())

    override fun setOriginLocation(name: String, location: SCLocation?, isCurrentLocation: Boolean) {
        // A null location keeps the previous locationFrom and only updates the text.
        // Current-location names go through a separate text helper.
        locationFrom = location ?: locationFrom
        binding.topPanel.origin.run {
            when (isCurrentLocation) {
                true -> setCurrentLocationText(name)
                false -> setLocationText(name)
            }
        }
    }

    override fun setDestinationLocation(
        name: String,
        location: SCLocation?,
        isCurrentLocation: Boolean
    ) {
        // Same rule as setOriginLocation, applied to locationTo and the destination field.
        locationTo = location ?: locationTo
        binding.topPanel.destination.run {
            when (isCurrentLocation) {
                true -> setCurrentLocationText(name)
                false -> setLocationText(name)
            }
        }
    }

    override fun setSuggestions(suggestions: List<SearchRowDescriptor>) =
        with(binding.searchLayout) {
            // Loader rule: a non-empty list hides it. An empty list shows it if either suggestion
            // list is visible, and otherwise leaves it as it was. The backing list is replaced in
            // every case, even with an empty list.
            when {
                suggestions.isNotEmpty() -> loadingView.hide()
                defaultSuggestionsListView.isVisible -> loadingView.show()
                suggestionsListView.isVisible -> loadingView.show()
            }
            filterableLocationAdapter.setBackingList(suggestions)

        }

    override fun setDefaultSuggestionsList(list: List<SearchRowDescriptor>) {
        binding.searchLayout.defaultSuggestionsListView.isVisible = true
        locationAdapter.setBackingList(list)
    }

    override fun setLeavingArrivingTime(time: Long) {
        val dateButton = binding.topPanel.dateBtn
        // departureTime is updated as well, so saved state and the website link use the new time.
        // The pattern gives abbreviated weekday, day, abbreviated month, two-digit year and
        // 24-hour time.
        departureTime = Date(time)
        dateButton.setText(DateUtils().formatDate("EEE d MMM yy, HH:mm", Date(time)), TextView.BufferType.NORMAL)
    }

    override fun setLeavingArrivingTimeToNow() {
        // Only the label changes; departureTime keeps its current value.
        binding.topPanel.dateBtn.setText(getString(R.string.journey_result_list_oxford_tube_leaving_arriving_time_to_now), TextView.BufferType.NORMAL)
    }

    override fun setResultListVisibility(visible: Boolean) {
        binding.itineraryListView.isVisible = visible
    }

    override fun setTotalPassengers(totalPassengers: PassengerClassFilters) {
        binding.topPanel.passengersBtn.text = totalPassengers.getDescription(requireContext())
        // Stored as well as shown, so saved state and the website link use the new filters.
        passengerClassFilters = totalPassengers
    }

    override fun setUpFavouriteLocations(home: FavouriteLocation?, work: FavouriteLocation?) {
        setHomeLocation(home)
        setWorkLocation(work)
        // The edit button opens the location picker, whose result goes to onEditFavouriteResult.
        binding.searchLayout.editFavouritesBtn.setOnClickListener {
            onLocationPickerClicked(it)
        }
    }

    override fun setUpdateResultButtonVisibility(visible: Boolean) = with(binding) {
        // Showing the button disables the earlier and later rows; hiding it enables them again.
        updateBtn.isVisible = visible
        updateResultButtonVisible = visible
        journeyResultAdapter.setEarlierAndLaterState(!updateResultButtonVisible, true)
    }

    override fun setFavouriteButtonSelected(booleanSelected: Boolean) {
        favouriteButtonSelected = booleanSelected
        journeyActivityListener?.setFavouriteButtonState(booleanSelected)
    }

    override fun setToolbarState(toolbarState: ToolbarState) {
        journeyActivityListener?.setToolbarState(toolbarState)
    }

    override fun setLocationSearchVisibility(visible: Boolean) {
        // The search panel and the date, passenger and swap buttons are shown inversely. Opening
        // forces updateBtn visible without changing updateResultButtonVisible, which onReady later
        // uses to restore it. Closing hides the keyboard through the origin field.
        with(binding) {
            topPanel.dateBtn.isVisible = !visible
            topPanel.passengersBtn.isVisible = !visible
            topPanel.swapBtn.isVisible = !visible
            searchLayout.searchPanel.isVisible = visible
            if (visible) {
                presenter.setUpSuggestionsList()
                toggleKeyboard()
                updateBtn.isVisible = true
            } else {
                hideKeyboard(topPanel.origin)
            }
        }
    }

    /**
     * The delayed review and the delayed navigation below are held as disposables, so teardown
     * cancels them before requireActivity can run on a detached fragment.
     */
    override fun showInAppReview() {
        val reviewDisposable = Observable
            .timer(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val manager = ReviewManagerFactory.create(requireActivity().baseContext)
                // requestReviewFlow completes asynchronously. The flow is launched only if that
                // request succeeds; otherwise nothing is shown.
                manager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        manager.launchReviewFlow(requireActivity(), task.result)
                    }
                }
            }
        addDisposable(reviewDisposable)
    }

    override fun showJourneyPlannedWithDelay() {
        val disposable = Observable
            .timer(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Runs on the main thread five seconds after the call, unless teardown disposes it
                // first.
                navigator.showAppReviewDialog(PageLocation.JOURNEY_PLANNED)
            }
        addDisposable(disposable)
    }

    /**
     * onStart uses this for the toolbar title.
     */
    override fun getTitle(): String =
        getString(R.string.jrnp_title)

    private fun setUpSearchPanelAdapter() = with(binding.searchLayout) {
        // Sets locationClickListener first, so the filterable adapter receives the listener that
        // routes picks to the focused field.
        setUpTopPanelClickListener()
        filterableLocationAdapter.setClickListener(locationClickListener)
        suggestionsListView.adapter = filterableLocationAdapter
    }

    private fun setUpSearchPanelLists() = with(binding.searchLayout) {
        // Replaces locationClickListener, then hands the new one to both adapters.
        // suggestionsListView gets its layout manager here and has its adapter set again.
        setUpTopPanelLocationListener()
        suggestionsListView.layoutManager = LinearLayoutManager(context)
        filterableLocationAdapter.apply {
            setClickListener(locationClickListener)
            setNoResultsListener(::onNoResultsChanged)
            suggestionsListView.adapter = this
        }
        defaultSuggestionsListView.layoutManager = LinearLayoutManager(context)
        defaultSuggestionsListView.adapter = locationAdapter
        locationAdapter.setClickListener(locationClickListener)
    }

    override fun showOperationSuccess(title: Int, focusEmptyField: Boolean) {
        OperationSuccessFragment.newInstance(
            getString(title)
        ).apply {
            // The close listener is attached only when focusEmptyField is true, so only then does
            // closing refocus an empty field.
            if (focusEmptyField) {
                withCloseListener {
                    focusEmptyPanelField()
                }
            }
        }.show(requireActivity().supportFragmentManager, "OperationSuccessFragment")
    }

    private fun setUpTopPanelClickListener() {
        // Routes a tapped suggestion through setLocationForPanelFocus, using the panel binding
        // captured now.
        val topPanel = binding.topPanel
        locationClickListener = OnClickItemListener { selectedLocation ->
            setLocationForPanelFocus(topPanel, this@JourneyResultListOxfordTubeFragment, selectedLocation)
        }
    }

    private fun setUpTopPanelLocationListener() {
        // Routes a tapped suggestion through setLocationForSearchPanel; this replaces the listener
        // set by setUpTopPanelClickListener.
        val topPanel = binding.topPanel
        locationClickListener = OnClickItemListener { selectedLocation ->
            setLocationForSearchPanel(topPanel, this@JourneyResultListOxfordTubeFragment, selectedLocation)
        }
    }

    private fun setLocationForSearchPanel(
        binding: ViewJourneyTopPanelBinding,
        fragment: JourneyResultListOxfordTubeFragment,
        selectedLocation: SearchRowDescriptor
    ) {
        // Routes the same way as setLocationForPanelFocus: origin focus means FROM, and anything
        // else means TO.
        if (binding.origin.isFocused) {
            fragment.setLocationForFocusDirection(
                selectedLocation,
                binding.destination,
                JourneyDirection.FROM
            )
        } else {
            fragment.setLocationForFocusDirection(
                selectedLocation,
                binding.origin,
                JourneyDirection.TO
            )
        }
    }

    private fun onNoResultsChanged(showMessage: Boolean) {
        // Shows or hides the no-results message according to what the filterable adapter reports.
        setErrorVisible(showMessage)
    }

    private fun registerGoExternalListener() {
        setFragmentResultListener(CONFIRM_GO_EXTERNAL_REQUEST_KEY) { requestKey, bundle ->
            onGoExternalConfirmed(requestKey, bundle)
        }
    }

    private fun onGoExternalConfirmed(
        requestKey: String,
        bundle: Bundle
    ) {
        // Acts only for this request key with the result flag set to true. A missing flag reads as
        // false.
        if (requestKey == CONFIRM_GO_EXTERNAL_REQUEST_KEY
            && bundle.getBoolean(CONFIRM_GO_EXTERNAL_BUNDLE_RESULT, false)
        ) {
            showAlternativeOnWebsite()
        }
    }

    // Clears and focuses the first empty field, then opens the search panel
    private fun focusEmptyPanelField() {
        binding.topPanel.apply {
            when {
                origin.text.toString().isEmpty() -> {
                    clearOriginField()
                    origin.requestFocus()
                }
                destination.text.toString().isEmpty() -> {
                    clearDestinationField()
                    destination.requestFocus()
                }
                else -> return
            }
        }
        // Reached only when a field was empty and has just been focused. When both fields have
        // text, the method returns early and the panel stays closed.
        showSearchPanel()
    }

    override fun showMessage(resId: Int) = super.showToast(resId)

    override fun onReady() {
        // With the search panel hidden, this acts as a back press. While the panel is open, it
        // closes the search by clearing focus and puts updateBtn back to its tracked visibility.
        if (isBannerAllowed()) {
            requireActivity().onBackPressed()
        } else {
            clearPanelFocus()
            binding.updateBtn.isVisible = updateResultButtonVisible
        }
    }
}
