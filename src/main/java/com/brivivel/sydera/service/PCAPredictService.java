package com.brivivel.sydera.service;

import com.brivivel.sydera.model.pcapredict.PCAAddress;
import com.brivivel.sydera.model.pcapredict.PCARetrievedAddress;

import eh.f_2;
import eh.t_2;

import java.util.List;

import retrofit2.Call;

public interface PCAPredictService {

    /**
     * The key is a fixed query parameter inside the path, and the search term is appended as
     * "SearchTerm".
     */
    @f_2("Find/v2.10/json.ws?Key=YOUR_API_KEY&SearchFor=PostalCodes")
    Call<List<PCAAddress>> findPostalCodes(@t_2("SearchTerm") String searchTerm);

    /**
     * The id is marked encoded, so it is sent exactly as given. Callers must pass an id that is
     * already URL-encoded.
     */
    @f_2("Retrieve/v2.10/json.ws?Key=YOUR_API_KEY")
    Call<List<PCARetrievedAddress>> retrieveAddress(
            @t_2(value = "Id", encoded = true) String id
    );

}
