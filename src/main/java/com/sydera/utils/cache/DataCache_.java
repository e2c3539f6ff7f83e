/*
 * Lazily creates one process-wide DataCache bound to the application context. initialize does
 * nothing, so the cache starts empty.
 */
package com.sydera.utils.cache;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DataCache_ extends DataCache {
    private static DataCache_ instance_;
    private Context appContext_;

    private DataCache_(Context context) {
        appContext_ = context;
    }

    private void initialize() {
    }

    public static DataCache_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the bean is built and restored afterwards; later calls
            // return the first instance regardless of context.
            OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new DataCache_(context.getApplicationContext());
            instance_.initialize();
            OnViewChangedNotifier.replaceNotifier(previousScope);
        }
        return instance_;
    }

}
