/*
 * Reads live vehicle positions and bus stops with HTTP GET, and each method fills a different set
 * of query parameters on the vehicles or bus-stops path. Most values are nullable strings, and
 * Retrofit leaves a query parameter out of the URL when its value is null. Callers therefore
 * control both the number formatting and which filters are sent.
 */
package com.brivivel.sydera.service

import com.brivivel.sydera.model.busservice.BusResponse
import com.brivivel.sydera.model.stopevent.StopResponse

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface VehiclesApiService {

    @GET("vehicles")
    fun getVehiclesNearby(
        @Query("lat") latitude: String?,
        @Query("lng") longitude: String?,
        @Query("radius") radius: String?
    ): Observable<BusResponse>

    @GET("vehicles")
    fun getVehiclesByFleet(
        @Query("client_version") clientVersion: String?,
        @Query("fleetno") fleetNumber: String?
    ): Observable<BusResponse>

    /**
     * The box is given by its south-west and north-east corners, matching the latsw, lngsw, latne
     * and lngne keys.
     */
    @GET("vehicles")
    fun getVehiclesInBounds(
        @Query("client_version") clientVersion: String?,
        @Query("latsw") swLat: String?,
        @Query("lngsw") swLng: String?,
        @Query("latne") neLat: String?,
        @Query("lngne") neLng: String?
    ): Observable<BusResponse>

    /**
     * Adds the services filter to the same bounds and client version as the previous method.
     */
    @GET("vehicles")
    fun getVehiclesInBoundsForServices(
        @Query("client_version") clientVersion: String?,
        @Query("latsw") swLat: String?,
        @Query("lngsw") swLng: String?,
        @Query("latne") neLat: String?,
        @Query("lngne") neLng: String?,
        @Query("services") services: String?
    ): Observable<BusResponse>

    /**
     * The only vehicles call returning Single instead of Observable.
     */
    @GET("vehicles")
    fun getVehiclesForTrip(
        @Query("client_version") clientVersion: String?,
        @Query("services") services: String?,
        @Query("trip_id") tripId: String?
    ): Single<BusResponse>

    @GET("bus-stops")
    fun getBusStops(
        @Query("latsw") swLat: String?,
        @Query("lngsw") swLng: String?,
        @Query("latne") neLat: String?,
        @Query("lngne") neLng: String?
    ): Observable<StopResponse>

    /**
     * clip is a non-null Int, so it is sent on every call, unlike the nullable string parameters.
     */
    @GET("bus-stops")
    fun getBusStopsNearby(
        @Query("clip") clip: Int,
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("radius") radius: String?
    ): Observable<StopResponse>

}
