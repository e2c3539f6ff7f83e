/*
 * Declares an empty abstract helper class with no members or behavior.
 */
package com.brivivel.sydera.views.tickets;

public abstract class TicketsHelper {

}
