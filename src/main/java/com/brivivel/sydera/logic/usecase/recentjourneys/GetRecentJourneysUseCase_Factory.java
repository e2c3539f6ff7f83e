package com.brivivel.sydera.logic.usecase.recentjourneys;

import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.persistence.JourneyHistoryDao;

import fk.e_2;
import fk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetRecentJourneysUseCase_Factory implements e_2 {
    private j_2 favouritesManagerProvider;
    private j_2 journeyHistoryDaoProvider;

    public static GetRecentJourneysUseCase createUseCase(FavouritesManager favouritesManager, JourneyHistoryDao journeyHistoryDao) {
        return new GetRecentJourneysUseCase(favouritesManager, journeyHistoryDao);
    }

    @Override
    public GetRecentJourneysUseCase get() {
        // The casts depend on each provider returning the type named in its field; a mismatched
        // binding fails here with a ClassCastException.
        return createUseCase((FavouritesManager) this.favouritesManagerProvider.get(), (JourneyHistoryDao) this.journeyHistoryDaoProvider.get());
    }
}
