/*
 * Turns each feature flag into a Single<Boolean> that first re-identifies the current context with
 * the flag client and then reads the flag. Every public method passes one key from FeatureFlag to
 * observeFlag, so each evaluation follows an identify call built from the latest cached area and
 * account data. Nothing happens until the Single is subscribed. If the SDK client has not been
 * initialised, identify is skipped and every flag reads as false.
 */
package com.brivivel.sydera.logic.launchdarkly

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.launchdarkly.FeatureFlag.BUS_SMOOTHING_FLAG
import com.brivivel.sydera.logic.launchdarkly.FeatureFlag.EMAIL_ALERT_FLAG
import com.brivivel.sydera.logic.launchdarkly.FeatureFlag.FAVOURITE_ALERTS_FLAG
import com.brivivel.sydera.logic.launchdarkly.FeatureFlag.FAVOURITE_JOURNEY_FLAG
import com.brivivel.sydera.logic.launchdarkly.FeatureFlag.FOLLOW_BUS_FLAG
import com.brivivel.sydera.logic.launchdarkly.FeatureFlag.MULTI_BUY_FLAG
import com.brivivel.sydera.logic.launchdarkly.FeatureFlag.NEW_ICON_FLAG
import com.brivivel.sydera.logic.launchdarkly.FeatureFlag.NEW_NAVIGATION_FLAG
import com.brivivel.sydera.logic.launchdarkly.FeatureFlag.OTP_JOURNEY_PLANNER_FLAG
import com.brivivel.sydera.logic.launchdarkly.FeatureFlag.RATE_MY_RIDE_FLAG
import com.brivivel.sydera.logic.launchdarkly.FeatureFlag.SERVICE_UPDATE_ALERTS_FLAG
import com.brivivel.sydera.logic.launchdarkly.FeatureFlag.TICKET_FINDER_FLAG
import io.reactivex.Single

@ApplicationScope
class FeatureFlagManager(private val ldClient: LDClient) {

    /**
     * Defaults to false both when the SDK client is null and when the flag has no boolean value
     * for this context.
     */
    private fun isFlagEnabled(flag: String): Boolean = ldClient.client?.boolVariation(flag, false) ?: false
    /**
     * toSingle supplies the value only after the Completable finishes, so the flag is read against
     * the freshly identified context. A failed identify surfaces as an error, not as false.
     */
    private fun observeFlag(flag: String): Single<Boolean> = ldClient.currentContext().toSingle { isFlagEnabled(flag) }

    fun serviceUpdateAlertsEnabled(): Single<Boolean> = observeFlag(SERVICE_UPDATE_ALERTS_FLAG)
    fun followBusEnabled(): Single<Boolean> = observeFlag(FOLLOW_BUS_FLAG)
    fun multiBuyEnabled(): Single<Boolean> = observeFlag(MULTI_BUY_FLAG)
    fun otpJourneyPlannerEnabled(): Single<Boolean> = observeFlag(OTP_JOURNEY_PLANNER_FLAG)
    fun rateMyRideEnabled(): Single<Boolean> = observeFlag(RATE_MY_RIDE_FLAG)
    fun busTrackingSmoothingEnabled(): Single<Boolean> = observeFlag(BUS_SMOOTHING_FLAG)
    fun ticketFinderEnabled(): Single<Boolean> = observeFlag(TICKET_FINDER_FLAG)
    fun isNewNavigationEnabled(): Single<Boolean> = observeFlag(NEW_NAVIGATION_FLAG)
    fun isEmailAlertEnabled(): Single<Boolean> = observeFlag(EMAIL_ALERT_FLAG)
    fun isNewIconEnabled(): Single<Boolean> = observeFlag(NEW_ICON_FLAG)
    fun isFavouriteJourneyEnabled(): Single<Boolean> = observeFlag(FAVOURITE_JOURNEY_FLAG)
    fun isFavouriteAlertsEnabled(): Single<Boolean> = observeFlag(FAVOURITE_ALERTS_FLAG)
}
