/*
 * Singleton subclass that injects the manager's dependencies from the application context and
 * moves sending off the caller's thread. initialize reads the test_settings_tickets flag and sets
 * every field before calling initState, because initState and getCurrentState read the network,
 * database and user-info managers.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.R;
import com.sydera.logic.network.NetworkManager_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationAuditEventManager_ extends NotificationAuditEventManager {
    private Context appContext;
    private static NotificationAuditEventManager_ instance;

    private NotificationAuditEventManager_(Context context) {
        appContext = context;
    }

    public static NotificationAuditEventManager_ getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new NotificationAuditEventManager_(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initialize() {
        super.testSettingsTickets = appContext.getResources().getBoolean(R.bool.test_settings_tickets);
        super.secureUserInfoManager = SecureUserInfoManager_.getInstance(appContext);
        super.networkManager = NetworkManager_.getInstance(appContext);
        super.databaseManager = DatabaseManager_.getInstance(appContext);
        super.context = appContext;
        initState();
    }

    @Override
    protected void sendEvents() {
        // Runs the base sendEvents on the AndroidAnnotations BackgroundExecutor, so trySendEvents
        // returns at once while isSending stays set until the task's finally block clears it. Any
        // Throwable is passed to the default uncaught-exception handler, so it is not lost inside
        // the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    NotificationAuditEventManager_.super.sendEvents();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
