/*
 * Dagger factory for GetBraintreeTokenInteractor. get pulls a BraintreeClientTokenRepository from
 * the provider given at construction, casts it, and passes it to newInstance, which only calls the
 * interactor constructor.
 */
package com.brivivel.sydera.logic.braintree;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetBraintreeTokenInteractor_Factory implements Factory {
    private Provider repositoryProvider;

    public GetBraintreeTokenInteractor_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetBraintreeTokenInteractor newInstance(BraintreeClientTokenRepository repository) {
        return new GetBraintreeTokenInteractor(repository);
    }

    @Override
    public GetBraintreeTokenInteractor get() {
        return newInstance(((BraintreeClientTokenRepository) (repositoryProvider.get())));
    }
}
