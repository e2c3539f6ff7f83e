/*
 * Builds GetBraintreeTokenUseCase around a BraintreeClientTokenRepository: get() obtains the
 * repository from its provider, casts it and passes it to the static create(), which constructs a
 * new use case on each call.
 */
package com.brivivel.sydera.logic.braintree;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetBraintreeTokenUseCase_Factory implements Factory {
  private Provider repositoryProvider;

  public GetBraintreeTokenUseCase_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBraintreeTokenUseCase get() {
    return GetBraintreeTokenUseCase_Factory.create((BraintreeClientTokenRepository) repositoryProvider.get());
  }

  public static GetBraintreeTokenUseCase create(BraintreeClientTokenRepository repository) {
    return new GetBraintreeTokenUseCase(repository);
  }
}
