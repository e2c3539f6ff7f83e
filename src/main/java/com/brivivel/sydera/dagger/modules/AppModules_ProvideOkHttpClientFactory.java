/*
 * Produces an OkHttpClient from the SCApplication and the BackendUrlProvider held in two
 * providers. get resolves both and delegates to AppModules.provideOkHttpClient, and a null result
 * from that call becomes a NullPointerException instead of a client.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.BackendUrlProvider;
import com.brivivel.sydera.SCApplication;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {

  private final Provider<SCApplication> contextProvider;
  private final Provider<BackendUrlProvider> urlProvider;

  public AppModules_ProvideOkHttpClientFactory(
      Provider<SCApplication> contextProvider, Provider<BackendUrlProvider> urlProvider) {
    this.contextProvider = contextProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public OkHttpClient get() {
    // The context is fetched before the URL provider because Java evaluates arguments left to
    // right. The module method is called again on each call, since this class stores no client.
    return provideOkHttpClient(contextProvider.get(), urlProvider.get());
  }

  public static AppModules_ProvideOkHttpClientFactory create(
      Provider<SCApplication> contextProvider, Provider<BackendUrlProvider> urlProvider) {
    return new AppModules_ProvideOkHttpClientFactory(contextProvider, urlProvider);
  }

  public static OkHttpClient provideOkHttpClient(SCApplication context,
      BackendUrlProvider urlProvider) {
    return Preconditions.checkNotNullFromProvides(AppModules.provideOkHttpClient(context, urlProvider));
  }
}
