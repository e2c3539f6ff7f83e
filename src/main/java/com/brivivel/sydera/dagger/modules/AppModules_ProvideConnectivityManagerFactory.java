package com.brivivel.sydera.dagger.modules;

import providers.ValueProvider;

import android.content.Context;
import android.net.ConnectivityManager;

import factories.BindingFactory;
import factories.ProvisionChecks;

/**
 * Binding factory for ConnectivityManager, built from a plain Context rather than SCApplication.
 */
public final class AppModules_ProvideConnectivityManagerFactory implements BindingFactory<ConnectivityManager> {
  private final ValueProvider<Context> contextProvider;

  @Override
  public ConnectivityManager get() {
    // The Context is read at call time, so the provider must be usable whenever get is called.
    return provideConnectivityManager(contextProvider.get());
  }

  public AppModules_ProvideConnectivityManagerFactory(ValueProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModules_ProvideConnectivityManagerFactory create(ValueProvider<Context> contextProvider) {
    return new AppModules_ProvideConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Context context) {
    // If the module yields no ConnectivityManager, checkNotNull fails here.
    return ProvisionChecks.checkNotNull(AppModules.provideConnectivityManager(context));
  }
}
