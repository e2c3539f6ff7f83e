/*
 * Supplies a fixed instant parsed from a string rather than the clock. Each getTimeMillis call
 * parses dateString again with the pattern given at construction, using the UK locale and the
 * Europe/London zone.
 */
package com.sydera.views.picker.daytimepicker;

import com.google.a.a.a.a.a.a_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class StringDateTimeProvider implements TimeProvider {

    SimpleDateFormat dateFormat = null;

    String dateString = null;

    public StringDateTimeProvider(String dateString) {
        this(dateString, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    }

    //pattern e.g "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    public StringDateTimeProvider(String dateString, String pattern) {
        dateFormat = new SimpleDateFormat(pattern, Locale.UK);
        dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        this.dateString = dateString;
    }

    @Override
    public long getTimeMillis() {
        long time = 0;

        try {
            // On ParseException the exception goes to a_2.a and 0 is returned, so an unparsable
            // string yields the epoch.
            time = dateFormat.parse(dateString).getTime();
        } catch (ParseException e) {
            a_2.a(e);
        }

        return time;
    }

}
