package com.brivivel.sydera.dagger.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import fk.i_2;

/**
 * Builds ConnectivityManager from the Context that the provider returns on each call.
 */
public final class AppModules_Companion_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider contextProvider;

  private AppModules_Companion_ProvideConnectivityManagerFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager((Context) contextProvider.get());
  }

  public static AppModules_Companion_ProvideConnectivityManagerFactory create(
      Provider contextProvider) {
    return new AppModules_Companion_ProvideConnectivityManagerFactory(contextProvider);
  }

  /**
   * The delegate's result passes through i_2.d and is cast to ConnectivityManager.
   */
  public static ConnectivityManager provideConnectivityManager(Context context) {
    return (ConnectivityManager) i_2.d(AppModules.Companion.provideConnectivityManager(context));
  }
}
