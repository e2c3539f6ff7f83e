/*
 * Supplies RemoveRecentJourneyUseCase to Dagger by pairing a journey history DAO provider with a
 * favourites manager provider, then handing construction to the static createUseCase.
 */
package com.brivivel.sydera.logic.usecase.recentjourneys;

import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.persistence.JourneyHistoryDao;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RemoveRecentJourneyUseCase_Factory implements Factory {
    private Provider journeyHistoryDaoProvider;
    private Provider favouritesManagerProvider;

    // The order here is DAO first, then favourites manager, which is the reverse of
    // GetRecentJourneysUseCase_Factory. Swapping the two providers still compiles, but get() then
    // throws ClassCastException.
    public RemoveRecentJourneyUseCase_Factory(Provider journeyHistoryDaoProvider, Provider favouritesManagerProvider) {
        this.journeyHistoryDaoProvider = journeyHistoryDaoProvider;
        this.favouritesManagerProvider = favouritesManagerProvider;
    }

    public static RemoveRecentJourneyUseCase createUseCase(JourneyHistoryDao journeyHistoryDao, FavouritesManager favouritesManager) {
        return new RemoveRecentJourneyUseCase(journeyHistoryDao, favouritesManager);
    }

    @Override
    public RemoveRecentJourneyUseCase get() {
        return createUseCase((JourneyHistoryDao) this.journeyHistoryDaoProvider.get(), (FavouritesManager) this.favouritesManagerProvider.get());
    }
}
