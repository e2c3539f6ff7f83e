/*
 * Keeps thirteen providers handed in by position and offers static setters that write dependencies
 * straight into a TicketsFragment's fields. The constructor maps the first five positional
 * providers to the named account, use case, network, API and audit fields and the remaining eight
 * to numbered fields. Each inject method assigns one field on the given fragment and works on its
 * own, without reading any stored provider.
 */
package com.brivivel.sydera.views.home;

import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.ViewAuditEventsRepository;
import com.brivivel.sydera.logic.usecase.tickets.qr.GetPurchasedTicketsUseCase;

import javax.inject.Provider;

public final class TicketsFragment_MembersInjector {
    private final Provider customerAccountManagerProvider;
    private final Provider sixthDependencyProvider;
    private final Provider seventhDependencyProvider;
    private final Provider eighthDependencyProvider;
    private final Provider ninthDependencyProvider;
    private final Provider tenthDependencyProvider;
    private final Provider eleventhDependencyProvider;
    private final Provider twelfthDependencyProvider;
    private final Provider thirteenthDependencyProvider;
    private final Provider getPurchasedTicketsUseCaseProvider;
    private final Provider networkStateRepositoryProvider;
    private final Provider secureApiServiceRepositoryProvider;
    private final Provider viewAuditEventsRepositoryProvider;

    /**
     * Argument order is the contract: provider fills the account manager slot, provider2 to
     * provider5 fill the use case, network, secure API and audit slots, and provider6 to
     * provider13 fill the sixth to thirteenth slots in order, which differs from the field
     * declaration order above.
     */
    public TicketsFragment_MembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13) {
        this.customerAccountManagerProvider = provider;
        this.getPurchasedTicketsUseCaseProvider = provider2;
        this.networkStateRepositoryProvider = provider3;
        this.secureApiServiceRepositoryProvider = provider4;
        this.viewAuditEventsRepositoryProvider = provider5;
        this.sixthDependencyProvider = provider6;
        this.seventhDependencyProvider = provider7;
        this.eighthDependencyProvider = provider8;
        this.ninthDependencyProvider = provider9;
        this.tenthDependencyProvider = provider10;
        this.eleventhDependencyProvider = provider11;
        this.twelfthDependencyProvider = provider12;
        this.thirteenthDependencyProvider = provider13;
    }

    /**
     * The inject methods assign with no null check, so passing null leaves that fragment field
     * null; they need the fragment's fields to be visible from this package.
     */
    public static void injectCustomerAccountManager(TicketsFragment instance, CustomerAccountManager customerAccountManager) {
        instance.customerAccountManager = customerAccountManager;
    }

    public static void injectGetPurchasedTicketsUseCase(TicketsFragment instance, GetPurchasedTicketsUseCase getPurchasedTicketsUseCase) {
        instance.getPurchasedTicketsUseCase = getPurchasedTicketsUseCase;
    }

    public static void injectNetworkStateRepository(TicketsFragment instance, NetworkStateRepository networkStateRepository) {
        instance.networkStateRepository = networkStateRepository;
    }

    public static void injectSecureApiServiceRepository(TicketsFragment instance, SecureApiServiceRepository secureApiServiceRepository) {
        instance.secureApiServiceRepository = secureApiServiceRepository;
    }

    public static void injectViewAuditEventsRepository(TicketsFragment instance, ViewAuditEventsRepository viewAuditEventsRepository) {
        instance.viewAuditEventsRepository = viewAuditEventsRepository;
    }
}
