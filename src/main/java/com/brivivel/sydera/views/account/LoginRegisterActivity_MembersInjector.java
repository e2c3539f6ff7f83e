/*
 * Member injector for LoginRegisterActivity. The constructor stores six providers, and the static
 * inject methods assign dependencies straight into the activity's package-private fields.
 * injectBrivivelTagManager writes to the field tagManager, so the method name and field name
 * differ. The constructor takes two CacheTicketManager providers and two CustomerAccountManager
 * providers in fixed positions, so callers must pass them in the declared order.
 */
package com.brivivel.sydera.views.account;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import javax.inject.Provider;

public final class LoginRegisterActivity_MembersInjector {
    private final Provider<CustomerAccountManager> customerAccountManagerProvider;
    private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;
    private final Provider<CacheTicketManager> cacheTicketManagerProvider;
    private final Provider<CacheTicketManager> cacheTicketManagerProvider2;
    private final Provider<BrivivelTagManager> brivivelTagManagerProvider;
    private final Provider<CustomerAccountManager> customerAccountManagerProvider2;

    /**
     * Arguments are positional: swapping two providers of the same type still compiles but changes
     * which one is stored in which field.
     */
    public LoginRegisterActivity_MembersInjector(Provider<CustomerAccountManager> customerAccountManagerProvider,Provider<SecureUserInfoManager> secureUserInfoManagerProvider,Provider<CacheTicketManager> cacheTicketManagerProvider,Provider<CacheTicketManager> cacheTicketManagerProvider2,Provider<BrivivelTagManager> brivivelTagManagerProvider,Provider<CustomerAccountManager> customerAccountManagerProvider2) {
        this.customerAccountManagerProvider = customerAccountManagerProvider;
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
        this.cacheTicketManagerProvider = cacheTicketManagerProvider;
        this.cacheTicketManagerProvider2 = cacheTicketManagerProvider2;
        this.brivivelTagManagerProvider = brivivelTagManagerProvider;
        this.customerAccountManagerProvider2 = customerAccountManagerProvider2;
    }

    /**
     * The inject methods only assign, with no null check, so a null argument leaves the activity
     * field null.
     */
    public static void injectCustomerAccountManager(LoginRegisterActivity instance,
                                           CustomerAccountManager customerAccountManager) {
        instance.customerAccountManager = customerAccountManager;
    }

    public static void injectCacheTicketManager(LoginRegisterActivity instance,
                                           CacheTicketManager cacheTicketManager) {
        instance.cacheTicketManager = cacheTicketManager;
    }

    public static void injectBrivivelTagManager(LoginRegisterActivity instance,
                                           BrivivelTagManager brivivelTagManager) {
        instance.tagManager = brivivelTagManager;
    }
}
