/*
 * Declares ticket catalogue and pricing lookups as a Retrofit interface, each posting a query
 * object to a path ending in -query and parsing the reply into the named response type. Itinerary
 * tickets are offered twice on one path, once as Single and once as Call. Two location lookups
 * share their query and response types. A caller must consume each method through the wrapper it
 * declares, either by subscribing to a Single or by executing or enqueueing a Call.
 */
package com.brivivel.sydera.service

import com.brivivel.sydera.model.tickets.BusStopsForOxfordTubeQuery
import com.brivivel.sydera.model.tickets.BusStopsForOxfordTubeResponse
import com.brivivel.sydera.model.tickets.GetPromotionQuery
import com.brivivel.sydera.model.tickets.GetPromotionResponse
import com.brivivel.sydera.model.tickets.GetTicketDurationCategoriesQuery
import com.brivivel.sydera.model.tickets.GetTicketDurationCategoriesResponse
import com.brivivel.sydera.model.tickets.LowestPriceTicketsForItinerariesQuery
import com.brivivel.sydera.model.tickets.MobileTicketsForLocationQuery
import com.brivivel.sydera.model.tickets.MobileTicketsForLocationResponse
import com.brivivel.sydera.model.tickets.PassengerClassesForLocationQuery
import com.brivivel.sydera.model.tickets.PassengerClassesForLocationResponse
import com.brivivel.sydera.model.tickets.TicketsForItinerariesRequest
import com.brivivel.sydera.model.tickets.TicketsForItinerariesResponse
import com.brivivel.sydera.model.tickets.TicketsLowestPricesResponse
import com.brivivel.sydera.model.tickets.university.GetUniversitiesQuery
import com.brivivel.sydera.model.tickets.university.GetUniversitiesResponse

import io.reactivex.Single

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths are relative to the base URL of the Retrofit instance that builds this service, and that
 * instance needs an RxJava call adapter for the Single methods.
 */
interface TicketService {
    /**
     * Same endpoint as getTicketsForItinerariesCall; this form returns Single with a non-null
     * response type.
     */
    @POST("getTicketsForItineraries-query")
    fun getTicketsForItineraries(@Body request: TicketsForItinerariesRequest): Single<TicketsForItinerariesResponse>

    /**
     * The response type is declared nullable, and the body read from the returned Response is null
     * when the HTTP status is unsuccessful.
     */
    @POST("getTicketsForItineraries-query")
    fun getTicketsForItinerariesCall(@Body request: TicketsForItinerariesRequest): Call<TicketsForItinerariesResponse?>

    /**
     * Takes its own lowest-price query type rather than the itinerary request used by the two
     * methods above.
     */
    @POST("getLowestPriceTicketsForItineraries-query")
    fun getLowestPriceTickets(@Body requestBody: LowestPriceTicketsForItinerariesQuery): Call<TicketsLowestPricesResponse>

    /**
     * Shares query and response types with getCorporateMobileTicketsForLocation; the two differ
     * only in path.
     */
    @POST("getMobileTicketsForLocation-query")
    fun getMobileTicketsForLocation(@Body query: MobileTicketsForLocationQuery): Call<MobileTicketsForLocationResponse>

    @POST("getUniversities-query")
    fun getUniversities(@Body requestBody: GetUniversitiesQuery): Single<GetUniversitiesResponse>

    @POST("getPassengerClassesForLocation-query")
    fun getPassengerClassesForLocation(@Body query: PassengerClassesForLocationQuery): Call<PassengerClassesForLocationResponse>

    @POST("getBusStopsForOxfordTube-query")
    fun getBusStopsForOxfordTube(@Body query: BusStopsForOxfordTubeQuery): Single<BusStopsForOxfordTubeResponse>

    @POST("getCorporateMobileTicketsForLocation-query")
    fun getCorporateMobileTicketsForLocation(@Body query: MobileTicketsForLocationQuery): Call<MobileTicketsForLocationResponse>

    @POST("getTicketDurationCategories-query")
    fun getTicketDurationCategories(@Body query: GetTicketDurationCategoriesQuery): Call<GetTicketDurationCategoriesResponse>

    /**
     * Like the Call itinerary variant, the promotion response type is declared nullable.
     */
    @POST("getPromotion-query")
    fun getPromotion(@Body query: GetPromotionQuery): Call<GetPromotionResponse?>



}
