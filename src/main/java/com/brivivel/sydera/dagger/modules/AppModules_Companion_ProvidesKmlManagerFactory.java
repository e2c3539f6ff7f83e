/*
 * Yields a KmlRepository by handing the IApiServiceProvider from its provider to
 * AppModules.Companion.providesKmlManager.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.logic.KmlRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesKmlManagerFactory implements Factory<KmlRepository> {
  /**
   * A javax Provider wrapping the IApiServiceProvider dependency, not the dependency itself.
   */
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  private AppModules_Companion_ProvidesKmlManagerFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public KmlRepository get() {
    // Resolves the dependency and calls the module on every request; nothing is kept between
    // calls.
    return providesKmlManager(iApiServiceProvider.get());
  }

  public static AppModules_Companion_ProvidesKmlManagerFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_Companion_ProvidesKmlManagerFactory(iApiServiceProvider);
  }

  public static KmlRepository providesKmlManager(IApiServiceProvider iApiServiceProvider) {
    // NullPointerException on a null module result.
    return Preconditions.checkNotNull(AppModules.Companion.providesKmlManager(iApiServiceProvider));
  }
}
