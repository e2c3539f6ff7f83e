/*
 * Stores a service as a favourite through FavouritesManager and answers with a
 * FavouriteChangeStateResponse. The success flag comes from the store response. actualState tells
 * whether the current favourites list contains the service afterwards. A store response with
 * errors is rethrown as its exception, so callers see a failed Single rather than a false success
 * flag.
 */
package com.sydera.logic.usecase.favourite;

import android.util.Pair;

import com.sydera.logic.FavouritesManager;
import com.sydera.logic.usecase.UseCaseSingle;
import com.sydera.model.itinerary.Service;

import io.reactivex.Single;

import lombok.NonNull;

public class AddFavouriteUseCase extends UseCaseSingle<FavouriteChangeStateResponse, Service> {

    /**
     * Package-private so that AddFavouriteUseCase_ in the same package can set it; it must be set
     * before buildUseCaseSingle runs.
     */
    FavouritesManager favouritesManager;

    @Override
    protected Single<FavouriteChangeStateResponse> buildUseCaseSingle(@NonNull Service serviceToAdd) {
        return Single.just(serviceToAdd)
                .c(service -> favouritesManager.storeService(service))
                .c(response -> {

                    // Only error-free store responses get past this lambda.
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
