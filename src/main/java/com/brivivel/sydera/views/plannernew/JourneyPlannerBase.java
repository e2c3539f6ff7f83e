/*
 * Empty abstract base class declaring no fields or methods.
 */
package com.brivivel.sydera.views.plannernew;

public abstract class JourneyPlannerBase {
}
