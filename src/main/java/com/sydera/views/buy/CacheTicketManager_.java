/*
 * Lazily creates one shared CacheTicketManager bound to the application context, and fills its
 * manager fields from the other components' shared instances before handing it out.
 */
package com.sydera.views.buy;

import android.content.Context;

import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.TicketManager_;
import com.sydera.views.picker.daytimepicker.SystemTimeProvider_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CacheTicketManager_
    extends CacheTicketManager
{

    private static CacheTicketManager_ instance;

    private Context context;

    private CacheTicketManager_(Context context) {
        this.context = context;
    }

    public static CacheTicketManager_ getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier contextScopeHolder = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept so the long-lived instance holds no activity; the
            // notifier is swapped out only while the instance is built and injected, then
            // restored.
            instance = new CacheTicketManager_(context.getApplicationContext());
            instance.injectDependencies();
            OnViewChangedNotifier.replaceNotifier(contextScopeHolder);
        }
        return instance;
    }

    private void injectDependencies() {
        // Set once, when the single instance is created.
        ticketManager = TicketManager_.getInstance_(context);
        tagManager = BrivivelTagManager_.getInstance(context);
        userInfoManager = SecureUserInfoManager_.getInstance(context);
        timeProvider = SystemTimeProvider_.create(context);
        databaseManager = DatabaseManager_.getInstance(context);
    }

}
