/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.brivivel.sydera.views.plannernew.tickets;

public abstract class TicketForYourJourneyBase {
}
