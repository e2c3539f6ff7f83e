/*
 * Sets the TicketActivationKeeper on an existing ActiveTicketsWorker by writing its field
 * directly, which replaces any earlier value.
 */
package com.brivivel.sydera.logic;

import dagger.MembersInjector;

public final class ActiveTicketsWorker_MembersInjector {
  public static void injectTicketActivationKeeper(ActiveTicketsWorker instance,
      TicketActivationKeeper ticketActivationKeeper) {
    instance.ticketActivationKeeper = ticketActivationKeeper;
  }
}
