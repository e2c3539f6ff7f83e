/*
 * An event carrying one integer, the updated ticket count, which cannot change after construction.
 */
package com.brivivel.sydera.events

class TicketCountUpdateEvent(val newCount: Int)
