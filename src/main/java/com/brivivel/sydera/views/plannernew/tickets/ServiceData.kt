/*
 * Holds one service's number, endpoints and optional agency, all nullable.
 */
package com.brivivel.sydera.views.plannernew.tickets

data class ServiceData(
    val serviceNumber: String?,
    val from: String?,
    val to: String?,
    val agency: String? = null
)
