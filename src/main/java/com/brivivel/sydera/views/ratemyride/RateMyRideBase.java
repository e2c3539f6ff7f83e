/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.brivivel.sydera.views.ratemyride;

public abstract class RateMyRideBase {

}
