/*
 * Runs the search screen of the explore map and fills one results list from several sources. Typed
 * text goes to the delegate's search(). All-digit text of up to four characters becomes a service
 * search through the presenter, and other text becomes a location query. Results come back through
 * showBusResults or showLocationResults, then setBusSuggestions, which rebuilds the list on the
 * RecyclerView's message queue and then appends the history rows. Row clicks go through
 * handleRowClick to the active SearchDelegate. Background work is tracked with addDisposable, so
 * clearDisposables in the schedule methods cancels lookups and history builds still in flight.
 */
package com.brivivel.sydera.views.picker.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ExplorerSearchFragmentBinding
import com.brivivel.sydera.logic.SearchHistoryManager
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.busservice.ServiceResult
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.location.Categories
import com.brivivel.sydera.model.location.LocationQuery
import com.brivivel.sydera.model.location.LocationResults
import com.brivivel.sydera.utils.getResourceFromAttr
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.OnClickItemListener
import com.brivivel.sydera.views.home.ExploreFragment
import com.brivivel.sydera.views.picker.search.adapter.BaseRecyclerViewAdapter
import com.brivivel.sydera.views.picker.search.adapter.LocationListAdapter
import com.brivivel.sydera.utils.isNetworkOnline
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Search screen of the explore map. Looks up services and locations for the typed text and,
 * while no results are shown, lists the current location, favourites and search history.
 *
 * Selected rows are passed to the SearchDelegate; by default the parent fragment or activity
 * is used when it implements SearchDelegate, otherwise the built-in delegate below.
 */
class ExplorerSearchFragment : BasePresenterFragment<ExplorerSearchPresenter, ExplorerSearchPresenter.ExplorerSearchView, EmptyViewState>(R.layout.explorer_search_fragment),
        ExplorerSearchPresenter.ExplorerSearchView {

    /**
     * Created in onViewCreated and handed to the adapter; it routes every row tap into
     * handleRowClick.
     */
    private var itemClickListener: OnClickItemListener<SearchRowDescriptor>? = null
    /**
     * The text of the latest search request, used only to fill the no-results message in
     * showNoResults and setBusSuggestions.
     */
    private var searchText: String? = null
    @Inject lateinit var locationLiveData: LocationLiveData
    @Inject lateinit var myLocationManager: MyLocationManager
    @Inject lateinit var favouritesManager: FavouritesManager
    @Inject lateinit var searchHistoryManager: SearchHistoryManager
    private val locationListAdapter = LocationListAdapter()
    /**
     * View binding tied to the fragment's view, so it must only be read between onViewCreated and
     * the view's destruction.
     */
    private val binding: ExplorerSearchFragmentBinding by FragmentViewBindingDelegate(this, ExplorerSearchFragmentBinding::bind)
    /**
     * Built-in delegate, used when onCreate finds neither the parent fragment nor the activity
     * implementing SearchDelegate; setSearchDelegate can also replace or clear it later.
     */
    private var searchDelegate: SearchDelegate? = object : SearchDelegate {

        // Last text passed to search; used as the tagged search term when a row is
        // selected, so it reflects the query typed, not the row picked.
        var searchQuery : String? = ""

        // Gives a history row a callback that calls this delegate's onRowSelected directly,
        // without adding the row to history again.
        fun bindRowCallback(searchRowDescriptor: SearchRowDescriptor) {
            searchRowDescriptor.callback = SearchRowCallback { onRowSelected(searchRowDescriptor) }
        }

        fun getTransportIconResId(mode: ItineraryLeg.TransportMode): Int {
            return getResourceFromAttr(requireView(), mode.transportModeSearchIconResId)
        }

        // Logs two tag events and hides the keyboard. It then navigates only when the parent is an
        // ExploreFragment: a service row opens the service, a bus stop with geocode, stop label
        // and full text opens the stop, and any other location becomes the custom location. With a
        // null descriptor or any other parent, only the tagging and keyboard steps run.
        override fun onRowSelected(selectedRowDescriptor: SearchRowDescriptor?) {
            brivivelTagManager.logEvent("map_service_search_and_select")

            //find route name value and search type value for tagging if event is invoked for maps selection
            val searchType: String
            var routeName: String? = searchQuery
            if (selectedRowDescriptor?.service != null) {
                searchType = "service"
            } else if (selectedRowDescriptor?.scLocation != null) {
                searchType = SCLocation.LocationCategory.toString(selectedRowDescriptor.scLocation.category)
                // Postcode searches are tagged with at most the first four characters of the typed
                // query, for example "AB12CD" is logged as "AB12"; shorter queries are logged
                // unchanged.
                if (searchType == "postcode" && (searchQuery?.length ?: 0) > 4) {
                    routeName = searchQuery?.substring(0, 4)
                }
            } else
                searchType = "other"
            val tagBundle = Bundle()
            //Set user search term
            tagBundle.putString("search_term", routeName)
            //Set search type
            tagBundle.putString("search_type", searchType)
            brivivelTagManager.logEvent("map_search", tagBundle)

            hideKeyboard(view)

            // Navigation needs ExploreFragment's own methods, so this delegate does nothing more
            // when hosted anywhere else.
            if (parentFragment is ExploreFragment) {
                val exploreFragment = parentFragment as ExploreFragment
                if (selectedRowDescriptor != null) {
                    if (selectedRowDescriptor.service != null)
                        //this is a service
                        exploreFragment.showService(selectedRowDescriptor.service!!)
                    else {
                        //we assume this is a location/stop
                        selectedRowDescriptor.scLocation.isCurrentLocation = false
                        // Stores the choice in MyLocationManager on an IO thread before the map is
                        // updated below; the map calls do not wait for it.
                        applyChosenLocation(selectedRowDescriptor.scLocation)
                        // Only bus stops with all three values present open the stop view; a bus
                        // stop missing any of them gets no map call, although clearSearch still
                        // runs.
                        if (selectedRowDescriptor.scLocation.category === SCLocation.LocationCategory.BusStop) {
                            if (selectedRowDescriptor.scLocation.stopData?.stopLabel != null) {
                                val geoCode = selectedRowDescriptor.scLocation.geocode
                                val stopLabel = selectedRowDescriptor.scLocation.stopData?.stopLabel
                                val fullText = selectedRowDescriptor.scLocation.fullText
                                if (geoCode != null && stopLabel != null && fullText != null) {
                                    exploreFragment.showStopLocation(
                                            geoCode,
                                            stopLabel,
                                            fullText
                                    )
                                }
                            }
                        } else
                            exploreFragment.setCustomLocation(selectedRowDescriptor.scLocation)
                    }
                    // Runs after every non-null selection, whether a service, stop or location, so
                    // the search UI is reset once navigation has been requested.
                    exploreFragment.clearSearch()
                }
            }
        }

        // Service rows go to the bus history file and all other rows to the location history file,
        // keyed by the class used to read them back in getSearchHistoryElements.
        override fun rememberSelection(selectedRowDescriptor: SearchRowDescriptor?) {
            if (selectedRowDescriptor != null) {
                if (selectedRowDescriptor.service != null)
                    searchHistoryManager.addToHistory(
                            selectedRowDescriptor.service,
                            SearchHistoryManager.HistoryFileName.BUS_HISTORY,
                            Service::class.java
                    )
                else
                    searchHistoryManager.addToHistory(
                            selectedRowDescriptor.scLocation,
                            SearchHistoryManager.HistoryFileName.LOCATION_HISTORY,
                            SCLocation::class.java
                    )
            }
        }

        fun getThemeResId() = R.style.ThemeOverlay_BriviVel_Primary

        // A single character is enough to start a search with this delegate.
        override fun getMinCharactersToSearch() = 1

        override fun showsFavourites() = true

        // Because this returns false, buildSearchRows adds no "my location" row while the built-in
        // delegate is active.
        override fun showsCurrentLocation() = false

        // Reads both history files on each call and returns service rows first, then location
        // rows, in the order the files return them; a missing or empty file simply adds nothing.
        override fun getSearchHistoryElements(): List<SearchRowDescriptor> {
            val elements = arrayListOf<SearchRowDescriptor>()
            var element: SearchRowDescriptor
            val services = searchHistoryManager.getHistoryFromFile(
                    SearchHistoryManager.HistoryFileName.BUS_HISTORY,
                    Service::class.java
            )
            if (services != null && services.size > 0) {
                for (service in services) {
                    element = SearchRowDescriptor()
                    // Service number plus a trailing space, for example "42 ", or empty when there
                    // is no number; this is substituted into the mode's text resource.
                    val numberPrefix = if (!service.serviceNumber.isNullOrEmpty()) "${service.serviceNumber} " else ""
                    // With a mode, the name is the mode's format string filled with the prefix, or
                    // the bare service number when the mode has no such resource; without a mode
                    // the name is just the prefix, which can be empty.
                    element.name = if (service.mode != null) {
                        service.mode?.transportModeTextForNumberResId?.let { getStringSafe(it).format(numberPrefix) } ?: service.serviceNumber
                    } else numberPrefix
                    if (service.description != null)
                        element.address = service.description
                    service.mode?.let {
                        element.iconResId = getTransportIconResId(it)
                    }
                    element.service = service
                    bindRowCallback(element)
                    element.isHistory = true
                    elements.add(element)
                }
            }
            // Location history rows use the same icon rule as location results: bus stops get the
            // stop icon and everything else the generic one.
            val locations = searchHistoryManager.getHistoryFromFile(
                    SearchHistoryManager.HistoryFileName.LOCATION_HISTORY,
                    SCLocation::class.java
            )
            if (locations != null && locations.size > 0) {
                for (location in locations) {
                    element = SearchRowDescriptor()
                    element.name = location.fullText
                    element.iconResId = getLocationIconResId(location)
                    element.scLocation = location
                    bindRowCallback(element)
                    element.isHistory = true
                    elements.add(element)
                }
            }
            return elements
        }

        // Deletes both history files; the list is rebuilt afterwards by onClearHistoryClicked.
        override fun clearSearchHistory() {
            searchHistoryManager.deleteHistoryFile(SearchHistoryManager.HistoryFileName.BUS_HISTORY)
            searchHistoryManager.deleteHistoryFile(SearchHistoryManager.HistoryFileName.LOCATION_HISTORY)
        }

        // The adapter clear and the cancelling of pending work always happen first, so stale rows
        // and late background results from the previous query are dropped even if the new text is
        // null.
        override fun search(text: String?, withResultsList: Boolean) {

            // Always remove previous bus and history results regardless of new result
            scheduleAdapterRefresh()
            searchQuery = text

            // A null text only clears the list and updates searchQuery, with no new search.
            if (text != null) {
                // Numbers are searched as services, anything else as locations
                if (isNumeric(text)) {
                    // Digit-only text of up to four characters, for example "42", searches
                    // services; longer numbers such as "12345" skip the network and show no
                    // results plus history.
                    if (text.length <= 4) {
                        searchWithPresenter(text)
                    } else {
                        // Cancels the running presenter search and removes service rows before the
                        // no-results message and the history are shown.
                        scheduleListClear()
                        showNoResults(text)
                        scheduleHistoryRefresh()
                    }
                } else {
                    val categories = Categories(arrayListOf(
                            SCLocation.LocationCategory.BusStop,
                            SCLocation.LocationCategory.Street,
                            SCLocation.LocationCategory.Address,
                            SCLocation.LocationCategory.Locality,
                            SCLocation.LocationCategory.Postcode
                    ))

                    // The chosen location's geocode, when there is one, is sent with the query; it
                    // is null when no location is chosen.
                    val currentLocation = myLocationManager.chosenLocation
                    val geoCode = currentLocation?.geoCode

                    val locationQuery = LocationQuery(text, "third-party-44", geoCode, categories, "partialExactMatch")
                    // Queries of up to four characters use the combined search and longer ones use
                    // the location search, for example "main" goes to searchCombined and "main
                    // street" goes to searchLocations.
                    if (text.length <= 4) {
                        searchLocations(locationQuery)
                    } else {
                        searchLocationsWithResults(locationQuery)
                    }
                }
            }
        }
    }

    companion object {

        fun newInstance(): ExplorerSearchFragment =
                ExplorerSearchFragment()
    }

    override val presenterFactory: PresenterFactory<ExplorerSearchPresenter> get() =
            ExplorerSearchPresenter.ExplorerSearchPresenterFactory(requireActivity())

    /**
     * Each time the screen starts, it sends the open-screen tag and fills the list with history
     * rows, so the list is not empty before any search.
     */
    override fun onStart() {
        super.onStart()
        sendOpenScreenTag()
        scheduleHistoryRefresh()
    }


    /**
     * Sets up the list once the view exists; the click listener must be set on the adapter before
     * rows are shown, or taps would not reach handleRowClick.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            resultsList.layoutManager = LinearLayoutManager(context)
            resultsList.addItemDecoration(BaseRecyclerViewAdapter.createDivider(requireContext()))
            itemClickListener = OnClickItemListener { descriptor -> handleRowClick(descriptor) }
            locationListAdapter.setClickListener(itemClickListener)
            resultsList.adapter = locationListAdapter
            noResultsHeader.hide()
        }
    }

    /**
     * Injection happens here, before onCreate, so the lateinit managers are ready for every later
     * lifecycle step.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponents?.inject(this)
    }

    /**
     * A parent fragment implementing SearchDelegate takes precedence over the activity; if neither
     * does, the built-in delegate stays in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (parentFragment is SearchDelegate)
            searchDelegate = parentFragment as SearchDelegate?
        else
            if (activity is SearchDelegate)
                searchDelegate = activity as SearchDelegate?
    }

    override fun onPresenterReady(presenter: ExplorerSearchPresenter) {
    }

    /**
     * Each of the three search entry points records the text for the no-results message before
     * handing the query to the presenter.
     */
    fun searchWithPresenter(searchText: String) {
        this.searchText = searchText
        presenter.searchBuses(searchText)
    }

    fun searchLocations(query: LocationQuery) {
        searchText = query.searchText
        presenter.searchCombined(query)
    }

    fun searchLocationsWithResults(query: LocationQuery) {
        searchText = query.searchText
        presenter.searchLocations(query)
    }


    /**
     * Builds a header followed by one row per service, or does nothing when the result or its list
     * is null or empty. The header also carries the first service.
     */
    override fun showBusResults(searchResults: ServiceResult?) {
        val services = searchResults?.getServices()
        val busRows = arrayListOf<SearchRowDescriptor>()
        val offStageRows = arrayListOf<SearchRowDescriptor>()
        val onStageRows = arrayListOf<SearchRowDescriptor>()
        if (!services.isNullOrEmpty()) {
            val headerDescriptor = SearchRowDescriptor()
            headerDescriptor.name = getString(R.string.scbus_search_services)
            headerDescriptor.type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
            headerDescriptor.service = services[0]
            busRows.add(headerDescriptor)
            for (service in services) {
                val busRow = SearchRowDescriptor()
                val numberPrefix = if (!service.serviceNumber.isNullOrEmpty()) "${service.serviceNumber} " else ""

                busRow.name = if (service.mode != null) {
                    service.mode?.transportModeTextForNumberResId?.let { getStringSafe(it).format(numberPrefix) } ?: service.serviceNumber
                } else numberPrefix
                if (service.description != null)
                    busRow.address = service.description
                service.mode?.let {
                    busRow.iconResId = getTransportIconResId(it)
                }
                busRow.service = service
                // Rows whose mode reports isVehicle go first and all others after, each group
                // keeping the order of the results; for example [A non-vehicle, B vehicle] is
                // listed as B, A.
                if (service.mode?.isVehicle == true)
                    onStageRows.add(busRow)
                else
                    offStageRows.add(busRow)
            }
            busRows.addAll(onStageRows)
            busRows.addAll(offStageRows)
            setBusSuggestions(busRows, animateResultsAdd = true, isVisible = true)
        }
    }

    /**
     * Builds a header and one row per location, or does nothing for null or empty results. These
     * rows get no callback, so their clicks are handled by handleRowClick.
     */
    override fun showLocationResults(locationResult: LocationResults?) {
        val locations = locationResult?.locations?.location
        val locationRows = arrayListOf<SearchRowDescriptor>()
        if (!locations.isNullOrEmpty()) {
            val headerDescriptor = SearchRowDescriptor()
            headerDescriptor.name = getString(R.string.scbus_search_locations)
            headerDescriptor.type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
            locationRows.add(headerDescriptor)
            for (location in locations) {
                val locationRow = SearchRowDescriptor()
                locationRow.name = location.fullText
                locationRow.iconResId = getLocationIconResId(location)
                locationRow.scLocation = location

                locationRows.add(locationRow)
            }
            // Location rows use the non-animated path, which sets the backing list instead of the
            // animated insert used for bus results.
            setBusSuggestions(locationRows, animateResultsAdd = false, isVisible = true)
        }
    }

    override fun showLoading() {
        with(binding) {
            noResultsHeader.hide()
            contentLayout.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        with(binding) {
            contentLayout.visibility = View.GONE
        }
    }

    /**
     * When visible, the rows are applied on the RecyclerView's queue, after any clear already
     * posted by the search methods. The history rows are rebuilt at the end of that step. When not
     * visible, only the no-results message is considered.
     */
    override fun setBusSuggestions(
            suggestions: List<SearchRowDescriptor>,
            animateResultsAdd: Boolean,
            isVisible: Boolean
    ) {
        with(binding) {
            if (isVisible) {
                brivivelTagManager.logEvent("map_search_place_results")
                updateSuggestionsVisibility(suggestions)

                // Service rows are removed before the new rows are set. The animateResultsAdd flag
                // chooses both how they are removed and which adapter method adds the new rows.
                resultsList.post {
                    locationListAdapter.removeRowsByService(animateResultsAdd)
                    if (animateResultsAdd)
                        locationListAdapter.setBackingListInBegan(suggestions)
                    else
                        locationListAdapter.setBackingList(suggestions)

                    setUpHistory()
                }
            } else {
                showNoResults(searchText)
            }
        }
    }

    fun setSearchDelegate(searchDelegate: SearchDelegate?) {
        this.searchDelegate = searchDelegate
    }

    /**
     * Builds the rows shown when no results are listed. The order is an optional current-location
     * row, a favourites header with home and work, then a recent-searches header with the
     * delegate's history. With a null delegate or nothing to show, the list is empty. It runs on
     * an IO thread from setUpHistory.
     */
    fun buildSearchRows(): List<SearchRowDescriptor> {
        val searchRows = arrayListOf<SearchRowDescriptor>()

        // Add current location row
        if (searchDelegate != null && searchDelegate?.showsCurrentLocation() == true) {
            // The callback on this row fetches the city name for the device position and passes it
            // to the delegate as a selection.
            val currentLocationRow = SearchRowDescriptor()
            currentLocationRow.name = getString(R.string.scbus_my_location)
            currentLocationRow.iconResId = R.drawable.ic_current_location_black
            currentLocationRow.callback = SearchRowCallback { onCurrentLocationRowClicked() }
            searchRows.add(currentLocationRow)
        }

        // Add home / work shortcuts
        if (searchDelegate != null && searchDelegate?.showsFavourites() == true) {
            // Favourite rows
            val home = favouritesManager.favouriteHome
            val work = favouritesManager.favouriteWork

			// The favourites header appears only when at least one of home or work is set.
			if (home != null || work != null) {
				// Headers
				val favouritesHeader = SearchRowDescriptor()
				favouritesHeader.name = getString(R.string.gen_favourites)
				favouritesHeader.type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
				searchRows.add(favouritesHeader)

				// Home and work locations
				if (home != null)
					searchRows.add(createFavouriteRow(R.string.gen_home, R.drawable.ic_home_icon_black, home, R.string.scbus_home_address_format))
				if (work != null)
					searchRows.add(createFavouriteRow(R.string.gen_work, R.drawable.ic_work_icon_black, work, R.string.scbus_work_address_format))
			}
        }

        // Latest rows
        val historyElements = if (searchDelegate != null && searchDelegate?.getSearchHistoryElements() != null &&
                        !searchDelegate?.getSearchHistoryElements().isNullOrEmpty()) {
            searchDelegate?.getSearchHistoryElements()
        } else null
        // The recent-searches header is added only when there is history; its extra action clears
        // the history through onClearHistoryClicked.
        if (!historyElements.isNullOrEmpty()) {
            // Headers
            val recentSearchesHeader = SearchRowDescriptor()
            recentSearchesHeader.name = getString(R.string.scbus_recent_searches)
            recentSearchesHeader.type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
            recentSearchesHeader.extraName = getString(R.string.gen_clear)
            recentSearchesHeader.extraCallback = SearchRowCallback { onClearHistoryClicked() }

            searchRows.add(recentSearchesHeader)
            searchRows.addAll(historyElements)
        }

        // Mark every row as a history row
        for (row in searchRows)
            // Every row here is flagged as history, headers included; setUpHistory relies on
            // removeHistoryRows to replace exactly these rows, and handleRowClick only runs header
            // callbacks for flagged headers.
            row.isHistory = true

        return searchRows
    }

    /**
     * Does nothing when the fragment is not added. Otherwise it builds the rows off the main
     * thread and swaps them into the adapter on the main thread. The subscription is registered so
     * clearDisposables can cancel an outdated build, and errors are only logged.
     */
    private fun setUpHistory() {
        if (isAdded) {
            Observable.fromCallable { this.buildSearchRows() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ searchRows ->
                        locationListAdapter.removeHistoryRows()
                        // With no rows to add, the adapter is still notified so that the removed
                        // history rows disappear from the screen.
                        if (searchRows.size > 0) {
                            locationListAdapter.setBackingList(searchRows)
                        } else {
                            locationListAdapter.notifyDataSetChanged()
                        }
                    }) { throwable -> CrashlyticsLogger.logException(throwable) }
                    .let { addDisposable(it) }
        }
    }

    /**
     * Matches the whole string, so "0042" is numeric while "", "4a" and "4 2" are not.
     */
    private fun isNumeric(text: String): Boolean {
        return text.matches("[0-9]+".toRegex())
    }

    /**
     * Hides the header panels. A non-empty list hides the no-results header; a null or empty list
     * falls through to showNoResults.
     */
    private fun updateSuggestionsVisibility(suggestions: List<SearchRowDescriptor>?) {
        with(binding) {
            headerView.hidePanels()
            if (!suggestions.isNullOrEmpty()) {
                noResultsHeader.visibility = View.GONE
                noResultsHeader.hide()
                return
            }
            showNoResults(searchText)
        }
    }

    /**
     * Shows a message only when the adapter currently has no rows. The message is the no-results
     * text with the search term when online, or a no-connection text when offline.
     */
    fun showNoResults(searchText: String?) {
        with(binding) {
            if (locationListAdapter.isEmpty()) {
                brivivelTagManager.logEvent("map_no_search_results_found")
                noResultsHeader.visibility = View.VISIBLE
                val noResultsMessage: String
                noResultsMessage = if (isNetworkOnline(requireContext())) {
                    String.format(
                            getString(R.string.scbus_no_results),
                            searchText
                    )
                } else
                    getString(R.string.scbus_search_no_network_connection)
                noResultsHeader.showMessage(noResultsMessage)
            }
        }
    }

    /**
     * Needs a known device position; without one it shows a toast. Otherwise the city lookup runs
     * on an IO thread, and the resulting current-location row is handed to the delegate as a
     * selection.
     */
    private fun loadCurrentLocationRow() {
        val location = locationLiveData.currentUserLocation
        val searchRow = SearchRowDescriptor()
        val scLocation = SCLocation()
        if (location != null) {
            Single.fromCallable { myLocationManager.getCityFromLatLon(location.latitude, location.longitude) }
                    .subscribeOn(Schedulers.io())
                    .subscribe { address ->
                        val geoCode = GeoCode()
                        geoCode.latitude = location.latitude
                        geoCode.longitude = location.longitude
                        scLocation.geocode = geoCode
                        scLocation.isCurrentLocation = true
                        // An empty address from the lookup falls back to the generic "my location"
                        // text, so the row always has a label.
                        if (address.isNotEmpty()) {
                            scLocation.fullText = address
                        } else {
                            scLocation.fullText = getString(R.string.gen_my_location)
                        }
                        searchRow.scLocation = scLocation
                        if (searchDelegate != null) searchDelegate?.onRowSelected(searchRow)
                    }.let { addDisposable(it) }
        } else {
            showToast(R.string.gen_location_unavailable)
        }
    }

    /**
     * Runs the write to MyLocationManager on an IO thread, keeping it off the main thread during a
     * row selection; the subscription is registered with the other disposables.
     */
    private fun applyChosenLocation(chosenLocation: SCLocation) {
        Completable.fromAction { setChosenLocation(chosenLocation) }
                .subscribeOn(Schedulers.io())
                .subscribe()
                .let { addDisposable(it) }
    }

    private fun setChosenLocation(chosenLocation: SCLocation) {
        myLocationManager.updateLocationFromScLocation(chosenLocation, false)
    }

    private fun getLocationIconResId(location: SCLocation): Int {
        return if (location.category === SCLocation.LocationCategory.BusStop) {
            R.drawable.ic_list_bus_stop
        } else {
            R.drawable.ic_list_location
        }
    }

    /**
     * Builds a home or work row. The row's address is read before fullText is rewritten with the
     * format resource, so the row shows the raw address while the location it carries holds the
     * formatted text, for example "Home: " plus the address if that is what the resource contains.
     */
    @Suppress("SameParameterValue")
    private fun createFavouriteRow(name: Int, iconResId: Int, favouriteLocation: FavouriteLocation, address: Int): SearchRowDescriptor {
        val row = SearchRowDescriptor()
        row.name = getString(name)
        row.iconResId = iconResId
        val scLocation = favouriteLocation.location
        row.address = scLocation.fullText
        scLocation.fullText = getString(address).format(scLocation.fullText)
        row.scLocation = scLocation
        bindRowCallback(row)
        return row
    }

    fun getSearchDelegate(): SearchDelegate? {
        return searchDelegate
    }

    /**
     * Rows built here call the active delegate when their callback fires, so the delegate they
     * reach is the one set at that moment, not when the row was built.
     */
    private fun bindRowCallback(row: SearchRowDescriptor) {
        row.callback = SearchRowCallback { callbackRowSelected(row) }
    }

    private fun callbackRowSelected(row: SearchRowDescriptor) {
        if (searchDelegate != null) searchDelegate?.onRowSelected(row)
    }

    /**
     * Non-header rows are first stored in history and then passed to the delegate. Headers act
     * only when flagged as history, which runs their callbacks, such as clearing recent searches.
     * Null descriptors and result headers are ignored.
     */
    private fun handleRowClick(descriptor: SearchRowDescriptor?) {
        // Click handling for plain rows
        if (descriptor != null && descriptor.type !== SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER) {
            searchDelegate?.rememberSelection(descriptor)
            searchDelegate?.onRowSelected(descriptor)
        } else
        // Click handling for headers
            if (descriptor != null && descriptor.isHistory) {
                descriptor.callback?.onClick()
                descriptor.extraCallback?.onClick()
            }
    }

    /**
     * Returns an empty string instead of calling getString while the fragment is not added or is
     * detached, so building history rows cannot fail on a detached fragment.
     */
    fun getStringSafe(@StringRes resourceId: Int): String {
        var value = ""

        if (isAdded && !isDetached)
            value = getString(resourceId)

        return value
    }

    fun getTransportIconResId(mode: ItineraryLeg.TransportMode): Int {
        return getResourceFromAttr(requireView(), mode.transportModeSearchIconResId)
    }

    /**
     * Cancels tracked background work and queues an adapter clear; the Boolean is View.post's
     * result, true when the action was queued.
     */
    fun scheduleAdapterRefresh(): Boolean {
        with(binding) {
            clearDisposables()
            return resultsList.post { locationListAdapter.clearBackingList() }
        }
    }

    /**
     * Cancels the presenter's search at once, while the removal of service rows waits for the
     * queue.
     */
    fun scheduleListClear(): Boolean {
        with(binding) {
            presenter.cancelSearch()
            return resultsList.post { resetListForEmptyQuery() }
        }
    }

    /**
     * Cancels tracked work, hides the panels now and rebuilds the history rows on the list's
     * queue, after any clear that was posted before it.
     */
    fun scheduleHistoryRefresh(): Boolean {
        with(binding) {
            clearDisposables()
            headerView.hidePanels()
            return resultsList.post { refreshHistory() }
        }
    }

    private fun refreshHistory() {
        setUpHistory()
    }

    /**
     * Removes service rows with the same flag as the animated bus path, then notifies the adapter
     * so the list is redrawn.
     */
    private fun resetListForEmptyQuery() {
        locationListAdapter.removeRowsByService(true)
        locationListAdapter.notifyDataSetChanged()
    }

    /**
     * Logs the selection tag first; the location lookup only starts when a device position is
     * known.
     */
    private fun onCurrentLocationRowClicked() {
        brivivelTagManager.logSelectContent(
                "setCurrentLocation",
                BrivivelTagManager.TagBundle.create()
                        .setScreenName(getGoogleTagName())
                        .bundle
        )

        if (locationLiveData.currentUserLocation != null)
            loadCurrentLocationRow()
    }

    /**
     * Clears history through the delegate when there is one, then rebuilds the history rows, so
     * any favourites stay on screen.
     */
    private fun onClearHistoryClicked() {
        if (searchDelegate != null) searchDelegate?.clearSearchHistory()
        setUpHistory()
    }

}
