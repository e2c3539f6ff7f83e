/*
 * Lazily builds one process-wide AppSeeUtils on the application context and wires its dependencies
 * in initialize.
 */
package com.sydera.utils.appsee;

import android.content.Context;

import com.sydera.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppSeeUtils_
    extends AppSeeUtils
{

    private static AppSeeUtils_ instance_;
    private Context appContext_;

    private AppSeeUtils_(Context context) {
        appContext_ = context;
    }

    private void initialize() {
        // Order matters: sendAllowed and both collaborators, which load their JSON assets when
        // first created, are set before observeState starts listening.
        sendAllowed = appContext_.getResources().getBoolean(R.bool.appsee_send_allowed);
        screenNameMatcher = AppSeeScreenNameMatcher_.getInstance_(appContext_);
        eventBuilder = AppSeeEventBuilder_.getInstance_(appContext_);
        context = appContext_;
        observeState();
    }

    public static AppSeeUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction and restored afterwards; later calls
            // return the first instance whatever context they pass.
            OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AppSeeUtils_(context.getApplicationContext());
            instance_.initialize();
            OnViewChangedNotifier.replaceNotifier(previousScope);
        }
        return instance_;
    }

}
