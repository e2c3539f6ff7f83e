/*
 * Creates UpdateHomeOrWorkLocationUseCase objects, each wired to a FavouritesManager obtained from
 * the stored provider when get() runs.
 */
package com.brivivel.sydera.logic.usecase.favourites;

import com.brivivel.sydera.logic.favourites.FavouritesManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateHomeOrWorkLocationUseCase_Factory implements Factory<UpdateHomeOrWorkLocationUseCase> {
    private Provider<FavouritesManager> managerProvider;

    public UpdateHomeOrWorkLocationUseCase_Factory(Provider<FavouritesManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static UpdateHomeOrWorkLocationUseCase newInstance(FavouritesManager favouritesManager) {
        return new UpdateHomeOrWorkLocationUseCase(favouritesManager);
    }

    @Override
    public UpdateHomeOrWorkLocationUseCase get() {
        // Builds a new use case per call; if the provider is null, this throws
        // NullPointerException.
        return newInstance(this.managerProvider.get());
    }
}
