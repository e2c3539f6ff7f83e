/*
 * Assembles a QrOrderManager for Dagger from four dependencies: the SCApplication, a
 * SecureUserInfoManager, a SecureApiServiceRepository and an IApiServiceProvider. Construction
 * only records the four providers. get() later resolves them left to right, casts each one and
 * passes them to the static providesQrOrderManager, which delegates to AppModules and throws a
 * NullPointerException if the module returns null. Nothing is cached, so each get() call repeats
 * the whole sequence.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.qr.QrOrderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesQrOrderManagerFactory implements Factory {
  // Resolved first and gives the SCApplication context.
  private final Provider contextProvider;

  private final Provider secureUserInfoManagerProvider;

  private final Provider secureApiServiceRepositoryProvider;

  // Supplies the IApiServiceProvider, the fourth module argument. It is named serviceProvider here
  // but apiServiceProvider in the static method.
  private final Provider serviceProvider;

  public AppModules_ProvidesQrOrderManagerFactory(Provider contextProvider,
      Provider secureUserInfoManagerProvider,
      Provider secureApiServiceRepositoryProvider,
      Provider serviceProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QrOrderManager get() {
    // The argument order must match the static method's parameter order exactly, because each cast
    // targets the type expected at that position.
    return providesQrOrderManager((SCApplication) contextProvider.get(), (SecureUserInfoManager) secureUserInfoManagerProvider.get(), (SecureApiServiceRepository) secureApiServiceRepositoryProvider.get(), (IApiServiceProvider) serviceProvider.get());
  }

  public static AppModules_ProvidesQrOrderManagerFactory create(Provider contextProvider,
      Provider secureUserInfoManagerProvider,
      Provider secureApiServiceRepositoryProvider,
      Provider serviceProvider) {
    return new AppModules_ProvidesQrOrderManagerFactory(contextProvider, secureUserInfoManagerProvider, secureApiServiceRepositoryProvider, serviceProvider);
  }

  // The arguments go through in the declared order; the result passes through Preconditions.checkNotNullFromProvides before the
  // cast.
  public static QrOrderManager providesQrOrderManager(SCApplication context,
      SecureUserInfoManager secureUserInfoManager,
      SecureApiServiceRepository secureApiServiceRepository,
      IApiServiceProvider apiServiceProvider) {
    return (QrOrderManager) Preconditions.checkNotNullFromProvides(AppModules.providesQrOrderManager(context, secureUserInfoManager, secureApiServiceRepository, apiServiceProvider));
  }
}
