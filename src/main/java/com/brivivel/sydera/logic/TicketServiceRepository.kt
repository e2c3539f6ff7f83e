/*
 * Turns Retrofit calls on TicketService and AuditEventsService into ticket, stop, university,
 * promotion and audit results. The calls run synchronously with execute(). Most request methods
 * pass the call to unwrapResponseBody, which gives null on any failure, and defaultErrorIfNull
 * then replaces that null with a BaseHeaderResponse whose header carries the network-unavailable
 * text. getMobileTicketsForLocation instead throws a specific exception for each failure.
 * addLowestPricesInfo builds per-itinerary service details, requests lowest prices and writes them
 * back onto the itineraries by position.
 */
package com.brivivel.sydera.logic

import android.content.Context
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.auditevent.AuditEventResponse
import com.brivivel.sydera.model.auditevent.AuditEventsQuery
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.ResponseErrorMessage
import com.brivivel.sydera.model.common.ResponseHeader
import com.brivivel.sydera.model.exception.CorporateCustomerNotAssociatedException
import com.brivivel.sydera.model.exception.NetworkNotAvailableException
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.tickets.BusStopsForOxfordTubeQuery
import com.brivivel.sydera.model.tickets.GetPromotionQuery
import com.brivivel.sydera.model.tickets.GetPromotionResponse
import com.brivivel.sydera.model.tickets.GetTicketDurationCategoriesQuery
import com.brivivel.sydera.model.tickets.GetTicketDurationCategoriesResponse
import com.brivivel.sydera.model.tickets.ItineraryServices
import com.brivivel.sydera.model.tickets.LowestPriceTicketsForItinerariesQuery
import com.brivivel.sydera.model.tickets.MobileTicketsForLocationQuery
import com.brivivel.sydera.model.tickets.OTBusStop
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.PassengerClassesForLocationQuery
import com.brivivel.sydera.model.tickets.TicketsForItinerariesRequest
import com.brivivel.sydera.model.tickets.TicketsForItinerariesResponse
import com.brivivel.sydera.model.tickets.TicketsLowestPricesResponse
import com.brivivel.sydera.model.tickets.university.GetUniversitiesQuery
import com.brivivel.sydera.model.tickets.university.GetUniversitiesResponse
import com.brivivel.sydera.model.tickets.university.University
import com.brivivel.sydera.service.AuditEventsService
import com.brivivel.sydera.service.TicketService
import com.brivivel.sydera.utils.cache.CacheableList
import io.reactivex.Single
import retrofit2.Call
import timber.log.Timber
import java.io.IOException
import java.io.Serializable
import java.util.Collections

/**
 * The context is a plain constructor parameter, not a property, so only the strings read from it
 * in the initialisers are kept.
 */
@ApplicationScope
class TicketServiceRepository(
    @ApplicationContext context: Context,
    private val secureUserInfoManager: SecureUserInfoManager,
    private val ticketService: TicketService,
    private val auditEventsService: AuditEventsService,
    ) : Serializable {

    private val errorNetworkText = context.getString(R.string.text_network_not_available)
    private var productCode: String? = context.getString(R.string.SC_PRODUCT_CODE)

    /**
     * An empty product code resource is stored as null, so queries send null rather than an empty
     * string.
     */
    init {
        if (productCode.isNullOrEmpty()) {
            productCode = null
        }
    }

    /**
     * The Single emits the stop list only when the response reports success and has a busStopList.
     * Otherwise it fails with an IOException carrying the server's error description, or a fixed
     * message when the list is missing.
     */
    fun getBusStopsForOxfordTube(): Single<List<OTBusStop>> {
        return ticketService.getBusStopsForOxfordTube(BusStopsForOxfordTubeQuery())
            .map { response ->
                when {
                    response.success() && response.busStopList != null -> response.busStopList!!.busStops!!
                    else -> throw IOException(if (!response.success()) response.errorInfo!!.description else "No stops in response")
                }
            }
    }

    /**
     * fromCallable defers the blocking call until subscription, so the subscriber's scheduler
     * decides which thread runs it.
     */
    fun getPassengerClassesForLocationReactive(postTownName: String): Single<BaseHeaderResponse> {
        return Single.fromCallable {
            getPassengerClassesForLocation(postTownName)
        }
    }

    fun getPassengerClassesForLocation(postTownName: String): BaseHeaderResponse {
        val query = PassengerClassesForLocationQuery(postTownName)
        val call = ticketService.getPassengerClassesForLocation(query)

        // The body is cast to the nullable base type so that a null from a failed call reaches
        // defaultErrorIfNull instead of failing the cast.
        return defaultErrorIfNull(unwrapResponseBody(call) as BaseHeaderResponse?)
    }

    /**
     * The inferred return type is BaseHeaderResponse, not the specific subtype, because
     * defaultErrorIfNull widens it.
     */
    fun getTicketDurationCategories(query: GetTicketDurationCategoriesQuery) = defaultErrorIfNull(
            unwrapResponseBody(ticketService.getTicketDurationCategories(query)) as GetTicketDurationCategoriesResponse?
    )

    fun getMobileTicketsForLocation(locationCode: String, freeTickets: Int): Single<BaseHeaderResponse> {
        return Single.fromCallable {
            // For corporate users the query carries the customer UUID and freeTickets as a string;
            // for everyone else both are null.
            val query = MobileTicketsForLocationQuery(locationCode, productCode, null, null,
                    if (secureUserInfoManager.isCorporateEnabled)
                        secureUserInfoManager.customerUUID
                    else
                        null,
                if (secureUserInfoManager.isCorporateEnabled)
                    freeTickets.toString()
                else
                    null)

            // The corporate flag also picks the endpoint, so the query contents and the endpoint
            // always agree.
            val call = if (secureUserInfoManager.isCorporateEnabled)
                ticketService.getCorporateMobileTicketsForLocation(query)
            else
                ticketService.getMobileTicketsForLocation(query)

            // A NetworkNotAvailableException is rethrown as a new instance so subscribers can tell
            // being offline apart from other failures. Any other exception is logged and replaced
            // by a bare IOException.
            val response = try {
                call.execute()
            } catch (e: Exception) {
                when (e) {
                    is NetworkNotAvailableException -> throw NetworkNotAvailableException()
                    else -> {
                        CrashlyticsLogger.logError("TicketManager call returned exception", e)
                        throw IOException()
                    }
                }
            }
            if (response.isSuccessful && response.body() != null) {
                val baseResponseMobiletickets = response.body() as BaseHeaderResponse
                if (!baseResponseMobiletickets.success()) {
                    // Error id TB14 is reported as CorporateCustomerNotAssociatedException; any
                    // other unsuccessful header becomes a plain RuntimeException.
                    if (BasketErrorCode.TB14.equals(baseResponseMobiletickets.errorInfo!!.id))
                        throw CorporateCustomerNotAssociatedException()
                    else
                        throw RuntimeException()
                } else {
                    baseResponseMobiletickets
                }
            } else {
                // An HTTP failure or an empty body ends up here and fails the Single with an
                // IOException.
                Timber.e("TicketManager call not successful: %s", response.message())

                throw IOException()
            }
        }
    }


    fun getPromotion(query: GetPromotionQuery): BaseHeaderResponse {
        val call = ticketService.getPromotion(query)
        return defaultErrorIfNull(unwrapResponseBody(call) as GetPromotionResponse?)
    }

    fun getTicketsForItineraries(itinerary: Itinerary, passengerClassFilters: PassengerClassFilters): BaseHeaderResponse {
        val query = TicketsForItinerariesRequest(
                itinerary,
                passengerClassFilters
        )
        return defaultErrorIfNull(unwrapResponseBody(ticketService.getTicketsForItinerariesCall(query)) as TicketsForItinerariesResponse?)
    }

    /**
     * A failed header and a stream error both produce an empty list, so subscribers see no
     * difference between having no universities and an error.
     */
    fun getUniversities(query: GetUniversitiesQuery): Single<List<University>> {
        return ticketService.getUniversities(query)
                .map<List<University>> { getUniversitiesResponse: GetUniversitiesResponse ->
                    if(getUniversitiesResponse.success()) {
                        getUniversitiesResponse.universities!!.universities!!.toMutableList()
                    } else {
                        mutableListOf()
                    }
                }
                .onErrorReturn { arrayListOf() }
    }

    fun auditEvent(query: AuditEventsQuery): BaseHeaderResponse {
        val call = auditEventsService.fetchAuditEvents(query)
        return defaultErrorIfNull(unwrapResponseBody(call) as AuditEventResponse?)
    }

    /**
     * Used only by addLowestPricesInfo.
     */
    private fun getLowestPriceTickets(itineraryDetails: List<Map<String, ItineraryServices>>, passengerClassFilters: PassengerClassFilters): BaseHeaderResponse {
        val query = LowestPriceTicketsForItinerariesQuery(itineraryDetails, passengerClassFilters)
        return defaultErrorIfNull(unwrapResponseBody(ticketService.getLowestPriceTickets(query)) as BaseHeaderResponse?)
    }

    fun addLowestPricesInfo(itineraries: CacheableList<Itinerary>?, passengerClassFilters: PassengerClassFilters): CacheableList<Itinerary>? {
        // For a null list or a corporate user, nothing is requested and the input is returned
        // unchanged.
        if (itineraries != null && !secureUserInfoManager.isCorporateEnabled) {
            val itineraryDetails = getItineraryDetails(itineraries)
            if (itineraryDetails.size > 0) {
                val response = getLowestPriceTickets(itineraryDetails, passengerClassFilters)
                var ix = 0

                // Prices are applied only when the response is a successful
                // TicketsLowestPricesResponse; a default error response skips both loops.
                if (response.success() && response is TicketsLowestPricesResponse) {
                    val lowestPrices = response.getLowestPrices()!!

                    // Prices match itineraries by position and are used only when the counts are
                    // equal. For example, three itineraries with prices [2.5, null, 4] become
                    // 2.5f, unchanged and 4f.
                    if (lowestPrices.size == itineraries.size) {
                        for (itinerary in itineraries) {
                            if (lowestPrices[ix] != null) {
                                itinerary.ticketLowestPrice = lowestPrices[ix]!!.toFloat()
                            }
                            ix++
                        }
                    }

                    val mobileLowestPrice = response.mobileLowestPrice!!

                    // The index is reset because the first loop left it at the list size.
                    ix = 0
                    if (mobileLowestPrice.size == itineraries.size) {
                        for (itinerary in itineraries) {
                            if (mobileLowestPrice[ix] != null) {
                                itinerary.ticketMobileLowestPrice = mobileLowestPrice[ix]!!.toFloat()
                            }
                            ix++
                        }
                    }
                }
            }
        }
        return itineraries
    }

    /**
     * Each kept entry is a one-key map from "itineraryServices" to the services built from that
     * itinerary. Null itineraries and those with a null or empty service list are left out, so the
     * result can be shorter than the input.
     */
    fun getItineraryDetails(itineraries: List<Itinerary>): List<Map<String, ItineraryServices>> {
        val itineraryDetails = ArrayList<Map<String, ItineraryServices>>()
        for (itinerary in itineraries) {
            if (itinerary != null) {
                val services = ItineraryServices.fromItinerary(itinerary)
                if (services.itineraryService != null &&
                        services.itineraryService!!.size > 0) {
                    itineraryDetails.add(Collections.singletonMap("itineraryServices", services))
                }
            }
        }

        return itineraryDetails
    }

    /**
     * Used by every synchronous request method. The fallback header holds a single error message
     * built from null and the network-unavailable text.
     */
    fun defaultErrorIfNull(response: BaseHeaderResponse?): BaseHeaderResponse {
        return response ?: BaseHeaderResponse().apply {
            val listOfErrors = arrayListOf(ResponseErrorMessage(null, errorNetworkText))
            header = ResponseHeader(listOfErrors)
        }
    }

    // Executes the call and returns its body, or null when the call fails or has no body.
    private fun unwrapResponseBody(call: Call<*>): Any? {
        return try {
            val response = call.execute()
            if (response.isSuccessful && response.body() != null) {
                response.body()
            } else {
                // The HTTP status message is logged as a warning, and the caller receives the
                // default error through defaultErrorIfNull.
                Timber.w("TicketManager call not successful: %s", response.message())
                null
            }
        } catch (e: Exception) {
            // Every exception is swallowed here, including NetworkNotAvailableException, so being
            // offline looks the same to callers as any other failure.
            CrashlyticsLogger.logError("TicketManager call returned exception", e)
            null
        }
    }

    companion object
}
