package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;

import fk.e_2;
import fk.i_2;
import fk.j_2;

import bps.BpsService;

/**
 * Factory for BpsService, built from the API service provider fetched at each get().
 */
public final class AppModules_Companion_ProvidesBpsServiceFactory implements e_2<BpsService> {
  private final j_2<IApiServiceProvider> iApiServiceProvider;

  private AppModules_Companion_ProvidesBpsServiceFactory(
      j_2<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public BpsService get() {
    // The API service provider is resolved per call, not stored.
    return providesBpsService(iApiServiceProvider.get());
  }

  public static AppModules_Companion_ProvidesBpsServiceFactory create(
      j_2<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_Companion_ProvidesBpsServiceFactory(iApiServiceProvider);
  }

  public static BpsService providesBpsService(IApiServiceProvider iApiServiceProvider) {
    return i_2.d(AppModules.Companion.providesBpsService(iApiServiceProvider));
  }
}
