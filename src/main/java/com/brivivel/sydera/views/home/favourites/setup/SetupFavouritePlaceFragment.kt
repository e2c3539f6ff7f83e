/*
 * Full-screen dialog where the user picks a location and saves it as the home or work favourite,
 * chosen by a navigation argument. onViewCreated builds the toolbar and suggestion list, asks the
 * presenter for recent locations, forwards typed text as search queries and feeds device location
 * fixes to the presenter. The presenter calls back through the view interface with suggestions,
 * the current location or errors. Every pick (recent row, resolved search result, map result,
 * current location) ends in setLocation, which calls saveFavourite; showFavouriteSaved then posts
 * a navigation result and closes the dialog.
 */
package com.brivivel.sydera.views.home.favourites.setup

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.FragmentSetupFavouritePlaceBinding
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.plannernew.PlannerSearchListAdapter
import javax.inject.Inject

class SetupFavouritePlaceFragment :
    BaseDialog<SetupFavouritePlaceView, SetupFavouritePlacePresenter>(R.layout.fragment_setup_favourite_place),
    SetupFavouritePlaceView {
    private val navigator by lazy { TabNavigator(this) }
    private val viewBinding: FragmentSetupFavouritePlaceBinding by FragmentViewBindingDelegate(this, FragmentSetupFavouritePlaceBinding::bind)
    private val safeArgs by navArgs<SetupFavouritePlaceFragmentArgs>()

    /**
     * Created in setupSuggestionList; until then presenter callbacks that touch it do nothing
     * because of the safe calls.
     */
    private var adapter: PlannerSearchListAdapter? = null
    @Inject
    lateinit var locationLiveData : LocationLiveData

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run here, before onViewCreated reads locationLiveData.
        fragmentComponents.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment only applies a style set before its dialog is created, so this has to
        // happen in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupSuggestionList()
        // Runs after setupSuggestionList so that the suggestions the presenter pushes back find an
        // adapter.
        presenter.setSearchedRecentLocations()
        setupLocationTextWatcher()
        observeLocationLiveData()
    }

    override fun setClickListenerForCurrentLocation(scLocation: SCLocation) {
        setLocation(scLocation)
    }

    override fun setLocation(location: SCLocation) {
        // Setting the text also fires the watcher from setupLocationTextWatcher, so the chosen
        // text is sent as a query as well.
        viewBinding.location.setText(location.fullText)
        presenter.saveFavourite(location, getFavouriteKey())
    }

    override fun setSuggestionList(
        suggestions: List<SearchRowDescriptor>,
        state: PlannerSearchListAdapter.State
    ) {
        adapter?.let(fun(adapter: PlannerSearchListAdapter) {
            // Replaces the adapter's rows with the given suggestions and state, always passing an
            // empty list as the third argument.
            adapter.updateItems(suggestions, state, emptyList())
        })
    }

    override fun showCurrentLocation(location: SCLocation) {
        adapter?.currentLocation = location.fullText
    }

    override fun showLocationError() {
        navigator.showLocationPermissionRequest(requireContext(), childFragmentManager, closeIcon = false)
    }

    override fun showFavouriteSaved(favouriteKey: String) {
        // Tells the previous screen which slot changed: favourite_home posts home_updated, and any
        // other key posts work_updated, each with the value true.
        setNavigationResult(if (favouriteKey == FAVOURITE_HOME) "home_updated" else "work_updated", true)
        navigator.handleBack()
    }

    private fun setupSuggestionList(): RecyclerView = with(viewBinding) {
        val listener = object : PlannerSearchListAdapter.ItemClickListener {
            override fun onSearchResultSelected(location: SearchRowDescriptor) {
                selectSearchRow(location)
            }

            override fun onRecentSearchSelected(location: SearchRowDescriptor) {
                setLocation(location.scLocation)
            }

            override fun onRecentSearchRemoved(location: SearchRowDescriptor) {
                presenter.removeSearchedLocation(location.scLocation)
            }

            override fun onSelectPositionFromMapSelected() {
                // The result listener is registered before navigating so the map screen's result
                // is received on return.
                setLocationFromMapListener()
                navigator.navigateToLocationOnMap(location.isFocused, true)
            }

            override fun onUseCurrentLocationSelected() {
                presenter.useCurrentLocation()
            }

            // Favourite rows are ignored on this screen.
            override fun onFavouriteSelected(favourite: FavouriteJourney) {
            }
        }
        adapter = PlannerSearchListAdapter(itemClickListener = listener)

        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside apply a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@SetupFavouritePlaceFragment.adapter
        }
    }

    override fun stopLocationUpdates() {
        // The live data is observed again only when the view is recreated.
        locationLiveData.removeObserver(locationObserver)
    }

    private fun getFavouriteKey(): String {
        // For example, isHomeSelected true gives favourite_home, and that key goes to
        // saveFavourite and back into showFavouriteSaved.
        return if (safeArgs.isHomeSelected) FAVOURITE_HOME else FAVOURITE_WORK
    }

    private fun selectSearchRow(location: SearchRowDescriptor) {
        presenter.loadLocationDetails(location)
    }

    private fun setupToolbar() = with(viewBinding) {
        toolbarContainer.applyWindowInsets(root, top = true)

        toolbar.toolbarTitle.visible()
        toolbar.toolbarTitle.setText(R.string.set_up_home)
        toolbar.menuButton.gone()
        toolbar.favouriteButton.gone()

        toolbar.backButton.visible()
        toolbar.backButton.setOnClickListener {
            navigator.handleBack()
        }
    }

    private fun setupLocationTextWatcher() = with(viewBinding) {
        titleText.setText(
            getString(
                if (safeArgs.isHomeSelected) R.string.edit_home_title
                else R.string.edit_work_title
            )
        )
        // The editable can be null, so only a non-null value reaches searchLocationQuery.
        location.doAfterTextChanged { editable ->
            editable?.let {
                searchLocationQuery(editable)
            }
        }
    }

    private fun searchLocationQuery(editable: Editable) {
        // Clearing the field sends no query, so the previous suggestions stay on screen.
        if (editable.isNotEmpty())
            presenter.setLocationQuery(editable.toString())
    }

    /**
     * Kept in a field so that stopLocationUpdates can remove this same instance; null fixes are
     * ignored.
     */
    private val locationObserver = Observer { location: Location? ->
        location?.let { presenter.setCurrentLocation(location) }
    }
    private fun observeLocationLiveData() {
        // Bound to the view lifecycle, so the observer is also dropped when the view is destroyed.
        locationLiveData.observe(viewLifecycleOwner, locationObserver)
    }

    private fun setLocationFromMapListener() {
        // Listens on this destination for the location_from_map key and unpacks each result into a
        // key and an SCLocation; only that key sets the location.
        observeNavigationResult(
            R.id.setupFavouritePlace,
            arrayOf("location_from_map")
        ) { (locationKey, location): Pair<String, SCLocation> ->
            if (locationKey == "location_from_map") {
                setLocation(location)
            }
        }
    }

    companion object {
        /**
         * Keys passed to presenter.saveFavourite and compared in showFavouriteSaved.
         */
        private const val FAVOURITE_HOME = "favourite_home"
        private const val FAVOURITE_WORK = "favourite_work"
    }
}
