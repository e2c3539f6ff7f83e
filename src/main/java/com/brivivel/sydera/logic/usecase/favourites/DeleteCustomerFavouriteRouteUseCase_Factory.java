/*
 * Supplies DeleteCustomerFavouriteRouteUseCase objects, each built around the FavouritesManager
 * that the stored provider returns when get() is called.
 */
package com.brivivel.sydera.logic.usecase.favourites;

import com.brivivel.sydera.logic.favourites.FavouritesManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteCustomerFavouriteRouteUseCase_Factory implements Factory<DeleteCustomerFavouriteRouteUseCase> {
    private Provider<FavouritesManager> managerProvider;

    public DeleteCustomerFavouriteRouteUseCase_Factory(Provider<FavouritesManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static DeleteCustomerFavouriteRouteUseCase newInstance(FavouritesManager favouritesManager) {
        return new DeleteCustomerFavouriteRouteUseCase(favouritesManager);
    }

    @Override
    public DeleteCustomerFavouriteRouteUseCase get() {
        // A new use case comes out of every call; a null provider fails here with
        // NullPointerException.
        return newInstance(this.managerProvider.get());
    }
}
