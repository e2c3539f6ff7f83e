/*
 * Lazily creates one process-wide ItineraryManager and fills its dependencies from the application
 * context before the instance is handed out.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.logic.location.SCLocationManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.utils.cache.DataCache_;
import com.sydera.views.picker.daytimepicker.SystemTimeProvider_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItineraryManager_
    extends ItineraryManager
{

    private static ItineraryManager_ instance_;
    private Context context_;

    private ItineraryManager_(Context context) {
        context_ = context;
    }

    /**
     * Not synchronized; the first call creates the instance and later calls return it.
     */
    public static ItineraryManager_ getInstance(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ItineraryManager_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init() {
        dataCache = DataCache_.getInstance(context_);
        networkManager = NetworkManager_.getInstance_(context_);
        // The time provider is created here rather than shared, so this manager holds its own.
        timeProvider = SystemTimeProvider_.create(context_);
        locationManager = SCLocationManager_.getInstance(context_);
        ticketManager = TicketManager_.getInstance_(context_);
        serviceFactory = SCServiceFactory_.getInstance_(context_);
        context = context_;
    }
}
