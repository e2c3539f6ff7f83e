package com.brivivel.sydera.views.home;

import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.ViewAuditEventsRepository;
import com.brivivel.sydera.logic.usecase.tickets.qr.GetPurchasedTicketsUseCase;

import i6.a_2;

/**
 * Holds one provider per constructor argument. Only five of them feed the static inject methods
 * below; the other eight are stored and never read here.
 */
public final class TicketsFragment_MembersInjector {
    private final a_2 customerAccountManagerProvider;
    private final a_2 sixthDependencyProvider;
    private final a_2 seventhDependencyProvider;
    private final a_2 eighthDependencyProvider;
    private final a_2 ninthDependencyProvider;
    private final a_2 tenthDependencyProvider;
    private final a_2 eleventhDependencyProvider;
    private final a_2 twelfthDependencyProvider;
    private final a_2 thirteenthDependencyProvider;
    private final a_2 getPurchasedTicketsUseCaseProvider;
    private final a_2 networkStateRepositoryProvider;
    private final a_2 secureApiServiceRepositoryProvider;
    private final a_2 viewAuditEventsRepositoryProvider;

    /**
     * Argument order matters: the first five map to the named dependencies in the order the fields
     * are assigned below, not the order they are declared. Swapping arguments silently wires the
     * wrong provider.
     */
    public TicketsFragment_MembersInjector(a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4, a_2 provider5, a_2 provider6, a_2 provider7, a_2 provider8, a_2 provider9, a_2 provider10, a_2 provider11, a_2 provider12, a_2 provider13) {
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
     * Each inject method writes straight into a field of the fragment. It does no null check, so
     * passing null leaves the field null.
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
