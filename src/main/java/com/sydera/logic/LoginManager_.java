/*
 * Lazily creates one LoginManager bound to the application context; later calls return that
 * instance whatever context they pass. The view-change notifier is cleared during construction and
 * restored afterwards, and init has nothing to wire.
 */
package com.sydera.logic;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginManager_ extends LoginManager {
    private static LoginManager_ instance_;
    private Context context_;

    private LoginManager_(Context context) {
        context_ = context;
    }

    public static LoginManager_ getInstance(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LoginManager_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        }
        return instance_;
    }

    private void init() {
    }
}
