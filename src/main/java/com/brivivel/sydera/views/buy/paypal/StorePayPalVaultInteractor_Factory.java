/*
 * Dagger factory for StorePayPalVaultInteractor. get pulls a TakePaymentRepository from the stored
 * provider, and newInstance passes it straight to the interactor's constructor, so each call makes
 * a new interactor.
 */
package com.brivivel.sydera.views.buy.paypal;

import com.brivivel.sydera.logic.TakePaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StorePayPalVaultInteractor_Factory implements Factory {
  private Provider repositoryProvider;

  public StorePayPalVaultInteractor_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static StorePayPalVaultInteractor newInstance(TakePaymentRepository repository) {
    return new StorePayPalVaultInteractor(repository);
  }

  @Override
  public StorePayPalVaultInteractor get() {
    return newInstance(((TakePaymentRepository) (repositoryProvider.get())));
  }
}
