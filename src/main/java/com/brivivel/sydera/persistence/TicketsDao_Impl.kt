/*
 * Maps PurchasedTicket objects to and from rows of the ticketItems table through a RoomDatabase.
 * Every write goes through one shared insert adapter, whose INSERT OR REPLACE statement binds 35
 * columns in a fixed positional order. Every read prepares a SELECT *, looks up each column index
 * by name once, then steps through the rows and rebuilds each ticket field by field. Date fields
 * pass through one Converters instance in both directions, and booleans are stored as 1 or 0.
 * Blocking calls run inside performBlocking, while two methods hand the same row mapping to RxRoom
 * as a Single or a Flowable.
 */
package com.brivivel.sydera.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.brivivel.sydera.model.ticket.PurchasedTicket
import com.brivivel.sydera.persistence.converter.Converters

import io.reactivex.Flowable
import io.reactivex.Single

import kotlin.reflect.KClass

/**
 * Implements TicketsDao against the database it is given. Each method prepares its own statement
 * on a connection supplied by Room and closes it in a finally block, so no statement outlives the
 * call that prepared it. The only state kept between calls is the database handle, the converter
 * instance and the insert adapter. All three are set once during construction and never
 * reassigned, so concurrent calls share nothing mutable of their own here.
 */
class TicketsDao_Impl(
  __db: RoomDatabase,
) : TicketsDao {
  /**
   * Database handle passed to performBlocking or RxRoom by every method. It is a val assigned in
   * init, so every query issued by one DAO instance goes to the same database for the instance's
   * whole lifetime.
   */
  private val db: RoomDatabase

  /**
   * Single Converters instance shared by the adapter's bind and by every read path. Dates go
   * through dateToLong when written and through longToDate when read, so the two must stay inverse
   * of each other for a saved ticket to read back with the same times. Changing the stored form in
   * one direction only would misread every row already on disk.
   */
  private val converters: Converters = Converters()

  /**
   * Reusable insert adapter for PurchasedTicket, built once in init. Both saveTicket and
   * updateTickets write through it, so its column list and its binding order are the single place
   * that defines how a ticket becomes a row. Any new ticket property that must persist needs a
   * column in createQuery and a matching bind step.
   */
  private val __insertionAdapterOfPurchasedTicket: EntityInsertAdapter<PurchasedTicket>
  /**
   * Kotlin runs property initializers and init blocks in textual order, so converters is already
   * set when this block runs. The adapter's bind reads converters only later, each time an insert
   * actually executes.
   */
  init {
    this.db = __db
    // Anonymous EntityInsertAdapter: Room asks createQuery for the SQL text, prepares it, then
    // calls bind for each entity and steps the statement once per entity, whether one ticket or a
    // whole list is being inserted.
    this.__insertionAdapterOfPurchasedTicket = object : EntityInsertAdapter<PurchasedTicket>() {
      // OR REPLACE means a new row that conflicts with an existing one on a primary key or unique
      // constraint replaces that row instead of failing, which lets saveTicket act as both insert
      // and update. The 35 column names and the 35 placeholders are positional: the Nth name
      // receives whatever bind puts at index N. Adding, removing or reordering a column here
      // therefore requires the same change to the index numbers used in bind, or values land in
      // the wrong columns without any error.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ticketItems` (`purchasedTicketUuid`,`customerUuid`,`serializedOrderItem`,`purchaseTime`,`activationTime`,`expirationTime`,`activeDurationTime`,`confirmedActivationTime`,`confirmedExpirationTime`,`validTillTime`,`currentMillisOffsetToEnd`,`lastUptimeMillis`,`lastElapsedRealTime`,`isExpired`,`orderItemUuid`,`field3`,`field4`,`field5`,`field6`,`field7`,`field8`,`field11`,`field14`,`validFromUTC`,`validToUTC`,`remainingActivations`,`activationUuid`,`serializedQrItem`,`qrItemUuid`,`isQrTicket`,`isCorporate`,`corporateLogo`,`corporateName`,`isCarnetTicket`,`carnetDesc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one ticket using 1-based indices that follow the column list in createQuery. Each
      // nullable property is checked and sent as NULL when absent, each Boolean becomes 1 or 0,
      // each date goes through converters.dateToLong first, and non-null Long and Int properties
      // are bound directly. All 35 indices are bound on every call, so when several tickets are
      // inserted in a row no index is left holding a previous ticket's value.
      protected override fun bind(statement: SQLiteStatement, entity: PurchasedTicket) {
        // purchasedTicketUuid is a non-null String and goes to index 1 without a null check. It is
        // also the only value the read paths pass to the PurchasedTicket constructor; every other
        // property is restored by assignment.
        statement.bindText(1, entity.purchasedTicketUuid)
        // Nullable text columns share one pattern: copy the property into a local once, then bind
        // NULL or the text. The property is a var, since the read paths assign it, so reading it
        // once keeps the null check and the bind working on the same value.
        val _tmpCustomerUuid: String? = entity.customerUuid
        if (_tmpCustomerUuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCustomerUuid)
        }
        // serializedOrderItem reaches index 3 as the exact string the ticket holds; nothing here
        // parses or checks it, so any text the caller set is stored unchanged and comes back
        // unchanged on read.
        val _tmpSerializedOrderItem: String? = entity.serializedOrderItem
        if (_tmpSerializedOrderItem == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSerializedOrderItem)
        }
        // Dates are converted before binding, and when dateToLong returns null the index gets SQL
        // NULL. That NULL is what the IS NULL conditions in the queries test, so whether a date
        // converts to null decides which queries can see the row.
        val _tmp: Long? = converters.dateToLong(entity.purchaseTime)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp)
        }
        // Index 5, activationTime, separates unused rows from activated ones. deleteTickets,
        // findTicket, getExpiredTickets and getUnusedTickets require NULL here, while
        // getActiveTickets, getTicketsAfter and observeTicketsFor require a value, so this one
        // column decides which of those methods can reach a ticket.
        val _tmp_1: Long? = converters.dateToLong(entity.activationTime)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1)
        }
        // Index 6, expirationTime, is tested together with activationTime: findTicket and
        // getUnusedTickets need both NULL, while getActiveTickets, getTicketsAfter and
        // observeTicketsFor need both set. A row with activationTime set but expirationTime NULL
        // is returned by none of those five methods.
        val _tmp_2: Long? = converters.dateToLong(entity.expirationTime)
        if (_tmp_2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_2)
        }
        // Indices 7 to 9 hold non-null Long properties bound as they are, with no converter, so
        // they keep whatever unit the caller uses. confirmedExpirationTime at index 9 is what
        // getTicketsAfter compares with its after argument, so values stored here and that
        // argument must use the same unit for the comparison to hold.
        statement.bindLong(7, entity.activeDurationTime)
        statement.bindLong(8, entity.confirmedActivationTime)
        statement.bindLong(9, entity.confirmedExpirationTime)
        // validTillTime is a date field like purchaseTime and shares the converter path, landing
        // at index 10 as a number or as NULL.
        val _tmp_3: Long? = converters.dateToLong(entity.validTillTime)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_3)
        }
        // Indices 11 to 13 are plain Long values bound directly. No query in this DAO filters on
        // them, so they only round-trip through storage back into the same-named properties.
        statement.bindLong(11, entity.currentMillisOffsetToEnd)
        statement.bindLong(12, entity.lastUptimeMillis)
        statement.bindLong(13, entity.lastElapsedRealTime)
        // Booleans are written as 1 or 0. The queries compare isExpired with = 0 and isQrTicket
        // with = 1, so keeping stored values to exactly these two numbers is what makes those
        // equality filters select the intended rows.
        val _tmp_4: Int = if (entity.isExpired) 1 else 0
        statement.bindLong(14, _tmp_4.toLong())
        // orderItemUuid at index 15 is the value getTicket and findTicket look up. A ticket saved
        // with it null can never be returned by either method, because NULL never equals a bound
        // value in SQL.
        val _tmpOrderItemUuid: String? = entity.orderItemUuid
        if (_tmpOrderItemUuid == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpOrderItemUuid)
        }
        // Indices 16 to 23 hold field3 through field14, but the suffixes skip numbers, so the
        // index cannot be worked out from the name: field11 is index 22 and field14 is index 23,
        // directly after field8 at index 21.
        val _tmpField3: String? = entity.field3
        if (_tmpField3 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpField3)
        }
        val _tmpField4: String? = entity.field4
        if (_tmpField4 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpField4)
        }
        val _tmpField5: String? = entity.field5
        if (_tmpField5 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpField5)
        }
        val _tmpField6: String? = entity.field6
        if (_tmpField6 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpField6)
        }
        val _tmpField7: String? = entity.field7
        if (_tmpField7 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpField7)
        }
        val _tmpField8: String? = entity.field8
        if (_tmpField8 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpField8)
        }
        val _tmpField11: String? = entity.field11
        if (_tmpField11 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpField11)
        }
        val _tmpField14: String? = entity.field14
        if (_tmpField14 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpField14)
        }
        // validFromUTC and validToUTC take indices 24 and 25 and go through the same dateToLong
        // call as every other date; the UTC suffix plays no part in how they are converted here.
        val _tmp_5: Long? = converters.dateToLong(entity.validFromUTC)
        if (_tmp_5 == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmp_5)
        }
        val _tmp_6: Long? = converters.dateToLong(entity.validToUTC)
        if (_tmp_6 == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmp_6)
        }
        // remainingActivations is an Int widened to Long, which is exact for every Int, so 3 is
        // stored as 3 and -1 as -1.
        statement.bindLong(26, entity.remainingActivations.toLong())
        // activationUuid at index 27 is nullable text; no WHERE clause in this DAO refers to it,
        // so it only round-trips.
        val _tmpActivationUuid: String? = entity.activationUuid
        if (_tmpActivationUuid == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpActivationUuid)
        }
        // serializedQrItem at index 28, like serializedOrderItem, is stored as the raw string with
        // no parsing.
        val _tmpSerializedQrItem: String? = entity.serializedQrItem
        if (_tmpSerializedQrItem == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpSerializedQrItem)
        }
        // qrItemUuid at index 29 is the key used by deleteTicket, deleteTickets, insertTickets and
        // findTicketByUniqueId. A row saved with it NULL cannot be reached by any of those four,
        // since NULL never matches = or IN.
        val _tmpQrItemUuid: String? = entity.qrItemUuid
        if (_tmpQrItemUuid == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpQrItemUuid)
        }
        // isQrTicket becomes 1 or 0 at index 30. findTicketByUniqueId and getExpiredTickets only
        // see rows where it is 1, so a ticket saved with isQrTicket false is invisible to both
        // even when its uuid or customer matches.
        val _tmp_7: Int = if (entity.isQrTicket) 1 else 0
        statement.bindLong(30, _tmp_7.toLong())
        // isCorporate at index 31 is only stored and read back; no query in this DAO filters on it
        // or on the corporate logo and name that follow.
        val _tmp_8: Int = if (entity.isCorporate) 1 else 0
        statement.bindLong(31, _tmp_8.toLong())
        // corporateLogo at index 32 is nullable text stored unchanged.
        val _tmpCorporateLogo: String? = entity.corporateLogo
        if (_tmpCorporateLogo == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpCorporateLogo)
        }
        // corporateName at index 33 is nullable text stored unchanged.
        val _tmpCorporateName: String? = entity.corporateName
        if (_tmpCorporateName == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpCorporateName)
        }
        // isCarnetTicket at index 34 is stored as 1 or 0 and, like isCorporate, never filtered on.
        val _tmp_9: Int = if (entity.isCarnetTicket) 1 else 0
        statement.bindLong(34, _tmp_9.toLong())
        // carnetDesc is the 35th and last value; it matches the 35th column name in createQuery,
        // which keeps the whole binding aligned.
        val _tmpCarnetDesc: String? = entity.carnetDesc
        if (_tmpCarnetDesc == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, _tmpCarnetDesc)
        }
      }
    }
  }

  /**
   * Writes one ticket through the shared adapter. performBlocking takes the read-only flag then
   * the in-transaction flag, so false and true run the block on a writable connection inside a
   * transaction and block the calling thread until it ends. Because the statement is INSERT OR
   * REPLACE, saving a ticket that conflicts with an existing row overwrites that row with every
   * column of the new object, including columns whose property is now null.
   */
  public override fun saveTicket(ticket: PurchasedTicket) {
    performBlocking(db, false, true) { _connection ->
      __insertionAdapterOfPurchasedTicket.insert(_connection, ticket)
    }
  }

  /**
   * Removes every row whose qrItemUuid equals the argument, with no check on activation, expiry or
   * customer. If nothing matches, the statement still succeeds and changes nothing; no row count
   * is returned, so callers cannot tell the two cases apart.
   */
  public override fun deleteTicket(qrTicketUuid: String) {
    // The one ? is compared with qrItemUuid, so rows whose qrItemUuid is NULL are never deleted by
    // this method.
    val _sql: String = "DELETE FROM ticketItems WHERE qrItemUuid = ?"
    // Same flags as saveTicket: writable connection, inside a transaction.
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // There is a single placeholder, so index 1 is the only one bound and _argIndex is never
        // advanced.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, qrTicketUuid)
        // A DELETE produces no result rows, so one step runs it completely; its Boolean result
        // carries no information here and is ignored.
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws; the
        // exception still propagates out of performBlocking afterwards.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes, in one statement, the rows whose qrItemUuid is in the list and whose activationTime
   * is NULL; rows that are already activated stay even when their qrItemUuid is listed. The SQL
   * text depends on how many uuids are passed, so it is built on every call instead of being a
   * constant.
   */
  public override fun deleteTickets(qrTicketsUuids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM ticketItems WHERE qrItemUuid IN (")
    // _inputSize fixes the number of placeholders. The bind loop walks the same list, so the count
    // of bound values equals the count of placeholders as long as the list is not changed between
    // the two steps.
    val _inputSize: Int = qrTicketsUuids.size
    // appendPlaceholders writes one ? per element, separated by commas: a list of 3 produces IN
    // (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    // The activation condition is joined with AND outside the IN parentheses, so it applies to
    // every listed uuid. With uuids a and b where a's row is unactivated and b's is activated,
    // only a's row is deleted.
    _stringBuilder.append(") AND activationTime IS NULL")
    val _sql: String = _stringBuilder.toString()
    // Runs on a writable connection inside a transaction, so the multi-row delete either completes
    // or, if it throws, is not committed.
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds each uuid in list order starting at index 1: with a, b, c the values go to 1, 2
        // and 3. A uuid listed twice is simply bound twice; it matches the same rows, which are
        // deleted once.
        for (_item: String in qrTicketsUuids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // One step executes the whole multi-row delete.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes, in one statement, every row whose qrItemUuid is in the list. There is no
   * activationTime condition here, so activated and unactivated rows are removed alike; that
   * missing condition is the only difference from deleteTickets. Placeholder building and binding
   * work the same way, one ? per list element.
   */
  public override fun insertTickets(qrTicketsUuids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM ticketItems WHERE qrItemUuid IN (")
    // As in deleteTickets, the list size decides how many placeholders the SQL gets, and the bind
    // loop below binds exactly that many.
    val _inputSize: Int = qrTicketsUuids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The closing parenthesis ends the statement with no further condition.
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Writable connection inside a transaction, matching the other deletes.
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The i-th uuid in the list fills placeholder i plus one, because _argIndex starts at 1
        // and increases once per element.
        for (_item: String in qrTicketsUuids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step performs the delete for all listed uuids.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes a whole list through the adapter's list insert inside one transaction, each ticket as
   * its own INSERT OR REPLACE, so existing rows are overwritten and new ones added. An empty list
   * writes nothing. If one ticket throws, the exception leaves performBlocking before the
   * transaction is committed, so earlier tickets from the same list are not kept either.
   */
  public override fun updateTickets(ticket: List<PurchasedTicket>) {
    performBlocking(db, false, true) { _connection ->
      __insertionAdapterOfPurchasedTicket.insert(_connection, ticket)
    }
  }

  /**
   * Returns every row whose customerUuid equals the argument, whatever its activation or expiry
   * state, as a new list. There is no ORDER BY, so callers must not rely on row order; with no
   * match the result is an empty list, never null.
   */
  public override fun getTicketsFor(id: String): List<PurchasedTicket> {
    // customerUuid = ? never matches a row whose customerUuid is NULL, so tickets saved without a
    // customer are absent from this and every other per-customer query.
    val _sql: String = "SELECT * FROM ticketItems WHERE customerUuid = ?"
    // Read-only and outside a transaction. The block's last expression, the list, becomes this
    // method's return value.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding comes before the first step; once a statement has been stepped, new values
        // cannot be bound without resetting it.
        _stmt.bindText(_argIndex, id)
        // Each column index is looked up by name once, before any row is read, so SELECT * may
        // return columns in any order. getColumnIndexOrThrow throws when a name is missing, which
        // turns a schema mismatch into an immediate error rather than values read from the wrong
        // column.
        val _columnIndexOfPurchasedTicketUuid: Int = getColumnIndexOrThrow(_stmt,
            "purchasedTicketUuid")
        val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
        val _columnIndexOfSerializedOrderItem: Int = getColumnIndexOrThrow(_stmt,
            "serializedOrderItem")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfActivationTime: Int = getColumnIndexOrThrow(_stmt, "activationTime")
        val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expirationTime")
        val _columnIndexOfActiveDurationTime: Int = getColumnIndexOrThrow(_stmt,
            "activeDurationTime")
        val _columnIndexOfConfirmedActivationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedActivationTime")
        val _columnIndexOfConfirmedExpirationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedExpirationTime")
        val _columnIndexOfValidTillTime: Int = getColumnIndexOrThrow(_stmt, "validTillTime")
        val _columnIndexOfCurrentMillisOffsetToEnd: Int = getColumnIndexOrThrow(_stmt,
            "currentMillisOffsetToEnd")
        val _columnIndexOfLastUptimeMillis: Int = getColumnIndexOrThrow(_stmt, "lastUptimeMillis")
        val _columnIndexOfLastElapsedRealTime: Int = getColumnIndexOrThrow(_stmt,
            "lastElapsedRealTime")
        val _columnIndexOfIsExpired: Int = getColumnIndexOrThrow(_stmt, "isExpired")
        val _columnIndexOfOrderItemUuid: Int = getColumnIndexOrThrow(_stmt, "orderItemUuid")
        val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, "field3")
        val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, "field4")
        val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, "field5")
        val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, "field6")
        val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, "field7")
        val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, "field8")
        val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, "field11")
        val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, "field14")
        val _columnIndexOfValidFromUTC: Int = getColumnIndexOrThrow(_stmt, "validFromUTC")
        val _columnIndexOfValidToUTC: Int = getColumnIndexOrThrow(_stmt, "validToUTC")
        val _columnIndexOfRemainingActivations: Int = getColumnIndexOrThrow(_stmt,
            "remainingActivations")
        val _columnIndexOfActivationUuid: Int = getColumnIndexOrThrow(_stmt, "activationUuid")
        val _columnIndexOfSerializedQrItem: Int = getColumnIndexOrThrow(_stmt, "serializedQrItem")
        val _columnIndexOfQrItemUuid: Int = getColumnIndexOrThrow(_stmt, "qrItemUuid")
        val _columnIndexOfIsQrTicket: Int = getColumnIndexOrThrow(_stmt, "isQrTicket")
        val _columnIndexOfIsCorporate: Int = getColumnIndexOrThrow(_stmt, "isCorporate")
        val _columnIndexOfCorporateLogo: Int = getColumnIndexOrThrow(_stmt, "corporateLogo")
        val _columnIndexOfCorporateName: Int = getColumnIndexOrThrow(_stmt, "corporateName")
        val _columnIndexOfIsCarnetTicket: Int = getColumnIndexOrThrow(_stmt, "isCarnetTicket")
        val _columnIndexOfCarnetDesc: Int = getColumnIndexOrThrow(_stmt, "carnetDesc")
        // Receives one ticket per stepped row and stays empty if the first step already returns
        // false.
        val _result: MutableList<PurchasedTicket> = mutableListOf()
        // step returns true while a row is available and false once the result set is exhausted,
        // which ends the loop.
        while (_stmt.step()) {
          val _item: PurchasedTicket
          val _tmpPurchasedTicketUuid: String
          // The uuid column is read with getText and no null check, matching the non-null
          // constructor argument; every other property is assigned on the new object afterwards.
          _tmpPurchasedTicketUuid = _stmt.getText(_columnIndexOfPurchasedTicketUuid)
          _item = PurchasedTicket(_tmpPurchasedTicketUuid)
          // Each nullable text column is tested with isNull before getText, so a stored NULL
          // becomes a Kotlin null rather than whatever getText would return for it.
          if (_stmt.isNull(_columnIndexOfCustomerUuid)) {
            _item.customerUuid = null
          } else {
            _item.customerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedOrderItem)) {
            _item.serializedOrderItem = null
          } else {
            _item.serializedOrderItem = _stmt.getText(_columnIndexOfSerializedOrderItem)
          }
          // Dates are read as a nullable Long first: isNull chooses between null and getLong, and
          // only then is longToDate applied, so the converter receives exactly what bind stored,
          // with a stored NULL reaching it as null.
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPurchaseTime)
          }
          _item.purchaseTime = converters.longToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfActivationTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfActivationTime)
          }
          _item.activationTime = converters.longToDate(_tmp_1)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfExpirationTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfExpirationTime)
          }
          _item.expirationTime = converters.longToDate(_tmp_2)
          // These three Long columns are read without a null check, matching the non-null
          // properties they fill and the direct bindLong used on write.
          _item.activeDurationTime = _stmt.getLong(_columnIndexOfActiveDurationTime)
          _item.confirmedActivationTime = _stmt.getLong(_columnIndexOfConfirmedActivationTime)
          _item.confirmedExpirationTime = _stmt.getLong(_columnIndexOfConfirmedExpirationTime)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfValidTillTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfValidTillTime)
          }
          _item.validTillTime = converters.longToDate(_tmp_3)
          // currentMillisOffsetToEnd, lastUptimeMillis and lastElapsedRealTime come back exactly
          // as bound, since both directions use raw Long with no converter.
          _item.currentMillisOffsetToEnd = _stmt.getLong(_columnIndexOfCurrentMillisOffsetToEnd)
          _item.lastUptimeMillis = _stmt.getLong(_columnIndexOfLastUptimeMillis)
          _item.lastElapsedRealTime = _stmt.getLong(_columnIndexOfLastElapsedRealTime)
          // Booleans are rebuilt by comparing with zero: a stored 1 gives true and 0 gives false,
          // matching the 1 or 0 written by bind.
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExpired).toInt()
          _item.isExpired = _tmp_4 != 0
          // orderItemUuid is restored with the same null test used on write, so a ticket saved
          // without an order id reads back as null, not as an empty string.
          if (_stmt.isNull(_columnIndexOfOrderItemUuid)) {
            _item.orderItemUuid = null
          } else {
            _item.orderItemUuid = _stmt.getText(_columnIndexOfOrderItemUuid)
          }
          if (_stmt.isNull(_columnIndexOfField3)) {
            _item.field3 = null
          } else {
            _item.field3 = _stmt.getText(_columnIndexOfField3)
          }
          if (_stmt.isNull(_columnIndexOfField4)) {
            _item.field4 = null
          } else {
            _item.field4 = _stmt.getText(_columnIndexOfField4)
          }
          if (_stmt.isNull(_columnIndexOfField5)) {
            _item.field5 = null
          } else {
            _item.field5 = _stmt.getText(_columnIndexOfField5)
          }
          if (_stmt.isNull(_columnIndexOfField6)) {
            _item.field6 = null
          } else {
            _item.field6 = _stmt.getText(_columnIndexOfField6)
          }
          if (_stmt.isNull(_columnIndexOfField7)) {
            _item.field7 = null
          } else {
            _item.field7 = _stmt.getText(_columnIndexOfField7)
          }
          if (_stmt.isNull(_columnIndexOfField8)) {
            _item.field8 = null
          } else {
            _item.field8 = _stmt.getText(_columnIndexOfField8)
          }
          if (_stmt.isNull(_columnIndexOfField11)) {
            _item.field11 = null
          } else {
            _item.field11 = _stmt.getText(_columnIndexOfField11)
          }
          if (_stmt.isNull(_columnIndexOfField14)) {
            _item.field14 = null
          } else {
            _item.field14 = _stmt.getText(_columnIndexOfField14)
          }
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfValidFromUTC)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfValidFromUTC)
          }
          // validFromUTC and validToUTC reverse the dateToLong conversion done at indices 24 and
          // 25.
          _item.validFromUTC = converters.longToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfValidToUTC)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfValidToUTC)
          }
          _item.validToUTC = converters.longToDate(_tmp_6)
          // The stored Long is narrowed with toInt, which keeps the low 32 bits; every value
          // written from an Int through bind fits, so 5 stored reads back as 5.
          _item.remainingActivations = _stmt.getLong(_columnIndexOfRemainingActivations).toInt()
          if (_stmt.isNull(_columnIndexOfActivationUuid)) {
            _item.activationUuid = null
          } else {
            _item.activationUuid = _stmt.getText(_columnIndexOfActivationUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedQrItem)) {
            _item.serializedQrItem = null
          } else {
            _item.serializedQrItem = _stmt.getText(_columnIndexOfSerializedQrItem)
          }
          if (_stmt.isNull(_columnIndexOfQrItemUuid)) {
            _item.qrItemUuid = null
          } else {
            _item.qrItemUuid = _stmt.getText(_columnIndexOfQrItemUuid)
          }
          // isQrTicket, isCorporate and isCarnetTicket are restored by the same nonzero test as
          // isExpired.
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsQrTicket).toInt()
          _item.isQrTicket = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsCorporate).toInt()
          _item.isCorporate = _tmp_8 != 0
          if (_stmt.isNull(_columnIndexOfCorporateLogo)) {
            _item.corporateLogo = null
          } else {
            _item.corporateLogo = _stmt.getText(_columnIndexOfCorporateLogo)
          }
          if (_stmt.isNull(_columnIndexOfCorporateName)) {
            _item.corporateName = null
          } else {
            _item.corporateName = _stmt.getText(_columnIndexOfCorporateName)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsCarnetTicket).toInt()
          _item.isCarnetTicket = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfCarnetDesc)) {
            _item.carnetDesc = null
          } else {
            _item.carnetDesc = _stmt.getText(_columnIndexOfCarnetDesc)
          }
          // Each row yields a new PurchasedTicket, so list entries never share an object even when
          // two rows hold equal values.
          _result.add(_item)
        }
        // The mutable list itself is the block's result and reaches the caller typed as
        // List<PurchasedTicket>.
        _result
      } finally {
        // Closing in finally frees the statement even when a column lookup or conversion throws
        // partway through the rows.
        _stmt.close()
      }
    }
  }

  /**
   * Looks for one unused ticket of a customer for a given order: isExpired 0, neither activation
   * nor expiration time set, and orderItemUuid equal to orderId. Returns null when no row
   * qualifies. When several qualify, LIMIT 1 without ORDER BY means any one of them may come back,
   * so repeated calls are not guaranteed to pick the same row.
   */
  public override fun findTicket(customerId: String, orderId: String): PurchasedTicket? {
    val _sql: String =
        "SELECT * FROM ticketItems WHERE customerUuid = ? AND isExpired = 0 AND activationTime IS NULL AND expirationTime IS NULL AND orderItemUuid = ? LIMIT 1"
    // Read-only but inside a transaction, unlike getTicket and findTicketByUniqueId, which read
    // outside one.
    return performBlocking(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // customerId fills the first ? and orderId the second, matching their order in the SQL
        // text; swapping the two would look each value up in the other column.
        _stmt.bindText(_argIndex, customerId)
        _argIndex = 2
        _stmt.bindText(_argIndex, orderId)
        val _columnIndexOfPurchasedTicketUuid: Int = getColumnIndexOrThrow(_stmt,
            "purchasedTicketUuid")
        val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
        val _columnIndexOfSerializedOrderItem: Int = getColumnIndexOrThrow(_stmt,
            "serializedOrderItem")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfActivationTime: Int = getColumnIndexOrThrow(_stmt, "activationTime")
        val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expirationTime")
        val _columnIndexOfActiveDurationTime: Int = getColumnIndexOrThrow(_stmt,
            "activeDurationTime")
        val _columnIndexOfConfirmedActivationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedActivationTime")
        val _columnIndexOfConfirmedExpirationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedExpirationTime")
        val _columnIndexOfValidTillTime: Int = getColumnIndexOrThrow(_stmt, "validTillTime")
        val _columnIndexOfCurrentMillisOffsetToEnd: Int = getColumnIndexOrThrow(_stmt,
            "currentMillisOffsetToEnd")
        val _columnIndexOfLastUptimeMillis: Int = getColumnIndexOrThrow(_stmt, "lastUptimeMillis")
        val _columnIndexOfLastElapsedRealTime: Int = getColumnIndexOrThrow(_stmt,
            "lastElapsedRealTime")
        val _columnIndexOfIsExpired: Int = getColumnIndexOrThrow(_stmt, "isExpired")
        val _columnIndexOfOrderItemUuid: Int = getColumnIndexOrThrow(_stmt, "orderItemUuid")
        val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, "field3")
        val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, "field4")
        val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, "field5")
        val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, "field6")
        val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, "field7")
        val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, "field8")
        val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, "field11")
        val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, "field14")
        val _columnIndexOfValidFromUTC: Int = getColumnIndexOrThrow(_stmt, "validFromUTC")
        val _columnIndexOfValidToUTC: Int = getColumnIndexOrThrow(_stmt, "validToUTC")
        val _columnIndexOfRemainingActivations: Int = getColumnIndexOrThrow(_stmt,
            "remainingActivations")
        val _columnIndexOfActivationUuid: Int = getColumnIndexOrThrow(_stmt, "activationUuid")
        val _columnIndexOfSerializedQrItem: Int = getColumnIndexOrThrow(_stmt, "serializedQrItem")
        val _columnIndexOfQrItemUuid: Int = getColumnIndexOrThrow(_stmt, "qrItemUuid")
        val _columnIndexOfIsQrTicket: Int = getColumnIndexOrThrow(_stmt, "isQrTicket")
        val _columnIndexOfIsCorporate: Int = getColumnIndexOrThrow(_stmt, "isCorporate")
        val _columnIndexOfCorporateLogo: Int = getColumnIndexOrThrow(_stmt, "corporateLogo")
        val _columnIndexOfCorporateName: Int = getColumnIndexOrThrow(_stmt, "corporateName")
        val _columnIndexOfIsCarnetTicket: Int = getColumnIndexOrThrow(_stmt, "isCarnetTicket")
        val _columnIndexOfCarnetDesc: Int = getColumnIndexOrThrow(_stmt, "carnetDesc")
        // Declared without a value so that each branch of the following if assigns it exactly
        // once.
        val _result: PurchasedTicket?
        if (_stmt.step()) {
          // One step is enough because of LIMIT 1: true means there is one row to map, false means
          // no match and the else branch yields null.
          val _tmpPurchasedTicketUuid: String
          _tmpPurchasedTicketUuid = _stmt.getText(_columnIndexOfPurchasedTicketUuid)
          _result = PurchasedTicket(_tmpPurchasedTicketUuid)
          if (_stmt.isNull(_columnIndexOfCustomerUuid)) {
            _result.customerUuid = null
          } else {
            _result.customerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedOrderItem)) {
            _result.serializedOrderItem = null
          } else {
            _result.serializedOrderItem = _stmt.getText(_columnIndexOfSerializedOrderItem)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPurchaseTime)
          }
          _result.purchaseTime = converters.longToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfActivationTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfActivationTime)
          }
          // The activationTime IS NULL condition means this read always takes the null branch, so
          // the returned ticket's activationTime comes from longToDate applied to null;
          // expirationTime just after behaves the same way.
          _result.activationTime = converters.longToDate(_tmp_1)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfExpirationTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfExpirationTime)
          }
          _result.expirationTime = converters.longToDate(_tmp_2)
          _result.activeDurationTime = _stmt.getLong(_columnIndexOfActiveDurationTime)
          _result.confirmedActivationTime = _stmt.getLong(_columnIndexOfConfirmedActivationTime)
          _result.confirmedExpirationTime = _stmt.getLong(_columnIndexOfConfirmedExpirationTime)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfValidTillTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfValidTillTime)
          }
          _result.validTillTime = converters.longToDate(_tmp_3)
          _result.currentMillisOffsetToEnd = _stmt.getLong(_columnIndexOfCurrentMillisOffsetToEnd)
          _result.lastUptimeMillis = _stmt.getLong(_columnIndexOfLastUptimeMillis)
          _result.lastElapsedRealTime = _stmt.getLong(_columnIndexOfLastElapsedRealTime)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExpired).toInt()
          // Because the query requires isExpired = 0, this always yields false on the returned
          // ticket.
          _result.isExpired = _tmp_4 != 0
          if (_stmt.isNull(_columnIndexOfOrderItemUuid)) {
            _result.orderItemUuid = null
          } else {
            _result.orderItemUuid = _stmt.getText(_columnIndexOfOrderItemUuid)
          }
          if (_stmt.isNull(_columnIndexOfField3)) {
            _result.field3 = null
          } else {
            _result.field3 = _stmt.getText(_columnIndexOfField3)
          }
          if (_stmt.isNull(_columnIndexOfField4)) {
            _result.field4 = null
          } else {
            _result.field4 = _stmt.getText(_columnIndexOfField4)
          }
          if (_stmt.isNull(_columnIndexOfField5)) {
            _result.field5 = null
          } else {
            _result.field5 = _stmt.getText(_columnIndexOfField5)
          }
          if (_stmt.isNull(_columnIndexOfField6)) {
            _result.field6 = null
          } else {
            _result.field6 = _stmt.getText(_columnIndexOfField6)
          }
          if (_stmt.isNull(_columnIndexOfField7)) {
            _result.field7 = null
          } else {
            _result.field7 = _stmt.getText(_columnIndexOfField7)
          }
          if (_stmt.isNull(_columnIndexOfField8)) {
            _result.field8 = null
          } else {
            _result.field8 = _stmt.getText(_columnIndexOfField8)
          }
          if (_stmt.isNull(_columnIndexOfField11)) {
            _result.field11 = null
          } else {
            _result.field11 = _stmt.getText(_columnIndexOfField11)
          }
          if (_stmt.isNull(_columnIndexOfField14)) {
            _result.field14 = null
          } else {
            _result.field14 = _stmt.getText(_columnIndexOfField14)
          }
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfValidFromUTC)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfValidFromUTC)
          }
          _result.validFromUTC = converters.longToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfValidToUTC)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfValidToUTC)
          }
          _result.validToUTC = converters.longToDate(_tmp_6)
          _result.remainingActivations = _stmt.getLong(_columnIndexOfRemainingActivations).toInt()
          if (_stmt.isNull(_columnIndexOfActivationUuid)) {
            _result.activationUuid = null
          } else {
            _result.activationUuid = _stmt.getText(_columnIndexOfActivationUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedQrItem)) {
            _result.serializedQrItem = null
          } else {
            _result.serializedQrItem = _stmt.getText(_columnIndexOfSerializedQrItem)
          }
          if (_stmt.isNull(_columnIndexOfQrItemUuid)) {
            _result.qrItemUuid = null
          } else {
            _result.qrItemUuid = _stmt.getText(_columnIndexOfQrItemUuid)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsQrTicket).toInt()
          _result.isQrTicket = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsCorporate).toInt()
          _result.isCorporate = _tmp_8 != 0
          if (_stmt.isNull(_columnIndexOfCorporateLogo)) {
            _result.corporateLogo = null
          } else {
            _result.corporateLogo = _stmt.getText(_columnIndexOfCorporateLogo)
          }
          if (_stmt.isNull(_columnIndexOfCorporateName)) {
            _result.corporateName = null
          } else {
            _result.corporateName = _stmt.getText(_columnIndexOfCorporateName)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsCarnetTicket).toInt()
          _result.isCarnetTicket = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfCarnetDesc)) {
            _result.carnetDesc = null
          } else {
            _result.carnetDesc = _stmt.getText(_columnIndexOfCarnetDesc)
          }
        } else {
          // No matching row: the method returns null instead of throwing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row whose orderItemUuid equals the argument, with no filter on customer,
   * activation or expiry, unlike findTicket. Which of several matching rows comes back is
   * unspecified since there is no ORDER BY; null when none matches. Runs read-only outside a
   * transaction.
   */
  public override fun getTicket(id: String): PurchasedTicket? {
    val _sql: String = "SELECT * FROM ticketItems WHERE orderItemUuid = ? LIMIT 1"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id argument is compared with orderItemUuid; rows whose orderItemUuid is NULL never
        // match.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfPurchasedTicketUuid: Int = getColumnIndexOrThrow(_stmt,
            "purchasedTicketUuid")
        val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
        val _columnIndexOfSerializedOrderItem: Int = getColumnIndexOrThrow(_stmt,
            "serializedOrderItem")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfActivationTime: Int = getColumnIndexOrThrow(_stmt, "activationTime")
        val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expirationTime")
        val _columnIndexOfActiveDurationTime: Int = getColumnIndexOrThrow(_stmt,
            "activeDurationTime")
        val _columnIndexOfConfirmedActivationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedActivationTime")
        val _columnIndexOfConfirmedExpirationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedExpirationTime")
        val _columnIndexOfValidTillTime: Int = getColumnIndexOrThrow(_stmt, "validTillTime")
        val _columnIndexOfCurrentMillisOffsetToEnd: Int = getColumnIndexOrThrow(_stmt,
            "currentMillisOffsetToEnd")
        val _columnIndexOfLastUptimeMillis: Int = getColumnIndexOrThrow(_stmt, "lastUptimeMillis")
        val _columnIndexOfLastElapsedRealTime: Int = getColumnIndexOrThrow(_stmt,
            "lastElapsedRealTime")
        val _columnIndexOfIsExpired: Int = getColumnIndexOrThrow(_stmt, "isExpired")
        val _columnIndexOfOrderItemUuid: Int = getColumnIndexOrThrow(_stmt, "orderItemUuid")
        val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, "field3")
        val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, "field4")
        val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, "field5")
        val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, "field6")
        val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, "field7")
        val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, "field8")
        val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, "field11")
        val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, "field14")
        val _columnIndexOfValidFromUTC: Int = getColumnIndexOrThrow(_stmt, "validFromUTC")
        val _columnIndexOfValidToUTC: Int = getColumnIndexOrThrow(_stmt, "validToUTC")
        val _columnIndexOfRemainingActivations: Int = getColumnIndexOrThrow(_stmt,
            "remainingActivations")
        val _columnIndexOfActivationUuid: Int = getColumnIndexOrThrow(_stmt, "activationUuid")
        val _columnIndexOfSerializedQrItem: Int = getColumnIndexOrThrow(_stmt, "serializedQrItem")
        val _columnIndexOfQrItemUuid: Int = getColumnIndexOrThrow(_stmt, "qrItemUuid")
        val _columnIndexOfIsQrTicket: Int = getColumnIndexOrThrow(_stmt, "isQrTicket")
        val _columnIndexOfIsCorporate: Int = getColumnIndexOrThrow(_stmt, "isCorporate")
        val _columnIndexOfCorporateLogo: Int = getColumnIndexOrThrow(_stmt, "corporateLogo")
        val _columnIndexOfCorporateName: Int = getColumnIndexOrThrow(_stmt, "corporateName")
        val _columnIndexOfIsCarnetTicket: Int = getColumnIndexOrThrow(_stmt, "isCarnetTicket")
        val _columnIndexOfCarnetDesc: Int = getColumnIndexOrThrow(_stmt, "carnetDesc")
        val _result: PurchasedTicket?
        if (_stmt.step()) {
          // Reached only when the single allowed row exists; the mapped object is assigned to
          // _result directly.
          val _tmpPurchasedTicketUuid: String
          _tmpPurchasedTicketUuid = _stmt.getText(_columnIndexOfPurchasedTicketUuid)
          _result = PurchasedTicket(_tmpPurchasedTicketUuid)
          if (_stmt.isNull(_columnIndexOfCustomerUuid)) {
            _result.customerUuid = null
          } else {
            _result.customerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedOrderItem)) {
            _result.serializedOrderItem = null
          } else {
            _result.serializedOrderItem = _stmt.getText(_columnIndexOfSerializedOrderItem)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPurchaseTime)
          }
          _result.purchaseTime = converters.longToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfActivationTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfActivationTime)
          }
          _result.activationTime = converters.longToDate(_tmp_1)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfExpirationTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfExpirationTime)
          }
          _result.expirationTime = converters.longToDate(_tmp_2)
          _result.activeDurationTime = _stmt.getLong(_columnIndexOfActiveDurationTime)
          _result.confirmedActivationTime = _stmt.getLong(_columnIndexOfConfirmedActivationTime)
          _result.confirmedExpirationTime = _stmt.getLong(_columnIndexOfConfirmedExpirationTime)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfValidTillTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfValidTillTime)
          }
          _result.validTillTime = converters.longToDate(_tmp_3)
          _result.currentMillisOffsetToEnd = _stmt.getLong(_columnIndexOfCurrentMillisOffsetToEnd)
          _result.lastUptimeMillis = _stmt.getLong(_columnIndexOfLastUptimeMillis)
          _result.lastElapsedRealTime = _stmt.getLong(_columnIndexOfLastElapsedRealTime)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExpired).toInt()
          _result.isExpired = _tmp_4 != 0
          if (_stmt.isNull(_columnIndexOfOrderItemUuid)) {
            _result.orderItemUuid = null
          } else {
            _result.orderItemUuid = _stmt.getText(_columnIndexOfOrderItemUuid)
          }
          if (_stmt.isNull(_columnIndexOfField3)) {
            _result.field3 = null
          } else {
            _result.field3 = _stmt.getText(_columnIndexOfField3)
          }
          if (_stmt.isNull(_columnIndexOfField4)) {
            _result.field4 = null
          } else {
            _result.field4 = _stmt.getText(_columnIndexOfField4)
          }
          if (_stmt.isNull(_columnIndexOfField5)) {
            _result.field5 = null
          } else {
            _result.field5 = _stmt.getText(_columnIndexOfField5)
          }
          if (_stmt.isNull(_columnIndexOfField6)) {
            _result.field6 = null
          } else {
            _result.field6 = _stmt.getText(_columnIndexOfField6)
          }
          if (_stmt.isNull(_columnIndexOfField7)) {
            _result.field7 = null
          } else {
            _result.field7 = _stmt.getText(_columnIndexOfField7)
          }
          if (_stmt.isNull(_columnIndexOfField8)) {
            _result.field8 = null
          } else {
            _result.field8 = _stmt.getText(_columnIndexOfField8)
          }
          if (_stmt.isNull(_columnIndexOfField11)) {
            _result.field11 = null
          } else {
            _result.field11 = _stmt.getText(_columnIndexOfField11)
          }
          if (_stmt.isNull(_columnIndexOfField14)) {
            _result.field14 = null
          } else {
            _result.field14 = _stmt.getText(_columnIndexOfField14)
          }
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfValidFromUTC)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfValidFromUTC)
          }
          _result.validFromUTC = converters.longToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfValidToUTC)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfValidToUTC)
          }
          _result.validToUTC = converters.longToDate(_tmp_6)
          // remainingActivations is read without a null check, matching the non-null Int property
          // and the direct bindLong on write.
          _result.remainingActivations = _stmt.getLong(_columnIndexOfRemainingActivations).toInt()
          if (_stmt.isNull(_columnIndexOfActivationUuid)) {
            _result.activationUuid = null
          } else {
            _result.activationUuid = _stmt.getText(_columnIndexOfActivationUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedQrItem)) {
            _result.serializedQrItem = null
          } else {
            _result.serializedQrItem = _stmt.getText(_columnIndexOfSerializedQrItem)
          }
          if (_stmt.isNull(_columnIndexOfQrItemUuid)) {
            _result.qrItemUuid = null
          } else {
            _result.qrItemUuid = _stmt.getText(_columnIndexOfQrItemUuid)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsQrTicket).toInt()
          _result.isQrTicket = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsCorporate).toInt()
          _result.isCorporate = _tmp_8 != 0
          if (_stmt.isNull(_columnIndexOfCorporateLogo)) {
            _result.corporateLogo = null
          } else {
            _result.corporateLogo = _stmt.getText(_columnIndexOfCorporateLogo)
          }
          if (_stmt.isNull(_columnIndexOfCorporateName)) {
            _result.corporateName = null
          } else {
            _result.corporateName = _stmt.getText(_columnIndexOfCorporateName)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsCarnetTicket).toInt()
          _result.isCarnetTicket = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfCarnetDesc)) {
            _result.carnetDesc = null
          } else {
            _result.carnetDesc = _stmt.getText(_columnIndexOfCarnetDesc)
          }
        } else {
          // No row for this order id, so the caller receives null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a ticket by qrItemUuid, restricted to rows flagged isQrTicket = 1: a row with the right
   * uuid but isQrTicket 0 is treated as absent and yields null. LIMIT 1 without ORDER BY leaves
   * unspecified which of several matches is returned. Runs read-only outside a transaction.
   */
  public override fun findTicketByUniqueId(uuid: String): PurchasedTicket? {
    val _sql: String =
        "SELECT * FROM ticketItems WHERE qrItemUuid = ? AND isQrTicket = 1 LIMIT 1"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // uuid fills the single placeholder, the one compared with qrItemUuid.
        _stmt.bindText(_argIndex, uuid)
        val _columnIndexOfPurchasedTicketUuid: Int = getColumnIndexOrThrow(_stmt,
            "purchasedTicketUuid")
        val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
        val _columnIndexOfSerializedOrderItem: Int = getColumnIndexOrThrow(_stmt,
            "serializedOrderItem")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfActivationTime: Int = getColumnIndexOrThrow(_stmt, "activationTime")
        val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expirationTime")
        val _columnIndexOfActiveDurationTime: Int = getColumnIndexOrThrow(_stmt,
            "activeDurationTime")
        val _columnIndexOfConfirmedActivationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedActivationTime")
        val _columnIndexOfConfirmedExpirationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedExpirationTime")
        val _columnIndexOfValidTillTime: Int = getColumnIndexOrThrow(_stmt, "validTillTime")
        val _columnIndexOfCurrentMillisOffsetToEnd: Int = getColumnIndexOrThrow(_stmt,
            "currentMillisOffsetToEnd")
        val _columnIndexOfLastUptimeMillis: Int = getColumnIndexOrThrow(_stmt, "lastUptimeMillis")
        val _columnIndexOfLastElapsedRealTime: Int = getColumnIndexOrThrow(_stmt,
            "lastElapsedRealTime")
        val _columnIndexOfIsExpired: Int = getColumnIndexOrThrow(_stmt, "isExpired")
        val _columnIndexOfOrderItemUuid: Int = getColumnIndexOrThrow(_stmt, "orderItemUuid")
        val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, "field3")
        val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, "field4")
        val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, "field5")
        val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, "field6")
        val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, "field7")
        val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, "field8")
        val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, "field11")
        val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, "field14")
        val _columnIndexOfValidFromUTC: Int = getColumnIndexOrThrow(_stmt, "validFromUTC")
        val _columnIndexOfValidToUTC: Int = getColumnIndexOrThrow(_stmt, "validToUTC")
        val _columnIndexOfRemainingActivations: Int = getColumnIndexOrThrow(_stmt,
            "remainingActivations")
        val _columnIndexOfActivationUuid: Int = getColumnIndexOrThrow(_stmt, "activationUuid")
        val _columnIndexOfSerializedQrItem: Int = getColumnIndexOrThrow(_stmt, "serializedQrItem")
        val _columnIndexOfQrItemUuid: Int = getColumnIndexOrThrow(_stmt, "qrItemUuid")
        val _columnIndexOfIsQrTicket: Int = getColumnIndexOrThrow(_stmt, "isQrTicket")
        val _columnIndexOfIsCorporate: Int = getColumnIndexOrThrow(_stmt, "isCorporate")
        val _columnIndexOfCorporateLogo: Int = getColumnIndexOrThrow(_stmt, "corporateLogo")
        val _columnIndexOfCorporateName: Int = getColumnIndexOrThrow(_stmt, "corporateName")
        val _columnIndexOfIsCarnetTicket: Int = getColumnIndexOrThrow(_stmt, "isCarnetTicket")
        val _columnIndexOfCarnetDesc: Int = getColumnIndexOrThrow(_stmt, "carnetDesc")
        val _result: PurchasedTicket?
        if (_stmt.step()) {
          // The single step decides between one mapped ticket and null, just as in findTicket and
          // getTicket.
          val _tmpPurchasedTicketUuid: String
          _tmpPurchasedTicketUuid = _stmt.getText(_columnIndexOfPurchasedTicketUuid)
          _result = PurchasedTicket(_tmpPurchasedTicketUuid)
          if (_stmt.isNull(_columnIndexOfCustomerUuid)) {
            _result.customerUuid = null
          } else {
            _result.customerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedOrderItem)) {
            _result.serializedOrderItem = null
          } else {
            _result.serializedOrderItem = _stmt.getText(_columnIndexOfSerializedOrderItem)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPurchaseTime)
          }
          _result.purchaseTime = converters.longToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfActivationTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfActivationTime)
          }
          _result.activationTime = converters.longToDate(_tmp_1)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfExpirationTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfExpirationTime)
          }
          _result.expirationTime = converters.longToDate(_tmp_2)
          _result.activeDurationTime = _stmt.getLong(_columnIndexOfActiveDurationTime)
          _result.confirmedActivationTime = _stmt.getLong(_columnIndexOfConfirmedActivationTime)
          _result.confirmedExpirationTime = _stmt.getLong(_columnIndexOfConfirmedExpirationTime)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfValidTillTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfValidTillTime)
          }
          _result.validTillTime = converters.longToDate(_tmp_3)
          _result.currentMillisOffsetToEnd = _stmt.getLong(_columnIndexOfCurrentMillisOffsetToEnd)
          _result.lastUptimeMillis = _stmt.getLong(_columnIndexOfLastUptimeMillis)
          _result.lastElapsedRealTime = _stmt.getLong(_columnIndexOfLastElapsedRealTime)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExpired).toInt()
          _result.isExpired = _tmp_4 != 0
          if (_stmt.isNull(_columnIndexOfOrderItemUuid)) {
            _result.orderItemUuid = null
          } else {
            _result.orderItemUuid = _stmt.getText(_columnIndexOfOrderItemUuid)
          }
          if (_stmt.isNull(_columnIndexOfField3)) {
            _result.field3 = null
          } else {
            _result.field3 = _stmt.getText(_columnIndexOfField3)
          }
          if (_stmt.isNull(_columnIndexOfField4)) {
            _result.field4 = null
          } else {
            _result.field4 = _stmt.getText(_columnIndexOfField4)
          }
          if (_stmt.isNull(_columnIndexOfField5)) {
            _result.field5 = null
          } else {
            _result.field5 = _stmt.getText(_columnIndexOfField5)
          }
          if (_stmt.isNull(_columnIndexOfField6)) {
            _result.field6 = null
          } else {
            _result.field6 = _stmt.getText(_columnIndexOfField6)
          }
          if (_stmt.isNull(_columnIndexOfField7)) {
            _result.field7 = null
          } else {
            _result.field7 = _stmt.getText(_columnIndexOfField7)
          }
          if (_stmt.isNull(_columnIndexOfField8)) {
            _result.field8 = null
          } else {
            _result.field8 = _stmt.getText(_columnIndexOfField8)
          }
          if (_stmt.isNull(_columnIndexOfField11)) {
            _result.field11 = null
          } else {
            _result.field11 = _stmt.getText(_columnIndexOfField11)
          }
          if (_stmt.isNull(_columnIndexOfField14)) {
            _result.field14 = null
          } else {
            _result.field14 = _stmt.getText(_columnIndexOfField14)
          }
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfValidFromUTC)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfValidFromUTC)
          }
          _result.validFromUTC = converters.longToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfValidToUTC)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfValidToUTC)
          }
          _result.validToUTC = converters.longToDate(_tmp_6)
          _result.remainingActivations = _stmt.getLong(_columnIndexOfRemainingActivations).toInt()
          if (_stmt.isNull(_columnIndexOfActivationUuid)) {
            _result.activationUuid = null
          } else {
            _result.activationUuid = _stmt.getText(_columnIndexOfActivationUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedQrItem)) {
            _result.serializedQrItem = null
          } else {
            _result.serializedQrItem = _stmt.getText(_columnIndexOfSerializedQrItem)
          }
          if (_stmt.isNull(_columnIndexOfQrItemUuid)) {
            _result.qrItemUuid = null
          } else {
            // The row matched qrItemUuid = ?, so this column cannot be NULL here and the ticket's
            // qrItemUuid equals the uuid that was passed in.
            _result.qrItemUuid = _stmt.getText(_columnIndexOfQrItemUuid)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsQrTicket).toInt()
          // The isQrTicket = 1 condition makes this always true on the returned ticket.
          _result.isQrTicket = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsCorporate).toInt()
          _result.isCorporate = _tmp_8 != 0
          if (_stmt.isNull(_columnIndexOfCorporateLogo)) {
            _result.corporateLogo = null
          } else {
            _result.corporateLogo = _stmt.getText(_columnIndexOfCorporateLogo)
          }
          if (_stmt.isNull(_columnIndexOfCorporateName)) {
            _result.corporateName = null
          } else {
            _result.corporateName = _stmt.getText(_columnIndexOfCorporateName)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsCarnetTicket).toInt()
          _result.isCarnetTicket = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfCarnetDesc)) {
            _result.carnetDesc = null
          } else {
            _result.carnetDesc = _stmt.getText(_columnIndexOfCarnetDesc)
          }
        } else {
          // Either no row has this qrItemUuid or none that does is flagged as a QR ticket; both
          // cases give null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads every row of ticketItems with no filter, for all customers and in every state. The list
   * can be as large as the table and its order is unspecified. Runs read-only inside a
   * transaction.
   */
  public override fun getAllTickets(): List<PurchasedTicket> {
    val _sql: String = "SELECT * FROM ticketItems"
    // Read-only inside a transaction, the same flags as getActiveTickets and getUnusedTickets.
    return performBlocking(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // There is no placeholder, so the statement goes straight to column lookup with nothing
        // bound.
        val _columnIndexOfPurchasedTicketUuid: Int = getColumnIndexOrThrow(_stmt,
            "purchasedTicketUuid")
        val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
        val _columnIndexOfSerializedOrderItem: Int = getColumnIndexOrThrow(_stmt,
            "serializedOrderItem")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfActivationTime: Int = getColumnIndexOrThrow(_stmt, "activationTime")
        val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expirationTime")
        val _columnIndexOfActiveDurationTime: Int = getColumnIndexOrThrow(_stmt,
            "activeDurationTime")
        val _columnIndexOfConfirmedActivationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedActivationTime")
        val _columnIndexOfConfirmedExpirationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedExpirationTime")
        val _columnIndexOfValidTillTime: Int = getColumnIndexOrThrow(_stmt, "validTillTime")
        val _columnIndexOfCurrentMillisOffsetToEnd: Int = getColumnIndexOrThrow(_stmt,
            "currentMillisOffsetToEnd")
        val _columnIndexOfLastUptimeMillis: Int = getColumnIndexOrThrow(_stmt, "lastUptimeMillis")
        val _columnIndexOfLastElapsedRealTime: Int = getColumnIndexOrThrow(_stmt,
            "lastElapsedRealTime")
        val _columnIndexOfIsExpired: Int = getColumnIndexOrThrow(_stmt, "isExpired")
        val _columnIndexOfOrderItemUuid: Int = getColumnIndexOrThrow(_stmt, "orderItemUuid")
        val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, "field3")
        val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, "field4")
        val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, "field5")
        val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, "field6")
        val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, "field7")
        val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, "field8")
        val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, "field11")
        val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, "field14")
        val _columnIndexOfValidFromUTC: Int = getColumnIndexOrThrow(_stmt, "validFromUTC")
        val _columnIndexOfValidToUTC: Int = getColumnIndexOrThrow(_stmt, "validToUTC")
        val _columnIndexOfRemainingActivations: Int = getColumnIndexOrThrow(_stmt,
            "remainingActivations")
        val _columnIndexOfActivationUuid: Int = getColumnIndexOrThrow(_stmt, "activationUuid")
        val _columnIndexOfSerializedQrItem: Int = getColumnIndexOrThrow(_stmt, "serializedQrItem")
        val _columnIndexOfQrItemUuid: Int = getColumnIndexOrThrow(_stmt, "qrItemUuid")
        val _columnIndexOfIsQrTicket: Int = getColumnIndexOrThrow(_stmt, "isQrTicket")
        val _columnIndexOfIsCorporate: Int = getColumnIndexOrThrow(_stmt, "isCorporate")
        val _columnIndexOfCorporateLogo: Int = getColumnIndexOrThrow(_stmt, "corporateLogo")
        val _columnIndexOfCorporateName: Int = getColumnIndexOrThrow(_stmt, "corporateName")
        val _columnIndexOfIsCarnetTicket: Int = getColumnIndexOrThrow(_stmt, "isCarnetTicket")
        val _columnIndexOfCarnetDesc: Int = getColumnIndexOrThrow(_stmt, "carnetDesc")
        // Empty only when the table itself holds no rows.
        val _result: MutableList<PurchasedTicket> = mutableListOf()
        while (_stmt.step()) {
          val _item: PurchasedTicket
          val _tmpPurchasedTicketUuid: String
          _tmpPurchasedTicketUuid = _stmt.getText(_columnIndexOfPurchasedTicketUuid)
          _item = PurchasedTicket(_tmpPurchasedTicketUuid)
          if (_stmt.isNull(_columnIndexOfCustomerUuid)) {
            _item.customerUuid = null
          } else {
            _item.customerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedOrderItem)) {
            _item.serializedOrderItem = null
          } else {
            _item.serializedOrderItem = _stmt.getText(_columnIndexOfSerializedOrderItem)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPurchaseTime)
          }
          _item.purchaseTime = converters.longToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfActivationTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfActivationTime)
          }
          _item.activationTime = converters.longToDate(_tmp_1)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfExpirationTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfExpirationTime)
          }
          _item.expirationTime = converters.longToDate(_tmp_2)
          _item.activeDurationTime = _stmt.getLong(_columnIndexOfActiveDurationTime)
          _item.confirmedActivationTime = _stmt.getLong(_columnIndexOfConfirmedActivationTime)
          _item.confirmedExpirationTime = _stmt.getLong(_columnIndexOfConfirmedExpirationTime)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfValidTillTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfValidTillTime)
          }
          _item.validTillTime = converters.longToDate(_tmp_3)
          _item.currentMillisOffsetToEnd = _stmt.getLong(_columnIndexOfCurrentMillisOffsetToEnd)
          _item.lastUptimeMillis = _stmt.getLong(_columnIndexOfLastUptimeMillis)
          _item.lastElapsedRealTime = _stmt.getLong(_columnIndexOfLastElapsedRealTime)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExpired).toInt()
          _item.isExpired = _tmp_4 != 0
          if (_stmt.isNull(_columnIndexOfOrderItemUuid)) {
            _item.orderItemUuid = null
          } else {
            _item.orderItemUuid = _stmt.getText(_columnIndexOfOrderItemUuid)
          }
          if (_stmt.isNull(_columnIndexOfField3)) {
            _item.field3 = null
          } else {
            _item.field3 = _stmt.getText(_columnIndexOfField3)
          }
          if (_stmt.isNull(_columnIndexOfField4)) {
            _item.field4 = null
          } else {
            _item.field4 = _stmt.getText(_columnIndexOfField4)
          }
          if (_stmt.isNull(_columnIndexOfField5)) {
            _item.field5 = null
          } else {
            _item.field5 = _stmt.getText(_columnIndexOfField5)
          }
          if (_stmt.isNull(_columnIndexOfField6)) {
            _item.field6 = null
          } else {
            _item.field6 = _stmt.getText(_columnIndexOfField6)
          }
          if (_stmt.isNull(_columnIndexOfField7)) {
            _item.field7 = null
          } else {
            _item.field7 = _stmt.getText(_columnIndexOfField7)
          }
          if (_stmt.isNull(_columnIndexOfField8)) {
            _item.field8 = null
          } else {
            _item.field8 = _stmt.getText(_columnIndexOfField8)
          }
          if (_stmt.isNull(_columnIndexOfField11)) {
            _item.field11 = null
          } else {
            _item.field11 = _stmt.getText(_columnIndexOfField11)
          }
          if (_stmt.isNull(_columnIndexOfField14)) {
            _item.field14 = null
          } else {
            _item.field14 = _stmt.getText(_columnIndexOfField14)
          }
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfValidFromUTC)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfValidFromUTC)
          }
          _item.validFromUTC = converters.longToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfValidToUTC)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfValidToUTC)
          }
          _item.validToUTC = converters.longToDate(_tmp_6)
          _item.remainingActivations = _stmt.getLong(_columnIndexOfRemainingActivations).toInt()
          if (_stmt.isNull(_columnIndexOfActivationUuid)) {
            _item.activationUuid = null
          } else {
            _item.activationUuid = _stmt.getText(_columnIndexOfActivationUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedQrItem)) {
            _item.serializedQrItem = null
          } else {
            _item.serializedQrItem = _stmt.getText(_columnIndexOfSerializedQrItem)
          }
          if (_stmt.isNull(_columnIndexOfQrItemUuid)) {
            _item.qrItemUuid = null
          } else {
            _item.qrItemUuid = _stmt.getText(_columnIndexOfQrItemUuid)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsQrTicket).toInt()
          _item.isQrTicket = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsCorporate).toInt()
          _item.isCorporate = _tmp_8 != 0
          if (_stmt.isNull(_columnIndexOfCorporateLogo)) {
            _item.corporateLogo = null
          } else {
            _item.corporateLogo = _stmt.getText(_columnIndexOfCorporateLogo)
          }
          if (_stmt.isNull(_columnIndexOfCorporateName)) {
            _item.corporateName = null
          } else {
            _item.corporateName = _stmt.getText(_columnIndexOfCorporateName)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsCarnetTicket).toInt()
          _item.isCarnetTicket = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfCarnetDesc)) {
            _item.carnetDesc = null
          } else {
            _item.carnetDesc = _stmt.getText(_columnIndexOfCarnetDesc)
          }
          _result.add(_item)
        }
        // Returned to the caller with one entry per table row.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Wraps the same query and mapping as getTicketsFor in a Single. The query does not run when
   * this method returns; RxRoom runs it when the Single is subscribed and delivers one list,
   * possibly empty, as its value. Unlike observeTicketsFor it does not watch the table, so later
   * writes produce no new value; reading again needs a new subscription.
   */
  public override fun observeTicket(id: String): Single<List<PurchasedTicket>> {
    val _sql: String = "SELECT * FROM ticketItems WHERE customerUuid = ?"
    // The two flags are read-only true and in-transaction true, so each subscription reads inside
    // its own transaction. An exception thrown in the block reaches the subscriber as an error
    // instead of being thrown from this method.
    return RxRoom.createSingle(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // id is captured by the lambda and bound again on every subscription, so resubscribing
        // repeats the query for the same customer.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfPurchasedTicketUuid: Int = getColumnIndexOrThrow(_stmt,
            "purchasedTicketUuid")
        val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
        val _columnIndexOfSerializedOrderItem: Int = getColumnIndexOrThrow(_stmt,
            "serializedOrderItem")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfActivationTime: Int = getColumnIndexOrThrow(_stmt, "activationTime")
        val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expirationTime")
        val _columnIndexOfActiveDurationTime: Int = getColumnIndexOrThrow(_stmt,
            "activeDurationTime")
        val _columnIndexOfConfirmedActivationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedActivationTime")
        val _columnIndexOfConfirmedExpirationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedExpirationTime")
        val _columnIndexOfValidTillTime: Int = getColumnIndexOrThrow(_stmt, "validTillTime")
        val _columnIndexOfCurrentMillisOffsetToEnd: Int = getColumnIndexOrThrow(_stmt,
            "currentMillisOffsetToEnd")
        val _columnIndexOfLastUptimeMillis: Int = getColumnIndexOrThrow(_stmt, "lastUptimeMillis")
        val _columnIndexOfLastElapsedRealTime: Int = getColumnIndexOrThrow(_stmt,
            "lastElapsedRealTime")
        val _columnIndexOfIsExpired: Int = getColumnIndexOrThrow(_stmt, "isExpired")
        val _columnIndexOfOrderItemUuid: Int = getColumnIndexOrThrow(_stmt, "orderItemUuid")
        val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, "field3")
        val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, "field4")
        val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, "field5")
        val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, "field6")
        val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, "field7")
        val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, "field8")
        val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, "field11")
        val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, "field14")
        val _columnIndexOfValidFromUTC: Int = getColumnIndexOrThrow(_stmt, "validFromUTC")
        val _columnIndexOfValidToUTC: Int = getColumnIndexOrThrow(_stmt, "validToUTC")
        val _columnIndexOfRemainingActivations: Int = getColumnIndexOrThrow(_stmt,
            "remainingActivations")
        val _columnIndexOfActivationUuid: Int = getColumnIndexOrThrow(_stmt, "activationUuid")
        val _columnIndexOfSerializedQrItem: Int = getColumnIndexOrThrow(_stmt, "serializedQrItem")
        val _columnIndexOfQrItemUuid: Int = getColumnIndexOrThrow(_stmt, "qrItemUuid")
        val _columnIndexOfIsQrTicket: Int = getColumnIndexOrThrow(_stmt, "isQrTicket")
        val _columnIndexOfIsCorporate: Int = getColumnIndexOrThrow(_stmt, "isCorporate")
        val _columnIndexOfCorporateLogo: Int = getColumnIndexOrThrow(_stmt, "corporateLogo")
        val _columnIndexOfCorporateName: Int = getColumnIndexOrThrow(_stmt, "corporateName")
        val _columnIndexOfIsCarnetTicket: Int = getColumnIndexOrThrow(_stmt, "isCarnetTicket")
        val _columnIndexOfCarnetDesc: Int = getColumnIndexOrThrow(_stmt, "carnetDesc")
        val _result: MutableList<PurchasedTicket> = mutableListOf()
        while (_stmt.step()) {
          val _item: PurchasedTicket
          val _tmpPurchasedTicketUuid: String
          // The mapping matches getTicketsFor step for step, so the Single and the blocking call
          // produce equal tickets from the same rows.
          _tmpPurchasedTicketUuid = _stmt.getText(_columnIndexOfPurchasedTicketUuid)
          _item = PurchasedTicket(_tmpPurchasedTicketUuid)
          if (_stmt.isNull(_columnIndexOfCustomerUuid)) {
            _item.customerUuid = null
          } else {
            _item.customerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedOrderItem)) {
            _item.serializedOrderItem = null
          } else {
            _item.serializedOrderItem = _stmt.getText(_columnIndexOfSerializedOrderItem)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPurchaseTime)
          }
          _item.purchaseTime = converters.longToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfActivationTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfActivationTime)
          }
          _item.activationTime = converters.longToDate(_tmp_1)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfExpirationTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfExpirationTime)
          }
          _item.expirationTime = converters.longToDate(_tmp_2)
          _item.activeDurationTime = _stmt.getLong(_columnIndexOfActiveDurationTime)
          _item.confirmedActivationTime = _stmt.getLong(_columnIndexOfConfirmedActivationTime)
          _item.confirmedExpirationTime = _stmt.getLong(_columnIndexOfConfirmedExpirationTime)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfValidTillTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfValidTillTime)
          }
          _item.validTillTime = converters.longToDate(_tmp_3)
          _item.currentMillisOffsetToEnd = _stmt.getLong(_columnIndexOfCurrentMillisOffsetToEnd)
          _item.lastUptimeMillis = _stmt.getLong(_columnIndexOfLastUptimeMillis)
          _item.lastElapsedRealTime = _stmt.getLong(_columnIndexOfLastElapsedRealTime)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExpired).toInt()
          _item.isExpired = _tmp_4 != 0
          if (_stmt.isNull(_columnIndexOfOrderItemUuid)) {
            _item.orderItemUuid = null
          } else {
            _item.orderItemUuid = _stmt.getText(_columnIndexOfOrderItemUuid)
          }
          if (_stmt.isNull(_columnIndexOfField3)) {
            _item.field3 = null
          } else {
            _item.field3 = _stmt.getText(_columnIndexOfField3)
          }
          if (_stmt.isNull(_columnIndexOfField4)) {
            _item.field4 = null
          } else {
            _item.field4 = _stmt.getText(_columnIndexOfField4)
          }
          if (_stmt.isNull(_columnIndexOfField5)) {
            _item.field5 = null
          } else {
            _item.field5 = _stmt.getText(_columnIndexOfField5)
          }
          if (_stmt.isNull(_columnIndexOfField6)) {
            _item.field6 = null
          } else {
            _item.field6 = _stmt.getText(_columnIndexOfField6)
          }
          if (_stmt.isNull(_columnIndexOfField7)) {
            _item.field7 = null
          } else {
            _item.field7 = _stmt.getText(_columnIndexOfField7)
          }
          if (_stmt.isNull(_columnIndexOfField8)) {
            _item.field8 = null
          } else {
            _item.field8 = _stmt.getText(_columnIndexOfField8)
          }
          if (_stmt.isNull(_columnIndexOfField11)) {
            _item.field11 = null
          } else {
            _item.field11 = _stmt.getText(_columnIndexOfField11)
          }
          if (_stmt.isNull(_columnIndexOfField14)) {
            _item.field14 = null
          } else {
            _item.field14 = _stmt.getText(_columnIndexOfField14)
          }
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfValidFromUTC)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfValidFromUTC)
          }
          _item.validFromUTC = converters.longToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfValidToUTC)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfValidToUTC)
          }
          _item.validToUTC = converters.longToDate(_tmp_6)
          _item.remainingActivations = _stmt.getLong(_columnIndexOfRemainingActivations).toInt()
          if (_stmt.isNull(_columnIndexOfActivationUuid)) {
            _item.activationUuid = null
          } else {
            _item.activationUuid = _stmt.getText(_columnIndexOfActivationUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedQrItem)) {
            _item.serializedQrItem = null
          } else {
            _item.serializedQrItem = _stmt.getText(_columnIndexOfSerializedQrItem)
          }
          if (_stmt.isNull(_columnIndexOfQrItemUuid)) {
            _item.qrItemUuid = null
          } else {
            _item.qrItemUuid = _stmt.getText(_columnIndexOfQrItemUuid)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsQrTicket).toInt()
          _item.isQrTicket = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsCorporate).toInt()
          _item.isCorporate = _tmp_8 != 0
          if (_stmt.isNull(_columnIndexOfCorporateLogo)) {
            _item.corporateLogo = null
          } else {
            _item.corporateLogo = _stmt.getText(_columnIndexOfCorporateLogo)
          }
          if (_stmt.isNull(_columnIndexOfCorporateName)) {
            _item.corporateName = null
          } else {
            _item.corporateName = _stmt.getText(_columnIndexOfCorporateName)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsCarnetTicket).toInt()
          _item.isCarnetTicket = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfCarnetDesc)) {
            _item.carnetDesc = null
          } else {
            _item.carnetDesc = _stmt.getText(_columnIndexOfCarnetDesc)
          }
          _result.add(_item)
        }
        // This list becomes the Single's success value.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a customer's activated, unexpired tickets: isExpired 0 with both activationTime and
   * expirationTime set. observeTicketsFor uses the same condition as a live stream, and
   * getTicketsAfter widens it to admit some expired rows too. Runs read-only inside a transaction.
   */
  public override fun getActiveTickets(id: String): List<PurchasedTicket> {
    val _sql: String =
        "SELECT * FROM ticketItems WHERE customerUuid = ? AND isExpired = 0 AND activationTime IS NOT NULL AND expirationTime IS NOT NULL"
    return performBlocking(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The customer id is the query's only parameter.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfPurchasedTicketUuid: Int = getColumnIndexOrThrow(_stmt,
            "purchasedTicketUuid")
        val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
        val _columnIndexOfSerializedOrderItem: Int = getColumnIndexOrThrow(_stmt,
            "serializedOrderItem")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfActivationTime: Int = getColumnIndexOrThrow(_stmt, "activationTime")
        val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expirationTime")
        val _columnIndexOfActiveDurationTime: Int = getColumnIndexOrThrow(_stmt,
            "activeDurationTime")
        val _columnIndexOfConfirmedActivationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedActivationTime")
        val _columnIndexOfConfirmedExpirationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedExpirationTime")
        val _columnIndexOfValidTillTime: Int = getColumnIndexOrThrow(_stmt, "validTillTime")
        val _columnIndexOfCurrentMillisOffsetToEnd: Int = getColumnIndexOrThrow(_stmt,
            "currentMillisOffsetToEnd")
        val _columnIndexOfLastUptimeMillis: Int = getColumnIndexOrThrow(_stmt, "lastUptimeMillis")
        val _columnIndexOfLastElapsedRealTime: Int = getColumnIndexOrThrow(_stmt,
            "lastElapsedRealTime")
        val _columnIndexOfIsExpired: Int = getColumnIndexOrThrow(_stmt, "isExpired")
        val _columnIndexOfOrderItemUuid: Int = getColumnIndexOrThrow(_stmt, "orderItemUuid")
        val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, "field3")
        val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, "field4")
        val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, "field5")
        val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, "field6")
        val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, "field7")
        val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, "field8")
        val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, "field11")
        val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, "field14")
        val _columnIndexOfValidFromUTC: Int = getColumnIndexOrThrow(_stmt, "validFromUTC")
        val _columnIndexOfValidToUTC: Int = getColumnIndexOrThrow(_stmt, "validToUTC")
        val _columnIndexOfRemainingActivations: Int = getColumnIndexOrThrow(_stmt,
            "remainingActivations")
        val _columnIndexOfActivationUuid: Int = getColumnIndexOrThrow(_stmt, "activationUuid")
        val _columnIndexOfSerializedQrItem: Int = getColumnIndexOrThrow(_stmt, "serializedQrItem")
        val _columnIndexOfQrItemUuid: Int = getColumnIndexOrThrow(_stmt, "qrItemUuid")
        val _columnIndexOfIsQrTicket: Int = getColumnIndexOrThrow(_stmt, "isQrTicket")
        val _columnIndexOfIsCorporate: Int = getColumnIndexOrThrow(_stmt, "isCorporate")
        val _columnIndexOfCorporateLogo: Int = getColumnIndexOrThrow(_stmt, "corporateLogo")
        val _columnIndexOfCorporateName: Int = getColumnIndexOrThrow(_stmt, "corporateName")
        val _columnIndexOfIsCarnetTicket: Int = getColumnIndexOrThrow(_stmt, "isCarnetTicket")
        val _columnIndexOfCarnetDesc: Int = getColumnIndexOrThrow(_stmt, "carnetDesc")
        val _result: MutableList<PurchasedTicket> = mutableListOf()
        while (_stmt.step()) {
          val _item: PurchasedTicket
          val _tmpPurchasedTicketUuid: String
          _tmpPurchasedTicketUuid = _stmt.getText(_columnIndexOfPurchasedTicketUuid)
          _item = PurchasedTicket(_tmpPurchasedTicketUuid)
          if (_stmt.isNull(_columnIndexOfCustomerUuid)) {
            _item.customerUuid = null
          } else {
            _item.customerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedOrderItem)) {
            _item.serializedOrderItem = null
          } else {
            _item.serializedOrderItem = _stmt.getText(_columnIndexOfSerializedOrderItem)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPurchaseTime)
          }
          _item.purchaseTime = converters.longToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfActivationTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfActivationTime)
          }
          // The IS NOT NULL conditions guarantee the non-null branch here, so longToDate always
          // receives a stored number for activationTime, and for expirationTime just after.
          _item.activationTime = converters.longToDate(_tmp_1)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfExpirationTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfExpirationTime)
          }
          _item.expirationTime = converters.longToDate(_tmp_2)
          _item.activeDurationTime = _stmt.getLong(_columnIndexOfActiveDurationTime)
          _item.confirmedActivationTime = _stmt.getLong(_columnIndexOfConfirmedActivationTime)
          _item.confirmedExpirationTime = _stmt.getLong(_columnIndexOfConfirmedExpirationTime)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfValidTillTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfValidTillTime)
          }
          _item.validTillTime = converters.longToDate(_tmp_3)
          _item.currentMillisOffsetToEnd = _stmt.getLong(_columnIndexOfCurrentMillisOffsetToEnd)
          _item.lastUptimeMillis = _stmt.getLong(_columnIndexOfLastUptimeMillis)
          _item.lastElapsedRealTime = _stmt.getLong(_columnIndexOfLastElapsedRealTime)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExpired).toInt()
          // isExpired = 0 in the query makes this always false for these tickets.
          _item.isExpired = _tmp_4 != 0
          if (_stmt.isNull(_columnIndexOfOrderItemUuid)) {
            _item.orderItemUuid = null
          } else {
            _item.orderItemUuid = _stmt.getText(_columnIndexOfOrderItemUuid)
          }
          if (_stmt.isNull(_columnIndexOfField3)) {
            _item.field3 = null
          } else {
            _item.field3 = _stmt.getText(_columnIndexOfField3)
          }
          if (_stmt.isNull(_columnIndexOfField4)) {
            _item.field4 = null
          } else {
            _item.field4 = _stmt.getText(_columnIndexOfField4)
          }
          if (_stmt.isNull(_columnIndexOfField5)) {
            _item.field5 = null
          } else {
            _item.field5 = _stmt.getText(_columnIndexOfField5)
          }
          if (_stmt.isNull(_columnIndexOfField6)) {
            _item.field6 = null
          } else {
            _item.field6 = _stmt.getText(_columnIndexOfField6)
          }
          if (_stmt.isNull(_columnIndexOfField7)) {
            _item.field7 = null
          } else {
            _item.field7 = _stmt.getText(_columnIndexOfField7)
          }
          if (_stmt.isNull(_columnIndexOfField8)) {
            _item.field8 = null
          } else {
            _item.field8 = _stmt.getText(_columnIndexOfField8)
          }
          if (_stmt.isNull(_columnIndexOfField11)) {
            _item.field11 = null
          } else {
            _item.field11 = _stmt.getText(_columnIndexOfField11)
          }
          if (_stmt.isNull(_columnIndexOfField14)) {
            _item.field14 = null
          } else {
            _item.field14 = _stmt.getText(_columnIndexOfField14)
          }
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfValidFromUTC)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfValidFromUTC)
          }
          _item.validFromUTC = converters.longToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfValidToUTC)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfValidToUTC)
          }
          _item.validToUTC = converters.longToDate(_tmp_6)
          _item.remainingActivations = _stmt.getLong(_columnIndexOfRemainingActivations).toInt()
          if (_stmt.isNull(_columnIndexOfActivationUuid)) {
            _item.activationUuid = null
          } else {
            _item.activationUuid = _stmt.getText(_columnIndexOfActivationUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedQrItem)) {
            _item.serializedQrItem = null
          } else {
            _item.serializedQrItem = _stmt.getText(_columnIndexOfSerializedQrItem)
          }
          if (_stmt.isNull(_columnIndexOfQrItemUuid)) {
            _item.qrItemUuid = null
          } else {
            _item.qrItemUuid = _stmt.getText(_columnIndexOfQrItemUuid)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsQrTicket).toInt()
          _item.isQrTicket = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsCorporate).toInt()
          _item.isCorporate = _tmp_8 != 0
          if (_stmt.isNull(_columnIndexOfCorporateLogo)) {
            _item.corporateLogo = null
          } else {
            _item.corporateLogo = _stmt.getText(_columnIndexOfCorporateLogo)
          }
          if (_stmt.isNull(_columnIndexOfCorporateName)) {
            _item.corporateName = null
          } else {
            _item.corporateName = _stmt.getText(_columnIndexOfCorporateName)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsCarnetTicket).toInt()
          _item.isCarnetTicket = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfCarnetDesc)) {
            _item.carnetDesc = null
          } else {
            _item.carnetDesc = _stmt.getText(_columnIndexOfCarnetDesc)
          }
          _result.add(_item)
        }
        // Every ticket in this list has both times set and isExpired false.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a customer's rows flagged isQrTicket = 1 that have no activationTime. The query tests
   * neither isExpired nor expirationTime, so a matching row is returned whatever its isExpired
   * flag, as long as activationTime is NULL. Runs read-only outside a transaction.
   */
  public override fun getExpiredTickets(id: String): List<PurchasedTicket> {
    val _sql: String =
        "SELECT * FROM ticketItems WHERE customerUuid = ? AND isQrTicket = 1 AND activationTime IS NULL"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only the customer id is bound; the isQrTicket and activationTime conditions are fixed in
        // the SQL text.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfPurchasedTicketUuid: Int = getColumnIndexOrThrow(_stmt,
            "purchasedTicketUuid")
        val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
        val _columnIndexOfSerializedOrderItem: Int = getColumnIndexOrThrow(_stmt,
            "serializedOrderItem")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfActivationTime: Int = getColumnIndexOrThrow(_stmt, "activationTime")
        val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expirationTime")
        val _columnIndexOfActiveDurationTime: Int = getColumnIndexOrThrow(_stmt,
            "activeDurationTime")
        val _columnIndexOfConfirmedActivationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedActivationTime")
        val _columnIndexOfConfirmedExpirationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedExpirationTime")
        val _columnIndexOfValidTillTime: Int = getColumnIndexOrThrow(_stmt, "validTillTime")
        val _columnIndexOfCurrentMillisOffsetToEnd: Int = getColumnIndexOrThrow(_stmt,
            "currentMillisOffsetToEnd")
        val _columnIndexOfLastUptimeMillis: Int = getColumnIndexOrThrow(_stmt, "lastUptimeMillis")
        val _columnIndexOfLastElapsedRealTime: Int = getColumnIndexOrThrow(_stmt,
            "lastElapsedRealTime")
        val _columnIndexOfIsExpired: Int = getColumnIndexOrThrow(_stmt, "isExpired")
        val _columnIndexOfOrderItemUuid: Int = getColumnIndexOrThrow(_stmt, "orderItemUuid")
        val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, "field3")
        val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, "field4")
        val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, "field5")
        val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, "field6")
        val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, "field7")
        val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, "field8")
        val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, "field11")
        val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, "field14")
        val _columnIndexOfValidFromUTC: Int = getColumnIndexOrThrow(_stmt, "validFromUTC")
        val _columnIndexOfValidToUTC: Int = getColumnIndexOrThrow(_stmt, "validToUTC")
        val _columnIndexOfRemainingActivations: Int = getColumnIndexOrThrow(_stmt,
            "remainingActivations")
        val _columnIndexOfActivationUuid: Int = getColumnIndexOrThrow(_stmt, "activationUuid")
        val _columnIndexOfSerializedQrItem: Int = getColumnIndexOrThrow(_stmt, "serializedQrItem")
        val _columnIndexOfQrItemUuid: Int = getColumnIndexOrThrow(_stmt, "qrItemUuid")
        val _columnIndexOfIsQrTicket: Int = getColumnIndexOrThrow(_stmt, "isQrTicket")
        val _columnIndexOfIsCorporate: Int = getColumnIndexOrThrow(_stmt, "isCorporate")
        val _columnIndexOfCorporateLogo: Int = getColumnIndexOrThrow(_stmt, "corporateLogo")
        val _columnIndexOfCorporateName: Int = getColumnIndexOrThrow(_stmt, "corporateName")
        val _columnIndexOfIsCarnetTicket: Int = getColumnIndexOrThrow(_stmt, "isCarnetTicket")
        val _columnIndexOfCarnetDesc: Int = getColumnIndexOrThrow(_stmt, "carnetDesc")
        val _result: MutableList<PurchasedTicket> = mutableListOf()
        while (_stmt.step()) {
          val _item: PurchasedTicket
          val _tmpPurchasedTicketUuid: String
          _tmpPurchasedTicketUuid = _stmt.getText(_columnIndexOfPurchasedTicketUuid)
          _item = PurchasedTicket(_tmpPurchasedTicketUuid)
          if (_stmt.isNull(_columnIndexOfCustomerUuid)) {
            _item.customerUuid = null
          } else {
            _item.customerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedOrderItem)) {
            _item.serializedOrderItem = null
          } else {
            _item.serializedOrderItem = _stmt.getText(_columnIndexOfSerializedOrderItem)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPurchaseTime)
          }
          _item.purchaseTime = converters.longToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfActivationTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfActivationTime)
          }
          // activationTime IS NULL in the query means this always reads null.
          _item.activationTime = converters.longToDate(_tmp_1)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfExpirationTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfExpirationTime)
          }
          _item.expirationTime = converters.longToDate(_tmp_2)
          _item.activeDurationTime = _stmt.getLong(_columnIndexOfActiveDurationTime)
          _item.confirmedActivationTime = _stmt.getLong(_columnIndexOfConfirmedActivationTime)
          _item.confirmedExpirationTime = _stmt.getLong(_columnIndexOfConfirmedExpirationTime)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfValidTillTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfValidTillTime)
          }
          _item.validTillTime = converters.longToDate(_tmp_3)
          _item.currentMillisOffsetToEnd = _stmt.getLong(_columnIndexOfCurrentMillisOffsetToEnd)
          _item.lastUptimeMillis = _stmt.getLong(_columnIndexOfLastUptimeMillis)
          _item.lastElapsedRealTime = _stmt.getLong(_columnIndexOfLastElapsedRealTime)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExpired).toInt()
          // Because isExpired is not part of this query's filter, this flag can come back true or
          // false.
          _item.isExpired = _tmp_4 != 0
          if (_stmt.isNull(_columnIndexOfOrderItemUuid)) {
            _item.orderItemUuid = null
          } else {
            _item.orderItemUuid = _stmt.getText(_columnIndexOfOrderItemUuid)
          }
          if (_stmt.isNull(_columnIndexOfField3)) {
            _item.field3 = null
          } else {
            _item.field3 = _stmt.getText(_columnIndexOfField3)
          }
          if (_stmt.isNull(_columnIndexOfField4)) {
            _item.field4 = null
          } else {
            _item.field4 = _stmt.getText(_columnIndexOfField4)
          }
          if (_stmt.isNull(_columnIndexOfField5)) {
            _item.field5 = null
          } else {
            _item.field5 = _stmt.getText(_columnIndexOfField5)
          }
          if (_stmt.isNull(_columnIndexOfField6)) {
            _item.field6 = null
          } else {
            _item.field6 = _stmt.getText(_columnIndexOfField6)
          }
          if (_stmt.isNull(_columnIndexOfField7)) {
            _item.field7 = null
          } else {
            _item.field7 = _stmt.getText(_columnIndexOfField7)
          }
          if (_stmt.isNull(_columnIndexOfField8)) {
            _item.field8 = null
          } else {
            _item.field8 = _stmt.getText(_columnIndexOfField8)
          }
          if (_stmt.isNull(_columnIndexOfField11)) {
            _item.field11 = null
          } else {
            _item.field11 = _stmt.getText(_columnIndexOfField11)
          }
          if (_stmt.isNull(_columnIndexOfField14)) {
            _item.field14 = null
          } else {
            _item.field14 = _stmt.getText(_columnIndexOfField14)
          }
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfValidFromUTC)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfValidFromUTC)
          }
          _item.validFromUTC = converters.longToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfValidToUTC)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfValidToUTC)
          }
          _item.validToUTC = converters.longToDate(_tmp_6)
          _item.remainingActivations = _stmt.getLong(_columnIndexOfRemainingActivations).toInt()
          if (_stmt.isNull(_columnIndexOfActivationUuid)) {
            _item.activationUuid = null
          } else {
            _item.activationUuid = _stmt.getText(_columnIndexOfActivationUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedQrItem)) {
            _item.serializedQrItem = null
          } else {
            _item.serializedQrItem = _stmt.getText(_columnIndexOfSerializedQrItem)
          }
          if (_stmt.isNull(_columnIndexOfQrItemUuid)) {
            _item.qrItemUuid = null
          } else {
            _item.qrItemUuid = _stmt.getText(_columnIndexOfQrItemUuid)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsQrTicket).toInt()
          // Always true here because of the isQrTicket = 1 condition.
          _item.isQrTicket = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsCorporate).toInt()
          _item.isCorporate = _tmp_8 != 0
          if (_stmt.isNull(_columnIndexOfCorporateLogo)) {
            _item.corporateLogo = null
          } else {
            _item.corporateLogo = _stmt.getText(_columnIndexOfCorporateLogo)
          }
          if (_stmt.isNull(_columnIndexOfCorporateName)) {
            _item.corporateName = null
          } else {
            _item.corporateName = _stmt.getText(_columnIndexOfCorporateName)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsCarnetTicket).toInt()
          _item.isCarnetTicket = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfCarnetDesc)) {
            _item.carnetDesc = null
          } else {
            _item.carnetDesc = _stmt.getText(_columnIndexOfCarnetDesc)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all of a customer's unused tickets: isExpired 0 with activationTime and expirationTime
   * both NULL. findTicket applies the same condition plus an orderItemUuid match and LIMIT 1, so
   * any ticket findTicket can return for a customer also appears here. Runs read-only inside a
   * transaction.
   */
  public override fun getUnusedTickets(id: String): List<PurchasedTicket> {
    val _sql: String =
        "SELECT * FROM ticketItems WHERE customerUuid = ? AND isExpired = 0 AND activationTime IS NULL AND expirationTime IS NULL"
    return performBlocking(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The customer id fills the single placeholder; the unused-ticket conditions are fixed in
        // the SQL.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfPurchasedTicketUuid: Int = getColumnIndexOrThrow(_stmt,
            "purchasedTicketUuid")
        val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
        val _columnIndexOfSerializedOrderItem: Int = getColumnIndexOrThrow(_stmt,
            "serializedOrderItem")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfActivationTime: Int = getColumnIndexOrThrow(_stmt, "activationTime")
        val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expirationTime")
        val _columnIndexOfActiveDurationTime: Int = getColumnIndexOrThrow(_stmt,
            "activeDurationTime")
        val _columnIndexOfConfirmedActivationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedActivationTime")
        val _columnIndexOfConfirmedExpirationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedExpirationTime")
        val _columnIndexOfValidTillTime: Int = getColumnIndexOrThrow(_stmt, "validTillTime")
        val _columnIndexOfCurrentMillisOffsetToEnd: Int = getColumnIndexOrThrow(_stmt,
            "currentMillisOffsetToEnd")
        val _columnIndexOfLastUptimeMillis: Int = getColumnIndexOrThrow(_stmt, "lastUptimeMillis")
        val _columnIndexOfLastElapsedRealTime: Int = getColumnIndexOrThrow(_stmt,
            "lastElapsedRealTime")
        val _columnIndexOfIsExpired: Int = getColumnIndexOrThrow(_stmt, "isExpired")
        val _columnIndexOfOrderItemUuid: Int = getColumnIndexOrThrow(_stmt, "orderItemUuid")
        val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, "field3")
        val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, "field4")
        val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, "field5")
        val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, "field6")
        val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, "field7")
        val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, "field8")
        val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, "field11")
        val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, "field14")
        val _columnIndexOfValidFromUTC: Int = getColumnIndexOrThrow(_stmt, "validFromUTC")
        val _columnIndexOfValidToUTC: Int = getColumnIndexOrThrow(_stmt, "validToUTC")
        val _columnIndexOfRemainingActivations: Int = getColumnIndexOrThrow(_stmt,
            "remainingActivations")
        val _columnIndexOfActivationUuid: Int = getColumnIndexOrThrow(_stmt, "activationUuid")
        val _columnIndexOfSerializedQrItem: Int = getColumnIndexOrThrow(_stmt, "serializedQrItem")
        val _columnIndexOfQrItemUuid: Int = getColumnIndexOrThrow(_stmt, "qrItemUuid")
        val _columnIndexOfIsQrTicket: Int = getColumnIndexOrThrow(_stmt, "isQrTicket")
        val _columnIndexOfIsCorporate: Int = getColumnIndexOrThrow(_stmt, "isCorporate")
        val _columnIndexOfCorporateLogo: Int = getColumnIndexOrThrow(_stmt, "corporateLogo")
        val _columnIndexOfCorporateName: Int = getColumnIndexOrThrow(_stmt, "corporateName")
        val _columnIndexOfIsCarnetTicket: Int = getColumnIndexOrThrow(_stmt, "isCarnetTicket")
        val _columnIndexOfCarnetDesc: Int = getColumnIndexOrThrow(_stmt, "carnetDesc")
        val _result: MutableList<PurchasedTicket> = mutableListOf()
        while (_stmt.step()) {
          val _item: PurchasedTicket
          val _tmpPurchasedTicketUuid: String
          _tmpPurchasedTicketUuid = _stmt.getText(_columnIndexOfPurchasedTicketUuid)
          _item = PurchasedTicket(_tmpPurchasedTicketUuid)
          if (_stmt.isNull(_columnIndexOfCustomerUuid)) {
            _item.customerUuid = null
          } else {
            _item.customerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedOrderItem)) {
            _item.serializedOrderItem = null
          } else {
            _item.serializedOrderItem = _stmt.getText(_columnIndexOfSerializedOrderItem)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPurchaseTime)
          }
          _item.purchaseTime = converters.longToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfActivationTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfActivationTime)
          }
          // Always null here, and so is expirationTime just after, because the query requires both
          // columns to be NULL.
          _item.activationTime = converters.longToDate(_tmp_1)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfExpirationTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfExpirationTime)
          }
          _item.expirationTime = converters.longToDate(_tmp_2)
          _item.activeDurationTime = _stmt.getLong(_columnIndexOfActiveDurationTime)
          _item.confirmedActivationTime = _stmt.getLong(_columnIndexOfConfirmedActivationTime)
          _item.confirmedExpirationTime = _stmt.getLong(_columnIndexOfConfirmedExpirationTime)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfValidTillTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfValidTillTime)
          }
          _item.validTillTime = converters.longToDate(_tmp_3)
          _item.currentMillisOffsetToEnd = _stmt.getLong(_columnIndexOfCurrentMillisOffsetToEnd)
          _item.lastUptimeMillis = _stmt.getLong(_columnIndexOfLastUptimeMillis)
          _item.lastElapsedRealTime = _stmt.getLong(_columnIndexOfLastElapsedRealTime)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExpired).toInt()
          // Always false, since the query keeps only rows with isExpired = 0.
          _item.isExpired = _tmp_4 != 0
          if (_stmt.isNull(_columnIndexOfOrderItemUuid)) {
            _item.orderItemUuid = null
          } else {
            _item.orderItemUuid = _stmt.getText(_columnIndexOfOrderItemUuid)
          }
          if (_stmt.isNull(_columnIndexOfField3)) {
            _item.field3 = null
          } else {
            _item.field3 = _stmt.getText(_columnIndexOfField3)
          }
          if (_stmt.isNull(_columnIndexOfField4)) {
            _item.field4 = null
          } else {
            _item.field4 = _stmt.getText(_columnIndexOfField4)
          }
          if (_stmt.isNull(_columnIndexOfField5)) {
            _item.field5 = null
          } else {
            _item.field5 = _stmt.getText(_columnIndexOfField5)
          }
          if (_stmt.isNull(_columnIndexOfField6)) {
            _item.field6 = null
          } else {
            _item.field6 = _stmt.getText(_columnIndexOfField6)
          }
          if (_stmt.isNull(_columnIndexOfField7)) {
            _item.field7 = null
          } else {
            _item.field7 = _stmt.getText(_columnIndexOfField7)
          }
          if (_stmt.isNull(_columnIndexOfField8)) {
            _item.field8 = null
          } else {
            _item.field8 = _stmt.getText(_columnIndexOfField8)
          }
          if (_stmt.isNull(_columnIndexOfField11)) {
            _item.field11 = null
          } else {
            _item.field11 = _stmt.getText(_columnIndexOfField11)
          }
          if (_stmt.isNull(_columnIndexOfField14)) {
            _item.field14 = null
          } else {
            _item.field14 = _stmt.getText(_columnIndexOfField14)
          }
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfValidFromUTC)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfValidFromUTC)
          }
          _item.validFromUTC = converters.longToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfValidToUTC)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfValidToUTC)
          }
          _item.validToUTC = converters.longToDate(_tmp_6)
          _item.remainingActivations = _stmt.getLong(_columnIndexOfRemainingActivations).toInt()
          if (_stmt.isNull(_columnIndexOfActivationUuid)) {
            _item.activationUuid = null
          } else {
            _item.activationUuid = _stmt.getText(_columnIndexOfActivationUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedQrItem)) {
            _item.serializedQrItem = null
          } else {
            _item.serializedQrItem = _stmt.getText(_columnIndexOfSerializedQrItem)
          }
          if (_stmt.isNull(_columnIndexOfQrItemUuid)) {
            _item.qrItemUuid = null
          } else {
            _item.qrItemUuid = _stmt.getText(_columnIndexOfQrItemUuid)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsQrTicket).toInt()
          _item.isQrTicket = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsCorporate).toInt()
          _item.isCorporate = _tmp_8 != 0
          if (_stmt.isNull(_columnIndexOfCorporateLogo)) {
            _item.corporateLogo = null
          } else {
            _item.corporateLogo = _stmt.getText(_columnIndexOfCorporateLogo)
          }
          if (_stmt.isNull(_columnIndexOfCorporateName)) {
            _item.corporateName = null
          } else {
            _item.corporateName = _stmt.getText(_columnIndexOfCorporateName)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsCarnetTicket).toInt()
          _item.isCarnetTicket = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfCarnetDesc)) {
            _item.carnetDesc = null
          } else {
            _item.carnetDesc = _stmt.getText(_columnIndexOfCarnetDesc)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * `after` must be earlier than confirmedExpirationTime. Rows with isExpired = 0 are
   * included regardless of that value, and both timestamps must be set either way.
   */
  public override fun getTicketsAfter(id: String, after: Long): List<PurchasedTicket> {
    // Parentheses group the OR, so the customer and both IS NOT NULL conditions apply to either
    // branch. Worked example with after = 4000: an expired row whose confirmedExpirationTime is
    // 5000 is included; one whose value is exactly 4000 is not, since the comparison is strict;
    // any row lacking activationTime or expirationTime is excluded.
    val _sql: String =
        "SELECT * FROM ticketItems WHERE customerUuid = ? AND (isExpired = 0 OR confirmedExpirationTime > ?) AND activationTime IS NOT NULL AND expirationTime IS NOT NULL"
    // Read-only inside a transaction.
    return performBlocking(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The customer id goes to the first placeholder, the one compared with customerUuid.
        _stmt.bindText(_argIndex, id)
        _argIndex = 2
        // after goes to the second placeholder, the one compared with confirmedExpirationTime, as
        // a raw Long with no converter; it must use the same unit as the confirmedExpirationTime
        // values bind wrote.
        _stmt.bindLong(_argIndex, after)
        val _columnIndexOfPurchasedTicketUuid: Int = getColumnIndexOrThrow(_stmt,
            "purchasedTicketUuid")
        val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
        val _columnIndexOfSerializedOrderItem: Int = getColumnIndexOrThrow(_stmt,
            "serializedOrderItem")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfActivationTime: Int = getColumnIndexOrThrow(_stmt, "activationTime")
        val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expirationTime")
        val _columnIndexOfActiveDurationTime: Int = getColumnIndexOrThrow(_stmt,
            "activeDurationTime")
        val _columnIndexOfConfirmedActivationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedActivationTime")
        val _columnIndexOfConfirmedExpirationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedExpirationTime")
        val _columnIndexOfValidTillTime: Int = getColumnIndexOrThrow(_stmt, "validTillTime")
        val _columnIndexOfCurrentMillisOffsetToEnd: Int = getColumnIndexOrThrow(_stmt,
            "currentMillisOffsetToEnd")
        val _columnIndexOfLastUptimeMillis: Int = getColumnIndexOrThrow(_stmt, "lastUptimeMillis")
        val _columnIndexOfLastElapsedRealTime: Int = getColumnIndexOrThrow(_stmt,
            "lastElapsedRealTime")
        val _columnIndexOfIsExpired: Int = getColumnIndexOrThrow(_stmt, "isExpired")
        val _columnIndexOfOrderItemUuid: Int = getColumnIndexOrThrow(_stmt, "orderItemUuid")
        val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, "field3")
        val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, "field4")
        val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, "field5")
        val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, "field6")
        val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, "field7")
        val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, "field8")
        val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, "field11")
        val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, "field14")
        val _columnIndexOfValidFromUTC: Int = getColumnIndexOrThrow(_stmt, "validFromUTC")
        val _columnIndexOfValidToUTC: Int = getColumnIndexOrThrow(_stmt, "validToUTC")
        val _columnIndexOfRemainingActivations: Int = getColumnIndexOrThrow(_stmt,
            "remainingActivations")
        val _columnIndexOfActivationUuid: Int = getColumnIndexOrThrow(_stmt, "activationUuid")
        val _columnIndexOfSerializedQrItem: Int = getColumnIndexOrThrow(_stmt, "serializedQrItem")
        val _columnIndexOfQrItemUuid: Int = getColumnIndexOrThrow(_stmt, "qrItemUuid")
        val _columnIndexOfIsQrTicket: Int = getColumnIndexOrThrow(_stmt, "isQrTicket")
        val _columnIndexOfIsCorporate: Int = getColumnIndexOrThrow(_stmt, "isCorporate")
        val _columnIndexOfCorporateLogo: Int = getColumnIndexOrThrow(_stmt, "corporateLogo")
        val _columnIndexOfCorporateName: Int = getColumnIndexOrThrow(_stmt, "corporateName")
        val _columnIndexOfIsCarnetTicket: Int = getColumnIndexOrThrow(_stmt, "isCarnetTicket")
        val _columnIndexOfCarnetDesc: Int = getColumnIndexOrThrow(_stmt, "carnetDesc")
        val _result: MutableList<PurchasedTicket> = mutableListOf()
        // Expired and unexpired matches arrive in unspecified order and may be interleaved.
        while (_stmt.step()) {
          val _item: PurchasedTicket
          val _tmpPurchasedTicketUuid: String
          _tmpPurchasedTicketUuid = _stmt.getText(_columnIndexOfPurchasedTicketUuid)
          _item = PurchasedTicket(_tmpPurchasedTicketUuid)
          if (_stmt.isNull(_columnIndexOfCustomerUuid)) {
            _item.customerUuid = null
          } else {
            _item.customerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedOrderItem)) {
            _item.serializedOrderItem = null
          } else {
            _item.serializedOrderItem = _stmt.getText(_columnIndexOfSerializedOrderItem)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPurchaseTime)
          }
          _item.purchaseTime = converters.longToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfActivationTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfActivationTime)
          }
          _item.activationTime = converters.longToDate(_tmp_1)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfExpirationTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfExpirationTime)
          }
          _item.expirationTime = converters.longToDate(_tmp_2)
          _item.activeDurationTime = _stmt.getLong(_columnIndexOfActiveDurationTime)
          _item.confirmedActivationTime = _stmt.getLong(_columnIndexOfConfirmedActivationTime)
          // On expired rows this value is greater than after, since that is the only way they pass
          // the filter; on unexpired rows it can hold any value.
          _item.confirmedExpirationTime = _stmt.getLong(_columnIndexOfConfirmedExpirationTime)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfValidTillTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfValidTillTime)
          }
          _item.validTillTime = converters.longToDate(_tmp_3)
          _item.currentMillisOffsetToEnd = _stmt.getLong(_columnIndexOfCurrentMillisOffsetToEnd)
          _item.lastUptimeMillis = _stmt.getLong(_columnIndexOfLastUptimeMillis)
          _item.lastElapsedRealTime = _stmt.getLong(_columnIndexOfLastElapsedRealTime)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExpired).toInt()
          _item.isExpired = _tmp_4 != 0
          if (_stmt.isNull(_columnIndexOfOrderItemUuid)) {
            _item.orderItemUuid = null
          } else {
            _item.orderItemUuid = _stmt.getText(_columnIndexOfOrderItemUuid)
          }
          if (_stmt.isNull(_columnIndexOfField3)) {
            _item.field3 = null
          } else {
            _item.field3 = _stmt.getText(_columnIndexOfField3)
          }
          if (_stmt.isNull(_columnIndexOfField4)) {
            _item.field4 = null
          } else {
            _item.field4 = _stmt.getText(_columnIndexOfField4)
          }
          if (_stmt.isNull(_columnIndexOfField5)) {
            _item.field5 = null
          } else {
            _item.field5 = _stmt.getText(_columnIndexOfField5)
          }
          if (_stmt.isNull(_columnIndexOfField6)) {
            _item.field6 = null
          } else {
            _item.field6 = _stmt.getText(_columnIndexOfField6)
          }
          if (_stmt.isNull(_columnIndexOfField7)) {
            _item.field7 = null
          } else {
            _item.field7 = _stmt.getText(_columnIndexOfField7)
          }
          if (_stmt.isNull(_columnIndexOfField8)) {
            _item.field8 = null
          } else {
            _item.field8 = _stmt.getText(_columnIndexOfField8)
          }
          if (_stmt.isNull(_columnIndexOfField11)) {
            _item.field11 = null
          } else {
            _item.field11 = _stmt.getText(_columnIndexOfField11)
          }
          if (_stmt.isNull(_columnIndexOfField14)) {
            _item.field14 = null
          } else {
            _item.field14 = _stmt.getText(_columnIndexOfField14)
          }
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfValidFromUTC)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfValidFromUTC)
          }
          _item.validFromUTC = converters.longToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfValidToUTC)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfValidToUTC)
          }
          _item.validToUTC = converters.longToDate(_tmp_6)
          _item.remainingActivations = _stmt.getLong(_columnIndexOfRemainingActivations).toInt()
          if (_stmt.isNull(_columnIndexOfActivationUuid)) {
            _item.activationUuid = null
          } else {
            _item.activationUuid = _stmt.getText(_columnIndexOfActivationUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedQrItem)) {
            _item.serializedQrItem = null
          } else {
            _item.serializedQrItem = _stmt.getText(_columnIndexOfSerializedQrItem)
          }
          if (_stmt.isNull(_columnIndexOfQrItemUuid)) {
            _item.qrItemUuid = null
          } else {
            _item.qrItemUuid = _stmt.getText(_columnIndexOfQrItemUuid)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsQrTicket).toInt()
          _item.isQrTicket = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsCorporate).toInt()
          _item.isCorporate = _tmp_8 != 0
          if (_stmt.isNull(_columnIndexOfCorporateLogo)) {
            _item.corporateLogo = null
          } else {
            _item.corporateLogo = _stmt.getText(_columnIndexOfCorporateLogo)
          }
          if (_stmt.isNull(_columnIndexOfCorporateName)) {
            _item.corporateName = null
          } else {
            _item.corporateName = _stmt.getText(_columnIndexOfCorporateName)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsCarnetTicket).toInt()
          _item.isCarnetTicket = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfCarnetDesc)) {
            _item.carnetDesc = null
          } else {
            _item.carnetDesc = _stmt.getText(_columnIndexOfCarnetDesc)
          }
          _result.add(_item)
        }
        // Contains every unexpired activated ticket of the customer plus the expired ones whose
        // confirmedExpirationTime lies after the given value.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same filter as getActiveTickets, but as a Flowable that stays subscribed: RxRoom runs the
   * query on subscription and again whenever ticketItems is reported changed, emitting a fresh
   * list each time. Writes made through this DAO, saveTicket, updateTickets and the three deletes,
   * all change that table and so lead to a new emission.
   */
  public override fun observeTicketsFor(id: String): Flowable<List<PurchasedTicket>> {
    val _sql: String =
        "SELECT * FROM ticketItems WHERE customerUuid = ? AND isExpired = 0 AND activationTime IS NOT NULL AND expirationTime IS NOT NULL"
    // The array names the watched tables, so only changes to ticketItems trigger a rerun; the
    // boolean is the in-transaction flag applied to each run.
    return RxRoom.createFlowable(db, true, arrayOf<String>("ticketItems")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Each rerun prepares a new statement and binds id again, so every emission reflects the
        // table as it is at that moment.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfPurchasedTicketUuid: Int = getColumnIndexOrThrow(_stmt,
            "purchasedTicketUuid")
        val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
        val _columnIndexOfSerializedOrderItem: Int = getColumnIndexOrThrow(_stmt,
            "serializedOrderItem")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfActivationTime: Int = getColumnIndexOrThrow(_stmt, "activationTime")
        val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expirationTime")
        val _columnIndexOfActiveDurationTime: Int = getColumnIndexOrThrow(_stmt,
            "activeDurationTime")
        val _columnIndexOfConfirmedActivationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedActivationTime")
        val _columnIndexOfConfirmedExpirationTime: Int = getColumnIndexOrThrow(_stmt,
            "confirmedExpirationTime")
        val _columnIndexOfValidTillTime: Int = getColumnIndexOrThrow(_stmt, "validTillTime")
        val _columnIndexOfCurrentMillisOffsetToEnd: Int = getColumnIndexOrThrow(_stmt,
            "currentMillisOffsetToEnd")
        val _columnIndexOfLastUptimeMillis: Int = getColumnIndexOrThrow(_stmt, "lastUptimeMillis")
        val _columnIndexOfLastElapsedRealTime: Int = getColumnIndexOrThrow(_stmt,
            "lastElapsedRealTime")
        val _columnIndexOfIsExpired: Int = getColumnIndexOrThrow(_stmt, "isExpired")
        val _columnIndexOfOrderItemUuid: Int = getColumnIndexOrThrow(_stmt, "orderItemUuid")
        val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, "field3")
        val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, "field4")
        val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, "field5")
        val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, "field6")
        val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, "field7")
        val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, "field8")
        val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, "field11")
        val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, "field14")
        val _columnIndexOfValidFromUTC: Int = getColumnIndexOrThrow(_stmt, "validFromUTC")
        val _columnIndexOfValidToUTC: Int = getColumnIndexOrThrow(_stmt, "validToUTC")
        val _columnIndexOfRemainingActivations: Int = getColumnIndexOrThrow(_stmt,
            "remainingActivations")
        val _columnIndexOfActivationUuid: Int = getColumnIndexOrThrow(_stmt, "activationUuid")
        val _columnIndexOfSerializedQrItem: Int = getColumnIndexOrThrow(_stmt, "serializedQrItem")
        val _columnIndexOfQrItemUuid: Int = getColumnIndexOrThrow(_stmt, "qrItemUuid")
        val _columnIndexOfIsQrTicket: Int = getColumnIndexOrThrow(_stmt, "isQrTicket")
        val _columnIndexOfIsCorporate: Int = getColumnIndexOrThrow(_stmt, "isCorporate")
        val _columnIndexOfCorporateLogo: Int = getColumnIndexOrThrow(_stmt, "corporateLogo")
        val _columnIndexOfCorporateName: Int = getColumnIndexOrThrow(_stmt, "corporateName")
        val _columnIndexOfIsCarnetTicket: Int = getColumnIndexOrThrow(_stmt, "isCarnetTicket")
        val _columnIndexOfCarnetDesc: Int = getColumnIndexOrThrow(_stmt, "carnetDesc")
        val _result: MutableList<PurchasedTicket> = mutableListOf()
        // The mapping repeats getActiveTickets exactly, so a stream emission and a blocking call
        // give equal tickets for the same rows.
        while (_stmt.step()) {
          val _item: PurchasedTicket
          val _tmpPurchasedTicketUuid: String
          _tmpPurchasedTicketUuid = _stmt.getText(_columnIndexOfPurchasedTicketUuid)
          _item = PurchasedTicket(_tmpPurchasedTicketUuid)
          if (_stmt.isNull(_columnIndexOfCustomerUuid)) {
            _item.customerUuid = null
          } else {
            _item.customerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedOrderItem)) {
            _item.serializedOrderItem = null
          } else {
            _item.serializedOrderItem = _stmt.getText(_columnIndexOfSerializedOrderItem)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPurchaseTime)
          }
          _item.purchaseTime = converters.longToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfActivationTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfActivationTime)
          }
          _item.activationTime = converters.longToDate(_tmp_1)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfExpirationTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfExpirationTime)
          }
          _item.expirationTime = converters.longToDate(_tmp_2)
          _item.activeDurationTime = _stmt.getLong(_columnIndexOfActiveDurationTime)
          _item.confirmedActivationTime = _stmt.getLong(_columnIndexOfConfirmedActivationTime)
          _item.confirmedExpirationTime = _stmt.getLong(_columnIndexOfConfirmedExpirationTime)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfValidTillTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfValidTillTime)
          }
          _item.validTillTime = converters.longToDate(_tmp_3)
          _item.currentMillisOffsetToEnd = _stmt.getLong(_columnIndexOfCurrentMillisOffsetToEnd)
          _item.lastUptimeMillis = _stmt.getLong(_columnIndexOfLastUptimeMillis)
          _item.lastElapsedRealTime = _stmt.getLong(_columnIndexOfLastElapsedRealTime)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExpired).toInt()
          _item.isExpired = _tmp_4 != 0
          if (_stmt.isNull(_columnIndexOfOrderItemUuid)) {
            _item.orderItemUuid = null
          } else {
            _item.orderItemUuid = _stmt.getText(_columnIndexOfOrderItemUuid)
          }
          if (_stmt.isNull(_columnIndexOfField3)) {
            _item.field3 = null
          } else {
            _item.field3 = _stmt.getText(_columnIndexOfField3)
          }
          if (_stmt.isNull(_columnIndexOfField4)) {
            _item.field4 = null
          } else {
            _item.field4 = _stmt.getText(_columnIndexOfField4)
          }
          if (_stmt.isNull(_columnIndexOfField5)) {
            _item.field5 = null
          } else {
            _item.field5 = _stmt.getText(_columnIndexOfField5)
          }
          if (_stmt.isNull(_columnIndexOfField6)) {
            _item.field6 = null
          } else {
            _item.field6 = _stmt.getText(_columnIndexOfField6)
          }
          if (_stmt.isNull(_columnIndexOfField7)) {
            _item.field7 = null
          } else {
            _item.field7 = _stmt.getText(_columnIndexOfField7)
          }
          if (_stmt.isNull(_columnIndexOfField8)) {
            _item.field8 = null
          } else {
            _item.field8 = _stmt.getText(_columnIndexOfField8)
          }
          if (_stmt.isNull(_columnIndexOfField11)) {
            _item.field11 = null
          } else {
            _item.field11 = _stmt.getText(_columnIndexOfField11)
          }
          if (_stmt.isNull(_columnIndexOfField14)) {
            _item.field14 = null
          } else {
            _item.field14 = _stmt.getText(_columnIndexOfField14)
          }
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfValidFromUTC)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfValidFromUTC)
          }
          _item.validFromUTC = converters.longToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfValidToUTC)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfValidToUTC)
          }
          _item.validToUTC = converters.longToDate(_tmp_6)
          _item.remainingActivations = _stmt.getLong(_columnIndexOfRemainingActivations).toInt()
          if (_stmt.isNull(_columnIndexOfActivationUuid)) {
            _item.activationUuid = null
          } else {
            _item.activationUuid = _stmt.getText(_columnIndexOfActivationUuid)
          }
          if (_stmt.isNull(_columnIndexOfSerializedQrItem)) {
            _item.serializedQrItem = null
          } else {
            _item.serializedQrItem = _stmt.getText(_columnIndexOfSerializedQrItem)
          }
          if (_stmt.isNull(_columnIndexOfQrItemUuid)) {
            _item.qrItemUuid = null
          } else {
            _item.qrItemUuid = _stmt.getText(_columnIndexOfQrItemUuid)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsQrTicket).toInt()
          _item.isQrTicket = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsCorporate).toInt()
          _item.isCorporate = _tmp_8 != 0
          if (_stmt.isNull(_columnIndexOfCorporateLogo)) {
            _item.corporateLogo = null
          } else {
            _item.corporateLogo = _stmt.getText(_columnIndexOfCorporateLogo)
          }
          if (_stmt.isNull(_columnIndexOfCorporateName)) {
            _item.corporateName = null
          } else {
            _item.corporateName = _stmt.getText(_columnIndexOfCorporateName)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsCarnetTicket).toInt()
          _item.isCarnetTicket = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfCarnetDesc)) {
            _item.carnetDesc = null
          } else {
            _item.carnetDesc = _stmt.getText(_columnIndexOfCarnetDesc)
          }
          _result.add(_item)
        }
        // Each run builds a new list, so an emitted list is not altered by later runs.
        _result
      } finally {
        // Closed after every run, including runs that throw, before the next change can start
        // another.
        _stmt.close()
      }
    }
  }

  /**
   * Holds the single static helper below; nothing here keeps state.
   */
  public companion object {
    /**
     * Returns an empty list, so this DAO declares no converter classes that must be supplied from
     * outside; the Converters it uses is created by its own field initializer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
