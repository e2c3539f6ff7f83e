/*
 * Defines the concrete Room database for seven tables: tickets, merchant references, opco items,
 * string key-value pairs, duration categories, fail-activated tickets and bus stops. It hands out
 * one DAO object for each of the seven DAO types. When the database opens, the delegate from
 * createOpenDelegate either creates every table and writes the identity hash into
 * room_master_table, or checks each existing table's layout against the expected one in
 * onValidateSchema. The same seven table names appear in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, so a schema change has to be
 * made in all of them. It also has to be reflected in the version and hash given to
 * RoomOpenDelegate. Each DAO is built from this instance on first use and reused for as long as
 * the instance lives.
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

/**
 * These suppressions cover the underscore-prefixed local names and the explicit visibility
 * modifiers used throughout the class.
 */
@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName",
    "RemoveRedundantQualifierName", "UnusedImport", "unused", "ktlint")
/**
 * Subclasses the abstract TicketsDatabase, supplying its DAO accessors and the schema hooks that
 * Room calls while opening, migrating and clearing the database.
 */
public class TicketsDatabase_Impl : TicketsDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to ticketsDao() still
   * construct only one TicketsDao_Impl, bound to this database instance.
   */
  private val ticketsDaoLazy: Lazy<TicketsDao> = lazy {
    TicketsDao_Impl(this)
  }

  /**
   * Same lazy pattern as ticketsDaoLazy: the MerchantReferenceDao_Impl is created on the first
   * merchantReferenceDao() call and reused afterwards.
   */
  private val merchantReferenceDaoLazy: Lazy<MerchantReferenceDao> = lazy {
    MerchantReferenceDao_Impl(this)
  }

  /**
   * Backs opcoDao(); built once, on first access.
   */
  private val opcoDaoLazy: Lazy<OpcoDao> = lazy {
    OpcoDao_Impl(this)
  }

  /**
   * Backs stringKeyValueDao(); built once, on first access.
   */
  private val stringKeyValueDaoLazy: Lazy<StringKeyValueDao> = lazy {
    StringKeyValueDao_Impl(this)
  }

  /**
   * Backs durationCategoriesDao(); built once, on first access.
   */
  private val durationCategoriesDaoLazy: Lazy<DurationCategoriesDao> = lazy {
    DurationCategoriesDao_Impl(this)
  }

  /**
   * Backs failActivatedTicketsDao(); built once, on first access.
   */
  private val failActivatedTicketsDaoLazy: Lazy<FailActivatedTicketsDao> = lazy {
    FailActivatedTicketsDao_Impl(this)
  }

  /**
   * Backs oTBusStopsDao(); built once, on first access.
   */
  private val otBusStopsDaoLazy: Lazy<OTBusStopsDao> = lazy {
    OTBusStopsDao_Impl(this)
  }

  /**
   * Builds the delegate that Room consults when opening the file; it carries the schema version
   * and hashes, and implements creation, dropping and validation of all seven tables.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The schema version is 7. The first string is the same hash that createAllTables writes into
    // room_master_table, so the value stored in the file can be compared with this one when the
    // database opens.
    return object : RoomOpenDelegate(
        7,
        "9fe4659ca27b8145f6f8462802441080",
        "78799a3684b2ecd6745d3d7bab370262"
    ) {
      /**
       * Runs for a new database file. IF NOT EXISTS turns each statement into a no-op when its
       * table is already present, so an existing table does not make the statement fail.
       */
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // The ticketItems table is keyed by purchasedTicketUuid. Its columns and NOT NULL flags
        // must match the Column entries in onValidateSchema exactly: for example,
        // activeDurationTime is NOT NULL here and notNull=true there, while purchaseTime is
        // nullable in both places.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `ticketItems` (`purchasedTicketUuid` TEXT NOT NULL, `customerUuid` TEXT, `serializedOrderItem` TEXT, `purchaseTime` INTEGER, `activationTime` INTEGER, `expirationTime` INTEGER, `activeDurationTime` INTEGER NOT NULL, `confirmedActivationTime` INTEGER NOT NULL, `confirmedExpirationTime` INTEGER NOT NULL, `validTillTime` INTEGER, `currentMillisOffsetToEnd` INTEGER NOT NULL, `lastUptimeMillis` INTEGER NOT NULL, `lastElapsedRealTime` INTEGER NOT NULL, `isExpired` INTEGER NOT NULL, `orderItemUuid` TEXT, `field3` TEXT, `field4` TEXT, `field5` TEXT, `field6` TEXT, `field7` TEXT, `field8` TEXT, `field11` TEXT, `field14` TEXT, `validFromUTC` INTEGER, `validToUTC` INTEGER, `remainingActivations` INTEGER NOT NULL, `activationUuid` TEXT, `serializedQrItem` TEXT, `qrItemUuid` TEXT, `isQrTicket` INTEGER NOT NULL, `isCorporate` INTEGER NOT NULL, `corporateLogo` TEXT, `corporateName` TEXT, `isCarnetTicket` INTEGER NOT NULL, `carnetDesc` TEXT, PRIMARY KEY(`purchasedTicketUuid`))")
        // The merchantReference table is keyed by customerUuid, so a second row for the same
        // customer conflicts on the primary key instead of adding a row.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `merchantReference` (`customerUuid` TEXT NOT NULL, `purchaseTime` INTEGER, `expirationDate` INTEGER, `merchantReference` TEXT, PRIMARY KEY(`customerUuid`))")
        // The opcoItem table is keyed by name, and all its other columns are nullable TEXT.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `opcoItem` (`name` TEXT NOT NULL, `tisCodes` TEXT, `extraTISCodes` TEXT, `avlCodes` TEXT, `opcoCode` TEXT, `contentAreas` TEXT, PRIMARY KEY(`name`))")
        // The stringKeyValue table holds at most one value per keyValue, and that value may be
        // null.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `stringKeyValue` (`keyValue` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`keyValue`))")
        // Composite key: the same name may appear with several labels, and only a repeated
        // name-label pair counts as a duplicate.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `ticket_duration_categories` (`name` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`name`, `label`))")
        // The fail_activated_tickets table is keyed by uniqueId. Apart from the key, only
        // remainingActivations, canBeDeactivated and pickUpStatus are NOT NULL.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `fail_activated_tickets` (`uniqueId` TEXT NOT NULL, `secret` TEXT, `uuid` TEXT, `expiryDateWrapper` TEXT, `expiryDate` INTEGER, `status` TEXT, `field3` TEXT, `field4` TEXT, `field5` TEXT, `field6` TEXT, `field7` TEXT, `field8` TEXT, `field11` TEXT, `field14` TEXT, `validFromUTCWrapper` TEXT, `validFromUTC` INTEGER, `validToUTCWrapper` TEXT, `validToUTC` INTEGER, `remainingActivations` INTEGER NOT NULL, `canBeDeactivated` INTEGER NOT NULL, `pickUpStatus` TEXT NOT NULL, `activationUuid` TEXT, PRIMARY KEY(`uniqueId`))")
        // The bus-stop table is keyed by stop_name plus direction, so one stop name can have one
        // row per direction. stop_label is required but is not part of the key.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `oxford_tube_bus_stops` (`stop_name` TEXT NOT NULL, `stop_label` TEXT NOT NULL, `direction` TEXT NOT NULL, PRIMARY KEY(`stop_name`, `direction`))")
        // room_master_table holds the schema identity hash that Room reads back on later opens.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row with id 42 on repeated runs. Its hash string must
        // stay identical to the first hash passed to RoomOpenDelegate above.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9fe4659ca27b8145f6f8462802441080')")
      }

      /**
       * Drops the seven entity tables but leaves room_master_table in place. IF EXISTS keeps each
       * statement from failing on a table that was never created.
       */
      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `ticketItems`")
        connection.execSQL("DROP TABLE IF EXISTS `merchantReference`")
        connection.execSQL("DROP TABLE IF EXISTS `opcoItem`")
        connection.execSQL("DROP TABLE IF EXISTS `stringKeyValue`")
        connection.execSQL("DROP TABLE IF EXISTS `ticket_duration_categories`")
        connection.execSQL("DROP TABLE IF EXISTS `fail_activated_tickets`")
        connection.execSQL("DROP TABLE IF EXISTS `oxford_tube_bus_stops`")
      }

      /**
       * Left empty: no seed rows or extra statements run after the tables are created.
       */
      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection): Unit {
        // Starts invalidation tracking on this connection, so observers of the tables listed in
        // createInvalidationTracker get change notifications.
        internalInitInvalidationTracker(connection)
      }

      /**
       * Nothing runs after a migration.
       */
      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // Removes FTS sync triggers before a migration. None of the tables here is created as an
        // FTS table, and the shadow-table map in createInvalidationTracker is empty.
        dropFtsSyncTriggers(connection)
      }

      // Compares the expected schema of every table with the one found in the database.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Column arguments are name, declared type, notNull, primary-key position and default
        // value. Position 1 marks the only key column, 0 marks a column outside the key, and null
        // means no default.
        val _columnsTicketItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // purchasedTicketUuid gets notNull=true and key position 1, which matches PRIMARY
        // KEY(`purchasedTicketUuid`) in createAllTables.
        _columnsTicketItems.put("purchasedTicketUuid", TableInfo.Column("purchasedTicketUuid", "TEXT", true, 1,
            null, 1))
        _columnsTicketItems.put("customerUuid", TableInfo.Column("customerUuid", "TEXT", false, 0, null, 1))
        _columnsTicketItems.put("serializedOrderItem", TableInfo.Column("serializedOrderItem", "TEXT", false, 0,
            null, 1))
        _columnsTicketItems.put("purchaseTime", TableInfo.Column("purchaseTime", "INTEGER", false, 0, null, 1))
        _columnsTicketItems.put("activationTime", TableInfo.Column("activationTime", "INTEGER", false, 0, null,
            1))
        _columnsTicketItems.put("expirationTime", TableInfo.Column("expirationTime", "INTEGER", false, 0, null,
            1))
        // From activeDurationTime through lastElapsedRealTime, every column except validTillTime
        // is NOT NULL INTEGER, so notNull is true for them. If any of these flags changed here but
        // not in the CREATE statement, validation would fail.
        _columnsTicketItems.put("activeDurationTime", TableInfo.Column("activeDurationTime", "INTEGER", true, 0,
            null, 1))
        _columnsTicketItems.put("confirmedActivationTime", TableInfo.Column("confirmedActivationTime", "INTEGER",
            true, 0, null, 1))
        _columnsTicketItems.put("confirmedExpirationTime", TableInfo.Column("confirmedExpirationTime",
            "INTEGER", true, 0, null, 1))
        _columnsTicketItems.put("validTillTime", TableInfo.Column("validTillTime", "INTEGER", false, 0, null, 1))
        _columnsTicketItems.put("currentMillisOffsetToEnd", TableInfo.Column("currentMillisOffsetToEnd",
            "INTEGER", true, 0, null, 1))
        _columnsTicketItems.put("lastUptimeMillis", TableInfo.Column("lastUptimeMillis", "INTEGER", true, 0,
            null, 1))
        _columnsTicketItems.put("lastElapsedRealTime", TableInfo.Column("lastElapsedRealTime", "INTEGER", true,
            0, null, 1))
        _columnsTicketItems.put("isExpired", TableInfo.Column("isExpired", "INTEGER", true, 0, null, 1))
        _columnsTicketItems.put("orderItemUuid", TableInfo.Column("orderItemUuid", "TEXT", false, 0, null, 1))
        // These numbered text columns also appear in fail_activated_tickets, with the same
        // nullable TEXT layout.
        _columnsTicketItems.put("field3", TableInfo.Column("field3", "TEXT", false, 0, null, 1))
        _columnsTicketItems.put("field4", TableInfo.Column("field4", "TEXT", false, 0, null, 1))
        _columnsTicketItems.put("field5", TableInfo.Column("field5", "TEXT", false, 0, null, 1))
        _columnsTicketItems.put("field6", TableInfo.Column("field6", "TEXT", false, 0, null, 1))
        _columnsTicketItems.put("field7", TableInfo.Column("field7", "TEXT", false, 0, null, 1))
        _columnsTicketItems.put("field8", TableInfo.Column("field8", "TEXT", false, 0, null, 1))
        _columnsTicketItems.put("field11", TableInfo.Column("field11", "TEXT", false, 0, null, 1))
        _columnsTicketItems.put("field14", TableInfo.Column("field14", "TEXT", false, 0, null, 1))
        _columnsTicketItems.put("validFromUTC", TableInfo.Column("validFromUTC", "INTEGER", false, 0, null, 1))
        _columnsTicketItems.put("validToUTC", TableInfo.Column("validToUTC", "INTEGER", false, 0, null, 1))
        _columnsTicketItems.put("remainingActivations", TableInfo.Column("remainingActivations", "INTEGER",
            true, 0, null, 1))
        _columnsTicketItems.put("activationUuid", TableInfo.Column("activationUuid", "TEXT", false, 0, null, 1))
        _columnsTicketItems.put("serializedQrItem", TableInfo.Column("serializedQrItem", "TEXT", false, 0, null,
            1))
        _columnsTicketItems.put("qrItemUuid", TableInfo.Column("qrItemUuid", "TEXT", false, 0, null, 1))
        // isQrTicket, isCorporate and isCarnetTicket are NOT NULL INTEGER in the CREATE statement,
        // so their notNull flag is true.
        _columnsTicketItems.put("isQrTicket", TableInfo.Column("isQrTicket", "INTEGER", true, 0, null, 1))
        _columnsTicketItems.put("isCorporate", TableInfo.Column("isCorporate", "INTEGER", true, 0, null, 1))
        _columnsTicketItems.put("corporateLogo", TableInfo.Column("corporateLogo", "TEXT", false, 0, null, 1))
        _columnsTicketItems.put("corporateName", TableInfo.Column("corporateName", "TEXT", false, 0, null, 1))
        _columnsTicketItems.put("isCarnetTicket", TableInfo.Column("isCarnetTicket", "INTEGER", true, 0, null, 1))
        _columnsTicketItems.put("carnetDesc", TableInfo.Column("carnetDesc", "TEXT", false, 0, null, 1))
        // The foreign-key and index sets are empty, so the existing table is expected to have none
        // either; these sets take part in the comparison below.
        val _foreignKeysTicketItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTicketItems: MutableSet<TableInfo.Index> = mutableSetOf()
        // Combines the column map and the two empty sets into the expected layout of ticketItems.
        val _infoTicketItems: TableInfo = TableInfo("ticketItems", _columnsTicketItems,
            _foreignKeysTicketItems, _indicesTicketItems)
        // Reads the live layout of ticketItems from the open connection, for comparison with the
        // expected one.
        val _existingTicketItems: TableInfo = TableInfo.read(connection, "ticketItems")
        // A difference in columns, types, nullability, key positions or foreign keys fails
        // validation here. The method returns at the first table that does not match, so the
        // tables after it are not examined.
        if (!_infoTicketItems.equals(_existingTicketItems)) {
          // The failure message names the table and its model class, then prints both the expected
          // and the found layout.
          return RoomOpenDelegate.ValidationResult(false,
              "ticketItems(com.brivivel.sydera.model.ticket.PurchasedTicket).\n Expected:\n" +
              _infoTicketItems + "\n Found:\n" + _existingTicketItems)
        }
        // For merchantReference, customerUuid is the key at position 1, and the other three
        // columns are nullable.
        val _columnsMerchantReference: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMerchantReference.put("customerUuid", TableInfo.Column("customerUuid", "TEXT", true, 1, null, 1))
        _columnsMerchantReference.put("purchaseTime", TableInfo.Column("purchaseTime", "INTEGER", false, 0, null,
            1))
        _columnsMerchantReference.put("expirationDate", TableInfo.Column("expirationDate", "INTEGER", false, 0,
            null, 1))
        _columnsMerchantReference.put("merchantReference", TableInfo.Column("merchantReference", "TEXT", false, 0,
            null, 1))
        val _foreignKeysMerchantReference: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMerchantReference: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMerchantReference: TableInfo = TableInfo("merchantReference",
            _columnsMerchantReference, _foreignKeysMerchantReference, _indicesMerchantReference)
        val _existingMerchantReference: TableInfo = TableInfo.read(connection, "merchantReference")
        if (!_infoMerchantReference.equals(_existingMerchantReference)) {
          return RoomOpenDelegate.ValidationResult(false,
              "merchantReference(com.brivivel.sydera.model.MerchantReference).\n Expected:\n" +
              _infoMerchantReference + "\n Found:\n" + _existingMerchantReference)
        }
        // For opcoItem, only name is required; the other five columns may be null.
        val _columnsOpcoItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOpcoItem.put("name", TableInfo.Column("name", "TEXT", true, 1, null, 1))
        _columnsOpcoItem.put("tisCodes", TableInfo.Column("tisCodes", "TEXT", false, 0, null, 1))
        _columnsOpcoItem.put("extraTISCodes", TableInfo.Column("extraTISCodes", "TEXT", false, 0, null, 1))
        _columnsOpcoItem.put("avlCodes", TableInfo.Column("avlCodes", "TEXT", false, 0, null, 1))
        _columnsOpcoItem.put("opcoCode", TableInfo.Column("opcoCode", "TEXT", false, 0, null, 1))
        _columnsOpcoItem.put("contentAreas", TableInfo.Column("contentAreas", "TEXT", false, 0, null, 1))
        val _foreignKeysOpcoItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOpcoItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOpcoItem: TableInfo = TableInfo("opcoItem", _columnsOpcoItem,
            _foreignKeysOpcoItem, _indicesOpcoItem)
        val _existingOpcoItem: TableInfo = TableInfo.read(connection, "opcoItem")
        if (!_infoOpcoItem.equals(_existingOpcoItem)) {
          return RoomOpenDelegate.ValidationResult(false,
              "opcoItem(com.brivivel.sydera.model.opco.OpcoItem).\n Expected:\n" +
              _infoOpcoItem + "\n Found:\n" + _existingOpcoItem)
        }
        // For stringKeyValue, keyValue is the key and value is nullable, matching its CREATE
        // statement.
        val _columnsStringKeyValue: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStringKeyValue.put("keyValue", TableInfo.Column("keyValue", "TEXT", true, 1, null, 1))
        _columnsStringKeyValue.put("value", TableInfo.Column("value", "TEXT", false, 0, null, 1))
        val _foreignKeysStringKeyValue: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStringKeyValue: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStringKeyValue: TableInfo = TableInfo("stringKeyValue",
            _columnsStringKeyValue, _foreignKeysStringKeyValue, _indicesStringKeyValue)
        val _existingStringKeyValue: TableInfo = TableInfo.read(connection, "stringKeyValue")
        if (!_infoStringKeyValue.equals(_existingStringKeyValue)) {
          return RoomOpenDelegate.ValidationResult(false,
              "stringKeyValue(com.brivivel.sydera.model.StringKeyValue).\n Expected:\n" +
              _infoStringKeyValue + "\n Found:\n" + _existingStringKeyValue)
        }
        val _columnsTicketDurationCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Key positions follow the order in PRIMARY KEY(`name`, `label`): name gets 1 and label
        // gets 2.
        _columnsTicketDurationCategories.put("name", TableInfo.Column("name", "TEXT", true, 1, null, 1))
        _columnsTicketDurationCategories.put("label", TableInfo.Column("label", "TEXT", true, 2, null, 1))
        val _foreignKeysTicketDurationCategories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTicketDurationCategories: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTicketDurationCategories: TableInfo = TableInfo("ticket_duration_categories", _columnsTicketDurationCategories, _foreignKeysTicketDurationCategories, _indicesTicketDurationCategories)
        val _existingTicketDurationCategories: TableInfo = TableInfo.read(connection, "ticket_duration_categories")
        if (!_infoTicketDurationCategories.equals(_existingTicketDurationCategories)) {
          return RoomOpenDelegate.ValidationResult(false,
              "ticket_duration_categories(com.brivivel.sydera.model.ticket.DurationCategory).\n Expected:\n" +
              _infoTicketDurationCategories + "\n Found:\n" + _existingTicketDurationCategories)
        }
        // The expected layout of fail_activated_tickets. The message below ties this table to the
        // QrTicketItem model class rather than to a class named after the table.
        val _columnsFailActivatedTickets: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFailActivatedTickets.put("uniqueId", TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1))
        _columnsFailActivatedTickets.put("secret", TableInfo.Column("secret", "TEXT", false, 0, null, 1))
        _columnsFailActivatedTickets.put("uuid", TableInfo.Column("uuid", "TEXT", false, 0, null, 1))
        // Each of expiryDate, validFromUTC and validToUTC has a TEXT companion column with the
        // Wrapper suffix. Both columns of each pair must stay declared here.
        _columnsFailActivatedTickets.put("expiryDateWrapper", TableInfo.Column("expiryDateWrapper", "TEXT", false,
            0, null, 1))
        _columnsFailActivatedTickets.put("expiryDate", TableInfo.Column("expiryDate", "INTEGER", false, 0, null,
            1))
        _columnsFailActivatedTickets.put("status", TableInfo.Column("status", "TEXT", false, 0, null, 1))
        _columnsFailActivatedTickets.put("field3", TableInfo.Column("field3", "TEXT", false, 0, null, 1))
        _columnsFailActivatedTickets.put("field4", TableInfo.Column("field4", "TEXT", false, 0, null, 1))
        _columnsFailActivatedTickets.put("field5", TableInfo.Column("field5", "TEXT", false, 0, null, 1))
        _columnsFailActivatedTickets.put("field6", TableInfo.Column("field6", "TEXT", false, 0, null, 1))
        _columnsFailActivatedTickets.put("field7", TableInfo.Column("field7", "TEXT", false, 0, null, 1))
        _columnsFailActivatedTickets.put("field8", TableInfo.Column("field8", "TEXT", false, 0, null, 1))
        _columnsFailActivatedTickets.put("field11", TableInfo.Column("field11", "TEXT", false, 0, null, 1))
        _columnsFailActivatedTickets.put("field14", TableInfo.Column("field14", "TEXT", false, 0, null, 1))
        _columnsFailActivatedTickets.put("validFromUTCWrapper", TableInfo.Column("validFromUTCWrapper", "TEXT",
            false, 0, null, 1))
        _columnsFailActivatedTickets.put("validFromUTC", TableInfo.Column("validFromUTC", "INTEGER", false, 0,
            null, 1))
        _columnsFailActivatedTickets.put("validToUTCWrapper", TableInfo.Column("validToUTCWrapper", "TEXT", false,
            0, null, 1))
        _columnsFailActivatedTickets.put("validToUTC", TableInfo.Column("validToUTC", "INTEGER", false, 0, null,
            1))
        // remainingActivations, canBeDeactivated and pickUpStatus carry notNull=true, which
        // matches the three NOT NULL columns outside the key in the CREATE statement.
        _columnsFailActivatedTickets.put("remainingActivations", TableInfo.Column("remainingActivations",
            "INTEGER", true, 0, null, 1))
        _columnsFailActivatedTickets.put("canBeDeactivated", TableInfo.Column("canBeDeactivated", "INTEGER", true,
            0, null, 1))
        _columnsFailActivatedTickets.put("pickUpStatus", TableInfo.Column("pickUpStatus", "TEXT", true, 0, null,
            1))
        _columnsFailActivatedTickets.put("activationUuid", TableInfo.Column("activationUuid", "TEXT", false, 0,
            null, 1))
        val _foreignKeysFailActivatedTickets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFailActivatedTickets: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFailActivatedTickets: TableInfo = TableInfo("fail_activated_tickets", _columnsFailActivatedTickets, _foreignKeysFailActivatedTickets, _indicesFailActivatedTickets)
        val _existingFailActivatedTickets: TableInfo = TableInfo.read(connection, "fail_activated_tickets")
        if (!_infoFailActivatedTickets.equals(_existingFailActivatedTickets)) {
          return RoomOpenDelegate.ValidationResult(false,
              "fail_activated_tickets(com.brivivel.sydera.model.ticket.QrTicketItem).\n Expected:\n" +
              _infoFailActivatedTickets + "\n Found:\n" + _existingFailActivatedTickets)
        }
        val _columnsOxfordTubeBusStops: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Worked example: stop_name gets position 1 and direction gets position 2, matching
        // PRIMARY KEY(`stop_name`, `direction`). stop_label gets 0 because it is NOT NULL but sits
        // outside the key.
        _columnsOxfordTubeBusStops.put("stop_name", TableInfo.Column("stop_name", "TEXT", true, 1, null, 1))
        _columnsOxfordTubeBusStops.put("stop_label", TableInfo.Column("stop_label", "TEXT", true, 0, null, 1))
        _columnsOxfordTubeBusStops.put("direction", TableInfo.Column("direction", "TEXT", true, 2, null, 1))
        val _foreignKeysOxfordTubeBusStops: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOxfordTubeBusStops: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOxfordTubeBusStops: TableInfo = TableInfo("oxford_tube_bus_stops", _columnsOxfordTubeBusStops, _foreignKeysOxfordTubeBusStops, _indicesOxfordTubeBusStops)
        val _existingOxfordTubeBusStops: TableInfo =
            TableInfo.read(connection, "oxford_tube_bus_stops")
        if (!_infoOxfordTubeBusStops.equals(_existingOxfordTubeBusStops)) {
          return RoomOpenDelegate.ValidationResult(false,
              "oxford_tube_bus_stops(com.brivivel.sydera.model.OTBusStop).\n Expected:\n" +
              _infoOxfordTubeBusStops + "\n Found:\n" + _existingOxfordTubeBusStops)
        }
        // Reached only when all seven tables matched, so there is no message to report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
  }

  public override fun clearAllTables() {
    // Deletes the rows of all seven tables but keeps the tables themselves. The false argument
    // goes with the empty foreign-key sets declared in onValidateSchema.
    super.performClear(false, "ticketItems", "merchantReference", "opcoItem", "stringKeyValue",
        "ticket_duration_categories", "fail_activated_tickets", "oxford_tube_bus_stops")
  }

  /**
   * The tracker watches exactly these seven table names. A table left out of this list would not
   * notify observers when its rows change.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // The map stays empty because none of these tables is an FTS table with shadow tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // The map stays empty because no database views are declared.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ticketItems",
        "merchantReference", "opcoItem", "stringKeyValue", "ticket_duration_categories",
        "fail_activated_tickets", "oxford_tube_bus_stops")
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No auto-migrations are declared, so Room gets no automatic step from this class when the
    // schema version changes.
    return mutableListOf()
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // The set stays empty, so building this database requires no AutoMigrationSpec instance.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check which type converters each DAO needs.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(TicketsDao::class, TicketsDao_Impl.getRequiredConverters())
    // Some implementations expose their list as the requiredConverters property and others through
    // getRequiredConverters(); both go into the same map.
    _typeConvertersMap.put(MerchantReferenceDao::class,
        MerchantReferenceDao_Impl.requiredConverters)
    _typeConvertersMap.put(OpcoDao::class, OpcoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StringKeyValueDao::class, StringKeyValueDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DurationCategoriesDao::class,
        DurationCategoriesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FailActivatedTicketsDao::class,
        FailActivatedTicketsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OTBusStopsDao::class, OTBusStopsDao_Impl.requiredConverters)
    return _typeConvertersMap
  }

  /**
   * Each accessor returns the single DAO built by its lazy field, so repeated calls return the
   * same instance.
   */
  public override fun ticketsDao(): TicketsDao = ticketsDaoLazy.value

  public override fun merchantReferenceDao(): MerchantReferenceDao = merchantReferenceDaoLazy.value

  public override fun opcoDao(): OpcoDao = opcoDaoLazy.value

  public override fun stringKeyValueDao(): StringKeyValueDao = stringKeyValueDaoLazy.value

  public override fun durationCategoriesDao(): DurationCategoriesDao =
      durationCategoriesDaoLazy.value

  public override fun failActivatedTicketsDao(): FailActivatedTicketsDao =
      failActivatedTicketsDaoLazy.value

  /**
   * The method name keeps its oT prefix, while the field it reads is otBusStopsDaoLazy.
   */
  public override fun oTBusStopsDao(): OTBusStopsDao = otBusStopsDaoLazy.value
}
