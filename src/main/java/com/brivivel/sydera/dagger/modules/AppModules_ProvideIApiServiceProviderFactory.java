/*
 * Assembles the IApiServiceProvider from five inputs: the SCApplication, a SecureUserInfoManager,
 * a BackendUrlProvider, an OkHttpClient and a BrivivelTagManager. It hands them to
 * AppModules.provideIApiServiceProvider. Its output type is the input taken by the audit,
 * authentication, Braintree, corporate enrollment and customer account service factories, and the
 * BackendUrlProvider it needs is the type the backend URL factory yields. The constructor only
 * records the five providers; get() resolves all of them and calls the static method, which
 * rejects a null result.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.BackendUrlProvider;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.logic.BrivivelTagManager;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideIApiServiceProviderFactory implements Factory<IApiServiceProvider> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<BackendUrlProvider> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  @Override
  public IApiServiceProvider get() {
    // Arguments are evaluated left to right, so the five providers are read in declaration order
    // on every call. If one throws, the later ones are not read and the module method does not
    // run.
    return provideIApiServiceProvider(contextProvider.get(), secureUserInfoManagerProvider.get(), urlProvider.get(), okHttpClientProvider.get(), brivivelTagManagerProvider.get());
  }

  public AppModules_ProvideIApiServiceProviderFactory(Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<BackendUrlProvider> urlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  public static AppModules_ProvideIApiServiceProviderFactory create(
      Provider<SCApplication> contextProvider, Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<BackendUrlProvider> urlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    return new AppModules_ProvideIApiServiceProviderFactory(contextProvider, secureUserInfoManagerProvider, urlProvider, okHttpClientProvider, brivivelTagManagerProvider);
  }

  public static IApiServiceProvider provideIApiServiceProvider(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, BackendUrlProvider urlProvider,
      OkHttpClient okHttpClient, BrivivelTagManager brivivelTagManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(AppModules.provideIApiServiceProvider(context, secureUserInfoManager, urlProvider, okHttpClient, brivivelTagManager));
  }
}
