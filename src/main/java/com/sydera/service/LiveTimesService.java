/*
 * Requests live times through Retrofit POSTs: for a stop via the stop-monitor path, and for a
 * timetable via estimated-timetable. Each call sends its request object as the body.
 */
package com.sydera.service;

import com.sydera.model.livetimes.StopLiveTimeResponse;
import com.sydera.model.livetimes.StopLiveTimesRequest;
import com.sydera.model.livetimes.TimetableLiveTimesRequest;
import com.sydera.model.livetimes.TimetableLiveTimesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LiveTimesService {
    @POST("stop-monitor")
    Call<StopLiveTimeResponse> getStopLiveTimes(@Body StopLiveTimesRequest request);

    @POST("estimated-timetable")
    Call<TimetableLiveTimesResponse> getTimetableLiveTimes(@Body TimetableLiveTimesRequest request);
}
