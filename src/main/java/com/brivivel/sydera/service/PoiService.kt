/*
 * Looks up places with HTTP GET and returns each result as an RxJava Single: reverse geocoding a
 * coordinate, free-text search with or without a focus point, and fetching one place by id.
 */
package com.brivivel.sydera.service

import com.brivivel.sydera.model.search.Feature
import com.brivivel.sydera.model.search.PoiReverseResult
import com.brivivel.sydera.model.search.PoiSearchResult

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The two search methods share the v2/search path; the focus variant only adds two focus
 * coordinates to the same text query.
 */
interface PoiService {
    @GET("v1/reverse")
    fun reverseGeocode(
        @Query("point.lat") lat: Double,
        @Query("point.lon") lon: Double
    ): Single<PoiReverseResult>

    // search
    @GET("v2/search")
    fun searchPois(
        @Query("text") text: String
    ): Single<PoiSearchResult>

    // search
    @GET("v2/search")
    fun searchPoisWithFocus(
        @Query("text") text: String,
        @Query("focus.point.lat") lat: Double,
        @Query("focus.point.lon") lon: Double
    ): Single<PoiSearchResult>

    // google place
    @GET("v1/googleplace")
    fun getGooglePlace(
        @Query("placeId") placeId: String
    ): Single<Feature>
}
