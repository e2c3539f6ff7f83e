package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.TisService;

import y5.d_2;
import y5.g_2;

/**
 * Derives a TisService from the API service provider, once per get() call.
 */
public final class AppModules_ProvidesTisServiceFactory implements d_2 {
  private final a_2 iApiServiceProvider;

  public AppModules_ProvidesTisServiceFactory(a_2 iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public TisService get() {
    // The provider must yield an IApiServiceProvider, or the cast throws here.
    return providesTisService((IApiServiceProvider) iApiServiceProvider.get());
  }

  public static AppModules_ProvidesTisServiceFactory create(
      a_2 iApiServiceProvider) {
    return new AppModules_ProvidesTisServiceFactory(iApiServiceProvider);
  }

  /**
   * Forwards to AppModules, then passes the result through g_2.d before the cast.
   */
  public static TisService providesTisService(IApiServiceProvider iApiServiceProvider) {
    return (TisService) g_2.d(AppModules.providesTisService(iApiServiceProvider));
  }
}
