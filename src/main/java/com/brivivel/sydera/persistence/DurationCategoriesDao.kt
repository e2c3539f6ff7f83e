/*
 * Room DAO for ticket duration categories. Saving wraps a REPLACE insert in a Completable, and
 * reading returns a Flowable of the whole table.
 */
package com.brivivel.sydera.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivivel.sydera.model.ticket.DurationCategory
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface DurationCategoriesDao {

    /**
     * Nothing is written until the Completable is subscribed; insert errors arrive as onError.
     */
    fun saveDurationCategories(durationCategories: List<DurationCategory>): Completable =
        Completable.fromAction {
            runReplaceDurationCategories(durationCategories)
        }

    private fun runReplaceDurationCategories(durationCategories: List<DurationCategory>) =
        replaceDurationCategories(durationCategories)

    /**
     * Conflicting rows are overwritten; rows not in the list are not deleted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceDurationCategories(durationCategories: List<DurationCategory>)

    @Query("SELECT * FROM ticket_duration_categories")
    fun getTicketDurationCategories(): Flowable<List<DurationCategory>>
}
