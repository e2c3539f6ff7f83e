/*
 * Builds SecureApiServiceRepository instances from a Context, a SecureApiService, a
 * DatabaseProvider, CachePrefs and a Json scope. The five Providers are only stored at
 * construction. get() reads each once per call and hands the values to create, which callers may
 * also invoke with values they already hold.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.service.SecureApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class SecureApiServiceRepository_Factory implements Factory<SecureApiServiceRepository> {
  private Provider contextProvider;

  private Provider secureApiServiceProvider;

  /**
   * This is the Provider around the DatabaseProvider, not the DatabaseProvider itself. get() reads
   * it once per call.
   */
  private Provider databaseProvider;

  private Provider cachePrefsProvider;

  private Provider scopeProvider;

  public SecureApiServiceRepository_Factory(Provider contextProvider,
      Provider secureApiServiceProvider, Provider databaseProvider,
      Provider cachePrefsProvider, Provider scopeProvider) {
    this.contextProvider = contextProvider;
    this.secureApiServiceProvider = secureApiServiceProvider;
    this.databaseProvider = databaseProvider;
    this.cachePrefsProvider = cachePrefsProvider;
    this.scopeProvider = scopeProvider;
  }

  public static SecureApiServiceRepository create(Context context,
      SecureApiService secureApiService, DatabaseProvider databaseProvider,
      CachePrefs cachePrefs, Json scope) {
    return new SecureApiServiceRepository(context, secureApiService, databaseProvider, cachePrefs, scope);
  }

  /**
   * No instance is cached here, so every call builds a new repository.
   */
  @Override
  public SecureApiServiceRepository get() {
    return create((Context) contextProvider.get(),
        (SecureApiService) secureApiServiceProvider.get(),
        (DatabaseProvider) databaseProvider.get(),
        (CachePrefs) cachePrefsProvider.get(),
        (Json) scopeProvider.get());
  }
}
