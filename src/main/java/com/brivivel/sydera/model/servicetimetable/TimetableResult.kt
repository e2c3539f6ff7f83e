/*
 * Holds one timetable response and builds the visible row list for a chosen column. Construction
 * selects column 0, which clears each row's events and live departure time, copies the column's id
 * and KML, then rebuilds timetableRows from rawTimetableRows in the order of that column's events.
 * Each kept row gets a fresh zero-based ordinal and only its matching event.
 */
package com.brivivel.sydera.model.servicetimetable

import com.brivivel.sydera.model.common.TisResult
import com.brivivel.sydera.model.itinerary.Service
import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient

@kotlinx.serialization.Serializable
class TimetableResult(
    @SerialName("Services")
    var services: Services = Services(),
    @SerialName("TimetableRows")
    var timetableRowsWrapper: TimetableRows = TimetableRows(),
    @SerialName("TimetableColumns")
    var timetableColumnsWrapper: TimetableColumns = TimetableColumns()
) : TisResult(),
    Serializable {

    var KML: String? = null

    var nearWithUser: Boolean = false

    // selected column
    @Transient
    var selectedTimetableColumnId: String? = null
        /**
         * Only setTimetableFromColumn assigns this, from the chosen column's columnId.
         */
        private set

    @Transient
    @get:JvmName("hasEarlierTimetable")
    var hasEarlierTimetable: Boolean = true

    @Transient
    @get:JvmName("hasLaterTimetable")
    var hasLaterTimetable: Boolean = true

    init {
        // Applies column 0 to the columns passed in; with no columns it returns false and leaves
        // rows untouched.
        setTimetableFromColumn(0)
    }

    private fun clearTimetableRowEvents() {
        timetableRowsWrapper?.let { rows ->
            for (timetableRow in rows.timetableRows.values) {
                timetableRow.events?.events?.clear()
                timetableRow.liveDepartureTime = null
            }
        }
    }

    /**
     * The first entry of services, or null when that list is null or empty.
     */
    val service: Service?
        get() = services.services?.firstOrNull()

    fun setServiceFromColumn(columnOrdinal: Int) {
        if (timetableColumnsWrapper == null ||
            columnOrdinal >= timetableColumnsWrapper.timetableColumns.size
        ) return

        val column = timetableColumnsWrapper.timetableColumns!![columnOrdinal]
        val columnServiceId = column.serviceRef ?: return
        services?.services!!.forEach { service ->
            if (service == null) {
                return@forEach
            }

            if (columnServiceId == service.serviceId) {
                return
            }
        }
    }

    /** @return true if a timetable exists at [columnOrdinal]. */
    fun setTimetableFromColumn(@Suppress("SameParameterValue") columnOrdinal: Int): Boolean {
        // An index past the end returns false before anything is cleared, so the previous
        // selection stays as it was.
        if (timetableColumnsWrapper == null || timetableColumnsWrapper.timetableColumns!!.size <= columnOrdinal)
            return false

        clearTimetableRowEvents()
        val timetableColumn = timetableColumnsWrapper.timetableColumns!![columnOrdinal]
        selectedTimetableColumnId = timetableColumn.columnId
        KML = timetableColumn.KML
        setServiceFromColumn(columnOrdinal)
        val itColumnServices = timetableColumn.events
        // Rows that this column's events do not reference drop out of the visible map, while
        // rawTimetableRows keeps all of them.
        timetableRowsWrapper.timetableRows.clear()
        if (itColumnServices != null) {
            var ordinal = 0

            for (svc in itColumnServices.events) {
                val rowOrdinal = svc.rowOrdinal
                // Events with no raw row are skipped without using an ordinal, so visible ordinals
                // stay contiguous: events for raw rows 3, 7 (missing) and 5 give visible rows 0
                // and 1.
                val timetableRow = timetableRowsWrapper.rawTimetableRows[rowOrdinal]
                if (timetableRow != null) {
                    timetableRow.rowOrdinal = ordinal

                    timetableRowsWrapper.timetableRows[ordinal++] = timetableRow

                    // Clearing before adding means a row that two events point at keeps only the
                    // later event.
                    timetableRow.events?.events?.clear()

                    timetableRow.events?.events?.add(svc)
                }
            }
        }
        return true
    }
}
