/*
 * Builds ForgotPasswordPresenter instances for Dagger. The constructor keeps two providers, and
 * each get() asks both for a value and hands them to newInstance, account manager first and then
 * user-info manager. Because newInstance is static, code that already holds both dependencies can
 * build the presenter without a factory.
 */
package com.brivivel.sydera.views.account.forgotpassword;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory {
    private Provider customerAccountManagerProvider;
    private Provider secureUserInfoManagerProvider;

    public ForgotPasswordPresenter_Factory(Provider customerAccountManagerProvider, Provider secureUserInfoManagerProvider) {
        this.customerAccountManagerProvider = customerAccountManagerProvider;
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    }

    public static ForgotPasswordPresenter newInstance(CustomerAccountManager customerAccountManager, SecureUserInfoManager secureUserInfoManager) {
        return new ForgotPasswordPresenter(customerAccountManager, secureUserInfoManager);
    }

    @Override
    public ForgotPasswordPresenter get() {
        // Raw Provider types return Object, hence the casts; a provider that yields the wrong type
        // fails here with ClassCastException.
        return newInstance((CustomerAccountManager) this.customerAccountManagerProvider.get(), (SecureUserInfoManager) this.secureUserInfoManagerProvider.get());
    }
}
