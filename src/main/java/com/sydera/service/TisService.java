/*
 * Declares the Retrofit POST calls for travel information: services, itineraries, locations,
 * service timetables and stop events. Each call posts a query model as the body and decodes a
 * matching result model from the same package. All paths end in "-query".
 */
package com.sydera.service;

import com.sydera.model.busservice.ServiceQuery;
import com.sydera.model.busservice.ServiceResult;
import com.sydera.model.itinerary.ItineraryQuery;
import com.sydera.model.itinerary.ItineraryResult;
import com.sydera.model.location.LocationQuery;
import com.sydera.model.location.LocationResult;
import com.sydera.model.servicetimetable.TimetableQuery;
import com.sydera.model.servicetimetable.TimetableResult;
import com.sydera.model.stopevent.StopEventQuery;
import com.sydera.model.stopevent.StopEventResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TisService {
    @POST("service-query")
    Call<ServiceResult> queryServices(@Body ServiceQuery serviceQuery);

    @POST("itinerary-query")
    Call<ItineraryResult> queryItinerary(@Body ItineraryQuery request);

    @POST("location-query")
    Call<LocationResult> queryLocation(@Body LocationQuery request);

    @POST("service-timetable-query")
    Call<TimetableResult> queryServiceTimetable(@Body TimetableQuery request);

    @POST("stop-event-query")
    Call<StopEventResult> queryStopEvents(@Body StopEventQuery request);
}
