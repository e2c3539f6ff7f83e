/*
 * Fetches and parses a KML document from a full URL given by the caller.
 */
package com.sydera.service;

import com.sydera.model.sckml.Kml;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface KmlService {

    @GET
    Call<Kml> getKml(@Url String kmlUrl);

}
