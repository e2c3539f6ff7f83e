/*
 * Creates TakeBraintreePaymentInteractor objects: get() resolves the user-info manager and basket
 * repository providers once per call, and newInstance passes them to the interactor constructor.
 */
package com.brivivel.sydera.views.buy.takepayment;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.MobileBasketRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TakeBraintreePaymentInteractor_Factory implements Factory<TakeBraintreePaymentInteractor> {
  private Provider<SecureUserInfoManager> managerProvider;

  private Provider<MobileBasketRepository> repositoryProvider;

  public TakeBraintreePaymentInteractor_Factory(Provider<SecureUserInfoManager> managerProvider,
      Provider<MobileBasketRepository> repositoryProvider) {
    this.managerProvider = managerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TakeBraintreePaymentInteractor get() {
    return newInstance(managerProvider.get(), repositoryProvider.get());
  }

  /**
   * The manager comes before the repository here, the reverse of the two BPS interactor factories,
   * so argument order must follow this signature.
   */
  public static TakeBraintreePaymentInteractor newInstance(SecureUserInfoManager manager,
      MobileBasketRepository repository) {
    return new TakeBraintreePaymentInteractor(manager, repository);
  }
}
