/*
 * Singleton subclass of ErrorManager that stores the application context and then loads the error
 * codes once, on first request.
 */
package com.sydera.logic;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ErrorManager_
    extends ErrorManager
{
    private Context rootContext;
    private static ErrorManager_ instance;

    public static ErrorManager_ getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier contextAwareCallback = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ErrorManager_(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(contextAwareCallback);
        }
        return instance;
    }

    private void init() {
        // context has to be set before loadErrorCodes runs, because that method skips loading when
        // context is null.
        context = rootContext;
        loadErrorCodes();
    }

    private ErrorManager_(Context context) {
        this.rootContext = context;
    }

}
