/*
 * Supplies CheckSocialCustomerExistsUseCase objects to Dagger by taking a CustomerAccountService
 * from the stored provider and passing it to the use case constructor.
 */
package com.brivivel.sydera.logic.usecase.customeraccount;

import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckSocialCustomerExistsUseCase_Factory implements Factory<CheckSocialCustomerExistsUseCase> {
    private Provider<CustomerAccountService> serviceProvider;

    public CheckSocialCustomerExistsUseCase_Factory(Provider<CustomerAccountService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static CheckSocialCustomerExistsUseCase newInstance(CustomerAccountService customerAccountService) {
        return new CheckSocialCustomerExistsUseCase(customerAccountService);
    }

    @Override
    public CheckSocialCustomerExistsUseCase get() {
        // Each call asks the provider again and builds a new use case, so whether the service is
        // shared depends only on how that provider behaves.
        return newInstance(this.serviceProvider.get());
    }
}
