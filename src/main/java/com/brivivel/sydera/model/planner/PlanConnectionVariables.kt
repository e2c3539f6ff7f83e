/*
 * Holds the optional inputs of a connection plan request as a mutable value type.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.Serializable

/**
 * Both kotlinx and java.io serialization apply, and every property defaults to null.
 */
@Serializable
data class PlanConnectionVariables(
    var dateTime: PlanDateTime? = null,
    var origin: PlanLabeledLocation? = null,
    var destination: PlanLabeledLocation? = null,
    var after: String? = null,
    var first: Int? = null,
    var before: String? = null,
    var last: Int? = null,
    var modes: String? = null,
    var locale: String? = null,
    var preferences:PlanPreferences? = null
):java.io.Serializable
