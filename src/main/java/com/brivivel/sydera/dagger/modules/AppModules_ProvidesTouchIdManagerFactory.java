/*
 * Supplies TouchIdManager instances for dependency injection. get() pulls one value from each of
 * four injected Provider objects and hands them to the static providesTouchIdManager. That method
 * delegates to AppModules.providesTouchIdManager and rejects a null result. create is a static
 * shortcut for the constructor, and the static method can be called directly when the four
 * dependencies are already at hand.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TouchIdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvidesTouchIdManagerFactory implements Factory<TouchIdManager> {
    private final Provider<SCApplication> contextProvider;

    private final Provider<CustomerAccountPrefs> customerAccountPrefsProvider;

    private final Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider;

    private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

    public AppModules_ProvidesTouchIdManagerFactory(
            Provider<SCApplication> contextProvider,
            Provider<CustomerAccountPrefs> customerAccountPrefsProvider,
            Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider,
            Provider<BrivivelTagManager> brivivelTagManagerProvider) {
        this.contextProvider = contextProvider;
        this.customerAccountPrefsProvider = customerAccountPrefsProvider;
        this.notificationAuditEventManagerProvider = notificationAuditEventManagerProvider;
        this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    }

    @Override
    public TouchIdManager get() {
        // Each call asks every provider for a value, in the order context, prefs, audit manager,
        // tag manager. Whatever scoping those providers have decides whether dependencies are
        // shared, because this class stores no result of its own.
        return providesTouchIdManager(contextProvider.get(), customerAccountPrefsProvider.get(), notificationAuditEventManagerProvider.get(), brivivelTagManagerProvider.get());
    }

    public static AppModules_ProvidesTouchIdManagerFactory create(Provider<SCApplication> contextProvider,
            Provider<CustomerAccountPrefs> customerAccountPrefsProvider,
            Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider,
            Provider<BrivivelTagManager> brivivelTagManagerProvider) {
        return new AppModules_ProvidesTouchIdManagerFactory(contextProvider, customerAccountPrefsProvider, notificationAuditEventManagerProvider, brivivelTagManagerProvider);
    }

    public static TouchIdManager providesTouchIdManager(SCApplication context,
            CustomerAccountPrefs customerAccountPrefs,
            NotificationAuditEventManager notificationAuditEventManager,
            BrivivelTagManager brivivelTagManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers of get() never receive null.
        return Preconditions.checkNotNullFromProvides(AppModules.providesTouchIdManager(context, customerAccountPrefs, notificationAuditEventManager, brivivelTagManager));
    }
}
