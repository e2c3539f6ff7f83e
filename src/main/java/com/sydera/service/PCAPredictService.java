/*
 * Looks up addresses in two steps over Retrofit GETs: Find matches a search term against postal
 * codes, and Retrieve loads addresses by Id. The Id is sent with encoded = true, so Retrofit does
 * not percent-encode it again.
 */
package com.sydera.service;

import com.sydera.model.pcapredict.PCAAddress;
import com.sydera.model.pcapredict.PCARetrievedAddress;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PCAPredictService {

    @GET("Find/v2.10/json.ws?Key=YOUR_PCA_KEY&SearchFor=PostalCodes")
    Call<List<PCAAddress>> findAddresses(@Query(value = "SearchTerm") String searchTerm);

    @GET("Retrieve/v2.10/json.ws?Key=YOUR_PCA_KEY")
    Call<List<PCARetrievedAddress>> retrieveAddress(@Query(value = "Id", encoded = true) String id);
}
