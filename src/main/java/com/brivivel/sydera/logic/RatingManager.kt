package com.brivivel.sydera.logic

import android.content.Context
import android.content.SharedPreferences
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Keeps feedback prompt state in shared preferences so it survives restarts.
 */
@ApplicationScope
class RatingManager @Inject constructor(@ApplicationContext context: Context) {

    // Uses the same preferences file as the customer account prefs.
    private val preferences: SharedPreferences =
        context.getSharedPreferences("com.sydera.SCApplication_CustomerAccountPrefs", Context.MODE_PRIVATE)

    /**
     * The first-prompt time is written only once, and the last-prompt time is updated on every
     * true call. Passing false clears only this screen's flag and leaves both times alone.
     */
    fun setBuyTicketFeedbackPrompted(value: Boolean) {
        if (value) {
            if (firstFeedbackPromptTime == 0L) {
                firstFeedbackPromptTime = System.currentTimeMillis()
            }
            lastFeedbackPromptTime = System.currentTimeMillis()
        }
        preferences.edit().putBoolean(KEY_BUY_TICKET_FEEDBACK_PROMPT, value).apply()
    }

    fun setFavouriteFeedbackPrompted(value: Boolean) {
        if (value) {
            if (firstFeedbackPromptTime == 0L) {
                firstFeedbackPromptTime = System.currentTimeMillis()
            }
            lastFeedbackPromptTime = System.currentTimeMillis()
        }
        preferences.edit().putBoolean(KEY_FAVOURITE_FEEDBACK_PROMPT, value).apply()
    }

    fun setPlanJourneyFeedbackPrompted(value: Boolean) {
        if (value) {
            if (firstFeedbackPromptTime == 0L) {
                firstFeedbackPromptTime = System.currentTimeMillis()
            }
            lastFeedbackPromptTime = System.currentTimeMillis()
        }
        preferences.edit().putBoolean(KEY_PLAN_JOURNEY_FEEDBACK_PROMPT, value).apply()
    }

    /**
     * Prompts at most once per flag and needs at least two visits. The 30 day gap counts from the
     * last prompt for any screen, so one prompt delays the others.
     */
    fun shouldPromptBuyTicketFeedback(): Boolean {
        val alreadyPrompted = preferences.getBoolean(KEY_BUY_TICKET_FEEDBACK_PROMPT, false)
        val visitCount = buyTicketScreenVisitCount
        val lastPromptedTime = lastFeedbackPromptTime

        if (alreadyPrompted) return false //Don't prompt again once the flag is set
        // A last-prompt time of 0 means no screen has prompted yet, so the time gap is skipped.
        if (lastPromptedTime == 0L && visitCount > 1) return true //If not been prompted it's fine to prompt yet.

        // Only prompt if it's been 30 days since last feedback prompt.
        return System.currentTimeMillis() - lastPromptedTime > TimeUnit.DAYS.toMillis(30) && visitCount > 1
    }

    /**
     * Unlike the other screens, this needs no visit count; the first call after a fresh install
     * returns true.
     */
    fun shouldPromptFavouriteFeedback(): Boolean {
        val alreadyPrompted = preferences.getBoolean(KEY_FAVOURITE_FEEDBACK_PROMPT, false)
        val lastPromptedTime = lastFeedbackPromptTime

        if (alreadyPrompted) return false //Don't prompt again once the flag is set
        if (lastPromptedTime == 0L) return true //If not been prompted it's fine to prompt yet.

        //Same as buy ticket but don't require user to be on screen multiple times.
        return System.currentTimeMillis() - lastPromptedTime > TimeUnit.DAYS.toMillis(30)
    }

    /**
     * Same rule as buy ticket, using the plan journey visit count.
     */
    fun shouldPromptPlanJourneyFeedback(): Boolean {
        val alreadyPrompted = preferences.getBoolean(KEY_PLAN_JOURNEY_FEEDBACK_PROMPT, false)
        val visitCount = planJourneyScreenVisitCount
        val lastPromptedTime = lastFeedbackPromptTime

        if (alreadyPrompted) return false //Don't prompt again once the flag is set
        if (lastPromptedTime == 0L && visitCount > 1) return true //If not been prompted it's fine to prompt yet.

        // Only prompt if it's been 30 days since last feedback prompt.
        return System.currentTimeMillis() - lastPromptedTime > TimeUnit.DAYS.toMillis(30) && visitCount > 1
    }


    /**
     * 0 means never prompted; the setters are the only writers.
     */
    private var firstFeedbackPromptTime: Long
        get() = preferences.getLong(KEY_FIRST_FEEDBACK_PROMPT_TIME, 0L)
        set(promptTime) = preferences.edit().putLong(KEY_FIRST_FEEDBACK_PROMPT_TIME, promptTime)
            .apply()

    private var lastFeedbackPromptTime: Long
        get() = preferences.getLong(KEY_LAST_FEEDBACK_PROMPT_TIME, 0L)
        set(promptTime) = preferences.edit().putLong(KEY_LAST_FEEDBACK_PROMPT_TIME, promptTime)
            .apply()


    /**
     * Stored without bounds; the caller increments it, and the checks need it above 1.
     */
    var buyTicketScreenVisitCount: Int
        get() = preferences.getInt(KEY_BUY_TICKET_VISIT_COUNT, 0)
        set(promptTime) = preferences.edit().putInt(KEY_BUY_TICKET_VISIT_COUNT, promptTime).apply()

    var planJourneyScreenVisitCount: Int
        get() = preferences.getInt(KEY_PLAN_JOURNEY_VISIT_COUNT, 0)
        set(promptTime) = preferences.edit().putInt(KEY_PLAN_JOURNEY_VISIT_COUNT, promptTime)
            .apply()

    companion object {
        private const val KEY_FIRST_FEEDBACK_PROMPT_TIME = "first_feedback_prompt_time"
        private const val KEY_LAST_FEEDBACK_PROMPT_TIME = "last_feedback_prompt_time"
        private const val KEY_BUY_TICKET_VISIT_COUNT = "buy_ticket_visit_count"
        private const val KEY_FAVOURITE_FEEDBACK_PROMPT = "favourite_feedback_prompt"
        private const val KEY_PLAN_JOURNEY_FEEDBACK_PROMPT = "plan_journey_feedback_prompt"

        private const val KEY_PLAN_JOURNEY_VISIT_COUNT = "plan_journey_visit_count"
        private const val KEY_BUY_TICKET_FEEDBACK_PROMPT = "buy_ticket_feedback_prompt"
    }
}
