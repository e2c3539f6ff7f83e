/*
 * Builds SaveCustomerDetailsUseCase objects for Dagger from two providers, one for the
 * CustomerAccountManager and one for the SecureUserInfoManager, and both are resolved each time
 * get() runs.
 */
package com.brivivel.sydera.logic.usecase.customeraccount;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SaveCustomerDetailsUseCase_Factory implements Factory<SaveCustomerDetailsUseCase> {
    private Provider<CustomerAccountManager> managerProvider;
    private Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

    public SaveCustomerDetailsUseCase_Factory(Provider<CustomerAccountManager> managerProvider, Provider<SecureUserInfoManager> secureUserInfoManagerProvider) {
        this.managerProvider = managerProvider;
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    }

    /**
     * The argument order must match the use case constructor: manager first, then the secure user
     * info manager; code outside Dagger can use this to build one from instances it already has.
     */
    public static SaveCustomerDetailsUseCase newInstance(CustomerAccountManager customerAccountManager, SecureUserInfoManager secureUserInfoManager) {
        return new SaveCustomerDetailsUseCase(customerAccountManager, secureUserInfoManager);
    }

    @Override
    public SaveCustomerDetailsUseCase get() {
        // Java evaluates arguments left to right, so the manager provider is queried before the
        // secure info one; a null provider throws NullPointerException here.
        return newInstance(this.managerProvider.get(), this.secureUserInfoManagerProvider.get());
    }
}
