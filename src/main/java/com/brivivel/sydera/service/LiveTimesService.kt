/*
 * Retrofit interface for live departure data: posts a timetable query to estimated-timetable or a
 * stop query to stop-monitor and returns the parsed response. Each call sends its query object
 * only as the request body and adds nothing to the headers or the path.
 */
package com.brivivel.sydera.service

import com.brivivel.sydera.model.livetimes.StopLiveTimesQuery
import com.brivivel.sydera.model.livetimes.StopLiveTimesResponse
import com.brivivel.sydera.model.livetimes.TimetableLiveTimesQuery
import com.brivivel.sydera.model.livetimes.TimetableLiveTimesResponse

import io.reactivex.Single

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

interface LiveTimesService {

    @POST("estimated-timetable")
    fun getTimetableLiveTimes(@Body request: TimetableLiveTimesQuery): Call<TimetableLiveTimesResponse>

    /**
     * Stop data has only a Call form, unlike timetable data.
     */
    @POST("stop-monitor")
    fun getStopLiveTimes(@Body request: StopLiveTimesQuery): Call<StopLiveTimesResponse>

    /**
     * Same path and body as getTimetableLiveTimes, returned as Single.
     */
    @POST("estimated-timetable")
    fun getTimetableLiveTimesRx(@Body request: TimetableLiveTimesQuery): Single<TimetableLiveTimesResponse>
}
