/*
 * A lazily created singleton form of MockManager. getInstance builds it once from the application
 * context, reads the interception and IP-check flags from boolean resources, and stores the
 * context in the parent's field. After that, MockManager.initialize can be called on the returned
 * instance.
 */
package com.sydera.utils.mock;

import android.content.Context;
import android.content.res.Resources;

import com.sydera.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MockManager_
    extends MockManager
{

    private static MockManager_ instance;

    private Context context26;

    private MockManager_(Context context) {
        context26 = context;
    }

    public static MockManager_ getInstance(Context context) {
        if (instance == null) {
            // Clears the current view-change notifier while the instance is built and restores the
            // previous one afterward.
            OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept instead of the caller's, because the singleton
            // outlives any single Activity.
            instance = new MockManager_(context.getApplicationContext());
            instance.loadConfig();
            OnViewChangedNotifier.replaceNotifier(previousScope);
        }
        return instance;
    }

    private void loadConfig() {
        Resources resources = context26.getResources();
        interceptCalls = resources.getBoolean(R.bool.intercept_calls);
        checkPublicIp = resources.getBoolean(R.bool.check_public_ip);
        overridePublicIp = resources.getBoolean(R.bool.override_check_public_ip);
        // Copies the context into the parent field that initialize and checkIpAllowed read;
        // without it those methods would throw a NullPointerException.
        context = context26;
    }

}
