/*
 * Holds the string keys of the boolean feature flags, which FeatureFlagManager reads one by one
 * through observeFlag.
 */
package com.brivivel.sydera.logic.launchdarkly

/**
 * Each value must match the flag key defined in the flag service exactly, because an unknown key
 * evaluates to the false default.
 */
object FeatureFlag {
    const val SERVICE_UPDATE_ALERTS_FLAG = "app-enable-service-update-alerts"
    const val FOLLOW_BUS_FLAG = "app-enable-follow-bus"
    const val MULTI_BUY_FLAG = "app-enable-multi-buy"
    const val OTP_JOURNEY_PLANNER_FLAG = "app-otp-journey-planner"
    const val RATE_MY_RIDE_FLAG = "app-enable-rate-my-ride"
    const val TICKET_FINDER_FLAG = "app-enable-ticket-finder"
    const val BUS_SMOOTHING_FLAG = "app-bus-tracking-smoothing"
    const val NEW_NAVIGATION_FLAG = "app-enable-new-navigation"
    const val EMAIL_ALERT_FLAG = "app-enable-email-alert"
    const val NEW_ICON_FLAG = "app-enable-new-icon"
    const val FAVOURITE_JOURNEY_FLAG = "app-enable-favourite-journey"
    const val FAVOURITE_ALERTS_FLAG = "app-enable-favourite-alerts"
}
