/*
 * Implements the duration category DAO against a RoomDatabase. Writes bind each category's name
 * and label into an INSERT OR REPLACE statement and run it blocking inside a transaction. Reads
 * run a SELECT over the table inside a Flowable that Room re-runs when ticket_duration_categories
 * changes, mapping each row to a DurationCategory. saveDurationCategories defers to the interface
 * default, which in turn calls replaceDurationCategories.
 */
package com.brivivel.sydera.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createFlowable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.brivivel.sydera.model.ticket.DurationCategory
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class DurationCategoriesDao_Impl(
  __db: RoomDatabase,
) : DurationCategoriesDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfDurationCategory: EntityInsertAdapter<DurationCategory>
    = object : EntityInsertAdapter<DurationCategory>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ticket_duration_categories` (`name`,`label`) VALUES (?,?)"

      // Placeholders are 1-based and follow the INSERT column order: name, then label.
      protected override fun bind(statement: SQLiteStatement, entity: DurationCategory) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.label)
      }
    }

  init {
    this.__db = __db
  }

  public override fun saveDurationCategories(durationCategories: List<DurationCategory>): Completable = super.saveDurationCategories(durationCategories)

  /**
   * The flags mean not read-only and in a transaction, so the whole list is inserted in one
   * transaction on the calling thread.
   */
  public override fun replaceDurationCategories(durationCategories: List<DurationCategory>): Unit = performBlocking(__db, false, true) { _connection: SQLiteConnection ->
    val _durationCategoryAsDurationCategory: EntityInsertAdapter<DurationCategory> =
        this.__insertionAdapterOfDurationCategory
    _durationCategoryAsDurationCategory.insert(_connection, durationCategories)
  }

  public override fun getTicketDurationCategories(): Flowable<List<DurationCategory>> {
      val _sql: String = "SELECT * FROM ticket_duration_categories"
      // The table name array is what Room watches; any change to that table re-runs the query and
      // emits a fresh list.
      return createFlowable(__db, false, arrayOf<String>("ticket_duration_categories")) { _connection: SQLiteConnection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Indexes are looked up by name, so SELECT * works whatever the column order; a missing
          // column throws.
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
          val _result: MutableList<DurationCategory> = mutableListOf<DurationCategory>()
          while (_stmt.step()) {
            val _item: DurationCategory
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpLabel: String
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
            _item = DurationCategory(_tmpName, _tmpLabel)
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
     * No type converters are needed because both columns are plain text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
