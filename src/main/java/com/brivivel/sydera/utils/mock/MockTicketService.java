/*
 * TicketService that answers from JSON files through MockService.mockCall for passenger classes,
 * the mobile basket, tickets for itineraries and tickets for a location, parsing a new object on
 * each call. The basket answer can be replaced at runtime: setMobileBasketResponse stores a JSON
 * string, and getMobileBasket parses that string instead of its file until the field is set back
 * to null.
 */
package com.brivivel.sydera.utils.mock;

import android.content.Context;

import retrofit2.http.Body;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivivel.sydera.model.braintreepayment.TakeUnvaultedPaymentQuery;
import com.brivivel.sydera.model.braintreepayment.TakeUnvaultedPaymentResponse;
import com.brivivel.sydera.model.corporate.AddCorporateTicketsToMobileBasketQuery;
import com.brivivel.sydera.model.corporate.GetCorporateMobileBasketQuery;
import com.brivivel.sydera.model.corporate.GetCorporatePassengerClassesForLocationQuery;
import com.brivivel.sydera.model.tickets.AddTicketsToMobileBasketQuery;
import com.brivivel.sydera.model.tickets.AddTicketsToMobileBasketResponse;
import com.brivivel.sydera.model.tickets.AuditEventsQuery;
import com.brivivel.sydera.model.tickets.AuditEventsResponse;
import com.brivivel.sydera.model.tickets.BusStopsForOxfordTubeQuery;
import com.brivivel.sydera.model.tickets.BusStopsForOxfordTubeResponse;
import com.brivivel.sydera.model.tickets.GetCustomersRecentMobileTicketsQuery;
import com.brivivel.sydera.model.tickets.GetCustomersRecentMobileTicketsResponse;
import com.brivivel.sydera.model.tickets.GetMobileBasketQuery;
import com.brivivel.sydera.model.tickets.GetMobileBasketResponse;
import com.brivivel.sydera.model.tickets.GetMobileOrderReceiptQuery;
import com.brivivel.sydera.model.tickets.GetMobileOrderReceiptResponse;
import com.brivivel.sydera.model.tickets.GetPromotionQuery;
import com.brivivel.sydera.model.tickets.GetPromotionResponse;
import com.brivivel.sydera.model.tickets.GetTicketDurationCategoriesQuery;
import com.brivivel.sydera.model.tickets.GetTicketDurationCategoriesResponse;
import com.brivivel.sydera.model.tickets.LowestPriceTicketsForItinerariesQuery;
import com.brivivel.sydera.model.tickets.MobileTicketsForLocationQuery;
import com.brivivel.sydera.model.tickets.MobileTicketsForLocationResponse;
import com.brivivel.sydera.model.tickets.PassengerClassesForLocationQuery;
import com.brivivel.sydera.model.tickets.PassengerClassesForLocationResponse;
import com.brivivel.sydera.model.tickets.RemoveFromMobileBasketQuery;
import com.brivivel.sydera.model.tickets.TakePaymentQuery;
import com.brivivel.sydera.model.tickets.TakePaymentResponse;
import com.brivivel.sydera.model.tickets.TicketsForItinerariesRequest;
import com.brivivel.sydera.model.tickets.TicketsForItinerariesResponse;
import com.brivivel.sydera.model.tickets.TicketsLowestPricesResponse;
import com.brivivel.sydera.model.tickets.discounts.ApplyDiscountToBasketQuery;
import com.brivivel.sydera.model.tickets.discounts.ApplyDiscountToBasketResponse;
import com.brivivel.sydera.model.tickets.discounts.RemoveDiscountFromBasketQuery;
import com.brivivel.sydera.model.tickets.discounts.RemoveDiscountFromBasketResponse;
import com.brivivel.sydera.service.TicketService;
import com.brivivel.sydera.utils.ObjectMapperProvider;

import io.reactivex.Observable;

import retrofit2.Call;

public class MockTicketService extends MockService implements TicketService {

    /**
     * Raw basket JSON; null means the bundled file is used. The string is parsed again on every
     * getMobileBasket call, so each call returns a separate object.
     */
    String mobileBasketResponse;



	@Override
	public Call<AuditEventsResponse> auditEvents(@Body AuditEventsQuery query) {
		return null;
	}

	@Override
    public Call<ApplyDiscountToBasketResponse> applyDiscountToMobileBasket(ApplyDiscountToBasketQuery applyDiscountToBasketQuery) {
        return null;
    }

    @Override
    public Call<RemoveDiscountFromBasketResponse> removeDiscountFromMobileBasket(RemoveDiscountFromBasketQuery removeDiscountToBasketQuery){
        return null;
    }

    /**
     * Passes a null context together with the ObjectMapper from ObjectMapperProvider;
     * getMobileBasket with a stored JSON string needs no context.
     */
    public MockTicketService() {
        super(null, ObjectMapperProvider.getObjectMapper());
    }

    public MockTicketService(Context context, ObjectMapper mapper) {
        super(context, mapper);
    }

    @Override
    public Call<PassengerClassesForLocationResponse> getPassengerClassesForLocation(@Body PassengerClassesForLocationQuery getPassengerClassesForLocationQuery) {
        // The query is not read, so every location gets the same passenger classes.
        return this.mockCall("Tickets_getPassengerClassesForLocationRequest_Sheffield_RESPONSE.json", PassengerClassesForLocationResponse.class);
    }

    @Override
    public Call<AddTicketsToMobileBasketResponse> addTicketsToMobileBasket(@Body AddTicketsToMobileBasketQuery request) {
        return null;
    }

    @Override
    public Call<GetCustomersRecentMobileTicketsResponse> getCustomersRecentMobileTickets(@Body GetCustomersRecentMobileTicketsQuery customersRecentMobileTicketsQuery) {
        return null;
    }

    @Override
    public Call<GetMobileBasketResponse> getMobileBasket(@Body GetMobileBasketQuery query) {
        // For example, after setMobileBasketResponse(json) every call parses json, and after
        // setMobileBasketResponse(null) calls read GetMobileBasketResponse.json again.
        if (this.mobileBasketResponse != null) {
            return this.mockCallFromString(this.mobileBasketResponse, GetMobileBasketResponse.class);
        } else {
            return this.mockCall("GetMobileBasketResponse.json", GetMobileBasketResponse.class);
        }
    }

    @Override
    public Call<TicketsLowestPricesResponse> getLowestPriceTicketsForItineraries(@Body LowestPriceTicketsForItinerariesQuery lowestPriceTicketsForItinerariesQuery) {
        return null;
    }

    @Override
    public Call<TicketsForItinerariesResponse> getTicketsForItineraries(@Body TicketsForItinerariesRequest request) {
        // The request is not inspected; each call parses the same file into a new response object.
        return this.mockCall("GetTicketsForItinerariesRequest.json", TicketsForItinerariesResponse.class);

    }

    @Override
    public Call<GetPromotionResponse> getPromotion(@Body GetPromotionQuery getPromotionRequest) {
        return null;
    }

    @Override
    public Call<GetTicketDurationCategoriesResponse> getTicketDurationCategories(@Body GetTicketDurationCategoriesQuery request) {
        return null;
    }

    @Override
    public Call<TakePaymentResponse> takePayment(@Body TakePaymentQuery query) {
        return null;
    }

    @Override
    public Call<TakeUnvaultedPaymentResponse> takeUnvaultedPayment(@Body TakeUnvaultedPaymentQuery query) {
        return null;
    }

    @Override
    public Call<GetMobileOrderReceiptResponse> getMobileOrderReceipt(@Body GetMobileOrderReceiptQuery query) {
        return null;
    }

    /**
     * Takes raw JSON, not a parsed object, so invalid JSON fails only later, as a RuntimeException
     * from the next getMobileBasket call.
     */
    public void setMobileBasketResponse(String mobileBasketResponse) {
        this.mobileBasketResponse = mobileBasketResponse;
    }

    @Override
    public Call<AddTicketsToMobileBasketResponse> addCorporateTicketsToMobileBasket(AddCorporateTicketsToMobileBasketQuery request) {
        return null;
    }

    @Override
    public Call<GetMobileBasketResponse> getCorporateMobileBasket(GetCorporateMobileBasketQuery query) {
        return null;
    }

    @Override
    public Call<MobileTicketsForLocationResponse> getCorporateMobileTicketsForLocation(MobileTicketsForLocationQuery query) {
        return null;
    }

    @Override
    public Call<PassengerClassesForLocationResponse> getCorporatePassengerClassesForLocation(GetCorporatePassengerClassesForLocationQuery query) {
        return null;
    }

    @Override
    public Call<GetCustomersRecentMobileTicketsResponse> getCustomersRecentCorporateMobileTickets(GetCustomersRecentMobileTicketsQuery request) {
        return null;
    }

    @Override
    public Call<AddTicketsToMobileBasketResponse> removeFromMobileBasket(@Body RemoveFromMobileBasketQuery removeFromMobileBasketQuery) {
        return null;
    }

    @Override
    public Call<MobileTicketsForLocationResponse> getMobileTicketsForLocation(@Body MobileTicketsForLocationQuery getMobileTicketsForLocationRequest) {
        // The query is ignored, so every location gets the same ticket list from this file.
        return this.mockCall("GetMobileTicketsForLocationResponseManDayAndWeek.json", MobileTicketsForLocationResponse.class);
    }

	@Override
	public Observable<BusStopsForOxfordTubeResponse> getBusStopsForOxfordTube(BusStopsForOxfordTubeQuery busStopsForOxfordTubeQuery) {
		return null;
	}
}
