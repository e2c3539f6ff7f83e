/*
 * Hosts the purchase history screen and implements PurchaseHistoryView for
 * PurchaseHistoryPresenter, which comes from PurchaseHistoryPresenterFactory. The view methods
 * build the list, toggle loading and empty states, and hand orders to the adapter.
 * showPurchasedTickets needs setUpPurchasedTicketsList to have run first. showLoginPrompt starts
 * the login activity for a result, and an OK result under LOGIN_REQUEST_CODE calls
 * setPurchasedTicketIfUserIsLogin on the presenter. Analytics events are logged on attach, on
 * every resume and when the offline message is shown.
 */
package com.brivivel.sydera.views.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentPurchaseHistoryBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.order.CustomerOrder
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.account.register.LoginRegisterActivity
import com.brivivel.sydera.views.buy.ticketsviews.terms.TicketsTermsAndConditionsFragment

class PurchaseHistoryFragment :
    BasePresenterFragment<PurchaseHistoryPresenter, PurchaseHistoryView, EmptyViewState>(R.layout.fragment_purchase_history),
    PurchaseHistoryView {

    companion object {
        /**
         * onActivityResult uses this request code to recognise the result of the login activity
         * started by showLoginPrompt.
         */
        const val LOGIN_REQUEST_CODE = 100
    }

    /**
     * The getter builds a new factory each time it is read.
     */
    override val presenterFactory: PresenterFactory<PurchaseHistoryPresenter>
        get() = PurchaseHistoryPresenterFactory(SCApplication.getInstance())

    private val viewBinding by FragmentViewBindingDelegate(this, FragmentPurchaseHistoryBinding::bind)

    override fun getTitle(): String =
        getString(com.brivivel.sydera.R.string.drawer_tickets_history)

    override fun setUpToolbar() {
        with(viewBinding.toolbar) {
            // Back presses go to the host activity. The safe call does nothing if the fragment is
            // detached.
            backButton.setOnClickListener { activity?.onBackPressed() }
            subtitleText.text = resources.getString(R.string.my_journeys_title)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled login, is ignored.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.setPurchasedTicketIfUserIsLogin()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen before brivivelTagManager is used on the next line.
        createFragmentComponents().inject(this)
        brivivelTagManager.logEvent("mm_purchase_history_opened")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // The shared toolbar's basket count and button are hidden on this screen.
            toolbar.basketCount.gone()
            toolbar.basketButton.gone()
            appbar.applyWindowInsets(root, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the login activity logs another screen view.
        brivivelTagManager.logScreenView(
            title,
            PurchaseHistoryFragment::class.java.simpleName
        )
    }

    override fun onPresenterReady(presenter: PurchaseHistoryPresenter) {
        // Left blank intentionally
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            viewBinding.progressBar.visible()
        } else {
            viewBinding.progressBar.gone()
        }
    }

    override fun setUpPurchasedTicketsList(showSavings: Boolean) {
        // Each call sets a new layout manager and a new adapter, and adds a divider decoration.
        // Orders must be submitted after this call, because showPurchasedTickets casts whatever
        // adapter is current.
        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = PurchaseHistoryAdapter(showSavings) { showTermsForTicket(it) }
            DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                // If the divider drawable cannot be loaded, the decoration keeps its default
                // divider.
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_ticket_details_history_divider
                )?.let {
                    setDrawable(it)
                }
                addItemDecoration(this)
            }
        }
    }

    override fun showLoginPrompt() {
        // The login result comes back to onActivityResult under LOGIN_REQUEST_CODE.
        startActivityForResult(
            LoginRegisterActivity.createIntent(
                requireActivity(),
                "Purchase History",
                7010
            ),
            LOGIN_REQUEST_CODE
        )
    }

    override fun setEmptyStateVisible(visible: Boolean) =
        if (visible) viewBinding.noTickets.visible() else viewBinding.noTickets.gone()

    override fun showNoNetworkMessage(message: String) {
        // When the alert view is null, nothing is logged and no message is shown.
        if (noNetworkConnectionAlertView != null) {
            brivivelTagManager.logEvent("global_offline_state")
            noNetworkConnectionAlertView?.showMessage(message)
        }
    }

    /**
     * The cast assumes setUpPurchasedTicketsList ran first. Otherwise the adapter is null or of
     * another type and this throws.
     */
    override fun showPurchasedTickets(customerOrders: List<CustomerOrder>) {
        (viewBinding.recyclerView.adapter as PurchaseHistoryAdapter).submitList(customerOrders)
    }

    private fun showTermsForTicket(ticket: Ticket) {
        // The dialog is shown through childFragmentManager, so it belongs to this fragment. Null
        // is passed as the second argument of newInstance.
        TicketsTermsAndConditionsFragment.newInstance(ticket, null)
            .show(childFragmentManager, TicketsTermsAndConditionsFragment.TAG)
    }
}
