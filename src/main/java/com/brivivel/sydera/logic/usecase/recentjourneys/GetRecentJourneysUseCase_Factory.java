/*
 * Builds GetRecentJourneysUseCase instances for Dagger. Both stored providers are read on every
 * get() call, and their results go to the static createUseCase, favourites manager first; callers
 * that already hold the dependencies can call createUseCase directly.
 */
package com.brivivel.sydera.logic.usecase.recentjourneys;

import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.persistence.JourneyHistoryDao;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetRecentJourneysUseCase_Factory implements Factory {
    private Provider favouritesManagerProvider;
    private Provider journeyHistoryDaoProvider;

    public GetRecentJourneysUseCase_Factory(Provider favouritesManagerProvider, Provider journeyHistoryDaoProvider) {
        this.favouritesManagerProvider = favouritesManagerProvider;
        this.journeyHistoryDaoProvider = journeyHistoryDaoProvider;
    }

    public static GetRecentJourneysUseCase createUseCase(FavouritesManager favouritesManager, JourneyHistoryDao journeyHistoryDao) {
        return new GetRecentJourneysUseCase(favouritesManager, journeyHistoryDao);
    }

    @Override
    public GetRecentJourneysUseCase get() {
        // Each call asks both providers again and constructs a new use case. A provider that
        // yields another type fails its cast with ClassCastException.
        return createUseCase((FavouritesManager) this.favouritesManagerProvider.get(), (JourneyHistoryDao) this.journeyHistoryDaoProvider.get());
    }
}
