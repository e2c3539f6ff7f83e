/*
 * Shows the user's purchased tickets as one scrolling list made of four adapters joined by a
 * ConcatAdapter, in this order: active, upcoming, active on another device and expired. The
 * presenter fills each adapter through MyTicketsView calls, and after each update the fragment
 * recounts all four to switch between the list and the empty view. Row actions go through one
 * TicketOnClickListener, which either asks the presenter to act (selection, deactivation, refund)
 * or navigates directly. The activation in progress is held in ticketForActivation, which the
 * confirm, retry and QR result paths read. A one-shot argument opens the active ticket screen on
 * the first resume.
 */
package com.brivivel.sydera.views.home.mytickets

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentMyTicketsLayoutBinding
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.common.ResponseErrorMessage
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.model.ticket.QrTicketItem
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.uimodel.ratemyride.RateMyRideUiModel
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.visibleOrGone
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.home.mytickets.adapter.ActiveOnOtherDeviceTicketsAdapter
import com.brivivel.sydera.views.home.mytickets.adapter.ActiveTicketsAdapter
import com.brivivel.sydera.views.home.mytickets.adapter.ExpiredTicketsAdapter
import com.brivivel.sydera.views.home.mytickets.adapter.MyTicketsAdapter
import com.brivivel.sydera.views.home.ticketview.TicketOnClickListener
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

/**
 * The user's tickets: active ones, ones still to use, ones active on another device and expired
 * ones, one list after the other, with the pending and downloading headers above them.
 */
class MyTicketsFragment : BasePresenterFragment<MyTicketsPresenter, MyTicketsPresenter.MyTicketsView, EmptyViewState>(R.layout.fragment_my_tickets_layout),
    MyTicketsPresenter.MyTicketsView {

    /**
     * Filled by the injection in onAttach.
     */
    @Inject
    lateinit var uiPrefs: UIPrefs

    private val binding: FragmentMyTicketsLayoutBinding by FragmentViewBindingDelegate(this, FragmentMyTicketsLayoutBinding::bind)
    private val navigator by lazy { TabNavigator(this) }

    /**
     * A one-shot flag, read from the arguments in onCreate and cleared once it has opened the
     * active ticket screen.
     */
    private var openActiveTicket = false
    /**
     * The stamp being activated: set by setTicketForActivationUUid, showActivateTicketOn and the
     * failure dialog, cleared on success, and read by showConfirmTicketActivation,
     * showActivationAttemptCount and the QR result observer.
     */
    private var ticketForActivation: PurchasedTicketStamp? = null
    /**
     * Kept beside the adapters because a selection passes the active and upcoming stamps together
     * to the presenter.
     */
    private var activeTickets: List<PurchasedTicketStamp> = emptyList()
    private var upcomingTickets: List<PurchasedTicketStamp> = emptyList()

    private val ticketOnClickListener = object : TicketOnClickListener() {
        override fun onStampSelected(purchasedTicketStamp: PurchasedTicketStamp) {
            // The presenter gets the tapped stamp plus the active stamps followed by the upcoming
            // ones; 2 active and 1 upcoming give a three-item list. context is null when the
            // fragment is detached.
            presenter.handleTicketSelection(context, purchasedTicketStamp, activeTickets + upcomingTickets, purchasedTicketStamp.isQrTicket)
        }

        override fun onStampDetails(purchasedTicketStamp: PurchasedTicketStamp) {
            // The row's transfer button: the transfer screen for this order item.
            TransferActivity.start(requireContext(), purchasedTicketStamp.orderItem?.ticket?.ticketName.orEmpty(), purchasedTicketStamp.orderItemUuid.orEmpty())
        }

        override fun onOrderItemView(orderItem: OrderItem) {
            // Shows ticket information with no stamp, unlike onOrderItemStampSelected, which
            // passes one.
            showOrderItemView(orderItem)
        }

        override fun onOrderItemCancel(orderItem: OrderItem) {
            presenter.onDeactivateClicked(orderItem)
        }

        override fun onOrderItemAction(orderItem: OrderItem) {
            presenter.refundOrderItem(orderItem)
        }

        override fun onOrderItemQuantityChanged(orderItem: OrderItem, qty: Int) {
            // The active row's button, with the row's position: the active ticket screen at that ticket.
            navigator.navigateToActiveTicket(qty)
        }

        override fun onOrderItemStampSelected(orderItem: OrderItem, stamp: PurchasedTicketStamp?) {
            navigator.navigateToTicketInformation(orderItem.ticket, null, stamp)
        }

        override fun onRefresh() {
            onRefreshRequested()
        }
    }

    /**
     * Shared by three adapters, so a rating tap from any of them is logged the same way.
     */
    private val onRateMyRideClicked: (Ticket) -> Unit = { ticket -> presenter.logRateMyRideClick(ticket) }

    /**
     * The adapters are created once per fragment instance and attached to the new RecyclerView
     * each time onViewCreated runs.
     */
    private val activeTicketsAdapter = ActiveTicketsAdapter(false, false, onRateMyRideClicked, ticketOnClickListener)
    private val myTicketsAdapter = MyTicketsAdapter(false, false, ticketOnClickListener)
    private val otherDeviceTicketsAdapter = ActiveOnOtherDeviceTicketsAdapter(false, onRateMyRideClicked, ticketOnClickListener)
    private val expiredTicketsAdapter = ExpiredTicketsAdapter(false, false, onRateMyRideClicked, ticketOnClickListener)

    /**
     * Each read builds a new factory from the application context, not the activity.
     */
    override val presenterFactory: PresenterFactory<MyTicketsPresenter>
        get() = MyTicketsPresenter.MyTicketsPresenterFactory(requireActivity().applicationContext)

    override fun onPresenterReady(presenter: MyTicketsPresenter) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponents?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing key both read as false.
        openActiveTicket = arguments?.getBoolean(ARG_OPEN_ACTIVE_TICKET) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The ConcatAdapter order fixes the on-screen order of the four sections.
            recyclerView.adapter = ConcatAdapter(activeTicketsAdapter, myTicketsAdapter, otherDeviceTicketsAdapter, expiredTicketsAdapter)
            refreshHeaderBinding.actionButton.setOnClickListener { refreshTickets() }
            emptyViewBinding.actionButton.setOnClickListener { navigator.navigateToTickets(1) }
            loginBinding.loginButton.setOnClickListener { navigator.launchLogin() }
            missingTicketsAlert.setNavigationProvider(navigationProvider)
            // Every header starts hidden; refreshHeader is later shown by showPendingTickets,
            // pendingHeader by showDownloadingTickets, and the empty and login views by
            // showNoTickets or updateEmptyView.
            refreshHeaderBinding.root.gone()
            pendingHeaderBinding.root.gone()
            emptyViewBinding.root.gone()
            loginBinding.root.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the walkthrough check and the open-screen event repeat each
        // time the tab comes back to the foreground.
        presenter.showWalkthroughIfNeeded()
        sendOpenScreenTag()
        if (openActiveTicket) {
            // Opened from a purchase or a deep link: the active ticket screen is shown once.
            openActiveTicket = false
            // The argument is rewritten as well, so a fragment recreated from its saved arguments
            // does not open the active ticket screen again.
            arguments?.putBoolean(ARG_OPEN_ACTIVE_TICKET, false)
            // null asks for the active ticket screen with no starting position, unlike the row
            // button, which passes one.
            navigator.navigateToActiveTicket(null)
        }
    }

    /**
     * The refresh button of the tickets screen and the pending header both land here.
     */
    fun onRefreshRequested() {
        refreshTickets()
    }

    fun refreshTickets() {
        // The pending refresh starts before the purchased one; each reports back through its own
        // view calls.
        brivivelTagManager.logEvent("refreshTicketsClickEvent")
        presenter.refreshPendingTickets()
        presenter.refreshPurchasedTickets()
    }

    //region MyTicketsView
    override fun showCurrentTickets(tickets: List<PurchasedTicketStamp>) {
        // The stored copy feeds ticket selection; the adapter copy feeds the list.
        activeTickets = tickets
        activeTicketsAdapter.items = tickets
        updateEmptyView()
    }

    override fun showExpiredTickets(tickets: List<PurchasedTicketStamp>) {
        expiredTicketsAdapter.items = tickets
        updateEmptyView()
    }

    override fun showOtherDeviceTickets(tickets: List<PurchasedTicketStamp>) {
        otherDeviceTicketsAdapter.items = tickets
        updateEmptyView()
    }

    override fun showUpcomingTickets(tickets: List<PurchasedTicketStamp>) {
        upcomingTickets = tickets
        myTicketsAdapter.items = tickets
        updateEmptyView()
    }

    override fun showCurrentTicketsEmptyState() {
        // Each empty state clears only its own adapter; updateEmptyView then decides whether the
        // whole list is empty.
        showCurrentTickets(emptyList())
    }

    override fun showExpiredTicketEmptyState() {
        showExpiredTickets(emptyList())
    }

    override fun showUpcomingTicketsEmptyState() {
        showUpcomingTickets(emptyList())
    }

    override fun showOtherDeviceTicketsEmptyState() {
        showOtherDeviceTickets(emptyList())
    }

    override fun onDeactivateOrder(appContactFormUrl: String, orderItemUuid: String) {
        DeactivateQrTicketFragment.newInstance(appContactFormUrl).show(childFragmentManager, DeactivateQrTicketFragment::class.java.simpleName)
    }

    override fun setTicketForActivationUUid(purchasedTicketStamp: PurchasedTicketStamp?) {
        ticketForActivation = purchasedTicketStamp
    }

    override fun onOrderDeactivateFinished(isRefundSuccessful: Boolean) {
        // A failed refund shows the generic try-again error.
        if (isRefundSuccessful) {
            DeActivateSuccessFragment().show(childFragmentManager, DeActivateSuccessFragment::class.java.simpleName)
        } else {
            showError(getString(R.string.an_error_occurred_please_try_again_later))
        }
    }

    override fun onBundleOrderDeactivateFinished(isRefundSuccessful: Boolean) {
        onOrderDeactivateFinished(isRefundSuccessful)
    }

    override fun onDeactivateNotSupported() {
        showError(getString(R.string.an_error_occurred_please_try_again_later))
    }

    override fun onDeactivateUnsuccessful(orderItemUuid: String) {
        // After an unsuccessful deactivation, the uuid goes back to the presenter for the
        // order-level deactivation.
        presenter.deactivateOrder(orderItemUuid)
    }

    override fun showTicketDeactivationProhibitedDialog() {
        showError(getString(R.string.an_error_occurred_please_try_again_later))
    }

    override fun showNoTickets() {
        // Clears all four adapters and both stored lists directly rather than through
        // updateEmptyView; the login prompt shows only when no user is logged in, and loading is
        // cleared.
        activeTickets = emptyList()
        upcomingTickets = emptyList()
        activeTicketsAdapter.items = emptyList()
        myTicketsAdapter.items = emptyList()
        otherDeviceTicketsAdapter.items = emptyList()
        expiredTicketsAdapter.items = emptyList()
        binding.emptyViewBinding.root.visible()
        binding.loginBinding.root.visibleOrGone(!secureUserInfoManagerLoggedIn())
        setLoading(false)
    }

    override fun showOrderItemView(orderItem: OrderItem) {
        navigator.navigateToTicketInformation(orderItem.ticket, null, null)
    }

    override fun onOrderDeactivateFailed(orderItemUuid: String) {
        showError(getString(R.string.an_error_occurred_please_try_again_later))
    }

    override fun showConfirmTicketActivation() {
        // Does nothing when no activation stamp is held; the ticket passed on is null when the
        // stamp has no order item.
        ticketForActivation?.let { stamp ->
            navigator.navigateToActivateTicketNow(stamp.orderItem?.ticket, stamp)
        }
    }

    override fun onOrderDeactivateSuccessful() {
        DeActivateSuccessFragment().show(childFragmentManager, DeActivateSuccessFragment::class.java.simpleName)
        // The purchased list is reloaded right after the success dialog so the deactivated
        // ticket's new state shows.
        presenter.refreshPurchasedTickets()
    }

    override fun showActivateTicketOn(purchasedTicketStamp: PurchasedTicketStamp, ticket: Ticket?, isCarnetTicketActivated: Boolean) {
        // Stored both here and in the presenter so a retry after a failure finds the same stamp.
        ticketForActivation = purchasedTicketStamp
        presenter.setTicketForActivationRetry(purchasedTicketStamp)
        if (purchasedTicketStamp.isQrTicket) {
            // The confirm button of the activation dialog answers under its own name.
            observeNavigationResult<Int>(R.id.buyTicketContainer, "ActivateQrTicketFragment") { (_, result) ->
                ticketForActivation?.orderItem?.ticket?.let { presenter.updateClientSessionKeys(it, result) }
            }
            // The observer above is registered before this navigation so the dialog's answer is
            // not missed; when it fires, it passes the held stamp's ticket and the returned Int to
            // updateClientSessionKeys.
            navigator.navigateToActivateQrTicket(ticket, purchasedTicketStamp, isCarnetTicketActivated)
        } else {
            // Non-QR tickets get no result observer and go straight to the activate-now screen.
            navigator.navigateToActivateTicketNow(ticket, purchasedTicketStamp)
        }
    }

    override fun showEarlyActivation(earlyActivationLimit: Int, ticketStartDate: Date) {
        showError(getString(R.string.ticket_can_only_be_activated_15_m_minutes_of_journey))
    }

    override fun showFixedPeriodStart(fixedStartDate: Date) {
        // The fixed start date is formatted in the default locale's default date style before it
        // goes into the message.
        showError(getString(R.string.fixed_period_validity, DateFormat.getDateInstance().format(fixedStartDate)))
    }

    override fun showOrderItemTicket(orderItem: OrderItem, purchasedTicketStamp: PurchasedTicketStamp) {
        navigator.navigateToTicketInformation(orderItem.ticket, null, purchasedTicketStamp)
    }

    override fun showTicketStateInAppRatingNotification() {
        navigator.showAppReviewDialog(com.brivivel.sydera.views.dialog.PageLocation.TICKET_PURCHASED)
    }

    override fun showDownloadingTickets(show: Boolean) {
        binding.pendingHeaderBinding.root.visibleOrGone(show)
    }

    override fun showPendingTickets(show: Boolean, ticketsCount: Int) {
        binding.refreshHeaderBinding.root.visibleOrGone(show)
        if (show) {
            // Worked case: show true with ticketsCount 3 sets the subtitle to "3"; show false
            // hides the header and leaves the old text in place.
            binding.refreshHeaderBinding.subtitle.text = ticketsCount.toString()
        }
    }

    override fun onOrderRefunded() {
        OrderRefundedAlertFragment.newInstance().show(childFragmentManager, OrderRefundedAlertFragment.TAG)
    }

    override fun endSwipeLoading() {
        setLoading(false)
    }

    override fun setTicketsAdaptersProperties(isCorporateEnabled: Boolean, isStudentLoggedOn: Boolean) {
        myTicketsAdapter.isStudentDetailsComplete = isStudentLoggedOn
        // Only the upcoming adapter carries the student flag; notifyDataSetChanged redraws every
        // row so existing rows pick up the new value.
        myTicketsAdapter.notifyDataSetChanged()
    }

    override fun setLoading(loading: Boolean) {
        binding.progressBar.visibleOrGone(loading)
    }

    override fun setNewIcon(isShowEnabled: Boolean) {
        activeTicketsAdapter.isMultibuyEnabled = isShowEnabled
        myTicketsAdapter.isMultibuyEnabled = isShowEnabled
        expiredTicketsAdapter.isMultibuyEnabled = isShowEnabled
    }

    override fun showWalkthrough() {
        // The resources hold no walkthrough texts for this tab, so nothing is shown and the
        // preference stays set.
    }

    override fun showTicketsOverlay() {
        // As for the walkthrough, the resources hold no overlay for this tab.
    }

    override fun showTimeMismatch(timeCorrect: Boolean, isLoggedIn: Boolean) {
        // The warning appears only when the device time is wrong and a user is logged in; every
        // other combination does nothing.
        if (!timeCorrect && isLoggedIn) {
            DeviceTimeIncorrectFragment.newInstance().show(childFragmentManager, DeviceTimeIncorrectFragment::class.java.simpleName)
        }
    }

    override fun showNoNetworkBanner() {
        binding.noNetworkAlert.show()
    }

    override fun hideNoNetworkBanner() {
        binding.noNetworkAlert.hide()
    }

    override fun setElevationToAdapView() {
        // Worked number: on a screen of density 2.0, the 4dp elevation becomes 8 pixels.
        binding.recyclerView.elevation = resources.displayMetrics.density * LIST_ELEVATION_DP
    }

    override fun showRateMyRide(ticket: RateMyRideUiModel) {
        navigator.showRateMyRideDialog(ticket)
    }

    override fun showActivationAttemptCount(requestCode: Int) {
        // If the stamp, its QR item or its uuid is missing, the retry is dropped without a
        // message; with all three, the presenter activates the QR ticket again.
        val stamp = ticketForActivation ?: return
        val qrTicket = stamp.qrTicketItem ?: return
        val orderItemUuid = stamp.orderItemUuid ?: return
        presenter.activateQrTicket(stamp, qrTicket, orderItemUuid)
    }

    override fun showTicketActivationFailedDialog(errorMessage: ResponseErrorMessage, selectedTicketStamp: PurchasedTicketStamp, qrTicket: QrTicketItem) {
        // Kept so that the retry offered by the dialog works on the stamp that failed.
        ticketForActivation = selectedTicketStamp
        // The server's description is shown when present, otherwise a generic activation error;
        // the dialog offers both retry and close.
        val args = ActivationErrorArgs.builder()
            .textArg(errorMessage.description ?: getString(R.string.generic_activate_error_message))
            .textButton(getString(R.string.close))
            .showRetry(true)
            .showCloseButton(true)
            .build()
        QRTicketActivationUnsuccessfulFragment.newInstance(args).show(childFragmentManager, QRTicketActivationUnsuccessfulFragment::class.java.simpleName)
    }

    override fun onTicketActivatedSuccessfully(purchasedTicketStamp: PurchasedTicketStamp, qrTicket: QrTicketItem) {
        // Clearing the stamp ends the activation in progress, so a later confirm or retry call
        // finds nothing to act on.
        ticketForActivation = null
        navigator.navigateToActiveTicket(null)
    }

    override fun showOfflineTimeoutError(offlineTimeoutInSeconds: Long) {
        // The timeout is passed on as seconds in plain text.
        navigator.navigateToInvalidSessionKeyWarning(offlineTimeoutInSeconds.toString())
    }
    //endregion

    private fun updateEmptyView() {
        // Worked case: 0 active, 2 upcoming, 0 other-device and 0 expired give a total of 2, which
        // is above 0, so the list shows and the empty view hides.
        val hasTickets = activeTicketsAdapter.itemCount + myTicketsAdapter.itemCount +
                otherDeviceTicketsAdapter.itemCount + expiredTicketsAdapter.itemCount > 0
        binding.emptyViewBinding.root.visibleOrGone(!hasTickets)
        binding.recyclerView.visibleOrGone(hasTickets)
    }

    private fun secureUserInfoManagerLoggedIn(): Boolean = presenter.secureUserInfoManager.isLoggedIn

    private fun showError(message: String) {
        // Every error shown here uses the please-try-again title above the given message.
        navigator.showBlueErrorAlert(getString(R.string.please_try_again), message, childFragmentManager)
    }

    companion object {
        private const val ARG_OPEN_ACTIVE_TICKET = "openActiveTicket"
        /**
         * Density-independent pixels, converted to pixels in setElevationToAdapView.
         */
        private const val LIST_ELEVATION_DP = 4f

        /**
         * The flag travels in the arguments so it survives recreation; onCreate reads it and
         * onResume clears it.
         */
        fun newInstance(openActiveTicket: Boolean = false): MyTicketsFragment =
            MyTicketsFragment().apply { arguments = bundleOf(ARG_OPEN_ACTIVE_TICKET to openActiveTicket) }
    }
}
