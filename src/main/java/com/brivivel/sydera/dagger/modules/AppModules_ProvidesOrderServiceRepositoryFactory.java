/*
 * Creates OrderServiceRepository objects for Dagger by combining a SecureUserInfoManager and an
 * OrderService, each read from an injected provider. The two providers are stored at construction
 * and resolved in that order inside get(). They are then passed to
 * AppModules.providesOrderServiceRepository through the static helper, which also serves callers
 * that already hold both dependencies.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.OrderServiceRepository;
import com.brivivel.sydera.service.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesOrderServiceRepositoryFactory implements Factory {
  // Read first in get(), which matches the module method's first parameter.
  private final Provider secureUserInfoManagerProvider;

  private final Provider orderServiceProvider;

  public AppModules_ProvidesOrderServiceRepositoryFactory(
      Provider secureUserInfoManagerProvider,
      Provider orderServiceProvider) {
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public OrderServiceRepository get() {
    // Both providers are queried on every call, so two get() calls can yield different
    // repositories unless the providers and the module return shared objects.
    return providesOrderServiceRepository((SecureUserInfoManager) secureUserInfoManagerProvider.get(), (OrderService) orderServiceProvider.get());
  }

  public static AppModules_ProvidesOrderServiceRepositoryFactory create(
      Provider secureUserInfoManagerProvider,
      Provider orderServiceProvider) {
    return new AppModules_ProvidesOrderServiceRepositoryFactory(secureUserInfoManagerProvider, orderServiceProvider);
  }

  // The module result passes through Preconditions.checkNotNullFromProvides and is then cast to the declared return type.
  public static OrderServiceRepository providesOrderServiceRepository(
      SecureUserInfoManager secureUserInfoManager, OrderService orderService) {
    return (OrderServiceRepository) Preconditions.checkNotNullFromProvides(AppModules.providesOrderServiceRepository(secureUserInfoManager, orderService));
  }
}
