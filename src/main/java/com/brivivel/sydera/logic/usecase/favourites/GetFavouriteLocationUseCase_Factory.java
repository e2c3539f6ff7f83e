/*
 * Builds GetFavouriteLocationUseCase objects for Dagger from a FavouritesManager taken from the
 * stored provider.
 */
package com.brivivel.sydera.logic.usecase.favourites;

import com.brivivel.sydera.logic.favourites.FavouritesManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetFavouriteLocationUseCase_Factory implements Factory<GetFavouriteLocationUseCase> {
    private Provider<FavouritesManager> managerProvider;

    /**
     * Only stores the provider; no manager is requested until get() runs.
     */
    public GetFavouriteLocationUseCase_Factory(Provider<FavouritesManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static GetFavouriteLocationUseCase newInstance(FavouritesManager favouritesManager) {
        return new GetFavouriteLocationUseCase(favouritesManager);
    }

    @Override
    public GetFavouriteLocationUseCase get() {
        // Each call yields a new use case with a freshly resolved manager.
        return newInstance(this.managerProvider.get());
    }
}
