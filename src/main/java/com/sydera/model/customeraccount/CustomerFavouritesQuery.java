/*
 * Request body for listing a customer's favourites, built as a map under
 * "GetCustomerFavouritesRequest" so that optional keys can be left out entirely.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class CustomerFavouritesQuery {


    @JsonProperty ("GetCustomerFavouritesRequest")
    Map<String, Object> favouritesRequest;


    public CustomerFavouritesQuery(String customerUuid, FavouriteTag favouriteTag)
    {

        favouritesRequest = new HashMap<String, Object>();
        favouritesRequest.put("header", new Header());
        favouritesRequest.put("customerUuid", customerUuid);

        // With no tag, the "favouriteTag" key is absent from the JSON rather than present as null.
        if(favouriteTag != null)
            favouritesRequest.put("favouriteTag", favouriteTag);

    }
}
