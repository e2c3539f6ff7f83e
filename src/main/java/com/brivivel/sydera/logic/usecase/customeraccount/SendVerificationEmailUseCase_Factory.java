/*
 * Creates SendVerificationEmailUseCase objects for Dagger, each wrapping a CustomerAccountManager
 * taken from the injected provider.
 */
package com.brivivel.sydera.logic.usecase.customeraccount;

import com.brivivel.sydera.logic.CustomerAccountManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendVerificationEmailUseCase_Factory implements Factory<SendVerificationEmailUseCase> {
    private Provider<CustomerAccountManager> managerProvider;

    public SendVerificationEmailUseCase_Factory(Provider<CustomerAccountManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static SendVerificationEmailUseCase newInstance(CustomerAccountManager customerAccountManager) {
        return new SendVerificationEmailUseCase(customerAccountManager);
    }

    @Override
    public SendVerificationEmailUseCase get() {
        // Nothing is cached here: every call fetches the manager anew and constructs a fresh use
        // case around it.
        return newInstance(this.managerProvider.get());
    }
}
