/*
 * Response carrying a customer's favourites and a favourite uuid, besides the inherited errors.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.favourite.FavouriteItemList;
import com.sydera.model.customeraccount.favourite.FavouriteResponseItem;

import java.util.List;
import java.util.Map;

import lombok.Getter;

public class CustomerFavouritesResponse extends CustomerAccountResponse {

    @JsonProperty("favourites")
    FavouriteItemList favourites;

    @Getter
    @JsonProperty("uuid")
    String favouriteUuid;

    public FavouriteItemList getFavourites() {
        return favourites;
    }


    /**
     * The items arrive nested under a "favourite" key, and that list is wrapped in a
     * FavouriteItemList; a missing key passes null to the wrapper.
     */
    public void setFavourites(Map<String, List<FavouriteResponseItem>> favourites) {
        this.favourites = new FavouriteItemList(favourites.get("favourite"));
    }

}
