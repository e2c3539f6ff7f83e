/*
 * Stores, clears and reads opcoItem rows for OpcoDao on top of a RoomDatabase. Writes go through
 * one insert adapter, built once in the init block, which binds each OpcoItem's six fields to an
 * INSERT OR REPLACE statement and turns contentAreas into text through a shared Converters
 * instance. Both readers map each row back into a fresh OpcoItem by column name and reverse that
 * conversion. getOpcoItems wraps this in a Flowable that re-runs on table changes, while
 * getOpcoItemsSync runs it once and blocks. A column change must be made in the insert query, the
 * bind order and both readers together.
 */
package com.brivivel.sydera.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.brivivel.sydera.model.opco.OpcoItem
import com.brivivel.sydera.persistence.converter.Converters
import kotlin.reflect.KClass
import io.reactivex.Flowable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class OpcoDao_Impl(
  __db: RoomDatabase
) : OpcoDao {
  private val __db: RoomDatabase

  /**
   * One Converters instance serves the insert binding and both readers, so contentAreas text
   * written by serializeContentAreas is read back by the matching deserializeContentAreas call.
   */
  private val __converters: Converters = Converters()

  private val __insertionAdapterOfOpcoItem: EntityInsertAdapter<OpcoItem>
  init {
    this.__db = __db
    this.__insertionAdapterOfOpcoItem = object : EntityInsertAdapter<OpcoItem>() {
      // INSERT OR REPLACE means a row that clashes on a primary or unique key is dropped and
      // replaced instead of failing the insert. The placeholder order fixes the bind indices used
      // below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `opcoItem` (`name`,`tisCodes`,`extraTISCodes`,`avlCodes`,`opcoCode`,`contentAreas`) VALUES (?,?,?,?,?,?)"

      // Indices are 1-based and follow the column list: 1 name, 2 tisCodes, 3 extraTISCodes, 4
      // avlCodes, 5 opcoCode, 6 contentAreas. name is bound with no null branch, and every other
      // field writes SQL NULL when its Kotlin value is null.
      protected override fun bind(statement: SQLiteStatement, entity: OpcoItem) {
        statement.bindText(1, entity.name)
        val _tmpTisCodes: String? = entity.tisCodes
        if (_tmpTisCodes == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTisCodes)
        }
        val _tmpExtraTISCodes: String? = entity.extraTISCodes
        if (_tmpExtraTISCodes == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpExtraTISCodes)
        }
        val _tmpAvlCodes: String? = entity.avlCodes
        if (_tmpAvlCodes == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAvlCodes)
        }
        val _tmpOpcoCode: String? = entity.opcoCode
        if (_tmpOpcoCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpOpcoCode)
        }
        // A null contentAreas skips the converter and binds NULL at index 6. The readers turn that
        // NULL back into null without calling deserializeContentAreas.
        val _tmpContentAreas: String? = entity.contentAreas?.let { __converters.serializeContentAreas(it) }
        if (_tmpContentAreas == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpContentAreas)
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction (read-only false, in-transaction true), so an exception
   * part way through rolls back every row of the list. An empty list inserts nothing.
   */
  public override fun insertOpcoItems(items: List<OpcoItem>): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertionAdapterOfOpcoItem.insert(_connection, items)
  }

  /**
   * Removes every row in one write transaction. step runs the DELETE once, and the finally block
   * closes the statement even if that step throws.
   */
  public override fun deleteOpcoItems(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM opcoItem"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Re-runs the query whenever the opcoItem table is marked changed, for example after
   * insertOpcoItems or deleteOpcoItems, and emits the full list each time. An empty table gives an
   * empty list rather than no emission.
   */
  public override fun getOpcoItems(): Flowable<List<OpcoItem>> {
    val _sql: String = "SELECT * FROM opcoItem"
    return RxRoom.createFlowable(
      __db, false, arrayOf("opcoItem")
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the table's column order does not matter, but a
        // missing column throws before any row is read.
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTisCodes: Int = getColumnIndexOrThrow(_stmt, "tisCodes")
        val _columnIndexOfExtraTISCodes: Int = getColumnIndexOrThrow(_stmt, "extraTISCodes")
        val _columnIndexOfAvlCodes: Int = getColumnIndexOrThrow(_stmt, "avlCodes")
        val _columnIndexOfOpcoCode: Int = getColumnIndexOrThrow(_stmt, "opcoCode")
        val _columnIndexOfContentAreas: Int = getColumnIndexOrThrow(_stmt, "contentAreas")
        val _result: MutableList<OpcoItem> = mutableListOf<OpcoItem>()
        while (_stmt.step()) {
          val _item: OpcoItem
          _item = OpcoItem()
          // name is read with no null check, matching the bind step that always writes it as text.
          _item.name = _stmt.getText(_columnIndexOfName)
          _item.tisCodes = if (_stmt.isNull(_columnIndexOfTisCodes)) null else
              _stmt.getText(_columnIndexOfTisCodes)
          _item.extraTISCodes = if (_stmt.isNull(_columnIndexOfExtraTISCodes)) null else
              _stmt.getText(_columnIndexOfExtraTISCodes)
          _item.avlCodes = if (_stmt.isNull(_columnIndexOfAvlCodes)) null else
              _stmt.getText(_columnIndexOfAvlCodes)
          _item.opcoCode = if (_stmt.isNull(_columnIndexOfOpcoCode)) null else
              _stmt.getText(_columnIndexOfOpcoCode)
          _item.contentAreas = (if (_stmt.isNull(_columnIndexOfContentAreas)) null else
              _stmt.getText(_columnIndexOfContentAreas))?.let {
              __converters.deserializeContentAreas(it) }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same mapping as getOpcoItems, but runs it once on the caller's thread on a read-only,
   * non-transactional connection and blocks until the list is built.
   */
  public override fun getOpcoItemsSync(): List<OpcoItem> {
    val _sql: String = "SELECT * FROM opcoItem"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTisCodes: Int = getColumnIndexOrThrow(_stmt, "tisCodes")
        val _columnIndexOfExtraTISCodes: Int = getColumnIndexOrThrow(_stmt, "extraTISCodes")
        val _columnIndexOfAvlCodes: Int = getColumnIndexOrThrow(_stmt, "avlCodes")
        val _columnIndexOfOpcoCode: Int = getColumnIndexOrThrow(_stmt, "opcoCode")
        val _columnIndexOfContentAreas: Int = getColumnIndexOrThrow(_stmt, "contentAreas")
        val _result: MutableList<OpcoItem> = mutableListOf<OpcoItem>()
        while (_stmt.step()) {
          val _item: OpcoItem
          _item = OpcoItem()
          _item.name = _stmt.getText(_columnIndexOfName)
          _item.tisCodes = if (_stmt.isNull(_columnIndexOfTisCodes)) null else
              _stmt.getText(_columnIndexOfTisCodes)
          _item.extraTISCodes = if (_stmt.isNull(_columnIndexOfExtraTISCodes)) null else
              _stmt.getText(_columnIndexOfExtraTISCodes)
          _item.avlCodes = if (_stmt.isNull(_columnIndexOfAvlCodes)) null else
              _stmt.getText(_columnIndexOfAvlCodes)
          _item.opcoCode = if (_stmt.isNull(_columnIndexOfOpcoCode)) null else
              _stmt.getText(_columnIndexOfOpcoCode)
          _item.contentAreas = (if (_stmt.isNull(_columnIndexOfContentAreas)) null else
              _stmt.getText(_columnIndexOfContentAreas))?.let { __converters.deserializeContentAreas(it) }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
