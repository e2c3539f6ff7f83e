/*
 * Runs the journey planner screen as the view half of a presenter pair: the fragment wires widgets
 * to presenter calls, and the presenter pushes text, lists and state back through the overridden
 * view methods. Focusing the origin or destination field opens a search list and attaches the
 * shared text watcher, so only the focused field's typing becomes queries. Picking a row fills the
 * focused field and then moves focus to the other field or closes the search. Results from other
 * screens (map pick, favourites, walkthroughs, promo modal) come back through string-keyed
 * navigation results. Walkthroughs requested while another destination is on top are held in two
 * fields and replayed when the promo modal returns RESULT_OK.
 */
package com.brivivel.sydera.views.plannernew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.RecentTicketModel
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.basemvp.BaseFragment
import com.brivivel.sydera.databinding.FragmentJourneyPlannerNewBinding
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.clearLocationText
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.isCompletelyVisibleOnScreen
import com.brivivel.sydera.utils.setLocationText
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.buy.infoscreens.TicketNoLongerExistsFragment
import com.brivivel.sydera.views.buy.infoscreens.TooManyTicketsFragment
import com.brivivel.sydera.views.buy.ticketsviews.AddToBasketListener
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle
import com.brivivel.sydera.views.drawer.DrawerFragment
import com.brivivel.sydera.views.field.SimpleTextWatcher
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.JourneyPoint
import com.brivivel.sydera.views.planner.RecentTicketsAdapter
import com.brivivel.sydera.views.planner.ScalableLinearLayoutManager
import com.brivivel.sydera.views.planner.TargetTimeType
import javax.inject.Inject

/**
 * Screen fragment that is its own presenter's view and also takes back presses from the tab
 * activity; all widget access goes through viewBinding, so most methods only work between
 * onViewCreated and view destruction.
 */
class JourneyPlannerFragmentNew :
    BaseFragment<JourneyPlannerViewNew, JourneyPlannerPresenterNew>(R.layout.fragment_journey_planner_new),
    JourneyPlannerViewNew, TabActivity.OnBackPressedListener {

    private val viewBindingDelegate = FragmentViewBindingDelegate(this, FragmentJourneyPlannerNewBinding::bind)
    private val viewBinding by viewBindingDelegate

    /**
     * Read lazily from the fragment arguments; its favouriteJourney is handed to the presenter in
     * onFirstAttach.
     */
    private val safeArgs by navArgs<JourneyPlannerFragmentNewArgs>()

    /**
     * Lazy, so the tab navigator is only built on first use rather than when the fragment is
     * constructed.
     */
    private val navigatorDelegate = lazy { TabNavigator<JourneyPlannerFragmentNew>(this) }
    private val navigator by navigatorDelegate

    /**
     * The four lateinit fields below are filled by fragmentComponents.inject in onAttach; reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var locationLiveData: LocationLiveData

    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var uiPrefs: UIPrefs

    /**
     * Created in setupSearchList during onViewCreated, so callers use safe calls for the time
     * before that.
     */
    private var searchListAdapter: PlannerSearchListAdapter? = null
    /**
     * Set when the destination walkthrough is requested while another destination is on top; the
     * promo modal's OK result then replays the walkthrough and clears the flag.
     */
    private var walkthroughPending = false
    /**
     * Held origin walkthrough request: the Boolean marks it as wanted and the View is the row to
     * anchor on. It is replayed and nulled only when the Boolean is true.
     */
    private var pendingWalkthroughPair: Pair<Boolean, View>? = null

    private var addToBasketListener: AddToBasketListener? = null

    private var currentLocation: Location? = null

    /**
     * One shared watcher, added to whichever field gains focus and removed when it loses focus.
     * isFocused is always read from origin, so the presenter gets true for origin edits and false
     * for destination edits.
     */
    private val locationTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                onLocationTextEdited(
                    text = it,
                    isFocused = viewBinding.origin.isFocused,
                )
            }
        }
    }

    /**
     * Saves each non-null fix and lets the presenter fill the origin from it;
     * onOriginSetToCurrentLocation removes this observer so later fixes stop overwriting the
     * origin.
     */
    private val locationObserver = Observer<Location> { location ->
        location?.let {
            currentLocation = location
            this.presenter.updateOriginFromLocation(location)
        }
    }

    /**
     * Toolbar shows only a title and a drawer button; favourite and back are hidden here.
     */
    private fun setupToolbarBack() {
        viewBinding.toolbar.apply {
            toolbarTitle.apply {
                visible()
                setText(R.string.journey_planner_new_text)
            }

            favouriteButton.gone()
            backButton.gone()

            drawerButton.apply {
                setImageResource(R.drawable.journey_planner_new_image_resource)
                // Hides the keyboard before opening the drawer so it does not stay open over the
                // drawer.
                setOnClickListener {
                    hideKeyboard(this@JourneyPlannerFragmentNew.view)
                    openDrawer()
                }
            }
        }
    }

    /**
     * Recent tickets scroll horizontally. The adapter's two callbacks re-add a ticket to the
     * basket or open its details.
     */
    private fun setupRecentTickets() {
        viewBinding.resultsList.run {
            layoutManager = ScalableLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                .apply { ratio = 0.85f }
            adapter = RecentTicketsAdapter(
                { buyTicketAgain(it) },
                { showTicketInformation(it) }
            )
            DividerItemDecoration(
                context,
                DividerItemDecoration.HORIZONTAL,
            ).apply {
                // When the drawable cannot be loaded, apply returns early and the decoration is
                // still added with its default divider.
                val drawable = context.getDrawable(R.drawable.journey_planner_new_drawable) ?: return@apply
                setDrawable(drawable)
            }.let { addItemDecoration(it) }
            // Makes a fling stop on a single ticket card instead of scrolling freely.
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }

    /**
     * Creates the search list adapter and routes each kind of row tap to the presenter or a local
     * helper; the list uses a vertical linear layout.
     */
    private fun setupSearchList() : RecyclerView {
        with(viewBinding) {
            val listener = object : PlannerSearchListAdapter.ItemClickListener {
                override fun onSearchResultSelected(location: SearchRowDescriptor) {
                    selectSearchRow(location)
                }

                override fun onRecentSearchSelected(location: SearchRowDescriptor) {
                    setLocation(location)
                }

                override fun onFavouriteSelected(favourite: FavouriteJourney) {
                    // A favourite journey fills both ends at once, so the search panel is closed
                    // straight away.
                    this@JourneyPlannerFragmentNew.presenter.applyFavouriteJourneyFor(favourite)
                    hideLocationSearch()
                }

                // The result observer is registered before navigating so the map's reply is
                // handled here; origin.isFocused tells the map screen which field it is filling.
                override fun onSelectPositionFromMapSelected() {
                    setLocationFromMapListener()
                    navigator.navigateToLocationOnMap(origin.isFocused)
                }

                override fun onRecentSearchRemoved(location: SearchRowDescriptor) {
                    this@JourneyPlannerFragmentNew.presenter.removeSearchedLocation(location.scLocation)
                }

                override fun onUseCurrentLocationSelected() {
                    this@JourneyPlannerFragmentNew.presenter.loadCurrentLocation()
                }
            }
            searchListAdapter = PlannerSearchListAdapter(listener).also {
                locationSearchList.layoutManager = LinearLayoutManager(requireContext())
                locationSearchList.adapter = it
            }

            return locationSearchList
        }
    }

    /**
     * The presenter decides what to do with a tapped search result; filling the field comes back
     * through setLocation or setClickListenerForCurrentLocation.
     */
    private fun selectSearchRow(location: SearchRowDescriptor) {
        presenter.showLocation(location)
    }

    /**
     * Clearing both focuses also runs the focus listeners, which remove the text watcher and
     * restore the presenter's saved locations.
     */
    private fun hideLocationSearch() {
        viewBinding.apply {
            locationSearchContainer.gone()
            origin.clearFocus()
            destination.clearFocus()
        }
    }

    /**
     * No-op when view is null; any exception from the input method manager is logged rather than
     * rethrown.
     */
    private fun hideKeyboard(view: View?) {
        view ?: return

        try {
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }
    }

    /**
     * Logs the analytics tag and shows the success message on the activity's fragment manager.
     */
    private fun showTaggedMessage(@StringRes messageId: Int, tag: String) {
        brivivelTagManager.logEvent(tag)
        navigator.showOperationSuccess(
            getString(messageId),
            requireActivity().supportFragmentManager
        )
    }

    /**
     * After a map pick: if origin is still empty, focus moves to origin; else if destination is
     * empty, it moves to destination; with both filled, focus is cleared and the search panel
     * closes.
     */
    private fun setLocationFromMapListener() {
        observeNavigationResult<Int>(
            R.id.journeyPlannerFragmentNew,
            arrayOf("location_from_map"),
        ) { (type, _) ->
            if (type == "location_from_map") {
                when {
                    viewBinding.origin.text.toString().isEmpty() -> onFavouriteDestinationSelected()
                    viewBinding.destination.text.toString().isEmpty() -> viewBinding.destination.requestFocus()
                    else -> clearSearchFocus()
                }
            }
        }
    }

    private fun clearSearchFocus() = viewBinding.run {
        this.origin.clearFocus()
        this.destination.clearFocus()
    }

    /**
     * fieldText is the opposite field to the one being filled. Example: origin focused, a station
     * row picked, destination empty → the presenter sets ORIGIN, and destination is made focusable
     * and takes focus. With destination already filled, focus is cleared instead.
     */
    private fun setLocationForFocusDirection(
        location: SearchRowDescriptor,
        fieldText: SCEditTextFullStyle,
        journeyPoint: JourneyPoint
    ) {
        val currentLocationString = getString(R.string.journey_suggestion_name)
        when {
            // The "current location" suggestion row is matched by its display name against the
            // localized string and loads the device location instead of a stored place.
            location.name == currentLocationString -> presenter.loadCurrentLocation()
            else -> {
                presenter.setLocationAccordingJourneyPoint(location.scLocation, journeyPoint)
                if (fieldText.text.toString().isNotEmpty()) {
                    clearSearchFocus()
                } else {
                    fieldText.apply {
                        isFocusable = true
                        requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Same focus hand-over as setLocationForFocusDirection, for a location the presenter already
     * resolved, with no current-location name check.
     */
    private fun setSearchedLocationForFocusDirection(
        location: SCLocation,
        fieldText: SCEditTextFullStyle,
        journeyPoint: JourneyPoint
    ) {
        presenter.setLocationAccordingJourneyPoint(location, journeyPoint)
        if (fieldText.text.toString().isNotEmpty()) {
            clearSearchFocus()
        } else {
            fieldText.apply {
                requestFocus()
                isFocusable = true
            }
        }
    }

    /**
     * Attaching on focus and detaching on blur keeps the unfocused field's programmatic text
     * changes from being sent as queries.
     */
    private fun setTextWatcherAttached(edittext: SCEditTextFullStyle, isFocused: Boolean){
        when {
            isFocused -> edittext.addTextChangedListener(locationTextWatcher)
            else -> edittext.removeTextChangedListener(locationTextWatcher)
        }
    }

    /**
     * A null or false connection state shows the offline alert and sends no query; an empty text
     * sends nothing, so clearing a field does not query.
     */
    private fun onLocationTextEdited(text: Editable, isFocused: Boolean) {
        when{
            presenter.isConnected() !=true -> showNoNetworkAlert()
            text.isNotEmpty() -> presenter.setLocationQuery(text.toString(), isFocused)
        }
    }

    private fun showNoNetworkAlert() = viewBinding.noNetworkConnectionAlert.visible()


    /**
     * The promo is shown at most once: the preference is set to false right after navigating to
     * it.
     */
    private fun showPromoModalIfNeeded() {
        if (uiPrefs.showNewJPPromoModal().get()) {
            navigator.navigateToJourneyPlannerPromoModal()
            uiPrefs.showNewJPPromoModal().put(false)

            // Walkthroughs requested while the promo was shown are replayed once it is closed
            observeNavigationResult<Int>(
                R.id.journeyPlannerFragmentNew,
                arrayOf("journeyPlannerPromoModalDialog"),
            ) {
                // Only an OK close of the promo replays the walkthroughs that were deferred while
                // it covered the screen.
                if (it.second == Activity.RESULT_OK) {
                    if (walkthroughPending) {
                        showDestinationWalkthrough()
                        walkthroughPending = false
                    }
                    pendingWalkthroughPair?.let {
                        val isSearchDirection = it.first
                        val destinationLabel = it.second
                        if (isSearchDirection) {
                            showOriginWalkthrough(destinationLabel)
                            pendingWalkthroughPair = null
                        }
                    }
                }
            }
        }
    }

    private fun observeLocation() = locationLiveData.observe(viewLifecycleOwner, locationObserver)

    /**
     * Highlights a search list row, or waits if another destination is on top. The spotlight's
     * horizontal centre is passed as a fraction of the scroll view's visible width.
     */
    private fun showOriginWalkthrough(destinationLabel: View) {
        with(viewBinding) {
            val currentDestinationId = navigator.getCurrentDestinationId()
            if (currentDestinationId == null || currentDestinationId != R.id.journeyPlannerFragmentNew) {
                // Another screen is on top, show it later
                pendingWalkthroughPair = true to destinationLabel
                return
            }

            val localRect = Rect()
            this.scrollView.getLocalVisibleRect(localRect)

            val destinationGlobalRect = Rect()
            destinationLabel.getGlobalVisibleRect(destinationGlobalRect)
            // Example: anchor spans x 100 to 300 and the visible width is 1000 → (100 + 100) /
            // 1000 = 0.2.
            val destinationXCenter = (destinationGlobalRect.left + (destinationGlobalRect.right - destinationGlobalRect.left) / 2f) / localRect.right

            // Example: visible bottom 1800 and card top on screen 600 → scrollAmount 1200, so
            // scrollBy(0, -1150) scrolls up to bring the card into view.
            if(!originDestinationContainer.isCompletelyVisibleOnScreen(scrollView)){
                val scrollAmount = localRect.bottom - run {
                    val loc = IntArray(2)
                    originDestinationContainer.getLocationOnScreen(loc)
                    loc[1]
                }
                scrollView.scrollBy(0, -scrollAmount + 50)
            }

            // Spotlight starts 30 px above the anchor row and ends at its bottom edge.
            val top = destinationGlobalRect.top - 30
            val bottom = destinationGlobalRect.bottom
            val text = getString(R.string.journey_planner_new_text_2)
            val subtitle = getString(R.string.journey_planner_new_subtitle)
            val actionText = getString(R.string.journey_planner_new_action_text)

            navigator.navigateToWalkthrough(
                top,
                bottom,
                text,
                subtitle,
                actionText,
                destinationXCenter,
                "newJPLocationOnMapWalkthroughRequest",
                false
            )

            observeNavigationResult<Int>(
                R.id.journeyPlannerFragmentNew,
                arrayOf("newJPLocationOnMapWalkthroughRequest"),
            ) {
                // Both accepting and cancelling the walkthrough tell the presenter it has been
                // dismissed.
                when (it.second) {
                    Activity.RESULT_CANCELED -> presenter.dismissMapWalkthrough()
                    Activity.RESULT_OK -> presenter.dismissMapWalkthrough()
                }
            }
        }
    }

    /**
     * Highlights the origin and destination card, or sets walkthroughPending if another
     * destination is on top. The centre is the card's midpoint as a fraction of the visible width,
     * and the same scroll-into-view step runs as in showOriginWalkthrough.
     */
    private fun showDestinationWalkthrough() {
        with(viewBinding) {
            val currentDestinationId = navigator.getCurrentDestinationId()
            if (currentDestinationId == null || currentDestinationId != R.id.journeyPlannerFragmentNew) {
                // Another screen is on top, show it later
                walkthroughPending = true
                return
            }

            val localRect = Rect()
            this.scrollView.getLocalVisibleRect(localRect)

            val searchLabelRect = Rect()
            searchLabel.getGlobalVisibleRect(searchLabelRect)

            val cardViewRect = Rect()
            originDestinationContainer.getGlobalVisibleRect(cardViewRect)

            val textViewXCenter  = (cardViewRect.left +  (cardViewRect.right-cardViewRect.left)/2.0f) /localRect.right

            if(!originDestinationContainer.isCompletelyVisibleOnScreen(scrollView)){
                val scrollAmount = localRect.bottom - run {
                    val loc = IntArray(2)
                    originDestinationContainer.getLocationOnScreen(loc)
                    loc[1]
                }
                scrollView.scrollBy(0, -scrollAmount + 50)
            }
            // Spotlight runs from 30 px above the search label to 30 px below the card.
            val top = searchLabelRect.top - 30
            val bottom = cardViewRect.bottom + 30
            val text = getString(R.string.journey_planner_new_text_3)
            val subtitle = getString(R.string.journey_planner_new_subtitle_2)
            val actionText = getString(R.string.journey_planner_new_action_text)

            navigator.navigateToWalkthrough(
                top,
                bottom,
                text,
                subtitle,
                actionText,
                textViewXCenter,
                "newJPLocationWalkthroughRequest",
                false
            )

            observeNavigationResult<Int>(
                R.id.journeyPlannerFragmentNew,
                arrayOf("newJPLocationWalkthroughRequest"),
            ) {
                when (it.second) {
                    Activity.RESULT_CANCELED -> presenter.dismissListWalkthrough()
                    Activity.RESULT_OK -> presenter.dismissListWalkthrough()
                }
            }
        }
    }

    private fun buyTicketAgain(ticket: Ticket){
        presenter.addTicketToBasket(ticket)
    }

    private fun showTicketInformation(ticket: Ticket) {
        navigator.navigateToTicketInformation(ticket, null, null)
    }

    /**
     * Does nothing when the hosting activity does not implement the drawer listener.
     */
    private fun openDrawer() {
        val listener = requireActivity()
        (listener as? DrawerFragment.FragmentDrawerListener)?.openDrawer()
    }

    /**
     * Opens the picker with the presenter's current passenger classes value.
     */
    private fun showPassengerClassPicker() = navigator.showPassengerSelectionPicker(
        presenter.getOriginPassengerClasses().value,
        requireActivity().supportFragmentManager,
    )

    /**
     * Opens the external URL only when the confirm result carries result_go_external true; a
     * missing key counts as false.
     */
    private fun registerExternalConfirmListener() {
        setFragmentResultListener("request_confirm_to_go_external") { requestKey, bundle ->
            if (requestKey == "request_confirm_to_go_external" && bundle.getBoolean("result_go_external", false)) {
                val url = getString(R.string.journey_planner_new_url)
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    /**
     * Clears the field and the presenter's origin, then refocuses origin so the search panel opens
     * for a new entry.
     */
    private fun onOriginClearClicked(binding: FragmentJourneyPlannerNewBinding) {
        binding.apply {
            origin.clearLocationText()
            presenter.clearOrigin()
            origin.requestFocus()
        }
    }
    /**
     * Mirror of onOriginClearClicked for the destination.
     */
    private fun onDestinationClearClicked(binding: FragmentJourneyPlannerNewBinding){
        binding.apply {
            destination.clearLocationText()
            presenter.clearDestination()
            destination.requestFocus()
        }
    }

    override fun onFirstAttach() {
        // Hands the favourite journey from the navigation arguments to the presenter.
        presenter.applyFavouriteJourneyFor(safeArgs.favouriteJourney)
    }

    /**
     * Injection must happen before brivivelTagManager is used below.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponents.inject(this)
        // The host activity is kept as the basket listener only when it implements the interface;
        // onDetach drops it.
        if (context is AddToBasketListener) {
            addToBasketListener = context
        }
        brivivelTagManager.logEvent("paj_screen_opened")
    }

    override fun onDetach() {
        addToBasketListener = null
        super.onDetach()
    }

    override fun showTooManyTicketsFragment(message: String?) {
        // Tells the dialog whether the shared basket already holds items.
        TooManyTicketsFragment.newInstance(SCApplication.getInstance().currentBasketCount > 0, message)
            .show(childFragmentManager, "TooManyTicketsFragment")
    }

    override fun showRecentTickets(recentTickets: List<RecentTicketModel>) {
        viewBinding.recentTicketsGroup.visible()
        (viewBinding.resultsList.adapter as RecentTicketsAdapter).submitList(recentTickets)
    }

    /**
     * Runs only while the fragment is user-visible and the search list is shown. After 100 ms it
     * checks the view still exists, then anchors on the map-pick row.
     */
    override fun showLocationOnMapWalkthrough() {
        with(viewBinding) {
            if (userVisibleHint && locationSearchList.isVisible) {
                searchListAdapter?.let {
                    val position = it.getSelectPositionFromMapItemPosition()
                    locationSearchList.postDelayed({
                        if (this@JourneyPlannerFragmentNew.view != null) scrollToSelectedItem(this, position)
                    }, 100)
                }
            }
        }
    }

    /**
     * No walkthrough is shown when that row is not currently laid out and the view holder is null.
     */
    private fun scrollToSelectedItem(binding: FragmentJourneyPlannerNewBinding, selectedIndex: Int) {
        val viewHolder = binding.locationSearchList.findViewHolderForAdapterPosition(selectedIndex)
        if (viewHolder != null) {
            showOriginWalkthrough(viewHolder.itemView)
        }
    }

    override fun showCurrentLocation(location: SCLocation?) {
        // A null location clears the adapter's current-location text.
        searchListAdapter?.currentLocation = location?.fullText
    }

    /**
     * Opening resets the panel's scroll and asks the presenter for recent searches; closing hides
     * the keyboard.
     */
    fun setSearchVisible(isVisible: Boolean){
        viewBinding.locationSearchContainer.setVisibility(if (isVisible) View.VISIBLE else View.GONE)

        if (isVisible) {
            viewBinding.locationSearchContainer.scrollTo(0, 0)
            presenter.setSearchedRecentLocations()
        } else {
            hideKeyboard(view)
        }
    }

    override fun handleBackPressed(): Boolean {
        // Back with both fields filled clears the whole journey and consumes the press; otherwise
        // false leaves the back press to the caller.
        if (viewBinding.origin.text
                ?.isNotEmpty() == true && viewBinding.destination.text
                ?.isNotEmpty() == true
        ) {
            presenter.clearAll()
            return true
        }

        return false
    }
    override fun onStop() {
        // Dropping focus on stop closes the search panel through the focus listeners before the
        // screen goes to the background.
        clearSearchFocus()
        super.onStop()
    }

    override fun onOriginSetToCurrentLocation() {
        // Once the origin is the device location, further location updates are no longer
        // forwarded.
        locationLiveData.removeObserver(locationObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        // Order: promo check first, then recent tickets, widget listeners, location observer,
        // search adapter, favourites, and the external-link listener.
        showPromoModalIfNeeded()
        setupRecentTickets()

        with(viewBinding) {

            setupToolbarBack()

            origin.setOnClickListener {
                brivivelTagManager.logEvent("paj_going_from_opened")
            }
            destination.setOnClickListener {
                brivivelTagManager.logEvent("paj_going_to_opened")
            }

            clearOriginBtn.setOnClickListener {
                onOriginClearClicked(this@with)
            }
            origin.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The clear buttons are shown only while their field has text.
                    clearOriginBtn.isVisible = s?.isNotEmpty() == true
                }
            })

            clearDestinationBtn.setOnClickListener {
                onDestinationClearClicked(this@with)
            }

            destination.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    clearDestinationBtn.isVisible = s?.isNotEmpty() == true
                }
            })

            searchButton.setOnClickListener {
                // Clears focus first so the search panel closes, then resets the journey in the
                // presenter.
                clearSearchFocus()
                presenter.clearJourney()
            }

            timeText.setOnClickListener {
                presenter.restoreTargetTime()
            }

            primaryButton.setOnClickListener {
                showPassengerClassPicker()
            }

            secondaryButton.setOnClickListener {
                // This button is enabled or disabled through setPlanJourneyBtnEnabled.
                navigator.popBackFromJourney()
            }

            origin.setOnFocusChangeListener { focusedView, hasFocus ->
                setOriginFocusChanged(this, focusedView, hasFocus)
            }

            destination.setOnFocusChangeListener { focusedView, hasFocus ->
                setDestinationFocusChanged(this, focusedView, hasFocus)
            }

            // Any scroll of the form hides the keyboard.
            scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ -> hideKeyboard(scrollView) })
        }

        observeLocation()
        setupSearchList()
        presenter.setupFavouritePlaces()
        registerExternalConfirmListener()
    }

    /**
     * On focus the watcher is attached, the field emptied, the label changed and the search shown.
     * On blur the watcher is removed, the presenter restores the saved origin and the panel is
     * hidden.
     */
    private fun setOriginFocusChanged(binding: FragmentJourneyPlannerNewBinding, view: View, hasFocus: Boolean){
        setTextWatcherAttached(binding.origin, hasFocus)
        when{
            hasFocus -> {
                showEmptyOrigin()
                binding.searchLabel.text = getString(R.string.journey_planner_new_text_4)
            }
            else -> {
                presenter.setCurrentOriginalLocation()
                binding.searchLabel.text = getString(R.string.journey_planner_new_text_5)
            }
        }
        setSearchVisible(hasFocus)
    }

    /**
     * Destination counterpart of setOriginFocusChanged.
     */
    private fun setDestinationFocusChanged(binding: FragmentJourneyPlannerNewBinding, view: View, hasFocus: Boolean){
        setTextWatcherAttached(binding.destination, hasFocus)
        when{
            hasFocus -> {
                showEmptyDestination()
                binding.searchLabel.text = getString(R.string.journey_planner_new_text_6)
            }
            else ->{
                presenter.setCurrentDestinationLocation()
                binding.searchLabel.text = getString(R.string.journey_planner_new_text_5)
            }
        }
        setSearchVisible(hasFocus)
    }

    override fun setLeavingArrivingTime(time: String) {
        viewBinding.timeText.text = time
    }

    override fun setLeavingArrivingTimeToNow() {
        viewBinding.timeText.text = getString(R.string.journey_result_list_oxford_tube_leaving_arriving_time_to_now)
    }

    override fun showNoConnection(isShown: Boolean) {
        viewBinding.noNetworkConnectionAlert.setVisibility(isShown)
    }

    override fun showLocationWalkthrough() {
        // Scrolls to the top first and waits 100 ms so the walkthrough measures the card after the
        // scroll has settled; a rider who left the screen meanwhile has no view to show it on.
        if (userVisibleHint && viewBinding.originDestinationContainer.isVisible) {
            viewBinding.scrollView.scrollTo(0, 0)
            viewBinding.scrollView.postDelayed({ if (view != null) showDestinationWalkthrough() }, 100)
        }
    }

    override fun setFavouriteButtonState(isSelected: Boolean) {
        viewBinding.toolbar.favouriteButton.isSelected = isSelected
    }

    override fun setPlanJourneyBtnEnabled(enabled: Boolean) {
        viewBinding.secondaryButton.isEnabled = enabled
    }

    /**
     * Each shortcut fills the focused field when the favourite exists. Otherwise it registers the
     * update listener, then opens setup with true for home or false for work. Labels show the
     * saved address or a fallback string.
     */
    override fun setupFavouritePlaces(home: FavouriteLocation?, work: FavouriteLocation?) {
        viewBinding.run {
            titleText.apply {
                // OR-ing keeps the existing paint flags and adds underlining.
                paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

            setEditFavoritesListener()

            titleText.setOnClickListener { navigator.navigateToFavourites() }

            // toText and fromText share this listener, so either one triggers the home action.
            val homeListener = View.OnClickListener {
                home?.let {
                    setLocation(SearchRowDescriptor(scLocation = it.location))
                } ?: run {
                    setHomeLocationUpdateListener()
                    navigator.navigateToSetupFavouritePlace(true)
                }
            }
            toText
                .apply {
                    text = home?.location?.fullText ?: getString(R.string.journey_planner_new_text_7)
                }
                .setOnClickListener(homeListener)
            fromText.setOnClickListener(homeListener)

            // secondaryButtonText and headerText share this listener for the work shortcut.
            val workListener = View.OnClickListener {
                work?.let {
                    setLocation(SearchRowDescriptor(scLocation = it.location))
                } ?: run {
                    setWorkLocationUpdateListener()
                    navigator.navigateToSetupFavouritePlace(false)
                }
            }
            secondaryButtonText
                .apply {
                    text = work?.location?.fullText ?: getString(R.string.journey_planner_new_text_7)
                }
                .setOnClickListener(workListener)

            headerText.setOnClickListener(workListener)
        }
    }

    private fun onFavouriteEdited() = presenter.setupFavouritePlaces()

    /**
     * Reloads the shortcuts and shows the home success message; onWorkUpdated logs the same tag.
     */
    private fun onHomeUpdated() {
        presenter.setupFavouritePlaces()
        showTaggedMessage(R.string.journey_planner_oxford_tube_on_success, "fav_add_then_choose_shortcut")
    }

    private fun onWorkUpdated() {
        presenter.setupFavouritePlaces()
        showTaggedMessage(R.string.journey_planner_oxford_tube_on_success_2, "fav_add_then_choose_shortcut")
    }

    /**
     * The three observers below listen for string-keyed navigation results on this destination,
     * and each one refreshes the favourite places through the presenter.
     */
    private fun setEditFavoritesListener() {
        observeNavigationResult<String>(
            R.id.journeyPlannerFragmentNew,
            arrayOf("favourite_edited"),
        ) { (type, _) ->
            if (type == "favourite_edited") {
                onFavouriteEdited()
            }
        }
    }

    private fun setHomeLocationUpdateListener() {
        observeNavigationResult<String>(
            R.id.journeyPlannerFragmentNew,
            arrayOf("home_updated"),
        ) { (type, _) ->
            if (type == "home_updated") {
                onHomeUpdated()
            }
        }
    }

    private fun setWorkLocationUpdateListener() {
        observeNavigationResult<String>(
            R.id.journeyPlannerFragmentNew,
            arrayOf("work_updated"),
        ) { (type, _) ->
            if (type == "work_updated") {
                onWorkUpdated()
            }
        }
    }

    override fun setOriginLocation(location: String) {
        viewBinding.origin.setLocationText(location)
        viewBinding.dateImage.setImageResource(R.drawable.journey_planner_new_date_image)
    }

    /**
     * The field shows the localized current-location label in its own colour instead of the
     * location text.
     */
    override fun setOriginLocationAsCurrent(location: String) {
        viewBinding.origin.setLocationText(getString(R.string.journey_planner_new_origin_location_as_current), R.color.journey_planner_new_origin_location_as_current)
        viewBinding.dateImage.setImageResource(R.drawable.journey_planner_new_date_image_2)
    }

    override fun setDestinationLocation(location: String) {
        viewBinding.destination.setLocationText(location)
        viewBinding.locationImage.setImageResource(R.drawable.journey_planner_new_location_image)
        // Logged each time the presenter fills the destination.
        brivivelTagManager.logEvent("paj_origin_and_destination_filled")
    }

    override fun setDestinationLocationAsCurrent(location: String) {
        viewBinding.destination.setLocationText(getString(R.string.journey_planner_new_origin_location_as_current), R.color.journey_planner_new_origin_location_as_current)
        viewBinding.locationImage.setImageResource(R.drawable.journey_planner_new_date_image_2)
    }

    override fun setTotalPassengers(totalPassengers: PassengerClassFilters) {
        viewBinding.primaryButton.text = totalPassengers.getDescription(requireContext())
    }

    override fun showTargetTimePicker(time: Long, targetTimeType: TargetTimeType) {
        brivivelTagManager.logEvent("paj_date_picker_opened")

        navigator.showDateTimePickerDialog(
            time,
            targetTimeType,
            requireActivity().supportFragmentManager,
        )
    }

    override fun onTicketAddedToBasket() {
        navigator.navigateToBasket()
    }

    override fun showDiscountError(message: String) {
        // Shown with an empty title, so only the message is displayed.
        navigator.showBlueErrorAlert(
            "",
            message,
            childFragmentManager,
        )
    }

    override fun showBasketUnavailableError() {
        TicketNoLongerExistsFragment.newInstance().show(childFragmentManager, TicketNoLongerExistsFragment.TAG)
    }

    override fun showCurrentLocationUnavailable() {
        navigator.showLocationPermissionRequest(
            requireContext(),
            childFragmentManager,
            false,
        )
    }

    override fun setSuggestionList(
        suggestions: List<SearchRowDescriptor>,
        state: PlannerSearchListAdapter.State
    ) {
        // Favourites are passed with every list update; afterwards the presenter is asked to show
        // the map walkthrough.
        searchListAdapter?.updateItems(suggestions, state, (presenter as JourneyPlannerPresenterNew).getFavouriteJourneys())
        presenter.showMapWalkthrough()
    }

    /**
     * Origin focused → the location becomes ORIGIN and focus passes to destination; otherwise it
     * becomes DESTINATION and focus passes to origin.
     */
    override fun setClickListenerForCurrentLocation(scLocation: SCLocation) {
        viewBinding.apply {
            when {
                origin.isFocused -> setSearchedLocationForFocusDirection(scLocation, destination, JourneyPoint.ORIGIN)
                else -> setSearchedLocationForFocusDirection(scLocation, origin, JourneyPoint.DESTINATION)
            }
        }
    }

    /**
     * Same direction choice as setClickListenerForCurrentLocation, but through
     * setLocationForFocusDirection, which also handles the current-location row.
     */
    override fun setLocation(location: SearchRowDescriptor) = viewBinding.run {
        when{
            origin.isFocused -> setLocationForFocusDirection(location, destination, JourneyPoint.ORIGIN)
            else -> setLocationForFocusDirection(location, origin, JourneyPoint.DESTINATION)
        }
    }

    /**
     * Clears the text and restores the default icon and the loading text colour; called on every
     * destination focus gain.
     */
    override fun showEmptyDestination() {
        viewBinding.apply {
            destination.clearLocationText()
            locationImage.setImageResource(R.drawable.journey_planner_new_location_image)
            destination.setTextColor(resources.getColor(R.color.journey_planner_new_loading, null))
        }
    }

    override fun showEmptyOrigin(){
        viewBinding.apply {
            origin.clearLocationText()
            dateImage.setImageResource(R.drawable.journey_planner_new_date_image)
            origin.setTextColor(resources.getColor(R.color.journey_planner_new_loading, null))
        }
    }

    override fun hideRecentTickets() {
        viewBinding.recentTicketsGroup.gone()
    }

    override fun onFavouriteDestinationSelected() {
        // Focusing origin opens the search panel for it; the map-result listener also calls this
        // when origin is empty.
        viewBinding.origin.requestFocus()
    }

    companion object
}
