/*
 * Dagger factory that builds a BackendUrlProvider from the SCApplication held by a context
 * provider, resolving it afresh on each get call.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.BackendUrlProvider;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideBackendUrlProviderFactory implements Factory<BackendUrlProvider> {
  private final Provider contextProvider;

  private AppModules_Companion_ProvideBackendUrlProviderFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackendUrlProvider get() {
    // The provider is raw and its value is cast to SCApplication, not just Context, so it must
    // yield the application object or this throws ClassCastException.
    return provideBackendUrlProvider((SCApplication) contextProvider.get());
  }

  public static AppModules_Companion_ProvideBackendUrlProviderFactory create(
      Provider contextProvider) {
    return new AppModules_Companion_ProvideBackendUrlProviderFactory(contextProvider);
  }

  public static BackendUrlProvider provideBackendUrlProvider(SCApplication context) {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideBackendUrlProvider(context));
  }
}
