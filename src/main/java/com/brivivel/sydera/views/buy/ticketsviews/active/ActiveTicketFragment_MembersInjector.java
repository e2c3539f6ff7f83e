/*
 * Assigns dependencies to the fields of a given ActiveTicketFragment through static methods, one
 * per field. Each method writes its field directly, with no null check and no dependence on the
 * others, so callers may run them in any order and the fragment holds a dependency only after its
 * method has run; a repeat call replaces the earlier value.
 */
package com.brivivel.sydera.views.buy.ticketsviews.active;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.utils.qrcode.QrCodeGenerator;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.utils.SecurityUtils;

import dagger.MembersInjector;

public final class ActiveTicketFragment_MembersInjector {

    public static void injectCustomerAccountManager(ActiveTicketFragment injectInstance, CustomerAccountManager customerAccountManager) {
        injectInstance.customerAccountManager = customerAccountManager;
    }

    /**
     * The SecureApiServiceRepository parameter is stored in the field named
     * mobileSecureApiManager.
     */
    public static void injectMobileSecureApiManager(ActiveTicketFragment injectInstance, SecureApiServiceRepository secureApiServiceRepository) {
        injectInstance.mobileSecureApiManager = secureApiServiceRepository;
    }

    public static void injectNetworkStateRepository(ActiveTicketFragment injectInstance, NetworkStateRepository networkStateRepository) {
        injectInstance.networkStateRepository = networkStateRepository;
    }

    public static void injectQrCodeGenerator(ActiveTicketFragment injectInstance, QrCodeGenerator qrCodeGenerator) {
        injectInstance.qrCodeGenerator = qrCodeGenerator;
    }

    public static void injectSecureUserInfoManager(ActiveTicketFragment injectInstance, SecureUserInfoManager secureUserInfoManager) {
        injectInstance.secureUserInfoManager = secureUserInfoManager;
    }

    public static void injectSecurityUtils(ActiveTicketFragment injectInstance, SecurityUtils securityUtils) {
        injectInstance.securityUtils = securityUtils;
    }
}
