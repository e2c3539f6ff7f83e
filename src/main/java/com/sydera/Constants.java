/*
 * Holds shared durations, each computed once from TimeUnit when the class loads; all are in
 * milliseconds except fifteenMinutesInSeconds. Several names hold equal values, for example
 * halfHourMillis and halfHourCacheMillis are both 1,800,000.
 */
package com.sydera;

import java.util.concurrent.TimeUnit;

public class Constants {

    public final static long twoMinutesMillis = TimeUnit.MINUTES.toMillis(2);

    public final static long oneDayMillis = TimeUnit.DAYS.toMillis(1);
    public final static long twoMinutesInSecondsMillis = TimeUnit.SECONDS.toMillis(2 * 60);
    public final static long halfHourMillis = TimeUnit.MINUTES.toMillis(30);
    public final static long fiveMinutesMillis = TimeUnit.MINUTES.toMillis(5);
    public final static long halfHourCacheMillis = TimeUnit.MINUTES.toMillis(30);
    public final static long fiveMinutesShortMillis = TimeUnit.MINUTES.toMillis(5);
    public final static long oneMinuteMillis = TimeUnit.MINUTES.toMillis(1);
    public final static long fifteenMinutesMillis = TimeUnit.MINUTES.toMillis(15);
    public final static long seventyTwoHoursMillis = TimeUnit.HOURS.toMillis(72);
    /**
     * Unlike its neighbours this is a count of seconds, 900, not milliseconds.
     */
    public final static long fifteenMinutesInSeconds = TimeUnit.MINUTES.toSeconds(15);
    public final static long fiveMinutesLongMillis = TimeUnit.MINUTES.toMillis(5);
    public final static long twoHoursMillis = TimeUnit.MINUTES.toMillis(120);
    public final static long thirtySecondsMillis = TimeUnit.SECONDS.toMillis(30);
    /**
     * The only non-final field here, so it can be reassigned at runtime; it starts as a copy of
     * fiveMinutesLongMillis (300,000), and changing it leaves that constant untouched.
     */
    public static long defaultIntervalMillis = fiveMinutesLongMillis;
    public final static long twentyFourHoursMillis = TimeUnit.HOURS.toMillis(24);

    public static class ResultCodes{

    }
}
