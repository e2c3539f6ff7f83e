/*
 * Declares no navigation actions and has only an empty public constructor.
 */
package com.brivivel.sydera.views.buy.infoscreens;

public class TicketNoLongerExistsFragmentDirections   {
  public TicketNoLongerExistsFragmentDirections() {
  }
}
