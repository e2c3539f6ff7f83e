package com.brivivel.sydera.logic.usecase.review;

import com.brivivel.sydera.logic.review.ReviewManager;

import fk.e_2;
import fk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShowAppReviewUseCase_Factory implements e_2 {
    private j_2 reviewManagerProvider;

    public static ShowAppReviewUseCase createUseCase(ReviewManager reviewManager) {
        return new ShowAppReviewUseCase(reviewManager);
    }

    @Override
    public ShowAppReviewUseCase get() {
        // A provider returning something other than a ReviewManager fails at this cast.
        return createUseCase((ReviewManager) this.reviewManagerProvider.get());
    }
}
