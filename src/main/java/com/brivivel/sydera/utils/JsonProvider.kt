/*
 * Holds the shared kotlinx JSON and XML serializer settings and exposes them through inline
 * helpers and Retrofit converter factories. Unknown JSON keys and unknown XML children are
 * skipped, so extra fields sent by the server do not make parsing fail.
 */
package com.brivivel.sydera.utils

import java.util.Scanner
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import nl.adaptivity.xmlutil.serialization.XML
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter

class JsonProvider {
    val json = Json {
        ignoreUnknownKeys = true
        // Invalid input, such as null for a non-nullable field that has a default, falls back to
        // that default instead of throwing.
        coerceInputValues = true
        encodeDefaults = true
        useArrayPolymorphism = false
        encodeDefaults = true
    }

    val xml = XML(configure = {
        this.defaultPolicy {
            ignoreUnknownChildren()
        }
    })

    inline fun <reified T> serialize(value: T) = json.encodeToString(value)
    inline fun <reified T> deserialize(value: String) = json.decodeFromString<T>(value)

    inline fun <reified T> deserializeFromFile(fileName: String) = json.decodeFromString<T>(getJsonContent(fileName))

    /**
     * Loads a classpath resource by name and returns its whole content. A missing file gives a
     * null stream, so this call fails.
     */
    fun getJsonContent(jsonFile: String): String {
        val jsonStream =
            JsonProvider::class.java.classLoader?.getResourceAsStream(jsonFile)
        // "\\A" makes the scanner return the whole stream as one token
        return Scanner(jsonStream, "utf-8").use { it.useDelimiter("\\A").next() }
    }

    /**
     * Each access creates a new factory.
     */
    val jsonFactory: Converter.Factory
        get() = json.asConverterFactory("application/json".toMediaType())

    val xmlFactory: Converter.Factory
        get() = xml.asConverterFactory("text/xml".toMediaType())
}
