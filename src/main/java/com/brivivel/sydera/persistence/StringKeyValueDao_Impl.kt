/*
 * Saves text values and looks them up by keyValue in the stringKeyValue table for
 * StringKeyValueDao. insert binds a StringKeyValue through an INSERT OR REPLACE adapter built once
 * in init, so a row that clashes on a key constraint is replaced. observeByKey and getByKey share
 * the same query and row mapping. The first wraps it in a Flowable that re-runs on table changes,
 * and the second is a blocking one-off read.
 */
package com.brivivel.sydera.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.brivivel.sydera.model.StringKeyValue
import kotlin.reflect.KClass
import io.reactivex.Flowable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class StringKeyValueDao_Impl(
  __db: RoomDatabase
) : StringKeyValueDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfStringKeyValue: EntityInsertAdapter<StringKeyValue>
  init {
    this.__db = __db
    this.__insertionAdapterOfStringKeyValue = object : EntityInsertAdapter<StringKeyValue>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `stringKeyValue` (`keyValue`,`value`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StringKeyValue) {
        // keyValue at index 1 is always bound as text, and value at index 2 becomes SQL NULL when
        // it is null.
        statement.bindText(1, entity.keyValue)
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpValue)
        }
      }
    }
  }

  public override fun insert(stringKeyValue: StringKeyValue): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertionAdapterOfStringKeyValue.insert(_connection, stringKeyValue)
  }

  /**
   * The key is bound inside the block, so every re-run after a stringKeyValue change queries with
   * the same key passed here.
   */
  public override fun observeByKey(key: String): Flowable<StringKeyValue> {
    val _sql: String = "SELECT * FROM stringKeyValue WHERE keyValue = ?"
    return RxRoom.createFlowable(
      __db, false, arrayOf("stringKeyValue")
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _columnIndexOfKeyValue: Int = getColumnIndexOrThrow(_stmt, "keyValue")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _result: StringKeyValue?
        if (_stmt.step()) {
          _result = StringKeyValue(_stmt.getText(_columnIndexOfKeyValue),
              if (_stmt.isNull(_columnIndexOfValue)) null else _stmt.getText(_columnIndexOfValue))
        } else {
          // When no row matches, this null result is what makes the stream skip the current run
          // instead of emitting.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByKey(key: String): StringKeyValue? {
    val _sql: String = "SELECT * FROM stringKeyValue WHERE keyValue = ?"
    // Reads on a read-only connection without a transaction, and returns null rather than throwing
    // when no row matches.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _columnIndexOfKeyValue: Int = getColumnIndexOrThrow(_stmt, "keyValue")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _result: StringKeyValue?
        if (_stmt.step()) {
          _result = StringKeyValue(_stmt.getText(_columnIndexOfKeyValue),
              if (_stmt.isNull(_columnIndexOfValue)) null else _stmt.getText(_columnIndexOfValue))
        } else {
          _result = null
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
