/*
 * Empty abstract class that declares no members for its subclasses.
 */
package com.brivivel.sydera.views.buytickets.multibuy;

public abstract class MultibuyDialogBase {
}
