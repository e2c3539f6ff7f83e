/*
 * Shows the results of a journey search as a list, with a top panel where the user edits origin,
 * destination, date and passengers. User actions go to JourneyResultListPresenter, and the
 * presenter drives the screen back through the JourneyResultListView overrides. The search state
 * (locations, passenger filters, departure time, time type and itinerary cache id) comes from
 * navigation arguments on first creation, or from the bundle that onSaveInstanceState wrote.
 * onStart asks the presenter to show the cached itineraries for that cache id. While a location
 * field has focus, it feeds a suggestion search. A picked suggestion, favourite place or search
 * result goes to origin or destination depending on which field holds focus.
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
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ScreenJourneyResultsListBinding
import com.brivivel.sydera.logic.RatingManager
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.navigation.JourneyNavigator
import com.brivivel.sydera.utils.clearLocationText
import com.brivivel.sydera.utils.framework.ObservableProperty
import com.brivivel.sydera.utils.setCurrentLocationText
import com.brivivel.sydera.utils.setLocationText
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.OnClickItemListener
import com.brivivel.sydera.views.common.BlueErrorAlertFragment
import com.brivivel.sydera.views.common.OperationSuccessFragment
import com.brivivel.sydera.views.common.ToolbarState
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle
import com.brivivel.sydera.views.dialog.PageLocation
import com.brivivel.sydera.views.field.SimpleTextWatcher
import com.brivivel.sydera.views.home.HomeLocationPickerActivity
import com.brivivel.sydera.views.home.WorkLocationPickerActivity
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerBottomSheetFragment
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionBottomSheetFragment
import com.brivivel.sydera.views.picker.search.LocationPickerActivity
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.picker.search.adapter.LocationRecyclerViewAdapter
import com.brivivel.sydera.views.picker.search.view.FavouritePlaceMiniItemView
import com.brivivel.sydera.views.planner.suggestedroutes.JourneyResultListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.Serializable
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.parceler.Parcels

/**
 * Serves as the presenter's view and as the delegate for itinerary cell callbacks. Clicks, ticket
 * purchases and deep-link ticket openings all come back through its overrides. Fields below hold
 * the search state that survives recreation, mirrored UI flags and launchers that must exist
 * before the fragment starts.
 */
class JourneyResultListFragment : BasePresenterFragment<JourneyResultListPresenter, JourneyResultListView, EmptyViewState>(R.layout.screen_journey_results_list), JourneyResultListView, ItineraryListCellView.ItineraryInfoViewDelegate {

    /**
     * lateinit, so reading it before it is assigned throws. The adapter lazy block below also
     * reads secureUserInfoManager on first access, so the adapter must not be touched before
     * assignment.
     */
    lateinit var ratingManager: RatingManager
    lateinit var secureUserInfoManager: SecureUserInfoManager

    /**
     * Replaced by nav args or restored state, and by setDestinationLocation only when the
     * presenter passes a non-null location. It feeds load-more queries, the website link and the
     * favourite journey.
     */
    private var destinationLocation: SCLocation = SCLocation()
    /**
     * Passed to presenter.showCachedItineraries on every start and to journey details navigation.
     * It is overwritten only by a non-null cache id. While it is null, onItineraryClicked
     * navigates nowhere.
     */
    private var itinerariesCacheId: Serializable? = null
    /**
     * Last fix from locationLiveData. onUpdateClick sends 0.0 for both coordinates while this is
     * still null.
     */
    private var currentLocation: Location? = null
    /**
     * Rebuilt from the current state in onViewCreated and written to the saved bundle.
     */
    private var favouriteJourney: FavouriteJourney? = null
    private var passengerClassFilters: PassengerClassFilters = PassengerClassFilters.getDefault()
    private var targetTimeType: TargetTimeType = TargetTimeType.Leave
    private var favouriteButtonSelected: Boolean = false

    /**
     * Remembers whether the update button should show. onReady can then bring it back after
     * location search hid it, and the adapter receives the inverse as its earlier/later state.
     */
    private var updateResultsVisible: Boolean = false
    /**
     * isBannerAllowed returns the negation of this flag. onReady uses it to choose between closing
     * search and going back.
     */
    private var locationSearchVisible: Boolean = false

    /**
     * Set in onAttach only when the host implements JourneyActivityListener, and dropped in
     * onDetach. Every use goes through ?. so calls made without a host are skipped.
     */
    private var journeyActivityListener: JourneyActivityListener? = null

    private val binding: ScreenJourneyResultsListBinding by FragmentViewBindingDelegate(this, ScreenJourneyResultsListBinding::bind)
    private val navArgs: JourneyResultListFragmentArgs by navArgs()

    private val navigator: JourneyNavigator<JourneyResultListFragment> by lazy { JourneyNavigator(this) }

    /**
     * Assigned in initReviewManager only when an activity is present. requestReviewIfReady reaches
     * it only after reviewInfo is non-null, and reviewInfo is set only after this field is
     * assigned.
     */
    private lateinit var reviewManager: ReviewManager
    lateinit var locationLiveData: LocationLiveData
    lateinit var plannerCache: PlannerCache

    /**
     * Filled asynchronously when the prefetch in initReviewManager succeeds. It stays null on
     * failure, so no review flow is launched.
     */
    private var reviewInfo: ReviewInfo? = null
    private var originLocation: SCLocation = SCLocation()
    /**
     * Shared with the adapter. The list item click checks it to ignore another earlier-results
     * request while one is in flight.
     */
    private val earlierLoadingState = ObservableProperty(false)
    /**
     * Same role as earlierLoadingState, for the later-results row at the end of the list.
     */
    private val laterLoadingState = ObservableProperty(false)
    /**
     * Built on first access, which is in onViewCreated or in a presenter callback. By then
     * secureUserInfoManager must already be assigned.
     */
    private val journeyResultListAdapter by lazy {
        JourneyResultListAdapter(
            earlierLoadingState,
            laterLoadingState,
            secureUserInfoManager.isCorporateEnabled,
            this
        )
    }
    private val locationRecyclerAdapter = LocationRecyclerViewAdapter()
    private var clickListener: OnClickItemListener<SearchRowDescriptor>? = null
    private var departureTime: Date = Date()

    /**
     * Read from nav args at the end of onViewCreated. showItineraries uses it once and then clears
     * it.
     */
    private var ticketDeepLinkParams: TicketForYourJourneyDeepLinkParams? = null

    companion object

    /**
     * When offline, shows the error banner instead of passing the typed text to the presenter, so
     * no search is started without a network.
     */
    private fun onSearchTextChanged(editable: Editable) {
        if (!networkConnected) {
            showErrorMessage()
        } else {
            presenter.onSearchTextChanged(editable.toString())
        }
    }

    /**
     * One watcher instance is added to whichever location field gains focus and removed when that
     * field loses it. Only the focused field drives the suggestion search.
     */
    private val locationTextWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            editable?.let { onSearchTextChanged(it) }
        }
    }

    /**
     * Sets the loading flag before the request, so repeated taps on the same row are ignored.
     * showMoreItineraries or stopLoadingMoreItineraries clears the flag.
     */
    private fun loadMoreItineraries(type: ItineraryQuery.MoreItinerariesType) {
        setLoadingForType(type, true)
        presenter.loadMoreItineraries(originLocation, destinationLocation, type)
    }

    /**
     * Before maps to the earlier row's flag and After to the later row's flag. Each load-more type
     * toggles only its own spinner.
     */
    private fun setLoadingForType(type: ItineraryQuery.MoreItinerariesType, shouldShow: Boolean) {
        when (type) {
            ItineraryQuery.MoreItinerariesType.Before -> earlierLoadingState.set(shouldShow)
            ItineraryQuery.MoreItinerariesType.After -> laterLoadingState.set(shouldShow)
        }
    }

    /**
     * Asks the presenter to search again with the current network state and the last known
     * coordinates, using 0.0 for each when no fix has arrived.
     */
    private fun onUpdateClick(view: View) {
        presenter.findItineraries(networkConnected, currentLocation?.latitude ?: 0.0, currentLocation?.longitude ?: 0.0)
    }

    /**
     * The presenter's loading flag follows whether either location field holds focus, not just the
     * field whose focus changed. Favourite content descriptions are refreshed last, because they
     * depend on which field is focused.
     */
    private fun onLocationFocusChanged(it: EditText, isFocused: Boolean) {
        presenter.setLoading(binding.layoutTopPanel.origin.isFocused || binding.layoutTopPanel.destination.isFocused)
        if (isFocused) {
            hideSwapAndShowRecent()
            it.addTextChangedListener(locationTextWatcher)
        } else {
            it.removeTextChangedListener(locationTextWatcher)
        }
        setFavouritePlacesContentDescriptions()
    }

    /**
     * Hides the swap button and asks the presenter for recent searches, which fill the suggestion
     * list while a field is being edited.
     */
    private fun hideSwapAndShowRecent() {
        binding.layoutTopPanel.swapBtn.visibility = View.GONE
        presenter.setSearchedRecentLocations()
    }

    /**
     * Resets the search flag before clearing focus. Clearing focus fires the focus listeners from
     * setTopPanel, which detach the watcher and ask the presenter to restore each field.
     */
    private fun clearEditFocus() {
        locationSearchVisible = false
        binding.layoutTopPanel.origin.clearFocus()
        binding.layoutTopPanel.destination.clearFocus()
    }

    /**
     * Builds a website deep link from the current search and itineraries. An activity is started
     * only when the link is neither null nor empty.
     */
    private fun showAlternativeOnWebsite() {
        val itineraryFilter = ShowAlternativeOnWebsiteDisplayer(
            departureTime, passengerClassFilters,
            destinationLocation, originLocation,
            presenter.getItineraries()
        )

        itineraryFilter.buildDeepLink(requireContext())
            ?.takeIf { it.isNotEmpty() }
            ?.let { url ->
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
    }

    /**
     * Opens the website only when a result arrives under this key with result_go_external true. A
     * missing flag defaults to false and does nothing.
     */
    private fun registerExternalConfirmListener() {
        setFragmentResultListener("request_confirm_to_go_external") { requestKey, bundle ->
            if (requestKey == "request_confirm_to_go_external" && bundle.getBoolean("result_go_external", false)) {
                showAlternativeOnWebsite()
            }
        }
    }

    /**
     * Passes the presenter's current passenger classes, or null when there are none or the list is
     * empty.
     */
    private fun showPassengerSelection() {
        PassengerSelectionBottomSheetFragment.newInstance(
            presenter.passengerClassesSubject.value?.takeIf { it.isNotEmpty() }
        )
            .show(requireActivity().supportFragmentManager, "PassengerSelectionBottomSheetFragment")
    }

    /**
     * Reads the keys that onSaveInstanceState writes. Each required value throws
     * IllegalArgumentException when absent or of the wrong type, while favouriteJourney is read
     * only if its key exists.
     */
    private fun restoreFromBundle(bundle: Bundle) {
        originLocation = Parcels.unwrap(
            bundle.getParcelable<Parcelable>("locationFrom")
                ?: throw IllegalArgumentException("Bundle value for key 'locationFrom' was null")
        )
        destinationLocation = Parcels.unwrap(
            bundle.getParcelable<Parcelable>("locationTo")
                ?: throw IllegalArgumentException("Bundle value for key 'locationTo' was null")
        )
        passengerClassFilters = bundle.getSerializable("passengerClassFilters") as? PassengerClassFilters
            ?: throw IllegalArgumentException("Bundle value for key 'passengerClassFilters' was null")
        departureTime = bundle.getSerializable("departureTime") as? Date
            ?: throw IllegalArgumentException("Bundle value for key 'departureTime' was null")
        targetTimeType = bundle.getSerializable("timeType") as? TargetTimeType
            ?: throw IllegalArgumentException("Bundle value for key 'timeType' was null")
        itinerariesCacheId = bundle.getSerializable("itinerariesCacheId")
            ?: throw IllegalArgumentException("Bundle value for key 'itinerariesCacheId' was null")

        if (bundle.containsKey("favouriteJourney")) {
            favouriteJourney = bundle.getSerializable("favouriteJourney") as FavouriteJourney
        }
    }

    /**
     * Used only when there is no saved state. The nav args overwrite every search field except
     * favouriteJourney.
     */
    private fun readSafeArgs() {
        originLocation = navArgs.locationFrom
        destinationLocation = navArgs.locationTo
        passengerClassFilters = navArgs.passengerClassFilters
        departureTime = navArgs.departureTime
        targetTimeType = navArgs.timeType
        itinerariesCacheId = navArgs.itinerariesCacheId
    }

    /**
     * A null location clears the text. A current-location entry is shown through the
     * current_location format with its full text, and any other entry shows its full text as is.
     */
    private fun setSCLocationText(editText: TextView, location: SCLocation?) {
        editText.text =
            location?.let {
                if (it.isCurrentLocation) {
                    editText.context.getString(R.string.current_location, it.fullText)
                } else {
                    it.fullText
                }
            }
    }

    /**
     * currentEditText is the field opposite the one being edited. The current-location row is
     * recognised by its display name matching the use_current_location string, and it only
     * triggers a location request without moving focus. For any other row, the location is stored
     * for the given direction and then the opposite field is checked. For example, with origin
     * focused and destination empty, picking a stop moves focus to destination.
     */
    private fun setLocationForFocusDirection(
        currentEditText: SCEditTextFullStyle,
        selectedItem: SearchRowDescriptor,
        direction: JourneyPoint
    ) {
        if (selectedItem.name == getString(R.string.use_current_location)) {
            presenter.requestCurrentLocation()
            return
        }
        presenter.setLocationAccordingJourneyPoint(selectedItem.scLocation, direction)
        clearOrFocusField(currentEditText)
    }

    /**
     * Same routing as setLocationForFocusDirection, without the current-location row check, for
     * locations that are already resolved.
     */
    private fun setSearchedLocationForFocusDirection(
        currentEditText: SCEditTextFullStyle,
        selectedLocation: SCLocation,
        direction: JourneyPoint
    ) {
        presenter.setLocationAccordingJourneyPoint(selectedLocation, direction)
        clearOrFocusField(currentEditText)
    }

    /**
     * Each focus change first clears the presenter's first-value flag, then runs the shared focus
     * handling, then the field-specific callback. In setTopPanel, gaining focus empties the field
     * and losing focus asks the presenter to put back the stored location.
     */
    private fun setLocationOnFocusChangeListener(
        editText: EditText,
        onFocused: () -> Unit,
        onUnfocused: () -> Unit
    ) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            presenter.setFirstValueSetting(false)
            onLocationFocusChanged(editText, hasFocus)
            if (hasFocus) {
                onFocused()
            } else {
                onUnfocused()
            }
        }
    }

    /**
     * Reuses the blue error banner with the maps error text. It is shown when typing while
     * offline.
     */
    private fun showErrorMessage() {
        binding.let { fragment ->
            fragment.textviewBlueError.setText(R.string.location_google_maps_error)
            fragment.errorMessage.visibility = View.VISIBLE
        }
    }

    /**
     * isLeaving is true only for TargetTimeType.Leave; any other time type saves as arriving.
     */
    private fun createFavouriteJourney(): FavouriteJourney {
        val favouriteJourney = FavouriteJourney()
        favouriteJourney.originLocation = originLocation
        favouriteJourney.destinationLocation = destinationLocation
        favouriteJourney.passengerClassFilters = passengerClassFilters
        favouriteJourney.isLeaving = targetTimeType == TargetTimeType.Leave

        return favouriteJourney
    }

    /**
     * Fills the format string with the item's title and location, so screen readers hear both.
     */
    private fun setFavouritePlaceContentDescription(
        field: FavouritePlaceMiniItemView,
        @StringRes stringId: Int
    ) {
        field.contentDescription = getString(stringId, field.title, field.location)
    }

    /**
     * Picks the tooltip by focused field: nearby-place wording for origin, location wording for
     * destination. With neither focused the previous descriptions stay. Items without a location
     * then get an empty description whatever the focus.
     */
    private fun setFavouritePlacesContentDescriptions() {
        binding.let { fragment ->
            when {
                fragment.layoutTopPanel.origin.isFocused -> {
                    setFavouritePlaceContentDescription(
                        fragment.homeItem,
                        R.string.favourite_nearby_place_tooltip
                    )

                    setFavouritePlaceContentDescription(
                        fragment.workItem,
                        R.string.favourite_nearby_place_tooltip
                    )
                }

                fragment.layoutTopPanel.destination.isFocused -> {
                    setFavouritePlaceContentDescription(
                        fragment.homeItem,
                        R.string.favourite_location_tooltip,
                    )

                    setFavouritePlaceContentDescription(
                        fragment.workItem,
                        R.string.favourite_location_tooltip
                    )
                }
            }

            if (!fragment.homeItem.isLocationSet) {
                fragment.homeItem.contentDescription = ""
            }

            if (!fragment.workItem.isLocationSet) {
                fragment.workItem.contentDescription = ""
            }
        }
    }

    /**
     * An empty slot opens a picker through onEmptyClick. A filled slot puts its location into the
     * focused field and passes the opposite field to be checked. When origin is not focused, the
     * location goes to destination, even if no field has focus.
     */
    private fun setFavouritePlace(
        location: FavouriteLocation?,
        itemToSet: FavouritePlaceMiniItemView,
        onEmptyClick: () -> Unit
    ) {
        binding.run {
            if (location == null) {
                itemToSet.setLocation(null)
                itemToSet.setOnClickListener {
                    onEmptyClick()
                }
            } else {
                itemToSet.setLocation(location.location.fullText)
                itemToSet.setOnClickListener {
                    if (layoutTopPanel.origin.isFocused) {
                        setSearchedLocationForFocusDirection(
                            layoutTopPanel.destination,
                            location.location,
                            JourneyPoint.ORIGIN
                        )
                    } else {
                        setSearchedLocationForFocusDirection(
                            layoutTopPanel.origin,
                            location.location,
                            JourneyPoint.DESTINATION
                        )
                    }
                }
            }
        }
    }

    private fun setHomeLocation(location: FavouriteLocation?) {
        setFavouritePlace(location, binding.homeItem) {
            homeLocationLauncher.launch(HomeLocationPickerActivity.createIntent(requireContext()))
        }
    }

    private fun setWorkLocation(location: FavouriteLocation?) {
        setFavouritePlace(location, binding.workItem) {
            workLocationLauncher.launch(WorkLocationPickerActivity.createIntent(requireContext()))
        }
    }

    /**
     * Activity result launchers must be registered before the fragment is started, so these are
     * created as property initialisers during construction rather than on click.
     */
    private val homeLocationLauncher =
        registerLocationPicker(
            "HomeLocation",
            "favourite_home",
            "setHomeLocationClickEvent"
        )
    private val workLocationLauncher =
        registerLocationPicker(
            "WorkLocation",
            "favourite_work",
            "setWorkLocationClickEvent"
        )
    /**
     * Ignores the returned result. After the picker closes, the first empty location field is
     * focused and the edit event is logged.
     */
    private val locationPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            focusEmptyLocationField()
            brivivelTagManager.logEvent("editFavouriteLocationClickEvent")
        }

    /**
     * On RESULT_OK with data, the parcel under resultKey is unwrapped as SCLocation and sent to
     * the presenter with locationKey, then eventKey is logged. A null unwrap throws at the !!. A
     * cancelled pick changes nothing.
     */
    private fun registerLocationPicker(
        resultKey: String,
        locationKey: String,
        eventKey: String
    ): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val location = result.data!!.getParcelableExtra<Parcelable>(resultKey).let { Parcels.unwrap<SCLocation>(it) }

                presenter.updateHomeOrWorkLocation(location!!, locationKey)
                brivivelTagManager.logEvent(eventKey)
            }
        }
    }

    /**
     * Stores the itinerary's situations in plannerCache under its id before handing a copy to the
     * next screen.
     */
    private fun copyItineraryForCache(itinerary: Itinerary): Itinerary {
        plannerCache.cacheSituations((itinerary.itineraryId), itinerary.situations)
        return itinerary.copy(true)
    }

    /**
     * Needs both an attached activity and prefetched review info. The prompted flag is set on
     * completion, which fires whether the review flow succeeded or failed.
     */
    private fun requestReviewIfReady() {
        activity?.let {
            reviewInfo?.let { reviewInfo ->
                reviewManager.launchReviewFlow(it, reviewInfo).addOnCompleteListener {
                    ratingManager.setPlanJourneyFeedbackPrompted(true)
                }
            }
        }
    }

    // Clears and focuses the first location field that has no text
    private fun focusEmptyLocationField(): Any {
        val topPanel = binding.layoutTopPanel
        // Origin is checked first, so when both fields are empty, origin gets the focus. Null text
        // does not count as empty.
        if (topPanel.origin.text?.toString()?.isEmpty() == true) {
            clearOriginField()
            return topPanel.origin.requestFocus()
        }
        if (topPanel.destination.text?.toString()?.isEmpty() == true) {
            clearDestinationField()
            return topPanel.destination.requestFocus()
        }
        return Unit
    }

    /**
     * A field that already has text means both ends are set, so search closes. An empty field
     * takes focus to continue the search.
     */
    private fun clearOrFocusField(currentEditText: SCEditTextFullStyle) {
        if (!currentEditText.text?.toString().isNullOrEmpty()) {
            clearEditFocus()
        } else {
            currentEditText.requestFocus()
            currentEditText.isFocusable = true
        }
    }

    override fun onDetach() {
        journeyActivityListener = null
        super.onDetach()
    }

    override fun onPresenterReady(presenter: JourneyResultListPresenter) {
    }

    /**
     * Maps the presenter's flag onto the base class loading indicator.
     */
    override fun setLoadingVisible(visible: Boolean) {
        if (visible) showLoading() else dismissLoading()
    }

    override fun showDateTimePicker(time: Long, targetTimeType: TargetTimeType) {
        DateTimePickerBottomSheetFragment
            .newInstance(time, targetTimeType)
            .show(requireActivity().supportFragmentManager, "DateTimePickerBottomSheetFragment")
    }

    /**
     * With focusEmptyField set, closing the dialog focuses the first empty location field, so the
     * user can carry on entering a journey.
     */
    override fun showOperationSuccess(messageRes: Int, focusEmptyField: Boolean) {
        val dialogOperationFragment = OperationSuccessFragment.newInstance(getString(messageRes))
        if (focusEmptyField) {
            dialogOperationFragment.withCloseListener {
                focusEmptyLocationField()
            }
        }
        dialogOperationFragment.show(requireActivity().supportFragmentManager, "OperationSuccessFragment")
    }

    /**
     * Shows the alert with an empty title, so only the plan-journey message is displayed.
     */
    override fun showGenericPlanJourneyError() {
        BlueErrorAlertFragment
            .newInstance("", getString(R.string.plan_journey_error_message))
            .show(childFragmentManager, BlueErrorAlertFragment.TAG)
    }

    override fun setNoNetworkAlertVisibility(visible: Boolean) {
        if (visible) noNetworkConnectionAlertView?.show() else noNetworkConnectionAlertView?.hide()
    }

    /**
     * Runs only with a cache id and at least one non-walking leg. The tag event is logged after
     * the block in every case, even when nothing is navigated.
     */
    override fun onItineraryClicked(itinerary: Itinerary) {
        itinerariesCacheId?.let { cacheId ->
            val journeyInfo = presenter.getJourneyInfo()
            // An itinerary whose every leg is a walk has no service to show, so nothing is
            // navigated.
            val leg = itinerary.legsWrapper.legs.firstOrNull { it.transportMode != ItineraryLeg.TransportMode.Walk } ?: return@let
            // Packs the four service values into a list so they can be destructured. Each is null
            // when the leg has no trip or service, and direction is its enum name in upper case
            // for the default locale.
            val (operatorCode, serviceNumber, direction, serviceId) = leg.trip?.service.let {
                listOf(
                    it?.operatorCode,
                    it?.serviceNumber,
                    it?.direction?.name?.uppercase(Locale.getDefault()),
                    it?.serviceId
                )
            }

            val tridId = leg.trip?.tripId
            // The formatted service text becomes the receiver in run and is passed as this, next
            // to the cached copy and the presenter's journey info.
            getString(R.string.go_detail_item_format,
                operatorCode,
                serviceNumber,
                direction,
                serviceId
            ).run {
                navigator.navigateToJourneyDetails(
                    copyItineraryForCache(itinerary),
                    journeyInfo.origin,
                    journeyInfo.destination,
                    journeyInfo.passengers,
                    journeyInfo.getDate(),
                    journeyInfo.targetTimeType,
                    cacheId,
                    this,
                    tridId.toString(),
                    leg.trip?.service?.serviceId ?: ""
                )
            }
        }
        brivivelTagManager?.logEvent("fullJourneyDetailsClickEvent")
    }

    /**
     * Waits five seconds, then on the main thread requests a fresh review flow and launches it
     * only if the request succeeded. The subscription is added as a disposable, so clearing
     * disposables before it fires cancels it.
     */
    override fun showInAppReview() {
        val reviewDisposable = Observable
            .timer(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val manager = ReviewManagerFactory.create(requireActivity().baseContext)
                manager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        manager.launchReviewFlow(requireActivity(), task.result)
                    }
                }
            }
        addDisposable(reviewDisposable)
    }

    override fun showPlanJourneyError() {
        BlueErrorAlertFragment
            .newInstance(getString(R.string.plan_journey_error_generic_title), getString(R.string.plan_journey_error_generic))
            .show(childFragmentManager, BlueErrorAlertFragment.TAG)
    }

    /**
     * Logs the selection with the screen name, then opens the external-site confirmation.
     * registerExternalConfirmListener handles answers delivered under its request key.
     */
    override fun onTicketsInfoRequested() {
        brivivelTagManager.logSelectContent(
            "allTicketOptionsJourneyDetailsClickEvent",
            BrivivelTagManager.TagBundle.create()
                .setScreenName(getGoogleTagName())
                .bundle
        )
        navigator.navigateToGoExternalConfirmation(JourneyPlannerOutsideAlertFragment.DestinationType.BRIVIVEL)
    }

    /**
     * Shows the app review dialog five seconds later. The delay is held as a disposable, so
     * setLoadingState(true) cancels it.
     */
    override fun showJourneyPlannedWithDelay() {
        val disposable = Observable
            .timer(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                navigator.showAppReviewDialog(PageLocation.JOURNEY_PLANNED)
            }
        addDisposable(disposable)
    }

    /**
     * While location search is closed, onReady acts as a back press; while it is open, it closes
     * the search and restores the update button instead of leaving.
     */
    override fun onReady() {
        if (isBannerAllowed()) {
            requireActivity().onBackPressed()
        } else {
            clearEditFocus()
            binding.let {
                it.updateBtn.visibility = if (updateResultsVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Updates the stored filters as well as the label, so a later state save or favourite uses the
     * new passengers.
     */
    override fun setTotalPassengers(totalPassengers: PassengerClassFilters) {
        binding.layoutTopPanel.let {
            it.passengersBtn.text = totalPassengers.getDescription(requireContext())
            passengerClassFilters = totalPassengers
        }
    }

    /**
     * Only changes the label; departureTime keeps its previous value.
     */
    override fun setLeavingArrivingTimeToNow() {
        binding.layoutTopPanel.let {
            it.dateBtn.setText(R.string.journey_now, TextView.BufferType.NORMAL)
        }
    }

    /**
     * Stores the time as departureTime, which is saved and used in the website link. It is shown
     * with weekday, date and time, while onViewCreated first shows only weekday and date.
     */
    override fun setLeavingArrivingTime(time: Long) {
        val date = java.util.Date(time)
        departureTime = date
        binding.layoutTopPanel.let {
            it.dateBtn.setText(
                DateUtils().formatDate("EEE d MMM yy, HH:mm", departureTime),
                TextView.BufferType.NORMAL
            )
        }
    }

    /**
     * A null location updates only the text and keeps the previously stored origin. The
     * current-location flag chooses which text helper styles the field.
     */
    override fun setOriginLocation(name: String, location: SCLocation?, isCurrentLocation: Boolean) {
        location?.let {
            originLocation = it
        }
        binding.layoutTopPanel.let {
            if (isCurrentLocation) it.origin.setCurrentLocationText(name)
            else it.origin.setLocationText(name)
        }
    }

    /**
     * Stored locally and forwarded to the host, which owns the favourite button.
     */
    override fun setFavouriteButtonSelected(selected: Boolean) {
        favouriteButtonSelected = selected
        journeyActivityListener?.setFavouriteButtonState(selected)
    }

    /**
     * Same as setOriginLocation for the destination field.
     */
    override fun setDestinationLocation(
        name: String,
        location: SCLocation?,
        isCurrentLocation: Boolean
    ) {
        location?.let {
            destinationLocation = it
        }
        binding.layoutTopPanel.let {
            if (isCurrentLocation) it.destination.setCurrentLocationText(name)
            else it.destination.setLocationText(name)
        }
    }

    /**
     * One flag shows or hides both the banner and the empty view together. The fare matrix error
     * text is set even when hiding.
     */
    fun showNoResults(error: Boolean) {
        binding.let {
            it.textviewBlueError.setText(R.string.fare_matrix_error)
            it.errorMessage.visibility = if (error) View.VISIBLE else View.GONE
            it.noResultsView.visibility = if (error) View.VISIBLE else View.GONE
        }
    }

    override fun clearDestinationField() {
        binding.layoutTopPanel.destination.clearLocationText()
    }

    override fun clearOriginField() {
        binding.layoutTopPanel.origin.clearLocationText()
    }

    /**
     * Forwards the resource id to the base class toast.
     */
    override fun showMessage(text: Int) {
        super.showToast(text)
    }

    override fun getTitle(): String {
        return getString(R.string.title_journey_plan)
    }

    /**
     * The first two resumes only increment the visit counter (0 to 1, then 1 to 2). From the third
     * on, if the rating manager allows it, the review launch runs three seconds later on the main
     * thread. The toolbar title is set last.
     */
    override fun onResume() {
        super.onResume()

        brivivelTagManager.logScreenView(getTitle(), JourneyResultListFragment::class.java.simpleName)
        val planJourneyScreenVisitCount = ratingManager.planJourneyScreenVisitCount
        if (planJourneyScreenVisitCount < 2) {
            ratingManager.planJourneyScreenVisitCount = planJourneyScreenVisitCount + 1
        } else if (ratingManager.shouldPromptPlanJourneyFeedback()) {
            val reviewDisposable = Completable
                .timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    requestReviewIfReady()
                }
            addDisposable(reviewDisposable)
        }
        sendOpenScreenTag()
        journeyActivityListener?.setToolbarTitle(getTitle())
    }

    /**
     * Unlike suggestions and favourites, the focused field itself is passed here. Search closes if
     * that field has text by then; otherwise it keeps focus.
     */
    override fun setSearchedLocation(location: SCLocation) {
        binding.let {
            it.layoutTopPanel.run {
                if (this.origin.isFocused) {
                    setSearchedLocationForFocusDirection(
                        this.origin,
                        location,
                        JourneyPoint.ORIGIN
                    )
                } else {
                    setSearchedLocationForFocusDirection(
                        this.destination,
                        location,
                        JourneyPoint.DESTINATION
                    )
                }
            }
        }
    }

    /**
     * Replaces the suggestion list shown under the top panel.
     */
    override fun showLocationSuggestions(suggestions: List<SearchRowDescriptor>) {
        locationRecyclerAdapter.setBackingList(suggestions)
    }

    /**
     * Opening search hides the date, passenger and swap controls, loads recent locations, shows
     * the keyboard and hides the update button. Closing search hides the keyboard but leaves the
     * update button to onReady.
     */
    override fun setLocationSearchVisibility(isVisible: Boolean) {
        val binding = binding
        locationSearchVisible = isVisible
        binding.layoutTopPanel.dateBtn.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.layoutTopPanel.passengersBtn.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.layoutTopPanel.swapBtn.visibility = if (isVisible) View.GONE else View.VISIBLE

        binding.searchGroup.visibility = if (isVisible) View.VISIBLE else View.GONE

        if (isVisible) {
            presenter.setSearchedRecentLocations()
            toggleKeyboard()
            binding.updateBtn.visibility = View.GONE
        } else {
            hideKeyboard(binding.layoutTopPanel.origin)
        }
    }

    override fun setResultListVisibility(isVisible: Boolean) {
        binding.itineraryListView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Suggestion taps are routed by origin focus: the tapped location goes to the focused end, and
     * the opposite field is passed for the clear-or-focus check. The listener is kept in
     * clickListener as well as given to the adapter.
     */
    private fun setupSearchResults() {
        binding.let {
            val onItemClickListener = OnClickItemListener { selectedItem: SearchRowDescriptor ->
                if (it.layoutTopPanel.origin.isFocused) {
                    setLocationForFocusDirection(it.layoutTopPanel.destination, selectedItem, JourneyPoint.ORIGIN)
                } else {
                    setLocationForFocusDirection(it.layoutTopPanel.origin, selectedItem, JourneyPoint.DESTINATION)
                }
            }

            clickListener = onItemClickListener
            locationRecyclerAdapter.setClickListener(onItemClickListener)
            it.listSearchResults.adapter = locationRecyclerAdapter
        }
    }

    /**
     * The edit button opens the picker through locationPickerLauncher, whose callback focuses an
     * empty field afterwards.
     */
    override fun setUpFavouriteLocations(homeLocation: FavouriteLocation?, workLocation: FavouriteLocation?) {
        setHomeLocation(homeLocation)
        setWorkLocation(workLocation)

        binding.btnEditFavourites.setOnClickListener {
            locationPickerLauncher.launch(LocationPickerActivity.createIntent(requireContext(), true))
        }
    }

    /**
     * The adapter gets the inverse flag, so the earlier/later rows go away while the update button
     * says results are out of date.
     */
    override fun setUpdateResultButtonVisibility(isVisible: Boolean) {
        this.updateResultsVisible = isVisible
        binding.updateBtn.visibility = if (updateResultsVisible) View.VISIBLE else View.GONE
        journeyResultListAdapter.setEarlierAndLaterState(!updateResultsVisible, true)
    }

    /**
     * The body runs on the binding, so views are referenced directly. Saved state takes precedence
     * over nav args and is cleared once read. State must be in place before setTopPanel and before
     * the location texts are set from it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            restoreFromBundle(savedInstanceState)
            savedInstanceState.clear()
        } else {
            readSafeArgs()
        }

        initReviewManager()
        setTopPanel()

        locationLiveData.observe(viewLifecycleOwner) {
            currentLocation = it
        }

        itineraryListView.apply {
            adapter = journeyResultListAdapter
            itemsCanFocus = true
            // The first row loads earlier results when the adapter shows that row and no earlier
            // load is running. Otherwise the last row loads later results. With five rows,
            // position 4 requests later results; with one row and no earlier row, position 0
            // requests later.
            setOnItemClickListener { _, _, position, _ ->
                if (journeyResultListAdapter.showEarlier && (position == 0) && !earlierLoadingState.get()) {
                    loadMoreItineraries(ItineraryQuery.MoreItinerariesType.Before)
                } else if (position == journeyResultListAdapter.count - 1 && !laterLoadingState.get()) {
                    loadMoreItineraries(ItineraryQuery.MoreItinerariesType.After)
                }
            }
        }

        // Built from the state just read, replacing any favourite journey that restoreFromBundle
        // set.
        favouriteJourney = createFavouriteJourney()

        // Scrolling the page or starting to drag the suggestion list hides the keyboard.
        journeyScrollView.setOnScrollChangeListener { _, _, _, _, _ -> hideKeyboard(journeyScrollView) }
        listSearchResults.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(listSearchResults)
                }
            }
        })

        updateBtn.setOnClickListener { onUpdateClick(it) }
        setSCLocationText(layoutTopPanel.origin, originLocation)
        setSCLocationText(layoutTopPanel.destination, destinationLocation)
        layoutTopPanel.passengersBtn.text = passengerClassFilters.getDescription(context)
        // Shows the date only, without time, until the presenter calls setLeavingArrivingTime.
        layoutTopPanel.dateBtn.text = DateUtils().formatDate("E d MMM yy", departureTime)

        registerExternalConfirmListener()

        // Read after the views are set up. The first showItineraries call consumes it.
        ticketDeepLinkParams = navArgs.ticketDeepLinkParams
    }

    /**
     * Injection runs right after super, before any lateinit field is used. The host becomes the
     * listener only if it implements JourneyActivityListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        createFragmentComponents().inject(this)
        if (context is JourneyActivityListener) {
            this.journeyActivityListener = context
        }
    }

    /**
     * Prefetches review info at view creation, so a later prompt can launch without waiting for a
     * request.
     */
    private fun initReviewManager() {
        activity?.let {
            reviewManager = ReviewManagerFactory.create(it.applicationContext)
            reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    reviewInfo = request.result
                }
            }
        }
    }

    /**
     * Logs the event, caches the itinerary's situations and hands a copy with the presenter's
     * journey info to the host. Without a host, only the event is logged.
     */
    override fun onBuyTicketsClicked(
        itinerary: Itinerary,
        params: TicketForYourJourneyDeepLinkParams?
    ) {
        brivivelTagManager?.logEvent("paj_mobile_tickets_for_journey")
        journeyActivityListener?.let { listener ->
            val journeyInfo = presenter.getJourneyInfo()
            listener.openItinerary(
                copyItineraryForCache(itinerary),
                journeyInfo.origin,
                journeyInfo.destination,
                journeyInfo.passengers,
                journeyInfo.getDate(),
                journeyInfo.targetTimeType,
                params
            )
        }
    }

    /**
     * A null cache id keeps the previous one. With pending deep-link params, the itinerary whose
     * id matches opens the ticket flow. The params are cleared even when nothing matches, so only
     * the first result list is checked.
     */
    override fun showItineraries(itineraries: List<Itinerary>, cacheId: Serializable?) {
        cacheId?.let {
            itinerariesCacheId = it
        }
        binding.itineraryListView.visibility = View.VISIBLE

        journeyResultListAdapter.setEarlierAndLaterState(!updateResultsVisible, false)
        journeyResultListAdapter.setBackingList(itineraries)

        ticketDeepLinkParams?.let { deepLinkParams ->
            itineraries.find { it.itineraryId == deepLinkParams.itineraryId }?.let {
                onBuyTicketsClicked(it, ticketDeepLinkParams)
            }
            ticketDeepLinkParams = null
        }
    }

    /**
     * The backing list is replaced with the full list given, and the spinner for the requested
     * type stops. The earlier row is hidden only when the presenter asks for it on a Before load.
     */
    override fun showMoreItineraries(
        itineraries: List<Itinerary>,
        type: ItineraryQuery.MoreItinerariesType,
        hideEarlier: Boolean,
        cacheId: Serializable?
    ) {
        cacheId?.let {
            itinerariesCacheId = it
        }
        journeyResultListAdapter.setBackingList(itineraries)
        binding.itineraryListView.visibility = View.VISIBLE
        setLoadingForType(type, false)
        if (hideEarlier && (type == ItineraryQuery.MoreItinerariesType.Before)) {
            journeyResultListAdapter.hideEarlierItineraries()
        }
    }

    /**
     * Stops the spinner for that type after a failed or empty load, so the row can be tapped
     * again.
     */
    override fun stopLoadingMoreItineraries(type: ItineraryQuery.MoreItinerariesType) {
        setLoadingForType(type, false)
    }

    override fun isBannerAllowed(): Boolean {
        return !locationSearchVisible
    }

    /**
     * Starting a load clears all disposables, which cancels pending review timers before the
     * indicator shows.
     */
    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            clearDisposables()
            showLoading()
        } else {
            dismissLoading()
        }
    }

    /**
     * Writes the keys that restoreFromBundle reads, with the locations wrapped as parcels.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable("locationFrom", Parcels.wrap(originLocation))
        outState.putParcelable("locationTo", Parcels.wrap(destinationLocation))
        outState.putSerializable("passengerClassFilters", passengerClassFilters)
        outState.putSerializable("departureTime", departureTime)
        outState.putSerializable("timeType", targetTimeType)
        outState.putSerializable("favouriteJourney", favouriteJourney)
        outState.putSerializable("itinerariesCacheId", itinerariesCacheId)
    }

    /**
     * Runs on every start, including after recreation, so the list is refilled for the current
     * cache id.
     */
    override fun onStart() {
        super.onStart()
        presenter.showCachedItineraries(itinerariesCacheId)
    }

    /**
     * The getter builds a new factory each time it is read.
     */
    override val presenterFactory: PresenterFactory<JourneyResultListPresenter> get() =
        JourneyResultListPresenterFactory(SCApplication.getInstance())

    /**
     * Hides the clear icon and wires focus handling for both location fields. The swap, date and
     * passenger taps each clear the presenter's first-value flag before acting, and the suggestion
     * list is set up last.
     */
    private fun ScreenJourneyResultsListBinding.setTopPanel() {
        layoutTopPanel.clearIcon.visibility = View.GONE
        setLocationOnFocusChangeListener(
            layoutTopPanel.origin,
            { clearOriginField() },
            { presenter.setCurrentOriginalLocation() }
        )
        setLocationOnFocusChangeListener(
            layoutTopPanel.destination,
            { clearDestinationField() },
            { presenter.setCurrentDestinationLocation() }
        )
        layoutTopPanel.swapBtn.setOnClickListener {
            presenter.setFirstValueSetting(false)
            presenter.swapLocations()
        }
        layoutTopPanel.dateBtn.setOnClickListener {
            presenter.setFirstValueSetting(false)
            presenter.openTimePicker()
        }
        layoutTopPanel.passengersBtn.setOnClickListener {
            presenter.setFirstValueSetting(false)
            showPassengerSelection()
        }
        setupSearchResults()
    }

    /**
     * Only forwarded to the host; without a host nothing changes.
     */
    override fun setToolbarState(toolbarState: ToolbarState) {
        journeyActivityListener?.setToolbarState(toolbarState)
    }
}
