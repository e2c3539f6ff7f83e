/*
 * Chooses which review prompt to show, invoking at most one of the two callbacks.
 */
package com.brivivel.sydera.logic.usecase.review

import com.brivivel.sydera.logic.review.ReviewManager
import javax.inject.Inject

class ShowAppReviewUseCase @Inject constructor(private val reviewManager: ReviewManager) {

    fun showReviewPrompt(showNPSReviewCallback: () -> Unit, showAppReviewCallback: () -> Unit){
        if(reviewManager.isAppReviewDismissedRecently()){
            return
        }
        if (!reviewManager.isNoAppReviewInSession()){
            return
        }

        // This is reached only when no review was dismissed recently and isNoAppReviewInSession is
        // true; the NPS prompt takes precedence over the app review.
        if (reviewManager.shouldShowNpsReview()) {
            showNPSReviewCallback.invoke()
            return
        }
        showAppReviewCallback.invoke()

    }
}
