/*
 * Stores six providers, and has static methods that assign an API service repository, a customer
 * account manager and a database provider into a BuyTicketPresenter's fields. Each static method
 * writes its argument straight into the presenter, without an injector instance.
 */
package com.brivivel.sydera.views.buy;

import javax.inject.Provider;

import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.SecureApiServiceRepository;

public final class BuyTicketPresenter_MembersInjector {
    private final Provider customerAccountManagerProvider;
    private final Provider databaseProviderProvider;
    private final Provider presenterProviderD;
    private final Provider presenterProviderE;
    private final Provider presenterProviderF;
    private final Provider secureApiServiceRepositoryProvider;

    /**
     * Callers must pass the repository, account manager and database providers first, then D to F;
     * with raw Provider types the compiler cannot catch a swapped argument.
     */
    public BuyTicketPresenter_MembersInjector(Provider secureApiServiceRepositoryProvider, Provider customerAccountManagerProvider, Provider databaseProviderProvider, Provider presenterProviderD, Provider presenterProviderE, Provider presenterProviderF) {
        this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
        this.customerAccountManagerProvider = customerAccountManagerProvider;
        this.databaseProviderProvider = databaseProviderProvider;
        this.presenterProviderD = presenterProviderD;
        this.presenterProviderE = presenterProviderE;
        this.presenterProviderF = presenterProviderF;
    }

    public static void injectSecureApiServiceRepository(BuyTicketPresenter instance, SecureApiServiceRepository secureApiServiceRepository) {
        // The repository lands in the presenter's apiService field.
        instance.apiService = secureApiServiceRepository;
    }

    public static void injectCustomerAccountManager(BuyTicketPresenter instance, CustomerAccountManager customerAccountManager) {
        instance.customerAccountManager = customerAccountManager;
    }

    public static void injectDatabaseProvider(BuyTicketPresenter instance, DatabaseProvider databaseProvider) {
        // The database provider is stored in a field named databaseManager.
        instance.databaseManager = databaseProvider;
    }
}
