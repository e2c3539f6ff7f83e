/*
 * Single-method time source in milliseconds, implemented by both a clock reader and a fixed parsed
 * time.
 */
package com.sydera.views.picker.daytimepicker;

public interface TimeProvider {
    public long getTimeMillis();
}
