/*
 * Empty abstract class declaring no members for subclasses to inherit.
 */
package com.brivivel.sydera.views.home.mytickets;

public abstract class MyTicketsFragmentBase {
}
