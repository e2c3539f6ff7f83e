package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.OrderServiceRepository;
import com.brivivel.sydera.service.OrderService;

import y5.d_2;
import y5.g_2;

/**
 * The two providers feed the module method in a fixed order: user info first, then the order
 * service.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesOrderServiceRepositoryFactory implements d_2 {
  private final a_2 secureUserInfoManagerProvider;

  private final a_2 orderServiceProvider;

  // Both parameters have the same raw type. Passing them swapped compiles but fails the casts in
  // get().
  public AppModules_ProvidesOrderServiceRepositoryFactory(
      a_2 secureUserInfoManagerProvider,
      a_2 orderServiceProvider) {
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public OrderServiceRepository get() {
    // Both dependencies are read from their providers on each call, so this factory never reuses
    // results between calls.
    return providesOrderServiceRepository((SecureUserInfoManager) secureUserInfoManagerProvider.get(), (OrderService) orderServiceProvider.get());
  }

  public static AppModules_ProvidesOrderServiceRepositoryFactory create(
      a_2 secureUserInfoManagerProvider,
      a_2 orderServiceProvider) {
    return new AppModules_ProvidesOrderServiceRepositoryFactory(secureUserInfoManagerProvider, orderServiceProvider);
  }

  // The module result passes through g_2.d and is then cast to the declared return type.
  public static OrderServiceRepository providesOrderServiceRepository(
      SecureUserInfoManager secureUserInfoManager, OrderService orderService) {
    return (OrderServiceRepository) g_2.d(AppModules.providesOrderServiceRepository(secureUserInfoManager, orderService));
  }
}
