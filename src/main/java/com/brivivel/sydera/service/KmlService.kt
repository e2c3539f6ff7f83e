/*
 * Retrofit interface that GETs a KML document from a full URL given at call time through @Url and
 * parses it into Kml.
 */
package com.brivivel.sydera.service

import com.brivivel.sydera.model.sckml.Kml

import io.reactivex.Single

import retrofit2.Call

import retrofit2.http.GET

interface KmlService {
    @GET
    fun fetchKml(@retrofit2.http.Url kmlUrl: String):  Call<Kml>

    /**
     * Same request as fetchKml, returned as Single.
     */
    @GET
    fun fetchKmlRx(@retrofit2.http.Url kmlUrl: String): Single<Kml>
}
