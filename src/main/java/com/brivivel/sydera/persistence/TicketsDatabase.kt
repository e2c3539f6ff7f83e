/*
 * Defines the app's Room database of ticket-related DAOs and hands out one shared instance per
 * process. getDatabase builds it lazily under a lock. The build registers the 2→3 and 3→5
 * migrations and falls back to destructive migration when no migration path exists.
 */
package com.brivivel.sydera.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class TicketsDatabase : RoomDatabase() {

    abstract fun ticketsDao(): TicketsDao

    abstract fun oTBusStopsDao(): OTBusStopsDao

    abstract fun stringKeyValueDao(): StringKeyValueDao

    abstract fun merchantReferenceDao(): MerchantReferenceDao

    abstract fun opcoDao(): OpcoDao

    abstract fun failActivatedTicketsDao(): FailActivatedTicketsDao

    abstract fun durationCategoriesDao(): DurationCategoriesDao

    companion object {

        @Volatile
        private var INSTANCE: TicketsDatabase? = null

        /**
         * Uses applicationContext so the singleton does not hold on to a shorter-lived context. A
         * database stored at version 1 has no migration starting there, so its tables are dropped
         * and recreated instead of failing to open.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext,
                TicketsDatabase::class.java, "Tickets.db")
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_5)
                .fallbackToDestructiveMigration()
                .build()

        fun getDatabase(context: Context): TicketsDatabase {
            // Double-checked locking: the @Volatile read skips the lock once the database is
            // built. The second check inside synchronized stops two threads that both saw null
            // from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context)
                    .also { INSTANCE = it }
            }
        }
    }

}
