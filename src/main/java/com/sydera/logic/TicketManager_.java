/*
 * Provides one shared TicketManager for the process. The first getInstance_ call creates it with
 * the application context and fills in serviceFactory, networkManager and context. Later calls
 * return that same object and ignore their context argument.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.logic.network.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TicketManager_
        extends TicketManager
{
    private static TicketManager_ instance_;

    private Context appContext;

    private TicketManager_(Context context) {
        appContext = context;
    }

    public static TicketManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is set aside while the instance is built and
            // restored afterwards.
            OnViewChangedNotifier contextEvent = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TicketManager_(context.getApplicationContext());
            instance_.injectDependencies();
            OnViewChangedNotifier.replaceNotifier(contextEvent);
        }
        return instance_;
    }

    private void injectDependencies() {
        serviceFactory = SCServiceFactory_.getInstance(appContext);
        networkManager = NetworkManager_.getInstance(appContext);
        context = appContext;
    }

}
