/*
 * Yields the Android ConnectivityManager that AppModules.provideConnectivityManager derives from a
 * Context. The Context provider is stored at construction and read on each get().
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  @Override
  public ConnectivityManager get() {
    // The Context is fetched lazily, so it need not exist when the factory is built.
    return provideConnectivityManager(contextProvider.get());
  }

  public AppModules_ProvideConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModules_ProvideConnectivityManagerFactory create(Provider<Context> contextProvider) {
    return new AppModules_ProvideConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Context context) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(AppModules.provideConnectivityManager(context));
  }
}
