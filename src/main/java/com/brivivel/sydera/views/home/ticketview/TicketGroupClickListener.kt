package com.brivivel.sydera.views.home.ticketview

/**
 * Declares no members, so implementing it places no requirement on a class.
 */
interface TicketGroupClickListener
