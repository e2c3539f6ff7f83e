/*
 * Builds BraintreeClientTokenRepository over a TakePaymentRepository provider: get() pulls one
 * repository, casts it and passes it to the static create(), which constructs a new token
 * repository and can also be called directly.
 */
package com.brivivel.sydera.logic.braintree;

import com.brivivel.sydera.logic.TakePaymentRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BraintreeClientTokenRepository_Factory implements Factory {
  private Provider repositoryProvider;

  public BraintreeClientTokenRepository_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BraintreeClientTokenRepository get() {
    return BraintreeClientTokenRepository_Factory.create((TakePaymentRepository) repositoryProvider.get());
  }

  public static BraintreeClientTokenRepository create(TakePaymentRepository repository) {
    return new BraintreeClientTokenRepository(repository);
  }
}
