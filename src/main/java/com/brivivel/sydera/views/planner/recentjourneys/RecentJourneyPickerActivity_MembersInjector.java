/*
 * Provides static setters that write three dependencies straight into fields of a
 * RecentJourneyPickerActivity. Each method is one assignment with no checks, so a null argument is
 * stored as given. The calls are independent and may run in any order. The fields must be
 * reachable from this package, because they are assigned directly.
 */
package com.brivivel.sydera.views.planner.recentjourneys;

import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.usecase.recentjourneys.GetRecentJourneysUseCase;
import com.brivivel.sydera.logic.usecase.recentjourneys.RemoveRecentJourneyUseCase;

import dagger.MembersInjector;

public final class RecentJourneyPickerActivity_MembersInjector {

    /**
     * Writes to the field named getRecentJourneyUseCase, not a field matching this method's name.
     */
    public static void injectRecentJourneysUseCase(
            RecentJourneyPickerActivity instance,
            GetRecentJourneysUseCase recentJourneysUseCase) {
        instance.getRecentJourneyUseCase = recentJourneysUseCase;
    }

    public static void injectJourneyRepository(
            RecentJourneyPickerActivity instance, JourneyRepository journeyRepository) {
        instance.journeyRepository = journeyRepository;
    }

    public static void injectRemoveRecentJourneyUseCase(RecentJourneyPickerActivity instance,
            RemoveRecentJourneyUseCase removeRecentJourneyUseCase) {
        instance.removeRecentJourneyUseCase = removeRecentJourneyUseCase;
    }
}
