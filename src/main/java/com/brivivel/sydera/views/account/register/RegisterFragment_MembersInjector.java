/*
 * Writes an account manager and a secure user-info manager straight into a register fragment's
 * package-visible fields. Each method sets one field and neither reads the other, so the order in
 * which they are called does not matter.
 */
package com.brivivel.sydera.views.account.register;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;

import dagger.MembersInjector;

public final class RegisterFragment_MembersInjector {
    public static void injectCustomerAccountManager(RegisterFragment registerFragment, CustomerAccountManager customerAccountManager) {
        registerFragment.customerAccountManager = customerAccountManager;
    }

    public static void injectSecureUserInfoManager(RegisterFragment registerFragment, SecureUserInfoManager secureUserInfoManager) {
        registerFragment.secureUserInfoManager = secureUserInfoManager;
    }
}
