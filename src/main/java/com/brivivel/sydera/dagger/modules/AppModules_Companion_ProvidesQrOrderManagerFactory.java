/*
 * Supplies a QrOrderManager from the application object, a SecureUserInfoManager and an
 * IApiServiceProvider via AppModules.Companion.providesQrOrderManager. The three providers are
 * bound once through create. Each get() resolves them left to right and delegates, so every call
 * asks the module method for a manager again.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.logic.qr.QrOrderManager;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesQrOrderManagerFactory implements Factory<QrOrderManager> {
  /**
   * Resolves to SCApplication, passed as the module method's context argument.
   */
  private final Provider<SCApplication> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  /**
   * Resolves to an IApiServiceProvider, passed as the module method's service argument.
   */
  private final Provider<IApiServiceProvider> serviceProvider;

  /**
   * Private; create is the only way to obtain an instance.
   */
  private AppModules_Companion_ProvidesQrOrderManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<IApiServiceProvider> serviceProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  public static AppModules_Companion_ProvidesQrOrderManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<IApiServiceProvider> serviceProvider) {
    return new AppModules_Companion_ProvidesQrOrderManagerFactory(contextProvider, secureUserInfoManagerProvider, serviceProvider);
  }

  public static QrOrderManager providesQrOrderManager(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, IApiServiceProvider service) {
    // Preconditions.checkNotNull turns a null manager into a NullPointerException.
    return Preconditions.checkNotNull(AppModules.Companion.providesQrOrderManager(context, secureUserInfoManager, service));
  }

  @Override
  public QrOrderManager get() {
    return providesQrOrderManager(contextProvider.get(), secureUserInfoManagerProvider.get(), serviceProvider.get());
  }
}
