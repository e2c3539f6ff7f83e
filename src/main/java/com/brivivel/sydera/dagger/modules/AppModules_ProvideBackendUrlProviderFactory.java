/*
 * Produces a BackendUrlProvider from the SCApplication via AppModules.provideBackendUrlProvider.
 * The application is taken from contextProvider only when get() runs, and a null result from the
 * module stops with a NullPointerException.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.BackendUrlProvider;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideBackendUrlProviderFactory implements Factory<BackendUrlProvider> {
  /**
   * Despite its name, this provider yields the SCApplication type, not a plain Context.
   */
  private final Provider<SCApplication> contextProvider;

  @Override
  public BackendUrlProvider get() {
    return provideBackendUrlProvider(contextProvider.get());
  }

  public AppModules_ProvideBackendUrlProviderFactory(Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModules_ProvideBackendUrlProviderFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_ProvideBackendUrlProviderFactory(contextProvider);
  }

  public static BackendUrlProvider provideBackendUrlProvider(SCApplication context) {
    return Preconditions.checkNotNull(AppModules.provideBackendUrlProvider(context));
  }
}
