/*
 * Static setters that give the journey presenter its review, UI preference, journey, review
 * manager and favourites dependencies. Each writes one package-visible field, in any order, and
 * stores null as given.
 */
package com.brivivel.sydera.views.planner;

import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.review.ReviewManager;
import com.brivivel.sydera.logic.usecase.review.ShowAppReviewUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.MembersInjector;

public final class JourneyPresenter_MembersInjector {
    /**
     * The ShowAppReviewUseCase parameter lands in the field appReviewUseCase, which is named
     * differently from the method.
     */
    public static void injectShowAppReviewUseCase(JourneyPresenter instance,
            ShowAppReviewUseCase showAppReviewUseCase) {
        instance.appReviewUseCase = showAppReviewUseCase;
    }

    /**
     * The parameter uIPrefs goes into the field uiPrefs.
     */
    public static void injectUiPrefs(JourneyPresenter instance, UIPrefs uIPrefs) {
        instance.uiPrefs = uIPrefs;
    }

    public static void injectJourneyRepository(JourneyPresenter instance, JourneyRepository journeyRepository) {
        instance.journeyRepository = journeyRepository;
    }

    public static void injectReviewManager(JourneyPresenter instance, ReviewManager reviewManager) {
        instance.reviewManager = reviewManager;
    }

    public static void injectFavouritesManager(JourneyPresenter instance, FavouritesManager favouritesManager) {
        instance.favouritesManager = favouritesManager;
    }
}
