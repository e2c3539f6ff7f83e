/*
 * Shows the user's active purchased tickets as a horizontally paging card list, or an empty state
 * with a login prompt when there are none. ActiveTicketPresenter drives the screen through the
 * view callbacks: displayActiveTickets, showNoTickets, setWordOfTheDay, setUrlLoaded and
 * setNetworkConnected. Each update is passed to ActiveTicketAdapter through a DiffUtil pass that
 * compares both the ticket stamps and the shared word stamp. While tickets are shown,
 * isBrightnessPending asks for maximum screen brightness whenever the page is visible; pause,
 * destroy and hiding restore the default. Injection happens in onAttach and the adapter, layout
 * manager and animators are built in onViewCreated, so presenter callbacks that use them must come
 * after that.
 */
package com.brivivel.sydera.views.buy.ticketsviews.active

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.database.word.Word
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ScreenActiveTicketBinding
import com.brivivel.sydera.events.LoggedOutEvent
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.NetworkStateRepository
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.mvp.BasePresenterDialog
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.SecurityUtils
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.setDefaultBrightness
import com.brivivel.sydera.utils.setMaxBrightness
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.account.register.LoginRegisterActivity
import com.brivivel.sydera.views.buy.ticketsviews.FirstTimeWhenUserActivatesMoreThanOneTicketFragment
import com.brivivel.sydera.views.home.ticketview.ActiveTicketAdapter
import com.brivivel.sydera.views.home.ticketview.QRTicketOnClickListener
import com.brivivel.sydera.views.home.ticketview.SingleActiveTicketOnClickListener
import com.brivivel.sydera.views.home.ticketview.SingleActiveTicketView
import com.brivivel.sydera.views.home.ticketview.activeticketview.ActiveTicketView
import com.brivivel.sydera.views.tickets.TicketsFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import com.brivivel.core.utils.qrcode.QrCodeGenerator

/**
 * Besides being the presenter's view, this fragment receives ticket and QR clicks from the
 * adapter, and registers itself for them on every displayActiveTickets call.
 */
class ActiveTicketFragment : BasePresenterDialog<ActiveTicketPresenter, ActiveTicketPresenter.ActiveTicketView, ActiveTicketPresenter.ActiveTicketViewState>(R.layout.screen_active_ticket), ActiveTicketPresenter.ActiveTicketView, SingleActiveTicketOnClickListener, QRTicketOnClickListener {

    /**
     * Read lazily; ticketPosition and ticketToActivateUuid are copied into fields once, in
     * onViewCreated.
     */
    private val navArgsLazy = navArgs<ActiveTicketFragmentArgs>()
    /**
     * Created on first use, so the fragment is fully constructed before TabNavigator receives it.
     */
    private val navigatorLazy = lazy {
        TabNavigator(this)
    }
    private val viewbinding by FragmentViewBindingDelegate(this, ScreenActiveTicketBinding::bind)

    /**
     * First visible page captured in onPause; RecyclerView.NO_POSITION means nothing was recorded.
     */
    private var savedScrollPosition = RecyclerView.NO_POSITION
    /**
     * Page to scroll to on the next displayActiveTickets; seeded from the navigation argument and
     * reset to NO_POSITION after each display, so it applies once.
     */
    private var pendingScrollPosition = RecyclerView.NO_POSITION
    /**
     * Handed to the presenter in onPresenterReady and then cleared, so only the first presenter
     * that becomes ready receives it.
     */
    private var initialTicketUuid: String? = null
    /**
     * True while tickets are displayed, meaning brightness should be maximal whenever the page is
     * visible; onPause and onDestroyView restore brightness but keep the flag, so onResume can
     * raise it again.
     */
    private var isBrightnessPending = false
    /**
     * Bus subscription made in onStart and disposed in onStop.
     */
    private var busDisposable: Disposable? = null

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var mobileSecureApiManager: SecureApiServiceRepository

    @Inject
    lateinit var networkStateRepository: NetworkStateRepository

    @Inject
    lateinit var qrCodeGenerator: QrCodeGenerator

    @Inject
    lateinit var securityUtils: SecurityUtils

    @Inject
    lateinit var customerAccountManager: CustomerAccountManager

    private val navArgs: ActiveTicketFragmentArgs
        get() = navArgsLazy.value

    private val navigator: TabNavigator<ActiveTicketFragment>
        get() = navigatorLazy.value

    private lateinit var activeTicketAdapter: ActiveTicketAdapter

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Also used as the analytics screen name in onResume.
     */
    val title: String get() = getString(R.string.active_ticket_title)

    /**
     * Inflated in onViewCreated; the Left pair turns a card from the terms side back to the front,
     * the Right pair turns it from the front to the terms.
     */
    private lateinit var cardLeftIn: AnimatorSet

    private lateinit var cardLeftOut: AnimatorSet

    private lateinit var cardRightIn: AnimatorSet

    private lateinit var cardRightOut: AnimatorSet

    /**
     * Item views are found by a tag equal to their position as a string, so position 2 looks up
     * "2"; returns null when nothing is visible (position -1) or the view is not an
     * ActiveTicketView.
     */
    private fun getCurrentQrActiveTicketView(): ActiveTicketView? {
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        return if (position >= 0)
            viewbinding.activeTickets.findViewWithTag<View>("" + position)
                    as? ActiveTicketView
        else
            null
    }

    /**
     * The side is stored both on the view (isBack) and in the adapter (setBackState), so a rebound
     * card keeps the side it was turned to; only SingleActiveTicketView also resizes for the
     * terms.
     */
    private fun flipCard(rootView: View, position: Int) {
        if (rootView is SingleActiveTicketView) {
            rootView.setTermsData()
            rootView.setHeightForTerms()

            // Front is showing: terms clicks are switched off, the card view animates out and the
            // terms view animates in.
            if (!rootView.isBack) {
                rootView.setClickableForTermsAndConditions(false)
                cardRightOut.setTarget(rootView.getCardView())
                cardRightIn.setTarget(rootView.getTermView())
                rootView.isBack = true
                activeTicketAdapter.setBackState(position, true)
                cardRightOut.start()
                cardRightIn.start()
            } else {
                // Terms are showing: clicks are switched back on and the pair animates the other
                // way.
                rootView.setClickableForTermsAndConditions(true)
                cardLeftOut.setTarget(rootView.getTermView())
                cardLeftIn.setTarget(rootView.getCardView())
                activeTicketAdapter.setBackState(position, false)
                rootView.isBack = false
                cardLeftIn.start()
                cardLeftOut.start()
            }
        } else if (rootView is ActiveTicketView) {
            // Same sequence as above, without the height adjustment.
            rootView.setTermsData()
            if (!rootView.isBack) {
                rootView.setClickableForTermsAndConditions(false)
                cardRightOut.setTarget(rootView.getCardView())
                cardRightIn.setTarget(rootView.getTermView())
                rootView.isBack = true
                activeTicketAdapter.setBackState(position, true)
                cardRightOut.start()
                cardRightIn.start()
            } else {
                rootView.setClickableForTermsAndConditions(true)
                cardLeftOut.setTarget(rootView.getTermView())
                cardLeftIn.setTarget(rootView.getCardView())
                activeTicketAdapter.setBackState(position, false)
                rootView.isBack = false
                cardLeftIn.start()
                cardLeftOut.start()
            }
        }
    }

    /**
     * Logs at most one multiple-tickets event per call plus one event per student ticket; for
     * example, 3 stamps of which 2 are student tickets give 1 + 2 events. A null list logs
     * nothing, and every displayActiveTickets logs again.
     */
    private fun tagActiveTickets(purchasedTicketStamps: List<PurchasedTicketStamp>?) {
        purchasedTicketStamps?.let {
            if (purchasedTicketStamps.size > 1) {
                brivivelTagManager.logEvent("mt_multiple_active_tickets")
            }
            purchasedTicketStamps.forEach { stamp ->
                stamp.orderItem?.ticket?.let { ticket ->
                    if (ticket.isStudentTicket) {
                        brivivelTagManager.logEvent("mt_active_student_ticket")
                    }
                }
            }
        }
    }

    /**
     * Run once from onViewCreated after the four sets exist; a second call would attach a second
     * listener to each set.
     */
    private fun initCardAnimatorListeners() {
        cardLeftIn.addListener(ShowTargetOnStartAnimatorListener())
        cardLeftOut.addListener(HideTargetOnEndAnimatorListener())

        cardRightIn.addListener(ShowTargetOnStartAnimatorListener())
        cardRightOut.addListener(HideTargetOnEndAnimatorListener())
    }

    /**
     * Switches between the ticket pager and the empty state; the description and login button
     * depend on whether the user is logged in. The brightness flag makes each switch change
     * brightness only once, and the progress bar is hidden in both branches.
     */
    private fun setNoTicketsVisible(noTickets: Boolean) {
        if (noTickets) {
            viewbinding.activeTickets.gone()
            viewbinding.title.visible()
            viewbinding.noTicketsDescription.visible()
            if (secureUserInfoManager.isLoggedIn) {
                viewbinding.noTicketsDescription.setText(R.string.no_active_tickets_login)
                viewbinding.loginButton.gone()
            } else {
                viewbinding.noTicketsDescription.setText(R.string.no_active_tickets)
                viewbinding.loginButton.visible()
            }

            // Revert to previous brightness
            if (isBrightnessPending) {
                isBrightnessPending = false
                setDefaultBrightness()
            }
        } else {
            viewbinding.activeTickets.visible()
            viewbinding.loginButton.gone()
            viewbinding.title.gone()
            viewbinding.noTicketsDescription.gone()

            // Set new brightness
            if (!isBrightnessPending) {
                isBrightnessPending = true
                // When the page is not visible the flag alone is set; setUserVisibleHint or
                // onResume raise the brightness later.
                if (userVisibleHint) {
                    setMaxBrightness()
                }
            }
        }

        viewbinding.progressBar.gone()
    }

    /**
     * The diff is calculated while the adapter still holds the old tickets and word, because the
     * callbacks read the old side from the adapter; assigning first would compare the new data
     * with itself. Moves are not detected (false).
     */
    private fun updateTicketsAndWord(
        purchasedTicketStamps: List<PurchasedTicketStamp>?,
        wordStamp: Word.WordStamp?
    ) {
        val oldWordStamp = activeTicketAdapter.wordStamp
        val purchasedTicketDiffUtil = DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                // One word stamp is shared by all items, so a change in it marks every kept item
                // as changed.
                private fun wordStampUnchanged(): Boolean {
                    return oldWordStamp == wordStamp
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // A missing old stamp never matches, not even a missing new one
                    return wordStampUnchanged() &&
                            (activeTicketAdapter.getPurchasedTicketStamp(oldItemPosition) ?: false) ==
                            purchasedTicketStamps?.get(newItemPosition)
                }

                // Items are matched by orderItemUuid; two stamps whose uuids are both null count
                // as the same item.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return activeTicketAdapter.getPurchasedTicketStamp(oldItemPosition)
                        ?.orderItemUuid == purchasedTicketStamps?.get(newItemPosition)?.orderItemUuid
                }

                // Differing stamps return null for a full rebind. Equal stamps with a changed word
                // return "PAYLOAD_WORD_CHANGED" so the adapter can do a partial update. Otherwise
                // the default payload is used.
                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                    val oldOrderItem = activeTicketAdapter.getPurchasedTicketStamp(oldItemPosition)
                    val newOrderItem = purchasedTicketStamps?.get(newItemPosition)
                    if (oldOrderItem != newOrderItem) {
                        return null
                    }

                    if (!wordStampUnchanged()) {
                        return "PAYLOAD_WORD_CHANGED"
                    }

                    return super.getChangePayload(oldItemPosition, newItemPosition)
                }

                // The old size comes from the adapter, which still holds the previous list at this
                // point.
                override fun getOldListSize(): Int {
                    return activeTicketAdapter.itemCount
                }

                // A null new list counts as empty, so every old item is dispatched as removed.
                override fun getNewListSize(): Int {
                    return purchasedTicketStamps?.size ?: 0
                }
            },
            false
        )
        // Assigned only after calculateDiff and before dispatching, so the notifications describe
        // data the adapter already holds.
        activeTicketAdapter.purchasedTicketStamps = purchasedTicketStamps
        activeTicketAdapter.wordStamp = wordStamp
        purchasedTicketDiffUtil.dispatchUpdatesTo(activeTicketAdapter)
    }

    /**
     * The first visible position is taken as the current page, and its view is cast to
     * SingleActiveTicketView before flipping.
     */
    override fun onOrderItemSelected(orderItem: OrderItem?) {
        viewbinding.run {
            val position = linearLayoutManager.findFirstVisibleItemPosition()
            if (position >= 0) {
                val rootView = activeTickets.findViewWithTag<View>("" + position) as SingleActiveTicketView?
                flipCard(rootView!!, position)
            }
        }
    }

    /**
     * Restores the window brightness once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setDefaultBrightness()
    }

    /**
     * Same as onOrderItemSelected, but for the QR card type ActiveTicketView.
     */
    override fun onOrderItemClicked(orderItem: OrderItem?) {
        viewbinding.run {
            val position = linearLayoutManager.findFirstVisibleItemPosition()
            if (position >= 0) {
                val rootView = activeTickets.findViewWithTag<View>("" + position) as ActiveTicketView?
                flipCard(rootView!!, position)
            }
        }
    }

    /**
     * Only the card on the current page shows or hides its QR code.
     */
    override fun setUrlLoaded(loaded: Boolean) {
        getCurrentQrActiveTicketView()?.setQrCodeVisible(loaded)
    }

    override fun setLoading(loading: Boolean) {
        viewbinding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Analytics run first, then the pager is shown (which may raise brightness), click listeners
     * are set, and the diff runs with the adapter's current word stamp so only tickets change. The
     * scroll step then picks a page.
     */
    override fun displayActiveTickets(list: List<PurchasedTicketStamp>) {
        viewbinding.run {
            tagActiveTickets(list)

            setNoTicketsVisible(false)
            setLoading(false)

            activeTicketAdapter.setOnClickListener(this@ActiveTicketFragment)
            activeTicketAdapter.setQrTicketOnClickListener(this@ActiveTicketFragment)

            updateTicketsAndWord(list, activeTicketAdapter.wordStamp)
            progressBar.gone()

            // Set scroll position
            val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()
            savedScrollPosition = firstVisible
            // A page that is already visible takes precedence over the pending one, and the saved
            // value is cleared.
            savedScrollPosition?.let { historySavedScrollPosition ->
                if (historySavedScrollPosition != RecyclerView.NO_POSITION) {
                    pendingScrollPosition = historySavedScrollPosition
                    savedScrollPosition = RecyclerView.NO_POSITION
                }
            }

            // Resume previous scroll position or scroll to end
            val scrollPosition =
                when (val historyPendingScrollPosition = pendingScrollPosition) {
                    RecyclerView.NO_POSITION -> {
                        list.size - 1
                    }
                    else -> {
                        historyPendingScrollPosition
                    }
                }
            activeTickets.scrollToPosition(scrollPosition)
            // Cleared so the navigation argument position is applied only once.
            pendingScrollPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * Always asks the presenter to re-check expired tickets; the empty state is shown only when
     * the parent is a TicketsFragment, and then in both the parent and this fragment.
     */
    override fun onPurchasedTicketClicked(purchasedTicketStamp: PurchasedTicketStamp?) {
        presenter?.checkExpiredTickets()
        val fragment = parentFragment as? TicketsFragment
        if (fragment != null) {
            fragment.showNoTicketsState()
            setNoTicketsVisible(true)
        }
    }

    /**
     * Records the current page and stops listening for data broadcasts; brightness is reset but
     * isBrightnessPending is kept.
     */
    override fun onPause() {
        super.onPause()

        savedScrollPosition = linearLayoutManager.findFirstVisibleItemPosition()

        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(dataUpdateReceiver)
        setDefaultBrightness()
    }

    /**
     * Screen analytics are logged on every resume, and brightness is raised again only if tickets
     * are shown and the page is visible.
     */
    override fun onResume() {
        super.onResume()
        brivivelTagManager.logEvent("mt_active_tickets_opened")
        brivivelTagManager.logScreenView(title, ActiveTicketFragment::class.java.simpleName)
        intentFilter.addAction("com.brivivel.DATA_UPDATED_INFO")
        intentFilter.addAction("com.brivivel.DATA_UPDATED_INFO")
        // Paired with the unregister call in onPause; the same IntentFilter field is reused on
        // every resume.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(dataUpdateReceiver, intentFilter)
        if (userVisibleHint && isBrightnessPending) {
            setMaxBrightness()
        }
    }

    /**
     * Although declared after onResume, this property initializer runs at construction, so the
     * filter and receiver exist before any lifecycle callback.
     */
    private val intentFilter = IntentFilter()

    /**
     * Any matching broadcast only triggers an expired-ticket check; it is ignored while the
     * presenter is null.
     */
    private val dataUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter?.checkExpiredTickets()
        }
    }

    override fun onStart() {
        super.onStart()
        // Secured here and unsecured in onStop, so the window is secured only while the fragment
        // is started; onViewCreated also secures it.
        securityUtils.secureWindow(this, activity)

        // A logout event while the screen is started switches straight to the empty state.
        busDisposable = SCApplication.getInstance().bus.subscribe { event ->
            if (event is LoggedOutEvent) {
                setNoTicketsVisible(true)
            }
        }
    }

    /**
     * Disposing ends the logout subscription made in onStart, so a later onStart subscribes
     * afresh.
     */
    override fun onStop() {
        super.onStop()
        securityUtils.unsecureWindow(activity)
        busDisposable?.dispose()
    }

    /**
     * The lateinit fields used by presenter callbacks (layout manager, adapter, animators) are all
     * set here, after super.onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        securityUtils.secureWindow(this, activity)
        super.onViewCreated(view, savedInstanceState)

        viewbinding.root.applyWindowInsets(viewbinding.root, true)

        // A ticketPosition of NO_POSITION leaves the first display scrolling to the last ticket.
        pendingScrollPosition = navArgs.ticketPosition
        initialTicketUuid = navArgs.ticketToActivateUuid

        // The casts assume each animator resource inflates to an AnimatorSet.
        cardLeftIn = AnimatorInflater.loadAnimator(context, R.animator.step_right_in) as AnimatorSet
        cardLeftOut = AnimatorInflater.loadAnimator(context, R.animator.step_right_out) as AnimatorSet
        cardRightIn = AnimatorInflater.loadAnimator(context, R.animator.step_leftin) as AnimatorSet
        cardRightOut = AnimatorInflater.loadAnimator(context, R.animator.step_leftout) as AnimatorSet

        // A logged-out user sees the empty state with the login button immediately.
        if (!secureUserInfoManager.isLoggedIn) {
            setNoTicketsVisible(true)
        }

        viewbinding.run {
            linearLayoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )

            activeTicketAdapter = ActiveTicketAdapter(
                object : ActiveTicketAdapter.OnArrowClickListener {
                    // Scrolls one page forward, to firstVisible + 1, only if that index exists;
                    // with 3 items, page 1 goes to 2 and page 2 stays.
                    override fun onPreviousClick() {
                        brivivelTagManager.logEvent("mt_active_tickets_swipe")
                        if (activeTicketAdapter.itemCount > linearLayoutManager.findFirstVisibleItemPosition() + 1) {
                            activeTickets.smoothScrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() + 1)
                        }
                    }

                    override fun onNextClick() {
                        brivivelTagManager.logEvent("mt_active_tickets_swipe")
                        // Scrolls one page back, never below index 0.
                        if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                            activeTickets.smoothScrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1)
                        }
                    }

                },
                secureUserInfoManager,
                mobileSecureApiManager,
                brivivelTagManager,
                qrCodeGenerator,
                customerAccountManager,
                requireActivity()
            )

            activeTickets.adapter = activeTicketAdapter
            activeTickets.layoutManager = linearLayoutManager

            // The snap helper makes a swipe settle on a single page; the override only delegates
            // to super.
            val pagerSnapHelper = object : PagerSnapHelper() {
                override fun findTargetSnapPosition(
                    layoutManager: RecyclerView.LayoutManager,
                    velocityX: Int,
                    velocityY: Int
                ): Int {
                    return super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                }
            }

            // Tells RecyclerView that adapter changes do not alter its own size.
            activeTickets.setHasFixedSize(true)
            activeTickets.isDrawingCacheEnabled = true
            activeTickets.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            pagerSnapHelper.attachToRecyclerView(activeTickets)
            // Reports the ticket that settles in view to the presenter.
            activeTickets.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // -1 means no scroll state has been seen yet.
                private var scrollState: Int = -1
                // Logs a swipe and passes the first visible position's stamp to
                // presenter.recordPurchasedTicket.
                private fun onSettled(recyclerView: RecyclerView) {
                    val layoutManager = recyclerView.layoutManager
                    when (layoutManager) {
                        is LinearLayoutManager -> {
                            brivivelTagManager.logEvent("mt_active_tickets_swipe")
                            val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                            presenter.recordPurchasedTicket(
                                activeTicketAdapter.getPurchasedTicketStamp(
                                    firstItemPosition
                                )
                            )
                        }

                        else -> {
                        }
                    }
                }

                // Only a SETTLING to IDLE transition counts as settled, i.e. the end of a fling or
                // smooth scroll; a drag released without settling (DRAGGING to IDLE) records
                // nothing.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (scrollState == RecyclerView.SCROLL_STATE_SETTLING &&
                        newState == RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        onSettled(recyclerView)
                    }
                    scrollState = newState
                }

                // RecyclerView calls onScrolled with 0, 0 after a layout that changes the visible
                // range, such as after scrollToPosition, so jumps without animation are recorded
                // too.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dx == 0 && dy == 0) {
                        // programmatic scrolling
                        onSettled(recyclerView)
                    }
                }
            })

            initCardAnimatorListeners()

            // Opens the login screen for a result, passing a source label and the numeric codes as
            // they are.
            loginButton.setOnClickListener {
                brivivelTagManager.logEvent("cnp_login_screen_opened")
                startActivityForResult(
                    LoginRegisterActivity.createIntent(
                        requireActivity(),
                        "Active tickets",
                        7009
                    ),
                    12358
                )
            }

            // The back image closes the screen through the tab navigator.
            imageView.setOnClickListener {
                navigator.handleBack()
            }
        }

        // Runs a server time check on every view creation.
        val instance = requireActivity().application as SCApplication
        instance.checkServerTime(requireActivity())
    }

    /**
     * The hint dialog is shown through a new transaction on the activity's fragment manager.
     */
    override fun showMultipleTicketsHint() {
        FirstTimeWhenUserActivatesMoreThanOneTicketFragment.newInstance()
            .show(
                requireActivity().supportFragmentManager.beginTransaction(),
                FirstTimeWhenUserActivatesMoreThanOneTicketFragment.TAG
            )
    }

    /**
     * The adapter is cleared first so no old cards remain behind the empty state, which also
     * restores brightness.
     */
    override fun showNoTickets() {
        activeTicketAdapter.clear()
        setLoading(false)
        setNoTicketsVisible(true)
    }

    /**
     * Each read of this property returns a new factory.
     */
    override val presenterFactory: PresenterFactory<ActiveTicketPresenter> get() {
        return ActiveTicketPresenterFactory(SCApplication.getInstance())
    }

    /**
     * A null uuid is ignored; otherwise the ticket's PDF view opens.
     */
    override fun onActiveTicketIdClicked(orderItemUuid: String?) {
        orderItemUuid ?: return
        navigator.navigateToPdfView(orderItemUuid, getString(R.string.active_tickets))
    }

    /**
     * A null relative URL is ignored; otherwise the presenter loads it.
     */
    override fun onQrCodeClicked(urlRelative: String?) {
        presenter.loadUrlResponse(urlRelative ?: return)
    }

    /**
     * Publishes result 0 under the key "ActiveTicketFragment" both as a navigation result and
     * through the Fragment Result API before the dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setNavigationResult("ActiveTicketFragment", 0)
        setFragmentResult(
            "ActiveTicketFragment",
            bundleOf("ActiveTicketFragment" to 0)
        )
        super.onDismiss(dialog)
    }

    /**
     * Hands over the ticket to activate from the navigation arguments, then clears it.
     */
    override fun onPresenterReady(presenter: ActiveTicketPresenter) {
        presenter.initialParams = initialTicketUuid
        initialTicketUuid = null
    }

    /**
     * Same handling as onActiveTicketIdClicked, for the QR card variant.
     */
    override fun onQrTicketIdClicked(orderStringUuid: String?) {
        orderStringUuid ?: return
        navigator.navigateToPdfView(orderStringUuid, getString(R.string.active_tickets))
    }

    /**
     * Injection happens here, before onViewCreated reads the injected fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        provideFragmentComponents().inject(this)
    }

    override fun requireHostActivity(): Activity = requireActivity()

    /**
     * Uses the adapter, so it must not be called before onViewCreated.
     */
    override fun setNetworkConnected(connected: Boolean) {
        activeTicketAdapter.setNetworkConnected(connected)
    }

    /**
     * Becoming visible while tickets are shown raises brightness and asks the presenter for a
     * fresh QR ticket; every other case, including visible with no tickets, restores the default
     * brightness.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isBrightnessPending) {
            setMaxBrightness()
            presenter.getQrTicketFromServerIfCustomerUuidNotNullOrEmpty()
        } else {
            setDefaultBrightness()
        }
    }

    /**
     * Keeps the current tickets and swaps only the word, so each kept item receives the
     * word-changed payload; for 3 unchanged tickets that means 3 partial updates.
     */
    override fun setWordOfTheDay(wordStamp: Word.WordStamp) {
        updateTicketsAndWord(activeTicketAdapter.purchasedTicketStamps, wordStamp)
    }

    companion object
}
