/*
 * Shows the tickets that fit one planned journey, with a header for the route, date and passengers
 * and a favourite toggle, and lets the user filter by duration category and add ticket groups to
 * the basket. It is the passive view of an MVP pair: the presenter, built from the navigation
 * arguments, calls back through the view interface to create the adapter, supply tickets and
 * filters, show errors and navigate, while user actions go straight to presenter methods. The
 * adapter is only created in setupMultibuyBanner, so that call has to come before showTickets,
 * setFilters, hideMultibuyBanner or any scroll of the container. Analytics events for viewed and
 * added tickets are built from ticket data and the user's stored city. A Play in-app review is
 * prefetched when the view is created and offered after a journey is favourited.
 */
package com.brivivel.sydera.views.planner.ticket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.EcommerceItem
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentTicketForYourJourneyBinding
import com.brivivel.sydera.events.NetworkConnectEvent
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.RatingManager
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.navigation.JourneyNavigator
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.buy.BuyTicketsAdapter
import com.brivivel.sydera.views.buy.infoscreens.TicketNoLongerExistsFragment
import com.brivivel.sydera.views.buy.infoscreens.TooManyTicketsFragment
import com.brivivel.sydera.views.buy.ticketsviews.AddToBasketListener
import com.brivivel.sydera.views.buy.ticketsviews.DurationCategoryClickListener
import com.brivivel.sydera.views.common.BlueErrorAlertFragment
import com.brivivel.sydera.views.common.filters.FilterItem
import com.brivivel.sydera.views.dialog.PageLocation
import com.brivivel.sydera.views.picker.durationcategory.DurationCategorySelectionBottomSheetFragment
import com.brivivel.sydera.views.planner.JourneyActivityListener
import com.brivivel.sydera.views.planner.TargetTimeType
import com.brivivel.sydera.views.planner.details.JourneyDetailsHelper

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * Implements the duration category picker's listener so the bottom sheet opened through the
 * navigator can report the chosen filter back to this fragment.
 */
class TicketForYourJourneyFragment : BasePresenterFragment<TicketForYourJourneyPresenter, TicketForYourJourneyView, EmptyViewState>(R.layout.fragment_ticket_for_your_journey),
    TicketForYourJourneyView,
    DurationCategorySelectionBottomSheetFragment.DurationCategorySelectorListener {

    private val viewBinding: FragmentTicketForYourJourneyBinding by FragmentViewBindingDelegate(this, FragmentTicketForYourJourneyBinding::bind)

    private val navigator by lazy { JourneyNavigator<TicketForYourJourneyFragment>(this) }

    /**
     * Navigation arguments supply the itinerary, both locations, passenger class filters, time
     * type, departure time, favourite flag and deep link parameters used throughout the screen and
     * by the presenter factory.
     */
    private val safeArgs by navArgs<TicketForYourJourneyFragmentArgs>()

    /**
     * Registered as a field initializer because activity result launchers have to be registered
     * before the fragment reaches the started state. showLogin launches it, and only a RESULT_OK
     * return resumes the pending add-to-basket with the current network state; any other result
     * leaves it untouched.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    presenter.resumeAddToBasket(networkConnected)
                }
            }

    @Inject
    lateinit var detailsHelper: JourneyDetailsHelper

    @Inject
    lateinit var ratingManager: RatingManager

    @Inject
    lateinit var firebaseAnalyticsCache: FirebaseAnalyticsCachePrefs

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    /**
     * Assigned only in setupMultibuyBanner; reading it earlier throws because it is lateinit,
     * which is why the presenter must set up the banner before delivering tickets or filters.
     */
    private lateinit var ticketsAdapter: BuyTicketsAdapter

    /**
     * Filled asynchronously by the review request started in onViewCreated; stays null if that
     * request fails or has not finished, in which case launchReviewFlow does nothing.
     */
    private var reviewInfo: ReviewInfo? = null
    private lateinit var reviewManager: ReviewManager

    /**
     * Last filter list from the presenter; null until setFilters runs, so tapping the duration
     * selector before then opens nothing.
     */
    private var filters: List<FilterItem>? = null
    private var tickets: List<TicketGroup>? = null

    private var activityListener: JourneyActivityListener? = null

    /**
     * The panel is cleared first because this runs on every onResume; without it each return to
     * the screen would append another copy of the itinerary.
     */
    private fun showTripBreakdown() {
        viewBinding.panelTripBreakdown.removeAllViews()
        detailsHelper.showItinerary(requireContext(), safeArgs.itinerary, viewBinding.panelTripBreakdown)
    }

    /**
     * Uses the prefetched review info and records that the favourite prompt was shown once the
     * flow completes, whatever its outcome, so the rating manager can stop asking.
     */
    private fun launchReviewFlow() {
        reviewInfo?.let {
            val task = reviewManager.launchReviewFlow(requireActivity(), it)
            task.addOnCompleteListener {
                ratingManager.setFavouriteFeedbackPrompted(true)
            }
        }
    }

    private fun bindDurationSelector() {
        viewBinding.durationCategorySelector.setOnClickListener { showDurationFilters() }
    }

    private fun setupJourneyHeader() {
        val binding = viewBinding
        binding.frameContainer.isSelected = safeArgs.isFavourite

        // The favourite state is read from backButton's selected flag: the presenter gets the
        // state before the tap and the flag is flipped afterwards, so the review timer only starts
        // on a tap that turns the favourite on.
        binding.frameContainer.setOnClickListener {
            // Offer the in-app review two seconds after the journey is marked as favourite
            if (!binding.backButton.isSelected && ratingManager.shouldPromptBuyTicketFeedback()) {
                // The timer runs on the main thread because launching the review flow needs the
                // activity; the disposable is registered so it is cancelled with the fragment's
                // other subscriptions.
                val disposable = Completable.timer(2L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe { launchReviewFlow() }

                addDisposable(disposable)
            }

            // Builds the favourite from the navigation arguments; isLeaving is true only when the
            // search targeted a leaving time rather than an arrival time.
            presenter.onFavouriteClicked(binding.backButton.isSelected, FavouriteJourney().apply {
                originLocation = safeArgs.locationFrom
                destinationLocation = safeArgs.locationTo
                passengerClassFilters = safeArgs.passengerClassFilters
                isLeaving = safeArgs.timeType == TargetTimeType.Leave
            })

            binding.backButton.isSelected = !binding.backButton.isSelected
        }

        // Current-location entries are wrapped in the current-location string template with their
        // text as the argument; other locations show their full text unchanged.
        val locationFrom = if (safeArgs.locationFrom.isCurrentLocation) {
            getString(R.string.Journeys_AppBar_Location_CurrentLocation, safeArgs.locationFrom.fullText)
        } else {
            safeArgs.locationFrom.fullText
        }

        val locationTo = if (safeArgs.locationTo.isCurrentLocation) {
            getString(R.string.Journeys_AppBar_Location_CurrentLocation, safeArgs.locationTo.fullText)
        } else {
            safeArgs.locationTo.fullText
        }

        binding.titleText.text = locationFrom
        binding.secondText.text = locationTo
        // The date uses the pattern shown, giving abbreviated weekday, day, abbreviated month and
        // two-digit year.
        binding.footerSecondText.text = DateUtils().formatDate("E d MMM yy", safeArgs.departureTime)
        binding.footerFirstText.text = safeArgs.passengerClassFilters.getDescription(requireContext())
    }

    private fun showDurationFilters() {
        filters?.let {
            navigator.showDurationCategorySelection(childFragmentManager, it)
        }
    }

    /**
     * Stores the groups, hands them and the current filters to the adapter, then logs a
     * view_item_list event for every ticket shown.
     */
    override fun showTickets(tickets: List<TicketGroup>) {
        val binding = viewBinding

        this.tickets = tickets

        ticketsAdapter.setTickets(tickets)
        ticketsAdapter.setFilters(filters)

        trackViewItemList(tickets)

        // Set initial ticket scroll view visibility
        binding.ticketsView.post {
            val map = ticketsAdapter.getTicketVisibilityMap(binding.ticketsView, binding.scrollContainer)
            presenter.onTicketsSelectionChanged(map, getSelectedCityName(), safeArgs.locationFrom.fullText ?: "", safeArgs.locationTo.fullText ?: "")

            val hasVisibleAdvert = ticketsAdapter.isMultibuyBannerVisible(binding.ticketsView, binding.scrollContainer)
            presenter.onAdvertVisibilityChanged(hasVisibleAdvert)
        }
    }

    /**
     * The selector is made visible and its text set to currentSelection even when that is null.
     */
    override fun setFilters(filters: List<FilterItem>, currentSelection: String?) {
        this.filters = filters

        val binding = viewBinding
        binding.durationCategorySelector.visible()
        binding.durationCategorySelector.text = currentSelection

        // An empty list hides the category label and resets the adapter; a non-empty list shows
        // the label only when a selection is given.
        if (filters.isEmpty()) {
            showNoFilterSelected()
            ticketsAdapter.reset()
        } else {
            currentSelection?.let {
                showSelectedFilter(it)
            } ?: run {
                showNoFilterSelected()
            }

            ticketsAdapter.setFilters(filters)
        }
    }

    override fun showNoFilterSelected() {
        viewBinding.durationTicketCategory.gone()
    }

    override fun showSelectedFilter(label: String) {
        viewBinding.durationTicketCategory.visible()
        // The formatted label is uppercased with a fixed UK locale, so the result does not change
        // with the device language.
        viewBinding.durationTicketCategory.text = getString(R.string.UnknownTicketCategory, label).uppercase(Locale.UK)
    }

    /**
     * Updates the selector text directly before informing the presenter, so the UI shows the
     * choice without waiting for a later setFilters call.
     */
    private fun setCurrentFilter(item: FilterItem) {
        viewBinding.durationCategorySelector.setText(item.label)
        presenter.onFilterItemClicked(item)
    }

    override fun showNpsReviewDialog() {
        navigator.showAppReviewDialog(PageLocation.FAVOURITE_ADDED)
    }

    override fun showMultibuyInfo(ticket: Ticket?) {
        navigator.showMultibuyDialog(ticket)
    }

    /**
     * Reports one add-to-basket through three channels: the tag manager with the ticket id,
     * AppsFlyer with the same data, and the ecommerce add_to_cart event built from the group.
     */
    override fun logAddToBasket(group: TicketGroup?, data: String) {
        brivivelTagManager.logSelectContent(
            "addToBasketFromYourJourneyClickEvent",
            BrivivelTagManager.TagBundle.create().setTicketId(data).bundle
        )

        analyticsAppsFlyerManager.trackEvent(AnalyticsAppsFlyerManager.Event.ADD_TO_BASKET, data)

        trackAddToCart(group)
    }

    override fun showBasketBaseError(error: String) {
        // The error code is looked up in the discounts group, falling back to the generic
        // try-again text when no message is found.
        val formattedErrorMessage = errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, error, getString(R.string.Defaults_TryAgainStays))

        BlueErrorAlertFragment.newInstance("", formattedErrorMessage)
                .show(requireActivity().supportFragmentManager, BlueErrorAlertFragment.TAG)
    }

    /**
     * Posted so the adapter and layout are up to date; if the ticket is not found or its row is
     * not currently laid out, findViewHolderForAdapterPosition yields no matching holder and
     * nothing scrolls.
     */
    private fun scrollToTicket(ticketId: String) {
        viewBinding.ticketsView.post {
            val index = ticketsAdapter.getIndexOfTicketUuid(ticketId)

            val viewHolder = viewBinding.ticketsView.findViewHolderForAdapterPosition(index)

            if (index != BuyTicketsAdapter.POSITION_NO_VIEW_FOUND && viewHolder is BuyTicketsAdapter.ViewHolder) {
                val top = viewHolder.cardView.top
                viewBinding.scrollContainer.smoothScrollTo(0, top)
            }
        }
    }

    override fun onCategorySelected(filterItem: FilterItem) {
        presenter.onFilterItemClicked(filterItem)

        // Only the student category triggers this extra event; the footer listener in
        // setupMultibuyBanner logs a separate event for the same category.
        if ("STUDENT" == filterItem.durationCategory) {
            brivivelTagManager.logEvent("paj_mtfj_tf_student")
        }
    }

    override fun onDetach() {
        super.onDetach()
        activityListener = null
    }

    override fun showTicketsReady() {
        showToast(R.string.paj_ticket_expired)
    }

    /**
     * The count is not used; any call simply pops back to the basket.
     */
    override fun showBasketItemsCount(selectionCount: Int) {
        navigator.popBackStackToBasket()
    }

    override fun hideNoTickets() {
        viewBinding.noTicketsContainer.gone()
    }

    override fun showDeepLinkTicketError() {
        BlueErrorAlertFragment.newInstance("", getString(R.string.Purchases_GeneralError))
                .show(childFragmentManager, BlueErrorAlertFragment.TAG)
    }

    override fun showBasketErrorMessage(passengerSummary: String?) {
        brivivelTagManager.logEvent("paj_basket_is_full")
        // The dialog is told whether the basket already holds items, judged from the application's
        // current basket count being above zero.
        TooManyTicketsFragment.newInstance(SCApplication.getInstance().currentBasketCount > 0, passengerSummary)
                .show(childFragmentManager, "TooManyTicketsFragment")
    }

    /**
     * Creates the adapter and wires all of its callbacks, so it must run before any method that
     * touches ticketsAdapter. The multibuy listeners are attached only when multibuy is allowed.
     */
    override fun setupMultibuyBanner(purchaseAllowed: Boolean, multibuyAllowed: Boolean) {
        val binding = viewBinding
        val glideRequestManager = Glide.with(this)
        val context = requireContext()

        ticketsAdapter = BuyTicketsAdapter(context, glideRequestManager, purchaseAllowed, multibuyAllowed)

        // MULTI-BUY
        if (multibuyAllowed) {
            ticketsAdapter.multibuyClickListener = {
                // Ticket clicked
                presenter.onMultibuyInfoClicked(it)
            }

            ticketsAdapter.multibuyBannerClickListener = {
                // Advert tapped
                presenter.onMultibuyAdvertClicked(it)
            }

            ticketsAdapter.multibuyBannerCloseClickListener = {
                // Advert closed
                presenter.onMultibuyAdvertDismissed()
            }
        }

        ticketsAdapter.searchedPassengerClassFilters = safeArgs.passengerClassFilters

        ticketsAdapter.setAddToBasketListener(object : AddToBasketListener {
            override fun onAddToBasketClicked(ticket: Ticket?, ticketGroup: TicketGroup?, observer: (() -> Unit)?) {
                brivivelTagManager.logEvent("paj_tickets_added")
                // A null completion callback is replaced with an empty one so the presenter always
                // receives something to invoke.
                presenter.addGroupToBasket(networkConnected, ticketGroup, observer ?: {})
            }

            override fun onTicketAddedToBasket(addedTicket: Ticket?, ticketgroup: TicketGroup?, nextPurchase: PurchasedTicketStamp?) {
                navigator.navigateToTicketInformation(addedTicket, ticketgroup)
            }
        })

        ticketsAdapter.setDurationCategoryClickListener(object : DurationCategoryClickListener {
            override fun setDurationCategoryClickedListener(filterItem: FilterItem) {
                presenter.onFilterItemClicked(filterItem)

                binding.scrollContainer.fullScroll(33)

                if ("STUDENT" == filterItem.durationCategory) {
                    brivivelTagManager.logEvent("paj_mtfj_tf_footer_student")
                }
            }
        })

        val ticketList = binding.ticketsView
        ticketList.layoutManager = LinearLayoutManager(context)
        ticketList.adapter = ticketsAdapter
        // Nested scrolling is off because the list sits inside scrollContainer, which does the
        // scrolling and whose listener drives the visibility reports.
        ticketList.isNestedScrollingEnabled = false
        ticketList.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    override fun showFilters() {
        viewBinding.durationCategorySelector.visible()
    }

    override fun hideFilters() {
        viewBinding.durationCategorySelector.gone()
    }

    override fun hideMultibuyBanner() {
        // The cast requires the list's adapter to be the BuyTicketsAdapter installed by
        // setupMultibuyBanner.
        val adapter = viewBinding.ticketsView.adapter
        (adapter as BuyTicketsAdapter).shouldShowMultibuyBanner = false
    }

    override fun showLogin() {
        navigator.launchLogin(resultLauncher)
    }

    override fun showDeepLinkedTicket() {
        viewBinding.progress.visible()
    }

    override fun hideLoading() {
        viewBinding.progress.gone()
    }

    /**
     * Reuses the no-tickets container with an error image and a refresh message, whereas
     * showNoTickets hides that message text.
     */
    override fun showLoadingError() {
        val binding = viewBinding
        binding.noTicketsContainer.visible()
        binding.statusImage.setImageResource(R.drawable.ic_journey_ticket_error)
        binding.noMobileTicketsInAreaText.visible()
        binding.noMobileTicketsInAreaText.text = getString(R.string.paj_refresh_ticket)
    }

    override fun showNoTickets() {
        val binding = viewBinding
        binding.noTicketsContainer.visible()
        binding.statusImage.setImageResource(R.drawable.ic_journey_ticket_white)
        binding.noMobileTicketsInAreaText.gone()
    }

    /**
     * Both list id and name are the fixed "Journey Planner"; the city appears twice, once from the
     * passed value and once from the presenter, and missing location text becomes an empty string.
     */
    private fun buildEcommerceItem(ticket: Ticket, index: Int, lineOfBusiness: String, cityName: String): Bundle {
        return EcommerceItem(
                "Journey Planner",
                "Journey Planner",
                ticket.ticketUuid,
                ticket.ticketName,
                index,
                cityName,
                ticket.ticketProductType,
                ticket.passengerClassString,
                ticket.durationCategory.toString(),
                presenter.getSelectedCityName(),
                lineOfBusiness,
                ticket.ticketPrice.toDouble(),
                1,
                safeArgs.locationFrom.fullText ?: "",
                safeArgs.locationTo.fullText ?: "")
                .toBundle()
    }

    /**
     * Every ticket in a group gets the group's index, so groups A with two tickets and B with one
     * yield items at positions 0, 0 and 1.
     */
    private fun trackViewItemList(groups: List<TicketGroup>) {
        val items = mutableListOf<Bundle>()

        groups.forEachIndexed { index, ticketGroup ->
            items.addAll(
                    ticketGroup.tickets?.ticket?.map { ticket ->
                        val selectedCityName = getSelectedCityName()
                        // A ticket without its own fulfilment type falls back to the first type
                        // listed on its group; if neither exists null is passed to
                        // fromFulfilmentType.
                        val fulfilmentType = ticket.ticketFulfilmentType ?: ticketGroup.fulfilmentSalesChannelsGroupsList?.fulfilmentSalesChannelsGroupsList?.firstOrNull()?.ticketFulfilmentType

                        buildEcommerceItem(ticket, index, EcommerceItem.fromFulfilmentType(fulfilmentType), selectedCityName)
                    }.orEmpty()
            )
        }

        brivivelTagManager.logEcommerceEvent("view_item_list",
                items,
                bundleOf("item_list_id" to "Journey Planner",
                        "item_list_name" to "Journey Planner"))
    }

    /**
     * Prefers the city the user chose, then the area's city, else an empty string; for example a
     * null chosen city with an area city set returns the area city.
     */
    private fun getSelectedCityName(): String =
            if (!secureUserInfoManager.ticketChosenAreaCityName.isNullOrEmpty()) secureUserInfoManager.ticketChosenAreaCityName ?: ""
            else if (!secureUserInfoManager.ticketAreaCityName.isNullOrEmpty()) secureUserInfoManager.ticketAreaCityName ?: ""
            else ""

    /**
     * The list position comes from the group's first ticket and is shared by every item; a group
     * with no ticket id uses position 0. Each ticket is also cached for later analytics.
     */
    private fun trackAddToCart(group: TicketGroup?) {
        val ticketUuid = group?.tickets?.ticket?.firstOrNull()?.ticketUuid
        val index = if (ticketUuid != null) ticketsAdapter.getPositionOfTicketUuid(ticketUuid) else 0

        val items: List<Bundle> = group?.let { ticketGroup ->
            ticketGroup.tickets?.ticket?.map { ticket ->
                val selectedCityName = getSelectedCityName()
                val fulfilmentType = ticket.ticketFulfilmentType ?: ticketGroup.fulfilmentSalesChannelsGroupsList?.fulfilmentSalesChannelsGroupsList?.firstOrNull()?.ticketFulfilmentType

                firebaseAnalyticsCache.cacheTicketData(ticket, selectedCityName, "Journey Planner", cityName = presenter.getSelectedCityName())

                buildEcommerceItem(ticket, index, EcommerceItem.fromFulfilmentType(fulfilmentType), selectedCityName)
            }
        }.orEmpty()

        // The value is the sum of the group's ticket prices, so tickets of 2.50 and 3.00 report
        // 5.50; it is null when the group or its ticket list is null.
        val params = bundleOf(
            "currency" to "GBP",
            "value" to group?.tickets?.ticket?.map { it.ticketPrice }?.sum()
            )

        brivivelTagManager.logEcommerceEvent("add_to_cart", items, params)

        // Appsflyer "af_add_to_cart"
        group?.tickets?.ticket?.forEach { ticket ->
            analyticsAppsFlyerManager.trackPurchase(
                    "af_add_to_cart",
                    null,
                    null,
                    listOf(1),
                    listOf(ticket.ticketPrice),
                    null,
                    null,
                    listOf(ticket.ticketName),
                    listOf("product"),
                    listOf(ticket.ticketUuid),
                    null,
                    null,
                    "GBP")
        }
    }

    /**
     * Pops back to the basket only when both the request code and result code match the pair
     * checked here; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 12349 && resultCode == 12350) {
            navigator.popBackStackToBasket()
        }
    }

    override fun getTitle(): String = getString(R.string.paj_tickets_title)

    override fun onPresenterReady(presenter: TicketForYourJourneyPresenter) {}

    /**
     * The getter builds a new factory on each access from the current navigation arguments.
     */
    override val presenterFactory: PresenterFactory<TicketForYourJourneyPresenter> get() {
        return TicketForYourJourneyPresenterFactory(
                requireContext(),
                safeArgs.itinerary,
                safeArgs.passengerClassFilters,
                safeArgs.ticketDeepLinkParams)
    }

    /**
     * The passenger class argument is not used; the filter is applied first so the ticket is in
     * the list before the posted scroll looks for it.
     */
    override fun setSelectedTicket(filterItem: FilterItem, uuid: String, ticketPassengerClass: String) {
        setCurrentFilter(filterItem)
        scrollToTicket(uuid)
    }

    /**
     * Unlike launchReviewFlow, this requests a fresh review flow each time and launches it only
     * when that request succeeds.
     */
    override fun showInAppReview() {
        val reviewManager = ReviewManagerFactory.create(requireActivity().baseContext)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(requireActivity(), request.result)
            }
        }
    }

    override fun showBasketUnavailable() {
        TicketNoLongerExistsFragment.newInstance()
                .show(requireActivity().supportFragmentManager, TicketNoLongerExistsFragment.TAG)
    }

    override fun showMessage(count: Int) {
        showToast(count)
    }

    override fun setToolbarFavButtonSelected(isSelected: Boolean) {
        val activity = requireActivity()
        // Reaches into the host activity's layout for the favourite button, so the host has to
        // contain a view with that id.
        activity.findViewById<ImageView>(R.id.favourite_button).isSelected = isSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        createFragmentComponents().inject(this)
    }

    /**
     * Injection here makes the dependencies available before onCreate, which injects again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        createFragmentComponents().inject(this)

        // The listener is held only when the host activity implements JourneyActivityListener, and
        // it is cleared in onDetach. Callers use a safe call, so with another host they do nothing.
        if (context is JourneyActivityListener) {
            activityListener = context
        }
    }

    /**
     * Each resume logs the screen view, redraws the itinerary and, when the host is a
     * JourneyActivityListener, refreshes its toolbar title and basket button.
     */
    override fun onResume() {
        super.onResume()

        brivivelTagManager.logScreenView(getTitle(), TicketForYourJourneyFragment::class.java.simpleName)
        sendOpenScreenTag()

        showTripBreakdown()

        activityListener?.let {
            it.setToolbarTitle(getTitle())
            it.setBasketButtonState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding

        super.onViewCreated(view, savedInstanceState)

        // Prefetches review info with the application context so launchReviewFlow can later show
        // the review without waiting.
        reviewManager = ReviewManagerFactory.create(requireActivity().applicationContext)
        val task = reviewManager.requestReviewFlow()
        task.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewInfo = request.result
            }
        }

        // The consumer holds the fragment weakly, and the subscription is registered through
        // addDisposable with the fragment's other subscriptions.
        addDisposable(SCApplication.getInstance().bus.subscribe(EventBusConsumer(this)))

        setupJourneyHeader()
        bindDurationSelector()

        // Every scroll recomputes which tickets and whether the multibuy banner are visible, which
        // needs ticketsAdapter to exist already.
        binding.scrollContainer.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            val map = ticketsAdapter.getTicketVisibilityMap(binding.ticketsView, binding.scrollContainer)
            presenter.onTicketsSelectionChanged(map, getSelectedCityName(), safeArgs.locationFrom.fullText
                    ?: "", safeArgs.locationTo.fullText ?: "")

            val hasVisibleAdvert = ticketsAdapter.isMultibuyBannerVisible(binding.ticketsView, binding.scrollContainer)
            presenter.onAdvertVisibilityChanged(hasVisibleAdvert)
        })
    }

    /**
     * Reacts only to NetworkConnectEvent, showing or hiding the no-network alert; other events are
     * ignored, and once the fragment has been collected events are dropped.
     */
    private class EventBusConsumer(fragment: BaseFragmentWithTopBar) : Consumer<Any> {

        private val fragmentRef: WeakReference<BaseFragmentWithTopBar> = WeakReference(fragment)

        override fun accept(event: Any) {
            if (event is NetworkConnectEvent) {
                val connected = event.isConnected
                fragmentRef.get()?.let {
                    if (!connected) {
                        it.showNoNetworkMessage(it.getString(R.string.Defaults_NoNetworkConnection_Refresh))
                    } else {
                        it.hideNoNetworkAlert()
                    }
                }
            }
        }
    }
}
