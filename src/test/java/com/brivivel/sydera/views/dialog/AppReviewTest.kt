/*
 * Checks which prompt the planner presenter's review use case picks, survey or store review, as
 * the UI preferences' session counter and dismissal date change. The survey presenter is injected
 * through the app's component graph and given a recording view, so its calls can be checked in
 * order.
 */
package com.brivivel.sydera.views.dialog

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.planner.JourneyPresenter
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * When the app asks for a review: its own survey dialog (the app review dialog's presenter) or the
 * store's review flow, through the review use case the planner's presenter is given.
 */
@RunWith(RobolectricTestRunner::class)
class AppReviewTest {

    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val journey = JourneyPresenter(app)

    /**
     * Records the presenter's dismiss and web-view calls in call order, so a test can check what
     * ran and in which sequence.
     */
    private class View : AppReviewView {
        val shown = ArrayList<String>()
        override fun dismissDialog() { shown.add("dismissed") }
        override fun getButtonLabel() = "Take the survey"
        override fun getPageLocation() = "journey_planned"
        override fun openWebView(url: String, title: String) { shown.add("web $url") }
    }

    /**
     * Gives the callback showReviewPrompt ran, or "nothing"; the value is read right after the
     * call, so only a callback run before it returns is seen.
     */
    private fun ask(): String {
        var asked = "nothing"
        journey.appReviewUseCase.showReviewPrompt({ asked = "survey" }, { asked = "store review" })
        return asked
    }

    /** The survey dialog shown, as the navigator opens it. */
    private fun showSurvey(view: View = View()): AppReviewPresenter {
        val dialog = AppReviewDialog()
        // The activity is only constructed, not created; it serves as the source of the activity
        // components that inject the dialog's presenter.
        app.createFragmentComponents(app.createActivityComponents(Robolectric.buildActivity(TabActivity::class.java).get()), dialog).inject(dialog)
        return dialog.presenter.apply { attachView(view) }
    }

    /** What each start of the app does to the review counters (SCApplication.onCreate). */
    private fun newSession() = journey.uiPrefs.edit().setAppReviewsInCurrentSessionCounter(0)

    @Test
    fun theSurveyIsOfferedOncePerSessionAndNotSoonAfterItWasAnswered() {
        assertEquals("survey", ask())
        val view = View()
        val survey = showSurvey(view)
        assertEquals("nothing", ask())

        survey.submitReview()
        // Submitting dismisses the dialog first, then opens the page from app_review_url.
        assertEquals(listOf("dismissed", "web " + app.getString(R.string.app_review_url)), view.shown)
        newSession()
        assertEquals("nothing", ask())
    }

    @Test
    fun aDismissalHoldsTheSurveyBackForNinetyDays() {
        // 45 days falls inside the ninety-day hold and 91 days outside it, so the answer flips
        // from nothing to survey.
        journey.uiPrefs.edit().setAppReviewDismissedDate(Instant.now().minus(Duration.ofDays(45)).toEpochMilli())
        assertEquals("nothing", ask())
        journey.uiPrefs.edit().setAppReviewDismissedDate(Instant.now().minus(Duration.ofDays(91)).toEpochMilli())
        assertEquals("survey", ask())
    }

    @Test
    fun afterThreeSurveysTheStoreReviewIsOffered() {
        repeat(3) {
            newSession()
            assertEquals("survey", ask())
            showSurvey()
        }
        newSession()
        // Three sessions each showed a survey, so the fourth expects the store review, and the
        // fifth goes back to the survey.
        assertEquals("store review", ask())
        newSession()
        assertEquals("survey", ask())
    }
}
