/*
 * Wraps the ticket web-service calls. Each public method builds or takes a query, gets a
 * TicketService from serviceFactory, gets a retrofit Call for it, runs it synchronously through
 * networkManager.executeCall and passes the result through withErrorIfNull. Callers therefore
 * always get a non-null TicketsResponse: either the typed server response or a bare
 * TicketsResponse holding one network-problem ErrorInfo. addLowestPricesInfo builds on
 * fetchLowestPrices and writes the returned prices into the given Itinerary objects.
 * serviceFactory, networkManager and context must be set before any method runs; TicketManager_
 * sets them when it creates its single instance.
 */
package com.sydera.logic;

import android.content.Context;
import android.util.Log;

import com.sydera.R;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.tickets.AddTicketsToMobileBasketQuery;
import com.sydera.model.tickets.AddTicketsToMobileBasketResponse;
import com.sydera.model.tickets.AuditEventsQuery;
import com.sydera.model.tickets.AuditEventsResponse;
import com.sydera.model.tickets.GetCustomersRecentMobileTicketsQuery;
import com.sydera.model.tickets.GetCustomersRecentMobileTicketsResponse;
import com.sydera.model.tickets.GetMobileBasketQuery;
import com.sydera.model.tickets.GetMobileBasketResponse;
import com.sydera.model.tickets.GetMobileOrderReceiptQuery;
import com.sydera.model.tickets.GetMobileOrderReceiptResponse;
import com.sydera.model.tickets.LowestPriceTicketsForItinerariesQuery;
import com.sydera.model.tickets.MobileTicketsForLocationQuery;
import com.sydera.model.tickets.MobileTicketsForLocationResponse;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.model.tickets.PassengerClassesForLocationQuery;
import com.sydera.model.tickets.PassengerClassesForLocationResponse;
import com.sydera.model.tickets.RemoveFromMobileBasketQuery;
import com.sydera.model.tickets.TakePaymentQuery;
import com.sydera.model.tickets.TakePaymentResponse;
import com.sydera.model.tickets.TicketsForItinerariesRequest;
import com.sydera.model.tickets.TicketsForItinerariesResponse;
import com.sydera.model.tickets.TicketsLowestPricesResponse;
import com.sydera.model.tickets.TicketsResponse;
import com.sydera.model.tickets.discounts.ApplyDiscountToBasketQuery;
import com.sydera.model.tickets.discounts.ApplyDiscountToBasketResponse;
import com.sydera.model.tickets.discounts.RemoveDiscountFromBasketQuery;
import com.sydera.model.tickets.discounts.RemoveDiscountFromBasketResponse;
import com.sydera.service.TicketService;
import com.sydera.utils.CLog;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class TicketManager implements Serializable {

    private static final String LOG_TAG = TicketManager.class.getCanonicalName();
    /**
     * Runs each Call synchronously; a null result from executeCall is turned into the
     * network-problem response by withErrorIfNull.
     */
    NetworkManager networkManager;
    /**
     * Source of the TicketService. Every method checks getTicketService() for null and, if it is
     * null, returns the network-problem response without building a Call.
     */
    public SCServiceFactory serviceFactory;
    /**
     * Used only to read the error_network_problem string, so it must be set before any failing
     * call reaches withErrorIfNull.
     */
    public Context context;

    public TicketsResponse getPassengerClassesForLocation(String location) {
        // The location is lower-cased before it goes into the query, so "LDN" and "ldn" send the
        // same request; a null location throws NullPointerException at toLowerCase.
        PassengerClassesForLocationQuery passengerClassesForLocationQuery = new PassengerClassesForLocationQuery(location.toLowerCase());

        TicketService ticketService = serviceFactory.getTicketService();

        if (ticketService == null) {
            CLog.c(LOG_TAG, "getPassengerClassesForLocation: serviceFactory.getTicketService() == null");
            return withErrorIfNull(null);
        }

        Call<PassengerClassesForLocationResponse> passengerClasses = ticketService.getPassengerClassesForLocation(passengerClassesForLocationQuery);

        PassengerClassesForLocationResponse passengerClassesForLocationResponse = networkManager.executeCall(passengerClasses);

        return withErrorIfNull(passengerClassesForLocationResponse);
    }

    /**
     * Normalises every result of this class. A non-null response is returned unchanged, even one
     * that already carries server errors. Null becomes a new TicketsResponse whose custom errors
     * hold one ErrorInfo built from null and the localized network-problem message. Because
     * callers only see the base type, they need an instanceof check before casting to the typed
     * response, as addLowestPricesInfo does.
     */
    private TicketsResponse withErrorIfNull(TicketsResponse ticketsResponse) {
        if (ticketsResponse == null) {
            TicketsResponse newRes = new TicketsResponse();
            ErrorInfo customError = new ErrorInfo(null, context.getString(R.string.error_network_problem));
            newRes.setCustomErrors(Collections.singletonList(customError));
            ticketsResponse = newRes;
        }
        return ticketsResponse;
    }

    /**
     * Sends all journeys in one query together with the class filter. It returns the server
     * response, or the network-problem response when there is no service or no result.
     */
    private TicketsResponse fetchLowestPrices(List<Itinerary> journeys, PassengerClassFilters passengerClassFilter) {
        LowestPriceTicketsForItinerariesQuery lowestPriceTicketsForItinerariesQuery = new
                LowestPriceTicketsForItinerariesQuery(journeys, passengerClassFilter);


        TicketService ticketService = serviceFactory.getTicketService();

        if (ticketService == null) {
            CLog.c(LOG_TAG, "getLowestPrices: serviceFactory.getTicketService() == null");
            return withErrorIfNull(null);
        }

        Call<TicketsLowestPricesResponse> lowestPricesResponseCall = ticketService.getLowestPriceTicketsForItineraries(lowestPriceTicketsForItinerariesQuery);

        TicketsLowestPricesResponse ticketsLowestPricesResponse = networkManager.executeCall(lowestPricesResponseCall);

        return withErrorIfNull(ticketsLowestPricesResponse);

    }

    /**
     * Fills each journey's ticket and mobile lowest prices from one server call, and reports
     * whether that call gave a usable lowest-price response. A null list returns false without
     * making any request.
     */
    public boolean addLowestPricesInfo(List<Itinerary> journeys, PassengerClassFilters passengerClassFilter) {

        if (journeys == null) {
            return false;
        }

        // fetchLowestPrices never returns null, so getError can be called directly. A missing
        // service yields a plain TicketsResponse, which fails the instanceof test below and gives
        // false.
        TicketsResponse ticketsLowestPricesResponse = fetchLowestPrices(journeys, passengerClassFilter);
        // If error or not valid response
        if (ticketsLowestPricesResponse.getError() != null ||
                !(ticketsLowestPricesResponse instanceof TicketsLowestPricesResponse)) {
            return false;
        }
        TicketsLowestPricesResponse lowestPricesResponse =
                (TicketsLowestPricesResponse) ticketsLowestPricesResponse;

        // Prices are matched to journeys by position, so the list must have exactly one entry per
        // journey, in the same order. With 3 journeys and 3 prices, journey 0 gets price 0 and so
        // on. With 2 prices for 3 journeys, no journey's ticket lowest price is changed.
        List<Float> lowestPrices = lowestPricesResponse.getLowestPrices();
        int i = 0;
        if (lowestPrices.size() == journeys.size()) {
            for (Itinerary itinerary : journeys) {
                itinerary.setTicketLowestPrice(lowestPrices.get(i++));
            }
        }

        // The index is reset so the mobile prices are matched from the first journey again.
        i = 0;
        List<Float> mobileLowestPrice = lowestPricesResponse.getMobileLowestPrice();

        // This size check is separate from the one above, so one price list can be applied while
        // the other is skipped on a size mismatch.
        if (mobileLowestPrice.size() == journeys.size()) {
            for (Itinerary itinerary : journeys) {
                itinerary.setTicketMobileLowestPrice(mobileLowestPrice.get(i++));
            }
        }
        // True means the response was valid, even when a size mismatch meant no price was written.
        return true;
    }

    /**
     * Passes the caller's query through unchanged. On success the result is a
     * MobileTicketsForLocationResponse, so callers need an instanceof check before using its typed
     * fields.
     */
    public TicketsResponse getMobileTicketsForLocation(MobileTicketsForLocationQuery
                                                               mobileTicketsForLocationQuery) {
        TicketService ticketService = serviceFactory.getTicketService();

        if (ticketService == null) {
            CLog.c(LOG_TAG, "getMobileTicketsForLocation: serviceFactory.getTicketService() == null");
            return withErrorIfNull(null);
        }

        Call<MobileTicketsForLocationResponse> ticketsCall =
                ticketService.getMobileTicketsForLocation(mobileTicketsForLocationQuery);

        MobileTicketsForLocationResponse ticketsResponse = this.networkManager.executeCall(ticketsCall);

        return withErrorIfNull(ticketsResponse);
    }

    /**
     * Like the other basket calls below, forwards the query as is; they differ only in the
     * TicketService method called and the response type it returns.
     */
    public TicketsResponse addTicketsToMobileBasket(AddTicketsToMobileBasketQuery addTicketsToMobileBasketQuery) {
        TicketService ticketService = serviceFactory.getTicketService();

        if (ticketService == null) {
            CLog.c(LOG_TAG, "addTicketsToMobileBasket: serviceFactory.getTicketService() == null");
            return withErrorIfNull(null);
        }

        Call<AddTicketsToMobileBasketResponse> ticketsResponseCall = ticketService.addTicketsToMobileBasket(addTicketsToMobileBasketQuery);

        AddTicketsToMobileBasketResponse ticketsResponse = networkManager.executeCall(ticketsResponseCall);

        return withErrorIfNull(ticketsResponse);
    }

    public TicketsResponse getMobileBasket(GetMobileBasketQuery query) {
        TicketService ticketService = serviceFactory.getTicketService();

        if (ticketService == null) {
            CLog.c(LOG_TAG, "getMobileBasket: serviceFactory.getTicketService() == null");
            return withErrorIfNull(null);
        }

        Call<GetMobileBasketResponse> mobileBasketResponseCall = ticketService.getMobileBasket(query);

        GetMobileBasketResponse mobileBasketResponse = networkManager.executeCall(mobileBasketResponseCall);

        return withErrorIfNull(mobileBasketResponse);
    }

    /**
     * The removal call is typed with AddTicketsToMobileBasketResponse, so a successful result has
     * the same type as addTicketsToMobileBasket's and can be handled by the same code.
     */
    public TicketsResponse removeFromMobileBasket(RemoveFromMobileBasketQuery query) {
        TicketService ticketService = serviceFactory.getTicketService();

        if (ticketService == null) {
            CLog.c(LOG_TAG, "getMobileBasket: serviceFactory.getTicketService() == null");
            return withErrorIfNull(null);
        }

        Call<AddTicketsToMobileBasketResponse> mobileBasketResponseCall = ticketService.removeFromMobileBasket(query);

        AddTicketsToMobileBasketResponse mobileBasketResponse = networkManager.executeCall(mobileBasketResponseCall);

        return withErrorIfNull(mobileBasketResponse);
    }

    /**
     * Logs through android.util.Log instead of CLog when no service is available; otherwise it
     * follows the same forward-and-normalise path.
     */
    public TicketsResponse applyDiscountToMobileBasket(ApplyDiscountToBasketQuery applyDiscountToBasketQuery){
        TicketService ticketService = serviceFactory.getTicketService();

        if (ticketService == null) {
            Log.e(LOG_TAG, "applyDiscounttoMobileBasket: serviceFactory.getTicketService() == null");
            return withErrorIfNull(null);
        }

        Call<ApplyDiscountToBasketResponse> applyDiscountToBasketResponseCall = ticketService.applyDiscountToBasket(applyDiscountToBasketQuery);

        ApplyDiscountToBasketResponse applyDiscountToBasketResponse = networkManager.executeCall(applyDiscountToBasketResponseCall);

        return withErrorIfNull(applyDiscountToBasketResponse);
    }

    public TicketsResponse removeDiscountFromMobileBasket(RemoveDiscountFromBasketQuery removeDiscountFromBasketQuery){
        TicketService ticketService = serviceFactory.getTicketService();

        if (ticketService == null) {
            Log.e(LOG_TAG, "applyDiscounttoMobileBasket: serviceFactory.getTicketService() == null");
            return withErrorIfNull(null);
        }

        Call<RemoveDiscountFromBasketResponse> removeDiscountFromBasketResponseCall = ticketService.removeDiscountFromBasket((removeDiscountFromBasketQuery));

        RemoveDiscountFromBasketResponse removeDiscountFromBasketResponse = networkManager.executeCall(removeDiscountFromBasketResponseCall);

        return withErrorIfNull(removeDiscountFromBasketResponse);
    }


    /**
     * The caller sees the same generic network-problem error whether no service was available or
     * executeCall returned null.
     */
    public TicketsResponse takePayment(TakePaymentQuery takePaymentForBasketQuery) {

        TicketService ticketService = serviceFactory.getTicketService();

        if (ticketService == null) {
            CLog.c(LOG_TAG, "takePayment: serviceFactory.getTicketService() == null");
            return withErrorIfNull(null);
        }

        Call<TakePaymentResponse> mobileBasketResponseCall = ticketService.takePayment(takePaymentForBasketQuery);

        TakePaymentResponse takePaymentForBasketResponse = networkManager.executeCall(mobileBasketResponseCall);

        return withErrorIfNull(takePaymentForBasketResponse);

    }

    public TicketsResponse getCustomersRecentMobileTickets(GetCustomersRecentMobileTicketsQuery getCustomersRecentMobileTicketsQuery) {
        TicketService ticketService = serviceFactory.getTicketService();

        if (ticketService == null) {
            CLog.c(LOG_TAG, "getCustomersRecentMobileTickets: serviceFactory.getTicketService() == null");
            return withErrorIfNull(null);
        }

        Call<GetCustomersRecentMobileTicketsResponse> mobileBasketResponseCall = ticketService.getCustomersRecentMobileTickets(getCustomersRecentMobileTicketsQuery);

        // A null Call from the service is treated like a failed request: executeCall is skipped
        // and the network-problem response is returned.
        GetCustomersRecentMobileTicketsResponse getCustomersRecentMobileTicketsResponse = mobileBasketResponseCall != null ? networkManager.executeCall(mobileBasketResponseCall) : null;

        return withErrorIfNull(getCustomersRecentMobileTicketsResponse);

    }

    /**
     * Forwards the query as is and returns the receipt response or the network-problem response.
     */
    public TicketsResponse getMobileOrderReceipt(GetMobileOrderReceiptQuery getMobileOrderReceiptQuery) {
        TicketService ticketService = serviceFactory.getTicketService();

        if (ticketService == null) {
            CLog.c(LOG_TAG, "getMobileOrderReceipt: serviceFactory.getTicketService() == null");
            return withErrorIfNull(null);
        }

        Call<GetMobileOrderReceiptResponse> mobileBasketResponseCall = ticketService.getMobileOrderReceipt(getMobileOrderReceiptQuery);

        GetMobileOrderReceiptResponse getMobileOrderReceiptResponse = networkManager.executeCall(mobileBasketResponseCall);

        return withErrorIfNull(getMobileOrderReceiptResponse);
    }

    public TicketsResponse auditEvent(AuditEventsQuery auditEventsQuery) {
        TicketService ticketService = serviceFactory.getTicketService();

        if (ticketService == null) {
            CLog.c(LOG_TAG, "getMobileOrderReceipt: serviceFactory.getTicketService() == null");
            return withErrorIfNull(null);
        }

        Call<AuditEventsResponse> auditEventsResponseCall = ticketService.getAuditEvents(auditEventsQuery);

        // Same null-Call handling as getCustomersRecentMobileTickets.
        AuditEventsResponse auditEventsResponse = auditEventsResponseCall != null ? networkManager.executeCall(auditEventsResponseCall) : null;

        return withErrorIfNull(auditEventsResponse);
    }

    /**
     * The request wrapping the itinerary and filters is built only after the service check, so
     * nothing is built when no service is available.
     */
    public TicketsResponse getTicketsForItineraries(Itinerary itinerary,
                                                    PassengerClassFilters passengerClassFilters) {
        TicketService ticketService = serviceFactory.getTicketService();

        if (ticketService == null) {
            CLog.c(LOG_TAG, "getTicketsForItineraries: serviceFactory.getTicketService() == null");
            return withErrorIfNull(null);
        }

        TicketsForItinerariesRequest ticketsForItinerariesRequest = new TicketsForItinerariesRequest(itinerary, passengerClassFilters);
        Call<TicketsForItinerariesResponse> ticketsForItinerariesCall = ticketService.getTicketsForItineraries(ticketsForItinerariesRequest);

        // A null Call skips executeCall and ends in the network-problem response.
        TicketsForItinerariesResponse ticketsForItinerariesResponse = ticketsForItinerariesCall != null ? networkManager.executeCall(ticketsForItinerariesCall) : null;

        return withErrorIfNull(ticketsForItinerariesResponse);
    }
}
