/*
 * Converts a ticket-model stop into the app's OTBusStop by copying name, label and direction in
 * that constructor order.
 */
package com.brivivel.sydera.logic

import com.brivivel.sydera.model.OTBusStop

fun com.brivivel.sydera.model.tickets.OTBusStop.toBusStop(): OTBusStop =
    OTBusStop(
        stopName,
        stopLabel,
        direction
    )
