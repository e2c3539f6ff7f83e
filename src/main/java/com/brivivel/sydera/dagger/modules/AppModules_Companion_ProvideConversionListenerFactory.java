/*
 * Dagger factory for ConversionListener; create stores a provider of SecureUserInfoManager, and
 * each get resolves that provider, casts the value and lets the module build the listener from it.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.model.corporate.ConversionListener;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideConversionListenerFactory implements Factory<ConversionListener> {
  /**
   * Held as a raw Provider, so the type is only checked by the cast in get.
   */
  private final Provider secureUserInfoManagerProvider;

  private AppModules_Companion_ProvideConversionListenerFactory(
      Provider secureUserInfoManagerProvider) {
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
  }

  @Override
  public ConversionListener get() {
    // Nothing is cached: every call asks the provider and the module again.
    return provideConversionListener((SecureUserInfoManager) secureUserInfoManagerProvider.get());
  }

  public static AppModules_Companion_ProvideConversionListenerFactory create(
      Provider secureUserInfoManagerProvider) {
    // Wraps the given provider without calling it.
    return new AppModules_Companion_ProvideConversionListenerFactory(secureUserInfoManagerProvider);
  }

  /**
   * Delegates to AppModules.Companion, with Preconditions.checkNotNullFromProvides applied to the result before it is cast.
   */
  public static ConversionListener provideConversionListener(
      SecureUserInfoManager secureUserInfoManager) {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideConversionListener(secureUserInfoManager));
  }
}
