/*
 * Shows the tickets available for one planned journey inside a dialog, and passes every user
 * action to TicketForYourJourneyPresenterNew. The presenter drives the screen by calling the view
 * methods here: showItinerary fills the summary and suggested tickets, setUpTicketsAdapter and
 * showTickets fill the full list, and showFilterItems fills the filter chips. The fragment keeps
 * the last filters, tickets and origin/destination, and reads them later: when the duration
 * selector is clicked, when a new adapter is built, and when add-to-basket analytics are logged.
 * Because tickets are cached, showTickets and setUpTicketsAdapter can arrive in either order.
 * While the page scrolls, the fragment tells the presenter which tickets and banner are currently
 * visible.
 */
package com.brivivel.sydera.views.plannernew.tickets

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.EcommerceItem
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.FragmentTicketForYourJourneyNewBinding
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import com.brivivel.sydera.model.planner.Itinerary
import com.brivivel.sydera.model.planner.Mode
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.dpToPx
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.buy.infoscreens.TicketNoLongerExistsFragment
import com.brivivel.sydera.views.buy.infoscreens.TooManyTicketsFragment
import com.brivivel.sydera.views.buy.ticketsviews.AddToBasketListener
import com.brivivel.sydera.views.buy.ticketsviews.DurationCategoryClickListener
import com.brivivel.sydera.views.common.BlueErrorAlertFragment
import com.brivivel.sydera.views.common.filters.FilterItem
import com.brivivel.sydera.views.planner.ScalableLinearLayoutManager
import com.brivivel.sydera.views.plannernew.tickets.view.FilterItemView

/**
 * Dialog implementation of TicketForYourJourneyViewNew. The base class supplies the presenter and
 * inflates fragment_ticket_for_your_journey_new, which viewBinding then binds.
 */
class TicketForYourJourneyFragmentNew : BaseDialog<TicketForYourJourneyViewNew, TicketForYourJourneyPresenterNew>(R.layout.fragment_ticket_for_your_journey_new), TicketForYourJourneyViewNew {

    /**
     * Binding for the inflated layout, created through FragmentViewBindingDelegate from the
     * fragment's view.
     */
    private val viewBinding by FragmentViewBindingDelegate(this, FragmentTicketForYourJourneyNewBinding::bind)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs at attach time, so injected fields are set before onCreate and
        // onViewCreated use them.
        fragmentComponents.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment.setStyle only has an effect when it is called before the dialog is built,
        // which is why it sits in onCreate and not later.
        setStyle(STYLE_NORMAL, R.style.BlueThemeContent)
    }

    /**
     * Navigation arguments; only itineraryIndex is read, in getItineraryIndex.
     */
    private val safeArgs: TicketForYourJourneyFragmentNewArgs by navArgs()

    /**
     * Filters from the last showFilterItems call; null until then, and showDurationCategoryFilters
     * does nothing while it is null.
     */
    private var filters: List<FilterItem>? = null
    /**
     * Last list from showTickets, kept so that setUpTicketsAdapter can seed an adapter created
     * after the tickets arrived.
     */
    private var tickets: List<TicketGroup>? = null
    /**
     * Origin and destination come from showItinerary and are used only in add-to-cart analytics,
     * where null becomes an empty string.
     */
    private var origin: String? = null
    private var destination: String? = null


    /**
     * Adapter for the horizontal suggested-tickets row; a new one is built on every showItinerary
     * call.
     */
    private var suggestedTicketsAdapter: JPTicketsAdapter? = null
    /**
     * Adapter for the full ticket list; replaced on each setUpTicketsAdapter call and read by the
     * scroll listener and trackAddToBasket.
     */
    private var ticketsAdapter: JPTicketsAdapter? = null
    /**
     * Whether the other-operator services list is open; flipped by each tap on stopsText.
     */
    private var otherOperatorTicketsExpanded = false

    /**
     * Built lazily, on first use, rather than while the fragment is being constructed.
     */
    private val navigator by lazy { TabNavigator(this) }

    /**
     * Registered as a field initialiser because activity-result launchers must be registered
     * before the fragment is created. launchLoginRegister starts the login flow through this
     * launcher; only a RESULT_OK return repeats the add-to-basket that was waiting on login.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.retryPendingAddToBasket()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpDurationCategoryButton()

        // On every scroll, asks the current adapter which tickets and whether the multibuy banner
        // are on screen, and reports both to the presenter. It does nothing until
        // setUpTicketsAdapter has set ticketsAdapter.
        viewBinding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val adapter = ticketsAdapter ?: return@setOnScrollChangeListener
            val visibilityPairList = adapter.getTicketVisibility(viewBinding.ticketsView, viewBinding.scrollView)

            presenter.updateTicketSelection(visibilityPairList, selectedCityName)
            presenter.setMultiBuyAdvertVisible(adapter.isMultibuyBannerVisible(viewBinding.ticketsView, viewBinding.scrollView))
        }
    }

    override fun showToast(messageResId: Int) {
        Toast.makeText(activity, getString(messageResId), Toast.LENGTH_SHORT).show()
    }

    /**
     * Besides the toast, sets the navigation result "favourite_updated" to true, so the previous
     * destination can pick up the change.
     */
    override fun showFavouriteMessage(messageResId: Int) {
        Toast.makeText(context, getString(messageResId), Toast.LENGTH_SHORT).show()
        setNavigationResult("favourite_updated", true)
    }

    /**
     * Caches the list and hands it to the current adapter, if any. When no adapter exists yet,
     * setUpTicketsAdapter later applies the cached list.
     */
    override fun showTickets(tickets: List<TicketGroup>) {
        this.tickets = tickets
        ticketsAdapter?.setTickets(tickets)
        // Replaces the scroll listener set in onViewCreated with one of the same behaviour; the
        // listener reads ticketsAdapter when it fires, so it picks up whichever adapter
        // setUpTicketsAdapter installed last.
        viewBinding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val adapter = ticketsAdapter ?: return@setOnScrollChangeListener
            val visibilityPairList = adapter.getTicketVisibility(viewBinding.ticketsView, viewBinding.scrollView)

            presenter.updateTicketSelection(visibilityPairList, selectedCityName)
            presenter.setMultiBuyAdvertVisible(adapter.isMultibuyBannerVisible(viewBinding.ticketsView, viewBinding.scrollView))
        }
    }

    override fun showOtherBrivivelTickets() {
        viewBinding.apply {
            otherBrivivelTicketsContainer.visible()
            moreBrivivelTicketsTitle.visible()
        }
    }

    /**
     * Expects setUpTicketsAdapter to have already attached a JPTicketsAdapter to ticketsView.
     */
    override fun hideMultiBuyBanner() {
        (viewBinding.ticketsView.adapter as JPTicketsAdapter).shouldShowMultibuyBanner = false
    }

    override fun launchLoginRegister() {
        navigator.launchLoginRegister(activityResultLauncher)
    }

    override fun hideDurationCategorySelector() {
        viewBinding.durationCategorySelector.gone()
    }

    override fun showDurationCategorySelector() {
        viewBinding.durationCategorySelector.visible()
    }

    /**
     * Logs the basket-full event, then shows TooManyTicketsFragment. Its first argument is true
     * when the basket already holds at least one item, so a count of 0 gives false and a count of
     * 2 gives true.
     */
    override fun showErrorMessage(message: String?) {
        presenter.brivivelTagManager.logEvent("paj_basket_is_full")
        TooManyTicketsFragment.newInstance(SCApplication.getInstance().currentBasketCount > 0, message)
            .show(childFragmentManager, "TooManyTicketsFragment")
    }

    override fun showDiscountError(error: String) {
        // Looks up the code in the discounts error group and falls back to
        // R.string.error_discount; the alert is shown with an empty title on the activity's
        // fragment manager.
        val errorMessage = presenter.errorManager.getErrorMessage(
            ErrorCodes.ErrorGroup.discounts, error, getString(R.string.error_discount))
        BlueErrorAlertFragment.newInstance("", errorMessage).show(
            requireActivity().supportFragmentManager, BlueErrorAlertFragment.TAG)
    }

    /**
     * Makes the selector visible and rebuilds the chip row. Clearing bottomLayout first means
     * repeated calls replace the chips instead of appending duplicates; each chip gets a generated
     * id, an 8dp right margin, and a click that goes to onFilterSelected.
     */
    override fun showFilterItems(filters: List<FilterItem>) {
        this.filters = filters
        viewBinding.durationCategorySelector.visible()
        viewBinding.bottomLayout.removeAllViews()

        val viewIds = ArrayList<Int>()
        val viewList = filters.map { item ->
            val view = FilterItemView(requireContext())
            view.setItem(item)
            view.id = View.generateViewId()
            viewIds.add(view.id)
            view.setOnClickListener { onFilterSelected(item) }
            view.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 8.dpToPx(), 0)
            }
            view
        }

        for (view in viewList) {
            viewBinding.bottomLayout.addView(view)
        }
    }

    /**
     * Sends the chosen filter to the presenter. A STUDENT chip also logs "paj_mtfj_tf_student",
     * which is kept apart from the "footer" event logged when the same filter is picked inside a
     * ticket adapter.
     */
    fun onFilterSelected(filterItem: FilterItem) {
        presenter.onFilterClicked(filterItem)
        if ("STUDENT" == filterItem.durationCategory)
            presenter.brivivelTagManager.logEvent("paj_mtfj_tf_student")
    }

    override fun navigateToTickets(ticketCount: Int) {
        navigator.navigateToTickets()
    }

    /**
     * Fills the journey summary and stores origin/destination for later analytics. The travel time
     * goes into destinationText, and the legs go to servicesBar.
     */
    override fun showItinerary(itinerary: Itinerary, origin: String, destination: String, multiBuyEnabled: Boolean) {
        this.origin = origin
        this.destination = destination
        viewBinding.apply {
            destinationText.text = DateUtils().formatDurationShort(itinerary.travelTime)
            servicesBar.setData(itinerary.legs)
            setUpSuggestedTickets(itinerary, multiBuyEnabled)

            // Uses the size of cheapestTicketSet as the count, or 1 when it is null; for example,
            // a set of three entries formats the string with 3.
            upperFirstText.text = resources.getString(R.string.journey_planner_tickets_available, itinerary.cheapestTicketSet?.size ?: 1)

            // The other-operators card is only made visible when the itinerary has a leg run by
            // another operator; otherwise it is left in its layout state and gets no click
            // handler.
            val shouldShowStops = itinerary.hasOtherOperatorLeg()
            if (shouldShowStops) {
                otherOperatorsTicketsCard.visible()
                // Toggles the list of tickets from other operators and its arrow icon
                stopsText.setOnClickListener {
                    // Each tap opens or closes the list and swaps the end arrow drawable: closed
                    // becomes open with the up arrow, and open becomes closed with the down arrow.
                    // The result of the if/else is stored as the new expanded state.
                    otherOperatorTicketsExpanded = if (!otherOperatorTicketsExpanded) {
                        otherOperatorTicketsList.visible()
                        stopsText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_up_arrow_white),
                            null
                        )
                        true
                    } else {
                        otherOperatorTicketsList.gone()
                        stopsText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_down_arrow_blue),
                            null
                        )
                        false
                    }
                }
                // Keeps only legs that are neither walking nor Brivivel legs. For legs WALK, a
                // Brivivel bus and another operator's train, only the train becomes a ServiceData
                // row, and missing stop names stay null.
                val otherOperatorServices = itinerary.legs?.filter { leg ->
                    leg.mode != Mode.WALK && !leg.isBrivivelLeg
                }?.map { leg ->
                    ServiceData(
                        serviceNumber = leg.serviceNumber,
                        from = leg.from?.name,
                        to = leg.to?.name
                    )
                }
                // The list gets a layout manager and adapter only when at least one such service
                // exists.
                if (!otherOperatorServices.isNullOrEmpty()) {
                    otherOperatorTicketsList.apply {
                        layoutManager = LinearLayoutManager(requireContext())
                        adapter = OtherOperatorTicketsListAdapter(otherOperatorServices)
                    }
                }
            }

            upperSecondText.text = resources.getString(R.string.journey_planner_tickets_from, itinerary.cheapestTicketPrice)

            actionButton.setOnClickListener {
                // Adds the second element of every pair in cheapestTicketSet in one call, with an
                // empty completion callback; when the set is null, null is passed.
                presenter.addToBasket(itinerary.cheapestTicketSet?.map { it.second }) { }
            }

            setUpFavouriteButton()
        }
    }

    /**
     * The presenter is asked for the current favourite state, which arrives through
     * setFavouriteButtonState. On a tap, logoImage.isSelected, which that method keeps in step,
     * decides whether to add or remove the favourite.
     */
    private fun setUpFavouriteButton() {
        viewBinding.apply {
            presenter.updateFavouriteButtonState()
            summaryCard.setOnClickListener {
                if (logoImage.isSelected) {
                    presenter.removeFavouriteJourney()
                } else {
                    presenter.addFavouriteJourney()
                }
            }
        }
    }

    /**
     * Restyles the summary card, logo selection and label to match the favourite state given by
     * the presenter.
     */
    override fun setFavouriteButtonState(favourite: Boolean) {
        viewBinding.apply {
            logoImage.isSelected = favourite
            summaryCard.strokeColor = ContextCompat.getColor(requireContext(),if(favourite) R.color.purple_700 else R.color.secondary_brand_blue_10)
            summaryCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(),if(favourite) R.color.white else R.color.brivivel_blue_10))
            stopsCountText.text = getString(if(favourite) R.string.favourite else R.string.max_favourites)
            stopsCountText.setTextColor(ContextCompat.getColor(requireContext(),if(favourite) R.color.font_color_6 else R.color.secondary_brand_blue_10))
        }
    }


    private fun setUpDurationCategoryButton() {
        viewBinding.run {
            durationCategorySelector.setOnClickListener {
                showDurationCategoryFilters()
            }
        }
    }

    private fun showDurationCategoryFilters() {
        // Does nothing until showFilterItems has stored the filters.
        filters?.let {
            // The selection sheet is shown on the child fragment manager, with the filters that
            // were stored last.
            navigator.showDurationCategorySelection(childFragmentManager, it)
        }
    }

    /**
     * Builds a fresh suggested-tickets adapter, wires it to the presenter and navigator, and
     * attaches it to upperList. The city and passenger filters are set before the suggested
     * tickets so that they are there when the rows are bound.
     */
    private fun setUpSuggestedTickets(
        itinerary: Itinerary,
        multiBuyEnabled: Boolean,
    ) {
        suggestedTicketsAdapter = JPTicketsAdapter(this.requireContext(), Glide.with(this), multiBuyEnabled, false, true).apply {
            setAddToBasketListener(object : AddToBasketListener {
                override fun onTicketAddedToBasket(
                    ticket: Ticket?,
                    ticketGroup: TicketGroup?,
                    ticketStamp: PurchasedTicketStamp?,
                ) {
                    // Once a ticket is in the basket, the user is taken to its information screen.
                    navigator.navigateToTicketInformation(ticket, ticketGroup, ticketStamp)
                }

                override fun onAddToBasketClicked(
                    ticket: Ticket?,
                    ticketGroup: TicketGroup?,
                    ticketAddedCallback: (() -> Unit)?,
                ) {
                    presenter.brivivelTagManager.logEvent("paj_tickets_added")
                    presenter.brivivelTagManager.logEvent("otp_ticket_details_buy_alt_tickets")
                    // Adds only the tapped group, or passes null when there is none. The adapter's
                    // callback runs when the presenter invokes the completion.
                    presenter.addToBasket(ticketGroup?.let { listOf(it) }) { ticketAddedCallback?.invoke() }
                }

            },)
            setDurationCategoryClickListener(object : DurationCategoryClickListener {
                override fun setDurationCategoryClickedListener(filterItem: FilterItem) {
                    presenter.onFilterClicked(filterItem)
                    if ("STUDENT" == filterItem.durationCategory)
                        presenter.brivivelTagManager.logEvent("paj_mtfj_tf_footer_student")
                }
            })
            setCurrentLocation(presenter.selectedCityName)
            setPassengerClassData(presenter.getPassengerFilters())
        }
        // No suggested tickets are set when the itinerary has no cheapest set.
        itinerary.cheapestTicketSet?.let { suggestedTicketsAdapter?.setSuggestedTickets(it) }

        viewBinding.upperList.apply {
            // Horizontal layout manager whose ratio is set to 0.9.
            val llm = ScalableLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            llm.ratio = 0.9f
            layoutManager = llm
            adapter = suggestedTicketsAdapter
            isNestedScrollingEnabled = true
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        }
    }

    override fun getItineraryIndex(): Int {
        // Tells the presenter which itinerary to load, taken from the navigation arguments.
        return safeArgs.itineraryIndex
    }

    override fun showMultibuyDialog(ticket: Ticket?) {
        navigator.showMultibuyDialog(ticket)
    }
    /**
     * Logs the click with the joined ticket uuids, then the ecommerce add_to_cart event built in
     * trackAddToBasket.
     */
    override fun logAddToBasket(ticketGroup: TicketGroup?, ticketUuids: String) {
        presenter.brivivelTagManager.logEvent("addToBasketFromYourJourneyClickEvent",
            BrivivelTagManager.TagBundle.create().setTicketId(ticketUuids).bundle)
        trackAddToBasket(ticketGroup)
    }

    override fun setOriginLocation(location: String, multiLocationArea: Boolean) {
        // When the location is a multi-location area it is wrapped in
        // R.string.plan_your_journey_area; otherwise the raw name is shown in priceText.
        viewBinding.priceText.text =
            if (multiLocationArea) getString(R.string.plan_your_journey_area, location)
            else location
    }

    override fun setDestinationLocation(location: String, multiLocationArea: Boolean) {
        // Same rule as setOriginLocation, written to headerText.
        viewBinding.headerText.text =
            if (multiLocationArea) getString(R.string.plan_your_journey_area, location)
            else location
    }

    override fun setLeavingArrivingTime(time: String) {
        viewBinding.lowerText.text = time
    }

    override fun setLeavingArrivingTimeToNow() {
        // Shown instead of a clock time when the journey leaves now.
        viewBinding.lowerText.text = getString(R.string.plan_your_journey_now)
    }

    override fun showBasketUnavailableError() {
        // Shown on the activity's fragment manager, not the child one, so it does not belong to
        // this dialog.
        TicketNoLongerExistsFragment.newInstance()
            .show(requireActivity().supportFragmentManager, TicketNoLongerExistsFragment.TAG)
    }

    override fun setTotalPassengers(totalPassengers: PassengerClassFilters) {
        // The passenger summary text comes from PassengerClassFilters.getDescription.
        viewBinding.stopsTitleText.text = totalPassengers.getDescription(requireContext())
    }

    /**
     * Creates a new full-list adapter each time it is called and replaces both the field and the
     * RecyclerView adapter. The basket and filter listeners mirror those of the suggested-tickets
     * adapter.
     */
    override fun setUpTicketsAdapter(multiBuyEnabled: Boolean, shouldShowMultibuyBanner: Boolean) {
        val adapter = JPTicketsAdapter(this.requireContext(), Glide.with(this), multiBuyEnabled, shouldShowMultibuyBanner)

        // Multibuy listeners are attached only when the multibuy banner is to be shown; otherwise
        // the adapter has no handler for multibuy clicks.
        if(shouldShowMultibuyBanner) {
            adapter.multibuyClickListener = { presenter.onMultiBuyInfoOpened(it) }
            adapter.multibuyBannerClickListener = { presenter.trackMultiBuyAdvertClicked(it) }
            adapter.multibuyBannerCloseClickListener = { presenter.onMultiBuyBannerDismissed() }
        }

        adapter.setAddToBasketListener(object : AddToBasketListener {
            override fun onTicketAddedToBasket(
                ticket: Ticket?,
                ticketGroup: TicketGroup?,
                ticketStamp: PurchasedTicketStamp?,
            ) {
                navigator.navigateToTicketInformation(ticket, ticketGroup, ticketStamp)
            }

            override fun onAddToBasketClicked(
                ticket: Ticket?,
                ticketGroup: TicketGroup?,
                ticketAddedCallback: (() -> Unit)?,
            ) {
                presenter.brivivelTagManager.logEvent("paj_tickets_added")
                presenter.brivivelTagManager.logEvent("otp_ticket_details_buy_alt_tickets")
                presenter.addToBasket(ticketGroup?.let { listOf(it) }) { ticketAddedCallback?.invoke() }
            }

        },)
        adapter.setDurationCategoryClickListener(object : DurationCategoryClickListener {
            override fun setDurationCategoryClickedListener(filterItem: FilterItem) {
                presenter.onFilterClicked(filterItem)
                if ("STUDENT" == filterItem.durationCategory)
                    presenter.brivivelTagManager.logEvent("paj_mtfj_tf_footer_student")
            }
        })
        adapter.setCurrentLocation(presenter.selectedCityName)
        adapter.setPassengerClassData(presenter.getPassengerFilters())
        // Tickets that showTickets delivered before this call are set on the new adapter; later
        // ones reach it through ticketsAdapter.
        tickets?.let { adapter.setTickets(it) }
        // Assigned before the RecyclerView is wired, so the scroll listener and showTickets reach
        // this adapter from here on.
        ticketsAdapter = adapter

        viewBinding.ticketsView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = ticketsAdapter
            // Nested scrolling is off because the list scrolls inside scrollView, whose listener
            // does the visibility tracking.
            isNestedScrollingEnabled = false
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        }
    }

    /**
     * Recomputed on every read. A non-empty chosen-area city wins, then a non-empty area city,
     * else an empty string; for example, chosen "" and area "X" give "X".
     */
    private val selectedCityName get() =
        when {
            !presenter.secureInfoManager.ticketChosenAreaCityName.isNullOrEmpty() -> presenter.secureInfoManager.ticketChosenAreaCityName ?: ""
            !presenter.secureInfoManager.ticketAreaCityName.isNullOrEmpty() -> presenter.secureInfoManager.ticketAreaCityName ?: ""
            else -> ""
        }

    private fun setUpToolbar(): ImageView {
        return viewBinding.toolbar.apply {
            // Window insets are applied to the toolbar container so that it is laid out clear of
            // the system bars.
            viewBinding.toolbarContainer.applyWindowInsets(viewBinding.root, true)

            toolbarTitle.visible()
            toolbarTitle.setText(R.string.toolbar_header_planner)
            favouriteButton.gone()
            backButton.gone()
            // image3 is used as the back control, and its click goes to navigator.handleBack; the
            // built-in back button is hidden.
            image3.setImageResource(R.drawable.ic_short_arrow)
            image3.setOnClickListener {
                    navigator.handleBack()
                }
        }.image3
    }

    /**
     * Builds and logs the add_to_cart ecommerce event for every ticket in the group, and caches
     * each ticket's data for analytics.
     */
    private fun trackAddToBasket(group: TicketGroup?) {

        val index = run { // get the index of added ticket to the basket
            // The index is the adapter position of the group's first ticket. It is 0 when the
            // group has no tickets, or when the adapter is missing or gives no position, and the
            // same index is shared by every item.
            val firstTicketUuid = group?.tickets?.ticket?.firstOrNull()?.ticketUuid ?: return@run 0
            ticketsAdapter?.getTicketPosition(firstTicketUuid) ?: 0
        }

        val items = run {
            // A null group or ticket list produces an empty item list, but the event is still
            // logged.
            val tickets = group?.tickets?.ticket ?: return@run emptyList<Bundle>()
            return@run tickets.map {
                val cityName = selectedCityName
                // The ticket's own fulfilment type is used first; otherwise the type from the
                // group's first fulfilment sales channel group. EcommerceItem.fromFulfilmentType
                // turns it into the item variant.
                val shopName = it.ticketFulfilmentType
                    ?: group?.fulfilmentSalesChannelsGroupsList?.fulfilmentSalesChannelsGroupsList
                        ?.firstOrNull()?.ticketFulfilmentType

                presenter.firebaseAnalyticsCache.cacheTicketData(it, cityName,
                    "Journey Planner",
                    cityName = selectedCityName
                )

                EcommerceItem(
                    itemListId = "Journey Planner",
                    itemListName = "Journey Planner",
                    itemId = it.ticketUuid,
                    itemName = it.ticketName,
                    index = index,
                    itemCategory = cityName,
                    itemCategory2 = it.ticketProductType,
                    itemCategory3 = it.passengerClassString,
                    itemCategory4 = it.durationCategory.toString(),
                    itemCategory5 = selectedCityName,
                    itemVariant = EcommerceItem.fromFulfilmentType(shopName),
                    price = it.ticketPrice.toDouble(),
                    quantity = 1,
                    origin = origin ?: "",
                    destination = destination ?: "",
                ).toBundle()
            }
        }
        // The value is the sum of the tickets' prices, and null when there is no group; for
        // example, tickets priced 2.50 and 4.00 give 6.50. The currency is fixed to GBP.
        presenter.brivivelTagManager.logEcommerceEvent("add_to_cart", items,
            bundleOf("currency" to "GBP", "value" to group?.tickets?.ticket?.map { it.ticketPrice }?.sum() ))
    }

    companion object
}
