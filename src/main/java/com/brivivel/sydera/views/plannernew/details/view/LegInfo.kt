package com.brivivel.sydera.views.plannernew.details.view

import com.brivivel.sydera.model.planner.Mode

/**
 * One leg of the services bar: how it travels, the service names on its label, whether it is a
 * Brivivel service, and for a walk its duration in minutes.
 */
data class LegInfo(
    val transportMode: Mode?,
    val services: List<String>,
    val brivivel: Boolean,
    val walkTime: String?
)
