/*
 * Provides the single MyMissingTicketsAlertManager, built on the first getInstance with the
 * application context; init sets preferences and the database manager, then creates the
 * observable.
 */
package com.sydera.logic.alerts;

import android.content.Context;

import com.sydera.logic.DatabaseManager_;
import com.sydera.model.preferences.UIPrefs_;

import org.a.a.c.c;

public final class MyMissingTicketsAlertManager_ extends MyMissingTicketsAlertManager {
    private Context context;
    private static MyMissingTicketsAlertManager_ instance;

    private MyMissingTicketsAlertManager_(Context context) {
        this.context = context;
    }

    public static MyMissingTicketsAlertManager_ getInstance(Context context) {
        if (instance == null) {
            // The value from c.a(null) is restored after init, so construction runs between the
            // two calls.
            c previousNotifier = c.a((c) null);
            instance = new MyMissingTicketsAlertManager_(context.getApplicationContext());
            instance.init();
            c.a(previousNotifier);
        }
        return instance;
    }

    private void init() {
        uiPrefs = new UIPrefs_(context);
        databaseManager = DatabaseManager_.getInstance(context);
        initObservable();
    }

}
