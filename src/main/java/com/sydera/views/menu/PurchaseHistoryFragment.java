/*
 * Fragment that lists the customer's past orders in a RecyclerView. setUpRecyclerView turns
 * loading on and attaches a PurchaseHistoryAdapter that reports ticket taps back through
 * onTicketSelected. When onRuleStateChanged receives OK it loads the orders; any other state shows
 * a no-internet alert. getUserPurchaseHistory copies activation times from tickets stored in Realm
 * onto the matching orders, then fills the adapter or shows the empty view and turns loading off.
 */
package com.sydera.views.menu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydera.R;
import com.sydera.logic.DatabaseManager;
import com.sydera.logic.NotificationAuditEventManager;
import com.sydera.logic.OrderManager;
import com.sydera.model.database.PurchasedTicket;
import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.TicketsResponse;
import com.sydera.model.tickets.order.CustomerOrder;
import com.sydera.model.tickets.order.GetCustomerOrderResponse;
import com.sydera.utils.FragmentHelper;
import com.sydera.views.alert.NoInternetConnectionAlertFragment_;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.buy.purchase.PurchaseHistoryAdapter;
import com.sydera.views.buy.purchase.PurchaseHistoryListener;
import com.sydera.views.buy.ticketsviews.TicketsTermsAndConditionsFragment_;
import com.sydera.views.common.component.SCTextView;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;

public class PurchaseHistoryFragment extends BaseFragmentWithTopBar implements PurchaseHistoryListener {

    RecyclerView recyclerView;

    SCTextView emptyView;

    OrderManager orderManager;

    DatabaseManager databaseManager2;

    LinearLayoutManager layoutManager;

    PurchaseHistoryAdapter adapter;

    /**
     * Must run before getUserPurchaseHistory, because setUpPurchaseHistoryData uses the adapter
     * created here.
     */
    void setUpRecyclerView() {
        getNavigationProvider().refreshNavigation();
        // Loading stays on until getUserPurchaseHistory finishes, whether or not any orders came
        // back.
        setLoading(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PurchaseHistoryAdapter(getContext());
        adapter.setPurchaseHistoryListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.purchase_history);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen and sends the open tag on every resume, not only the first.
        appSeeUtils.logScreen("purchaseHistory");
        sendOpenScreenTag();
    }

    @Override
    public void onTicketSelected(Ticket ticket) {
        getNavigationProvider().openFragment(TicketsTermsAndConditionsFragment_.builder().ticket(ticket).build(), FragmentHelper.AnimationType.FROM_BOTTOM_TO_TOP);
    }

    @Override
    public void onRuleStateChanged(NotificationAuditEventManager.RuleState state) {
        // Only the OK state loads history; every other state shows the alert and leaves the list
        // as it is.
        if (state == NotificationAuditEventManager.RuleState.OK) {
            getUserPurchaseHistory();
        } else {
            getNavigationProvider().showAlert(NoInternetConnectionAlertFragment_.builder());
        }
    }

    void getUserPurchaseHistory() {
        // A synchronous call; customerOrders stays null when the response failed or is of another
        // type, which later shows the empty view.
        TicketsResponse ticketsResponse = orderManager.getCustomerOrder();
        List<CustomerOrder> customerOrders = null;

        if (ticketsResponse.success() && ticketsResponse instanceof GetCustomerOrderResponse) {
            GetCustomerOrderResponse getCustomerOrderResponse = (GetCustomerOrderResponse) ticketsResponse;
            customerOrders = getCustomerOrderResponse.getCustomerOrders();
        }

        // Copy activation times of locally stored tickets onto the matching orders
        if (customerOrders != null && customerOrders.size() > 0) {
            // Obtained only when there are orders to update, and closed in the finally block so an
            // exception during matching still releases it.
            Realm realm = Realm.getDefaultInstance();
            try {
                List<PurchasedTicket> tickets = databaseManager2.getCustomerTickets(realm);
                // For each stored ticket, only the first order whose item UUID matches gets its
                // activation time, because of the break. For example, 3 tickets and 5 orders make
                // at most 15 comparisons.
                for (PurchasedTicket purchasedTicket: tickets) {
                    PurchasedTicket.PurchasedTicketStamp purchasedTicketStamp = purchasedTicket.getStamp();
                    for (CustomerOrder customerOrder: customerOrders) {
                        if (customerOrder.getOrderItem().getOrderItemUuid().equals(purchasedTicketStamp.getOrderItemUuid())) {
                            customerOrder.setActivationTime(purchasedTicket.getActivationTime());
                            break;
                        }
                    }
                }
            } finally {
                if(Collections.singletonList(realm).get(0) != null) {
                    realm.close();
                }
            }
        }

        // A null or empty list shows the empty view; loading is cleared in both cases.
        setUpPurchaseHistoryData(customerOrders);
        setLoading(false);
    }

    void setUpPurchaseHistoryData(List<CustomerOrder> customerOrders) {
        // When the list is empty, the adapter is not cleared, so orders set by an earlier call
        // stay in it behind the visible empty view.
        if (customerOrders != null && customerOrders.size() > 0) {
            emptyView.setVisibility(View.GONE);
            adapter.setCustomerOrders(customerOrders);
            adapter.notifyDataSetChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


}
