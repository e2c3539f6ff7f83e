/*
 * Room type converters that turn lists of ContentArea into JSON text with kotlinx.serialization
 * and back, and Date values into epoch-millisecond Long values and back. Room uses each pair in
 * opposite directions when it writes and reads columns of these types.
 */
package com.brivivel.sydera.persistence.converter

import androidx.room.TypeConverter

import com.brivivel.sydera.model.opco.ContentArea

import java.util.Date

import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class Converters {

    @TypeConverter
    fun serializeContentAreas(value: ArrayList<ContentArea>): String {
        // Encoding uses the default Json instance, decoding the configured one
        val json = Json.Default
        json.serializersModule
        return json.encodeToString(ListSerializer(ContentArea.serializer()), value)
    }

    @TypeConverter
    fun deserializeContentAreas(value: String): ArrayList<ContentArea> {
        val json = Json { configureJson(this) }
        json.serializersModule
        return json.decodeFromString(
            ListSerializer(ContentArea.serializer()),
            value
        ) as ArrayList<ContentArea>
    }

    @TypeConverter
    fun dateToLong(date: Date?): Long? {
        // Date.time is milliseconds since the epoch, and a null Date stays null, so a nullable
        // column keeps its null.
        return date?.time
    }

    @TypeConverter
    fun longToDate(time: Long?): Date? {
        return time?.let { Date(it) }
    }

    /**
     * With these settings, decoding accepts stored JSON that has extra keys, and falls back to a
     * property's default for nulls or unknown enum values instead of throwing.
     */
    private fun configureJson(jsonBuilder: JsonBuilder) {
        jsonBuilder.ignoreUnknownKeys = true
        jsonBuilder.coerceInputValues = true
        jsonBuilder.encodeDefaults = true
        jsonBuilder.useArrayPolymorphism = false
        // Sets encodeDefaults a second time; the later call leaves the same value.
        jsonBuilder.encodeDefaults = true
    }
}
