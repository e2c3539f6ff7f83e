/*
 * Provides one shared SetLocationPromptManager, created from the application context on the first
 * getInstance call and returned unchanged on every later call. While it is built, the current
 * view-change notifier is set aside and then restored. init has nothing to set up, so the instance
 * is ready as soon as it exists.
 */
package com.sydera.logic.location;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetLocationPromptManager_
    extends SetLocationPromptManager
{

    private static SetLocationPromptManager_ instance_;
    private Context context;

    private SetLocationPromptManager_(Context context) {
        this.context = context;
    }

    public static SetLocationPromptManager_ getInstance(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SetLocationPromptManager_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init() {
    }

}
