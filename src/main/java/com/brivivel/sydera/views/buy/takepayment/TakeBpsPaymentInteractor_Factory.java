/*
 * Creates TakeBpsPaymentInteractor objects from four providers fixed at construction. Each get()
 * resolves the basket repository, CardinalRepository, user-info manager and take-payment mapper
 * once, and newInstance passes them to the interactor constructor in that order, returning a new
 * instance each time.
 */
package com.brivivel.sydera.views.buy.takepayment;

import com.brivivel.bps.repository.CardinalRepository;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.MobileBasketRepository;
import com.brivivel.sydera.logic.mapper.TakePaymentModelMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TakeBpsPaymentInteractor_Factory implements Factory<TakeBpsPaymentInteractor> {
  private Provider<MobileBasketRepository> repositoryProvider;

  /**
   * Named gatewayProvider, but what it yields is the CardinalRepository the interactor receives.
   */
  private Provider<CardinalRepository> gatewayProvider;

  private Provider<SecureUserInfoManager> userInfoManagerProvider;

  private Provider<TakePaymentModelMapper> mapperProvider;

  public TakeBpsPaymentInteractor_Factory(Provider<MobileBasketRepository> repositoryProvider,
      Provider<CardinalRepository> gatewayProvider,
      Provider<SecureUserInfoManager> userInfoManagerProvider,
      Provider<TakePaymentModelMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TakeBpsPaymentInteractor get() {
    // The providers are read in field order on every call, so each call builds a separate
    // interactor.
    return newInstance(repositoryProvider.get(), gatewayProvider.get(), userInfoManagerProvider.get(), mapperProvider.get());
  }

  public static TakeBpsPaymentInteractor newInstance(MobileBasketRepository repository,
      CardinalRepository gateway, SecureUserInfoManager userInfoManager,
      TakePaymentModelMapper mapper) {
    // The CardinalRepository is passed in the gateway slot, second in the constructor order.
    return new TakeBpsPaymentInteractor(repository, gateway, userInfoManager, mapper);
  }
}
