/*
 * Implements the bus-stop DAO with RxRoom, so each operation is handed back as a Single or a
 * Completable that runs against the database on subscription. Inserts go through
 * OTBusStopInsertionAdapter, and reads map each row to an OTBusStop by column name.
 */
package com.brivivel.sydera.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.brivivel.sydera.model.OTBusStop
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.reflect.KClass

@Suppress("ktlint")
public class OTBusStopsDao_Impl(
  __db: RoomDatabase
) : OTBusStopsDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfOTBusStop: EntityInsertAdapter<OTBusStop>
  init {
    this.__db = __db
    this.__insertionAdapterOfOTBusStop = OTBusStopInsertionAdapter()
  }

  public override fun insertBusStops(busStops: List<OTBusStop>): Completable {
    // Writable and transactional, so the whole list is written in one transaction rather than row
    // by row.
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      __insertionAdapterOfOTBusStop.insert(_connection, busStops)
    }
  }

  public override fun getOTBusStops(): Single<List<OTBusStop>> {
    val _sql: String = "SELECT * FROM oxford_tube_bus_stops"
    // Read-only and without a transaction; emits the list once, and the list is empty when the
    // table has no rows.
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _cursorIndexOfStopName: Int = getColumnIndexOrThrow(_stmt, "stop_name")
        val _cursorIndexOfStopLabel: Int = getColumnIndexOrThrow(_stmt, "stop_label")
        val _cursorIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _result: MutableList<OTBusStop> = mutableListOf()
        while (_stmt.step()) {
          val _item: OTBusStop
          val _tmpStopName: String
          _tmpStopName = _stmt.getText(_cursorIndexOfStopName)
          val _tmpStopLabel: String
          _tmpStopLabel = _stmt.getText(_cursorIndexOfStopLabel)
          val _tmpDirection: String
          _tmpDirection = _stmt.getText(_cursorIndexOfDirection)
          // The constructor takes the three values by position, so the order stopName, stopLabel,
          // direction must match OTBusStop's parameters.
          _item = OTBusStop(_tmpStopName,_tmpStopLabel,_tmpDirection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converter classes are needed because every column is plain text.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
