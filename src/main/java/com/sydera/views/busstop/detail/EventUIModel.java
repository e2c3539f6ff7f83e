/*
 * Holds one arrival time with live and cancelled flags and turns it into display text relative to
 * a given current time, in epoch milliseconds as Date.getTime uses.
 */
package com.sydera.views.busstop.detail;

import android.content.Context;
import android.support.annotation.Nullable;

import com.sydera.R;
import com.sydera.utils.DateUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.ToString;

@AllArgsConstructor(suppressConstructorProperties = true)
@NoArgsConstructor
@Data
@Builder
@ToString
public class EventUIModel {
    Date timeToDisplay;
    boolean isLiveTime;
    boolean isCancelled;

    /**
     * Live times within half an hour are shown as "due" or minutes left (rounded to the nearest minute),
     * everything else as HH:mm.
     */
    public String formatDisplayTime(@NonNull Context context, long currentTimestamp) {
        if(isLiveTime == true) {
            long diffInMillis = timeToDisplay.getTime() - currentTimestamp;
            // Adding 30 s before truncating rounds to the nearest minute. A difference of 89 s
            // gives 119 s, which is 1 minute and shows "due", while 91 s gives 2 minutes. At 30
            // min 29 s the value is 30 and minutes are still shown, but 30 min 30 s gives 31 and
            // falls through to the clock time. Times that have already passed give zero or
            // negative minutes and show as due.
            final long minutesToDisplay = TimeUnit.MILLISECONDS.toMinutes(diffInMillis + TimeUnit.SECONDS.toMillis(30));
            if (minutesToDisplay <= 1) {
                return context.getString(R.string.due);
            } else if (minutesToDisplay <= 30) {
                return context.getString(R.string.x_mins, minutesToDisplay);
            } else {
                return DateUtils.formatDate("HH:mm", DateUtils.addServiceOffset(timeToDisplay));
            }
        } else {
            return DateUtils.formatDate("HH:mm", DateUtils.addServiceOffset(timeToDisplay));
        }
    }

    /** Formatted time for live events only, otherwise null. */
    @Nullable
    public String getOptionalDisplayTime(Context context, long currentTimestamp) {
        if(isLiveTime == true) {
            return formatDisplayTime(context, currentTimestamp);
        } else {
            return null;
        }
    }
}
