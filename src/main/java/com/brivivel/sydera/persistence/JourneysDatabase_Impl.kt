/*
 * Opens and checks a SQLite schema holding one table, JourneyHistory, and hands out its DAO. When
 * the database opens, the object from createOpenDelegate does three things: it builds the table,
 * its unique index and room_master_table on first creation; it compares the live schema with the
 * expected one in onValidateSchema; and it starts the invalidation tracker in onOpen so that
 * observers learn of writes to JourneyHistory. The DAO is built at most once per database object
 * and uses that database for its queries.
 */
package com.brivivel.sydera.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("ktlint")
public class JourneysDatabase_Impl() : JourneysDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first callers of getJourneyHistoryDao all
   * receive the same DAO, and that DAO is bound to this database.
   */
  private val journeyHistoryDaoLazy: Lazy<JourneyHistoryDao> = lazy { createJourneyHistoryDao(this) }

  public override fun getJourneyHistoryDao(): JourneyHistoryDao = journeyHistoryDaoLazy.value

  protected override
      fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 1; the second is the identity hash that
    // createAllTables stores in room_master_table, and later opens compare the stored value
    // against these hashes.
    return object : RoomOpenDelegate(
            1, "cebc3ba56bb98f1aa1feacb0cf1087d8",
            "6b75c631fec48fb3152aa0c80d3aa81f")
        {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `JourneyHistory` (`lastSearchDate` INTEGER NOT NULL, `wasRemovedByUser` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from_stopLabel` TEXT, `from_localityId` TEXT NOT NULL, `from_name` TEXT NOT NULL, `from_geocodeLatitude` REAL NOT NULL, `from_geocodeLongitude` REAL NOT NULL, `from_category` TEXT NOT NULL, `to_stopLabel` TEXT, `to_localityId` TEXT NOT NULL, `to_name` TEXT NOT NULL, `to_geocodeLatitude` REAL NOT NULL, `to_geocodeLongitude` REAL NOT NULL, `to_category` TEXT NOT NULL)")
        // At most one row may exist for each from_name/to_name pair, so a second row with
        // from_name A and to_name B conflicts with the first on insert.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_JourneyHistory_from_name_to_name` ON `JourneyHistory` (`from_name`, `to_name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 keeps a single row, and OR REPLACE overwrites any earlier hash, so after
        // creation the stored hash matches this delegate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cebc3ba56bb98f1aa1feacb0cf1087d8')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only JourneyHistory is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `JourneyHistory`")
      }

      public override fun onCreate(connection: SQLiteConnection ) {
      }

      public override fun onOpen(connection: SQLiteConnection ) {
        // Initializes the invalidation tracker on the freshly opened connection, which it needs
        // before it can watch JourneyHistory for changes.
        runOnOpen(this@JourneysDatabase_Impl, connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection ) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection ) {
        // Removes full-text-search sync triggers before any migration runs, so those triggers do
        // not fire while tables are altered.
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection ): RoomOpenDelegate.ValidationResult {
        val _columnsJourneyHistory: LinkedHashMap<String, TableInfo.Column> = linkedMapOf()
        // Each Column gives the name, declared type, NOT NULL flag, primary-key position (0 when
        // not part of the key), default value and how the column was created; only id has position
        // 1.
        _columnsJourneyHistory.put("lastSearchDate", TableInfo.Column("lastSearchDate", "INTEGER", true, 0, null,
            1))
        _columnsJourneyHistory.put("wasRemovedByUser", TableInfo.Column("wasRemovedByUser", "INTEGER", true, 0,
            null, 1))
        _columnsJourneyHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsJourneyHistory.put("from_stopLabel", TableInfo.Column("from_stopLabel", "TEXT", false, 0, null,
            1))
        _columnsJourneyHistory.put("from_localityId", TableInfo.Column("from_localityId", "TEXT", true, 0, null,
            1))
        _columnsJourneyHistory.put("from_name", TableInfo.Column("from_name", "TEXT", true, 0, null, 1))
        _columnsJourneyHistory.put("from_geocodeLatitude", TableInfo.Column("from_geocodeLatitude", "REAL",
            true, 0, null, 1))
        _columnsJourneyHistory.put("from_geocodeLongitude", TableInfo.Column("from_geocodeLongitude", "REAL",
            true, 0, null, 1))
        _columnsJourneyHistory.put("from_category", TableInfo.Column("from_category", "TEXT", true, 0, null,
            1))
        _columnsJourneyHistory.put("to_stopLabel", TableInfo.Column("to_stopLabel", "TEXT", false, 0, null, 1))
        _columnsJourneyHistory.put("to_localityId", TableInfo.Column("to_localityId", "TEXT", true, 0, null, 1))
        _columnsJourneyHistory.put("to_name", TableInfo.Column("to_name", "TEXT", true, 0, null, 1))
        _columnsJourneyHistory.put("to_geocodeLatitude", TableInfo.Column("to_geocodeLatitude", "REAL", true, 0,
            null, 1))
        _columnsJourneyHistory.put("to_geocodeLongitude", TableInfo.Column("to_geocodeLongitude", "REAL", true,
            0, null, 1))
        _columnsJourneyHistory.put("to_category", TableInfo.Column("to_category", "TEXT", true, 0, null, 1))
        val _foreignKeysJourneyHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesJourneyHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesJourneyHistory.add(TableInfo.Index("index_JourneyHistory_from_name_to_name", true,
            listOf("from_name", "to_name"), listOf("ASC", "ASC")))
        // The expected table has no foreign keys and one unique ascending index, so a database
        // whose index or nullability differs from createAllTables fails the check below.
        val _infoJourneyHistory: TableInfo = TableInfo("JourneyHistory", _columnsJourneyHistory,
            _foreignKeysJourneyHistory, _indicesJourneyHistory)
        val _existingJourneyHistory: TableInfo = TableInfo.read(connection, "JourneyHistory")
        // A mismatch returns false with both schemas printed, which stops the database from
        // opening against a table of the wrong shape.
        if (!_infoJourneyHistory.equals(_existingJourneyHistory)) {
          return RoomOpenDelegate.ValidationResult(false,
              "JourneyHistory(com.brivivel.sydera.model.JourneyHistory).\n Expected:\n${_infoJourneyHistory}\n Found:\n${_existingJourneyHistory}")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }

  }

  public override fun clearAllTables() {
    // false says there are no foreign keys to handle; the rows of JourneyHistory are deleted while
    // the table itself stays.
    super.performClear(false, "JourneyHistory")
  }

  protected override
      fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No FTS shadow tables or views exist, so the tracker watches JourneyHistory alone.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "JourneyHistory")
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // Registers whatever JourneyHistoryDao_Impl reports against the DAO interface, so the base
        // class knows which converter classes that DAO needs.
        _typeConvertersMap.put(JourneyHistoryDao::class, JourneyHistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public companion object {
    private fun createJourneyHistoryDao(impl: JourneysDatabase_Impl): JourneyHistoryDao_Impl {
      return JourneyHistoryDao_Impl(impl)
    }

    private fun runOnOpen(impl: JourneysDatabase_Impl, connection: SQLiteConnection) = impl.internalInitInvalidationTracker(connection)
  }
}
