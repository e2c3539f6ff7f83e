/*
 * Builds the MobileBasketRepository from three dependencies: the SCApplication, a
 * SecureUserInfoManager and a MobileBasketService. Each is drawn from its own provider and passed
 * to AppModules.Companion.providesMobileBasketManager. get resolves all three per call and
 * delegates to the static method, which refuses a null repository.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.MobileBasketRepository;
import com.brivivel.sydera.service.MobileBasketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesMobileBasketManagerFactory implements Factory<MobileBasketRepository> {
  /**
   * Supplies the SCApplication instance that the module method receives as its context argument.
   */
  private final Provider<SCApplication> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  /**
   * Source of the MobileBasketService that the module method receives as its third argument.
   */
  private final Provider<MobileBasketService> serviceProvider;

  private AppModules_Companion_ProvidesMobileBasketManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<MobileBasketService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MobileBasketRepository get() {
    // Providers are resolved application first, then user info, then service, and a new module
    // call happens on every get.
    return providesMobileBasketManager(contextProvider.get(), secureUserInfoManagerProvider.get(), serviceProvider.get());
  }

  public static AppModules_Companion_ProvidesMobileBasketManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<MobileBasketService> serviceProvider) {
    return new AppModules_Companion_ProvidesMobileBasketManagerFactory(contextProvider, secureUserInfoManagerProvider, serviceProvider);
  }

  public static MobileBasketRepository providesMobileBasketManager(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, MobileBasketService service) {
    // Throws NullPointerException when the module returns null, so injected code can rely on a
    // non-null repository.
    return Preconditions.checkNotNull(AppModules.Companion.providesMobileBasketManager(context, secureUserInfoManager, service));
  }
}
