/*
 * Creates DeleteCustomerFavouriteStopsUseCase objects for Dagger, wiring each one to a
 * FavouritesManager read from the stored provider.
 */
package com.brivivel.sydera.logic.usecase.favourites;

import com.brivivel.sydera.logic.favourites.FavouritesManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteCustomerFavouriteStopsUseCase_Factory implements Factory<DeleteCustomerFavouriteStopsUseCase> {
    private Provider<FavouritesManager> managerProvider;

    public DeleteCustomerFavouriteStopsUseCase_Factory(Provider<FavouritesManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    /**
     * Lets callers build the use case straight from a manager they already hold, without going
     * through a provider.
     */
    public static DeleteCustomerFavouriteStopsUseCase newInstance(FavouritesManager favouritesManager) {
        return new DeleteCustomerFavouriteStopsUseCase(favouritesManager);
    }

    @Override
    public DeleteCustomerFavouriteStopsUseCase get() {
        return newInstance(this.managerProvider.get());
    }
}
