package com.brivivel.sydera.service

import com.brivivel.sydera.model.sckml.Kml

import ok.v_2

import retrofit2.Call

import retrofit2.http.GET

interface KmlService {
    @GET
    fun fetchKml(@retrofit2.http.Url kmlUrl: String):  Call<Kml>

    /**
     * Same request as fetchKml, returned as v_2.
     */
    @GET
    fun fetchKmlRx(@retrofit2.http.Url kmlUrl: String): v_2<Kml>
}
