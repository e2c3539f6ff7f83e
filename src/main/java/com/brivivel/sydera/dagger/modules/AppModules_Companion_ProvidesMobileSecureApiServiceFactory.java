/*
 * Supplies the SecureApiServiceRepository, and has the widest dependency list in this group. It
 * takes the SCApplication, an IApiServiceProvider, a DatabaseProvider, CachePrefs and a kotlinx
 * Json instance from five providers. These go to
 * AppModules.Companion.providesMobileSecureApiService in that fixed order. create captures the
 * providers, and get resolves them and checks the result.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.logic.SecureApiServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class AppModules_Companion_ProvidesMobileSecureApiServiceFactory implements Factory<SecureApiServiceRepository> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<IApiServiceProvider> iApiServiceProvider;

  private final Provider<DatabaseProvider> databaseManagerProvider;

  private final Provider<CachePrefs> cachePrefsProvider;

  /**
   * The kotlinx.serialization Json instance is passed through unchanged as the last argument.
   */
  private final Provider<Json> jsonProvider;

  /**
   * Private; the argument order here matches create and the module method, so the providers must
   * stay in this order if a dependency is added.
   */
  private AppModules_Companion_ProvidesMobileSecureApiServiceFactory(
      Provider<SCApplication> contextProvider, Provider<IApiServiceProvider> iApiServiceProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<CachePrefs> cachePrefsProvider, Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.iApiServiceProvider = iApiServiceProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.cachePrefsProvider = cachePrefsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public SecureApiServiceRepository get() {
    // All five providers are queried left to right on each call, and the module method runs each
    // time; no repository is cached here.
    return providesMobileSecureApiService(contextProvider.get(), iApiServiceProvider.get(), databaseManagerProvider.get(), cachePrefsProvider.get(), jsonProvider.get());
  }

  public static AppModules_Companion_ProvidesMobileSecureApiServiceFactory create(
      Provider<SCApplication> contextProvider,
      Provider<IApiServiceProvider> iApiServiceProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<CachePrefs> cachePrefsProvider, Provider<Json> jsonProvider) {
    return new AppModules_Companion_ProvidesMobileSecureApiServiceFactory(contextProvider, iApiServiceProvider, databaseManagerProvider, cachePrefsProvider, jsonProvider);
  }

  public static SecureApiServiceRepository providesMobileSecureApiService(SCApplication context,
      IApiServiceProvider iApiServiceProvider, DatabaseProvider databaseManager,
      CachePrefs cachePrefs, Json json) {
    // A null repository from the module causes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNull(AppModules.Companion.providesMobileSecureApiService(context, iApiServiceProvider, databaseManager, cachePrefs, json));
  }
}
