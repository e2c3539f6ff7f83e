/*
 * Emits the word for the current day, where a day begins at 04:00 Europe/London time, and keeps
 * emitting as time passes. currentDayIndex picks the day, DatabaseManager.getWordForDay loads its
 * word, and the result is wrapped in a WordStamp. The lambda given to h maps each item of
 * completions to n.a with a delay from millisUntilNextDay. That delay is recomputed every time and
 * never exceeds one hour.
 */
package com.sydera.logic.usecase.tickets.active;

import com.sydera.logic.DatabaseManager;
import com.sydera.logic.usecase.UseCase;
import com.sydera.model.database.word.Word;
import com.sydera.views.picker.daytimepicker.TimeProvider;

import io.reactivex.b.g;
import io.reactivex.f.a_2;
import io.reactivex.n;
import io.reactivex.q;
import io.reactivex.s;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class GetWordOfTheDayUseCase extends UseCase<Word.WordStamp, Void> {

    DatabaseManager databaseManager;
    TimeProvider timeProvider;

    @Override
    protected n<Word.WordStamp> buildUseCaseObservable(Void aVoid) {
        return n.c(this::currentDayIndex)
                .f(dayIndex -> databaseManager.getWordForDay(dayIndex))
                .f(Word.WordStamp::new)
                .h(completions ->
                        completions.b((g<Object, q<Long>>) ignored -> {
                            return n.a(millisUntilNextDay(), TimeUnit.MILLISECONDS); // compute new millis - in case device date has changed
                        })
                );
    }

    @Override
    protected s getSubscribeOnScheduler() {
        return a_2.a();
    }

    /**
     * @return maximum 1 hour in time milliseconds to be sure that if the time/date was changed
     * words would be updated.
     */
    private long millisUntilNextDay() {
        GregorianCalendar now = new GregorianCalendar();
        now.setTime(new Date(timeProvider.getTimeMillis()));
        TimeZone timeZone = TimeZone.getTimeZone("Europe/London");
        // setTimeZone keeps the instant from timeProvider and makes later field reads and sets use
        // London time.
        now.setTimeZone(timeZone);

        Calendar nextDay = (Calendar) now.clone();
        nextDay.set(Calendar.SECOND, 0);
        nextDay.set(Calendar.MINUTE, 0);
        // The extra 100 ms puts the wake-up just past 04:00, so currentDayIndex, which counts hour
        // 4 as the new day, already returns the new index.
        nextDay.set(Calendar.MILLISECOND, 100);
        nextDay.set(Calendar.HOUR, 4);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Example: at 03:30 London time the target is 04:00:00.100 the same day, a wait of 30
        // minutes 100 ms. At 10:00 the target moves to 04:00 the next day, and the wait is cut to
        // one hour.
        if (hour >= 4) nextDay.add(Calendar.DAY_OF_YEAR, 1); // check if now is before day change

        long difference = nextDay.getTimeInMillis() - now.getTimeInMillis();
        return Math.min(difference, TimeUnit.HOURS.toMillis(1)); // don't wait more than 1 hour
    }

    /**
     * @return index of day that changes at 4 AM in Europe/London
     */
    private int currentDayIndex() {
        GregorianCalendar amsterdam = new GregorianCalendar();
        amsterdam.setTime(new Date(timeProvider.getTimeMillis()));
        TimeZone timeZone = TimeZone.getTimeZone("Europe/London");
        amsterdam.setTimeZone(timeZone);
        int hour = amsterdam.get(Calendar.HOUR_OF_DAY);
        int day = amsterdam.get(Calendar.DAY_OF_YEAR);
        // Before 04:00 the previous day's index is used, so 02:00 on day 45 gives 44. Between
        // midnight and 04:00 on the first day of the year this yields 0.
        if (hour < 4) {
            day = day - 1;
        }
        return day;
    }
}
