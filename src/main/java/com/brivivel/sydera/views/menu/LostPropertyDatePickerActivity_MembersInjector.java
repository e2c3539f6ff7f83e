/*
 * Holds one Provider for each of the four objects a LostPropertyDatePickerActivity depends on: the
 * customer account manager, the secure user info manager, the ticket cache manager and the tag
 * manager.
 */
package com.brivivel.sydera.views.menu;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import javax.inject.Provider;

/**
 * Final, and all of its state is set once in the constructor.
 */
public final class LostPropertyDatePickerActivity_MembersInjector {
    private final Provider<CustomerAccountManager> customerAccountManagerProvider;
    private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;
    private final Provider<CacheTicketManager> cacheTicketManagerProvider;
    private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

    /**
     * Only stores the providers; no get call happens here, so building the injector resolves none
     * of the four dependencies.
     */
    public LostPropertyDatePickerActivity_MembersInjector(Provider<CustomerAccountManager> customerAccountManagerProvider, Provider<SecureUserInfoManager> secureUserInfoManagerProvider, Provider<CacheTicketManager> cacheTicketManagerProvider, Provider<BrivivelTagManager> brivivelTagManagerProvider) {
        this.customerAccountManagerProvider = customerAccountManagerProvider;
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
        this.cacheTicketManagerProvider = cacheTicketManagerProvider;
        this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    }
}
