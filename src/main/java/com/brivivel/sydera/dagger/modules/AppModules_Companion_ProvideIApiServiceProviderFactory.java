/*
 * Supplies the IApiServiceProvider by resolving eight inputs from their providers and passing
 * them, in a fixed order, to AppModules.Companion.provideIApiServiceProvider. These inputs are the
 * application, user info, backend URL source, HTTP client, tag manager, two converter factories
 * and header cipher. The constructor stores the providers, create exposes it, and get resolves
 * every provider on each call before running the module method. The Loqate, basket and order
 * service factories in this package each take a provider of the type built here.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.BackendUrlProvider;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.utils.HeaderCipher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

public final class AppModules_Companion_ProvideIApiServiceProviderFactory implements Factory<IApiServiceProvider> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<BackendUrlProvider> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  /**
   * The JSON and XML converters share the type Converter.Factory, so only their position tells
   * them apart. create, the constructor and provideIApiServiceProvider must all keep JSON before
   * XML. Swapping them would still compile but would hand each converter to the other's slot.
   */
  private final Provider<Converter.Factory> jsonConverterFactoryProvider;

  private final Provider<Converter.Factory> xmlConverterFactoryProvider;

  /**
   * Resolved last on each get call, after both converter factories.
   */
  private final Provider<HeaderCipher> headerCipherProvider;

  private AppModules_Companion_ProvideIApiServiceProviderFactory(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<BackendUrlProvider> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider,
      Provider<Converter.Factory> jsonConverterFactoryProvider,
      Provider<Converter.Factory> xmlConverterFactoryProvider,
      Provider<HeaderCipher> headerCipherProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    this.jsonConverterFactoryProvider = jsonConverterFactoryProvider;
    this.xmlConverterFactoryProvider = xmlConverterFactoryProvider;
    this.headerCipherProvider = headerCipherProvider;
  }

  public static AppModules_Companion_ProvideIApiServiceProviderFactory create(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<BackendUrlProvider> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider,
      Provider<Converter.Factory> jsonConverterFactoryProvider,
      Provider<Converter.Factory> xmlConverterFactoryProvider,
      Provider<HeaderCipher> headerCipherProvider) {
    return new AppModules_Companion_ProvideIApiServiceProviderFactory(contextProvider, secureUserInfoManagerProvider, urlProvider, okHttpClientProvider, brivivelTagManagerProvider, jsonConverterFactoryProvider, xmlConverterFactoryProvider, headerCipherProvider);
  }

  public static IApiServiceProvider provideIApiServiceProvider(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, BackendUrlProvider urlProvider,
      OkHttpClient okHttpClient, BrivivelTagManager brivivelTagManager,
      Converter.Factory jsonConverterFactory, Converter.Factory xmlConverterFactory, HeaderCipher headerCipher) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // dependents never receive a null service provider.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideIApiServiceProvider(context, secureUserInfoManager, urlProvider, okHttpClient, brivivelTagManager, jsonConverterFactory, xmlConverterFactory, headerCipher));
  }

  @Override
  public IApiServiceProvider get() {
    // All eight providers resolve left to right on every call, and any provider that throws stops
    // the build before the module method runs. There is no caching here, so whether one instance
    // is shared depends on how this factory is wrapped where it is used.
    return provideIApiServiceProvider(contextProvider.get(), secureUserInfoManagerProvider.get(), urlProvider.get(), okHttpClientProvider.get(), brivivelTagManagerProvider.get(), jsonConverterFactoryProvider.get(), xmlConverterFactoryProvider.get(), headerCipherProvider.get());
  }
}
