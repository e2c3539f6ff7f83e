/*
 * Shows a location search screen with a text field, a list of search results and a default list
 * built from the current location, favourite home and work places, and search history. Typing in
 * the field starts a remote query once the delegate's minimum length is reached. Each query runs
 * on the IO scheduler and delivers on the main thread, where its rows go to the results adapter.
 * Row taps and history changes go to a SearchDelegate, which is set through setSearchDelegate or
 * taken from the parent fragment or activity. The default list is rebuilt on every resume, so
 * changes to favourites or history show up when the screen returns.
 */
package com.brivivel.sydera.views.picker.search.old

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.OldStyleSearchFragmentBinding
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.location.LocationQuery
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.alert.LocationPermissionRequestDialog
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.base.OnClickItemListener
import com.brivivel.sydera.views.field.SimpleTextWatcher
import com.brivivel.sydera.views.picker.search.SearchDelegate
import com.brivivel.sydera.views.picker.search.SearchRowCallback
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.picker.search.adapter.BaseRecyclerViewAdapter
import javax.inject.Inject

/**
 * Injected fields are only usable after onCreate has run the component injection, so no code here
 * reads them before onViewCreated.
 */
class OldStyleSearchFragment : BaseFragmentWithTopBar(R.layout.old_style_search_fragment) {

    @Inject
    lateinit var locationLiveData: LocationLiveData

    @Inject
    lateinit var myLocationManager: MyLocationManager

    @Inject
    lateinit var favouritesManager: FavouritesManager

    @Inject
    lateinit var tisServiceManager: TisServiceManager

    /**
     * Can stay null when no delegate is given and neither the parent fragment nor the activity
     * implements SearchDelegate, and then every delegate call here is skipped.
     */
    private var searchDelegate: SearchDelegate? = null
    private var busSearch = false
    private var resultClickListener: OnClickItemListener<SearchRowDescriptor>? = null
    private var historyClickListener: OnClickItemListener<SearchRowDescriptor>? = null
    /**
     * Bound lazily from the fragment's view, so it is only valid between view creation and view
     * destruction.
     */
    private val binding: OldStyleSearchFragmentBinding by FragmentViewBindingDelegate(this, OldStyleSearchFragmentBinding::bind)
    private var analyticsTagName: String = ""
    /**
     * Holds only the latest remote search, so runSearch can cancel it before starting the next
     * one.
     */
    private var searchDisposable: Disposable? = null

    private val resultsAdapter = OldStyleLocationRecyclerViewAdapter()
    private var historyElements: List<SearchRowDescriptor> = ArrayList()
    private val historyAdapter = OldStyleLocationRecyclerViewAdapter()

    companion object {
        // The two keys written here are the ones onViewCreated reads back, so renaming one side
        // alone silently drops the argument.
        fun newInstance(analyticsTagName: String?, busSearch: Boolean) =
                OldStyleSearchFragment().apply {
                    arguments = Bundle().apply {
                        putString("analyticsTagName", analyticsTagName)
                        putBoolean("busSearchArg", busSearch)
                    }
                }
    }

    fun setSearchDelegate(searchDelegate: SearchDelegate?) {
        this.searchDelegate = searchDelegate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any injected manager is touched, because each is a lateinit field.
        createFragmentComponents().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The parent fragment takes precedence over the activity, and either one replaces a
        // delegate given earlier through setSearchDelegate.
        if (parentFragment is SearchDelegate) {
            searchDelegate = parentFragment as SearchDelegate

        } else if (activity is SearchDelegate) {
            searchDelegate = activity as SearchDelegate
        }
    }

    override fun onResume() {
        super.onResume()
        sendOpenScreenTag()
        // Rebuilding on every resume picks up favourites or history that changed while another
        // screen was shown.
        setUpHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A local copy lets the listeners below capture the binding once, instead of going back
        // through the delegate each time they fire.
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        val args = this.arguments

        args?.let {
            if (args.containsKey("analyticsTagName")) {
                this.analyticsTagName = args.getString("analyticsTagName") ?: ""
            }

            if (args.containsKey("busSearchArg")) {
                this.busSearch = args.getBoolean("busSearchArg")
            }
        }

        binding.searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // When s is null, null == 0 is false, so the hint text is hidden in that case too.
                if (s?.length == 0) {
                    binding.text1.visibility = View.VISIBLE
                } else {
                    binding.text1.visibility = View.GONE
                }

                // When offline, the "searching" container is shown and no query is started, even
                // for input that is long enough.
                if (!networkConnected) {
                    showSearchingState(true)
                    return
                }

                showSearchingState(false)

                val count = s?.length
                val minCount = searchDelegate?.getMinCharactersToSearch()
                // A missing delegate makes minCount null, so no search runs at all. For example,
                // with a minimum of 3, typing "ab" hides the empty state and the no-results header
                // and shows secondContainer again.
                if (minCount == null || count == null || count < minCount) {
                    showEmptyState(false)
                    binding.noResultsHeader.gone()
                    if (binding.secondContainer.visibility != View.VISIBLE)
                        binding.secondContainer.visibility = View.VISIBLE
                    return
                }

                // In bus-search mode every change at or above the minimum queries with
                // partialExactMatch. Otherwise searchPartialTerm decides whether this length
                // triggers a query.
                if (busSearch) {
                    runSearch(s.toString(), "partialExactMatch")

                } else {
                    searchPartialTerm(s.toString())
                }
            }
        })

        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.action == KeyEvent.ACTION_DOWN)) {
                runSearch(v.text.toString(), "approximateMatch")
                hideKeyboard(binding.searchInput)
                true

            } else {
                false
            }
        }

        // Suggestions list (results of the current search)
        binding.suggestionsListView.layoutManager = LinearLayoutManager(requireContext())
        binding.suggestionsListView.addItemDecoration(BaseRecyclerViewAdapter.createDivider(requireContext()))

        // Result taps store the row through rememberSelection before reporting it with
        // onRowSelected, so the pick can appear in later history.
        resultClickListener = OnClickItemListener { item ->
            hideKeyboard(binding.searchInput)
            searchDelegate?.rememberSelection(item)
            searchDelegate?.onRowSelected(item)
        }
        resultsAdapter.setClickListener(resultClickListener)
        binding.suggestionsListView.adapter = resultsAdapter


        // Default list (current location, favourites and search history)
        binding.defaultSuggestionsListView.layoutManager = LinearLayoutManager(requireContext())
        binding.defaultSuggestionsListView.addItemDecoration(BaseRecyclerViewAdapter.createDivider(requireContext()))
        // History and favourite rows carry their own callbacks, set in buildRows, and a row
        // without a callback does nothing when tapped.
        historyClickListener = OnClickItemListener { row ->
            hideKeyboard(binding.searchInput)
            if (row?.callback != null) {
                row.callback?.onClick()
            }
        }

        binding.noResultsHeader.gone()
        historyAdapter.setClickListener(historyClickListener)
        binding.defaultSuggestionsListView.adapter = historyAdapter
        binding.defaultSuggestionsListView.adapter = historyAdapter

        // Because onViewCreated runs before onActivityCreated, only a delegate given through
        // setSearchDelegate is seen here. A resource id of 0 or none leaves the hint and focus
        // unchanged.
        if ((searchDelegate?.getEmptyStateResId() ?: 0) > 0) {
            binding.text1.visibility = View.VISIBLE
            searchDelegate?.let { binding.text1.setText(it.getEmptyStateResId()) }
            binding.searchInput.requestFocus()
        }
    }

    override fun onPause() {
        hideKeyboard(binding.searchInput)
        super.onPause()
    }

    override fun onReady() {
        hideKeyboard(binding.searchInput)
        super.onReady()
    }

    /**
     * Queries only on odd lengths above 2, which roughly halves the requests while typing. For
     * example, "abc" (3) and "abcde" (5) search, but "abcd" (4) and "a" (1) do not.
     */
    fun searchPartialTerm(input: String) {
        if (input.length % 2 != 0 && input.length > 2) {
            runSearch(input, "partialExactMatch")
        }
    }

    /**
     * Set up previous search history.
     */
    private fun setUpHistory() {
        // buildRows runs on the IO scheduler, so its getString and delegate calls happen off the
        // main thread. Only the adapter update comes back on the main thread, and failures are
        // logged without changing the list.
        addDisposable(
            Observable.fromCallable { buildRows() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ historyElements ->
                        this.historyElements = historyElements
                        historyAdapter.setBackingList(historyElements)

                    }, { CrashlyticsLogger.logException(it) })
        )
    }

    /**
     * Rows come in a fixed order: the current-location row, then a favourites header with home and
     * work, then a history header followed by the history rows. Each section is left out when the
     * delegate disables it or it has no data.
     */
    fun buildRows(): List<SearchRowDescriptor> {
        val result = ArrayList<SearchRowDescriptor>()

        if (searchDelegate?.showsCurrentLocation() == true) {
            val currentLocationDescriptor = SearchRowDescriptor().apply {
                name = getString(R.string.set_current_location)
                iconResId = R.drawable.ic_location_filled_24dp
                callback = SearchRowCallback {
                    // The selection is logged before the location check, so it is recorded whether
                    // or not a location is available.
                    brivivelTagManager.logSelectContent(
                            "setCurrentLocation",
                            BrivivelTagManager.TagBundle
                                    .create()
                                    .setScreenName(getGoogleTagName())
                                    .bundle
                    )

                    // Without a known user location, the permission dialog is shown instead of a
                    // search.
                    if (locationLiveData.currentUserLocation != null) {
                        searchCurrentLocation()

                    } else {
                        showLocationPermissionDialog()
                    }

                }
            }
            result.add(currentLocationDescriptor)
        }

        if (searchDelegate?.showsFavourites() == true) {
            val favouriteHome = favouritesManager.favouriteHome
            val favouriteWork = favouritesManager.favouriteWork

            // The favourites header is added only when at least one of home or work exists, so it
            // never stands alone.
            if (favouriteHome != null || favouriteWork != null) {

                // Header
                result.add(SearchRowDescriptor().apply {
                    name = getString(R.string.favourites_title)
                    type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
                })

                if (favouriteHome != null) {
                    result.add(SearchRowDescriptor().apply {
                        name = getString(R.string.home_location)
                        iconResId = R.drawable.ic_home_24dp
                        // A new SCLocation is built so that overwriting fullText below changes
                        // this row's copy and not the stored favourite's location.
                        val homeLocation = SCLocation(
                                favouriteHome.location.category,
                                favouriteHome.location.geocode,
                                favouriteHome.location.fullText,
                                favouriteHome.location.localityData,
                                favouriteHome.location.stopData
                        ).apply {
                            zoomLevel = favouriteHome.location.zoomLevel
                            isCurrentLocation = favouriteHome.location.isCurrentLocation
                        }
                        // address keeps the raw text before fullText is replaced by the formatted
                        // home hint.
                        address = homeLocation.fullText
                        homeLocation.fullText = String.format(getString(R.string.route_location_hint_home), homeLocation.fullText)
                        scLocation = homeLocation
                        bindDescriptorCallback(this)
                    })
                }
                if (favouriteWork != null) {
                    result.add(SearchRowDescriptor().apply {
                        name = getString(R.string.work_location)
                        iconResId = R.drawable.ic_work_24dp
                        val workLocation = SCLocation(
                                favouriteWork.location.category,
                                favouriteWork.location.geocode,
                                favouriteWork.location.fullText,
                                favouriteWork.location.localityData,
                                favouriteWork.location.stopData
                        ).apply {
                            zoomLevel = favouriteWork.location.zoomLevel
                            isCurrentLocation = favouriteWork.location.isCurrentLocation
                        }
                        // As with home, address keeps the raw work text and fullText gets the
                        // formatted work hint.
                        address = workLocation.fullText
                        workLocation.fullText = String.format(getString(R.string.route_location_hint_work), workLocation.fullText)
                        scLocation = workLocation
                        bindDescriptorCallback(this)
                    })
                }
            }
        }


        var searchHistory: List<SearchRowDescriptor>? = null
        // The delegate's history is read up to three times here, so a delegate that returns
        // different lists between calls could give mixed results.
        if (searchDelegate?.getSearchHistoryElements() != null && searchDelegate?.getSearchHistoryElements().isNullOrEmpty().not()) {
            searchHistory = searchDelegate?.getSearchHistoryElements()
        }
        if (searchHistory.isNullOrEmpty().not()) {
            val headerDescriptor = SearchRowDescriptor().apply {
                name = getString(R.string.recent_stuff)
                type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
                extraName = getString(R.string.clear_history)
                // Clearing history rebuilds the whole list, replacing the old rows.
                extraCallback = SearchRowCallback {
                    searchDelegate?.clearSearchHistory()
                    setUpHistory()
                }
            }
            result.add(headerDescriptor)

            // History
            if (searchHistory?.isNotEmpty() == true) {
                result.addAll(searchHistory)
            }
        }

        return result
    }

    /**
     * Favourite rows go straight to onRowSelected, without rememberSelection as used for result
     * rows.
     */
    private fun bindDescriptorCallback(row: SearchRowDescriptor) {
        row.callback = SearchRowCallback {
            searchDelegate?.onRowSelected(row)
        }
    }

    private fun showLocationPermissionDialog() {
        LocationPermissionRequestDialog(requireContext()).showDialog(childFragmentManager)
    }

    private fun searchCurrentLocation() {
        // The row and location objects are created up front and filled in only when the
        // reverse-geocoding result arrives.
        val currentLocation = locationLiveData.currentUserLocation
        val row = SearchRowDescriptor()
        val location = SCLocation()

        // The reverse-geocoding result is observed on the main thread, like the other queries in
        // this class, and errors are logged.
        if (currentLocation != null) {
            // Reverse geocode to get name of current location (generally current street)
            addDisposable(
                Single.fromCallable { myLocationManager.getStreetFromLatLon(currentLocation.latitude, currentLocation.longitude) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ name ->
                            val geocode = GeoCode().apply {
                                latitude = currentLocation.latitude
                                longitude = currentLocation.longitude
                            }
                            location.geocode = geocode
                            location.isCurrentLocation = true

                            // An empty street name falls back to the generic current-location
                            // text, so the row always has visible text.
                            if (name.isNotEmpty()) {
                                location.fullText = name

                            } else {
                                location.fullText = getString(R.string.current_location)
                            }
                            row.scLocation = location

                            if (searchDelegate != null) {
                                searchDelegate?.onRowSelected(row)
                            }
                        }, { CrashlyticsLogger.logException(it) })
            )

        } else {
            // This branch is reached only if the location became null after buildRows' row
            // callback checked it.
            showToast(R.string.location_services_not_set_up)
        }
    }

    /**
     * Queries locations matching the input and shows them as suggestions.
     */
    fun runSearch(input: String, match: String) {
        // The user's geocode is added to the query when known. Otherwise the same query is sent
        // without a position.
        val myLocation = myLocationManager.myLocation
        val locationQuery =
            if (myLocation != null) {
                LocationQuery(
                        input,
                        "third-party-44",
                        myLocation.geoCode,
                        null,
                        match
                )

            } else {
                LocationQuery(
                        input,
                        "third-party-44",
                        null,
                        null,
                        match
                )
            }

        // Disposing the previous search first stops a slower, older response from replacing the
        // results of newer input.
        searchDisposable?.dispose()
        addDisposable(
            Observable.fromCallable { tisServiceManager.searchLocations(locationQuery) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ searchResults ->

                        val locations = searchResults?.locations?.location
                        // A null location list shows the "no results" container, while an empty
                        // list goes through setSuggestions, which shows the no-results header
                        // instead.
                        if (locations != null) {
                            val rowDescriptors = ArrayList<SearchRowDescriptor>()

                            for (result in locations) {
                                val rd = SearchRowDescriptor().apply {
                                    name = result.fullText
                                    iconResId = R.drawable.ic_music_track_24dp
                                    scLocation = result
                                }
                                rowDescriptors.add(rd)
                            }
                            setSuggestions(rowDescriptors)

                        } else {
                            // Display an empty state
                            showEmptyState(true)
                        }
                    }, { throwable ->
                        CrashlyticsLogger.logException(throwable)

                        // Display an empty state
                        showEmptyState(true)
                    }).also { searchDisposable = it }
        )
    }

    /**
     * Shares text2 and container with showSearchingState, so whichever runs last decides the text
     * and visibility.
     */
    fun showEmptyState(showContainer: Boolean) {
        binding.text2.text = getString(R.string.no_results_found)
        binding.container.visibility =
            if (showContainer) View.VISIBLE
            else View.GONE
    }

    fun showSearchingState(showContainer: Boolean) {
        binding.text2.text = getString(R.string.searching)
        binding.container.visibility =
            if (showContainer) View.VISIBLE
            else View.GONE
    }

    /**
     * Non-empty results hide secondContainer and both empty-state views. For empty results, the
     * no-results header appears only if one of the two lists is currently visible. The adapter is
     * updated in both cases.
     */
    private fun setSuggestions(rows: List<SearchRowDescriptor>) {
        val binding = binding

        if (rows.isNotEmpty()) {
            binding.secondContainer.visibility = View.GONE
            binding.noResultsHeader.gone()
            showEmptyState(false)

        } else {
            if (binding.defaultSuggestionsListView.visibility == View.VISIBLE)
                binding.noResultsHeader.visible()

            if (binding.suggestionsListView.visibility == View.VISIBLE)
                binding.noResultsHeader.visible()
        }

        resultsAdapter.setBackingList(rows)
    }
}
