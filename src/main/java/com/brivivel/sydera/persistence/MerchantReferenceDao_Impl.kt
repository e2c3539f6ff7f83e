/*
 * Runs the merchantReference queries against a Room database and maps each row into a
 * MerchantReference. Dates cross the SQLite boundary as Long values through one Converters
 * instance: dateToLong when binding and longToDate when reading, with SQL NULL kept as null in
 * both directions. The two "since" reads share the same SQL and row mapping.
 * observeReferencesSince wraps that mapping in a Flowable that re-runs when the table is
 * invalidated, while getReferencesSince runs once and blocks the caller. Writes run blocking
 * inside a transaction, either through the prepared insert adapter or through a hand-bound DELETE.
 */
package com.brivivel.sydera.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.brivivel.sydera.model.MerchantReference
import com.brivivel.sydera.persistence.converter.Converters
import io.reactivex.Flowable
import java.util.Date
import kotlin.reflect.KClass

@Suppress("ktlint")
public class MerchantReferenceDao_Impl(
  __db: RoomDatabase
) : MerchantReferenceDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfMerchantReference: EntityInsertAdapter<MerchantReference>

  /**
   * One shared Converters object is used both by the insert adapter, through getConverters, and by
   * every query mapping.
   */
  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    // Built once in init and reused for every insert; bind fills placeholders 1 to 4 in the same
    // order as the column list in createQuery.
    this.__insertionAdapterOfMerchantReference = object : EntityInsertAdapter<MerchantReference>() {
      protected override fun bind(statement: SQLiteStatement, entity: MerchantReference) {
        statement.bindText(1, entity.customerUuid)
        // A null from dateToLong is written as SQL NULL rather than as a number, so a row with no
        // purchase time keeps NULL in that column.
        val _tmp: Long? = getConverters(this@MerchantReferenceDao_Impl).dateToLong(entity.purchaseTime)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        val _tmp_1: Long? = getConverters(this@MerchantReferenceDao_Impl).dateToLong(entity.expirationDate)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp_1)
        }
        // merchantReference may be null; the !! below is reached only after this check.
        if (entity.merchantReference == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.merchantReference!!)
        }
      }

      // OR REPLACE deletes any row that conflicts on a key or unique constraint and writes the new
      // one, so re-inserting an existing reference overwrites it instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `merchantReference` (`customerUuid`,`purchaseTime`,`expirationDate`,`merchantReference`) VALUES (?,?,?,?)"
    }
  }

  public override
      fun observeReferencesSince(id: String, date: Date): Flowable<List<MerchantReference>> {
    val _sql: String = "SELECT * FROM merchantReference WHERE customerUuid = ? AND expirationDate >= ? "
    // The table-name list tells RxRoom which invalidations re-run the query; every write to
    // merchantReference produces a fresh full list, not a diff.
    return RxRoom.createFlowable(__db, false, arrayOf("merchantReference")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _argIndex = 2
        val _tmp: Long? = __converters.dateToLong(date)
        // If the converter yields null, expirationDate >= NULL is never true in SQL, so the result
        // would be empty.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        // Columns are looked up by name, so SELECT * may return them in any order; a missing
        // column throws instead of reading the wrong one.
        val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expirationDate")
        val _columnIndexOfMerchantReference: Int = getColumnIndexOrThrow(_stmt, "merchantReference")
        val _result: MutableList<MerchantReference> = mutableListOf()
        while (_stmt.step()) {
          val _item: MerchantReference
          val _tmpCustomerUuid: String
          _tmpCustomerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
          // customerUuid is read as non-null text and passed to the constructor; the other three
          // fields are set afterwards and may be null.
          _item = MerchantReference(_tmpCustomerUuid)
          val _tmpPurchaseTime: Long?
          if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
            _tmpPurchaseTime = null
          } else {
            _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime)
          }
          // Example: a purchaseTime column holding NULL becomes a null Long, which is handed to
          // longToDate as null.
          _item.purchaseTime = __converters.longToDate(_tmpPurchaseTime)
          val _tmpExpirationDate: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getLong(_columnIndexOfExpirationDate)
          }
          _item.expirationDate = __converters.longToDate(_tmpExpirationDate)
          val _tmpMerchantReference: String?
          if (_stmt.isNull(_columnIndexOfMerchantReference)) {
            _tmpMerchantReference = null
          } else {
            _tmpMerchantReference = _stmt.getText(_columnIndexOfMerchantReference)
          }
          _item.merchantReference = _tmpMerchantReference
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally so that the statement is released even when binding or mapping throws.
        _stmt.close()
      }
    }
  }

  public override fun getReferencesSince(id: String, date: Date): List<MerchantReference> {
    val _sql: String = "SELECT * FROM merchantReference WHERE customerUuid = ? AND expirationDate >= ? "
    // true marks the work as read-only and false skips a transaction; the call waits until the
    // whole list is built.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _argIndex = 2
        val _tmp: Long? = __converters.dateToLong(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expirationDate")
        val _columnIndexOfMerchantReference: Int = getColumnIndexOrThrow(_stmt, "merchantReference")
        val _result: MutableList<MerchantReference> = mutableListOf()
        while (_stmt.step()) {
          val _item: MerchantReference
          val _tmpCustomerUuid: String
          _tmpCustomerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
          _item = MerchantReference(_tmpCustomerUuid)
          val _tmpPurchaseTime: Long?
          if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
            _tmpPurchaseTime = null
          } else {
            _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime)
          }
          _item.purchaseTime = __converters.longToDate(_tmpPurchaseTime)
          val _tmpExpirationDate: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getLong(_columnIndexOfExpirationDate)
          }
          _item.expirationDate = __converters.longToDate(_tmpExpirationDate)
          val _tmpMerchantReference: String?
          if (_stmt.isNull(_columnIndexOfMerchantReference)) {
            _tmpMerchantReference = null
          } else {
            _tmpMerchantReference = _stmt.getText(_columnIndexOfMerchantReference)
          }
          _item.merchantReference = _tmpMerchantReference
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs writable and inside a transaction; the adapter binds item and executes the INSERT OR
   * REPLACE.
   */
  public override fun insertReference(item: MerchantReference): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertionAdapterOfMerchantReference.insert(_connection, item)
  }

  public override fun deleteReferences(id: String, reference: String): Unit = performBlocking(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM merchantReference WHERE customerUuid = ? AND merchantReference = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _argIndex = 2
      _stmt.bindText(_argIndex, reference)
      // A single step executes the DELETE; nothing counts the removed rows, so deleting a
      // reference that isn't there completes silently.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun getAllMerchantReference(): List<MerchantReference> {
      val _sql: String = "SELECT * FROM merchantReference"
      // Uses the same mapping as the since queries but with no filter and nothing bound, so it
      // returns every customer's references, or an empty list when the table is empty.
      return performBlocking(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfCustomerUuid: Int = getColumnIndexOrThrow(_stmt, "customerUuid")
          val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
          val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expirationDate")
          val _columnIndexOfMerchantReference: Int = getColumnIndexOrThrow(_stmt, "merchantReference")
          val _result: MutableList<MerchantReference> = mutableListOf()
          while (_stmt.step()) {
            val _item: MerchantReference
            val _tmpCustomerUuid: String
            _tmpCustomerUuid = _stmt.getText(_columnIndexOfCustomerUuid)
            _item = MerchantReference(_tmpCustomerUuid)
            val _tmpPurchaseTime: Long?
            if (_stmt.isNull(_columnIndexOfPurchaseTime)) {
              _tmpPurchaseTime = null
            } else {
              _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime)
            }
            _item.purchaseTime = __converters.longToDate(_tmpPurchaseTime)
            val _tmpExpirationDate: Long?
            if (_stmt.isNull(_columnIndexOfExpirationDate)) {
              _tmpExpirationDate = null
            } else {
              _tmpExpirationDate = _stmt.getLong(_columnIndexOfExpirationDate)
            }
            _item.expirationDate = __converters.longToDate(_tmpExpirationDate)
            val _tmpMerchantReference: String?
            if (_stmt.isNull(_columnIndexOfMerchantReference)) {
              _tmpMerchantReference = null
            } else {
              _tmpMerchantReference = _stmt.getText(_columnIndexOfMerchantReference)
            }
            _item.merchantReference = _tmpMerchantReference
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }

  /**
   * Lets the anonymous insert adapter reach the private converters field of the outer object.
   */
  private fun getConverters(impl: MerchantReferenceDao_Impl): Converters = impl.__converters

  public companion object {
    /**
     * Reports no converter classes for the database to supply; Converters is instead created here
     * directly.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
