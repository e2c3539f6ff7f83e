/*
 * Emits the word of the day, but only after the remote config fetch for the given activity
 * completes. If that fetch fails, no word is looked up. Each round computes a day number in London
 * time, loads that day's word from the database and wraps it in a stamp. After each round
 * completes, repeatWhen waits millisUntilNextWord and then runs the round again. So the word is
 * re-read at least hourly and again just after each 04:00 change.
 */
package com.brivivel.sydera.logic.usecase.tickets.active

import android.app.Activity

import remoteconfig.FirebaseRemoteConfigRepository

import com.brivivel.core.model.database.word.Word
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.usecase.UseCase

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.min

import io.reactivex.Observable

@ApplicationScope
class GetWordOfTheDayUseCase(
        private val databaseManager: DatabaseProvider,
        private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
) : UseCase<Word.WordStamp, Activity>() {

    override fun buildObservable(params: Activity): Observable<Word.WordStamp> {

        return firebaseRemoteConfigRepository.fetchConfig(params).andThen(

                Observable.fromCallable {
                    // fromCallable runs the computation at each (re)subscription, so every repeat
                    // sees the current time rather than a value captured once.
                    computeCurrentDayNumber()
                }
                        .map {
                            databaseManager.getWordOfTheDay(it)
                        }
                        .map {
                            Word.WordStamp(it)
                        }
                        .repeatWhen {
                            // The inner chain emits one word and completes, and each completion
                            // starts a new timer whose delay is computed at that moment.
                            it.flatMap {
                                Observable.timer(millisUntilNextWord(), TimeUnit.MILLISECONDS)
                            }
                        }
        )
    }

    // The word changes at 04:00 London time.
    private fun computeCurrentDayNumber(): Int {
        val cal = GregorianCalendar()
        cal.time = Date(System.currentTimeMillis())
        // Changing the time zone keeps the same instant and makes later field reads use London
        // wall-clock time.
        cal.timeZone = TimeZone.getTimeZone("Europe/London")

        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val day = cal.get(Calendar.DAY_OF_YEAR)

        // Before 04:00 the previous day's number is used, e.g. 03:30 on day 100 gives 99, and
        // 03:30 on 1 January gives 0.
        return if (hour < 4) day - 1 else day
    }

    // Time until the next word change, at most one hour.
    private fun millisUntilNextWord(): Long {
        val cal = GregorianCalendar()
        cal.time = Date(System.currentTimeMillis())
        cal.timeZone = TimeZone.getTimeZone("Europe/London")

        // The clone keeps the London time zone, so the fields set below mean 04:00 in London.
        val sampleCal: Calendar = cal.clone() as Calendar
        sampleCal.apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.MILLISECOND, 100)

            set(Calendar.HOUR_OF_DAY, 4)
        }

        // From 04:00 onward the next change is tomorrow, e.g. at 22:00 the target is about 6 h
        // away and is capped to 1 h below, while at 03:30 the wait is 30 min plus 100 ms.
        if (cal.get(Calendar.HOUR_OF_DAY) >= 4) {
            sampleCal.add(Calendar.DAY_OF_YEAR, 1)
        }

        return min(sampleCal.timeInMillis - cal.timeInMillis, TimeUnit.HOURS.toMillis(1))
    }

    companion object
}
