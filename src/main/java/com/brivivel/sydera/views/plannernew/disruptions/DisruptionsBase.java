/*
 * Declares an empty abstract class that carries no state or behaviour.
 */
package com.brivivel.sydera.views.plannernew.disruptions;

public abstract class DisruptionsBase {
}
