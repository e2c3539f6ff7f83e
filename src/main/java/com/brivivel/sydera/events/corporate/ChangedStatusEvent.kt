/*
 * A data event carrying a status string and an optional message that defaults to null; equality
 * compares both fields.
 */
package com.brivivel.sydera.events.corporate

data class ChangedStatusEvent(val status: String, val message: String? = null)
