/*
 * Declares an empty public class that holds no state and defines no behavior.
 */
package com.brivivel.sydera.views.buy.ticketsviews;

public class TicketInformationFragmentDirections {
}
