/*
 * Empty class declaring no navigation actions, fields or methods.
 */
package com.brivivel.sydera.views.buytickets.multibuy;

public class MultibuyDialogDirections {
}
