/*
 * Declares an empty abstract class with no members, so it cannot be instantiated directly.
 */
package com.brivivel.sydera.views.home.mytickets.confirmation;

public abstract class ConfirmationDirections {
}
