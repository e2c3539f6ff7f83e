/*
 * Declares journey history storage: inserting one or many records, reading them as a list, a
 * stream or by id, and removing by id.
 */
package com.brivivel.sydera.persistence

import com.brivivel.sydera.model.JourneyHistory

import io.reactivex.Completable
import io.reactivex.Observable

interface JourneyHistoryDao {

    /**
     * Unlike insertJourneyHistories, returns nothing and carries no Completable.
     */
    fun insertJourneyHistory(journeyHistory: JourneyHistory)

    fun insertJourneyHistories(journeyHistories: List<JourneyHistory>): Completable

    fun getJourneyHistoryList(): List<JourneyHistory>

    fun getJourneyHistoryFlow(id: Int): Observable<List<JourneyHistory>>

    fun getJourneyHistoryById(id: Int): JourneyHistory?

    fun removeJourneyHistoryById(id: Int)

    fun deleteJourneyHistoryById(id: Int)

}
