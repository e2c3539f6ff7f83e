/*
 * Supplies JourneyDetailsNewPresenter instances to the Dagger dependency graph. It holds one
 * Provider for each of the presenter's five constructor dependencies. On each get it asks every
 * provider for a value, casts each value to its concrete type and hands all five to newInstance.
 * newInstance calls the presenter constructor directly.
 */
package com.brivivel.sydera.views.plannernew.details;

import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.usecase.planner.FindVehiclesUseCase;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JourneyDetailsNewPresenter_Factory implements Factory {
    private Provider favouritesManager;
    private Provider repository;
    private Provider store;
    private Provider tagManager;
    private Provider vehiclesUseCase;

    /**
     * Providers must be passed in this parameter order, which differs from the order the fields
     * are declared in.
     */
    public JourneyDetailsNewPresenter_Factory(Provider repository, Provider favouritesManager, Provider store, Provider tagManager, Provider vehiclesUseCase) {
        this.repository = repository;
        this.favouritesManager = favouritesManager;
        this.store = store;
        this.tagManager = tagManager;
        this.vehiclesUseCase = vehiclesUseCase;
    }

    /**
     * Builds a presenter from ready objects, bypassing the providers, in the order repository,
     * favourites manager, store, tag manager, vehicles use case.
     */
    public static JourneyDetailsNewPresenter newInstance(JourneyRepository journeyRepository, FavouritesManager favouritesManager, JourneyPlannerStore journeyPlannerStore, BrivivelTagManager brivivelTagManager, FindVehiclesUseCase findVehiclesUseCase) {
        return new JourneyDetailsNewPresenter(journeyRepository, favouritesManager, journeyPlannerStore, brivivelTagManager, findVehiclesUseCase);
    }

    @Override
    public JourneyDetailsNewPresenter get() {
        return newInstance((JourneyRepository) this.repository.get(), (FavouritesManager) this.favouritesManager.get(), (JourneyPlannerStore) this.store.get(), (BrivivelTagManager) this.tagManager.get(), (FindVehiclesUseCase) this.vehiclesUseCase.get());
    }
}
