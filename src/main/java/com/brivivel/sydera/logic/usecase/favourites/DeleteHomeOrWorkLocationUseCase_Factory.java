/*
 * Provides DeleteHomeOrWorkLocationUseCase objects, each wrapping the FavouritesManager resolved
 * from the stored provider.
 */
package com.brivivel.sydera.logic.usecase.favourites;

import com.brivivel.sydera.logic.favourites.FavouritesManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteHomeOrWorkLocationUseCase_Factory implements Factory<DeleteHomeOrWorkLocationUseCase> {
    private Provider<FavouritesManager> managerProvider;

    public DeleteHomeOrWorkLocationUseCase_Factory(Provider<FavouritesManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static DeleteHomeOrWorkLocationUseCase newInstance(FavouritesManager favouritesManager) {
        return new DeleteHomeOrWorkLocationUseCase(favouritesManager);
    }

    @Override
    public DeleteHomeOrWorkLocationUseCase get() {
        // Queries the provider once per call and constructs a fresh use case with the result.
        return newInstance(this.managerProvider.get());
    }
}
