/*
 * One service list row: number, route ends, optional agency.
 */
package com.brivivel.sydera.views.plannernew.tickets.view

data class ServiceData(
   val serviceNumber: String?,
   val from: String?,
   val to: String?,
   val agency: String? = null
)
