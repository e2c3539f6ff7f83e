/*
 * Shows a search screen where the user picks a location by typing to filter Oxford Tube bus stops,
 * or from a default list of current location, saved home and work places and past searches. Bus
 * stops come from the repository and are mapped to rows for the filterable adapter. The default
 * rows are built on an io thread and handed to the history adapter, and both loads repeat on every
 * resume. Typed text drives the adapter's filter once it reaches the delegate's minimum length.
 * Selections go to a SearchDelegate, taken from the parent fragment or activity when either
 * implements it, otherwise from setSearchDelegate.
 */
package com.brivivel.sydera.views.picker.search.old

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.OldStyleOxfordTubeSearchFragmentBinding
import com.brivivel.sydera.logic.OTBusStopsRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.model.OTBusStop
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.utils.isVisible
import com.brivivel.sydera.views.alert.LocationPermissionRequestDialog
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.base.OnClickItemListener
import com.brivivel.sydera.views.picker.search.SearchDelegate
import com.brivivel.sydera.views.picker.search.SearchRowCallback
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.picker.search.adapter.BaseRecyclerViewAdapter

import javax.inject.Inject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.SingleSource

class OldStyleOxfordTubeSearchFragment : BaseFragmentWithTopBar() {
    private lateinit var binding: OldStyleOxfordTubeSearchFragmentBinding

    @Inject
    lateinit var locationLiveData: LocationLiveData

    @Inject
    lateinit var myLocationManager: MyLocationManager

    @Inject
    lateinit var favouritesManager: FavouritesManager

    @Inject
    lateinit var busStopsRepository: OTBusStopsRepository

    /**
     * Null until set by setSearchDelegate or found in onActivityCreated. While it is null, the
     * default list stays empty and row selections are dropped.
     */
    private var searchDelegate: SearchDelegate? = null
    private var analyticsTagName: String? = null
    private var busSearchArg = false
    private var onRowClickListener: OnClickItemListener<SearchRowDescriptor>? = null
    private var onSuggestionClickListener: OnClickItemListener<SearchRowDescriptor>? = null

    /**
     * Holds the bus-stop rows and filters them against the typed text. Its no-results callback
     * drives setLoadingState.
     */
    private var filterableAdapter: FilterableOldStyleLocationRecyclerViewAdapter = FilterableOldStyleLocationRecyclerViewAdapter()
    /**
     * Copy of the last non-null row list delivered to updateHistory.
     */
    private var historyList: MutableList<SearchRowDescriptor> = mutableListOf()
    private var historyAdapter = OldStyleLocationRecyclerViewAdapter()

    /**
     * Sets the delegate directly. If the parent fragment or activity implements SearchDelegate,
     * onActivityCreated replaces this value with it.
     */
    fun setSearchDelegate(searchDelegate: SearchDelegate) {
        this.searchDelegate = searchDelegate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onCreateView and onResume touch the injected repository and
        // managers.
        appComponent().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The parent fragment is checked first, so it wins over an activity that also implements
        // SearchDelegate.
        if (parentFragment is SearchDelegate) {
            searchDelegate = parentFragment as SearchDelegate?
        } else if (activity is SearchDelegate) {
            searchDelegate = activity as SearchDelegate?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  bundle: Bundle?): View {
        super.onCreateView(inflater, container, bundle)
        binding = OldStyleOxfordTubeSearchFragmentBinding.inflate(inflater, container, false)
        val args = arguments
        if (args != null) {
            // Only one argument is read: busSearchArg sits in the else branch, so it is ignored
            // whenever analyticsTagName is present.
            if (args.containsKey("analyticsTagName")) {
                analyticsTagName = args.getString("analyticsTagName")
            } else if (args.containsKey("busSearchArg")) {
                busSearchArg = args.getBoolean("busSearchArg")
            }
        }
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // text1 shows the empty-state text only while the box is empty. A null Editable
                // leaves it hidden.
                if (s?.isEmpty() == true) {
                    binding.text1.visibility = View.VISIBLE
                } else {
                    binding.text1.visibility = View.GONE
                }
                if (searchEnabled) {
                    setSearchHintState(false)
                    when {
                        // Example: with a minimum of 3, typing "ab" does not filter and "abc"
                        // does. Below the minimum the loading panel and no-results header are
                        // hidden, and the adapter keeps its earlier filtered rows.
                        searchDelegate != null && s != null && (s.length >= searchDelegate!!.getMinCharactersToSearch()) -> filterSuggestions(
                            s.toString()
                        )
                        else -> {
                            setLoadingState(false)
                            binding.noResultsHeader.hide()
                        }
                    }
                } else {
                    // When searchEnabled is false the hint panel stays up and nothing is filtered.
                    setSearchHintState(true)
                }
            }
        })

        binding.searchView.setOnEditorActionListener { v, actionId, event ->
            when {
                // The search action, or any key-down event, filters the current text at once
                // without the minimum-length check used while typing. Returning true consumes the
                // event.
                actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.action == KeyEvent.ACTION_DOWN -> {
                    filterSuggestions(v.text.toString())
                    hideKeyboard(binding.searchView)
                    true
                }
                else -> false
            }
        }

        //Initialise the adapters
        //Filtered list adapter
        binding.suggestionsListView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(BaseRecyclerViewAdapter.createItemDecoration(context))
            // Rows of the filtered bus-stop list go through onSuggestionRowClicked, which records
            // the choice before selecting it.
            onRowClickListener = OnClickItemListener {
                onSuggestionRowClicked(it)
            }
            filterableAdapter.setClickListener(onRowClickListener)
            // The adapter's boolean is passed on as the loading flag, which swaps the filtered
            // list for the status panel while it is true.
            filterableAdapter.setNoResultsListener {
                setLoadingState(it)
            }
            adapter = filterableAdapter
        }
        //history list adapter
        binding.defaultSuggestionsListView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(BaseRecyclerViewAdapter.createItemDecoration(context))
            // Default rows run their own callback instead of going straight to the delegate.
            onSuggestionClickListener = OnClickItemListener {
                onHistoryRowClicked(it)
            }
            binding.noResultsHeader.hide()

            historyAdapter.setClickListener(onSuggestionClickListener)
            adapter = historyAdapter
        }

        //open the soft keyboard for typing
        showKeyboard()

        //delegate showing search hint
        searchDelegate?.run {
            // A positive resource id means the delegate supplies empty-state text. Zero or less
            // leaves text1 as laid out.
            if (getEmptyStateResId() > 0) {
                binding.text1.visibility = View.VISIBLE
                binding.text1.setText(getEmptyStateResId())
                binding.searchView.requestFocus()
            }
        }
        
        return binding.root
    }

    override fun onPause() {
        // Hides the keyboard before pausing so it is not left open while the fragment is paused.
        hideKeyboard(binding.searchView)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Both lists are rebuilt on every resume, so changes to favourites, history or stops
        // appear when the user returns.
        sendOpenScreenTag()
        setUpHistory()
        setUpOxfordStops()
    }

    private fun showLocationPermissionDialog() {
        val dialog = LocationPermissionRequestDialog(requireContext())
        dialog.showDialog(childFragmentManager)
    }

    /**
     * Maps the stops to rows off the main thread and shows the result on the main thread. An empty
     * list or an error hides the filtered list, and errors are also logged.
     */
    private fun setUpOxfordStops() {
        val stops = busStopsRepository.oTBusStops
        addDisposable(
            stops.flatMap { stopsToRows(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it.isEmpty()) {
                            binding.suggestionsListView.visibility = View.GONE
                        } else {
                            binding.suggestionsListView.visibility = View.VISIBLE
                            setSuggestions(it)
                        }
                    },
                    {
                        binding.suggestionsListView.visibility = View.GONE
                        CrashlyticsLogger.logException(it)
                    }
                )
        )
    }

    /**
     * Collects the mapped rows into a single list, so they arrive in one batch in repository
     * order.
     */
    private fun stopsToRows(busStops: List<OTBusStop>): SingleSource<List<SearchRowDescriptor>> {
        return Observable.fromIterable(busStops)
            .map { convertBusStop(it) }
            .toList()
    }

    /**
     * Each row keeps the stop name for display and in fullText, the stop label in stopData, and a
     * geocode fixed at 0.0, 0.0. No callback is attached, so taps reach it only through
     * onSuggestionRowClicked.
     */
    private fun convertBusStop(otBusStop: OTBusStop): SearchRowDescriptor {
        val descriptor = SearchRowDescriptor()
        val scLocation = SCLocation()
        scLocation.fullText = otBusStop.stopName
        scLocation.stopData = SCLocation.StopData(otBusStop.stopLabel)
        scLocation.geocode = GeoCode(0.0, 0.0)

        descriptor.name = otBusStop.stopName
        descriptor.iconResId = R.drawable.ic_icon_pick_location
        descriptor.scLocation = scLocation
        return descriptor
    }

    /**
     * Builds the default rows on an io thread, then delivers them or logs the error on the main
     * thread. Because of this, buildRows reads delegate and favourites state off the main thread.
     */
    private fun setUpHistory() {
        addDisposable(
            Observable.fromCallable { buildRows() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateHistory, this::logHistoryError)
        )
    }

    private fun updateHistory(list: MutableList<SearchRowDescriptor>?) {
        // A null result keeps the previous history rows and historyList unchanged; an empty one
        // replaces them, as after clearing the history.
        list?.let { it ->
            historyList = it.toMutableList()
            historyAdapter.setBackingList(it)
        }
    }

    /**
     * An empty list shows the no-results header only while one of the two lists is visible. The
     * adapter gets the list either way, so an empty one clears it.
     */
    private fun setSuggestions(list: List<SearchRowDescriptor>) {
        if (list.isNotEmpty())
            binding.noResultsHeader.hide()
        else if (binding.defaultSuggestionsListView.isVisible || binding.suggestionsListView.isVisible) {
            binding.noResultsHeader.show()
        }
        filterableAdapter.setBackingList(list)
    }

    private fun logHistoryError(throwable: Throwable) {
        CrashlyticsLogger.logException(throwable)
    }

    /**
     * Rows come in a fixed order: current location, a header followed by home then work, then a
     * header with a Clear action followed by the history rows. Example: with current location
     * shown, both favourites set and two history entries, the list has 1 + 3 + 3 = 7 rows.
     */
    private fun buildRows(): MutableList<SearchRowDescriptor> {
        val suggestions: MutableList<SearchRowDescriptor> = ArrayList()

        searchDelegate?.let { delegate ->
            //current location
            if (delegate.showsCurrentLocation()) {
                val currentLocationDescriptor = SearchRowDescriptor()
                currentLocationDescriptor.name = getString(R.string.current_location)
                currentLocationDescriptor.iconResId = R.drawable.ic_my_location
                // The callback runs when the row is tapped, so the check for a known user location
                // happens at tap time, not when the list is built.
                currentLocationDescriptor.callback = object : SearchRowCallback {
                    override fun onClick() {
                        brivivelTagManager.logSelectContent(
                            "setCurrentLocation",
                            BrivivelTagManager.TagBundle.create().setScreenName(googleTagName ?: "").bundle
                        )
                        if (locationLiveData.currentUserLocation != null) {
                            useCurrentLocation()
                        } else {
                            showLocationPermissionDialog()
                        }
                    }
                }
                suggestions.add(currentLocationDescriptor)
            }
        }
        
        searchDelegate?.let { delegate ->
            //favourite locations
            if (delegate.showsFavourites()) {
                val favouriteHome = favouritesManager.favouriteHome
                val favouriteWork = favouritesManager.favouriteWork

                // One header covers both favourites and is added when at least one of them exists.
                if ((favouriteWork != null || favouriteHome != null)) {
                    val favouriteLocationsHeaderDescriptor = SearchRowDescriptor()
                    favouriteLocationsHeaderDescriptor.name = getString(R.string.home_work_locations)
                    favouriteLocationsHeaderDescriptor.type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
                    suggestions.add(favouriteLocationsHeaderDescriptor)
                }

                if (favouriteHome != null) {
                    val homeDescriptor = SearchRowDescriptor()
                    homeDescriptor.name = getString(R.string.home)
                    homeDescriptor.iconResId = R.drawable.ic_home
                    // address keeps the text read here, before the next statement overwrites
                    // fullText on the manager's location object using the home_info format. That
                    // same object then becomes the row's location.
                    homeDescriptor.address = favouriteHome.location.fullText
                    favouriteHome.location.fullText = String.format(
                        getString(R.string.home_info),
                        favouriteHome.location.fullText
                    )
                    homeDescriptor.scLocation = favouriteHome.location
                    attachRowCallback(homeDescriptor)
                    suggestions.add(homeDescriptor)
                }

                if (favouriteWork != null) {
                    val workDescriptor = SearchRowDescriptor()
                    workDescriptor.name = getString(R.string.work)
                    workDescriptor.iconResId = R.drawable.ic_work
                    workDescriptor.address = favouriteWork.location.fullText
                    // As with home, the work location's fullText is replaced in place with the
                    // work_info format after address has captured the original.
                    favouriteWork.location.fullText =
                        String.format(
                            getString(R.string.work_info),
                            favouriteWork.location.fullText
                        )
                    workDescriptor.scLocation = favouriteWork.location
                    attachRowCallback(workDescriptor)
                    suggestions.add(workDescriptor)
                }
            }
        }

        //search history
        val searchHistoryElements = if (searchDelegate != null && searchDelegate!!.getSearchHistoryElements().isNotEmpty()) {
            searchDelegate!!.getSearchHistoryElements()
        } else null

        searchHistoryElements?.let {
            if (it.isNotEmpty()) {
                val branchesAndStopsHeaderDescriptor = SearchRowDescriptor()
                branchesAndStopsHeaderDescriptor.run {
                    name = getString(R.string.branches_and_stops)
                    type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
                    extraName = getString(R.string.clear)
                    // Clear rebuilds the whole default list after clearing, not just the history
                    // section.
                    extraCallback = object : SearchRowCallback {
                        override fun onClick() {
                            clearHistoryAndRefresh()
                        }
                    }
                }
                suggestions.add(branchesAndStopsHeaderDescriptor)

                if (it.isNotEmpty())
                    suggestions.addAll(it)
            }
        }

        return suggestions
    }
    
    /**
     * The rebuild runs after the clear, so the new list omits the history header once the
     * delegate's history is empty, and updateHistory replaces the adapter's rows.
     */
    private fun clearHistoryAndRefresh() {
        searchDelegate?.clearSearchHistory()
        setUpHistory()
    }

    /**
     * Used for home and work rows, so their taps hand the row to the delegate without calling
     * rememberSelection.
     */
    private fun attachRowCallback(descriptor: SearchRowDescriptor) {
        descriptor.callback = object : SearchRowCallback {
            override fun onClick() {
                onRowSelectedFromSearch(descriptor)
            }
        }
    }

    private fun onRowSelectedFromSearch(location: SearchRowDescriptor) {
        searchDelegate?.onRowSelected(location)
    }

    /**
     * Rows without a callback, such as the favourites header, do nothing when tapped.
     */
    private fun onHistoryRowClicked(location: SearchRowDescriptor) {
        hideKeyboard(binding.searchView)
        location.callback?.onClick()
    }

    /**
     * rememberSelection runs before onRowSelected, so the choice is stored before the delegate
     * reacts to it.
     */
    private fun onSuggestionRowClicked(location: SearchRowDescriptor) {
        hideKeyboard(binding.searchView)

        searchDelegate?.let {
            it.rememberSelection(location)
            it.onRowSelected(location)
        }
    }

    /**
     * Builds a row from the latest known position and asks myLocationManager for its address. The
     * row goes to the delegate only when that address is non-empty; otherwise an error message is
     * shown. The position is read again here, so it is null-checked even after the tap-time check.
     */
    private fun useCurrentLocation() {
        val myLocation = locationLiveData.currentUserLocation
        val locationForSearchEnd = SearchRowDescriptor()
        val location = SCLocation()

        if (myLocation != null) {
            val geoCode = GeoCode()
            geoCode.latitude = myLocation.latitude
            geoCode.longitude = myLocation.longitude
            location.geocode = geoCode
            location.setCurrentLocation(true)
            locationForSearchEnd.scLocation = location
            // The lookup runs inside the tap handler, before the delegate is called.
            val myLocationName = myLocationManager.getAddressForLocation(myLocation.latitude, myLocation.longitude)
            if (myLocationName != null && myLocationName.isNotEmpty()) {
                location.fullText = myLocationName
                searchDelegate?.onRowSelected(locationForSearchEnd)
            } else {
                showErrorMessage(R.string.location_address_error)
            }
        } else {
            showErrorMessage(R.string.location_data_error)
        }
    }

    private fun filterSuggestions(criteria: String) {
        filterableAdapter.filter.filter(criteria)
    }

    /**
     * Shares text2 and container with setLoadingState, so whichever runs last sets the panel's
     * text and visibility.
     */
    private fun setSearchHintState(visible: Boolean) {
        binding.text2.text = getString(R.string.search_hint)
        binding.container.visibility = if (visible)
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * Posts to the UI thread, so callers such as the adapter's no-results listener can use it from
     * any thread. true shows the loading panel and hides the filtered list; false does the
     * reverse.
     */
    private fun setLoadingState(loading: Boolean) {
        requireActivity().runOnUiThread {
            binding.text2.text = getString(R.string.alert_loading)
            binding.container.visibility = if (loading)
                View.VISIBLE
            else
                View.GONE
            binding.suggestionsListView.visibility = if (!loading)
                View.VISIBLE
            else
                View.GONE
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // A null activity makes the cast throw. The exception is logged and inputMethodManager
        // keeps its previous value.
        try {
            val inputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            this.inputMethodManager = inputMethodManager
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }
    }

    override fun onBackPressed() {
        hideKeyboard(binding.searchView)
        super.onBackPressed()
    }

    /**
     * Called from onCreateView, which runs before onViewCreated assigns inputMethodManager. On
     * first creation it therefore uses whatever value the property already holds, and any
     * exception is logged. toggleSoftInput flips the keyboard's state rather than forcing it open.
     */
    override fun showKeyboard() {
        try {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY)
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }
    }

    companion object
}
