/*
 * Supplies DeleteCustomerFavouriteJourneyUseCase objects to Dagger, each holding the
 * FavouritesManager that the stored provider returns when get() runs.
 */
package com.brivivel.sydera.logic.usecase.favourites;

import com.brivivel.sydera.logic.favourites.FavouritesManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteCustomerFavouriteJourneyUseCase_Factory implements Factory<DeleteCustomerFavouriteJourneyUseCase> {
    private Provider<FavouritesManager> managerProvider;

    public DeleteCustomerFavouriteJourneyUseCase_Factory(Provider<FavouritesManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static DeleteCustomerFavouriteJourneyUseCase newInstance(FavouritesManager favouritesManager) {
        return new DeleteCustomerFavouriteJourneyUseCase(favouritesManager);
    }

    @Override
    public DeleteCustomerFavouriteJourneyUseCase get() {
        // Asks the provider every time, so each call makes a new use case even if the manager
        // itself is shared.
        return newInstance(this.managerProvider.get());
    }
}
