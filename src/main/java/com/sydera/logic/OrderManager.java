/*
 * Fetches the signed-in customer's orders through OrderService and always hands back a
 * TicketsResponse. ensureResponse turns both a missing service and a null result from
 * NetworkManager.executeCall into a response carrying one network-problem error, so callers check
 * its errors instead of checking for null.
 */
package com.sydera.logic;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydera.R;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.tickets.TicketsResponse;
import com.sydera.model.tickets.order.GetCustomerOrderQuery;
import com.sydera.model.tickets.order.GetCustomerOrderResponse;
import com.sydera.service.OrderService;

import java.util.Collections;

import retrofit2.Call;

public class OrderManager {

    protected Context context;

    protected SCServiceFactory serviceFactory;

    protected SecureUserInfoManager secureUserInfoManager;

    NetworkManager networkManager;

    /** Asks for the customer order from the external server.
     *
     * @return the response, or a network error response; never null
     */
    @NonNull
    public TicketsResponse getCustomerOrder() {
        OrderService ticketService = serviceFactory.getOrderService();

        if (ticketService == null) {
            return ensureResponse(null);
        }

        // The query is keyed only by the customer UUID held in SecureUserInfoManager.
        GetCustomerOrderQuery query = new GetCustomerOrderQuery(secureUserInfoManager.getCustomerUUID());
        Call<GetCustomerOrderResponse> bookingReferenceCall = ticketService.getCustomerOrders(query);
        GetCustomerOrderResponse siteResult = networkManager.executeCall(bookingReferenceCall);

        return ensureResponse(siteResult);
    }

    /**
     * A non-null response is returned unchanged, even when it already carries errors.
     */
    public TicketsResponse ensureResponse(TicketsResponse siteResult) {
        // never return null
        if (siteResult == null) {
            siteResult = new TicketsResponse();
            siteResult.setCustomErrors(Collections.singletonList(new ErrorInfo(null, context.getString(R.string.error_network_problem))));
        }
        return siteResult;
    }
}
