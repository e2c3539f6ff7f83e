package com.brivivel.sydera.service

import com.brivivel.sydera.model.busservice.ServiceQuery
import com.brivivel.sydera.model.busservice.ServiceResult
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.model.itinerary.ItineraryResult
import com.brivivel.sydera.model.location.LocationQuery
import com.brivivel.sydera.model.location.LocationResults
import com.brivivel.sydera.model.servicetimetable.TimetableQuery
import com.brivivel.sydera.model.servicetimetable.TimetableResult
import com.brivivel.sydera.model.stopevent.StopEventQuery
import com.brivivel.sydera.model.stopevent.StopEventResult

import io.reactivex.Single

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Timetable and service lookups are each offered twice, as Single and as Call, on the same path.
 */
interface TisService {

    @POST("location-query")
     fun getLocations(@Body requestbody: LocationQuery): Call<LocationResults>

    /**
     * Shares its path with getServiceTimetableCall; pick by the result type the caller consumes.
     */
    @POST("service-timetable-query")
     fun getServiceTimetable(@Body request: TimetableQuery): Single<TimetableResult>

    @POST("service-timetable-query")
    fun getServiceTimetableCall(@Body request: TimetableQuery): Call<TimetableResult>

    /**
     * Only this Call variant of the service query allows a null result; the Single variant does not.
     */
    @POST("service-query")
    fun getServicesCall(@Body request: ServiceQuery): Call<ServiceResult?>

    @POST("service-query")
    fun getServices(@Body request: ServiceQuery): Single<ServiceResult>

     @POST("stop-event-query")
     fun getStopEvents(@Body request: StopEventQuery): Call<StopEventResult>

    @POST("itinerary-query")
     fun getItinerary(@Body requestbody: ItineraryQuery): Call<ItineraryResult>


}
