/*
 * Binds an OTBusStop to an INSERT OR REPLACE into oxford_tube_bus_stops, placing stopName,
 * stopLabel and direction into placeholders 1 to 3 as non-null text.
 */
package com.brivivel.sydera.persistence

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.brivivel.sydera.model.OTBusStop

internal class OTBusStopInsertionAdapter : EntityInsertAdapter<OTBusStop>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `oxford_tube_bus_stops` (`stop_name`,`stop_label`,`direction`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: OTBusStop) {
    statement.bindText(1, entity.stopName)
    statement.bindText(2, entity.stopLabel)
    statement.bindText(3, entity.direction)
  }
}
