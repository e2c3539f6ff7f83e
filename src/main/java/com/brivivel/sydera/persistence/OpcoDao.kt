/*
 * Declares Room access to the opco table: observed and blocking reads sorted by ascending
 * distance, a replacing bulk insert, and a delete of every row.
 */
package com.brivivel.sydera.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.brivivel.sydera.model.opco.OpcoItem
import io.reactivex.Flowable

@Dao
interface OpcoDao {

    @Query("SELECT * FROM opco ORDER BY distance")
    fun getOpcoItems() : Flowable<List<OpcoItem>>

    @Query("SELECT * FROM opco ORDER BY distance")
    fun getOpcoItemsSync() : List<OpcoItem>

    @Insert(onConflict = REPLACE)
    fun insertOpcoItems(items: List<OpcoItem>)

    @Query("DELETE FROM opco")
    fun deleteOpcoItems()

}
