/*
 * Lazily creates a single NotificationHelper for the process, built from the application context.
 * Before returning it, init sets its notificationManager and context. Later calls return the same
 * instance and ignore their context argument.
 */
package com.sydera.views.notification;

import android.app.NotificationManager;
import android.content.Context;

import org.a.a.c.c;

public final class NotificationHelper_ extends NotificationHelper {

    private Context appContext;
    private static NotificationHelper_ instance;

    public static NotificationHelper_ getInstance(Context context) {
        if (instance == null) {
            c contextScopedInstanceStateWatcher = c.a((c) null);
            instance = new NotificationHelper_(context.getApplicationContext());
            instance.init();
            c.a(contextScopedInstanceStateWatcher);
        }
        return instance;
    }

    private NotificationHelper_(Context context) {
        appContext = context;
    }

    private void init() {
        notificationManager = ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE));
        context = appContext;
    }

}
