/*
 * Declares Rx access to oxford_tube_bus_stops: a one-shot Single that reads all stops, and a
 * Completable that inserts a list and replaces any rows that conflict.
 */
package com.brivivel.sydera.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.brivivel.sydera.model.OTBusStop
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface OTBusStopsDao {

    @Query("SELECT * FROM oxford_tube_bus_stops")
    fun getOTBusStops() : Single<List<OTBusStop>>

    @Insert(onConflict = REPLACE)
    fun insertBusStops(busStops: List<OTBusStop>) : Completable

}
