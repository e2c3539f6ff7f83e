package com.brivivel.sydera.views.account;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import ee.a_2;

/**
 * Holds a provider for each dependency of the fragment, including those declared on its base
 * class. The static methods below set this class's three injected fields directly, which is why
 * those fields are package-visible.
 */
public final class RegisterFragment_MembersInjector {
    private final a_2<BrivivelTagManager> brivivelTagManagerProvider;
    private final a_2<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider;
    private final a_2<CacheTicketManager> cacheTicketManagerProvider;
    private final a_2<ErrorManager> errorManagerProvider;
    private final a_2<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider;
    private final a_2<DatabaseProvider> databaseProviderProvider;
    private final a_2<CachePrefs> cachePrefsProvider;
    private final a_2<NetworkStateRepository> networkStateRepositoryProvider;
    private final a_2<SecureUserInfoManager> secureUserInfoManagerProvider;
    private final a_2<CustomerAccountManager> customerAccountManagerProvider;
    private final a_2<AuthenticationManager> authenticationManagerProvider;

    /**
     * Keeps the eleven providers in the order given. The constructor only stores them and resolves
     * nothing.
     */
    public RegisterFragment_MembersInjector(a_2<BrivivelTagManager> brivivelTagManagerProvider, a_2<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider, a_2<CacheTicketManager> cacheTicketManagerProvider, a_2<ErrorManager> errorManagerProvider, a_2<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider, a_2<DatabaseProvider> databaseProviderProvider, a_2<CachePrefs> cachePrefsProvider, a_2<NetworkStateRepository> networkStateRepositoryProvider, a_2<SecureUserInfoManager> secureUserInfoManagerProvider, a_2<CustomerAccountManager> customerAccountManagerProvider, a_2<AuthenticationManager> authenticationManagerProvider) {
        this.brivivelTagManagerProvider = brivivelTagManagerProvider;
        this.analyticsAppsFlyerManagerProvider = analyticsAppsFlyerManagerProvider;
        this.cacheTicketManagerProvider = cacheTicketManagerProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.myMissingTicketsAlertManagerProvider = myMissingTicketsAlertManagerProvider;
        this.databaseProviderProvider = databaseProviderProvider;
        this.cachePrefsProvider = cachePrefsProvider;
        this.networkStateRepositoryProvider = networkStateRepositoryProvider;
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
        this.customerAccountManagerProvider = customerAccountManagerProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
    }

    /**
     * Each setter below writes straight into the fragment's field, with no null check. It must run
     * before onAttach goes on to use the managers.
     */
    public static void injectAuthenticationManager(RegisterFragment registerFragment, AuthenticationManager authenticationManager) {
        registerFragment.authenticationManager = authenticationManager;
    }

    public static void injectCustomerAccountManager(RegisterFragment registerFragment, CustomerAccountManager customerAccountManager) {
        registerFragment.customerAccountManager = customerAccountManager;
    }

    public static void injectSecureUserInfoManager(RegisterFragment registerFragment, SecureUserInfoManager secureUserInfoManager) {
        registerFragment.secureUserInfoManager = secureUserInfoManager;
    }
}
