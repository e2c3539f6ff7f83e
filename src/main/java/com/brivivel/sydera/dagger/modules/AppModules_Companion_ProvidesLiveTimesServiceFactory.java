/*
 * Supplies a LiveTimesService by passing the IApiServiceProvider from its provider to
 * AppModules.Companion.providesLiveTimesService.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.LiveTimesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesLiveTimesServiceFactory implements Factory<LiveTimesService> {
  /**
   * Wraps the IApiServiceProvider; get is called on it once per request for the service.
   */
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  private AppModules_Companion_ProvidesLiveTimesServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public LiveTimesService get() {
    // Every call asks the module for the service again, so any reuse of one instance must come
    // from elsewhere in the graph.
    return providesLiveTimesService(iApiServiceProvider.get());
  }

  public static AppModules_Companion_ProvidesLiveTimesServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_Companion_ProvidesLiveTimesServiceFactory(iApiServiceProvider);
  }

  public static LiveTimesService providesLiveTimesService(IApiServiceProvider iApiServiceProvider) {
    // Converts a null module result into a NullPointerException.
    return Preconditions.checkNotNull(AppModules.Companion.providesLiveTimesService(iApiServiceProvider));
  }
}
