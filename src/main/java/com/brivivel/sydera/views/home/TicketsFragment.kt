/*
 * Hosts a three-page ViewPager of ticket screens (active, to-activate and buy) with a synced
 * TabLayout and a home toolbar, and watches network state to warn when the offline allowance of
 * the session is used up. onViewCreated builds the adapter and tabs, then reads the navigation
 * arguments; when no page index is passed, it fetches the purchased tickets to pick the starting
 * page. onStart subscribes to the network flowable three times: a one-shot check, a switching
 * timer that raises the invalid-session dialog, and a customer-account reload on reconnect. The
 * adapter reads ticketToActivateUuid, ticketPosition and buyTicketParams only when it creates a
 * page, so they must be set before pages are built or rebuilt.
 */
package com.brivivel.sydera.views.home

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import io.reactivex.Flowable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentTicketsBinding
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.NetworkStateRepository
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.ViewAuditEventsRepository
import com.brivivel.sydera.logic.usecase.tickets.qr.GetPurchasedTicketsUseCase
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.utils.Utils
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseFragment
import com.brivivel.sydera.views.base.activeviewpager.SmartFragmentStatePagerAdapter
import com.brivivel.sydera.views.buy.MyBasketActivity
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketFragment
import com.brivivel.sydera.views.buytickets.BuyTicketFragment
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.drawer.DrawerFragment
import com.brivivel.sydera.views.home.mytickets.InvalidSessionKeyWarningFragment
import com.brivivel.sydera.views.home.mytickets.MyTicketsFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TicketsFragment : BaseFragment(R.layout.fragment_tickets) {

    private val binding: FragmentTicketsBinding by FragmentViewBindingDelegate(this, FragmentTicketsBinding::bind)

    @Inject
    lateinit var customerAccountManager: CustomerAccountManager
    @Inject
    lateinit var secureApiServiceRepository: SecureApiServiceRepository
    @Inject
    lateinit var networkStateRepository: NetworkStateRepository
    @Inject
    lateinit var viewAuditEventsRepository: ViewAuditEventsRepository
    @Inject
    lateinit var getPurchasedTicketsUseCase: GetPurchasedTicketsUseCase

    /**
     * Toolbar views found in setUpToolbar; they stay null if the layout lacks the id, so every use
     * goes through a safe call.
     */
    private var basketButton: AppCompatImageView? = null
    private var basketCountView: SCTextView? = null
    private var toolbarTitleView: SCTextView? = null
    private var menuButton: ImageView? = null
    private var refreshButton: ImageView? = null

    private var pagerAdapter: MyPagerAdapter? = null

    /**
     * These three values are passed into the pages the adapter creates; ticketPosition stays -1
     * unless an argument or showTicketAtPosition sets it.
     */
    private var ticketToActivateUuid: String? = null
    private var buyTicketParams: TicketDeepLinkParams? = null
    private var ticketPosition = -1

    private fun showInvalidSessionWarning(offlineIntervalAsString: String) {
        InvalidSessionKeyWarningFragment.newInstance(offlineIntervalAsString).show(childFragmentManager, "InvalidSessionKeyWarningFragment")
    }

    private fun loadCustomerAccount() {
        addDisposable(
            customerAccountManager.getCurrentCustomerAccount()
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    /**
     * Skips tickets with invalid data, and the first valid activated ticket jumps straight to the
     * active page. Otherwise any valid to-use ticket selects the activate page, and with neither
     * the buy page is selected. Example: [invalid activated, valid to-use] gives page 1, because
     * the invalid ticket is ignored.
     */
    private fun updateTabForTickets(tickets: List<PurchasedTicketStamp>) {
        var toUseFound = false

        for (ticket in tickets) {
            if(!ticket.isDataValid)  {
                continue
            }

            if(ticket.isActivated) {
                binding.viewPager.currentItem = ACTIVE_TICKETS_PAGE_INDEX
                return
            } else if(ticket.isToUse) {
                toUseFound = true
            }
        }

        if(toUseFound) {
            binding.viewPager.currentItem = ACTIVATE_TICKETS_PAGE_INDEX
        }
        else {
            binding.viewPager.currentItem = BUY_TICKET_PAGE_INDEX
        }
    }

    /**
     * The timeout is in seconds and is turned into readable text for the dialog.
     */
    private fun getOfflineIntervalAndShowInvalidSessionScreen() {
        val offlineInterval: Long = secureApiServiceRepository.offlineTimeoutInSeconds
        showInvalidSessionWarning(formatOfflineInterval(offlineInterval))
    }

    private fun formatOfflineInterval(offlineInterval: Long): String {
        return Utils.representIntervalAsTimeString(requireContext(), offlineInterval)
    }

    private fun setUpToolbar() {
        menuButton = binding.root.findViewById<ImageView?>(R.id.toolbar_home_menu_button_image).apply {
            // Does nothing if the host activity does not implement the drawer listener.
            this?.setOnClickListener {
                (activity as? DrawerFragment.FragmentDrawerListener)?.openDrawer()
            }
        }

        refreshButton = binding.root.findViewById<ImageView?>(R.id.toolbar_home_refresh_button_image).apply {
            // Hidden at first; the page-change listener shows it only while page 1 is selected.
            this?.visibility = View.INVISIBLE

            this?.setOnClickListener {
                // Position 1 is the activate page; the safe cast means a click does nothing if
                // that page is not a MyTicketsFragment.
                val myTicketsFragment = pagerAdapter?.instantiateItem(binding.viewPager, 1) as? MyTicketsFragment

                myTicketsFragment?.refreshTickets()
            }
        }

        basketButton = binding.root.findViewById<AppCompatImageView?>(R.id.toolbar_basket_button_image).apply {
            this?.setOnClickListener {
                val intent = MyBasketActivity.createIntent(requireActivity())
                startActivity(intent)
            }
        }

        basketCountView = binding.root.findViewById(R.id.toolbar_basket_badge_text_view)

        toolbarTitleView = binding.root.findViewById<SCTextView?>(R.id.toolbar_home_text_view).apply {
            this?.setText(R.string.tickets_title)
        }
    }

    private fun hasPageIndexArg(): Boolean {
        // The null check comes first because requireArguments throws when there are no arguments.
        return arguments != null && requireArguments().containsKey(PAGE_INDEX_ARG)
    }

    /**
     * The automatic page choice is skipped when the caller asked for a specific page, so it cannot
     * override that request.
     */
    private fun loadTicketsIfNeeded() {
        if (!hasPageIndexArg()) {
            fetchPurchasedTickets()
        }
    }

    private fun fetchPurchasedTickets() {
        getPurchasedTicketsUseCase.execute(
            { tickets ->
                if (view != null) updateTabForTickets(tickets)
            },
            { throwable ->
                throwable?.let(CrashlyticsLogger::logException)
            },
            null
        )
    }

    /**
     * True only when disconnected and the repository reports a remaining delay of exactly zero.
     * Example: offline with 0 gives true; offline with 5000 gives false, and the timer in onStart
     * handles it; online always gives false.
     */
    private fun isOfflineDelayExceeded(isNetworkConnected: Boolean): Boolean {
        val offlineDelayMillis = secureApiServiceRepository.offlineDelayAfterLastTimeWasOnlineInMillis
        return !isNetworkConnected && offlineDelayMillis == 0.toLong()
    }


    /**
     * The badge is reread on every resume, so a count changed in MyBasketActivity shows on return;
     * a count of zero or less hides it but keeps its space.
     */
    override fun onResume() {
        super.onResume()
        val badgeNumber = SCApplication.getInstance().currentBasketCount
        if (badgeNumber > 0) {
            basketCountView?.apply {
                text = badgeNumber.toString()
                visibility = View.VISIBLE
            }
        } else {
            basketCountView?.invisible()
        }
    }

    override fun onStart() {
        super.onStart()
        // firstOrError takes only the current state for one immediate check; an empty flowable
        // ends in an error that is logged.
        val connectionDisposable = networkStateRepository.networkConnectedFlowable
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isNetworkConnected ->
                    if (isOfflineDelayExceeded(isNetworkConnected))
                        getOfflineIntervalAndShowInvalidSessionScreen()
                },
                {
                    it?.let(CrashlyticsLogger::logException)
                }
            )

        // While offline, waits for the allowed offline delay and then shows the invalid session warning
        val offlineTimerDisposable = networkStateRepository.networkConnectedFlowable
            .switchMap { isNetworkConnected ->
                val offlineDelay = if(!isNetworkConnected)
                    secureApiServiceRepository.offlineDelayAfterLastTimeWasOnlineInMillis
                    else 0L
                Timber.d("Set timer with delay: %s", offlineDelay)
                // A zero delay maps to false, so the timer never repeats the dialog that the
                // one-shot check already shows for that case.
                val filter = { _: Long -> offlineDelay > 0 }
                return@switchMap Flowable.timer(offlineDelay, TimeUnit.MILLISECONDS).map(filter)
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it)
                        getOfflineIntervalAndShowInvalidSessionScreen()
                },
                {
                    it?.let(CrashlyticsLogger::logException)
                }
            )

        val customerAccountDisposable = networkStateRepository.networkConnectedFlowable
            .switchMapCompletable {
                if (it) {
                    customerAccountManager.getCurrentCustomerAccount()
                } else {
                    Completable.complete()
                }
            }
            .subscribeOn(Schedulers.io()).subscribe()

        addDisposables(connectionDisposable, offlineTimerDisposable, customerAccountDisposable)
    }

    /**
     * Because getItemPosition returns POSITION_NONE, this rebuilds every page with the current
     * field values.
     */
    fun refreshPagerAdapter(){
        pagerAdapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter has to exist before loadTicketsIfNeeded, because its callback sets the
        // pager's current item.
        pagerAdapter = MyPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        loadTicketsIfNeeded()

        // Stays -1 when no page index argument is given.
        var index: Int = -1
        arguments?.run {
            if (hasPageIndexArg()) {
                index = getInt(PAGE_INDEX_ARG)
            }

            if (containsKey(ARG_TICKET_POSITION)) {
                ticketPosition = getInt(ARG_TICKET_POSITION)
            }

            if(containsKey(ARG_TICKET_TO_ACTIVATE_UUID)) {
                ticketToActivateUuid = getString(ARG_TICKET_TO_ACTIVATE_UUID)
            }

            if(containsKey(ARG_BUY_TICKET)) {
                buyTicketParams = getParcelable(ARG_BUY_TICKET)
            }
        }

        pagerAdapter?.let { adapter ->
            for (i in 0 until adapter.count) {
                binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setText(adapter.getPageTitle(i))
                )
            }
        }

        setUpToolbar()
        // The two listeners sync in both directions: swiping moves the tab indicator and tapping a
        // tab moves the pager.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
        binding.viewPager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if(position == 1) {
                    refreshButton?.visible()
                }
                else {
                    refreshButton?.gone()
                }

                if (position == 0) {
                    // Opening the active page is recorded off the main thread.
                    addDisposable(Completable.fromAction { viewAuditEventsRepository.trackActiveTicketsView() }
                            .subscribeOn(Schedulers.io()).subscribe())
                }
            }
        })

        // Only indexes above 0 are applied, because page 0 is already the pager's starting page.
        if(index > 0) {
            binding.viewPager.currentItem = index
        }

        // With three pages, a limit of 2 keeps every page alive whichever one is selected.
        binding.viewPager.setOffscreenPageLimit(2)
        loadCustomerAccount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before any lateinit dependency is used, and onStart and
        // onViewCreated come later.
        getAppComponent().inject(this)
    }

    override fun onDestroy() {
        // Disposed in onDestroy rather than onDestroyView, so a fetch spans view recreation and
        // its callback checks view itself.
        getPurchasedTicketsUseCase.dispose()
        super.onDestroy()
    }

    fun showTicketAtPosition(position: Int) {
        ticketPosition = position

        pagerAdapter?.getItem(0)

        // Pending fragment transactions are flushed before the pages are rebuilt, so page 0 is
        // recreated with the new ticketPosition.
        pagerAdapter?.fm?.executePendingTransactions()
        pagerAdapter?.notifyDataSetChanged()

        // Posting defers the page switch until the pager has processed the data-set change.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(ACTIVE_TICKETS_PAGE_INDEX, true)
        }
    }

    override fun onDestroyView() {
        // The listeners hold the pager and tabs of this view, so they are cleared before the view
        // goes away.
        binding.viewPager.clearOnPageChangeListeners()
        binding.tabLayout.clearOnTabSelectedListeners()

        viewAuditEventsRepository.clear()
        super.onDestroyView()
    }

    fun showBuyTicketPage(){
        binding.viewPager.setCurrentItem(BUY_TICKET_PAGE_INDEX)
    }

    fun showMyTicketsPage(){
        binding.viewPager.setCurrentItem(ACTIVATE_TICKETS_PAGE_INDEX)
    }
    /**
     * Declared inner so getItem can read the fragment's fields when it creates pages; fm is
     * exposed for showTicketAtPosition.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : SmartFragmentStatePagerAdapter<Fragment>(fm) {

        val fm = fm

        /**
         * Treats every existing page as stale, so each notifyDataSetChanged drops and recreates
         * all pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun getCount(): Int = 3

        override fun instantiateItem(container: ViewGroup, position: Int): Fragment {
            return (super.instantiateItem(container, position) as Fragment)
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // The active page receives the UUID and position taken from the arguments or from
                // showTicketAtPosition.
                ACTIVE_TICKETS_PAGE_INDEX -> ActiveTicketFragment.newInstance(ticketToActivateUuid, ticketPosition)
                ACTIVATE_TICKETS_PAGE_INDEX -> MyTicketsFragment.newInstance()
                // The buy page receives the deep-link parameters when they were passed, and
                // otherwise uses the default instance.
                BUY_TICKET_PAGE_INDEX -> buyTicketParams?.let {
                    BuyTicketFragment.newInstance(it)
                } ?: BuyTicketFragment.newInstance()
                else -> MyTicketsFragment.newInstance()
            }
        }

        /**
         * Titles follow the page-index constants; any other position gets an empty title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                ACTIVE_TICKETS_PAGE_INDEX -> getString(R.string.active_tickets_page_title)
                BUY_TICKET_PAGE_INDEX -> getString(R.string.buy_ticket_page_title)
                ACTIVATE_TICKETS_PAGE_INDEX -> getString(R.string.my_tickets_page_title)
                else -> ""
            }
        }
    }

    companion object {
        /**
         * Page order used by the adapter, the tabs and every setCurrentItem call.
         */
        const val ACTIVE_TICKETS_PAGE_INDEX = 0
        const val ACTIVATE_TICKETS_PAGE_INDEX = 1
        const val BUY_TICKET_PAGE_INDEX = 2

        /**
         * Keys of the arguments read in onViewCreated; PAGE_INDEX_ARG also turns off the automatic
         * page choice.
         */
        const val PAGE_INDEX_ARG = "PAGE_INDEX_ARG"
        const val ARG_TICKET_POSITION = "ticketPosition"
        const val ARG_BUY_TICKET = "BUY_TICKET_ARG"
        const val ARG_TICKET_TO_ACTIVATE_UUID = "ticketToActivateUuid"
    }
}
