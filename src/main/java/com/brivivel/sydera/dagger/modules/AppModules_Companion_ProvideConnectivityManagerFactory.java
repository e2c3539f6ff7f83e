/*
 * Dagger factory returning a ConnectivityManager obtained by the module from a Context, which is
 * fetched from the stored provider on each get call.
 */
package com.brivivel.sydera.dagger.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  /**
   * Raw Provider of the context; its result is cast to Context in get.
   */
  private final Provider contextProvider;

  private AppModules_Companion_ProvideConnectivityManagerFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // A non-Context value from the provider throws ClassCastException here, before the module
    // runs.
    return provideConnectivityManager((Context) contextProvider.get());
  }

  public static AppModules_Companion_ProvideConnectivityManagerFactory create(
      Provider contextProvider) {
    return new AppModules_Companion_ProvideConnectivityManagerFactory(contextProvider);
  }

  /**
   * The delegate's result passes through Preconditions.checkNotNullFromProvides and is cast to ConnectivityManager.
   */
  public static ConnectivityManager provideConnectivityManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideConnectivityManager(context));
  }
}
