/*
 * Runs a full-screen dialog where the user picks the origin and destination of a journey for the
 * ticket finder. Whichever of the two top-panel fields has focus decides which end a tapped
 * suggestion, favourite or current location fills. Typing in that field sends the text to the
 * presenter as a query, and the presenter's results come back through the overridden view methods.
 * Once one end is set, the dialog closes if the other field already has text; otherwise focus
 * moves to that field. Picker activities set pickerOpen before they launch so that the pause they
 * cause does not close the dialog, and their results return through the registered launchers.
 */
package com.brivivel.sydera.views.buy.ticketfinder

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentTicketFinderJourneyPlannerBinding
import com.brivivel.sydera.databinding.ToolbarBackBtnAndTitleInTheCenterBinding
import com.brivivel.sydera.logic.mvp.BasePresenterDialog
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.clearLocationText
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.setCurrentLocationText
import com.brivivel.sydera.utils.setLocationText
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.visibleOrGone
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.OnClickItemListener
import com.brivivel.sydera.views.common.OperationSuccessFragment
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle
import com.brivivel.sydera.views.field.SimpleTextWatcher
import com.brivivel.sydera.views.home.HomeLocationPickerActivity
import com.brivivel.sydera.views.home.WorkLocationPickerActivity
import com.brivivel.sydera.views.picker.search.LocationPickerActivity
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.picker.search.adapter.LocationRecyclerViewAdapter
import com.brivivel.sydera.views.picker.search.view.FavouritePlaceMiniItemView
import com.brivivel.sydera.views.planner.JourneyPoint
import org.parceler.Parcels

class TicketFinderJourneyPlannerFragment :
    BasePresenterDialog<TicketFinderJourneyPlannerPresenter, TicketFinderJourneyPlannerView, EmptyViewState>(R.layout.fragment_ticket_finder_journey_planner),
    TicketFinderJourneyPlannerView {

    /**
     * Stays null until setUpRowClickListener builds it, so it must be built before it is handed to
     * the adapter.
     */
    private var rowClickListener: OnClickItemListener<SearchRowDescriptor>? = null

    private val viewBinding by FragmentViewBindingDelegate(this, FragmentTicketFinderJourneyPlannerBinding::bind)

    private val safeArgs: TicketFinderJourneyPlannerFragmentArgs by navArgs()

    /**
     * Created once with the fragment; setSuggestionList replaces its whole backing list on each
     * update.
     */
    private val locationAdapter = LocationRecyclerViewAdapter()

    private val navigatorLazy = lazy { createNavigator(this) }

    /**
     * A one-shot flag. It is set just before a picker launches and read and cleared by the next
     * onPause, so only that one pause is tolerated.
     */
    private var pickerOpen = false

    /**
     * One watcher serves both fields because setTextWatcherEnabled attaches it only to the field
     * that currently has focus.
     */
    private val locationTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            viewBinding.topPanel.apply {
                // If origin is not focused, destination is taken to be the field being edited.
                val clearableTextView = if (origin.isFocused) {
                    origin
                } else {
                    destination
                }
                // The clear icon follows the text: typing the first character shows it, and
                // deleting the last one hides it.
                setClearIconVisible(clearableTextView, editable.isNullOrEmpty().not())
                // Every change, including one that leaves the field empty, is sent as a query; a
                // null editable sends nothing.
                editable?.apply(::handleQueryChange)
            }
        }
    }

    /**
     * Registered as field initialisers, because registerForActivityResult has to be called before
     * the fragment is created. Each pairs the picker's result extra key with the key the location
     * is saved under.
     */
    private val homeLocationLauncher = registerFavouriteLauncher("HomeLocation", "favourite_home")
    private val workLocationLauncher = registerFavouriteLauncher("WorkLocation", "favourite_work")
    /**
     * The picker's result is not read. Whatever comes back, focus returns to the first empty
     * field.
     */
    private val locationPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        returnToSearchAndSetFocusOnEmptyField()
    }

    override fun onPresenterReady(presenter: TicketFinderJourneyPlannerPresenter) {}

    /**
     * The dialog does not survive pausing. Leaving the screen closes it, but not the pause for one
     * of its own picker activities, whose result comes back to it.
     */
    override fun onPause() {
        super.onPause()
        // Example: tapping an unset home item sets pickerOpen, and the picker launch pauses the
        // dialog. This onPause clears the flag and keeps the dialog, and any later pause dismisses
        // it.
        if (pickerOpen) pickerOpen = false else dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            setUpToolbar()
            topPanel.apply {
                swapBtn.setOnClickListener { presenter.swapLocations() }
                dateBtn.gone()
                passengersBtn.gone()
                // Gaining focus clears the field and shows recent locations. Losing focus asks the
                // presenter to set the origin again.
                origin.setOnFocusChangeListener { _, hasFocus ->
                    setTextWatcherEnabled(origin, hasFocus)
                    if (hasFocus) {
                        clearOriginLocation()
                    } else {
                        presenter.setJourneyOriginLocation()
                    }
                }
                destination.setOnFocusChangeListener { _, hasFocus ->
                    setTextWatcherEnabled(destination, hasFocus)
                    if (hasFocus) {
                        clearDestinationLocation()
                    } else {
                        presenter.setJourneyDestinationLocation()
                    }
                }

                // The nav argument chooses which field is edited first, and the presenter fills
                // the other end.
                if (safeArgs.isOrigin) {
                    origin.requestFocus()
                    presenter.setJourneyDestinationLocation()
                } else {
                    destination.requestFocus()
                    presenter.setJourneyOriginLocation()
                }
            }

            // Any scroll of the content hides the soft keyboard.
            scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                hideKeyboard(scrollView)
            })
            // Null emissions are ignored; each non-null location triggers loadCurrentLocation.
            presenter.location.observe(viewLifecycleOwner) { location ->
                if (location != null) presenter.loadCurrentLocation()
            }
            setUpRecyclerView()
            showSearchGroup()
        }
    }

    private fun setTextWatcherEnabled(
        editText: SCEditTextFullStyle,
        enabled: Boolean
    ) {
        // Focus gain adds the watcher and focus loss removes it, so text typed in an unfocused
        // field never becomes a query.
        if (enabled) {
            showRecentLocations()
            editText.addTextChangedListener(locationTextWatcher)
        } else {
            editText.removeTextChangedListener(locationTextWatcher)
        }
        // Refreshed on every focus change because the description text depends on which field has
        // focus.
        setFavouritePlacesContentDescriptions()
    }

    /**
     * Only a RESULT_OK result that has data is handled. The location is unwrapped with Parceler
     * from extraKey and saved under favouriteKey; any other result is ignored.
     */
    private fun registerFavouriteLauncher(extraKey: String, favouriteKey: String) = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val location = Parcels.unwrap<SCLocation>(it.data!!.getParcelableExtra(extraKey))
            presenter.saveHomeOrWorkLocation(location, favouriteKey)
        }
    }

    private fun setClearIconVisible(text: EditText, visible: Boolean) {
        // The icon goes into the end slot of the left, top, right, bottom drawable set, which
        // handleClearTouch reads back as index 2.
        text.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (visible) ContextCompat.getDrawable(text.context, R.drawable.ic_cancel_red_24dp) else null,
            null
        )
        // The touch listener is attached only when the icon is shown and is not removed when it is
        // hidden; handleClearTouch then finds no drawable and returns false.
        if (visible) {
            text.setOnTouchListener { view, event -> handleClearTouch(view, event) }
        }
    }

    // Clears the field when the touch is released over the trailing clear icon.
    private fun handleClearTouch(view: View, event: MotionEvent): Boolean {
        val text = (view as EditText)
        if (event.action == MotionEvent.ACTION_UP) {
            // Called on every release so the view still reports a click when it is touched.
            text.performClick()
            val drawable = text.compoundDrawables[2]
            // A release counts as hitting the icon when rawX is at or beyond the right edge minus
            // the icon's width. For example, with right at 1000 and an icon 72 wide, any rawX of
            // 928 or more clears the field and consumes the touch; otherwise false lets the
            // EditText handle it normally.
            if (drawable != null && event.rawX >= (text.right - drawable.bounds.width())) {
                text.text?.clear()
                setClearIconVisible(text, false)
                return true
            }
        }
        return false
    }

    /**
     * The row listener is built before it is passed to the adapter. The layout manager and adapter
     * are then attached, and the configured list is returned.
     */
    private fun setUpRecyclerView(): RecyclerView {
        return viewBinding.apply {
            setUpRowClickListener()
            locationAdapter.setClickListener(rowClickListener)
            placesList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = locationAdapter
            }
        }.run {
            placesList
        }
    }

    private fun setUpRowClickListener() {
        viewBinding.apply {
            rowClickListener = OnClickItemListener { selectedLocation -> handleRowClick(selectedLocation) }
        }
    }

    private fun setUpToolbar() {
        val toolbar: ToolbarBackBtnAndTitleInTheCenterBinding = viewBinding.toolbar
        toolbar.titleText.setText(R.string.journey_planner_title)
        toolbar.backButton.run {
            setOnClickListener { handleToolbarBackClick(it) }
        }
    }

    /**
     * Hides the swap button, shows the search group and asks the presenter for recent searches.
     */
    fun showSearchGroup() {
        viewBinding.apply {
            topPanel.swapBtn.gone()
            searchGroup.visible()
            presenter.setSearchedRecentLocations()
        }
    }

    private fun showRecentLocations() {
        viewBinding.apply {
            topPanel.swapBtn.gone()
        }
        presenter.setSearchedRecentLocations()
    }

    private fun setFavouritePlaceContentDescription(
        view: FavouritePlaceMiniItemView,
        @StringRes message: Int
    ) {
        view.contentDescription = getString(message, view.title, view.location)
    }

    private fun setFavouritePlacesContentDescriptions() {
        // The message resource depends on which field has focus. If neither has focus, the
        // descriptions already set stay as they are.
        val message = when {
            viewBinding.topPanel.origin.isFocused -> {
                R.string.favourite_place_destination_item_accessibility
            }
            viewBinding.topPanel.destination.isFocused -> {
                R.string.favourite_place_origin_item_accessibility
            }
            else -> {
                null
            }
        }
        if (message != null) {
            setFavouritePlaceContentDescription(viewBinding.homeItem, message)
            setFavouritePlaceContentDescription(viewBinding.workItem, message)
        }
        // Favourite items without a location get an empty description, whatever message was just
        // applied.
        if (viewBinding.homeItem.isLocationSet.not()) {
            viewBinding.homeItem.contentDescription = ""
        }
        if (viewBinding.workItem.isLocationSet.not()) {
            viewBinding.workItem.contentDescription = ""
        }
    }

    /**
     * With no saved favourite, a tap opens the home picker, and its result is saved through
     * homeLocationLauncher. With a saved one, a tap fills the end chosen by focus.
     */
    private fun setHomeLocation(location: FavouriteLocation?) {
        viewBinding.apply {
            if (location == null) {
                homeItem.setLocation(null)
                homeItem.setOnClickListener {
                    pickerOpen = true
                    homeLocationLauncher.launch(HomeLocationPickerActivity.createIntent(requireContext()))
                }
            } else {
                homeItem.setLocation(location.location.fullText)
                homeItem.setOnClickListener {
                    if (topPanel.origin.isFocused) {
                        setSearchedLocationForFocusDirection(location.location, topPanel.destination, JourneyPoint.ORIGIN)
                    } else {
                        setSearchedLocationForFocusDirection(location.location, topPanel.origin, JourneyPoint.DESTINATION)
                    }
                }
            }
        }
    }

    /**
     * Example: origin is focused and a row is tapped, so the row becomes the ORIGIN. If
     * destination already has text the dialog closes; if not, destination takes focus.
     */
    private fun setLocationForFocusDirection(
        selectedLocation: SearchRowDescriptor,
        fieldForFill: SCEditTextFullStyle,
        journeyPoint: JourneyPoint
    ) {
        // The current-location row is recognised by comparing its name with the localized label, so
        // the row's name must match that string exactly.
        if (selectedLocation.name == getString(R.string.current_location)) {
            presenter.loadCurrentLocation()
            return
        }
        presenter.setLocationAccordingJourneyPoint(
            selectedLocation.scLocation,
            journeyPoint
        )
        if (fieldForFill.text.toString().isNotEmpty()) {
            dismiss()
        } else {
            fieldForFill.apply {
                isFocusable = true
                requestFocus()
            }
        }
    }

    /**
     * Does the same as setLocationForFocusDirection but takes an SCLocation directly and skips the
     * current-location check.
     */
    private fun setSearchedLocationForFocusDirection(
        location: SCLocation,
        fieldForFill: SCEditTextFullStyle,
        journeyPoint: JourneyPoint
    ) {
        presenter.setLocationAccordingJourneyPoint(location, journeyPoint)
        if (fieldForFill.text.toString().isNotEmpty()) {
            dismiss()
        } else {
            fieldForFill.apply {
                requestFocus()
                isFocusable = true
            }
        }
    }

    private fun setWorkLocation(location: FavouriteLocation?) {
        viewBinding.apply {
            if (location == null) {
                workItem.setLocation(null)
                workItem.setOnClickListener {
                    pickerOpen = true
                    workLocationLauncher.launch(WorkLocationPickerActivity.createIntent(requireContext()))
                }
            } else {
                workItem.setLocation(location.location.fullText)
                workItem.setOnClickListener {
                    if (topPanel.origin.isFocused) {
                        setSearchedLocationForFocusDirection(location.location, topPanel.destination, JourneyPoint.ORIGIN)
                    } else {
                        setSearchedLocationForFocusDirection(location.location, topPanel.origin, JourneyPoint.DESTINATION)
                    }
                }
            }
        }
    }

    /**
     * Any state other than origin focused, including neither field focused, fills DESTINATION and
     * moves on to origin.
     */
    private fun handleRowClick(selectedLocation: SearchRowDescriptor) {
        viewBinding.apply {
            if (topPanel.origin.isFocused) {
                setLocationForFocusDirection(selectedLocation, topPanel.destination, JourneyPoint.ORIGIN)
            } else {
                setLocationForFocusDirection(selectedLocation, topPanel.origin, JourneyPoint.DESTINATION)
            }
        }
    }

    private fun handleToolbarBackClick(view: View) {
        dismiss()
    }

    /**
     * Origin is checked first, so if both fields are empty only origin is cleared and focused. If
     * both have text, nothing happens.
     */
    private fun returnToSearchAndSetFocusOnEmptyField() {
        viewBinding.apply {
            this.topPanel.apply {
                when {
                    origin.text.isNullOrEmpty() -> {
                        clearOriginLocation()
                        origin.requestFocus()
                    }
                    destination.text.isNullOrEmpty() -> {
                        clearDestinationLocation()
                        destination.requestFocus()
                    }
                }
            }
        }
    }

    private fun handleQueryChange(editable: Editable) {
        presenter.setLocationQuery(editable.toString())
    }

    override fun showCurrentLocationUnavailable() {
        // The navigator is created lazily on first use and then reused for later calls.
        navigatorLazy.value.showLocationPermissionRequest(requireContext(), childFragmentManager)
    }

    /**
     * The error and no-results views are shown when isVisible is true and hidden when it is not.
     */
    override fun showLocationSearchError(isVisible: Boolean) {
        viewBinding.apply {
            primaryText.text = getString(R.string.favourite_locations_quick_title)
            errorMessage.visibleOrGone(isVisible)
            noResultsView.visibleOrGone(isVisible)
        }
    }

    override fun clearDestinationLocation() {
        viewBinding.topPanel.destination.clearLocationText()
    }

    override fun clearOriginLocation() {
        viewBinding.topPanel.origin.clearLocationText()
    }

    /**
     * A new factory is built each time the property is read.
     */
    override val presenterFactory: PresenterFactory<TicketFinderJourneyPlannerPresenter> get() {
        return TicketFinderJourneyPlannerPresenterFactory(SCApplication.getInstance())
    }

    /**
     * On error, closing the message sends focus back to the first empty field. It is shown on the
     * activity's fragment manager, not this dialog's child manager.
     */
    override fun showOperationSuccessFragment(message: Int, error: Boolean) {
        val fragment = OperationSuccessFragment.newInstance(getString(message))
        if (error) {
            fragment.withCloseListener(::returnToSearchAndSetFocusOnEmptyField)
        }
        fragment.show(requireActivity().supportFragmentManager, "OperationSuccessFragment")
    }

    /**
     * Filling the end works as for favourites: the focused field sets the journey point and the
     * other field decides whether to close or move focus.
     */
    override fun setClickListenerForCurrentLocation(scLocation: SCLocation) {
        viewBinding.apply {
            if (topPanel.origin.isFocused) {
                setSearchedLocationForFocusDirection(scLocation, topPanel.destination, JourneyPoint.ORIGIN)
            } else {
                setSearchedLocationForFocusDirection(scLocation, topPanel.origin, JourneyPoint.DESTINATION)
            }
        }
    }

    override fun setDestinationLocation(location: String) {
        viewBinding.topPanel.destination.setLocationText(location)
    }

    override fun setDestinationLocationAsCurrent(location: String) {
        viewBinding.topPanel.destination.setCurrentLocationText(location)
    }

    override fun setOriginLocation(location: String) {
        viewBinding.topPanel.origin.setLocationText(location)
    }

    override fun setOriginLocationAsCurrent(location: String) {
        viewBinding.topPanel.origin.setCurrentLocationText(location)
    }

    override fun setSuggestionList(suggestions: List<SearchRowDescriptor>) {
        // Replaces the adapter's whole list with the new suggestions.
        locationAdapter.setBackingList(suggestions)
    }

    /**
     * Each call rebinds the click listeners of the home item, the work item and the pick button,
     * replacing the earlier ones.
     */
    override fun setUpFavouriteLocations(homeLocation: FavouriteLocation?, workLocation: FavouriteLocation?) {
        setHomeLocation(homeLocation)
        setWorkLocation(workLocation)
        viewBinding.apply {
            pickLocationButton.setOnClickListener {
                pickerOpen = true
                locationPickerLauncher.launch(LocationPickerActivity.createIntent(requireContext(), true))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs once the fragment is attached, before onCreate.
        provideFragmentComponents().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenPageSheetDialog)
    }

    private fun createNavigator(modal: TicketFinderJourneyPlannerFragment): TabNavigator<TicketFinderJourneyPlannerFragment> {
        return TabNavigator(modal)
    }
}
