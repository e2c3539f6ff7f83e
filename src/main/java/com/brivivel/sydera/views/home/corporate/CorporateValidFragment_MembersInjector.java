/*
 * Sets the two manager fields of a CorporateValidFragment from outside the fragment. The static
 * inject methods write a given instance straight into the fragment's field, while an injector
 * object only holds one Provider for each of the two types.
 */
package com.brivivel.sydera.views.home.corporate;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;

import javax.inject.Provider;

public final class CorporateValidFragment_MembersInjector {
    private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;
    private final Provider<CustomerAccountManager> customerAccountManagerProvider;

    public CorporateValidFragment_MembersInjector(Provider<SecureUserInfoManager> secureUserInfoManagerProvider, Provider<CustomerAccountManager> customerAccountManagerProvider) {
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
        this.customerAccountManagerProvider = customerAccountManagerProvider;
    }

    /**
     * Overwrites whatever the field already held; the two inject methods touch different fields,
     * so they can run in either order.
     */
    public static void injectCustomerAccountManager(CorporateValidFragment corporateValidFragment, CustomerAccountManager customerAccountManager) {
        corporateValidFragment.customerAccountManager = customerAccountManager;
    }

    public static void injectSecureUserInfoManager(CorporateValidFragment corporateValidFragment, SecureUserInfoManager secureUserInfoManager) {
        corporateValidFragment.secureUserInfoManager = secureUserInfoManager;
    }
}
