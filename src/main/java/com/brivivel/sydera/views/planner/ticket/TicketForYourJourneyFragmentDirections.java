/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.brivivel.sydera.views.planner.ticket;

public class TicketForYourJourneyFragmentDirections {
}
