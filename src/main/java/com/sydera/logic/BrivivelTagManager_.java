/*
 * Lazily builds a single tag manager bound to the application context and hands tag sending to a
 * background executor. getInstance creates the instance once, sets the inherited enabled flag from
 * a boolean resource and the inherited context, then calls init(); sendTag defers the parent's
 * sendTag to a queued background task.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BrivivelTagManager_ extends BrivivelTagManager {

    private static BrivivelTagManager_ instance;
    private Context appContext;

    /**
     * Private so instances come only from getInstance, which passes the application context rather
     * than the caller's context.
     */
    private BrivivelTagManager_(Context context) {
        this.appContext = context;
    }

    public static BrivivelTagManager_ getInstance(Context context) {
        if (instance == null) {
            // Clears the current view-change notifier while constructing and restores it after
            // initialize, so building the singleton does not touch whatever notifier scope the
            // caller has active.
            OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(null);
            instance = new BrivivelTagManager_(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousScope);
        }
        return instance;
    }

    private void initialize() {
        // When the tag_manager_send_allowed resource is false, enabled starts false.
        enabled = appContext.getResources().getBoolean(R.bool.tag_manager_send_allowed);
        context = appContext;
        init();
    }

    @Override
    public void sendTag(final String containerId, final Tag callback) {
        // Task id is empty and delay is 0; every send shares the serial key "sendingTag", so
        // queued sends run one after another.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "sendingTag") {
            @Override
            public void a() {
                try {
                    BrivivelTagManager_.super.sendTag(containerId, callback);
                } catch (Throwable e) {
                    // Any throwable from the parent's sendTag goes to the default uncaught
                    // exception handler instead of being lost on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
