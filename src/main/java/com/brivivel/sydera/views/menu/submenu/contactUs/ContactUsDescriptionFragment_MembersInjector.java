package com.brivivel.sydera.views.menu.submenu.contactUs;

import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import provision.InstanceProvider;

/**
 * Holds one provider per dependency and never reads them here; no field is assigned on a fragment
 * by this class, so the providers only supply values to code that calls them.
 */
public final class ContactUsDescriptionFragment_MembersInjector {
    private final InstanceProvider<BrivivelTagManager> brivivelTagManagerProvider;

    private final InstanceProvider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider;

    private final InstanceProvider<CacheTicketManager> cacheTicketManagerProvider;

    private final InstanceProvider<ErrorManager> errorManagerProvider;

    private final InstanceProvider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider;

    /**
     * Named with a Source suffix rather than Provider, unlike its neighbours; keep the name when
     * wiring it up.
     */
    private final InstanceProvider<DatabaseProvider> databaseProviderSource;

    private final InstanceProvider<CachePrefs> cachePrefsProvider;

    private final InstanceProvider<NetworkStateRepository> networkStateRepositoryProvider;

    private final InstanceProvider<NotificationAuditEventManager> notificationAuditEventManagerProvider;

    private final InstanceProvider<SecureApiServiceRepository> secureApiServiceRepositoryProvider;

    /**
     * Each argument is stored as given, with no null check, so a null provider only surfaces when
     * something later asks it for an instance.
     */
    public ContactUsDescriptionFragment_MembersInjector(InstanceProvider<BrivivelTagManager> brivivelTagManagerProvider, InstanceProvider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider, InstanceProvider<CacheTicketManager> cacheTicketManagerProvider, InstanceProvider<ErrorManager> errorManagerProvider, InstanceProvider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider, InstanceProvider<DatabaseProvider> databaseProviderSource, InstanceProvider<CachePrefs> cachePrefsProvider, InstanceProvider<NetworkStateRepository> networkStateRepositoryProvider, InstanceProvider<NotificationAuditEventManager> notificationAuditEventManagerProvider, InstanceProvider<SecureApiServiceRepository> secureApiServiceRepositoryProvider) {
        this.brivivelTagManagerProvider = brivivelTagManagerProvider;
        this.analyticsAppsFlyerManagerProvider = analyticsAppsFlyerManagerProvider;
        this.cacheTicketManagerProvider = cacheTicketManagerProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.myMissingTicketsAlertManagerProvider = myMissingTicketsAlertManagerProvider;
        this.databaseProviderSource = databaseProviderSource;
        this.cachePrefsProvider = cachePrefsProvider;
        this.networkStateRepositoryProvider = networkStateRepositoryProvider;
        this.notificationAuditEventManagerProvider = notificationAuditEventManagerProvider;
        this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
    }
}
