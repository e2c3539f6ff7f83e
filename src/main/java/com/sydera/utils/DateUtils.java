/*
 * Parses API timestamps and formats dates, times, durations and ticket travel windows for display.
 * getFormatter picks a SimpleDateFormat by pattern and time zone, and parseApiDate tries three API
 * patterns through it in turn. Display helpers build a new UK-locale formatter per call via
 * createFormat, so they use the device's default time zone. formatTravelWindow combines them with
 * string resources to describe how long a ticket is valid.
 */
package com.sydera.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.sydera.Constants;
import com.sydera.R;
import com.sydera.model.tickets.DurationCategoryCode;

import io.fabric.sdk.android.c;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * Source-only marker annotations for pattern-string parameters; with SOURCE retention they are
     * not present at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface JsonDateFormat {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface DateFormat {}

    private static final String TAG = "DateUtils";

    public static @NonNull SimpleDateFormat getFormatter(@JsonDateFormat String dateFormat){
        SimpleDateFormat formatter;
        // "yyyy-MM-dd'Z'" does not produce that pattern but a full timestamp formatter that writes
        // the offset with a colon, in London time. The full ISO pattern gets the colon-tolerant
        // parser, and any other pattern is used as given.
        switch (dateFormat) {
            case "yyyy-MM-dd'Z'":
                formatter = createIsoFormatWithColon();
                formatter.setTimeZone(TimeZone.getTimeZone("Europe/London"));
                break;
            case "yyyy-MM-dd'T'HH:mm:ss.SSSZ":
                formatter = createLenientIsoFormat();
                // TimeZone.getTimeZone falls back to GMT for IDs it does not recognise, so these
                // formatters work in GMT.
                formatter.setTimeZone(TimeZone.getTimeZone("+0000"));
                break;
            default:
                formatter = new SimpleDateFormat(dateFormat, Locale.UK);
                formatter.setTimeZone(TimeZone.getTimeZone("+0000"));
                break;
        }
        return formatter;
    }

    @NonNull
    private static SimpleDateFormat createLenientIsoFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.UK) {
            @Override
            public Date parse(@NonNull String string, @NonNull ParsePosition position) {
                // JDK only supports RFC 822 format.
                string = string.replaceFirst(":(?=[0-9]{2}$)","");
                return super.parse(string, position);
            }
        };
    }

    @NonNull
    private static SimpleDateFormat createIsoFormatWithColon() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.UK) {
            @Override
            public StringBuffer format(@NonNull Date date, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition fieldPosition) {
                toAppendTo = super.format(date, toAppendTo, fieldPosition);
                // Inserts a colon two characters from the end, turning an offset like +0100 into
                // +01:00.
                return toAppendTo.insert(toAppendTo.length() - 2, ':');
            }
        };
    }

    /*
     * Returns null if the date parameter is not a valid date
     */
    @Nullable
    public static Date parseApiDate(String date) {
        // Tried in order: a numeric offset with or without a colon, then a literal Z with
        // milliseconds, then a literal Z without. The literal-Z patterns use the GMT formatter, so
        // Z is read as UTC. If all three fail, the last error is reported to Crashlytics when
        // c.j() returns true, and null is returned.
        try {
            return getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(date);
        } catch (ParseException e) {
            try {
                return getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(date);
            } catch (ParseException e2) {
                try {
                    return getFormatter("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(date);
                } catch (ParseException ex) {
                    if (c.j()) {
                        Crashlytics.log(TAG + ": unexpected parseException in parseAPIDate for " + date);
                        Crashlytics.logException(ex);
                    }
                }
            }
        }
        return null;
    }

    public static String formatDate(@NonNull String format, @NonNull Date date) {
        return createFormat(format).format(date);
    }

    @NonNull
    public static SimpleDateFormat createFormat(@NonNull String format) {
        return new SimpleDateFormat(format, Locale.UK);
    }

    @NonNull
    public static String formatDisplayDate(Date date) {
        // Time first, then day and month, for example "09:05 3 March".
        return formatTime(date) + formatDate(" d MMMM", date);
    }

    @NonNull
    public static String formatTime(Date date) {
        return formatDate("HH:mm", date).toLowerCase();
    }

    @NonNull
    public static String formatTime24(@NonNull Date date) {
        // kk counts hours from 1 to 24, so midnight prints as 24:00 rather than 00:00.
        return formatDate("kk:mm", date).toLowerCase();
    }

    public static String formatDurationShort(long time) {

        // Adding 30 seconds rounds to the nearest minute. 89 s becomes 119 s, which is 1 minute,
        // printed "0h 01m"; 1h 1m 30s becomes "1h 02m".
        time += TimeUnit.SECONDS.toMillis(30);

        String durationString;
        long hours = TimeUnit.MILLISECONDS.toHours(time);
        long remMinutes = time - TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(remMinutes);

        String minutesString;
        // Anything under 30 seconds rounds to zero minutes, but is shown as "0h 01m" rather than
        // "0h 00m".
        if (minutes == 0L && hours == 0L) {
            minutesString = "01";

        } else if (minutes < 10) {

            minutesString = "0" + String.valueOf(minutes);

        } else {

            minutesString = String.valueOf(minutes);

        }

        if (hours > 0) {
            durationString = String.format("%dh %sm", hours, minutesString);
        } else {
            durationString = String.format("0h %sm", minutesString);
        }
        return durationString;
    }

    public static String formatDuration(long time, boolean withDays) {
        // Each unit is taken from what remains after the larger ones. 90,061,000 ms gives "1d: 1h:
        // 1m: 1s" with days, and "25h: 1m: 1s" without, since hours then absorb whole days.
        long days = withDays ? TimeUnit.MILLISECONDS.toDays(time) : 0L;
        long hours = TimeUnit.MILLISECONDS.toHours(time - TimeUnit.DAYS.toMillis(days));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(time - TimeUnit.DAYS.toMillis(days)
                - TimeUnit.HOURS.toMillis(hours));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(time - TimeUnit.DAYS.toMillis(days)
                - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.HOURS.toMillis(hours));

        if (days > 0) {
            return String.format("%dd: %dh: %dm: %ds", days, hours, minutes, seconds);
        }

        return String.format("%dh: %dm: %ds", hours, minutes, seconds);
    }

    public static String formatTimeUntil(Date serviceDate, Context context) {
        String formattedString;
        // The 30-second offset rounds to the nearest minute before flooring. A service 90 s away
        // gives 120 s, shown as "2 min". One 25 s away, or already past, gives at most 60 s and
        // shows the due string.
        long diff = serviceDate.getTime() - System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);

        if (diff <= TimeUnit.SECONDS.toMillis(60)) {
            formattedString = context.getResources().getString(R.string.due);
        } else {
            formattedString = String.format("%d min", minutes);
        }

        return formattedString;
    }


    public static boolean isWithinHalfHour(Date date) {
        final long dateTime = date.getTime();
        final long now = System.currentTimeMillis();
        // True when the date lies within 30 minutes either side of now, with both ends inclusive.
        final boolean before = now <= dateTime + TimeUnit.MINUTES.toMillis(30);
        final boolean after = dateTime <= now + TimeUnit.MINUTES.toMillis(30);
        return before && after;
    }

    public static Date addServiceOffset(Date date) {
        return new Date(date.getTime() + Constants.thirtySecondsMillis);
    }

    /**
     * A time counts when it lies from 00:59:59.999 today up to just before 00:59:59.999 tomorrow.
     * An end at exactly midnight tonight is shifted to 23:00:00.001 and so counts as today.
     */
    public static boolean isTodayAdjusted(Date date) {
        // Shifts the date back by one hour and forward by one millisecond before checking.
        return android.text.format.DateUtils.isToday(date.getTime() - TimeUnit.HOURS.toMillis(1) + 1);
    }

    /**
     * Create the correct travel window string depending on the travel window start time
     *
     * @param context              android context
     * @param serviceDate          date travel
     * @param travelWindowEndAt    last allowed time to travel
     * @param travelWindowOffset   length in minutes of the travel window after activation
     * @param durationCategoryCode duration category of the ticket
     * @return string representing travel window
     */
    public static String formatTravelWindow(Context context, Date serviceDate, Date travelWindowEndAt, int travelWindowOffset, DurationCategoryCode durationCategoryCode) {
        // Branches in priority order. Weekly tickets get the seven-day text. A positive offset
        // gives the after-activation text, in plural hours when whole (120 gives 2 hours) or "%dh
        // %sm" otherwise (90 gives "1h 30m", 5 gives "0h 5m"). Otherwise, an end today gives the
        // same-day text. An end up to just before 01:00 tomorrow gives the same-day text with a
        // 24-hour end such as "24:00". Anything later gives the next-day text.
        final String travelEnd =
                DurationCategoryCode.WeeklyTicket.equals(durationCategoryCode) ?
                        context.getResources().getString(R.string.travel_seven_days) :
                        travelWindowOffset > 0 ?
                                String.format(context.getString(R.string.travel_after_activation),
                                        travelWindowOffset % 60 == 0 ? context.getResources().getQuantityString(R.plurals.plural_hour, travelWindowOffset / 60, travelWindowOffset / 60) : String.format("%dh %sm", travelWindowOffset / 60, travelWindowOffset % 60)
                                ):
                                android.text.format.DateUtils.isToday(travelWindowEndAt.getTime()) ?
                                        String.format(context.getString(R.string.travel_same_day), formatTime(serviceDate), formatTime(travelWindowEndAt)) :
                                        DateUtils.isTodayAdjusted(travelWindowEndAt) ? String.format(context.getString(R.string.travel_same_day), formatTime(serviceDate), formatTime24(travelWindowEndAt)) :
                                                String.format(context.getString(R.string.travel_next_day), formatTime(serviceDate), formatTime(travelWindowEndAt));

        return travelEnd;
    }

    public static String formatExpirationDate(Context context, Date travelWindowEndAt) {
        // Calendar uses the default time zone, the same one formatDate's formatters use, so the
        // day number agrees with the weekday and month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(travelWindowEndAt);
        // Fills the resource string with the weekday name, the day with its suffix such as "22nd",
        // then month and time such as "March at 18:30".
        return context.getString(R.string.ticket_expiration_date, DateUtils.formatDate("EEEE", travelWindowEndAt), calendar.get(Calendar.DAY_OF_MONTH) + getDaySuffix(calendar.get(Calendar.DAY_OF_MONTH)),
                DateUtils.formatDate("MMMM 'at' HH:mm", travelWindowEndAt));
    }

    private static String getDaySuffix(int day) {
        // Throws for 0, or for 32 and above. 11 to 13 take "th" despite ending in 1 to 3, so 12
        // gives "12th", while 21 gives "21st" and 23 gives "23rd".
        if (day < 1 || day > 31) throw new IllegalArgumentException("illegal day of month: " + day);
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    public static int compareDatesNullSafe(@Nullable Date date1, @Nullable Date date2) {
        // The same reference, including both null, gives 0; otherwise null orders before any date.
        if (date1 == date2) {
            return 0;
        }
        if (date1 == null) {
            return -1;
        }
        if (date2 == null) {
            return 1;
        }
        return date1.compareTo(date2);
    }

}
