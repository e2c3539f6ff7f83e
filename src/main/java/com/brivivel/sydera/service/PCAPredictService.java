/*
 * Retrofit interface: findPostalCodes sends a search term as SearchTerm and retrieveAddress sends
 * an Id. Each returns a Call that yields a list of address models.
 */
package com.brivivel.sydera.service;

import com.brivivel.sydera.model.pcapredict.PCAAddress;
import com.brivivel.sydera.model.pcapredict.PCARetrievedAddress;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import retrofit2.Call;

public interface PCAPredictService {

    @GET("Find/v2.10/json.ws?Key=YOUR_API_KEY&SearchFor=PostalCodes")
    Call<List<PCAAddress>> findPostalCodes(@Query("SearchTerm") String searchTerm);

    /**
     * encoded = true makes Retrofit put the Id into the query unchanged, without percent-encoding
     * it, so the caller must pass an already-encoded value.
     */
    @GET("Retrieve/v2.10/json.ws?Key=YOUR_API_KEY")
    Call<List<PCARetrievedAddress>> retrieveAddress(
            @Query(value = "Id", encoded = true) String id
    );

}
