/*
 * Shows the signed-in customer's recently purchased tickets as a pager of ticket cards with left
 * and right arrow buttons. onViewCreated builds the pager and its adapter and hides the container.
 * loadRecentTickets, called from outside, fetches the tickets on an IO thread and passes the
 * response to updateTicketList on the main thread, which fills the adapter and shows the
 * container. Each card is a TicketCardFragment that gets its ticket when it resumes, and its
 * add-to-basket events go to the listener set through setAddToBasketListener. Because
 * updateTicketList reads the binding and the pager's adapter, loadRecentTickets has to run after
 * the view exists and after onCreate has done injection.
 */
package com.brivivel.sydera.views.buy

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentRecentlyPurchasedLayoutBinding
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.OrderServiceRepository
import com.brivivel.sydera.model.common.BaseHeader
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsQuery
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsRequest
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsResponse
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.buy.ticketsviews.AddToBasketListener
import com.brivivel.sydera.views.buy.ticketsviews.TicketCardFragment
import java.util.concurrent.Callable
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RecentlyPurchasedFragment : BaseFragmentWithTopBar(R.layout.fragment_recently_purchased_layout) {
    /**
     * Filled in by the injection in onCreate; as a lateinit, reading it before then throws instead
     * of returning null.
     */
    @Inject
    lateinit var orderServiceRepository: OrderServiceRepository

    @Inject
    lateinit var customerAccountManager: CustomerAccountManager

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    /**
     * Nullable and set from outside; if it is never set, the safe calls in the adapter drop
     * add-to-basket events without any error.
     */
    private var addToBasketListener: AddToBasketListener? = null
    private val binding by FragmentViewBindingDelegate(this, FragmentRecentlyPurchasedLayoutBinding::bind)

    fun setAddToBasketListener(addToBasketListener: AddToBasketListener) {
        this.addToBasketListener = addToBasketListener
    }

    /**
     * Creates a fresh adapter for each view and keeps the ticket container hidden until
     * updateTicketList finds order items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            super.onViewCreated(view, savedInstanceState)
            leftIcon.setOnClickListener { showPreviousPage() }
            rightIcon.setOnClickListener { showNextPage() }
            val adapter = RecentlyPurchasedPagerAdapter(childFragmentManager)
            pager.adapter = adapter
            // A negative page margin pulls neighbouring pages 60 pixels into each other, so
            // adjacent cards overlap instead of having a gap between them.
            pager.pageMargin = -60
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
                // Arrow visibility follows the selected page; the first page shows only the right
                // arrow, middle pages show both, and the last page only the left one. With one page,
                // page 0 is both first and last, and the first branch wins.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        leftIcon.visibility = View.GONE
                        rightIcon.visibility = View.VISIBLE
                    } else if (position > 0 && position < adapter.getCount() - 1) {
                        leftIcon.visibility = View.VISIBLE
                        rightIcon.visibility = View.VISIBLE
                    } else if (position == adapter.getCount() - 1) {
                        leftIcon.visibility = View.VISIBLE
                        rightIcon.visibility = View.GONE
                    }
                }
            })
            container.visibility = View.GONE
        }
    }

    /**
     * Moves one page forward from the current item; the arrow visibility rules in onPageSelected
     * keep this button hidden on the last page.
     */
    private fun showNextPage() {
        binding.pager.setCurrentItem(binding.pager.currentItem + 1)
    }

    private fun showPreviousPage() {
        binding.pager.setCurrentItem(binding.pager.currentItem - 1)
    }

    /**
     * Injection must happen here, before the view is created or loadRecentTickets runs, because
     * both read the injected lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentComponents().inject(this)
    }

    /**
     * An inner class so the card callbacks can reach the fragment's addToBasketListener. getItem
     * returns a TicketCardFragment with no arguments, so the ticket data reaches the card only
     * through setup in instantiateItem.
     */
    inner class RecentlyPurchasedPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        private var tickets: List<Ticket> = emptyList()
        /**
         * Stores the caller's list reference and tells the pager to rebuild; getCount reads its
         * size.
         */
        fun setTicketList(ticketList: List<Ticket>) {
            tickets = ticketList
            notifyDataSetChanged()
        }

        /**
         * super.instantiateItem either returns the fragment already held for this position or
         * builds a new one with getItem; the cast relies on getItem only producing
         * TicketCardFragment.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as TicketCardFragment
            fragment.lifecycle
                .addObserver(object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        super.onResume(owner)
                        // The ticket is bound on each resume rather than once at creation, because
                        // the pager may hand back a retained fragment for this position;
                        // tickets[position] is read at that moment, so a shorter list set in
                        // between could put position out of range.
                        fragment.setup(tickets[position], object : AddToBasketListener {
                            override fun onAddToBasketClicked(
                                ticket: Ticket?,
                                group: TicketGroup?,
                                observer: (() -> Unit)?
                            ) {
                                addToBasketListener?.onAddToBasketClicked(
                                    ticket,
                                    group,
                                    observer
                                )
                            }

                            override fun onTicketAddedToBasket(
                                ticket: Ticket?,
                                group: TicketGroup?,
                                stamp: PurchasedTicketStamp?
                            ) {
                                // The stamp received from the card is not forwarded; the outer
                                // listener always gets null in its place.
                                addToBasketListener?.onTicketAddedToBasket(ticket, group, null)
                            }
                        })
                    }
                })
            return fragment
        }

        /**
         * Stays zero until setTicketList runs, so the pager shows no pages before tickets arrive.
         */
        override fun getCount(): Int {
            return tickets.size
        }

        override fun getItem(position: Int): Fragment {
            return TicketCardFragment()
        }
    }

    /**
     * When the stored customer UUID is null or empty, no request is made and the callback is never
     * invoked. When it is set, the callback gets true both after a non-null result and after an
     * error, so the flag does not tell success from failure.
     */
    fun loadRecentTickets(recentTicketsDownloadedCallback: (Boolean) -> Unit) {
        val request: GetCustomersRecentMobileTicketsRequest
        val token = secureUserInfoManager.customerUUID
        // An empty string resource produces a null brand token; any other value is sent as it is.
        val brandToken: String? = if (getString(R.string.recently_purchased_brand_token).length > 0) getString(R.string.recently_purchased_brand_token) else null
        if (!TextUtils.isEmpty(token)) {
            // The non-null assertion holds because the TextUtils.isEmpty check above returns true
            // for null.
            request = GetCustomersRecentMobileTicketsRequest(token!!,
                brandToken,
                BaseHeader())
            val query = GetCustomersRecentMobileTicketsQuery(request)
            // The repository call runs on the IO scheduler and the result is observed on the main
            // thread, since updateTicketList changes views.
            addDisposable(
                Observable.fromCallable(Callable { orderServiceRepository.getRecentMobileTickets(query) })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<BaseHeaderResponse?> { result: BaseHeaderResponse? ->
                        if (result != null) {
                            // Updates the pager before notifying the caller, so the callback sees
                            // the container in its new state.
                            updateTicketList(result)
                            recentTicketsDownloadedCallback(true)
                        }
                    }, Consumer<Throwable> { throwable: Throwable? ->
                        CrashlyticsLogger.logException(throwable!!)
                        recentTicketsDownloadedCallback(true)
                    })
            )
        }
    }

    /**
     * A successful response is cast to GetCustomersRecentMobileTicketsResponse. A failed one is
     * checked only for error OB28 in its first error result. A null response changes nothing.
     */
    private fun updateTicketList(response: BaseHeaderResponse?) {
        binding.apply {
            if (response != null) {
                if (response.success()) {
                    val orderItems =
                        (response as GetCustomersRecentMobileTicketsResponse).orderItems
                    val tickets: MutableList<Ticket> = ArrayList()
                    if (!orderItems.isEmpty()) {
                        // Positional destructuring: the fifth component of each order item is
                        // taken as purchasePrice and the sixth as ticket, so this depends on the
                        // order of that class's components.
                        for ((_, _, _, _, purchasePrice, ticket) in orderItems) {
                            if (ticket != null) {
                                // Corporate tickets show the price paid for the order item, others the ticket price
                                if (ticket.isCorporate) {
                                    // For example, a corporate ticket whose order item was paid at
                                    // 4.50 against a ticket price of 5.00 shows 4.50, while a
                                    // non-corporate ticket shows 5.00.
                                    ticket.purchasePrice = purchasePrice
                                } else {
                                    ticket.purchasePrice = ticket.ticketPrice
                                }
                                tickets.add(ticket)
                            }
                        }
                        // The container is shown whenever there are order items, even if some of
                        // them have no ticket and are skipped.
                        container.visibility = View.VISIBLE
                        val adapter = pager.adapter as RecentlyPurchasedPagerAdapter
                        adapter.setTicketList(tickets)
                        adapter.notifyDataSetChanged()
                        // Sets the arrows to match the pager starting on its first page. With one
                        // ticket, both arrows are hidden; otherwise only the right arrow shows, as
                        // onPageSelected would do for page 0.
                        if (adapter.getCount() == 1) {
                            leftIcon.visibility = View.GONE
                            rightIcon.visibility = View.GONE
                        } else {
                            leftIcon.visibility = View.GONE
                            rightIcon.visibility = View.VISIBLE
                        }
                    } else {
                        // The adapter keeps any tickets from an earlier load; hiding the container
                        // is the only change here.
                        container.visibility = View.GONE
                    }
                } else if (response.header != null) {
                    if (response.header!!.errorResults != null
                        && !response.header!!.errorResults!!.isEmpty()) {
                        // Error OB28 triggers a fresh check of the customer's corporate status
                        if ("OB28" == response.header!!.errorResults!![0].id) {
                            addDisposable(
                                Single.fromCallable {
                                    customerAccountManager
                                        .checkCorporateStatus()
                                }
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(
                                        Consumer<Boolean> { customerIsCorporateEnabled: Boolean? ->
                                            Timber.d("check corporate status, is corporate enabled: %s",
                                                customerIsCorporateEnabled)
                                        },
                                        Consumer<Throwable> { error: Throwable? ->
                                            Timber.e(error,
                                                "Error check corporate status")
                                        })
                            )
                        }
                    }
                }
            }
        }
    }

    companion object
}
