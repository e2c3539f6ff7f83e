/*
 * Supplies a PoiService by resolving an IApiServiceProvider on each get() and passing it to
 * AppModules.Companion.providesPoiService.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.PoiService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesPoiServiceFactory implements Factory<PoiService> {
  /**
   * Despite its provider-style name, the field holds a Provider of IApiServiceProvider; calling
   * get() on it returns the service provider object the module method needs.
   */
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  private AppModules_Companion_ProvidesPoiServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_Companion_ProvidesPoiServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_Companion_ProvidesPoiServiceFactory(iApiServiceProvider);
  }

  public static PoiService providesPoiService(IApiServiceProvider iApiServiceProvider) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNull(AppModules.Companion.providesPoiService(iApiServiceProvider));
  }

  @Override
  public PoiService get() {
    return providesPoiService(iApiServiceProvider.get());
  }
}
