/*
 * Assigns RegisterFragment's three @Inject fields for the dependency injection framework. Each
 * static inject method writes one value straight into a package-private field, which works because
 * this class shares the fragment's package. The constructor keeps one Provider for each of eleven
 * dependency types: the three fields set here and eight others.
 */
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

import javax.inject.Provider;

/**
 * Instances hold only providers; the three inject methods are static and need no instance.
 */
public final class RegisterFragment_MembersInjector {
    private final Provider<BrivivelTagManager> brivivelTagManagerProvider;
    private final Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider;
    private final Provider<CacheTicketManager> cacheTicketManagerProvider;
    private final Provider<ErrorManager> errorManagerProvider;
    private final Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider;
    private final Provider<DatabaseProvider> databaseProviderProvider;
    private final Provider<CachePrefs> cachePrefsProvider;
    private final Provider<NetworkStateRepository> networkStateRepositoryProvider;
    private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;
    private final Provider<CustomerAccountManager> customerAccountManagerProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;

    /**
     * Stores each Provider in the field of the same name, following parameter order, so callers
     * must pass them in exactly this order.
     */
    public RegisterFragment_MembersInjector(Provider<BrivivelTagManager> brivivelTagManagerProvider, Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider, Provider<CacheTicketManager> cacheTicketManagerProvider, Provider<ErrorManager> errorManagerProvider, Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider, Provider<DatabaseProvider> databaseProviderProvider, Provider<CachePrefs> cachePrefsProvider, Provider<NetworkStateRepository> networkStateRepositoryProvider, Provider<SecureUserInfoManager> secureUserInfoManagerProvider, Provider<CustomerAccountManager> customerAccountManagerProvider, Provider<AuthenticationManager> authenticationManagerProvider) {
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
     * Assigns whatever is passed, null included, directly to the fragment's authenticationManager
     * field.
     */
    public static void injectAuthenticationManager(RegisterFragment registerFragment, AuthenticationManager authenticationManager) {
        registerFragment.authenticationManager = authenticationManager;
    }

    /**
     * Sets the manager that submitRegistration's chain uses for registration, the corporate
     * account setup and the session refresh; it must be set before the register flow runs.
     */
    public static void injectCustomerAccountManager(RegisterFragment registerFragment, CustomerAccountManager customerAccountManager) {
        registerFragment.customerAccountManager = customerAccountManager;
    }

    /**
     * Sets the manager that stores the email, password, timestamp and names during sign-up and
     * supplies the email for result code 1031.
     */
    public static void injectSecureUserInfoManager(RegisterFragment registerFragment, SecureUserInfoManager secureUserInfoManager) {
        registerFragment.secureUserInfoManager = secureUserInfoManager;
    }
}
