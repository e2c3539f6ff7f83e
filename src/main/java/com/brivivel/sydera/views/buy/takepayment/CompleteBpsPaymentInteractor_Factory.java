/*
 * Creates CompleteBpsPaymentInteractor objects from three providers fixed at construction. Each
 * get() resolves the basket repository, user-info manager and payment-model mapper once and hands
 * them to newInstance, which calls the interactor constructor in that order. newInstance can be
 * called alone when the three dependencies are already available.
 */
package com.brivivel.sydera.views.buy.takepayment;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.MobileBasketRepository;
import com.brivivel.sydera.logic.mapper.CompletePaymentModelMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompleteBpsPaymentInteractor_Factory implements Factory<CompleteBpsPaymentInteractor> {
  private Provider<MobileBasketRepository> repositoryProvider;

  private Provider<SecureUserInfoManager> userInfoManagerProvider;

  private Provider<CompletePaymentModelMapper> mapperProvider;

  public CompleteBpsPaymentInteractor_Factory(Provider<MobileBasketRepository> repositoryProvider,
      Provider<SecureUserInfoManager> userInfoManagerProvider,
      Provider<CompletePaymentModelMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CompleteBpsPaymentInteractor get() {
    // A new interactor is built on every call; any sharing of dependencies comes only from how the
    // providers are bound.
    return newInstance(repositoryProvider.get(), userInfoManagerProvider.get(), mapperProvider.get());
  }

  public static CompleteBpsPaymentInteractor newInstance(MobileBasketRepository repository,
      SecureUserInfoManager userInfoManager, CompletePaymentModelMapper mapper) {
    return new CompleteBpsPaymentInteractor(repository, userInfoManager, mapper);
  }
}
