/*
 * Builds StoreBraintreePaymentMethodUseCase from a TakePaymentRepository provider, the same
 * dependency type that BraintreeClientTokenRepository_Factory takes. get() casts the provided
 * repository and passes it to the static create(), which constructs a new use case each time.
 */
package com.brivivel.sydera.logic.braintree;

import com.brivivel.sydera.logic.TakePaymentRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class StoreBraintreePaymentMethodUseCase_Factory implements Factory {
  private Provider repositoryProvider;

  public StoreBraintreePaymentMethodUseCase_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreBraintreePaymentMethodUseCase get() {
    return StoreBraintreePaymentMethodUseCase_Factory.create((TakePaymentRepository) repositoryProvider.get());
  }

  public static StoreBraintreePaymentMethodUseCase create(TakePaymentRepository repository) {
    return new StoreBraintreePaymentMethodUseCase(repository);
  }
}
