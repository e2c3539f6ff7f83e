/*
 * Supplies the OkHttpClient built by AppModules.Companion.provideOkHttpClient from the
 * SCApplication and the BackendUrlProvider. The IApiServiceProvider factory takes a provider of
 * this client among its inputs.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.BackendUrlProvider;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AppModules_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<SCApplication> contextProvider;

  /**
   * Holds the same BackendUrlProvider type that the IApiServiceProvider factory also takes.
   */
  private final Provider<BackendUrlProvider> urlProvider;

  private AppModules_Companion_ProvideOkHttpClientFactory(
      Provider<SCApplication> contextProvider,
      Provider<BackendUrlProvider> urlProvider) {
    this.contextProvider = contextProvider;
    this.urlProvider = urlProvider;
  }

  public static AppModules_Companion_ProvideOkHttpClientFactory create(
      Provider<SCApplication> contextProvider,
      Provider<BackendUrlProvider> urlProvider) {
    return new AppModules_Companion_ProvideOkHttpClientFactory(contextProvider, urlProvider);
  }

  public static OkHttpClient provideOkHttpClient(SCApplication context,
      BackendUrlProvider urlProvider) {
    // Throws a NullPointerException if the module method returns null, so the API layer never
    // receives a null client.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideOkHttpClient(context, urlProvider));
  }

  @Override
  public OkHttpClient get() {
    // The application resolves before the URL provider, and each call builds through the module
    // method again.
    return provideOkHttpClient(contextProvider.get(), urlProvider.get());
  }
}
