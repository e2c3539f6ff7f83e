/*
 * Declares the Retrofit POST calls behind ticket purchase, grouped by path prefix. The "ticket/"
 * queries find tickets, prices and passenger classes. The "mobile-basket/" calls add, remove,
 * discount and pay for basket contents. The "order/" calls read receipts, audit events and recent
 * mobile tickets. Each call sends one query object as the body and decodes its own response type;
 * the "ticket/" paths end in "-query", the others in "-json".
 */
package com.sydera.service;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TicketService {

    /**
     * Uses the braintreepayment query and response types, unlike takePayment further down, which
     * uses the tickets models.
     */
    @POST("mobile-basket/takeUnvaultedPayment-json")
    Call<TakeUnvaultedPaymentResponse> takeUnvaultedPayment(@Body TakeUnvaultedPaymentQuery takePaymentQuery);

    @POST("mobile-basket/addTicketsToMobileBasket-json")
    Call<AddTicketsToMobileBasketResponse> addTicketsToMobileBasket(@Body AddTicketsToMobileBasketQuery requestObject);

    /**
     * Audit events sit under the "order/" prefix, together with recent mobile tickets and the
     * order receipt.
     */
    @POST("order/auditEvents-json")
    Call<AuditEventsResponse> getAuditEvents(@Body AuditEventsQuery requestObject);

    @POST("order/getCustomersRecentMobileTickets-json")
    Call<GetCustomersRecentMobileTicketsResponse> getCustomersRecentMobileTickets(@Body GetCustomersRecentMobileTicketsQuery requestObject);

    @POST("mobile-basket/getMobileBasket-json")
    Call<GetMobileBasketResponse> getMobileBasket(@Body GetMobileBasketQuery requestObject);

    @POST("order/getOrderReceipt-json")
    Call<GetMobileOrderReceiptResponse> getMobileOrderReceipt(@Body GetMobileOrderReceiptQuery requestObject);

    /**
     * Returns TicketsLowestPricesResponse, a different type from the full
     * TicketsForItinerariesResponse that getTicketsForItineraries returns.
     */
    @POST("ticket/getLowestPriceTicketsForItineraries-query")
    Call<TicketsLowestPricesResponse> getLowestPriceTicketsForItineraries(@Body LowestPriceTicketsForItinerariesQuery requestObject);

    @POST("ticket/getMobileTicketsForLocation-query")
    Call<MobileTicketsForLocationResponse> getMobileTicketsForLocation(@Body MobileTicketsForLocationQuery requestObject);

    /**
     * Passenger classes for a location are fetched separately from the tickets for that location.
     */
    @POST("ticket/getPassengerClassesForLocation-query")
    Call<PassengerClassesForLocationResponse> getPassengerClassesForLocation(@Body PassengerClassesForLocationQuery requestObject);

    /**
     * Removing tickets decodes into the same AddTicketsToMobileBasketResponse type as adding them.
     */
    @POST("mobile-basket/removeFromMobileBasket-json")
    Call<AddTicketsToMobileBasketResponse> removeFromMobileBasket(@Body RemoveFromMobileBasketQuery rfmbq);

    @POST("mobile-basket/takePayment-json")
    Call<TakePaymentResponse> takePayment(@Body TakePaymentQuery requestObject);

    @POST("ticket/getTicketsForItineraries-query")
    Call<TicketsForItinerariesResponse> getTicketsForItineraries(@Body TicketsForItinerariesRequest requestObject);

    /**
     * Applying and removing a discount each have their own query and response types from the
     * tickets.discounts package.
     */
    @POST("mobile-basket/applyDiscountToMobileBasket-json")
    Call<ApplyDiscountToBasketResponse> applyDiscountToBasket(@Body ApplyDiscountToBasketQuery applyDiscountToBasketQuery);

    @POST("mobile-basket/removeDiscountFromMobileBasket-json")
    Call<RemoveDiscountFromBasketResponse> removeDiscountFromBasket(@Body RemoveDiscountFromBasketQuery removeDiscountFromBasketQuery);

}
