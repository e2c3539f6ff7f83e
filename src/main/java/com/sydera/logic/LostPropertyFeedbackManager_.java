/*
 * Lazily builds the single LostPropertyFeedbackManager on the application context and fills its
 * service factory, network manager and context fields before returning it. Later calls reuse it
 * regardless of the context they pass.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.logic.network.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LostPropertyFeedbackManager_ extends LostPropertyFeedbackManager {
    private static LostPropertyFeedbackManager_ instance_;
    private Context context_;

    private LostPropertyFeedbackManager_(Context context) {
        context_ = context;
    }

    public static LostPropertyFeedbackManager_ getInstance(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LostPropertyFeedbackManager_(context.getApplicationContext());
            instance_.initDependencies();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        }
        return instance_;
    }

    private void initDependencies() {
        // Both dependencies are shared instances obtained with the same application context.
        serviceFactory = SCServiceFactory_.getInstance(context_);
        networkManager = NetworkManager_.getInstance(context_);
        // The stored context is the application context, used only for string resources in error
        // results.
        context = context_;
    }
}
