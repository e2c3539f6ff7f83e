/*
 * Carries the corporate scheme id that enrollment links post on the application bus.
 */
package com.brivivel.sydera.events.corporate

data class CorporateEnrollmentEvent(val schemeId: String)
