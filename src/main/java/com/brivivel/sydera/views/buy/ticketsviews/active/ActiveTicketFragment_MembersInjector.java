package com.brivivel.sydera.views.buy.ticketsviews.active;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.utils.SecurityUtils;

import dagger.MembersInjector;

/**
 * Each method assigns one dependency to a field of the fragment; the injector does not check for
 * null, and the fragment cannot use a field until it has been injected.
 */
public final class ActiveTicketFragment_MembersInjector {

    public static void injectCustomerAccountManager(ActiveTicketFragment injectInstance, CustomerAccountManager customerAccountManager) {
        injectInstance.customerAccountManager = customerAccountManager;
    }

    public static void injectSecureApiServiceRepository(ActiveTicketFragment injectInstance, SecureApiServiceRepository secureApiServiceRepository) {
        injectInstance.secureApiServiceRepository = secureApiServiceRepository;
    }

    public static void injectNetworkStateRepository(ActiveTicketFragment injectInstance, NetworkStateRepository networkStateRepository) {
        injectInstance.networkStateRepository = networkStateRepository;
    }

    /**
     * The field name and the type stand as declared in the fragment.
     */
    public static void injectAuxiliary(ActiveTicketFragment injectInstance, hg.b_2 auxiliary) {
        injectInstance.auxiliary = auxiliary;
    }

    public static void injectSecureUserInfoManager(ActiveTicketFragment injectInstance, SecureUserInfoManager secureUserInfoManager) {
        injectInstance.secureUserInfoManager = secureUserInfoManager;
    }

    public static void injectSecurityUtils(ActiveTicketFragment injectInstance, SecurityUtils securityUtils) {
        injectInstance.securityUtils = securityUtils;
    }
}
