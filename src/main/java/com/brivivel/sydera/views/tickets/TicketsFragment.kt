/*
 * Hosts the ticket screen: a two-page ViewPager2 with tabs for the user's tickets and for buying
 * tickets, under a toolbar with drawer, refresh and basket controls. On view creation the toolbar
 * is wired and the presenter receives the deep-link params and initial tab from the navigation
 * args. The pager is only built when the presenter calls showTicketsList or showNoTicketsState,
 * which choose the start page. The basket badge is read from the application on resume and can
 * also be set by the presenter. The refresh button and the "ActiveTicketFragment" fragment result
 * both refresh the live my-tickets page.
 */
package com.brivivel.sydera.views.tickets

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.basemvp.BaseFragment
import com.brivivel.sydera.databinding.FragmentTicketsBinding
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.buytickets.BuyTicketFragment
import com.brivivel.sydera.views.drawer.DrawerFragment
import com.brivivel.sydera.views.home.mytickets.MyTicketsFragment

class TicketsFragment :
    BaseFragment<TicketsView, TicketsPresenter>(R.layout.fragment_tickets),
    TicketsView {

    private val navArgsLazy: TicketsFragmentArgs by navArgs()

    private val navigatorLazy: TabNavigator<TicketsFragment> by lazy {
        TabNavigator(
            this
        )
    }

    private val viewBindingDelegate =
        FragmentViewBindingDelegate(this, FragmentTicketsBinding::bind)
    private val viewBinding: FragmentTicketsBinding by viewBindingDelegate

    /**
     * Shows the refresh button only on page 0, the my-tickets page; swiping to page 1 hides it.
     * Hiding here uses GONE, while setupToolbar starts it as INVISIBLE.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val shouldShowRefreshButton = position == 0
            viewBinding.toolbar.refreshButton.isVisible = shouldShowRefreshButton
        }
    }

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must be injected here, because onViewCreated uses it right away.
        fragmentComponents.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        presenter.run {
            handleDeepLink(navArgsLazy.ticketDeepLinkParam, navArgsLazy.initialTab)
        }
        // The result bundle is ignored. Any result under this key makes the my-tickets page
        // refresh, and the safe cast skips the refresh if another fragment type is found.
        setFragmentResultListener("ActiveTicketFragment") { _, _ ->
            (viewBinding.pager.adapter as MyPagerAdapter)
                .findExistingFragment(MY_TICKETS_POSITION)
                .let { fragment ->
                    (fragment as? MyTicketsFragment)?.onRefreshRequested()
                }
        }
    }

    /**
     * Re-reads the basket count on each resume. For example, 0 makes the icon INVISIBLE, so it
     * keeps its space, and the label GONE, while 3 shows the icon with the label "3".
     */
    override fun onResume() {
        super.onResume()
        val toolbar = viewBinding.toolbar
        val currentBasketCount = SCApplication.getInstance().currentBasketCount
        val emptyBasket = currentBasketCount == 0
        toolbar.backIcon.isInvisible = emptyBasket
        toolbar.backLabel.text = currentBasketCount.toString()
        toolbar.backLabel.isVisible = currentBasketCount > 0
    }

    override fun onDestroyView() {
        // Runs before super so the binding is still reachable; setupViewPager registers the
        // callback again on the next view.
        viewBinding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewBinding.tabs.clearOnTabSelectedListeners()
        super.onDestroyView()
    }
    //endregion

    //region ui
    private fun setupToolbar() = with(viewBinding.toolbar) {
        startIcon.setOnClickListener {
            (activity as? DrawerFragment.FragmentDrawerListener)?.openDrawer()
        }

        // Invisible by default
        refreshButton.isInvisible = true
        // Page 0 is MY_TICKETS_POSITION, and only a MyTicketsFragment instance can refresh.
        refreshButton.setOnClickListener {
            (viewBinding.pager.adapter as MyPagerAdapter)
                .findExistingFragment(0).let { fragment ->
                    if (fragment is MyTicketsFragment) {
                        fragment.onRefreshRequested()
                    }
                }
        }

        // The back icon acts as the basket button.
        backIcon.setOnClickListener {
            navigatorLazy.navigateToBasket()
        }
        toolbarTitle.setText(R.string.ticket_pager_back_label)
    }

    private fun setupTabLayout() = with(viewBinding) {
        tabs.addTab(tabs.newTab().setText(getString(R.string.ticket_pager_tabs_tickets)))
        tabs.addTab(tabs.newTab().setText(getString(R.string.ticket_pager_tabs_buy_ticket)))
        // attach() repopulates the tabs from the adapter's item count, taking each tab's text from
        // getPageTitle.
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.text =
                (pager.adapter as MyPagerAdapter).getPageTitle(position)
        }.attach()
    }
    //endregion

    //region presenter callbacks
    override fun showNoTicketsState() {
        setupViewPager(BUY_TICKETS_POSITION)
    }

    override fun showOfflineInterval(offlineTimeout: String) {
        navigatorLazy.navigateToInvalidSessionKeyWarning(offlineTimeout)
    }

    override fun showTicketsList() {
        setupViewPager(MY_TICKETS_POSITION)
    }

    /**
     * The presenter hides the label and icon as INVISIBLE. This differs from onResume, which makes
     * the label GONE.
     */
    override fun setBasketButtonVisibility(visible: Boolean, count: String) {
        val toolbar = viewBinding.toolbar

        toolbar.backLabel.text = count
        toolbar.backLabel.isInvisible = !visible
        toolbar.backIcon.isInvisible = !visible
    }

    /**
     * Creates a new adapter on every call. setCurrentItem is posted so the start page is applied
     * on a later message, after the adapter is in place.
     */
    private fun setupViewPager(startPosition: Int) {
        val binding = this.viewBinding
        binding.pager.adapter = MyPagerAdapter(
            fm = this,
            openActiveTicket = navArgsLazy.openActiveTicket,
            ticketDeepLinkParams = navArgsLazy.ticketDeepLinkParam,
            addToBasketDeepLinkParams = navArgsLazy.addToBasketDeepLinkParam
        )
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        binding.pager.post {
            binding.pager.setCurrentItem(startPosition)
        }
        setupTabLayout()
    }
    //endregion

    fun showBuyTickets() {
        this.viewBinding.pager.setCurrentItem(BUY_TICKETS_POSITION)
    }

    fun showMyTickets() {
        this.viewBinding.pager.setCurrentItem(MY_TICKETS_POSITION)
    }

    /**
     * The class is inner so it can use the fragment's getString and childFragmentManager. Both
     * pages are built eagerly, and createFragment hands back these same instances.
     */
    private inner class MyPagerAdapter(
        fm: Fragment,
        openActiveTicket: Boolean,
        ticketDeepLinkParams: TicketDeepLinkParams?,
        addToBasketDeepLinkParams: AddToBasketDeepLinkParams?
    ) : FragmentStateAdapter(fm) {

        private val fragments = listOf(
            MyTicketsFragment.newInstance(openActiveTicket = openActiveTicket),
            BuyTicketFragment.newInstance(ticketDeepLinkParams, addToBasketDeepLinkParams)
        )

        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int) = fragments[position]

        fun getPageTitle(position: Int) = when (position) {
            MY_TICKETS_POSITION -> getString(R.string.ticket_pager_tabs_tickets)
            BUY_TICKETS_POSITION -> getString(R.string.ticket_pager_tabs_buy_ticket)
            else -> null
        }

        /**
         * FragmentStateAdapter attaches pages to this fragment's childFragmentManager, so the live
         * page is matched there by type, which also finds instances restored after recreation. If
         * none matches, the list's own instance is returned, even if it was never attached.
         */
        fun findExistingFragment(position: Int): Fragment {
            return childFragmentManager
                .fragments
                .find {
                    when (position) {
                        MY_TICKETS_POSITION -> it is MyTicketsFragment
                        BUY_TICKETS_POSITION -> it is BuyTicketFragment
                        else -> false
                    }
                } ?: fragments[position]
        }
    }

    companion object {
        /**
         * These values must match the order of the adapter's fragments list and getPageTitle.
         */
        const val MY_TICKETS_POSITION = 0
        const val BUY_TICKETS_POSITION = 1
    }
}
