/*
 * Holds providers for a payment repository and a secure user info manager, and offers static
 * methods that write those dependencies straight into an EditPaymentMethodsPresenter's fields. The
 * static injectors work without an instance of this class, so the presenter fields they assign
 * must be reachable from this package.
 */
package com.brivivel.sydera.views.buy.paymentmethod.edit;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.TakePaymentRepository;

public final class EditPaymentMethodsPresenter_MembersInjector {
    private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;
    private final Provider<TakePaymentRepository> takePaymentRepositoryProvider;

    /**
     * The repository provider comes first and the user info provider second, the reverse of the
     * field declaration order.
     */
    public EditPaymentMethodsPresenter_MembersInjector(Provider<TakePaymentRepository> provider, Provider<SecureUserInfoManager> provider2) {
        this.takePaymentRepositoryProvider = provider;
        this.secureUserInfoManagerProvider = provider2;
    }

    public static void injectTakePaymentRepository(EditPaymentMethodsPresenter editPaymentMethodsPresenter, TakePaymentRepository takePaymentRepository) {
        editPaymentMethodsPresenter.takePaymentRepository = takePaymentRepository;
    }

    public static void injectSecureUserInfoManager(EditPaymentMethodsPresenter editPaymentMethodsPresenter, SecureUserInfoManager secureUserInfoManager) {
        editPaymentMethodsPresenter.secureUserInfoManager = secureUserInfoManager;
    }
}
