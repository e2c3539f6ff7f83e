/*
 * Removes a service from the favourites by looking up its favourite UUID in the local favourites
 * list and deleting it through FavouritesManager. It answers with a FavouriteChangeStateResponse
 * whose success flag comes from the delete response. actualState tells whether the current
 * favourites list still contains the service, so after a removal it is false unless the list still
 * holds it.
 */
package com.sydera.logic.usecase.favourite;

import android.util.Pair;

import com.sydera.logic.FavouritesManager;
import com.sydera.logic.usecase.UseCaseSingle;
import com.sydera.model.itinerary.Service;

import io.reactivex.Single;

import lombok.NonNull;

public class RemoveFavouriteUseCase extends UseCaseSingle<FavouriteChangeStateResponse, Service> {

    FavouritesManager favouritesManager;

    @Override
    protected Single<FavouriteChangeStateResponse> buildUseCaseSingle(@NonNull Service serviceToAdd) {
        return Single.just(serviceToAdd)
                .c(service -> favouritesManager.deleteRepeatingFavourites(favouritesManager
                        .getLocalFavouriteItemList().getFavouriteUUID(service)))
                .c(response -> {

                    // A failed delete is rethrown as its exception instead of becoming a false
                    // success flag.
                    if (response.hasErrors()) {
                        throw response.getError().toException();
                    }

                    return !response.hasErrors();
                })
                .a(favouritesManager.getFavouritesObservable(), (success, favouriteItemList) ->
                        new Pair<>(success, favouriteItemList))
                .c(successAndSCFavouriteItemListPair ->
                        new FavouriteChangeStateResponse(successAndSCFavouriteItemListPair.first,
                                successAndSCFavouriteItemListPair.second != null &&
                                        successAndSCFavouriteItemListPair.second.size() > 0 &&
                                        successAndSCFavouriteItemListPair.second.containsService(serviceToAdd)));
    }
}
