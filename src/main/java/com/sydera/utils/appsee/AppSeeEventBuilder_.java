/*
 * Lazily builds one process-wide AppSeeEventBuilder on the application context, setting context
 * before loadEvents so the asset can be read.
 */
package com.sydera.utils.appsee;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppSeeEventBuilder_
    extends AppSeeEventBuilder
{

    private static AppSeeEventBuilder_ instance_;
    private Context appContext_;

    private AppSeeEventBuilder_(Context context) {
        appContext_ = context;
    }

    private void initialize() {
        context = appContext_;
        loadEvents();
    }

    /**
     * The first call creates and loads the instance; every later call returns that instance
     * whatever context it passes.
     */
    public static AppSeeEventBuilder_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is null while the bean is built and is restored afterwards.
            OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AppSeeEventBuilder_(context.getApplicationContext());
            instance_.initialize();
            OnViewChangedNotifier.replaceNotifier(previousScope);
        }
        return instance_;
    }

}
