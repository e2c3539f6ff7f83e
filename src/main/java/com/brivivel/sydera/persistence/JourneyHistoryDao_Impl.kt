/*
 * Stores and reads JourneyHistory records in the JourneyHistory SQLite table through Room, mapping
 * each entity to fifteen columns: a date, a removal flag, an id, and two flattened from_/to_
 * location groups. Writes go through performBlocking as read-write transactions, and single-row
 * and list reads run read-only outside a transaction. getJourneyHistoryFlow and
 * insertJourneyHistories wrap the same kind of work in RxJava types that run on subscription. Rows
 * are soft-deleted by setting wasRemovedByUser, which only the flow query filters out, while
 * deleteJourneyHistoryById removes the row outright. Every read rebuilds entities column by column
 * and shares the __converters instance for dates.
 */
package com.brivivel.sydera.persistence

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.brivivel.sydera.model.JourneyHistory
import com.brivivel.sydera.persistence.converter.Converters
import java.util.Date
import io.reactivex.Completable
import io.reactivex.Observable
import kotlin.reflect.KClass

/**
 * Takes the RoomDatabase and keeps it in __db, which every method passes to Room's helpers to
 * obtain a connection.
 */
@Suppress("UNCHECKED_CAST")
public class JourneyHistoryDao_Impl(
  __db: RoomDatabase,
) : JourneyHistoryDao {
  /**
   * Source of every connection, and of the table invalidation tracking that getJourneyHistoryFlow
   * relies on to re-emit.
   */
  private val __db: RoomDatabase

  /**
   * Shared by both insert adapters and all readers to turn Date into Long and back. A null from
   * dateToLong is stored as SQL NULL, and a null from longToDate on read throws.
   */
  private val __converters: Converters = Converters()

  /**
   * Upsert-style insert used by insertJourneyHistory: a row whose id already exists is replaced
   * whole, not merged field by field.
   */
  private val __insertAdapterOfJourneyHistory: EntityInsertAdapter<JourneyHistory>

  /**
   * Skip-on-conflict insert used by insertJourneyHistories; its query decides conflicts by id the
   * same way as the replace adapter.
   */
  private val __insertOrIgnoreAdapterOfJourneyHistory: EntityInsertAdapter<JourneyHistory>

  /**
   * Matches rows on id alone, so every other field of the entity passed in is ignored.
   */
  private val __deleteAdapterOfJourneyHistory: EntityDeleteOrUpdateAdapter<JourneyHistory>

  init {
    this.__db = __db
    this.__insertAdapterOfJourneyHistory = object : EntityInsertAdapter<JourneyHistory>() {
      // The column list order defines placeholders 1 to 15, which bind must follow exactly.
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id: id 0 inserts a
      // new row, while id 7 replaces row 7. The assigned id is not written back to the entity.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `JourneyHistory` (`lastSearchDate`,`wasRemovedByUser`,`id`,`from_stopLabel`,`from_localityId`,`from_name`,`from_geocodeLatitude`,`from_geocodeLongitude`,`from_category`,`to_stopLabel`,`to_localityId`,`to_name`,`to_geocodeLatitude`,`to_geocodeLongitude`,`to_category`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: JourneyHistory) {
        // A null from the converter becomes SQL NULL here, but every read path throws on such a
        // row, so stored dates must be non-null to be readable again.
        val _tmpLastSearchDate: Long? = __converters.dateToLong(entity.lastSearchDate)
        if (_tmpLastSearchDate == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLastSearchDate)
        }
        // Booleans are stored as 1 or 0, and the flow query's wasRemovedByUser = 0 filter depends
        // on that encoding.
        val _tmp: Int = if (entity.wasRemovedByUser) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        // The Int id is widened to Long; 0 is the one value that nullif maps to NULL.
        statement.bindLong(3, entity.id.toLong())
        val _tmpLocationFrom: JourneyHistory.Location = entity.locationFrom
        // stopLabel is the only nullable location field and gets an explicit NULL branch; the
        // other five are bound directly.
        val _tmpStopLabel: String? = _tmpLocationFrom.stopLabel
        if (_tmpStopLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpStopLabel)
        }
        // localityId, name and category are non-null Strings bound as text, and the read paths
        // fetch them with getText without null checks.
        statement.bindText(5, _tmpLocationFrom.localityId)
        statement.bindText(6, _tmpLocationFrom.name)
        // Coordinates are bound as doubles (SQLite REAL), with no range check on latitude or
        // longitude.
        statement.bindDouble(7, _tmpLocationFrom.geocodeLatitude)
        statement.bindDouble(8, _tmpLocationFrom.geocodeLongitude)
        statement.bindText(9, _tmpLocationFrom.category)
        // The destination uses the same six-field layout as the origin, shifted to placeholders 10
        // to 15 and the to_ columns.
        val _tmpLocationTo: JourneyHistory.Location = entity.locationTo
        val _tmpStopLabel_1: String? = _tmpLocationTo.stopLabel
        if (_tmpStopLabel_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpStopLabel_1)
        }
        statement.bindText(11, _tmpLocationTo.localityId)
        statement.bindText(12, _tmpLocationTo.name)
        statement.bindDouble(13, _tmpLocationTo.geocodeLatitude)
        statement.bindDouble(14, _tmpLocationTo.geocodeLongitude)
        statement.bindText(15, _tmpLocationTo.category)
      }
    }
    // Used for bulk inserts; rows that already exist are kept.
    this.__insertOrIgnoreAdapterOfJourneyHistory = object : EntityInsertAdapter<JourneyHistory>() {
      // Same column list and nullif(?, 0) id rule as the replace adapter. Under OR IGNORE, a
      // nonzero id that already exists leaves the stored row unchanged, while id 0 always adds a
      // new row.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `JourneyHistory` (`lastSearchDate`,`wasRemovedByUser`,`id`,`from_stopLabel`,`from_localityId`,`from_name`,`from_geocodeLatitude`,`from_geocodeLongitude`,`from_category`,`to_stopLabel`,`to_localityId`,`to_name`,`to_geocodeLatitude`,`to_geocodeLongitude`,`to_category`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds exactly like the replace adapter's bind, so a change to any column mapping has to be
      // made in both places.
      protected override fun bind(statement: SQLiteStatement, entity: JourneyHistory) {
        val _tmpLastSearchDate: Long? = __converters.dateToLong(entity.lastSearchDate)
        if (_tmpLastSearchDate == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLastSearchDate)
        }
        val _tmp: Int = if (entity.wasRemovedByUser) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.id.toLong())
        val _tmpLocationFrom: JourneyHistory.Location = entity.locationFrom
        val _tmpStopLabel: String? = _tmpLocationFrom.stopLabel
        if (_tmpStopLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpStopLabel)
        }
        statement.bindText(5, _tmpLocationFrom.localityId)
        statement.bindText(6, _tmpLocationFrom.name)
        statement.bindDouble(7, _tmpLocationFrom.geocodeLatitude)
        statement.bindDouble(8, _tmpLocationFrom.geocodeLongitude)
        statement.bindText(9, _tmpLocationFrom.category)
        val _tmpLocationTo: JourneyHistory.Location = entity.locationTo
        val _tmpStopLabel_1: String? = _tmpLocationTo.stopLabel
        if (_tmpStopLabel_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpStopLabel_1)
        }
        statement.bindText(11, _tmpLocationTo.localityId)
        statement.bindText(12, _tmpLocationTo.name)
        statement.bindDouble(13, _tmpLocationTo.geocodeLatitude)
        statement.bindDouble(14, _tmpLocationTo.geocodeLongitude)
        statement.bindText(15, _tmpLocationTo.category)
      }
    }
    // Fills only placeholder 1 with the entity's id.
    this.__deleteAdapterOfJourneyHistory = object : EntityDeleteOrUpdateAdapter<JourneyHistory>() {
      protected override fun createQuery(): String = "DELETE FROM `JourneyHistory` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: JourneyHistory) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  public override fun insertJourneyHistory(journeyHistory: JourneyHistory): Unit {
    // The arguments are read-only false and in-transaction true, so the insert holds a write
    // transaction and blocks the calling thread until it finishes.
    performBlocking(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override operator fun invoke(_connection: SQLiteConnection): Unit {
        // Replaces any existing row with the same nonzero id, as set by the adapter's query.
        __insertAdapterOfJourneyHistory.insert(_connection, journeyHistory)
      }
    })
  }

  /**
   * Hard-deletes the row, unlike removeJourneyHistoryById. An id with no matching row changes
   * nothing and raises no error.
   */
  public override fun deleteJourneyHistoryById(id: Int): Unit {
    val _sql: String = "DELETE FROM journeyHistory WHERE id = ?"
    performBlocking(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override operator fun invoke(_connection: SQLiteConnection): Unit {
        // The statement is closed in finally, so a failure in bind or step does not leave it open.
        // step runs the DELETE once, and its Boolean result is not needed.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, id.toLong())
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Soft-deletes the row. It stays in the table and is still returned by getJourneyHistoryById and
   * getJourneyHistoryList, but getJourneyHistoryFlow stops emitting it. Repeating the call on the
   * same id leaves the flag at 1.
   */
  public override fun removeJourneyHistoryById(id: Int): Unit {
    val _sql: String = "UPDATE journeyhistory SET wasRemovedByUser = 1 WHERE id = ?"
    performBlocking(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override operator fun invoke(_connection: SQLiteConnection): Unit {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, id.toLong())
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Emits the newest visible entries and re-runs the query whenever Room reports a change to the
   * journeyHistory table. Each insert, delete or removal through this DAO therefore yields a fresh
   * list.
   */
  public override fun getJourneyHistoryFlow(limit: Int): Observable<List<JourneyHistory>> {
    // LIMIT is bound from limit. With 8 visible rows and limit 5, the 5 rows with the largest
    // lastSearchDate come back; limit 0 gives an empty list, and a negative limit means no limit
    // in SQLite.
    val _sql: String = "SELECT * FROM journeyHistory WHERE wasRemovedByUser = 0 ORDER BY lastSearchDate DESC LIMIT ?"
    // The table name array drives invalidation tracking, so a query reading other tables would
    // need them listed here to be re-run.
    return RxRoom.createObservable(__db, false, arrayOf<String>("journeyHistory"), object : Function1<SQLiteConnection, List<JourneyHistory>> {
      public override operator fun invoke(_connection: SQLiteConnection): List<JourneyHistory> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, limit.toLong())
          // Columns are looked up by name, so the column order of SELECT * does not matter, and a
          // missing column throws before any row is read.
          val _columnIndexOfLastSearchDate: Int = getColumnIndexOrThrow(_stmt, "lastSearchDate")
          val _columnIndexOfWasRemovedByUser: Int = getColumnIndexOrThrow(_stmt, "wasRemovedByUser")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfStopLabel: Int = getColumnIndexOrThrow(_stmt, "from_stopLabel")
          val _columnIndexOfLocalityId: Int = getColumnIndexOrThrow(_stmt, "from_localityId")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "from_name")
          val _columnIndexOfGeocodeLatitude: Int = getColumnIndexOrThrow(_stmt, "from_geocodeLatitude")
          val _columnIndexOfGeocodeLongitude: Int = getColumnIndexOrThrow(_stmt, "from_geocodeLongitude")
          val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "from_category")
          val _columnIndexOfStopLabel_1: Int = getColumnIndexOrThrow(_stmt, "to_stopLabel")
          val _columnIndexOfLocalityId_1: Int = getColumnIndexOrThrow(_stmt, "to_localityId")
          val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "to_name")
          val _columnIndexOfGeocodeLatitude_1: Int = getColumnIndexOrThrow(_stmt, "to_geocodeLatitude")
          val _columnIndexOfGeocodeLongitude_1: Int = getColumnIndexOrThrow(_stmt, "to_geocodeLongitude")
          val _columnIndexOfCategory_1: Int = getColumnIndexOrThrow(_stmt, "to_category")
          val _result: MutableList<JourneyHistory> = mutableListOf<JourneyHistory>()
          // Each step advances one row and false ends the loop, so an empty result returns an
          // empty list, not null.
          while (_stmt.step()) {
            val _item: JourneyHistory
            val _tmpLastSearchDate: Long?
            if (_stmt.isNull(_columnIndexOfLastSearchDate)) {
              _tmpLastSearchDate = null
            } else {
              _tmpLastSearchDate = _stmt.getLong(_columnIndexOfLastSearchDate)
            }
            // A NULL date column, or a converter returning null, throws IllegalStateException and
            // aborts the whole read, not just this row.
            val _tmpLastSearchDate_1: Date = __converters.longToDate(_tmpLastSearchDate) ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
            val _tmpWasRemovedByUser: Boolean
            val _tmp: Int = _stmt.getLong(_columnIndexOfWasRemovedByUser).toInt()
            // Any nonzero stored value reads as true, not only 1.
            _tmpWasRemovedByUser = _tmp != 0
            val _tmpLocationFrom: JourneyHistory.Location
            val _tmpStopLabel: String?
            if (_stmt.isNull(_columnIndexOfStopLabel)) {
              _tmpStopLabel = null
            } else {
              _tmpStopLabel = _stmt.getText(_columnIndexOfStopLabel)
            }
            val _tmpLocalityId: String
            _tmpLocalityId = _stmt.getText(_columnIndexOfLocalityId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpGeocodeLatitude: Double
            _tmpGeocodeLatitude = _stmt.getDouble(_columnIndexOfGeocodeLatitude)
            val _tmpGeocodeLongitude: Double
            _tmpGeocodeLongitude = _stmt.getDouble(_columnIndexOfGeocodeLongitude)
            val _tmpCategory: String
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
            // Location fields are rebuilt from their from_ columns in constructor order:
            // stopLabel, localityId, name, latitude, longitude, category.
            _tmpLocationFrom = JourneyHistory.Location(_tmpStopLabel, _tmpLocalityId, _tmpName, _tmpGeocodeLatitude,
                _tmpGeocodeLongitude, _tmpCategory)
            val _tmpLocationTo: JourneyHistory.Location
            val _tmpStopLabel_1: String?
            if (_stmt.isNull(_columnIndexOfStopLabel_1)) {
              _tmpStopLabel_1 = null
            } else {
              _tmpStopLabel_1 = _stmt.getText(_columnIndexOfStopLabel_1)
            }
            val _tmpLocalityId_1: String
            _tmpLocalityId_1 = _stmt.getText(_columnIndexOfLocalityId_1)
            val _tmpName_1: String
            _tmpName_1 = _stmt.getText(_columnIndexOfName_1)
            val _tmpGeocodeLatitude_1: Double
            _tmpGeocodeLatitude_1 = _stmt.getDouble(_columnIndexOfGeocodeLatitude_1)
            val _tmpGeocodeLongitude_1: Double
            _tmpGeocodeLongitude_1 = _stmt.getDouble(_columnIndexOfGeocodeLongitude_1)
            val _tmpCategory_1: String
            _tmpCategory_1 = _stmt.getText(_columnIndexOfCategory_1)
            _tmpLocationTo = JourneyHistory.Location(_tmpStopLabel_1, _tmpLocalityId_1, _tmpName_1,
                _tmpGeocodeLatitude_1, _tmpGeocodeLongitude_1, _tmpCategory_1)
            // id is not a constructor argument, so it is set after construction from the stored
            // column; toInt keeps only the low 32 bits of the stored value.
            _item = JourneyHistory(_tmpLocationFrom, _tmpLocationTo, _tmpLastSearchDate_1, _tmpWasRemovedByUser)
            _item.id = _stmt.getLong(_columnIndexOfId).toInt()
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * LIMIT 1 and a single step mean at most one row is read, and an unknown id returns null. Rows
   * flagged as removed are returned too, with wasRemovedByUser true.
   */
  public override fun getJourneyHistoryById(id: Int): JourneyHistory? {
    val _sql: String = "SELECT * FROM journeyHistory WHERE id = ? LIMIT 1"
    // Runs read-only and outside a transaction, blocking the caller until the row is mapped.
    return performBlocking(__db, true, false, object : Function1<SQLiteConnection, JourneyHistory?> {
      public override operator fun invoke(_connection: SQLiteConnection): JourneyHistory? {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, id.toLong())
          val _columnIndexOfLastSearchDate: Int = getColumnIndexOrThrow(_stmt, "lastSearchDate")
          val _columnIndexOfWasRemovedByUser: Int = getColumnIndexOrThrow(_stmt, "wasRemovedByUser")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfStopLabel: Int = getColumnIndexOrThrow(_stmt, "from_stopLabel")
          val _columnIndexOfLocalityId: Int = getColumnIndexOrThrow(_stmt, "from_localityId")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "from_name")
          val _columnIndexOfGeocodeLatitude: Int = getColumnIndexOrThrow(_stmt, "from_geocodeLatitude")
          val _columnIndexOfGeocodeLongitude: Int = getColumnIndexOrThrow(_stmt, "from_geocodeLongitude")
          val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "from_category")
          val _columnIndexOfStopLabel_1: Int = getColumnIndexOrThrow(_stmt, "to_stopLabel")
          val _columnIndexOfLocalityId_1: Int = getColumnIndexOrThrow(_stmt, "to_localityId")
          val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "to_name")
          val _columnIndexOfGeocodeLatitude_1: Int = getColumnIndexOrThrow(_stmt, "to_geocodeLatitude")
          val _columnIndexOfGeocodeLongitude_1: Int = getColumnIndexOrThrow(_stmt, "to_geocodeLongitude")
          val _columnIndexOfCategory_1: Int = getColumnIndexOrThrow(_stmt, "to_category")
          // Assigned once on either branch, so the result is null exactly when step finds no row.
          val _result: JourneyHistory?
          if (_stmt.step()) {
            val _tmpLastSearchDate: Long?
            if (_stmt.isNull(_columnIndexOfLastSearchDate)) {
              _tmpLastSearchDate = null
            } else {
              _tmpLastSearchDate = _stmt.getLong(_columnIndexOfLastSearchDate)
            }
            // Throws rather than returning null when the stored date is missing, so a null from
            // this method means only that no row matched the id.
            val _tmpLastSearchDate_1: Date = __converters.longToDate(_tmpLastSearchDate) ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
            val _tmpWasRemovedByUser: Boolean
            val _tmp: Int = _stmt.getLong(_columnIndexOfWasRemovedByUser).toInt()
            _tmpWasRemovedByUser = _tmp != 0
            val _tmpLocationFrom: JourneyHistory.Location
            val _tmpStopLabel: String?
            if (_stmt.isNull(_columnIndexOfStopLabel)) {
              _tmpStopLabel = null
            } else {
              _tmpStopLabel = _stmt.getText(_columnIndexOfStopLabel)
            }
            val _tmpLocalityId: String
            _tmpLocalityId = _stmt.getText(_columnIndexOfLocalityId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpGeocodeLatitude: Double
            _tmpGeocodeLatitude = _stmt.getDouble(_columnIndexOfGeocodeLatitude)
            val _tmpGeocodeLongitude: Double
            _tmpGeocodeLongitude = _stmt.getDouble(_columnIndexOfGeocodeLongitude)
            val _tmpCategory: String
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
            _tmpLocationFrom = JourneyHistory.Location(_tmpStopLabel, _tmpLocalityId, _tmpName, _tmpGeocodeLatitude,
                _tmpGeocodeLongitude, _tmpCategory)
            val _tmpLocationTo: JourneyHistory.Location
            val _tmpStopLabel_1: String?
            if (_stmt.isNull(_columnIndexOfStopLabel_1)) {
              _tmpStopLabel_1 = null
            } else {
              _tmpStopLabel_1 = _stmt.getText(_columnIndexOfStopLabel_1)
            }
            val _tmpLocalityId_1: String
            _tmpLocalityId_1 = _stmt.getText(_columnIndexOfLocalityId_1)
            val _tmpName_1: String
            _tmpName_1 = _stmt.getText(_columnIndexOfName_1)
            val _tmpGeocodeLatitude_1: Double
            _tmpGeocodeLatitude_1 = _stmt.getDouble(_columnIndexOfGeocodeLatitude_1)
            val _tmpGeocodeLongitude_1: Double
            _tmpGeocodeLongitude_1 = _stmt.getDouble(_columnIndexOfGeocodeLongitude_1)
            val _tmpCategory_1: String
            _tmpCategory_1 = _stmt.getText(_columnIndexOfCategory_1)
            _tmpLocationTo = JourneyHistory.Location(_tmpStopLabel_1, _tmpLocalityId_1, _tmpName_1,
                _tmpGeocodeLatitude_1, _tmpGeocodeLongitude_1, _tmpCategory_1)
            val _tmp_1: JourneyHistory
            _tmp_1 = JourneyHistory(_tmpLocationFrom, _tmpLocationTo, _tmpLastSearchDate_1, _tmpWasRemovedByUser)
            _tmp_1.id = _stmt.getLong(_columnIndexOfId).toInt()
            _result = _tmp_1
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Returns a Completable that does nothing until subscribed. On each subscription the whole list
   * is inserted in one write transaction, so a failure leaves none of its rows written, and an
   * empty list completes without change.
   */
  public override fun insertJourneyHistories(journeyHistoryList: List<JourneyHistory>): Completable {
    return RxRoom.createCompletable(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override operator fun invoke(_connection: SQLiteConnection): Unit {
        // Rows whose nonzero id is already stored are skipped, so re-inserting the same list does
        // not overwrite changed rows. Entries with id 0 are added as new rows every time.
        __insertOrIgnoreAdapterOfJourneyHistory.insert(_connection, journeyHistoryList)
      }
    })
  }

  /**
   * Returns every row, including those flagged as removed, with the largest lastSearchDate first,
   * with no limit and no change notifications.
   */
  public override fun getJourneyHistoryList(): List<JourneyHistory> {
    val _sql: String = "SELECT * FROM journeyHistory ORDER BY lastSearchDate DESC"
    // Read-only connection with no transaction; the calling thread waits while the whole table is
    // mapped into memory at once.
    return performBlocking(__db, true, false, object : Function1<SQLiteConnection, List<JourneyHistory>> {
      public override operator fun invoke(_connection: SQLiteConnection): List<JourneyHistory> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfLastSearchDate: Int = getColumnIndexOrThrow(_stmt, "lastSearchDate")
          val _columnIndexOfWasRemovedByUser: Int = getColumnIndexOrThrow(_stmt, "wasRemovedByUser")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfStopLabel: Int = getColumnIndexOrThrow(_stmt, "from_stopLabel")
          val _columnIndexOfLocalityId: Int = getColumnIndexOrThrow(_stmt, "from_localityId")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "from_name")
          val _columnIndexOfGeocodeLatitude: Int = getColumnIndexOrThrow(_stmt, "from_geocodeLatitude")
          val _columnIndexOfGeocodeLongitude: Int = getColumnIndexOrThrow(_stmt, "from_geocodeLongitude")
          val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "from_category")
          val _columnIndexOfStopLabel_1: Int = getColumnIndexOrThrow(_stmt, "to_stopLabel")
          val _columnIndexOfLocalityId_1: Int = getColumnIndexOrThrow(_stmt, "to_localityId")
          val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "to_name")
          val _columnIndexOfGeocodeLatitude_1: Int = getColumnIndexOrThrow(_stmt, "to_geocodeLatitude")
          val _columnIndexOfGeocodeLongitude_1: Int = getColumnIndexOrThrow(_stmt, "to_geocodeLongitude")
          val _columnIndexOfCategory_1: Int = getColumnIndexOrThrow(_stmt, "to_category")
          val _result: MutableList<JourneyHistory> = mutableListOf<JourneyHistory>()
          while (_stmt.step()) {
            val _item: JourneyHistory
            val _tmpLastSearchDate: Long?
            if (_stmt.isNull(_columnIndexOfLastSearchDate)) {
              _tmpLastSearchDate = null
            } else {
              _tmpLastSearchDate = _stmt.getLong(_columnIndexOfLastSearchDate)
            }
            val _tmpLastSearchDate_1: Date = __converters.longToDate(_tmpLastSearchDate) ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
            val _tmpWasRemovedByUser: Boolean
            val _tmp: Int = _stmt.getLong(_columnIndexOfWasRemovedByUser).toInt()
            _tmpWasRemovedByUser = _tmp != 0
            val _tmpLocationFrom: JourneyHistory.Location
            val _tmpStopLabel: String?
            if (_stmt.isNull(_columnIndexOfStopLabel)) {
              _tmpStopLabel = null
            } else {
              _tmpStopLabel = _stmt.getText(_columnIndexOfStopLabel)
            }
            val _tmpLocalityId: String
            _tmpLocalityId = _stmt.getText(_columnIndexOfLocalityId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpGeocodeLatitude: Double
            _tmpGeocodeLatitude = _stmt.getDouble(_columnIndexOfGeocodeLatitude)
            val _tmpGeocodeLongitude: Double
            _tmpGeocodeLongitude = _stmt.getDouble(_columnIndexOfGeocodeLongitude)
            val _tmpCategory: String
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
            _tmpLocationFrom = JourneyHistory.Location(_tmpStopLabel, _tmpLocalityId, _tmpName, _tmpGeocodeLatitude,
                _tmpGeocodeLongitude, _tmpCategory)
            val _tmpLocationTo: JourneyHistory.Location
            val _tmpStopLabel_1: String?
            if (_stmt.isNull(_columnIndexOfStopLabel_1)) {
              _tmpStopLabel_1 = null
            } else {
              _tmpStopLabel_1 = _stmt.getText(_columnIndexOfStopLabel_1)
            }
            val _tmpLocalityId_1: String
            _tmpLocalityId_1 = _stmt.getText(_columnIndexOfLocalityId_1)
            val _tmpName_1: String
            _tmpName_1 = _stmt.getText(_columnIndexOfName_1)
            val _tmpGeocodeLatitude_1: Double
            _tmpGeocodeLatitude_1 = _stmt.getDouble(_columnIndexOfGeocodeLatitude_1)
            val _tmpGeocodeLongitude_1: Double
            _tmpGeocodeLongitude_1 = _stmt.getDouble(_columnIndexOfGeocodeLongitude_1)
            val _tmpCategory_1: String
            _tmpCategory_1 = _stmt.getText(_columnIndexOfCategory_1)
            _tmpLocationTo = JourneyHistory.Location(_tmpStopLabel_1, _tmpLocalityId_1, _tmpName_1,
                _tmpGeocodeLatitude_1, _tmpGeocodeLongitude_1, _tmpCategory_1)
            _item = JourneyHistory(_tmpLocationFrom, _tmpLocationTo, _tmpLastSearchDate_1, _tmpWasRemovedByUser)
            _item.id = _stmt.getLong(_columnIndexOfId).toInt()
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list because this DAO builds its own Converters in __converters rather than
     * taking one from the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
