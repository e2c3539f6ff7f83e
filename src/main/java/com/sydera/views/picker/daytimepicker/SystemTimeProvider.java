/*
 * TimeProvider that reads the device clock in milliseconds since the epoch.
 */
package com.sydera.views.picker.daytimepicker;

public class SystemTimeProvider implements TimeProvider {
    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
