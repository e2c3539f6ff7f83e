/*
 * Stores and reads QrTicketItem records in the fail_activated_tickets table. Writes run through
 * two prepared adapters built once in init: one for upsert by full row and one for delete by
 * uniqueId. The read paths bind each column back onto a fresh QrTicketItem. Dates pass through
 * Converters as Long values. The two enums are stored as their constant names and mapped back by
 * the private helpers at the end of the class. The insert and single delete are wrapped in RxJava
 * Completable, the lookup by uuid in a Maybe, and the list delete and full read block the calling
 * thread.
 */
package com.brivivel.sydera.persistence

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.brivivel.sydera.model.ticket.QrTicketItem
import com.brivivel.sydera.model.ticket.QrTicketItem.PickUpStatus
import com.brivivel.sydera.model.ticket.QrTicketItem.QRTicketTypeStatus
import com.brivivel.sydera.persistence.converter.Converters

import io.reactivex.Completable
import io.reactivex.Maybe

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class FailActivatedTicketsDao_Impl(
  __db: RoomDatabase,
) : FailActivatedTicketsDao {
  /**
   * Database handle shared by every operation here; each query and adapter call gets its
   * connection through it.
   */
  private val __db: RoomDatabase

  /**
   * One Converters instance serves all reads and writes; its dateToLong and longToDate map the
   * three date fields to and from Long columns.
   */
  private val __converters: Converters = Converters()

  /**
   * Prepared once and reused for every insert; its bind order must match the column list of its
   * INSERT statement position for position.
   */
  private val __insertAdapterOfQrTicketItem: EntityInsertAdapter<QrTicketItem>

  /**
   * Reused for every single-row delete; only the uniqueId of the passed entity is read.
   */
  private val __deleteAdapterOfQrTicketItem: EntityDeleteOrUpdateAdapter<QrTicketItem>
  init {
    this.__db = __db
    this.__insertAdapterOfQrTicketItem = object : EntityInsertAdapter<QrTicketItem>() {
      // With OR REPLACE, a row that collides with an existing row on a uniqueness constraint
      // replaces it instead of failing. The 22 placeholders map in order to bind indices 1 to 22
      // below, so a new column needs a matching placeholder and bind call.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `fail_activated_tickets` (`uniqueId`,`secret`,`uuid`,`expiryDateWrapper`,`expiryDate`,`status`,`field3`,`field4`,`field5`,`field6`,`field7`,`field8`,`field11`,`field14`,`validFromUTCWrapper`,`validFromUTC`,`validToUTCWrapper`,`validToUTC`,`remainingActivations`,`canBeDeactivated`,`pickUpStatus`,`activationUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the entity to the 1-based placeholders. Each nullable property becomes SQL NULL when
      // absent, so the stored row keeps nulls rather than empty strings.
      protected override fun bind(statement: SQLiteStatement, entity: QrTicketItem) {
        // uniqueId is a non-null String and is bound straight as text. The delete statement keys
        // rows by this same value.
        statement.bindText(1, entity.uniqueId)
        val _tmpSecret: String? = entity.secret
        if (_tmpSecret == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSecret)
        }
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUuid)
        }
        val _tmpExpiryDateWrapper: String? = entity.expiryDateWrapper
        if (_tmpExpiryDateWrapper == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpExpiryDateWrapper)
        }
        // Dates are stored as whatever Long dateToLong returns. A null from the converter is
        // written as NULL, so the read side sees isNull and passes null to longToDate.
        val _tmpExpiryDate: Long? = __converters.dateToLong(entity.expiryDate)
        if (_tmpExpiryDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpExpiryDate)
        }
        val _tmpStatus: QrTicketItem.QRTicketTypeStatus? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(6)
        } else {
          // The enum is stored as its constant name, e.g. ACTIVATED becomes the text "ACTIVATED",
          // so renaming a constant changes what is written and breaks reading older rows.
          statement.bindText(6, __QRTicketTypeStatus_enumToString(_tmpStatus))
        }
        val _tmpField3: String? = entity.field3
        if (_tmpField3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpField3)
        }
        val _tmpField4: String? = entity.field4
        if (_tmpField4 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpField4)
        }
        val _tmpField5: String? = entity.field5
        if (_tmpField5 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpField5)
        }
        val _tmpField6: String? = entity.field6
        if (_tmpField6 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpField6)
        }
        val _tmpField7: String? = entity.field7
        if (_tmpField7 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpField7)
        }
        val _tmpField8: String? = entity.field8
        if (_tmpField8 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpField8)
        }
        val _tmpField11: String? = entity.field11
        if (_tmpField11 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpField11)
        }
        val _tmpField14: String? = entity.field14
        if (_tmpField14 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpField14)
        }
        val _tmpValidFromUTCWrapper: String? = entity.validFromUTCWrapper
        if (_tmpValidFromUTCWrapper == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpValidFromUTCWrapper)
        }
        val _tmpValidFromUTC: Long? = __converters.dateToLong(entity.validFromUTC)
        if (_tmpValidFromUTC == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpValidFromUTC)
        }
        val _tmpValidToUTCWrapper: String? = entity.validToUTCWrapper
        if (_tmpValidToUTCWrapper == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpValidToUTCWrapper)
        }
        val _tmpValidToUTC: Long? = __converters.dateToLong(entity.validToUTC)
        if (_tmpValidToUTC == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpValidToUTC)
        }
        // The Int count is widened to Long for binding; reading narrows it back with toInt.
        statement.bindLong(19, entity.remainingActivations.toLong())
        // The Boolean is stored as an integer: true becomes 1 and false becomes 0.
        val _tmp: Int = if (entity.canBeDeactivated) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        // pickUpStatus is non-null, so it is always bound as text. The reader relies on this and
        // reads the column with no null check.
        statement.bindText(21, __PickUpStatus_enumToString(entity.pickUpStatus))
        val _tmpActivationUuid: String? = entity.activationUuid
        if (_tmpActivationUuid == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpActivationUuid)
        }
      }
    }
    // Deletes match on uniqueId alone. Two items with the same uniqueId but different other fields
    // delete the same row.
    this.__deleteAdapterOfQrTicketItem = object : EntityDeleteOrUpdateAdapter<QrTicketItem>() {
      protected override fun createQuery(): String =
          "DELETE FROM `fail_activated_tickets` WHERE `uniqueId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: QrTicketItem) {
        statement.bindText(1, entity.uniqueId)
      }
    }
  }

  /**
   * Writes the ticket through the insert adapter inside a transaction on a writable connection.
   * Because of OR REPLACE, inserting the same ticket twice leaves one row holding the latest
   * values.
   */
  public override fun insertFailActivatedTicket(qrTicket: QrTicketItem): Completable =
      RxRoom.createCompletable(__db, false, true) { _connection ->
      __insertAdapterOfQrTicketItem.insert(_connection, qrTicket)
  }

  /**
   * Looks up by the uuid column, not uniqueId. If several rows share a uuid, only the first row
   * the query steps to is returned, and without ORDER BY that row is not defined. With no match
   * the block yields null, so the Maybe emits no item.
   */
  public override fun getFailActivatedTicket(uuid: String): Maybe<QrTicketItem> {
    val _sql: String = "SELECT * FROM fail_activated_tickets WHERE uuid = ?"
    return RxRoom.createMaybe(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          // The single placeholder is index 1; uuid is bound as text.
          _stmt.bindText(_argIndex, uuid)
          // Indices are looked up by column name, so the SELECT * column order does not matter. A
          // missing column, e.g. after a schema rename, throws here before any row is read.
          val _columnIndexOfUniqueId: Int = getColumnIndexOrThrow(_stmt, "uniqueId")
          val _columnIndexOfSecret: Int = getColumnIndexOrThrow(_stmt, "secret")
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
          val _columnIndexOfExpiryDateWrapper: Int = getColumnIndexOrThrow(_stmt, "expiryDateWrapper")
          val _columnIndexOfExpiryDate: Int = getColumnIndexOrThrow(_stmt, "expiryDate")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, "field3")
          val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, "field4")
          val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, "field5")
          val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, "field6")
          val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, "field7")
          val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, "field8")
          val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, "field11")
          val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, "field14")
          val _columnIndexOfValidFromUTCWrapper: Int = getColumnIndexOrThrow(_stmt, "validFromUTCWrapper")
          val _columnIndexOfValidFromUTC: Int = getColumnIndexOrThrow(_stmt, "validFromUTC")
          val _columnIndexOfValidToUTCWrapper: Int = getColumnIndexOrThrow(_stmt, "validToUTCWrapper")
          val _columnIndexOfValidToUTC: Int = getColumnIndexOrThrow(_stmt, "validToUTC")
          val _columnIndexOfRemainingActivations: Int = getColumnIndexOrThrow(_stmt, "remainingActivations")
          val _columnIndexOfCanBeDeactivated: Int = getColumnIndexOrThrow(_stmt, "canBeDeactivated")
          val _columnIndexOfPickUpStatus: Int = getColumnIndexOrThrow(_stmt, "pickUpStatus")
          val _columnIndexOfActivationUuid: Int = getColumnIndexOrThrow(_stmt, "activationUuid")
          val _result: QrTicketItem?
          if (_stmt.step()) {
            val _tmpUniqueId: String
            // uniqueId is read as text with no isNull check and passed to the constructor. The
            // other properties are then assigned one by one.
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId)
            val _item: QrTicketItem = QrTicketItem(_tmpUniqueId)
            val _tmpSecret: String?
            if (_stmt.isNull(_columnIndexOfSecret)) {
              _tmpSecret = null
            } else {
              _tmpSecret = _stmt.getText(_columnIndexOfSecret)
            }
            _item.secret = _tmpSecret
            val _tmpUuid: String?
            if (_stmt.isNull(_columnIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _stmt.getText(_columnIndexOfUuid)
            }
            _item.uuid = _tmpUuid
            val _tmpExpiryDateWrapper: String?
            if (_stmt.isNull(_columnIndexOfExpiryDateWrapper)) {
              _tmpExpiryDateWrapper = null
            } else {
              _tmpExpiryDateWrapper = _stmt.getText(_columnIndexOfExpiryDateWrapper)
            }
            _item.expiryDateWrapper = _tmpExpiryDateWrapper
            val _tmp: Long?
            if (_stmt.isNull(_columnIndexOfExpiryDate)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfExpiryDate)
            }
            // The nullable Long is turned back into a date by the shared converter, mirroring
            // dateToLong on the write side.
            _item.expiryDate = __converters.longToDate(_tmp)
            val _tmpStatus: QRTicketTypeStatus?
            if (_stmt.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              // Stored text must match a constant name exactly; any other value makes the helper
              // throw IllegalArgumentException and fails the whole read.
              _tmpStatus = __QRTicketTypeStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
            }
            _item.status = _tmpStatus
            val _tmpField3: String?
            if (_stmt.isNull(_columnIndexOfField3)) {
              _tmpField3 = null
            } else {
              _tmpField3 = _stmt.getText(_columnIndexOfField3)
            }
            _item.field3 = _tmpField3
            val _tmpField4: String?
            if (_stmt.isNull(_columnIndexOfField4)) {
              _tmpField4 = null
            } else {
              _tmpField4 = _stmt.getText(_columnIndexOfField4)
            }
            _item.field4 = _tmpField4
            val _tmpField5: String?
            if (_stmt.isNull(_columnIndexOfField5)) {
              _tmpField5 = null
            } else {
              _tmpField5 = _stmt.getText(_columnIndexOfField5)
            }
            _item.field5 = _tmpField5
            val _tmpField6: String?
            if (_stmt.isNull(_columnIndexOfField6)) {
              _tmpField6 = null
            } else {
              _tmpField6 = _stmt.getText(_columnIndexOfField6)
            }
            _item.field6 = _tmpField6
            val _tmpField7: String?
            if (_stmt.isNull(_columnIndexOfField7)) {
              _tmpField7 = null
            } else {
              _tmpField7 = _stmt.getText(_columnIndexOfField7)
            }
            _item.field7 = _tmpField7
            val _tmpField8: String?
            if (_stmt.isNull(_columnIndexOfField8)) {
              _tmpField8 = null
            } else {
              _tmpField8 = _stmt.getText(_columnIndexOfField8)
            }
            _item.field8 = _tmpField8
            val _tmpField11: String?
            if (_stmt.isNull(_columnIndexOfField11)) {
              _tmpField11 = null
            } else {
              _tmpField11 = _stmt.getText(_columnIndexOfField11)
            }
            _item.field11 = _tmpField11
            val _tmpField14: String?
            if (_stmt.isNull(_columnIndexOfField14)) {
              _tmpField14 = null
            } else {
              _tmpField14 = _stmt.getText(_columnIndexOfField14)
            }
            _item.field14 = _tmpField14
            val _tmpValidFromUTCWrapper: String?
            if (_stmt.isNull(_columnIndexOfValidFromUTCWrapper)) {
              _tmpValidFromUTCWrapper = null
            } else {
              _tmpValidFromUTCWrapper = _stmt.getText(_columnIndexOfValidFromUTCWrapper)
            }
            _item.validFromUTCWrapper = _tmpValidFromUTCWrapper
            val _tmp_1: Long?
            if (_stmt.isNull(_columnIndexOfValidFromUTC)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfValidFromUTC)
            }
            _item.validFromUTC = __converters.longToDate(_tmp_1)
            val _tmpValidToUTCWrapper: String?
            if (_stmt.isNull(_columnIndexOfValidToUTCWrapper)) {
              _tmpValidToUTCWrapper = null
            } else {
              _tmpValidToUTCWrapper = _stmt.getText(_columnIndexOfValidToUTCWrapper)
            }
            _item.validToUTCWrapper = _tmpValidToUTCWrapper
            val _tmp_2: Long?
            if (_stmt.isNull(_columnIndexOfValidToUTC)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_columnIndexOfValidToUTC)
            }
            _item.validToUTC = __converters.longToDate(_tmp_2)
            val _tmpRemainingActivations: Int
            // Read as Long and narrowed with toInt, matching the Int widened on insert.
            _tmpRemainingActivations = _stmt.getLong(_columnIndexOfRemainingActivations).toInt()
            _item.remainingActivations = _tmpRemainingActivations
            val _tmpCanBeDeactivated: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfCanBeDeactivated).toInt()
            // Any nonzero value counts as true: 1 gives true, and so would 2. Only 0 gives false.
            _tmpCanBeDeactivated = _tmp_3 != 0
            _item.canBeDeactivated = _tmpCanBeDeactivated
            val _tmpPickUpStatus: QrTicketItem.PickUpStatus
            // Read as non-null text, which relies on the insert always binding this column. An
            // unknown name throws in __PickUpStatus_stringToEnum.
            _tmpPickUpStatus = __PickUpStatus_stringToEnum(_stmt.getText(_columnIndexOfPickUpStatus))
            _item.pickUpStatus = _tmpPickUpStatus
            val _tmpActivationUuid: String?
            if (_stmt.isNull(_columnIndexOfActivationUuid)) {
              _tmpActivationUuid = null
            } else {
              _tmpActivationUuid = _stmt.getText(_columnIndexOfActivationUuid)
            }
            _item.activationUuid = _tmpActivationUuid
            _result = _item
          } else {
            _result = null
          }
          _result
        } finally {
          // Closed in finally, so the statement is released even when mapping throws on a bad enum
          // or a missing column.
          _stmt.close()
        }
    }
  }

  /**
   * Removes the row whose uniqueId equals the ticket's, in a writable transaction. No matching row
   * simply deletes nothing.
   */
  public override fun deleteFailActivatedTicket(qrTicket: QrTicketItem): Completable =
      RxRoom.createCompletable(__db, false, true) { _connection ->
      __deleteAdapterOfQrTicketItem.handle(_connection, qrTicket)
  }

  /**
   * Deletes every row whose uuid is in the list, blocking the calling thread until the statement
   * finishes.
   */
  public override fun deleteFailActivatedTicketList(uuids: List<String>) {
    // One "?" placeholder per uuid inside the IN clause
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM fail_activated_tickets WHERE uuid IN (")
    val _inputSize: Int = uuids.size
    // Adds one comma-separated placeholder per uuid. For three uuids the SQL ends in "IN (?,?,?)";
    // for an empty list nothing is appended between the parentheses.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs on a writable connection inside a transaction and returns only after the delete
    // completes.
    performBlocking(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          // Binding order follows list order from index 1, so the count of bound values matches
          // the placeholders built above.
          for (_item: String in uuids) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
          }
          // A single step runs the DELETE. Its return value is not used, since a delete yields no
          // rows.
          _stmt.step()
        } finally {
          _stmt.close()
        }
    }
  }

  /**
   * Reads every row of the table and blocks the caller until done. An empty table gives an empty
   * list, not null.
   */
  public override fun getFailActivatedTicketsSync(): List<QrTicketItem> {
    val _sql: String = "SELECT * FROM fail_activated_tickets"
    return performBlocking(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfUniqueId: Int = getColumnIndexOrThrow(_stmt, "uniqueId")
          val _columnIndexOfSecret: Int = getColumnIndexOrThrow(_stmt, "secret")
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
          val _columnIndexOfExpiryDateWrapper: Int = getColumnIndexOrThrow(_stmt, "expiryDateWrapper")
          val _columnIndexOfExpiryDate: Int = getColumnIndexOrThrow(_stmt, "expiryDate")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfField3: Int = getColumnIndexOrThrow(_stmt, "field3")
          val _columnIndexOfField4: Int = getColumnIndexOrThrow(_stmt, "field4")
          val _columnIndexOfField5: Int = getColumnIndexOrThrow(_stmt, "field5")
          val _columnIndexOfField6: Int = getColumnIndexOrThrow(_stmt, "field6")
          val _columnIndexOfField7: Int = getColumnIndexOrThrow(_stmt, "field7")
          val _columnIndexOfField8: Int = getColumnIndexOrThrow(_stmt, "field8")
          val _columnIndexOfField11: Int = getColumnIndexOrThrow(_stmt, "field11")
          val _columnIndexOfField14: Int = getColumnIndexOrThrow(_stmt, "field14")
          val _columnIndexOfValidFromUTCWrapper: Int = getColumnIndexOrThrow(_stmt, "validFromUTCWrapper")
          val _columnIndexOfValidFromUTC: Int = getColumnIndexOrThrow(_stmt, "validFromUTC")
          val _columnIndexOfValidToUTCWrapper: Int = getColumnIndexOrThrow(_stmt, "validToUTCWrapper")
          val _columnIndexOfValidToUTC: Int = getColumnIndexOrThrow(_stmt, "validToUTC")
          val _columnIndexOfRemainingActivations: Int = getColumnIndexOrThrow(_stmt, "remainingActivations")
          val _columnIndexOfCanBeDeactivated: Int = getColumnIndexOrThrow(_stmt, "canBeDeactivated")
          val _columnIndexOfPickUpStatus: Int = getColumnIndexOrThrow(_stmt, "pickUpStatus")
          val _columnIndexOfActivationUuid: Int = getColumnIndexOrThrow(_stmt, "activationUuid")
          val _result: MutableList<QrTicketItem> = mutableListOf()
          // Each step advances to the next row, and the loop ends when step returns false. Each
          // row becomes a new QrTicketItem mapped the same way as in getFailActivatedTicket.
          while (_stmt.step()) {
            val _item: QrTicketItem
            val _tmpUniqueId: String
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId)
            _item = QrTicketItem(_tmpUniqueId)
            val _tmpSecret: String?
            if (_stmt.isNull(_columnIndexOfSecret)) {
              _tmpSecret = null
            } else {
              _tmpSecret = _stmt.getText(_columnIndexOfSecret)
            }
            _item.secret = _tmpSecret
            val _tmpUuid: String?
            if (_stmt.isNull(_columnIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _stmt.getText(_columnIndexOfUuid)
            }
            _item.uuid = _tmpUuid
            val _tmpExpiryDateWrapper: String?
            if (_stmt.isNull(_columnIndexOfExpiryDateWrapper)) {
              _tmpExpiryDateWrapper = null
            } else {
              _tmpExpiryDateWrapper = _stmt.getText(_columnIndexOfExpiryDateWrapper)
            }
            _item.expiryDateWrapper = _tmpExpiryDateWrapper
            val _tmp: Long?
            if (_stmt.isNull(_columnIndexOfExpiryDate)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfExpiryDate)
            }
            _item.expiryDate = __converters.longToDate(_tmp)
            val _tmpStatus: QRTicketTypeStatus?
            if (_stmt.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = __QRTicketTypeStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
            }
            _item.status = _tmpStatus
            val _tmpField3: String?
            if (_stmt.isNull(_columnIndexOfField3)) {
              _tmpField3 = null
            } else {
              _tmpField3 = _stmt.getText(_columnIndexOfField3)
            }
            _item.field3 = _tmpField3
            val _tmpField4: String?
            if (_stmt.isNull(_columnIndexOfField4)) {
              _tmpField4 = null
            } else {
              _tmpField4 = _stmt.getText(_columnIndexOfField4)
            }
            _item.field4 = _tmpField4
            val _tmpField5: String?
            if (_stmt.isNull(_columnIndexOfField5)) {
              _tmpField5 = null
            } else {
              _tmpField5 = _stmt.getText(_columnIndexOfField5)
            }
            _item.field5 = _tmpField5
            val _tmpField6: String?
            if (_stmt.isNull(_columnIndexOfField6)) {
              _tmpField6 = null
            } else {
              _tmpField6 = _stmt.getText(_columnIndexOfField6)
            }
            _item.field6 = _tmpField6
            val _tmpField7: String?
            if (_stmt.isNull(_columnIndexOfField7)) {
              _tmpField7 = null
            } else {
              _tmpField7 = _stmt.getText(_columnIndexOfField7)
            }
            _item.field7 = _tmpField7
            val _tmpField8: String?
            if (_stmt.isNull(_columnIndexOfField8)) {
              _tmpField8 = null
            } else {
              _tmpField8 = _stmt.getText(_columnIndexOfField8)
            }
            _item.field8 = _tmpField8
            val _tmpField11: String?
            if (_stmt.isNull(_columnIndexOfField11)) {
              _tmpField11 = null
            } else {
              _tmpField11 = _stmt.getText(_columnIndexOfField11)
            }
            _item.field11 = _tmpField11
            val _tmpField14: String?
            if (_stmt.isNull(_columnIndexOfField14)) {
              _tmpField14 = null
            } else {
              _tmpField14 = _stmt.getText(_columnIndexOfField14)
            }
            _item.field14 = _tmpField14
            val _tmpValidFromUTCWrapper: String?
            if (_stmt.isNull(_columnIndexOfValidFromUTCWrapper)) {
              _tmpValidFromUTCWrapper = null
            } else {
              _tmpValidFromUTCWrapper = _stmt.getText(_columnIndexOfValidFromUTCWrapper)
            }
            _item.validFromUTCWrapper = _tmpValidFromUTCWrapper
            val _tmp_1: Long?
            if (_stmt.isNull(_columnIndexOfValidFromUTC)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfValidFromUTC)
            }
            _item.validFromUTC = __converters.longToDate(_tmp_1)
            val _tmpValidToUTCWrapper: String?
            if (_stmt.isNull(_columnIndexOfValidToUTCWrapper)) {
              _tmpValidToUTCWrapper = null
            } else {
              _tmpValidToUTCWrapper = _stmt.getText(_columnIndexOfValidToUTCWrapper)
            }
            _item.validToUTCWrapper = _tmpValidToUTCWrapper
            val _tmp_2: Long?
            if (_stmt.isNull(_columnIndexOfValidToUTC)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_columnIndexOfValidToUTC)
            }
            _item.validToUTC = __converters.longToDate(_tmp_2)
            val _tmpRemainingActivations: Int
            _tmpRemainingActivations = _stmt.getLong(_columnIndexOfRemainingActivations).toInt()
            _item.remainingActivations = _tmpRemainingActivations
            val _tmpCanBeDeactivated: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfCanBeDeactivated).toInt()
            _tmpCanBeDeactivated = _tmp_3 != 0
            _item.canBeDeactivated = _tmpCanBeDeactivated
            val _tmpPickUpStatus: QrTicketItem.PickUpStatus
            _tmpPickUpStatus = __PickUpStatus_stringToEnum(_stmt.getText(_columnIndexOfPickUpStatus))
            _item.pickUpStatus = _tmpPickUpStatus
            val _tmpActivationUuid: String?
            if (_stmt.isNull(_columnIndexOfActivationUuid)) {
              _tmpActivationUuid = null
            } else {
              _tmpActivationUuid = _stmt.getText(_columnIndexOfActivationUuid)
            }
            _item.activationUuid = _tmpActivationUuid
            // Rows are collected in the order the query returns them. No ORDER BY is given, so
            // that order is not fixed.
            _result.add(_item)
          }
          // The list is returned only after all rows are mapped. If any row throws, no partial
          // list is returned.
          _result
        } finally {
          _stmt.close()
        }
    }
  }

  /**
   * Maps each status constant to its exact name for storage. The when has no else branch, so
   * adding a constant to QRTicketTypeStatus fails compilation until it is listed here.
   */
  private fun __QRTicketTypeStatus_enumToString(_value: QrTicketItem.QRTicketTypeStatus): String =
      when (_value) {
    QRTicketTypeStatus.UNACTIVATED -> "UNACTIVATED"
    QRTicketTypeStatus.EXPIRED -> "EXPIRED"
    QRTicketTypeStatus.CANCELLED -> "CANCELLED"
    QRTicketTypeStatus.ACTIVATED -> "ACTIVATED"
    QRTicketTypeStatus.ACTIVATED_ON_ANOTHER_APP -> "ACTIVATED_ON_ANOTHER_APP"
    QRTicketTypeStatus.DEACTIVATED -> "DEACTIVATED"
    QRTicketTypeStatus.REFUNDED -> "REFUNDED"
  }

  /**
   * Inverse of the mapping above with exact, case-sensitive matches. For example "activated" in
   * lowercase is rejected with IllegalArgumentException.
   */
  private fun __QRTicketTypeStatus_stringToEnum(_value: String): QrTicketItem.QRTicketTypeStatus =
      when (_value) {
    "UNACTIVATED" -> QRTicketTypeStatus.UNACTIVATED
    "EXPIRED" -> QRTicketTypeStatus.EXPIRED
    "CANCELLED" -> QRTicketTypeStatus.CANCELLED
    "ACTIVATED" -> QRTicketTypeStatus.ACTIVATED
    "ACTIVATED_ON_ANOTHER_APP" -> QRTicketTypeStatus.ACTIVATED_ON_ANOTHER_APP
    "DEACTIVATED" -> QRTicketTypeStatus.DEACTIVATED
    "REFUNDED" -> QRTicketTypeStatus.REFUNDED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Writes PickUpStatus as its constant name. Like the status mapping, this exhaustive when must
   * list every constant.
   */
  private fun __PickUpStatus_enumToString(_value: QrTicketItem.PickUpStatus): String = when (_value) {
    PickUpStatus.AVAILABLE -> "AVAILABLE"
    PickUpStatus.PENDING -> "PENDING"
  }

  /**
   * Accepts only "AVAILABLE" or "PENDING"; any other stored text throws and aborts the read of
   * that row and its whole query.
   */
  private fun __PickUpStatus_stringToEnum(_value: String): QrTicketItem.PickUpStatus = when (_value)
      {
    "AVAILABLE" -> PickUpStatus.AVAILABLE
    "PENDING" -> PickUpStatus.PENDING
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Declares no required converter classes: the returned list is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = listOf<KClass<*>>()
  }
}
