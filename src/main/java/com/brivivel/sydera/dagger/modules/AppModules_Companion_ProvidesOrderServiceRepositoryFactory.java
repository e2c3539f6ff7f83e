package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.OrderServiceRepository;
import com.brivivel.sydera.service.OrderService;

import inject.DaggerProvider;
import inject.Factory;
import inject.Preconditions;

/**
 * Supplies an OrderServiceRepository built from the application, secure user info and order
 * service. No instance is kept, so sharing one repository depends on scoping applied outside this
 * class.
 */
public final class AppModules_Companion_ProvidesOrderServiceRepositoryFactory implements Factory<OrderServiceRepository> {
  private final DaggerProvider<SCApplication> applicationProvider;

  private final DaggerProvider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final DaggerProvider<OrderService> orderServiceProvider;

  private AppModules_Companion_ProvidesOrderServiceRepositoryFactory(
      DaggerProvider<SCApplication> applicationProvider,
      DaggerProvider<SecureUserInfoManager> secureUserInfoManagerProvider,
      DaggerProvider<OrderService> orderServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  public static AppModules_Companion_ProvidesOrderServiceRepositoryFactory create(
      DaggerProvider<SCApplication> applicationProvider,
      DaggerProvider<SecureUserInfoManager> secureUserInfoManagerProvider,
      DaggerProvider<OrderService> orderServiceProvider) {
    return new AppModules_Companion_ProvidesOrderServiceRepositoryFactory(applicationProvider, secureUserInfoManagerProvider, orderServiceProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. checkNotNull rejects a null
   * repository from the module method, so injection sites never see null.
   */
  public static OrderServiceRepository providesOrderServiceRepository(SCApplication application,
      SecureUserInfoManager secureUserInfoManager, OrderService orderService) {
    return Preconditions.checkNotNull(AppModules.Companion.providesOrderServiceRepository(application, secureUserInfoManager, orderService));
  }

  @Override
  public OrderServiceRepository get() {
    // All three providers are resolved on every call; their order follows the module method's
    // parameters.
    return providesOrderServiceRepository(applicationProvider.get(), secureUserInfoManagerProvider.get(), orderServiceProvider.get());
  }
}
