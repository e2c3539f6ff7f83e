/*
 * Supplies GetWorkHomeFavouriteUseCase objects, each holding the FavouritesManager returned by the
 * stored provider.
 */
package com.brivivel.sydera.logic.usecase.favourites;

import com.brivivel.sydera.logic.favourites.FavouritesManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetWorkHomeFavouriteUseCase_Factory implements Factory<GetWorkHomeFavouriteUseCase> {
    private Provider<FavouritesManager> managerProvider;

    public GetWorkHomeFavouriteUseCase_Factory(Provider<FavouritesManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static GetWorkHomeFavouriteUseCase newInstance(FavouritesManager favouritesManager) {
        return new GetWorkHomeFavouriteUseCase(favouritesManager);
    }

    @Override
    public GetWorkHomeFavouriteUseCase get() {
        // The provider is queried on every call, so each call returns a separate use case
        // instance.
        return newInstance(this.managerProvider.get());
    }
}
