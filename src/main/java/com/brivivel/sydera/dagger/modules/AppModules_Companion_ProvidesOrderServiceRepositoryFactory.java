/*
 * Supplies an OrderServiceRepository by combining the application object, a SecureUserInfoManager
 * and an OrderService through AppModules.Companion.providesOrderServiceRepository. create captures
 * the three providers. Each get() resolves them in declaration order, calls the static helper and
 * returns its non-null result without caching it.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.OrderServiceRepository;
import com.brivivel.sydera.service.OrderService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesOrderServiceRepositoryFactory implements Factory<OrderServiceRepository> {
  /**
   * Resolves to SCApplication, passed as the module method's application argument.
   */
  private final Provider<SCApplication> applicationProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  /**
   * The OrderService is resolved by this factory only when get() runs, not at create time.
   */
  private final Provider<OrderService> orderServiceProvider;

  private AppModules_Companion_ProvidesOrderServiceRepositoryFactory(
      Provider<SCApplication> applicationProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<OrderService> orderServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  public static AppModules_Companion_ProvidesOrderServiceRepositoryFactory create(
      Provider<SCApplication> applicationProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<OrderService> orderServiceProvider) {
    return new AppModules_Companion_ProvidesOrderServiceRepositoryFactory(applicationProvider, secureUserInfoManagerProvider, orderServiceProvider);
  }

  /**
   * Callable directly with resolved dependencies; the argument order (application, user info
   * manager, order service) matches the module method, and a null result raises
   * NullPointerException.
   */
  public static OrderServiceRepository providesOrderServiceRepository(SCApplication application,
      SecureUserInfoManager secureUserInfoManager, OrderService orderService) {
    return Preconditions.checkNotNull(AppModules.Companion.providesOrderServiceRepository(application, secureUserInfoManager, orderService));
  }

  @Override
  public OrderServiceRepository get() {
    return providesOrderServiceRepository(applicationProvider.get(), secureUserInfoManagerProvider.get(), orderServiceProvider.get());
  }
}
