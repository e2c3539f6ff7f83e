/*
 * Lets a caller fill the SecureApiServiceRepository field of a ContactUsDescriptionFragment. The
 * constructor keeps one javax.inject Provider for each of ten dependencies in final fields, which
 * cannot change after construction. The static setter works without an instance of this class and
 * writes whatever value it is given straight into the fragment. Nothing here calls get() on the
 * providers or enforces a call order.
 */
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

import javax.inject.Provider;

public final class ContactUsDescriptionFragment_MembersInjector {
    private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

    private final Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider;

    private final Provider<CacheTicketManager> cacheTicketManagerProvider;

    private final Provider<ErrorManager> errorManagerProvider;

    private final Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider;

    private final Provider<DatabaseProvider> databaseProviderSource;

    private final Provider<CachePrefs> cachePrefsProvider;

    private final Provider<NetworkStateRepository> networkStateRepositoryProvider;

    private final Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider;

    private final Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider;

    /**
     * Each argument is stored exactly as passed, with no null check, so a missing provider is not
     * detected at construction. Every parameter has a distinct type, so the compiler rejects
     * arguments given in the wrong order.
     */
    public ContactUsDescriptionFragment_MembersInjector(Provider<BrivivelTagManager> brivivelTagManagerProvider, Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider, Provider<CacheTicketManager> cacheTicketManagerProvider, Provider<ErrorManager> errorManagerProvider, Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider, Provider<DatabaseProvider> databaseProviderSource, Provider<CachePrefs> cachePrefsProvider, Provider<NetworkStateRepository> networkStateRepositoryProvider, Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider, Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider) {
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

    /**
     * Assigns the field directly, so the fragment must expose it at package level or wider for
     * this to compile. A second call overwrites the first value, and null is stored as given. The
     * provider fields above are not read.
     */
    public static void injectSecureApiServiceRepository(ContactUsDescriptionFragment instance, SecureApiServiceRepository secureApiServiceRepository) {
        instance.secureApiServiceRepository = secureApiServiceRepository;
    }
}
