/*
 * Builds a LoqateService by taking an IApiServiceProvider and a LoqateApiKeyInterceptor from their
 * providers and handing both to AppModules.provideLoqateService. Constructing the factory, whether
 * directly or through create, only stores the two providers. The values are looked up only when
 * get is called.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.logic.network.LoqateApiKeyInterceptor;
import com.brivivel.sydera.service.LoqateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideLoqateServiceFactory implements Factory<LoqateService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  private final Provider<LoqateApiKeyInterceptor> interceptorProvider;

  public AppModules_ProvideLoqateServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider,
      Provider<LoqateApiKeyInterceptor> interceptorProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public LoqateService get() {
    // Both providers are asked in argument order on every call, and this class keeps no result
    // between calls.
    return provideLoqateService(iApiServiceProvider.get(), interceptorProvider.get());
  }

  public static AppModules_ProvideLoqateServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider,
      Provider<LoqateApiKeyInterceptor> interceptorProvider) {
    return new AppModules_ProvideLoqateServiceFactory(iApiServiceProvider, interceptorProvider);
  }

  public static LoqateService provideLoqateService(IApiServiceProvider iApiServiceProvider,
      LoqateApiKeyInterceptor interceptor) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AppModules.provideLoqateService(iApiServiceProvider, interceptor));
  }
}
