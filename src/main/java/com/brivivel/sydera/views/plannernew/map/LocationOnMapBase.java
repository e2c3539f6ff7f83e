/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.brivivel.sydera.views.plannernew.map;

public abstract class LocationOnMapBase {
}
