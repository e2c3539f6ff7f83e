/*
 * An abstract class with no members, so it cannot be instantiated and carries no state or
 * behavior.
 */
package com.brivivel.sydera.views.buy.ticketsviews;

public abstract class TicketsViewsMarker {

}
