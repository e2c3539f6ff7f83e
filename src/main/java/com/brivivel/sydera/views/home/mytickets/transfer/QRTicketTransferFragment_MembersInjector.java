/*
 * Stores ten javax.inject providers for a ticket-transfer fragment's dependencies and exposes a
 * static helper that writes a QrOrderManager into that fragment's orderManager field. The
 * providers are fixed once by the constructor, and the static helper works without any instance,
 * so the two parts share no state.
 */
package com.brivivel.sydera.views.home.mytickets.transfer;

import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.logic.qr.QrOrderManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import javax.inject.Provider;

/**
 * Holds ten providers for QRTicketTransferFragment's dependencies, but the only shown injector
 * writes qrOrderManager.
 */
public final class QRTicketTransferFragment_MembersInjector {
    /**
     * Every provider field is final and is assigned exactly once, in the constructor, so an
     * instance's providers cannot be swapped after creation.
     */
    private final Provider<BrivivelTagManager> brivivelTagManagerProvider;
    private final Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider;
    private final Provider<CacheTicketManager> cacheTicketManagerProvider;
    private final Provider<ErrorManager> errorManagerProvider;
    private final Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider;
    /**
     * Named databaseProvider rather than following the Provider suffix, and its type is itself a
     * provider class.
     */
    private final Provider<DatabaseProvider> databaseProvider;
    private final Provider<CachePrefs> cachePrefsProvider;
    private final Provider<NetworkStateRepository> networkStateRepositoryProvider;
    private final Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider;
    /**
     * The static injectQrOrderManager cannot read this field because it has no instance; the
     * caller passes the QrOrderManager itself.
     */
    private final Provider<QrOrderManager> qrOrderManagerProvider;

    /**
     * Each parameter has a distinct Provider type, so passing two providers in the wrong order
     * fails to compile. References are stored without null checks, so a null provider is accepted
     * here.
     */
    public QRTicketTransferFragment_MembersInjector(Provider<BrivivelTagManager> brivivelTagManagerProvider, Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider, Provider<CacheTicketManager> cacheTicketManagerProvider, Provider<ErrorManager> errorManagerProvider, Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider, Provider<DatabaseProvider> databaseProvider, Provider<CachePrefs> cachePrefsProvider, Provider<NetworkStateRepository> networkStateRepositoryProvider, Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider, Provider<QrOrderManager> qrOrderManagerProvider) {
        this.brivivelTagManagerProvider = brivivelTagManagerProvider;
        this.analyticsAppsFlyerManagerProvider = analyticsAppsFlyerManagerProvider;
        this.cacheTicketManagerProvider = cacheTicketManagerProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.myMissingTicketsAlertManagerProvider = myMissingTicketsAlertManagerProvider;
        this.databaseProvider = databaseProvider;
        this.cachePrefsProvider = cachePrefsProvider;
        this.networkStateRepositoryProvider = networkStateRepositoryProvider;
        this.notificationAuditEventManagerProvider = notificationAuditEventManagerProvider;
        this.qrOrderManagerProvider = qrOrderManagerProvider;
    }

    /**
     * Direct field write, so orderManager on the fragment must not become private; no null check
     * is done.
     */
    public static void injectQrOrderManager(QRTicketTransferFragment qRTicketTransferFragment, QrOrderManager qrOrderManager) {
        // The assignment replaces any earlier value on the fragment. Calling it twice keeps the
        // second manager, and passing null leaves orderManager null.
        qRTicketTransferFragment.orderManager = qrOrderManager;
    }
}
