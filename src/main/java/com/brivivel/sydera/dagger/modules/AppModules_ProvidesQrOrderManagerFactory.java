package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.qr.QrOrderManager;

import y5.d_2;
import y5.g_2;

/**
 * Four dependencies are held as providers. The last one, serviceProvider, supplies an
 * IApiServiceProvider, which is separate from the SecureApiServiceRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesQrOrderManagerFactory implements d_2 {
  private final a_2 contextProvider;

  private final a_2 secureUserInfoManagerProvider;

  private final a_2 secureApiServiceRepositoryProvider;

  private final a_2 serviceProvider;

  // The order here must match create() and the casts in get(). The raw types mean that swapping
  // the two repository-like providers is only caught at runtime.
  public AppModules_ProvidesQrOrderManagerFactory(a_2 contextProvider,
      a_2 secureUserInfoManagerProvider,
      a_2 secureApiServiceRepositoryProvider,
      a_2 serviceProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QrOrderManager get() {
    // The context must be an SCApplication. Each of the four casts can throw ClassCastException if
    // a binding supplies another type.
    return providesQrOrderManager((SCApplication) contextProvider.get(), (SecureUserInfoManager) secureUserInfoManagerProvider.get(), (SecureApiServiceRepository) secureApiServiceRepositoryProvider.get(), (IApiServiceProvider) serviceProvider.get());
  }

  public static AppModules_ProvidesQrOrderManagerFactory create(a_2 contextProvider,
      a_2 secureUserInfoManagerProvider,
      a_2 secureApiServiceRepositoryProvider,
      a_2 serviceProvider) {
    return new AppModules_ProvidesQrOrderManagerFactory(contextProvider, secureUserInfoManagerProvider, secureApiServiceRepositoryProvider, serviceProvider);
  }

  // The arguments go through in the declared order; the result passes through g_2.d before the
  // cast.
  public static QrOrderManager providesQrOrderManager(SCApplication context,
      SecureUserInfoManager secureUserInfoManager,
      SecureApiServiceRepository secureApiServiceRepository,
      IApiServiceProvider apiServiceProvider) {
    return (QrOrderManager) g_2.d(AppModules.providesQrOrderManager(context, secureUserInfoManager, secureApiServiceRepository, apiServiceProvider));
  }
}
