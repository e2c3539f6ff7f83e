/*
 * Lazily creates one OperatorsManagerDB_ on the application context and injects its
 * DatabaseManager. The view-change notifier is cleared while the instance is built and restored
 * afterwards. Later calls return the same instance whatever context they pass.
 */
package com.sydera.logic;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OperatorsManagerDB_ extends OperatorsManagerDB {
    private Context appContext;
    private static OperatorsManagerDB_ instance;

    private OperatorsManagerDB_(Context context) {
        appContext = context;
    }

    public static OperatorsManagerDB_ getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new OperatorsManagerDB_(context.getApplicationContext());
            instance.injectFields();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void injectFields() {
        super.databaseManager = DatabaseManager_.getInstance(appContext);
    }
}
