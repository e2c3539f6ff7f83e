/*
 * Assigns fourteen dependencies to the fields of a given ActiveTicketPresenter through static
 * methods, one per field. Each method is a single field write with no null check and no order
 * required among them, so the presenter holds a dependency only after its method has run, and a
 * repeat call replaces the earlier value. Several method or parameter names differ from the field
 * they fill, which matters when searching for where a field is set.
 */
package com.brivivel.sydera.views.buy.ticketsviews.active;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.TicketActivationKeeper;
import com.brivivel.sydera.logic.ViewAuditEventsRepository;
import com.brivivel.sydera.logic.qr.QrOrderManager;
import com.brivivel.sydera.logic.usecase.authetntication.ActivateTicketSingleUseCase;
import com.brivivel.sydera.logic.usecase.buy.active.UrlLoadedSuccessfullyUseCase;
import com.brivivel.sydera.logic.usecase.tickets.active.CheckActiveTicketsExpirationStatusAndUpdateItUseCase;
import com.brivivel.sydera.logic.usecase.tickets.active.GetActiveTicketsUseCase;
import com.brivivel.sydera.logic.usecase.tickets.active.GetWordOfTheDayUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.MembersInjector;

public final class ActiveTicketPresenter_MembersInjector {

    public static void injectActivateTicketSingleUseCase(ActiveTicketPresenter injectInstance, ActivateTicketSingleUseCase activateTicketSingleUseCase) {
        injectInstance.activateTicketSingleUseCase = activateTicketSingleUseCase;
    }

    /**
     * The CheckActiveTicketsExpirationStatusAndUpdateItUseCase lands in the field
     * checkActiveTicketsUseCase.
     */
    public static void injectCheckActiveTicketsUseCase(ActiveTicketPresenter injectInstance, CheckActiveTicketsExpirationStatusAndUpdateItUseCase checkExpirationStatusUseCase) {
        injectInstance.checkActiveTicketsUseCase = checkExpirationStatusUseCase;
    }

    /**
     * A DatabaseProvider is stored in the field named databaseManager.
     */
    public static void injectDatabaseManager(ActiveTicketPresenter injectInstance, DatabaseProvider databaseProvider) {
        injectInstance.databaseManager = databaseProvider;
    }

    public static void injectGetActiveTicketsUseCase(ActiveTicketPresenter injectInstance, GetActiveTicketsUseCase getActiveTicketsUseCase) {
        injectInstance.getActiveTicketsUseCase = getActiveTicketsUseCase;
    }

    /**
     * A UrlLoadedSuccessfullyUseCase is stored in getUrlLoadingResponseUseCase, matching the
     * method name rather than the type.
     */
    public static void injectGetUrlLoadingResponseUseCase(ActiveTicketPresenter injectInstance, UrlLoadedSuccessfullyUseCase urlLoadedSuccessfullyUseCase) {
        injectInstance.getUrlLoadingResponseUseCase = urlLoadedSuccessfullyUseCase;
    }

    public static void injectGetWordOfTheDayUseCase(ActiveTicketPresenter injectInstance, GetWordOfTheDayUseCase getWordOfTheDayUseCase) {
        injectInstance.getWordOfTheDayUseCase = getWordOfTheDayUseCase;
    }

    public static void injectNetworkStateRepository(ActiveTicketPresenter injectInstance, NetworkStateRepository networkStateRepository) {
        injectInstance.networkStateRepository = networkStateRepository;
    }

    public static void injectNotificationAuditEventManager(ActiveTicketPresenter injectInstance, NotificationAuditEventManager notificationAuditEventManager) {
        injectInstance.notificationAuditEventManager = notificationAuditEventManager;
    }

    /**
     * The QrOrderManager goes into the field orderManager, matching the method name.
     */
    public static void injectOrderManager(ActiveTicketPresenter injectInstance, QrOrderManager qrOrderManager) {
        injectInstance.orderManager = qrOrderManager;
    }

    /**
     * Unlike the fragment's helper, this one stores the SecureApiServiceRepository in a field
     * whose name matches its type.
     */
    public static void injectSecureApiServiceRepository(ActiveTicketPresenter injectInstance, SecureApiServiceRepository secureApiServiceRepository) {
        injectInstance.secureApiServiceRepository = secureApiServiceRepository;
    }

    /**
     * The fragment's own helper also takes a SecureUserInfoManager, but each call sets only the
     * field of the instance it is given.
     */
    public static void injectSecureUserInfoManager(ActiveTicketPresenter injectInstance, SecureUserInfoManager secureUserInfoManager) {
        injectInstance.secureUserInfoManager = secureUserInfoManager;
    }

    public static void injectTicketActivationKeeper(ActiveTicketPresenter injectInstance, TicketActivationKeeper ticketActivationKeeper) {
        injectInstance.ticketActivationKeeper = ticketActivationKeeper;
    }

    public static void injectUiPrefs(ActiveTicketPresenter injectInstance, UIPrefs uiPrefs) {
        injectInstance.uiPrefs = uiPrefs;
    }

    public static void injectViewAuditEventsRepository(ActiveTicketPresenter injectInstance, ViewAuditEventsRepository viewAuditEventsRepository) {
        injectInstance.viewAuditEventsRepository = viewAuditEventsRepository;
    }
}
