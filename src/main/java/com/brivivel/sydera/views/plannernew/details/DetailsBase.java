/*
 * Declares an empty abstract class that carries no state or behaviour.
 */
package com.brivivel.sydera.views.plannernew.details;

public abstract class DetailsBase {
}
