/*
 * Holds the schema migrations that TicketsDatabase registers, and JvmName makes Java see them as
 * static members of TicketsDatabaseKt. Each migration only creates one new table. Its SQL must
 * match the entity's expected schema exactly, or Room's schema check after migrating throws.
 */
@file:JvmName("TicketsDatabaseKt")

package com.brivivel.sydera.persistence

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_2_3: Migration = object : Migration(2,3){
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `fail_activated_tickets`(`secret` TEXT, `uuid` TEXT, `expiryDate` INTEGER, `status` TEXT, `field3` TEXT, `field4` TEXT, `field5` TEXT, `field6` TEXT, `field7` TEXT, `field8` TEXT, `field11` TEXT, `field14` TEXT, `validFromUTC` INTEGER, `validToUTC` INTEGER, `remainingActivations` INTEGER NOT NULL, `canBeDeactivated` INTEGER NOT NULL, `pickUpStatus` TEXT NOT NULL, `activationUuid` TEXT, `uniqueId` TEXT NOT NULL, PRIMARY KEY(`uniqueId`))")
    }
}

/**
 * Goes from version 3 straight to 5 in one step, so a database stored at version 4 cannot use it.
 */
val MIGRATION_3_5: Migration = object : Migration(3,5){
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `oxford_tube_bus_stops`(`stop_name` TEXT NOT NULL, `stop_label` TEXT NOT NULL, `direction` TEXT NOT NULL, PRIMARY KEY (`stop_name`, `direction`))")
    }
}
