package com.brivivel.core

import java.util.concurrent.TimeUnit

object Constants {

    @JvmField
    val FIVE_MINUTES_MILLIS: Long = TimeUnit.MINUTES.toMillis(5)
    @JvmField
    val TWO_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(2)
    @JvmField
    val ELEVEN_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(11)

    @JvmField
    val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
    val TWENTY_FOUR_HOURS_MILLIS = TimeUnit.HOURS.toMillis(24)

    // How long fetched dynamic settings count as fresh before the splash screen fetches them again
    fun dynamicSettingsRefreshInterval(): Long = TWENTY_FOUR_HOURS_MILLIS

    val SECONDS_120_MILLIS = TimeUnit.SECONDS.toMillis(120)

    private val FIFTEEN_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(15)

    // Largest gap between the device clock and the projected server time that counts as correct
    val DEVICE_TIME_TOLERANCE_MILLIS = FIFTEEN_MINUTES_MILLIS

    // How long the verify-email prompt stays hidden after a verification email was sent
    val VERIFY_EMAIL_HIDE_DURATION_MILLIS = FIVE_MINUTES_MILLIS

    @JvmField
    val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1)
    @JvmField
    val ONE_HUNDRED_TWENTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(120)

    val SEVENTY_TWO_HOURS_MILLIS = TimeUnit.HOURS.toMillis(72)
    /**
     * An int count of minutes (15), not milliseconds, unlike the neighbouring constants.
     */
    val FIFTEEN_MINUTES = TimeUnit.MINUTES.toMinutes(15).toInt()

    @JvmField
    var defaultTimeoutMillis: Long = 300000L

    enum class Screen(val screenId: Int) {
        PLAN_A_JOURNEY(6002),
        GET_YOUR_TICKET(6006),
        SEE_YOUR_FAVOURITES(6007),
        ACTIVE_TICKETS(6004)
    }
}
