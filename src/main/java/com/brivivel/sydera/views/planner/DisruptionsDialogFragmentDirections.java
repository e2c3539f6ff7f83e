/*
 * Declares no members, so it has only Java's implicit public default constructor.
 */
package com.brivivel.sydera.views.planner;

public class DisruptionsDialogFragmentDirections {
}
