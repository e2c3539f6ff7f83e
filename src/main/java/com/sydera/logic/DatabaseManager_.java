/*
 * Singleton subclass of DatabaseManager that is filled in from the application context on first
 * request. Its init creates the cache preferences, reads the ticket-validity test flag from a
 * boolean resource, attaches the secure user info singleton and stores the context. The
 * view-change notifier is swapped out and restored around setup, as in the other singletons.
 */
package com.sydera.logic;

import android.content.Context;
import android.content.res.Resources;

import com.sydera.R;
import com.sydera.model.preferences.CachePrefs_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DatabaseManager_
    extends DatabaseManager
{
    private Context rootContext;
    private static DatabaseManager_ instance;

    public static DatabaseManager_ getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier contextAwareCallback = OnViewChangedNotifier.replaceNotifier(null);
            instance = new DatabaseManager_(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(contextAwareCallback);
        }
        return instance;
    }

    private void init() {
        Resources resources_ = rootContext .getResources();
        cachePrefs = new CachePrefs_(rootContext);
        useShortValidity = resources_.getBoolean(R.bool.test_settings_tickets);
        secureUserInfoManager = SecureUserInfoManager_.getInstance(rootContext);
        context = rootContext;
    }

    private DatabaseManager_(Context context) {
        this.rootContext = context;
    }

}
