package com.brivivel.sydera.views.tickets;

/**
 * Abstract and empty, with no state or behaviour for subclasses.
 */
public abstract class TicketsFragmentBase {

}
