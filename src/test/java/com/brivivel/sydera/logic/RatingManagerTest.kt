/*
 * Checks RatingManager's rules for when to prompt: the plan-journey prompt needs a visit count of
 * two and stops once it is marked prompted, marking one screen prompted holds back the favourite
 * and buy-ticket prompts, and a new instance on the same context reads back a prompted flag.
 */
package com.brivivel.sydera.logic

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** When the journey-planner and favourites screens may ask for feedback. */
@RunWith(RobolectricTestRunner::class)
class RatingManagerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A new manager is built for each test; the favourite prompt's first true only holds if no
     * prompted flag carries over from another test.
     */
    private val ratingManager = RatingManager(context)

    @Test
    fun planJourneyPromptNeedsASecondVisitAndComesOnce() {
        // A count of one is below the threshold and two reaches it, so the plan-journey prompt
        // becomes due on the second visit.
        ratingManager.planJourneyScreenVisitCount = 1
        assertFalse(ratingManager.shouldPromptPlanJourneyFeedback())

        ratingManager.planJourneyScreenVisitCount = 2
        assertTrue(ratingManager.shouldPromptPlanJourneyFeedback())

        ratingManager.setPlanJourneyFeedbackPrompted(true)
        assertFalse(ratingManager.shouldPromptPlanJourneyFeedback())
    }

    @Test
    fun aPromptOnOneScreenHoldsBackTheOthersFor30Days() {
        assertTrue(ratingManager.shouldPromptFavouriteFeedback())
        ratingManager.buyTicketScreenVisitCount = 5
        assertTrue(ratingManager.shouldPromptBuyTicketFeedback())

        ratingManager.setPlanJourneyFeedbackPrompted(true)

        assertFalse(ratingManager.shouldPromptFavouriteFeedback())
        assertFalse(ratingManager.shouldPromptBuyTicketFeedback())
    }

    @Test
    fun promptStateSurvivesARestart() {
        ratingManager.setFavouriteFeedbackPrompted(true)
        // A second instance built on the same context must see the flag the first one set.
        assertFalse(RatingManager(context).shouldPromptFavouriteFeedback())
    }
}
