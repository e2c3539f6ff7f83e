/*
 * Lazily created singleton around AnalyticsAppsFlyerManager that fills in its settings once and
 * moves each sendTag onto BackgroundExecutor.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnalyticsAppsFlyerManager_
        extends AnalyticsAppsFlyerManager {

    private Context context2;

    private AnalyticsAppsFlyerManager_(Context context) {
        context2 = context;
    }

    public static AnalyticsAppsFlyerManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            // Holds the application context, not the caller's, so the instance can outlive any
            // activity that first requested it.
            instance_ = new AnalyticsAppsFlyerManager_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousScope);
        }
        return instance_;
    }

    private void init() {
        sendAllowed = context2.getResources().getBoolean(R.bool.appsflyer_send_allowed);
        // context must be assigned before loadTags, which reads the asset through it.
        context = context2;
        loadTags();
    }

    @Override
    public void sendTag(final String tagName, final AppsFlyerTag tagValues) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {

                    AnalyticsAppsFlyerManager_.super.sendTag(tagName, tagValues);
                    return;
                } catch (Throwable e) {
                    // Failures go to the default uncaught handler, which SCApplication sets to log
                    // and kill the process.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    private static AnalyticsAppsFlyerManager_ instance_;
}
