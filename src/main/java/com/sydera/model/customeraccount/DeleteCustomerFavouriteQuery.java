/*
 * Request body for deleting one favourite, built as a map under "DeleteCustomerFavouriteRequest"
 * with the fixed header and both uuids. Null uuids stay in the map and are written as null values.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class DeleteCustomerFavouriteQuery {

    @JsonProperty("DeleteCustomerFavouriteRequest")
    Map<String, Object> deleteCustomerFavouriteRequest = new HashMap<>();

    public DeleteCustomerFavouriteQuery (String customerUUID, String favouriteUUID) {

        deleteCustomerFavouriteRequest.put("header", new Header());
        deleteCustomerFavouriteRequest.put("customerUuid", customerUUID);
        deleteCustomerFavouriteRequest.put("favouriteUuid", favouriteUUID);

    }
}
