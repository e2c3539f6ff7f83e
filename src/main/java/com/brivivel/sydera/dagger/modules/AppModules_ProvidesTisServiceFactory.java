/*
 * Obtains a TisService by asking AppModules.providesTisService to derive it from an
 * IApiServiceProvider. The factory reads that IApiServiceProvider from its one stored provider on
 * each get() call.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.TisService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesTisServiceFactory implements Factory {
  /**
   * get() casts this provider's value to IApiServiceProvider, so an object not of that type throws
   * a ClassCastException there.
   */
  private final Provider iApiServiceProvider;

  public AppModules_ProvidesTisServiceFactory(Provider iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public TisService get() {
    return providesTisService((IApiServiceProvider) iApiServiceProvider.get());
  }

  public static AppModules_ProvidesTisServiceFactory create(
      Provider iApiServiceProvider) {
    // Builds a new factory on every call; the provider is not read until get() runs.
    return new AppModules_ProvidesTisServiceFactory(iApiServiceProvider);
  }

  /**
   * Forwards to AppModules, then passes the result through Preconditions.checkNotNullFromProvides before the cast.
   */
  public static TisService providesTisService(IApiServiceProvider iApiServiceProvider) {
    return (TisService) Preconditions.checkNotNullFromProvides(AppModules.providesTisService(iApiServiceProvider));
  }
}
