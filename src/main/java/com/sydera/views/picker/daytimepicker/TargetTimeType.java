/*
 * Two-valued enum whose constants are Departure and Arrival.
 */
package com.sydera.views.picker.daytimepicker;

public enum TargetTimeType {
    Departure,
    Arrival,
}
