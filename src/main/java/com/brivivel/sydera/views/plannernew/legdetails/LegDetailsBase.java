/*
 * Declares an empty abstract class that carries no state or behaviour.
 */
package com.brivivel.sydera.views.plannernew.legdetails;

public abstract class LegDetailsBase {
}
