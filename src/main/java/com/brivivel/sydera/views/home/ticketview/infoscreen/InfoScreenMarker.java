/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.brivivel.sydera.views.home.ticketview.infoscreen;

public abstract class InfoScreenMarker {
}
