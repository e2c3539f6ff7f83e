/*
 * Stands in for the ticket service by answering queries with canned JSON instead of network calls.
 * The query arguments are never read: each of the four file-backed methods hands one fixed file
 * name and its response class to the inherited loadFromFile. The mobile basket is the one response
 * a caller can change at runtime. A JSON string given through setMobileBasketResponse is parsed in
 * place of the basket file until it is set back to null.
 */
package com.sydera.utils.mock;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sydera.logic.SCServiceFactory;
import com.sydera.model.braintreepayment.TakeUnvaultedPaymentQuery;
import com.sydera.model.braintreepayment.TakeUnvaultedPaymentResponse;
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
import com.sydera.model.tickets.PassengerClassesForLocationQuery;
import com.sydera.model.tickets.PassengerClassesForLocationResponse;
import com.sydera.model.tickets.RemoveFromMobileBasketQuery;
import com.sydera.model.tickets.TakePaymentQuery;
import com.sydera.model.tickets.TakePaymentResponse;
import com.sydera.model.tickets.TicketsForItinerariesRequest;
import com.sydera.model.tickets.TicketsForItinerariesResponse;
import com.sydera.model.tickets.TicketsLowestPricesResponse;
import com.sydera.model.tickets.discounts.ApplyDiscountToBasketQuery;
import com.sydera.model.tickets.discounts.ApplyDiscountToBasketResponse;
import com.sydera.model.tickets.discounts.RemoveDiscountFromBasketQuery;
import com.sydera.model.tickets.discounts.RemoveDiscountFromBasketResponse;
import com.sydera.service.TicketService;

import retrofit2.http.Body;
import retrofit2.Call;

public class MockTicketService extends MockService implements TicketService {

    /**
     * Raw basket JSON, set through setMobileBasketResponse. While it is null, getMobileBasket
     * reads its default file, so set it before the call that should see it.
     */
    String mobileBasketJson;

    /**
     * Builds the mock with a null context and a mapper from SCServiceFactory set to the camel-case
     * naming strategy; the other constructor lets the caller supply both.
     */
    public MockTicketService() {
        super(null, SCServiceFactory.createObjectMapper(SCServiceFactory.JacksonNamingStrategy.CamelCase));
    }

    public MockTicketService(Context context, ObjectMapper mapper) {
        super(context, mapper);
    }

    /**
     * Takes the JSON text itself, not a file name. Passing null restores the default
     * GetMobileBasketResponse.json file.
     */
    public void setMobileBasketResponse(String mobileBasketJson) {
        this.mobileBasketJson = mobileBasketJson;
    }

    @Override
    public Call<PassengerClassesForLocationResponse> getPassengerClassesForLocation(@Body PassengerClassesForLocationQuery query) {
        // Every call returns the same passenger classes file, whatever location the query names.
        return loadFromFile("Tickets_getPassengerClassesForLocationRequest_Sheffield_RESPONSE.json", PassengerClassesForLocationResponse.class);
    }

    @Override
    public Call<MobileTicketsForLocationResponse> getMobileTicketsForLocation(@Body MobileTicketsForLocationQuery query) {
        // The query's location is ignored, so the same tickets file comes back each time.
        return loadFromFile("GetMobileTicketsForLocationResponseManDayAndWeek.json", MobileTicketsForLocationResponse.class);
    }

    @Override
    public Call<GetMobileBasketResponse> getMobileBasket(@Body GetMobileBasketQuery query) {
        // A stored string wins over the file, and parseFile gets the JSON text directly. For
        // example, a test can store a basket holding one item, and the next getMobileBasket call
        // returns that basket.
        if (mobileBasketJson != null) {
            return parseFile(mobileBasketJson, GetMobileBasketResponse.class);
        }
        return loadFromFile("GetMobileBasketResponse.json", GetMobileBasketResponse.class);
    }

    @Override
    public Call<TicketsForItinerariesResponse> getTicketsForItineraries(@Body TicketsForItinerariesRequest query) {
        return loadFromFile("GetTicketsForItinerariesRequest.json", TicketsForItinerariesResponse.class);
    }

    @Override
    public Call<TakeUnvaultedPaymentResponse> takeUnvaultedPayment(@Body TakeUnvaultedPaymentQuery query) {
        return null;
    }

    @Override
    public Call<AddTicketsToMobileBasketResponse> addTicketsToMobileBasket(@Body AddTicketsToMobileBasketQuery query) {
        return null;
    }

    @Override
    public Call<AuditEventsResponse> getAuditEvents(@Body AuditEventsQuery query) {
        return null;
    }

    @Override
    public Call<GetCustomersRecentMobileTicketsResponse> getCustomersRecentMobileTickets(@Body GetCustomersRecentMobileTicketsQuery query) {
        return null;
    }

    @Override
    public Call<GetMobileOrderReceiptResponse> getMobileOrderReceipt(@Body GetMobileOrderReceiptQuery query) {
        return null;
    }

    @Override
    public Call<TicketsLowestPricesResponse> getLowestPriceTicketsForItineraries(@Body LowestPriceTicketsForItinerariesQuery query) {
        return null;
    }

    @Override
    public Call<AddTicketsToMobileBasketResponse> removeFromMobileBasket(@Body RemoveFromMobileBasketQuery query) {
        return null;
    }

    @Override
    public Call<TakePaymentResponse> takePayment(@Body TakePaymentQuery query) {
        return null;
    }

    @Override
    public Call<ApplyDiscountToBasketResponse> applyDiscountToBasket(ApplyDiscountToBasketQuery query) {
        return null;
    }

    @Override
    public Call<RemoveDiscountFromBasketResponse> removeDiscountFromBasket(RemoveDiscountFromBasketQuery query) {
        return null;
    }
}
