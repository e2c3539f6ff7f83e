/*
 * Factory subclass of SystemTimeProvider. create stores the given context and calls an empty
 * init_; the clock reading is inherited unchanged.
 */
package com.sydera.views.picker.daytimepicker;

import android.content.Context;

public final class SystemTimeProvider_ extends SystemTimeProvider {

    private Context context;

    private SystemTimeProvider_(Context context) {
        this.context = context;
        init_();
    }

    private void init_() {
    }

    public static SystemTimeProvider_ create(Context context) {
        return new SystemTimeProvider_(context);
    }

}
