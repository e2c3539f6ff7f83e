/*
 * Wraps one ReviewManager provider so Dagger can build ShowAppReviewUseCase on demand, either
 * through get() or through the static createUseCase.
 */
package com.brivivel.sydera.logic.usecase.review;

import com.brivivel.sydera.logic.review.ReviewManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShowAppReviewUseCase_Factory implements Factory {
    private Provider reviewManagerProvider;

    public ShowAppReviewUseCase_Factory(Provider reviewManagerProvider) {
        this.reviewManagerProvider = reviewManagerProvider;
    }

    public static ShowAppReviewUseCase createUseCase(ReviewManager reviewManager) {
        return new ShowAppReviewUseCase(reviewManager);
    }

    @Override
    public ShowAppReviewUseCase get() {
        // The provider is queried on every call, so each result is a newly constructed use case.
        return createUseCase((ReviewManager) this.reviewManagerProvider.get());
    }
}
