/*
 * Models a response whose errors arrive as an ErrorInfo list, as a map of string lists, or as a
 * header's "Error" entry, and each path replaces the one stored list. errorInfo exposes the first
 * element of that list, and success holds only while the list is null or empty.
 */
package com.brivivel.core.model.secureapi

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import java.io.Serializable
import java.util.ArrayList

open class TicketsResponse : OperationResponse, Serializable {

    @JsonProperty("errors")
    private var errors: List<ErrorInfo>? = null

    fun setErrors(errors: List<ErrorInfo>?) {
        this.errors = errors
    }

    fun setErrors(errors: Map<String, List<String>>?) {
        // A null map leaves any earlier errors untouched, but an empty map stores an empty list,
        // which counts as success.
        errors ?: return

        val errorInfoList: MutableList<ErrorInfo> = ArrayList()
        val set = errors.keys
        if (set.isNotEmpty()) {
            // only the first entry is used
            val key = set.iterator().next()
            // With {"E1": ["bad", "worse"]} and E1 iterated first, this stores ErrorInfo("E1",
            // "bad"); a null or empty list gives an empty text.
            val value: String = errors[key]?.firstOrNull() ?: ""
            errorInfoList.add(ErrorInfo(key, value))
        }
        this.errors = errorInfoList
    }

    override val errorInfo: ErrorInfo?
        get() = errors?.firstOrNull()

    fun getErrors(): List<ErrorInfo>? {
        return errors
    }

    fun hasErrors(): Boolean = !errors.isNullOrEmpty()

    fun setCustomErrors(errors: List<ErrorInfo>?) {
        this.errors = errors
    }

    @JsonSetter("header")
    fun setHeader(map: Map<String, List<ErrorInfo>>) {
        // A header without an "Error" key sets errors to null.
        errors = map["Error"]
    }

    override fun success(): Boolean {
        return !hasErrors()
    }
}
