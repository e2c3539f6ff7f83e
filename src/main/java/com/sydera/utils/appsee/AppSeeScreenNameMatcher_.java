/*
 * Lazily creates one process-wide AppSeeScreenNameMatcher on the application context and loads its
 * screen map in initialize, before the instance is returned.
 */
package com.sydera.utils.appsee;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppSeeScreenNameMatcher_
    extends AppSeeScreenNameMatcher
{

    private static AppSeeScreenNameMatcher_ instance_;
    private Context appContext_;

    private AppSeeScreenNameMatcher_(Context context) {
        appContext_ = context;
    }

    private void initialize() {
        // Must come before loadScreens, which reads the asset through context.
        context = appContext_;
        loadScreens();
    }

    public static AppSeeScreenNameMatcher_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the bean is built and restored afterwards.
            OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AppSeeScreenNameMatcher_(context.getApplicationContext());
            instance_.initialize();
            OnViewChangedNotifier.replaceNotifier(previousScope);
        }
        return instance_;
    }

}
