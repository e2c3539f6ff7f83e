/*
 * Lazily creates the single MobileSecureApiManager on the application context and fills its cache
 * preferences, API service and database manager before returning it. Later calls reuse it
 * regardless of the context they pass.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.model.preferences.CachePrefs_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MobileSecureApiManager_ extends MobileSecureApiManager {
    private static MobileSecureApiManager_ instance_;
    private Context context_;

    private MobileSecureApiManager_(Context context) {
        context_ = context;
    }

    public static MobileSecureApiManager_ getInstance(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MobileSecureApiManager_(context.getApplicationContext());
            instance_.initDependencies();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        }
        return instance_;
    }

    private void initDependencies() {
        // The preferences object is created here for this manager, while the service and database
        // manager are shared instances.
        cachePrefs = new CachePrefs_(context_);
        apiService = MobileSecureApiService_.getInstance(context_);
        databaseManager = DatabaseManager_.getInstance(context_);
    }
}
