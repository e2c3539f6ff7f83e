/*
 * Room database whose only declared member supplies the journey history DAO.
 */
package com.brivivel.sydera.persistence

import androidx.room.RoomDatabase

abstract class JourneysDatabase : RoomDatabase() {
    abstract fun getJourneyHistoryDao(): JourneyHistoryDao
}
