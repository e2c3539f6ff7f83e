package com.brivivel.sydera.logic.usecase.recentjourneys;

import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.persistence.JourneyHistoryDao;

import fk.e_2;
import fk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RemoveRecentJourneyUseCase_Factory implements e_2 {
    private j_2 journeyHistoryDaoProvider;
    private j_2 favouritesManagerProvider;

    public static RemoveRecentJourneyUseCase createUseCase(JourneyHistoryDao journeyHistoryDao, FavouritesManager favouritesManager) {
        return new RemoveRecentJourneyUseCase(journeyHistoryDao, favouritesManager);
    }

    @Override
    public RemoveRecentJourneyUseCase get() {
        // The argument order must match createUseCase, so the DAO provider is read before the
        // favourites provider.
        return createUseCase((JourneyHistoryDao) this.journeyHistoryDaoProvider.get(), (FavouritesManager) this.favouritesManagerProvider.get());
    }
}
